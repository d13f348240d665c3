/*
 * Small numeric helpers: padded number lists for pickers, the largest value in a list of strike
 * records, day/hour/minute to seconds conversion, and banding a 0–100 score into levels.
 */
package app.util;

import taldedor.qiui.com.bean.local.strikepad.StrikePadGame;

import java.util.ArrayList;
import java.util.List;

public class NumberUtils {

    /**
     * 从0开始构建一个list,固定为2位的字符串
     */
    public static List<String> buildPaddedNumberList(int number){
        List<String> number_data=new ArrayList<>();
        // Produces number + 1 entries, e.g. 12 gives "00" through "12"; a negative number gives an
        // empty list.
        for (int a=0;a<=number;a++){
            if (a<10){
                // 0-9需要添加一个0开头
                number_data.add("0"+a);
            }else
            {
                number_data.add(""+a);
            }
        }
        return number_data;
    }

    public static String getMaxStrikeData(List<StrikePadGame.ListBean> list) {
        // Starting at 0 means an empty list or all-negative data returns "0"; any exception, such
        // as a null list, also returns "0".
        int data = 0;
        try{
            for (int i = 0; i < list.size(); i++) {
                if (data < list.get(i).getData())
                    data = list.get(i).getData();
            }
            return String.valueOf(data);
        } catch (Exception e) {
            LogUtil.logError("获取列表中的最大打击力度错误：" + e.toString());
            return "0";
        }
    }

    /**
     * 转换xx天xx小时x分钟为秒
     * @param day       天
     * @param hour      小时
     * @param minute    分钟
     */
    public static int toTotalSeconds(int day, int hour,int minute){
        int total_seconds ;
        // Only positive parts are scaled; e.g. 1, 2, 3 gives 86400 + 7200 + 180 = 93780; a day
        // above 24855 overflows int.
        day = day>0? day*24*60*60 : day;
        hour = hour>0? hour*60*60 : hour;
        minute = minute>0? minute*60 : minute;
        total_seconds = day + hour + minute;
        return total_seconds;
    }
    

    /**
     * Get the score level according to the total_score
     * @return 1 - [0,25) 2 - [25,50) 3 - [50,75) 4 - [75,100] 0 - 范围错误
     */
    public static int getScoreLevel(float total_score){
        // Bands are half-open except the last, which includes 100; NaN fails every test and
        // returns 0.
        if(0f <= total_score && total_score < 25f){
            return 1;
        }else if(25f <= total_score && total_score < 50f){
            return 2;
        }else if(50f <= total_score && total_score < 75f){
            return 3;
        }else if(75f <= total_score && total_score <= 100f){
            return 4;
        }
        else{
            return 0;   // 范围错误
        }
    }

}
