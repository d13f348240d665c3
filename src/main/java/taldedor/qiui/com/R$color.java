/*
 * Lists int identifiers for color resources, each a key to pass to calls such as
 * ContextCompat.getColor or Resources.getColor, which return the actual ARGB color. An identifier
 * is not itself a color, so handing it straight to a method that takes a color int, such as
 * TextView.setTextColor, paints whatever its bits mean as ARGB. The values are constants inlined
 * into readers. They share the 0x7f06 high half and climb with the field names in ASCII order.
 */
package taldedor.qiui.com;

public final class R$color {
    /**
     * black sits at 0x7f060029, the lowest in the class, because b sorts before every c name.
     */
    public static final int black = 0x7f060029;
    /**
     * Digits sort before letters, so c00000000 at 0x7f06003f leads the c names and c0072E3 follows
     * at 0x7f060040.
     */
    public static final int c00000000 = 0x7f06003f;
    /**
     * Each lookup depends on the app's resource table holding the same number; Resources.getColor
     * throws Resources.NotFoundException when the table lacks it, so a value changed here alone
     * breaks the lookup.
     */
    public static final int c0072E3 = 0x7f060040;
    public static final int c0072FF = 0x7f060041;
    public static final int c00ff00 = 0x7f060042;
    public static final int c02A1FC = 0x7f060043;
    public static final int c036EFF = 0x7f060044;
    public static final int c057DFF = 0x7f060045;
    public static final int c0DBB76 = 0x7f060046;
    /**
     * c1C1B1B (0x7f060047) precedes c1C2637 (0x7f060048) because 1 sorts before 2 in the fourth
     * character.
     */
    public static final int c1C1B1B = 0x7f060047;
    public static final int c1C2637 = 0x7f060048;
    public static final int c21B3FF = 0x7f060049;
    public static final int c292929 = 0x7f06004a;
    public static final int c2A7DFA = 0x7f06004b;
    public static final int c2E2E2E = 0x7f06004c;
    public static final int c3072EE = 0x7f06004d;
    public static final int c30cffc = 0x7f06004e;
    public static final int c31496B = 0x7f06004f;
    public static final int c3477F9 = 0x7f060050;
    public static final int c36C77F = 0x7f060051;
    public static final int c3C3C3C = 0x7f060052;
    public static final int c4878F1 = 0x7f060053;
    public static final int c4A418C = 0x7f060054;
    public static final int c4D6BEA = 0x7f060055;
    public static final int c4FC6FE = 0x7f060056;
    public static final int c50C9FE = 0x7f060057;
    public static final int c5B63CA = 0x7f060058;
    public static final int c5CACFE = 0x7f060059;
    public static final int c5DC4FF = 0x7f06005a;
    /**
     * c60000000 (0x7f06005b) comes before c60CBC9C9 (0x7f06005c) since digit 0 sorts before letter
     * C.
     */
    public static final int c60000000 = 0x7f06005b;
    public static final int c60CBC9C9 = 0x7f06005c;
    public static final int c636161 = 0x7f06005d;
    public static final int c6A7392 = 0x7f06005e;
    public static final int c6B6FD6 = 0x7f06005f;
    public static final int c6C0C0C = 0x7f060060;
    public static final int c6F6E6C = 0x7f060061;
    public static final int c71CAB2 = 0x7f060062;
    /**
     * c80000000 at 0x7f060063 and c838383 at 0x7f060064 differ in length but still follow plain
     * character order.
     */
    public static final int c80000000 = 0x7f060063;
    public static final int c838383 = 0x7f060064;
    public static final int c8D0404 = 0x7f060065;
    public static final int c8E8E8E = 0x7f060066;
    public static final int c9A2EED = 0x7f060067;
    public static final int c9BDFFC = 0x7f060068;
    public static final int cA08521 = 0x7f060069;
    public static final int cA50136 = 0x7f06006a;
    public static final int cA7A6A6 = 0x7f06006b;
    public static final int cA7F8D8 = 0x7f06006c;
    public static final int cAA0238 = 0x7f06006d;
    public static final int cAB3244 = 0x7f06006e;
    public static final int cB0AFB5 = 0x7f06006f;
    public static final int cB41DBE = 0x7f060070;
    public static final int cB583FE = 0x7f060071;
    public static final int cB71028 = 0x7f060072;
    public static final int cB7B8B8 = 0x7f060073;
    /**
     * The value does not follow from the name: cBD0000 is simply the next slot, 0x7f060074, after
     * cB7B8B8.
     */
    public static final int cBD0000 = 0x7f060074;
    public static final int cBEB5FC = 0x7f060075;
    public static final int cC2DAF5 = 0x7f060076;
    public static final int cC6C6C6 = 0x7f060077;
    public static final int cD06E26 = 0x7f060078;
    public static final int cD2EEFD = 0x7f060079;
    public static final int cD30202 = 0x7f06007a;
    public static final int cD5D2D2 = 0x7f06007b;
    public static final int cD7AF5A = 0x7f06007c;
    public static final int cD83B3D = 0x7f06007d;
    public static final int cDA061A = 0x7f06007e;
    public static final int cDCDADB = 0x7f06007f;
    /**
     * cDFDAD has one character fewer than its neighbours, yet it lands at 0x7f060080 between
     * cDCDADB (0x7f06007f) and cE1DFDF (0x7f060081), again by character order.
     */
    public static final int cDFDAD = 0x7f060080;
    public static final int cE1DFDF = 0x7f060081;
    public static final int cE20D53 = 0x7f060082;
    public static final int cE2E4E5 = 0x7f060083;
    public static final int cE4E3E2 = 0x7f060084;
    public static final int cE8455A = 0x7f060085;
    public static final int cE92061 = 0x7f060086;
    public static final int cE9E7E7 = 0x7f060087;
    public static final int cE9E9E9 = 0x7f060088;
    public static final int cEAEAEA = 0x7f060089;
    public static final int cEB3470 = 0x7f06008a;
    public static final int cEB402C = 0x7f06008b;
    public static final int cEBECEC = 0x7f06008c;
    public static final int cECC025 = 0x7f06008d;
    public static final int cED4996 = 0x7f06008e;
    public static final int cED4C68 = 0x7f06008f;
    public static final int cED6100 = 0x7f060090;
    public static final int cEEBB78 = 0x7f060091;
    public static final int cEFECF0 = 0x7f060092;
    /**
     * cF03572 and cF03974 are different IDs, 0x7f060093 and 0x7f060094; a one-character slip in a
     * caller compiles and silently picks another resource whenever the mistyped name also exists.
     */
    public static final int cF03572 = 0x7f060093;
    public static final int cF03974 = 0x7f060094;
    public static final int cF13672 = 0x7f060095;
    public static final int cF2618F = 0x7f060096;
    public static final int cF33573 = 0x7f060097;
    public static final int cF33A73 = 0x7f060098;
    public static final int cF3F3F3 = 0x7f060099;
    public static final int cF4F4F4 = 0x7f06009a;
    public static final int cF54E70 = 0x7f06009b;
    public static final int cF5F5F5 = 0x7f06009c;
    public static final int cF6F7F8 = 0x7f06009d;
    public static final int cF6F8FA = 0x7f06009e;
    public static final int cF7874F = 0x7f06009f;
    public static final int cF7F8FA = 0x7f0600a0;
    public static final int cF8F7F9 = 0x7f0600a1;
    public static final int cF91E7E = 0x7f0600a2;
    public static final int cF94D66 = 0x7f0600a3;
    public static final int cF9A7FD = 0x7f0600a4;
    public static final int cF9AB5F = 0x7f0600a5;
    public static final int cFA8F14 = 0x7f0600a6;
    public static final int cFAD2D2 = 0x7f0600a7;
    public static final int cFB4B42 = 0x7f0600a8;
    public static final int cFB5896 = 0x7f0600a9;
    public static final int cFB7A7A = 0x7f0600aa;
    public static final int cFB7F7F = 0x7f0600ab;
    public static final int cFBB217 = 0x7f0600ac;
    public static final int cFBCE9A = 0x7f0600ad;
    public static final int cFBD19F = 0x7f0600ae;
    public static final int cFC358E = 0x7f0600af;
    public static final int cFC35A9 = 0x7f0600b0;
    public static final int cFC5656 = 0x7f0600b1;
    public static final int cFC5E5E = 0x7f0600b2;
    public static final int cFC6274 = 0x7f0600b3;
    public static final int cFC8569 = 0x7f0600b4;
    public static final int cFC9C5A = 0x7f0600b5;
    public static final int cFCA856 = 0x7f0600b6;
    public static final int cFCD9D9 = 0x7f0600b7;
    public static final int cFCE1E5 = 0x7f0600b8;
    public static final int cFD451A = 0x7f0600b9;
    public static final int cFDCD68 = 0x7f0600ba;
    public static final int cFDDDE2 = 0x7f0600bb;
    public static final int cFDE3E3 = 0x7f0600bc;
    public static final int cFDECEF = 0x7f0600bd;
    public static final int cFDEDDD = 0x7f0600be;
    public static final int cFE536C = 0x7f0600bf;
    public static final int cFE5C74 = 0x7f0600c0;
    public static final int cFE79AB = 0x7f0600c1;
    public static final int cFEB130 = 0x7f0600c2;
    public static final int cFECD89 = 0x7f0600c3;
    public static final int cFED0DA = 0x7f0600c4;
    public static final int cFED3E1 = 0x7f0600c5;
    public static final int cFED7D7 = 0x7f0600c6;
    public static final int cFEDFDC = 0x7f0600c7;
    public static final int cFEE370 = 0x7f0600c8;
    public static final int cFEEBE2 = 0x7f0600c9;
    public static final int cFF3A77 = 0x7f0600ca;
    public static final int cFF5D4D = 0x7f0600cb;
    public static final int cFF6B01 = 0x7f0600cc;
    public static final int cFF6D71 = 0x7f0600cd;
    public static final int cFF8400 = 0x7f0600ce;
    public static final int cFF8763 = 0x7f0600cf;
    public static final int cFF98A7 = 0x7f0600d0;
    public static final int cFF9D1E = 0x7f0600d1;
    public static final int cFFA85A = 0x7f0600d2;
    public static final int cFFA94C = 0x7f0600d3;
    public static final int cFFAD64 = 0x7f0600d4;
    public static final int cFFB4C0 = 0x7f0600d5;
    public static final int cFFC066 = 0x7f0600d6;
    public static final int cFFCB9E = 0x7f0600d7;
    public static final int cFFDAB9 = 0x7f0600d8;
    public static final int cFFE186 = 0x7f0600d9;
    public static final int cFFE764 = 0x7f0600da;
    public static final int cFFE9CD = 0x7f0600db;
    public static final int cFFEC4C = 0x7f0600dc;
    public static final int cFFEEBD = 0x7f0600dd;
    /**
     * Names written with capitals end here at 0x7f0600de; every capital letter sorts before every
     * small one, so cadadad takes the next value, 0x7f0600df.
     */
    public static final int cFFFBF8 = 0x7f0600de;
    public static final int cadadad = 0x7f0600df;
    /**
     * Small-letter names keep the same ascending order, with cadadad through cfb9929 spanning
     * 0x7f0600df to 0x7f0600f0.
     */
    public static final int cd2daf4 = 0x7f0600e6;
    public static final int cdadde5 = 0x7f0600e7;
    public static final int ce1e3e9 = 0x7f0600e8;
    public static final int ce3ecf4 = 0x7f0600e9;
    public static final int ce5e5e5 = 0x7f0600ea;
    public static final int cededed = 0x7f0600eb;
    public static final int cf0f0f0 = 0x7f0600ec;
    public static final int cf4f4f9 = 0x7f0600ed;
    public static final int cf54b71 = 0x7f0600ee;
    public static final int cf9f9fb = 0x7f0600ef;
    public static final int cfb9929 = 0x7f0600f0;
    /**
     * The color-prefixed names start at 0x7f0600f1 because o sorts after the second character of
     * every earlier c name.
     */
    public static final int color00f = 0x7f0600f1;
    public static final int color1 = 0x7f0600f2;
    public static final int color3 = 0x7f0600f3;
    public static final int color6 = 0x7f0600f4;
    public static final int color6B = 0x7f0600f5;
    public static final int color86 = 0x7f0600f6;
    public static final int color9 = 0x7f0600f7;
    /**
     * colorC at 0x7f0600fa follows color9 at 0x7f0600f7, and colorF7 follows at 0x7f0600fc, digits
     * again before capitals.
     */
    public static final int colorC = 0x7f0600fa;
    public static final int colorD = 0x7f0600fb;
    public static final int colorF7 = 0x7f0600fc;
    /**
     * eef0f2 has no c prefix, so it sorts among the e names at 0x7f06013a rather than beside the c
     * names.
     */
    public static final int eef0f2 = 0x7f06013a;
    /**
     * purple_200, purple_500 and purple_700 are consecutive, 0x7f0603de to 0x7f0603e0, ordered by
     * the digits after the underscore.
     */
    public static final int purple_200 = 0x7f0603de;
    public static final int purple_500 = 0x7f0603df;
    public static final int purple_700 = 0x7f0603e0;
    /**
     * teal_200 and teal_700 take 0x7f06058e and 0x7f06058f.
     */
    public static final int teal_200 = 0x7f06058e;
    public static final int teal_700 = 0x7f06058f;
    /**
     * white is the last name in alphabetical order and so holds the highest value in the class,
     * 0x7f0605a3.
     */
    public static final int white = 0x7f0605a3;

    /**
     * The private constructor means the class is never instantiated; callers read the static
     * fields directly, for example R$color.white.
     */
    private R$color() {
    }
}
