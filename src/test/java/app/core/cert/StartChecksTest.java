package app.core.cert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.galviza.palmpay.core.bean.config.AppConfig;
import com.galviza.palmpay.ui.activity.SplashActivity;
import com.google.gson.JsonObject;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.base2.MainApplication;
import app.prefs.AppConfigStore;
import app.prefs.UserPrefs;
import stubs.server.WalletServer;

/** The checks the splash starts: the remote config fetch and the daily certification check. */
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
        server.state.config.add(MainApplication.getCountryLocale().toLowerCase() + "_" + MainApplication.getChannel(), own);
        AppConfigStore.getInstance().config = new AppConfig();

        assertTrue(new SplashActivity.FetchConfigTask().execute().get(30, TimeUnit.SECONDS));
        // the country's own entry says false; the country_channel entry wins
        assertTrue(AppConfigStore.isPreSignUpEnabled());
        assertTrue(AppConfigStore.getInstance().loadConfig(true).featurePreSignUp);
    }

    @Test
    public void certificationIsFetchedOnceADay() throws Exception {
        AtomicInteger fetches = new AtomicInteger();
        server.file("/privacy/https/wallet-android", c -> "cert-" + fetches.incrementAndGet());
        UserPrefs prefs = UserPrefs.getInstance();

        CertificationChecker.checkIfDue(MainApplication.getInstance().getOkHttpClient());
        for (int i = 0; i < 100 && !prefs.prefs.contains("key_server_certification"); i++) {
            Thread.sleep(50);
        }
        assertEquals("cert-1", prefs.prefs.getString("key_server_certification", ""));

        CertificationChecker.checkIfDue(MainApplication.getInstance().getOkHttpClient());
        ExecutorService executor = MainApplication.getInstance().getExecutorService();
        executor.shutdown();
        executor.awaitTermination(10, TimeUnit.SECONDS);
        assertEquals(1, fetches.get());
    }
}
