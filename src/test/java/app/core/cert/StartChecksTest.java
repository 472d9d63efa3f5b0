/*
 * Checks work the application starts outside the screens: SplashActivity.FetchConfigTask,
 * CertificationChecker.checkIfDue, and the install report set off from MainApplication.onCreate.
 * setUp resets UserPrefs and starts a WalletServer. The config test blocks on the task's result;
 * the certificate and install tests poll shared state with short sleeps, because that work runs on
 * other threads.
 */
package app.core.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.galviza.palmpay.core.bean.config.AppConfig;
import com.galviza.palmpay.ui.activity.SplashActivity;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.MainApplication;
import app.prefs.AppConfigStore;
import app.prefs.UserPrefs;
import stubs.server.WalletServer;

/**
 * The checks the splash starts: the remote config fetch and the daily certification check; and
 * what the application sends as it starts, which reaches the stand-in already running then.
 */
@RunWith(RobolectricTestRunner.class)
public class StartChecksTest {

    private WalletServer server;

    @Before
    public void setUp() throws Exception {
        UserPrefs.instance = null;
        server = new WalletServer();
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void fetchConfigTaskStoresTheCountryChannelEntry() throws Exception {
        JsonObject own = new JsonObject();
        own.addProperty("featurePreSignUp", true);
        // The config entry is keyed by the lowercased country locale, an underscore, and the
        // channel.
        server.state.config.add(MainApplication.getCountryLocale().toLowerCase() + "_" + MainApplication.getChannel(), own);
        // Clearing the in-memory config means the flag can only come from the fetch.
        AppConfigStore.getInstance().config = new AppConfig();

        // get blocks for up to 30 seconds for the task's result, which must be true.
        assertTrue(new SplashActivity.FetchConfigTask().execute().get(30, TimeUnit.SECONDS));
        // the country's own entry says false; the country_channel entry wins
        assertTrue(AppConfigStore.isPreSignUpEnabled());
        // The fetched value is also stored, so reading it back through loadConfig(true) still
        // shows the flag.
        assertTrue(AppConfigStore.getInstance().loadConfig(true).featurePreSignUp);
    }

    @Test
    public void theServersCertificateIsFetchedOnceADay() throws Exception {
        UserPrefs prefs = UserPrefs.getInstance();

        CertificationChecker.checkIfDue(MainApplication.getInstance().getOkHttpClient());
        // The check runs in the background, so this polls up to 100 times at 50 ms, about five
        // seconds, for the stored certificate.
        for (int i = 0; i < 100 && !prefs.prefs.contains("key_server_certification"); i++) {
            Thread.sleep(50);
        }
        // The certificate is stored as Base64 DER; checkValidity throws if it is expired or not
        // yet valid.
        byte[] der = Base64.decode(prefs.prefs.getString("key_server_certification", ""), Base64.DEFAULT);
        X509Certificate certificate = (X509Certificate) CertificateFactory.getInstance("X.509")
                .generateCertificate(new ByteArrayInputStream(der));
        certificate.checkValidity();
        assertEquals("CN=m.wallet.example", certificate.getSubjectX500Principal().getName());

        // not due again within the day: nothing is fetched
        prefs.editor.remove("key_server_certification").apply();
        CertificationChecker.checkIfDue(MainApplication.getInstance().getOkHttpClient());
        ExecutorService executor = MainApplication.getInstance().getExecutorService();
        // Shutting down the application's executor and awaiting termination lets any task already
        // queued on it finish before the absence is checked.
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        assertFalse(prefs.prefs.contains("key_server_certification"));
    }

    @Test
    public void theInstallReportSentWhileTheApplicationStartsReachesTheStandIn() throws Exception {
        // MainApplication.onCreate started the analytics SDK, whose own thread reports the install
        boolean reported = false;
        // This polls up to 200 times at 50 ms, about ten seconds, locking server.state while
        // iterating analysisUploads, which the server side adds to from another thread.
        for (int i = 0; i < 200 && !reported; i++) {
            Thread.sleep(50);
            synchronized (server.state) {
                for (JsonObject upload : server.state.analysisUploads) {
                    reported |= "/analysis/api/v1/install".equals(upload.get("path").getAsString());
                }
            }
        }
        assertTrue(reported);
    }
}
