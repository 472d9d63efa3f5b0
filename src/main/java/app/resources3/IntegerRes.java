/*
 * Maps integer resource names to fixed literal ids, which must equal the ids the resource compiler
 * assigns to those names.
 */
package app.resources3;

public final class IntegerRes {
    /**
     * Each value is a resource id, not the integer itself; the configured number is read by
     * passing the id to Resources.getInteger.
     */
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    public static final int app_bar_elevation_anim_duration = 2131361794;
    public static final int bottom_sheet_slide_duration = 2131361795;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int config_activityDefaultDur = 2131361797;
    public static final int config_activityShortDur = 2131361798;
    public static final int config_longAnimTime = 2131361799;
    public static final int config_tooltipAnimTime = 2131361800;
    public static final int design_snackbar_text_max_lines = 2131361801;
    public static final int design_tab_indicator_anim_duration_ms = 2131361802;
    public static final int google_play_services_version = 2131361803;
    public static final int hide_password_duration = 2131361804;
    /**
     * Like every field here, this is a compile-time constant, so classes that inline it need
     * rebuilding after a change.
     */
    public static final int max_name_length = 2131361805;
    public static final int max_nick_name_length = 2131361806;
    public static final int mtrl_badge_max_character_count = 2131361807;
    public static final int mtrl_btn_anim_delay_ms = 2131361808;
    public static final int mtrl_btn_anim_duration_ms = 2131361809;
    public static final int mtrl_calendar_header_orientation = 2131361810;
    public static final int mtrl_calendar_selection_text_lines = 2131361811;
    public static final int mtrl_calendar_year_selector_span = 2131361812;
    public static final int mtrl_card_anim_delay_ms = 2131361813;
    public static final int mtrl_card_anim_duration_ms = 2131361814;
    public static final int mtrl_chip_anim_duration = 2131361815;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361816;
    /**
     * The run of single steps breaks here: one value is skipped before this entry and seven before
     * the next, so an entry's id cannot be worked out by counting from its neighbours.
     */
    public static final int show_password_duration = 2131361818;
    public static final int status_bar_notification_info_maxnum = 2131361826;
}
