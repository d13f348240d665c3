/*
 * Maps drawable resource names to int identifiers, so code can name a drawable by field and pass
 * the number to Android calls that take a drawable resource ID, such as setImageResource or
 * setBackgroundResource. Nothing here loads or draws anything: each field is only a key, and the
 * drawable behind it is resolved from the app's resources when the platform looks the number up.
 * Unlike the dimension holder, the fields are declared in ascending ID order, from anim_mic at
 * 2131230957 to wave_bg_f7 at 2131231994, and that order matches the character order of their
 * names.
 */
package taldedor.qiui.com;

public final class R$drawable {

  /**
   * A private constructor in a final class leaves no way to create or extend this holder; its
   * fields are read as static constants.
   */
  private R$drawable() {}

  /**
   * Every field is a static final int with a literal value, so it is a compile-time constant: its
   * number is copied into each class that reads it, and a class built against older numbers keeps
   * them until it is rebuilt. Because the values rise strictly down the list, no two fields share
   * a number, so any of them can appear together as case labels in one switch.
   */
  public static final int anim_mic = 2131230957;

  /**
   * No annotation marks these fields as drawable IDs, so the compiler accepts any int where one is
   * expected. Passing audio_animation_left_list where the right-hand list is meant, or passing a
   * dimen or style constant instead, compiles without complaint. The slip shows up only when the
   * platform resolves the number, and here 2131230958 and 2131230959 differ by just one.
   */
  public static final int audio_animation_left_list = 2131230958;

  public static final int audio_animation_right_list = 2131230959;

  /**
   * The bg_ fields are ordered by the characters of their names, digits before letters, so
   * bg_000000_30_h opens the family at 2131230962 and bg_voice_popup closes it at 2131231154.
   * Within one prefix, _30 sorts ahead of _5.
   */
  public static final int bg_000000_30_h = 2131230962;

  public static final int bg_000000_30_t50 = 2131230963;

  public static final int bg_000000_30_t70 = 2131230964;

  public static final int bg_000000_5_t70 = 2131230965;

  public static final int bg_00ff00_30 = 2131230966;

  public static final int bg_292929_h_10_l = 2131230967;

  public static final int bg_31496b_15_l = 2131230968;

  public static final int bg_3c3c3c_5 = 2131230969;

  public static final int bg_4d6bea_0_20_10_10 = 2131230970;

  public static final int bg_5cacfe_30 = 2131230971;

  public static final int bg_60000000_10 = 2131230972;

  public static final int bg_6a686b_15_l = 2131230973;

  public static final int bg_6a7392 = 2131230974;

  public static final int bg_80000000_10 = 2131230975;

  public static final int bg_999999_30 = 2131230976;

  public static final int bg_999999_5_l = 2131230977;

  public static final int bg_9a2eed_30 = 2131230978;

  public static final int bg_9bdffc_10 = 2131230979;

  public static final int bg_a7f8d8_10 = 2131230980;

  public static final int bg_ab3244_10 = 2131230981;

  public static final int bg_beb5fc_10 = 2131230982;

  public static final int bg_black_10 = 2131230983;

  public static final int bg_black_10_l = 2131230984;

  public static final int bg_bottom_sheet_10_f = 2131230985;

  /**
   * Each bg_c..._50 field has a _d partner whose ID is one higher, as with bg_c36c77f_50 at
   * 2131230986 and bg_c36c77f_50_d at 2131230987. The two are separate resources with separate
   * numbers, so picking the wrong one of a pair yields a different drawable rather than an error.
   */
  public static final int bg_c36c77f_50 = 2131230986;

  public static final int bg_c36c77f_50_d = 2131230987;

  public static final int bg_c3c3c3_10_l = 2131230988;

  public static final int bg_c4fc6fe_50 = 2131230989;

  public static final int bg_c4fc6fe_50_d = 2131230990;

  public static final int bg_c50c9fe_50 = 2131230991;

  public static final int bg_c50c9fe_50_d = 2131230992;

  public static final int bg_c5b63ca_50 = 2131230993;

  public static final int bg_c5b63ca_50_d = 2131230994;

  public static final int bg_c666666_20 = 2131230995;

  public static final int bg_c6b6fd6_50 = 2131230996;

  public static final int bg_c6b6fd6_50_d = 2131230997;

  public static final int bg_c6c6c6_20_5 = 2131230998;

  public static final int bg_c6c6c6_5_f = 2131230999;

  public static final int bg_c6c6c6_5_l = 2131231000;

