/*
 * Re-exports view ids from the app's generated R.id class as static int fields with identical
 * names, so code in this package can reach them through one local class. Each field is read once,
 * when the class initializes, and holds whatever value the matching R.id field has. There are no
 * methods and no instance state. Renaming or removing an id in the resources breaks compilation
 * here until the matching field is changed too.
 */
package photo.picker;

import com.galviza.palmpartner.R;

/**
 * Fields are kept in ASCII order of their names: uppercase letters sort before '_', and '_' sorts
 * before lowercase letters. New ids go at their sorted place. Java accepts these fields as switch
 * case labels only if the R.id fields they copy are compile-time constants themselves.
 */
public final class PhotographIds {
    /**
     * The four all-uppercase corner names sort ahead of every lowercase name, which is why they
     * open the list.
     */
    public final static int BOTTOM_END = R.id.BOTTOM_END;

    public final static int BOTTOM_START = R.id.BOTTOM_START;

    public final static int TOP_END = R.id.TOP_END;

    public final static int TOP_START = R.id.TOP_START;

    /**
     * A single clickable-span action id, which sorts ahead of the numbered custom actions because
     * "action" comes before "custom".
     */
    public final static int accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;

    /**
     * Thirty-two numbered custom action ids follow, 0 through 31. String order places 10 to 19
     * right after 1, 20 to 29 after 2, and 30 and 31 after 3, so find an entry by its text rather
     * than its numeric value.
     */
    public final static int accessibility_custom_action_0 = R.id.accessibility_custom_action_0;

    public final static int accessibility_custom_action_1 = R.id.accessibility_custom_action_1;

    public final static int accessibility_custom_action_10 = R.id.accessibility_custom_action_10;

    public final static int accessibility_custom_action_11 = R.id.accessibility_custom_action_11;

    public final static int accessibility_custom_action_12 = R.id.accessibility_custom_action_12;

    public final static int accessibility_custom_action_13 = R.id.accessibility_custom_action_13;

    public final static int accessibility_custom_action_14 = R.id.accessibility_custom_action_14;

    public final static int accessibility_custom_action_15 = R.id.accessibility_custom_action_15;

    public final static int accessibility_custom_action_16 = R.id.accessibility_custom_action_16;

    public final static int accessibility_custom_action_17 = R.id.accessibility_custom_action_17;

    public final static int accessibility_custom_action_18 = R.id.accessibility_custom_action_18;

    public final static int accessibility_custom_action_19 = R.id.accessibility_custom_action_19;

    public final static int accessibility_custom_action_2 = R.id.accessibility_custom_action_2;

    public final static int accessibility_custom_action_20 = R.id.accessibility_custom_action_20;

    public final static int accessibility_custom_action_21 = R.id.accessibility_custom_action_21;

    public final static int accessibility_custom_action_22 = R.id.accessibility_custom_action_22;

    public final static int accessibility_custom_action_23 = R.id.accessibility_custom_action_23;

    public final static int accessibility_custom_action_24 = R.id.accessibility_custom_action_24;

    public final static int accessibility_custom_action_25 = R.id.accessibility_custom_action_25;

    public final static int accessibility_custom_action_26 = R.id.accessibility_custom_action_26;

    public final static int accessibility_custom_action_27 = R.id.accessibility_custom_action_27;

    public final static int accessibility_custom_action_28 = R.id.accessibility_custom_action_28;

    public final static int accessibility_custom_action_29 = R.id.accessibility_custom_action_29;

    public final static int accessibility_custom_action_3 = R.id.accessibility_custom_action_3;

    public final static int accessibility_custom_action_30 = R.id.accessibility_custom_action_30;

    public final static int accessibility_custom_action_31 = R.id.accessibility_custom_action_31;

    public final static int accessibility_custom_action_4 = R.id.accessibility_custom_action_4;

    public final static int accessibility_custom_action_5 = R.id.accessibility_custom_action_5;

    public final static int accessibility_custom_action_6 = R.id.accessibility_custom_action_6;

    public final static int accessibility_custom_action_7 = R.id.accessibility_custom_action_7;

    public final static int accessibility_custom_action_8 = R.id.accessibility_custom_action_8;

    public final static int accessibility_custom_action_9 = R.id.accessibility_custom_action_9;

