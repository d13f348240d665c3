/*
 * Holds the views of the shop home page so that code can reach each one through a typed field
 * rather than by lookup. The only constructor passes the binding component, root and local field
 * count to ViewDataBinding. It then copies each view argument into the public final field of the
 * same name, so the views stay fixed for the life of the binding. The click handler is kept apart
 * in mViewModel. setClickHandler is abstract, so storing and using the handler is left to a
 * concrete subclass.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.fragments.ShopHomeFragment;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds the views of the shop home page, plus a nullable click handler that subclasses apply
 * through setClickHandler. It has 23 TextViews, 18 ImageViews, three ConstraintLayouts, two
 * LinearLayouts, a RecyclerView, a NestedScrollView, two refresh layouts and a TextSwitcher.
 */
public abstract class FgShoppingBinding extends ViewDataBinding {

  /**
   * Declared ahead of the views. It is nullable, not final and never assigned in this class.
   */
  @Nullable
  public ShopHomeFragment.ShopHomeClickHandler mViewModel;

  @NonNull

  public final ImageView firstIcon;

  @NonNull

  public final TextView firstText;

  /**
   * Icons and texts alternate irregularly in the parameters, so a name's ordinal does not give its
   * position. For example, thirdText is the fifth view argument, after firstIcon, firstText,
   * secondIcon and secondText.
   */
  @NonNull

  public final ImageView secondIcon;

  @NonNull

  public final TextView secondText;

  @NonNull

  public final TextView thirdText;

  /**
   * headerLayout, middleLayout and footerLayout share the ConstraintLayout type and differ only by
   * argument position, so passing them in another order compiles.
   */
  @NonNull

  public final ConstraintLayout headerLayout;

  @NonNull

  public final ImageView thirdIcon;

  @NonNull

  public final ImageView fourthIcon;

  @NonNull

  public final TextView fourthText;

  @NonNull

  public final TextView fifthText;

  @NonNull

  public final TextView sixthText;

  @NonNull

  public final ImageView fifthIcon;

  @NonNull

  public final TextView seventhText;

  @NonNull

  public final ConstraintLayout middleLayout;

  @NonNull

  public final TextView eighthText;

  @NonNull

  public final ConstraintLayout footerLayout;

  @NonNull

  public final ImageView sixthIcon;

  @NonNull

  public final ImageView seventhIcon;

  /**
   * ninthText through thirteenthText are five TextViews in a row in both lists. Swapping two of
   * them binds each text to the other's view with no error.
   */
  @NonNull

  public final TextView ninthText;

  @NonNull

  public final TextView tenthText;

  @NonNull

  public final TextView eleventhText;

  @NonNull

  public final TextView twelfthText;

  @NonNull

  public final TextView thirteenthText;

  @NonNull

  public final ImageView eighthIcon;

  @NonNull

  public final TextView fourteenthText;

  @NonNull

  public final TextView fifteenthText;

  @NonNull

  public final TextView sixteenthText;

  @NonNull

  public final ImageView ninthIcon;

  @NonNull

  public final TextView seventeenthText;

  /**
   * contentLayout and listLayout are both android.widget.LinearLayout; the second is merely
   * written with its package. The compiler therefore cannot tell them apart either.
   */
  @NonNull

  public final LinearLayout contentLayout;

  @NonNull

  public final TextView eighteenthText;

  /**
   * Same RecyclerView type as the import, written out in full.
   */
  @NonNull

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull

  public final NestedScrollView scrollView;

  /**
   * tenthIcon is the tenth ImageView in the list, matching its name. Icon and text ordinals each
   * count only their own type.
   */
  @NonNull

  public final ImageView tenthIcon;

  /**
   * Same LinearLayout type as the imported one, written out in full.
   */
  @NonNull

  public final android.widget.LinearLayout listLayout;

  @NonNull

  public final TextView nineteenthText;

  @NonNull

  public final TextView twentiethText;

  @NonNull

  public final TextView twentyFirstText;

  @NonNull

  public final ImageView eleventhIcon;

  @NonNull

  public final TextView twentySecondText;

  /**
   * Both a SmartRefreshLayout and a SwipeRefreshLayout are held, as separate fields.
   */
  @NonNull

  public final SmartRefreshLayout refreshLayout;

  @NonNull

  public final ImageView twelfthIcon;

  @NonNull

  public final TextView twentyThirdText;

  @NonNull

  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * A TextSwitcher shows one of two TextView children at a time and animates between them when its
   * text changes.
   */
  @NonNull

  public final TextSwitcher switcher;

  /**
   * thirteenthIcon to eighteenthIcon close the parameter list as six ImageViews in a row, so a
   * reorder inside that run goes unnoticed by the compiler.
   */
  @NonNull

  public final ImageView thirteenthIcon;

  @NonNull

  public final ImageView fourteenthIcon;

  @NonNull

  public final ImageView fifteenthIcon;

  @NonNull

