/*
 * Turns a post detail layout into typed views: mapBindings fills a 108-slot array, and the
 * constructor passes most slots to the superclass and keeps thirteen as its own fields. It then
 * builds fifteen BindingClickListener objects and calls invalidateAll. The pass that follows sees
 * bit 0x2 in mDirtyFlags and gives each listener one view. Because onClick reads mListener only
 * when a click arrives, setListener and setVariable can replace the handler at any time without
 * re-attaching listeners. mDirtyFlags is shared by setListener, invalidateAll, executeBindings and
 * hasPendingBindings, each of which changes or reads it inside synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import listeners.BindingClickListener;
import taldedor.qiui.com.activity.community.PostInfoActivity01;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

/**
 * Binds the post detail layout to a TopicClickHandler. Each clickable view gets an OnClickListener
 * that carries a small source id, and every click comes back through onClick, which turns that
 * id into a handler call.
 */
public class ActivityPostInfoBindingImpl extends ActivityPostInfoBinding implements BindingClickListener.ClickHandler {

    /**
     * Keys are view ids and values are slots in the array that mapBindings fills. The values run
     * from 16 to 107 without gaps, which is why the constructor asks for 108 slots. Slots 0 to 15
     * have no entry, so this map does not place them.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131364469, 16);
        sViewsWithIds.put(2131362981, 17);
        sViewsWithIds.put(2131362654, 18);
        sViewsWithIds.put(2131362707, 19);
        sViewsWithIds.put(2131362705, 20);
        sViewsWithIds.put(2131362975, 21);
        // Keyed by the R.id.scrollView constant rather than a literal; its slot, 22, is cast to
        // NestedScrollView in the constructor.
        sViewsWithIds.put(taldedor.qiui.com.R.id.scrollView, 22);
        sViewsWithIds.put(2131362481, 23);
        sViewsWithIds.put(2131363852, 24);
        sViewsWithIds.put(2131362878, 25);
        sViewsWithIds.put(2131362885, 26);
        sViewsWithIds.put(2131364655, 27);
        sViewsWithIds.put(2131363397, 28);
        sViewsWithIds.put(2131363028, 29);
        sViewsWithIds.put(2131363021, 30);
        sViewsWithIds.put(2131364070, 31);
        sViewsWithIds.put(2131364064, 32);
        sViewsWithIds.put(2131362024, 33);
        sViewsWithIds.put(2131362364, 34);
        sViewsWithIds.put(2131362361, 35);
        sViewsWithIds.put(2131364501, 36);
        sViewsWithIds.put(2131362107, 37);
        sViewsWithIds.put(2131362104, 38);
        sViewsWithIds.put(2131362942, 39);
        sViewsWithIds.put(2131362946, 40);
        sViewsWithIds.put(2131362947, 41);
        sViewsWithIds.put(2131362948, 42);
        sViewsWithIds.put(2131362949, 43);
        sViewsWithIds.put(2131362950, 44);
        sViewsWithIds.put(2131362951, 45);
        sViewsWithIds.put(2131362952, 46);
        sViewsWithIds.put(2131362953, 47);
        sViewsWithIds.put(2131362954, 48);
        sViewsWithIds.put(2131362955, 49);
        sViewsWithIds.put(2131364617, 50);
        sViewsWithIds.put(2131364615, 51);
        sViewsWithIds.put(2131364274, 52);
        sViewsWithIds.put(2131362807, 53);
        sViewsWithIds.put(2131363258, 54);
        sViewsWithIds.put(2131363691, 55);
        sViewsWithIds.put(2131363690, 56);
        sViewsWithIds.put(2131362506, 57);
        sViewsWithIds.put(2131363673, 58);
        sViewsWithIds.put(2131363162, 59);
        sViewsWithIds.put(2131363157, 60);
        sViewsWithIds.put(2131362614, 61);
        sViewsWithIds.put(2131362477, 62);
        sViewsWithIds.put(2131364641, 63);
        sViewsWithIds.put(2131363101, 64);
        sViewsWithIds.put(2131363100, 65);
        sViewsWithIds.put(2131362340, 66);
        sViewsWithIds.put(2131362769, 67);
        sViewsWithIds.put(2131363429, 68);
        sViewsWithIds.put(2131362482, 69);
        sViewsWithIds.put(2131363853, 70);
        sViewsWithIds.put(2131362879, 71);
        sViewsWithIds.put(2131362886, 72);
        sViewsWithIds.put(2131364656, 73);
        sViewsWithIds.put(2131362841, 74);
        sViewsWithIds.put(2131363398, 75);
        sViewsWithIds.put(2131362483, 76);
        sViewsWithIds.put(2131363855, 77);
        sViewsWithIds.put(2131362880, 78);
        sViewsWithIds.put(2131362887, 79);
        sViewsWithIds.put(2131364657, 80);
        sViewsWithIds.put(2131362842, 81);
        sViewsWithIds.put(2131363399, 82);
        sViewsWithIds.put(2131362484, 83);
        sViewsWithIds.put(2131363857, 84);
        sViewsWithIds.put(2131362881, 85);
        sViewsWithIds.put(2131362888, 86);
        sViewsWithIds.put(2131364658, 87);
        sViewsWithIds.put(2131362843, 88);
        sViewsWithIds.put(2131363400, 89);
        sViewsWithIds.put(2131362485, 90);
        sViewsWithIds.put(2131363859, 91);
        sViewsWithIds.put(2131362882, 92);
        sViewsWithIds.put(2131362889, 93);
        sViewsWithIds.put(2131364659, 94);
        sViewsWithIds.put(2131362844, 95);
        sViewsWithIds.put(2131363401, 96);
        sViewsWithIds.put(2131362486, 97);
        sViewsWithIds.put(2131363860, 98);
        sViewsWithIds.put(2131362883, 99);
        sViewsWithIds.put(2131362890, 100);
        sViewsWithIds.put(2131364660, 101);
        sViewsWithIds.put(2131362845, 102);
        sViewsWithIds.put(2131363402, 103);
        sViewsWithIds.put(2131363188, 104);
        sViewsWithIds.put(2131362321, 105);
        sViewsWithIds.put(2131364457, 106);
        sViewsWithIds.put(2131363340, 107);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor
     * narrows it. Bit 0x2 is set by invalidateAll and means listeners must be attached, bit 0x1 is
     * set by setListener, and executeBindings resets the whole value to 0.
     */
    public long mDirtyFlags = -1L;
    /**
     * Filled from slot 0; unlike the twelve view fields below it, it gets no click listener in
     * executeBindings.
     */
    public final RelativeLayout headerLayout;
    public final LinearLayout likeLayout;
    public final LinearLayout shareLayout;
    public final LinearLayout commentLayout;
    public final LinearLayout followLayout;
    public final ImageView avatarImage;
    public final LinearLayout reportLayout;
    public final LinearLayout deleteLayout;
    public final TextView titleText;
    public final LinearLayout moreLayout;
    public final LinearLayout backLayout;
    public final LinearLayout sendLayout;
    public final LinearLayout submitLayout;
    /**
     * Each listener is created once in the constructor with a fixed source id and is never
     * replaced. The id, not the field name, decides which handler runs; for example,
     * likeClickListener has id 10 and so reaches onGiftClick.
     */
    public final View.OnClickListener sendClickListener;
    public final View.OnClickListener backClickListener;
    public final View.OnClickListener publishClickListener;
    public final View.OnClickListener titleClickListener;
    public final View.OnClickListener editClickListener;
    public final View.OnClickListener moreClickListener;
    public final View.OnClickListener avatarClickListener;
    public final View.OnClickListener followClickListener;
    public final View.OnClickListener deleteClickListener;
    public final View.OnClickListener reportClickListener;
    public final View.OnClickListener commentClickListener;
    public final View.OnClickListener headerClickListener;
    public final View.OnClickListener followButtonClickListener;
    public final View.OnClickListener likeClickListener;
    public final View.OnClickListener shareClickListener;