    /**
     * The action_ run below ends with actions, which comes after action_text because '_' (95)
     * sorts before 's' (115).
     */
    public final static int action_bar = R.id.action_bar;

    public final static int action_bar_activity_content = R.id.action_bar_activity_content;

    public final static int action_bar_container = R.id.action_bar_container;

    public final static int action_bar_root = R.id.action_bar_root;

    public final static int action_bar_spinner = R.id.action_bar_spinner;

    public final static int action_bar_subtitle = R.id.action_bar_subtitle;

    public final static int action_bar_title = R.id.action_bar_title;

    public final static int action_container = R.id.action_container;

    public final static int action_context_bar = R.id.action_context_bar;

    public final static int action_divider = R.id.action_divider;

    public final static int action_image = R.id.action_image;

    public final static int action_menu_divider = R.id.action_menu_divider;

    public final static int action_menu_presenter = R.id.action_menu_presenter;

    public final static int action_mode_bar = R.id.action_mode_bar;

    public final static int action_mode_bar_stub = R.id.action_mode_bar_stub;

    public final static int action_mode_close_button = R.id.action_mode_close_button;

    public final static int action_text = R.id.action_text;

    public final static int actions = R.id.actions;

    public final static int activity_chooser_view_content = R.id.activity_chooser_view_content;

    public final static int add = R.id.add;

    public final static int alertTitle = R.id.alertTitle;

    public final static int async = R.id.async;

    public final static int auto = R.id.auto;

    /**
     * Mixed-case names such as backBtn, cancelBtn and doneBtn are copied exactly, since the
     * right-hand side must name an existing R.id field.
     */
    public final static int backBtn = R.id.backBtn;

    public final static int blocking = R.id.blocking;

    public final static int bottom = R.id.bottom;

    public final static int buttonPanel = R.id.buttonPanel;

    public final static int cancelBtn = R.id.cancelBtn;

    /**
     * cancelBtn and cancel_button are separate fields, each mirroring its own resource id. 'B'
     * sorts before '_', which puts cancelBtn first.
     */
    public final static int cancel_button = R.id.cancel_button;

    public final static int capture_face_view = R.id.capture_face_view;

    public final static int center = R.id.center;

    public final static int checkbox = R.id.checkbox;

    public final static int checked = R.id.checked;

    public final static int chip = R.id.chip;

    public final static int chip_group = R.id.chip_group;

    public final static int chronometer = R.id.chronometer;

    public final static int clear_text = R.id.clear_text;

    public final static int confirm_button = R.id.confirm_button;

    /**
     * container, content and contentPanel show the rule that a shorter name sorts before any
     * longer name that starts with it.
     */
    public final static int container = R.id.container;

    public final static int content = R.id.content;

    public final static int contentPanel = R.id.contentPanel;

    public final static int coordinator = R.id.coordinator;

    public final static int crop_action_layout = R.id.crop_action_layout;

    public final static int custom = R.id.custom;

    public final static int customPanel = R.id.customPanel;

    public final static int cut = R.id.cut;

    public final static int date_picker_actions = R.id.date_picker_actions;

    public final static int decor_content_parent = R.id.decor_content_parent;

    public final static int default_activity_button = R.id.default_activity_button;

    /**
     * The design_ entries are four fields; the action-area stub follows the action area because it
     * only adds a suffix.
     */
    public final static int design_bottom_sheet = R.id.design_bottom_sheet;

    public final static int design_menu_item_action_area = R.id.design_menu_item_action_area;

    public final static int design_menu_item_action_area_stub = R.id.design_menu_item_action_area_stub;

    public final static int design_menu_item_text = R.id.design_menu_item_text;

    public final static int design_navigation_view = R.id.design_navigation_view;

    public final static int dialog_button = R.id.dialog_button;

    public final static int doneBtn = R.id.doneBtn;

    public final static int dropdown_menu = R.id.dropdown_menu;

    public final static int edit_query = R.id.edit_query;

    public final static int end = R.id.end;

    /**
     * expand_activities_button precedes expanded_menu because '_' sorts before 'e'.
     */
    public final static int expand_activities_button = R.id.expand_activities_button;

    public final static int expanded_menu = R.id.expanded_menu;

