package cashin;

import app.teller.BillsTests;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.galviza.palmpay.core.db.entity.User;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.util.CommonUtils;
import stubs.server.State;
import stubs.server.WalletServer;

/** What the cash-in, cash-out and agent tests share: a signed-in member and waiting for replies. */
public final class CashTests {
    private CashTests() {
    }

    /** A member of this country with PIN 1357 and this balance, signed in on the app. */
    public static State.Member signIn(WalletServer server, String country, long balance) throws Exception {
        MainApplication.updateCountryConfig(country);
        State.Member member = server.addMember("02348031234567", "Ada", "Obi", "1357", balance);
        member.countryCode = country;
        UserPrefs.getInstance().setToken(member.token);
        UserPrefs.getInstance().setLastPhoneNumber(member.phone);
        User user = MainApplication.getInstance().getCurrentUser();
        user.setMemberId(member.memberId);
        user.setPhoneNumber(member.phone);
        // the screens ignore a second tap within 500 ms of the clock's start
        CommonUtils.lastClickTime = -1000L;
        BillsTests.pointRouterAtThisApplication();
        return member;
    }

    /**
     * Registers route groups for ARouter, as the root table does once every group of the app
     * compiles: e.g. ARouter$$Group$$cashin_out.
     */
    @SafeVarargs
    public static void routes(Class<? extends IRouteGroup>... groups) {
        Map<String, Class<? extends IRouteGroup>> index = CommonUtils.warehouse("groupsIndex");
        for (Class<? extends IRouteGroup> group : groups) {
            index.put(group.getSimpleName().substring("ARouter$$Group$$".length()), group);
        }
    }

    /** Runs the main looper until done holds (the stand-in answers on other threads), at most 15 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    /** The text of the latest toast; utilcode's toasts carry it in their own view. */
    public static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : findText(toast.getView());
    }

    private static String findText(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = findText(((ViewGroup) view).getChildAt(i));
            if (text != null) {
                return text;
            }
        }
        return null;
    }

    /** The next activity the app starts, waiting for it. */
    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> next[0] != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
