/*
 * Base fragment that builds the same shared fields as the activity base, with the host activity as
 * the context. Unlike the activity, a 401 or "authFailed" result opens the login screen at once,
 * with no failure counter. Its helpers for finding the visible fragment, showing dialogs and the
 * status bar all go through the host activity.
 */
package app.base2;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.config.AppPreferences;
import app.ui2.SpecialCharFilter;
import app.ui2.VisibilityAnimator;
import app.util.DialogHelper;
import app.util.StatusBarHelper;
import app.util.ToastUtil;

import taldedor.qiui.com.activity.register.LoginActivity01;

import java.util.List;

public abstract class ToyFragmentBase extends Fragment {
  public Intent nextIntent;
  
  public AppPreferences prefs;
  public VisibilityAnimator appState;
  public Window window;
  public AlertDialog alertDialog;
  public DialogHelper dialogHelper;
  public SpecialCharFilter client;
  public SpecialCharFilter[] clients;
  public String[] recordAudioPermissions = new String[]{Manifest.permission.RECORD_AUDIO};

  /**
   * A 401 always counts as handled, and a toast reports any error raised while opening login.
   */
  public boolean handleUnauthorized(int code) {
    if (code == 401) {
      try {
        this.openLoginScreen();
        return true;
      } catch (Exception e) {
        ToastUtil.showToastCenter("失效错误：" + e);
        return true;
      }
    } else  return  false;
  }

  /**
   * Only the exact string "authFailed" triggers login; null and other values return false.
   */
  public boolean  handleAuthFailure(String result) {
    try {
      if (result != null && result.equals("authFailed")) {
        this.openLoginScreen();
        return true;
      } else  return false;
    } catch (Exception e) {
      ToastUtil.showToastCenter("失效错误：" + e);
      return true;
    }
  }

  /**
   * The extra type "1" matches what the activity base sends when it forces login.
   */
  public void openLoginScreen() {
    this.nextIntent = new Intent(this.getActivity(), LoginActivity01.class);
    this.nextIntent.putExtra("type", "1");
    this.startActivity(this.nextIntent);
  }

  /**
   * The fragment is attached by onCreate, so getActivity() supplies the context for every shared
   * field.
   */
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.prefs = new AppPreferences(this.getActivity());
    this.appState = new VisibilityAnimator();
    this.window = this.getActivity().getWindow();
    this.dialogHelper = new DialogHelper();
    this.alertDialog = dialogHelper.createBlankDialog(this.getActivity());
    this.client = new SpecialCharFilter(this.getActivity());
    this.clients = new SpecialCharFilter[]{this.client};
  }

  /**
   * Returns the first visible fragment in the host's fragment list, in the manager's order, or
   * null when detached or when none is visible.
   */
  public Fragment getVisibleFragment(){
    if(this.getActivity()!=null) {
      FragmentManager fragmentManager = this.getActivity().getSupportFragmentManager();
      List<Fragment> fragments = fragmentManager.getFragments();
      for (Fragment fragment : fragments) {
        if (fragment != null && fragment.isVisible())
          return fragment;

      }
    }
    return null;
  }

  /**
   * Only mode 0 shows the dialog; other modes just style it and leave showing to the caller.
   */
  public void showDialogIfNeeded(AlertDialog dialog, int mode) {
    Window dialogWindow = dialog.getWindow();
    ColorDrawable background = new ColorDrawable(Color.TRANSPARENT);
    dialogWindow.setBackgroundDrawable(background);
    dialog.setCanceledOnTouchOutside(false);
    if (mode == 0) {
      dialog.show();
    }

  }

  /**
   * Same as the activity's status-bar setup, for the activity that holds this fragment.
   */
  public void initStatusBar() {
    StatusBarHelper.create(getActivity()).apply();
  }
}