  public final ImageView sixteenthIcon;

  @NonNull

  public final ImageView seventeenthIcon;

  @NonNull

  public final ImageView eighteenthIcon;

  /**
   * Unlike most bindings here, the parameters follow the field declaration order one for one. Most
   * neighbours share a type, so an argument shifted by one still compiles and binds every later
   * view to the wrong field.
   */
  public FgShoppingBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final ImageView firstIcon, final TextView firstText, final ImageView secondIcon,
      final TextView secondText, final TextView thirdText, final ConstraintLayout headerLayout,
      final ImageView thirdIcon, final ImageView fourthIcon, final TextView fourthText,
      final TextView fifthText, final TextView sixthText, final ImageView fifthIcon,
      final TextView seventhText, final ConstraintLayout middleLayout, final TextView eighthText,
      final ConstraintLayout footerLayout, final ImageView sixthIcon, final ImageView seventhIcon,
      final TextView ninthText, final TextView tenthText, final TextView eleventhText,
      final TextView twelfthText, final TextView thirteenthText, final ImageView eighthIcon,
      final TextView fourteenthText, final TextView fifteenthText, final TextView sixteenthText,
      final ImageView ninthIcon, final TextView seventeenthText, final LinearLayout contentLayout,
      final TextView eighteenthText, final androidx.recyclerview.widget.RecyclerView recyclerView,
      final NestedScrollView scrollView, final ImageView tenthIcon,
      final android.widget.LinearLayout listLayout, final TextView nineteenthText,
      final TextView twentiethText, final TextView twentyFirstText, final ImageView eleventhIcon,
      final TextView twentySecondText, final SmartRefreshLayout refreshLayout,
      final ImageView twelfthIcon, final TextView twentyThirdText,
      final SwipeRefreshLayout swipeRefreshLayout, final TextSwitcher switcher,
      final ImageView thirteenthIcon, final ImageView fourteenthIcon, final ImageView fifteenthIcon,
      final ImageView sixteenthIcon, final ImageView seventeenthIcon,
      final ImageView eighteenthIcon) {
    // ViewDataBinding must be constructed first. The field stores that follow read nothing from
    // it, and no view is touched while the binding is being built.
    super(_bindingComponent, _root, _localFieldCount);

    // Each line copies one parameter to the field of the same name. A view added to or removed
    // from the layout means changing the field, the parameter and this assignment together.
    this.firstIcon = firstIcon;

    this.firstText = firstText;

    this.secondIcon = secondIcon;

    this.secondText = secondText;

    this.thirdText = thirdText;

    this.headerLayout = headerLayout;

    this.thirdIcon = thirdIcon;

    this.fourthIcon = fourthIcon;

    this.fourthText = fourthText;

    this.fifthText = fifthText;

    this.sixthText = sixthText;

    this.fifthIcon = fifthIcon;

    this.seventhText = seventhText;

    this.middleLayout = middleLayout;

    this.eighthText = eighthText;

    this.footerLayout = footerLayout;

    this.sixthIcon = sixthIcon;

    this.seventhIcon = seventhIcon;

    this.ninthText = ninthText;

    this.tenthText = tenthText;

    this.eleventhText = eleventhText;

    this.twelfthText = twelfthText;

    this.thirteenthText = thirteenthText;

    this.eighthIcon = eighthIcon;

    this.fourteenthText = fourteenthText;

    this.fifteenthText = fifteenthText;

    this.sixteenthText = sixteenthText;

    this.ninthIcon = ninthIcon;

    this.seventeenthText = seventeenthText;

    this.contentLayout = contentLayout;

    this.eighteenthText = eighteenthText;

    this.recyclerView = recyclerView;

    this.scrollView = scrollView;

    this.tenthIcon = tenthIcon;

    this.listLayout = listLayout;

    this.nineteenthText = nineteenthText;

    this.twentiethText = twentiethText;

    this.twentyFirstText = twentyFirstText;

    this.eleventhIcon = eleventhIcon;

    this.twentySecondText = twentySecondText;

    this.refreshLayout = refreshLayout;

    this.twelfthIcon = twelfthIcon;

    this.twentyThirdText = twentyThirdText;

    this.swipeRefreshLayout = swipeRefreshLayout;

    this.switcher = switcher;

    this.thirteenthIcon = thirteenthIcon;

    this.fourteenthIcon = fourteenthIcon;

    this.fifteenthIcon = fifteenthIcon;

    this.sixteenthIcon = sixteenthIcon;

    this.seventeenthIcon = seventeenthIcon;

    // After this line every blank final field has been assigned exactly once, which Java requires
    // before the constructor may return.
    this.eighteenthIcon = eighteenthIcon;

  }

  /**
   * Null is permitted. This class never writes mViewModel, so whether the handler is stored there
   * and reaches the views is up to the implementing class.
   */
  public abstract void setClickHandler(@Nullable ShopHomeFragment.ShopHomeClickHandler clickHandler);

}
