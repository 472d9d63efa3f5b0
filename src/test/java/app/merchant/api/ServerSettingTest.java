package app.merchant.api;

import static org.junit.Assert.assertEquals;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.MemberInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.prefs.UserPrefs;
import stubs.server.State;
import stubs.server.WalletServer;

/**
 * The server setting sends the app's own client to the stand-in: a token it issued names the
 * member; one it never issued is an expired login, which ends the stored session.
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
    public void unknownTokenIsAnExpiredLogin() {
        UserPrefs.getInstance().setToken("never-issued");

        MemberInfo info = ApiClient.getInstance().apiService.queryCurMemberInfo().blockingFirst();

        assertEquals(CommonResult.CODE_TOKEN_EXPIRED, info.getRespCode());
        assertEquals("", UserPrefs.getInstance().getToken());
    }
}
