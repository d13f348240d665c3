package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.config.AppPreferences;
import app.ui2.CenterAlignImageSpan;

import taldedor.qiui.com.R;
import taldedor.qiui.com.bean.local.AreaCodeBean;
import taldedor.qiui.com.bean.network.shopp.MerchantTypeListModel;
import taldedor.qiui.com.util.EncryptUtil;

import androidx.core.content.ContextCompat;
import com.tencent.bugly.crashreport.CrashReport;
import util.LocaleUtils;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Static helpers for formatting text, choosing icons and colors by type code, and building paths
 * and tokens. Most methods catch exceptions and only log them.
 */
public class CommonUtils {

    //去除字符串后面多余的0, 如 .00 或者 .0
    public  static  String  removeTrailingZeros(String remove00)
    {

        String  replaceString =  remove00;
        try {
            // Only strings with a point after the first character are touched. "100" stays "100",
            // and so does ".50". Null input is logged and returned as null.
            if ((replaceString.indexOf(".") > 0)) {
                // The pattern is anchored at the end, so it removes every trailing zero, even
                // though the quantifier is reluctant. "12.500" becomes "12.5", and "12.00" becomes
                // "12." before the next line removes the dot.
                replaceString = replaceString.replaceAll("0+?$", "");//去掉多余的0
                replaceString = replaceString.replaceAll("[.]$", "");//如最后一位是.则去掉
            }
            } catch (Exception e) {

            LogUtil.logError("去除字符串后面的.0或者.00 错误："+e.toString());

        }

        return replaceString;
    }

    public  static  String  cleanMessage(String  errorMessage)
    {
        String  replaceString =errorMessage;
       if (errorMessage == null) return  "";
       if (errorMessage.length()<=0) return  "";
       //去掉  双引号 左右小括号  和冒号
        while (replaceString.contains("\""))
        {
            replaceString= replaceString.replace("\"","");


        }

        while (replaceString.contains("("))
        {
            replaceString= replaceString.replace("(","");


        }

        while (replaceString.contains(")"))
        {
            replaceString= replaceString.replace(")","");


        }


        while (replaceString.contains(":"))
        {
            replaceString= replaceString.replace(":","");


        }

        while (replaceString.contains("{"))
        {
            replaceString= replaceString.replace("{","");


        }
        while (replaceString.contains("}"))
        {
            replaceString= replaceString.replace("}","");


        }

        // These codes are compared after stripping, so a quoted or braced code such as
        // "{\"black_message_100001\"}" still matches. Any other text with extra words is passed
        // through unchanged.
        if (replaceString.equals("black_message_100001"))
        {

            replaceString="The other person is not your friend";


        }

        if (replaceString.equals("repeat_message_100002"))
        {

            replaceString="Do not send messages repeatedly";


        }
        LogUtil.logError("replaceString:"+replaceString);
        return  replaceString;


    }


    public static String splitIntoPairs(String input) {
        int length = input.length();
        // This is length / 2 rounded up. "abcde" gives "ab(0) cd(1) e(2) ", which ends with a
        // space. Empty input gives "".
        int numP = (length + 2-1)/2; // 计算需要多少对
        String[] result = new String[numP]; // 用于存放结果的数组

        for (int i = 0; i < numP; i++) {
            // 最后一对取剩余的全部字符
            if (i < numP - 1) {
                result[i] = input.substring(i * 2, (i + 1) * 2);
            } else {
                result[i] = input.substring(i * 2);
            }
        }
        StringBuilder  stringBuilder =  new  StringBuilder();
        for (int i=0;i<numP;i++)
        {
            stringBuilder.append(result[i]).append("(").append(i).append(")").append(" ");


        }
        return  stringBuilder.toString();
    }




//设置IP属地
    public  static  void  setIpTerritory(String  ipTerritory, TextView text_id)
    {
        try {
            if (ipTerritory==null) ipTerritory="";
            // "XX" is treated as an unknown region. Empty input leaves the view's visibility as it
            // was.
            if (ipTerritory.equals("XX")) ipTerritory="";

            if (ipTerritory.length()>0)
            {
                text_id.setText("IP:"+ipTerritory);
                text_id.setVisibility(View.VISIBLE);



            }
        } catch (Exception e)
        {
            text_id.setVisibility(View.GONE);
            LogUtil.logError("setIPTerritory  设置IP属地 错误："+e);

        }


    }





public  static void  setImageSafely(ImageView  imageView, Drawable  drawable)
{
    try {



        // Failures are only logged, and the view keeps its previous image.
        imageView.setImageDrawable(drawable);
    }catch (Exception e)
    {

        LogUtil.logError("设置文本出错:"+e.toString());
    }


}


