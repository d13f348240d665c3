/*
 * Binds the shop home layout and routes clicks from fourteen of its views to a
 * ShopHomeFragment.ShopHomeClickHandler. The two-argument constructor has mapBindings fill a
 * 57-slot array. The three-argument one hands those slots to the superclass, keeps six extra rows,
 * clears tags and builds one BindingClickListener per source id. invalidateAll then raises 0x2 and
 * requests a rebind, and executeBindings attaches the listeners once it sees that bit. Each click
 * comes back through onClick with its source id and goes to the handler last stored by
 * setClickHandler, while mDirtyFlags is read and written under synchronized(this).
 */
package app.binding;

import android.view.View;

import app.fragments.ShopHomeFragment;

import listeners.BindingClickListener;

/**
 * Home page binding that forwards fourteen clickable views to a
 * ShopHomeFragment.ShopHomeClickHandler. Each BindingClickListener carries a source id, and
 * onClick maps that id to a handler method.
 */
public class FgShoppingBindingImpl extends FgShoppingBinding implements BindingClickListener.ClickHandler {

    /**
     * Keys are view resource ids and values are slots in the bindings array, and mapBindings reads
     * it in the two-argument constructor. A key put twice keeps only its last slot, so each id
     * must appear once.
     */
    public static final android.util.SparseIntArray sViewIds;

    static {
        // Slots 16 to 56 come from view ids. Slots 0 to 15 are not listed, and slot 0 is the root
        // SwipeRefreshLayout.
        sViewIds = new android.util.SparseIntArray();
        // Each slot here must match the cast at that index in the three-argument constructor. For
        // example, slot 16 is cast to TextView and slot 56 to RecyclerView, so moving an id to
        // another slot gives a ClassCastException or fills the wrong field.
        sViewIds.put(2131362611, 16);
        sViewIds.put(2131363932, 17);
        sViewIds.put(2131364359, 18);
        sViewIds.put(2131363933, 19);
        sViewIds.put(2131362257, 20);
        sViewIds.put(2131363640, 21);
        sViewIds.put(2131364620, 22);
        sViewIds.put(2131363475, 23);
        sViewIds.put(2131364621, 24);
        sViewIds.put(2131364622, 25);
        sViewIds.put(2131364623, 26);
        sViewIds.put(2131364624, 27);
        sViewIds.put(2131364625, 28);
        sViewIds.put(2131363472, 29);
        sViewIds.put(2131363471, 30);
        sViewIds.put(2131363480, 31);
        sViewIds.put(2131362747, 32);
        sViewIds.put(2131362749, 33);
        sViewIds.put(2131362020, 34);
        sViewIds.put(2131362021, 35);
        sViewIds.put(2131362522, 36);
        sViewIds.put(2131362523, 37);
        sViewIds.put(2131364288, 38);
        sViewIds.put(2131364289, 39);
        sViewIds.put(2131361994, 40);
        sViewIds.put(2131362001, 41);
        sViewIds.put(2131362613, 42);
        sViewIds.put(2131362464, 43);
        sViewIds.put(2131362471, 44);
        sViewIds.put(2131362468, 45);
        sViewIds.put(2131362472, 46);
        sViewIds.put(2131362469, 47);
        sViewIds.put(2131362470, 48);
        sViewIds.put(2131362182, 49);
        sViewIds.put(2131362186, 50);
        sViewIds.put(2131362187, 51);
        sViewIds.put(2131362188, 52);
        sViewIds.put(2131363142, 53);
        sViewIds.put(2131363143, 54);
        sViewIds.put(2131364201, 55);
        // Slot 56 is the highest one, which is why the array length passed to mapBindings is 57.
        sViewIds.put(2131363340, 56);
    }

