/*
 * Holds a flat table of named int constants that other code reads by name; it has no methods, no
 * mutable state and no call order to respect. Each field is a static final int set from a literal,
 * so it is a compile-time constant: javac copies the number into every class that reads it, and it
 * may serve as a switch case label. Every value is distinct. The values rise in the same order as
 * the field names sorted by character code, from 2131296257 at the top to 2131299093 at the
 * bottom. Data only flows outward, as callers compare or pass these numbers.
 */
package app.drawable;

/**
 * Final, so the table cannot be extended by subclassing; fields are read statically as
 * ViewIds.NAME. No constructor is declared, so Java supplies a public no-argument one, but an
 * instance would carry nothing because every member is static.
 */
public final class ViewIds {
    /**
     * Because the value is inlined at each use site, changing a literal here only reaches callers
     * that are recompiled; a caller built against the old number keeps comparing against it.
     * Values must stay unique: two equal constants used as labels in one switch statement fail to
     * compile with a duplicate case label. This field holds the smallest value in the table.
     */
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    /**
     * Gaps between neighbouring values, such as 2131296258 to 2131296261 here, carry no meaning in
     * this class. Code should name each field directly rather than derive one value from another
     * by adding or subtracting.
     */
    public static final int FixedBehind = 2131296261;
    public static final int FixedFront = 2131296262;
    public static final int MatchLayout = 2131296265;
    public static final int NO_DEBUG = 2131296266;
    /**
     * This field shares its simple name with a widely used widget class. Java resolves an
     * ambiguous simple name to a variable before a type, so inside this class, or after a static
     * import of it, a bare RecyclerView in an expression is this int. Writing
     * ViewIds.RecyclerView, or fully qualifying the widget type, avoids the clash.
     * SwipeRefreshLayout below works the same way.
     */
    public static final int RecyclerView = 2131296267;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take consecutive values, 2131296269 to 2131296271.
     * That adjacency comes only from name order, so no grouping or range check should rely on it.
     */
    public static final int SHOW_ALL = 2131296269;
    public static final int SHOW_PATH = 2131296270;
    public static final int SHOW_PROGRESS = 2131296271;
    /**
     * Java names are case-sensitive, so Scale here (2131296273) and scale further down
     * (2131298296) are separate constants. Typing the wrong capitalisation still compiles but
     * yields a different number.
     */
    public static final int Scale = 2131296273;
    public static final int SwipeRefreshLayout = 2131296274;
    public static final int TOP_END = 2131296275;
    public static final int TOP_START = 2131296276;
    public static final int Translate = 2131296277;
    /**
     * The value jumps from 2131296277 to 2131296323 at this point because character-code order
     * places every capitalised name (codes 65 to 90) before any lower-case one (97 to 122). All
     * capitalised fields therefore sit above this line, and the lower-case ones follow.
     */
    public static final int accelerate = 2131296323;
    public static final int accessibility_action_clickable_span = 2131296324;
    /**
     * Starts a block of 32 fields whose values run gap-free from 2131296325 to 2131296356, in
     * string order: _0, _1, _10 through _19, _2, _20 through _29, _3, _30, _31, _4 through _9. A
     * field's value is therefore not 2131296325 plus its suffix. For example, 2131296325 + 2 =
     * 2131296327 is _10, not _2. Mapping an index to one of these fields needs an explicit array
     * or switch over the names.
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
     * This is the thirteenth value in the block (2131296337), even though its suffix is 2. The ten
     * fields _10 through _19 sort after _1 and take 2131296327 to 2131296336 first.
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
    public static final int accessibility_custom_action_30 = 2131296349;
    public static final int accessibility_custom_action_31 = 2131296350;
    public static final int accessibility_custom_action_4 = 2131296351;
    public static final int accessibility_custom_action_5 = 2131296352;
    public static final int accessibility_custom_action_6 = 2131296353;
    public static final int accessibility_custom_action_7 = 2131296354;
    public static final int accessibility_custom_action_8 = 2131296355;
    /**
     * Closes the block at 2131296356, which is 2131296325 + 31, so the 32 fields fill their range
     * with no holes. The next field, action_bar, jumps to 2131296393.
     */
    public static final int accessibility_custom_action_9 = 2131296356;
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
    public static final int add = 2131296419;
    public static final int alertTitle = 2131296438;
    public static final int aligned = 2131296441;
    public static final int all = 2131296442;
    public static final int am_banner = 2131296444;
    public static final int am_banner_container = 2131296445;
    public static final int am_loading_view = 2131296447;
    public static final int am_rcv = 2131296451;
    public static final int amount_tv = 2131296461;
    public static final int animateToEnd = 2131296476;
    public static final int animateToStart = 2131296477;
    public static final int animationView = 2131296478;
    public static final int asConfigured = 2131296551;
    /**
     * Mixed-case names do not sort as a dictionary would. asConfigured comes before async because
     * 'C' (67) is below 'y' (121), which gives asConfigured the smaller value, 2131296551 against
     * 2131296589.
     */
    public static final int async = 2131296589;
    public static final int atubd_contact_service_area = 2131296608;
    public static final int atubd_contact_service_tv = 2131296609;
    public static final int atubd_error_reason_area = 2131296610;
    public static final int atubd_error_reason_tv = 2131296611;
    public static final int auto = 2131296652;
    public static final int autoComplete = 2131296653;
    public static final int autoCompleteToEnd = 2131296654;
    public static final int autoCompleteToStart = 2131296655;
    public static final int bankcode = 2131296681;
    public static final int bannerContainer = 2131296682;
    public static final int bannerDefaultImage = 2131296683;
    public static final int bannerTitle = 2131296684;
    public static final int bannerViewPager = 2131296685;
    public static final int baseline = 2131296688;
    public static final int blocking = 2131296698;
    public static final int bottom = 2131296699;
    public static final int bounce = 2131296702;
    public static final int buttonPanel = 2131296713;
    public static final int cancel_button = 2131296724;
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
    public static final int ciar_amount_num_tv = 2131296782;
    public static final int ciar_amount_title_tv = 2131296783;
    public static final int circleIndicator = 2131296828;
    public static final int clad_btn_container = 2131296832;
    public static final int clear_text = 2131296834;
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
    /**
     * The day, month and year fields step by two: 2131296861, 2131296863 and 2131296865. A
     * neighbouring wheel is not this value plus one, so each must be referenced by its own name.
     */
    public static final int cmdp_wheel_day = 2131296861;
    public static final int cmdp_wheel_month = 2131296863;
    public static final int cmdp_wheel_year = 2131296865;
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
    public static final int cmpwt_right_top_text = 2131296886;
    public static final int cmpwt_root = 2131296887;
    public static final int cmrlta_content_tv = 2131296888;
    public static final int cmrlta_title_tv = 2131296889;
    public static final int cmtci_iv = 2131296890;
    public static final int cmtci_root = 2131296891;
    public static final int cmtci_text_tv = 2131296892;
    public static final int cmtci_title_tv = 2131296893;
    public static final int cmup_back_iv = 2131296894;
    public static final int cmup_root = 2131296904;
    public static final int cmup_switch = 2131296905;
    public static final int cmup_text_tv = 2131296906;
    public static final int cmup_title_tv = 2131296908;
    public static final int confirm_button = 2131296931;
    public static final int confirm_tv = 2131296934;
    public static final int container = 2131296940;
    public static final int content = 2131296941;
    public static final int contentPanel = 2131296942;
    public static final int content_divider = 2131296943;
    public static final int content_divider1 = 2131296944;
    public static final int content_tv = 2131296945;
    public static final int coordinator = 2131296946;
    public static final int cos = 2131296959;
    public static final int cpi_root = 2131296964;
    public static final int csbwt_layout_select_bank = 2131296969;
    public static final int csbwt_title_tv = 2131296970;
    public static final int custom = 2131296976;
    public static final int customPanel = 2131296977;
    public static final int cut = 2131296989;
    public static final int cvEditTextInput = 2131296990;
    public static final int cvTextViewHint = 2131296991;
    public static final int cvTextViewTitle = 2131296992;
    public static final int date_picker_actions = 2131297000;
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
    public static final int dialog_button = 2131297050;
    public static final int dragDown = 2131297089;
    public static final int dragLeft = 2131297090;
    public static final int dragRight = 2131297091;
    public static final int dragUp = 2131297092;
    public static final int dropdown_menu = 2131297093;
    public static final int easeIn = 2131297097;
    public static final int easeInOut = 2131297098;
    public static final int easeOut = 2131297099;
    public static final int editTextAmount = 2131297109;
    public static final int edit_query = 2131297125;
    public static final int email = 2131297127;
    public static final int end = 2131297135;
    public static final int end_date_tv = 2131297136;
    public static final int expand_activities_button = 2131297144;
    public static final int expanded_menu = 2131297145;
    public static final int fade = 2131297156;
    public static final int fill = 2131297176;
    public static final int fill_and_stroke = 2131297178;
    public static final int filled = 2131297181;
    public static final int filter_chip = 2131297182;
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
    public static final int ghost_view = 2131297281;
    public static final int ghost_view_holder = 2131297282;
    public static final int glide_custom_view_target_tag = 2131297283;
    public static final int gone = 2131297285;
    public static final int group_divider = 2131297288;
    public static final int home = 2131297299;
    public static final int honorRequest = 2131297301;
    public static final int horizontal = 2131297302;
    public static final int icbc_arrow = 2131297316;
    public static final int icbc_bank_logo_iv = 2131297317;
    public static final int icbc_bank_name_tv = 2131297318;
    public static final int icon = 2131297319;
    public static final int icon_group = 2131297321;
    public static final int ignore = 2131297329;
    public static final int ignoreRequest = 2131297330;
    public static final int image = 2131297347;
    public static final int imageViewClose = 2131297357;
    public static final int imageViewIcon = 2131297367;
    public static final int imageViewLock = 2131297372;
    public static final int imageViewPhoto = 2131297375;
    public static final int imageViewShare = 2131297380;
    public static final int imageViewWarning = 2131297382;
    public static final int indicatorInside = 2131297393;
    public static final int indicatorView = 2131297394;
    public static final int indicator_order_manager_selector = 2131297395;
    public static final int indicator_transaction_history_selector = 2131297396;
    public static final int info = 2131297398;
    public static final int invisible = 2131297448;
    public static final int italic = 2131297473;
    /**
     * A digit sorts before upper case, and upper case sorts before the underscore. That yields the
     * order item1_btn (2131297475), itemCashCommission (2131297490), itemPointsCommission
     * (2131297507), then item_name (2131297535).
     */
    public static final int item1_btn = 2131297475;
    public static final int itemCashCommission = 2131297490;
    public static final int itemPointsCommission = 2131297507;
    public static final int item_name = 2131297535;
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
    public static final int lepn_clear_tv = 2131297607;
    public static final int lepn_contact_tv = 2131297608;
    public static final int lepn_num_input_et = 2131297609;
    public static final int lepn_num_input_tv = 2131297610;
    public static final int lepn_num_type_tv = 2131297611;
    public static final int lepn_text_hint_input_tv = 2131297612;
    public static final int line1 = 2131297656;
    public static final int line3 = 2131297658;
    public static final int linear = 2131297661;
    public static final int listMode = 2131297675;
    public static final int list_item = 2131297677;
    public static final int lottie_layer_name = 2131297693;
    public static final int mabc_access_bank_iv = 2131297706;
    public static final int mabc_hint_text_tv = 2131297707;
    public static final int mabc_root = 2131297708;
    public static final int mabc_title_text_tv = 2131297709;
    public static final int masked = 2131297719;
    public static final int matrix = 2131297722;
    public static final int mbci_bottom_line = 2131297731;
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
    public static final int mbri_center_base_view = 2131297767;
    public static final int mbri_divide_view = 2131297768;
    public static final int mbri_iv = 2131297769;
    public static final int mbri_root = 2131297770;
    public static final int mbri_time_tv = 2131297771;
    public static final int mbri_title_tv = 2131297772;
    public static final int mbri_trade_amount_tv = 2131297773;
    public static final int mbri_trade_state_tv = 2131297774;
    public static final int message = 2131297803;
    public static final int mini = 2131297813;
    public static final int miwa_balance_num_tv = 2131297814;
    public static final int miwa_balance_tv = 2131297815;
    public static final int month_grid = 2131297831;
    public static final int month_navigation_bar = 2131297832;
    public static final int month_navigation_fragment_toggle = 2131297833;
    public static final int month_navigation_next = 2131297834;
    public static final int month_navigation_previous = 2131297835;
    public static final int month_title = 2131297836;
    public static final int motion_base = 2131297842;
    public static final int msg_close_iv = 2131297856;
    public static final int msg_input_et = 2131297857;
    public static final int msg_operation = 2131297858;
    public static final int msg_skip_tv = 2131297859;
    public static final int msg_title_tv = 2131297860;
    public static final int mtb_back_iv = 2131297864;
    public static final int mtb_divider_view = 2131297865;
    public static final int mtb_right_btn = 2131297866;
    public static final int mtb_right_img_btn = 2131297867;
    public static final int mtb_right_iv = 2131297868;
    public static final int mtb_right_tv = 2131297869;
    public static final int mtb_root = 2131297870;
    public static final int mtb_title_tv = 2131297871;
    /**
     * Twenty mtrl_ fields, from here through mtrl_picker_title_text, take the unbroken run
     * 2131297872 to 2131297891. Inserting a name inside this run would need every later literal
     * renumbered to keep the table ascending and distinct.
     */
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
    public static final int multiply = 2131297895;
    public static final int navigation_header_container = 2131297903;
    public static final int none = 2131297908;
    public static final int normal = 2131297909;
    public static final int notification_background = 2131297911;
    public static final int notification_main_column = 2131297912;
    public static final int notification_main_column_container = 2131297913;
    public static final int numIndicator = 2131297914;
    public static final int numIndicatorInside = 2131297915;
    public static final int number = 2131297916;
    public static final int number_password = 2131297918;
    public static final int off = 2131297919;
    public static final int on = 2131297920;
    public static final int order_manager_btn = 2131297924;
    public static final int outline = 2131297929;
    public static final int packed = 2131297936;
    public static final int parallax = 2131297970;
    public static final int parent = 2131297971;
    public static final int parentPanel = 2131297972;
    public static final int parentRelative = 2131297973;
    public static final int parent_matrix = 2131297974;
    public static final int password_toggle = 2131297987;
    public static final int path = 2131297988;
    public static final int pathRelative = 2131297989;
    public static final int percent = 2131298047;
    public static final int pin = 2131298070;
    public static final int point_rate_msg = 2131298104;
    public static final int position = 2131298128;
    public static final int postLayout = 2131298129;
    public static final int progress_circular = 2131298141;
    public static final int progress_horizontal = 2131298142;
    public static final int pull_out = 2131298159;
    public static final int radio = 2131298179;
    public static final int rectangles = 2131298237;
    public static final int restart = 2131298250;
    public static final int reverse = 2131298266;
    public static final int reverseSawtooth = 2131298267;
    public static final int right = 2131298274;
    public static final int rightView = 2131298275;
    public static final int right_icon = 2131298276;
    public static final int right_side = 2131298278;
    public static final int right_top_tv = 2131298280;
    public static final int root_page_selector = 2131298283;
    public static final int rounded = 2131298285;
    public static final int save_non_transition_alpha = 2131298293;
    public static final int save_overlay_view = 2131298294;
    public static final int sawtooth = 2131298295;
    /**
     * This is the lower-case partner of Scale near the top. It sits about two thousand values
     * higher (2131298296 against 2131296273) because all lower-case names sort after all
     * capitalised ones.
     */
    public static final int scale = 2131298296;
    public static final int screen = 2131298301;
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
    public static final int select_dialog_listview = 2131298322;
    public static final int selected = 2131298327;
    public static final int shortcut = 2131298369;
    public static final int sin = 2131298374;
    public static final int slide = 2131298377;
    public static final int smallLabel = 2131298423;
    public static final int snackbar_action = 2131298431;
    public static final int snackbar_text = 2131298432;
    public static final int spacer = 2131298435;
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
    public static final int stop = 2131298489;
    public static final int stretch = 2131298490;
    public static final int stroke = 2131298491;
    public static final int strong = 2131298492;
    public static final int submenuarrow = 2131298494;
    public static final int submit_area = 2131298495;
    public static final int syncTv = 2131298508;
    public static final int tabMode = 2131298515;
    public static final int tag_accessibility_actions = 2131298518;
    public static final int tag_accessibility_clickable_spans = 2131298519;
    public static final int tag_accessibility_heading = 2131298520;
    public static final int tag_accessibility_pane_title = 2131298521;
    public static final int tag_screen_reader_focusable = 2131298529;
    public static final int tag_transition_group = 2131298532;
    public static final int tag_unhandled_key_event_manager = 2131298533;
    public static final int tag_unhandled_key_listeners = 2131298534;
    public static final int test_checkbox_android_button_tint = 2131298537;
    public static final int test_checkbox_app_button_tint = 2131298538;
    public static final int text = 2131298539;
    public static final int text2 = 2131298540;
    public static final int textSpacerNoButtons = 2131298543;
    public static final int textSpacerNoTitle = 2131298544;
    /**
     * textView has no suffix, so it sorts before textView0 and takes the adjacent smaller value,
     * 2131298546 against 2131298547.
     */
    public static final int textView = 2131298546;
    /**
     * textView0 through textView9 are spaced irregularly: 2131298547, 550, 561, 571, 575, 576,
     * 577, 578, 579 and 580 (last three digits shown after the first). textViewN therefore cannot
     * be computed as textView0 plus N. For example, 2131298547 + 3 = 2131298550 is textView1, not
     * textView3.
     */
    public static final int textView0 = 2131298547;
    public static final int textView1 = 2131298550;
    public static final int textView2 = 2131298561;
    public static final int textView3 = 2131298571;
    public static final int textView4 = 2131298575;
    public static final int textView5 = 2131298576;
    public static final int textView6 = 2131298577;
    public static final int textView7 = 2131298578;
    public static final int textView8 = 2131298579;
    public static final int textView9 = 2131298580;
    /**
     * 'C' (67) sorts after '9' (57), so textViewCancel follows textView9 and holds the larger
     * value 2131298606. The textView-prefixed names that follow continue upward from there.
     */
    public static final int textViewCancel = 2131298606;
    public static final int textViewCommissionMessage = 2131298610;
    public static final int textViewConfirm = 2131298612;
    public static final int textViewDel = 2131298619;
    public static final int textViewErrorText = 2131298629;
    public static final int textViewFailReason = 2131298631;
    public static final int textViewHint = 2131298643;
    public static final int textViewLine1 = 2131298653;
    public static final int textViewLine2 = 2131298656;
    public static final int textViewMessage = 2131298668;
    public static final int textViewNext = 2131298677;
    public static final int textViewOk = 2131298680;
    public static final int textViewSymbol = 2131298702;
    public static final int textViewText = 2131298704;
    public static final int textViewTitle = 2131298706;
    public static final int text_input_end_icon = 2131298717;
    public static final int text_input_start_icon = 2131298718;
    public static final int text_multi_line = 2131298719;
    /**
     * The underscore (95) sorts before 'i' (105). That is why text_input_end_icon,
     * text_input_start_icon and text_multi_line (2131298717 to 2131298719) come before
     * textinput_counter (2131298720), even though the names read almost alike.
     */
    public static final int textinput_counter = 2131298720;
    public static final int textinput_error = 2131298721;
    public static final int textinput_helper_text = 2131298722;
    public static final int time = 2131298727;
    public static final int time_line_container = 2131298730;
    public static final int title = 2131298735;
    public static final int titleDividerNoCustom = 2131298737;
    public static final int titleView = 2131298739;
    public static final int title_template = 2131298742;
    public static final int title_tv = 2131298743;
    public static final int top = 2131298748;
    public static final int topPanel = 2131298750;
    public static final int touch_outside = 2131298760;
    public static final int transaction_history_btn = 2131298769;
    public static final int transition_current_scene = 2131298832;
    public static final int transition_layout_save = 2131298833;
    public static final int transition_position = 2131298834;
    public static final int transition_scene_layoutid_cache = 2131298835;
    public static final int transition_transform = 2131298836;
    public static final int triangle = 2131298837;
    public static final int ts_spinner = 2131298839;
    public static final int ts_title_tv = 2131298840;
    /**
     * '1' (49) sorts before '_' (95), so tt1_iv_right (2131298841) precedes tt_content_tv
     * (2131298842) and the other tt_ fields.
     */
    public static final int tt1_iv_right = 2131298841;
    public static final int tt_content_tv = 2131298842;
    public static final int tt_error_text = 2131298843;
    public static final int tt_et = 2131298844;
    public static final int tt_send_sms_text = 2131298845;
    public static final int tt_text = 2131298846;
    public static final int tt_title_tv = 2131298847;
    public static final int tvHeader = 2131298873;
    /**
     * Similar names here hold unrelated numbers. order_manager_btn is 2131297924,
     * indicator_order_manager_selector is 2131297395 and tv_order_manager is 2131298915. Likewise,
     * transaction_history_btn is 2131298769, indicator_transaction_history_selector is 2131297396
     * and tv_transaction_history is 2131298916. A caller must use the exact field it means, since
     * a near-miss compiles and silently compares against another value.
     */
    public static final int tv_order_manager = 2131298915;
    public static final int tv_transaction_history = 2131298916;
    public static final int unchecked = 2131298921;
    public static final int uniform = 2131298922;
    public static final int unlabeled = 2131298923;
    public static final int up = 2131298924;
    /**
     * v1 sorts before vertical because '1' (49) is below 'e' (101), giving v1 the smaller of two
     * consecutive values, 2131298931 and 2131298932.
     */
    public static final int v1 = 2131298931;
    public static final int vertical = 2131298932;
    public static final int view = 2131298933;
    public static final int view1 = 2131298934;
    public static final int view2 = 2131298935;
    public static final int view3 = 2131298936;
    public static final int view4 = 2131298937;
    public static final int viewDivider = 2131298964;
    public static final int viewError = 2131298967;
    public static final int viewGap = 2131298971;
    public static final int viewGap1 = 2131298972;
    public static final int viewGap2 = 2131298973;
    public static final int view_offset_helper = 2131299024;
    public static final int visible = 2131299028;
    public static final int weak = 2131299076;
    /**
     * A name that is a prefix of another sorts first. wrap therefore takes 2131299092 and
     * wrap_content takes 2131299093.
     */
    public static final int wrap = 2131299092;
    /**
     * This holds the largest value in the table. The range from BOTTOM_END spans 2131299093 -
     * 2131296257 = 2836 numbers across 548 fields. The remaining headroom below Integer.MAX_VALUE
     * is 2147483647 - 2131299093 = 16184554. A literal beyond that limit would not compile as an
     * int.
     */
    public static final int wrap_content = 2131299093;
}