    /**
     * Always returns 32 characters. The hash is cut or padded to 32, and then nine fixed positions
     * are overwritten with the first nine characters of packageName. Positions past the end of
     * packageName get 'd'. For example, "abc" puts 'a', 'b' and 'c' at indexes 2, 3 and 9, and 'd'
     * at the other six. A null packageName throws at length().
     */
    public static String generateToken(String packageName) {
        // 获取当前时间
        String currentTime = DateUtils2.getCurrentTimeString();

        // 生成一个随机数
        int randomNumber = (int) (Math.random() * 100001);

        // 拼接时间、包名和随机数，生成 token
        String tokenString = currentTime + packageName + randomNumber;

        // 对 token 进行 MD5 加密
        String md5Hash = EncryptUtil.md5( tokenString );

        // 截取前32位
        StringBuilder finalToken = new StringBuilder(md5Hash);
        if (finalToken.length() > 32) {
            finalToken = new StringBuilder(finalToken.substring(0, 32));
        }

        // 如果不足32位，后面补充 'd'
        if (finalToken.length() < 32) {
            int padding = 32 - finalToken.length();
            for (int i = 0; i < padding; i++) {
                finalToken.append("d");
            }
        }

        // 把第 3、4、10、15、20、21、27、30、32 位替换为包名中的字符
        int[] insertPositions = {2, 3, 9, 14, 19, 20, 26, 29, 31}; // 索引从0开始，所以要减1

        // The token is exactly 32 long here, so every index in insertPositions (the highest is 31)
        // is reached once.
        for (int i = 0; i < finalToken.length(); i++) {
            for (int j = 0; j < insertPositions.length; j++) {
                if (i == insertPositions[j]) {
                    // 用包名中的对应字符替换指定位置
                    if (packageName.length() > j) {
                        finalToken.setCharAt(i, packageName.charAt(j));
                    } else {
                        // 如果包名较短，用 'd' 填充
                        finalToken.setCharAt(i, 'd');
                    }
                }
            }
        }

        return finalToken.toString();
    }

//查询快递状态
    public  static  void setLogisticsStatus(Context context,TextView  logistics_status_id ,String  status)
    {
        try {
        // A null status throws here and is only logged, which leaves the previous text in place.
        // Codes that are not listed show the default text.
        switch (status)
        {
            case "1":
            {

                logistics_status_id.setText(context.getString(R.string.running));

            }
            break;
            case "2":
            {
                logistics_status_id.setText(context.getString(R.string.order_to_notation_five));

            }
            break;
            case "3":
            {
                logistics_status_id.setText(context.getString(R.string.order_to_notation_six));


            }
            break;
            case "4":
            {

                logistics_status_id.setText(context.getString(R.string.order_to_notation_seven));



            }break;

            case "5":
            {


                logistics_status_id.setText(context.getString(R.string.order_to_notation_eight));

            }break;
            case "6":
            {


                logistics_status_id.setText(context.getString(R.string.order_to_notation_nine));
            }break;
            case "7":
            {


                logistics_status_id.setText(context.getString(R.string.order_to_notation_ten));
            }break;
            case "8":
            {


                logistics_status_id.setText(context.getString(R.string.order_to_notation_eleven));

            }
            break;
            case "9":
            {

                logistics_status_id.setText(context.getString(R.string.order_to_notation_twelve));

            }
            break;
            default:
            {
                logistics_status_id.setText(context.getString(R.string.order_to_notation_four));
            }
            break;
        }

        }catch (Exception e)
        {

            LogUtil.logError("setLogisticsStatus 错误："+e);
        }

    }




    // 价格字符串：最多保留两位小数，小数部分缩小显示
 public static    SpannableString buildPriceString(String price) {



     try {


         if (price == null || price.isEmpty()) {
             return new SpannableString("");
         }

         // Digits after the decimal point are cut, not rounded. "9.999" becomes "9.99" and
         // "12.345" becomes "12.34". Only a fraction of exactly "00" is removed, so "12.0" keeps
         // its ".0".
         int dotIndex = price.indexOf(".");
         if (dotIndex == -1) {
             return new SpannableString(price);
         }

         // 安全地提取小数部分
         int decimalIndex = dotIndex + 1;
         String decimalPart = price.substring(decimalIndex);

         // 处理小数部分超过2位的情况
         if (decimalPart.length() > 2) {
             decimalPart = decimalPart.substring(0, 2);
             price = price.substring(0, decimalIndex) + decimalPart;
         }

         // 价格无小数部分
         if (decimalPart.equals("00")) {
             return new SpannableString(price.substring(0, dotIndex));
         }

         SpannableString spannableString = new SpannableString(price);

         // 整数部分（保持原大小）
         int intPartEnd = price.indexOf(".");
         spannableString.setSpan(
                 new RelativeSizeSpan(1.0f),  // 保持原大小
                 0,
                 intPartEnd,
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
         );

         // 小数部分（缩小）
         spannableString.setSpan(
                 new RelativeSizeSpan(0.7f),  // 缩小但保持可读
                 intPartEnd + 1,
                 price.length(),
                 Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
         );

         return spannableString;

     }catch (Exception e)
     {
         LogUtil.logError("setPriceString:"+e);

         // Falls back to plain text with no size spans.
         return   new SpannableString(price);

     }

    }



    public static void setProductName( Context context,TextView sp_text,String text,String  merchantId,String  merchantList)
    {
        try {

            if (merchantList.length()<=0)
            {
                sp_text.setText(text);
                return;
            }
            // A null merchantList throws above and is only logged, so the text is left unset. If
            // several entries share the merchant id, the last one wins. No match leaves the type
            // at 0, which goes to the default branch.
            MerchantTypeListModel  merchantTypeListModel=new Gson().fromJson(merchantList,MerchantTypeListModel.class);


            int merchantType=0;
            for (int  i=0;i<merchantTypeListModel.getData().size();i++)
            {
                MerchantTypeListModel.DataBean  dataBean=merchantTypeListModel.getData().get(i);
                if (merchantId.equals(dataBean.getMerId()))
                {
                    merchantType=dataBean.getMerchantType();


                }



            }
            switch (merchantType)
            {
                case 1:
                {

                    // The image span covers the first of the two leading spaces. The second space
                    // keeps the icon apart from the text.
                    SpannableString spannableString = new SpannableString("  " +text);
                    Drawable d = ContextCompat.getDrawable(context, R.mipmap.hsf_offiniel);
                    // The icon is an 18dp square.
                    int left = DensityUtil.dpToPx(context,18f);
                    int top = DensityUtil.dpToPx(context,18f);
                    if (d != null) {
                        d.setBounds(0, 0, left, top);
                    }


                    CenterAlignImageSpan imageSpan = new CenterAlignImageSpan(d);
                    spannableString.setSpan(imageSpan, 0, 1, 1);
                    sp_text.setText(spannableString);


                }break;
                case -1:
                case 2:
                {
                    sp_text.setText(text);

                }break;
                default:
                {
                    LogUtil.logError("店铺类型 错误："+merchantType);

                    sp_text.setText(text);
                }
                break;
            }




        }catch (Exception e)
        {
            LogUtil.logError("setProductName 错误:"+e);


        }

    }





