/*
 * Declares a fixed table of named int constants and no behaviour: one class holding 2840 public
 * static final int fields, valued 0x7f090000 through 0x7f090b17. There is no state, no call order
 * and nothing to set up at run time; other code simply names a field to get its number. Fields
 * appear in ascending code-point order of their names, and each value is one more than the one
 * before it, so a field's value equals 0x7f090000 plus its zero-based position in the list. All
 * values are therefore distinct, share the upper sixteen bits 0x7f09, and are positive ints.
 */
package app.resources2;

/**
 * Being final, the class cannot be extended, so no subclass can hide one of these fields behind a
 * same-named field with another value. Each field is a constant variable in the Java sense: javac
 * copies its value into the bytecode of every class that names it, so after a value is edited
 * here, classes that read it keep the old number until they are recompiled too. The same rule lets
 * any of these fields serve as a switch case label, and since no two values are equal, a switch
 * listing several of them never fails on a duplicate label.
 */
public final class ResourceIds {
  /**
   * Position 0 in the list, so its value is the base itself: 0x7f090000, which is 2131296256 in
   * decimal. Every later field adds its position to this base; position 21, for instance, gives
   * 0x7f090000 + 0x15 = 0x7f090015, the value of Translate further down. The top byte 0x7f keeps
   * the sign bit clear, so this and every later value reads as a positive int.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BOTTOM_END sits before BOTTOM_START because the names first differ at E (0x45) versus S
   * (0x53); their values, 0x7f090001 and 0x7f090002, are one apart, as for any two neighbours in
   * this list.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * CTRL lands at position 3, giving 0x7f090003, or 2131296259 in decimal; the decimal form is the
   * base 2131296256 plus the position, which helps when one of these values shows up in a log as a
   * plain integer.
   */
  public static final int CTRL = 0x7f090003;

  public static final int FUNCTION = 0x7f090004;

  /**
   * FixedBehind follows FUNCTION although a case-blind dictionary would put it first: the order
   * compares raw character codes, and at the second character U (0x55) sorts below i (0x69).
   * String.compareTo uses the same code-unit comparison, so it reproduces this order for these
   * ASCII names and can show where a new name would fall.
   */
  public static final int FixedBehind = 0x7f090005;

  public static final int FixedFront = 0x7f090006;

  public static final int ImageViewDrop = 0x7f090007;

  /**
   * META (position 8) precedes MatchLayout (position 9) for the same reason: every upper-case
   * letter, 0x41 to 0x5A, sorts below every lower-case one, 0x61 to 0x7A. Scanning the list in
   * ordinary alphabetical order will therefore miss names whose case differs from their
   * neighbours.
   */
  public static final int META = 0x7f090008;

  public static final int MatchLayout = 0x7f090009;

  public static final int NO_DEBUG = 0x7f09000a;

  /**
   * RecyclerView holds 0x7f09000b (position 11). The field recycler_view further down holds
   * 0x7f0907be (position 1982); names that look alike once case and underscores are ignored still
   * carry unrelated values, so one cannot stand in for the other.
   */
  public static final int RecyclerView = 0x7f09000b;

  public static final int SHIFT = 0x7f09000c;

  public static final int SHOW_ALL = 0x7f09000d;

  public static final int SHOW_PATH = 0x7f09000e;

  public static final int SHOW_PROGRESS = 0x7f09000f;

  public static final int SYM = 0x7f090010;

  /**
   * Java field names are case-sensitive, so Scale (0x7f090011, position 17) and scale (0x7f0907f8,
   * position 2040) are two separate constants whose values differ by 0x7e7, or 2023. A reference
   * typed with the wrong case still compiles and silently yields the other number.
   */
  public static final int Scale = 0x7f090011;

  /**
   * A field may share its spelling with a class name; in an expression,
   * ResourceIds.SwipeRefreshLayout always resolves to this int, 0x7f090012 at position 18, and
   * never to a type.
   */
  public static final int SwipeRefreshLayout = 0x7f090012;

  public static final int TOP_END = 0x7f090013;

  public static final int TOP_START = 0x7f090014;

  /**
   * Translate, at position 21 (0x7f090015), is the last field whose name starts with an upper-case
   * letter, so exactly 22 fields, positions 0 to 21, come before the lower-case names.
   */
  public static final int Translate = 0x7f090015;

  /**
   * First lower-case name, at position 22 (0x7f090016). The underscore, 0x5F, sorts above every
   * upper-case letter and below every lower-case one, which is why aa_account_status and aa_rcv
   * come before aafl_date_iv: at the third character the underscore beats f.
   */
  public static final int aa_account_status = 0x7f090016;

  public static final int aa_rcv = 0x7f090017;

  public static final int aafl_date_iv = 0x7f090018;

  public static final int aafl_title_bar = 0x7f090019;

  public static final int aalaw_progressbar = 0x7f09001a;

  public static final int aalaw_webview = 0x7f09001b;

  /**
   * The five aatu_ fields, positions 28 to 32 (0x7f09001c to 0x7f090020), all come before
   * aatur_done_tv at position 33, since after the shared aatu the underscore sorts below r.
   */
  public static final int aatu_amount_item = 0x7f09001c;

  public static final int aatu_order_data_area = 0x7f09001d;

  public static final int aatu_payment_method_item = 0x7f09001e;

  public static final int aatu_points_earnd_item = 0x7f09001f;

  public static final int aatu_recipient_item = 0x7f090020;

  public static final int aatur_done_tv = 0x7f090021;

  public static final int abb_confirm_btn = 0x7f090022;

  public static final int abb_operator_container = 0x7f090023;

  public static final int abb_operator_rcv = 0x7f090024;

  public static final int abb_phone_num_input_area = 0x7f090025;

  public static final int abb_title_bar = 0x7f090026;

  public static final int abl_month_tv = 0x7f090027;

  public static final int abtl_operator_rcv = 0x7f090028;

  public static final int abtl_title_bar = 0x7f090029;

  /**
   * ac_view_tag1 and ac_view_tag2 take positions 42 and 43 (0x7f09002a and 0x7f09002b); they
   * precede every acap_ name because the underscore after ac sorts below the letter a.
   */
  public static final int ac_view_tag1 = 0x7f09002a;

  public static final int ac_view_tag2 = 0x7f09002b;

  /**
   * The thirteen acap_ fields run from 0x7f09002c to 0x7f090038 (positions 44 to 56); the acaplo_
   * group follows at 0x7f090039 because, after acap, the underscore sorts below l.
   */
  public static final int acap_amount_item = 0x7f09002c;

  public static final int acap_bank_card_item = 0x7f09002d;

  public static final int acap_bottom_pay_area = 0x7f09002e;

  public static final int acap_cash_commission_item = 0x7f09002f;

  public static final int acap_fee_item = 0x7f090030;

  public static final int acap_next_btn = 0x7f090031;

  public static final int acap_pay_amount_tv = 0x7f090032;

  public static final int acap_phone_number_item = 0x7f090033;

  public static final int acap_point_earned_item = 0x7f090034;

  public static final int acap_point_used_item = 0x7f090035;

  public static final int acap_title_bar = 0x7f090036;

  public static final int acap_total_pay_item = 0x7f090037;

  public static final int acap_vat_item = 0x7f090038;

  /**
   * The acaplo_ fields span eight positions, 57 to 64, so their values run 0x7f090039 to
   * 0x7f090040 with no other name mixed in.
   */
  public static final int acaplo_amount_item = 0x7f090039;

  public static final int acaplo_due_date_item = 0x7f09003a;

  public static final int acaplo_interest_item = 0x7f09003b;

  public static final int acaplo_next_btn = 0x7f09003c;

  public static final int acaplo_product_type_item = 0x7f09003d;

  public static final int acaplo_start_date_item = 0x7f09003e;

  public static final int acaplo_title_area = 0x7f09003f;

  public static final int acaplo_total_item = 0x7f090040;

  public static final int acb_birthday_item = 0x7f090041;

  public static final int acb_next_btn = 0x7f090042;

  /**
   * accelerate (0x7f090043, position 67) precedes the accessibility_ names because the two words
   * agree through acce and then l (0x6C) sorts below s (0x73).
   */
  public static final int accelerate = 0x7f090043;

  public static final int accessibility_action_clickable_span = 0x7f090044;

  /**
   * The 32 accessibility_custom_action_ fields, suffixes 0 through 31, sit at positions 69 to 100
   * (0x7f090045 to 0x7f090064), but in string order of the suffix: _0, _1, _10 to _19, _2, _20 to
   * _29, _3, _30, _31, then _4 to _9. Adding a suffix to this first value therefore gives the
   * right field only for 0 and 1; for suffix 2 it gives 0x7f090047, which belongs to _10.
   */
  public static final int accessibility_custom_action_0 = 0x7f090045;

  public static final int accessibility_custom_action_1 = 0x7f090046;

  /**
   * _10 follows _1 directly because the shorter name is a prefix of the longer one, and a prefix
   * always sorts first; its value is 0x7f090047, position 71.
   */
  public static final int accessibility_custom_action_10 = 0x7f090047;

  public static final int accessibility_custom_action_11 = 0x7f090048;

  public static final int accessibility_custom_action_12 = 0x7f090049;

  public static final int accessibility_custom_action_13 = 0x7f09004a;

  public static final int accessibility_custom_action_14 = 0x7f09004b;

  public static final int accessibility_custom_action_15 = 0x7f09004c;

  public static final int accessibility_custom_action_16 = 0x7f09004d;

  public static final int accessibility_custom_action_17 = 0x7f09004e;

  public static final int accessibility_custom_action_18 = 0x7f09004f;

  public static final int accessibility_custom_action_19 = 0x7f090050;

  /**
   * Suffix 2 comes only after all ten suffixes 10 to 19, so its value is 0x7f090051 (position 81),
   * twelve above _0 rather than two.
   */
  public static final int accessibility_custom_action_2 = 0x7f090051;

  public static final int accessibility_custom_action_20 = 0x7f090052;

  public static final int accessibility_custom_action_21 = 0x7f090053;

  public static final int accessibility_custom_action_22 = 0x7f090054;

  public static final int accessibility_custom_action_23 = 0x7f090055;

  public static final int accessibility_custom_action_24 = 0x7f090056;

  public static final int accessibility_custom_action_25 = 0x7f090057;

  public static final int accessibility_custom_action_26 = 0x7f090058;

  public static final int accessibility_custom_action_27 = 0x7f090059;

  public static final int accessibility_custom_action_28 = 0x7f09005a;

  public static final int accessibility_custom_action_29 = 0x7f09005b;

  public static final int accessibility_custom_action_3 = 0x7f09005c;

  public static final int accessibility_custom_action_30 = 0x7f09005d;

  /**
   * _31 is the largest suffix but not the largest value: it holds 0x7f09005e (position 94), while
   * _9 at the end of the run holds 0x7f090064. Code that needs the field for a given suffix has to
   * name it rather than compute it from the suffix.
   */
  public static final int accessibility_custom_action_31 = 0x7f09005e;

  public static final int accessibility_custom_action_4 = 0x7f09005f;

  public static final int accessibility_custom_action_5 = 0x7f090060;

  public static final int accessibility_custom_action_6 = 0x7f090061;

  public static final int accessibility_custom_action_7 = 0x7f090062;

  public static final int accessibility_custom_action_8 = 0x7f090063;

  public static final int accessibility_custom_action_9 = 0x7f090064;

  /**
   * acco_next_btn and acco_owner_name (positions 101 and 102) come before the account_ names
   * because, after the shared acco, the underscore sorts below u.
   */
  public static final int acco_next_btn = 0x7f090065;

  public static final int acco_owner_name = 0x7f090066;

  public static final int account_apply_detail_vp = 0x7f090067;

  public static final int account_bank_icon = 0x7f090068;

  public static final int account_id_tx = 0x7f090069;

  public static final int account_label_tv = 0x7f09006a;

  public static final int account_limit_tv = 0x7f09006b;

  public static final int account_mobile_number = 0x7f09006c;

  public static final int account_number_error_tv = 0x7f09006d;

  public static final int account_select_bank = 0x7f09006e;

  public static final int account_select_bank_ll = 0x7f09006f;

  public static final int account_select_indicator_view = 0x7f090070;

  public static final int acns_confirm_tv = 0x7f090071;

  public static final int acns_hint_tv = 0x7f090072;

  public static final int acns_item_belong_shop = 0x7f090073;

  public static final int acns_item_buniess_house_nmber = 0x7f090074;

  public static final int acns_item_bus_stop_landmarket = 0x7f090075;

  public static final int acns_item_local_goverment_area = 0x7f090076;

  public static final int acns_item_max_amount = 0x7f090077;

  public static final int acns_item_mobile_number = 0x7f090078;

  public static final int acns_item_shop_name = 0x7f090079;

  public static final int acns_item_street = 0x7f09007a;

  public static final int acpa_amount_tv = 0x7f09007b;

  public static final int acpa_avatar_iv = 0x7f09007c;

  public static final int acpa_confirm_tv = 0x7f09007d;

  public static final int acpa_name_tv = 0x7f09007e;

  public static final int acpa_shop_name_tv = 0x7f09007f;

  public static final int acr_complete_btn = 0x7f090080;

  public static final int acr_obtain_points = 0x7f090081;

  public static final int acr_set_auto_top_up_airtime_tv = 0x7f090082;

  public static final int acr_time_line_item_1 = 0x7f090083;

  public static final int acr_time_line_item_2 = 0x7f090084;

  public static final int acr_time_line_item_3 = 0x7f090085;

  public static final int acr_title_bar = 0x7f090086;

  public static final int acsti_use_pattern_tv = 0x7f090087;

  /**
   * action0 (0x7f090088, position 136) precedes action_bar because the digit 0 (0x30) sorts below
   * the underscore; digits sort below both letter cases, so a name with a digit right after a
   * shared stem comes first.
   */
  public static final int action0 = 0x7f090088;

  /**
   * The seven action_bar fields occupy positions 137 to 143 (0x7f090089 to 0x7f09008f) with the
   * bare name first, since a name that is a prefix of another sorts ahead of it.
   */
  public static final int action_bar = 0x7f090089;

  public static final int action_bar_activity_content = 0x7f09008a;

  public static final int action_bar_container = 0x7f09008b;

  public static final int action_bar_root = 0x7f09008c;

  public static final int action_bar_spinner = 0x7f09008d;

  public static final int action_bar_subtitle = 0x7f09008e;

  public static final int action_bar_title = 0x7f09008f;

  public static final int action_container = 0x7f090090;

  public static final int action_context_bar = 0x7f090091;

  public static final int action_divider = 0x7f090092;

  public static final int action_image = 0x7f090093;

  public static final int action_menu_divider = 0x7f090094;

  public static final int action_menu_presenter = 0x7f090095;

  public static final int action_mode_bar = 0x7f090096;

  public static final int action_mode_bar_stub = 0x7f090097;

  public static final int action_mode_close_button = 0x7f090098;

  public static final int action_text = 0x7f090099;

  /**
   * actions (0x7f09009a, position 154) comes after action_text because at the seventh character
   * the underscore (0x5F) sorts below s (0x73).
   */
  public static final int actions = 0x7f09009a;

  public static final int activity_chooser_view_content = 0x7f09009b;

  public static final int actur_complete_btn = 0x7f09009c;

  public static final int actur_done_tv = 0x7f09009d;

  public static final int actur_hint_tv = 0x7f09009e;

  public static final int actur_iv = 0x7f09009f;

  public static final int actur_result_title_tv = 0x7f0900a0;

  /**
   * adBannerBottom and adBannerTop (positions 161 and 162) precede add at 0x7f0900a3 since
   * upper-case B sorts below lower-case d.
   */
  public static final int adBannerBottom = 0x7f0900a1;

  public static final int adBannerTop = 0x7f0900a2;

  public static final int add = 0x7f0900a3;

  public static final int add_bank_account_mbci = 0x7f0900a4;

  public static final int add_bt = 0x7f0900a5;

  public static final int add_iv = 0x7f0900a6;

  public static final int add_pos_btn = 0x7f0900a7;

  public static final int add_pos_btn_header = 0x7f0900a8;

  public static final int adjust_height = 0x7f0900a9;

  public static final int adjust_width = 0x7f0900aa;

  public static final int aeh_title_bar = 0x7f0900ab;

  public static final int aeol_swipe_recyclerview = 0x7f0900ac;

  public static final int aesi_rootview = 0x7f0900ad;

  public static final int agentTypeTv = 0x7f0900ae;

  public static final int agent_belongs = 0x7f0900af;

  public static final int agent_bg_view = 0x7f0900b0;

  public static final int agree_tv = 0x7f0900b1;

  public static final int agreement_webview = 0x7f0900b2;

  public static final int aic_bank_card_item = 0x7f0900b3;

  public static final int aic_cvv_item = 0x7f0900b4;

  public static final int airtime_print_btn = 0x7f0900b5;

  public static final int alertTitle = 0x7f0900b6;

  /**
   * alignBounds, alignMargins and aligned hold 0x7f0900b7 to 0x7f0900b9 in that order: B and M are
   * upper case and so sort below e.
   */
  public static final int alignBounds = 0x7f0900b7;

  public static final int alignMargins = 0x7f0900b8;

  public static final int aligned = 0x7f0900b9;

  public static final int all = 0x7f0900ba;

  public static final int always = 0x7f0900bb;

  public static final int am_banner = 0x7f0900bc;

  public static final int am_banner_container = 0x7f0900bd;

  public static final int am_home_tab = 0x7f0900be;

  public static final int am_loading_view = 0x7f0900bf;

  public static final int am_msg_cnt_tv = 0x7f0900c0;

  public static final int am_msg_drag_view = 0x7f0900c1;

  public static final int am_msg_tv = 0x7f0900c2;

  public static final int am_rcv = 0x7f0900c3;

  public static final int am_right_circle_view = 0x7f0900c4;

  public static final int am_viewpager = 0x7f0900c5;

  /**
   * The bare name amount heads its group at 0x7f0900c6 (position 198); the eleven fields from here
   * to amount_up_down_tv_container at 0x7f0900d0 all share that stem.
   */
  public static final int amount = 0x7f0900c6;

  public static final int amount_content = 0x7f0900c7;

  public static final int amount_error_tv = 0x7f0900c8;

  public static final int amount_et = 0x7f0900c9;

  public static final int amount_input_et = 0x7f0900ca;

  public static final int amount_label = 0x7f0900cb;

  public static final int amount_label_tv = 0x7f0900cc;

  public static final int amount_tv = 0x7f0900cd;

  public static final int amount_tv_label = 0x7f0900ce;

  public static final int amount_txt = 0x7f0900cf;

  public static final int amount_up_down_tv_container = 0x7f0900d0;

  public static final int amu_text = 0x7f0900d1;

  /**
   * The ten analysis_auto_track_tag_ fields (0x7f0900d2 to 0x7f0900db) end in the same ten
   * suffixes, in the same order, as the ten core_auto_track_tag_ fields further on (0x7f0902b5 to
   * 0x7f0902be). Each core_ value is therefore its analysis_ counterpart plus 0x1e3 (483); for the
   * view_id suffix, 0x7f0900d7 + 0x1e3 = 0x7f0902ba. The two sets never share a value.
   */
  public static final int analysis_auto_track_tag_activity_properties = 0x7f0900d2;

  public static final int analysis_auto_track_tag_trans_result = 0x7f0900d3;

  public static final int analysis_auto_track_tag_trans_type = 0x7f0900d4;

  public static final int analysis_auto_track_tag_view_activity = 0x7f0900d5;

  public static final int analysis_auto_track_tag_view_fragment_name = 0x7f0900d6;

  public static final int analysis_auto_track_tag_view_id = 0x7f0900d7;

  public static final int analysis_auto_track_tag_view_ignored = 0x7f0900d8;

  public static final int analysis_auto_track_tag_view_onclick_timestamp = 0x7f0900d9;

  public static final int analysis_auto_track_tag_view_properties = 0x7f0900da;

  public static final int analysis_auto_track_tag_view_value = 0x7f0900db;

  /**
   * animateToEnd and animateToStart take 0x7f0900dc and 0x7f0900dd; E sorts below S, as with the
   * BOTTOM_ pair at the top.
   */
  public static final int animateToEnd = 0x7f0900dc;

  public static final int animateToStart = 0x7f0900dd;

  public static final int animationView = 0x7f0900de;

  public static final int anl_tabLayout = 0x7f0900df;

  public static final int anl_viewpager = 0x7f0900e0;

  /**
   * Eight aomp_ fields follow at positions 225 to 232, values 0x7f0900e1 to 0x7f0900e8.
   */
  public static final int aomp_airtime_item = 0x7f0900e1;

  public static final int aomp_bill_payment_item = 0x7f0900e2;

  public static final int aomp_cable_tv_item = 0x7f0900e3;

  public static final int aomp_data_bundle_item = 0x7f0900e4;

  public static final int aomp_easy_buy_item = 0x7f0900e5;

  public static final int aomp_money_transfer_item = 0x7f0900e6;

  public static final int aomp_referral_item = 0x7f0900e7;

  public static final int aomp_utilities_item = 0x7f0900e8;

  public static final int ap_pay_off = 0x7f0900e9;

  public static final int ap_rcv = 0x7f0900ea;

  public static final int ap_title_amount = 0x7f0900eb;

  public static final int ap_title_bar = 0x7f0900ec;

  public static final int ap_tv1 = 0x7f0900ed;

  public static final int apbd_order_date_tv = 0x7f0900ee;

  public static final int apbd_point_desc = 0x7f0900ef;

  public static final int apbd_sv = 0x7f0900f0;

  public static final int apbd_title_info_area = 0x7f0900f1;

  public static final int apbd_trading_number_tv = 0x7f0900f2;

  public static final int apbd_transaction_type = 0x7f0900f3;

  public static final int apol_fragment = 0x7f0900f4;

  public static final int app_bar_layout = 0x7f0900f5;

  public static final int apply_bank_name_tev = 0x7f0900f6;

  public static final int apply_btn = 0x7f0900f7;

  public static final int apply_content_sv = 0x7f0900f8;

  public static final int apply_email_tev = 0x7f0900f9;

  public static final int apply_government_tev = 0x7f0900fa;

  public static final int apply_nature_tev = 0x7f0900fb;

  public static final int apply_pos_title_bar = 0x7f0900fc;

  public static final int apply_signature_view = 0x7f0900fd;

  public static final int apply_state_tev = 0x7f0900fe;

  /**
   * apply_street_tev holds 0x7f0900ff, position 255, the last value before the lowest byte wraps.
   */
  public static final int apply_street_tev = 0x7f0900ff;

  /**
   * Position 256: the lowest byte rolls from 0xff to 0x00 and carries into the next, so the value
   * is 0x7f090100 (2131296512). The step of one per field holds across such carries; only the hex
   * spelling changes shape.
   */
  public static final int apply_submit_bt = 0x7f090100;

  public static final int apply_tip_tv = 0x7f090101;

  public static final int apv_fragment_container = 0x7f090102;

  public static final int aqth_record_rcv = 0x7f090103;

  public static final int aqth_title_bar = 0x7f090104;

  public static final int ar_record_rcv = 0x7f090105;

  public static final int ar_title_bar = 0x7f090106;

  public static final int ar_title_tv = 0x7f090107;

  /**
   * The ten arbd_ fields take positions 264 to 273, values 0x7f090108 to 0x7f090111.
   */
  public static final int arbd_amount = 0x7f090108;

  public static final int arbd_order_date_tv = 0x7f090109;

  public static final int arbd_origin_reference_number_tv = 0x7f09010a;

  public static final int arbd_origin_reference_number_tv1 = 0x7f09010b;

  public static final int arbd_payment_type = 0x7f09010c;

