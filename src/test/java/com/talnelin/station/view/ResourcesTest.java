package com.talnelin.station.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import androidx.core.content.ContextCompat;
import com.talnelin.pda.login.databinding.ActivityQRCodeLoginBinding;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The linked resources keep the checked-in ids: a binding finds its views, names resolve. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void bindingFindsViewsUnderCheckedInIdsAndNamesResolve() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ActivityQRCodeLoginBinding binding = ActivityQRCodeLoginBinding.inflate(LayoutInflater.from(context));

        assertSame(binding.tvIpAddress, binding.getRoot().findViewById(2131297111));
        assertSame(binding.imgQrCode, binding.getRoot().findViewById(com.talnelin.pda.login.R.id.img_qr_code));
        assertEquals(0xFF00AA00, ContextCompat.getColor(context, com.talnelin.pda.login.R.color.color_online));
        assertEquals("已扫码，请在手机上确认登录", context.getString(com.talnelin.pda.login.R.string.has_scanned_tip));
    }
}
