/*
 * Declares an abstract binding for a privacy settings layout with four SlideButton switches and a
 * TitlebarView. All five are passed to the constructor and stay fixed once assigned. A presenter
 * field is filled by subclasses through setPresenter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import taldedor.qiui.com.activity.personal.set.SetUpPrivacyActivity;
import taldedor.qiui.com.view.SlideButton;
import taldedor.qiui.com.view.TitlebarView;

public abstract class ActivitySetUpPrivacyBinding extends ViewDataBinding {

  public ActivitySetUpPrivacyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SlideButton privacySb1, SlideButton privacySb2,
      SlideButton privacySb3, SlideButton privacySb4, TitlebarView titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.privacySb1 = privacySb1;
    this.privacySb2 = privacySb2;
    this.privacySb3 = privacySb3;
    this.privacySb4 = privacySb4;
    this.titleBar = titleBar;
  }

  public abstract void setPresenter(
      @Nullable SetUpPrivacyActivity.PrivacyClickHandler presenter);

  @Nullable
  public final SlideButton privacySb1;

  @Nullable
  public final SlideButton privacySb2;

  @Nullable
  public final SlideButton privacySb3;

  @Nullable
  public final SlideButton privacySb4;

  @Nullable
  public final TitlebarView titleBar;

  /**
   * The shown subclass reads this field in onClick each time a view is tapped, and a null value
   * there means the tap calls nothing.
   */
  @Nullable
  public SetUpPrivacyActivity.PrivacyClickHandler presenter;

}