  public static final int arbd_receive_method = 0x7f09010d;

  public static final int arbd_reference_number_tv = 0x7f09010e;

  public static final int arbd_sv = 0x7f09010f;

  public static final int arbd_title_info_area = 0x7f090110;

  public static final int arbd_transaction_time_tv = 0x7f090111;

  public static final int arcap_bottom_pay_area = 0x7f090112;

  public static final int arcap_complete_btn = 0x7f090113;

  public static final int arcap_pay_amount_tv = 0x7f090114;

  public static final int arcap_title_bar = 0x7f090115;

  /**
   * The ard_ names follow the arcap_ ones because c sorts below d; the fourteen of them run from
   * 0x7f090116 to 0x7f090123, and arrow then takes 0x7f090124.
   */
  public static final int ard_amount_list = 0x7f090116;

  public static final int ard_bill_recipient = 0x7f090117;

  public static final int ard_bill_type = 0x7f090118;

  public static final int ard_create_time = 0x7f090119;

  public static final int ard_hint_tv = 0x7f09011a;

  public static final int ard_item_payment_method = 0x7f09011b;

  public static final int ard_order_number = 0x7f09011c;

  public static final int ard_posted_time = 0x7f09011d;

  public static final int ard_progress_container = 0x7f09011e;

  public static final int ard_remark = 0x7f09011f;

  public static final int ard_remark_container = 0x7f090120;

  public static final int ard_remark_divider = 0x7f090121;

  public static final int ard_title_area = 0x7f090122;

  public static final int ard_withdraw_progress_title = 0x7f090123;

  public static final int arrow = 0x7f090124;

  public static final int arrow_down_iv = 0x7f090125;

  public static final int ars_evaluation_model = 0x7f090126;

  /**
   * asConfigured (0x7f090127) precedes as_lin1_tv (0x7f090128) because upper-case C sorts below
   * the underscore.
   */
  public static final int asConfigured = 0x7f090127;

  public static final int as_lin1_tv = 0x7f090128;

  public static final int as_lin2_tv = 0x7f090129;

  public static final int as_lin3_tv = 0x7f09012a;

  /**
   * as_line3_item follows as_lin3_tv: after as_lin the digit 3 sorts below e, so the three
   * as_linN_tv fields (0x7f090128 to 0x7f09012a) come before the four as_lineN_item ones
   * (0x7f09012b to 0x7f09012e).
   */
  public static final int as_line3_item = 0x7f09012b;

  public static final int as_line4_item = 0x7f09012c;

  public static final int as_line5_item = 0x7f09012d;

  public static final int as_line6_item = 0x7f09012e;

  public static final int as_menu_close = 0x7f09012f;

  public static final int as_name_tv = 0x7f090130;

  public static final int as_status_tv = 0x7f090131;

  public static final int ash_indicator = 0x7f090132;

  public static final int ash_title_bar = 0x7f090133;

  public static final int ash_title_branch_tv = 0x7f090134;

  public static final int ash_title_pos_device_tv = 0x7f090135;

  public static final int ash_title_qrcode_tv = 0x7f090136;

  public static final int ash_title_staff_tv = 0x7f090137;

  public static final int ash_viewpager = 0x7f090138;

  public static final int aspm_add_bank_card_item = 0x7f090139;

  public static final int aspm_bank_card_item = 0x7f09013a;

  public static final int aspm_next_btn = 0x7f09013b;

  public static final int asppa_use_pattern_tv = 0x7f09013c;

  public static final int ass_page_title = 0x7f09013d;

  /**
   * Fifteen astd_ fields span 0x7f09013e to 0x7f09014c, positions 318 to 332.
   */
  public static final int astd_fragment_viewpager = 0x7f09013e;

  public static final int astd_month_pick_arrow = 0x7f09013f;

  public static final int astd_month_rcv = 0x7f090140;

  public static final int astd_month_rcv_container = 0x7f090141;

  public static final int astd_month_tv_container = 0x7f090142;

  public static final int astd_tab_bar = 0x7f090143;

  public static final int astd_transaction_value_tv = 0x7f090144;

  public static final int astd_tv_month = 0x7f090145;

  public static final int astd_tv_transaction = 0x7f090146;

  public static final int astd_tv_value = 0x7f090147;

  public static final int astd_tv_weekly = 0x7f090148;

  public static final int astd_tv_yestoday = 0x7f090149;

  public static final int astd_value_amount_tv = 0x7f09014a;

  public static final int astd_vp_indicator = 0x7f09014b;

  public static final int astd_vp_indicator1 = 0x7f09014c;

  /**
   * async takes 0x7f09014d, position 333, between the astd_ and attabl_ groups.
   */
  public static final int async = 0x7f09014d;

  public static final int attabl_hint_tv = 0x7f09014e;

  public static final int attabl_loan_time_tv = 0x7f09014f;

  /**
   * Thirteen atua_ fields run from 0x7f090150 to 0x7f09015c, positions 336 to 348.
   */
  public static final int atua_amount_et = 0x7f090150;

  public static final int atua_confirm_btn = 0x7f090151;

  public static final int atua_content_root = 0x7f090152;

  public static final int atua_operator_container = 0x7f090153;

  public static final int atua_operator_rcv = 0x7f090154;

  public static final int atua_phone_num_input_area = 0x7f090155;

  public static final int atua_pick_amount_rcv = 0x7f090156;

  public static final int atua_title_area = 0x7f090157;

  public static final int atua_title_bar = 0x7f090158;

  public static final int atua_trade_fail_hint_container = 0x7f090159;

  public static final int atua_trade_fail_iv = 0x7f09015a;

  public static final int atua_view_contact_tv = 0x7f09015b;

  public static final int atua_warning_iv = 0x7f09015c;

  /**
   * atubd_ is the largest group so far: 23 fields, 0x7f09015d to 0x7f090173 (positions 349 to
   * 371). It precedes atulbd_ because b sorts below l.
   */
  public static final int atubd_amount_list = 0x7f09015d;

  public static final int atubd_bill_type = 0x7f09015e;

  public static final int atubd_branch = 0x7f09015f;

  public static final int atubd_contact_service_area = 0x7f090160;

  public static final int atubd_contact_service_tv = 0x7f090161;

  public static final int atubd_error_reason_area = 0x7f090162;

  public static final int atubd_error_reason_tv = 0x7f090163;

  public static final int atubd_hint_tv = 0x7f090164;

  public static final int atubd_hint_tv_container = 0x7f090165;

  public static final int atubd_next_btn = 0x7f090166;

  public static final int atubd_order_date_tv = 0x7f090167;

  public static final int atubd_pay_method_message = 0x7f090168;

  public static final int atubd_phone_number = 0x7f090169;

  public static final int atubd_post_date_tv = 0x7f09016a;

  public static final int atubd_posted_date_tv = 0x7f09016b;

  public static final int atubd_remark = 0x7f09016c;

  public static final int atubd_staff_name = 0x7f09016d;

  public static final int atubd_sv = 0x7f09016e;

  public static final int atubd_title_info_area = 0x7f09016f;

  public static final int atubd_trading_number_tv = 0x7f090170;

  public static final int atubd_trans_id_tv = 0x7f090171;

  public static final int atubd_user_id = 0x7f090172;

  public static final int atubd_user_id_message = 0x7f090173;

  /**
   * The nine atulbd_ fields take 0x7f090174 to 0x7f09017c.
   */
  public static final int atulbd_amount_list = 0x7f090174;

  public static final int atulbd_application_date_tv = 0x7f090175;

  public static final int atulbd_bill_type = 0x7f090176;

  public static final int atulbd_contract_id_tv = 0x7f090177;

  public static final int atulbd_due_date_tv = 0x7f090178;

  public static final int atulbd_next_btn = 0x7f090179;

  public static final int atulbd_remark = 0x7f09017a;

  public static final int atulbd_sv = 0x7f09017b;

  public static final int atulbd_title_info_area = 0x7f09017c;

  public static final int atur_record_rcv = 0x7f09017d;

  public static final int atur_title_bar = 0x7f09017e;

  public static final int atur_title_tv = 0x7f09017f;

  public static final int aunba_bank_account_num_item = 0x7f090180;

  public static final int aunba_bank_card_item = 0x7f090181;

  public static final int aunba_bvn_item = 0x7f090182;

  public static final int aunba_next_btn = 0x7f090183;

  public static final int aunba_otc_item = 0x7f090184;

  public static final int aunba_title_area = 0x7f090185;

  public static final int aunc_next_btn = 0x7f090186;

  public static final int aur_complete_btn = 0x7f090187;

  public static final int aur_iv = 0x7f090188;

  public static final int aur_result_content_tv = 0x7f090189;

  public static final int aur_result_hint_tv = 0x7f09018a;

  public static final int authorization_desc = 0x7f09018b;

  /**
   * auto and its three autoComplete variants hold 0x7f09018c to 0x7f09018f; each longer name has
   * the shorter one as prefix and sorts right after it.
   */
  public static final int auto = 0x7f09018c;

  public static final int autoComplete = 0x7f09018d;

  public static final int autoCompleteToEnd = 0x7f09018e;

  public static final int autoCompleteToStart = 0x7f09018f;

  public static final int available_balance_title = 0x7f090190;

  public static final int available_balance_tx = 0x7f090191;

  public static final int avatar = 0x7f090192;

  public static final int avatarContainer = 0x7f090193;

  public static final int avatar_iv = 0x7f090194;

  public static final int awcap_bottom_pay_area = 0x7f090195;

  public static final int awcap_complete_btn = 0x7f090196;

  public static final int awcap_pay_amount_tv = 0x7f090197;

  public static final int awcap_title_bar = 0x7f090198;

  /**
   * backBtn (0x7f090199) comes before back_bt (0x7f09019a) and back_iv (0x7f09019b): upper-case B
   * sorts below the underscore, so camel-case names precede underscore names that share a stem.
   */
  public static final int backBtn = 0x7f090199;

  public static final int back_bt = 0x7f09019a;

  public static final int back_iv = 0x7f09019b;

  public static final int balance_list = 0x7f09019c;

  public static final int balance_tv = 0x7f09019d;

  /**
   * bankList (0x7f09019e) sorts before bank_account_number since L is below the underscore,
   * whereas bankcode (0x7f0901a9) lands after every bank_ name since the underscore is below c.
   */
  public static final int bankList = 0x7f09019e;

  public static final int bank_account_number = 0x7f09019f;

  public static final int bank_account_rv = 0x7f0901a0;

  public static final int bank_account_tv = 0x7f0901a1;

  public static final int bank_card_or_account_rv = 0x7f0901a2;

  public static final int bank_content = 0x7f0901a3;

  public static final int bank_icon = 0x7f0901a4;

  public static final int bank_name = 0x7f0901a5;

  public static final int bank_num = 0x7f0901a6;

  public static final int bank_swipe = 0x7f0901a7;

  public static final int bank_wallet_tv = 0x7f0901a8;

  public static final int bankcode = 0x7f0901a9;

  public static final int bannerContainer = 0x7f0901aa;

  public static final int bannerDefaultImage = 0x7f0901ab;

  public static final int bannerTitle = 0x7f0901ac;

  public static final int bannerViewPager = 0x7f0901ad;

  /**
   * banner_image (0x7f0901ae) comes right after bannerViewPager (0x7f0901ad) and after all the
   * other bannerX names, because upper-case letters sort below the underscore.
   */
  public static final int banner_image = 0x7f0901ae;

  public static final int barrier = 0x7f0901af;

  public static final int baseline = 0x7f0901b0;

  public static final int beginning = 0x7f0901b1;

  public static final int bg = 0x7f0901b2;

  public static final int bgaqrcode_camera_preview = 0x7f0901b3;

  public static final int billList = 0x7f0901b4;

  public static final int billerList = 0x7f0901b5;

  public static final int bind_btn = 0x7f0901b6;

  public static final int bind_pos_btn = 0x7f0901b7;

  public static final int bind_pos_info_label = 0x7f0901b8;

  public static final int bind_pos_title_bar = 0x7f0901b9;

  public static final int blocking = 0x7f0901ba;

  /**
   * bottom, bottom_line and bottom_to_top hold 0x7f0901bb to 0x7f0901bd; they are unrelated in
   * value to BOTTOM_END and BOTTOM_START at positions 1 and 2, despite the shared word.
   */
  public static final int bottom = 0x7f0901bb;

  public static final int bottom_line = 0x7f0901bc;

  public static final int bottom_to_top = 0x7f0901bd;

  public static final int bounce = 0x7f0901be;

  public static final int bpspm_item1 = 0x7f0901bf;

  public static final int branchNameTv = 0x7f0901c0;

  public static final int branchNameView = 0x7f0901c1;

  public static final int branch_name = 0x7f0901c2;

  /**
   * button1_content (0x7f0901c3) sorts before buttonContainer (0x7f0901c4) because the digit 1 is
   * below upper-case C.
   */
  public static final int button1_content = 0x7f0901c3;

  public static final int buttonContainer = 0x7f0901c4;

  public static final int buttonGet1 = 0x7f0901c5;

  public static final int buttonGet2 = 0x7f0901c6;

  public static final int buttonGet3 = 0x7f0901c7;

  public static final int buttonNext = 0x7f0901c8;

  public static final int buttonPanel = 0x7f0901c9;

  public static final int button_content = 0x7f0901ca;

  public static final int button_view = 0x7f0901cb;

  public static final int buttons_group = 0x7f0901cc;

  public static final int bvp_layout_indicator = 0x7f0901cd;

  public static final int caanba_btrthday_and_bvn_item_area = 0x7f0901ce;

  public static final int call_icon = 0x7f0901cf;

  public static final int camera = 0x7f0901d0;

  /**
   * cancelBtn, cancel_btn and cancel_button hold 0x7f0901d1, 0x7f0901d3 and 0x7f0901d4; three
   * near-identical names give three distinct values, so the exact spelling decides which one a
   * caller gets.
   */
  public static final int cancelBtn = 0x7f0901d1;

  public static final int cancel_action = 0x7f0901d2;

  public static final int cancel_btn = 0x7f0901d3;

  public static final int cancel_button = 0x7f0901d4;

  public static final int cancel_order = 0x7f0901d5;

  public static final int cancel_order_matching = 0x7f0901d6;

  public static final int cancel_reason_et = 0x7f0901d7;

  public static final int cancel_tv = 0x7f0901d8;

  public static final int caotc_next_btn = 0x7f0901d9;

  public static final int capture_face_view = 0x7f0901da;

  public static final int cardView = 0x7f0901db;

  public static final int card_fragment_container = 0x7f0901dc;

  public static final int cash_commision = 0x7f0901dd;

  public static final int cash_in_btn = 0x7f0901de;

  public static final int cash_in_img = 0x7f0901df;

  public static final int cash_in_tv = 0x7f0901e0;

  public static final int cash_in_txt = 0x7f0901e1;

  public static final int cash_out_btn = 0x7f0901e2;

  public static final int cash_out_img = 0x7f0901e3;

  public static final int cash_out_tv = 0x7f0901e4;

  public static final int cash_out_txt = 0x7f0901e5;

  public static final int cash_type_distance = 0x7f0901e6;

  public static final int cash_type_iv = 0x7f0901e7;

  public static final int cash_type_name = 0x7f0901e8;

  public static final int cdspm_add_bank_card = 0x7f0901e9;

  public static final int cdspm_close_iv = 0x7f0901ea;

  public static final int cdspm_rcv = 0x7f0901eb;

  public static final int cdspm_title_tv = 0x7f0901ec;

  /**
   * The five center fields run 0x7f0901ed to 0x7f0901f1, the bare name first.
   */
  public static final int center = 0x7f0901ed;

  public static final int center_crop = 0x7f0901ee;

  public static final int center_horizontal = 0x7f0901ef;

  public static final int center_inside = 0x7f0901f0;

  public static final int center_vertical = 0x7f0901f1;

  /**
   * ch_banner (0x7f0901f2, position 498) opens the five ch_ fields, which all come before chain
   * (0x7f0901f7) because the underscore sorts below a.
   */
  public static final int ch_banner = 0x7f0901f2;

  public static final int ch_belt_v4 = 0x7f0901f3;

  public static final int ch_rcv = 0x7f0901f4;

  public static final int ch_switch_memu_style_iv = 0x7f0901f5;

  public static final int ch_top_bar = 0x7f0901f6;

  public static final int chain = 0x7f0901f7;

  public static final int chains = 0x7f0901f8;

  public static final int change = 0x7f0901f9;

  public static final int change_owner_bt = 0x7f0901fa;

  public static final int character = 0x7f0901fb;

  public static final int checkAgreement = 0x7f0901fc;

  public static final int checkbox = 0x7f0901fd;

  public static final int checked = 0x7f0901fe;

  public static final int chip = 0x7f0901ff;

  /**
   * chip_group is position 512, 0x7f090200: the value crosses another 0x100 boundary with the
   * usual step of one.
   */
  public static final int chip_group = 0x7f090200;

  public static final int chronometer = 0x7f090201;

  /**
   * ciTextview and ciView (0x7f090202 and 0x7f090203) come before ciadla_bank_card (0x7f090204)
   * because upper-case T and V sort below lower-case a.
   */
  public static final int ciTextview = 0x7f090202;

  public static final int ciView = 0x7f090203;

  public static final int ciadla_bank_card = 0x7f090204;

  public static final int ciadla_bank_card_item = 0x7f090205;

  public static final int ciadla_card_num_item = 0x7f090206;

  public static final int ciadla_cvv_item = 0x7f090207;

  public static final int ciadla_expiry_time_item = 0x7f090208;

  public static final int ciaotc_otc_item = 0x7f090209;

  public static final int ciap_complete_btn = 0x7f09020a;

  public static final int ciap_done_tv = 0x7f09020b;

  public static final int ciap_img = 0x7f09020c;

  public static final int ciap_result_hint_tv = 0x7f09020d;

  /**
   * Seventeen ciar_ fields run 0x7f09020e to 0x7f09021e; ciard_ follows because after ciar the
   * underscore sorts below d.
   */
  public static final int ciar_amount_num_tv = 0x7f09020e;

  public static final int ciar_amount_title_tv = 0x7f09020f;

  public static final int ciar_amount_tv = 0x7f090210;

  public static final int ciar_back_iv = 0x7f090211;

  public static final int ciar_complete_btn = 0x7f090212;

  public static final int ciar_hint_tv = 0x7f090213;

  public static final int ciar_input_hint_tv = 0x7f090214;

  public static final int ciar_input_number_et = 0x7f090215;

  public static final int ciar_iv = 0x7f090216;

  public static final int ciar_next_btn = 0x7f090217;

  public static final int ciar_pay_method_item = 0x7f090218;

  public static final int ciar_pay_method_title_tv = 0x7f090219;

  public static final int ciar_pay_method_tv = 0x7f09021a;

  public static final int ciar_reference_num_title_tv = 0x7f09021b;

  public static final int ciar_reference_num_tv = 0x7f09021c;

  public static final int ciar_result_hint_text_tv = 0x7f09021d;

  public static final int ciar_result_hint_tv = 0x7f09021e;

  public static final int ciard_complete_btn = 0x7f09021f;

  public static final int ciard_time_line_item_1 = 0x7f090220;

  public static final int ciard_time_line_item_2 = 0x7f090221;

  public static final int ciard_time_line_item_3 = 0x7f090222;

  public static final int ciard_title_bar = 0x7f090223;

  public static final int ciaub_no_card_area = 0x7f090224;

  public static final int ciaub_rcv = 0x7f090225;

  public static final int ciaub_title_area = 0x7f090226;

  public static final int ciaub_title_bar = 0x7f090227;

  public static final int ciaw_amount_tv = 0x7f090228;

  public static final int ciaw_back_iv = 0x7f090229;

  public static final int ciaw_next_btn = 0x7f09022a;

  public static final int cidcr_dialog_next_btn = 0x7f09022b;

  public static final int cidcr_hint_tv = 0x7f09022c;

  public static final int cidcr_info_title_tv = 0x7f09022d;

  public static final int cidcr_payment_method_tv = 0x7f09022e;

  public static final int cidcr_recharge_bank_card_info_tv = 0x7f09022f;

  public static final int cidcr_recharge_number_tv = 0x7f090230;

  public static final int cidcr_recharge_order_information_tv = 0x7f090231;

  public static final int cidlitotal_amount_tv = 0x7f090232;

  public static final int cidlitotal_bank_name_tv = 0x7f090233;

  public static final int cidlitotal_bank_num_tv = 0x7f090234;

  public static final int cidlitotal_choosed_tv = 0x7f090235;

  public static final int cidlitotal_delete_tv = 0x7f090236;

  public static final int cidlitotal_root = 0x7f090237;

  public static final int ciiadc_add_bank_card_tv = 0x7f090238;

  public static final int ciiadc_amount_tv = 0x7f090239;

  public static final int ciiadc_root = 0x7f09023a;

  /**
   * circle (0x7f09023b) and circleIndicator (0x7f09023c) sit between the ciiadc_ and ciubi_
   * groups, since after ci the letters i, r and u sort in that order.
   */
  public static final int circle = 0x7f09023b;

  public static final int circleIndicator = 0x7f09023c;

  public static final int ciubi_menu_delete = 0x7f09023d;

  public static final int ciubi_model_bankcard = 0x7f09023e;

  public static final int ciubi_swipe = 0x7f09023f;

  public static final int clad_btn_container = 0x7f090240;

  public static final int clear_btn = 0x7f090241;

  public static final int clear_text = 0x7f090242;

  public static final int clip_horizontal = 0x7f090243;

  public static final int clip_vertical = 0x7f090244;

  public static final int close_bt = 0x7f090245;

  public static final int close_iv = 0x7f090246;

  /**
   * Thirteen cmal_ fields take 0x7f090247 to 0x7f090253, positions 583 to 595.
   */
  public static final int cmal_amount = 0x7f090247;

  public static final int cmal_bottom_divider = 0x7f090248;

  public static final int cmal_bottom_divider2 = 0x7f090249;

  public static final int cmal_commission_cash = 0x7f09024a;

  public static final int cmal_commission_points = 0x7f09024b;

  public static final int cmal_extra_amount = 0x7f09024c;

  public static final int cmal_fee = 0x7f09024d;

  public static final int cmal_item7 = 0x7f09024e;

  public static final int cmal_item8 = 0x7f09024f;

  public static final int cmal_point_earn = 0x7f090250;

  public static final int cmal_point_used = 0x7f090251;

  public static final int cmal_total = 0x7f090252;

  public static final int cmal_vat = 0x7f090253;

  public static final int cmbc_back_icon = 0x7f090254;

  public static final int cmbc_bankcard_number_tv = 0x7f090255;

  public static final int cmbc_card_type_tv = 0x7f090256;

  public static final int cmbc_root = 0x7f090257;

  public static final int cmbc_title_tv = 0x7f090258;

  public static final int cmdp_close_iv = 0x7f090259;

  public static final int cmdp_confirm_btn = 0x7f09025a;

  public static final int cmdp_reset_btn = 0x7f09025b;

  public static final int cmdp_title_tv = 0x7f09025c;

  public static final int cmdp_wheel_day = 0x7f09025d;

  /**
   * The trailing underscore is part of this field's name; it sorts before cmdp_wheel_month
   * (0x7f09025f) because l is below m, and a reference must spell it exactly, trailing underscore
   * included, to get 0x7f09025e.
   */
  public static final int cmdp_wheel_left_ = 0x7f09025e;

  public static final int cmdp_wheel_month = 0x7f09025f;

  public static final int cmdp_wheel_right = 0x7f090260;

  public static final int cmdp_wheel_year = 0x7f090261;

  public static final int cmf_mobile_item = 0x7f090262;

  public static final int cmf_next_btn = 0x7f090263;

