/*
 * Holds a flat table of named int constants that other classes read by name; nothing here
 * computes, stores state or must be called in any order. Every field is public, static and final
 * with a literal initializer, so each is a compile-time constant that javac copies into any class
 * that references it, and a class compiled against an older value keeps that older value until it
 * is recompiled itself. The names appear in character-code order and the values rise strictly with
 * them, from 2131296257 to 2131299093, so no two names share a value and any subset of them can
 * serve as distinct case labels in one switch. The values are not contiguous, so code must fetch
 * each constant by its own name rather than compute one from another.
 */
package app.res2;

/**
 * Declared final, so no subclass can add constants under this type or shadow these ones. No
 * constructor is written, so Java supplies the default public no-argument one, but an instance
 * would hold nothing of its own because every member is static; reading a constant through an
 * instance yields the same static value.
 */
public final class ViewIds {
   /**
    * Uppercase and mixed-case names sort before every lowercase name in character-code order,
    * which is why BOTTOM_END through Translate hold the smallest values in the class. BOTTOM_END,
    * at 2131296257, is the minimum of all 839 constants. Every value is a positive int well below
    * Integer.MAX_VALUE (2147483647), so it can be stored, compared and switched on as a plain int.
    */
   public static final int BOTTOM_END = 2131296257;
   public static final int BOTTOM_START = 2131296258;
   /**
    * Values skip as well as step: BOTTOM_START is 2131296258 and FixedBehind is 2131296261, a gap
    * of 3, so two names that sit next to each other cannot be assumed to differ by one.
    */
   public static final int FixedBehind = 2131296261;
   public static final int FixedFront = 2131296262;
   public static final int MatchLayout = 2131296265;
   public static final int NO_DEBUG = 2131296266;
   /**
    * RecyclerView and recycler_view are separate identifiers, since Java names are case-sensitive
    * and the underscore counts as a character. They hold 2131296267 and 2131298238, so writing one
    * where the other was meant still compiles and yields a different value.
    */
   public static final int RecyclerView = 2131296267;
   public static final int SHOW_ALL = 2131296269;
   public static final int SHOW_PATH = 2131296270;
   public static final int SHOW_PROGRESS = 2131296271;
   /**
    * Scale (2131296273) and scale (2131298296) differ only in the case of the first letter; each
    * is its own constant, and either is accepted wherever an int is expected, so nothing at
    * compile time flags a mix-up between them.
    */
   public static final int Scale = 2131296273;
   public static final int SwipeRefreshLayout = 2131296274;
   public static final int TOP_END = 2131296275;
   public static final int TOP_START = 2131296276;
   public static final int Translate = 2131296277;
   /**
    * First lowercase name in the table. From here on the order is plain character-code order, in
    * which '_' (95) sorts after digits and uppercase letters but before lowercase letters; that
    * rule explains placements such as im_choosed_iv ahead of image and banner_image after
    * bannerViewPager.
    */
   public static final int aalaw_progressbar = 2131296282;
   public static final int aalaw_webview = 2131296283;
   /**
    * aatur_done_tv (2131296289) and acb_birthday_item (2131296321) are neighbours in the list but
    * 32 apart, one of the wider jumps near the top of the table.
    */
   public static final int aatur_done_tv = 2131296289;
   public static final int acb_birthday_item = 2131296321;
   public static final int acb_next_btn = 2131296322;
   public static final int accelerate = 2131296323;
   public static final int accessibility_action_clickable_span = 2131296324;
   /**
    * The 32 names accessibility_custom_action_0 to _31 take the consecutive values 2131296325 to
    * 2131296356, but in string order, not numeric order: _10 comes right after _1, so _10 is _0 +
    * 2 and _2 is _0 + 12. Code that maps a numeric suffix to one of these constants has to name
    * each one rather than add the suffix to _0.
    */
   public static final int accessibility_custom_action_0 = 2131296325;
   public static final int accessibility_custom_action_1 = 2131296326;
   public static final int accessibility_custom_action_10 = 2131296327;
   public static final int accessibility_custom_action_11 = 2131296328;
   public static final int accessibility_custom_action_12 = 2131296329;
   public static final int accessibility_custom_action_13 = 2131296330;
   public static final int accessibility_custom_action_14 = 2131296331;
   public static final int accessibility_custom_action_15 = 2131296332;
   public static final int accessibility_custom_action_16 = 2131296333;
   public static final int accessibility_custom_action_17 = 2131296334;
   public static final int accessibility_custom_action_18 = 2131296335;
   public static final int accessibility_custom_action_19 = 2131296336;
   /**
    * Worked check of the string order: 2131296337 − 2131296325 = 12, because _1 and _10 through
    * _19 all sort ahead of _2.
    */
   public static final int accessibility_custom_action_2 = 2131296337;
   public static final int accessibility_custom_action_20 = 2131296338;
   public static final int accessibility_custom_action_21 = 2131296339;
   public static final int accessibility_custom_action_22 = 2131296340;
   public static final int accessibility_custom_action_23 = 2131296341;
   public static final int accessibility_custom_action_24 = 2131296342;
   public static final int accessibility_custom_action_25 = 2131296343;
   public static final int accessibility_custom_action_26 = 2131296344;
   public static final int accessibility_custom_action_27 = 2131296345;
   public static final int accessibility_custom_action_28 = 2131296346;
   public static final int accessibility_custom_action_29 = 2131296347;
   public static final int accessibility_custom_action_3 = 2131296348;
   /**
    * _3 (2131296348), _30 and _31 take three consecutive values before _4 resumes at 2131296351,
    * and _9, at 2131296356, is the largest of the block even though _31 has the largest suffix.
    */
   public static final int accessibility_custom_action_30 = 2131296349;
   public static final int accessibility_custom_action_31 = 2131296350;
   public static final int accessibility_custom_action_4 = 2131296351;
   public static final int accessibility_custom_action_5 = 2131296352;
   public static final int accessibility_custom_action_6 = 2131296353;
   public static final int accessibility_custom_action_7 = 2131296354;
   public static final int accessibility_custom_action_8 = 2131296355;
   public static final int accessibility_custom_action_9 = 2131296356;
   /**
    * acco_next_btn follows the accessibility block directly, at 2131296357, one above _9, while
    * action0 two names later jumps to 2131296392.
    */
   public static final int acco_next_btn = 2131296357;
   public static final int acco_owner_name = 2131296358;
   /**
    * action0 precedes action_bar because '0' (48) sorts before '_' (95); its value, 2131296392, is
    * 34 above acco_owner_name.
    */
   public static final int action0 = 2131296392;
   /**
    * action_bar through action_text are 17 consecutive values, 2131296393 to 2131296409, and
    * actions plus activity_chooser_view_content carry the run on to 2131296411; actions sorts
    * after action_text because '_' comes before 's'.
    */
   public static final int action_bar = 2131296393;
   public static final int action_bar_activity_content = 2131296394;
   public static final int action_bar_container = 2131296395;
   public static final int action_bar_root = 2131296396;
   public static final int action_bar_spinner = 2131296397;
   public static final int action_bar_subtitle = 2131296398;
   public static final int action_bar_title = 2131296399;
   public static final int action_container = 2131296400;
   public static final int action_context_bar = 2131296401;
   public static final int action_divider = 2131296402;
   public static final int action_image = 2131296403;
   public static final int action_menu_divider = 2131296404;
   public static final int action_menu_presenter = 2131296405;
   public static final int action_mode_bar = 2131296406;
   public static final int action_mode_bar_stub = 2131296407;
   public static final int action_mode_close_button = 2131296408;
   public static final int action_text = 2131296409;
   public static final int actions = 2131296410;
   public static final int activity_chooser_view_content = 2131296411;
   /**
    * add, at 2131296419, is 8 above activity_chooser_view_content, another break in the sequence.
    */
   public static final int add = 2131296419;
   public static final int add_bank_account_mbci = 2131296420;
   public static final int adjust_height = 2131296425;
   public static final int adjust_width = 2131296426;
   public static final int agree_tv = 2131296433;
   public static final int aic_bank_card_item = 2131296435;
   public static final int aic_cvv_item = 2131296436;
   public static final int alertTitle = 2131296438;
   public static final int alignBounds = 2131296439;
   public static final int alignMargins = 2131296440;
   public static final int aligned = 2131296441;
   public static final int all = 2131296442;
   public static final int am_banner = 2131296444;
   public static final int am_banner_container = 2131296445;
   public static final int am_loading_view = 2131296447;
   public static final int am_rcv = 2131296451;
   /**
    * amount_et (2131296457) and amount_tv (2131296461) share a stem but are 4 apart, so neither
    * can be derived from the other by a fixed offset.
    */
   public static final int amount_et = 2131296457;
   public static final int amount_tv = 2131296461;
   /**
    * The ten analysis_auto_track_tag_ names occupy 2131296466 to 2131296475 without a gap. The ten
    * core_auto_track_tag_ names further down carry the same suffixes in the same order, each
    * exactly 483 higher; for trans_type that is 2131296468 here and 2131296951 there. Because the
    * two ranges never overlap, a value read back tells which of the two prefixes produced it.
    */
   public static final int analysis_auto_track_tag_activity_properties = 2131296466;
   public static final int analysis_auto_track_tag_trans_result = 2131296467;
   public static final int analysis_auto_track_tag_trans_type = 2131296468;
   public static final int analysis_auto_track_tag_view_activity = 2131296469;
   public static final int analysis_auto_track_tag_view_fragment_name = 2131296470;
   public static final int analysis_auto_track_tag_view_id = 2131296471;
   public static final int analysis_auto_track_tag_view_ignored = 2131296472;
   public static final int analysis_auto_track_tag_view_onclick_timestamp = 2131296473;
   public static final int analysis_auto_track_tag_view_properties = 2131296474;
   public static final int analysis_auto_track_tag_view_value = 2131296475;
   /**
    * animateToEnd, animateToStart and animationView are consecutive, 2131296476 to 2131296478; 'e'
    * before 'i' in "animate" against "animati" puts the two animateTo names first.
    */
   public static final int animateToEnd = 2131296476;
   public static final int animateToStart = 2131296477;
   public static final int animationView = 2131296478;
   /**
    * apv_fragment_container jumps to 2131296514, 36 above animationView.
    */
   public static final int apv_fragment_container = 2131296514;
   public static final int arrow_down_iv = 2131296549;
   public static final int asConfigured = 2131296551;
   public static final int aspm_add_bank_card_item = 2131296569;
   public static final int aspm_bank_card_item = 2131296570;
   public static final int aspm_next_btn = 2131296571;
   /**
    * async (2131296589) sits after the aspm_ names because 'p' sorts before 'y', and it is 18
    * above aspm_next_btn.
    */
   public static final int async = 2131296589;
   /**
    * The atubd_ names run 2131296608 to 2131296612 and the aunba_ names 2131296640 to 2131296645,
    * with aunc_next_btn following at 2131296646; the two runs are 28 apart, between 2131296612 and
    * 2131296640.
    */
   public static final int atubd_contact_service_area = 2131296608;
   public static final int atubd_contact_service_tv = 2131296609;
   public static final int atubd_error_reason_area = 2131296610;
   public static final int atubd_error_reason_tv = 2131296611;
   public static final int atubd_hint_tv = 2131296612;
   public static final int aunba_bank_account_num_item = 2131296640;
   public static final int aunba_bank_card_item = 2131296641;
   public static final int aunba_bvn_item = 2131296642;
   public static final int aunba_next_btn = 2131296643;
   public static final int aunba_otc_item = 2131296644;
   public static final int aunba_title_area = 2131296645;
   public static final int aunc_next_btn = 2131296646;
   public static final int authorization_desc = 2131296651;
   public static final int auto = 2131296652;
   public static final int autoComplete = 2131296653;
   public static final int autoCompleteToEnd = 2131296654;
   public static final int autoCompleteToStart = 2131296655;
   /**
    * bankcode has no underscore, so it sorts before bannerContainer ('k' before 'n'); the banner
    * names then run 2131296682 to 2131296686, with banner_image last because '_' follows the
    * uppercase letters that open the other banner suffixes.
    */
   public static final int bankcode = 2131296681;
   public static final int bannerContainer = 2131296682;
   public static final int bannerDefaultImage = 2131296683;
   public static final int bannerTitle = 2131296684;
   public static final int bannerViewPager = 2131296685;
   public static final int banner_image = 2131296686;
   public static final int baseline = 2131296688;
   public static final int blocking = 2131296698;
   public static final int bottom = 2131296699;
   public static final int bottom_line = 2131296700;
   public static final int bottom_to_top = 2131296701;
   public static final int bounce = 2131296702;
   public static final int buttonNext = 2131296712;
   public static final int buttonPanel = 2131296713;
   public static final int bvp_layout_indicator = 2131296717;
   /**
    * The identifier is used exactly as spelled; a reference must match it character for character,
    * since any other spelling would be a different, undeclared name and fail to compile.
    */
   public static final int caanba_btrthday_and_bvn_item_area = 2131296718;
   public static final int cancel_action = 2131296722;
   public static final int cancel_button = 2131296724;
   public static final int caotc_next_btn = 2131296729;
   public static final int cdspm_add_bank_card = 2131296745;
   public static final int cdspm_close_iv = 2131296746;
   public static final int cdspm_rcv = 2131296747;
   public static final int cdspm_title_tv = 2131296748;
   /**
    * center (2131296749), center_crop (2131296750) and center_inside (2131296752) are not evenly
    * spaced: the step after center_crop is 2, not 1.
    */
   public static final int center = 2131296749;
   public static final int center_crop = 2131296750;
   public static final int center_inside = 2131296752;
   public static final int chain = 2131296759;
   public static final int character = 2131296763;
   public static final int checkbox = 2131296765;
   public static final int checked = 2131296766;
   public static final int chip = 2131296767;
   public static final int chip_group = 2131296768;
   public static final int chronometer = 2131296769;
   /**
    * The five ciadla_ names are consecutive, 2131296772 to 2131296776, and ciaotc_otc_item and
    * ciap_complete_btn continue the run to 2131296778; ciap_img then skips to 2131296780.
    */
   public static final int ciadla_bank_card = 2131296772;
   public static final int ciadla_bank_card_item = 2131296773;
   public static final int ciadla_card_num_item = 2131296774;
   public static final int ciadla_cvv_item = 2131296775;
   public static final int ciadla_expiry_time_item = 2131296776;
   public static final int ciaotc_otc_item = 2131296777;
   public static final int ciap_complete_btn = 2131296778;
   public static final int ciap_img = 2131296780;
   public static final int ciap_result_hint_tv = 2131296781;
   public static final int ciar_amount_num_tv = 2131296782;
   public static final int ciar_amount_title_tv = 2131296783;
   public static final int circle = 2131296827;
   public static final int circleIndicator = 2131296828;
   public static final int clad_btn_container = 2131296832;
   public static final int clear_text = 2131296834;
   /**
    * The thirteen cmal_ names are consecutive from 2131296839 to 2131296851, so inside this block
    * each one is exactly one above the name before it, with cmal_bottom_divider2 directly after
    * cmal_bottom_divider.
    */
   public static final int cmal_amount = 2131296839;
   public static final int cmal_bottom_divider = 2131296840;
   public static final int cmal_bottom_divider2 = 2131296841;
   public static final int cmal_commission_cash = 2131296842;
   public static final int cmal_commission_points = 2131296843;
   public static final int cmal_extra_amount = 2131296844;
   public static final int cmal_fee = 2131296845;
   public static final int cmal_item7 = 2131296846;
   public static final int cmal_item8 = 2131296847;
   public static final int cmal_point_earn = 2131296848;
   public static final int cmal_point_used = 2131296849;
   public static final int cmal_total = 2131296850;
   public static final int cmal_vat = 2131296851;
   public static final int cmbc_back_icon = 2131296852;
   public static final int cmbc_bankcard_number_tv = 2131296853;
   public static final int cmbc_card_type_tv = 2131296854;
   public static final int cmbc_root = 2131296855;
   public static final int cmbc_title_tv = 2131296856;
   public static final int cmdp_close_iv = 2131296857;
   public static final int cmdp_confirm_btn = 2131296858;
   public static final int cmdp_reset_btn = 2131296859;
   public static final int cmdp_title_tv = 2131296860;
   public static final int cmdp_wheel_day = 2131296861;
   /**
    * The trailing underscore is part of this identifier, while the other four cmdp_wheel_ names
    * have none; all five lie in the unbroken run 2131296861 to 2131296865, ordered day, left_,
    * month, right, year by character code.
    */
   public static final int cmdp_wheel_left_ = 2131296862;
   public static final int cmdp_wheel_month = 2131296863;
   public static final int cmdp_wheel_right = 2131296864;
   public static final int cmdp_wheel_year = 2131296865;
   public static final int cmf_mobile_item = 2131296866;
   public static final int cmf_next_btn = 2131296867;
   public static final int cmf_title_area = 2131296868;
   /**
    * cmoai_VAT_tv precedes cmoai_fee_tv because uppercase 'V' (86) sorts before lowercase 'f'
    * (102); the three cmoai_ names are consecutive, 2131296869 to 2131296871.
    */
   public static final int cmoai_VAT_tv = 2131296869;
   public static final int cmoai_fee_tv = 2131296870;
   public static final int cmoai_total_amount_tv = 2131296871;
   public static final int cmpm_name = 2131296872;
   public static final int cmpm_number = 2131296873;
   public static final int cmpm_title = 2131296874;
   public static final int cmpta_back_iv = 2131296875;
   public static final int cmpta_content = 2131296876;
   public static final int cmpta_content_text = 2131296877;
   public static final int cmpta_left_top_text = 2131296878;
   public static final int cmpta_right_top_text = 2131296879;
   public static final int cmpta_root = 2131296880;
   public static final int cmpta_title = 2131296881;
   public static final int cmpwt_back_iv = 2131296882;
   public static final int cmpwt_content_text = 2131296883;
   public static final int cmpwt_iv_right = 2131296884;
   /**
    * cmpwt_right_top_text is 2131296886, two above cmpwt_iv_right, so the cmpwt_ names are not one
    * contiguous run even though they are listed together.
    */
   public static final int cmpwt_right_top_text = 2131296886;
   public static final int cmpwt_root = 2131296887;
   public static final int cmrlta_content_tv = 2131296888;
   public static final int cmrlta_title_tv = 2131296889;
   public static final int cmtci_iv = 2131296890;
   public static final int cmtci_root = 2131296891;
   public static final int cmtci_text_tv = 2131296892;
   public static final int cmtci_title_tv = 2131296893;
   /**
    * The fifteen cmup_ names run 2131296894 to 2131296908 without a gap; cmup_title (2131296907)
    * and cmup_title_tv (2131296908) are separate constants one apart, and color then jumps 14
    * higher.
    */
   public static final int cmup_back_iv = 2131296894;
   public static final int cmup_checkbox = 2131296895;
   public static final int cmup_hint_tv = 2131296896;
   public static final int cmup_line1 = 2131296897;
   public static final int cmup_money_num_title_tv = 2131296898;
   public static final int cmup_money_num_tv = 2131296899;
   public static final int cmup_money_sign_tv = 2131296900;
   public static final int cmup_point_num_tv = 2131296901;
   public static final int cmup_point_rate_iv = 2131296902;
   public static final int cmup_point_sign_tv = 2131296903;
   public static final int cmup_root = 2131296904;
   public static final int cmup_switch = 2131296905;
   public static final int cmup_text_tv = 2131296906;
   public static final int cmup_title = 2131296907;
   public static final int cmup_title_tv = 2131296908;
   public static final int color = 2131296922;
   public static final int confirm_button = 2131296931;
   public static final int confirm_tv = 2131296934;
   /**
    * container through coordinator form an unbroken run, 2131296940 to 2131296946; content_divider
    * and content_divider1 are adjacent at 2131296943 and 2131296944.
    */
   public static final int container = 2131296940;
   public static final int content = 2131296941;
   public static final int contentPanel = 2131296942;
   public static final int content_divider = 2131296943;
   public static final int content_divider1 = 2131296944;
   public static final int content_tv = 2131296945;
   public static final int coordinator = 2131296946;
   /**
    * Mirrors the analysis_auto_track_tag_ block: ten names from 2131296949 to 2131296958, each the
    * matching analysis value plus 483, as in 2131296958 − 2131296475 = 483 for view_value.
    */
   public static final int core_auto_track_tag_activity_properties = 2131296949;
   public static final int core_auto_track_tag_trans_result = 2131296950;
   public static final int core_auto_track_tag_trans_type = 2131296951;
   public static final int core_auto_track_tag_view_activity = 2131296952;
   public static final int core_auto_track_tag_view_fragment_name = 2131296953;
   public static final int core_auto_track_tag_view_id = 2131296954;
   public static final int core_auto_track_tag_view_ignored = 2131296955;
   public static final int core_auto_track_tag_view_onclick_timestamp = 2131296956;
   public static final int core_auto_track_tag_view_properties = 2131296957;
   public static final int core_auto_track_tag_view_value = 2131296958;
   public static final int cos = 2131296959;
   public static final int countDownView = 2131296960;
   public static final int cpf_next_btn = 2131296962;
   public static final int cpf_pin_item = 2131296963;
   public static final int cpi_root = 2131296964;
   public static final int csbwt_layout_select_bank = 2131296969;
   public static final int csbwt_title_tv = 2131296970;
   public static final int ctti_img = 2131296971;
   public static final int ctti_text = 2131296972;
   public static final int ctti_title_tv = 2131296973;
   public static final int custom = 2131296976;
   public static final int customPanel = 2131296977;
   public static final int cut = 2131296989;
   /**
    * cvEditTextInput, cvTextViewHint and cvTextViewTitle come before cvv_tv because uppercase
    * letters sort before 'v'; the four values run 2131296990 to 2131296993 without a gap.
    */
   public static final int cvEditTextInput = 2131296990;
   public static final int cvTextViewHint = 2131296991;
   public static final int cvTextViewTitle = 2131296992;
   public static final int cvv_tv = 2131296993;
   public static final int dam_close_iv = 2131296994;
   public static final int dam_rcv = 2131296995;
   public static final int dam_title_tv = 2131296996;
   public static final int dark = 2131296997;
   public static final int dash = 2131296998;
   /**
    * date_picker_actions takes 2131297000, two above dash, and the dcbcu_ names that follow start
    * 12 higher, at 2131297012.
    */
   public static final int date_picker_actions = 2131297000;
   public static final int dcbcu_bank_icon_iv = 2131297012;
   public static final int dcbcu_bank_info_title_tv = 2131297013;
   public static final int dcbcu_bank_name_tv = 2131297014;
   public static final int dcbcu_card_num_title_tv = 2131297015;
   public static final int dcbcu_card_num_tv = 2131297016;
   public static final int dcbcu_close_iv = 2131297017;
   public static final int dcbcu_name_title_tv = 2131297018;
   public static final int dcbcu_name_tv = 2131297019;
   public static final int dcbcu_right_tv = 2131297020;
   public static final int dcbcu_title_tv = 2131297021;
   public static final int dcuc_close_iv = 2131297022;
   public static final int dcuc_content_tv = 2131297023;
   public static final int dcuc_left_tv = 2131297024;
   public static final int dcuc_right_tv = 2131297025;
   public static final int dcuc_title_tv = 2131297026;
   public static final int decelerate = 2131297027;
   public static final int decelerateAndComplete = 2131297028;
   public static final int decor_content_parent = 2131297029;
   public static final int default_activity_button = 2131297030;
   public static final int deltaRelative = 2131297032;
   public static final int design_bottom_sheet = 2131297037;
   public static final int design_menu_item_action_area = 2131297038;
   public static final int design_menu_item_action_area_stub = 2131297039;
   public static final int design_menu_item_text = 2131297040;
   public static final int design_navigation_view = 2131297041;
   /**
    * The identifier is used exactly as spelled; the four dfp_ names are consecutive, 2131297046 to
    * 2131297049.
    */
   public static final int dfp_choose_pay_methos = 2131297046;
   public static final int dfp_confirm_tv = 2131297047;
   public static final int dfp_number_tv = 2131297048;
   public static final int dfp_touch_iv = 2131297049;
   public static final int dialog_button = 2131297050;
   /**
    * digit_0 to digit_9 are consecutive, 2131297051 to 2131297060, so for these ten names digit_n
    * equals digit_0 + n; for example digit_7 = 2131297051 + 7 = 2131297058. digit_del and
    * digit_point continue at digit_0 + 10 and + 11. The class does not enforce this pattern, so
    * code that computes one of these from a digit relies on all twelve values staying exactly as
    * written.
    */
   public static final int digit_0 = 2131297051;
   public static final int digit_1 = 2131297052;
   public static final int digit_2 = 2131297053;
   public static final int digit_3 = 2131297054;
   public static final int digit_4 = 2131297055;
   public static final int digit_5 = 2131297056;
   public static final int digit_6 = 2131297057;
   public static final int digit_7 = 2131297058;
   public static final int digit_8 = 2131297059;
   public static final int digit_9 = 2131297060;
   public static final int digit_del = 2131297061;
   public static final int digit_point = 2131297062;
   public static final int disagree_tv = 2131297066;
   /**
    * dragDown, dragLeft, dragRight and dragUp are consecutive, 2131297089 to 2131297092, so their
    * numeric order is simply their alphabetical order.
    */
   public static final int dragDown = 2131297089;
   public static final int dragLeft = 2131297090;
   public static final int dragRight = 2131297091;
   public static final int dragUp = 2131297092;
   public static final int dropdown_menu = 2131297093;
   public static final int dsbt_rcv = 2131297094;
   public static final int easeIn = 2131297097;
   public static final int easeInOut = 2131297098;
   public static final int easeOut = 2131297099;
   /**
    * editSmsCode, editTextAmount, editTextCodeInput and editTextMobile step by 1, 3 and 3
    * (2131297108, 2131297109, 2131297112, 2131297115), and edit_query follows at 2131297125
    * because '_' sorts after every uppercase letter.
    */
   public static final int editSmsCode = 2131297108;
   public static final int editTextAmount = 2131297109;
   public static final int editTextCodeInput = 2131297112;
   public static final int editTextMobile = 2131297115;
   public static final int edit_query = 2131297125;
   public static final int email = 2131297127;
   public static final int end = 2131297135;
   public static final int end_date_tv = 2131297136;
   public static final int end_padder = 2131297137;
   public static final int expand_activities_button = 2131297144;
   public static final int expanded_menu = 2131297145;
   public static final int expire_date_tv = 2131297146;
   public static final int fade = 2131297156;
   public static final int fill = 2131297176;
   public static final int fill_and_stroke = 2131297178;
   public static final int filled = 2131297181;
   public static final int filter_chip = 2131297182;
   /**
    * fit_center, fit_end, fit_start and fit_xy are consecutive, 2131297186 to 2131297189.
    */
   public static final int fit_center = 2131297186;
   public static final int fit_end = 2131297187;
   public static final int fit_start = 2131297188;
   public static final int fit_xy = 2131297189;
   public static final int fixed = 2131297190;
   public static final int flip = 2131297192;
   public static final int footer_view = 2131297214;
   public static final int footer_view_loading = 2131297215;
   public static final int footer_view_loading_tv = 2131297216;
   public static final int footer_view_progressbar = 2131297217;
   public static final int footer_view_tv = 2131297218;
   public static final int forever = 2131297219;
   public static final int forget_bvn_tv = 2131297220;
   /**
    * fragmentContainer (2131297229) and fragment_container (2131297230) are two distinct constants
    * one apart; the compiler accepts either in any int context, so the right one has to be chosen
    * by its exact name.
    */
   public static final int fragmentContainer = 2131297229;
   public static final int fragment_container = 2131297230;
   public static final int fragment_map = 2131297231;
   public static final int ghost_view = 2131297281;
   public static final int ghost_view_holder = 2131297282;
   public static final int glide_custom_view_target_tag = 2131297283;
   public static final int gone = 2131297285;
   public static final int group_divider = 2131297288;
   public static final int guide_msg = 2131297291;
   public static final int hint_text_tv = 2131297297;
   public static final int home = 2131297299;
   public static final int honorRequest = 2131297301;
   public static final int horizontal = 2131297302;
   public static final int hybrid = 2131297309;
   public static final int icbc_arrow = 2131297316;
   public static final int icbc_bank_logo_iv = 2131297317;
   public static final int icbc_bank_name_tv = 2131297318;
   public static final int icon = 2131297319;
   public static final int icon_frame = 2131297320;
   public static final int icon_group = 2131297321;
   public static final int icon_only = 2131297322;
   public static final int icpm_iv_right = 2131297324;
   public static final int icpm_pay_method_tv = 2131297325;
   public static final int icpm_root = 2131297326;
   public static final int icpm_title_text_tv = 2131297327;
   public static final int ignore = 2131297329;
   public static final int ignoreRequest = 2131297330;
   /**
    * im_choosed_iv and im_menu_text_tv sort before image because '_' (95) is lower than 'a' (97);
    * the step from im_menu_text_tv to image is 2, from 2131297345 to 2131297347.
    */
   public static final int im_choosed_iv = 2131297342;
   public static final int im_menu_text_tv = 2131297345;
   public static final int image = 2131297347;
   public static final int imageView = 2131297348;
   /**
    * The imageView names step unevenly: imageViewBack is 2131297350, imageViewClose 2131297357,
    * imageViewCountry 2131297358 and imageViewIcon 2131297367.
    */
   public static final int imageViewBack = 2131297350;
   public static final int imageViewClose = 2131297357;
   public static final int imageViewCountry = 2131297358;
   public static final int imageViewIcon = 2131297367;
   public static final int imageViewLock = 2131297372;
   public static final int imageViewPhoto = 2131297375;
   public static final int imageViewResult = 2131297378;
   public static final int imageViewShare = 2131297380;
   public static final int imageViewWarning = 2131297382;
   public static final int indicatorInside = 2131297393;
   public static final int indicatorView = 2131297394;
   public static final int indicator_order_manager_selector = 2131297395;
   public static final int indicator_transaction_history_selector = 2131297396;
   public static final int info = 2131297398;
   public static final int input_bank_account_tev = 2131297441;
   public static final int input_extra_amount_view = 2131297442;
   public static final int interstitial_close_ibt = 2131297444;
   public static final int interstitial_img = 2131297445;
   public static final int interstitial_root = 2131297446;
   public static final int invalidate_otp_tip_tv = 2131297447;
   public static final int invisible = 2131297448;
   public static final int isbt_tv = 2131297469;
   public static final int italic = 2131297473;
   public static final int item1_btn = 2131297475;
   /**
    * itemCashCommission, itemCvv and itemPointsCommission sort after item1_btn since 'C' and 'P'
    * follow '1', and before item_bottom_line since '_' follows both; their values, 2131297490,
    * 2131297492 and 2131297507, are not consecutive.
    */
   public static final int itemCashCommission = 2131297490;
   public static final int itemCvv = 2131297492;
   public static final int itemPointsCommission = 2131297507;
   public static final int item_bottom_line = 2131297530;
   public static final int item_choose_icon = 2131297532;
   public static final int item_icon = 2131297534;
   public static final int item_name = 2131297535;
   public static final int item_root = 2131297536;
   public static final int item_touch_helper_previous_elevation = 2131297538;
   public static final int itl_line_bottom = 2131297540;
   public static final int itl_line_top = 2131297541;
   public static final int itl_mark_iv = 2131297542;
   public static final int itl_tv1 = 2131297543;
   public static final int itl_tv2 = 2131297544;
   public static final int ivHeader = 2131297559;
   public static final int jumpToEnd = 2131297569;
   public static final int jumpToStart = 2131297570;
   public static final int labeled = 2131297572;
   public static final int largeLabel = 2131297573;
   public static final int lay_down = 2131297575;
   public static final int layout = 2131297576;
   public static final int left = 2131297603;
   public static final int leftView = 2131297604;
   public static final int left_img = 2131297605;
   public static final int left_to_right = 2131297606;
   public static final int lepn_clear_tv = 2131297607;
   public static final int lepn_contact_tv = 2131297608;
   public static final int lepn_num_input_et = 2131297609;
   public static final int lepn_num_input_tv = 2131297610;
   public static final int lepn_num_type_tv = 2131297611;
   public static final int lepn_text_hint_input_tv = 2131297612;
   public static final int light = 2131297655;
   public static final int line1 = 2131297656;
   public static final int line3 = 2131297658;
   public static final int linear = 2131297661;
   public static final int listMode = 2131297675;
   public static final int list_item = 2131297677;
   public static final int lottie_layer_name = 2131297693;
   public static final int lqa_name = 2131297694;
   public static final int lqa_qrcode_iv = 2131297695;
   public static final int mabc_access_bank_iv = 2131297706;
   public static final int mabc_hint_text_tv = 2131297707;
   public static final int mabc_root = 2131297708;
   public static final int mabc_title_text_tv = 2131297709;
   public static final int masked = 2131297719;
   public static final int matrix = 2131297722;
   public static final int mbai_title_tv = 2131297724;
   /**
    * The nine mbci_ names are consecutive, 2131297727 to 2131297735.
    */
   public static final int mbci_access_bank_iv = 2131297727;
   public static final int mbci_backname_tv = 2131297728;
   public static final int mbci_bank_card_number_tv = 2131297729;
   public static final int mbci_bank_name_tv = 2131297730;
   public static final int mbci_bottom_line = 2131297731;
   public static final int mbci_hint1 = 2131297732;
   public static final int mbci_hint_text_tv = 2131297733;
   public static final int mbci_right_iv = 2131297734;
   public static final int mbci_root = 2131297735;
   /**
    * The mbdta_ and mbdti_ names together form one unbroken run of ten values, 2131297736 to
    * 2131297745.
    */
   public static final int mbdta_back_iv = 2131297736;
   public static final int mbdta_download_iv = 2131297737;
   public static final int mbdta_iv = 2131297738;
   public static final int mbdta_root = 2131297739;
   public static final int mbdta_title_tv = 2131297740;
   public static final int mbdta_trade_amount_tv = 2131297741;
   public static final int mbdta_trade_state_tv = 2131297742;
   public static final int mbdti_content_tv = 2131297743;
   public static final int mbdti_root = 2131297744;
   public static final int mbdti_title_tv = 2131297745;
   /**
    * From mbp_hint_tv to media_actions the values run 2131297762 to 2131297781 with no gap, across
    * the mbp_, mbri_ and mdp_ prefixes, twenty names in all.
    */
   public static final int mbp_hint_tv = 2131297762;
   public static final int mbp_point_num_tv = 2131297763;
   public static final int mbp_point_sign_tv = 2131297764;
   public static final int mbp_status_tv = 2131297765;
   public static final int mbp_title_iv = 2131297766;
   public static final int mbri_center_base_view = 2131297767;
   public static final int mbri_divide_view = 2131297768;
   public static final int mbri_iv = 2131297769;
   public static final int mbri_root = 2131297770;
   public static final int mbri_time_tv = 2131297771;
   public static final int mbri_title_tv = 2131297772;
   public static final int mbri_trade_amount_tv = 2131297773;
   public static final int mbri_trade_state_tv = 2131297774;
   public static final int mdp_close_iv = 2131297775;
   public static final int mdp_confirm_btn = 2131297776;
   public static final int mdp_title_tv = 2131297777;
   public static final int mdp_wheel_left = 2131297778;
   public static final int mdp_wheel_middle = 2131297779;
   public static final int mdp_wheel_right = 2131297780;
   public static final int media_actions = 2131297781;
   public static final int merchant_icon_iv = 2131297795;
   public static final int merchant_name_tv = 2131297798;
   public static final int message = 2131297803;
   public static final int mfi_amount_sign_tv = 2131297806;
   public static final int mfi_amount_tv = 2131297807;
   public static final int mfi_fee_percent_tv = 2131297808;
   public static final int mini = 2131297813;
   public static final int miwa_balance_num_tv = 2131297814;
   public static final int miwa_balance_tv = 2131297815;
   public static final int mobile_num_desc = 2131297817;
   public static final int mobile_number = 2131297818;
   public static final int mobile_wallet_icon = 2131297821;
   public static final int mobile_wallet_name = 2131297823;
   public static final int mobile_wallet_select_view = 2131297824;
   public static final int model_common_root = 2131297825;
   /**
    * month_grid through motion_base are twelve consecutive values, 2131297831 to 2131297842,
    * spanning the month_, mosi_ and motion_ names.
    */
   public static final int month_grid = 2131297831;
   public static final int month_navigation_bar = 2131297832;
   public static final int month_navigation_fragment_toggle = 2131297833;
   public static final int month_navigation_next = 2131297834;
   public static final int month_navigation_previous = 2131297835;
   public static final int month_title = 2131297836;
   public static final int mosi_line1 = 2131297837;
   public static final int mosi_status_tv = 2131297838;
   public static final int mosi_title_iv = 2131297839;
   public static final int mosi_title_tv = 2131297840;
   public static final int mosi_total_amount_tv = 2131297841;
   public static final int motion_base = 2131297842;
   public static final int msg_close_iv = 2131297856;
   public static final int msg_input_et = 2131297857;
   public static final int msg_operation = 2131297858;
   public static final int msg_skip_tv = 2131297859;
   public static final int msg_title_tv = 2131297860;
   /**
    * From mtb_back_iv to multiply the values run 2131297864 to 2131297895 without a gap: eight
    * mtb_ names, twenty mtrl_ names, three multi_page names and multiply, which sorts last because
    * 'p' (112) follows '_' (95).
    */
   public static final int mtb_back_iv = 2131297864;
   public static final int mtb_divider_view = 2131297865;
   public static final int mtb_right_btn = 2131297866;
   public static final int mtb_right_img_btn = 2131297867;
   public static final int mtb_right_iv = 2131297868;
   public static final int mtb_right_tv = 2131297869;
   public static final int mtb_root = 2131297870;
   public static final int mtb_title_tv = 2131297871;
   public static final int mtrl_calendar_day_selector_frame = 2131297872;
   public static final int mtrl_calendar_days_of_week = 2131297873;
   public static final int mtrl_calendar_frame = 2131297874;
   public static final int mtrl_calendar_main_pane = 2131297875;
   public static final int mtrl_calendar_months = 2131297876;
   public static final int mtrl_calendar_selection_frame = 2131297877;
   public static final int mtrl_calendar_text_input_frame = 2131297878;
   public static final int mtrl_calendar_year_selector_frame = 2131297879;
   public static final int mtrl_card_checked_layer_id = 2131297880;
   public static final int mtrl_child_content_container = 2131297881;
   public static final int mtrl_internal_children_alpha_tag = 2131297882;
   public static final int mtrl_picker_fullscreen = 2131297883;
   public static final int mtrl_picker_header = 2131297884;
   public static final int mtrl_picker_header_selection_text = 2131297885;
   public static final int mtrl_picker_header_title_and_selection = 2131297886;
   public static final int mtrl_picker_header_toggle = 2131297887;
   public static final int mtrl_picker_text_input_date = 2131297888;
   public static final int mtrl_picker_text_input_range_end = 2131297889;
   public static final int mtrl_picker_text_input_range_start = 2131297890;
   public static final int mtrl_picker_title_text = 2131297891;
   public static final int multi_page = 2131297892;
   public static final int multi_page_overlap = 2131297893;
   public static final int multi_page_scale = 2131297894;
   public static final int multiply = 2131297895;
   public static final int name_tv = 2131297898;
   public static final int native_ad = 2131297900;
   public static final int native_interstitial_root = 2131297901;
   public static final int navigation_header_container = 2131297903;
   public static final int next_bt = 2131297905;
   public static final int next_btn = 2131297906;
   public static final int none = 2131297908;
   public static final int normal = 2131297909;
   public static final int notification_background = 2131297911;
   public static final int notification_main_column = 2131297912;
   public static final int notification_main_column_container = 2131297913;
   /**
    * numIndicator through on are seven consecutive values, 2131297914 to 2131297920.
    */
   public static final int numIndicator = 2131297914;
   public static final int numIndicatorInside = 2131297915;
   public static final int number = 2131297916;
   public static final int number_keyboard_content = 2131297917;
   public static final int number_password = 2131297918;
   public static final int off = 2131297919;
   public static final int on = 2131297920;
   public static final int order_manager_btn = 2131297924;
   public static final int outline = 2131297929;
   public static final int packed = 2131297936;
   /**
    * parallax, parent, parentPanel, parentRelative and parent_matrix are consecutive, 2131297970
    * to 2131297974, with parent_matrix last because '_' follows 'P' and 'R'.
    */
   public static final int parallax = 2131297970;
   public static final int parent = 2131297971;
   public static final int parentPanel = 2131297972;
   public static final int parentRelative = 2131297973;
   public static final int parent_matrix = 2131297974;
   public static final int password_toggle = 2131297987;
   public static final int path = 2131297988;
   public static final int pathRelative = 2131297989;
   /**
    * payment_loading is 2131298003, and percent, the next name, jumps 44 higher to 2131298047.
    */
   public static final int payment_loading = 2131298003;
   public static final int percent = 2131298047;
   public static final int pin = 2131298070;
   public static final int pinView = 2131298072;
   public static final int pmlf_use_new_bank_account = 2131298101;
   public static final int pmlf_use_new_bank_card = 2131298102;
   public static final int point_rate_msg = 2131298104;
   /**
    * position sorts before postLayout because 'i' precedes 't', and the two are adjacent at
    * 2131298128 and 2131298129.
    */
   public static final int position = 2131298128;
   public static final int postLayout = 2131298129;
   public static final int progress_circular = 2131298141;
   public static final int progress_horizontal = 2131298142;
   public static final int pull_out = 2131298159;
   public static final int radio = 2131298179;
   public static final int rectangles = 2131298237;
   public static final int recycler_view = 2131298238;
   public static final int restart = 2131298250;
   public static final int reverse = 2131298266;
   public static final int reverseSawtooth = 2131298267;
   /**
    * right through right_top_tv are seven consecutive values, 2131298274 to 2131298280.
    */
   public static final int right = 2131298274;
   public static final int rightView = 2131298275;
   public static final int right_icon = 2131298276;
   public static final int right_img = 2131298277;
   public static final int right_side = 2131298278;
   public static final int right_to_left = 2131298279;
   public static final int right_top_tv = 2131298280;
   public static final int root_page_selector = 2131298283;
   public static final int round_rect = 2131298284;
   public static final int rounded = 2131298285;
   public static final int satellite = 2131298290;
   public static final int save_non_transition_alpha = 2131298293;
   public static final int save_overlay_view = 2131298294;
   public static final int sawtooth = 2131298295;
   public static final int scale = 2131298296;
   public static final int screen = 2131298301;
   /**
    * scrollIndicatorDown through select_dialog_listview run 2131298303 to 2131298322 with a single
    * break: seekBar (2131298317) and seekbar (2131298320) differ only in the case of one letter
    * and sit 3 apart, and seekBar sorts first because 'B' precedes 'b'.
    */
   public static final int scrollIndicatorDown = 2131298303;
   public static final int scrollIndicatorUp = 2131298304;
   public static final int scrollView = 2131298305;
   public static final int scrollable = 2131298306;
   public static final int search_badge = 2131298307;
   public static final int search_bar = 2131298308;
   public static final int search_button = 2131298309;
   public static final int search_close_btn = 2131298310;
   public static final int search_edit_frame = 2131298311;
   public static final int search_go_btn = 2131298312;
   public static final int search_mag_icon = 2131298313;
   public static final int search_plate = 2131298314;
   public static final int search_src_text = 2131298315;
   public static final int search_voice_btn = 2131298316;
   public static final int seekBar = 2131298317;
   public static final int seekbar = 2131298320;
   public static final int seekbar_value = 2131298321;
   public static final int select_dialog_listview = 2131298322;
   public static final int selected = 2131298327;
   public static final int send_opt_mss = 2131298328;
   public static final int send_sms_mss = 2131298329;
   /**
    * The five share_ names are consecutive, 2131298360 to 2131298364.
    */
   public static final int share_cancel_btn = 2131298360;
   public static final int share_item_content = 2131298361;
   public static final int share_item_icon = 2131298362;
   public static final int share_item_name = 2131298363;
   public static final int share_recyclerview = 2131298364;
   public static final int shortcut = 2131298369;
   public static final int sin = 2131298374;
   public static final int single_ad_img = 2131298375;
   public static final int slide = 2131298377;
   public static final int smallLabel = 2131298423;
   public static final int smooth = 2131298424;
   public static final int smsCodeView = 2131298425;
   public static final int smsContainer = 2131298426;
   public static final int snackbar_action = 2131298431;
   public static final int snackbar_text = 2131298432;
   public static final int spacer = 2131298435;
   public static final int spinner = 2131298436;
   public static final int splash_ad_img = 2131298439;
   public static final int splash_countdown_tv = 2131298440;
   public static final int spline = 2131298441;
   public static final int split_action_bar = 2131298442;
   public static final int spread = 2131298454;
   public static final int spread_inside = 2131298455;
   public static final int square = 2131298456;
   public static final int src_atop = 2131298457;
   public static final int src_in = 2131298458;
   public static final int src_over = 2131298459;
   public static final int standard = 2131298462;
   public static final int start = 2131298463;
   public static final int startHorizontal = 2131298464;
   public static final int startVertical = 2131298465;
   public static final int start_date_tv = 2131298466;
   public static final int staticLayout = 2131298471;
   public static final int staticPostLayout = 2131298472;
   public static final int status_bar_latest_event_content = 2131298474;
   public static final int stop = 2131298489;
   public static final int stretch = 2131298490;
   public static final int stroke = 2131298491;
   public static final int strong = 2131298492;
   public static final int submenuarrow = 2131298494;
   public static final int submit_area = 2131298495;
   public static final int switchWidget = 2131298507;
   public static final int syncTv = 2131298508;
   public static final int tabMode = 2131298515;
   /**
    * The tag_ names do not form one run: the first four are 2131298518 to 2131298521, then
    * tag_screen_reader_focusable is 2131298529, and the last three are 2131298532 to 2131298534.
    */
   public static final int tag_accessibility_actions = 2131298518;
   public static final int tag_accessibility_clickable_spans = 2131298519;
   public static final int tag_accessibility_heading = 2131298520;
   public static final int tag_accessibility_pane_title = 2131298521;
   public static final int tag_screen_reader_focusable = 2131298529;
   public static final int tag_transition_group = 2131298532;
   public static final int tag_unhandled_key_event_manager = 2131298533;
   public static final int tag_unhandled_key_listeners = 2131298534;
   public static final int terrain = 2131298536;
   public static final int test_checkbox_android_button_tint = 2131298537;
   public static final int test_checkbox_app_button_tint = 2131298538;
   public static final int text = 2131298539;
   public static final int text2 = 2131298540;
   public static final int textSpacerNoButtons = 2131298543;
   public static final int textSpacerNoTitle = 2131298544;
   /**
    * The textView names follow string order, not numeric order: textView is 2131298546, textView0
    * 2131298547, textView1 2131298550, textView10 to textView12 2131298551 to 2131298553,
    * textView2 2131298561 and textView3 2131298571. textView2 − textView0 is therefore 14, so no
    * textViewN can be computed from textView0 plus N.
    */
   public static final int textView = 2131298546;
   public static final int textView0 = 2131298547;
   public static final int textView1 = 2131298550;
   public static final int textView10 = 2131298551;
   public static final int textView11 = 2131298552;
   public static final int textView12 = 2131298553;
   public static final int textView2 = 2131298561;
   public static final int textView3 = 2131298571;
   public static final int textView4 = 2131298575;
   public static final int textView5 = 2131298576;
   public static final int textView6 = 2131298577;
   public static final int textView7 = 2131298578;
   public static final int textView8 = 2131298579;
   public static final int textView9 = 2131298580;
   public static final int textViewButton1 = 2131298604;
   public static final int textViewButton2 = 2131298605;
   public static final int textViewCancel = 2131298606;
   public static final int textViewCommissionMessage = 2131298610;
   public static final int textViewConfirm = 2131298612;
   public static final int textViewContinue = 2131298613;
   public static final int textViewCounter = 2131298614;
   public static final int textViewCountryCode = 2131298615;
   public static final int textViewCountryName = 2131298616;
   public static final int textViewDel = 2131298619;
   public static final int textViewError = 2131298628;
   public static final int textViewErrorText = 2131298629;
   public static final int textViewFailMessage = 2131298630;
   public static final int textViewFailReason = 2131298631;
   public static final int textViewHint = 2131298643;
   public static final int textViewInfo = 2131298649;
   public static final int textViewLine1 = 2131298653;
   public static final int textViewLine2 = 2131298656;
   public static final int textViewLoginMethodName = 2131298666;
   public static final int textViewMessage = 2131298668;
   public static final int textViewNext = 2131298677;
   public static final int textViewOk = 2131298680;
   public static final int textViewResult = 2131298690;
   public static final int textViewSendSms = 2131298694;
   public static final int textViewSymbol = 2131298702;
   public static final int textViewText = 2131298704;
   public static final int textViewTitle = 2131298706;
   /**
    * text_input_end_icon through textinput_helper_text are six consecutive values, 2131298717 to
    * 2131298722; textinput_ sorts after text_ because 'i' follows '_'.
    */
   public static final int text_input_end_icon = 2131298717;
   public static final int text_input_start_icon = 2131298718;
   public static final int text_multi_line = 2131298719;
   public static final int textinput_counter = 2131298720;
   public static final int textinput_error = 2131298721;
   public static final int textinput_helper_text = 2131298722;
   public static final int time = 2131298727;
   public static final int time_line_container = 2131298730;
   public static final int title = 2131298735;
   public static final int titleBar = 2131298736;
   public static final int titleDividerNoCustom = 2131298737;
   public static final int titleView = 2131298739;
   public static final int title_template = 2131298742;
   public static final int title_tv = 2131298743;
   public static final int top = 2131298748;
   public static final int topPanel = 2131298750;
   public static final int top_back_bt = 2131298751;
   public static final int top_to_bottom = 2131298754;
   public static final int touchIdView = 2131298759;
   public static final int touch_outside = 2131298760;
   public static final int transaction_history_btn = 2131298769;
   /**
    * The five transition_ names are consecutive, 2131298832 to 2131298836.
    */
   public static final int transition_current_scene = 2131298832;
   public static final int transition_layout_save = 2131298833;
   public static final int transition_position = 2131298834;
   public static final int transition_scene_layoutid_cache = 2131298835;
   public static final int transition_transform = 2131298836;
   public static final int triangle = 2131298837;
   public static final int ts_spinner = 2131298839;
   public static final int ts_title_tv = 2131298840;
   public static final int tt1_iv_right = 2131298841;
   public static final int tt_content_tv = 2131298842;
   public static final int tt_error_text = 2131298843;
   public static final int tt_et = 2131298844;
   public static final int tt_send_sms_text = 2131298845;
   public static final int tt_text = 2131298846;
   public static final int tt_title_tv = 2131298847;
   /**
    * tvHeader and tvHint are adjacent (2131298873, 2131298874), but tvTime and tvVoiceCall jump to
    * 2131298906 and 2131298913 before tv_order_manager at 2131298915.
    */
   public static final int tvHeader = 2131298873;
   public static final int tvHint = 2131298874;
   public static final int tvTime = 2131298906;
   public static final int tvVoiceCall = 2131298913;
   public static final int tv_order_manager = 2131298915;
   public static final int tv_transaction_history = 2131298916;
   public static final int unchecked = 2131298921;
   public static final int uniform = 2131298922;
   public static final int unlabeled = 2131298923;
   public static final int up = 2131298924;
   public static final int ussd_guide_tv = 2131298930;
   public static final int v1 = 2131298931;
   public static final int vertical = 2131298932;
   /**
    * view and view1 to view5 are consecutive, 2131298933 to 2131298938, so as the values stand
    * viewN equals view + N for N from 1 to 5; viewContainer, after view5, jumps to 2131298959.
    */
   public static final int view = 2131298933;
   public static final int view1 = 2131298934;
   public static final int view2 = 2131298935;
   public static final int view3 = 2131298936;
   public static final int view4 = 2131298937;
   public static final int view5 = 2131298938;
   public static final int viewContainer = 2131298959;
   public static final int viewCountryCode = 2131298961;
   public static final int viewDivider = 2131298964;
   public static final int viewError = 2131298967;
   public static final int viewGap = 2131298971;
   public static final int viewGap1 = 2131298972;
   public static final int viewGap2 = 2131298973;
   /**
    * viewLine (2131298990) and viewLine2 (2131298992) are 2 apart, not 1.
    */
   public static final int viewLine = 2131298990;
   public static final int viewLine2 = 2131298992;
   public static final int viewRoot = 2131299010;
   public static final int viewSendSms = 2131299012;
   public static final int viewTitle = 2131299020;
   public static final int view_offset_helper = 2131299024;
   public static final int visible = 2131299028;
   public static final int voucher_guide_tv = 2131299034;
   public static final int vp_main = 2131299049;
   public static final int weak = 2131299076;
   public static final int web_ad = 2131299080;
   public static final int wide = 2131299084;
   public static final int worm = 2131299091;
   /**
    * wrap (2131299092) and wrap_content are adjacent values, so a slip between the two names
    * compiles and silently yields the other constant.
    */
   public static final int wrap = 2131299092;
   /**
    * wrap_content, at 2131299093, is the largest value in the class and lies 2836 above
    * BOTTOM_END. The inclusive span therefore holds 2837 integers, of which 839 are used by the
    * constants here and 1998 by none, which is why offsets between names cannot be trusted.
    */
   public static final int wrap_content = 2131299093;
}