    /**
     * Asks for 108 slots because the highest slot in sViewsWithIds is 107, then hands the filled
     * array to the constructor that casts each slot.
     */
    public ActivityPostInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 108, null, sViewsWithIds));
    }

    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            // Id 1 belongs to headerClickListener, which is set on backIcon, so a tap on backIcon
            // ends in onBackClick.
            case 1: {
                // Copied into a local so the null check and the call use the same reference, even
                // if setListener replaces it from another thread in between.
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            }
            // Id 2 is editClickListener, attached to dialogLayout.
            case 2: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onMoreClick();
                }
                break;
            }
            // Id 3 is deleteClickListener on deleteLayout, so tapping deleteLayout runs
            // onShareClick.
            case 3: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onShareClick();
                }
                break;
            }
            // Id 4 is backClickListener on expandIcon.
            case 4: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onExpandToggle();
                }
                break;
            }
            // Id 5 is titleClickListener on titleText.
            case 5: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onSendCommentClick();
                }
                break;
            }
            // Id 6 is moreClickListener on moreLayout.
            case 6: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onLikeClick();
                }
                break;
            }
            // Id 7 is followClickListener on backLayout.
            case 7: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftListClick();
                }
                break;
            }
            // Ids 8 to 14 all call onGiftClick: 8 sendLayout, 9 submitLayout, 10 likeLayout, 11
            // shareLayout, 12 commentLayout, 13 followLayout, 14 avatarImage. Giving one of these
            // views its own action needs a new case here, since changing onGiftClick affects all
            // seven.
            case 8: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            }
            case 9: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            }
            case 10: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            }
            case 11: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            }
            case 12: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            }
            case 13: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            }
            case 14: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onGiftClick();
                }
                break;
            }
            // Id 15 is reportClickListener on reportLayout.
            case 15: {
                PostInfoActivity01.TopicClickHandler listener = this.mListener;
                if (listener != null) {
                    listener.onCollectClick();
                }
                break;
            }
            // Ids outside 1 to 15 are ignored, and none of the listeners built in the constructor
            // uses one.
            default:
                break;
        }
    }

    /**
     * Stores the handler before anything else, so the next click already uses it. It then sets bit
     * 0x1, notifies property 11 and asks for a rebind. executeBindings acts only on bit 0x2, so
     * this rebind clears the flag without touching views; the listeners already in place reach the
     * new handler through onClick.
     */
    @Override
    public void setListener(PostInfoActivity01.TopicClickHandler listener) {
        this.mListener = listener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // flag 0x2 is only set by invalidateAll, so the click listeners are attached once
        if ((dirtyFlags & 0x2L) != 0L) {
            // Which view gets which listener decides the action that view triggers, through the
            // listener's source id. Moving a listener to another view moves that action with it;
            // the cases in onClick name the view each id ends up on.
            this.backIcon.setOnClickListener(headerClickListener);
            this.expandIcon.setOnClickListener(backClickListener);
            this.likeLayout.setOnClickListener(likeClickListener);
            this.shareLayout.setOnClickListener(shareClickListener);
            this.commentLayout.setOnClickListener(commentClickListener);
            this.followLayout.setOnClickListener(followButtonClickListener);
            this.avatarImage.setOnClickListener(avatarClickListener);
            this.reportLayout.setOnClickListener(reportClickListener);
            this.deleteLayout.setOnClickListener(deleteClickListener);
            this.titleText.setOnClickListener(titleClickListener);
            this.moreLayout.setOnClickListener(moreClickListener);
            this.backLayout.setOnClickListener(followClickListener);
            this.sendLayout.setOnClickListener(sendClickListener);
            this.submitLayout.setOnClickListener(publishClickListener);
            this.dialogLayout.setOnClickListener(editClickListener);
        }
    }

    /**
     * True while any bit is set, including the starting -1 and a 0x1 from setListener, which
     * executeBindings clears without view work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the flags with exactly 0x2 instead of OR-ing, which drops a pending 0x1; that costs
     * nothing, as 0x1 leads to no view work.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Casts each slot to the type the superclass constructor expects, and a slot holding another
     * view type fails here with ClassCastException. The local field count of 0 matches
     * onFieldChange returning false: nothing observable is tracked.
     */
    public ActivityPostInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[33]
            , (ImageView) bindings[38]
            , (LinearLayout) bindings[37]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[105]
            , (TextView) bindings[66]
            , (TextView) bindings[35]
            , (TextView) bindings[34]
            , (TextView) bindings[62]
            , (ImageView) bindings[23]
            , (ImageView) bindings[69]
            , (ImageView) bindings[76]
            , (ImageView) bindings[83]
            , (ImageView) bindings[90]
            , (ImageView) bindings[97]
            , (TextView) bindings[57]
            , (TextView) bindings[61]
            , (EditText) bindings[18]
            , (WrapContentHeightViewPager) bindings[20]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[67]
            , (TextView) bindings[53]
            , (TextView) bindings[74]
            , (TextView) bindings[81]
            , (TextView) bindings[88]
            , (TextView) bindings[95]
            , (TextView) bindings[102]
            , (TextView) bindings[25]
            , (TextView) bindings[71]
            , (TextView) bindings[78]
            , (TextView) bindings[85]
            , (TextView) bindings[92]
            , (TextView) bindings[99]
            , (ImageView) bindings[26]
            , (ImageView) bindings[72]
            , (ImageView) bindings[79]
            , (ImageView) bindings[86]
            , (ImageView) bindings[93]
            , (ImageView) bindings[100]
            , (LinearLayout) bindings[39]
            , (ImageView) bindings[40]
            , (ImageView) bindings[41]
            , (ImageView) bindings[42]
            , (ImageView) bindings[43]
            , (ImageView) bindings[44]
            , (ImageView) bindings[45]
            , (ImageView) bindings[46]
            , (ImageView) bindings[47]
            , (ImageView) bindings[48]
            , (ImageView) bindings[49]
            , (IndicatorView) bindings[21]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[30]
            , (ImageView) bindings[29]
            , (TextView) bindings[65]
            , (ImageView) bindings[64]
            , (TextView) bindings[60]
            , (ImageView) bindings[59]
            , (LinearLayout) bindings[104]
            , (LinearLayout) bindings[54]
            , (RecyclerView) bindings[107]
            , (TextView) bindings[28]
            , (TextView) bindings[75]
            , (TextView) bindings[82]
            , (TextView) bindings[89]
            , (TextView) bindings[96]
            , (TextView) bindings[103]
            , (TextView) bindings[68]
            , (TextView) bindings[58]
            , (TextView) bindings[56]
            , (ImageView) bindings[55]
            , (RelativeLayout) bindings[24]
            , (RelativeLayout) bindings[70]
            , (RelativeLayout) bindings[77]
            , (RelativeLayout) bindings[84]
            , (RelativeLayout) bindings[91]
            , (RelativeLayout) bindings[98]
            , (LinearLayout) bindings[2]
            , (NestedScrollView) bindings[22]
            , (ImageView) bindings[32]
            , (LinearLayout) bindings[31]
            , (LinearLayout) bindings[52]
            , (ImageView) bindings[106]
            , (RelativeLayout) bindings[16]
            , (TextView) bindings[36]
            , (ImageView) bindings[51]
            , (RelativeLayout) bindings[50]
            , (TextView) bindings[63]
            , (ImageView) bindings[27]
            , (ImageView) bindings[73]
            , (ImageView) bindings[80]
            , (ImageView) bindings[87]
            , (ImageView) bindings[94]
            , (ImageView) bindings[101]
            );
        // Every view that later receives a click listener, plus headerLayout, has its tag cleared
        // here before binding starts.
        this.backIcon.setTag(null);
        this.expandIcon.setTag(null);
        this.headerLayout = (RelativeLayout) bindings[0];
        this.headerLayout.setTag(null);
        this.likeLayout = (LinearLayout) bindings[10];
        this.likeLayout.setTag(null);
        this.shareLayout = (LinearLayout) bindings[11];
        this.shareLayout.setTag(null);
        this.commentLayout = (LinearLayout) bindings[12];
        this.commentLayout.setTag(null);
        this.followLayout = (LinearLayout) bindings[13];
        this.followLayout.setTag(null);
        this.avatarImage = (ImageView) bindings[14];
        this.avatarImage.setTag(null);
        this.reportLayout = (LinearLayout) bindings[15];
        this.reportLayout.setTag(null);
        this.deleteLayout = (LinearLayout) bindings[3];
        this.deleteLayout.setTag(null);
        this.titleText = (TextView) bindings[5];
        this.titleText.setTag(null);
        this.moreLayout = (LinearLayout) bindings[6];
        this.moreLayout.setTag(null);
        this.backLayout = (LinearLayout) bindings[7];
        this.backLayout.setTag(null);
        this.sendLayout = (LinearLayout) bindings[8];
        this.sendLayout.setTag(null);
        this.submitLayout = (LinearLayout) bindings[9];
        this.submitLayout.setTag(null);
        this.dialogLayout.setTag(null);
        // Tags the root view with this binding, so the data binding library can find the binding
        // from the root later.
        setRootTag(root);
        // The second argument is the source id that onClick switches on. Ids 1 to 15 are each
        // used exactly once here, and every one must have a matching case in onClick.
        sendClickListener = new BindingClickListener(this, 8);
        backClickListener = new BindingClickListener(this, 4);
        publishClickListener = new BindingClickListener(this, 9);
        titleClickListener = new BindingClickListener(this, 5);
        editClickListener = new BindingClickListener(this, 2);
        moreClickListener = new BindingClickListener(this, 6);
        avatarClickListener = new BindingClickListener(this, 14);
        followClickListener = new BindingClickListener(this, 7);
        deleteClickListener = new BindingClickListener(this, 3);
        reportClickListener = new BindingClickListener(this, 15);
        commentClickListener = new BindingClickListener(this, 12);
        headerClickListener = new BindingClickListener(this, 1);
        followButtonClickListener = new BindingClickListener(this, 13);
        likeClickListener = new BindingClickListener(this, 10);
        shareClickListener = new BindingClickListener(this, 11);
        // Must stay after the listener assignments: the pass it schedules reads all fifteen
        // listener fields, and running it earlier would attach nulls.
        invalidateAll();
    }

    /**
     * Returns false for every field change, so no field change ever requests a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only variable id 11 is accepted and sent to setListener, the same id setListener passes to
     * notifyPropertyChanged. Any other id returns false and changes nothing. A value for id 11
     * that is not a TopicClickHandler throws ClassCastException, while null is accepted and clears
     * the handler.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (11 == variableId) {
            setListener((PostInfoActivity01.TopicClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }
}
