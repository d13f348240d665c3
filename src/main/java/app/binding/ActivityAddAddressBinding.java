/*
 * Declares the add-address screen binding: one final field per exposed view, filled once from the
 * constructor, and the click-handler variable. ActivityAddAddressBindingImpl implements its setter
 * by storing the handler in mViewModel.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.shopping.address.AddAddressActivity;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {

  /**
   * The fields are listed in a different order from the constructor parameters. Each is assigned
   * by name, so adding a view means adding both a field and a parameter in the position the
   * subclass passes it.
   */
  @NonNull

  public final TextView nameLabel;

  @NonNull

  public final TextView extraLabel;

  @NonNull

  public final EditText extraInput;

  /**
   * A layout guide rather than a drawn view; it is exposed like the others because the layout
   * gives it an id.
   */
  @NonNull

  public final Guideline guideline;

  @NonNull

  public final ImageView mapIcon;

  @NonNull

  public final NestedScrollView scrollView;

  @NonNull

  public final ConstraintLayout bottomContainer;

  @NonNull

  public final EditText detailInput;

  @NonNull

  public final TextView streetLabel;

  @NonNull

  public final EditText streetInput;

  @NonNull

  public final TextView districtLabel;

  @NonNull

  public final TextView detailLabel;

  @NonNull

  public final TitlebarView titleBar;

  @NonNull

  public final TextView addressLabel;

  @NonNull

  public final EditText zipInput;

  @NonNull

  public final EditText phoneInput;

  @NonNull

  public final TextView zipLabel;

  @NonNull

  public final ConstraintLayout secondContainer;

  @NonNull

  public final TextView regionLabel;

  @NonNull

  public final EditText nameInput;

  @NonNull

  public final TextView houseLabelTwo;

  @NonNull

  public final EditText districtInput;

  @NonNull

  public final TextView phoneLabel;

  /**
   * Tapping it calls the handler's onSaveClick through the subclass's click listener with source
   * id 1.
   */
  @NonNull

  public final TextView saveLabel;

  @NonNull

  public final ConstraintLayout firstContainer;

  @NonNull

  public final EditText cityInput;

  @NonNull

  public final TextView houseLabel;

  @NonNull

  public final TextView cityLabel;

  // variables

  @Nullable

  public AddAddressActivity.AddressClickHandler mViewModel;

  /**
   * Parameter order must match the casts in ActivityAddAddressBindingImpl, which passes bindings
   * slots in this sequence. Only the casts check types, so swapping two EditText or two TextView
   * parameters would still compile and bind the wrong views.
   */
  public ActivityAddAddressBinding(final Object _bindingComponent, final View _root,
      final int _localFieldCount,


      final EditText extraInput, final TextView nameLabel, final EditText detailInput,
      final TextView extraLabel, final EditText streetInput, final TextView streetLabel,
      final ConstraintLayout firstContainer, final ConstraintLayout secondContainer,
      final TextView districtLabel, final TextView detailLabel, final EditText zipInput,
      final TextView addressLabel, final Guideline guideline, final TextView zipLabel,
      final ConstraintLayout bottomContainer, final ImageView mapIcon,
      final NestedScrollView scrollView, final EditText phoneInput, final TextView regionLabel,
      final TextView houseLabelTwo, final EditText nameInput, final TextView phoneLabel,
      final EditText districtInput, final TextView saveLabel, final TextView houseLabel,
      final TitlebarView titleBar, final EditText cityInput, final TextView cityLabel) {
    // Passes the local field count straight through; the subclass passes zero, as it observes no
    // fields.
    super(_bindingComponent, _root, _localFieldCount);

    this.nameLabel = nameLabel;

    this.extraLabel = extraLabel;

    this.extraInput = extraInput;

    this.guideline = guideline;

    this.mapIcon = mapIcon;

    this.scrollView = scrollView;

    this.bottomContainer = bottomContainer;

    this.detailInput = detailInput;

    this.streetLabel = streetLabel;

    this.streetInput = streetInput;

    this.districtLabel = districtLabel;

    this.detailLabel = detailLabel;

    this.titleBar = titleBar;

    this.addressLabel = addressLabel;

    this.zipInput = zipInput;

    this.phoneInput = phoneInput;

    this.zipLabel = zipLabel;

    this.secondContainer = secondContainer;

    this.regionLabel = regionLabel;

    this.nameInput = nameInput;

    this.houseLabelTwo = houseLabelTwo;

    this.districtInput = districtInput;

    this.phoneLabel = phoneLabel;

    this.saveLabel = saveLabel;

    this.firstContainer = firstContainer;

    this.cityInput = cityInput;

    this.houseLabel = houseLabel;

    this.cityLabel = cityLabel;

  }

  /**
   * Lets callers holding this base type set the handler; setVariable calls it for variable id 11.
   */
  public abstract void setClickHandler(@Nullable AddAddressActivity.AddressClickHandler clickHandler);

}
