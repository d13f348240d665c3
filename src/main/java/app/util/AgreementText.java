/*
 * Builds a consent sentence that names three agreements, each wrapped in 《》 brackets, and turns
 * each bracketed title into a white, underlined link. Each link opens WebViewActivity with its own
 * url and type extras. The spans are placed by searching the finished string for each title, and
 * the text view is switched to link movement so taps reach them. Any failure is only logged.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.web.WebViewActivity;

public class AgreementText {
    public static void setAgreementText(Context context, TextView textView) {

        try {

            final String textString = context.getString(R.string.please_agree) + " ";
            final String oneA = "《" + context.getString(R.string.user_sigh) + "》";
            final String oneB = " " + context.getString(R.string.and) + " ";
            final String twoA = "《" + context.getString(R.string.user_protocol) + "》";
            final String twoB = " " + context.getString(R.string.and) + " ";
            final String twoC = "《" + context.getString(R.string.service_protocol) + "》";

            // The pieces are joined in order, and oneB and twoB supply the connecting text between
            // the three titles.
            String completeString = textString + oneA + oneB + twoA + twoB + twoC;
            SpannableString spannableString = new SpannableString(completeString);

            ClickableSpan clickableSpanOne = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // The three links differ only in the url and type extras handed to
                    // WebViewActivity.
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", "https://docs.example/doc/pdf/web/viewer.html?file=https://docs.example/doc/pdf/user_agreement.pdf");
                    intent.putExtra("type","0");
                    context.startActivity(intent);
                }
                @Override
                public void updateDrawState(TextPaint ds) {
                    // super applies the default link styling first, and the two lines below then
                    // replace its color with white and force the underline.
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);//设置文字颜色
                    ds.setUnderlineText(true);//设置下划线
                }
            };

            ClickableSpan clickableSpanTwo = new ClickableSpan() {
                @Override
                public void onClick(View widget) {

                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", "https://docs.example/doc/pdf/web/viewer.html");
                    intent.putExtra("type","1");
                    context.startActivity(intent);
                }


                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);//设置文字颜色
                    ds.setUnderlineText(true);//设置下划线
                }
            };

            ClickableSpan clickableSpanThree = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    Intent intent = new Intent(context, WebViewActivity.class);
                    intent.putExtra("url", "https://docs.example/doc/pdf/web/viewer.html?file=https://docs.example/doc/pdf/Android_shop_fu_wu.pdf");
                    intent.putExtra("type","11");
                    context.startActivity(intent);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(Color.WHITE);//设置文字颜色
                    ds.setUnderlineText(true);//设置下划线
                }
            };

            // indexOf returns the first match, so each bracketed title must differ from the others
            // and from the leading text. If two titles were equal, both spans would land on the
            // first one.
            int indexOne = completeString.indexOf(oneA);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps any text inserted at either edge of a title outside
            // its link.
            spannableString.setSpan(clickableSpanOne, indexOne, indexOne + oneA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int indexTwo = completeString.indexOf(twoA);
            spannableString.setSpan(clickableSpanTwo, indexTwo, indexTwo + twoA.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            int indexThree = completeString.indexOf(twoC);
            spannableString.setSpan(clickableSpanThree, indexThree, indexThree + twoC.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Without LinkMovementMethod the TextView does not route touches to the
            // ClickableSpans, so the links would show but never fire.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableString);
        } catch (Exception e) {
            // setText is the last step, so after a failure the view keeps whatever text it had
            // before.
            LogUtil.logError("登录页面 协议错误：" + e);
        }


    }


}
