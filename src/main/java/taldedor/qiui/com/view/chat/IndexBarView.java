/*
 * Draws a column of index letters and turns a touch on one into a scroll of a LinearLayoutManager.
 * setSourceData sorts the caller's list in place through tagAndSort and, when needRealIndex is
 * set, rebuilds the letters from the tags in that sorted order. getPositionByTag then searches
 * that same list, so its positions match the adapter only while the adapter shows this list in
 * this order and the header count is right. onTouchEvent maps y to a slot through getItemHeight,
 * the same slot size that onDraw uses.
 */
package taldedor.qiui.com.view.chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import app.util.DensityUtil;
import indexing.QrCodeUtils;

/**
 * Description: 列表右侧的字母索引条
 * Shows the index letters top to bottom (A to Z and #, or only the letters the data holds when
 * needRealIndex is set). setSourceData tags each entry with the first letter of its target
 * ("#" when that is not a Latin letter) and sorts the list in place by tag, "#" last. Touching a
 * letter shows it in the indicator view and scrolls the list to the first entry with that tag.
 */
public class IndexBarView extends View {

    /**
     * The order here is the order drawn when needRealIndex is off, with "#" last.
     */
    public static final String[] INDEX_STRING = {"A", "B", "C", "D", "E", "F", "G", "H", "I",
            "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    /**
     * Copied into a new ArrayList so that this bar's list can be replaced without touching the
     * shared array.
     */
    public List<String> indexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
    /**
     * Kept by reference, and tagAndSort reorders it, so the caller's own list changes order.
     */
    public List<? extends QrCodeUtils> sourceDatas;
    public boolean needRealIndex = false;
    public int headerViewCount = 0;
    public TextView indicatorView;
    public LinearLayoutManager layoutManager;
    /**
     * -1 means no letter is pressed, and no letter is drawn bold.
     */
    public int pressedIndex = -1;
    public int pressedBackground = Color.parseColor("#33000000");
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Rect bounds = new Rect();

    public IndexBarView(Context context) {
        this(context, null);
    }

    public IndexBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(DensityUtil.dpToPx(context, 12));
        textPaint.setColor(Color.parseColor("#666666"));
    }

    /**
     * 设置按下时显示当前字母的 TextView
     */
    public IndexBarView setIndicatorView(TextView indicatorView) {
        this.indicatorView = indicatorView;
        return this;
    }

    /**
     * true: only the letters the data holds are shown.
     */
    public IndexBarView setNeedRealIndex(boolean needRealIndex) {
        this.needRealIndex = needRealIndex;
        if (!needRealIndex) {
            // Turning the flag on does not rebuild the letters at once; that happens only in the
            // next setSourceData, so set this flag first.
            indexDatas = new ArrayList<>(Arrays.asList(INDEX_STRING));
        }
        return this;
    }

    public IndexBarView setLayoutManager(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        return this;
    }

    /**
     * Rows above the data (list headers); a data position is shifted by this many rows.
     */
    public IndexBarView setHeaderViewCount(int headerViewCount) {
        this.headerViewCount = headerViewCount;
        return this;
    }

    public IndexBarView setSourceData(List<? extends QrCodeUtils> sourceDatas) {
        this.sourceDatas = sourceDatas;
        if (sourceDatas != null) {
            // Sorting first means the letters are collected in sorted order: any tags of entries
            // left as set come first, then the A to Z letters present, then "#". Duplicates are
            // skipped by the contains check.
            tagAndSort(sourceDatas);
            if (needRealIndex) {
                indexDatas = new ArrayList<>();
                for (QrCodeUtils bean : sourceDatas) {
                    String tag = bean.getBaseIndexTag();
                    if (tag != null && !indexDatas.contains(tag)) {
                        indexDatas.add(tag);
                    }
                }
            }
        }
        // The measured height depends on the number of letters, so a new layout is needed.
        requestLayout();
        return this;
    }

