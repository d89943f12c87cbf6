package com.talnelin.framework.update

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import com.talnelin.framework.update.bean.UpdateParams
import com.talnelin.framework.update.listener.OnCheckUpdateListener
import com.talnelin.stubs.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The update check against the back-end stand-in: current → the tip; newer → dialog → download → install intent. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppUpdateTest {

    private lateinit var backend: BackendStub

    @Before
    fun startBackend() {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT)
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun View.findText(text: String): TextView? {
        if (this is TextView && this.text.toString() == text) return this
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).findText(text)?.let { return it }
        return null
    }

    @Test
    fun currentShowsTipNewerDownloadsAndInstalls() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val current = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0)).toInt()
        val params = UpdateParams().apply { systemCode = "YZCOLLECT2023"; deviceID = "STUB0001"; stationCode = "YZ100001" }

        backend.state().publishVersion("YZCOLLECT2023", current, "", "当前版本", false, null)
        YtoUpdate.instance.checkUpdate(activity, params, true, object : OnCheckUpdateListener {})
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        val newer = backend.state().publishVersion("YZCOLLECT2023", current + 1, "9.9.9", "修复问题", false, null)
        YtoUpdate.instance.checkUpdate(activity, params, true, object : OnCheckUpdateListener {})
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialogView = ShadowDialog.getLatestDialog().window!!.decorView
        assertTrue(dialogView.findText("发现新版本 9.9.9") != null && dialogView.findText("修复问题") != null)
        dialogView.findText("立即更新")!!.performClick()

        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val install: Intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, install.action)
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.talnelin.station.view.updateFileProvider", install.data!!.authority)
        assertEquals(1, newer.downloads)
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }
}
