/*
 * Input filter for text fields that rejects emoji and blanks out punctuation and control
 * characters, showing a toast each time.
 */
package app.ui2;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.util.ToastUtil;
import taldedor.qiui.com.R;

public class SpecialCharFilter implements InputFilter {

    public final Context context;

    public Pattern emoji = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]", Pattern.UNICODE_CASE | Pattern.CASE_INSENSITIVE);//表情符号  Unicode 0x1F000 ~ 0x1F7FF 及 0x2600 ~ 0x27FF

    public String specialCharRegex = "[——々︿﹌／〖〗！—？。，、”“’‘；：?:;',#!.﹉€～％＊\\-＆＄『〔｛￡《‖「」〕()』¥<>/￥…【】①~@$%^&*+=|`{}\\[\\]\\n\\r\\t]";

    public SpecialCharFilter(Context context) {
        this.context = context;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned
            dest, int dstart, int dend) {

        // The whole source is searched, not just start to end, and any emoji drops the entire
        // inserted chunk.
        if (emoji.matcher(source).find()) {//是特殊字符（emoji表情）
            ToastUtil.showToastCenter(context.getString(R.string.emoji_cannot_input));

            return "";
        } else {//不是emoji表情

            String str = source.toString();
            Pattern pattern = Pattern.compile(specialCharRegex);

            // replace changes every copy of a matched character at once, so later copies are
            // spaces and raise no second toast.
            for (int i = 0; i < str.length(); i++) {

                String specialChar = str.substring(i, i + 1);
                Matcher matcher = pattern.matcher((specialChar));
                if (matcher.find()) {

                    str = str.replace(specialChar, " ");
                    ToastUtil.showToastCenter(context.getString(R.string.special_char_invalid));
                }
            }
            // Returning null keeps the input as typed; otherwise the edited text is trimmed, so
            // "a#b" gives "a b" and "#ab" gives "ab".
            return str.equals(source.toString()) ? null : str.trim();
        }
    }
}
