/*
 * Re-exports string resource ids from the app's generated R.string class as static int fields with
 * identical names, so code in this package can name them through one local class. The values are
 * resource ids, not text: a caller turns one into text with Context.getString or
 * Resources.getString. There are no methods and no instance state. Renaming or removing a string
 * resource breaks compilation here until the matching field is changed too.
 */
package photo.picker;

import com.galviza.palmpartner.R;

/**
 * Fields are kept in ASCII order of their names, as in the id class, and new entries go at their
 * sorted place.
 */
public final class PhotographStrings {
    /**
     * Twenty-seven abc_ entries run from here through abc_toolbar_collapse_description.
     */
    public static final int abc_action_bar_home_description = R.string.abc_action_bar_home_description;

    public static final int abc_action_bar_up_description = R.string.abc_action_bar_up_description;

    public static final int abc_action_menu_overflow_description = R.string.abc_action_menu_overflow_description;

    public static final int abc_action_mode_done = R.string.abc_action_mode_done;

    public static final int abc_activity_chooser_view_see_all = R.string.abc_activity_chooser_view_see_all;

    /**
     * abc_activitychooserview_choose_application follows abc_activity_chooser_view_see_all because
     * '_' sorts before 'c'.
     */
    public static final int abc_activitychooserview_choose_application = R.string.abc_activitychooserview_choose_application;

    public static final int abc_capital_off = R.string.abc_capital_off;

    public static final int abc_capital_on = R.string.abc_capital_on;

    public static final int abc_menu_alt_shortcut_label = R.string.abc_menu_alt_shortcut_label;

    public static final int abc_menu_ctrl_shortcut_label = R.string.abc_menu_ctrl_shortcut_label;

    public static final int abc_menu_delete_shortcut_label = R.string.abc_menu_delete_shortcut_label;

    public static final int abc_menu_enter_shortcut_label = R.string.abc_menu_enter_shortcut_label;

    public static final int abc_menu_function_shortcut_label = R.string.abc_menu_function_shortcut_label;

    public static final int abc_menu_meta_shortcut_label = R.string.abc_menu_meta_shortcut_label;

    public static final int abc_menu_shift_shortcut_label = R.string.abc_menu_shift_shortcut_label;

    public static final int abc_menu_space_shortcut_label = R.string.abc_menu_space_shortcut_label;

    public static final int abc_menu_sym_shortcut_label = R.string.abc_menu_sym_shortcut_label;

    public static final int abc_prepend_shortcut_label = R.string.abc_prepend_shortcut_label;

    /**
     * abc_search_hint precedes the abc_searchview_ entries because "search_" sorts before
     * "searchv".
     */
    public static final int abc_search_hint = R.string.abc_search_hint;

    public static final int abc_searchview_description_clear = R.string.abc_searchview_description_clear;

    public static final int abc_searchview_description_query = R.string.abc_searchview_description_query;

    public static final int abc_searchview_description_search = R.string.abc_searchview_description_search;

    public static final int abc_searchview_description_submit = R.string.abc_searchview_description_submit;

    public static final int abc_searchview_description_voice = R.string.abc_searchview_description_voice;

    public static final int abc_shareactionprovider_share_with = R.string.abc_shareactionprovider_share_with;

    public static final int abc_shareactionprovider_share_with_application = R.string.abc_shareactionprovider_share_with_application;

    public static final int abc_toolbar_collapse_description = R.string.abc_toolbar_collapse_description;

    /**
     * app_name precedes appbar_scrolling_view_behavior because '_' sorts before 'b'. It is a
     * separate field from photograph_app_name further down.
     */
    public static final int app_name = R.string.app_name;

    public static final int appbar_scrolling_view_behavior = R.string.appbar_scrolling_view_behavior;

    public static final int bottom_sheet_behavior = R.string.bottom_sheet_behavior;

    /**
     * Three character_counter_ entries follow, ordered content, overflowed, pattern by the letter
     * after the shared prefix.
     */
    public static final int character_counter_content_description = R.string.character_counter_content_description;

    public static final int character_counter_overflowed_content_description = R.string.character_counter_overflowed_content_description;

    public static final int character_counter_pattern = R.string.character_counter_pattern;

    public static final int chip_text = R.string.chip_text;

    public static final int clear_text_end_icon_content_description = R.string.clear_text_end_icon_content_description;

    public static final int error_icon_content_description = R.string.error_icon_content_description;

    public static final int exposed_dropdown_menu_content_description = R.string.exposed_dropdown_menu_content_description;

    public static final int fab_transformation_scrim_behavior = R.string.fab_transformation_scrim_behavior;

    public static final int fab_transformation_sheet_behavior = R.string.fab_transformation_sheet_behavior;

    /**
     * Eight face_capture_ entries run from here through face_capture_title_detail. The
     * title_detail entry follows title by the prefix rule.
     */
    public static final int face_capture_action_authentication = R.string.face_capture_action_authentication;

    public static final int face_capture_action_take = R.string.face_capture_action_take;

    public static final int face_capture_photo_confirm = R.string.face_capture_photo_confirm;

    public static final int face_capture_photo_remake = R.string.face_capture_photo_remake;

    public static final int face_capture_tips_confirm = R.string.face_capture_tips_confirm;

    public static final int face_capture_tips_take = R.string.face_capture_tips_take;

    public static final int face_capture_title = R.string.face_capture_title;

    public static final int face_capture_title_detail = R.string.face_capture_title_detail;

    public static final int hide_bottom_view_on_scroll_behavior = R.string.hide_bottom_view_on_scroll_behavior;

