package app.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import stubs.server.WalletServer;

/**
 * The test run's start-up, which Robolectric calls before it creates each test's application (it
 * finds it through META-INF/services): the server stand-in runs and the wallet.server setting is
 * set by then, so what MainApplication.onCreate sends reaches the stand-in. A test's (and
 * AppStart's) own WalletServer.start() then takes that server over.
 */
public class ServerFirst implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            WalletServer.startFirst();
        } catch (Exception e) {
            throw new IllegalStateException("the server stand-in did not start", e);
        }
    }
}
