package app.start;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.prefs.UserPrefs;
import stubs.server.State;
import stubs.server.WalletServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command: runs the app from its launcher intent under Robolectric, against the server
 * stand-in on 127.0.0.1, lets the main looper run until no further screen opens, then prints the
 * activity reached and the texts on screen and writes a PNG screenshot.
 *
 *   mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false [-Dstart.loggedIn=true]
 *
 * The stand-in already runs, and the setting points at it, when Robolectric creates the
 * application (ServerFirst); server.start() takes it over. With start.loggedIn the stand-in holds a
 * signed-in member whose token and phone the app has stored, as after an earlier login. Not named
 * *Test, so the normal test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        WalletServer server = new WalletServer();
        server.start();
        try {
            if (Boolean.getBoolean("start.loggedIn")) {
                signIn(server);
            }
            Activity reached = settle(launch(launcherIntent()));
            System.out.println("Activity reached: " + reached.getClass().getName());
            for (String text : texts(reached)) {
                System.out.println("  " + text);
            }
            File png = screenshot(reached, new File(System.getProperty("buildDir", "target"), "app-start.png"));
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop();
        }
    }

    /**
     * A member the stand-in knows, signed in, with its token and phone stored by the app: its phone
     * in the form the app's number fields write (0234 and 11 digits) and a 4-digit PIN, as the PIN
     * pads take it.
     */
    public static State.Member signIn(WalletServer server) throws Exception {
        State.Member member = server.addMember("023408031234567", "Ada", "Obi", "1357", 250000L);
        UserPrefs.getInstance().setToken(member.token);
        UserPrefs.getInstance().setLastPhoneNumber(member.phone);
        return member;
    }

    /** The MAIN/LAUNCHER intent of this package, as a launcher sends it. */
    public static Intent launcherIntent() {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent query = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(query, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("no launcher activity in the manifest");
        }
        return new Intent(query).setPackage(null)
                .setComponent(new ComponentName(pkg, found.get(0).activityInfo.name))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Runs the main looper (its clock and the app's background replies) until the app starts an
     * activity; returns its intent, or null when nothing starts within quietMillis.
     */
    public static Intent nextStarted(long quietMillis) throws Exception {
        long until = System.currentTimeMillis() + quietMillis;
        while (System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                return next;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /**
     * Opens each activity the app starts, until nothing new starts for three seconds. Returns the
     * last activity opened.
     */
    public static Activity settle(Activity current) throws Exception {
        for (int screens = 0; screens < 20; screens++) {
            Intent next = nextStarted(3000);
            if (next == null) {
                break;
            }
            current = launch(next);
        }
        return current;
    }

    /** The texts of the text views on screen in the activity's window, in layout order. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && view.getGlobalVisibleRect(new Rect())) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    public static File screenshot(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
