/*
 * Drives the device collection of the collector SDK under Robolectric. Values planted through
 * shadows must come back out of DeviceBridge.collect. DeviceInfoCollector.collect must count down
 * its latch and report exactly one event, both when its report address is unreachable and when
 * HelperJNI cannot link. FMAgent's status, error code and mfmCallBack are static, and the
 * application's start writes them from a thread named "FMAgent". So each test that touches them
 * first joins that thread, then swaps the callback for a list that records what is reported.
 */
package cn.zenbedex.android.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.base2.FraudEventCallback;
import cn.zenbedex.android.core.device.DeviceBridge;
import cn.zenbedex.android.shell.FMAgent;
import cn.zenbedex.android.shell.common.CollectorError;
import cn.zenbedex.android.shell.common.HelperJNI;

/** Device-information collection reads the device through Robolectric's shadows. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoCollectorTest {

    @Test
    public void suppliersReadTheDevice() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowBuild.setModel("Pixel 7");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        // The operator name is set on the shadow of the TelephonyManager that the application
        // context hands out.
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setNetworkOperatorName("MTN NG");

        DeviceBridge bridge = DeviceBridge.getInstance(app);
        bridge.setToken("partner-token");
        Map<String, Object> values = bridge.collect();

        // The whole build string is passed as the failure message, so a mismatch shows what was
        // collected; only that the model is contained in it is required.
        assertTrue(String.valueOf(values.get("build")), String.valueOf(values.get("build")).contains("Pixel 7"));
        assertEquals("a1b2c3", values.get("androidId"));
        // Only the prefix is pinned: the name must be followed by a "|" and whatever fields come
        // after it.
        assertTrue(String.valueOf(values.get("operator")).startsWith("MTN NG|"));
        // assertEquals(Object, Object) is chosen here, so the map must hold an Integer; a Long of
        // the same value would not be equal.
        assertEquals(Build.VERSION.SDK_INT, values.get("sdk"));
        assertEquals("partner-token", values.get("token"));
        // no phone permission: the IMEI stays empty
        assertEquals("", values.get("imei"));
    }

    /** Waits for the collection the application's start began on the SDK's thread. */
    private static void awaitStartCollection() throws InterruptedException {
        // getAllStackTraces gives a snapshot of live threads; if the start thread has already
        // ended or never existed, no join happens and the test goes on at once.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if ("FMAgent".equals(thread.getName())) {
                // Waits at most 15 seconds and does not fail if the thread is still running after
                // that.
                thread.join(15000);
            }
        }
    }

    @Test
    public void theApplicationStartsTheCollectionWithFraudEventCallback() throws Exception {
        awaitStartCollection();
        // This test sets no callback itself, so the singleton here was put in place by the
        // application's start.
        assertSame(FraudEventCallback.INSTANCE, FMAgent.mfmCallBack);
        // it ended where the SDK's hidden strings stop it
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.getInitStatus());
        assertEquals(CollectorError.TYPE.ERROR_PROFILE_FAILED.name(), CollectorError.getErrorCode());
    }

    @Test
    public void collectEndsAndReportsEvenWhenTheReportCannotBeAddressed() throws Exception {
        awaitStartCollection();
        Application app = RuntimeEnvironment.getApplication();
        List<String> events = new ArrayList<>();
        // The callback receives one String per event; the boolean that List.add returns is
        // ignored.
        FMAgent.mfmCallBack = events::add;
        CountDownLatch latch = new CountDownLatch(1);

        // collect runs on the test thread, with its report addressed to port 9 of the loopback
        // interface.
        new DeviceInfoCollector().collect(app, FMAgent.ENV_PRODUCTION, "partner1", false,
                "http://127.0.0.1:9/profile", null, null, false, false, latch, null,
                Integer.MAX_VALUE, "token-1", "app1", false, true, true);

        // This is checked with no waiting, so the countdown must have happened before collect
        // returned on this thread.
        assertEquals(0, latch.getCount());
        // the report's parameter names are the SDK's hidden strings, which are not decoded here
        assertEquals(FMAgent.STATUS_FAILED, FMAgent.mStatus);
        assertEquals(CollectorError.TYPE.ERROR_PROFILE_FAILED.name(), CollectorError.getErrorCode());
        // Exactly one event is reported for the whole failed run.
        assertEquals(1, events.size());
        assertNotNull(events.get(0));
    }

    /** HelperJNI as on a device where the SDK's native library does not load. */
    @Implements(HelperJNI.class)
    public static class ShadowHelperJNIUnloaded {
        /**
         * Replaces the static method so that every call throws the error a failed native link
         * raises.
         */
        @Implementation
        protected static void setContext(Context context) {
            throw new UnsatisfiedLinkError("no native library");
        }

        @Implementation
        protected static void exprot(int what, int arg) {
            throw new UnsatisfiedLinkError("no native library");
        }
    }

    /**
     * instrumentedPackages makes Robolectric instrument the classes of HelperJNI's package, which
     * the shadow needs to take effect.
     */
    @Test
    @Config(instrumentedPackages = "cn.zenbedex.android.shell.common", shadows = ShadowHelperJNIUnloaded.class)
    public void collectEndsAndReportsWhenTheNativeLibraryDoesNotLoad() throws Exception {
        awaitStartCollection();
        List<String> events = new ArrayList<>();
        FMAgent.mfmCallBack = events::add;
        CountDownLatch latch = new CountDownLatch(1);

        new DeviceInfoCollector().collect(RuntimeEnvironment.getApplication(), FMAgent.ENV_PRODUCTION, "partner1", false,
                "http://127.0.0.1:9/profile", null, null, false, false, latch, null,
                Integer.MAX_VALUE, "token-1", "app1", false, true, true);

        // Even with the native calls throwing, collect returns normally, counts down and reports
        // once.
        assertEquals(0, latch.getCount());
        assertEquals(1, events.size());
    }
}