  public static final int cmf_title_area = 0x7f090264;

  /**
   * cmoai_VAT_tv (0x7f090265) precedes cmoai_fee_tv (0x7f090266): upper-case V sorts below
   * lower-case f.
   */
  public static final int cmoai_VAT_tv = 0x7f090265;

  public static final int cmoai_fee_tv = 0x7f090266;

  public static final int cmoai_total_amount_tv = 0x7f090267;

  public static final int cmpm_name = 0x7f090268;

  public static final int cmpm_number = 0x7f090269;

  public static final int cmpm_title = 0x7f09026a;

  public static final int cmpta_back_iv = 0x7f09026b;

  public static final int cmpta_content = 0x7f09026c;

  public static final int cmpta_content_text = 0x7f09026d;

  public static final int cmpta_left_top_text = 0x7f09026e;

  public static final int cmpta_right_top_text = 0x7f09026f;

  public static final int cmpta_root = 0x7f090270;

  public static final int cmpta_title = 0x7f090271;

  public static final int cmpwt_back_iv = 0x7f090272;

  public static final int cmpwt_content_text = 0x7f090273;

  public static final int cmpwt_iv_right = 0x7f090274;

  public static final int cmpwt_iv_right_td = 0x7f090275;

  public static final int cmpwt_right_top_text = 0x7f090276;

  public static final int cmpwt_root = 0x7f090277;

  public static final int cmrlta_content_tv = 0x7f090278;

  public static final int cmrlta_title_tv = 0x7f090279;

  public static final int cmtci_iv = 0x7f09027a;

  public static final int cmtci_root = 0x7f09027b;

  public static final int cmtci_text_tv = 0x7f09027c;

  public static final int cmtci_title_tv = 0x7f09027d;

  /**
   * Fifteen cmup_ fields run 0x7f09027e to 0x7f09028c; cmup_title (0x7f09028b) is a prefix of
   * cmup_title_tv (0x7f09028c) and so comes first.
   */
  public static final int cmup_back_iv = 0x7f09027e;

  public static final int cmup_checkbox = 0x7f09027f;

  public static final int cmup_hint_tv = 0x7f090280;

  public static final int cmup_line1 = 0x7f090281;

  public static final int cmup_money_num_title_tv = 0x7f090282;

  public static final int cmup_money_num_tv = 0x7f090283;

  public static final int cmup_money_sign_tv = 0x7f090284;

  public static final int cmup_point_num_tv = 0x7f090285;

  public static final int cmup_point_rate_iv = 0x7f090286;

  public static final int cmup_point_sign_tv = 0x7f090287;

  public static final int cmup_root = 0x7f090288;

  public static final int cmup_switch = 0x7f090289;

  public static final int cmup_text_tv = 0x7f09028a;

  public static final int cmup_title = 0x7f09028b;

  public static final int cmup_title_tv = 0x7f09028c;

  public static final int collapseActionView = 0x7f09028d;

  public static final int collapsing_toolbar_layout = 0x7f09028e;

  /**
   * The collect_ names begin here; collect_view (0x7f090298) sorts after collect_result_sender_msg
   * because v is above r, and collection_records (0x7f090299) follows it since the underscore is
   * below i.
   */
  public static final int collect_money_complete = 0x7f09028f;

  public static final int collect_money_result_desc_tv = 0x7f090290;

  public static final int collect_money_result_img = 0x7f090291;

  public static final int collect_money_result_tv = 0x7f090292;

  public static final int collect_money_result_upgrade_account = 0x7f090293;

  public static final int collect_record_rv = 0x7f090294;

  public static final int collect_result_money = 0x7f090295;

  public static final int collect_result_sender = 0x7f090296;

  public static final int collect_result_sender_msg = 0x7f090297;

  public static final int collect_view = 0x7f090298;

  public static final int collection_records = 0x7f090299;

  public static final int color = 0x7f09029a;

  public static final int commission_amount = 0x7f09029b;

  public static final int commission_amount_content = 0x7f09029c;

  public static final int commission_amount_label = 0x7f09029d;

  public static final int commission_point_viewpager = 0x7f09029e;

  /**
   * complete_bt and complete_btn differ by one letter and by one in value (0x7f09029f and
   * 0x7f0902a0); the next three, confirm_bt, confirm_btn and confirm_button, likewise take
   * 0x7f0902a1 to 0x7f0902a3.
   */
  public static final int complete_bt = 0x7f09029f;

  public static final int complete_btn = 0x7f0902a0;

  public static final int confirm_bt = 0x7f0902a1;

  public static final int confirm_btn = 0x7f0902a2;

  public static final int confirm_button = 0x7f0902a3;

  public static final int confirm_owner_bt = 0x7f0902a4;

  public static final int confirm_pos_info_title_bar = 0x7f0902a5;

  public static final int confirm_tv = 0x7f0902a6;

  public static final int contact_full_name = 0x7f0902a7;

  public static final int contact_name = 0x7f0902a8;

  public static final int contact_number = 0x7f0902a9;

  public static final int contact_photo = 0x7f0902aa;

  public static final int contact_rv = 0x7f0902ab;

  /**
   * container (0x7f0902ac) and content (0x7f0902ad) are adjacent and one apart; a slip between the
   * two names still compiles and gives the neighbouring value.
   */
  public static final int container = 0x7f0902ac;

  public static final int content = 0x7f0902ad;

  public static final int contentPanel = 0x7f0902ae;

  public static final int content_divider = 0x7f0902af;

  public static final int content_divider1 = 0x7f0902b0;

  public static final int content_tv = 0x7f0902b1;

  public static final int coordinator = 0x7f0902b2;

  public static final int copyIv = 0x7f0902b3;

  public static final int copy_right = 0x7f0902b4;

  /**
   * Start of the ten core_auto_track_tag_ fields, 0x7f0902b5 to 0x7f0902be, each 0x1e3 above the
   * analysis_ field with the same suffix; activity_properties here pairs with 0x7f0900d2.
   */
  public static final int core_auto_track_tag_activity_properties = 0x7f0902b5;

  public static final int core_auto_track_tag_trans_result = 0x7f0902b6;

  public static final int core_auto_track_tag_trans_type = 0x7f0902b7;

  public static final int core_auto_track_tag_view_activity = 0x7f0902b8;

  public static final int core_auto_track_tag_view_fragment_name = 0x7f0902b9;

  public static final int core_auto_track_tag_view_id = 0x7f0902ba;

  public static final int core_auto_track_tag_view_ignored = 0x7f0902bb;

  public static final int core_auto_track_tag_view_onclick_timestamp = 0x7f0902bc;

  public static final int core_auto_track_tag_view_properties = 0x7f0902bd;

  public static final int core_auto_track_tag_view_value = 0x7f0902be;

  /**
   * cos holds 0x7f0902bf, position 703, right after the core_ run.
   */
  public static final int cos = 0x7f0902bf;

  public static final int countDownView = 0x7f0902c0;

  public static final int countryList = 0x7f0902c1;

  public static final int cpf_next_btn = 0x7f0902c2;

  public static final int cpf_pin_item = 0x7f0902c3;

  public static final int cpi_root = 0x7f0902c4;

  public static final int cpy_btn = 0x7f0902c5;

  public static final int cpy_iv = 0x7f0902c6;

  public static final int create_btn = 0x7f0902c7;

  public static final int crop_action_layout = 0x7f0902c8;

  public static final int csbwt_layout_select_bank = 0x7f0902c9;

  public static final int csbwt_title_tv = 0x7f0902ca;

  public static final int ctti_img = 0x7f0902cb;

  public static final int ctti_text = 0x7f0902cc;

  public static final int ctti_title_tv = 0x7f0902cd;

  public static final int currency_iv = 0x7f0902ce;

  public static final int current_due_amount = 0x7f0902cf;

  public static final int custom = 0x7f0902d0;

  public static final int customPanel = 0x7f0902d1;

  public static final int customer_input_amount_view_stub = 0x7f0902d2;

  public static final int customer_match_failed_stub = 0x7f0902d3;

  public static final int customer_matching_view = 0x7f0902d4;

  public static final int customer_matching_view_stub = 0x7f0902d5;

  public static final int customer_name = 0x7f0902d6;

  public static final int customer_order_accepted_view_stub = 0x7f0902d7;

  public static final int customer_photo = 0x7f0902d8;

  public static final int customer_scan_desc = 0x7f0902d9;

  public static final int customer_service = 0x7f0902da;

  public static final int customer_service_btn = 0x7f0902db;

  public static final int customer_service_view = 0x7f0902dc;

  public static final int cut = 0x7f0902dd;

  public static final int cvEditTextInput = 0x7f0902de;

  public static final int cvTextViewHint = 0x7f0902df;

  public static final int cvTextViewTitle = 0x7f0902e0;

  public static final int cvv_tv = 0x7f0902e1;

  public static final int dam_close_iv = 0x7f0902e2;

  public static final int dam_rcv = 0x7f0902e3;

  public static final int dam_title_tv = 0x7f0902e4;

  public static final int dark = 0x7f0902e5;

  public static final int dash = 0x7f0902e6;

  public static final int dash_view = 0x7f0902e7;

  public static final int date_picker_actions = 0x7f0902e8;

  public static final int daySpinner = 0x7f0902e9;

  /**
   * Ten dca_ fields take 0x7f0902ea to 0x7f0902f3, followed directly by ten dcbcu_ fields at
   * 0x7f0902f4 to 0x7f0902fd.
   */
  public static final int dca_amount_input_et = 0x7f0902ea;

  public static final int dca_amount_money_sign = 0x7f0902eb;

  public static final int dca_close_iv = 0x7f0902ec;

  public static final int dca_date_iv = 0x7f0902ed;

  public static final int dca_line = 0x7f0902ee;

  public static final int dca_money_in_img = 0x7f0902ef;

  public static final int dca_money_out_img = 0x7f0902f0;

  public static final int dca_next_btn = 0x7f0902f1;

  public static final int dca_num_keyboard = 0x7f0902f2;

  public static final int dca_title_tv = 0x7f0902f3;

  public static final int dcbcu_bank_icon_iv = 0x7f0902f4;

  public static final int dcbcu_bank_info_title_tv = 0x7f0902f5;

  public static final int dcbcu_bank_name_tv = 0x7f0902f6;

  public static final int dcbcu_card_num_title_tv = 0x7f0902f7;

  public static final int dcbcu_card_num_tv = 0x7f0902f8;

  public static final int dcbcu_close_iv = 0x7f0902f9;

  public static final int dcbcu_name_title_tv = 0x7f0902fa;

  public static final int dcbcu_name_tv = 0x7f0902fb;

  public static final int dcbcu_right_tv = 0x7f0902fc;

  public static final int dcbcu_title_tv = 0x7f0902fd;

  public static final int dcuc_close_iv = 0x7f0902fe;

  public static final int dcuc_content_tv = 0x7f0902ff;

  public static final int dcuc_left_tv = 0x7f090300;

  public static final int dcuc_right_tv = 0x7f090301;

  public static final int dcuc_title_tv = 0x7f090302;

  public static final int decelerate = 0x7f090303;

  public static final int decelerateAndComplete = 0x7f090304;

  public static final int decor_content_parent = 0x7f090305;

  public static final int default_activity_button = 0x7f090306;

  public static final int delete_bt = 0x7f090307;

  public static final int deltaRelative = 0x7f090308;

  public static final int deposit_order_label = 0x7f090309;

  public static final int deposit_order_list_bar = 0x7f09030a;

  public static final int deposit_order_txt = 0x7f09030b;

  public static final int desc_tv = 0x7f09030c;

  public static final int design_bottom_sheet = 0x7f09030d;

  public static final int design_menu_item_action_area = 0x7f09030e;

  public static final int design_menu_item_action_area_stub = 0x7f09030f;

  public static final int design_menu_item_text = 0x7f090310;

  public static final int design_navigation_view = 0x7f090311;

  public static final int detailTitle = 0x7f090312;

  public static final int deviceList = 0x7f090313;

  public static final int device_code = 0x7f090314;

  public static final int device_name = 0x7f090315;

  public static final int dfp_choose_pay_methos = 0x7f090316;

  public static final int dfp_confirm_tv = 0x7f090317;

  public static final int dfp_number_tv = 0x7f090318;

  public static final int dfp_touch_iv = 0x7f090319;

  public static final int dialog_button = 0x7f09031a;

  /**
   * digit_0 through digit_9 take ten consecutive values from 0x7f09031b; with one-character
   * suffixes the string order matches numeric order, so digit_n equals 0x7f09031b + n for n from 0
   * to 9 (digit_7: 0x7f09031b + 7 = 0x7f090322). This contrasts with the
   * accessibility_custom_action_ run, where two-digit suffixes break the pattern.
   */
  public static final int digit_0 = 0x7f09031b;

  public static final int digit_1 = 0x7f09031c;

  public static final int digit_2 = 0x7f09031d;

  public static final int digit_3 = 0x7f09031e;

  public static final int digit_4 = 0x7f09031f;

  public static final int digit_5 = 0x7f090320;

  public static final int digit_6 = 0x7f090321;

  public static final int digit_7 = 0x7f090322;

  public static final int digit_8 = 0x7f090323;

  public static final int digit_9 = 0x7f090324;

  /**
   * digit_del (0x7f090325) and digit_point (0x7f090326) follow digit_9 because lower-case letters
   * sort above digits; they sit just past the 0 to 9 formula, at what would be n = 10 and n = 11.
   */
  public static final int digit_del = 0x7f090325;

  public static final int digit_point = 0x7f090326;

  public static final int dimensions = 0x7f090327;

  public static final int direct = 0x7f090328;

  public static final int disableHome = 0x7f090329;

  public static final int disagree_tv = 0x7f09032a;

  public static final int distance_set_tv = 0x7f09032b;

  /**
   * divide (0x7f09032c) and divide1 precede divide_line; the seven divide_line fields, bare name
   * then 0 to 5, run 0x7f09032e to 0x7f090334, so divide_lineN equals 0x7f09032f + N for N from 0
   * to 5.
   */
  public static final int divide = 0x7f09032c;

  public static final int divide1 = 0x7f09032d;

  public static final int divide_line = 0x7f09032e;

  public static final int divide_line0 = 0x7f09032f;

  public static final int divide_line1 = 0x7f090330;

  public static final int divide_line2 = 0x7f090331;

  public static final int divide_line3 = 0x7f090332;

  public static final int divide_line4 = 0x7f090333;

  public static final int divide_line5 = 0x7f090334;

  /**
   * divider holds 0x7f090335 and divider1 to divider4 add 1 to 4 to it, but the next field,
   * divider6, adds 5 (0x7f09033a), so the suffix does not predict the value past divider4.
   */
  public static final int divider = 0x7f090335;

  public static final int divider1 = 0x7f090336;

  public static final int divider2 = 0x7f090337;

  public static final int divider3 = 0x7f090338;

  public static final int divider4 = 0x7f090339;

  public static final int divider6 = 0x7f09033a;

  public static final int divider_view = 0x7f09033b;

  public static final int doneBtn = 0x7f09033c;

  public static final int done_tv = 0x7f09033d;

  public static final int down_amount_tv = 0x7f09033e;

  public static final int down_icon = 0x7f09033f;

  public static final int download_iv = 0x7f090340;

  public static final int dragDown = 0x7f090341;

  public static final int dragLeft = 0x7f090342;

  public static final int dragRight = 0x7f090343;

  public static final int dragUp = 0x7f090344;

  public static final int dropdown_menu = 0x7f090345;

  public static final int dsbt_rcv = 0x7f090346;

  public static final int dss_iv_back = 0x7f090347;

  public static final int dss_rcv = 0x7f090348;

  public static final int easeIn = 0x7f090349;

  public static final int easeInOut = 0x7f09034a;

  public static final int easeOut = 0x7f09034b;

  public static final int easybuy_amount = 0x7f09034c;

  public static final int easybuy_fee = 0x7f09034d;

  public static final int easybuy_points_earn = 0x7f09034e;

  public static final int easybuy_points_use = 0x7f09034f;

  public static final int easybuy_total_amount = 0x7f090350;

  public static final int easybuy_vat = 0x7f090351;

  public static final int editAmount = 0x7f090352;

  public static final int editNickName = 0x7f090353;

  public static final int editSmsCode = 0x7f090354;

  /**
   * editTextAmount through editTextSmsCode are fifteen camel-case fields, 0x7f090355 to
   * 0x7f090363; edit_content and edit_query (0x7f090364 and 0x7f090365) come after them since T
   * sorts below the underscore.
   */
  public static final int editTextAmount = 0x7f090355;

  public static final int editTextBvnInput = 0x7f090356;

  public static final int editTextCC = 0x7f090357;

  public static final int editTextCodeInput = 0x7f090358;

  public static final int editTextIdentity = 0x7f090359;

  public static final int editTextInput = 0x7f09035a;

  public static final int editTextMobile = 0x7f09035b;

  public static final int editTextName = 0x7f09035c;

  public static final int editTextNumber = 0x7f09035d;

  public static final int editTextPayAmount = 0x7f09035e;

  public static final int editTextQuestion1 = 0x7f09035f;

  public static final int editTextQuestion2 = 0x7f090360;

  public static final int editTextQuestion3 = 0x7f090361;

  public static final int editTextSearch = 0x7f090362;

  public static final int editTextSmsCode = 0x7f090363;

  public static final int edit_content = 0x7f090364;

  public static final int edit_query = 0x7f090365;

  public static final int electricity_view = 0x7f090366;

  public static final int email = 0x7f090367;

  /**
   * emptyView (0x7f090368) and empty_view (0x7f09036e) are six apart; the five fields between them
   * are emptyViewContainer and four empty_ names whose next letters d, i and t sort below v.
   */
  public static final int emptyView = 0x7f090368;

  public static final int emptyViewContainer = 0x7f090369;

  public static final int empty_desc = 0x7f09036a;

  public static final int empty_icon = 0x7f09036b;

  public static final int empty_img = 0x7f09036c;

  public static final int empty_tv = 0x7f09036d;

  public static final int empty_view = 0x7f09036e;

  public static final int end = 0x7f09036f;

  public static final int end_date_tv = 0x7f090370;

  public static final int end_padder = 0x7f090371;

  public static final int enterAlways = 0x7f090372;

  public static final int enterAlwaysCollapsed = 0x7f090373;

  public static final int enter_sn_edit = 0x7f090374;

  public static final int enter_sn_label = 0x7f090375;

  public static final int evaluate_view = 0x7f090376;

  public static final int exitUntilCollapsed = 0x7f090377;

  public static final int expand_activities_button = 0x7f090378;

  public static final int expanded_menu = 0x7f090379;

  public static final int expire_date_tv = 0x7f09037a;

  public static final int eye_icon = 0x7f09037b;

  public static final int eye_img = 0x7f09037c;

  public static final int face_capture_action_bt = 0x7f09037d;

  public static final int face_capture_tips = 0x7f09037e;

  public static final int face_photo_confirm_bt = 0x7f09037f;

  public static final int face_photo_confirm_layout = 0x7f090380;

  public static final int face_photo_confirm_stub = 0x7f090381;

  public static final int face_photo_iv = 0x7f090382;

  public static final int face_photo_remake_bt = 0x7f090383;

  public static final int fade = 0x7f090384;

  public static final int faf_rcv = 0x7f090385;

  public static final int fahp_float_shop_name_tv = 0x7f090386;

  public static final int fail_reason = 0x7f090387;

  public static final int fail_reason_view = 0x7f090388;

  public static final int favoriteList = 0x7f090389;

  public static final int fcio_cash_in = 0x7f09038a;

  public static final int fcio_cash_out = 0x7f09038b;

  public static final int fcio_scan_tv = 0x7f09038c;

  public static final int fdd_rewards_data_tv = 0x7f09038d;

  public static final int fee_tv = 0x7f09038e;

  public static final int fee_tv_label = 0x7f09038f;

  public static final int fhp_data_item1_1 = 0x7f090390;

  public static final int fhp_data_item1_2 = 0x7f090391;

  public static final int fhp_products_list = 0x7f090392;

  public static final int fhp_scroll_view = 0x7f090393;

  public static final int fhp_time_texts = 0x7f090394;

  public static final int fhp_top_area = 0x7f090395;

  public static final int fhp_total_data = 0x7f090396;

  public static final int fhp_viewpager = 0x7f090397;

  /**
   * fill (0x7f090398), fillStatusBarView and fill_and_stroke run in that order because S sorts
   * below the underscore; fill_horizontal, fill_vertical and filled then follow at 0x7f09039b to
   * 0x7f09039d.
   */
  public static final int fill = 0x7f090398;

  public static final int fillStatusBarView = 0x7f090399;

  public static final int fill_and_stroke = 0x7f09039a;

  public static final int fill_horizontal = 0x7f09039b;

  public static final int fill_vertical = 0x7f09039c;

  public static final int filled = 0x7f09039d;

  public static final int filter_chip = 0x7f09039e;

  public static final int filter_container = 0x7f09039f;

  public static final int first_name = 0x7f0903a0;

  public static final int fitToContents = 0x7f0903a1;

  public static final int fit_center = 0x7f0903a2;

  public static final int fit_end = 0x7f0903a3;

  public static final int fit_start = 0x7f0903a4;

  public static final int fit_xy = 0x7f0903a5;

  public static final int fixed = 0x7f0903a6;

  public static final int flash_light = 0x7f0903a7;

  public static final int flip = 0x7f0903a8;

  public static final int float_title = 0x7f0903a9;

  /**
   * Ten flow_1_ fields take 0x7f0903aa to 0x7f0903b3, then flow_2_container takes 0x7f0903b4; the
   * digit after flow_ decides the grouping.
   */
  public static final int flow_1_container = 0x7f0903aa;

  public static final int flow_1_line1 = 0x7f0903ab;

  public static final int flow_1_line2 = 0x7f0903ac;

  public static final int flow_1_step1_img = 0x7f0903ad;

  public static final int flow_1_step1_txt = 0x7f0903ae;

  public static final int flow_1_step2_img = 0x7f0903af;

  public static final int flow_1_step2_txt = 0x7f0903b0;

  public static final int flow_1_step3_img = 0x7f0903b1;

  public static final int flow_1_step3_txt = 0x7f0903b2;

  public static final int flow_1_tips = 0x7f0903b3;

  public static final int flow_2_container = 0x7f0903b4;

  public static final int flow_2_tips = 0x7f0903b5;

  public static final int flow_img_1 = 0x7f0903b6;

  public static final int flow_img_2 = 0x7f0903b7;

  public static final int flow_img_arrow_1 = 0x7f0903b8;

  public static final int flow_img_arrow_2 = 0x7f0903b9;

  public static final int flow_title_1 = 0x7f0903ba;

  public static final int flow_title_2 = 0x7f0903bb;

  public static final int fn_empty_view = 0x7f0903bc;

  public static final int fn_rcv = 0x7f0903bd;

  public static final int footer_view = 0x7f0903be;

  public static final int footer_view_loading = 0x7f0903bf;

  public static final int footer_view_loading_tv = 0x7f0903c0;

  public static final int footer_view_progressbar = 0x7f0903c1;

  public static final int footer_view_tv = 0x7f0903c2;

  public static final int forever = 0x7f0903c3;

  public static final int forget_bvn_tv = 0x7f0903c4;

  public static final int fph_cash_in_area = 0x7f0903c5;

  public static final int fph_cs_iv = 0x7f0903c6;

  public static final int fph_me_iv = 0x7f0903c7;

  public static final int fph_menu_iv = 0x7f0903c8;

  public static final int fph_msg_iv = 0x7f0903c9;

  public static final int fph_rcv = 0x7f0903ca;

  public static final int fph_receive_money_area = 0x7f0903cb;