    // views
    public final android.widget.LinearLayout mboundView3;
    /**
     * mboundView3 to mboundView8 come from slots 3 to 8 and have no field in FgShoppingBinding, so
     * this class keeps them itself in order to attach mCallback3 to mCallback8.
     */
    public final android.widget.LinearLayout mboundView4;
    public final android.widget.LinearLayout mboundView5;
    public final android.widget.LinearLayout mboundView6;
    public final android.widget.LinearLayout mboundView7;
    public final android.widget.LinearLayout mboundView8;
    // listeners
    public final View.OnClickListener mCallback1;
    /**
     * The number in each name equals the source id given to its BindingClickListener, and that id
     * selects the case in onClick.
     */
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback8;
    public final View.OnClickListener mCallback9;
    public final View.OnClickListener mCallback10;
    public final View.OnClickListener mCallback11;
    public final View.OnClickListener mCallback12;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback14;

    /**
     * Delegates so that the bindings array exists before the superclass constructor runs.
     * mapBindings finds views by the ids in sViewIds and fills the unlisted slots from the root
     * and tagged views.
     */
    public FgShoppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 57 is the bindings array length, covering slots 0 to 56.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 57, null, sViewIds));
    }
    /**
     * The 0 passed as the local field count means no observable fields are watched, which matches
     * onFieldChange always returning false.
     */
    public FgShoppingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the FgShoppingBinding constructor. Each line picks the slot for
        // one field, so swapping two lines hands the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[46]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[42]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (androidx.recyclerview.widget.RecyclerView) bindings[56]
            , (androidx.core.widget.NestedScrollView) bindings[15]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[55]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (android.widget.TextSwitcher) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            );
        // These are the views from the unlisted slots 0 to 15, and their tags are cleared after
        // lookup. Fourteen of them receive click listeners in executeBindings; nestedScrollView
        // and swipeRefreshLayout do not.
        this.headerLayout.setTag(null);
        this.thirdIcon.setTag(null);
        this.fourthIcon.setTag(null);
        this.fifthIcon.setTag(null);
        this.middleLayout.setTag(null);
        this.footerLayout.setTag(null);
        this.sixthIcon.setTag(null);
        this.seventhIcon.setTag(null);
        // The superclass takes no parameter for slots 3 to 8, so they are cast and stored here
        // after super returns.
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.scrollView.setTag(null);
        this.swipeRefreshLayout.setTag(null);
        // setRootTag records this binding on the root view after the child tags have been cleared.
        setRootTag(root);
        // listeners
        mCallback7 = new BindingClickListener(this, 7);
        mCallback3 = new BindingClickListener(this, 3);
        mCallback11 = new BindingClickListener(this, 11);
        mCallback4 = new BindingClickListener(this, 4);
        mCallback12 = new BindingClickListener(this, 12);
        mCallback8 = new BindingClickListener(this, 8);
        mCallback5 = new BindingClickListener(this, 5);
        mCallback1 = new BindingClickListener(this, 1);
        mCallback13 = new BindingClickListener(this, 13);
        mCallback9 = new BindingClickListener(this, 9);
        mCallback6 = new BindingClickListener(this, 6);
        mCallback14 = new BindingClickListener(this, 14);
        mCallback2 = new BindingClickListener(this, 2);
        mCallback10 = new BindingClickListener(this, 10);
        // Sets only 0x2, the bit that makes executeBindings attach all fourteen listeners.
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2 instead of adding to them, so a pending 0x1 is dropped.
     * executeBindings never reads 0x1, so no binding work is lost.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The rebind is requested outside the lock, after the new flag value is in place.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after any setClickHandler or invalidateAll call.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Starts as true and is cleared only in the else branch, so the result tells whether the
        // id was recognised.
        boolean variableSet = true;
        // Variable id 11 is the only one accepted, and any other id returns false. A value of
        // another type fails the cast with ClassCastException.
        if (11 == variableId) {
            setClickHandler((ShopHomeFragment.ShopHomeClickHandler) variable);
        }
        else {
            // An unknown id leaves the current handler untouched.
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Passing null clears the handler, after which onClick ignores every click. The assignment
     * happens before the flag is raised and the rebind is requested.
     */
    @Override
    public void setClickHandler(ShopHomeFragment.ShopHomeClickHandler ClickHandler) {
        this.mViewModel = ClickHandler;
        synchronized(this) {
            // 0x1 triggers a rebind, but executeBindings acts only on 0x2. A handler swap still
            // takes effect, because clicks read mClickHandler when they happen.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks under id 11, the same id setVariable accepts, before the
        // rebind is scheduled.
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    /**
     * With no observable fields registered there is nothing to react to, and false reports that no
     * rebind is needed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A flag raised while binding runs stays set for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            // Once cleared, a later pass with no new flags raised does nothing.
            mDirtyFlags = 0;
        }
        // Source ids: 1 checkInButton, 2 cashIcon4, 3 to 8 mboundView3 to mboundView8, 9 flowBig,
        // 10 flowIcon, 11 integralIcon, 12 bandiingPhoneIcon, 13 cashIcon1, 14 cashIcon3.
        // setOnClickListener replaces any listener these views had before binding ran.
        if ((dirtyFlags & 0x2L) != 0) {
            // For example, headerLayout gets mCallback12, so a click reaches onClick with id 12
            // and calls onBindPhoneClick. If 0x2 is not set, as after setClickHandler alone, none
            // of these lines run.
            this.headerLayout.setOnClickListener(mCallback12);
            this.thirdIcon.setOnClickListener(mCallback13);
            this.fourthIcon.setOnClickListener(mCallback14);
            this.fifthIcon.setOnClickListener(mCallback2);
            this.middleLayout.setOnClickListener(mCallback1);
            this.footerLayout.setOnClickListener(mCallback9);
            this.sixthIcon.setOnClickListener(mCallback10);
            this.seventhIcon.setOnClickListener(mCallback11);
            // mboundView3 to mboundView8 take mCallback3 to mCallback8, so for these rows the
            // source id equals the view number.
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // Read once, so every null check and call use the same handler. While it is null, every
        // click is ignored, and an id outside 1 to 14 matches no case.
        ShopHomeFragment.ShopHomeClickHandler clickHandler = mViewModel;
        // Recomputed inside each case, and it stays false only when the handler is null.
        boolean clickHandlerJavaLangObjectNull = false;

        // onIconClick receives 0 from flowIcon, 1 from integralIcon, 2 from cashIcon1 and 3 from
        // cashIcon3. onEntryClick receives 0 from mboundView3 and 4 from mboundView4, while
        // mboundView5 to mboundView8 call their own methods.
        switch(sourceId) {
            // Case order has no effect because every case ends in break, and each source id must
            // appear only once.
            case 5: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onThirdEntryClick();
                }
                break;
            }
            case 1: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Reached from middleLayout, which carries mCallback1.
                    clickHandler.onCheckInClick();
                }
                break;
            }
            case 12: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onBindPhoneClick();
                }
                break;
            }
            case 8: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onSixthEntryClick();
                }
                break;
            }
            case 13: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // thirdIcon carries mCallback13, so its click passes 2 here.
                    clickHandler.onIconClick(2);
                }
                break;
            }
            case 9: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Reached from footerLayout, which carries mCallback9.
                    clickHandler.onFlowClick();
                }
                break;
            }
            case 11: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // seventhIcon carries mCallback11, so its click passes 1 here.
                    clickHandler.onIconClick(1);
                }
                break;
            }
            case 6: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onFourthEntryClick();
                }
                break;
            }
            case 14: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // fourthIcon carries mCallback14, so its click passes 3 here.
                    clickHandler.onIconClick(3);
                }
                break;
            }
            case 3: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // The argument is a fixed literal from the case, not the source id, so source
                    // 3 passes 0.
                    clickHandler.onEntryClick(0);
                }
                break;
            }
            case 4: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    clickHandler.onEntryClick(4);
                }
                break;
            }
            case 2: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // fifthIcon carries mCallback2, which lands in this case.
                    clickHandler.onCashClick();
                }
                break;
            }
            case 10: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // sixthIcon carries mCallback10, so its click passes 0 here.
                    clickHandler.onIconClick(0);
                }
                break;
            }
            case 7: {
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {
                    // Each of mboundView5 to mboundView8 calls the entry method numbered two lower
                    // than the view. For example, mboundView7 calls onFifthEntryClick here.
                    clickHandler.onFifthEntryClick();
                }
                break;
            }
        }
    }
    // dirty flag: 0x1L handler changed, 0x2L click listeners still to be bound
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
