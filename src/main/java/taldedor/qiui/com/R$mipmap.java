/*
 * Holds the integer ids of the app's mipmap image resources, one public static final int per
 * image, so other code can name an image through a field instead of a bare number. Nothing here
 * runs: the class carries only constants, and its private constructor stops anyone from creating
 * an instance. The values start at 0x7f100000 and climb one step per field in the order declared,
 * ending at 0x7f10030a, which makes 779 ids in all. Callers hand a field to Android calls that
 * take a resource id, such as Resources.getDrawable or ImageView.setImageResource, and the
 * platform finds the packaged image from that id.
 */
package taldedor.qiui.com;

/**
 * Each field is a compile-time constant: a static final int set from a literal. That has two
 * effects. Java copies the number straight into every class that reads the field, so if a value
 * here changes, every class that uses it must be recompiled or it keeps the old number. The fields
 * can also serve as case labels in a switch, because their values are known when the code is
 * compiled.
 */
public final class R$mipmap {
  /**
   * The first field sits at the base value, so the low bits of each id give its position from
   * zero. abc1 is 0x7f100000, position 0. abc20, the twenty-fifth field, is 0x7f100018, position
   * 24. As a signed int the base is 2131755008, well below 0x80000000, so every id here is
   * positive, and logs that print ids in decimal show numbers near that figure.
   */
  public static final int abc1 = 0x7f100000;

  /**
   * Names are compared one character at a time, not by the number in their suffix. abc1001 comes
   * right after abc1 because "abc1" is a prefix of "abc1001", and the shorter name sorts first.
   * The whole abc1xxx run, which ends with abc1876 at 0x7f100017, comes before abc20 at
   * 0x7f100018, because '1' is less than '2' in the fourth character.
   */
  public static final int abc1001 = 0x7f100001;

  public static final int abc1007 = 0x7f100002;

  public static final int abc1242 = 0x7f100003;

  public static final int abc1246 = 0x7f100004;

  public static final int abc1264 = 0x7f100005;

  public static final int abc1268 = 0x7f100006;

  public static final int abc1340 = 0x7f100007;

  public static final int abc1345 = 0x7f100008;

  public static final int abc1441 = 0x7f100009;

  public static final int abc1473 = 0x7f10000a;

  public static final int abc1649 = 0x7f10000b;

  public static final int abc1664 = 0x7f10000c;

  public static final int abc1671 = 0x7f10000d;

  public static final int abc1684 = 0x7f10000e;

  public static final int abc1758 = 0x7f10000f;

  public static final int abc1767 = 0x7f100010;

  public static final int abc1784 = 0x7f100011;

  public static final int abc1787 = 0x7f100012;

  public static final int abc1809 = 0x7f100013;

  public static final int abc1849 = 0x7f100014;

  public static final int abc1868 = 0x7f100015;

  public static final int abc1869 = 0x7f100016;

  public static final int abc1876 = 0x7f100017;

  /**
   * abc20 is followed by abc211, not by abc21 or abc22: only the names listed here have ids, and
   * the suffix numbers skip freely. The gap between suffixes tells nothing about the gap between
   * ids. abc20 and abc211 differ by one id, 0x7f100018 to 0x7f100019, even though their suffixes
   * differ by 191.
   */
  public static final int abc20 = 0x7f100018;

  public static final int abc211 = 0x7f100019;

  public static final int abc212 = 0x7f10001a;

  public static final int abc213 = 0x7f10001b;

  public static final int abc216 = 0x7f10001c;

  public static final int abc218 = 0x7f10001d;

  public static final int abc220 = 0x7f10001e;

  public static final int abc221 = 0x7f10001f;

  public static final int abc222 = 0x7f100020;

  public static final int abc223 = 0x7f100021;

  public static final int abc224 = 0x7f100022;

  public static final int abc225 = 0x7f100023;

  public static final int abc226 = 0x7f100024;

  public static final int abc227 = 0x7f100025;

  public static final int abc228 = 0x7f100026;

  public static final int abc229 = 0x7f100027;

  public static final int abc230 = 0x7f100028;

  public static final int abc231 = 0x7f100029;

  public static final int abc232 = 0x7f10002a;

  public static final int abc233 = 0x7f10002b;

  public static final int abc234 = 0x7f10002c;

  public static final int abc235 = 0x7f10002d;

  public static final int abc236 = 0x7f10002e;

  public static final int abc237 = 0x7f10002f;

  public static final int abc238 = 0x7f100030;

  public static final int abc239 = 0x7f100031;

  public static final int abc240 = 0x7f100032;

  public static final int abc241 = 0x7f100033;

  public static final int abc242 = 0x7f100034;

  public static final int abc243 = 0x7f100035;

  public static final int abc244 = 0x7f100036;

  public static final int abc245 = 0x7f100037;

  /**
   * The suffixes jump from abc245 to abc248, but the ids stay back to back: abc245 is 0x7f100037
   * and abc248 is 0x7f100038. Code that walks a run of these images by adding to an id must follow
   * declaration order, not suffix arithmetic.
   */
  public static final int abc248 = 0x7f100038;

  public static final int abc249 = 0x7f100039;

  public static final int abc250 = 0x7f10003a;

  public static final int abc251 = 0x7f10003b;

  public static final int abc252 = 0x7f10003c;

  public static final int abc253 = 0x7f10003d;

  public static final int abc254 = 0x7f10003e;

  public static final int abc255 = 0x7f10003f;

  public static final int abc256 = 0x7f100040;

  public static final int abc257 = 0x7f100041;

  public static final int abc258 = 0x7f100042;

  public static final int abc260 = 0x7f100043;

  public static final int abc261 = 0x7f100044;

  public static final int abc262 = 0x7f100045;

  public static final int abc263 = 0x7f100046;

  public static final int abc264 = 0x7f100047;

  public static final int abc265 = 0x7f100048;

  public static final int abc266 = 0x7f100049;

  public static final int abc267 = 0x7f10004a;

  public static final int abc268 = 0x7f10004b;

  public static final int abc269 = 0x7f10004c;

  /**
   * abc27 lands between abc269 and abc297 because of character order. Against "abc269", the fifth
   * character '7' beats '6', so abc27 sorts later. Against "abc297", '7' loses to '9', so abc27
   * sorts first. Its id, 0x7f10004d, follows abc269 at 0x7f10004c and comes before abc297 at
   * 0x7f10004e.
   */
  public static final int abc27 = 0x7f10004d;

