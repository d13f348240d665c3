/*
 * Holds int identifiers for animation resources, resolved through Android calls such as
 * AnimationUtils.loadAnimation; the values climb with the field names in ASCII order and all share
 * the 0x7f01 high half, so none clashes with the other resource classes here.
 */
package taldedor.qiui.com;

public final class R$anim {
    public static final int follow_image = 0x7f01001c;
    public static final int gift_display = 0x7f01001e;
    public static final int menu_rotate_end = 0x7f010029;
    public static final int menu_rotate_start = 0x7f01002a;
    public static final int pickerview_dialog_scale_in = 0x7f010039;
    public static final int pickerview_dialog_scale_out = 0x7f01003a;
    public static final int pickerview_slide_in_bottom = 0x7f01003b;
    public static final int pickerview_slide_out_bottom = 0x7f01003c;
    public static final int popular_refresh = 0x7f01003d;
    public static final int slide_in_up = 0x7f01004e;
    public static final int slide_out_down = 0x7f01004f;

    private R$anim() {
    }
}
