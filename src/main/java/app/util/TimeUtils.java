/*
 * Static numeric helpers: splitting a count of seconds into days, hours, minutes and seconds;
 * joining two bytes into a 16-bit value, either plain or sign-extended and bit-inverted; and
 * approximating a square root.
 */
package app.util;

public class TimeUtils {

    //按秒拆分为天、时、分、秒
    public static long[] splitDuration(long duration)
    {
        long day = 0;
        long hour = 0;
        long minute = 0;
        long second = 0;
        // Zero or a negative duration gives all zeros. 90061 seconds gives {1,1,1,1}: 1501 minutes
        // and 1 second, then 25 hours and 1 minute, then 1 day and 1 hour.
        if (duration > 0)
        {
            second = duration;
            if (second >= 60)
            {
                minute = second / 60;
                second = second % 60;
                if (minute >= 60)
                {
                    hour = minute / 60;
                    minute = minute % 60;
                    if (hour >= 24)
                    {
                        day = hour / 24;
                        hour = hour % 24;
                    }
                }
            }
        }
        return new long[]{day, hour, minute, second};
    }

    /**
     * Same split as splitDuration, but it logs and returns null if an exception is raised.
     */
    public static long[] splitDurationSafely(long duration)
    {
        try {
            long day = 0;
            long hour = 0;
            long minute = 0;
            long second = 0;
            if (duration > 0)
            {
                second = duration;
                if (second >= 60)
                {
                    minute = second / 60;
                    second = second % 60;
                    if (minute >= 60)
                    {
                        hour = minute / 60;
                        minute = minute % 60;
                        if (hour >= 24)
                        {
                            day = hour / 24;
                            hour = hour % 24;
                        }
                    }
                }
            }

            return new long[]{day, hour, minute, second};
        } catch (Exception e) {
            LogUtil.logError("CalculateDays01 错误：" + e);
            return null;
        }
    }

    /**
     * 两个字节合并为有符号16位数后按位取反
     */
    public static int packSignedShort(int firstUnsignedEightBits, int secondSignedEightBits)
    {
//取出第一个8位的低8位
        int firstByte = firstUnsignedEightBits & 0xFF;
//取出第二个8位的低8位
        int secondByte = secondSignedEightBits & 0xFF;
//合并成16位数
        int result = (firstByte << 8) | secondByte;
//如果结果为负数 需要进行补码操作
        if (result > 32767) {
            result |= 0xFFFF0000; // 补码操作，高16位全为1
        }
        return ~result;
    }

    /**
     * 两个字节合并为无符号16位数
     */
    public static int packShort(int firstUnsignedEightBits, int secondSignedEightBits)
    {
//取出第一个8位的低8位
        int firstByte = firstUnsignedEightBits & 0xFF;
//取出第二个8位的低8位
        int secondByte = secondSignedEightBits & 0xFF;
//合并成16位数
        return (firstByte << 8) | secondByte;
    }


// 用牛顿迭代法计算平方根
    public static double squareRoot(double x) {
        double estimate = 0.0;

// 逐步增加估计值，直到估计值的平方大于输入值
        while (estimate * estimate <= x) {
            estimate += 0.1;
        }

// 牛顿迭代10次
        for (int i = 0; i < 10; i++) {
            estimate = (estimate + x / estimate) / 2;
        }

        return estimate;
    }
}
