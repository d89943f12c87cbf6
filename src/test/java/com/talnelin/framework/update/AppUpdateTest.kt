package com.talnelin.framework.update

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.pm.PackageInfoCompat
import com.talnelin.framework.update.bean.UpdateBean
import com.talnelin.station.data.manager.UpdateManager
import com.talnelin.stubs.backend.BackendStub
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemProperties
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

/** App update against the back-end stand-in, as the About screen's "check update" and the CIM push start it. */
@RunWith(RobolectricTestRunner::class)
class AppUpdateTest {

    private lateinit var backend: BackendStub
    private lateinit var activity: Activity
    private var current = 0

    @Before
    fun start() {
        backend = BackendStub.start(BackendStub.DEFAULT_PORT)
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        current = PackageInfoCompat.getLongVersionCode(activity.packageManager.getPackageInfo(activity.packageName, 0)).toInt()
    }

    @After
    fun stop() {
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
    fun checkSaysCurrentThenNewerShowsDialogDownloadsAndInstalls() {
        ShadowBuild.setSerial("STUB0001")
        backend.state().publishVersion("YZCOLLECT2023", current, "", "当前版本", false, null)
        UpdateManager.instance.checkUpdateByCustomInstall(activity, true)
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("当前已是最新版本", ShadowToast.getTextOfLatestToast())

        val newer = backend.state().publishVersion("YZCOLLECT2023", current + 1, "9.9.9", "修复问题", false, null)
        UpdateManager.instance.checkUpdateByCustomInstall(activity, true)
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
    }

    @Test
    fun aFailedDownloadSaysSoAndUpdateCanBeTappedAgain() {
        val v = backend.state().publishVersion("YZCOLLECT2023", current + 1, "9.9.9", "修复问题", false, null)
        (URL(backend.baseUrl() + "/stub/fault?path=/update/download/&httpStatus=503").openConnection() as HttpURLConnection)
            .apply { requestMethod = "POST" }.responseCode
        UpdateManager.instance.checkUpdateByCustomInstall(activity, true)
        waitFor { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialogView = ShadowDialog.getLatestDialog().window!!.decorView
        dialogView.findText("立即更新")!!.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载失败，请重试" }
        assertEquals(0, v.downloads)

        dialogView.findText("立即更新")!!.performClick()
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(1, v.downloads)
    }

    @Test
    fun pushedUpdateOnAWeiCiDeviceInstallsSilentlyAndAnOlderOneIsIgnored() {
        ShadowBuild.setModel("RK3568_T468X")
        ShadowSystemProperties.override("persist.sys.device.serial", "IST468X225K0001")
        val app = RuntimeEnvironment.getApplication()
        val old = backend.state().publishVersion("YZCOLLECT2023", current, "", "", false, null)
        UpdateManager.instance.autoUpdate(activity, UpdateBean().apply { apk_url = backend.baseUrl() + "/update/download/" + old.fileName; version = "$current" })
        Thread.sleep(300)
        ShadowLooper.idleMainLooper()
        assertEquals(0, old.downloads)

        val v = backend.state().publishVersion("YZCOLLECT2023", current + 1, "", "", false, null)
        UpdateManager.instance.autoUpdate(activity, UpdateBean().apply { apk_url = backend.baseUrl() + "/update/download/" + v.fileName; version = "${current + 1}" })
        // the door driver on this board sends its own com.weici.device calls too
        val install = { i: android.content.Intent -> i.action == "com.weici.device" && i.getStringExtra("call") == "silence_install" }
        waitFor { shadowOf(app).broadcastIntents.any(install) }
        val broadcast = shadowOf(app).broadcastIntents.first(install)
        assertTrue(broadcast.getBooleanExtra("auto_start", false))
        assertEquals(v.apk.size.toLong(), File(broadcast.getStringExtra("path")!!).length())
    }
}
