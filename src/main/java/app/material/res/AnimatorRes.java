/*
 * Gives each declared name a distinct int id, with values rising in declaration order. Four fields
 * are blank finals set in the static block, so callers read those four from this class at run time
 * rather than having the number copied into their own code.
 */
package app.material.res;

public final class AnimatorRes {
    public static final int design_appbar_state_list_animator = 2130837504;
    /**
     * Having no initializer, this is not a compile-time constant, so it cannot be used as a switch
     * case label.
     */
    public static final int design_fab_hide_motion_spec;
    public static final int design_fab_show_motion_spec;
    /**
     * Ids jump from 2130837506 to 2130837528 here, so no id can be derived by offsetting a
     * neighbor.
     */
    public static final int linear_indeterminate_line1_head_interpolator = 2130837528;
    public static final int linear_indeterminate_line1_tail_interpolator = 2130837529;
    public static final int linear_indeterminate_line2_head_interpolator = 2130837530;
    public static final int linear_indeterminate_line2_tail_interpolator = 2130837531;
    public static final int mtrl_btn_state_list_anim = 2130837532;
    public static final int mtrl_btn_unelevated_state_list_anim = 2130837533;
    public static final int mtrl_card_state_list_anim = 2130837534;
    public static final int mtrl_chip_state_list_anim = 2130837535;
    public static final int mtrl_extended_fab_change_size_motion_spec = 2130837536;
    public static final int mtrl_extended_fab_hide_motion_spec = 2130837537;
    public static final int mtrl_extended_fab_show_motion_spec = 2130837538;
    public static final int mtrl_extended_fab_state_list_animator = 2130837539;
    public static final int mtrl_fab_hide_motion_spec = 2130837540;
    public static final int mtrl_fab_show_motion_spec = 2130837541;
    public static final int mtrl_fab_transformation_sheet_collapse_spec;
    public static final int mtrl_fab_transformation_sheet_expand_spec;

    static {
        // Every blank final needs exactly one assignment here; a missing or repeated one fails to
        // compile.
        design_fab_hide_motion_spec = 2130837505;
        design_fab_show_motion_spec = 2130837506;
        mtrl_fab_transformation_sheet_collapse_spec = 2130837542;
        mtrl_fab_transformation_sheet_expand_spec = 2130837543;
    }
}
