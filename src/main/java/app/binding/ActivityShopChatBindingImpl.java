/*
 * Binds the shop chat screen's views to a ShopChatActivity.ChatClickHandler. The first constructor
 * lets mapBindings fill a 41-slot array. The second hands 29 slots to the superclass fields, keeps
 * twelve more views here, clears their tags and builds eighteen click listeners, each carrying a
 * distinct id from 1 to 18. invalidateAll sets bit 1, so executeBindings attaches one listener to
 * each of eighteen views. A click reaches onClick with its listener's id, which reads mHandler at
 * that moment and calls the matching handler method, or does nothing if no handler is set.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.databinding.DataBindingComponent;
import taldedor.qiui.com.activity.shopping.chat.ShopChatActivity;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.RecordButton;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import listeners.BindingClickListener;

public class ActivityShopChatBindingImpl extends ActivityShopChatBinding implements BindingClickListener.ClickHandler {

    /**
     * Keyed by view id and valued by slot in the mapBindings array. All 21 entries land in slots
     * 20 to 40, and slots 0 to 19 are not keyed here.
     */
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Slot 20 is passed to the superclass as noticeLayout and cast to LinearLayout, so the
        // view with this id must be a LinearLayout.
        viewIdMap.put(taldedor.qiui.com.R.id.title, 20);
        viewIdMap.put(2131362885, 21);
        viewIdMap.put(2131363397, 22);
        viewIdMap.put(2131363137, 23);
        viewIdMap.put(2131363142, 24);
        viewIdMap.put(2131363708, 25);
        viewIdMap.put(2131363143, 26);
        viewIdMap.put(2131364201, 27);
        viewIdMap.put(2131363340, 28);
        viewIdMap.put(2131364020, 29);
        viewIdMap.put(2131364019, 30);
        viewIdMap.put(2131364021, 31);
        viewIdMap.put(2131363678, 32);
        viewIdMap.put(2131364022, 33);
        viewIdMap.put(2131363820, 34);
        viewIdMap.put(2131363819, 35);
        viewIdMap.put(2131362654, 36);
        viewIdMap.put(2131362166, 37);
        viewIdMap.put(2131362707, 38);
        viewIdMap.put(2131362705, 39);
        viewIdMap.put(2131362975, 40);
    }

    // bit 0: handler changed, bit 1: listeners need binding
    public long mDirtyFlags = -1L;

    // views
    public final android.widget.RelativeLayout titleBar;
    /**
     * These rows and texts come from slots 1, 13 to 19, 2, 4 and 5. Their names do not decide what
     * a tap does; the listener each one receives in executeBindings does.
     */
    public final android.widget.LinearLayout cameraRow;
    public final android.widget.LinearLayout galleryRow;
    public final android.widget.LinearLayout micRow;
    public final android.widget.LinearLayout stickerRow;
    public final android.widget.LinearLayout emojiRow;
    public final android.widget.LinearLayout giftRow;
    public final android.widget.LinearLayout redPacketRow;
    public final android.widget.LinearLayout moreRow;
    public final android.widget.TextView sendText;
    public final android.widget.LinearLayout inputRow;
    public final android.widget.TextView recordHint;
    // listeners
    public final android.view.View.OnClickListener moreClickListener;
    /**
     * Each listener carries the id given in the constructor, and that id alone picks the handler
     * call in onClick; e.g. photoClickListener carries 5, which runs sendShopCard.
     */
    public final android.view.View.OnClickListener photoClickListener;
    public final android.view.View.OnClickListener cameraClickListener;
    public final android.view.View.OnClickListener micClickListener;
    public final android.view.View.OnClickListener galleryClickListener;
    public final android.view.View.OnClickListener emojiClickListener;
    public final android.view.View.OnClickListener stickerClickListener;
    public final android.view.View.OnClickListener sendClickListener;
    public final android.view.View.OnClickListener backClickListener;
    public final android.view.View.OnClickListener inputClickListener;
    public final android.view.View.OnClickListener giftClickListener;
    public final android.view.View.OnClickListener recordClickListener;
    public final android.view.View.OnClickListener redPacketClickListener;
    public final android.view.View.OnClickListener moreOptionsClickListener;
    public final android.view.View.OnClickListener callClickListener;
    public final android.view.View.OnClickListener videoClickListener;
    public final android.view.View.OnClickListener imageClickListener;
    public final android.view.View.OnClickListener locationClickListener;

    public ActivityShopChatBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns 41 slots, numbered 0 to 40, which the next constructor unpacks.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 41, null, viewIdMap));
    }

    public ActivityShopChatBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Every slot from 0 to 40 is used exactly once: these 29 go to the superclass by position
        // and the other 12 are assigned below. If a layout puts a different view type in a slot,
        // the cast here fails with ClassCastException.
        super(bindingComponent, root, 0, (LinearLayout) bindings[37], (ImageView) bindings[10],
                (ImageView) bindings[9], (ImageView) bindings[7], (EditText) bindings[36],
                (WrapContentHeightViewPager) bindings[39], (LinearLayout) bindings[38], (ImageView) bindings[21],
                (IndicatorView) bindings[40], (LinearLayout) bindings[23], (LinearLayout) bindings[24],
                (TextView) bindings[26], (RecyclerView) bindings[28], (TextView) bindings[22],
                (ImageView) bindings[11], (ImageView) bindings[8], (ImageView) bindings[6],
                (TextView) bindings[32], (ProgressBar) bindings[25], (RecordButton) bindings[35],
                (RelativeLayout) bindings[34], (ImageView) bindings[30], (LinearLayout) bindings[29],
                (TextView) bindings[31], (TextView) bindings[33], (TextView) bindings[12],
                (SmartRefreshLayout) bindings[27], (SwipeRefreshLayout) bindings[3], (LinearLayout) bindings[20]);
        // Tags are cleared on the bound views after mapping, and setRootTag then links root to
        // this binding.
        this.moreImage.setTag(null);
        this.cameraImage.setTag(null);
        this.emojiImage.setTag(null);
        this.titleBar = (RelativeLayout) bindings[0];
        this.titleBar.setTag(null);
        this.cameraRow = (LinearLayout) bindings[1];
        this.cameraRow.setTag(null);
        this.galleryRow = (LinearLayout) bindings[13];
        this.galleryRow.setTag(null);
        this.micRow = (LinearLayout) bindings[14];
        this.micRow.setTag(null);
        this.stickerRow = (LinearLayout) bindings[15];
        this.stickerRow.setTag(null);
        this.emojiRow = (LinearLayout) bindings[16];
        this.emojiRow.setTag(null);
        this.giftRow = (LinearLayout) bindings[17];
        this.giftRow.setTag(null);
        this.redPacketRow = (LinearLayout) bindings[18];
        this.redPacketRow.setTag(null);
        this.moreRow = (LinearLayout) bindings[19];
        this.moreRow.setTag(null);
        this.sendText = (TextView) bindings[2];
        this.sendText.setTag(null);
        this.inputRow = (LinearLayout) bindings[4];
        this.inputRow.setTag(null);
        this.recordHint = (TextView) bindings[5];
        this.recordHint.setTag(null);
        this.voiceImage.setTag(null);
        this.addImage.setTag(null);
        this.photoImage.setTag(null);
        this.stateText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        moreClickListener = new BindingClickListener(this, 18);
        photoClickListener = new BindingClickListener(this, 5);
        cameraClickListener = new BindingClickListener(this, 1);
        micClickListener = new BindingClickListener(this, 13);
        galleryClickListener = new BindingClickListener(this, 9);
        emojiClickListener = new BindingClickListener(this, 6);
        stickerClickListener = new BindingClickListener(this, 14);
        sendClickListener = new BindingClickListener(this, 2);
        backClickListener = new BindingClickListener(this, 10);
        inputClickListener = new BindingClickListener(this, 3);
        giftClickListener = new BindingClickListener(this, 15);
        recordClickListener = new BindingClickListener(this, 11);
        redPacketClickListener = new BindingClickListener(this, 16);
        moreOptionsClickListener = new BindingClickListener(this, 17);
        callClickListener = new BindingClickListener(this, 4);
        videoClickListener = new BindingClickListener(this, 12);
        imageClickListener = new BindingClickListener(this, 8);
        locationClickListener = new BindingClickListener(this, 7);
        // Runs after every listener exists, so the rebind it schedules attaches all eighteen. Ids
        // 1 to 18 are each used once, one onClick case apiece.
        invalidateAll();
    }

    /**
     * Every case copies mHandler into a local before testing it, so the check and the call see the
     * same handler; a null handler drops the tap. An id outside 1 to 18 matches no case and is
     * ignored.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull = (handler) != (null);


                if (handlerHandlerNonNull) {


                    handler.requestCameraPermission();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_2 = (handler) != (null);


                if (handlerHandlerNonNull_2) {


                    handler.sendTextMessage();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_1 = (handler) != (null);


                if (handlerHandlerNonNull_1) {


                    handler.showTextInputPanelClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_6 = (handler) != (null);


                if (handlerHandlerNonNull_6) {


                    handler.showKeyboardInputClick();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_15 = (handler) != (null);


                if (handlerHandlerNonNull_15) {


                    handler.sendShopCard();
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNull_16 = (handler) != (null);


                if (handlerHandlerNonNull_16) {


                    handler.showKeyboardPanelClick();
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerI7 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerI7) {


                    handler.openOrderStatus();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerD8 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerD8) {


                    handler.openProductSelect();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerC9 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerC9) {


                    handler.requestGalleryPermission();
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerH10 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerH10) {


                    handler.finishChat();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerL11 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerL11) {


                    handler.showVoicePanelClick();
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerG12 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerG12) {


                    handler.requestVideoPermission();
                }
                break;
            }
            case 13: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerA13 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerA13) {


                    handler.requestAudioPermission();
                }
                break;
            }
            case 14: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerP14 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerP14) {


                    handler.openBottomSheet();
                }
                break;
            }
            case 15: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerN15 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerN15) {


                    handler.hideLoading();
                }
                break;
            }
            case 16: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerM16 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerM16) {


                    handler.showMorePanelClick();
                }
                break;
            }
            case 17: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerO17 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerO17) {


                    handler.sendTextMessage();
                }
                break;
            }
            case 18: {
                // localize variables for thread safety
                // handler
                ShopChatActivity.ChatClickHandler handler = mHandler;
                // handler != null
                boolean handlerHandlerNonNullCallbackHandlerM18 = (handler) != (null);


                if (handlerHandlerNonNullCallbackHandlerM18) {


                    handler.showMorePanelClick();
                }
                break;
            }
        }
    }

    /**
     * The handler is stored before bit 0 is set. The rebind this requests changes no view unless
     * bit 1 is also pending, because taps read mHandler directly.
     */
    @Override
    public void setHandler(ShopChatActivity.ChatClickHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 11, the same id setVariable accepts.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * Only bit 1 leads to work; e.g. a pass after setHandler alone sees 0x1 and returns without
     * touching a view.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear share one lock, so bits set during the pass wait for the next
        // one instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {


            // A tap on moreImage carries id 9 and runs requestGalleryPermission.
            this.moreImage.setOnClickListener(this.galleryClickListener);
            // A tap on cameraImage carries id 8 and runs openProductSelect.
            this.cameraImage.setOnClickListener(this.imageClickListener);
            // A tap on emojiImage carries id 6 and runs showKeyboardPanelClick.
            this.emojiImage.setOnClickListener(this.emojiClickListener);
            // A tap on cameraRow carries id 1 and runs requestCameraPermission.
            this.cameraRow.setOnClickListener(this.cameraClickListener);
            // A tap on galleryRow carries id 12 and runs requestVideoPermission.
            this.galleryRow.setOnClickListener(this.videoClickListener);
            // A tap on micRow carries id 13 and runs requestAudioPermission.
            this.micRow.setOnClickListener(this.micClickListener);
            // A tap on stickerRow carries id 14 and runs openBottomSheet.
            this.stickerRow.setOnClickListener(this.stickerClickListener);
            // A tap on emojiRow carries id 15 and runs hideLoading.
            this.emojiRow.setOnClickListener(this.giftClickListener);
            // A tap on giftRow carries id 16 and runs showMorePanelClick.
            this.giftRow.setOnClickListener(this.redPacketClickListener);
            // A tap on redPacketRow carries id 17 and runs sendTextMessage.
            this.redPacketRow.setOnClickListener(this.moreOptionsClickListener);
            // A tap on moreRow carries id 18 and runs showMorePanelClick.
            this.moreRow.setOnClickListener(this.moreClickListener);
            // A tap on sendText carries id 2 and runs sendTextMessage.
            this.sendText.setOnClickListener(this.sendClickListener);
            // A tap on inputRow carries id 3 and runs showTextInputPanelClick.
            this.inputRow.setOnClickListener(this.inputClickListener);
            // A tap on recordHint carries id 4 and runs showKeyboardInputClick.
            this.recordHint.setOnClickListener(this.callClickListener);
            // A tap on voiceImage carries id 10 and runs finishChat.
            this.voiceImage.setOnClickListener(this.backClickListener);
            // A tap on addImage carries id 7 and runs openOrderStatus.
            this.addImage.setOnClickListener(this.locationClickListener);
            // A tap on photoImage carries id 5 and runs sendShopCard.
            this.photoImage.setOnClickListener(this.photoClickListener);
            // A tap on stateText carries id 11 and runs showVoicePanelClick.
            this.stateText.setOnClickListener(this.recordClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including bit 0 on its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags rather than ORing them, so a pending bit 0 is dropped; bit 1
            // alone is enough for executeBindings to reattach all eighteen listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 11 is routed to setHandler and any other id returns false; a non-null
        // value of another type throws ClassCastException at the cast.
        if (11 == variableId) {
            setHandler((ShopChatActivity.ChatClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so every id falls to default and reports no
        // change.
        switch (localFieldId) {
            default:
                return false;
        }
    }
}
