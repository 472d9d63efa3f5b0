/*
 * Integer string resource IDs, one per name, listed in name order with values that rise in the
 * same order. Being static final ints, they are inlined into any class that reads them, so a
 * changed value only takes effect in callers once those callers are recompiled.
 */
package app.drawable;

public final class DialogStringRes {

  /**
   * The abc_ entries cover action bar and action mode texts, the activity chooser, menu shortcut
   * key labels, the search view and share action texts. Their values run one apart from 2131820545
   * to 2131820571.
   */
  public static final int abc_action_bar_home_description = 2131820545;

  public static final int abc_action_bar_up_description = 2131820546;

  public static final int abc_action_menu_overflow_description = 2131820547;

  public static final int abc_action_mode_done = 2131820548;

  public static final int abc_activity_chooser_view_see_all = 2131820549;

  public static final int abc_activitychooserview_choose_application = 2131820550;

  public static final int abc_capital_off = 2131820551;

  public static final int abc_capital_on = 2131820552;

  public static final int abc_menu_alt_shortcut_label = 2131820553;

  public static final int abc_menu_ctrl_shortcut_label = 2131820554;

  public static final int abc_menu_delete_shortcut_label = 2131820555;

  public static final int abc_menu_enter_shortcut_label = 2131820556;

  public static final int abc_menu_function_shortcut_label = 2131820557;

  public static final int abc_menu_meta_shortcut_label = 2131820558;

  public static final int abc_menu_shift_shortcut_label = 2131820559;

  public static final int abc_menu_space_shortcut_label = 2131820560;

  public static final int abc_menu_sym_shortcut_label = 2131820561;

  public static final int abc_prepend_shortcut_label = 2131820562;

  public static final int abc_search_hint = 2131820563;

  public static final int abc_searchview_description_clear = 2131820564;

  public static final int abc_searchview_description_query = 2131820565;

  public static final int abc_searchview_description_search = 2131820566;

  public static final int abc_searchview_description_submit = 2131820567;

  public static final int abc_searchview_description_voice = 2131820568;

  public static final int abc_shareactionprovider_share_with = 2131820569;

  public static final int abc_shareactionprovider_share_with_application = 2131820570;

  public static final int abc_toolbar_collapse_description = 2131820571;

  public static final int app_name = 2131820843;

  public static final int appbar_scrolling_view_behavior = 2131820844;

  public static final int bottom_sheet_behavior = 2131820848;

  /**
   * Three texts for a character counter: its description, its description once the limit is
   * passed, and its display pattern.
   */
  public static final int character_counter_content_description = 2131820854;

  public static final int character_counter_overflowed_content_description
      = 2131820855;

  public static final int character_counter_pattern = 2131820856;

  public static final int chip_text = 2131820857;

  public static final int clear_text_end_icon_content_description = 2131820922;

  /**
   * The cv_ entries are the app's own texts for amounts, fees, points, transaction details, the
   * date picker title and the voucher message dialog. Their values run one apart in name order.
   */
  public static final int cv_amount = 2131821377;

  public static final int cv_app_name = 2131821378;

  public static final int cv_bvn = 2131821379;

  public static final int cv_cash_receive = 2131821380;

  public static final int cv_close = 2131821381;

  public static final int cv_commission_cash = 2131821382;

  public static final int cv_commission_points = 2131821383;

  public static final int cv_confirm = 2131821384;

  public static final int cv_currency_char_nig = 2131821385;

  public static final int cv_detail = 2131821386;

  public static final int cv_details = 2131821387;

  public static final int cv_extra_amount = 2131821388;

  public static final int cv_failure_analysis = 2131821389;

  public static final int cv_fee = 2131821390;

  public static final int cv_hint_enter_amount = 2131821391;

  public static final int cv_history = 2131821392;

  public static final int cv_i_know = 2131821393;

  public static final int cv_input_extra_amount = 2131821394;

  public static final int cv_max_length_exceed = 2131821395;

  public static final int cv_onboarding = 2131821396;

  public static final int cv_operation_fail = 2131821397;

  public static final int cv_operation_success = 2131821398;

  public static final int cv_palmpay_payment = 2131821399;

  public static final int cv_points_earned = 2131821400;

  public static final int cv_points_to_use = 2131821401;

  public static final int cv_points_used = 2131821402;

  public static final int cv_repayment_card = 2131821403;

  public static final int cv_reset = 2131821404;

  public static final int cv_select_date_title = 2131821405;

  public static final int cv_sync = 2131821406;

  public static final int cv_to = 2131821407;

  public static final int cv_transaction_details_history = 2131821408;

  public static final int cv_transaction_details_order_manager = 2131821409;

  public static final int cv_user_profile = 2131821410;

  public static final int cv_vat = 2131821411;

  public static final int cv_voucher_msg_dialog_collect_button = 2131821412;

  public static final int cv_voucher_msg_dialog_no_msg = 2131821413;

