/*
 * Holds int identifiers for style and theme resources, for Android calls and constructors that
 * take a style or theme ID. Unlike the drawable holder, the fields are not declared in ID order.
 * The first seven run from 2132017161 up to 2132018449, and the declarations after them restart
 * lower, at 2132018424.
 */
package taldedor.qiui.com;

public final class R$style {

  private R$style() {}

  public static final int AppBottomSheet = 2132017161;

  public static final int AppBottomSheetStyle = 2132017162;

  public static final int MyTranslucentTheme = 2132017472;

  public static final int Theme_AppStartLoad = 2132017846;

  public static final int Theme_QIUI = 2132017930;

  public static final int title_activity = 2132018448;

  public static final int translucent = 2132018449;
  // 币种文字

  public static final int currency_text_1 = 2132018424;

  public static final int custom_dialog2 = 2132018425;

  public static final int device_image_1 = 2132018426;

  public static final int device_image_2 = 2132018427;

  public static final int like_toast_dialog_style = 2132018428;

  public static final int linear_m_w_h = 2132018429;

  public static final int linear_m_w_v = 2132018430;
  // 个人中心文字

  public static final int personal_center_text_1 = 2132018436;

  public static final int picker_view_scale_anim = 2132018437;

  public static final int picker_view_slide_anim = 2132018438;

  public static final int picture_my_style = 2132018439;

  public static final int register_image_1 = 2132018440;

  public static final int register_image_2 = 2132018441;

  public static final int register_linear = 2132018442;
  // 注册文字

  public static final int register_text_1 = 2132018443;
  // 注册文字

  public static final int register_text_2 = 2132018444;

  public static final int shopping_text_number = 2132018445;

  public static final int view_15_c9_top_end_vertical = 2132018450;

  public static final int view_15_cf7_horizontal = 2132018451;

  public static final int view_15_da_horizontal = 2132018452;

  public static final int view_20_c9_vertical = 2132018453;

  /**
   * view_cB0AFB5_horizontal (2132018454) sorts among the view_ names by character as written. The
   * capital B compares before the lowercase d, which puts it ahead of view_cd_horizontal at
   * 2132018455.
   */
  public static final int view_cB0AFB5_horizontal = 2132018454;

  public static final int view_cd_horizontal = 2132018455;

  public static final int view_cf7_horizontal = 2132018456;
}