  public static final int abc297 = 0x7f10004e;

  public static final int abc298 = 0x7f10004f;

  public static final int abc299 = 0x7f100050;

  /**
   * abc30 follows abc299, at 0x7f100051 after 0x7f100050, by the same character-wise rule: "abc30"
   * has '3' in the fourth place, which is greater than the '2' of every abc2xx name before it.
   */
  public static final int abc30 = 0x7f100051;

  public static final int abc31 = 0x7f100052;

  public static final int abc32 = 0x7f100053;

  public static final int abc33 = 0x7f100054;

  public static final int abc34 = 0x7f100055;

  public static final int abc350 = 0x7f100056;

  public static final int abc351 = 0x7f100057;

  public static final int abc352 = 0x7f100058;

  public static final int abc353 = 0x7f100059;

  public static final int abc354 = 0x7f10005a;

  public static final int abc355 = 0x7f10005b;

  public static final int abc356 = 0x7f10005c;

  public static final int abc357 = 0x7f10005d;

  public static final int abc358 = 0x7f10005e;

  public static final int abc359 = 0x7f10005f;

  public static final int abc36 = 0x7f100060;

  public static final int abc370 = 0x7f100061;

  public static final int abc371 = 0x7f100062;

  public static final int abc372 = 0x7f100063;

  public static final int abc373 = 0x7f100064;

  public static final int abc374 = 0x7f100065;

  public static final int abc375 = 0x7f100066;

  public static final int abc376 = 0x7f100067;

  public static final int abc377 = 0x7f100068;

  public static final int abc380 = 0x7f100069;

  public static final int abc381 = 0x7f10006a;

  public static final int abc382 = 0x7f10006b;

  public static final int abc385 = 0x7f10006c;

  public static final int abc386 = 0x7f10006d;

  public static final int abc387 = 0x7f10006e;

  public static final int abc389 = 0x7f10006f;

  public static final int abc39 = 0x7f100070;

  public static final int abc40 = 0x7f100071;

  public static final int abc41 = 0x7f100072;

  public static final int abc420 = 0x7f100073;

  public static final int abc421 = 0x7f100074;

  public static final int abc423 = 0x7f100075;

  public static final int abc43 = 0x7f100076;

  public static final int abc44 = 0x7f100077;

  public static final int abc45 = 0x7f100078;

  public static final int abc46 = 0x7f100079;

  public static final int abc47 = 0x7f10007a;

  public static final int abc48 = 0x7f10007b;

  public static final int abc49 = 0x7f10007c;

  public static final int abc501 = 0x7f10007d;

  public static final int abc502 = 0x7f10007e;

  public static final int abc503 = 0x7f10007f;

  public static final int abc504 = 0x7f100080;

  public static final int abc505 = 0x7f100081;

  public static final int abc506 = 0x7f100082;

  public static final int abc507 = 0x7f100083;

  public static final int abc509 = 0x7f100084;

  public static final int abc51 = 0x7f100085;

  public static final int abc52 = 0x7f100086;

  public static final int abc53 = 0x7f100087;

  public static final int abc54 = 0x7f100088;

  public static final int abc55 = 0x7f100089;

  public static final int abc56 = 0x7f10008a;

  public static final int abc57 = 0x7f10008b;

  public static final int abc58 = 0x7f10008c;

  public static final int abc590 = 0x7f10008d;

  public static final int abc591 = 0x7f10008e;

  public static final int abc592 = 0x7f10008f;

  public static final int abc593 = 0x7f100090;

  public static final int abc594 = 0x7f100091;

  public static final int abc595 = 0x7f100092;

  public static final int abc596 = 0x7f100093;

  public static final int abc597 = 0x7f100094;

  public static final int abc598 = 0x7f100095;

  public static final int abc60 = 0x7f100096;

  public static final int abc61 = 0x7f100097;

  public static final int abc62 = 0x7f100098;

  public static final int abc63 = 0x7f100099;

  public static final int abc64 = 0x7f10009a;

  public static final int abc65 = 0x7f10009b;

  public static final int abc66 = 0x7f10009c;

  public static final int abc670 = 0x7f10009d;

  public static final int abc673 = 0x7f10009e;

  public static final int abc675 = 0x7f10009f;

  public static final int abc676 = 0x7f1000a0;

  public static final int abc677 = 0x7f1000a1;

  public static final int abc678 = 0x7f1000a2;

  public static final int abc679 = 0x7f1000a3;

  public static final int abc680 = 0x7f1000a4;

  public static final int abc682 = 0x7f1000a5;

  public static final int abc685 = 0x7f1000a6;

  public static final int abc686 = 0x7f1000a7;

  public static final int abc687 = 0x7f1000a8;

  public static final int abc689 = 0x7f1000a9;

  /**
   * abc7 is a single-digit suffix, yet it sits at 0x7f1000aa, deep in the run, between abc689 at
   * 0x7f1000a9 and abc81 at 0x7f1000ab. '7' in the fourth place sorts after '6' and before '8',
   * and the short name "abc7" comes before any longer name that starts with "abc7".
   */
  public static final int abc7 = 0x7f1000aa;

  public static final int abc81 = 0x7f1000ab;

  public static final int abc82 = 0x7f1000ac;

  public static final int abc84 = 0x7f1000ad;

  public static final int abc850 = 0x7f1000ae;

  public static final int abc852 = 0x7f1000af;

  public static final int abc853 = 0x7f1000b0;

  public static final int abc855 = 0x7f1000b1;

  public static final int abc856 = 0x7f1000b2;

  public static final int abc86 = 0x7f1000b3;

  public static final int abc880 = 0x7f1000b4;

  public static final int abc886 = 0x7f1000b5;

  public static final int abc90 = 0x7f1000b6;

  public static final int abc91 = 0x7f1000b7;

  public static final int abc92 = 0x7f1000b8;

  public static final int abc93 = 0x7f1000b9;

  public static final int abc94 = 0x7f1000ba;

  public static final int abc95 = 0x7f1000bb;

  public static final int abc960 = 0x7f1000bc;

  public static final int abc961 = 0x7f1000bd;

  public static final int abc962 = 0x7f1000be;

  public static final int abc963 = 0x7f1000bf;

