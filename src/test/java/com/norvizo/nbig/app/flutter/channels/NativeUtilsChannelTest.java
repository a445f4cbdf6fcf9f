/*
 * Tests the native_utils channel: the offline password, vibration, APK install through a file
 * provider, and the reply for an unknown method.
 */
package com.norvizo.nbig.app.flutter.channels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.norvizo.nbig.app.AppTest;
import com.norvizo.nbig.app.flutter.activity.FlutterMainActivity;

import org.junit.Before;
import org.junit.Test;

import java.io.File;

public class NativeUtilsChannelTest extends AppTest {

    private FlutterMainActivity page;

    @Before
    public void openPage() {
        page = flutterPage();
    }

    @Test
    public void getOfflinePasswordDependsOnCodeAndPhone() {
        Object password = call(page, "native_utils", "getOfflinePassword", "code", "C001", "phone", "13800000000").value;
        // The password is six digits and changes when only the phone changes; an empty code or an
        // empty phone gives error code 500.
        assertTrue(String.valueOf(password).matches("\\d{6}"));
        assertNotEquals(password, call(page, "native_utils", "getOfflinePassword", "code", "C001", "phone", "13800000001").value);
        assertEquals("500", call(page, "native_utils", "getOfflinePassword", "code", "", "phone", "13800000000").errorCode);
        assertEquals("500", call(page, "native_utils", "getOfflinePassword", "code", "C001", "phone", "").errorCode);
    }

    @Test
    public void shockVibratesFor100MsAndAnswers() {
        assertTrue(call(page, "native_utils", "shock").answered);
        // The vibrator is read from the Application, where Robolectric's shadow records the 100 ms
        // vibration that shock asked for.
        Vibrator vibrator = (Vibrator) page.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(100, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void installApkViewsTheApkThroughTheFileProvider() {
        // The file need not exist: the channel answers true and starts a view intent with the APK
        // MIME type and a content URI under the provider's external_files path.
        File apk = new File(page.getExternalFilesDir(null), "update.apk");
        assertEquals(true, call(page, "native_utils", "installApk", "apkPath", apk.getPath()).value);
        // The install intent is started from the page, so it is read from the page's shadow.
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.lans.nbig.app.fileprovider/external_files/update.apk", install.getData().toString());
    }

    @Test
    public void anUnknownMethodIsNotImplemented() {
        assertTrue(call(page, "native_utils", "reboot").notImplemented);
    }
}