  /**
   * fragment, fragmentContainer and fragment_container hold 0x7f0903cc, 0x7f0903cd and 0x7f0903ce;
   * the last two differ only in case and underscore yet are separate constants.
   */
  public static final int fragment = 0x7f0903cc;

  public static final int fragmentContainer = 0x7f0903cd;

  public static final int fragment_container = 0x7f0903ce;

  public static final int fragment_map = 0x7f0903cf;

  public static final int fshp_account_data_item = 0x7f0903d0;

  public static final int fsl_recyclerivew = 0x7f0903d1;

  public static final int fstd_bar1 = 0x7f0903d2;

  public static final int fstd_data_area1 = 0x7f0903d3;

  public static final int fstd_iv = 0x7f0903d4;

  public static final int fstd_iv1 = 0x7f0903d5;

  public static final int fstd_title_iv = 0x7f0903d6;

  public static final int fstd_title_iv1 = 0x7f0903d7;

  public static final int fstd_view_pager = 0x7f0903d8;

  public static final int fund_btn = 0x7f0903d9;

  public static final int fund_btn_icon = 0x7f0903da;

  public static final int fund_tv = 0x7f0903db;

  public static final int genderView = 0x7f0903dc;

  /**
   * The 36 fields sharing this line's first word run from 0x7f0903dd to 0x7f090400 (positions 989
   * to 1024), crossing the 0x400 boundary at the last of them.
   */
  public static final int getui_big_bigtext_defaultView = 0x7f0903dd;

  public static final int getui_big_bigview_defaultView = 0x7f0903de;

  public static final int getui_big_defaultView = 0x7f0903df;

  public static final int getui_big_default_Content = 0x7f0903e0;

  public static final int getui_big_imageView_headsup = 0x7f0903e1;

  public static final int getui_big_imageView_headsup2 = 0x7f0903e2;

  public static final int getui_big_notification = 0x7f0903e3;

  public static final int getui_big_notification_content = 0x7f0903e4;

  public static final int getui_big_notification_date = 0x7f0903e5;

  public static final int getui_big_notification_icon = 0x7f0903e6;

  public static final int getui_big_notification_icon2 = 0x7f0903e7;

  public static final int getui_big_notification_title = 0x7f0903e8;

  public static final int getui_big_notification_title_center = 0x7f0903e9;

  public static final int getui_big_text_headsup = 0x7f0903ea;

  public static final int getui_bigview_banner = 0x7f0903eb;

  public static final int getui_bigview_expanded = 0x7f0903ec;

  public static final int getui_headsup_banner = 0x7f0903ed;

  public static final int getui_icon_headsup = 0x7f0903ee;

  public static final int getui_message_headsup = 0x7f0903ef;

  /**
   * This name's double underscore sorts it ahead of the single-underscore siblings that follow: at
   * the character where they differ, the underscore (0x5F) is below b.
   */
  public static final int getui_notification__style2_title = 0x7f0903f0;

  public static final int getui_notification_bg = 0x7f0903f1;

  public static final int getui_notification_date = 0x7f0903f2;

  public static final int getui_notification_download_content = 0x7f0903f3;

  public static final int getui_notification_download_progressbar = 0x7f0903f4;

  public static final int getui_notification_headsup = 0x7f0903f5;

  public static final int getui_notification_icon = 0x7f0903f6;

  public static final int getui_notification_icon2 = 0x7f0903f7;

  public static final int getui_notification_style1 = 0x7f0903f8;

  public static final int getui_notification_style1_content = 0x7f0903f9;

  public static final int getui_notification_style1_title = 0x7f0903fa;

  public static final int getui_notification_style2 = 0x7f0903fb;

  public static final int getui_notification_style3 = 0x7f0903fc;

  public static final int getui_notification_style3_content = 0x7f0903fd;

  public static final int getui_notification_style4 = 0x7f0903fe;

  public static final int getui_time_headsup = 0x7f0903ff;

  public static final int getui_title_headsup = 0x7f090400;

  public static final int ghost_view = 0x7f090401;

  public static final int ghost_view_holder = 0x7f090402;

  public static final int glide_custom_view_target_tag = 0x7f090403;

  public static final int go_see_unavailable_balance_btn = 0x7f090404;

  public static final int gone = 0x7f090405;

  public static final int graph = 0x7f090406;

  public static final int graph_wrap = 0x7f090407;

  public static final int group_divider = 0x7f090408;

  public static final int groups = 0x7f090409;

  public static final int guide_line = 0x7f09040a;

  public static final int guide_msg = 0x7f09040b;

  public static final int guideline = 0x7f09040c;

  /**
   * header (0x7f09040d), headerView and header_tv follow the same order as elsewhere: prefix
   * first, then camel case, then underscore.
   */
  public static final int header = 0x7f09040d;

  public static final int headerView = 0x7f09040e;

  public static final int header_tv = 0x7f09040f;

  public static final int hideable = 0x7f090410;

  public static final int hint_text_tv = 0x7f090411;

  public static final int historyList = 0x7f090412;

  public static final int home = 0x7f090413;

  public static final int homeAsUp = 0x7f090414;

  public static final int honorRequest = 0x7f090415;

  public static final int horizontal = 0x7f090416;

  public static final int hptb_avatar = 0x7f090417;

  public static final int hptb_root = 0x7f090418;

  public static final int hptb_scan_iv = 0x7f090419;

  public static final int hrp_complete_btn = 0x7f09041a;

  public static final int hrp_img = 0x7f09041b;

  public static final int hrp_result_hint_tv = 0x7f09041c;

  public static final int hybrid = 0x7f09041d;

  public static final int iatum_num_input_et = 0x7f09041e;

  public static final int iatum_title_tv = 0x7f09041f;

  public static final int ibpm_tv = 0x7f090420;

  public static final int ibt_content = 0x7f090421;

  public static final int ibt_title = 0x7f090422;

  public static final int ica_tv = 0x7f090423;

  public static final int icbc_arrow = 0x7f090424;

  public static final int icbc_bank_logo_iv = 0x7f090425;

  public static final int icbc_bank_name_tv = 0x7f090426;

  public static final int icon = 0x7f090427;

  public static final int icon_frame = 0x7f090428;

  public static final int icon_group = 0x7f090429;

  public static final int icon_only = 0x7f09042a;

  public static final int icon_tab = 0x7f09042b;

  public static final int icpm_iv_right = 0x7f09042c;

  public static final int icpm_pay_method_tv = 0x7f09042d;

  public static final int icpm_root = 0x7f09042e;

  public static final int icpm_title_text_tv = 0x7f09042f;

  public static final int ifRoom = 0x7f090430;

  public static final int ignore = 0x7f090431;

  public static final int ignoreRequest = 0x7f090432;

  public static final int ihm_menu_iv = 0x7f090433;

  public static final int ihm_menu_tv = 0x7f090434;

  public static final int ihm_root = 0x7f090435;

  public static final int ihphm_iv = 0x7f090436;

  public static final int ihphm_root = 0x7f090437;

  public static final int ihphm_top_hint_tv = 0x7f090438;

  public static final int ihphm_tv = 0x7f090439;

  public static final int iifl_arrow_iv = 0x7f09043a;

  public static final int iifl_iv = 0x7f09043b;

  public static final int iifl_root = 0x7f09043c;

  public static final int iifl_tv = 0x7f09043d;

  public static final int im_choosed_iv = 0x7f09043e;

  public static final int im_img = 0x7f09043f;

  public static final int im_iv = 0x7f090440;

  public static final int im_menu_text_tv = 0x7f090441;

  public static final int im_tv = 0x7f090442;

  /**
   * image (0x7f090443) is followed by a run of 36 fields starting with imageView (0x7f090444) and
   * ending with imageViewWater (0x7f090467); image_content (0x7f090468) comes after the whole run
   * since V sorts below the underscore.
   */
  public static final int image = 0x7f090443;

  public static final int imageView = 0x7f090444;

  public static final int imageViewAvatar = 0x7f090445;

  public static final int imageViewBack = 0x7f090446;

  public static final int imageViewBackground = 0x7f090447;

  public static final int imageViewBankIcon = 0x7f090448;

  public static final int imageViewBg = 0x7f090449;

  public static final int imageViewCheck1 = 0x7f09044a;

  public static final int imageViewCheck2 = 0x7f09044b;

  public static final int imageViewClear = 0x7f09044c;

  public static final int imageViewClose = 0x7f09044d;

  public static final int imageViewCountry = 0x7f09044e;

  public static final int imageViewDelete = 0x7f09044f;

  public static final int imageViewElectricity = 0x7f090450;

  public static final int imageViewEmpty = 0x7f090451;

  public static final int imageViewError = 0x7f090452;

  public static final int imageViewFace = 0x7f090453;

  public static final int imageViewFavorite = 0x7f090454;

  public static final int imageViewHeadQuarter = 0x7f090455;

  public static final int imageViewHeader = 0x7f090456;

  public static final int imageViewIcon = 0x7f090457;

  public static final int imageViewIndicator1 = 0x7f090458;

  public static final int imageViewIndicator2 = 0x7f090459;

  public static final int imageViewIndicator3 = 0x7f09045a;

  public static final int imageViewInfo = 0x7f09045b;

  public static final int imageViewLock = 0x7f09045c;

  public static final int imageViewNext = 0x7f09045d;

  public static final int imageViewNote = 0x7f09045e;

  public static final int imageViewPhoto = 0x7f09045f;

  public static final int imageViewQrcode = 0x7f090460;

  public static final int imageViewRecent = 0x7f090461;

  public static final int imageViewResult = 0x7f090462;

  public static final int imageViewSelected = 0x7f090463;

  public static final int imageViewShare = 0x7f090464;

  public static final int imageViewTakePhoto = 0x7f090465;

  public static final int imageViewWarning = 0x7f090466;

  public static final int imageViewWater = 0x7f090467;

  public static final int image_content = 0x7f090468;

  public static final int img1 = 0x7f090469;

  public static final int img2 = 0x7f09046a;

  public static final int imh_name_tv = 0x7f09046b;

  public static final int imh_number_tv = 0x7f09046c;

  public static final int imh_time_tv = 0x7f09046d;

  public static final int in_content_text_tv = 0x7f09046e;

  public static final int in_time_tv = 0x7f09046f;

  public static final int in_title_tv = 0x7f090470;

  public static final int indicatorInside = 0x7f090471;

  public static final int indicatorView = 0x7f090472;

  public static final int indicator_order_manager_selector = 0x7f090473;

  public static final int indicator_transaction_history_selector = 0x7f090474;

  public static final int indicator_view = 0x7f090475;

  public static final int info = 0x7f090476;

  public static final int inhlf_img = 0x7f090477;

  public static final int inhlf_tv = 0x7f090478;

  public static final int inhlt_tv = 0x7f090479;

  /**
   * Thirty-eight input-prefixed camel-case fields follow, inputAccountNo at 0x7f09047a to
   * inputTypeOfBusiness at 0x7f09049f; input_amount_view (0x7f0904a0) comes after them by the same
   * underscore rule.
   */
  public static final int inputAccountNo = 0x7f09047a;

  public static final int inputArea = 0x7f09047b;

  public static final int inputBank = 0x7f09047c;

  public static final int inputBankAccountName = 0x7f09047d;

  public static final int inputBankAccountNo = 0x7f09047e;

  public static final int inputBankName = 0x7f09047f;

  public static final int inputBirthday = 0x7f090480;

  public static final int inputBranch = 0x7f090481;

  public static final int inputBusinessAddress = 0x7f090482;

  public static final int inputBusinessContactNo = 0x7f090483;

  public static final int inputBusinessDevCode = 0x7f090484;

  public static final int inputBvn = 0x7f090485;

  public static final int inputCacNumber = 0x7f090486;

  public static final int inputCampaignCode = 0x7f090487;

  public static final int inputCompanyName = 0x7f090488;

  public static final int inputEmail = 0x7f090489;

  public static final int inputFirstName = 0x7f09048a;

  public static final int inputGender = 0x7f09048b;

  public static final int inputHouseNo = 0x7f09048c;

  public static final int inputIdNo = 0x7f09048d;

  public static final int inputIdType = 0x7f09048e;

  public static final int inputInvitationCode = 0x7f09048f;

  public static final int inputInviterCode = 0x7f090490;

  public static final int inputLastName = 0x7f090491;

  public static final int inputMiddleName = 0x7f090492;

  public static final int inputMobile = 0x7f090493;

  public static final int inputNatureOfBusiness = 0x7f090494;

  public static final int inputNearLandmark = 0x7f090495;

  public static final int inputNumberOfOutlets = 0x7f090496;

  public static final int inputPostalAddress = 0x7f090497;

  public static final int inputRecruitedSource = 0x7f090498;

  public static final int inputRegistrationNumber = 0x7f090499;

  public static final int inputSecondNumber = 0x7f09049a;

  public static final int inputState = 0x7f09049b;

  public static final int inputStreet = 0x7f09049c;

  public static final int inputTaxNumber = 0x7f09049d;

  public static final int inputTitle = 0x7f09049e;

  public static final int inputTypeOfBusiness = 0x7f09049f;

  public static final int input_amount_view = 0x7f0904a0;

  public static final int input_bank_account_tev = 0x7f0904a1;

  public static final int input_extra_amount_view = 0x7f0904a2;

  public static final int input_view = 0x7f0904a3;

  public static final int interstitial_close_ibt = 0x7f0904a4;

  public static final int interstitial_img = 0x7f0904a5;

  public static final int interstitial_root = 0x7f0904a6;

  public static final int invalidate_otp_tip_tv = 0x7f0904a7;

  public static final int invisible = 0x7f0904a8;

  public static final int invitation_code = 0x7f0904a9;

  public static final int invitee_list = 0x7f0904aa;

  public static final int invitee_name = 0x7f0904ab;

  public static final int invitee_time = 0x7f0904ac;

  public static final int inviter_name = 0x7f0904ad;

  public static final int ip_bottom_view = 0x7f0904ae;

  public static final int ip_line_bottom = 0x7f0904af;

  public static final int ip_line_top = 0x7f0904b0;

  public static final int ip_mark_iv = 0x7f0904b1;

  public static final int ip_time_tv = 0x7f0904b2;

  public static final int ip_tv2 = 0x7f0904b3;

  public static final int ira_amount_tv = 0x7f0904b4;

  public static final int ira_currency_tv = 0x7f0904b5;

  public static final int ira_root = 0x7f0904b6;

  public static final int ira_sign_tv = 0x7f0904b7;

  public static final int is_avatar = 0x7f0904b8;

  public static final int is_item_content_area = 0x7f0904b9;

  public static final int is_swipelayout = 0x7f0904ba;

  public static final int is_switch = 0x7f0904bb;

  public static final int is_title_tv = 0x7f0904bc;

  public static final int isbt_tv = 0x7f0904bd;

  public static final int iss_checked_iv = 0x7f0904be;

  public static final int iss_root = 0x7f0904bf;

  public static final int iss_shop_name = 0x7f0904c0;

  public static final int italic = 0x7f0904c1;

  /**
   * item1 to item9 are not contiguous: item1_btn (0x7f0904c3) sorts right after item1 (0x7f0904c2)
   * because it has item1 as a prefix. So itemN equals 0x7f0904c2 + N for N from 2 to 9 (item5:
   * 0x7f0904c7), while item1 is 0x7f0904c2 itself.
   */
  public static final int item1 = 0x7f0904c2;

  public static final int item1_btn = 0x7f0904c3;

  public static final int item2 = 0x7f0904c4;

  public static final int item3 = 0x7f0904c5;

  public static final int item4 = 0x7f0904c6;

  public static final int item5 = 0x7f0904c7;

  public static final int item6 = 0x7f0904c8;

  public static final int item7 = 0x7f0904c9;

  public static final int item8 = 0x7f0904ca;

  public static final int item9 = 0x7f0904cb;

  /**
   * Forty camel-case item fields run 0x7f0904cc to 0x7f0904f3, itemAccountInfo to itemVisa, all
   * after item9 because digits sort below letters; item_1 then starts the underscore names at
   * 0x7f0904f4.
   */
  public static final int itemAccountInfo = 0x7f0904cc;

  public static final int itemActiveTime = 0x7f0904cd;

  public static final int itemAmount = 0x7f0904ce;

  public static final int itemBillType = 0x7f0904cf;

  public static final int itemBranch = 0x7f0904d0;

  public static final int itemCash = 0x7f0904d1;

  public static final int itemCashCommission = 0x7f0904d2;

  public static final int itemChargePin = 0x7f0904d3;

  public static final int itemCvv = 0x7f0904d4;

  public static final int itemDateTime = 0x7f0904d5;

  public static final int itemFee = 0x7f0904d6;

  public static final int itemId = 0x7f0904d7;

  public static final int itemInviteeNumber = 0x7f0904d8;

  public static final int itemLocation = 0x7f0904d9;

  public static final int itemMerchantId = 0x7f0904da;

  public static final int itemMobileNo = 0x7f0904db;

  public static final int itemOrderNo = 0x7f0904dc;

  public static final int itemPaymentMethod = 0x7f0904dd;

  public static final int itemPointEarned = 0x7f0904de;

  public static final int itemPointToEarn = 0x7f0904df;

  public static final int itemPointToUse = 0x7f0904e0;

  public static final int itemPointUsed = 0x7f0904e1;

  public static final int itemPoints = 0x7f0904e2;

  public static final int itemPointsCommission = 0x7f0904e3;

  public static final int itemPosResponse = 0x7f0904e4;

  public static final int itemProduct = 0x7f0904e5;

  public static final int itemRRN = 0x7f0904e6;

  public static final int itemRefund = 0x7f0904e7;

  public static final int itemSTAN = 0x7f0904e8;

  public static final int itemSource = 0x7f0904e9;

  public static final int itemStaff = 0x7f0904ea;

  public static final int itemStampDuty = 0x7f0904eb;

  public static final int itemStatus = 0x7f0904ec;

  public static final int itemStore = 0x7f0904ed;

  public static final int itemTID = 0x7f0904ee;

  public static final int itemTime = 0x7f0904ef;

  public static final int itemTotal = 0x7f0904f0;

  public static final int itemTransType = 0x7f0904f1;

  public static final int itemVAT = 0x7f0904f2;

  public static final int itemVisa = 0x7f0904f3;

  public static final int item_1 = 0x7f0904f4;

  public static final int item_1_icon = 0x7f0904f5;

  public static final int item_1_txt = 0x7f0904f6;

  public static final int item_2 = 0x7f0904f7;

  public static final int item_2_icon = 0x7f0904f8;

  public static final int item_2_txt = 0x7f0904f9;

  public static final int item_bottom_line = 0x7f0904fa;

  public static final int item_cashier = 0x7f0904fb;

  public static final int item_choose_icon = 0x7f0904fc;

  public static final int item_container = 0x7f0904fd;

  public static final int item_icon = 0x7f0904fe;

  public static final int item_name = 0x7f0904ff;

  public static final int item_root = 0x7f090500;

  public static final int item_title = 0x7f090501;

  public static final int item_touch_helper_previous_elevation = 0x7f090502;

  public static final int item_transaction_store = 0x7f090503;

  public static final int itl_line_bottom = 0x7f090504;

  public static final int itl_line_top = 0x7f090505;

  public static final int itl_mark_iv = 0x7f090506;

  public static final int itl_tv1 = 0x7f090507;

  public static final int itl_tv2 = 0x7f090508;

  /**
   * iv (0x7f090509) is followed by iv1, iv1_1, iv2 and iv2_1; iv1_1 sits between iv1 and iv2
   * because it has iv1 as a prefix, which puts iv2 at 0x7f09050c, three above iv rather than two.
   */
  public static final int iv = 0x7f090509;

  public static final int iv1 = 0x7f09050a;

  public static final int iv1_1 = 0x7f09050b;

  public static final int iv2 = 0x7f09050c;

  public static final int iv2_1 = 0x7f09050d;

  public static final int ivApplyResult = 0x7f09050e;

  public static final int ivBack = 0x7f09050f;

  public static final int ivBackIv = 0x7f090510;

  public static final int ivBankBg = 0x7f090511;

  public static final int ivBankIcon = 0x7f090512;

  public static final int ivClose = 0x7f090513;

  public static final int ivCopy = 0x7f090514;

  public static final int ivDelete = 0x7f090515;

  public static final int ivFemale = 0x7f090516;

  public static final int ivHeader = 0x7f090517;

  public static final int ivIcon = 0x7f090518;

  public static final int ivLevel2 = 0x7f090519;

  public static final int ivLevel3 = 0x7f09051a;

  public static final int ivLogo = 0x7f09051b;

  public static final int ivMale = 0x7f09051c;

  public static final int ivMore = 0x7f09051d;

  public static final int ivPic1 = 0x7f09051e;

  public static final int ivPic2 = 0x7f09051f;

  public static final int ivPic3 = 0x7f090520;

  public static final int jumpToEnd = 0x7f090521;

  public static final int jumpToStart = 0x7f090522;

  public static final int keyboard_view = 0x7f090523;

  public static final int labeled = 0x7f090524;

  public static final int largeLabel = 0x7f090525;

  public static final int last_name = 0x7f090526;

  public static final int lay_down = 0x7f090527;

  /**
   * layout (0x7f090528) heads 22 camel-case layout fields up to layoutValidIdPhoto at 0x7f09053e,
   * after which layout_id_capture takes 0x7f09053f.
   */
  public static final int layout = 0x7f090528;

  public static final int layoutAddressPhoto = 0x7f090529;

  public static final int layoutApplicationState = 0x7f09052a;

  public static final int layoutCommercialActivities = 0x7f09052b;

  public static final int layoutCommercialPhoto = 0x7f09052c;

  public static final int layoutHeader = 0x7f09052d;

  public static final int layoutIdPhoto = 0x7f09052e;

  public static final int layoutLine1 = 0x7f09052f;

  public static final int layoutLine2 = 0x7f090530;

  public static final int layoutLine3 = 0x7f090531;

  public static final int layoutLine4 = 0x7f090532;

  public static final int layoutNext = 0x7f090533;

  public static final int layoutPhoto = 0x7f090534;

  public static final int layoutPhoto1 = 0x7f090535;

  public static final int layoutPhoto2 = 0x7f090536;

  public static final int layoutPhoto3 = 0x7f090537;

  public static final int layoutPhoto4 = 0x7f090538;

  public static final int layoutPos = 0x7f090539;

  public static final int layoutSelfie = 0x7f09053a;

  public static final int layoutTouchId = 0x7f09053b;

  public static final int layoutUploadAgreementActivities = 0x7f09053c;

  public static final int layoutUploadAgreementPhoto = 0x7f09053d;

  public static final int layoutValidIdPhoto = 0x7f09053e;

  public static final int layout_id_capture = 0x7f09053f;

  public static final int ldib_iv = 0x7f090540;

  public static final int ldib_tv_left = 0x7f090541;

  public static final int ldib_tv_right = 0x7f090542;

  /**
   * left, leftView, left_img and left_to_right take 0x7f090543 to 0x7f090546, camel case before
   * underscore.
   */
  public static final int left = 0x7f090543;

  public static final int leftView = 0x7f090544;

  public static final int left_img = 0x7f090545;

  public static final int left_to_right = 0x7f090546;

  public static final int lepn_clear_tv = 0x7f090547;

  public static final int lepn_contact_tv = 0x7f090548;

  public static final int lepn_num_input_et = 0x7f090549;

  public static final int lepn_num_input_tv = 0x7f09054a;

  public static final int lepn_num_type_tv = 0x7f09054b;

  public static final int lepn_text_hint_input_tv = 0x7f09054c;

  public static final int lesi_first_name = 0x7f09054d;

  public static final int lesi_last_name = 0x7f09054e;