  public static final int abc964 = 0x7f1000c0;

  public static final int abc965 = 0x7f1000c1;

  public static final int abc966 = 0x7f1000c2;

  public static final int abc967 = 0x7f1000c3;

  public static final int abc968 = 0x7f1000c4;

  public static final int abc970 = 0x7f1000c5;

  public static final int abc971 = 0x7f1000c6;

  public static final int abc972 = 0x7f1000c7;

  public static final int abc973 = 0x7f1000c8;

  public static final int abc974 = 0x7f1000c9;

  public static final int abc975 = 0x7f1000ca;

  public static final int abc976 = 0x7f1000cb;

  public static final int abc977 = 0x7f1000cc;

  public static final int abc98 = 0x7f1000cd;

  public static final int abc992 = 0x7f1000ce;

  public static final int abc993 = 0x7f1000cf;

  public static final int abc994 = 0x7f1000d0;

  public static final int abc995 = 0x7f1000d1;

  public static final int abc996 = 0x7f1000d2;

  /**
   * abc998 closes the abc-prefixed run at 0x7f1000d3, position 211. So 212 fields, at positions 0
   * through 211, carry that prefix, and the next id, 0x7f1000d4, belongs to the first name with a
   * different prefix.
   */
  public static final int abc998 = 0x7f1000d3;

  /**
   * add_avatar starts the next run because "add" sorts after "abc": the third character 'd' is
   * greater than 'c'. From here the names are mostly words instead of numbered codes, but the ids
   * go on climbing by one with no gap, so add_avatar is exactly abc998 plus one.
   */
  public static final int add_avatar = 0x7f1000d4;

  public static final int add_friends = 0x7f1000d5;

  public static final int add_friends02 = 0x7f1000d6;

  public static final int add_friends_delete = 0x7f1000d7;

  public static final int add_friends_nearby = 0x7f1000d8;

  public static final int add_friends_screen = 0x7f1000d9;

  public static final int add_friends_search = 0x7f1000da;

  /**
   * an_crown01 through an_crown03 keep their numbered suffixes in step with their ids, 0x7f1000db
   * to 0x7f1000dd, because the suffixes are zero-padded and of equal length. an_crown_analplug
   * then follows at 0x7f1000de, since '_' sorts after the digits '0' to '9'.
   */
  public static final int an_crown01 = 0x7f1000db;

  public static final int an_crown02 = 0x7f1000dc;

  public static final int an_crown03 = 0x7f1000dd;

  public static final int an_crown_analplug = 0x7f1000de;

  public static final int anal_plug_continued_no = 0x7f1000df;

  public static final int anal_plug_continued_yes = 0x7f1000e0;

  public static final int anal_plug_control_black = 0x7f1000e1;

  public static final int anal_plug_control_red = 0x7f1000e2;

  public static final int anal_plug_electric = 0x7f1000e3;

  public static final int anal_plug_electric_no = 0x7f1000e4;

  public static final int anal_plug_electric_pink = 0x7f1000e5;

  public static final int anal_plug_electric_red = 0x7f1000e6;

  public static final int anal_plug_electric_white = 0x7f1000e7;

  public static final int anal_plug_electric_yes = 0x7f1000e8;

  public static final int anal_plug_menu = 0x7f1000e9;

  public static final int anal_plug_operation_red = 0x7f1000ea;

  public static final int anal_plug_seek_bar_01 = 0x7f1000eb;

  public static final int anal_plug_seek_bar_02 = 0x7f1000ec;

  public static final int anal_plug_shock = 0x7f1000ed;

  public static final int anal_plug_shock01 = 0x7f1000ee;

  public static final int anal_plug_shock02 = 0x7f1000ef;

  public static final int anal_plug_shock_no = 0x7f1000f0;

  public static final int anal_plug_shock_pink = 0x7f1000f1;

  public static final int anal_plug_shock_red = 0x7f1000f2;

  public static final int anal_plug_shock_white = 0x7f1000f3;

  public static final int anal_plug_shock_yes = 0x7f1000f4;

  public static final int anal_plug_timing_black = 0x7f1000f5;

  public static final int anal_plug_timing_red = 0x7f1000f6;

  public static final int app_logo = 0x7f1000f7;

  public static final int app_splash = 0x7f1000f8;

  public static final int app_title_image = 0x7f1000f9;

  public static final int attribute01 = 0x7f1000fa;

  public static final int attribute02 = 0x7f1000fb;

  public static final int attribute03 = 0x7f1000fc;

  public static final int attribute04 = 0x7f1000fd;

  public static final int attribute05 = 0x7f1000fe;

  /**
   * The six audio_animation_list fields run from 0x7f1000ff to 0x7f100104, with every left entry
   * before every right entry. The step from left_1 to left_2 carries from 0x7f1000ff to
   * 0x7f100100, position 255 to 256. That is an ordinary increment, and the upper part of the id
   * stays 0x7f10. left_1 + 1 equals left_2 here only because the two fields are next to each other
   * in the declaration.
   */
  public static final int audio_animation_list_left_1 = 0x7f1000ff;

  public static final int audio_animation_list_left_2 = 0x7f100100;

  public static final int audio_animation_list_left_3 = 0x7f100101;

  public static final int audio_animation_list_right_1 = 0x7f100102;

  public static final int audio_animation_list_right_2 = 0x7f100103;

  public static final int audio_animation_list_right_3 = 0x7f100104;

  public static final int back_top = 0x7f100105;

  public static final int battery = 0x7f100106;

  public static final int birthday_bg = 0x7f100107;

  public static final int bis = 0x7f100108;

  public static final int black_house = 0x7f100109;

  public static final int black_house_image = 0x7f10010a;

  public static final int black_item_image = 0x7f10010b;

  public static final int black_menu = 0x7f10010c;

  public static final int cancellation_bg = 0x7f10010d;

  public static final int cancellation_bg02 = 0x7f10010e;

  public static final int charge_image = 0x7f10010f;

  public static final int chat_bottom_menu01 = 0x7f100110;

  public static final int chat_bottom_menu02 = 0x7f100111;

  public static final int chat_bottom_menu03 = 0x7f100112;

  public static final int chat_bottom_menu04 = 0x7f100113;

  public static final int chat_bottom_menu05 = 0x7f100114;

  public static final int chat_bottom_menu06 = 0x7f100115;

