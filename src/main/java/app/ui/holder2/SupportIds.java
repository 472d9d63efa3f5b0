/*
 * Declares 161 named int id constants in one final class. The names are sorted by character code
 * and the values rise strictly from top to bottom, so no two names share a value. Every constant
 * except two has its value written inline. The two exceptions, bvp_layout_indicator and vp_main,
 * are blank finals that get their values in the static initializer at the end.
 */
package app.ui.holder2;

public final class SupportIds {
    /**
     * These are compile-time constants, so Java copies their values into each class that reads
     * them; a changed value reaches those classes only when they are recompiled.
     */
    public static final int accessibility_action_clickable_span = 2131296324;
    /**
     * The numbered actions sort as text, not as numbers. So _10 through _19 come before _2, yet
     * the values still rise by one per line: _19 is 2131296336 and _2 follows at 2131296337.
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
    public static final int accessibility_custom_action_9 = 2131296356;
    /**
     * Values jump from 2131296356 to 2131296393 here, and gaps like this recur throughout, so a
     * value cannot be worked out from a name's position. The run from action_bar to
     * activity_chooser_view_content is consecutive, 2131296393 through 2131296411.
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
    public static final int add = 2131296419;
    public static final int alertTitle = 2131296438;
    public static final int async = 2131296589;
    public static final int blocking = 2131296698;
    public static final int buttonPanel = 2131296713;
    /**
     * Blank final: it is declared without a value and set in the static block, so it is not a
     * constant expression. Readers load the field at run time, which first initializes this class,
     * and it cannot be used as a switch case label. Its value 2131296717 still falls between
     * buttonPanel and center, keeping the rising order.
     */
    public static final int bvp_layout_indicator;
    public static final int center = 2131296749;
    public static final int checkbox = 2131296765;
    public static final int checked = 2131296766;
    public static final int chronometer = 2131296769;
    public static final int circle = 2131296827;
    public static final int color = 2131296922;
    public static final int content = 2131296941;
    public static final int contentPanel = 2131296942;
    public static final int custom = 2131296976;
    public static final int customPanel = 2131296977;
    public static final int dash = 2131296998;
    public static final int decor_content_parent = 2131297029;
    public static final int default_activity_button = 2131297030;
    public static final int dialog_button = 2131297050;
    public static final int edit_query = 2131297125;
    public static final int end = 2131297135;
    public static final int expand_activities_button = 2131297144;
    public static final int expanded_menu = 2131297145;
    public static final int forever = 2131297219;
    public static final int gone = 2131297285;
    public static final int group_divider = 2131297288;
    public static final int home = 2131297299;
    public static final int icon = 2131297319;
    public static final int icon_group = 2131297321;
    public static final int image = 2131297347;
    public static final int info = 2131297398;
    public static final int invisible = 2131297448;
    public static final int italic = 2131297473;
    public static final int item_touch_helper_previous_elevation = 2131297538;
    public static final int line1 = 2131297656;
    public static final int line3 = 2131297658;
    /**
     * The order is by character code, so uppercase letters come before the underscore, as listMode
     * before list_item and titleDividerNoCustom before title_template.
     */
    public static final int listMode = 2131297675;
    public static final int list_item = 2131297677;
    public static final int message = 2131297803;
    public static final int multi_page = 2131297892;
    public static final int multi_page_overlap = 2131297893;
    public static final int multi_page_scale = 2131297894;
    public static final int multiply = 2131297895;
    public static final int none = 2131297908;
    public static final int normal = 2131297909;
    public static final int notification_background = 2131297911;
    public static final int notification_main_column = 2131297912;
    public static final int notification_main_column_container = 2131297913;
    public static final int off = 2131297919;
    public static final int on = 2131297920;
    public static final int parentPanel = 2131297972;
    public static final int progress_circular = 2131298141;
    public static final int progress_horizontal = 2131298142;
    public static final int radio = 2131298179;
    public static final int right_icon = 2131298276;
    public static final int right_side = 2131298278;
    public static final int round_rect = 2131298284;
    public static final int scale = 2131298296;
    public static final int screen = 2131298301;
    public static final int scrollIndicatorDown = 2131298303;
    public static final int scrollIndicatorUp = 2131298304;
    public static final int scrollView = 2131298305;
    /**
     * search_badge through search_voice_btn run consecutively from 2131298307 to 2131298316.
     */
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
    public static final int select_dialog_listview = 2131298322;
    public static final int shortcut = 2131298369;
    public static final int smooth = 2131298424;
    public static final int spacer = 2131298435;
    public static final int split_action_bar = 2131298442;
    public static final int src_atop = 2131298457;
    public static final int src_in = 2131298458;
    public static final int src_over = 2131298459;
    public static final int start = 2131298463;
    public static final int submenuarrow = 2131298494;
    public static final int submit_area = 2131298495;
    public static final int tabMode = 2131298515;
    public static final int tag_accessibility_actions = 2131298518;
    public static final int tag_accessibility_clickable_spans = 2131298519;
    public static final int tag_accessibility_heading = 2131298520;
    public static final int tag_accessibility_pane_title = 2131298521;
    public static final int tag_screen_reader_focusable = 2131298529;
    public static final int tag_transition_group = 2131298532;
    public static final int tag_unhandled_key_event_manager = 2131298533;
    public static final int tag_unhandled_key_listeners = 2131298534;
    public static final int text = 2131298539;
    public static final int text2 = 2131298540;
    public static final int textSpacerNoButtons = 2131298543;
    public static final int textSpacerNoTitle = 2131298544;
    public static final int time = 2131298727;
    public static final int title = 2131298735;
    public static final int titleDividerNoCustom = 2131298737;
    public static final int title_template = 2131298742;
    public static final int topPanel = 2131298750;
    public static final int unchecked = 2131298921;
    public static final int uniform = 2131298922;
    public static final int up = 2131298924;
    public static final int visible = 2131299028;
    /**
     * Second blank final. It gets 2131299049 in the static block, which places it between visible
     * and worm and keeps the values in order.
     */
    public static final int vp_main;
    public static final int worm = 2131299091;
    public static final int wrap_content = 2131299093;

    static {
        // Both assignments run once, during class initialization. Java requires each blank static
        // final to be assigned exactly once here, or the class does not compile.
        bvp_layout_indicator = 2131296717;
        vp_main = 2131299049;
    }
}
