/*
 * Maps Android string resource names to the integer identifiers that code passes to resource
 * lookups in place of literal text. Every field is a static final int with a literal initializer,
 * so each value is a compile-time constant copied into any class that reads it, and changing one
 * means recompiling those readers.
 */
package androidx.appcompat;

public final class R$string
{

    /**
     * Each value is unique within this class.
     */
    public static final int abc_action_bar_home_description
        = 0x7f130031;
    public static final int abc_action_bar_up_description
        = 0x7f130032;
    public static final int abc_action_menu_overflow_description
        = 0x7f130033;
    public static final int abc_action_mode_done
        = 0x7f130034;
    public static final int abc_activity_chooser_view_see_all
        = 0x7f130035;
    public static final int abc_activitychooserview_choose_application
        = 0x7f130036;
    public static final int abc_capital_off
        = 0x7f130037;
    public static final int abc_capital_on
        = 0x7f130038;
    /**
     * Labels for menu shortcut modifier keys; their values run in sequence from the alt label
     * through the sym label.
     */
    public static final int abc_menu_alt_shortcut_label
        = 0x7f130039;
    public static final int abc_menu_ctrl_shortcut_label
        = 0x7f13003a;
    public static final int abc_menu_delete_shortcut_label
        = 0x7f13003b;
    public static final int abc_menu_enter_shortcut_label
        = 0x7f13003c;
    public static final int abc_menu_function_shortcut_label
        = 0x7f13003d;
    public static final int abc_menu_meta_shortcut_label
        = 0x7f13003e;
    public static final int abc_menu_shift_shortcut_label
        = 0x7f13003f;
    public static final int abc_menu_space_shortcut_label
        = 0x7f130040;
    public static final int abc_menu_sym_shortcut_label
        = 0x7f130041;
    public static final int abc_prepend_shortcut_label
        = 0x7f130042;
    public static final int abc_search_hint
        = 0x7f130043;
    public static final int abc_searchview_description_clear
        = 0x7f130044;
    public static final int abc_searchview_description_query
        = 0x7f130045;
    public static final int abc_searchview_description_search
        = 0x7f130046;
    public static final int abc_searchview_description_submit
        = 0x7f130047;
    public static final int abc_searchview_description_voice
        = 0x7f130048;
    public static final int abc_shareactionprovider_share_with
        = 0x7f130049;
    public static final int abc_shareactionprovider_share_with_application
        = 0x7f13004a;
    public static final int abc_toolbar_collapse_description
        = 0x7f13004b;
    /**
     * This identifier sits far from the others, so the values here are not one unbroken run.
     */
    public static final int search_menu_title
        = 0x7f130b58;

    /**
     * The private constructor blocks instances; fields are read statically.
     */
    private R$string()
    {
    }
}
