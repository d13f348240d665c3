/*
 * Abstract base binding that keeps final references to 33 views of one layout and a click handler
 * that can be replaced. A subclass finds the views, passes them to the constructor in a fixed
 * order, and implements setXml. The FragmentProductDevilBindingImpl shown here sends every view
 * click through that handler. The view fields are set once in the constructor and never
 * reassigned, while mXml can change at any time and is read on each click.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * Views of the layout that FragmentProductDevilBindingImpl binds, in the order its constructor receives them.
 */
public abstract class FragmentProductDevilBinding extends androidx.databinding.ViewDataBinding {
    /**
     * In the subclass, a click on firstPageLayout goes through listener 6 and calls the handler's
     * onFirstPageClick.
     */
    public final android.widget.LinearLayout firstPageLayout;
    /**
     * A click on resetText goes through listener 8 in the subclass and calls the handler's
     * onShareClick.
     */
    public final android.widget.TextView resetText;
    public final android.widget.ImageView searchImage;
    public final android.widget.TextView textView1;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView3;
    public final android.widget.ImageView imageView1;
    public final android.widget.TextView textView4;
    public final android.widget.ImageView patternImage;
    public final android.widget.ImageView crawlImage;
    public final android.widget.ImageView secondPageImage;
    public final android.widget.ImageView imageView2;
    public final android.widget.TextView textView5;
    public final android.widget.LinearLayout thirdPageLayout;
    public final androidx.viewpager.widget.ViewPager viewPager1;
    public final android.widget.LinearLayout linearLayout1;
    public final androidx.core.widget.NestedScrollView nestedScrollView1;
    public final android.widget.LinearLayout linearLayout2;
    public final android.widget.LinearLayout linearLayout3;
    public final android.widget.TextView textView6;
    /**
     * view1 and view2 are typed as plain View, so only View methods are available on them without
     * a cast.
     */
    public final android.view.View view1;
    public final android.widget.LinearLayout linearLayout4;
    public final android.widget.ImageView sendImage;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView imageView4;
    public final android.widget.ImageView levelImage;
    public final android.widget.TextView textView7;
    public final android.view.View view2;
    public final android.widget.TextView textView8;
    public final android.widget.TextView textView9;
    public final android.widget.TextView textView10;
    public final android.widget.ImageView imageView5;
    public final android.widget.TextView textView11;
    /**
     * This field is public and not final, so it may be null. The subclass's onClick copies it at
     * the moment of each click and skips the call when it is null, so a newly set handler takes
     * effect on the next click.
     */
    public app.toy2.ProductControlFragment.ClickHandler mXml;

    /**
     * Many parameters share a type, so swapping two TextViews or ImageViews still compiles but
     * binds the wrong view. The argument order in the subclass's super call must match this list
     * exactly.
     */
    public FragmentProductDevilBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout firstPageLayout
        , android.widget.TextView resetText
        , android.widget.ImageView searchImage
        , android.widget.TextView textView1
        , android.widget.TextView textView2
        , android.widget.TextView textView3
        , android.widget.ImageView imageView1
        , android.widget.TextView textView4
        , android.widget.ImageView patternImage
        , android.widget.ImageView crawlImage
        , android.widget.ImageView secondPageImage
        , android.widget.ImageView imageView2
        , android.widget.TextView textView5
        , android.widget.LinearLayout thirdPageLayout
        , androidx.viewpager.widget.ViewPager viewPager1
        , android.widget.LinearLayout linearLayout1
        , androidx.core.widget.NestedScrollView nestedScrollView1
        , android.widget.LinearLayout linearLayout2
        , android.widget.LinearLayout linearLayout3
        , android.widget.TextView textView6
        , android.view.View view1
        , android.widget.LinearLayout linearLayout4
        , android.widget.ImageView sendImage
        , android.widget.ImageView imageView3
        , android.widget.ImageView imageView4
        , android.widget.ImageView levelImage
        , android.widget.TextView textView7
        , android.view.View view2
        , android.widget.TextView textView8
        , android.widget.TextView textView9
        , android.widget.TextView textView10
        , android.widget.ImageView imageView5
        , android.widget.TextView textView11
    ) {
        // Java requires the super call to come first. _localFieldCount is the number of observed
        // fields, and the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstPageLayout = firstPageLayout;
        this.resetText = resetText;
        this.searchImage = searchImage;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.textView4 = textView4;
        this.patternImage = patternImage;
        this.crawlImage = crawlImage;
        this.secondPageImage = secondPageImage;
        this.imageView2 = imageView2;
        this.textView5 = textView5;
        this.thirdPageLayout = thirdPageLayout;
        this.viewPager1 = viewPager1;
        this.linearLayout1 = linearLayout1;
        this.nestedScrollView1 = nestedScrollView1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.textView6 = textView6;
        this.view1 = view1;
        this.linearLayout4 = linearLayout4;
        this.sendImage = sendImage;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.levelImage = levelImage;
        this.textView7 = textView7;
        this.view2 = view2;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.imageView5 = imageView5;
        this.textView11 = textView11;
    }

    /**
     * The subclass stores the handler in mXml, sets dirty flag 0x1, notifies property 3 and then
     * requests a rebind.
     */
    public abstract void setXml(app.toy2.ProductControlFragment.ClickHandler xml);
}