  public static final int chat_bottom_menu07 = 0x7f100116;

  public static final int chat_bottom_menu08 = 0x7f100117;

  public static final int chat_device_image = 0x7f100118;

  public static final int chat_expression_image = 0x7f100119;

  public static final int chat_gift = 0x7f10011a;

  public static final int chat_system_image = 0x7f10011b;

  public static final int chat_top_image = 0x7f10011c;

  public static final int circle_black = 0x7f10011d;

  public static final int clear_record_image = 0x7f10011e;

  public static final int close_black = 0x7f10011f;

  public static final int close_image = 0x7f100120;

  public static final int close_image_f7 = 0x7f100121;

  public static final int close_left_black = 0x7f100122;

  public static final int close_left_white = 0x7f100123;

  /**
   * color_seekbar_thum is kept exactly as spelled. Any lookup by name, through
   * Resources.getIdentifier for example, must use this exact string, or the lookup finds nothing
   * and returns 0 instead of this id.
   */
  public static final int color_seekbar_thum = 0x7f100124;

  public static final int comment_options01_no = 0x7f100125;

  public static final int comment_options01_ok = 0x7f100126;

  public static final int comment_options02_no = 0x7f100127;

  public static final int comment_options02_ok = 0x7f100128;

  public static final int comment_options03_no = 0x7f100129;

  public static final int comment_options03_ok = 0x7f10012a;

  public static final int comment_options_camera = 0x7f10012b;

  public static final int community = 0x7f10012c;

  public static final int community_menu = 0x7f10012d;

  public static final int community_menu01 = 0x7f10012e;

  public static final int community_menu02 = 0x7f10012f;

  public static final int community_menu03 = 0x7f100130;

  public static final int confinement = 0x7f100131;

  public static final int confinement_no = 0x7f100132;

  public static final int confinement_ok = 0x7f100133;

  public static final int confinementdot = 0x7f100134;

  public static final int connection_status = 0x7f100135;

  public static final int control01 = 0x7f100136;

  public static final int control02 = 0x7f100137;

  public static final int control_no = 0x7f100138;

  public static final int crawl_end = 0x7f100139;

  public static final int crawl_no = 0x7f10013a;

  public static final int crawl_ok = 0x7f10013b;

  public static final int crawl_start = 0x7f10013c;

  public static final int custom_no = 0x7f10013d;

  public static final int custom_ok = 0x7f10013e;

  public static final int customer_service_white = 0x7f10013f;

  public static final int default_img_failed = 0x7f100140;

  public static final int delete_ash = 0x7f100141;

  public static final int delete_record = 0x7f100142;

  public static final int detector = 0x7f100143;

  public static final int device_lock = 0x7f100144;

  public static final int device_lock_envelope = 0x7f100145;

  public static final int device_lock_no = 0x7f100146;

  /**
   * device_occupation1 and device_occupation2 sit at 0x7f100147 and 0x7f100148. The entry after
   * them is named devices_occupation3, with an extra 's', at 0x7f10014a. It does not follow its
   * near namesakes directly: device_relation_ok comes between them at 0x7f100149, because
   * "device_" sorts before "devices".
   */
  public static final int device_occupation1 = 0x7f100147;

  public static final int device_occupation2 = 0x7f100148;

  public static final int device_relation_ok = 0x7f100149;

  public static final int devices_occupation3 = 0x7f10014a;

  public static final int dialog_anal_plug_jurisdiction_bg = 0x7f10014b;

  public static final int dialog_close = 0x7f10014c;

  public static final int dialog_game_record_upload_bg = 0x7f10014d;

  public static final int dialog_loading_img = 0x7f10014e;

  public static final int dialog_text_bg = 0x7f10014f;

  public static final int dom = 0x7f100150;

  public static final int doubt_bg = 0x7f100151;

  public static final int down_image = 0x7f100152;

  public static final int duration_of_use = 0x7f100153;

  public static final int electric_shock = 0x7f100154;

  public static final int electric_shock_image = 0x7f100155;

  public static final int enlarge_no = 0x7f100156;

  public static final int enlarge_ok = 0x7f100157;

  public static final int enter_shop_image = 0x7f100158;

  public static final int equipment_addfriends = 0x7f100159;

  public static final int error_image = 0x7f10015a;

  public static final int error_image_head = 0x7f10015b;

  public static final int fiery_image = 0x7f10015c;

  public static final int fingerprint_no = 0x7f10015d;

  public static final int fingerprint_ok = 0x7f10015e;

  public static final int free_icon_sideslip = 0x7f10015f;

  public static final int gay = 0x7f100160;

  public static final int gen2_lock_background_yellow = 0x7f100161;

  public static final int gen2_lock_btn_bg = 0x7f100162;

  public static final int gen2_lock_close = 0x7f100163;

  public static final int gen2_lock_count_down_bg = 0x7f100164;

  public static final int gen2_lock_crown = 0x7f100165;

  public static final int gen2_lock_equipment_record = 0x7f100166;

  public static final int gen2_lock_jurisdiction = 0x7f100167;

  public static final int gen2_lock_jurisdiction_no = 0x7f100168;

  public static final int gen2_lock_no_bg01 = 0x7f100169;

  public static final int gen2_lock_no_bg02 = 0x7f10016a;

  public static final int gen2_lock_no_bg03 = 0x7f10016b;

  public static final int gen2_lock_open = 0x7f10016c;

  public static final int gen2_lock_unlock = 0x7f10016d;

  public static final int gen2_lock_unlock_apply = 0x7f10016e;

  public static final int gen2_lock_unlock_closelock = 0x7f10016f;

  public static final int gen2lock_acupuncture_no = 0x7f100170;

  public static final int gen2lock_acupuncture_ok = 0x7f100171;

  public static final int gen2lock_background = 0x7f100172;

  public static final int gen2lock_binding_bg = 0x7f100173;

  public static final int gen2lock_electric_shock = 0x7f100174;

  public static final int gen2lock_heart_shock_no = 0x7f100175;

  public static final int gen2lock_heart_shock_ok = 0x7f100176;

  public static final int gen2lock_menu = 0x7f100177;

  public static final int gen2lock_modify_name_close = 0x7f100178;

  public static final int gen2lock_no_select = 0x7f100179;

  public static final int gen2lock_permission_friend_image = 0x7f10017a;

