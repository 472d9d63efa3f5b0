/*
 * Exposes the home menu resource id from the app's R class as a static field set at class
 * initialization.
 */
package app.res5;

public final class MenuIds {
    public static final int qt_menu_home;

    static {
        qt_menu_home = com.galviza.palmpartner.R.menu.qt_menu_home;
    }
}