    /**
     * Seven face_ entries run from here down to face_photo_remake_bt. All capture entries come
     * before the photo entries because 'c' sorts before 'p'.
     */
    public final static int face_capture_action_bt = R.id.face_capture_action_bt;

    public final static int face_capture_tips = R.id.face_capture_tips;

    public final static int face_photo_confirm_bt = R.id.face_photo_confirm_bt;

    public final static int face_photo_confirm_layout = R.id.face_photo_confirm_layout;

    public final static int face_photo_confirm_stub = R.id.face_photo_confirm_stub;

    public final static int face_photo_iv = R.id.face_photo_iv;

    public final static int face_photo_remake_bt = R.id.face_photo_remake_bt;

    /**
     * fade follows the face_ run because "fac" sorts before "fad".
     */
    public final static int fade = R.id.fade;

    public final static int fill = R.id.fill;

    public final static int filled = R.id.filled;

    public final static int filter_chip = R.id.filter_chip;

    public final static int fixed = R.id.fixed;

    public final static int forever = R.id.forever;

    public final static int ghost_view = R.id.ghost_view;

    public final static int ghost_view_holder = R.id.ghost_view_holder;

    public final static int glide_custom_view_target_tag = R.id.glide_custom_view_target_tag;

    public final static int group_divider = R.id.group_divider;

    public final static int home = R.id.home;

    public final static int icon = R.id.icon;

    public final static int icon_group = R.id.icon_group;

    public final static int image = R.id.image;

    /**
     * imageViewBack follows image, by the prefix rule, and precedes info.
     */
    public final static int imageViewBack = R.id.imageViewBack;

    public final static int info = R.id.info;

    public final static int italic = R.id.italic;

    public final static int item_touch_helper_previous_elevation = R.id.item_touch_helper_previous_elevation;

    public final static int labeled = R.id.labeled;

    public final static int largeLabel = R.id.largeLabel;

    public final static int left = R.id.left;

    public final static int line1 = R.id.line1;

    public final static int line3 = R.id.line3;

    /**
     * listMode precedes list_item because 'M' (77) sorts before '_' (95).
     */
    public final static int listMode = R.id.listMode;

    public final static int list_item = R.id.list_item;

    public final static int mask_view = R.id.mask_view;

    /**
     * masked follows mask_view because '_' sorts before 'e'.
     */
    public final static int masked = R.id.masked;

    public final static int message = R.id.message;

    public final static int mini = R.id.mini;

    public final static int month_grid = R.id.month_grid;

    public final static int month_navigation_bar = R.id.month_navigation_bar;

    public final static int month_navigation_fragment_toggle = R.id.month_navigation_fragment_toggle;

    public final static int month_navigation_next = R.id.month_navigation_next;

    public final static int month_navigation_previous = R.id.month_navigation_previous;

    public final static int month_title = R.id.month_title;

    /**
     * Eight mtrl_calendar_ entries and then nine mtrl_picker_ entries form a long prefixed run.
     * Within the calendar run, day_selector_frame precedes days_of_week because '_' sorts before
     * 's'.
     */
    public final static int mtrl_calendar_day_selector_frame = R.id.mtrl_calendar_day_selector_frame;

    public final static int mtrl_calendar_days_of_week = R.id.mtrl_calendar_days_of_week;

    public final static int mtrl_calendar_frame = R.id.mtrl_calendar_frame;

    public final static int mtrl_calendar_main_pane = R.id.mtrl_calendar_main_pane;

    public final static int mtrl_calendar_months = R.id.mtrl_calendar_months;

    public final static int mtrl_calendar_selection_frame = R.id.mtrl_calendar_selection_frame;

    public final static int mtrl_calendar_text_input_frame = R.id.mtrl_calendar_text_input_frame;

    public final static int mtrl_calendar_year_selector_frame = R.id.mtrl_calendar_year_selector_frame;

    public final static int mtrl_card_checked_layer_id = R.id.mtrl_card_checked_layer_id;

    public final static int mtrl_child_content_container = R.id.mtrl_child_content_container;

    public final static int mtrl_internal_children_alpha_tag = R.id.mtrl_internal_children_alpha_tag;

    public final static int mtrl_picker_fullscreen = R.id.mtrl_picker_fullscreen;

