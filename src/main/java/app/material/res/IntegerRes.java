package app.material.res;

/**
 * Holds int identifiers for integer resources: durations, and also counts, line limits and
 * spans. Constants with initializers are inlined into
 * callers. The two blank finals are read at run time after the static block runs.
 */
public final class IntegerRes {
    /**
     * Initialized fields are compile-time constants. Classes already compiled keep the old number
     * until they are rebuilt.
     */
    public static final int abc_config_activityDefaultDur = 2131361792;
    public static final int abc_config_activityShortDur = 2131361793;
    /**
     * Blank final. Its value, 2131361794, fills the gap between abc_config_activityShortDur and
     * bottom_sheet_slide_duration.
     */
    public static final int app_bar_elevation_anim_duration;
    public static final int bottom_sheet_slide_duration = 2131361795;
    public static final int cancel_button_image_alpha = 2131361796;
    public static final int config_tooltipAnimTime = 2131361798;
    public static final int design_snackbar_text_max_lines = 2131361799;
    public static final int design_tab_indicator_anim_duration_ms = 2131361800;
    public static final int hide_password_duration = 2131361804;
    public static final int mtrl_badge_max_character_count = 2131361838;
    public static final int mtrl_btn_anim_delay_ms = 2131361839;
    public static final int mtrl_btn_anim_duration_ms = 2131361840;
    public static final int mtrl_calendar_header_orientation = 2131361841;
    public static final int mtrl_calendar_selection_text_lines = 2131361842;
    /**
     * Blank final. Its value, 2131361843, lies between mtrl_calendar_selection_text_lines and
     * mtrl_card_anim_delay_ms.
     */
    public static final int mtrl_calendar_year_selector_span;
    public static final int mtrl_card_anim_delay_ms = 2131361844;
    public static final int mtrl_card_anim_duration_ms = 2131361845;
    public static final int mtrl_chip_anim_duration = 2131361846;
    public static final int mtrl_tab_indicator_anim_duration_ms = 2131361847;
    public static final int show_password_duration = 2131361848;
    public static final int status_bar_notification_info_maxnum = 2131361851;

    static {
        // Each blank final must be assigned exactly once here or the class does not compile. They
        // are not constant expressions, so callers read them from the field at run time.
        app_bar_elevation_anim_duration = 2131361794;
        mtrl_calendar_year_selector_span = 2131361843;
    }
}
