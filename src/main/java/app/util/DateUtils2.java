/*
 * Static helpers that turn epoch millisecond or second counts into display strings and test where
 * a date falls relative to the current day. formatChatTime and formatChineseDate call
 * isDateInRelativeDay to choose a layout, while the elapsed-time methods repeatedly divide a span
 * into seconds, minutes, hours, 30-day months and 12-month years and append unit text fetched from
 * Context string resources. No state is shared: every call builds its own Calendar or
 * SimpleDateFormat and reads the clock at call time, in the default time zone unless UTC is set
 * explicitly.
 */
package app.util;

import android.content.Context;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateUtils2
{

    /**
     * 时间戳是否在计算机当前时间 的重要判断
     * 注意：以今天为基准,
     *   RELATIVE_DAY_TODAY：今天
     *   RELATIVE_DAY_TOMORROW：前一天
     *   RELATIVE_DAY_THIS_WEEK：今天
     *   RELATIVE_DAY_THIS_YEAR：今年
     */

    public static boolean isDateInRelativeDay(Date date, int relativeDay){
        // Both calendars use the default time zone, so the tests compare calendar fields such as
        // year and day of year rather than elapsed milliseconds.
        Calendar inputCal = Calendar.getInstance();
        Calendar nowCal = Calendar.getInstance();
        nowCal.setTime(new Date(System.currentTimeMillis()));
        inputCal.setTime(date);

        // Only the four private constants select a case; any other value returns false, and
        // RELATIVE_DAY_THIS_WEEK runs the same same-day test as RELATIVE_DAY_TODAY.
        switch (relativeDay){
            case RELATIVE_DAY_TODAY:
                if(inputCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)){
                    // Day-of-year values are subtracted only after the years are equal, for
                    // example day 100 against day 100 gives 0.
                    int diffDay = inputCal.get(Calendar.DAY_OF_YEAR) - nowCal.get(Calendar.DAY_OF_YEAR);
                    return diffDay == 0; // 同一天
                }
                return false;
            case RELATIVE_DAY_TOMORROW:
                if(inputCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)){
                    int diffDay = inputCal.get(Calendar.DAY_OF_YEAR) - nowCal.get(Calendar.DAY_OF_YEAR);
                    // A difference of -1 means the input is the calendar day before today, e.g.
                    // input day 99 while today is day 100.
                    return diffDay == -1; // 前一天
                }
                return false;
            case RELATIVE_DAY_THIS_WEEK:
                if(inputCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR)){
                    int diffDay = inputCal.get(Calendar.DAY_OF_YEAR) - nowCal.get(Calendar.DAY_OF_YEAR);
                    return diffDay == 0; // 同一天
                }
                return false;
            case RELATIVE_DAY_THIS_YEAR:
                return inputCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR); //同一年
            default: return false;
        }
    }

    /**
     * The constants are private, so callers outside this class must pass the raw values 0, 1, 2 or
     * 10 to isDateInRelativeDay.
     */
    private static final int RELATIVE_DAY_TODAY = 0;    // 今天
    private static final int RELATIVE_DAY_TOMORROW = 1; // 前一天
    private static final int RELATIVE_DAY_THIS_WEEK = 2;// 今天
    private static final int RELATIVE_DAY_THIS_YEAR = 10;// 今年


    /**
     * 获取今年的意思是根据上传的月份，需要判断是否已经到达这个月份
     * @param uploadMonth
     * @return
     */
    public static int getYearAdjusted(int uploadMonth){
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        // Calendar.MONTH is zero-based, so month + 1 gives 1 to 12; in March (month 2) an
        // uploadMonth of 3 returns this year and 5 returns last year.
        if(uploadMonth <= month + 1){
            return year;
        }else{
            return year - 1;
        }
    }


    /**
     * 时间转换
     *
     * @param millis 时间戳(毫秒)
     */
    public static String formatTimestamp(long millis, String pattern)
    {
        String return_result = "";
        try
        {
            // A null or empty pattern falls back to the full date-time layout, which is how
            // formatTimestampDefault gets its output.
            if (pattern == null || pattern.isEmpty())
            {
                pattern = "yyyy-MM-dd HH:mm:ss";
            }
            // An invalid pattern makes the SimpleDateFormat constructor throw; the catch logs it
            // and the method returns the initial empty string.
            return_result = new SimpleDateFormat(pattern).format(new Date(millis));
        } catch (Exception e) {
            LogUtil.logError("时间转换工具类 time2Date 错误：" + e);
        }
        return return_result;
    }

    /**
     * 时间转换,默认的时间格式
     * @param millis 时间戳(毫秒)
     */
    public static String formatTimestampDefault(long millis){
        return formatTimestamp(millis, null);
    }
    /**
     * 获取系统当前时间的毫秒数 格式（xxx）
     */
    public static long getCurrentMillis()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /**
     * 获取系统当前时间的毫秒数 格式（xxx）
     */
    public static String getCurrentTimeString()
    {
        Calendar calendar = Calendar.getInstance();
        return String.valueOf(calendar.getTimeInMillis());
    }

    /**
     * 当前时间的毫秒数加上1000到4000毫秒的随机偏移
     */
    public static String getRandomTimeString()
    {
        Calendar calendar = Calendar.getInstance();
        // v lies in [1000, 4000) and the int cast truncates it, so the result is 1000 to 3999 ms
        // ahead of now.
        double v = 1000 + Math.random() * 3000;
        return String.valueOf(calendar.getTimeInMillis() + (int) v);
    }
    /**
     * 聊天时间格式化
     * @param context 需要支持上下文对象
     */
    public static String formatChatTime(Long millis, Context context){
        // Zero or negative timestamps produce an empty string before any date checks run.
        if(millis <= 0){
            return "";
        }
        Date date = new Date(millis);
        String return_result = "";
        // Order matters: the same-year test would also match today and the previous day, so those
        // narrower checks must run first.
        if(isDateInRelativeDay(date, RELATIVE_DAY_TODAY)){
            return_result = new SimpleDateFormat("HH:mm").format(date); // 显示成 xx点：xx分
        }
        else if(isDateInRelativeDay(date, RELATIVE_DAY_TOMORROW)){
            // The text comes from a string resource looked up by its numeric id, so a Context is
            // required only for this branch.
            return_result = context.getString(2131951818); // 前一天显示对应文字
        }
        else if(isDateInRelativeDay(date, RELATIVE_DAY_THIS_YEAR)){
            return_result = new SimpleDateFormat("MM/dd").format(date);
        }else{
            return_result = new SimpleDateFormat("yyyy/MM/dd").format(date);
        }
        return return_result;
    }


    public static String formatChineseDate(Long millis, Context context){
        if(millis <= 0){
            return "";
        }
        Date date = new Date(millis);
        String return_result = "";
        // Same order of checks as formatChatTime, differing only in the month and day layouts of
        // the last two branches.
        if(isDateInRelativeDay(date, RELATIVE_DAY_TODAY)){
            return_result = new SimpleDateFormat("HH:mm").format(date); // 显示成 xx点：xx分
        }
        else if(isDateInRelativeDay(date, RELATIVE_DAY_TOMORROW)){
            return_result = context.getString(2131951818); // 前一天显示对应文字
        }
        else if(isDateInRelativeDay(date, RELATIVE_DAY_THIS_YEAR)){
            return_result = new SimpleDateFormat("MM月dd日").format(date);
        }else{
            return_result = new SimpleDateFormat("yyyy年MM月dd日").format(date);
        }
        return return_result;

    }

    /**
     *  时间格式化，并返回需要指定的时间格式数据
     */
    public static String formatWithPattern(Long millis, String pattern){
        Date date = new Date(millis);
        // Unlike formatTimestamp there is no fallback, so a null or invalid pattern throws to the
        // caller.
        return new SimpleDateFormat(pattern).format(date);
    }

    /**
     * 根据传递的毫秒值格式化为xx:xx表示
     * @param millis : 毫秒值
     * @return: xx:xx
     */
    public static String formatMinutesSeconds(int millis){
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // UTC keeps the value a pure duration with no local offset, e.g. 65000 gives "01:05";
        // whole hours are dropped, so 3665000 also gives "01:05".
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(millis);
    }

    public static String formatClock( int second) {
        // Example: 125 seconds gives minute 2 and second 5, formatted "02:05"; 6000 seconds gives
        // "100:00" since minutes are not capped.
        int minute = second/60;
        second = second - minute*60;
        String s = (minute < 10 ? "0" : "")+minute+":";
        if(second < 10){
            s +="0";
        }
        return s+String.valueOf(second);
    }

    public static String formatSecondsPart(int millis){
        // No time zone is set here, so the default zone is used; the seconds field is taken from
        // the millisecond value.
        return new SimpleDateFormat("ss").format(millis);
    }

    public static String formatMinutePart(int millis){
            SimpleDateFormat format = new SimpleDateFormat("mm");
            // UTC makes this the minutes part of a duration, e.g. 90000 ms gives "01".
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(millis);
    }

    /**
     * 按指定格式把时间字符串解析为毫秒值，解析失败时返回当前时间
     */
    public static long parseToMillis(String stringDate,String pattern) {
        DateFormat format = new SimpleDateFormat(pattern);
        // The Date is created before parsing, so a ParseException leaves it holding the moment the
        // method started and that time is returned.
        Date date = new Date();
        try {
            date = format.parse(stringDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    public static String formatDuration(int seconds) {
        long hours = 0;
        long minutes = 0;
        // Example: 3725 seconds gives minutes 62 and seconds 5, then hours 1 and minutes 2,
        // formatted "01:02:05"; hours of 10 or more are not padded.
        if (seconds > 0) {
            // 计算小时数，分钟数
            minutes = seconds / 60; // seconds小于60，分钟数为零
            seconds %= 60;
            if (minutes >= 60) { // minutes大于60，需要转化为小时
                hours = minutes / 60;
                minutes %= 60;
            }
        } else {
            // Zero or negative input is shown as "00:00:00".
            seconds = 0;
        }
        String hr = String.valueOf(hours);
        String min = String.valueOf(minutes);
        String scd = String.valueOf(seconds);
        if (hours < 10)
            hr = "0" + hr;
        if (minutes < 10)
            min = "0" + min;
        if (seconds < 10)
            scd = "0" + scd;
        return hr + ":" + min + ":" + scd;
    }


    public static String getRelativeTimeAgo(Context ctx, long paramTimestamp) {
        try {
            //获取到现在的秒数
            long seconds = (System.currentTimeMillis() - paramTimestamp) / 1000;
            if (seconds < 60) {
                return seconds + ctx.getString(2131953784);
            }
            long minutes = seconds / 60;
            if (minutes < 60) {
                return minutes + ctx.getString(2131953783);
            }
            long hours = minutes / 60;
            if (hours < 24) {
                return hours + ctx.getString(2131953782);
            }
            long days = hours / 24;
            if (days < 30) {
                return days + ctx.getString(2131953781);
            }
            // Months are 30-day blocks and years are 12 such months, so 365 days yields 12 months
            // and the year branch reports 1.
            long months = days / 30;
            if (months < 12) {
                return months + ctx.getString(2131953810);
            }
            return months / 12 + ctx.getString(2131953809);
        } catch (Exception e) {
            LogUtil.logError("getStandardDate:" + e);
            return "";
        }
    }

    public static String getTimeSpanText(Context ctx, long before, long current) {
        try {
            //两个时间相差的秒数
            long seconds = (current - before) / 1000;
            if (seconds < 60) {
                // A span under one second has its own resource instead of "0" plus a unit.
                if (seconds == 0) {
                    return ctx.getString(2131952969);
                }
                return seconds + ctx.getString(2131953490);
            }
            long minutes = seconds / 60;
            if (minutes < 60) {
                return minutes + ctx.getString(2131953479);
            }
            long hours = minutes / 60;
            if (hours < 24) {
                // Remainder minutes within the hour, e.g. 5400 s gives hours 1 and minute 30,
                // producing both units plus the trailing resource text.
                long minute = minutes - 60 * hours;
                if (minute > 0) {
                    return hours + ctx.getString(2131953782) + minute + ctx.getString(2131953783)
                            + ctx.getString(2131953687);
                }
                return hours + ctx.getString(2131953467);
            }
            long days = hours / 24;
            if (days < 30) {
                // Remaining hours after whole days; when it is zero only the day count is shown.
                long hour = hours - 24 * days;
                if (hour > 0) {
                    return days + ctx.getString(2131953781) + hour + ctx.getString(2131953782)
                            + ctx.getString(2131953687);
                }
                return days + ctx.getString(2131953781) + ctx.getString(2131953687);
            }
            long months = days / 30;
            if (months < 12) {
                // Remaining days after whole 30-day months, handled the same way as the hour and
                // minute remainders above.
                long day = days - 30 * months;
                if (day > 0) {
                    return months + ctx.getString(2131953810) + day + ctx.getString(2131953781)
                            + ctx.getString(2131953687);
                }
                return months + ctx.getString(2131953810) + ctx.getString(2131953687);
            }
            return months / 12 + ctx.getString(2131953809) + ctx.getString(2131953687);
        } catch (Exception e) {
            LogUtil.logError("getStandardDate01:" + e);
            return "";
        }
    }


    public static String getShortRelativeTime(Context ctx, long old) {
        try {
            //获取到现在的秒数
            long seconds = (System.currentTimeMillis() - old) / 1000;
            if (seconds < 60) {
                return seconds + ctx.getString(2131953490);
            }
            long minutes = seconds / 60;
            if (minutes < 60) {
                return minutes + ctx.getString(2131953479);
            }
            long hours = minutes / 60;
            if (hours < 24) {
                return hours + ctx.getString(2131953467);
            }
            long days = hours / 24;
            if (days < 30) {
                return days + ctx.getString(2131953781) + ctx.getString(2131953687);
            }
            long months = days / 30;
            if (months < 12) {
                return months + ctx.getString(2131953810) + ctx.getString(2131953687);
            }
            return months / 12 + ctx.getString(2131953809) + ctx.getString(2131953687);
        } catch (Exception e) {
            LogUtil.logError("getStandardDate:" + e);
            return "";
        }
    }
}