  public static final int lesi_mobile_number = 0x7f09054f;

  public static final int level_icon_iv = 0x7f090550;

  public static final int level_tx = 0x7f090551;

  public static final int lhmi_img = 0x7f090552;

  public static final int lhmi_root = 0x7f090553;

  public static final int lhmi_tv = 0x7f090554;

  public static final int lhpbl_img1 = 0x7f090555;

  public static final int lhpbl_title_tv = 0x7f090556;

  public static final int lhpdmi_data_tv = 0x7f090557;

  public static final int lhpdmi_img1 = 0x7f090558;

  public static final int lhpdmi_img2 = 0x7f090559;

  public static final int lhpdmi_img3 = 0x7f09055a;

  public static final int lhpdmi_text_container = 0x7f09055b;

  public static final int lhpdmi_title_tv = 0x7f09055c;

  public static final int lhpdmi_tv_bottom = 0x7f09055d;

  public static final int lhpdmi_unit_symbol_tv = 0x7f09055e;

  public static final int lhppl_img1 = 0x7f09055f;

  public static final int lhppl_rcv = 0x7f090560;

  public static final int lhppl_title_tv = 0x7f090561;

  public static final int lhpta_bell_iv_container = 0x7f090562;

  public static final int lhpta_eye_iv = 0x7f090563;

  public static final int lhpta_float_bell_iv_container = 0x7f090564;

  public static final int lhpta_float_me_iv = 0x7f090565;

  public static final int lhpta_float_red_point_iv = 0x7f090566;

  public static final int lhpta_me_iv = 0x7f090567;

  public static final int lhpta_red_point_iv = 0x7f090568;

  public static final int lhpta_select_shop_area = 0x7f090569;

  public static final int lhpta_select_shop_arrow = 0x7f09056a;

  public static final int lhpta_shop_name = 0x7f09056b;

  public static final int lhpta_title1 = 0x7f09056c;

  public static final int lhpta_total_balance = 0x7f09056d;

  public static final int lhpta_wallet_ll = 0x7f09056e;

  public static final int lhpta_wallet_tv = 0x7f09056f;

  public static final int lht_item1 = 0x7f090570;

  public static final int lht_item2 = 0x7f090571;

  public static final int lht_item3 = 0x7f090572;

  public static final int lhta_img = 0x7f090573;

  public static final int lhta_tv = 0x7f090574;

  public static final int li_iv = 0x7f090575;

  public static final int lia_currency_char = 0x7f090576;

  public static final int light = 0x7f090577;

  /**
   * line1 to line4 are contiguous at 0x7f090578 to 0x7f09057b, so lineN equals 0x7f090577 + N for
   * N from 1 to 4; line_view follows at 0x7f09057c.
   */
  public static final int line1 = 0x7f090578;

  public static final int line2 = 0x7f090579;

  public static final int line3 = 0x7f09057a;

  public static final int line4 = 0x7f09057b;

  public static final int line_view = 0x7f09057c;

  public static final int linear = 0x7f09057d;

  public static final int lipnp_clear_tv = 0x7f09057e;

  public static final int lipnp_confirm_btn = 0x7f09057f;

  public static final int lipnp_contact_tv = 0x7f090580;

  public static final int lipnp_input_area = 0x7f090581;

  public static final int lipnp_input_et = 0x7f090582;

  public static final int lipnp_iv_back = 0x7f090583;

  public static final int lipnp_rcv = 0x7f090584;

  public static final int lira_recharge_amount_title_tv = 0x7f090585;

  public static final int lira_total_amount_sign_tv = 0x7f090586;

  public static final int lira_total_amount_tv = 0x7f090587;

  /**
   * list (0x7f090588), list1, list2, listMode, listPhoto and list_item show the ordering rules
   * together: the bare prefix first, then digits, then upper-case letters, then the underscore.
   */
  public static final int list = 0x7f090588;

  public static final int list1 = 0x7f090589;

  public static final int list2 = 0x7f09058a;

  public static final int listMode = 0x7f09058b;

  public static final int listPhoto = 0x7f09058c;

  public static final int list_item = 0x7f09058d;

  public static final int lnc_complete_btn = 0x7f09058e;

  public static final int lnc_iv = 0x7f09058f;

  public static final int lnc_result_content_tv = 0x7f090590;

  public static final int lnc_result_hint_tv = 0x7f090591;

  public static final int logo = 0x7f090592;

  public static final int lotd_item1 = 0x7f090593;

  public static final int lotd_item2 = 0x7f090594;

  public static final int lotd_item3 = 0x7f090595;

  public static final int lotd_title_tv = 0x7f090596;

  public static final int lotd_tv1_1 = 0x7f090597;

  public static final int lotd_tv1_2 = 0x7f090598;

  public static final int lotd_tv2_1 = 0x7f090599;

  public static final int lotd_tv2_2 = 0x7f09059a;

  public static final int lotd_tv3_1 = 0x7f09059b;

  public static final int lotd_tv3_2 = 0x7f09059c;

  public static final int lottie_layer_name = 0x7f09059d;

  public static final int lqa_name = 0x7f09059e;

  public static final int lqa_qrcode_iv = 0x7f09059f;

  public static final int ltt_indicator_view = 0x7f0905a0;

  public static final int ltt_tv1 = 0x7f0905a1;

  public static final int ltt_tv2 = 0x7f0905a2;

  public static final int ltt_tv3 = 0x7f0905a3;

  public static final int lucky_money_info = 0x7f0905a4;

  /**
   * mAgentStatusTV, mIdentityBackBT and mMerchantStatusTV (0x7f0905a5 to 0x7f0905a7) sit before
   * ma_page_selector because their second characters are upper case.
   */
  public static final int mAgentStatusTV = 0x7f0905a5;

  public static final int mIdentityBackBT = 0x7f0905a6;

  public static final int mMerchantStatusTV = 0x7f0905a7;

  public static final int ma_page_selector = 0x7f0905a8;

  public static final int ma_page_viewPager = 0x7f0905a9;

  public static final int mabc_access_bank_iv = 0x7f0905aa;

  public static final int mabc_hint_text_tv = 0x7f0905ab;

  public static final int mabc_root = 0x7f0905ac;

  public static final int mabc_title_text_tv = 0x7f0905ad;

  public static final int mah_phone_home = 0x7f0905ae;

  public static final int mah_phone_home_container = 0x7f0905af;

  public static final int mah_pos_home = 0x7f0905b0;

  public static final int mah_pos_home_container = 0x7f0905b1;

  /**
   * map, mapFragment, mapView and map_content hold 0x7f0905b2 to 0x7f0905b5.
   */
  public static final int map = 0x7f0905b2;

  public static final int mapFragment = 0x7f0905b3;

  public static final int mapView = 0x7f0905b4;

  public static final int map_content = 0x7f0905b5;

  public static final int mask_view = 0x7f0905b6;

  public static final int masked = 0x7f0905b7;

  public static final int match_failed_view = 0x7f0905b8;

  public static final int matching_msg = 0x7f0905b9;

  public static final int matrix = 0x7f0905ba;

  public static final int maw_wallet_fragment = 0x7f0905bb;

  public static final int mbai_title_tv = 0x7f0905bc;

  public static final int mbbci_left_container = 0x7f0905bd;

  public static final int mbbci_right_container = 0x7f0905be;

  public static final int mbci_access_bank_iv = 0x7f0905bf;

  public static final int mbci_backname_tv = 0x7f0905c0;

  public static final int mbci_bank_card_number_tv = 0x7f0905c1;

  public static final int mbci_bank_name_tv = 0x7f0905c2;

  public static final int mbci_bottom_line = 0x7f0905c3;

  public static final int mbci_hint1 = 0x7f0905c4;

  public static final int mbci_hint_text_tv = 0x7f0905c5;

  public static final int mbci_right_iv = 0x7f0905c6;

  public static final int mbci_root = 0x7f0905c7;

  public static final int mbdta_back_iv = 0x7f0905c8;

  public static final int mbdta_download_iv = 0x7f0905c9;

  public static final int mbdta_iv = 0x7f0905ca;

  public static final int mbdta_root = 0x7f0905cb;

  public static final int mbdta_title_tv = 0x7f0905cc;

  public static final int mbdta_trade_amount_tv = 0x7f0905cd;

  public static final int mbdta_trade_state_tv = 0x7f0905ce;

  public static final int mbdti_content_tv = 0x7f0905cf;

  public static final int mbdti_root = 0x7f0905d0;

  public static final int mbdti_title_tv = 0x7f0905d1;

  public static final int mbi_left_data_container = 0x7f0905d2;

  public static final int mbi_left_number_tv = 0x7f0905d3;

  public static final int mbi_left_title_tv = 0x7f0905d4;

  public static final int mbi_left_top_iv = 0x7f0905d5;

  public static final int mbi_main_title_tv = 0x7f0905d6;

  public static final int mbi_middle_line = 0x7f0905d7;

  public static final int mbi_no_account_hint_tv = 0x7f0905d8;

  public static final int mbi_open_account_tv = 0x7f0905d9;

  public static final int mbi_right_number_tv = 0x7f0905da;

  public static final int mbi_right_title_tv = 0x7f0905db;

  public static final int mbi_root = 0x7f0905dc;

  public static final int mbi_shadowview = 0x7f0905dd;

  public static final int mbi_top_area = 0x7f0905de;

  public static final int mbi_total_amount_tv = 0x7f0905df;

  public static final int mbl_operator_rcv = 0x7f0905e0;

  public static final int mbl_title_tv = 0x7f0905e1;

  public static final int mbp_hint_tv = 0x7f0905e2;

  public static final int mbp_point_num_tv = 0x7f0905e3;

  public static final int mbp_point_sign_tv = 0x7f0905e4;

  public static final int mbp_status_tv = 0x7f0905e5;

  public static final int mbp_title_iv = 0x7f0905e6;

  public static final int mbri_center_base_view = 0x7f0905e7;

  public static final int mbri_divide_view = 0x7f0905e8;

  public static final int mbri_iv = 0x7f0905e9;

  public static final int mbri_root = 0x7f0905ea;

  public static final int mbri_time_tv = 0x7f0905eb;

  public static final int mbri_title_tv = 0x7f0905ec;

  public static final int mbri_trade_amount_tv = 0x7f0905ed;

  public static final int mbri_trade_state_tv = 0x7f0905ee;

  public static final int mdp_close_iv = 0x7f0905ef;

  public static final int mdp_confirm_btn = 0x7f0905f0;

  public static final int mdp_title_tv = 0x7f0905f1;

  public static final int mdp_wheel_left = 0x7f0905f2;

  public static final int mdp_wheel_middle = 0x7f0905f3;

  public static final int mdp_wheel_right = 0x7f0905f4;

  public static final int media_actions = 0x7f0905f5;

  public static final int menuClose = 0x7f0905f6;

  public static final int menuList = 0x7f0905f7;

  public static final int menu_edit = 0x7f0905f8;

  public static final int menu_filter = 0x7f0905f9;

  public static final int menu_history = 0x7f0905fa;

  public static final int menu_skip = 0x7f0905fb;

  public static final int menu_tv = 0x7f0905fc;

  public static final int merchantList = 0x7f0905fd;

  public static final int merchantView = 0x7f0905fe;

  public static final int merchant_amount = 0x7f0905ff;

  public static final int merchant_bg_view = 0x7f090600;

  public static final int merchant_confirm_btn = 0x7f090601;

  public static final int merchant_fee = 0x7f090602;

  public static final int merchant_icon_iv = 0x7f090603;

  public static final int merchant_id = 0x7f090604;

  public static final int merchant_name = 0x7f090605;

  public static final int merchant_name_tv = 0x7f090606;

  public static final int merchant_points_earn = 0x7f090607;

  public static final int merchant_points_use = 0x7f090608;

  public static final int merchant_total_amount = 0x7f090609;

  public static final int merchant_vat = 0x7f09060a;

  /**
   * message (0x7f09060b), messageList (0x7f09060c) and message_warning_img (0x7f09060d) are
   * consecutive.
   */
  public static final int message = 0x7f09060b;

  public static final int messageList = 0x7f09060c;

  public static final int message_warning_img = 0x7f09060d;

  public static final int mfi_amount_sign_tv = 0x7f09060e;

  public static final int mfi_amount_tv = 0x7f09060f;

  public static final int mfi_fee_percent_tv = 0x7f090610;

  public static final int mhsm_bottom_line = 0x7f090611;

  public static final int mhsm_item_seeting = 0x7f090612;

  public static final int mhsm_rcv = 0x7f090613;

  public static final int middle = 0x7f090614;

  public static final int mini = 0x7f090615;

  public static final int miwa_balance_num_tv = 0x7f090616;

  public static final int miwa_balance_tv = 0x7f090617;

  public static final int mobileEditView = 0x7f090618;

  public static final int mobile_num_desc = 0x7f090619;

  public static final int mobile_number = 0x7f09061a;

  public static final int mobile_number_error_tv = 0x7f09061b;

  public static final int mobile_number_label_tv = 0x7f09061c;

  public static final int mobile_wallet_icon = 0x7f09061d;

  public static final int mobile_wallet_label_tv = 0x7f09061e;

  public static final int mobile_wallet_name = 0x7f09061f;

  public static final int mobile_wallet_select_view = 0x7f090620;

  public static final int model_common_root = 0x7f090621;

  public static final int money = 0x7f090622;

  public static final int money_in_textViewSummary = 0x7f090623;

  public static final int money_out_textViewSummary = 0x7f090624;

  public static final int money_txt = 0x7f090625;

  public static final int monthSpinner = 0x7f090626;

  public static final int month_grid = 0x7f090627;

  public static final int month_navigation_bar = 0x7f090628;

  public static final int month_navigation_fragment_toggle = 0x7f090629;

  public static final int month_navigation_next = 0x7f09062a;

  public static final int month_navigation_previous = 0x7f09062b;

  public static final int month_title = 0x7f09062c;

  public static final int mosi_line1 = 0x7f09062d;

  public static final int mosi_status_tv = 0x7f09062e;

  public static final int mosi_title_iv = 0x7f09062f;

  public static final int mosi_title_tv = 0x7f090630;

  public static final int mosi_total_amount_tv = 0x7f090631;

  public static final int motion_base = 0x7f090632;

  public static final int mqma_root = 0x7f090633;

  public static final int mqrma_refresh_hint_tv = 0x7f090634;

  public static final int mqrma_scan_text_container = 0x7f090635;

  public static final int mqrma_title = 0x7f090636;

  public static final int mqsf_title_bar = 0x7f090637;

  public static final int mqsf_white_mask = 0x7f090638;

  /**
   * Seven msbp_ fields run 0x7f090639 to 0x7f09063f.
   */
  public static final int msbp_banner_block = 0x7f090639;

  public static final int msbp_banner_img = 0x7f09063a;

  public static final int msbp_close = 0x7f09063b;

  public static final int msbp_hint_text = 0x7f09063c;

  public static final int msbp_root = 0x7f09063d;

  public static final int msbp_target_position = 0x7f09063e;

  public static final int msbp_yes_text = 0x7f09063f;

  public static final int msg_close_iv = 0x7f090640;

  public static final int msg_input_et = 0x7f090641;

  public static final int msg_operation = 0x7f090642;

  public static final int msg_skip_tv = 0x7f090643;

  public static final int msg_title_tv = 0x7f090644;

  public static final int msqa_qrcode_saved_area = 0x7f090645;

  public static final int msqa_save_success_toast_area = 0x7f090646;

  public static final int msqa_success_iv = 0x7f090647;

  public static final int mtb_back_iv = 0x7f090648;

  public static final int mtb_divider_view = 0x7f090649;

  public static final int mtb_right_btn = 0x7f09064a;

  public static final int mtb_right_img_btn = 0x7f09064b;

  public static final int mtb_right_iv = 0x7f09064c;

  public static final int mtb_right_tv = 0x7f09064d;

  public static final int mtb_root = 0x7f09064e;

  public static final int mtb_title_tv = 0x7f09064f;

  /**
   * Twenty mtrl_ fields run 0x7f090650 to 0x7f090663, positions 1616 to 1635.
   */
  public static final int mtrl_calendar_day_selector_frame = 0x7f090650;

  public static final int mtrl_calendar_days_of_week = 0x7f090651;

  public static final int mtrl_calendar_frame = 0x7f090652;

  public static final int mtrl_calendar_main_pane = 0x7f090653;

  public static final int mtrl_calendar_months = 0x7f090654;

  public static final int mtrl_calendar_selection_frame = 0x7f090655;

  public static final int mtrl_calendar_text_input_frame = 0x7f090656;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090657;

  public static final int mtrl_card_checked_layer_id = 0x7f090658;

  public static final int mtrl_child_content_container = 0x7f090659;

  public static final int mtrl_internal_children_alpha_tag = 0x7f09065a;

  public static final int mtrl_picker_fullscreen = 0x7f09065b;

  public static final int mtrl_picker_header = 0x7f09065c;

  public static final int mtrl_picker_header_selection_text = 0x7f09065d;

  public static final int mtrl_picker_header_title_and_selection = 0x7f09065e;

  public static final int mtrl_picker_header_toggle = 0x7f09065f;

  public static final int mtrl_picker_text_input_date = 0x7f090660;

  public static final int mtrl_picker_text_input_range_end = 0x7f090661;

  public static final int mtrl_picker_text_input_range_start = 0x7f090662;

  public static final int mtrl_picker_title_text = 0x7f090663;

  public static final int multi_page = 0x7f090664;

  public static final int multi_page_overlap = 0x7f090665;

  public static final int multi_page_scale = 0x7f090666;

  public static final int multiply = 0x7f090667;

  public static final int name_1 = 0x7f090668;

  public static final int name_2 = 0x7f090669;

  public static final int name_tv = 0x7f09066a;

  public static final int name_tx = 0x7f09066b;

  public static final int native_ad = 0x7f09066c;

  public static final int native_interstitial_root = 0x7f09066d;

  public static final int nav_header_view = 0x7f09066e;

  public static final int navigation_header_container = 0x7f09066f;

  /**
   * never (0x7f090670) is followed by next_bt, next_btn, noScroll, none and normal, up to
   * 0x7f090675; noScroll precedes none because S sorts below n.
   */
  public static final int never = 0x7f090670;

  public static final int next_bt = 0x7f090671;

  public static final int next_btn = 0x7f090672;

  public static final int noScroll = 0x7f090673;

  public static final int none = 0x7f090674;

  public static final int normal = 0x7f090675;

  public static final int notes_label_tv = 0x7f090676;

  public static final int notification_background = 0x7f090677;

  public static final int notification_main_column = 0x7f090678;

  public static final int notification_main_column_container = 0x7f090679;

  public static final int numIndicator = 0x7f09067a;

  public static final int numIndicatorInside = 0x7f09067b;

  public static final int number = 0x7f09067c;

  public static final int number_keyboard_content = 0x7f09067d;

  public static final int number_password = 0x7f09067e;

  /**
   * off and on hold 0x7f09067f and 0x7f090680; the lowest byte crossing from 0x7f to 0x80 changes
   * nothing, since it is part of a positive 32-bit int, not a signed byte.
   */
  public static final int off = 0x7f09067f;

  public static final int on = 0x7f090680;

  public static final int orderList = 0x7f090681;

  public static final int order_accepted_view = 0x7f090682;

  public static final int order_group = 0x7f090683;

  public static final int order_manager_btn = 0x7f090684;

  public static final int order_no_label = 0x7f090685;

  public static final int order_no_txt = 0x7f090686;

  public static final int order_status_tv = 0x7f090687;

  public static final int origin_trading_number = 0x7f090688;

  public static final int outline = 0x7f090689;

  public static final int owner_avatar_img = 0x7f09068a;

  public static final int owner_name_tv = 0x7f09068b;

  public static final int owner_phone_num_tv = 0x7f09068c;

  public static final int owner_selected_img = 0x7f09068d;

  /**
   * p2p_tag_index and p2p_tag_uri (0x7f09068e and 0x7f09068f) precede packed (0x7f090690) because
   * the digit 2 sorts below a.
   */
  public static final int p2p_tag_index = 0x7f09068e;

  public static final int p2p_tag_uri = 0x7f09068f;

  public static final int packed = 0x7f090690;

  public static final int packing_case_photo = 0x7f090691;

  /**
   * Twelve pacsco_ fields take 0x7f090692 to 0x7f09069d.
   */
  public static final int pacsco_amount_item = 0x7f090692;

  public static final int pacsco_bank_card_item = 0x7f090693;

  public static final int pacsco_cash_receive_item = 0x7f090694;

  public static final int pacsco_commission_cash_item = 0x7f090695;

  public static final int pacsco_commission_points_item = 0x7f090696;

  public static final int pacsco_fee_item = 0x7f090697;

  public static final int pacsco_next_btn = 0x7f090698;

  public static final int pacsco_page_title = 0x7f090699;

  public static final int pacsco_palmpay_payment_item = 0x7f09069a;

  public static final int pacsco_payee_icon = 0x7f09069b;

  public static final int pacsco_payee_name = 0x7f09069c;

  public static final int pacsco_vat_item = 0x7f09069d;

  public static final int palmpay_limit1 = 0x7f09069e;

  public static final int palmpay_limit2 = 0x7f09069f;

  public static final int palmpay_limit3 = 0x7f0906a0;

  public static final int palmpromoter_limit1 = 0x7f0906a1;

  public static final int palmpromoter_limit2 = 0x7f0906a2;

  public static final int palmpromoter_limit3 = 0x7f0906a3;

  /**
   * Twelve pao_ fields run 0x7f0906a4 to 0x7f0906af; paoda_ follows because after pao the
   * underscore sorts below d.
   */
  public static final int pao_accept_btn = 0x7f0906a4;

  public static final int pao_amount_item = 0x7f0906a5;

  public static final int pao_avatar = 0x7f0906a6;

  public static final int pao_commission_cash_item = 0x7f0906a7;

  public static final int pao_commission_points_item = 0x7f0906a8;

  public static final int pao_distance_tv = 0x7f0906a9;

  public static final int pao_location_title_tv = 0x7f0906aa;

  public static final int pao_location_tv = 0x7f0906ab;

  public static final int pao_name_tv = 0x7f0906ac;

  public static final int pao_title_area = 0x7f0906ad;

  public static final int pao_trading_time_item = 0x7f0906ae;

  public static final int pao_user_info_item = 0x7f0906af;

  public static final int paoda_iv_close = 0x7f0906b0;

  public static final int paoda_title = 0x7f0906b1;

  public static final int parallax = 0x7f0906b2;

  /**
   * parent (0x7f0906b3) is followed by parentPanel, parentRelative and parent_matrix, each one
   * higher.
   */
  public static final int parent = 0x7f0906b3;

  public static final int parentPanel = 0x7f0906b4;

  public static final int parentRelative = 0x7f0906b5;

  public static final int parent_matrix = 0x7f0906b6;

  public static final int partnerList = 0x7f0906b7;

  public static final int partner_logo = 0x7f0906b8;

  public static final int partner_txt = 0x7f0906b9;

  public static final int pasod_amount_list = 0x7f0906ba;

  public static final int pasod_bill_type = 0x7f0906bb;

  public static final int pasod_create_time = 0x7f0906bc;

  public static final int pasod_order_number = 0x7f0906bd;

  public static final int pasod_remark = 0x7f0906be;

  public static final int pasod_remark_container = 0x7f0906bf;

  public static final int pasod_remark_divider = 0x7f0906c0;

  public static final int pasod_transaction_location = 0x7f0906c1;

  public static final int pasod_transaction_time = 0x7f0906c2;

  public static final int password_toggle = 0x7f0906c3;

  public static final int path = 0x7f0906c4;

  public static final int pathRelative = 0x7f0906c5;

