/*
 * One int id, set by the static block rather than inlined.
 */
package app.material.res;

public final class StringRes {
    public static final int mtrl_badge_content_description;

    static {
        mtrl_badge_content_description = 2131755008;
    }
}
