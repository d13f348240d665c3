/*
 * Maps language codes to Locale objects, reads the device's primary system locale, and applies a
 * saved language choice to the app's Resources configuration. applyLocale reads the code from
 * AppPreferences and gets a Locale from localeForCode. It swaps in fixed Chinese locales for TW
 * and CN, then updates the resources in place. getRegionCode builds a code in the same TW/CN form
 * from the system locale.
 */
package util;

import app.util.LogUtil;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import java.util.Locale;

import app.config.AppPreferences;

/**
 * 语言/区域相关工具。
 */
public class LocaleUtils {

    /** 修改语言：按用户选定的语言码更新当前 resources 配置。 */
    public static void applyLocale(Context context, AppPreferences appPreferences) {
        try {
            String val = appPreferences.getAppLanguage();
            // A null or empty saved code means there is nothing to apply, so the configuration is
            // left as it is.
            if (val == null) {
                return;
            }
            if ("".equals(val)) {
                return;
            }
            Locale locale = localeForCode(val);
            Resources resources = context.getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration config = resources.getConfiguration();
            // TW and CN skip the mapped Locale and use the JDK's TRADITIONAL_CHINESE and CHINA
            // constants. Every other code uses the localeForCode result, where an unknown code
            // becomes English.
            if (appPreferences.getAppLanguage().equals("TW")) {
                config.locale = Locale.TRADITIONAL_CHINESE;
            } else if (appPreferences.getAppLanguage().equals("CN")) {
                config.locale = Locale.CHINA;
            } else {
                config.locale = locale;
            }// 应用用户选定的语言
            // updateConfiguration changes the Resources object in place, so resources loaded from
            // it afterwards follow the new locale. Any exception in this method is logged, not
            // thrown.
            resources.updateConfiguration(config, dm);
        } catch (Exception e) {
            LogUtil.logError("修改语言 错误：" + e);
        }
    }

    /**
     * 当前系统语言区域码：中文区分 TW/CN，其余直接返回语言码；出错时返回 "en"。
     */
    public static String getRegionCode() {
        // Starts as CN, and only Chinese with country CN keeps it. For example, zh-HK gives TW,
        // zh-CN gives CN and fr-FR gives "fr".
        String localRegion = "CN";
        try {
            Locale locale = getSystemLocale();
            String localLanguage = locale.getLanguage();
            if ("zh".equals(localLanguage)) {
                if (!locale.getCountry().equals("CN")) {
                    localRegion = "TW";
                }
            } else {
                localRegion = localLanguage;
            }
            return localRegion;
        } catch (Exception e) {
            LogUtil.logError("获取语言错误：" + e);
            return "en";
        }
    }

    public static Locale getSystemLocale() {
        // Before API 24 there is no LocaleList, so the default Locale is used. From 24 on, the
        // first entry of the user's locale list is taken.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Locale.getDefault();
        } else {
            return LocaleList.getDefault().get(0);
        }
    }

    /** 语言码 → Locale 映射，未知语言码按英语处理。 */
    public static Locale localeForCode(String code) {
        Locale locale;
        // Most cases take their country from a JDK language constant whose country part is empty,
        // so "de", for example, gives a German Locale with no country.
        switch (code) {
            case "cs":
                locale = new Locale("cs", Locale.ENGLISH.getCountry());
                break;
            case "nl":
                locale = new Locale("nl", Locale.ENGLISH.getCountry());
                break;
            case "fr":
                locale = new Locale("fr", Locale.FRENCH.getCountry());
                break;
            case "de":
                locale = new Locale("de", Locale.GERMAN.getCountry());
                break;
            case "it":
                locale = new Locale("it", Locale.ITALIAN.getCountry());
                break;
            case "ja":
                locale = new Locale("ja", Locale.JAPANESE.getCountry());
                break;
            case "ko":
                locale = new Locale("ko", Locale.KOREAN.getCountry());
                break;
            case "ru":
                locale = new Locale("ru", Locale.ENGLISH.getCountry());
                break;
            case "es":
                locale = new Locale("es", Locale.ENGLISH.getCountry());
                break;
            case "pt":
                locale = new Locale("pt", Locale.ENGLISH.getCountry());
                break;
            case "TW":
                locale = new Locale("TW", Locale.TRADITIONAL_CHINESE.getCountry());
                break;
            case "CN":
                locale = new Locale("CN", Locale.CHINESE.getCountry());
                break;
            default:
                locale = new Locale("en", Locale.ENGLISH.getCountry());
                break;
        }
        return locale;
    }
}