  public static final int pay_amount_tv = 0x7f0906c6;

  public static final int pay_btn = 0x7f0906c7;

  public static final int pay_method_arrow = 0x7f0906c8;

  public static final int pay_method_label = 0x7f0906c9;

  public static final int pay_method_logo = 0x7f0906ca;

  public static final int pay_method_name_txt = 0x7f0906cb;

  public static final int pay_method_txt = 0x7f0906cc;

  public static final int pay_pos_deposit_title_bar = 0x7f0906cd;

  public static final int pay_with_ussd = 0x7f0906ce;

  public static final int payer_content = 0x7f0906cf;

  public static final int payer_label = 0x7f0906d0;

  public static final int payer_name = 0x7f0906d1;

  public static final int paymentItemList = 0x7f0906d2;

  public static final int payment_loading = 0x7f0906d3;

  public static final int payment_method = 0x7f0906d4;

  public static final int payment_method_content = 0x7f0906d5;

  public static final int payment_method_icon = 0x7f0906d6;

  public static final int payment_method_label = 0x7f0906d7;

  public static final int payment_method_name = 0x7f0906d8;

  public static final int payment_method_status = 0x7f0906d9;

  /**
   * pcitp_ and pcotp_ each have thirteen fields, at 0x7f0906da to 0x7f0906e6 and 0x7f0906e7 to
   * 0x7f0906f3; since the groups are adjacent and equal in size, each pcotp_ value is 13 above the
   * pcitp_ field at the same place in its group, though the suffixes themselves differ.
   */
  public static final int pcitp_amount_item = 0x7f0906da;

  public static final int pcitp_commission_cash_item = 0x7f0906db;

  public static final int pcitp_commission_points_item = 0x7f0906dc;

  public static final int pcitp_fee_item = 0x7f0906dd;

  public static final int pcitp_next_btn = 0x7f0906de;

  public static final int pcitp_next_btn_area = 0x7f0906df;

  public static final int pcitp_scan_iv = 0x7f0906e0;

  public static final int pcitp_supporter_cash_receive_item = 0x7f0906e1;

  public static final int pcitp_supporter_palmpay_payment_item = 0x7f0906e2;

  public static final int pcitp_title_area = 0x7f0906e3;

  public static final int pcitp_trade_title_info = 0x7f0906e4;

  public static final int pcitp_vat_item = 0x7f0906e5;

  public static final int pcitp_wait_btn = 0x7f0906e6;

  public static final int pcotp_amount_item = 0x7f0906e7;

  public static final int pcotp_bottom_btn_area = 0x7f0906e8;

  public static final int pcotp_bottom_wait_text_area = 0x7f0906e9;

  public static final int pcotp_commission_cash_item = 0x7f0906ea;

  public static final int pcotp_commission_points_item = 0x7f0906eb;

  public static final int pcotp_fee_item = 0x7f0906ec;

  public static final int pcotp_line1 = 0x7f0906ed;

  public static final int pcotp_scan_btn_area = 0x7f0906ee;

  public static final int pcotp_supporter_cash_payment_item = 0x7f0906ef;

  public static final int pcotp_supporter_palmpay_receive_item = 0x7f0906f0;

  public static final int pcotp_title_area = 0x7f0906f1;

  public static final int pcotp_trade_title_info = 0x7f0906f2;

  public static final int pcotp_vat_item = 0x7f0906f3;

  public static final int ped_evaluation_model = 0x7f0906f4;

  public static final int ped_iv_close = 0x7f0906f5;

  public static final int peekHeight = 0x7f0906f6;

  public static final int pem_et = 0x7f0906f7;

  public static final int pem_et_container = 0x7f0906f8;

  public static final int pem_iv1 = 0x7f0906f9;

  public static final int pem_iv2 = 0x7f0906fa;

  public static final int pem_iv3 = 0x7f0906fb;

  public static final int pem_iv4 = 0x7f0906fc;

  public static final int pem_iv5 = 0x7f0906fd;

  public static final int pem_title_tv = 0x7f0906fe;

  public static final int percent = 0x7f0906ff;

  public static final int pfsao_empty_view = 0x7f090700;

  public static final int pfsao_empty_view_container = 0x7f090701;

  public static final int pfsao_rcv = 0x7f090702;

  public static final int pftfscotp_payee_icon = 0x7f090703;

  public static final int pftfscotp_payee_name = 0x7f090704;

  public static final int pftfscotp_payee_phone = 0x7f090705;

  public static final int phone_icon = 0x7f090706;

  public static final int photoView = 0x7f090707;

  public static final int photo_folder_check_box = 0x7f090708;

  public static final int photo_folder_cover_iv = 0x7f090709;

  public static final int photo_folder_name_tv = 0x7f09070a;

  public static final int photo_folder_num_tv = 0x7f09070b;

  public static final int photo_folder_root = 0x7f09070c;

  public static final int photo_folder_rv = 0x7f09070d;

  public static final int photo_pick_item_iv = 0x7f09070e;

  public static final int photograph_capture_face_tv = 0x7f09070f;

  public static final int photograph_crop_view = 0x7f090710;

  public static final int photograph_photo_picker_rv = 0x7f090711;

  public static final int photograph_select_album = 0x7f090712;

  public static final int photograph_select_gallery_tv = 0x7f090713;

  public static final int photograph_set_profile_photo_iv = 0x7f090714;

  public static final int photograph_take_photo_tv = 0x7f090715;

  /**
   * pin, pinEntryView, pinView, pinview1 and pinview2 hold 0x7f090716 to 0x7f09071a; pinView and
   * pinview1 differ in the case of v, and upper-case V sorts below lower-case v.
   */
  public static final int pin = 0x7f090716;

  public static final int pinEntryView = 0x7f090717;

  public static final int pinView = 0x7f090718;

  public static final int pinview1 = 0x7f090719;

  public static final int pinview2 = 0x7f09071a;

  /**
   * Fifteen pisol_ fields take 0x7f09071b to 0x7f090729.
   */
  public static final int pisol_accept_btn = 0x7f09071b;

  public static final int pisol_address_tv = 0x7f09071c;

  public static final int pisol_amount_tv = 0x7f09071d;

  public static final int pisol_branch_tv = 0x7f09071e;

  public static final int pisol_commission_tv = 0x7f09071f;

  public static final int pisol_customer_name_tv = 0x7f090720;

  public static final int pisol_dress_detail_tv = 0x7f090721;

  public static final int pisol_location_tv = 0x7f090722;

  public static final int pisol_location_tv_item = 0x7f090723;

  public static final int pisol_order_state_tv = 0x7f090724;

  public static final int pisol_order_type_tv = 0x7f090725;

  public static final int pisol_points_tv = 0x7f090726;

  public static final int pisol_referdnce_number_tv = 0x7f090727;

  public static final int pisol_staff_name_tv = 0x7f090728;

  public static final int pisol_time_tv = 0x7f090729;

  public static final int placeList = 0x7f09072a;

  public static final int place_autocomplete_clear_button = 0x7f09072b;

  public static final int place_autocomplete_powered_by_google = 0x7f09072c;

  public static final int place_autocomplete_prediction_primary_text = 0x7f09072d;

  public static final int place_autocomplete_prediction_secondary_text = 0x7f09072e;

  public static final int place_autocomplete_progress = 0x7f09072f;

  public static final int place_autocomplete_search_button = 0x7f090730;

  public static final int place_autocomplete_search_input = 0x7f090731;

  public static final int place_autocomplete_separator = 0x7f090732;

  public static final int pma_customer = 0x7f090733;

  public static final int pma_supporter = 0x7f090734;

  public static final int pmlf_use_new_bank_account = 0x7f090735;

  public static final int pmlf_use_new_bank_card = 0x7f090736;

  public static final int pointList = 0x7f090737;

  public static final int point_rate_msg = 0x7f090738;

  public static final int points_tv = 0x7f090739;

  /**
   * pol_tablayout, pol_title_bar and pol_viewpager (0x7f09073a to 0x7f09073c) precede the pola_
   * fields because the underscore sorts below a.
   */
  public static final int pol_tablayout = 0x7f09073a;

  public static final int pol_title_bar = 0x7f09073b;

  public static final int pol_viewpager = 0x7f09073c;

  public static final int pola_bash_line1 = 0x7f09073d;

  public static final int pola_empty_view = 0x7f09073e;

  public static final int pola_rcv = 0x7f09073f;

  public static final int pola_swipe_refresh = 0x7f090740;

  public static final int pola_title_bar = 0x7f090741;

  public static final int pomp_collect_money_item = 0x7f090742;

  public static final int pomp_easy_buy_payment = 0x7f090743;

  public static final int pomp_hint_tv1 = 0x7f090744;

  public static final int pomp_lucky_money = 0x7f090745;

  public static final int pomp_lucky_money_item = 0x7f090746;

  public static final int pomp_title_bar = 0x7f090747;

  public static final int pomp_tv_bill_payment = 0x7f090748;

  public static final int pomp_tv_invation = 0x7f090749;

  public static final int pomp_tv_mobile_supporter = 0x7f09074a;

  public static final int pos_btn = 0x7f09074b;

  public static final int pos_collect = 0x7f09074c;

  public static final int pos_device_list_bar = 0x7f09074d;

  public static final int pos_logo_img = 0x7f09074e;

  public static final int pos_shop_module = 0x7f09074f;

  public static final int position = 0x7f090750;

  public static final int postLayout = 0x7f090751;

  public static final int posted_date_tv = 0x7f090752;

  public static final int potim_avatar = 0x7f090753;

  public static final int potim_call_phone_iv = 0x7f090754;

  public static final int potim_order_state_tv = 0x7f090755;

  public static final int potim_user_info_item = 0x7f090756;

  public static final int potim_user_name = 0x7f090757;

  public static final int printIv = 0x7f090758;

  public static final int print_btn = 0x7f090759;

  /**
   * progressBar (0x7f09075a), progressBarSearch (0x7f09075b) and progress_bar (0x7f09075c): again
   * two names alike apart from case and underscore map to values two apart.
   */
  public static final int progressBar = 0x7f09075a;

  public static final int progressBarSearch = 0x7f09075b;

  public static final int progress_bar = 0x7f09075c;

  public static final int progress_circular = 0x7f09075d;

  public static final int progress_horizontal = 0x7f09075e;

  public static final int pshp_bash_line1 = 0x7f09075f;

  public static final int pshp_location_iv = 0x7f090760;

  public static final int pshp_online_tv = 0x7f090761;

  public static final int pshp_show_pop_menu_iv = 0x7f090762;

  public static final int pshp_title_bar = 0x7f090763;

  public static final int pshp_trade_data_item = 0x7f090764;

  public static final int pshp_viewpager = 0x7f090765;

  public static final int pshp_viewpager_title_bar = 0x7f090766;

  public static final int pshpvtb_tv1 = 0x7f090767;

  public static final int pshpvtb_tv2 = 0x7f090768;

  /**
   * pstdi_amount1 to pstdi_amount3 are 0x7f090769 to 0x7f09076b and pstdi_name1 to pstdi_name3 are
   * 0x7f09076c to 0x7f09076e, so each nameN is exactly 3 above amountN with the same N.
   */
  public static final int pstdi_amount1 = 0x7f090769;

  public static final int pstdi_amount2 = 0x7f09076a;

  public static final int pstdi_amount3 = 0x7f09076b;

  public static final int pstdi_name1 = 0x7f09076c;

  public static final int pstdi_name2 = 0x7f09076d;

  public static final int pstdi_name3 = 0x7f09076e;

  public static final int pull_out = 0x7f09076f;

  public static final int pwsm_change_location = 0x7f090770;

  public static final int pwsm_iv_on_off_line = 0x7f090771;

  public static final int pwsm_on_off_line = 0x7f090772;

  public static final int qabtl_list_container = 0x7f090773;

  public static final int qcoda_order_date_tv = 0x7f090774;

  public static final int qcoda_order_number_tv = 0x7f090775;

  public static final int qibtg_amount_tv = 0x7f090776;

  public static final int qibtg_bundle_data_tv = 0x7f090777;

  public static final int qibtg_red_pop_tv = 0x7f090778;

  public static final int qibtg_root = 0x7f090779;

  public static final int qr_code_et = 0x7f09077a;

  public static final int qr_code_til = 0x7f09077b;

  public static final int qrcode_collect = 0x7f09077c;

  public static final int qrcode_iv = 0x7f09077d;

  public static final int qrcode_next_view = 0x7f09077e;

  public static final int qrcode_share_iv = 0x7f09077f;

  public static final int qrcode_share_view = 0x7f090780;

  public static final int qrcode_view = 0x7f090781;

  public static final int quick_flag_tv = 0x7f090782;

  /**
   * radio (0x7f090783) is followed by radio_btn1 to radio_btn5, so radio_btnN equals 0x7f090783 +
   * N for N from 1 to 5; radio_group comes next at 0x7f090789.
   */
  public static final int radio = 0x7f090783;

  public static final int radio_btn1 = 0x7f090784;

  public static final int radio_btn2 = 0x7f090785;

  public static final int radio_btn3 = 0x7f090786;

  public static final int radio_btn4 = 0x7f090787;

  public static final int radio_btn5 = 0x7f090788;

  public static final int radio_group = 0x7f090789;

  public static final int ratio = 0x7f09078a;

  public static final int real_tab_content = 0x7f09078b;

  public static final int receipt_btn = 0x7f09078c;

  public static final int receive_amount = 0x7f09078d;

  public static final int receive_message = 0x7f09078e;

  public static final int receive_money_container = 0x7f09078f;

  public static final int receive_money_num = 0x7f090790;

  public static final int receive_money_qrcode = 0x7f090791;

  public static final int receive_payer = 0x7f090792;

  public static final int recentList = 0x7f090793;

  public static final int recipit_photo = 0x7f090794;

  /**
   * Thirty-six record_ fields run from 0x7f090795 to 0x7f0907b8, positions 1941 to 1976.
   */
  public static final int record_account = 0x7f090795;

  public static final int record_amount = 0x7f090796;

  public static final int record_bill_type = 0x7f090797;

  public static final int record_cancel_btn = 0x7f090798;

  public static final int record_cash_commission = 0x7f090799;

  public static final int record_commission_note = 0x7f09079a;

  public static final int record_create_time = 0x7f09079b;

  public static final int record_detail_account = 0x7f09079c;

  public static final int record_detail_amount = 0x7f09079d;

  public static final int record_detail_name = 0x7f09079e;

  public static final int record_detail_photo = 0x7f09079f;

  public static final int record_detail_status = 0x7f0907a0;

  public static final int record_earned_points = 0x7f0907a1;

  public static final int record_extra_amount = 0x7f0907a2;

  public static final int record_fee = 0x7f0907a3;

  public static final int record_header_month = 0x7f0907a4;

  public static final int record_info = 0x7f0907a5;

  public static final int record_number_time = 0x7f0907a6;

  public static final int record_payment_amount = 0x7f0907a7;

  public static final int record_photo = 0x7f0907a8;

  public static final int record_point_commission = 0x7f0907a9;

  public static final int record_recip_message = 0x7f0907aa;

  public static final int record_recipient = 0x7f0907ab;

  public static final int record_refund = 0x7f0907ac;

  public static final int record_remark = 0x7f0907ad;

  public static final int record_sender_info = 0x7f0907ae;

  public static final int record_sender_message = 0x7f0907af;

  public static final int record_session_id = 0x7f0907b0;

  public static final int record_status = 0x7f0907b1;

  public static final int record_time = 0x7f0907b2;

  public static final int record_total_amount = 0x7f0907b3;

  public static final int record_trading_number = 0x7f0907b4;

  public static final int record_trans_id = 0x7f0907b5;

  public static final int record_update_time = 0x7f0907b6;

  public static final int record_used_points = 0x7f0907b7;

  public static final int record_vat = 0x7f0907b8;

  public static final int recruit_1 = 0x7f0907b9;

  public static final int recruit_2 = 0x7f0907ba;

  public static final int recruit_list_title_view = 0x7f0907bb;

  public static final int recruit_list_view = 0x7f0907bc;

  public static final int rectangles = 0x7f0907bd;

  public static final int recycler_view = 0x7f0907be;

  /**
   * reference_num (0x7f0907bf) and its three reference_num_ extensions come before
   * reference_number_label (0x7f0907c3), since after reference_num the underscore sorts below b.
   */
  public static final int reference_num = 0x7f0907bf;

  public static final int reference_num_content = 0x7f0907c0;

  public static final int reference_num_label = 0x7f0907c1;

  public static final int reference_num_tv = 0x7f0907c2;

  public static final int reference_number_label = 0x7f0907c3;

  public static final int reference_number_text = 0x7f0907c4;

  public static final int refundIv = 0x7f0907c5;

  public static final int remove_tv = 0x7f0907c6;

  public static final int repayment_code_et = 0x7f0907c7;

  public static final int repayment_code_til = 0x7f0907c8;

  public static final int request_confirm = 0x7f0907c9;

  public static final int restart = 0x7f0907ca;

  public static final int resubmit_btn = 0x7f0907cb;

  public static final int resubmit_group = 0x7f0907cc;

  /**
   * Thirteen result_ fields span 0x7f0907cd to 0x7f0907d9.
   */
  public static final int result_complete_tv = 0x7f0907cd;

  public static final int result_content = 0x7f0907ce;

  public static final int result_content_tv = 0x7f0907cf;

  public static final int result_desc_tv = 0x7f0907d0;

  public static final int result_group = 0x7f0907d1;

  public static final int result_icon_img = 0x7f0907d2;

  public static final int result_img = 0x7f0907d3;

  public static final int result_left_btn = 0x7f0907d4;

  public static final int result_one_btn = 0x7f0907d5;

  public static final int result_right_btn = 0x7f0907d6;

  public static final int result_title_tv = 0x7f0907d7;

  public static final int result_tv = 0x7f0907d8;

  public static final int result_two_btn_view = 0x7f0907d9;

  public static final int reverse = 0x7f0907da;

  public static final int reverseSawtooth = 0x7f0907db;

  public static final int revoke_owner_bt = 0x7f0907dc;

  public static final int rewards_name = 0x7f0907dd;

  public static final int rewards_photo = 0x7f0907de;

  public static final int rewards_points = 0x7f0907df;

  public static final int rewards_points_history = 0x7f0907e0;

  public static final int rewards_time = 0x7f0907e1;

  /**
   * right (0x7f0907e2) heads seven right-prefixed fields up to right_top_tv at 0x7f0907e8, with
   * rightView before the underscore names.
   */
  public static final int right = 0x7f0907e2;

  public static final int rightView = 0x7f0907e3;

  public static final int right_icon = 0x7f0907e4;

  public static final int right_img = 0x7f0907e5;

  public static final int right_side = 0x7f0907e6;

  public static final int right_to_left = 0x7f0907e7;

  public static final int right_top_tv = 0x7f0907e8;

  public static final int rolesTv = 0x7f0907e9;

  public static final int rootView = 0x7f0907ea;

  public static final int root_page_selector = 0x7f0907eb;

  public static final int round_rect = 0x7f0907ec;

  public static final int rounded = 0x7f0907ed;

  public static final int sasmh_indicator = 0x7f0907ee;

  public static final int sasmh_to_bank_account_tv = 0x7f0907ef;

  public static final int sasmh_to_mobile_tv = 0x7f0907f0;

  public static final int sasmh_viewpager = 0x7f0907f1;

  public static final int satellite = 0x7f0907f2;

  public static final int save_bt = 0x7f0907f3;

  public static final int save_image = 0x7f0907f4;

  public static final int save_non_transition_alpha = 0x7f0907f5;

  public static final int save_overlay_view = 0x7f0907f6;

  public static final int sawtooth = 0x7f0907f7;

  /**
   * This lower-case scale holds 0x7f0907f8 (position 2040), while Scale at position 17 holds
   * 0x7f090011; the two are never interchangeable.
   */
  public static final int scale = 0x7f0907f8;

  public static final int scan_btn = 0x7f0907f9;

  public static final int scan_logo = 0x7f0907fa;

  public static final int scan_sn_img = 0x7f0907fb;

  public static final int scan_sn_label = 0x7f0907fc;

  public static final int screen = 0x7f0907fd;

  public static final int scroll = 0x7f0907fe;

  /**
   * scrollIndicatorDown (0x7f0907ff) and scrollIndicatorUp (0x7f090800) straddle another carry,
   * this time into the third hex digit of the low half.
   */
  public static final int scrollIndicatorDown = 0x7f0907ff;

  public static final int scrollIndicatorUp = 0x7f090800;

  public static final int scrollView = 0x7f090801;

  public static final int scrollable = 0x7f090802;

  public static final int search_badge = 0x7f090803;

  public static final int search_bar = 0x7f090804;

  public static final int search_button = 0x7f090805;

  public static final int search_close_btn = 0x7f090806;

  public static final int search_edit_frame = 0x7f090807;

  public static final int search_go_btn = 0x7f090808;

  public static final int search_mag_icon = 0x7f090809;

  public static final int search_plate = 0x7f09080a;

  public static final int search_src_text = 0x7f09080b;

  public static final int search_voice_btn = 0x7f09080c;

  /**
   * seekBar, seekBarPinQuality and seekBarProgress (0x7f09080d to 0x7f09080f) precede seekbar
   * (0x7f090810) and seekbar_value; the upper-case B puts the camel-case trio first.
   */
  public static final int seekBar = 0x7f09080d;

  public static final int seekBarPinQuality = 0x7f09080e;

  public static final int seekBarProgress = 0x7f09080f;

  public static final int seekbar = 0x7f090810;

  public static final int seekbar_value = 0x7f090811;

  public static final int select_dialog_listview = 0x7f090812;

  public static final int select_icon_symbol = 0x7f090813;

  public static final int select_iv = 0x7f090814;

  public static final int select_owner_tip_tv = 0x7f090815;

  public static final int select_time_ll = 0x7f090816;

  public static final int selected = 0x7f090817;

  public static final int send_opt_mss = 0x7f090818;

  public static final int send_sms_mss = 0x7f090819;

  public static final int send_to_bank = 0x7f09081a;

  public static final int send_to_mobile = 0x7f09081b;

  public static final int send_type_view = 0x7f09081c;

  public static final int sessionIdTv = 0x7f09081d;

  /**
   * set_money heads nine set_money fields ending at 0x7f090826; the bare name is a prefix of all
   * the others and so comes first.
   */
  public static final int set_money = 0x7f09081e;

  public static final int set_money_business_type = 0x7f09081f;

  public static final int set_money_business_type_cash_out_tv = 0x7f090820;

  public static final int set_money_business_type_item = 0x7f090821;

  public static final int set_money_business_type_qrcode_tv = 0x7f090822;

  public static final int set_money_confirm_bt = 0x7f090823;

  public static final int set_money_et = 0x7f090824;

  public static final int set_money_select_business_type_area = 0x7f090825;

  public static final int set_money_select_business_type_tv = 0x7f090826;

  public static final int settlement_amount_tv = 0x7f090827;

  public static final int settlement_bill_type_tv = 0x7f090828;

  public static final int settlement_origin_num_tv = 0x7f090829;

  public static final int settlement_posted_date_tv = 0x7f09082a;

  public static final int settlement_reference_num_tv = 0x7f09082b;

  public static final int settlement_root_view = 0x7f09082c;

  public static final int settlement_title_view = 0x7f09082d;

  public static final int settlement_transaction_date_tv = 0x7f09082e;

  /**
   * Eight sfsmtm_ fields take 0x7f09082f to 0x7f090836.
   */
  public static final int sfsmtm_bank_account_number = 0x7f09082f;

  public static final int sfsmtm_bank_item = 0x7f090830;

  public static final int sfsmtm_item_amount = 0x7f090831;