    /**
     * Tags every entry that needs it and sorts the list by tag, then by target; "#" goes last.
     * Entries whose tag is kept as set (isNeedToPinyin false) keep their order at the top.
     */
    public static void tagAndSort(List<? extends QrCodeUtils> datas) {
        for (QrCodeUtils bean : datas) {
            if (!bean.isNeedToPinyin()) {
                continue;
            }
            // A null target is treated as empty and so ends up tagged "#".
            String target = bean.getTarget() == null ? "" : bean.getTarget().trim();
            // Locale.ROOT keeps upper-casing the same on every device locale, so the sort key does
            // not change with the language setting.
            bean.setBaseIndexPinyin(target.toUpperCase(Locale.ROOT));
            char first = target.isEmpty() ? '#' : Character.toUpperCase(target.charAt(0));
            // Example: " bob" trims to "bob", sort key "BOB", tag "B". "123" starts with '1' and
            // is tagged "#", and so is an accented first letter, because its upper case is outside
            // A to Z.
            bean.setBaseIndexTag(first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#");
        }
        // Collections.sort is stable, and entries left as set compare equal among themselves, so
        // they keep their original relative order.
        Collections.sort(datas, (a, b) -> {
            int rankA = sortRank(a);
            int rankB = sortRank(b);
            // Rank decides first: 0 for entries left as set, 1 for letters, 2 for "#". Only two
            // entries of the same non-zero rank go on to compare their upper-cased targets.
            if (rankA != rankB || rankA == 0) {
                return rankA - rankB;
            }
            String pinyinA = a.getBaseIndexPinyin() == null ? "" : a.getBaseIndexPinyin();
            String pinyinB = b.getBaseIndexPinyin() == null ? "" : b.getBaseIndexPinyin();
            return pinyinA.compareTo(pinyinB);
        });
    }

    public static int sortRank(QrCodeUtils bean) {
        if (!bean.isNeedToPinyin()) {
            return 0;
        }
        return "#".equals(bean.getBaseIndexTag()) ? 2 : 1;
    }

    /**
     * Adapter position of the first entry with the tag, or -1.
     */
    public int getPositionByTag(String tag) {
        if (sourceDatas == null) {
            return -1;
        }
        // A linear scan that returns the first match, so the list must already be sorted for the
        // first match to be the top of its group.
        for (int i = 0; i < sourceDatas.size(); i++) {
            if (tag.equals(sourceDatas.get(i).getBaseIndexTag())) {
                // Example: with 2 header rows, the first "C" at data index 5 is adapter position
                // 7.
                return i + headerViewCount;
            }
        }
        return -1;
    }

    public final float getItemHeight() {
        // Slots share the inner height equally; e.g. 27 letters in 486 px gives 18 px each.
        return indexDatas.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexDatas.size();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no letters there are no slots to hit, so the default View handling applies.
        if (indexDatas.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // Example: y 100 with 18 px slots and no padding gives index 5, "F". The clamp
                // maps a finger dragged above or below the bar onto the first or last letter.
                int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
                index = Math.max(0, Math.min(index, indexDatas.size() - 1));
                // A move within the same letter does nothing, so the list scrolls once per letter
                // change, and once on every new press.
                if (index != pressedIndex || event.getAction() == MotionEvent.ACTION_DOWN) {
                    pressedIndex = index;
                    onIndexPressed(indexDatas.get(index));
                }
                setBackgroundColor(pressedBackground);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pressedIndex = -1;
                setBackgroundColor(Color.TRANSPARENT);
                if (indicatorView != null) {
                    indicatorView.setVisibility(View.GONE);
                }
                break;
        }
        // Redraws for both the pressed letter's bold style and its removal on release.
        invalidate();
        return true;
    }

    public final void onIndexPressed(String tag) {
        if (indicatorView != null) {
            indicatorView.setVisibility(View.VISIBLE);
            indicatorView.setText(tag);
        }
        int position = getPositionByTag(tag);
        if (layoutManager != null && position != -1) {
            // An offset of 0 puts the row at the top of the list.
            layoutManager.scrollToPositionWithOffset(position, 0);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24 dp of width and 18 dp per letter plus padding, so the wanted height grows
        // with the number of letters.
        int width = DensityUtil.dpToPx(getContext(), 24) + getPaddingLeft() + getPaddingRight();
        int height = DensityUtil.dpToPx(getContext(), 18) * indexDatas.size() + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        for (int i = 0; i < indexDatas.size(); i++) {
            String text = indexDatas.get(i);
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            textPaint.setFakeBoldText(i == pressedIndex);
            // Centred on the full width, without regard to the left and right padding.
            float x = (getWidth() - textPaint.measureText(text)) / 2f;
            // Subtracting the text bounds' centre from the slot's middle places the baseline so
            // the glyph is vertically centred in its slot.
            float y = getPaddingTop() + itemHeight * i + itemHeight / 2f - bounds.exactCenterY();
            canvas.drawText(text, x, y, textPaint);
        }
    }
}
