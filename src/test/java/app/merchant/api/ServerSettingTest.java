package app.merchant.api;

import app.teller.BillsTests;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.MemberInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.prefs.UserPrefs;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The server setting sends the app's own client to the stand-in: a token it issued names the
 * member; one it never issued is an expired login, which ends the stored session and opens the
 * login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerSettingTest {

    private final WalletServer server = new WalletServer();

    @Before
    public void setUp() throws Exception {
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    @Test
    public void issuedTokenGetsTheMembersName() throws Exception {
        State.Member member = server.addMember("02348031234567", "Ada", "Obi", "1357", 250000L);
        UserPrefs.getInstance().setToken(member.token);

        MemberInfo info = ApiClient.getInstance().apiService.queryCurMemberInfo().blockingFirst();

        assertEquals("Ada Obi", info.getData().memberName);
    }

    @Test
    public void unknownTokenIsAnExpiredLogin() throws Exception {
        UserPrefs.getInstance().setToken("never-issued");
        BillsTests.pointRouterAtThisApplication();

        MemberInfo info = ApiClient.getInstance().apiService.queryCurMemberInfo().blockingFirst();

        assertEquals(CommonResult.CODE_TOKEN_EXPIRED, info.getRespCode());
        assertEquals("", UserPrefs.getInstance().getToken());
        // the route to the login screen is navigated off the main thread and started on it
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.galviza.palmpay.account.ui.activity.LogInActivity", next.getComponent().getClassName());
    }
}
