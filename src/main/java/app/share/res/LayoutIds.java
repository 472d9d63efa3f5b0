/*
 * Mirrors nine R.layout ids as static fields named after their R entries: a custom dialog,
 * notification template parts and the share chooser screen and item.
 */
package app.share.res;

import com.galviza.palmpartner.R;

public final class LayoutIds {
    public LayoutIds() {
    }

    /**
     * These are blank finals filled in the static block, so they are not compile-time constants
     * and cannot serve as switch case labels. Each new field needs an assignment there, or the
     * class will not compile.
     */
    public static final int custom_dialog;
    public static final int notification_action;
    public static final int notification_action_tombstone;
    public static final int notification_template_custom_big;
    public static final int notification_template_icon_group;
    public static final int notification_template_part_chronometer;
    public static final int notification_template_part_time;
    public static final int share_choose_activity;
    public static final int share_choose_item;

    static {
        notification_action = R.layout.notification_action;
        notification_action_tombstone = R.layout.notification_action_tombstone;
        notification_template_custom_big = R.layout.notification_template_custom_big;
        notification_template_icon_group = R.layout.notification_template_icon_group;
        notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
        notification_template_part_time = R.layout.notification_template_part_time;
        custom_dialog = R.layout.custom_dialog;
        share_choose_activity = R.layout.share_choose_activity;
        share_choose_item = R.layout.share_choose_item;
    }
}
