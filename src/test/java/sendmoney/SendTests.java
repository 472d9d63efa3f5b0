package sendmoney;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import com.galviza.palmpay.core.db.entity.User;

import app.base2.MainApplication;
import app.prefs.UserPrefs;
import stubs.server.State;
import stubs.server.WalletServer;

/** What the send-money and QR tests share: a signed-in member and waiting for the stand-in's replies. */
public final class SendTests {
    private SendTests() {
    }

    /** A Nigerian member with this PIN and balance, signed in on the app. */
    public static State.Member signIn(WalletServer server, String phone, String pin, long balance) throws Exception {
        MainApplication.updateCountryConfig("NG");
        State.Member member = server.addMember(phone, "Ada", "Obi", pin, balance);
        UserPrefs.getInstance().setToken(member.token);
        UserPrefs.getInstance().setLastPhoneNumber(member.phone);
        UserPrefs.getInstance().setShopId(member.shopId);
        // The app's copy of the member: its balance account is open (svaStatus 3), as on the stand-in.
        User user = MainApplication.getInstance().getCurrentUser();
        user.setSvaStatus(member.svaStatus);
        user.setPhoneNumber(member.phone);
        return member;
    }

    /** Runs the main looper until done holds (the stand-in answers on other threads), at most 15 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 300 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
    }

    /** The next activity the app starts (from this activity or, by a route, from the application). */
    public static Intent nextStarted(Activity from) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null
                || (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }
}