  public static final int bg_c71cab2_50 = 2131231001;

  public static final int bg_c71cab2_50_d = 2131231002;

  public static final int bg_c80000000_30 = 2131231003;

  public static final int bg_c9_30_l = 2131231004;

  public static final int bg_c9_50 = 2131231005;

  public static final int bg_c9_50_d = 2131231006;

  public static final int bg_cb41dbe_50 = 2131231007;

  public static final int bg_cb41dbe_50_d = 2131231008;

  public static final int bg_cb583fe_50 = 2131231009;

  public static final int bg_cb583fe_50_d = 2131231010;

  public static final int bg_cccccc_20 = 2131231011;

  public static final int bg_cccccc_5 = 2131231012;

  public static final int bg_cccccc_5_l = 2131231013;

  public static final int bg_cd2daf4_10 = 2131231014;

  public static final int bg_ce2e4e5_5 = 2131231015;

  public static final int bg_ce5e5e5_10 = 2131231016;

  public static final int bg_ce5e5e5_5 = 2131231017;

  public static final int bg_ced_20 = 2131231018;

  public static final int bg_ced_60 = 2131231019;

  public static final int bg_cf33a73_50 = 2131231020;

  public static final int bg_cf33a73_50_d = 2131231021;

  public static final int bg_cf54e70_30 = 2131231022;

  public static final int bg_cf54e70_30_l = 2131231023;

  public static final int bg_cf9a7fd_50 = 2131231024;

  public static final int bg_cf9a7fd_50_d = 2131231025;

  public static final int bg_cfc6274_50 = 2131231026;

  public static final int bg_cfc6274_50_d = 2131231027;

  public static final int bg_cfc8569_5 = 2131231028;

  public static final int bg_cfc9c5a_20 = 2131231029;

  public static final int bg_cfc9c5a_20_l = 2131231030;

  /**
   * The five bg_cfc9c5a_20 variants hold the run 2131231029 to 2131231033, in the order _20,
   * _20_l, _20_l_l, _20_l_r, _20_r. Only the suffix separates them, so a slip from _l to _r
   * selects a neighbour in the run without any warning.
   */
  public static final int bg_cfc9c5a_20_l_l = 2131231031;

  public static final int bg_cfc9c5a_20_l_r = 2131231032;

  public static final int bg_cfc9c5a_20_r = 2131231033;

  public static final int bg_cfde3e3_10 = 2131231034;

  public static final int bg_cfde3e3_10_l = 2131231035;

  public static final int bg_cfe5c74_30 = 2131231036;

  public static final int bg_cfe5c74_30_l = 2131231037;

  public static final int bg_cffa85a_50 = 2131231038;

  public static final int bg_cffa85a_50_d = 2131231039;

  public static final int bg_cffa94c_10_l = 2131231040;

  public static final int bg_cffeebd_30 = 2131231041;

  public static final int bg_cfffbf8_10 = 2131231042;

  public static final int bg_d2eefd_15 = 2131231043;

  public static final int bg_e1e3e9_5 = 2131231044;

  public static final int bg_e3ecf4_10_1 = 2131231045;

  public static final int bg_e3ecf4_5 = 2131231046;

  public static final int bg_e5e1e4_5 = 2131231047;

  public static final int bg_e5e5e5_30 = 2131231048;

  public static final int bg_e7e7e7_10_l = 2131231049;

  public static final int bg_e9e7e7_5 = 2131231050;

  public static final int bg_eaeaea_30 = 2131231051;

  public static final int bg_ecc025_30 = 2131231052;

  public static final int bg_eebb78_20 = 2131231053;

  public static final int bg_eebb78_20_5 = 2131231054;

  public static final int bg_eebb78_5 = 2131231055;

  public static final int bg_eebb78_5_f = 2131231056;

  public static final int bg_eebb78_5_l = 2131231057;

  public static final int bg_eef0f2_10 = 2131231058;

  public static final int bg_f03572_5 = 2131231059;

  public static final int bg_f03572_5_l = 2131231060;

  public static final int bg_f0f0f0_30_h = 2131231061;

  public static final int bg_f13672_20 = 2131231062;

  public static final int bg_f33573_10 = 2131231063;

  public static final int bg_f33573_10_0 = 2131231064;

  public static final int bg_f33573_10_l = 2131231065;

  public static final int bg_f33573_30 = 2131231066;

  public static final int bg_f33573_30_l = 2131231067;

  public static final int bg_f33573_5 = 2131231068;