    public final static int mtrl_picker_header = R.id.mtrl_picker_header;

    public final static int mtrl_picker_header_selection_text = R.id.mtrl_picker_header_selection_text;

    public final static int mtrl_picker_header_title_and_selection = R.id.mtrl_picker_header_title_and_selection;

    public final static int mtrl_picker_header_toggle = R.id.mtrl_picker_header_toggle;

    public final static int mtrl_picker_text_input_date = R.id.mtrl_picker_text_input_date;

    public final static int mtrl_picker_text_input_range_end = R.id.mtrl_picker_text_input_range_end;

    public final static int mtrl_picker_text_input_range_start = R.id.mtrl_picker_text_input_range_start;

    public final static int mtrl_picker_title_text = R.id.mtrl_picker_title_text;

    /**
     * multiply follows every mtrl_ entry because 't' sorts before 'u'.
     */
    public final static int multiply = R.id.multiply;

    public final static int navigation_header_container = R.id.navigation_header_container;

    public final static int none = R.id.none;

    public final static int normal = R.id.normal;

    public final static int notification_background = R.id.notification_background;

    public final static int notification_main_column = R.id.notification_main_column;

    public final static int notification_main_column_container = R.id.notification_main_column_container;

    public final static int off = R.id.off;

    public final static int on = R.id.on;

    public final static int outline = R.id.outline;

    public final static int parallax = R.id.parallax;

    public final static int parentPanel = R.id.parentPanel;

    /**
     * parentPanel precedes parent_matrix because 'P' sorts before '_'.
     */
    public final static int parent_matrix = R.id.parent_matrix;

    public final static int password_toggle = R.id.password_toggle;

    /**
     * photoView precedes the photo_folder_ entries because 'V' sorts before '_'. The six
     * photo_folder_ fields then run through photo_folder_rv.
     */
    public final static int photoView = R.id.photoView;

    public final static int photo_folder_check_box = R.id.photo_folder_check_box;

    public final static int photo_folder_cover_iv = R.id.photo_folder_cover_iv;

    public final static int photo_folder_name_tv = R.id.photo_folder_name_tv;

    public final static int photo_folder_num_tv = R.id.photo_folder_num_tv;

    public final static int photo_folder_root = R.id.photo_folder_root;

    public final static int photo_folder_rv = R.id.photo_folder_rv;

    public final static int photo_pick_item_iv = R.id.photo_pick_item_iv;

    /**
     * Seven photograph_ entries follow photo_pick_item_iv, since "photo_" sorts before "photog".
     */
    public final static int photograph_capture_face_tv = R.id.photograph_capture_face_tv;

    public final static int photograph_crop_view = R.id.photograph_crop_view;

    public final static int photograph_photo_picker_rv = R.id.photograph_photo_picker_rv;

    public final static int photograph_select_album = R.id.photograph_select_album;

    public final static int photograph_select_gallery_tv = R.id.photograph_select_gallery_tv;

    public final static int photograph_set_profile_photo_iv = R.id.photograph_set_profile_photo_iv;

    public final static int photograph_take_photo_tv = R.id.photograph_take_photo_tv;

    public final static int pin = R.id.pin;

    public final static int progress_circular = R.id.progress_circular;

    public final static int progress_horizontal = R.id.progress_horizontal;

    public final static int radio = R.id.radio;

    public final static int right = R.id.right;

    public final static int right_icon = R.id.right_icon;

    public final static int right_side = R.id.right_side;

    public final static int rounded = R.id.rounded;

    public final static int save_non_transition_alpha = R.id.save_non_transition_alpha;

    public final static int save_overlay_view = R.id.save_overlay_view;

    public final static int scale = R.id.scale;

    public final static int screen = R.id.screen;

    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView come before scrollable because
     * uppercase 'I' and 'V' sort ahead of lowercase 'a'.
     */
    public final static int scrollIndicatorDown = R.id.scrollIndicatorDown;

    public final static int scrollIndicatorUp = R.id.scrollIndicatorUp;

    public final static int scrollView = R.id.scrollView;

    public final static int scrollable = R.id.scrollable;

    /**
     * Ten search_ entries follow, from search_badge to search_voice_btn.
     */
    public final static int search_badge = R.id.search_badge;

    public final static int search_bar = R.id.search_bar;

