/*
 * Holds int identifiers for dimension resources, one per named size, that Android lookups such as
 * Resources.getDimensionPixelSize accept in place of a hard-coded pixel count. The fields hold no
 * sizes themselves: the platform resolves each number against the app's resources, and the result
 * depends on the current screen. The numbers also do not grow with the number in the name, so no
 * arithmetic on one constant yields another size.
 */
package taldedor.qiui.com;

public final class R$dimen {

  /**
   * A private constructor in a final class leaves no way to create or extend this holder, so its
   * fields are read as static constants.
   */
  private R$dimen() {}

  /**
   * 文字尺寸
   */
  public static final int sp_1 = 2131166228;
  public static final int sp_2 = 2131166239;
  public static final int sp_3 = 2131166250;
  public static final int sp_4 = 2131166261;
  public static final int sp_5 = 2131166272;
  public static final int sp_6 = 2131166274;
  public static final int sp_7 = 2131166276;
  public static final int sp_8 = 2131166278;
  public static final int sp_9 = 2131166279;
  public static final int sp_10 = 2131166229;
  public static final int sp_11 = 2131166230;
  public static final int sp_12 = 2131166231;
  public static final int sp_13 = 2131166232;
  public static final int sp_14 = 2131166233;
  public static final int sp_15 = 2131166234;
  public static final int sp_16 = 2131166235;
  public static final int sp_17 = 2131166236;
  public static final int sp_18 = 2131166237;
  public static final int sp_19 = 2131166238;
  public static final int sp_20 = 2131166240;
  public static final int sp_21 = 2131166241;
  public static final int sp_22 = 2131166242;
  public static final int sp_23 = 2131166243;
  public static final int sp_24 = 2131166244;
  public static final int sp_25 = 2131166245;
  public static final int sp_26 = 2131166246;
  public static final int sp_27 = 2131166247;
  public static final int sp_28 = 2131166248;
  public static final int sp_29 = 2131166249;
  public static final int sp_30 = 2131166251;
  public static final int sp_31 = 2131166252;
  public static final int sp_32 = 2131166253;
  public static final int sp_33 = 2131166254;
  public static final int sp_34 = 2131166255;
  public static final int sp_35 = 2131166256;
  public static final int sp_36 = 2131166257;
  public static final int sp_37 = 2131166258;
  public static final int sp_38 = 2131166259;
  public static final int sp_39 = 2131166260;
  public static final int sp_40 = 2131166262;
  public static final int sp_41 = 2131166263;
  public static final int sp_42 = 2131166264;
  public static final int sp_43 = 2131166265;
  public static final int sp_44 = 2131166266;
  public static final int sp_45 = 2131166267;
  public static final int sp_46 = 2131166268;
  public static final int sp_47 = 2131166269;
  public static final int sp_48 = 2131166270;
  public static final int sp_49 = 2131166271;
  public static final int sp_50 = 2131166273;
  /**
   * Above sp_50 only sp_60 and sp_70 are declared. By the same name order they fall between sp_6
   * (2131166274) and sp_7 (2131166276), at 2131166275 and 2131166277.
   */
  public static final int sp_60 = 2131166275;
  public static final int sp_70 = 2131166277;
  /**
   * 间距尺寸
   */
  public static final int dp_0 = 2131165334;
  public static final int dp_1 = 2131165335;
  public static final int dp_2 = 2131165370;
  public static final int dp_3 = 2131165392;
  public static final int dp_4 = 2131165413;
  public static final int dp_5 = 2131165426;
  public static final int dp_6 = 2131165431;
  public static final int dp_7 = 2131165443;
  public static final int dp_8 = 2131165451;
  public static final int dp_9 = 2131165458;
  /**
   * These are static final int fields with literal values, so each is a compile-time constant: its
   * number is copied into every class that reads it, and it can serve as a case label in a switch.
   */
  public static final int dp_10 = 2131165336;
  public static final int dp_11 = 2131165338;
  public static final int dp_12 = 2131165341;
  public static final int dp_13 = 2131165343;
  public static final int dp_14 = 2131165346;
  public static final int dp_15 = 2131165353;
  public static final int dp_16 = 2131165355;
  public static final int dp_17 = 2131165358;
  public static final int dp_18 = 2131165361;
  public static final int dp_19 = 2131165368;
  public static final int dp_20 = 2131165371;
  public static final int dp_21 = 2131165373;
  public static final int dp_22 = 2131165375;
  public static final int dp_23 = 2131165378;
  public static final int dp_24 = 2131165380;
  public static final int dp_25 = 2131165382;
  public static final int dp_26 = 2131165384;
  public static final int dp_27 = 2131165386;
  public static final int dp_28 = 2131165388;
  public static final int dp_29 = 2131165390;
  public static final int dp_30 = 2131165393;
  public static final int dp_31 = 2131165395;
  public static final int dp_32 = 2131165397;
  public static final int dp_33 = 2131165399;
  public static final int dp_34 = 2131165401;
  public static final int dp_35 = 2131165403;
  public static final int dp_36 = 2131165405;
  public static final int dp_37 = 2131165407;
  public static final int dp_38 = 2131165409;
  public static final int dp_39 = 2131165411;
  public static final int dp_40 = 2131165414;
  public static final int dp_41 = 2131165416;
  public static final int dp_42 = 2131165417;
  public static final int dp_43 = 2131165418;
  public static final int dp_44 = 2131165419;
  public static final int dp_45 = 2131165420;
  /**
   * dp_450 sits between dp_45 and dp_46 only because of name order. Its ID, 2131165421, is dp_45's
   * plus one and says nothing about its size.
   */
  public static final int dp_450 = 2131165421;
  public static final int dp_46 = 2131165422;
  public static final int dp_47 = 2131165423;
  public static final int dp_48 = 2131165424;
  public static final int dp_49 = 2131165425;
  public static final int dp_50 = 2131165427;
  public static final int dp_55 = 2131165429;
  public static final int dp_56 = 2131165430;
  public static final int dp_60 = 2131165432;
  public static final int dp_61 = 2131165434;
  public static final int dp_62 = 2131165435;
  public static final int dp_63 = 2131165436;
  public static final int dp_64 = 2131165437;
  public static final int dp_65 = 2131165438;
  public static final int dp_66 = 2131165439;
  public static final int dp_67 = 2131165440;
  public static final int dp_68 = 2131165441;
  public static final int dp_69 = 2131165442;
  public static final int dp_70 = 2131165444;
  public static final int dp_75 = 2131165446;
  public static final int dp_76 = 2131165447;
  public static final int dp_77 = 2131165448;
  public static final int dp_78 = 2131165449;
  public static final int dp_79 = 2131165450;
  public static final int dp_80 = 2131165452;
  public static final int dp_85 = 2131165453;
  public static final int dp_86 = 2131165454;
  public static final int dp_87 = 2131165455;
  public static final int dp_88 = 2131165456;
  public static final int dp_89 = 2131165457;
  public static final int dp_90 = 2131165459;
  public static final int dp_95 = 2131165460;
  public static final int dp_100 = 2131165337;
  public static final int dp_110 = 2131165339;
  public static final int dp_115 = 2131165340;
  public static final int dp_120 = 2131165342;
  public static final int dp_130 = 2131165344;
  public static final int dp_135 = 2131165345;
  public static final int dp_140 = 2131165347;
  public static final int dp_141 = 2131165348;
  public static final int dp_142 = 2131165349;
  public static final int dp_143 = 2131165350;
  public static final int dp_144 = 2131165351;
  public static final int dp_145 = 2131165352;
  public static final int dp_150 = 2131165354;
  public static final int dp_160 = 2131165356;
  public static final int dp_165 = 2131165357;
  public static final int dp_170 = 2131165359;
  public static final int dp_175 = 2131165360;
  public static final int dp_180 = 2131165362;
  public static final int dp_181 = 2131165363;
  public static final int dp_182 = 2131165364;
  public static final int dp_183 = 2131165365;
  public static final int dp_184 = 2131165366;
  public static final int dp_185 = 2131165367;
  public static final int dp_190 = 2131165369;
  public static final int dp_200 = 2131165372;
  public static final int dp_210 = 2131165374;
  public static final int dp_220 = 2131165376;
  public static final int dp_225 = 2131165377;
  public static final int dp_230 = 2131165379;
  public static final int dp_240 = 2131165381;
  public static final int dp_250 = 2131165383;
  public static final int dp_260 = 2131165385;
  public static final int dp_270 = 2131165387;
  public static final int dp_280 = 2131165389;
  public static final int dp_290 = 2131165391;
  public static final int dp_300 = 2131165394;
  public static final int dp_310 = 2131165396;
  public static final int dp_320 = 2131165398;
  public static final int dp_330 = 2131165400;
  public static final int dp_340 = 2131165402;
  public static final int dp_350 = 2131165404;
  public static final int dp_360 = 2131165406;
  public static final int dp_370 = 2131165408;
  public static final int dp_380 = 2131165410;
  public static final int dp_390 = 2131165412;
  public static final int dp_400 = 2131165415;
  public static final int dp_500 = 2131165428;
  /**
   * dp_600 (2131165433) lands between dp_60 (2131165432) and dp_61 (2131165434), and dp_500 lands
   * between dp_50 and dp_55. So the names with the largest numbers do not hold the largest IDs.
   */
  public static final int dp_600 = 2131165433;

  /**
   * The five pickerview_ fields are declared out of ID order, but their values, 2131166201 to
   * 2131166205, still follow name order from pickerview_textsize to
   * pickerview_topbar_title_textsize. Declaration order has no effect, since each field is read by
   * name.
   */
  public static final int pickerview_topbar_title_textsize = 2131166205;
  public static final int pickerview_topbar_height = 2131166203;
  public static final int pickerview_topbar_padding = 2131166204;
  public static final int pickerview_topbar_btn_textsize = 2131166202;
  public static final int pickerview_textsize = 2131166201;
}