  public static final int bg_f33573_5_l = 2131231069;

  public static final int bg_f4f4f9_5 = 2131231070;

  public static final int bg_f54b71_10 = 2131231071;

  public static final int bg_f54b71_30 = 2131231072;

  public static final int bg_f6f8fa_20 = 2131231073;

  public static final int bg_f6f8fa_5 = 2131231074;

  public static final int bg_f7874f_60 = 2131231075;

  public static final int bg_f7f7f7_10 = 2131231076;

  public static final int bg_f7f7f7_30 = 2131231077;

  public static final int bg_f7f7f7_5 = 2131231078;

  public static final int bg_f7f7f7_5_f = 2131231079;

  public static final int bg_f7f8fa_5 = 2131231080;

  public static final int bg_f94d66_0_20_10_10 = 2131231081;

  public static final int bg_f94d66_10 = 2131231082;

  public static final int bg_f94d66_60 = 2131231083;

  public static final int bg_f9f9fb_10 = 2131231084;

  public static final int bg_fa7268_20 = 2131231085;

  public static final int bg_fb4b42_20 = 2131231086;

  public static final int bg_fb5896_30 = 2131231087;

  public static final int bg_fb5896_5 = 2131231088;

  public static final int bg_fb5896_5_l = 2131231089;

  public static final int bg_fbce9a_10 = 2131231090;

  /**
   * The ten bg_fc5656 fields run from 2131231091 to 2131231100, ordered by characters rather than
   * by the numbers in the names. For example, bg_fc5656_30_l_white at 2131231096 comes before
   * bg_fc5656_5 at 2131231097.
   */
  public static final int bg_fc5656_10 = 2131231091;

  public static final int bg_fc5656_10_l_white = 2131231092;

  public static final int bg_fc5656_10_r = 2131231093;

  public static final int bg_fc5656_30 = 2131231094;

  public static final int bg_fc5656_30_l = 2131231095;

  public static final int bg_fc5656_30_l_white = 2131231096;

  public static final int bg_fc5656_5 = 2131231097;

  public static final int bg_fc5656_5_l = 2131231098;

  public static final int bg_fc5656_5_l_f = 2131231099;

  public static final int bg_fc5656_5_l_f7 = 2131231100;

  public static final int bg_fce1e5_5 = 2131231101;

  public static final int bg_fdcd68_30 = 2131231102;

  public static final int bg_fdcd68_50 = 2131231103;

  public static final int bg_fdecef_10 = 2131231104;

  public static final int bg_fdeddd_15 = 2131231105;

  public static final int bg_fe536c_5 = 2131231106;

  public static final int bg_fe536c_5_l = 2131231107;

  public static final int bg_fe5c74_30_h = 2131231108;

  public static final int bg_fe79ab_5 = 2131231109;

  public static final int bg_feb130_15 = 2131231110;

  public static final int bg_fed7d7_10 = 2131231111;

  public static final int bg_ff3a77_5 = 2131231112;

  public static final int bg_ff5d4d_30 = 2131231113;

  public static final int bg_ff5d4d_30_l = 2131231114;

  public static final int bg_ff98a7_10 = 2131231115;

  public static final int bg_ffad64_60 = 2131231116;

  public static final int bg_ffb4c0_20 = 2131231117;

  public static final int bg_ffe764_40 = 2131231118;

  public static final int bg_ffe764_60 = 2131231119;

  public static final int bg_ffffff_10 = 2131231120;

  public static final int bg_ffffff_10_f = 2131231121;

  public static final int bg_ffffff_10_h = 2131231122;

  public static final int bg_ffffff_15 = 2131231123;

  public static final int bg_ffffff_15_l = 2131231124;

  public static final int bg_ffffff_20 = 2131231125;

  public static final int bg_ffffff_20_f = 2131231126;

  public static final int bg_ffffff_20_h = 2131231127;

  public static final int bg_ffffff_20_l_red = 2131231128;

  public static final int bg_ffffff_20_right = 2131231129;

  public static final int bg_ffffff_30 = 2131231130;

  public static final int bg_ffffff_30_f = 2131231131;

  public static final int bg_ffffff_40 = 2131231132;

  public static final int bg_ffffff_40_f = 2131231133;

  /**
   * bg_ffffff_5 closes the bg_ffffff run at 2131231134, after bg_ffffff_40_f at 2131231133,
   * because the character 5 sorts after 4. A field's place in the run says nothing about the
   * number in its name.
   */
  public static final int bg_ffffff_5 = 2131231134;

