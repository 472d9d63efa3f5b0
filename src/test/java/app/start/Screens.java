package app.start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** What a user does on a screen: taps only what is shown, sized and on screen; a PNG of the window. */
public final class Screens {
    private Screens() {
    }

    /** Taps the view as a user can: it must be shown, have a size and lie (at least partly) on screen. */
    public static void tap(View view) {
        frame(view.getRootView());
        assertShown(view);
        view.performClick();
    }

    /**
     * A second passes and the window draws, as the screen does before a user looks at it: scrolls
     * and pager moves advance in draw.
     */
    public static void frame(View root) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        root.draw(new Canvas(Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void assertShown(View view) {
        Rect onScreen = new Rect();
        assertTrue(view + " is hidden", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(view + " is off screen", view.getGlobalVisibleRect(onScreen) && onScreen.width() > 0 && onScreen.height() > 0);
    }

    /** The shown text view (a key, a button, a row's text) holding exactly this text. */
    public static TextView withText(View root, String text) {
        frame(root.getRootView());
        return find(root, text);
    }

    private static TextView find(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The view a tap on this one reaches: itself or the nearest ancestor that listens for clicks (a row). */
    public static View clickable(View view) {
        View at = view;
        while (at != null && !at.hasOnClickListeners()) {
            at = at.getParent() instanceof View ? (View) at.getParent() : null;
        }
        assertTrue(view + " reaches no click listener", at != null);
        return at;
    }

    /** Scrolls the view's scrolling ancestors until it is on screen, as a user swipes to it. */
    public static void scrollTo(View view) {
        frame(view.getRootView());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        frame(view.getRootView());
    }

    /** Taps each character of the text on a keypad, as a user types a PIN or an amount. */
    public static void type(ViewGroup keypad, String text) {
        for (char c : text.toCharArray()) {
            TextView key = withText(keypad, String.valueOf(c));
            assertTrue("no key " + c, key != null);
            tap(key);
        }
    }

    /** Draws the view tree into build-dir/screenshots/NAME.png (under GraphicsMode NATIVE). */
    public static File shoot(View root, String name) throws Exception {
        frame(root);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File(System.getProperty("buildDir", "target"), "screenshots/" + name + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
