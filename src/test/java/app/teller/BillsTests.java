package app.teller;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.callback.PaymentAuthCallback;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.security.utils.SecurityUtils;

import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.util.CommonUtils;
import stubs.server.State;
import stubs.server.WalletServer;

/** What the bills tests share: a signed-in Nigerian member and waiting for the stand-in's replies. */
public final class BillsTests {
    private BillsTests() {
    }

    public static State.Member signIn(WalletServer server) throws Exception {
        MainApplication.updateCountryConfig("NG");
        State.Member member = server.addMember("02348031234567", "Ada", "Obi", "123456", 250000L);
        UserPrefs.getInstance().setToken(member.token);
        UserPrefs.getInstance().setLastPhoneNumber(member.phone);
        UserPrefs.getInstance().setShopId(member.shopId);
        // The fast-click guard remembers the last tap across tests; a tap long ago lets the next one through.
        CommonUtils.lastClickTime = -1000L;
        User user = MainApplication.getInstance().getCurrentUser();
        user.setPhoneNumber(member.phone);
        pointRouterAtThisApplication();
        return member;
    }

    /**
     * ARouter starts once per test JVM and keeps that first application: the screens a route
     * opens without an activity start there, so point it at this test's application.
     */
    public static void pointRouterAtThisApplication() throws Exception {
        java.lang.reflect.Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
                .getDeclaredField("mContext");
        context.setAccessible(true);
        context.set(null, RuntimeEnvironment.getApplication());
    }

    /**
     * Runs the main looper until done holds (the stand-in answers on other threads), at most 15 s.
     * done is asked once a round: a check that takes what it finds (the next started screen) holds
     * only once.
     */
    public static void await(BooleanSupplier done) throws InterruptedException {
        boolean ok = done.getAsBoolean();
        for (int i = 0; i < 300 && !ok; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
            ok = done.getAsBoolean();
        }
        assertTrue(ok);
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
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = findText(((ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    public static Intent nextStarted() throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The next screen the activity itself started (startActivity on an activity is recorded there), waiting for it. */
    public static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Idles without moving the clock on: with the clock moved on (as await does) the loan result never reached the screen.
        for (int i = 0; i < 500 && (next[0] = shadowOf(activity).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(next[0] != null);
        return next[0];
    }

    /**
     * Types the payment PIN once the pay step asks for it (the PIN pad hands the encrypted PIN to
     * verifyComplete) and opens the screen the payment leads to.
     */
    public static <A extends FragmentActivity & PaymentAuthCallback> android.app.Activity payWithPin(A screen, String pin)
            throws Exception {
        await(() -> screen.getSupportFragmentManager().findFragmentByTag("pin_fragment_tag") != null);
        screen.verifyComplete(SecurityUtils.encryptPin(pin), "1");
        Intent next = nextStarted();
        return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(android.app.Activity.class), next).setup().get();
    }

    /** Taps a row of a list, laid out first as on a 360 dp wide screen (a dialog's list is not laid out here). */
    public static void tapRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 720, list.getMeasuredHeight());
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