    /**
     * 返回不同的图标
     * @param context
     * @param isGender
     * @param genderFlag
     * @return
     */
   public static  Drawable getBadgeDrawable(Context context, int isGender, int genderFlag){


        Drawable drawable;
        switch (isGender) {
            case 2:
                try {

                    // A genderFlag of 0 selects the plain icon. Any other value selects the
                    // "_lady" variant. If loading fails, the level-1 icon of the same variant is
                    // used.
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_2 :R.mipmap.bd_flag_2_lady );
                } catch (Exception e) {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_1
                             : R.mipmap.bd_flag_1_lady);
                }
                break;
            case 3:
                try {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_3 : R.mipmap.bd_flag_3_lady );
                } catch (Exception e) {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_1 : R.mipmap.bd_flag_1_lady );
                }
                break;
            case 4:
                try {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_4 : R.mipmap.bd_flag_4_lady);
                } catch (Exception e) {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_1 : R.mipmap.bd_flag_1_lady);
                }
                break;
            case 5:
                try {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_5 : R.mipmap.bd_flag_5_lady);
                } catch (Exception e) {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_1 : R.mipmap.bd_flag_1_lady);
                }
                break;
            default:
                try {
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_1 : R.mipmap.bd_flag_1_lady);
                } catch (Exception e) {
                    // This is the same resource as in try, so a second failure is not caught and
                    // leaves the method.
                    drawable = ContextCompat.getDrawable(context, (genderFlag == 0) ? R.mipmap.bd_flag_1 : R.mipmap.bd_flag_1_lady);
                }
                break;
        }
        return drawable;

    }



    public static void colorizeDigits(TextView view,String text,int color) {
         try {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        String regex = "\\d+";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(text);

        while (matcher.find()) {
            // 获取匹配的数字部分
            int start = matcher.start();
            int end = matcher.end();

            // 创建新的 SpannableString 包含需要设置颜色的数字部分
            SpannableString coloredNumber = new SpannableString(text.substring(start, end));
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
            coloredNumber.setSpan(colorSpan, 0, coloredNumber.length(), 0);

            // 将带颜色的数字部分添加到 SpannableStringBuilder 中
            builder.replace(start, end, coloredNumber);
        }

        view.setText(builder.subSequence(0, builder.length()));

         }
         catch (Exception  e)
         {
             LogUtil.logError("设置字符串颜色 错误："+e);
             view.setText(text);


         }
    }



    public  static  void  setTextSafely(TextView  textView,String  text)
    {

        try {



            // Failures are only logged, and the view keeps its previous text.
            textView.setText(text);
        }catch (Exception e)
        {

            LogUtil.logError("设置文本出错:"+e.toString());

        }

    }