  public static final int sfsmtm_item_sender_mobile_number = 0x7f090832;

  public static final int sfsmtm_item_sender_name = 0x7f090833;

  public static final int sfsmtm_next_btn = 0x7f090834;

  public static final int sfsmtm_receiver_mobile_number = 0x7f090835;

  public static final int sfsmtm_what_its_for = 0x7f090836;

  public static final int share_bt = 0x7f090837;

  public static final int share_cancel_btn = 0x7f090838;

  public static final int share_item_content = 0x7f090839;

  public static final int share_item_icon = 0x7f09083a;

  public static final int share_item_name = 0x7f09083b;

  public static final int share_recyclerview = 0x7f09083c;

  public static final int shop_btn = 0x7f09083d;

  public static final int shop_name_label = 0x7f09083e;

  public static final int shop_name_tv = 0x7f09083f;

  public static final int shop_owner_rv = 0x7f090840;

  public static final int shortcut = 0x7f090841;

  public static final int showCustom = 0x7f090842;

  public static final int showHome = 0x7f090843;

  public static final int showTitle = 0x7f090844;

  public static final int show_name_txt = 0x7f090845;

  public static final int sin = 0x7f090846;

  public static final int single_ad_img = 0x7f090847;

  public static final int skipCollapsed = 0x7f090848;

  public static final int slide = 0x7f090849;

  /**
   * The 45 sm_ fields form one unbroken block, 0x7f09084a to 0x7f090876, positions 2122 to 2166.
   */
  public static final int sm_another_transfer_btn = 0x7f09084a;

  public static final int sm_app_market_etr = 0x7f09084b;

  public static final int sm_beneficiary_account_num = 0x7f09084c;

  public static final int sm_beneficiary_account_num_label = 0x7f09084d;

  public static final int sm_beneficiary_amount = 0x7f09084e;

  public static final int sm_beneficiary_amount_label = 0x7f09084f;

  public static final int sm_beneficiary_bank = 0x7f090850;

  public static final int sm_beneficiary_bank_label = 0x7f090851;

  public static final int sm_beneficiary_container = 0x7f090852;

  public static final int sm_beneficiary_item_title = 0x7f090853;

  public static final int sm_beneficiary_line = 0x7f090854;

  public static final int sm_beneficiary_name = 0x7f090855;

  public static final int sm_beneficiary_name_label = 0x7f090856;

  public static final int sm_bottom_container = 0x7f090857;

  public static final int sm_bottom_view_container = 0x7f090858;

  public static final int sm_complete_btn = 0x7f090859;

  public static final int sm_cpy_icon_btn = 0x7f09085a;

  public static final int sm_print_btn = 0x7f09085b;

  public static final int sm_receipt_bg_img = 0x7f09085c;

  public static final int sm_receipt_dash_line = 0x7f09085d;

  public static final int sm_receipt_head_1 = 0x7f09085e;

  public static final int sm_receipt_head_2 = 0x7f09085f;

  public static final int sm_receipt_head_3 = 0x7f090860;

  public static final int sm_receipt_top_view_container = 0x7f090861;

  public static final int sm_receipt_view = 0x7f090862;

  public static final int sm_save_btn = 0x7f090863;

  public static final int sm_scroll_view = 0x7f090864;

  public static final int sm_sender_account_num = 0x7f090865;

  public static final int sm_sender_account_num_label = 0x7f090866;

  public static final int sm_sender_container = 0x7f090867;

  public static final int sm_sender_item_title = 0x7f090868;

  public static final int sm_sender_line = 0x7f090869;

  public static final int sm_sender_name = 0x7f09086a;

  public static final int sm_sender_name_label = 0x7f09086b;

  public static final int sm_sender_transaction_id = 0x7f09086c;

  public static final int sm_sender_transaction_id_label = 0x7f09086d;

  public static final int sm_sender_transaction_time = 0x7f09086e;

  public static final int sm_sender_transaction_time_label = 0x7f09086f;

  public static final int sm_sender_what_for = 0x7f090870;

  public static final int sm_sender_what_for_label = 0x7f090871;

  public static final int sm_session_id = 0x7f090872;

  public static final int sm_share_btn = 0x7f090873;

  public static final int sm_tf_result_receipt = 0x7f090874;

  public static final int sm_tf_result_succ_btns = 0x7f090875;

  public static final int sm_trans_receipt_title_bar = 0x7f090876;

  /**
   * smallLabel (0x7f090877) follows the whole sm_ block because the underscore sorts below a.
   */
  public static final int smallLabel = 0x7f090877;

  public static final int smooth = 0x7f090878;

  public static final int smsCodeView = 0x7f090879;

  public static final int smsContainer = 0x7f09087a;

  public static final int sn_handler_group = 0x7f09087b;

  public static final int sn_logo = 0x7f09087c;

  public static final int sn_no_txt = 0x7f09087d;

  public static final int sn_txt = 0x7f09087e;

  public static final int snackbar_action = 0x7f09087f;

  public static final int snackbar_text = 0x7f090880;

  public static final int snap = 0x7f090881;

  public static final int snapMargins = 0x7f090882;

  public static final int spacer = 0x7f090883;

  public static final int spinner = 0x7f090884;

  public static final int spinnerGender = 0x7f090885;

  public static final int spinnerQuestion = 0x7f090886;

  public static final int splash_ad_img = 0x7f090887;

  public static final int splash_countdown_tv = 0x7f090888;

  public static final int spline = 0x7f090889;

  public static final int split_action_bar = 0x7f09088a;

  /**
   * Eleven sppa_ fields run 0x7f09088b to 0x7f090895.
   */
  public static final int sppa_forget_pattern_tv = 0x7f09088b;

  public static final int sppa_hint_text_container = 0x7f09088c;

  public static final int sppa_hint_tv = 0x7f09088d;

  public static final int sppa_page_top = 0x7f09088e;

  public static final int sppa_pattern_and_touchid_area = 0x7f09088f;

  public static final int sppa_pattern_lock_view = 0x7f090890;

  public static final int sppa_pattern_result_view = 0x7f090891;

  public static final int sppa_reset_tv = 0x7f090892;

  public static final int sppa_touch_id_big = 0x7f090893;

  public static final int sppa_touch_id_small = 0x7f090894;

  public static final int sppa_warning_iv = 0x7f090895;

  public static final int spread = 0x7f090896;

  public static final int spread_inside = 0x7f090897;

  public static final int square = 0x7f090898;

  /**
   * src_atop, src_in and src_over take 0x7f090899 to 0x7f09089b in the order of the letters a, i
   * and o after src_.
   */
  public static final int src_atop = 0x7f090899;

  public static final int src_in = 0x7f09089a;

  public static final int src_over = 0x7f09089b;

  public static final int ssa_rcv = 0x7f09089c;

  public static final int ssma_page_title = 0x7f09089d;

  public static final int standard = 0x7f09089e;

  /**
   * start, startHorizontal, startVertical and start_date_tv hold 0x7f09089f to 0x7f0908a2.
   */
  public static final int start = 0x7f09089f;

  public static final int startHorizontal = 0x7f0908a0;

  public static final int startVertical = 0x7f0908a1;

  public static final int start_date_tv = 0x7f0908a2;

  public static final int state_error_area = 0x7f0908a3;

  public static final int state_error_tv = 0x7f0908a4;

  public static final int statement_btn = 0x7f0908a5;

  public static final int statement_tv = 0x7f0908a6;

  public static final int staticLayout = 0x7f0908a7;

  public static final int staticPostLayout = 0x7f0908a8;

  public static final int static_qrcode = 0x7f0908a9;

  public static final int status_bar_latest_event_content = 0x7f0908aa;

  public static final int status_bar_replacement = 0x7f0908ab;

  public static final int stdi_progress = 0x7f0908ac;

  public static final int stdi_progress_container = 0x7f0908ad;

  public static final int stdi_title = 0x7f0908ae;

  public static final int stdi_value = 0x7f0908af;

  /**
   * Nine stdv_ fields run 0x7f0908b0 to 0x7f0908b8.
   */
  public static final int stdv_airtime = 0x7f0908b0;

  public static final int stdv_bundle = 0x7f0908b1;

  public static final int stdv_cash_in_out = 0x7f0908b2;

  public static final int stdv_easy_buy_repayment = 0x7f0908b3;

  public static final int stdv_money_transfer = 0x7f0908b4;

  public static final int stdv_rev = 0x7f0908b5;

  public static final int stdv_root = 0x7f0908b6;

  public static final int stdv_tv = 0x7f0908b7;

  public static final int stdv_utilities = 0x7f0908b8;

  public static final int stop = 0x7f0908b9;

  public static final int stretch = 0x7f0908ba;

  public static final int stroke = 0x7f0908bb;

  public static final int strong = 0x7f0908bc;

  public static final int subTitle = 0x7f0908bd;

  public static final int submenuarrow = 0x7f0908be;

  public static final int submit_area = 0x7f0908bf;

  public static final int submit_bt = 0x7f0908c0;

  public static final int success_logo = 0x7f0908c1;

  public static final int success_tips_txt = 0x7f0908c2;

  public static final int success_txt = 0x7f0908c3;

  public static final int supporter_avatar = 0x7f0908c4;

  public static final int supporter_name = 0x7f0908c5;

  public static final int surfaceview_camera = 0x7f0908c6;

  public static final int sva_msg_tv = 0x7f0908c7;

  public static final int swipe = 0x7f0908c8;

  public static final int swipe_layout = 0x7f0908c9;

  public static final int switchDevice = 0x7f0908ca;

  public static final int switchWidget = 0x7f0908cb;

  public static final int syncTv = 0x7f0908cc;

  /**
   * t2_pattern_lock_view (0x7f0908cd) follows syncTv and precedes ta_recharge_tv because after t
   * the digit 2 sorts below a.
   */
  public static final int t2_pattern_lock_view = 0x7f0908cd;

  public static final int t2_pattern_result_view = 0x7f0908ce;

  public static final int t2_tv = 0x7f0908cf;

  public static final int ta_recharge_tv = 0x7f0908d0;

  public static final int ta_withdraw_tv = 0x7f0908d1;

  /**
   * tabLayout (0x7f0908d2) and tab_layout (0x7f0908d4) are two apart, with tabMode between them.
   */
  public static final int tabLayout = 0x7f0908d2;

  public static final int tabMode = 0x7f0908d3;

  public static final int tab_layout = 0x7f0908d4;

  public static final int tab_view = 0x7f0908d5;

  /**
   * Eighteen tag_ fields run 0x7f0908d6 to 0x7f0908e7.
   */
  public static final int tag_accessibility_actions = 0x7f0908d6;

  public static final int tag_accessibility_clickable_spans = 0x7f0908d7;

  public static final int tag_accessibility_heading = 0x7f0908d8;

  public static final int tag_accessibility_pane_title = 0x7f0908d9;

  public static final int tag_end_date = 0x7f0908da;

  public static final int tag_extra_data = 0x7f0908db;

  public static final int tag_im_img = 0x7f0908dc;

  public static final int tag_index = 0x7f0908dd;

  public static final int tag_link_url = 0x7f0908de;

  public static final int tag_message_type = 0x7f0908df;

  public static final int tag_order_number = 0x7f0908e0;

  public static final int tag_screen_reader_focusable = 0x7f0908e1;

  public static final int tag_start_date = 0x7f0908e2;

  public static final int tag_trans_type = 0x7f0908e3;

  public static final int tag_transition_group = 0x7f0908e4;

  public static final int tag_unhandled_key_event_manager = 0x7f0908e5;

  public static final int tag_unhandled_key_listeners = 0x7f0908e6;

  public static final int tag_uri = 0x7f0908e7;

  public static final int terrain = 0x7f0908e8;

  public static final int test_checkbox_android_button_tint = 0x7f0908e9;

  public static final int test_checkbox_app_button_tint = 0x7f0908ea;

  /**
   * text (0x7f0908eb) begins the text-prefixed names; text2 comes next because the digit sorts
   * below the E of textEnd.
   */
  public static final int text = 0x7f0908eb;

  public static final int text2 = 0x7f0908ec;

  public static final int textEnd = 0x7f0908ed;

  public static final int textInputLayoutName = 0x7f0908ee;

  public static final int textSpacerNoButtons = 0x7f0908ef;

  public static final int textSpacerNoTitle = 0x7f0908f0;

  public static final int textStart = 0x7f0908f1;

  /**
   * textView (0x7f0908f2) heads a long run. Its numbered forms are in string order: textView0,
   * textView02, textView03, textView1, textView10 to textView19, textView2 and so on, so textView1
   * is 0x7f0908f6 but textView2 is 0x7f090901. As with the accessibility actions, the number in
   * the name does not give the value.
   */
  public static final int textView = 0x7f0908f2;

  public static final int textView0 = 0x7f0908f3;

  public static final int textView02 = 0x7f0908f4;

  public static final int textView03 = 0x7f0908f5;

  public static final int textView1 = 0x7f0908f6;

  public static final int textView10 = 0x7f0908f7;

  public static final int textView11 = 0x7f0908f8;

  public static final int textView12 = 0x7f0908f9;

  public static final int textView13 = 0x7f0908fa;

  public static final int textView14 = 0x7f0908fb;

  public static final int textView15 = 0x7f0908fc;

  public static final int textView16 = 0x7f0908fd;

  public static final int textView17 = 0x7f0908fe;

  public static final int textView18 = 0x7f0908ff;

  /**
   * textView19 falls at position 2304, 0x7f090900, another point where the low half gains a hex
   * digit.
   */
  public static final int textView19 = 0x7f090900;

  public static final int textView2 = 0x7f090901;

  public static final int textView20 = 0x7f090902;

  public static final int textView21 = 0x7f090903;

  public static final int textView22 = 0x7f090904;

  public static final int textView23 = 0x7f090905;

  public static final int textView24 = 0x7f090906;

  public static final int textView25 = 0x7f090907;

  public static final int textView26 = 0x7f090908;

  public static final int textView27 = 0x7f090909;

  /**
   * textView29 directly follows textView27, taking 0x7f09090a; counting on from textView20
   * (0x7f090902) by the suffix would reach 0x7f09090b, which is the value of textView3.
   */
  public static final int textView29 = 0x7f09090a;

  public static final int textView3 = 0x7f09090b;

  public static final int textView30 = 0x7f09090c;

  public static final int textView32 = 0x7f09090d;

  public static final int textView33 = 0x7f09090e;

  public static final int textView4 = 0x7f09090f;

  public static final int textView5 = 0x7f090910;

  public static final int textView6 = 0x7f090911;

  public static final int textView7 = 0x7f090912;

  public static final int textView8 = 0x7f090913;

  public static final int textView9 = 0x7f090914;

  /**
   * textViewAgain opens 135 textView-plus-word fields ending with textViewUtilities at 0x7f09099b;
   * all follow textView9 since letters sort above digits.
   */
  public static final int textViewAgain = 0x7f090915;

  public static final int textViewAgree = 0x7f090916;

  public static final int textViewAgreement = 0x7f090917;

  public static final int textViewAmount = 0x7f090918;

  /**
   * textViewApi1 to textViewApi8 are consecutive, so textViewApiN equals 0x7f090918 + N for N from
   * 1 to 8.
   */
  public static final int textViewApi1 = 0x7f090919;

  public static final int textViewApi2 = 0x7f09091a;

  public static final int textViewApi3 = 0x7f09091b;

  public static final int textViewApi4 = 0x7f09091c;

  public static final int textViewApi5 = 0x7f09091d;

  public static final int textViewApi6 = 0x7f09091e;

  public static final int textViewApi7 = 0x7f09091f;

  public static final int textViewApi8 = 0x7f090920;

  public static final int textViewApply = 0x7f090921;

  public static final int textViewApplyBalance = 0x7f090922;

  public static final int textViewBalanceAmount = 0x7f090923;

  public static final int textViewBankAccountName = 0x7f090924;

  public static final int textViewBankAccountNumber = 0x7f090925;

  public static final int textViewBankName = 0x7f090926;

  public static final int textViewBankNameTitle = 0x7f090927;

  /**
   * textViewBanlanceAmount sorts after textViewBankNameTitle because Bank and Banl first differ at
   * k versus l.
   */
  public static final int textViewBanlanceAmount = 0x7f090928;

  public static final int textViewBetting = 0x7f090929;

  public static final int textViewBiller = 0x7f09092a;

  public static final int textViewBranch = 0x7f09092b;

  public static final int textViewButton1 = 0x7f09092c;

  public static final int textViewButton2 = 0x7f09092d;

  public static final int textViewCancel = 0x7f09092e;

  public static final int textViewCheckSms = 0x7f09092f;

  public static final int textViewClose = 0x7f090930;

  public static final int textViewCommission = 0x7f090931;

  public static final int textViewCommissionMessage = 0x7f090932;

  public static final int textViewComplete = 0x7f090933;

  public static final int textViewConfirm = 0x7f090934;

  public static final int textViewContinue = 0x7f090935;

  public static final int textViewCounter = 0x7f090936;

  public static final int textViewCountryCode = 0x7f090937;

  public static final int textViewCountryName = 0x7f090938;

  public static final int textViewCustomService = 0x7f090939;

  public static final int textViewDate = 0x7f09093a;

  public static final int textViewDel = 0x7f09093b;

  public static final int textViewDetail = 0x7f09093c;

  public static final int textViewDetails = 0x7f09093d;

  public static final int textViewDisable = 0x7f09093e;

  public static final int textViewDisagree = 0x7f09093f;

  public static final int textViewDone = 0x7f090940;

  public static final int textViewDownload = 0x7f090941;

  public static final int textViewEdit = 0x7f090942;

  public static final int textViewEmpty = 0x7f090943;

  public static final int textViewError = 0x7f090944;

  public static final int textViewErrorText = 0x7f090945;

  public static final int textViewFailMessage = 0x7f090946;

  public static final int textViewFailReason = 0x7f090947;

  public static final int textViewFavorite = 0x7f090948;

  public static final int textViewFee = 0x7f090949;

  public static final int textViewForgetBvn = 0x7f09094a;

  public static final int textViewForgetPin = 0x7f09094b;

  public static final int textViewGender = 0x7f09094c;

  public static final int textViewGhRecent = 0x7f09094d;

  public static final int textViewHeader1 = 0x7f09094e;

  public static final int textViewHeader2 = 0x7f09094f;

  public static final int textViewHeaderLine1 = 0x7f090950;

  public static final int textViewHeaderLine2 = 0x7f090951;

  public static final int textViewHeaderTitle = 0x7f090952;

  public static final int textViewHint = 0x7f090953;

  public static final int textViewHistory = 0x7f090954;

  public static final int textViewHow = 0x7f090955;

  public static final int textViewIdentityErrorText = 0x7f090956;

  public static final int textViewIdentityTitle = 0x7f090957;

  public static final int textViewIn = 0x7f090958;

  public static final int textViewInfo = 0x7f090959;

  public static final int textViewInsurance = 0x7f09095a;

  public static final int textViewInviter = 0x7f09095b;

  public static final int textViewLeft = 0x7f09095c;

  /**
   * textViewLine1, textViewLine10 and textViewLine11 come before textViewLine2 (0x7f090960), which
   * is three above textViewLine1 (0x7f09095d); the remaining names, textViewLine20 through
   * textViewLine51, also follow string order.
   */
  public static final int textViewLine1 = 0x7f09095d;

  public static final int textViewLine10 = 0x7f09095e;

  public static final int textViewLine11 = 0x7f09095f;

  public static final int textViewLine2 = 0x7f090960;

  public static final int textViewLine20 = 0x7f090961;

  public static final int textViewLine21 = 0x7f090962;

  public static final int textViewLine30 = 0x7f090963;

  public static final int textViewLine31 = 0x7f090964;

  public static final int textViewLine40 = 0x7f090965;

  public static final int textViewLine41 = 0x7f090966;

  public static final int textViewLine50 = 0x7f090967;

  public static final int textViewLine51 = 0x7f090968;

  public static final int textViewLogin = 0x7f090969;

  public static final int textViewLoginMethodName = 0x7f09096a;

  public static final int textViewLogout = 0x7f09096b;

  public static final int textViewMessage = 0x7f09096c;

  public static final int textViewMobile = 0x7f09096d;

  public static final int textViewName = 0x7f09096e;

  public static final int textViewName1 = 0x7f09096f;

  public static final int textViewName2 = 0x7f090970;

  public static final int textViewName3 = 0x7f090971;

  public static final int textViewName4 = 0x7f090972;

  public static final int textViewName5 = 0x7f090973;

  public static final int textViewName6 = 0x7f090974;

  public static final int textViewNext = 0x7f090975;

  public static final int textViewNote = 0x7f090976;

  public static final int textViewNumber = 0x7f090977;

  public static final int textViewOk = 0x7f090978;

  public static final int textViewOriginOrder = 0x7f090979;

  public static final int textViewOut = 0x7f09097a;

  public static final int textViewPayAmount = 0x7f09097b;

  public static final int textViewPaymentItem = 0x7f09097c;

  public static final int textViewPendingMessage = 0x7f09097d;

  public static final int textViewPinQuality = 0x7f09097e;

  public static final int textViewPostDate = 0x7f09097f;

  public static final int textViewRecent = 0x7f090980;

  public static final int textViewRefNo = 0x7f090981;

  public static final int textViewResult = 0x7f090982;

  public static final int textViewRight = 0x7f090983;

  public static final int textViewSearch = 0x7f090984;

  public static final int textViewSecurityQuestion = 0x7f090985;

  public static final int textViewSendSms = 0x7f090986;

  public static final int textViewSetting = 0x7f090987;

  public static final int textViewSignUp = 0x7f090988;

  public static final int textViewSkip = 0x7f090989;

  public static final int textViewStaff = 0x7f09098a;

  public static final int textViewState = 0x7f09098b;

  public static final int textViewStatement = 0x7f09098c;

  public static final int textViewSubmit = 0x7f09098d;

  public static final int textViewSymbol = 0x7f09098e;

  public static final int textViewTakePhoto = 0x7f09098f;

  public static final int textViewText = 0x7f090990;

  public static final int textViewTime = 0x7f090991;

  public static final int textViewTitle = 0x7f090992;

  public static final int textViewTitle1 = 0x7f090993;

  public static final int textViewTitle2 = 0x7f090994;

  public static final int textViewTouchId = 0x7f090995;

  public static final int textViewTransactionDate = 0x7f090996;

  public static final int textViewTv = 0x7f090997;

  public static final int textViewType = 0x7f090998;

  public static final int textViewUpgrade = 0x7f090999;

  public static final int textViewUserId = 0x7f09099a;

  public static final int textViewUtilities = 0x7f09099b;

  /**
   * text_indicator (0x7f09099c) comes after every textView name because upper-case V sorts below
   * the underscore; the textinput_ names follow at 0x7f0909a0 since the underscore in turn sorts
   * below i.
   */
  public static final int text_indicator = 0x7f09099c;

  public static final int text_input_end_icon = 0x7f09099d;

  public static final int text_input_start_icon = 0x7f09099e;

  public static final int text_multi_line = 0x7f09099f;

  public static final int textinput_counter = 0x7f0909a0;

  public static final int textinput_error = 0x7f0909a1;

  public static final int textinput_helper_text = 0x7f0909a2;

  public static final int tf_money_complete = 0x7f0909a3;

  public static final int tf_money_result_desc_tv = 0x7f0909a4;

  public static final int tf_money_result_img = 0x7f0909a5;

  public static final int tf_money_result_tv = 0x7f0909a6;

  public static final int time = 0x7f0909a7;

  public static final int time_1 = 0x7f0909a8;

  public static final int time_2 = 0x7f0909a9;

  public static final int time_line_container = 0x7f0909aa;

