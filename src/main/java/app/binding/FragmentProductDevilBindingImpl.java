/*
 * Binds the device control layout. The constructor maps its views and creates nine numbered click
 * listeners, executeBindings attaches them to nine views, and onClick turns each listener's number
 * into one call on the ProductControlFragment.ClickHandler stored by setXml. Bit 0x2 of
 * mDirtyFlags requests that full rebind and bit 0x1 marks a new handler. Only the first bit leads
 * to view work, because a new handler takes effect at the next click without any rebinding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Data binding for the device control layout. Its one variable is the click handler. Every click
 * goes through onClick, which reads the handler at the moment of the click.
 */
public class FragmentProductDevilBindingImpl extends FragmentProductDevilBinding implements listeners.BindingClickListener.ClickHandler {
        /**
         * Maps layout ids to slots 10 through 33; slots 0 to 9 hold the tagged views that
         * mapBindings finds itself, so the array it fills has 34 entries.
         */
        public static final SparseIntArray viewIdToIndex = new SparseIntArray();

        static {
                viewIdToIndex.put(taldedor.qiui.com.R.id.control_level, 10);
                viewIdToIndex.put(taldedor.qiui.com.R.id.control_level_icon, 11);
                viewIdToIndex.put(taldedor.qiui.com.R.id.control_pattern, 12);
                viewIdToIndex.put(taldedor.qiui.com.R.id.control_pattern_icon, 13);
                viewIdToIndex.put(taldedor.qiui.com.R.id.control_pinch_coil, 14);
                viewIdToIndex.put(taldedor.qiui.com.R.id.control_pinch_coil_icon, 15);
                viewIdToIndex.put(taldedor.qiui.com.R.id.control_suck_coil, 16);
                viewIdToIndex.put(taldedor.qiui.com.R.id.crawlModeTXT, 17);
                viewIdToIndex.put(taldedor.qiui.com.R.id.crawlModeTXT2, 18);
                viewIdToIndex.put(taldedor.qiui.com.R.id.crawlModeTXT3, 19);
                viewIdToIndex.put(taldedor.qiui.com.R.id.crawlModeTXT4, 20);
                viewIdToIndex.put(taldedor.qiui.com.R.id.crawlModeTXT5, 21);
                viewIdToIndex.put(taldedor.qiui.com.R.id.deviceControlLayout, 22);
                viewIdToIndex.put(taldedor.qiui.com.R.id.deviceDetailLayout, 23);
                viewIdToIndex.put(taldedor.qiui.com.R.id.deviceStateTXT, 24);
                viewIdToIndex.put(taldedor.qiui.com.R.id.view, 25);
                viewIdToIndex.put(taldedor.qiui.com.R.id.indicatorView, 26);
                viewIdToIndex.put(taldedor.qiui.com.R.id.indicatorView2, 27);
                viewIdToIndex.put(taldedor.qiui.com.R.id.indicatorView3, 28);
                viewIdToIndex.put(taldedor.qiui.com.R.id.page, 29);
                viewIdToIndex.put(taldedor.qiui.com.R.id.productImageLayout, 30);
                viewIdToIndex.put(taldedor.qiui.com.R.id.productLayout, 31);
                viewIdToIndex.put(taldedor.qiui.com.R.id.search_toy_button, 32);
                viewIdToIndex.put(taldedor.qiui.com.R.id.voiceModel, 33);
        }
        // views
        public final android.widget.LinearLayout container;
        // listeners
        public final android.view.View.OnClickListener mCallback1;
        /**
         * The listeners are created once in the constructor and are final, so every full rebind
         * reattaches the same objects.
         */
        public final android.view.View.OnClickListener mCallback9;
        public final android.view.View.OnClickListener mCallback7;
        public final android.view.View.OnClickListener mCallback5;
        public final android.view.View.OnClickListener mCallback3;
        public final android.view.View.OnClickListener mCallback2;
        public final android.view.View.OnClickListener mCallback8;
        public final android.view.View.OnClickListener mCallback6;
        public final android.view.View.OnClickListener mCallback4;

