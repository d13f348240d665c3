/*
 * Builds the publish-post binding from a 35-slot view array and routes clicks on eleven views to a
 * PublishActionHandler. mapBindings fills slots 0 to 11 from tagged views and slots 12 to 34 from
 * the id table, and the second constructor hands them to the base class or keeps them here, clears
 * their tags and creates one listener per id. invalidateAll then schedules a pass in which
 * executeBindings attaches the listeners. A click reads mViewModel at that moment and picks the
 * handler method by the listener's id through nested labelled blocks. dirtyFlags is the shared
 * state, read and written under synchronized(this).
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.community.PublishPostActivity;
import taldedor.qiui.com.view.TitlebarView;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;
import listeners.BindingClickListener;

/**
 * Binds eleven clickable views of the publish screen to a PublishActionHandler. Listeners are
 * attached once, and the handler is looked up again on every click.
 */
public class ActivityPublishPostBindingImpl extends ActivityPublishPostBinding implements BindingClickListener.ClickHandler {
    /**
     * Maps a layout id to its slot in the bindings array; it is static, built once and shared by
     * every instance.
     */
    public static final SparseIntArray sparseViewIds;
    /**
     * Each listener is final and is built in the constructor before invalidateAll runs, so the
     * pass that attaches them finds all eleven set.
     */
    public final View.OnClickListener clickListener1;
    public final View.OnClickListener clickListener10;
    public final View.OnClickListener clickListener11;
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
     * Of these nine views, eight get a click listener in executeBindings; layoutRoot gets none.
     * With iconCamera, iconDelete and iconLocation from the base class, that makes eleven
     * clickable views.
     */
    public final ImageView imageAddPicture;
    public final ImageView imageClose;
    public final ImageView imageEmoji;
    public final ImageView imageVoice;
    public final LinearLayout layoutImage;
    public final LinearLayout layoutLocation;
    public final LinearLayout layoutRoot;
    public final LinearLayout layoutTopic;
    public final LinearLayout layoutVisible;
    
    static {
        sparseViewIds = new SparseIntArray();
        // Each value is a slot in the array that mapBindings fills. Slots 0 to 11 go to the root
        // and the tagged views, so these ids start at 12.
        sparseViewIds.put(R.id.title_view, 12);
        sparseViewIds.put(R.id.text_original, 13);
        sparseViewIds.put(R.id.text_like_number, 14);
        sparseViewIds.put(R.id.layout_bottom_edit_parent, 15);
        sparseViewIds.put(R.id.input_post, 16);
        sparseViewIds.put(R.id.list_item, 17);
        sparseViewIds.put(R.id.image_privacy, 18);
        sparseViewIds.put(R.id.text_privacy_everyone, 19);
        sparseViewIds.put(R.id.text_privacy_public, 20);
        sparseViewIds.put(R.id.text_privacy_self, 21);
        sparseViewIds.put(R.id.layout_at_list, 22);
        sparseViewIds.put(R.id.image_auto_suggest, 23);
        sparseViewIds.put(R.id.image_hide_suggest, 24);
        sparseViewIds.put(R.id.list_at_item, 25);
        sparseViewIds.put(R.id.audio_play_layout, 26);
        sparseViewIds.put(R.id.voice_progress_bar, 27);
        sparseViewIds.put(R.id.voice_cancel_btn, 28);
        sparseViewIds.put(R.id.progress_bar, 29);
        sparseViewIds.put(R.id.text_voice_time, 30);
        sparseViewIds.put(R.id.video_layout, 31);
        sparseViewIds.put(R.id.video_image, 32);
        sparseViewIds.put(R.id.video_clear_btn, 33);
        sparseViewIds.put(R.id.image_play_voice, 34);
    }
    