/*
设置跑马灯效果
*/
    public static void setMarqueeEffect(TextView textView) {

        try {


            // The marquee only scrolls while the view is selected and on one horizontal line. A
            // repeat limit of -1 means it repeats forever.
            textView.setEllipsize(TextUtils.TruncateAt.MARQUEE); // 设置跑马灯
            textView.setMarqueeRepeatLimit(-1); // 设置无限循环
            textView.setHorizontallyScrolling(true); // 设置水平滚动
            textView.setFocusable(true);
            textView.setFocusableInTouchMode(true);
            textView.setSelected(true); // 设置选中状态，启动跑马灯效果

        }catch (Exception e)
        {
            LogUtil.logError("setTextViewMarqueeEffect 错误："+e);

        }
        }





    public static void setBackgroundImage(Context  context,String  imageUrl,ImageView  imageView) {

        if (imageUrl == null) return;



        try {
            // These are checked in order with contains(), so a url holding "bgi_set_10" matches
            // the first branch. Any other url is loaded from the network.
            if (imageUrl.contains("bgi_set_1")) {

                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bgi_set_1));
            } else if (imageUrl.contains("bgi_set_2")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bgi_set_2));
            } else if (imageUrl.contains("bgi_set_3")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bgi_set_3));
            } else if (imageUrl.contains("bgi_set_4")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.bgi_set_4));
            }  else {

                ImageLoader.loadRoundedImageWithRadius(context, imageUrl, imageView, 0);

            }

        }catch (Exception e)
        {
            LogUtil.logError("设置背景图片 加载错误：" + e.toString());

        }
    }


    /*
    返回不同的颜色

     */


    public  static  int getColorForType(Context context,int  type)
    {

        switch (type) {
            case 2:
                return context.getResources().getColor(R.color.hello_purple);


            case 3:
                return context.getResources().getColor(R.color.waiter);


            case 4:
                return context.getResources().getColor(R.color.PINK_HS);
            case 5:
                return context.getResources().getColor(R.color.light_green);


            default:
                return context.getResources().getColor(R.color.black_deep);


        }




    }


    /*
    获取地区英文

     */
    public  static  String getEnglishCountryName(int countryCode)
    {

        List<AreaCodeBean> areaCodeBeanList= AreaCodeBean.getData("");
        for (int i=0;i<areaCodeBeanList.size();i++)
        {
            // The country field is compared with the code as a decimal string. The first match
            // wins, and no match gives "".
            if (areaCodeBeanList.get(i).getCountry().equals(String.valueOf(countryCode)))
            {

                return  areaCodeBeanList.get(i).getEnName();

            }


        }

        return  "";


    }


    /**
     *返回不同的类型图标
     *
     */
    public  static Drawable getTypeIcon(Context context, int  typeCode) {
        // There is no case 8, so 8 gets the default icon.
        switch (typeCode) {
            case 1:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_all);
            case 2:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_escort);

            case 3:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_couple);
            case 4:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_insert);

            case 5:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_massage);
            case 6:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_cow);
            case 7:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_oral);
            case 9:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_place);
            case 10:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_line);
            default:
                return ContextCompat.getDrawable(context, R.mipmap.badge_icon_01);
        }
    }




    /**
     *返回不同的类型图标 选中正常模式
     *
     */
    public static Drawable getTypeIconWithState(Context context, int typeCode, boolean isBrown) {
        // Types 3, 5 and 9 ignore isBrown and have no brown variant. Type 8 falls to the default
        // icon.
        switch (typeCode) {
            case 1:
                return ContextCompat.getDrawable(context, isBrown ? R.mipmap.type_icon_all_b : R.mipmap.type_icon_all);
            case 2:
                return ContextCompat.getDrawable(context, isBrown ? R.mipmap.type_icon_escort_b : R.mipmap.type_icon_escort);

            case 3:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_couple);
            case 4:
                return ContextCompat.getDrawable(context, isBrown ? R.mipmap.type_icon_insert_b : R.mipmap.type_icon_insert);

            case 5:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_massage);
            case 6:
                return ContextCompat.getDrawable(context, isBrown ? R.mipmap.type_icon_cow_b : R.mipmap.type_icon_cow);
            case 7:
                return ContextCompat.getDrawable(context, isBrown ? R.mipmap.type_icon_oral_b : R.mipmap.type_icon_oral);
            case 9:
                return ContextCompat.getDrawable(context, R.mipmap.type_icon_place);
            case 10:
                return ContextCompat.getDrawable(context, isBrown ? R.mipmap.type_icon_line_b : R.mipmap.type_icon_line);
            default:
                return ContextCompat.getDrawable(context, R.mipmap.badge_icon_01);
        }
    }



    /*
    获取等级的图标 VIP1 VIP2
     */

    public  static Drawable getLevelIcon(Context  context, int level)
    {

        switch (level) {

            case 1:
                return ContextCompat.getDrawable(context, R.mipmap.wvip_1);
            case 2:
                return ContextCompat.getDrawable(context, R.mipmap.wvip_2);

            case 3:
                return ContextCompat.getDrawable(context, R.mipmap.wvip_3);
            case 4:
                return ContextCompat.getDrawable(context, R.mipmap.wvip_4);

            case 5:
                return ContextCompat.getDrawable(context, R.mipmap.wvip_5);



            default:

                return ContextCompat.getDrawable(context, R.mipmap.badge_icon_01);
        }






    }



    /*
  获取VIP等级的图标

   */

    public  static Drawable getLevelIconOrDefault(Context  context, int level)
    {

     try {
         switch (level) {

             case 1:
                 return ContextCompat.getDrawable(context, R.mipmap.vip_1);
             case 2:
                 return ContextCompat.getDrawable(context, R.mipmap.vip_2);

             case 3:
                 return ContextCompat.getDrawable(context, R.mipmap.vip_3);
             case 4:
                 return ContextCompat.getDrawable(context, R.mipmap.vip_4);

             case 5:
                 return ContextCompat.getDrawable(context, R.mipmap.vip_5);


             default:

                 return ContextCompat.getDrawable(context, R.mipmap.badge_icon_01);
         }

     }catch (Exception e)
     {
         return ContextCompat.getDrawable(context, R.mipmap.badge_icon_01);
     }



    }

    /*获取徽章的图标

          */
    public  static Drawable getBadgeIcon(Context  context, int level)
    {

        switch (level) {

            case 1:
                return ContextCompat.getDrawable(context, R.mipmap.bd_head_1);
            case 2:
                return ContextCompat.getDrawable(context, R.mipmap.bd_head_2);

            case 3:
                return ContextCompat.getDrawable(context, R.mipmap.bd_head_3);
            case 4:
                return ContextCompat.getDrawable(context, R.mipmap.bd_head_4);



            default:

                return ContextCompat.getDrawable(context, R.mipmap.badge_icon_01);
        }



    }

    /*
    数字不足两位时前面补0，负数按0处理
     */
    public  static  String  formatTwoDigits(int value)
    {
        // Negative values become "00". 7 gives "07", and 123 stays "123".
        if (value < 0) value = 0;
        if (value <= 9) return "0" + value;
        return "" + value;
    }

    public  static  String  formatTwoDigitsLong(long value)
    {
        if (value < 0L) value = 0L;
        if (value <= 9L) return "0" + value;
        return "" + value;
    }

    public  static  String localizeDateUnit(Context  context,String  timeString)
    {

        if (timeString == null  ) return  "";
        if (timeString.length()<=0 ) return "";
        String []  times=timeString.split("_");

        // The input must have the form "<number>_<unit>", for example "5_m". Input without '_'
        // throws here, because times[1] is read without a check. Units are case-sensitive: "m" is
        // minutes and "M" is months. An unknown unit is appended unchanged. Anything after a
        // second '_' is dropped.
        switch (times[1])
        {
            case "s":
            {
                times[1]=context.getString(R.string.online_second);

            }
            break;
            case "m":
            {

                times[1]=context.getString(R.string.online_minute);

            }
            break;
            case "h":
            {
                times[1]=context.getString(R.string.online_hour);      }
            break;
            case "d":
            {
                times[1]=context.getString(R.string.online_day)+context.getString(R.string.online_date);

            }
            break;
            case "y":
            {
                times[1]=context.getString(R.string.online_year)+context.getString(R.string.online_date);


            }
            break;
            case "M":
            {

                times[1]=context.getString(R.string.online_month)+context.getString(R.string.online_date);

            }
            break;

            default:

                break;
        }

        StringBuilder  stringBuilder=new StringBuilder();


        stringBuilder.append(times[0]).append(times[1]);

        return  stringBuilder.toString();





    }


    /*
    获取分类的图标
     */
    public  static Drawable getCategoryIcon(Context  context, int level)
    {

        switch (level) {

            case 1:
                return ContextCompat.getDrawable(context, R.mipmap.cate_image);
            case 2:
                return ContextCompat.getDrawable(context, R.mipmap.cate_news);

            case 3:
                return ContextCompat.getDrawable(context, R.mipmap.cate_public);
            case 4:
                return ContextCompat.getDrawable(context, R.mipmap.cate_book);
            case 5:
                return ContextCompat.getDrawable(context, R.mipmap.cate_video);
            default:

                return ContextCompat.getDrawable(context, R.mipmap.badge_icon_01);
        }
    }



    /**
     *  字节数组转16进制字符串
     * @return
     */
    public static String bytesToHex(byte[] bytes) {
        StringBuilder result = new StringBuilder();
        String tmp;
        for (int i = 0; i < bytes.length; i++) {
            // The mask removes sign extension, so the byte -1 gives "ff" and not a negative hex
            // value. Single digits get a leading 0, so 10 gives "0a".
            tmp = Integer.toHexString(bytes[i] & 0XFF);
            if (tmp.length() < 2)
                result.append("0");
            result.append(tmp);
        }
        return result.toString();
    }







    public static String getCurrencySymbol(String currencyCode) {
        try {


        // Null or empty input returns a different symbol from the "$" used for unknown codes. The
        // code is matched case-insensitively.
        if (currencyCode == null || currencyCode.length()<=0 ) return "\u00A5";
        // Map each currency code to its common symbol.
        switch (currencyCode.toUpperCase()) {
            case "USD": return "$";
            case "EUR": return "\u20AC";
            case "GBP": return "\u00A3";
            case "JPY": return "\u5186";
            case "CNY": return "\uFFE5";
            case "CAD": return "C$";
            case "AUD": return "A$";
            case "HKD": return "HK$";
            case "TWD": return "NT$";
            case "SGD": return "S$";
            case "MYR": return "RM";
            case "KRW": return "\u20A9";
            case "RUB": return "\u20BD";
            case "INR": return "\u20B9";
            case "VND": return "\u20AB";
            case "AED": return "\u062F.\u0625";
            case "SAR": return "\u0631.\u0633";
            case "LBP": return "\u0644.\u0644";
            case "NGN": return "\u20A6";
            case "ZAR": return "R";
            case "PHP": return "\u20B1";
            case "KZT": return "\u20B8";
            case "BRL": return "R$";
            case "MXN": return "Mex$";
            case "ARS": return "$";
            case "COP": return "COL$";
            case "CHF": return "CHF";
            case "SEK": return "kr";
            case "NOK": return "kr";
            case "DKK": return "kr.";
            case "ISK": return "kr";
            case "PLN": return "z\u0142";
            case "CZK": return "K\u010D";
            case "NZD": return "NZ$";
            case "RON": return "lei";
            case "HRK": return "kn";
            case "RSD": return "\u0434\u0438\u043D.";
            case "BGN": return "\u043B\u0432";
            case "TRY": return "\u20BA";
            case "ILS": return "\u20AA";
            case "EGP": return "E\u00A3";
            default:  return "$"; // fallback for unsupported codes

        }

        }
        catch (Exception e)
        {
            LogUtil.logError("返回不同的货币符号 错误："+e);

            return "$";

        }
    }

    /*
    服务时长
     */
    public static String getDurationText(Context context,int duration)
    {


            // Durations above 12 return the same text as 7 to 12.
            if (duration<=1)   return  context.getString(R.string.shop_duration_min);
            if (duration<=3)   return  context.getString(R.string.shop_duration_hour_half);
            if (duration<=6)   return  context.getString(R.string.shop_duration_hour);
            if (duration<=12)   return  context.getString(R.string.shop_duration_hour_two);
            return  context.getString(R.string.shop_duration_hour_two);

    }



    //空值或非数字按0处理
    public static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /*

    返回正则第num次匹配的起始位置，不足num次匹配时返回-1

     */
    public static int findMatchIndex(String inputString, String regex, int num) {
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(inputString);
        int count = 0;

        while (matcher.find()) {
            count++;
            if (count==num) {
                return matcher.start();
            }
        }

        return -1;
    }


    /**
     * 返回验证码使用的语言代码
     * @param appPreferences
     */
    public static  String  getLanguageCode(AppPreferences  appPreferences)
    {
        try {
            String language=appPreferences.getAppLanguage();
            if (language==null|| language.length()<=0)
            {

                language= LocaleUtils.getRegionCode();

            }



            // Both regions map to "zh". Any value that matches nothing, including one with
            // different case, falls back to "en".
            if (language.equals("CN")) {

                return "zh";
            }
            if (language.equals("TW")) {
                return "zh";
            }
            if (language.equals("en"))
            {
                return "en";

            }

            if (language.equals("nl"))
            {
                return "nl";

            }
            if (language.equals("de"))
            {
                return "de";

            }

            if (language.equals("fr"))
            {
                return "fr";

            }
            if (language.equals("es"))
            {
                return "es";

            }

            if (language.equals("it"))
            {
                return "it";

            }
            if (language.equals("pt"))
            {
                return "pt";

            }

            if (language.equals("cs"))
            {
                return "cs";

            }

            if (language.equals("ja"))
            {
                return "ja";

            }

            if (language.equals("ko"))
            {
                return "ko";

            }

            if (language.equals("ru"))
            {
                return "ru";

            }
            else {

                return "en";
            }

        }catch (Exception  e)
        {
            LogUtil.logError("语言验证码 返回不同的类型 错误："+e);

        }
        return "en";
    }


    /**
     * 获取音频时长
     * @param url
     */
     public  static  String   getMp3Duration(String  url)
     {
         String  second="";
         MediaPlayer mediaPlayer = new MediaPlayer();
         try {
             mediaPlayer.setDataSource(url);
             // prepare() blocks until the source is loaded, so this must not run on the main
             // thread when the url is remote.
             mediaPlayer.prepare(); // 同步加载
             // 获取音频时长（毫秒）
             int duration = mediaPlayer.getDuration();
             if (duration!=0)
             {
                 // Keeps only the seconds within the current minute. For example, 125000 ms is 125
                 // s, which gives "5". An empty string means the source could not be prepared or
                 // reported zero length.
                 second =  String.valueOf((duration / 1000)%60);

                 mediaPlayer.release();
             }



         } catch (Exception e) {
             LogUtil.logError("获取在线MP3文件时长 错误："+e);



         }
         return  second;
     }





