/*
 * Mirrors seventy-three R.id values as static int fields, each named after its R entry and set
 * once when the class initializes. They include share chooser views, notification template parts,
 * accessibility custom actions 0 through 31, and a set of tag_ ids. Callers read ids through this
 * class rather than R directly, and every field is filled in the single static block below.
 */
package app.share.res;

import com.galviza.palmpartner.R;

public final class ViewIds {
    /**
     * Declarations follow string sort order. That is why accessibility_custom_action_10 to _19 sit
     * between _1 and _2, and _30 and _31 between _3 and _4; the static block assigns them in
     * numeric order instead.
     */
    public static final int accessibility_action_clickable_span;
    public static final int accessibility_custom_action_0;
    public static final int accessibility_custom_action_1;
    public static final int accessibility_custom_action_10;
    public static final int accessibility_custom_action_11;
    public static final int accessibility_custom_action_12;
    public static final int accessibility_custom_action_13;
    public static final int accessibility_custom_action_14;
    public static final int accessibility_custom_action_15;
    public static final int accessibility_custom_action_16;
    public static final int accessibility_custom_action_17;
    public static final int accessibility_custom_action_18;
    public static final int accessibility_custom_action_19;
    public static final int accessibility_custom_action_2;
    public static final int accessibility_custom_action_20;
    public static final int accessibility_custom_action_21;
    public static final int accessibility_custom_action_22;
    public static final int accessibility_custom_action_23;
    public static final int accessibility_custom_action_24;
    public static final int accessibility_custom_action_25;
    public static final int accessibility_custom_action_26;
    public static final int accessibility_custom_action_27;
    public static final int accessibility_custom_action_28;
    public static final int accessibility_custom_action_29;
    public static final int accessibility_custom_action_3;
    public static final int accessibility_custom_action_30;
    public static final int accessibility_custom_action_31;
    public static final int accessibility_custom_action_4;
    public static final int accessibility_custom_action_5;
    public static final int accessibility_custom_action_6;
    public static final int accessibility_custom_action_7;
    public static final int accessibility_custom_action_8;
    public static final int accessibility_custom_action_9;
    /**
     * Each field holds only the int id from R.id; nothing here binds it to a view or layout.
     */
    public static final int action_container;
    public static final int action_divider;
    public static final int action_image;
    public static final int action_text;
    public static final int actions;
    /**
     * async, blocking, forever, italic and normal are R.id entries like the others, stored as
     * plain ints despite their wording.
     */
    public static final int async;
    public static final int blocking;
    public static final int chronometer;
    public static final int dialog_button;
    public static final int forever;
    public static final int icon;
    public static final int icon_group;
    public static final int info;
    public static final int italic;
    public static final int item_touch_helper_previous_elevation;
    public static final int line1;
    public static final int line3;
    public static final int normal;
    public static final int notification_background;
    public static final int notification_main_column;
    public static final int notification_main_column_container;
    public static final int right_icon;
    public static final int right_side;
    /**
     * The five share_ ids are grouped together in the static block as well.
     */
    public static final int share_cancel_btn;
    public static final int share_item_content;
    public static final int share_item_icon;
    public static final int share_item_name;
    public static final int share_recyclerview;
    /**
     * The tag_ entries are integer resource ids of the same kind as the view ids above; this class
     * only records their values.
     */
    public static final int tag_accessibility_actions;
    public static final int tag_accessibility_clickable_spans;
    public static final int tag_accessibility_heading;
    public static final int tag_accessibility_pane_title;
    public static final int tag_screen_reader_focusable;
    public static final int tag_transition_group;
    public static final int tag_unhandled_key_event_manager;
    public static final int tag_unhandled_key_listeners;
    public static final int text;
    public static final int text2;
    public static final int time;
    public static final int title;

    static {
        // Values come from R.id at class initialization, not at compile time, so they cannot be
        // switch case labels. A field declared above without an assignment here fails to compile.
        async = R.id.async;
        blocking = R.id.blocking;
        forever = R.id.forever;
        icon = R.id.icon;
        icon_group = R.id.icon_group;
        info = R.id.info;
        italic = R.id.italic;
        item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;
        notification_background = R.id.notification_background;
        notification_main_column = R.id.notification_main_column;
        notification_main_column_container = R.id.notification_main_column_container;
        normal = R.id.normal;
        right_icon = R.id.right_icon;
        right_side = R.id.right_side;
        share_cancel_btn = R.id.share_cancel_btn;
        share_item_icon = R.id.share_item_icon;
        share_item_name = R.id.share_item_name;
        dialog_button = R.id.dialog_button;
        share_item_content = R.id.share_item_content;
        share_recyclerview = R.id.share_recyclerview;

        // The blank-line grouping in this block carries no meaning; each statement reads one R
        // field and stands alone.
        chronometer = R.id.chronometer;
        title = R.id.title;
        text = R.id.text;
        text2 = R.id.text2;
        time = R.id.time;

        // Thirty-two custom action ids, 0 through 31, assigned in numeric order.
        accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
        accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
        accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
        accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
        accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
        accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
        accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
        accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
        accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
        accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
        accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
        accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
        accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
        accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
        accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
        accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
        accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
        accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
        accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
        accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
        accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
        accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
        accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
        accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
        accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
        accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
        accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
        accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
        accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
        accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
        accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
        accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
        // Remaining notification-related ids and tag_ ids follow;
        // accessibility_action_clickable_span is assigned last, with no dependency on order.
        action_container = R.id.action_container;
        action_divider = R.id.action_divider;
        action_image = R.id.action_image;
        action_text = R.id.action_text;
        actions = R.id.actions;
        line1 = R.id.line1;
        line3 = R.id.line3;
        tag_accessibility_actions = R.id.tag_accessibility_actions;
        tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
        tag_accessibility_heading = R.id.tag_accessibility_heading;
        tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
        tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
        tag_transition_group = R.id.tag_transition_group;
        tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
        tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
        accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
    }
}
