/*
 * Builds the share sheet's views from a 13-slot array and routes their clicks to a
 * ShareActivity.ShareDispatcher. The three-argument constructor unpacks the array, clears each
 * view's tag and creates twelve listeners, each carrying a source id. It then ends with
 * invalidateAll, so the scheduled executeBindings pass attaches those listeners. setViewModel, or
 * setVariable with id 11, stores the dispatcher in mViewModel, and onClick maps the id through
 * nested labeled blocks to closeShare, copyShareUrl or shareToPlatform with a platform number.
 * setViewModel, invalidateAll, executeBindings and hasPendingBindings touch dirtyFlags only under
 * the binding's own lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.transparent.ShareActivity;
import listeners.BindingClickListener;

/**
 * Binds twelve clickable views of the share sheet to a ShareDispatcher, which is looked up again
 * on every click.
 */
public class ActivityShareBindingImpl extends ActivityShareBinding implements BindingClickListener.ClickHandler {
    public static final SparseIntArray sparseViewIds;
    /**
     * The twelve listeners are built once in the constructor and reused by every binding pass, so
     * reattaching them in executeBindings creates no new objects.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener11;
    public final View.OnClickListener clickListener12;
    public final View.OnClickListener clickListener2;
    public final View.OnClickListener clickListener3;
    public final View.OnClickListener clickListener4;
    public final View.OnClickListener clickListener5;
    public final View.OnClickListener clickListener6;
    public final View.OnClickListener clickListener7;
    public final View.OnClickListener clickListener8;
    public final View.OnClickListener clickListener9;
    // Bit 0: view model changed; bit 1: click listeners still to be bound.
    public long dirtyFlags;
    /**
     * Slot 0 holds the layout root; its tag is cleared but it is given no click listener.
     */
    public final LinearLayout layoutRoot;
    /**
     * Slot 10. It gets clickListener5, whose id 10 ends in shareToPlatform(2).
     */
    public final LinearLayout layoutShareWechat;
    public final LinearLayout layoutShareMoments;
    /**
     * Slot 12. Its listener carries id 12, the one id that reaches copyShareUrl.
     */
    public final TextView textCancel;
    /**
     * Slot 3. It gets clickListener1, whose id 3 is one of the three ids that end in closeShare.
     */
    public final ImageView imageClose;
    public final LinearLayout layoutShareQq;
    public final LinearLayout layoutShareWeibo;
    public final LinearLayout layoutShareCopy;
    public final LinearLayout layoutShareSave;
    public final LinearLayout layoutShareMore;
    public final LinearLayout layoutShareReport;
    
    static {
        // There is no id map, so mapBindings finds every view by its tag alone. All 13 slots are
        // read in the constructor below.
        sparseViewIds = null;
    }
    