  public static final int gen2lock_quiver_no = 0x7f10017b;

  public static final int gen2lock_quiver_ok = 0x7f10017c;

  public static final int gen2lock_range_bg = 0x7f10017d;

  public static final int gen2lock_range_bg01 = 0x7f10017e;

  public static final int gen2lock_range_bg02 = 0x7f10017f;

  public static final int gen2lock_select = 0x7f100180;

  public static final int gen2lock_shock_no = 0x7f100181;

  public static final int gen2lock_shock_ok = 0x7f100182;

  public static final int gen2lock_synchronization = 0x7f100183;

  public static final int gen2lock_time = 0x7f100184;

  public static final int gen301 = 0x7f100185;

  public static final int gen302 = 0x7f100186;

  public static final int gen303 = 0x7f100187;

  public static final int gen304 = 0x7f100188;

  public static final int gen305 = 0x7f100189;

  public static final int gen3_bg_blue = 0x7f10018a;

  public static final int gift_general_list_bg = 0x7f10018b;

  public static final int gift_head_01 = 0x7f10018c;

  public static final int gift_head_02 = 0x7f10018d;

  public static final int gift_head_03 = 0x7f10018e;

  public static final int give_gift_doubt = 0x7f10018f;

  public static final int give_gift_personal = 0x7f100190;

  public static final int help01 = 0x7f100191;

  public static final int help02 = 0x7f100192;

  public static final int help03 = 0x7f100193;

  public static final int help04 = 0x7f100194;

  public static final int help05 = 0x7f100195;

  public static final int het = 0x7f100196;

  public static final int homepage = 0x7f100197;

  public static final int hourglass_image = 0x7f100198;

  public static final int ic_add = 0x7f100199;

  public static final int ic_audio = 0x7f10019a;

  public static final int ic_ctype_image = 0x7f10019b;

  public static final int ic_ctype_photo = 0x7f10019c;

  public static final int ic_ctype_video = 0x7f10019d;

  public static final int ic_emoji = 0x7f10019e;

  public static final int ic_keyboard = 0x7f10019f;

  public static final int ic_launcher = 0x7f1001a0;

  public static final int ic_launcher_round = 0x7f1001a1;

  public static final int ic_title_back = 0x7f1001a2;

  public static final int ic_video_start = 0x7f1001a3;

  public static final int image_anal_plug = 0x7f1001a4;

  public static final int image_apanking = 0x7f1001a5;

  public static final int image_appeal_camera = 0x7f1001a6;

  /**
   * This run of image_ fields, 0x7f1001a7 through 0x7f1001ae, breaks the name order kept elsewhere
   * in the file: it sits after image_appeal_camera and before image_commodity_no, though its names
   * do not sort there. So an id's position cannot be worked out from its name. Always read the
   * value from the field itself.
   */
  public static final int image_taldedor = 0x7f1001a7;

  public static final int image_taldedor_agreement = 0x7f1001a8;

  public static final int image_taldedor_gen2 = 0x7f1001a9;

  public static final int image_taldedor_gen2_agreement = 0x7f1001aa;

  public static final int image_taldedor_gen2_cg = 0x7f1001ab;

  public static final int image_taldedor_gen2_cg_agreement = 0x7f1001ac;

  public static final int image_taldedor_gen3 = 0x7f1001ad;

  public static final int image_taldedor_gen3_agreement = 0x7f1001ae;

  public static final int image_commodity_no = 0x7f1001af;

  public static final int image_commodity_ok = 0x7f1001b0;

  public static final int image_danger = 0x7f1001b1;

  public static final int image_danger_add_friends = 0x7f1001b2;

  public static final int image_home_page_no = 0x7f1001b3;

  public static final int image_home_page_ok = 0x7f1001b4;

  public static final int image_i_comments = 0x7f1001b5;

  public static final int image_i_like_it = 0x7f1001b6;

  public static final int image_i_vote = 0x7f1001b7;

  public static final int image_item_locate_search_record = 0x7f1001b8;

  public static final int image_key_pod = 0x7f1001b9;

  public static final int image_key_pod_agreement = 0x7f1001ba;

  public static final int image_little_devil = 0x7f1001bb;

  public static final int image_location_float = 0x7f1001bc;

  public static final int image_location_record = 0x7f1001bd;

  public static final int image_marker_options = 0x7f1001be;

  public static final int image_nearby = 0x7f1001bf;

  public static final int image_out_of_stock = 0x7f1001c0;

  public static final int image_pause_game = 0x7f1001c1;

  public static final int image_pearflower = 0x7f1001c2;

  public static final int image_pearflower_agreement = 0x7f1001c3;

  public static final int image_publish_post = 0x7f1001c4;

  public static final int image_publish_post_vip = 0x7f1001c5;

  public static final int image_replace_phone = 0x7f1001c6;

  public static final int image_replace_phone_code = 0x7f1001c7;

  public static final int image_screen_black = 0x7f1001c8;

  public static final int image_service_no = 0x7f1001c9;

  public static final int image_service_ok = 0x7f1001ca;

  public static final int image_start_game = 0x7f1001cb;

  public static final int image_store_updates_no = 0x7f1001cc;

  public static final int image_store_updates_ok = 0x7f1001cd;

  public static final int image_strike_pad = 0x7f1001ce;

  public static final int image_stripe_payment_success = 0x7f1001cf;

  public static final int image_upload_template = 0x7f1001d0;

  public static final int image_vip_v = 0x7f1001d1;

  public static final int infinity_image = 0x7f1001d2;

  public static final int intimacy_image = 0x7f1001d3;

  public static final int invitation_control = 0x7f1001d4;

  public static final int invitation_temporary_master = 0x7f1001d5;

  public static final int invitation_temporary_wearer = 0x7f1001d6;

  public static final int item_keybox_task_bg = 0x7f1001d7;

  public static final int item_language_image = 0x7f1001d8;

  public static final int item_strike_pad_bg = 0x7f1001d9;

  public static final int keybox_addtime = 0x7f1001da;

  public static final int keybox_electric_quantity01 = 0x7f1001db;

  public static final int keybox_electric_quantity02 = 0x7f1001dc;

  public static final int keybox_electric_quantity03 = 0x7f1001dd;

  public static final int keybox_electric_quantity04 = 0x7f1001de;

  public static final int keybox_set_no = 0x7f1001df;