    /**
     * This delegates to the three-argument constructor, which does all field setup.
     */
    public ActivityPublishPostBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The 35 is the array length, covering slots 0 to 34. Mapping a new id to slot 35 or
        // higher needs this number raised.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 35, null, sparseViewIds));
    }
    
    @Override
    public void setViewModel(PublishPostActivity.PublishActionHandler viewModel) {
        // The handler is stored before any flag is set. onClick reads this field on each click, so
        // the new handler takes effect at once with no rebind.
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // 13 must stay equal to the variable id accepted in setVariable.
        this.notifyPropertyChanged(13);
        // The scheduled pass sees only bit 0 here unless bit 1 is still pending, and then attaches
        // nothing.
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        // The flags are copied and cleared under the lock, so a flag set while this pass runs is
        // kept for the next pass.
        long dirtyFlags = 0x0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0x0L;
        }
        // Only bit 1 is tested, so changing the view model on its own rebinds nothing.
        if ((dirtyFlags & 0x2L) != 0x0L) {
            // Example: a tap on iconCamera runs listener5, id 4, so case 4 leaves onRecordVoice
            // and calls recordVoice.
            this.iconCamera.setOnClickListener(this.clickListener5);
            // iconDelete gets listener11, id 3, which leads to showVisibilityOptions.
            this.iconDelete.setOnClickListener(this.clickListener11);
            // iconLocation gets listener7, id 11, the one id that runs the code right after the
            // switch, toggleAtPanel.
            this.iconLocation.setOnClickListener(this.clickListener7);
            // imageAddPicture gets listener2, id 10, which leads to clearAudioRecord.
            this.imageAddPicture.setOnClickListener(this.clickListener2);
            this.imageClose.setOnClickListener(this.clickListener6);
            // imageEmoji gets listener1, id 8, which leads to pickImage.
            this.imageEmoji.setOnClickListener(this.clickListener1);
            this.imageVoice.setOnClickListener(this.clickListener8);
            this.layoutImage.setOnClickListener(this.clickListener10);
            // Example: layoutLocation gets listener4, id 2; case 2 leaves onRequestLocation, so
            // requestLocation is called.
            this.layoutLocation.setOnClickListener(this.clickListener4);
            // layoutTopic gets listener9, id 5, which leads to openDownloadFolder.
            this.layoutTopic.setOnClickListener(this.clickListener9);
            // layoutVisible gets listener3, id 6, which leads to startAudioPlayback.
            this.layoutVisible.setOnClickListener(this.clickListener3);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, so after setViewModel alone this reports pending work even
            // though the next pass attaches nothing.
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
        // Bit 1 is now set, so the pass this schedules attaches all eleven listeners again;
        // setting the same listener twice does no harm.
        this.requestRebind();
    }
    
    public ActivityPublishPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the base constructor's parameter list. For example, slot
        // 12, the view with id title_view, becomes titleBar, and slot 23 becomes iconBack. Slots
        // 3, 4 and 11 are tagged views and become iconDelete, iconCamera and iconLocation.
        super(bindingComponent, root, 0, (ImageView)bindings[23], (LinearLayout)bindings[22], (TextView)bindings[24], (LinearLayout)bindings[31], (WrapContentHeightViewPager)bindings[33], (LinearLayout)bindings[32], (ImageView)bindings[18], (IndicatorView)bindings[34], (ImageView)bindings[3], (ProgressBar)bindings[28], (TextView)bindings[29], (LinearLayout)bindings[14], (TextView)bindings[19], (TextView)bindings[20], (TextView)bindings[21], (LinearLayout)bindings[13], (RecyclerView)bindings[25], (TextView)bindings[16], (EditText)bindings[15], (ImageView)bindings[11], (LinearLayout)bindings[17], (TitlebarView)bindings[12], (LinearLayout)bindings[26], (ProgressBar)bindings[27], (ImageView)bindings[4], (TextView)bindings[30]);
        // invalidateAll at the end replaces -1, so the first pass sees only bit 1.
        this.dirtyFlags = -1L;
        // These three come from tagged slots, so their tags are cleared here, as are those of the
        // tagged views kept in this class below.
        this.iconCamera.setTag(null);
        this.iconDelete.setTag(null);
        this.iconLocation.setTag(null);
        // These views are held here, not in the superclass, and come from fixed slots 0, 1, 2 and
        // 5 to 10.
        this.layoutRoot = (LinearLayout)bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutImage = (LinearLayout)bindings[1];
        this.layoutImage.setTag(null);
        this.imageAddPicture = (ImageView)bindings[10];
        this.imageAddPicture.setTag(null);
        this.layoutLocation = (LinearLayout)bindings[2];
        this.layoutLocation.setTag(null);
        this.layoutTopic = (LinearLayout)bindings[5];
        this.layoutTopic.setTag(null);
        this.layoutVisible = (LinearLayout)bindings[6];
        this.layoutVisible.setTag(null);
        this.imageVoice = (ImageView)bindings[7];
        this.imageVoice.setTag(null);
        this.imageEmoji = (ImageView)bindings[8];
        this.imageEmoji.setTag(null);
        this.imageClose = (ImageView)bindings[9];
        this.imageClose.setTag(null);
        // This sets the binding as the root view's tag, so the binding can be found again from its
        // root.
        this.setRootTag(root);
        // A field number differs from the id it carries. Listeners 1 to 11 carry ids 8, 10, 6, 2,
        // 4, 9, 11, 7, 5, 1 and 3 in that order, and only the id decides the branch in onClick.
        this.clickListener1 = new BindingClickListener(this, 8);
        this.clickListener2 = new BindingClickListener(this, 10);
        this.clickListener3 = new BindingClickListener(this, 6);
        this.clickListener4 = new BindingClickListener(this, 2);
        this.clickListener5 = new BindingClickListener(this, 4);
        this.clickListener6 = new BindingClickListener(this, 9);
        this.clickListener7 = new BindingClickListener(this, 11);
        this.clickListener8 = new BindingClickListener(this, 7);
        this.clickListener9 = new BindingClickListener(this, 5);
        this.clickListener10 = new BindingClickListener(this, 1);
        this.clickListener11 = new BindingClickListener(this, 3);
        // This must run after the listeners exist, because it schedules the pass that attaches
        // them.
        this.invalidateAll();
    }
    
    /**
     * There are no observed fields, matching the 0 passed to the base constructor, so no field
     * change ever asks for a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    
    /**
     * sourceId is the id a listener was built with, not its field number. For example, a tap on
     * layoutTopic arrives with 5 and ends in openDownloadFolder.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        // hasHandler and handler are reassigned in whichever block runs; no other code reads them.
        boolean hasHandler = false;
        PublishPostActivity.PublishActionHandler handler = null;
        // Each case leaves the block whose trailing code handles that listener id.
        dispatch: {
            onClearAudioRecord: {
                onClearVideo: {
                    onPickImage: {
                        onPickVideo: {
                            onShowVisibilityOptions: {
                                onStartAudioPlayback: {
                                    onRequestLocation: {
                                        onOpenDownloadFolder: {
                                            onRecordAudio: {
                                                onRecordVoice: {
                                                    // Case 11 only leaves the switch, so it runs the
                                                    // code directly after the switch. Every other case
                                                    // jumps out to a labelled outer block.
                                                    switch(sourceId) {
                                                        // Id 11 reaches toggleAtPanel.
                                                        case 11: {
                                                            break;
                                                        }
                                                        // Id 10 leaves onClearAudioRecord, whose trailing
                                                        // code is the last block, clearAudioRecord.
                                                        case 10: {
                                                            break onClearAudioRecord;
                                                        }
                                                        // Id 9 leaves onClearVideo and reaches clearVideo.
                                                        case 9: {
                                                            break onClearVideo;
                                                        }
                                                        // Id 8 reaches pickImage, and id 7 below reaches
                                                        // pickVideo.
                                                        case 8: {
                                                            break onPickImage;
                                                        }
                                                        case 7: {
                                                            break onPickVideo;
                                                        }
                                                        // Id 6 skips onShowVisibilityOptions and reaches
                                                        // startAudioPlayback, because its label sits one
                                                        // level deeper.
                                                        case 6: {
                                                            break onStartAudioPlayback;
                                                        }
                                                        case 5: {
                                                            break onOpenDownloadFolder;
                                                        }
                                                        case 4: {
                                                            break onRecordVoice;
                                                        }
                                                        // Id 3 leaves the outer onShowVisibilityOptions
                                                        // block, so it reaches showVisibilityOptions, not
                                                        // startAudioPlayback.
                                                        case 3: {
                                                            break onShowVisibilityOptions;
                                                        }
                                                        case 2: {
                                                            break onRequestLocation;
                                                        }
                                                        case 1: {
                                                            break onRecordAudio;
                                                        }
                                                        // Ids outside 1 to 11 skip every handler call.
                                                        default: {
                                                            break dispatch;
                                                        }
                                                    }
                                                    // The handler is read at click time, not at bind
                                                    // time, so a handler set after the listeners were
                                                    // attached is still used.
                                                    handler = this.mViewModel;
                                                    // When the view model is null, the click does
                                                    // nothing instead of throwing.
                                                    hasHandler = handler != null;
                                                    if (hasHandler) {
                                                        handler.toggleAtPanel();
                                                    }
                                                    // Every handler block ends with break dispatch;
                                                    // without it, control would run on into the code of
                                                    // each enclosing block and call several handler
                                                    // methods for one click.
                                                    break dispatch;
                                                }
                                                handler = this.mViewModel;
                                                hasHandler = handler != null;
                                                if (hasHandler) {
                                                    handler.recordVoice();
                                                }
                                                break dispatch;
                                            }
                                            handler = this.mViewModel;
                                            hasHandler = handler != null;
                                            if (hasHandler) {
                                                handler.recordAudio();
                                            }
                                            break dispatch;
                                        }
                                        handler = this.mViewModel;
                                        hasHandler = handler != null;
                                        if (hasHandler) {
                                            handler.openDownloadFolder();
                                        }
                                        break dispatch;
                                    }
                                    handler = this.mViewModel;
                                    hasHandler = handler != null;
                                    if (hasHandler) {
                                        handler.requestLocation();
                                    }
                                    break dispatch;
                                }
                                handler = this.mViewModel;
                                hasHandler = handler != null;
                                if (hasHandler) {
                                    handler.startAudioPlayback();
                                }
                                break dispatch;
                            }
                            handler = this.mViewModel;
                            hasHandler = handler != null;
                            if (hasHandler) {
                                handler.showVisibilityOptions();
                            }
                            break dispatch;
                        }
                        handler = this.mViewModel;
                        hasHandler = handler != null;
                        if (hasHandler) {
                            handler.pickVideo();
                        }
                        break dispatch;
                    }
                    handler = this.mViewModel;
                    hasHandler = handler != null;
                    if (hasHandler) {
                        handler.pickImage();
                    }
                    break dispatch;
                }
                handler = this.mViewModel;
                hasHandler = handler != null;
                if (hasHandler) {
                    handler.clearVideo();
                }
                break dispatch;
            }
            // As the outermost block, this one needs no break; it ends where dispatch ends.
            handler = this.mViewModel;
            hasHandler = handler != null;
            if (hasHandler) {
                handler.clearAudioRecord();
            }
        }
    }
    
    /**
     * Only id 13 is accepted. Any other id returns false and leaves the view model alone.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean handled;
        if (13 == variableId) {
            // The cast throws ClassCastException if the object is not a PublishActionHandler. A
            // null passes the cast and clears the handler, so clicks then do nothing.
            this.setViewModel((PublishPostActivity.PublishActionHandler)variable);
            handled = true;
        } else {
            handled = false;
        }
        return handled;
    }
}
