/*
 * Gives fixed int identifiers one name each, as public static final fields of a single class with
 * no methods, no instance state and no required order of calls. Every value lies between
 * 0x7f090001 and 0x7f090b17, so all share the upper sixteen bits 0x7f09 and all are positive ints.
 * Reading down the class, the names run in ASCII order, with uppercase before lowercase, and the
 * values rise strictly with them, so no two fields share a value. The numbers are not dense: gaps
 * such as 0x7f090002 to 0x7f090005 recur, so a field's value cannot be worked out from its place
 * in the list. Nothing here maps a value back to its name; code that logs or compares these ints
 * must keep that mapping itself.
 */
package app.res4;

/**
 * The class is final, so it cannot be extended, and it declares no instance fields, so each member
 * is read through the class name, as in ViewIds.title. Every field is static final and set from an
 * int literal, which makes it a compile-time constant under Java rules. The compiler copies the
 * number into each class that reads it, so a changed value here reaches other classes only once
 * they are recompiled. The same rule lets these fields serve as case labels in a switch.
 */
public final class ViewIds {
    /**
     * The uppercase names come first because uppercase letters sort before lowercase ones in
     * ASCII. BOTTOM_END holds the smallest value in the class, 0x7f090001, which is 2131296257 in
     * decimal, the form a log printing a plain int would show. No field here is given 0x7f090000.
     */
    public static final int BOTTOM_END = 0x7f090001;
    public static final int BOTTOM_START = 0x7f090002;
    /**
     * FixedBehind jumps from BOTTOM_START's 0x7f090002 to 0x7f090005. The two values in between
     * belong to no field in this class, so code should never assume that neighbouring names differ
     * by one.
     */
    public static final int FixedBehind = 0x7f090005;
    public static final int FixedFront = 0x7f090006;
    public static final int MatchLayout = 0x7f090009;
    /**
     * NO_DEBUG and the three SHOW_ fields below are ordinary distinct ints, not bit flags. OR-ing
     * SHOW_ALL (0x7f09000d) with SHOW_PATH (0x7f09000e) gives 0x7f09000f, which is exactly
     * SHOW_PROGRESS. Any combination of these by bitwise operators would therefore be mistaken for
     * another field's value.
     */
    public static final int NO_DEBUG = 0x7f09000a;
    /**
     * RecyclerView (0x7f09000b) and the lowercase recycler_view further down (0x7f0907be) are
     * separate fields with different values. Picking the wrong spelling still compiles but yields
     * a different identifier.
     */
    public static final int RecyclerView = 0x7f09000b;
    public static final int SHOW_ALL = 0x7f09000d;
    public static final int SHOW_PATH = 0x7f09000e;
    public static final int SHOW_PROGRESS = 0x7f09000f;
    /**
     * Scale and the lowercase scale (0x7f0907f8) differ only in the case of their first letter.
     * Java treats them as two fields, and swapping one for the other compiles silently. The same
     * holds for Translate, which has no lowercase twin here.
     */
    public static final int Scale = 0x7f090011;
    public static final int SwipeRefreshLayout = 0x7f090012;
    public static final int TOP_END = 0x7f090013;
    public static final int TOP_START = 0x7f090014;
    /**
     * Translate, at 0x7f090015, closes the uppercase block. The lowercase names start at
     * aalaw_progressbar with 0x7f09001a, so the four values between them are not assigned in this
     * class.
     */
    public static final int Translate = 0x7f090015;
    public static final int aalaw_progressbar = 0x7f09001a;
    public static final int aalaw_webview = 0x7f09001b;
    /**
     * The short lowercase prefixes used from here on, such as aalaw_, aatur_ and acap_, group
     * fields whose values sit close together because the names sort together. The prefixes carry
     * no meaning the code can check.
     */
    public static final int aatur_done_tv = 0x7f090021;
    public static final int acap_bottom_pay_area = 0x7f09002e;
    public static final int acap_pay_amount_tv = 0x7f090032;
    public static final int acb_birthday_item = 0x7f090041;
    public static final int acb_next_btn = 0x7f090042;
    public static final int accelerate = 0x7f090043;
    /**
     * accessibility_action_clickable_span immediately precedes the custom-action run, at
     * 0x7f090044, one below accessibility_custom_action_0.
     */
    public static final int accessibility_action_clickable_span = 0x7f090044;
    /**
     * The 32 custom-action fields, suffixes 0 to 31, fill 0x7f090045 to 0x7f090064 with no gaps.
     * They are ordered by the suffix as text, not as a number, so _10 to _19 come straight after
     * _1. Adding an index to _0 therefore fails: _0 plus 2 gives 0x7f090047, which is _10, while
     * _2 is 0x7f090051. Mapping an index to one of these fields means naming each field
     * explicitly.
     */
    public static final int accessibility_custom_action_0 = 0x7f090045;
    public static final int accessibility_custom_action_1 = 0x7f090046;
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
     * As text, "2" sorts after "19", so _2 takes 0x7f090051, between _19 at 0x7f090050 and _20 at
     * 0x7f090052.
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
    /**
     * _3 follows _29 for the same text-ordering reason, and _4 follows _31. From _4 to _9 the
     * suffixes are single digits again, and the values climb by one each up to _9 at 0x7f090064.
     */
    public static final int accessibility_custom_action_3 = 0x7f09005c;
    public static final int accessibility_custom_action_30 = 0x7f09005d;
    public static final int accessibility_custom_action_31 = 0x7f09005e;
    public static final int accessibility_custom_action_4 = 0x7f09005f;
    public static final int accessibility_custom_action_5 = 0x7f090060;
    public static final int accessibility_custom_action_6 = 0x7f090061;
    public static final int accessibility_custom_action_7 = 0x7f090062;
    public static final int accessibility_custom_action_8 = 0x7f090063;
    public static final int accessibility_custom_action_9 = 0x7f090064;
    /**
     * The acco_ and account_ fields pick up right after the custom-action run, at 0x7f090065.
     * account_bank_icon skips 0x7f090067, so even fields that look related can have gaps between
     * them.
     */
    public static final int acco_next_btn = 0x7f090065;
    public static final int acco_owner_name = 0x7f090066;
    public static final int account_bank_icon = 0x7f090068;
    public static final int account_label_tv = 0x7f09006a;
    public static final int account_mobile_number = 0x7f09006c;
    public static final int account_number_error_tv = 0x7f09006d;
    public static final int account_select_bank = 0x7f09006e;
    public static final int account_select_bank_ll = 0x7f09006f;
    /**
     * action0 at 0x7f090088 follows account_select_bank_ll at 0x7f09006f. The 24 values from
     * 0x7f090070 to 0x7f090087 belong to no field in this class.
     */
    public static final int action0 = 0x7f090088;
    /**
     * The action_bar group runs without gaps from 0x7f090089 to 0x7f09008f. Because "action_bar"
     * is a prefix of the longer names, it sorts first and gets the lowest value.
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
    public static final int actions = 0x7f09009a;
    public static final int activity_chooser_view_content = 0x7f09009b;
    /**
     * add at 0x7f0900a3 is where the ad- names begin. adjust_height and adjust_width are adjacent,
     * at 0x7f0900a9 and 0x7f0900aa, because they differ only in their last word.
     */
    public static final int add = 0x7f0900a3;
    public static final int add_bank_account_mbci = 0x7f0900a4;
    public static final int adjust_height = 0x7f0900a9;
    public static final int adjust_width = 0x7f0900aa;
    public static final int agree_tv = 0x7f0900b1;
    public static final int aic_bank_card_item = 0x7f0900b3;
    public static final int aic_cvv_item = 0x7f0900b4;
    public static final int alertTitle = 0x7f0900b6;
    public static final int alignBounds = 0x7f0900b7;
    public static final int alignMargins = 0x7f0900b8;
    public static final int aligned = 0x7f0900b9;
    public static final int all = 0x7f0900ba;
    public static final int am_banner = 0x7f0900bc;
    public static final int am_banner_container = 0x7f0900bd;
    public static final int am_loading_view = 0x7f0900bf;
    public static final int am_rcv = 0x7f0900c3;
    public static final int amount_error_tv = 0x7f0900c8;
    public static final int amount_et = 0x7f0900c9;
    public static final int amount_label_tv = 0x7f0900cc;
    public static final int amount_tv = 0x7f0900cd;
    /**
     * The ten analysis_auto_track_tag_ fields fill 0x7f0900d2 to 0x7f0900db with no gaps. Their
     * suffixes match the ten core_auto_track_tag_ fields one for one, and both runs are sorted the
     * same way. Each core_ value is therefore the matching analysis_ value plus 0x1e3; for
     * example, view_id goes from 0x7f0900d7 to 0x7f0902ba. The two sets never overlap.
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
     * animateToEnd and animateToStart are adjacent, 0x7f0900dc and 0x7f0900dd, because "E" sorts
     * before "S".
     */
    public static final int animateToEnd = 0x7f0900dc;
    public static final int animateToStart = 0x7f0900dd;
    public static final int animationView = 0x7f0900de;
    /**
     * apv_fragment_container at 0x7f090102 comes after animationView at 0x7f0900de. The 35 values
     * from 0x7f0900df to 0x7f090101 have no field here.
     */
    public static final int apv_fragment_container = 0x7f090102;
    public static final int arrow_down_iv = 0x7f090125;
    /**
     * asConfigured sorts before ash_title_bar because uppercase "C" (0x43) is below lowercase "h"
     * (0x68) in ASCII. Inside a name, case decides the order just as it does at the start of one.
     */
    public static final int asConfigured = 0x7f090127;
    public static final int ash_title_bar = 0x7f090133;
    public static final int aspm_add_bank_card_item = 0x7f090139;
    public static final int aspm_bank_card_item = 0x7f09013a;
    public static final int aspm_next_btn = 0x7f09013b;
    public static final int async = 0x7f09014d;
    public static final int atubd_contact_service_area = 0x7f090160;
    public static final int atubd_contact_service_tv = 0x7f090161;
    public static final int atubd_error_reason_area = 0x7f090162;
    public static final int atubd_error_reason_tv = 0x7f090163;
    public static final int atubd_hint_tv = 0x7f090164;
    /**
     * The six aunba_ fields run without gaps from 0x7f090180 to 0x7f090185. aunc_next_btn follows
     * at 0x7f090186, since "aunc" sorts after "aunba".
     */
    public static final int aunba_bank_account_num_item = 0x7f090180;
    public static final int aunba_bank_card_item = 0x7f090181;
    public static final int aunba_bvn_item = 0x7f090182;
    public static final int aunba_next_btn = 0x7f090183;
    public static final int aunba_otc_item = 0x7f090184;
    public static final int aunba_title_area = 0x7f090185;
    public static final int aunc_next_btn = 0x7f090186;
    public static final int authorization_desc = 0x7f09018b;
    public static final int auto = 0x7f09018c;
    /**
     * autoComplete, autoCompleteToEnd and autoCompleteToStart sit in a row after auto, at
     * 0x7f09018d to 0x7f09018f. A shorter name that is a prefix of a longer one always sorts
     * first.
     */
    public static final int autoComplete = 0x7f09018d;
    public static final int autoCompleteToEnd = 0x7f09018e;
    public static final int autoCompleteToStart = 0x7f09018f;
    public static final int back_bt = 0x7f09019a;
    public static final int bank_account_number = 0x7f09019f;
    public static final int bank_account_rv = 0x7f0901a0;
    /**
     * bankcode comes after bank_account_rv because the underscore (0x5F) sorts below the letter
     * "c" (0x63).
     */
    public static final int bankcode = 0x7f0901a9;
    public static final int bannerContainer = 0x7f0901aa;
    public static final int bannerDefaultImage = 0x7f0901ab;
    public static final int bannerTitle = 0x7f0901ac;
    public static final int bannerViewPager = 0x7f0901ad;
    public static final int banner_image = 0x7f0901ae;
    public static final int baseline = 0x7f0901b0;
    public static final int bgaqrcode_camera_preview = 0x7f0901b3;
    public static final int blocking = 0x7f0901ba;
    public static final int bottom = 0x7f0901bb;
    public static final int bottom_line = 0x7f0901bc;
    public static final int bottom_to_top = 0x7f0901bd;
    public static final int bounce = 0x7f0901be;
    /**
     * The order button1_content, buttonNext, buttonPanel, button_content follows ASCII: "1"
     * (0x31), "N" (0x4E), "P" (0x50), then the underscore (0x5F). The values rise in step, from
     * 0x7f0901c3 to 0x7f0901ca, with gaps.
     */
    public static final int button1_content = 0x7f0901c3;
    public static final int buttonNext = 0x7f0901c8;
    public static final int buttonPanel = 0x7f0901c9;
    public static final int button_content = 0x7f0901ca;
    public static final int bvp_layout_indicator = 0x7f0901cd;
    /**
     * caanba_btrthday_and_bvn_item_area is spelled exactly as here. Code that refers to it must
     * use the same spelling, or it will not compile.
     */
    public static final int caanba_btrthday_and_bvn_item_area = 0x7f0901ce;
    public static final int cancel_action = 0x7f0901d2;
    public static final int cancel_button = 0x7f0901d4;
    public static final int caotc_next_btn = 0x7f0901d9;
    public static final int cdspm_add_bank_card = 0x7f0901e9;
    public static final int cdspm_close_iv = 0x7f0901ea;
    public static final int cdspm_rcv = 0x7f0901eb;
    public static final int cdspm_title_tv = 0x7f0901ec;
    public static final int center = 0x7f0901ed;
    public static final int center_crop = 0x7f0901ee;
    public static final int center_inside = 0x7f0901f0;
    public static final int chain = 0x7f0901f7;
    public static final int character = 0x7f0901fb;
    public static final int checkbox = 0x7f0901fd;
    public static final int checked = 0x7f0901fe;
    public static final int chip = 0x7f0901ff;
    public static final int chip_group = 0x7f090200;
    public static final int chronometer = 0x7f090201;
    public static final int ciadla_bank_card = 0x7f090204;
    public static final int ciadla_bank_card_item = 0x7f090205;
    public static final int ciadla_card_num_item = 0x7f090206;
    public static final int ciadla_cvv_item = 0x7f090207;
    public static final int ciadla_expiry_time_item = 0x7f090208;
    public static final int ciaotc_otc_item = 0x7f090209;
    public static final int ciap_complete_btn = 0x7f09020a;
    public static final int ciap_img = 0x7f09020c;
    public static final int ciap_result_hint_tv = 0x7f09020d;
    public static final int ciar_amount_num_tv = 0x7f09020e;
    public static final int ciar_amount_title_tv = 0x7f09020f;
    /**
     * circle, at 0x7f09023b, leaves a gap of 43 unassigned values after ciar_amount_title_tv at
     * 0x7f09020f.
     */
    public static final int circle = 0x7f09023b;
    public static final int circleIndicator = 0x7f09023c;
    public static final int clad_btn_container = 0x7f090240;
    public static final int clear_text = 0x7f090242;
    /**
     * The thirteen cmal_ fields run without gaps from 0x7f090247 to 0x7f090253.
     * cmal_bottom_divider2 follows cmal_bottom_divider, because a shorter prefix sorts first.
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
     * cmdp_wheel_left_ ends in an underscore and must be written that way. The similar
     * mdp_wheel_left has no trailing underscore and a different value, 0x7f0905f2.
     */
    public static final int cmdp_wheel_left_ = 0x7f09025e;
    public static final int cmdp_wheel_month = 0x7f09025f;
    public static final int cmdp_wheel_right = 0x7f090260;
    public static final int cmdp_wheel_year = 0x7f090261;
    public static final int cmf_mobile_item = 0x7f090262;
    public static final int cmf_next_btn = 0x7f090263;
    public static final int cmf_title_area = 0x7f090264;
    /**
     * cmoai_VAT_tv sorts before cmoai_fee_tv because uppercase "V" is below lowercase "f".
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
    public static final int cmpwt_right_top_text = 0x7f090276;
    public static final int cmpwt_root = 0x7f090277;
    public static final int cmrlta_content_tv = 0x7f090278;
    public static final int cmrlta_title_tv = 0x7f090279;
    public static final int cmtci_iv = 0x7f09027a;
    public static final int cmtci_root = 0x7f09027b;
    public static final int cmtci_text_tv = 0x7f09027c;
    public static final int cmtci_title_tv = 0x7f09027d;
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
    /**
     * The cmup_ run covers fifteen fields, 0x7f09027e to 0x7f09028c, with no gaps. cmup_title and
     * cmup_title_tv are separate neighbouring values.
     */
    public static final int cmup_root = 0x7f090288;
    public static final int cmup_switch = 0x7f090289;
    public static final int cmup_text_tv = 0x7f09028a;
    public static final int cmup_title = 0x7f09028b;
    public static final int cmup_title_tv = 0x7f09028c;
    /**
     * The collect_ fields are grouped by name, not by screen. collect_record_rv and
     * collect_result_money sit between the collect_money_result_ fields and collect_result_sender
     * only because of text order.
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
    public static final int color = 0x7f09029a;
    public static final int commission_amount = 0x7f09029b;
    public static final int commission_amount_content = 0x7f09029c;
    public static final int commission_amount_label = 0x7f09029d;
    public static final int confirm_button = 0x7f0902a3;
    public static final int confirm_tv = 0x7f0902a6;
    public static final int contact_full_name = 0x7f0902a7;
    public static final int contact_name = 0x7f0902a8;
    public static final int contact_number = 0x7f0902a9;
    public static final int contact_photo = 0x7f0902aa;
    public static final int contact_rv = 0x7f0902ab;
    public static final int container = 0x7f0902ac;
    public static final int content = 0x7f0902ad;
    public static final int contentPanel = 0x7f0902ae;
    public static final int content_divider = 0x7f0902af;
    public static final int content_divider1 = 0x7f0902b0;
    public static final int content_tv = 0x7f0902b1;
    public static final int coordinator = 0x7f0902b2;
    /**
     * The ten core_auto_track_tag_ fields fill 0x7f0902b5 to 0x7f0902be, each one 0x1e3 above its
     * analysis_auto_track_tag_ counterpart with the same suffix.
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
    public static final int cos = 0x7f0902bf;
    public static final int countDownView = 0x7f0902c0;
    public static final int cpf_next_btn = 0x7f0902c2;
    public static final int cpf_pin_item = 0x7f0902c3;
    public static final int cpi_root = 0x7f0902c4;
    public static final int csbwt_layout_select_bank = 0x7f0902c9;
    public static final int csbwt_title_tv = 0x7f0902ca;
    public static final int ctti_img = 0x7f0902cb;
    public static final int ctti_text = 0x7f0902cc;
    public static final int ctti_title_tv = 0x7f0902cd;
    public static final int currency_iv = 0x7f0902ce;
    public static final int custom = 0x7f0902d0;
    public static final int customPanel = 0x7f0902d1;
    public static final int customer_service = 0x7f0902da;
    public static final int customer_service_view = 0x7f0902dc;
    public static final int cut = 0x7f0902dd;
    /**
     * cvEditTextInput, cvTextViewHint and cvTextViewTitle come before cvv_tv because uppercase
     * letters sort below "v".
     */
    public static final int cvEditTextInput = 0x7f0902de;
    public static final int cvTextViewHint = 0x7f0902df;
    public static final int cvTextViewTitle = 0x7f0902e0;
    public static final int cvv_tv = 0x7f0902e1;
    public static final int dam_close_iv = 0x7f0902e2;
    public static final int dam_rcv = 0x7f0902e3;
    public static final int dam_title_tv = 0x7f0902e4;
    public static final int dark = 0x7f0902e5;
    public static final int dash = 0x7f0902e6;
    public static final int date_picker_actions = 0x7f0902e8;
    /**
     * The ten dcbcu_ fields fill 0x7f0902f4 to 0x7f0902fd, and the five dcuc_ fields follow at
     * once, 0x7f0902fe to 0x7f090302.
     */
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
    public static final int deltaRelative = 0x7f090308;
    public static final int desc_tv = 0x7f09030c;
    public static final int design_bottom_sheet = 0x7f09030d;
    public static final int design_menu_item_action_area = 0x7f09030e;
    public static final int design_menu_item_action_area_stub = 0x7f09030f;
    public static final int design_menu_item_text = 0x7f090310;
    public static final int design_navigation_view = 0x7f090311;
    public static final int dfp_choose_pay_methos = 0x7f090316;
    public static final int dfp_confirm_tv = 0x7f090317;
    public static final int dfp_number_tv = 0x7f090318;
    public static final int dfp_touch_iv = 0x7f090319;
    public static final int dialog_button = 0x7f09031a;
    /**
     * digit_0 to digit_9 are the one run where numeric suffix order and value order agree, because
     * every suffix is a single character. For n from 0 to 9, digit_n equals 0x7f09031b plus n; for
     * example, digit_7 is 0x7f090322. digit_del and digit_point come right after, at 0x7f090325
     * and 0x7f090326, so digit_0 plus 10 gives digit_del, not a digit.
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
    public static final int digit_del = 0x7f090325;
    public static final int digit_point = 0x7f090326;
    public static final int disagree_tv = 0x7f09032a;
    public static final int download_iv = 0x7f090340;
    /**
     * dragDown, dragLeft, dragRight and dragUp fill 0x7f090341 to 0x7f090344 in alphabetical
     * order, not in any geometric order.
     */
    public static final int dragDown = 0x7f090341;
    public static final int dragLeft = 0x7f090342;
    public static final int dragRight = 0x7f090343;
    public static final int dragUp = 0x7f090344;
    public static final int dropdown_menu = 0x7f090345;
    public static final int dsbt_rcv = 0x7f090346;
    public static final int easeIn = 0x7f090349;
    public static final int easeInOut = 0x7f09034a;
    public static final int easeOut = 0x7f09034b;
    /**
     * editSmsCode, editTextAmount, editTextCodeInput and editTextMobile sort before edit_content
     * and edit_query, since uppercase letters come before the underscore.
     */
    public static final int editSmsCode = 0x7f090354;
    public static final int editTextAmount = 0x7f090355;
    public static final int editTextCodeInput = 0x7f090358;
    public static final int editTextMobile = 0x7f09035b;
    public static final int edit_content = 0x7f090364;
    public static final int edit_query = 0x7f090365;
    public static final int email = 0x7f090367;
    public static final int empty_tv = 0x7f09036d;
    public static final int end = 0x7f09036f;
    public static final int end_date_tv = 0x7f090370;
    public static final int end_padder = 0x7f090371;
    public static final int expand_activities_button = 0x7f090378;
    public static final int expanded_menu = 0x7f090379;
    public static final int expire_date_tv = 0x7f09037a;
    public static final int fade = 0x7f090384;
    public static final int fail_reason = 0x7f090387;
    public static final int fail_reason_view = 0x7f090388;
    public static final int fill = 0x7f090398;
    public static final int fillStatusBarView = 0x7f090399;
    public static final int fill_and_stroke = 0x7f09039a;
    public static final int filled = 0x7f09039d;
    public static final int filter_chip = 0x7f09039e;
    /**
     * fit_center, fit_end, fit_start and fit_xy are adjacent, 0x7f0903a2 to 0x7f0903a5.
     */
    public static final int fit_center = 0x7f0903a2;
    public static final int fit_end = 0x7f0903a3;
    public static final int fit_start = 0x7f0903a4;
    public static final int fit_xy = 0x7f0903a5;
    public static final int fixed = 0x7f0903a6;
    public static final int flash_light = 0x7f0903a7;
    public static final int flip = 0x7f0903a8;
    public static final int footer_view = 0x7f0903be;
    public static final int footer_view_loading = 0x7f0903bf;
    public static final int footer_view_loading_tv = 0x7f0903c0;
    public static final int footer_view_progressbar = 0x7f0903c1;
    public static final int footer_view_tv = 0x7f0903c2;
    public static final int forever = 0x7f0903c3;
    public static final int forget_bvn_tv = 0x7f0903c4;
    /**
     * fragment, fragmentContainer and fragment_container hold three different adjacent values,
     * 0x7f0903cc to 0x7f0903ce. The last two differ only by case and an underscore, so a spelling
     * slip compiles and silently picks the other identifier.
     */
    public static final int fragment = 0x7f0903cc;
    public static final int fragmentContainer = 0x7f0903cd;
    public static final int fragment_container = 0x7f0903ce;
    public static final int fragment_map = 0x7f0903cf;
    public static final int ghost_view = 0x7f090401;
    public static final int ghost_view_holder = 0x7f090402;
    public static final int glide_custom_view_target_tag = 0x7f090403;
    /**
     * gone, invisible and visible are plain ints with no ordering or bit relation among them:
     * 0x7f090405, 0x7f0904a8 and 0x7f090ad4. Their gaps come from name order alone.
     */
    public static final int gone = 0x7f090405;
    public static final int group_divider = 0x7f090408;
    public static final int guide_line = 0x7f09040a;
    public static final int guide_msg = 0x7f09040b;
    public static final int hint_text_tv = 0x7f090411;
    public static final int home = 0x7f090413;
    public static final int honorRequest = 0x7f090415;
    public static final int horizontal = 0x7f090416;
    public static final int hybrid = 0x7f09041d;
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
    public static final int ignore = 0x7f090431;
    public static final int ignoreRequest = 0x7f090432;
    public static final int im_choosed_iv = 0x7f09043e;
    public static final int im_menu_text_tv = 0x7f090441;
    /**
     * image and imageView come before the imageView- variants, which run from imageViewBack at
     * 0x7f090446 to imageViewWarning at 0x7f090466, with gaps. image_content sorts last at
     * 0x7f090468 because of the underscore.
     */
    public static final int image = 0x7f090443;
    public static final int imageView = 0x7f090444;
    public static final int imageViewBack = 0x7f090446;
    public static final int imageViewClose = 0x7f09044d;
    public static final int imageViewCountry = 0x7f09044e;
    public static final int imageViewIcon = 0x7f090457;
    public static final int imageViewInfo = 0x7f09045b;
    public static final int imageViewLock = 0x7f09045c;
    public static final int imageViewPhoto = 0x7f09045f;
    public static final int imageViewResult = 0x7f090462;
    public static final int imageViewShare = 0x7f090464;
    public static final int imageViewWarning = 0x7f090466;
    public static final int image_content = 0x7f090468;
    public static final int indicatorInside = 0x7f090471;
    public static final int indicatorView = 0x7f090472;
    public static final int indicator_order_manager_selector = 0x7f090473;
    public static final int indicator_transaction_history_selector = 0x7f090474;
    public static final int info = 0x7f090476;
    public static final int input_bank_account_tev = 0x7f0904a1;
    public static final int input_extra_amount_view = 0x7f0904a2;
    public static final int input_view = 0x7f0904a3;
    public static final int interstitial_close_ibt = 0x7f0904a4;
    public static final int interstitial_img = 0x7f0904a5;
    public static final int interstitial_root = 0x7f0904a6;
    public static final int invalidate_otp_tip_tv = 0x7f0904a7;
    public static final int invisible = 0x7f0904a8;
    public static final int isbt_tv = 0x7f0904bd;
    public static final int italic = 0x7f0904c1;
    /**
     * item1_btn, at 0x7f0904c3, sits between item1 and item2. For n from 2 to 9, itemN is
     * 0x7f0904c2 plus n; for example, item5 is 0x7f0904c7. item1 is the exception: it is item2
     * minus 2, not minus 1.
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
     * itemCashCommission follows item9 because "9" (0x39) is below "C" (0x43). The item_ fields
     * come after itemPointsCommission because the underscore is above every uppercase letter.
     */
    public static final int itemCashCommission = 0x7f0904d2;
    public static final int itemCvv = 0x7f0904d4;
    public static final int itemPointsCommission = 0x7f0904e3;
    public static final int item_bottom_line = 0x7f0904fa;
    public static final int item_choose_icon = 0x7f0904fc;
    public static final int item_icon = 0x7f0904fe;
    public static final int item_name = 0x7f0904ff;
    public static final int item_root = 0x7f090500;
    public static final int item_touch_helper_previous_elevation = 0x7f090502;
    public static final int itl_line_bottom = 0x7f090504;
    public static final int itl_line_top = 0x7f090505;
    public static final int itl_mark_iv = 0x7f090506;
    public static final int itl_tv1 = 0x7f090507;
    public static final int itl_tv2 = 0x7f090508;
    public static final int ivHeader = 0x7f090517;
    public static final int ivLogo = 0x7f09051b;
    public static final int jumpToEnd = 0x7f090521;
    public static final int jumpToStart = 0x7f090522;
    public static final int labeled = 0x7f090524;
    public static final int largeLabel = 0x7f090525;
    public static final int lay_down = 0x7f090527;
    public static final int layout = 0x7f090528;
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
    /**
     * light, at 0x7f090577, follows lepn_text_hint_input_tv at 0x7f09054c, leaving 42 values
     * unassigned in between.
     */
    public static final int light = 0x7f090577;
    /**
     * line1 and line3 are 0x7f090578 and 0x7f09057a. No line2 field exists here, and 0x7f090579
     * belongs to no field in this class.
     */
    public static final int line1 = 0x7f090578;
    public static final int line3 = 0x7f09057a;
    public static final int line_view = 0x7f09057c;
    public static final int linear = 0x7f09057d;
    public static final int listMode = 0x7f09058b;
    public static final int list_item = 0x7f09058d;
    public static final int lottie_layer_name = 0x7f09059d;
    public static final int lqa_name = 0x7f09059e;
    public static final int lqa_qrcode_iv = 0x7f09059f;
    public static final int mabc_access_bank_iv = 0x7f0905aa;
    public static final int mabc_hint_text_tv = 0x7f0905ab;
    public static final int mabc_root = 0x7f0905ac;
    public static final int mabc_title_text_tv = 0x7f0905ad;
    public static final int masked = 0x7f0905b7;
    public static final int matrix = 0x7f0905ba;
    public static final int mbai_title_tv = 0x7f0905bc;
    /**
     * The nine mbci_ fields fill 0x7f0905bf to 0x7f0905c7. mbci_backname_tv comes before
     * mbci_bank_card_number_tv because "c" sorts before "n".
     */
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
    public static final int menu_tv = 0x7f0905fc;
    public static final int merchant_icon_iv = 0x7f090603;
    public static final int merchant_name_tv = 0x7f090606;
    public static final int message = 0x7f09060b;
    public static final int mfi_amount_sign_tv = 0x7f09060e;
    public static final int mfi_amount_tv = 0x7f09060f;
    public static final int mfi_fee_percent_tv = 0x7f090610;
    public static final int mini = 0x7f090615;
    public static final int miwa_balance_num_tv = 0x7f090616;
    public static final int miwa_balance_tv = 0x7f090617;
    public static final int mobile_num_desc = 0x7f090619;
    public static final int mobile_number = 0x7f09061a;
    public static final int mobile_number_error_tv = 0x7f09061b;
    public static final int mobile_number_label_tv = 0x7f09061c;
    public static final int mobile_wallet_icon = 0x7f09061d;
    public static final int mobile_wallet_label_tv = 0x7f09061e;
    public static final int mobile_wallet_name = 0x7f09061f;
    public static final int mobile_wallet_select_view = 0x7f090620;
    public static final int model_common_root = 0x7f090621;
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
    public static final int msg_close_iv = 0x7f090640;
    public static final int msg_input_et = 0x7f090641;
    public static final int msg_operation = 0x7f090642;
    public static final int msg_skip_tv = 0x7f090643;
    public static final int msg_title_tv = 0x7f090644;
    public static final int mtb_back_iv = 0x7f090648;
    public static final int mtb_divider_view = 0x7f090649;
    public static final int mtb_right_btn = 0x7f09064a;
    public static final int mtb_right_img_btn = 0x7f09064b;
    public static final int mtb_right_iv = 0x7f09064c;
    public static final int mtb_right_tv = 0x7f09064d;
    public static final int mtb_root = 0x7f09064e;
    public static final int mtb_title_tv = 0x7f09064f;
    /**
     * The twenty mtrl_ fields run without gaps from 0x7f090650 to 0x7f090663. The calendar, card,
     * child, internal and picker names interleave purely by text order.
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
    public static final int name_tv = 0x7f09066a;
    public static final int native_ad = 0x7f09066c;
    public static final int native_interstitial_root = 0x7f09066d;
    public static final int navigation_header_container = 0x7f09066f;
    public static final int next_bt = 0x7f090671;
    public static final int next_btn = 0x7f090672;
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
     * off and on are adjacent values, 0x7f09067f and 0x7f090680, but they are not opposites in any
     * numeric sense. Neither is zero, and they are not one's complement of the other.
     */
    public static final int off = 0x7f09067f;
    public static final int on = 0x7f090680;
    public static final int order_manager_btn = 0x7f090684;
    public static final int origin_trading_number = 0x7f090688;
    public static final int outline = 0x7f090689;
    public static final int packed = 0x7f090690;
    /**
     * parallax, at 0x7f0906b2, follows packed at 0x7f090690, leaving 33 unassigned values. The
     * four parent fields come right after, 0x7f0906b3 to 0x7f0906b6.
     */
    public static final int parallax = 0x7f0906b2;
    public static final int parent = 0x7f0906b3;
    public static final int parentPanel = 0x7f0906b4;
    public static final int parentRelative = 0x7f0906b5;
    public static final int parent_matrix = 0x7f0906b6;
    public static final int password_toggle = 0x7f0906c3;
    public static final int path = 0x7f0906c4;
    public static final int pathRelative = 0x7f0906c5;
    public static final int payment_loading = 0x7f0906d3;
    public static final int payment_method = 0x7f0906d4;
    public static final int payment_method_icon = 0x7f0906d6;
    public static final int payment_method_name = 0x7f0906d8;
    public static final int payment_method_status = 0x7f0906d9;
    public static final int percent = 0x7f0906ff;
    /**
     * pin and pinView are 0x7f090716 and 0x7f090718, and the value between them has no field here.
     */
    public static final int pin = 0x7f090716;
    public static final int pinView = 0x7f090718;
    public static final int pmlf_use_new_bank_account = 0x7f090735;
    public static final int pmlf_use_new_bank_card = 0x7f090736;
    public static final int point_rate_msg = 0x7f090738;
    public static final int position = 0x7f090750;
    public static final int postLayout = 0x7f090751;
    public static final int print_btn = 0x7f090759;
    public static final int progress_circular = 0x7f09075d;
    /**
     * record_ is the largest prefix group in the class, 36 fields with no gaps from 0x7f090795 to
     * 0x7f0907b8. Within it the order is alphabetical, not the order in which a record is shown.
     */
    public static final int progress_horizontal = 0x7f09075e;
    public static final int pull_out = 0x7f09076f;
    public static final int radio = 0x7f090783;
    public static final int real_tab_content = 0x7f09078b;
    public static final int receive_amount = 0x7f09078d;
    public static final int receive_message = 0x7f09078e;
    public static final int receive_payer = 0x7f090792;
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
    public static final int rectangles = 0x7f0907bd;
    public static final int recycler_view = 0x7f0907be;
    public static final int request_confirm = 0x7f0907c9;
    public static final int restart = 0x7f0907ca;
    public static final int result_content = 0x7f0907ce;
    public static final int result_left_btn = 0x7f0907d4;
    public static final int result_one_btn = 0x7f0907d5;
    public static final int result_right_btn = 0x7f0907d6;
    public static final int result_two_btn_view = 0x7f0907d9;
    public static final int reverse = 0x7f0907da;
    public static final int reverseSawtooth = 0x7f0907db;
    public static final int right = 0x7f0907e2;
    public static final int rightView = 0x7f0907e3;
    public static final int right_icon = 0x7f0907e4;
    public static final int right_img = 0x7f0907e5;
    public static final int right_side = 0x7f0907e6;
    public static final int right_to_left = 0x7f0907e7;
    public static final int right_top_tv = 0x7f0907e8;
    public static final int root_page_selector = 0x7f0907eb;
    public static final int round_rect = 0x7f0907ec;
    public static final int rounded = 0x7f0907ed;
    /**
     * The four sasmh_ fields fill 0x7f0907ee to 0x7f0907f1. sasmh_indicator comes first because
     * "i" sorts before "t" and "v".
     */
    public static final int sasmh_indicator = 0x7f0907ee;
    public static final int sasmh_to_bank_account_tv = 0x7f0907ef;
    public static final int sasmh_to_mobile_tv = 0x7f0907f0;
    public static final int sasmh_viewpager = 0x7f0907f1;
    public static final int satellite = 0x7f0907f2;
    public static final int save_non_transition_alpha = 0x7f0907f5;
    public static final int save_overlay_view = 0x7f0907f6;
    public static final int sawtooth = 0x7f0907f7;
    public static final int scale = 0x7f0907f8;
    public static final int screen = 0x7f0907fd;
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
     * seekBar (0x7f09080d) and seekbar (0x7f090810) differ only in the case of one letter.
     * seekbar_value at 0x7f090811 belongs with the lowercase spelling.
     */
    public static final int seekBar = 0x7f09080d;
    public static final int seekbar = 0x7f090810;
    public static final int seekbar_value = 0x7f090811;
    public static final int select_dialog_listview = 0x7f090812;
    public static final int selected = 0x7f090817;
    public static final int send_opt_mss = 0x7f090818;
    public static final int send_sms_mss = 0x7f090819;
    public static final int send_to_bank = 0x7f09081a;
    public static final int send_to_mobile = 0x7f09081b;
    public static final int send_type_view = 0x7f09081c;
    public static final int sessionIdTv = 0x7f09081d;
    /**
     * The eight set_money_ fields fill 0x7f09081f to 0x7f090826. Fields that share the longer
     * set_money_business_type prefix come first, ahead of set_money_confirm_bt.
     */
    public static final int set_money_business_type = 0x7f09081f;
    public static final int set_money_business_type_cash_out_tv = 0x7f090820;
    public static final int set_money_business_type_item = 0x7f090821;
    public static final int set_money_business_type_qrcode_tv = 0x7f090822;
    public static final int set_money_confirm_bt = 0x7f090823;
    public static final int set_money_et = 0x7f090824;
    public static final int set_money_select_business_type_area = 0x7f090825;
    public static final int set_money_select_business_type_tv = 0x7f090826;
    public static final int sfsmtm_bank_account_number = 0x7f09082f;
    public static final int sfsmtm_bank_item = 0x7f090830;
    public static final int sfsmtm_item_amount = 0x7f090831;
    public static final int sfsmtm_item_sender_mobile_number = 0x7f090832;
    public static final int sfsmtm_item_sender_name = 0x7f090833;
    public static final int sfsmtm_next_btn = 0x7f090834;
    public static final int sfsmtm_receiver_mobile_number = 0x7f090835;
    public static final int sfsmtm_what_its_for = 0x7f090836;
    public static final int share_cancel_btn = 0x7f090838;
    public static final int share_item_content = 0x7f090839;
    public static final int share_item_icon = 0x7f09083a;
    public static final int share_item_name = 0x7f09083b;
    public static final int share_recyclerview = 0x7f09083c;
    public static final int shortcut = 0x7f090841;
    public static final int sin = 0x7f090846;
    public static final int single_ad_img = 0x7f090847;
    public static final int slide = 0x7f090849;
    /**
     * The 45 sm_ fields fill 0x7f09084a to 0x7f090876 with no gaps. The beneficiary, receipt and
     * sender names interleave in text order, so a name's neighbour in value may belong to a
     * different part of the same group.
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
    /**
     * sm_session_id, at 0x7f090872, is separate from sessionIdTv at 0x7f09081d, which sorts
     * elsewhere because it lacks the prefix.
     */
    public static final int sm_session_id = 0x7f090872;
    public static final int sm_share_btn = 0x7f090873;
    public static final int sm_tf_result_receipt = 0x7f090874;
    public static final int sm_tf_result_succ_btns = 0x7f090875;
    public static final int sm_trans_receipt_title_bar = 0x7f090876;
    public static final int smallLabel = 0x7f090877;
    public static final int smooth = 0x7f090878;
    public static final int smsCodeView = 0x7f090879;
    public static final int smsContainer = 0x7f09087a;
    public static final int snackbar_action = 0x7f09087f;
    public static final int snackbar_text = 0x7f090880;
    public static final int spacer = 0x7f090883;
    public static final int spinner = 0x7f090884;
    public static final int splash_ad_img = 0x7f090887;
    public static final int splash_countdown_tv = 0x7f090888;
    public static final int spline = 0x7f090889;
    public static final int split_action_bar = 0x7f09088a;
    public static final int spread = 0x7f090896;
    public static final int spread_inside = 0x7f090897;
    public static final int square = 0x7f090898;
    public static final int src_atop = 0x7f090899;
    public static final int src_in = 0x7f09089a;
    public static final int src_over = 0x7f09089b;
    public static final int ssma_page_title = 0x7f09089d;
    public static final int standard = 0x7f09089e;
    public static final int start = 0x7f09089f;
    public static final int startHorizontal = 0x7f0908a0;
    public static final int startVertical = 0x7f0908a1;
    public static final int start_date_tv = 0x7f0908a2;
    public static final int state_error_area = 0x7f0908a3;
    public static final int state_error_tv = 0x7f0908a4;
    public static final int staticLayout = 0x7f0908a7;
    public static final int staticPostLayout = 0x7f0908a8;
    public static final int status_bar_latest_event_content = 0x7f0908aa;
    public static final int stop = 0x7f0908b9;
    public static final int stretch = 0x7f0908ba;
    public static final int stroke = 0x7f0908bb;
    public static final int strong = 0x7f0908bc;
    public static final int submenuarrow = 0x7f0908be;
    public static final int submit_area = 0x7f0908bf;
    public static final int sva_msg_tv = 0x7f0908c7;
    public static final int switchWidget = 0x7f0908cb;
    public static final int syncTv = 0x7f0908cc;
    public static final int tabMode = 0x7f0908d3;
    public static final int tab_layout = 0x7f0908d4;
    /**
     * The tag_ fields are not contiguous. The four tag_accessibility_ values stop at 0x7f0908d9,
     * and tag_screen_reader_focusable resumes at 0x7f0908e1 after seven unassigned values.
     */
    public static final int tag_accessibility_actions = 0x7f0908d6;
    public static final int tag_accessibility_clickable_spans = 0x7f0908d7;
    public static final int tag_accessibility_heading = 0x7f0908d8;
    public static final int tag_accessibility_pane_title = 0x7f0908d9;
    public static final int tag_screen_reader_focusable = 0x7f0908e1;
    public static final int tag_transition_group = 0x7f0908e4;
    public static final int tag_unhandled_key_event_manager = 0x7f0908e5;
    public static final int tag_unhandled_key_listeners = 0x7f0908e6;
    public static final int terrain = 0x7f0908e8;
    public static final int test_checkbox_android_button_tint = 0x7f0908e9;
    public static final int test_checkbox_app_button_tint = 0x7f0908ea;
    public static final int text = 0x7f0908eb;
    public static final int text2 = 0x7f0908ec;
    public static final int textSpacerNoButtons = 0x7f0908ef;
    public static final int textSpacerNoTitle = 0x7f0908f0;
    /**
     * textView at 0x7f0908f2 is followed by textView0, textView1 and textView10 to textView12
     * before textView2 at 0x7f090901, because the suffixes sort as text. As a worked case,
     * textView0 plus 2 gives 0x7f0908f5, which no field here holds. The numbered suffixes cannot
     * be used as offsets.
     */
    public static final int textView = 0x7f0908f2;
    public static final int textView0 = 0x7f0908f3;
    public static final int textView1 = 0x7f0908f6;
    public static final int textView10 = 0x7f0908f7;
    public static final int textView11 = 0x7f0908f8;
    public static final int textView12 = 0x7f0908f9;
    public static final int textView2 = 0x7f090901;
    public static final int textView3 = 0x7f09090b;
    public static final int textView4 = 0x7f09090f;
    public static final int textView5 = 0x7f090910;
    public static final int textView6 = 0x7f090911;
    public static final int textView7 = 0x7f090912;
    public static final int textView8 = 0x7f090913;
    public static final int textView9 = 0x7f090914;
    /**
     * The descriptive textView names, from textViewButton1 at 0x7f09092c to textViewTitle at
     * 0x7f090992, sort after textView9 because uppercase letters follow the digits in ASCII.
     */
    public static final int textViewButton1 = 0x7f09092c;
    public static final int textViewButton2 = 0x7f09092d;
    public static final int textViewCancel = 0x7f09092e;
    public static final int textViewCommissionMessage = 0x7f090932;
    public static final int textViewConfirm = 0x7f090934;
    public static final int textViewContinue = 0x7f090935;
    public static final int textViewCounter = 0x7f090936;
    public static final int textViewCountryCode = 0x7f090937;
    public static final int textViewCountryName = 0x7f090938;
    public static final int textViewDel = 0x7f09093b;
    public static final int textViewError = 0x7f090944;
    public static final int textViewErrorText = 0x7f090945;
    public static final int textViewFailMessage = 0x7f090946;
    public static final int textViewFailReason = 0x7f090947;
    public static final int textViewHint = 0x7f090953;
    public static final int textViewInfo = 0x7f090959;
    public static final int textViewLine1 = 0x7f09095d;
    public static final int textViewLine2 = 0x7f090960;
    public static final int textViewLoginMethodName = 0x7f09096a;
    public static final int textViewMessage = 0x7f09096c;
    public static final int textViewNext = 0x7f090975;
    public static final int textViewOk = 0x7f090978;
    public static final int textViewResult = 0x7f090982;
    public static final int textViewSendSms = 0x7f090986;
    public static final int textViewSymbol = 0x7f09098e;
    public static final int textViewText = 0x7f090990;
    public static final int textViewTitle = 0x7f090992;
    /**
     * text_indicator and the text_input_ fields come after all the textView names because the
     * underscore sorts above every uppercase letter. textinput_ comes after them because lowercase
     * "i" is above the underscore.
     */
    public static final int text_indicator = 0x7f09099c;
    public static final int text_input_end_icon = 0x7f09099d;
    public static final int text_input_start_icon = 0x7f09099e;
    public static final int text_multi_line = 0x7f09099f;
    public static final int textinput_counter = 0x7f0909a0;
    public static final int textinput_error = 0x7f0909a1;
    public static final int textinput_helper_text = 0x7f0909a2;
    public static final int tf_money_result_desc_tv = 0x7f0909a4;
    public static final int tf_money_result_img = 0x7f0909a5;
    public static final int tf_money_result_tv = 0x7f0909a6;
    public static final int time = 0x7f0909a7;
    public static final int time_line_container = 0x7f0909aa;
    public static final int tips_tv = 0x7f0909ad;
    /**
     * title, titleBar and title_bar are three separate values, 0x7f0909af, 0x7f0909b0 and
     * 0x7f0909b4. titleBar and title_bar read alike but must not be swapped.
     */
    public static final int title = 0x7f0909af;
    public static final int titleBar = 0x7f0909b0;
    public static final int titleDividerNoCustom = 0x7f0909b1;
    public static final int titleView = 0x7f0909b3;
    public static final int title_bar = 0x7f0909b4;
    public static final int title_template = 0x7f0909b6;
    public static final int title_tv = 0x7f0909b7;
    public static final int top = 0x7f0909bc;
    public static final int topPanel = 0x7f0909be;
    public static final int top_back_bt = 0x7f0909bf;
    public static final int top_to_bottom = 0x7f0909c2;
    public static final int touchIdView = 0x7f0909c7;
    public static final int touch_outside = 0x7f0909c8;
    public static final int transaction_history_btn = 0x7f0909d1;
    public static final int transaction_id = 0x7f0909d2;
    public static final int transaction_id_content = 0x7f0909d3;
    public static final int transaction_id_label = 0x7f0909d4;
    /**
     * The transfer_ group runs from 0x7f0909d5 to 0x7f090a0d, with gaps. Its _content and _label
     * pairs sit next to each other in value only where no other name sorts between them, as with
     * transfer_vat_content at 0x7f090a0c and transfer_vat_label at 0x7f090a0d.
     */
    public static final int transfer_amount = 0x7f0909d5;
    public static final int transfer_amount_content = 0x7f0909d6;
    public static final int transfer_amount_label = 0x7f0909d7;
    public static final int transfer_deduct_icon = 0x7f0909dd;
    public static final int transfer_deduct_mount = 0x7f0909de;
    public static final int transfer_deduct_points = 0x7f0909df;
    public static final int transfer_earned_points = 0x7f0909e0;
    public static final int transfer_earned_points_content = 0x7f0909e1;
    public static final int transfer_earned_points_label = 0x7f0909e2;
    public static final int transfer_fee = 0x7f0909e3;
    public static final int transfer_fee_content = 0x7f0909e4;
    public static final int transfer_fee_label = 0x7f0909e5;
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
    public static final int transfer_recipient = 0x7f0909ff;
    public static final int transfer_recipient_content = 0x7f090a00;
    public static final int transfer_recipient_label = 0x7f090a01;
    public static final int transfer_remark_content = 0x7f090a02;
    public static final int transfer_remark_label = 0x7f090a03;
    public static final int transfer_remark_name = 0x7f090a04;
    public static final int transfer_total_amount = 0x7f090a05;
    public static final int transfer_total_amount_content = 0x7f090a06;
    public static final int transfer_total_amount_label = 0x7f090a07;
    public static final int transfer_used_points_content = 0x7f090a09;
    public static final int transfer_used_points_label = 0x7f090a0a;
    public static final int transfer_vat = 0x7f090a0b;
    public static final int transfer_vat_content = 0x7f090a0c;
    public static final int transfer_vat_label = 0x7f090a0d;
    public static final int transition_current_scene = 0x7f090a10;
    public static final int transition_layout_save = 0x7f090a11;
    public static final int transition_position = 0x7f090a12;
    public static final int transition_scene_layoutid_cache = 0x7f090a13;
    public static final int transition_transform = 0x7f090a14;
    public static final int triangle = 0x7f090a15;
    public static final int ts_spinner = 0x7f090a17;
    public static final int ts_title_tv = 0x7f090a18;
    /**
     * tt1_iv_right sorts before the tt_ fields because the digit "1" (0x31) is below the
     * underscore (0x5F).
     */
    public static final int tt1_iv_right = 0x7f090a19;
    public static final int tt_content_tv = 0x7f090a1a;
    public static final int tt_error_text = 0x7f090a1b;
    public static final int tt_et = 0x7f090a1c;
    public static final int tt_send_sms_text = 0x7f090a1d;
    public static final int tt_text = 0x7f090a1e;
    public static final int tt_title_tv = 0x7f090a1f;
    /**
     * tvHeader, tvHint, tvTime and tvVoiceCall precede tv_order_manager and tv_transaction_history
     * because every uppercase letter sorts below the underscore.
     */
    public static final int tvHeader = 0x7f090a39;
    public static final int tvHint = 0x7f090a3a;
    public static final int tvTime = 0x7f090a5a;
    public static final int tvVoiceCall = 0x7f090a61;
    public static final int tv_order_manager = 0x7f090a63;
    public static final int tv_transaction_history = 0x7f090a64;
    /**
     * unchecked at 0x7f090a69 sits far from checked at 0x7f0901fe. Opposite names are not placed
     * near each other, and neither can be derived from the other.
     */
    public static final int unchecked = 0x7f090a69;
    public static final int uniform = 0x7f090a6a;
    public static final int unlabeled = 0x7f090a6b;
    public static final int up = 0x7f090a6c;
    public static final int ussd_guide_tv = 0x7f090a72;
    public static final int v1 = 0x7f090a73;
    public static final int vertical = 0x7f090a74;
    public static final int view = 0x7f090a75;
    /**
     * view1 to view5 are consecutive from 0x7f090a76, and view is 0x7f090a75. For n from 1 to 5,
     * viewN equals view plus n; for example, view3 is 0x7f090a78.
     */
    public static final int view1 = 0x7f090a76;
    public static final int view2 = 0x7f090a77;
    public static final int view3 = 0x7f090a78;
    public static final int view4 = 0x7f090a79;
    public static final int view5 = 0x7f090a7a;
    /**
     * viewContainer and the camel-case view names that follow run with gaps up to viewTitle at
     * 0x7f090acc. view_offset_helper sorts after them because of the underscore, and viewpager
     * follows it because lowercase "p" is above the underscore.
     */
    public static final int viewContainer = 0x7f090a8f;
    public static final int viewCountryCode = 0x7f090a91;
    public static final int viewDivider = 0x7f090a94;
    public static final int viewError = 0x7f090a97;
    public static final int viewGap = 0x7f090a9b;
    public static final int viewGap1 = 0x7f090a9c;
    public static final int viewGap2 = 0x7f090a9d;
    public static final int viewLine = 0x7f090aae;
    public static final int viewLine2 = 0x7f090ab0;
    public static final int viewRoot = 0x7f090ac2;
    public static final int viewSendSms = 0x7f090ac4;
    public static final int viewSva = 0x7f090ac8;
    public static final int viewTitle = 0x7f090acc;
    public static final int view_offset_helper = 0x7f090ad0;
    public static final int viewpager = 0x7f090ad1;
    public static final int virtual_pin_item = 0x7f090ad3;
    public static final int visible = 0x7f090ad4;
    /**
     * The twenty voucher_ fields fill 0x7f090ad5 to 0x7f090ae8 with no gaps. vp_main, at
     * 0x7f090ae9, follows straight on.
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
    public static final int weak = 0x7f090b04;
    public static final int web_ad = 0x7f090b08;
    public static final int wide = 0x7f090b0c;
    public static final int worm = 0x7f090b13;
    /**
     * wrap and wrap_content are adjacent, 0x7f090b14 and 0x7f090b15, and hold different values
     * even though one name extends the other.
     */
    public static final int wrap = 0x7f090b14;
    public static final int wrap_content = 0x7f090b15;
    /**
     * zxingview holds the largest value in the class, 0x7f090b17, which is 2131299095 in decimal.
     * That is well below the int maximum of 2147483647, so no field here is negative.
     */
    public static final int zxingview = 0x7f090b17;
}