    public final static int search_button = R.id.search_button;

    public final static int search_close_btn = R.id.search_close_btn;

    public final static int search_edit_frame = R.id.search_edit_frame;

    public final static int search_go_btn = R.id.search_go_btn;

    public final static int search_mag_icon = R.id.search_mag_icon;

    public final static int search_plate = R.id.search_plate;

    public final static int search_src_text = R.id.search_src_text;

    public final static int search_voice_btn = R.id.search_voice_btn;

    public final static int select_dialog_listview = R.id.select_dialog_listview;

    public final static int selected = R.id.selected;

    public final static int shortcut = R.id.shortcut;

    public final static int slide = R.id.slide;

    public final static int smallLabel = R.id.smallLabel;

    public final static int snackbar_action = R.id.snackbar_action;

    public final static int snackbar_text = R.id.snackbar_text;

    public final static int spacer = R.id.spacer;

    public final static int split_action_bar = R.id.split_action_bar;

    /**
     * Three src_ entries, ordered atop, in, over by their suffixes.
     */
    public final static int src_atop = R.id.src_atop;

    public final static int src_in = R.id.src_in;

    public final static int src_over = R.id.src_over;

    public final static int start = R.id.start;

    public final static int stretch = R.id.stretch;

    public final static int submenuarrow = R.id.submenuarrow;

    public final static int submit_area = R.id.submit_area;

    public final static int surfaceview_camera = R.id.surfaceview_camera;

    public final static int tabMode = R.id.tabMode;

    /**
     * Eight tag_ entries run from here through tag_unhandled_key_listeners.
     */
    public final static int tag_accessibility_actions = R.id.tag_accessibility_actions;

    public final static int tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;

    public final static int tag_accessibility_heading = R.id.tag_accessibility_heading;

    public final static int tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;

    public final static int tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;

    public final static int tag_transition_group = R.id.tag_transition_group;

    public final static int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;

    public final static int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

    public final static int test_checkbox_android_button_tint = R.id.test_checkbox_android_button_tint;

    public final static int test_checkbox_app_button_tint = R.id.test_checkbox_app_button_tint;

    public final static int text = R.id.text;

    public final static int text2 = R.id.text2;

    /**
     * textSpacerNoButtons and textSpacerNoTitle sort after text2. 'S' sorts before '_', so they
     * also come before the text_input_ fields, which in turn come before the textinput_ fields.
     */
    public final static int textSpacerNoButtons = R.id.textSpacerNoButtons;

    public final static int textSpacerNoTitle = R.id.textSpacerNoTitle;

    public final static int text_input_end_icon = R.id.text_input_end_icon;

    public final static int text_input_start_icon = R.id.text_input_start_icon;

    public final static int textinput_counter = R.id.textinput_counter;

    public final static int textinput_error = R.id.textinput_error;

    public final static int textinput_helper_text = R.id.textinput_helper_text;

    public final static int time = R.id.time;

    public final static int title = R.id.title;

    /**
     * titleDividerNoCustom precedes title_bar and title_template because 'D' sorts before '_'.
     */
    public final static int titleDividerNoCustom = R.id.titleDividerNoCustom;

    public final static int title_bar = R.id.title_bar;

    public final static int title_template = R.id.title_template;

    public final static int top = R.id.top;

    public final static int topPanel = R.id.topPanel;

    public final static int touch_outside = R.id.touch_outside;

    /**
     * Five transition_ entries follow, from transition_current_scene to transition_transform.
     */
    public final static int transition_current_scene = R.id.transition_current_scene;

    public final static int transition_layout_save = R.id.transition_layout_save;

    public final static int transition_position = R.id.transition_position;

    public final static int transition_scene_layoutid_cache = R.id.transition_scene_layoutid_cache;

    public final static int transition_transform = R.id.transition_transform;

    public final static int unchecked = R.id.unchecked;

    public final static int uniform = R.id.uniform;

    public final static int unlabeled = R.id.unlabeled;

    public final static int up = R.id.up;

    public final static int view_offset_helper = R.id.view_offset_helper;

    public final static int visible = R.id.visible;

    /**
     * This is the last entry; any name that sorts after wrap_content belongs below it.
     */
    public final static int wrap_content = R.id.wrap_content;

}