/*
根据不同的类型返回不同的文件路径
 */
    public  static  String  buildMediaPath(int mediaType,String  photoName)
    {
      String path="";
        // Produces a path such as "image/<token>.png". The name goes through generateToken, so its
        // first nine characters appear inside the token. Unknown types give "".
        switch (mediaType)
        {
            case 0:
            {
                //0图片 1视频 2语音
                path="image/"+generateToken(photoName)+".png";
            }
            break;
            case 1:
            {
                path="video/"+generateToken(photoName)+".mp4";


            }
            break;
            case 2:
            {
                path="audio/"+generateToken(photoName)+".mp3";


            }break;
            default:
            {


            }break;

        }

        return  path;

    }




    public  static String getMediaPath(LocalMedia  localMedia)
    {

        String  path="";

        // The first non-null path in this order wins. An empty string still counts as present. If
        // all are null, the result is "".
        if (localMedia.getOriginalPath()!=null)
        {
            path=localMedia.getOriginalPath();
        } else   if (localMedia.getRealPath()!=null)
        {
            path=localMedia.getRealPath();
        }
        else   if (localMedia.getPath()!=null)
        {

            path=localMedia.getPath();
        }else   if (localMedia.getCompressPath()!=null)
        {
            path=localMedia.getCompressPath();
        }else   if (localMedia.getAvailablePath()!=null)
        {
            path=localMedia.getAvailablePath();
        }
LogUtil.logError("path:"+path);

        return path;

    }




     // 返回第num个'@'之后的位置，找不到时返回1
     public static  int  findNthAtIndex(String  s,int  num)
     {

         char chars[] =s.toCharArray();
         int  index=0;

         int j =0;
         while(j< chars.length ){
             if(chars[j]=='@'){
                 index++;

             }
             if (index==num)
             {

                 return j+1;
             }

             j++;
         }

return 1;
     }


    /**
     * The cmdline file holds the arguments separated by NUL bytes and has no newline, so readLine
     * returns all of it. trim() strips the trailing NUL, which lets the main process compare equal
     * to its package name. Returns null if reading fails or the file is empty.
     */
    public static String readProcessCmdline(int pid) {
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String line = reader.readLine();
            if(!TextUtils.isEmpty(line)) {
                line = line.trim();
            }
            return line ;

        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            try {
                if(reader != null) {
                    reader.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }






    public  static  int   getRandomColor(Context  context)
    {
        int colorNum=0;
        // Picks a number from 1 to 13 with equal chance, so one of the cases always returns.
        switch ((int) ((Math.random() * (13 - 1 + 1)) + 1)) {

            case 1: {



                return context.getResources().getColor(R.color.nickname_1);

            }


            case 2: {


                return context.getResources().getColor(R.color.nickname_2);


            }

            case 3: {

                return context.getResources().getColor(R.color.nickname_3);
            }


            case 4: {


                return context.getResources().getColor(R.color.nickname_4);


            }

            case 5: {

                return context.getResources().getColor(R.color.nickname_5);


            }

            case 6:
            {

                return context.getResources().getColor(R.color.nickname_6);

            }

            case 7: {


                return context.getResources().getColor(R.color.nickname_7);
            }

            case 8: {


                return context.getResources().getColor(R.color.nickname_8);
            }

            case 9: {


                return context.getResources().getColor(R.color.nickname_9);


            }
            case 10:
            {

                return context.getResources().getColor(R.color.nickname_10);

            }

            case 11: {


                return context.getResources().getColor(R.color.nickname_11);
            }

            case 12: {



                return context.getResources().getColor(R.color.nickname_12);


            }
            case 13:
            {

                return context.getResources().getColor(R.color.nickname_13);

            }



        }


        return colorNum;
    }

    /**
     * 将16进制的字符串转换位byte数组
     * @param hex
     * @return
     */
    public static byte[] hexToBytes(String hex){
        if(hex == null){
            return null;
        }else if(hex.length() == 0){
            return new byte[0];
        }else{
            // An odd-length string drops its last character. "0aff" gives {10, -1}. Characters
            // that are not hex throw NumberFormatException.
            byte[] byts = new byte[hex.length()/2];
            for (int i = 0; i < byts.length; i++) {
                byts[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
            }
            return byts;
        }
    }


    public static Spanned highlightMatches(String text, String regex) {
        SpannableString spannableString = new SpannableString(text);
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(spannableString);

        while (matcher.find()) {
            int start = matcher.start();
            int end = matcher.end();
            spannableString.setSpan(new ForegroundColorSpan(Color.RED), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }






    public static void initCrashReporting(Context context) {

        try {

            String packageName = context.getPackageName();
            String processName = readProcessCmdline(android.os.Process.myPid());
            CrashReport.UserStrategy config=new CrashReport.UserStrategy(context);
            // Only the process whose command line equals the package name uploads reports. A
            // process whose name could not be read is also treated as that process.
            config.setUploadProcess(processName == null || processName.equals(packageName));
            CrashReport.initCrashReport(context, "YOUR_CRASH_REPORT_APP_ID", true, config);
            LogUtil.logError("uid:"+new AppPreferences(context).getUid());
            CrashReport.setUserId(new AppPreferences(context).getUid());

        }catch (Exception e)
        {
            LogUtil.logError("initBugLy 错误:"+e);
        }
    }

    public  static   boolean isNumeric(String str) {
        // Because of "*", the empty string counts as numeric. Only ASCII digits match, with no
        // sign or decimal point. Null throws.
        return Pattern.compile("[0-9]*").matcher(str).matches();
    }








    /**
     *根据后台的返回规则，判断是否选中如果为1，则返回true,
     * 判断是否为空， 不为空，判断，0代表没有选中，1代表选中
     *
     */
    public   static  boolean isFlagSet(String  flag) {

        if (flag != null) {
            // Only the exact string "1" is true. Null, "0", " 1" and anything else are false.
            if (flag.equals("1")) {


                return true;
            } else {


                return false;
            }

        } else {

            return false;
        }


    }







    /*

    返回语言类型 默认是英文

     */

    public  static  int  getLanguageIndex(AppPreferences  appPreferences)
    {
        int languageIndex=-1;
        try {
            String language=appPreferences.getAppLanguage();
            if (language==null || language.length()<=0)
            {


                language = LocaleUtils.getRegionCode();


            }



            if (language.equals("CN")) {


                languageIndex = 0;
            }
            if (language.equals("TW")) {
                languageIndex = 1;
            }
            if (language.equals("en"))
            {
                languageIndex = 2;
            }

            if (language.equals("nl"))
            {
                languageIndex = 3;
            }
            if (language.equals("de"))
            {
                languageIndex = 4;
            }

            if (language.equals("fr"))
            {
                languageIndex = 5;
            }
            if (language.equals("es"))
            {
                languageIndex = 6;
            }

            if (language.equals("it"))
            {
                languageIndex = 7;
            }
            if (language.equals("pt"))
            {
                languageIndex = 8;
            }

            if (language.equals("cs"))
            {
                languageIndex = 9;
            }

            if (language.equals("ja"))
            {
                languageIndex = 10;
            }

            if (language.equals("ko"))
            {
                languageIndex = 11;
            }

            if (language.equals("ru"))
            {
                languageIndex = 12;
            }



        }catch (Exception  e)
        {
            LogUtil.logError("判断当前语言的类型 错误："+e );

            // If an exception occurs, -1 is returned rather than the default 2.
            return languageIndex;
        }
        // Any value that matches nothing maps to 2, the same index as "en". These indexes follow
        // the order of getLanguageCode.
        if (languageIndex != -1) return  languageIndex;
        return  2;
    }




    /*
    获取锁的颜色
     */
    public  static   int  getLockColor(int  state,int  selectVersion,int roleFlag)
    {
        int  lockColor=-1;

        // States 1 and 2 always give 0. State 3 gives 0 when selectVersion is 1; otherwise it
        // gives 1 for roleFlag 0 and 2 for any other roleFlag. All other states give -1.
        switch (state)
        {
            case 1:
            case 2:
            {

                lockColor=0;
            }
            break;
            case 3:
            {

                if (selectVersion == 1) {
                    lockColor=0;
                } else {
                    if (roleFlag == 0) {

                        lockColor=1;
                    } else {

                        lockColor=2;
                    }

                }




            }

            break;
            default:
            {

                lockColor=-1;

            }

            break;
        }
        LogUtil.logError("status:"+state+"  toyRole："+selectVersion+"  roleFlag："+roleFlag);
        LogUtil.logError("锁的颜色："+lockColor);
        return  lockColor;


    }





    public  static  void copyToClipboard(Context  context, String content) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The label is only a description of the clip. The toast is shown only after
            // setPrimaryClip returns without error.
            ClipData clipData = ClipData.newPlainText("HSFAppDemoClip", content);
            clipboardManager.setPrimaryClip(clipData);
            ToastUtil.showToastCenter(context.getString(R.string.copy_clip));
        }catch (Exception e)
        {

            LogUtil.logError("复制到剪贴板 错误："+e  );

        }
    }

    /*
    格式化数字
     */
    public static String formatNumber(double number) {


        try {
            // 创建 DecimalFormat 实例来格式化数字
            DecimalFormat df = new DecimalFormat("###################.###########");

            return df.format(number);




        }catch (Exception  e)
        {
            LogUtil.logError("去除字符串后面的.0或者.00 错误："+e.toString());
            return String.valueOf(number)   ;

        }
    }


    public static int getIconResId(int accountType) {
        switch (accountType) {
            case 1:
                return R.drawable.hsf_badge;
            case 2:
                return R.drawable.hsf_badge_9;
            case 3:
                return R.drawable.hsf_essential_badge;
            case 4:
                return R.drawable.hsf_team_badge;
            default:
                return R.drawable.default_image;
        }
    }

    /**
     * 根据性别类型返回名称
     * @param genderType 性别类型
     * @return 性别名称
     */
    public static String getGenderName(int genderType) {
        switch (genderType) {
            case 1: return "MALE";
            case 2: return "FEMALE";
            case 3: return "SISSY";
            case 4: return "MTF";
            case 5: return "FTM";
            default: return "";
        }
    }

    /**
     * 根据性取向类型返回name
     * @param orientation 性取向
     * @return 性取向 name
     */
    public static String getOrientationName(int orientation) {
        switch (orientation) {
            case 1: return "BIS";
            case 2: return "HETERO";
            case 3: return "GAY";
            case 4: return "LES";
            default: return "";
        }
    }

    /**
     * 把value转成对应的字符串：小于10补0，10为"10"，11为"a"，12为"b"
     * @param value 十进制
     * @return 对应的字符串
     */
    public static String toHexDigit(int value) {
        // 0 to 9 become "00" to "09", 10 stays "10", and 11 and 12 become "a" and "b". Values
        // above 12 give "".
        if (value < 10) {
            return "0" + value;
        } else if (value == 10) {
            return "10";
        } else if (value == 11) {
            return "a";
        } else if (value == 12) {
            return "b";
        }
        return "";
    }

    /**
     * 判断字符串是否为 null 或空字符串
     * @param str 字符串
     * @return 是否为空
     */
    public static boolean isBlank(String str) {
        // Whitespace-only strings also count as blank.
        return str == null || str.trim().length() == 0;
    }

    /**
     * 根据角色类型返回角色名称
     * @param type 角色类型
     * @return 角色名称
     */
    public static String getRoleName(int type) {
        switch (type) {
            case 1: return "SADO";
            case 2: return "MASO";
            case 3: return "DOM";
            case 4: return "SUB";
            case 5:return  "SWITCH";
            default: return "";
        }
    }

    /**
     * 根据属性类型返回 Drawable 图标
     * @param type 属性类型
     * @param context 应用程序上下文
     * @return Drawable 图标
     * <p></p>
     * 通过 context.getResources().getIdentifier 按名称 "attribute0"+type 查找 mipmap 资源 ID，
     * 再使用 DrawableUtil.getDrawable 方法返回 Drawable 图标。
     */
    public static Drawable getAttributeIcon(Context context, int type) {

        // The resource name is "attribute0" followed by the number, so 12 looks up "attribute012".
        // getIdentifier returns 0 when no such mipmap exists.
        return  ContextCompat.getDrawable(context,context.getResources().getIdentifier( "attribute0"+type, "mipmap", context.getPackageName()));
    }


    /**
     * 返回地图缩放比例
     */



    public static float getScaleValue(float zoom) {
        // At 16 and above this is 0.5. Each step down in zoom returns a larger value. Anything
        // below 2 falls through to 2000, as does NaN.
        if (zoom >=17) return 0.5f;
        if (zoom < 17 && zoom >= 16) return 0.5f;
        if (zoom < 16 && zoom >= 15) return 1f;
        if (zoom < 15 && zoom >= 14) return 2f;
        if (zoom < 14 && zoom >= 13) return 5f;
        if (zoom < 13 && zoom >= 12) return 10f;
        if (zoom < 12 && zoom >= 11) return 20f;
        if (zoom < 11 && zoom >= 10) return 50f;
        if (zoom < 10 && zoom >= 9) return 100f;
        if (zoom < 9 && zoom >= 8) return 200f;
        if (zoom < 8 && zoom >= 7) return 300f;
        if (zoom < 7 && zoom >= 6) return 500f;
        if (zoom < 6 && zoom >= 5) return 1000f;
        if (zoom < 5 && zoom >= 4) return 2000f;
        if (zoom < 4 && zoom >= 3) return 5000f;
        if (zoom < 3 && zoom >= 2) return 10000f;
        return 2000f;
    }

    /*
    根据距离返回缩放等级

     */




    public static int getZoomLevel(int distance) {
        if (distance >= 0&& distance < 100) {

            return 18;
        }

        if (distance >= 100 && distance < 200) {
            return 17;
        }
        if (distance >= 200 && distance < 500) {
            return 16;
        }

        if (distance >= 500 && distance < 1000) {
            return 15;
        }

        if (distance >= 1000 && distance < 2000) {
            return 14;
        }

        if (distance >= 2000 && distance < 5000) {
            return 13;
        }

        if (distance >= 5000 && distance < 10000) {
            return 12;
        }

        if (distance >= 10000&& distance < 20000) {
            return 11;
        }

        if (distance >= 20000 && distance < 30000) {
            return 10;
        }

        if (distance >= 30000&& distance < 50000) {
            return 9;
        }
        if (distance >= 50000 && distance < 100000) {
            return 8;
        }
        if (distance >= 100000 && distance < 200000) {
            return 7;
        }
        // Distances under 200000 have already returned, so this branch only covers 200000 to
        // 499999.
        if (distance >= 100000 && distance < 500000) {
            return 6;
        }
        if (distance >= 500000 && distance < 1000000) {
            return 5;
        }
        if (distance >= 1000000) {
            return 4;
        }



        // Only negative distances reach this line.
        return 3;


    }








}