        /**
         * Fills the slot array from the inflated root, then passes it to the other constructor.
         */
        public FragmentProductDevilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
                this(bindingComponent, root, mapBindings(bindingComponent, root, 34, null, viewIdToIndex));
        }

        /**
         * Field initializers run right after the base constructor returns, so mDirtyFlags, though
         * declared at the end of the class, holds all ones until the invalidateAll at the end of
         * this body replaces it with 0x2.
         */
        public FragmentProductDevilBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
                // The base class takes the views by position in its constructor, so reordering
                // these casts would put views into the wrong fields.
                super(bindingComponent, root, 0
                        , (android.widget.LinearLayout) bindings[6]
                        , (android.widget.TextView) bindings[8]
                        , (android.widget.ImageView) bindings[4]
                        , (android.widget.TextView) bindings[10]
                        , (android.widget.TextView) bindings[12]
                        , (android.widget.TextView) bindings[15]
                        , (android.widget.ImageView) bindings[11]
                        , (android.widget.TextView) bindings[13]
                        , (android.widget.ImageView) bindings[3]
                        , (android.widget.ImageView) bindings[9]
                        , (android.widget.ImageView) bindings[5]
                        , (android.widget.ImageView) bindings[33]
                        , (android.widget.TextView) bindings[23]
                        , (android.widget.LinearLayout) bindings[1]
                        , (androidx.viewpager.widget.ViewPager) bindings[29]
                        , (android.widget.LinearLayout) bindings[28]
                        , (androidx.core.widget.NestedScrollView) bindings[22]
                        , (android.widget.LinearLayout) bindings[30]
                        , (android.widget.LinearLayout) bindings[32]
                        , (android.widget.TextView) bindings[27]
                        , (android.view.View) bindings[26]
                        , (android.widget.LinearLayout) bindings[31]
                        , (android.widget.ImageView) bindings[7]
                        , (android.widget.ImageView) bindings[14]
                        , (android.widget.ImageView) bindings[16]
                        , (android.widget.ImageView) bindings[2]
                        , (android.widget.TextView) bindings[24]
                        , (android.view.View) bindings[25]
                        , (android.widget.TextView) bindings[18]
                        , (android.widget.TextView) bindings[20]
                        , (android.widget.TextView) bindings[17]
                        , (android.widget.ImageView) bindings[19]
                        , (android.widget.TextView) bindings[21]
                );
                // These are the nine views that get listeners, plus the root container; clearing
                // their tags removes the binding markers used to find them.
                this.firstPageLayout.setTag(null);
                this.resetText.setTag(null);
                this.searchImage.setTag(null);
                this.patternImage.setTag(null);
                this.crawlImage.setTag(null);
                this.secondPageImage.setTag(null);
                this.thirdPageLayout.setTag(null);
                // Slot 0 is the layout root and is not passed to the base class.
                this.container = (android.widget.LinearLayout) bindings[0];
                this.container.setTag(null);
                this.sendImage.setTag(null);
                this.levelImage.setTag(null);
                // Stores this binding on the root view so the framework can find it from that view
                // later.
                setRootTag(root);
                // listeners
                mCallback1 = new listeners.BindingClickListener(this, 1);
                mCallback2 = new listeners.BindingClickListener(this, 2);
                mCallback4 = new listeners.BindingClickListener(this, 4);
                mCallback7 = new listeners.BindingClickListener(this, 7);
                mCallback5 = new listeners.BindingClickListener(this, 5);
                mCallback8 = new listeners.BindingClickListener(this, 8);
                mCallback6 = new listeners.BindingClickListener(this, 6);
                mCallback3 = new listeners.BindingClickListener(this, 3);
                mCallback9 = new listeners.BindingClickListener(this, 9);
                // Runs last, after every listener exists, because the full rebind it schedules
                // attaches them.
                invalidateAll();
        }

        @Override
        public void invalidateAll() {
                synchronized (this) {
                        // 0x2 is the full-rebind bit; assigning it also drops a pending 0x1, which
                        // needs no view work anyway.
                        mDirtyFlags = 0x2L;
                }
                requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
                synchronized (this) {
                        // Any set bit counts as pending, including the all-ones start value.
                        if (mDirtyFlags != 0) {
                                return true;
                        }
                }
                return false;
        }

        @Override
        public boolean setVariable(int variableId, Object variable)  {
                boolean variableSet = true;
                // Id 3 is the handler, and a value of another type fails the cast with
                // ClassCastException; any other id is reported as unhandled with false.
                if (3 == variableId) {
                        setXml((app.toy2.ProductControlFragment.ClickHandler) variable);
                }
                else {
                        variableSet = false;
                }
                return variableSet;
        }

        @Override
        public void setXml(app.toy2.ProductControlFragment.ClickHandler xml) {
                // onClick reads this field directly, so the new handler serves the next click even
                // before executeBindings runs.
                this.mXml = xml;
                synchronized(this) {
                        // Sets only the handler bit; executeBindings has no work tied to it, so
                        // this rebind attaches nothing new.
                        mDirtyFlags |= 0x1L;
                }
                // Tells observers of this binding that property 3, the handler, changed.
                notifyPropertyChanged(3);
                super.requestRebind();
        }

        /**
         * No observable fields are bound, which matches the local field count of 0 given to the
         * base class, so every change is reported as unhandled.
         */
        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
                return false;
        }

        @Override
        public void executeBindings() {
                long dirtyFlags = 0;
                // Copying and clearing together under the lock keeps bits that setXml or
                // invalidateAll set during the pass for the next one. Example: construction leaves
                // 0x2, setXml makes it 0x3, this pass attaches all nine listeners and stores 0; a
                // later setXml leaves 0x1, and the next pass only clears it.
                synchronized(this) {
                        dirtyFlags = mDirtyFlags;
                        mDirtyFlags = 0;
                }
                // listeners are attached only on a full rebind
                if ((dirtyFlags & 0x2L) != 0) {
                        // Listener numbers and their handler calls in onClick: firstPageLayout 6
                        // onFirstPageClick, resetText 8 onShareClick, searchImage 4 onSearchClick,
                        // patternImage 3 onPatternClick, crawlImage 9 onCrawlClick.
                        this.firstPageLayout.setOnClickListener(mCallback6);
                        this.resetText.setOnClickListener(mCallback8);
                        this.searchImage.setOnClickListener(mCallback4);
                        this.patternImage.setOnClickListener(mCallback3);
                        this.crawlImage.setOnClickListener(mCallback9);
                        // secondPageImage 5 onSecondPageClick, thirdPageLayout 1 onThirdPageClick,
                        // sendImage 7 onShockClick, levelImage 2 onLevelClick.
                        this.secondPageImage.setOnClickListener(mCallback5);
                        this.thirdPageLayout.setOnClickListener(mCallback1);
                        this.sendImage.setOnClickListener(mCallback7);
                        this.levelImage.setOnClickListener(mCallback2);
                }
        }
        // callback impls
        @Override
        public final void onClick(int sourceId , android.view.View callbackArg_0) {
                // The number is the one each listener was built with in the constructor. Each case
                // reads mXml once into a local and skips the call when it is null, so a click
                // before setXml, or after setXml(null), does nothing.
                switch (sourceId) {
                        case 1: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                // Testing the local rather than reading mXml twice means a
                                // setXml(null) between check and call cannot cause a
                                // NullPointerException.
                                if (xmlJavaLangObjectNull) {
                                        xml.onThirdPageClick();
                                }
                                break;
                        }
                        case 2: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        xml.onLevelClick();
                                }
                                break;
                        }
                        case 3: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        xml.onPatternClick();
                                }
                                break;
                        }
                        case 4: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        xml.onSearchClick();
                                }
                                break;
                        }
                        case 5: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        xml.onSecondPageClick();
                                }
                                break;
                        }
                        case 6: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        xml.onFirstPageClick();
                                }
                                break;
                        }
                        case 7: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        // Listener 7, which is attached to sendImage, leads here.
                                        xml.onShockClick();
                                }
                                break;
                        }
                        case 8: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        // Listener 8, which is attached to resetText, leads here.
                                        xml.onShareClick();
                                }
                                break;
                        }
                        case 9: {
                                // localize variables for thread safety
                                app.toy2.ProductControlFragment.ClickHandler xml = mXml;
                                // xml != null
                                boolean xmlJavaLangObjectNull = (xml) != (null);
                                if (xmlJavaLangObjectNull) {
                                        xml.onCrawlClick();
                                }
                                break;
                        }
                        // Numbers outside 1 to 9 match no listener built here, so the click is
                        // ignored.
                        default:
                                break;
                }
        }
        // dirty flag
        public long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): xml
            flag 1 (0x2L): null
        flag mapping end*/
}