  public static final int keybox_set_ok = 0x7f1001e0;

  public static final int keybox_task_no = 0x7f1001e1;

  public static final int keybox_task_ok = 0x7f1001e2;

  public static final int les = 0x7f1001e3;

  public static final int lightning_game_power = 0x7f1001e4;

  public static final int like_ash_image = 0x7f1001e5;

  public static final int location_image = 0x7f1001e6;

  public static final int lock_close = 0x7f1001e7;

  public static final int lock_open = 0x7f1001e8;

  public static final int login_button = 0x7f1001e9;

  public static final int login_button_shadow = 0x7f1001ea;

  public static final int login_checkbox_no = 0x7f1001eb;

  public static final int login_checkbox_yes = 0x7f1001ec;

  public static final int login_down = 0x7f1001ed;

  public static final int login_viewpager_image = 0x7f1001ee;

  public static final int love_angel = 0x7f1001ef;

  public static final int love_gift = 0x7f1001f0;

  public static final int mad = 0x7f1001f1;

  public static final int mail_right = 0x7f1001f2;

  public static final int main03_delete = 0x7f1001f3;

  public static final int main03_give_up = 0x7f1001f4;

  public static final int main03_look_me = 0x7f1001f5;

  public static final int main03_me = 0x7f1001f6;

  public static final int main03_news_friends = 0x7f1001f7;

  public static final int main03_sys = 0x7f1001f8;

  public static final int main03_top = 0x7f1001f9;

  public static final int medal01 = 0x7f1001fa;

  public static final int medal02 = 0x7f1001fb;

  public static final int medal03 = 0x7f1001fc;

  public static final int mobile_bluetooth_close = 0x7f1001fd;

  public static final int mobile_bluetooth_open01 = 0x7f1001fe;

  /**
   * The mobile_bluetooth_open suffixes run 01, 03, 04, 05, 06, 09, skipping 02, 07 and 08, yet the
   * ids are back to back from 0x7f1001fe to 0x7f100203. open09 is therefore open01 plus 5, not
   * plus 8. mobile_bluetooth_opening follows at 0x7f100204, because the letter 'i' sorts after
   * every digit.
   */
  public static final int mobile_bluetooth_open03 = 0x7f1001ff;

  public static final int mobile_bluetooth_open04 = 0x7f100200;

  public static final int mobile_bluetooth_open05 = 0x7f100201;

  public static final int mobile_bluetooth_open06 = 0x7f100202;

  public static final int mobile_bluetooth_open09 = 0x7f100203;

  public static final int mobile_bluetooth_opening = 0x7f100204;

  public static final int modify_name_image = 0x7f100205;

  public static final int montu_right = 0x7f100206;

  public static final int music_start = 0x7f100207;

  public static final int music_suspend = 0x7f100208;

  public static final int my_gold_coin = 0x7f100209;

  public static final int my_gold_coin_rotation01 = 0x7f10020a;

  public static final int narrow_no = 0x7f10020b;

  public static final int narrow_ok = 0x7f10020c;

  public static final int new_friends03 = 0x7f10020d;

  public static final int new_friends_agree = 0x7f10020e;

  public static final int new_friends_delete = 0x7f10020f;

  public static final int new_friends_eliminate = 0x7f100210;

  public static final int news = 0x7f100211;

  public static final int news_01 = 0x7f100212;

  public static final int news_02 = 0x7f100213;

  public static final int news_03 = 0x7f100214;

  public static final int news_04 = 0x7f100215;

  public static final int news_comment = 0x7f100216;

  public static final int no_data_album_image = 0x7f100217;

  public static final int no_data_image = 0x7f100218;

  public static final int no_order = 0x7f100219;

  public static final int node = 0x7f10021a;

  public static final int notice_text_image = 0x7f10021b;

  public static final int number_of_shocks = 0x7f10021c;

  public static final int o_community = 0x7f10021d;

  public static final int o_homepage = 0x7f10021e;

  public static final int o_news = 0x7f10021f;

  public static final int o_personal = 0x7f100220;

  public static final int o_record = 0x7f100221;

  public static final int o_setup = 0x7f100222;

  public static final int o_shopping = 0x7f100223;

  public static final int o_timing = 0x7f100224;

  public static final int o_toys = 0x7f100225;

  public static final int off_line_no = 0x7f100226;

  public static final int off_line_yes = 0x7f100227;

  public static final int ok_black_image = 0x7f100228;

  /**
   * Two numbered open_vip families share a prefix. The three-digit ones, open_vip_001 to
   * open_vip_008, take 0x7f100229 to 0x7f100230. The two-digit ones, open_vip_01 to open_vip_05,
   * follow at 0x7f100231 to 0x7f100235. "open_vip_008" sorts before "open_vip_01" because after
   * "open_vip_0" the '0' is less than '1'. open_vip_001 and open_vip_01 are therefore different
   * images with different ids.
   */
  public static final int open_vip_001 = 0x7f100229;

  public static final int open_vip_002 = 0x7f10022a;

  public static final int open_vip_003 = 0x7f10022b;

  public static final int open_vip_004 = 0x7f10022c;

  public static final int open_vip_005 = 0x7f10022d;

  public static final int open_vip_006 = 0x7f10022e;

  public static final int open_vip_007 = 0x7f10022f;

  public static final int open_vip_008 = 0x7f100230;

  public static final int open_vip_01 = 0x7f100231;

  public static final int open_vip_02 = 0x7f100232;

  public static final int open_vip_03 = 0x7f100233;

  public static final int open_vip_04 = 0x7f100234;

  public static final int open_vip_05 = 0x7f100235;

  public static final int open_vip_bg01 = 0x7f100236;

  public static final int open_vip_bg02 = 0x7f100237;

  public static final int open_white = 0x7f100238;

  public static final int order_info_01 = 0x7f100239;

  public static final int order_info_02 = 0x7f10023a;

  public static final int order_info_03 = 0x7f10023b;

  public static final int order_info_04 = 0x7f10023c;

  public static final int order_info_05 = 0x7f10023d;

  public static final int order_info_06 = 0x7f10023e;

  public static final int order_info_07 = 0x7f10023f;

  public static final int order_questions_image = 0x7f100240;

  public static final int out_temporary_master = 0x7f100241;

  public static final int participation_conditions = 0x7f100242;

  public static final int password_show = 0x7f100243;