    /**
     * mapBindings walks the view tree under root and fills a 13-slot array by tag, which the
     * three-argument constructor then unpacks.
     */
    public ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 13 is the array length, covering slots 0 to 12.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sparseViewIds));
    }
    
    @Override
    public void setViewModel(ShareActivity.ShareDispatcher viewModel) {
        // Null is accepted; onClick then skips every handler call until a dispatcher is set again.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 11 must stay equal to the variable id accepted in setVariable.
        this.notifyPropertyChanged(11);
        // requestRebind schedules a later executeBindings pass rather than running it here.
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0x0L;
        // The flags are copied and cleared under the lock, so a flag set while this pass runs is
        // kept for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Only bit 1 is tested, so changing the view model on its own rebinds nothing.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // Bit 1 is set only by invalidateAll in this class, so these twelve calls run on the
            // first pass and again after each invalidateAll.
            this.layoutShareMoments.setOnClickListener(this.clickListener9);
            this.layoutShareMore.setOnClickListener(this.clickListener11);
            this.layoutShareQq.setOnClickListener(this.clickListener4);
            this.layoutShareReport.setOnClickListener(this.clickListener6);
            this.layoutShareSave.setOnClickListener(this.clickListener12);
            this.layoutShareWechat.setOnClickListener(this.clickListener5);
            this.layoutShareWeibo.setOnClickListener(this.clickListener3);
            this.imageClose.setOnClickListener(this.clickListener1);
            this.layoutShareCopy.setOnClickListener(this.clickListener10);
            this.subtitleText.setOnClickListener(this.clickListener2);
            this.textCancel.setOnClickListener(this.clickListener8);
            this.titleText.setOnClickListener(this.clickListener7);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first pass runs, and again after any setViewModel,
            // even though that pass does no view work.
            return this.dirtyFlags != 0x0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs. Dropping bit 0 loses nothing, because executeBindings
            // never tests it.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }
    
    public ActivityShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 go to the parent as titleText and subtitleText; swapping them swaps which
        // view carries id 1 and which id 2, though both ids end in closeShare.
        super(bindingComponent, root, 0, (TextView)bindings[1], (TextView)bindings[2]);
        // invalidateAll at the end replaces -1, so the first pass sees only bit 1.
        this.dirtyFlags = -1L;
        // Each tag is cleared once its view is stored, since mapBindings has already used it to
        // place the view in its slot; a slot holding a view of another type throws
        // ClassCastException at its cast.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.layoutRoot = (LinearLayout)bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutShareWechat = (LinearLayout)bindings[10];
        this.layoutShareWechat.setTag(null);
        this.layoutShareMoments = (LinearLayout)bindings[11];
        this.layoutShareMoments.setTag(null);
        this.textCancel = (TextView)bindings[12];
        this.textCancel.setTag(null);
        this.imageClose = (ImageView)bindings[3];
        this.imageClose.setTag(null);
        this.layoutShareQq = (LinearLayout)bindings[4];
        this.layoutShareQq.setTag(null);
        this.layoutShareWeibo = (LinearLayout)bindings[5];
        this.layoutShareWeibo.setTag(null);
        this.layoutShareCopy = (LinearLayout)bindings[6];
        this.layoutShareCopy.setTag(null);
        this.layoutShareSave = (LinearLayout)bindings[7];
        this.layoutShareSave.setTag(null);
        this.layoutShareMore = (LinearLayout)bindings[8];
        this.layoutShareMore.setTag(null);
        this.layoutShareReport = (LinearLayout)bindings[9];
        this.layoutShareReport.setTag(null);
        // setRootTag stores this binding on the root view, so the binding can later be found from
        // that view.
        this.setRootTag(root);
        // A field number differs from the id it carries. Listeners 1 to 12 carry ids 3, 2, 5, 4,
        // 10, 9, 1, 12, 11, 6, 8 and 7 in that order, and only the id decides the branch.
        this.clickListener1 = new BindingClickListener(this, 3);
        this.clickListener2 = new BindingClickListener(this, 2);
        this.clickListener3 = new BindingClickListener(this, 5);
        this.clickListener4 = new BindingClickListener(this, 4);
        this.clickListener5 = new BindingClickListener(this, 10);
        this.clickListener6 = new BindingClickListener(this, 9);
        this.clickListener7 = new BindingClickListener(this, 1);
        this.clickListener8 = new BindingClickListener(this, 12);
        this.clickListener9 = new BindingClickListener(this, 11);
        this.clickListener10 = new BindingClickListener(this, 6);
        this.clickListener11 = new BindingClickListener(this, 8);
        this.clickListener12 = new BindingClickListener(this, 7);
        // This must run after the listeners exist, because it schedules the pass that attaches
        // them.
        this.invalidateAll();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The parent is given a local field count of 0, so no observable field is ever registered
        // and there is no change to react to.
        return false;
    }
    
    @Override
    public final void onClick(int sourceId, View view) {
        // Both locals are written only inside the branch that runs, so each click reads mViewModel
        // once and tests and calls that one value.
        boolean hasHandler = false;
        ShareActivity.ShareDispatcher handler = null;
        // Each case leaves the block whose trailing code handles that listener id.
        dispatch: {
            // A break out of a label jumps to the code just after that label's closing brace. The
            // outermost label momentsClicked therefore leads to the last block, and titleClicked
            // to the first; for example, id 9 breaks reportClicked and runs shareToPlatform(4).
            momentsClicked: {
                wechatClicked: {
                    reportClicked: {
                        moreClicked: {
                            saveClicked: {
                                copyClicked: {
                                    weiboClicked: {
                                        qqClicked: {
                                            closeClicked: {
                                                subtitleClicked: {
                                                    titleClicked: {
                                                        switch(sourceId) {
                                                            // Case 12 only leaves the switch, so it runs the
                                                            // copyShareUrl code directly after the switch.
                                                            case 12: {
                                                                break;
                                                            }
                                                            case 11: {
                                                                break momentsClicked;
                                                            }
                                                            case 10: {
                                                                break wechatClicked;
                                                            }
                                                            case 9: {
                                                                break reportClicked;
                                                            }
                                                            case 8: {
                                                                break moreClicked;
                                                            }
                                                            case 7: {
                                                                break saveClicked;
                                                            }
                                                            case 6: {
                                                                break copyClicked;
                                                            }
                                                            case 5: {
                                                                break weiboClicked;
                                                            }
                                                            case 4: {
                                                                break qqClicked;
                                                            }
                                                            case 3: {
                                                                break closeClicked;
                                                            }
                                                            case 2: {
                                                                break subtitleClicked;
                                                            }
                                                            case 1: {
                                                                break titleClicked;
                                                            }
                                                            // Ids outside 1 to 12 skip every handler call.
                                                            default: {
                                                                // Leaving dispatch jumps past all handler code, so
                                                                // an unknown id reads no view model at all.
                                                                break dispatch;
                                                            }
                                                        }
                                                        handler = this.mViewModel;
                                                        hasHandler = handler != null;
                                                        if (hasHandler) {
                                                            handler.copyShareUrl();
                                                        }
                                                        break dispatch;
                                                    }
                                                    // Ids 1, 2 and 3 reach three separate blocks that
                                                    // make the same closeShare call.
                                                    handler = this.mViewModel;
                                                    hasHandler = handler != null;
                                                    if (hasHandler) {
                                                        handler.closeShare();
                                                    }
                                                    break dispatch;
                                                }
                                                // Id 2, from clickListener2 on subtitleText.
                                                handler = this.mViewModel;
                                                hasHandler = handler != null;
                                                if (hasHandler) {
                                                    handler.closeShare();
                                                }
                                                break dispatch;
                                            }
                                            // Id 3, from clickListener1 on imageClose.
                                            handler = this.mViewModel;
                                            hasHandler = handler != null;
                                            if (hasHandler) {
                                                handler.closeShare();
                                            }
                                            break dispatch;
                                        }
                                        // Id 4, from clickListener4 on layoutShareQq, passes
                                        // platform 0.
                                        handler = this.mViewModel;
                                        hasHandler = handler != null;
                                        if (hasHandler) {
                                            handler.shareToPlatform(0);
                                        }
                                        break dispatch;
                                    }
                                    // Id 5, from clickListener3 on layoutShareWeibo, passes
                                    // platform 1.
                                    handler = this.mViewModel;
                                    hasHandler = handler != null;
                                    if (hasHandler) {
                                        handler.shareToPlatform(1);
                                    }
                                    break dispatch;
                                }
                                // Ids 6, 8 and 11 all pass platform 3. Changing one of them means
                                // changing only its own block.
                                handler = this.mViewModel;
                                hasHandler = handler != null;
                                if (hasHandler) {
                                    handler.shareToPlatform(3);
                                }
                                break dispatch;
                            }
                            // Id 7, from clickListener12 on layoutShareSave, is the one id that
                            // passes platform 5.
                            handler = this.mViewModel;
                            hasHandler = handler != null;
                            if (hasHandler) {
                                handler.shareToPlatform(5);
                            }
                            break dispatch;
                        }
                        // Id 8, from clickListener11 on layoutShareMore.
                        handler = this.mViewModel;
                        hasHandler = handler != null;
                        if (hasHandler) {
                            handler.shareToPlatform(3);
                        }
                        break dispatch;
                    }
                    // Id 9, from clickListener6 on layoutShareReport, passes platform 4.
                    handler = this.mViewModel;
                    hasHandler = handler != null;
                    if (hasHandler) {
                        handler.shareToPlatform(4);
                    }
                    break dispatch;
                }
                // Id 10, from clickListener5 on layoutShareWechat, passes platform 2.
                handler = this.mViewModel;
                hasHandler = handler != null;
                if (hasHandler) {
                    handler.shareToPlatform(2);
                }
                break dispatch;
            }
            // Id 11, from clickListener9 on layoutShareMoments. This last block needs no break,
            // since the dispatch block ends right after it.
            handler = this.mViewModel;
            hasHandler = handler != null;
            if (hasHandler) {
                handler.shareToPlatform(3);
            }
        }
    }
    
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // This id must match the one notifyPropertyChanged sends in setViewModel. A variable of
        // another type throws ClassCastException at the cast rather than returning false.
        if (11 == variableId) {
            this.setViewModel((ShareActivity.ShareDispatcher)variable);
            handled = true;
        } else {
            handled = false;
        }
        // False tells the caller the id names no variable of this layout, and nothing is stored.
        return handled;
    }
}