  public static final int bg_gen3_01 = 2131231135;

  public static final int bg_gen3_02 = 2131231136;

  public static final int bg_gift_gradient = 2131231137;

  /**
   * bg_gradient01_5 to bg_gradient15_5 keep the numeric order of their two-digit numbers,
   * 2131231138 to 2131231152, because the leading zero makes text order and numeric order agree.
   * bg_gradient04 to bg_gradient07 have no trailing suffix and still take their places in that
   * run.
   */
  public static final int bg_gradient01_5 = 2131231138;

  public static final int bg_gradient02_10 = 2131231139;

  public static final int bg_gradient03_20 = 2131231140;

  public static final int bg_gradient04 = 2131231141;

  public static final int bg_gradient05 = 2131231142;

  public static final int bg_gradient06 = 2131231143;

  public static final int bg_gradient07 = 2131231144;

  public static final int bg_gradient08_5 = 2131231145;

  public static final int bg_gradient09_20 = 2131231146;

  public static final int bg_gradient10_30 = 2131231147;

  public static final int bg_gradient11_30 = 2131231148;

  public static final int bg_gradient12_30 = 2131231149;

  public static final int bg_gradient13_5 = 2131231150;

  public static final int bg_gradient14_5 = 2131231151;

  public static final int bg_gradient15_5 = 2131231152;

  public static final int bg_login_gradient = 2131231153;

  public static final int bg_voice_popup = 2131231154;

  public static final int cursor_fc5656_1 = 2131231185;

  public static final int dashed_line_c6_5 = 2131231186;

  public static final int dialog_loading01 = 2131231192;

  public static final int fingerprint_gif = 2131231196;

  /**
   * ic_volume_0 to ic_volume_8 occupy nine consecutive IDs, 2131231233 to 2131231241, so for n
   * from 0 to 8, ic_volume_0 + n equals ic_volume_n. ic_volume_cancel and ic_volume_wraning follow
   * at 2131231242 and 2131231243, so a value of n above 8 reaches those instead.
   */
  public static final int ic_volume_0 = 2131231233;

  public static final int ic_volume_1 = 2131231234;

  public static final int ic_volume_2 = 2131231235;

  public static final int ic_volume_3 = 2131231236;

  public static final int ic_volume_4 = 2131231237;

  public static final int ic_volume_5 = 2131231238;

  public static final int ic_volume_6 = 2131231239;

  public static final int ic_volume_7 = 2131231240;

  public static final int ic_volume_8 = 2131231241;

  public static final int ic_volume_cancel = 2131231242;

  public static final int ic_volume_wraning = 2131231243;

  public static final int keybox_bg = 2131231245;

  /**
   * loading_gif and loading_gif02 are neighbours at 2131231246 and 2131231247. The name with no
   * number comes first, because a name sorts ahead of any longer name that extends it.
   */
  public static final int loading_gif = 2131231246;

  public static final int loading_gif02 = 2131231247;

  public static final int msg_state_fail_resend = 2131231274;

  public static final int musikgif = 2131231312;

  public static final int my_text_receive = 2131231313;

  public static final int my_text_send = 2131231314;

  public static final int post_play = 2131231651;

  public static final int random_turntable = 2131231720;

  public static final int rsb_default_thumb = 2131231725;

  /**
   * The three seek_bar_bg_ fields sit at 2131231728 to 2131231730. The f03572 variant comes first
   * because f sorts before the t that begins the two thumb names.
   */
  public static final int seek_bar_bg_f03572 = 2131231728;

  public static final int seek_bar_bg_thumb_20 = 2131231729;

  public static final int seek_bar_bg_thumb_white = 2131231730;

  public static final int selector_ctype = 2131231731;

  public static final int selector_pickerview_btn = 2131231732;

  public static final int shape_blue_stroke_5dp = 2131231733;

  /**
   * shape_session_btn_voice and its _normal and _press variants take 2131231734 to 2131231736. The
   * bare name comes first because it is a prefix of the other two.
   */
  public static final int shape_session_btn_voice = 2131231734;

  public static final int shape_session_btn_voice_normal = 2131231735;

  public static final int shape_session_btn_voice_press = 2131231736;

  public static final int svg_star_ebecec = 2131231987;

  public static final int svg_star_fc5656 = 2131231988;

  /**
   * wave_bg_f7 holds the largest value here, so every drawable ID in this class lies between
   * 2131230957 and 2131231994.
   */
  public static final int wave_bg_f7 = 2131231994;
}
