/*
 * Works out a section letter for each friend and supplies an item decoration. The decoration
 * leaves room above the first friend of each letter, draws that letter's bar there, and draws the
 * bar of the topmost visible friend's letter over the list. getTag and the decoration both read
 * the shared data list, so a list given to setData shows only when the list next lays out and
 * draws. A section starts wherever two adjacent friends' letters differ, so the list must be
 * sorted by letter or one letter gets several bars.
 */
package decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.icu.text.Transliterator;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Locale;

import taldedor.qiui.com.bean.network.MainListModel;

/**
 * Letter sections of the friend list: the first friend of each letter gets a title bar with that
 * letter, and the current section's bar stays pinned at the top while scrolling. A friend's letter
 * is the first letter of the nickname (Chinese characters by their pinyin); anything else is "#".
 */
public class FriendSectionHelper {
    public List<MainListModel.DataBean.FriendInfoBean> data;
    public final int titleHeight;
    public final int paddingLeft;
    public final Paint backgroundPaint = new Paint();
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Transliterator toLatin;

    /**
     * titleHeightDp and paddingLeftDp are in dp, textSizeSp in sp.
     */
    public FriendSectionHelper(Context context, List<MainListModel.DataBean.FriendInfoBean> data,
                               int titleHeightDp, int textSizeSp, int paddingLeftDp) {
        this.data = data;
        float density = context.getResources().getDisplayMetrics().density;
        float scaled = context.getResources().getDisplayMetrics().scaledDensity;
        // The casts truncate: 30 dp at a density of 2.75 gives 82.5, stored as 82.
        titleHeight = (int) (titleHeightDp * density);
        paddingLeft = (int) (paddingLeftDp * density);
        textPaint.setTextSize(textSizeSp * scaled);
        textPaint.setColor(0xff999999);
        backgroundPaint.setColor(0xfff5f5f5);
        try {
            // Han-Latin turns Chinese characters into pinyin and Latin-ASCII strips accents; if
            // the transform can't be made, toLatin stays null and getTag uses the raw first
            // character, so Chinese names get "#".
            toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
        } catch (Exception e) {
            toLatin = null;
        }
    }

    public void setData(List<MainListModel.DataBean.FriendInfoBean> data) {
        this.data = data;
    }

    public String getTag(int position) {
        if (data == null || position < 0 || position >= data.size()) {
            return "#";
        }
        String name = data.get(position).getNickName();
        if (name == null || name.isEmpty()) {
            return "#";
        }
        // Takes the whole first code point, so a character outside the basic plane is not cut into
        // half a surrogate pair.
        String first = name.substring(0, Character.charCount(name.codePointAt(0)));
        if (toLatin != null) {
            first = toLatin.transliterate(first);
        }
        char c = first.isEmpty() ? '#' : first.toUpperCase(Locale.ROOT).charAt(0);
        // Only A to Z count as letters: "anna" gives "A", while "7up" or an emoji gives "#".
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    /**
     * headerCount adapter items come before the friends and get no section.
     */
    public RecyclerView.ItemDecoration getItemDecoration(final int headerCount) {
        return new RecyclerView.ItemDecoration() {
            private boolean startsSection(int position) {
                // position may be NO_POSITION, which makes index negative and so gives no section.
                int index = position - headerCount;
                if (data == null || index < 0 || index >= data.size()) {
                    return false;
                }
                return index == 0 || !getTag(index).equals(getTag(index - 1));
            }

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                outRect.set(0, startsSection(position) ? titleHeight : 0, 0, 0);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                for (int i = 0; i < parent.getChildCount(); i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (startsSection(position)) {
                        // The bar fills the top offset that getItemOffsets reserved, directly
                        // above the child.
                        drawTitle(c, left, right, child.getTop() - titleHeight, getTag(position - headerCount));
                    }
                }
            }

            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                if (parent.getChildCount() == 0) {
                    return;
                }
                View first = parent.getChildAt(0);
                // The first child is the topmost visible item, so its letter is the one pinned.
                int index = parent.getChildAdapterPosition(first) - headerCount;
                if (data == null || index < 0 || index >= data.size()) {
                    return;
                }
                int top = parent.getPaddingTop();
                // The pinned bar is pushed up by the next section's bar.
                if (index + 1 < data.size() && !getTag(index).equals(getTag(index + 1))
                        && first.getBottom() < titleHeight) {
                    // With titleHeight 80 and the first child's bottom at 50, top becomes -30, so
                    // the pinned bar ends at 50, where the next section's bar begins.
                    top = first.getBottom() - titleHeight;
                }
                drawTitle(c, parent.getPaddingLeft(), parent.getWidth() - parent.getPaddingRight(), top, getTag(index));
            }
        };
    }

    private void drawTitle(Canvas c, int left, int right, int top, String tag) {
        c.drawRect(left, top, right, top + titleHeight, backgroundPaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this centres the text's box in the bar:
        // with titleHeight 80, top -30 and bottom 8, the baseline sits 51 below the bar's top.
        float baseline = top + (titleHeight - fm.bottom - fm.top) / 2f;
        c.drawText(tag, left + paddingLeft, baseline, textPaint);
    }
}