    public static final int icon_content_description = R.string.icon_content_description;

    public static final int mtrl_badge_numberless_content_description = R.string.mtrl_badge_numberless_content_description;

    public static final int mtrl_chip_close_icon_content_description = R.string.mtrl_chip_close_icon_content_description;

    public static final int mtrl_exceed_max_badge_number_suffix = R.string.mtrl_exceed_max_badge_number_suffix;

    /**
     * Thirty-one mtrl_picker_ entries run from here through mtrl_picker_toggle_to_year_selection.
     * They follow the single mtrl_badge_, mtrl_chip_ and mtrl_exceed_ entries.
     */
    public static final int mtrl_picker_a11y_next_month = R.string.mtrl_picker_a11y_next_month;

    public static final int mtrl_picker_a11y_prev_month = R.string.mtrl_picker_a11y_prev_month;

    public static final int mtrl_picker_announce_current_selection = R.string.mtrl_picker_announce_current_selection;

    public static final int mtrl_picker_cancel = R.string.mtrl_picker_cancel;

    public static final int mtrl_picker_confirm = R.string.mtrl_picker_confirm;

    public static final int mtrl_picker_date_header_selected = R.string.mtrl_picker_date_header_selected;

    public static final int mtrl_picker_date_header_title = R.string.mtrl_picker_date_header_title;

    public static final int mtrl_picker_date_header_unselected = R.string.mtrl_picker_date_header_unselected;

    public static final int mtrl_picker_day_of_week_column_header = R.string.mtrl_picker_day_of_week_column_header;

    /**
     * The three invalid_format entries come before invalid_range because "invalid_f" sorts before
     * "invalid_r".
     */
    public static final int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;

    public static final int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;

    public static final int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;

    public static final int mtrl_picker_invalid_range = R.string.mtrl_picker_invalid_range;

    public static final int mtrl_picker_navigate_to_year_description = R.string.mtrl_picker_navigate_to_year_description;

    public static final int mtrl_picker_out_of_range = R.string.mtrl_picker_out_of_range;

    public static final int mtrl_picker_range_header_only_end_selected = R.string.mtrl_picker_range_header_only_end_selected;

    public static final int mtrl_picker_range_header_only_start_selected = R.string.mtrl_picker_range_header_only_start_selected;

    public static final int mtrl_picker_range_header_selected = R.string.mtrl_picker_range_header_selected;

    public static final int mtrl_picker_range_header_title = R.string.mtrl_picker_range_header_title;

    public static final int mtrl_picker_range_header_unselected = R.string.mtrl_picker_range_header_unselected;

    public static final int mtrl_picker_save = R.string.mtrl_picker_save;

    /**
     * The text_input_ date hints come before the day, month and year abbreviations because "da"
     * then "te" orders date_hint ahead of day_abbr.
     */
    public static final int mtrl_picker_text_input_date_hint = R.string.mtrl_picker_text_input_date_hint;

    public static final int mtrl_picker_text_input_date_range_end_hint = R.string.mtrl_picker_text_input_date_range_end_hint;

    public static final int mtrl_picker_text_input_date_range_start_hint = R.string.mtrl_picker_text_input_date_range_start_hint;

    public static final int mtrl_picker_text_input_day_abbr = R.string.mtrl_picker_text_input_day_abbr;

    public static final int mtrl_picker_text_input_month_abbr = R.string.mtrl_picker_text_input_month_abbr;

    public static final int mtrl_picker_text_input_year_abbr = R.string.mtrl_picker_text_input_year_abbr;

    public static final int mtrl_picker_toggle_to_calendar_input_mode = R.string.mtrl_picker_toggle_to_calendar_input_mode;

    public static final int mtrl_picker_toggle_to_day_selection = R.string.mtrl_picker_toggle_to_day_selection;

    public static final int mtrl_picker_toggle_to_text_input_mode = R.string.mtrl_picker_toggle_to_text_input_mode;

    public static final int mtrl_picker_toggle_to_year_selection = R.string.mtrl_picker_toggle_to_year_selection;

    public static final int password_toggle_content_description = R.string.password_toggle_content_description;

    /**
     * Four path_password_ entries. path_password_strike_through comes last because "s" sorts after
     * "eye".
     */
    public static final int path_password_eye = R.string.path_password_eye;

    public static final int path_password_eye_mask_strike_through = R.string.path_password_eye_mask_strike_through;

    public static final int path_password_eye_mask_visible = R.string.path_password_eye_mask_visible;

    public static final int path_password_strike_through = R.string.path_password_strike_through;

    /**
     * photo_picker_title precedes the eight photograph_ entries because "photo_" sorts before
     * "photog".
     */
    public static final int photo_picker_title = R.string.photo_picker_title;

    public static final int photograph_all_picture = R.string.photograph_all_picture;

    public static final int photograph_app_name = R.string.photograph_app_name;

    public static final int photograph_denied_permission_photo = R.string.photograph_denied_permission_photo;

    public static final int photograph_face_detection = R.string.photograph_face_detection;

    public static final int photograph_no = R.string.photograph_no;

    public static final int photograph_pick_from_gallery = R.string.photograph_pick_from_gallery;

    public static final int photograph_take_photo = R.string.photograph_take_photo;

    public static final int photograph_yes = R.string.photograph_yes;

    public static final int search_menu_title = R.string.search_menu_title;

    /**
     * This is the last entry; any name that sorts after status_bar_notification_info_overflow
     * belongs below it.
     */
    public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

}