  public static final int password_show_no = 0x7f100244;

  public static final int payment_type01 = 0x7f100245;

  public static final int payment_type02 = 0x7f100246;

  public static final int payment_type03 = 0x7f100247;

  public static final int payment_type04 = 0x7f100248;

  public static final int payment_type05 = 0x7f100249;

  public static final int payment_type06 = 0x7f10024a;

  public static final int payment_type07 = 0x7f10024b;

  public static final int permission_friend_image = 0x7f10024c;

  public static final int personal = 0x7f10024d;

  public static final int personal_data_bg_image = 0x7f10024e;

  public static final int personal_menu_image = 0x7f10024f;

  public static final int personal_setup = 0x7f100250;

  public static final int phone_right = 0x7f100251;

  public static final int play_recording = 0x7f100252;

  public static final int pop_mail_delete = 0x7f100253;

  public static final int popular_brand_black = 0x7f100254;

  public static final int popular_brand_blue = 0x7f100255;

  public static final int popular_red = 0x7f100256;

  public static final int positioning_image = 0x7f100257;

  public static final int post_blacklist = 0x7f100258;

  public static final int post_browse = 0x7f100259;

  public static final int post_camera = 0x7f10025a;

  public static final int post_collection_no = 0x7f10025b;

  public static final int post_collection_ok = 0x7f10025c;

  public static final int post_earth = 0x7f10025d;

  public static final int post_expression = 0x7f10025e;

  public static final int post_info_send = 0x7f10025f;

  public static final int post_like_no = 0x7f100260;

  public static final int post_like_ok = 0x7f100261;

  public static final int post_location = 0x7f100262;

  public static final int post_menu = 0x7f100263;

  public static final int post_menu_black = 0x7f100264;

  public static final int post_message = 0x7f100265;

  public static final int post_photo = 0x7f100266;

  public static final int post_share = 0x7f100267;

  public static final int post_sound_recording = 0x7f100268;

  public static final int post_submit = 0x7f100269;

  public static final int post_video = 0x7f10026a;

  public static final int power_lock_no = 0x7f10026b;

  public static final int power_lock_ok = 0x7f10026c;

  public static final int purchase_ok_image = 0x7f10026d;

  public static final int random_compass = 0x7f10026e;

  public static final int rc_file_icon_file = 0x7f10026f;

  public static final int rc_icon_emoji_delete = 0x7f100270;

  public static final int receiving_gifts_bg = 0x7f100271;

  public static final int receiving_gifts_button_bg = 0x7f100272;

  public static final int record = 0x7f100273;

  public static final int referendum_image = 0x7f100274;

  public static final int refresh_ash = 0x7f100275;

  public static final int register_circular = 0x7f100276;

  public static final int register_dot = 0x7f100277;

  public static final int register_dot_yellow = 0x7f100278;

  public static final int register_height = 0x7f100279;

  public static final int register_right = 0x7f10027a;

  public static final int register_width = 0x7f10027b;

  public static final int right_black = 0x7f10027c;

  public static final int right_grey = 0x7f10027d;

  public static final int right_red_fen = 0x7f10027e;

  public static final int right_white = 0x7f10027f;

  public static final int ring_progress_bar_circular_line04 = 0x7f100280;

  public static final int ring_progress_bar_lightning = 0x7f100281;

  public static final int rotate_bg = 0x7f100282;

  public static final int sado = 0x7f100283;

  public static final int search_black = 0x7f100284;

  public static final int search_white = 0x7f100285;

  public static final int seek_bar_01 = 0x7f100286;

  public static final int seek_bar_02 = 0x7f100287;

  public static final int seek_bar_thumb = 0x7f100288;

  public static final int seek_text_bg = 0x7f100289;

  public static final int seeking_master = 0x7f10028a;

  public static final int select_music_collection_no = 0x7f10028b;

  public static final int select_music_collection_ok = 0x7f10028c;

  public static final int sensitivity_image = 0x7f10028d;

  /**
   * set_up01 to set_up12 are zero-padded to two digits, so name order and number order agree.
   * set_up10 at 0x7f100297 follows set_up09 at 0x7f100296. Without the padding, a name like
   * "set_up10" would sort before "set_up2".
   */
  public static final int set_up01 = 0x7f10028e;

  public static final int set_up02 = 0x7f10028f;

  public static final int set_up03 = 0x7f100290;

  public static final int set_up04 = 0x7f100291;

  public static final int set_up05 = 0x7f100292;

  public static final int set_up06 = 0x7f100293;

  public static final int set_up07 = 0x7f100294;

  public static final int set_up08 = 0x7f100295;

  public static final int set_up09 = 0x7f100296;

  public static final int set_up10 = 0x7f100297;

  public static final int set_up11 = 0x7f100298;

  public static final int set_up12 = 0x7f100299;

  public static final int setup = 0x7f10029a;

  /**
   * Each plain numbered field here is directly followed by its _white partner, for example
   * 0x7f10029b then 0x7f10029c. The shorter name is a prefix of the longer one and sorts first, so
   * the pairs interleave rather than forming two separate blocks.
   */
  public static final int sex01 = 0x7f10029b;

  public static final int sex01_white = 0x7f10029c;

  public static final int sex02 = 0x7f10029d;

  public static final int sex02_white = 0x7f10029e;

  public static final int sex03 = 0x7f10029f;

  public static final int sex03_white = 0x7f1002a0;

  public static final int sex04 = 0x7f1002a1;

  public static final int sex04_white = 0x7f1002a2;

  public static final int sex05 = 0x7f1002a3;

  public static final int sex05_white = 0x7f1002a4;

  public static final int sex_female01 = 0x7f1002a5;

  public static final int sex_female02 = 0x7f1002a6;

  public static final int sex_fim01 = 0x7f1002a7;

  public static final int sex_fim02 = 0x7f1002a8;

  public static final int sex_male01 = 0x7f1002a9;

  public static final int sex_male02 = 0x7f1002aa;

  public static final int sex_mif01 = 0x7f1002ab;

  public static final int sex_mif02 = 0x7f1002ac;

  public static final int sex_sissy01 = 0x7f1002ad;

  public static final int sex_sissy02 = 0x7f1002ae;

