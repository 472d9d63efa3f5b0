/*
 * Gathers named int constants for animations in one final class, so other code can refer to each
 * one by name. Fields are listed alphabetically, and their values rise by one in that order, with
 * a single jump after mtrl_card_lowers_interpolator. Most fields are initialized inline, but two
 * are left blank and assigned in the static block.
 */
package app.res2;

public final class AnimRes {
    /**
     * The abc_ entries come first and take 2130771968 through 2130771979.
     */
    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    public static final int anim_bottom_in = 2130771980;

    public static final int anim_bottom_out = 2130771981;

    public static final int anim_left_in = 2130771982;

    public static final int anim_left_out = 2130771983;

    public static final int anim_right_in = 2130771984;

    public static final int anim_right_out = 2130771985;

    public static final int anim_top_in = 2130771986;

    public static final int anim_top_out = 2130771987;

    /**
     * 底部出入
     */
    public static final int bottom_in = 2130771988;

    /**
     * bottom_out follows bottom_in by one, keeping the in/out pairing used throughout the list.
     */
    public static final int bottom_out = 2130771989;

    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771990;

    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771991;

    public static final int btn_checkbox_to_checked_icon_null_animation = 2130771992;

    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771993;

    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771994;

    public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130771995;

    public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130771996;

    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130771997;

    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130771998;

    public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130771999;

    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772000;

    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772001;

    public static final int design_bottom_sheet_slide_in = 2130772002;

    public static final int design_bottom_sheet_slide_out = 2130772003;

    public static final int design_snackbar_in = 2130772004;

    public static final int design_snackbar_out = 2130772005;

    public static final int fade_in = 2130772006;

    public static final int fade_out = 2130772007;

    public static final int grow_fade_in = 2130772008;

    public static final int grow_fade_in_center = 2130772009;

    public static final int grow_fade_in_from_bottom = 2130772010;

    public static final int half_fade_out = 2130772011;

    public static final int mtrl_bottom_sheet_slide_in = 2130772012;

    public static final int mtrl_bottom_sheet_slide_out = 2130772013;

    /**
     * The next value in use is 2130772017, so no field here holds 2130772015 or 2130772016.
     */
    public static final int mtrl_card_lowers_interpolator = 2130772014;

    public static final int push_down_in = 2130772017;

    public static final int push_down_out = 2130772018;

    public static final int push_up_in = 2130772019;

    public static final int push_up_out = 2130772020;

    public static final int share_bottom_in = 2130772021;

    public static final int share_bottom_out = 2130772022;

    public static final int shrink_fade_out = 2130772023;

    public static final int shrink_fade_out_center = 2130772024;

    public static final int shrink_fade_out_from_bottom = 2130772025;

    public static final int slide_alpha_in_left = 2130772026;

    /**
     * Declared blank and set in the static block, so unlike the inline fields this is not a
     * constant variable. It is read at run time rather than copied into callers, and it cannot
     * serve as a switch case label.
     */
    public static final int slide_alpha_in_right;

    /**
     * Uses the same blank-final pattern as slide_alpha_in_right; its value 2130772028 keeps the
     * one-step run up to slide_alpha_out_right at 2130772029.
     */
    public static final int slide_alpha_out_left;

    public static final int slide_alpha_out_right = 2130772029;

    static {
        // Each blank final must be assigned exactly once here, or the class does not compile;
        // these two values fill the gap between slide_alpha_in_left and slide_alpha_out_right.
        slide_alpha_in_right = 2130772027;
        slide_alpha_out_left = 2130772028;
    }
}