  public static final int cv_voucher_msg_dialog_reject_button = 2131821414;

  public static final int cv_voucher_msg_dialog_title = 2131821415;

  /**
   * Content descriptions for an error icon, an exposed dropdown menu and a general icon.
   */
  public static final int error_icon_content_description = 2131821444;

  public static final int exposed_dropdown_menu_content_description
      = 2131821449;

  public static final int fab_transformation_scrim_behavior = 2131821450;

  public static final int fab_transformation_sheet_behavior = 2131821451;

  public static final int hide_bottom_view_on_scroll_behavior = 2131821469;

  public static final int icon_content_description = 2131821477;

  /**
   * The mtrl_ entries cover badge and chip texts and the date picker. The picker entries hold
   * accessibility labels for month and year navigation, header texts for single and range
   * selection, text-input hints and abbreviations, format and range errors, and labels for
   * toggling input modes.
   */
  public static final int mtrl_badge_numberless_content_description
      = 2131822017;

  public static final int mtrl_chip_close_icon_content_description = 2131822018;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131822019;

  public static final int mtrl_picker_a11y_next_month = 2131822020;

  public static final int mtrl_picker_a11y_prev_month = 2131822021;

  public static final int mtrl_picker_announce_current_selection = 2131822022;

  public static final int mtrl_picker_cancel = 2131822023;

  public static final int mtrl_picker_confirm = 2131822024;

  public static final int mtrl_picker_date_header_selected = 2131822025;

  public static final int mtrl_picker_date_header_title = 2131822026;

  public static final int mtrl_picker_date_header_unselected = 2131822027;

  public static final int mtrl_picker_day_of_week_column_header = 2131822028;

  /**
   * The three invalid_format entries form a set: a message, an example and a hint on which format
   * to use.
   */
  public static final int mtrl_picker_invalid_format = 2131822029;

  public static final int mtrl_picker_invalid_format_example = 2131822030;

  public static final int mtrl_picker_invalid_format_use = 2131822031;

  public static final int mtrl_picker_invalid_range = 2131822032;

  public static final int mtrl_picker_navigate_to_year_description = 2131822033;

  public static final int mtrl_picker_out_of_range = 2131822034;

  public static final int mtrl_picker_range_header_only_end_selected
      = 2131822035;

  public static final int mtrl_picker_range_header_only_start_selected
      = 2131822036;

  public static final int mtrl_picker_range_header_selected = 2131822037;

  public static final int mtrl_picker_range_header_title = 2131822038;

  public static final int mtrl_picker_range_header_unselected = 2131822039;

  public static final int mtrl_picker_save = 2131822040;

  public static final int mtrl_picker_text_input_date_hint = 2131822041;

  public static final int mtrl_picker_text_input_date_range_end_hint
      = 2131822042;

  public static final int mtrl_picker_text_input_date_range_start_hint
      = 2131822043;

  public static final int mtrl_picker_text_input_day_abbr = 2131822044;

  public static final int mtrl_picker_text_input_month_abbr = 2131822045;

  public static final int mtrl_picker_text_input_year_abbr = 2131822046;

  public static final int mtrl_picker_toggle_to_calendar_input_mode
      = 2131822047;

  public static final int mtrl_picker_toggle_to_day_selection = 2131822048;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131822049;

  public static final int mtrl_picker_toggle_to_year_selection = 2131822050;

  /**
   * The password visibility toggle description followed by the path_password_ entries for the eye
   * icon and its strike-through states.
   */
  public static final int password_toggle_content_description = 2131822376;

  public static final int path_password_eye = 2131822377;

  public static final int path_password_eye_mask_strike_through = 2131822378;

  public static final int path_password_eye_mask_visible = 2131822379;

  public static final int path_password_strike_through = 2131822380;

  public static final int search_menu_title = 2131822481;

  /**
   * The srl_ entries hold header and footer texts for each stage of a pull gesture: pulling,
   * release, refreshing or loading, finish and failed. There are also texts for empty content,
   * nothing more to load and the last update.
   */
  public static final int srl_component_falsify = 2131822844;

  public static final int srl_content_empty = 2131822845;

  public static final int srl_footer_failed = 2131822846;

  public static final int srl_footer_finish = 2131822847;

  public static final int srl_footer_loading = 2131822848;

  public static final int srl_footer_nothing = 2131822849;

  public static final int srl_footer_pulling = 2131822850;

  public static final int srl_footer_refreshing = 2131822851;

  public static final int srl_footer_release = 2131822852;

  public static final int srl_header_failed = 2131822853;

  public static final int srl_header_finish = 2131822854;

  public static final int srl_header_loading = 2131822855;

  public static final int srl_header_pulling = 2131822856;

  public static final int srl_header_refreshing = 2131822857;

  public static final int srl_header_release = 2131822858;

  public static final int srl_header_secondary = 2131822859;

  public static final int srl_header_update = 2131822860;

  public static final int status_bar_notification_info_overflow = 2131822861;
}