  /**
   * share01 to share06, at 0x7f1002af to 0x7f1002b4, and share_01 to share_04, at 0x7f1002b5 to
   * 0x7f1002b8, are separate sets with separate ids. The digit form sorts first because digits
   * come before '_'. Mixing up share01 and share_01 loads a different image without any error.
   */
  public static final int share01 = 0x7f1002af;

  public static final int share02 = 0x7f1002b0;

  public static final int share03 = 0x7f1002b1;

  public static final int share04 = 0x7f1002b2;

  public static final int share05 = 0x7f1002b3;

  public static final int share06 = 0x7f1002b4;

  public static final int share_01 = 0x7f1002b5;

  public static final int share_02 = 0x7f1002b6;

  public static final int share_03 = 0x7f1002b7;

  public static final int share_04 = 0x7f1002b8;

  public static final int share_products_image = 0x7f1002b9;

  public static final int share_strike_pad_bg = 0x7f1002ba;

  public static final int shipping_address_image = 0x7f1002bb;

  public static final int shop_chat_menu01 = 0x7f1002bc;

  public static final int shop_chat_menu02 = 0x7f1002bd;

  public static final int shop_chat_menu03 = 0x7f1002be;

  public static final int shop_chat_menu04 = 0x7f1002bf;

  public static final int shop_chat_menu05 = 0x7f1002c0;

  public static final int shop_chat_shopping_image = 0x7f1002c1;

  public static final int shop_fans_image = 0x7f1002c2;

  public static final int shop_white = 0x7f1002c3;

  public static final int shopping = 0x7f1002c4;

  public static final int shopping_address = 0x7f1002c5;

  public static final int shopping_address_no = 0x7f1002c6;

  public static final int shopping_address_ok = 0x7f1002c7;

  public static final int shopping_after_sales = 0x7f1002c8;

  public static final int shopping_cart = 0x7f1002c9;

  public static final int shopping_cart_white = 0x7f1002ca;

  public static final int shopping_customer_service = 0x7f1002cb;

  public static final int shopping_evaluate = 0x7f1002cc;

  public static final int shopping_order = 0x7f1002cd;

  public static final int shopping_subscribe = 0x7f1002ce;

  public static final int sig_in_community_bg = 0x7f1002cf;

  public static final int sofa = 0x7f1002d0;

  public static final int sp_game_establish = 0x7f1002d1;

  public static final int sp_game_mode = 0x7f1002d2;

  public static final int sp_game_over_again = 0x7f1002d3;

  public static final int sp_game_over_bg = 0x7f1002d4;

  public static final int sp_game_over_home = 0x7f1002d5;

  public static final int sp_game_over_share = 0x7f1002d6;

  public static final int sp_select_music_refresh = 0x7f1002d7;

  public static final int star_black = 0x7f1002d8;

  public static final int star_red = 0x7f1002d9;

  public static final int star_white = 0x7f1002da;

  public static final int start_recording = 0x7f1002db;

  /**
   * strike_electric_shock_bg and strike_electric_shock_bg01 are adjacent, at 0x7f1002dd and
   * 0x7f1002de. The unsuffixed name sorts first because it is a prefix of the suffixed one, the
   * same rule that orders every base name before its numbered variants in this file.
   */
  public static final int strike_blue_down = 0x7f1002dc;

  public static final int strike_electric_shock_bg = 0x7f1002dd;

  public static final int strike_electric_shock_bg01 = 0x7f1002de;

  public static final int strike_game_mode = 0x7f1002df;

  public static final int strike_offline_recording = 0x7f1002e0;

  public static final int strike_pad_game_mode_bg = 0x7f1002e1;

  public static final int strike_pad_ranking_bg = 0x7f1002e2;

  public static final int sub = 0x7f1002e3;

  public static final int sw = 0x7f1002e4;

  public static final int system_messages = 0x7f1002e5;

  public static final int timing = 0x7f1002e6;

  public static final int timing_close = 0x7f1002e7;

  public static final int tiny_spot_white_l = 0x7f1002e8;

  public static final int tiny_spot_yellow = 0x7f1002e9;

  public static final int tips_image = 0x7f1002ea;

  public static final int title_background = 0x7f1002eb;

  public static final int toy_type_bg = 0x7f1002ec;

  public static final int toys = 0x7f1002ed;

  public static final int toys_image = 0x7f1002ee;

  public static final int toys_referendum = 0x7f1002ef;

  public static final int toys_seek_master = 0x7f1002f0;

  public static final int transfer_image = 0x7f1002f1;

  public static final int transport_image = 0x7f1002f2;

  public static final int triangle_down_c999 = 0x7f1002f3;

  public static final int triangle_down_cf7 = 0x7f1002f4;

  public static final int trophy_hi = 0x7f1002f5;

  public static final int trophy_my = 0x7f1002f6;

  public static final int under_control = 0x7f1002f7;

  public static final int under_review = 0x7f1002f8;

  public static final int unlocking_record = 0x7f1002f9;

  public static final int upload_album_image = 0x7f1002fa;

  public static final int user_bg01 = 0x7f1002fb;

  public static final int user_bg02 = 0x7f1002fc;

  public static final int user_bg03 = 0x7f1002fd;

  public static final int user_bg04 = 0x7f1002fe;

  public static final int vip_expire_bg = 0x7f1002ff;

  public static final int vip_gold_coin = 0x7f100300;

  public static final int vip_personal = 0x7f100301;

  public static final int vip_screen_image = 0x7f100302;

  /**
   * voltage_01, voltage_02 and voltage_image run 0x7f100303 to 0x7f100305. voltage_image comes
   * last because 'i' sorts after the digit '0' that follows "voltage_".
   */
  public static final int voltage_01 = 0x7f100303;

  public static final int voltage_02 = 0x7f100304;

  public static final int voltage_image = 0x7f100305;

  public static final int vote_image = 0x7f100306;

  public static final int wear = 0x7f100307;

  public static final int wear_no = 0x7f100308;

  public static final int white_circle01 = 0x7f100309;

  /**
   * white_circle02 holds the highest id, 0x7f10030a, which is position 778 and 2131755786 in
   * decimal, so this file defines 779 ids. An id above that value cannot refer to any image listed
   * here.
   */
  public static final int white_circle02 = 0x7f10030a;

  /**
   * The private constructor is never called inside the class, so no instance of R$mipmap can
   * exist. All access goes through the static fields, and the class keeps no per-instance state.
   */
  private R$mipmap() {}
}