  public static final int time_tv = 0x7f0909ab;

  public static final int tips = 0x7f0909ac;

  public static final int tips_tv = 0x7f0909ad;

  public static final int tips_tx = 0x7f0909ae;

  /**
   * title (0x7f0909af), titleBar (0x7f0909b0), titleView (0x7f0909b3), title_bar (0x7f0909b4) and
   * title_view (0x7f0909b8): two pairs of look-alike names, four apart and five apart.
   */
  public static final int title = 0x7f0909af;

  public static final int titleBar = 0x7f0909b0;

  public static final int titleDividerNoCustom = 0x7f0909b1;

  public static final int titleEditViewSms = 0x7f0909b2;

  public static final int titleView = 0x7f0909b3;

  public static final int title_bar = 0x7f0909b4;

  public static final int title_divider = 0x7f0909b5;

  public static final int title_template = 0x7f0909b6;

  public static final int title_tv = 0x7f0909b7;

  public static final int title_view = 0x7f0909b8;

  public static final int toggle = 0x7f0909b9;

  /**
   * toolbar and toolbar2 are consecutive, 0x7f0909ba and 0x7f0909bb.
   */
  public static final int toolbar = 0x7f0909ba;

  public static final int toolbar2 = 0x7f0909bb;

  public static final int top = 0x7f0909bc;

  public static final int topBar = 0x7f0909bd;

  public static final int topPanel = 0x7f0909be;

  public static final int top_back_bt = 0x7f0909bf;

  public static final int top_bar_bg_view = 0x7f0909c0;

  public static final int top_divider_view = 0x7f0909c1;

  public static final int top_to_bottom = 0x7f0909c2;

  public static final int total_amount = 0x7f0909c3;

  public static final int total_amount_tv = 0x7f0909c4;

  public static final int total_fee_tv = 0x7f0909c5;

  public static final int total_fee_tv_label = 0x7f0909c6;

  public static final int touchIdView = 0x7f0909c7;

  public static final int touch_outside = 0x7f0909c8;

  public static final int trade_amount = 0x7f0909c9;

  public static final int trade_fee = 0x7f0909ca;

  public static final int trade_location = 0x7f0909cb;

  public static final int trade_time = 0x7f0909cc;

  public static final int trade_total = 0x7f0909cd;

  public static final int trade_vat = 0x7f0909ce;

  public static final int trade_vat_view = 0x7f0909cf;

  public static final int transaction_date_tv = 0x7f0909d0;

  public static final int transaction_history_btn = 0x7f0909d1;

  public static final int transaction_id = 0x7f0909d2;

  public static final int transaction_id_content = 0x7f0909d3;

  public static final int transaction_id_label = 0x7f0909d4;

  /**
   * The 57 transfer_ fields run 0x7f0909d5 to 0x7f090a0d; inside the run the value passes from
   * 0x7f0909ff at transfer_recipient to 0x7f090a00 at transfer_recipient_content.
   */
  public static final int transfer_amount = 0x7f0909d5;

  public static final int transfer_amount_content = 0x7f0909d6;

  public static final int transfer_amount_label = 0x7f0909d7;

  public static final int transfer_btn = 0x7f0909d8;

  public static final int transfer_cash_payment = 0x7f0909d9;

  public static final int transfer_cash_payment_content = 0x7f0909da;

  public static final int transfer_cash_payment_label = 0x7f0909db;

  public static final int transfer_confirm_bt = 0x7f0909dc;

  public static final int transfer_deduct_icon = 0x7f0909dd;

  public static final int transfer_deduct_mount = 0x7f0909de;

  public static final int transfer_deduct_points = 0x7f0909df;

  public static final int transfer_earned_points = 0x7f0909e0;

  public static final int transfer_earned_points_content = 0x7f0909e1;

  public static final int transfer_earned_points_label = 0x7f0909e2;

  public static final int transfer_fee = 0x7f0909e3;

  public static final int transfer_fee_content = 0x7f0909e4;

  public static final int transfer_fee_label = 0x7f0909e5;

  public static final int transfer_img = 0x7f0909e6;

  public static final int transfer_info_content = 0x7f0909e7;

  public static final int transfer_money_confirm_bt = 0x7f0909e8;

  public static final int transfer_money_et = 0x7f0909e9;

  public static final int transfer_money_next_bt = 0x7f0909ea;

  public static final int transfer_money_notes = 0x7f0909eb;

  public static final int transfer_money_til = 0x7f0909ec;

  public static final int transfer_money_use_points_switch = 0x7f0909ed;

  public static final int transfer_payee_fee_desc = 0x7f0909ee;

  public static final int transfer_payee_icon = 0x7f0909ef;

  public static final int transfer_payee_name = 0x7f0909f0;

  public static final int transfer_payee_number = 0x7f0909f1;

  public static final int transfer_payer = 0x7f0909f2;

  public static final int transfer_payer_content = 0x7f0909f3;

  public static final int transfer_payer_icon = 0x7f0909f4;

  public static final int transfer_payer_label = 0x7f0909f5;

  public static final int transfer_payer_name = 0x7f0909f6;

  public static final int transfer_payer_number = 0x7f0909f7;

  public static final int transfer_payment_method = 0x7f0909f8;

  public static final int transfer_payment_method_content = 0x7f0909f9;

  public static final int transfer_payment_method_label = 0x7f0909fa;

  public static final int transfer_points_rate_iv = 0x7f0909fb;

  public static final int transfer_receive_amount = 0x7f0909fc;

  public static final int transfer_receive_amount_content = 0x7f0909fd;

  public static final int transfer_receive_amount_label = 0x7f0909fe;

  public static final int transfer_recipient = 0x7f0909ff;

  public static final int transfer_recipient_content = 0x7f090a00;

  public static final int transfer_recipient_label = 0x7f090a01;

  public static final int transfer_remark_content = 0x7f090a02;

  public static final int transfer_remark_label = 0x7f090a03;

  public static final int transfer_remark_name = 0x7f090a04;

  public static final int transfer_total_amount = 0x7f090a05;

  public static final int transfer_total_amount_content = 0x7f090a06;

  public static final int transfer_total_amount_label = 0x7f090a07;

  public static final int transfer_txt = 0x7f090a08;

  public static final int transfer_used_points_content = 0x7f090a09;

  public static final int transfer_used_points_label = 0x7f090a0a;

  public static final int transfer_vat = 0x7f090a0b;

  public static final int transfer_vat_content = 0x7f090a0c;

  public static final int transfer_vat_label = 0x7f090a0d;

  /**
   * transitionToEnd and transitionToStart (0x7f090a0e and 0x7f090a0f) precede the five transition_
   * fields since upper-case T sorts below the underscore.
   */
  public static final int transitionToEnd = 0x7f090a0e;

  public static final int transitionToStart = 0x7f090a0f;

  public static final int transition_current_scene = 0x7f090a10;

  public static final int transition_layout_save = 0x7f090a11;

  public static final int transition_position = 0x7f090a12;

  public static final int transition_scene_layoutid_cache = 0x7f090a13;

  public static final int transition_transform = 0x7f090a14;

  public static final int triangle = 0x7f090a15;

  public static final int trid_title = 0x7f090a16;

  public static final int ts_spinner = 0x7f090a17;

  public static final int ts_title_tv = 0x7f090a18;

  /**
   * tt1_iv_right (0x7f090a19) precedes tt_content_tv because the digit 1 sorts below the
   * underscore.
   */
  public static final int tt1_iv_right = 0x7f090a19;

  public static final int tt_content_tv = 0x7f090a1a;

  public static final int tt_error_text = 0x7f090a1b;

  public static final int tt_et = 0x7f090a1c;

  public static final int tt_send_sms_text = 0x7f090a1d;

  public static final int tt_text = 0x7f090a1e;

  public static final int tt_title_tv = 0x7f090a1f;

  /**
   * tv (0x7f090a20) and tv1 to tv6 are consecutive, so tvN equals 0x7f090a20 + N for N from 1 to
   * 6.
   */
  public static final int tv = 0x7f090a20;

  public static final int tv1 = 0x7f090a21;

  public static final int tv2 = 0x7f090a22;

  public static final int tv3 = 0x7f090a23;

  public static final int tv4 = 0x7f090a24;

  public static final int tv5 = 0x7f090a25;

  public static final int tv6 = 0x7f090a26;

  /**
   * Sixty camel-case tv fields follow, tvAccountNo (0x7f090a27) to tvWifiList (0x7f090a62); tvCS
   * precedes tvConfirm because S is below o.
   */
  public static final int tvAccountNo = 0x7f090a27;

  public static final int tvAccountUpgrade = 0x7f090a28;

  public static final int tvAddress = 0x7f090a29;

  public static final int tvAgree = 0x7f090a2a;

  public static final int tvAgreePolicy = 0x7f090a2b;

  public static final int tvAmount1 = 0x7f090a2c;

  public static final int tvAmount2 = 0x7f090a2d;

  public static final int tvApply = 0x7f090a2e;

  public static final int tvBankMessage = 0x7f090a2f;

  public static final int tvBankName = 0x7f090a30;

  public static final int tvBindTime = 0x7f090a31;

  public static final int tvCS = 0x7f090a32;

  public static final int tvConfirm = 0x7f090a33;

  public static final int tvContactUs = 0x7f090a34;

  public static final int tvCurrency = 0x7f090a35;

  public static final int tvCustomer = 0x7f090a36;

  public static final int tvError = 0x7f090a37;

  public static final int tvFund = 0x7f090a38;

  public static final int tvHeader = 0x7f090a39;

  public static final int tvHint = 0x7f090a3a;

  public static final int tvInvitationCode = 0x7f090a3b;

  public static final int tvLine1 = 0x7f090a3c;

  public static final int tvLine2 = 0x7f090a3d;

  public static final int tvLogin = 0x7f090a3e;

  public static final int tvMac = 0x7f090a3f;

  public static final int tvMessage = 0x7f090a40;

  public static final int tvMonth = 0x7f090a41;

  public static final int tvMsg = 0x7f090a42;

  public static final int tvMsgLine1 = 0x7f090a43;

  public static final int tvMsgLine2 = 0x7f090a44;

  public static final int tvName = 0x7f090a45;

  public static final int tvNext = 0x7f090a46;

  public static final int tvOrder = 0x7f090a47;

  public static final int tvOrderNo = 0x7f090a48;

  public static final int tvOrders = 0x7f090a49;

  public static final int tvPay = 0x7f090a4a;

  public static final int tvPayState = 0x7f090a4b;

  public static final int tvPhone = 0x7f090a4c;

  public static final int tvPinRules = 0x7f090a4d;

  public static final int tvPinRules1 = 0x7f090a4e;

  public static final int tvPinRules2 = 0x7f090a4f;

  public static final int tvPolicy = 0x7f090a50;

  public static final int tvPostDate = 0x7f090a51;

  public static final int tvScan = 0x7f090a52;

  public static final int tvSignUp = 0x7f090a53;

  public static final int tvSim = 0x7f090a54;

  public static final int tvSmsMessage = 0x7f090a55;

  public static final int tvSn = 0x7f090a56;

  public static final int tvState = 0x7f090a57;

  public static final int tvSubmit = 0x7f090a58;

  public static final int tvTerms = 0x7f090a59;

  public static final int tvTime = 0x7f090a5a;

  public static final int tvTitle = 0x7f090a5b;

  public static final int tvTodayConnect = 0x7f090a5c;

  public static final int tvTodayDownload = 0x7f090a5d;

  public static final int tvTransDate = 0x7f090a5e;

  public static final int tvTransId = 0x7f090a5f;

  public static final int tvUnBindTime = 0x7f090a60;

  public static final int tvVoiceCall = 0x7f090a61;

  public static final int tvWifiList = 0x7f090a62;

  /**
   * tv_order_manager and tv_transaction_history (0x7f090a63 and 0x7f090a64) come after every tvX
   * name since the underscore sorts above upper-case letters.
   */
  public static final int tv_order_manager = 0x7f090a63;

  public static final int tv_transaction_history = 0x7f090a64;

  public static final int txt = 0x7f090a65;

  public static final int unavailable_balance_title = 0x7f090a66;

  public static final int unavailable_balance_tx = 0x7f090a67;

  public static final int unbound = 0x7f090a68;

  public static final int unchecked = 0x7f090a69;

  public static final int uniform = 0x7f090a6a;

  public static final int unlabeled = 0x7f090a6b;

  public static final int up = 0x7f090a6c;

  public static final int up_amount_tv = 0x7f090a6d;

  public static final int up_icon = 0x7f090a6e;

  public static final int upgrade_btn = 0x7f090a6f;

  public static final int uploadAgreementPhoto = 0x7f090a70;

  public static final int useLogo = 0x7f090a71;

  public static final int ussd_guide_tv = 0x7f090a72;

  /**
   * v1, vertical and view take 0x7f090a73 to 0x7f090a75; view1 to view7 follow directly, so viewN
   * equals 0x7f090a75 + N for N from 1 to 7.
   */
  public static final int v1 = 0x7f090a73;

  public static final int vertical = 0x7f090a74;

  public static final int view = 0x7f090a75;

  public static final int view1 = 0x7f090a76;

  public static final int view2 = 0x7f090a77;

  public static final int view3 = 0x7f090a78;

  public static final int view4 = 0x7f090a79;

  public static final int view5 = 0x7f090a7a;

  public static final int view6 = 0x7f090a7b;

  public static final int view7 = 0x7f090a7c;

  /**
   * Eighty-three camel-case view fields follow, viewAccountNumber at 0x7f090a7d through
   * viewUtilities at 0x7f090acf.
   */
  public static final int viewAccountNumber = 0x7f090a7d;

  public static final int viewAddress1 = 0x7f090a7e;

  public static final int viewAddress2 = 0x7f090a7f;

  public static final int viewAddressInput = 0x7f090a80;

  public static final int viewAgreement = 0x7f090a81;

  public static final int viewApplyBalanceMessage = 0x7f090a82;

  public static final int viewArea = 0x7f090a83;

  public static final int viewBank = 0x7f090a84;

  public static final int viewBirthday = 0x7f090a85;

  public static final int viewBirthdayInput = 0x7f090a86;

  public static final int viewBusinessAddress = 0x7f090a87;

  public static final int viewBusinessAddressDetail = 0x7f090a88;

  public static final int viewBusinessAddressDetailInput = 0x7f090a89;

  public static final int viewBusinessDevCode = 0x7f090a8a;

  public static final int viewCampaignCode = 0x7f090a8b;

  public static final int viewCenter = 0x7f090a8c;

  public static final int viewChange = 0x7f090a8d;

  public static final int viewCity = 0x7f090a8e;

  public static final int viewContainer = 0x7f090a8f;

  public static final int viewContainer1 = 0x7f090a90;

  public static final int viewCountryCode = 0x7f090a91;

  public static final int viewCustomerId = 0x7f090a92;

  public static final int viewDelete = 0x7f090a93;

  public static final int viewDivider = 0x7f090a94;

  public static final int viewEmail = 0x7f090a95;

  public static final int viewEmpty = 0x7f090a96;

  public static final int viewError = 0x7f090a97;

  public static final int viewFailReason = 0x7f090a98;

  public static final int viewFavorite = 0x7f090a99;

  public static final int viewFirstName = 0x7f090a9a;

  public static final int viewGap = 0x7f090a9b;

  public static final int viewGap1 = 0x7f090a9c;

  public static final int viewGap2 = 0x7f090a9d;

  public static final int viewGender = 0x7f090a9e;

  public static final int viewGenderInput = 0x7f090a9f;

  public static final int viewHeader = 0x7f090aa0;

  public static final int viewHolder = 0x7f090aa1;

  public static final int viewHouseNo = 0x7f090aa2;

  public static final int viewIdNumber = 0x7f090aa3;

  public static final int viewIdType = 0x7f090aa4;

  public static final int viewIdentity = 0x7f090aa5;

  public static final int viewIdentityError = 0x7f090aa6;

  public static final int viewIndicator = 0x7f090aa7;

  public static final int viewInfo = 0x7f090aa8;

  public static final int viewInvitationCode = 0x7f090aa9;

  public static final int viewInviterCode = 0x7f090aaa;

  public static final int viewInviterPhone = 0x7f090aab;

  public static final int viewLandmark = 0x7f090aac;

  public static final int viewLastName = 0x7f090aad;

  public static final int viewLine = 0x7f090aae;

  public static final int viewLine1 = 0x7f090aaf;

  public static final int viewLine2 = 0x7f090ab0;

  public static final int viewMiddleName = 0x7f090ab1;

  public static final int viewMobile = 0x7f090ab2;

  public static final int viewMobile2 = 0x7f090ab3;

  public static final int viewMobileSms = 0x7f090ab4;

  public static final int viewMsg = 0x7f090ab5;

  public static final int viewNumberOfOutlets = 0x7f090ab6;

  public static final int viewOTC = 0x7f090ab7;

  /**
   * viewPager (0x7f090ab8) and viewpager (0x7f090ad1) differ only in the case of p and are 25
   * apart; because lower-case p sorts above every upper-case letter and the underscore, viewpager
   * lands after all the viewX names and after view_offset_helper.
   */
  public static final int viewPager = 0x7f090ab8;

  public static final int viewPostalAddress = 0x7f090ab9;

  public static final int viewPostalAddressDetail = 0x7f090aba;

  public static final int viewPostalAddressDetailInput = 0x7f090abb;

  public static final int viewQuestion1 = 0x7f090abc;

  public static final int viewQuestion2 = 0x7f090abd;

  public static final int viewQuestion3 = 0x7f090abe;

  public static final int viewRecent = 0x7f090abf;

  public static final int viewRecruitedSource = 0x7f090ac0;

  public static final int viewRegistrationNumber = 0x7f090ac1;

  public static final int viewRoot = 0x7f090ac2;

  public static final int viewRules = 0x7f090ac3;

  public static final int viewSendSms = 0x7f090ac4;

  public static final int viewSmsCode = 0x7f090ac5;

  public static final int viewState = 0x7f090ac6;

  public static final int viewStreet = 0x7f090ac7;

  public static final int viewSva = 0x7f090ac8;

  public static final int viewTV = 0x7f090ac9;

  public static final int viewTaxNumber = 0x7f090aca;

  public static final int viewTextBvn = 0x7f090acb;

  public static final int viewTitle = 0x7f090acc;

  public static final int viewTopUp = 0x7f090acd;

  public static final int viewTypeOfBusiness = 0x7f090ace;

  public static final int viewUtilities = 0x7f090acf;

  /**
   * view_offset_helper (0x7f090ad0) follows viewUtilities because the underscore sorts above
   * upper-case U, and precedes viewpager since the underscore is below p.
   */
  public static final int view_offset_helper = 0x7f090ad0;

  public static final int viewpager = 0x7f090ad1;

  public static final int viewsContainer = 0x7f090ad2;

  public static final int virtual_pin_item = 0x7f090ad3;

  public static final int visible = 0x7f090ad4;

  /**
   * Twenty voucher_ fields take 0x7f090ad5 to 0x7f090ae8.
   */
  public static final int voucher_amount = 0x7f090ad5;

  public static final int voucher_bt = 0x7f090ad6;

  public static final int voucher_close = 0x7f090ad7;

  public static final int voucher_countdown_time = 0x7f090ad8;

  public static final int voucher_dash = 0x7f090ad9;

  public static final int voucher_guide_tv = 0x7f090ada;

  public static final int voucher_head_img_one = 0x7f090adb;

  public static final int voucher_head_img_two = 0x7f090adc;

  public static final int voucher_list = 0x7f090add;

  public static final int voucher_nickname_or_remark = 0x7f090ade;

  public static final int voucher_one_more_img_ll = 0x7f090adf;

  public static final int voucher_operation = 0x7f090ae0;

  public static final int voucher_photo = 0x7f090ae1;

  public static final int voucher_reject = 0x7f090ae2;

  public static final int voucher_remark = 0x7f090ae3;

  public static final int voucher_send = 0x7f090ae4;

  public static final int voucher_swipe = 0x7f090ae5;

  public static final int voucher_time = 0x7f090ae6;

  public static final int voucher_time_img = 0x7f090ae7;

  public static final int voucher_time_reject_ll = 0x7f090ae8;

  public static final int vp_main = 0x7f090ae9;

  public static final int vppa_pattern_view_container = 0x7f090aea;

  public static final int vppa_title_tv = 0x7f090aeb;

  /**
   * Twenty-two wallet_ fields run 0x7f090aec to 0x7f090b01.
   */
  public static final int wallet_acc_num_tv = 0x7f090aec;

  public static final int wallet_app_bar_layout = 0x7f090aed;

  public static final int wallet_available_balance_tv = 0x7f090aee;

  public static final int wallet_balance = 0x7f090aef;

  public static final int wallet_balance_title = 0x7f090af0;

  public static final int wallet_commission_srv = 0x7f090af1;

  public static final int wallet_copy_account_img = 0x7f090af2;

  public static final int wallet_eye_bt = 0x7f090af3;

  public static final int wallet_fund_account_tv = 0x7f090af4;

  public static final int wallet_fund_continue_bt = 0x7f090af5;

  public static final int wallet_fund_insert_tv = 0x7f090af6;

  public static final int wallet_fund_tip_back_bt = 0x7f090af7;

  public static final int wallet_fund_tv = 0x7f090af8;

  public static final int wallet_module = 0x7f090af9;

  public static final int wallet_statement_tv = 0x7f090afa;

  public static final int wallet_title_tx = 0x7f090afb;

  public static final int wallet_top_back_bt = 0x7f090afc;

  public static final int wallet_top_right_tv = 0x7f090afd;

  public static final int wallet_total_balance_tv = 0x7f090afe;

  public static final int wallet_unavailable_balance_tv = 0x7f090aff;

  public static final int wallet_viewpager = 0x7f090b00;

  public static final int wallet_withdraw_tv = 0x7f090b01;

  public static final int warning_tv = 0x7f090b02;

  public static final int water_view = 0x7f090b03;

  public static final int weak = 0x7f090b04;

  /**
   * webView (0x7f090b05), webView1, webView2, then web_ad, web_view_container and
   * web_view_progress_bar, and only then webview (0x7f090b0b): six apart, ordered by V below the
   * underscore below v.
   */
  public static final int webView = 0x7f090b05;

  public static final int webView1 = 0x7f090b06;

  public static final int webView2 = 0x7f090b07;

  public static final int web_ad = 0x7f090b08;

  public static final int web_view_container = 0x7f090b09;

  public static final int web_view_progress_bar = 0x7f090b0a;

  public static final int webview = 0x7f090b0b;

  public static final int wide = 0x7f090b0c;

  public static final int wifiList = 0x7f090b0d;

  public static final int window = 0x7f090b0e;

  public static final int withText = 0x7f090b0f;

  /**
   * withdraw_btn, withdraw_btn_icon and withdraw_tv hold 0x7f090b10 to 0x7f090b12.
   */
  public static final int withdraw_btn = 0x7f090b10;

  public static final int withdraw_btn_icon = 0x7f090b11;

  public static final int withdraw_tv = 0x7f090b12;

  public static final int worm = 0x7f090b13;

  /**
   * wrap and wrap_content are consecutive, 0x7f090b14 and 0x7f090b15.
   */
  public static final int wrap = 0x7f090b14;

  public static final int wrap_content = 0x7f090b15;

  public static final int yearSpinner = 0x7f090b16;

  /**
   * Last field, position 2839: 0x7f090000 + 0xb17 = 0x7f090b17, or 2131299095 in decimal, still
   * well below the int limit of 2147483647. No field here uses a low half above 0x0b17, so all
   * 2840 values lie between 0x7f090000 and 0x7f090b17 inclusive.
   */
  public static final int zxingview = 0x7f090b17;
}
