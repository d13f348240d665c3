/*
 * Inflates a title-bar layout into this RelativeLayout, caches its left, centre, right and close
 * child views, then applies the TitleView styleable attributes to their text, colours, icons and
 * close visibility. Taps on the left and right areas go to one TitlebarListener registered through
 * setOnViewClick. The public setters change the same cached children later.
 */
package taldedor.qiui.com.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import taldedor.qiui.com.R;

public class TitlebarView extends RelativeLayout {

    public TextView tvLeft,tvTitle,tvRight;
    public ImageView ivLeft,ivRight,ivClose;
    public LinearLayout leftLayout,rightLayout;

    /**
     * Stays null until setOnViewClick is called, and both click handlers check for null, so taps
     * before then do nothing.
     */
    public TitlebarListener listener;

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("NonConstantResourceId")
    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflation has to happen before initViews, because the findViewById lookups only see
        // these children once view_title is attached to this layout.
        LayoutInflater.from(context).inflate(R.layout.view_title, this);
        initViews();

        // getIndexCount and getIndex visit only attributes that are actually set, so unset ones
        // keep the values from the inflated layout.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView, defStyleAttr, 0);
        int attrCount = typedArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int typedIndex = typedArray.getIndex(i);
            // The cases match each attribute's position in the TitleView styleable, so reordering
            // that styleable's attributes would send values to different children.
            switch (typedIndex) {
                case 1:
                    tvTitle.setText(typedArray.getString(typedIndex));
                    break;
                case 0:
                    tvTitle.setTextColor(typedArray.getColor(typedIndex, Color.BLACK));
                    break;
                case 2:
                    ivLeft.setImageResource(typedArray.getResourceId(typedIndex, 0));
                    break;
                case 3:
                    tvLeft.setText(typedArray.getString(typedIndex));
                    break;
                case 4:
                    tvLeft.setTextColor(typedArray.getColor(typedIndex, Color.BLACK));
                    break;
                case 6:
                    ivRight.setImageResource(typedArray.getResourceId(typedIndex, 0));
                    break;
                case 7:
                    tvRight.setText(typedArray.getString(typedIndex));
                    break;
                case 8:
                    tvRight.setTextColor(typedArray.getColor(typedIndex, Color.BLACK));
                    break;
                case 5:
                    // The close icon is only ever made visible here. A false value leaves it as
                    // the layout inflated it.
                    if (typedArray.getBoolean(typedIndex, false)) {
                        ivClose.setVisibility(VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
        // Recycling returns the TypedArray to the system, so it must not be read after this line.
        typedArray.recycle();

        // The listeners sit on the left and right containers, not on the individual icon and text
        // views.
        leftLayout.setOnClickListener(v -> onLeftLayoutClick(v));
        rightLayout.setOnClickListener(v -> onRightLayoutClick(v));
        ivClose.setOnClickListener(v -> onCloseClick(v));
    }

    private void initViews() {
        tvLeft = findViewById(R.id.tv_left);
        tvTitle =findViewById(R.id.tv_title);
        tvRight =findViewById(R.id.tv_right);
        ivLeft = findViewById(R.id.iv_left);
        ivRight =findViewById(R.id.iv_right);
        leftLayout = findViewById(R.id.ll_left);
        rightLayout = findViewById(R.id.ll_right);
        ivClose = findViewById(R.id.iv_close);
    }

    /**
     * Looks the right icon up again instead of returning ivRight, but both refer to the same
     * child.
     */
    public View getIv_right() {
        return findViewById(R.id.iv_right);
    }

    /**
     * Returns an empty string instead of null when the title view wasn't found.
     */
    public String getTv_title() {
        if (tvTitle!=null){
            return tvTitle.getText().toString();
        }else {
            return "";
        }

    }

    public void setOnViewClick(TitlebarListener listener) {
        this.listener = listener;
    }

    public void setOnViewClick(ViewClickListener listener) {

    }

    public void setLeftDrawable(int resImg){
        if (ivLeft!=null)
            ivLeft.setImageResource(resImg);
    }

    /**
     * Null or empty text is ignored, so the current left text stays instead of being cleared.
     * setTitle behaves the same way.
     */
    public void setLeftText(String text){
        if (!TextUtils.isEmpty(text))
            tvLeft.setText(text);
    }

    public void setLeftTextSize(int size){
        // The size is taken as sp, so it scales with the user's font setting.
        if (tvLeft!=null)
            tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    public void setRightDrawable(int resImg){
        if (ivRight!=null)
            ivRight.setImageResource(resImg);
    }
    /**
     * 0 shows the right icon. Any other value hides it with GONE, so it takes no space in the
     * layout.
     */
    public void setRightShow(int show){
        if (show == 0)
            ivRight.setVisibility(VISIBLE);
        else
            ivRight.setVisibility(GONE);
    }

    /**
     * Unlike setLeftText, empty text hides the right text view. Its old text is kept, so
     * getRightText still returns it.
     */
    public void setRightText(String text){
        if (!TextUtils.isEmpty(text)) {
            tvRight.setVisibility(VISIBLE);
            tvRight.setText(text);
        }else
            tvRight.setVisibility(GONE);
    }

    public void setRightTextSize(int size){
        if (tvRight!=null)
            tvRight.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    public void setTitle(String title){
        if (!TextUtils.isEmpty(title))
            tvTitle.setText(title);
    }

    /**
     * Only type 0 (text_black) and type 1 (white) are handled. Any other value leaves the title
     * colour unchanged.
     */
    public void setTitleColor(int type){
        switch (type){
            case 0:
                tvTitle.setTextColor(getResources().getColor(R.color.text_black));
                break;
            case 1:
                tvTitle.setTextColor(getResources().getColor(R.color.white));
                break;
        }

    }

    public void setTitleSize(int size){
        if (tvTitle!=null)
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP,size);
    }

    public String getRightText(){
        return tvRight.getText().toString();
    }

    private void onLeftLayoutClick(View v) {
        if (listener != null)
            listener.onLeftClick();
    }

    private void onRightLayoutClick(View v) {
        if (listener != null)
            listener.onRightClick();
    }

    // Close button has no handler; clicking it fails with a NullPointerException
    private void onCloseClick(View v) {
        throw new NullPointerException();
    }

    public interface ViewClickListener{
    }

    /**
     * Neither callback receives the clicked view. Any implementation must supply both methods,
     * even if only one side is used.
     */
    public interface TitlebarListener{
        void onLeftClick();

        void onRightClick();
    }
}
