/*
 * Builds the emoji list from RANGES, splits it into pages of PAGE_SIZE and hands them to
 * EmojiPagerAdapter, which lays out each page as a grid of keys when the pager asks for it. Emoji
 * keys call insert and the delete key calls delete, and both act on the same EditText. An
 * indicator, when given, gets the page count up front and is moved on each page change.
 */
package helper;

import android.app.Activity;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.util.DensityUtil;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

/**
 * Emoji panel: fills the pager with pages of emoji keys (three rows of seven, the last key of each
 * page deletes), types the tapped emoji into the input at its cursor and keeps the page indicator
 * in step with the pager.
 */
public class EmojiPanel {
    public static final int COLUMNS = 7;
    public static final int ROWS = 3;
    /**
     * Emoji keys per page; one more cell holds the delete key.
     */
    public static final int PAGE_SIZE = COLUMNS * ROWS - 1;

    /**
     * Unicode code point ranges offered by the panel: smileys and people, then a few gestures and
     * hearts.
     */
    public static final int[][] RANGES = {
            {0x1F600, 0x1F64F},
            {0x1F44D, 0x1F44F},
            {0x1F493, 0x1F49F},
            {0x1F339, 0x1F339},
            {0x1F381, 0x1F381},
    };

    public static void attach(Activity activity, WrapContentHeightViewPager viewPager, IndicatorView indicator, EditText input) {
        // Without a pager or an input there is nothing to fill or type into; a null indicator only
        // skips the page dots.
        if (activity == null || viewPager == null || input == null) {
            return;
        }
        List<String> emojis = emojiList();
        // Rounds up: the ranges hold 98 code points, and (98 + 19) / 20 gives 5 pages, the last
        // holding 18 emojis.
        int pageCount = (emojis.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        viewPager.setAdapter(new EmojiPagerAdapter(activity, emojis, pageCount, input));
        if (indicator != null) {
            indicator.initIndicator(pageCount);
            viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    indicator.playTo(position);
                }
            });
        }
    }

    public static List<String> emojiList() {
        List<String> list = new ArrayList<>();
        for (int[] range : RANGES) {
            for (int codePoint = range[0]; codePoint <= range[1]; codePoint++) {
                // Every code point in RANGES is above 0xFFFF, so toChars returns a surrogate pair
                // and each emoji string is two chars long.
                list.add(new String(Character.toChars(codePoint)));
            }
        }
        return list;
    }

    /**
     * Replaces the selection (or inserts at the cursor) with the emoji.
     */
    public static void insert(EditText input, String emoji) {
        // getSelectionStart and getSelectionEnd return -1 when the input has no selection; max
        // with 0 turns that into an insert at the start.
        int start = Math.max(input.getSelectionStart(), 0);
        int end = Math.max(input.getSelectionEnd(), 0);
        // min and max put the range in order, since a selection made backwards has its start after
        // its end.
        input.getText().replace(Math.min(start, end), Math.max(start, end), emoji);
    }

    /**
     * Deletes like the keyboard's delete key, so a two-char emoji goes in one press.
     */
    public static void delete(EditText input) {
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL));
    }

    public static class EmojiPagerAdapter extends PagerAdapter {
        public final Activity activity;
        public final List<String> emojis;
        public final int pageCount;
        public final EditText input;

        public EmojiPagerAdapter(Activity activity, List<String> emojis, int pageCount, EditText input) {
            this.activity = activity;
            this.emojis = emojis;
            this.pageCount = pageCount;
            this.input = input;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            GridLayout grid = new GridLayout(activity);
            grid.setColumnCount(COLUMNS);
            grid.setRowCount(ROWS);
            int cellHeight = DensityUtil.dpToPx(activity, 44);
            // Page p shows the emojis from p * 20 up to 20 more, cut off at the end of the list.
            int from = position * PAGE_SIZE;
            int to = Math.min(from + PAGE_SIZE, emojis.size());
            // All 21 cells are made even on a short page, so the delete key always sits in the
            // last cell and the unused cells stay blank.
            for (int i = 0; i < COLUMNS * ROWS; i++) {
                TextView key = new TextView(activity);
                key.setGravity(Gravity.CENTER);
                key.setTextSize(24);
                if (i == COLUMNS * ROWS - 1) {
                    // 删除键
                    key.setText("\u232B");
                    key.setOnClickListener(v -> delete(input));
                } else if (from + i < to) {
                    String emoji = emojis.get(from + i);
                    key.setText(emoji);
                    key.setOnClickListener(v -> insert(input, emoji));
                }
                GridLayout.LayoutParams params = new GridLayout.LayoutParams(
                        GridLayout.spec(i / COLUMNS, 1f), GridLayout.spec(i % COLUMNS, 1f));
                // Width 0 with weight 1 in both specs shares the row width evenly among the seven
                // columns.
                params.width = 0;
                params.height = cellHeight;
                grid.addView(key, params);
            }
            container.addView(grid, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The grid is both the page view and the page key, which isViewFromObject compares by
            // identity.
            return grid;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // A page the pager drops is removed here, and instantiateItem builds it anew when it
            // comes back.
            container.removeView((View) object);
        }
    }
}
