package app.binding;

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

import taldedor.qiui.com.activity.chat.Chat01Activity;
import taldedor.qiui.com.view.widget.IndicatorView;
import taldedor.qiui.com.view.widget.RecordButton;
import taldedor.qiui.com.view.widget.WrapContentHeightViewPager;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds direct references to the chat screen's views so callers need no view lookups. All view
 * fields are final and set once in the constructor.
 */
public abstract class ChatLayoutBinding extends ViewDataBinding {
  /**
   * Read by the subclass at click time and may stay null, in which case clicks do nothing. Set it
   * through setHandler so the change is also announced.
   */
  public Chat01Activity.ChatActions mHandler;

  public final TextView textView1;

  public final ImageView imageView1;

  public final TextView textView2;

  public final TextView textView3;

  public final ImageView imageView2;

  public final LinearLayout linearLayout1;

  public final TextView textView4;

  public final EditText editText;

  public final WrapContentHeightViewPager viewPager;

  public final LinearLayout linearLayout2;

  public final TextView textView5;

  public final ImageView imageView3;

  public final IndicatorView indicatorView;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final TextView textView6;

  public final RecyclerView recyclerView;

  public final TextView textView7;

  public final ProgressBar progressBar;

  public final RecordButton recordButton;

  public final RelativeLayout relativeLayout;

  public final TextView textView8;

  public final ImageView imageView4;

  public final LinearLayout linearLayout5;

  public final SmartRefreshLayout refreshLayout;

  public final SwipeRefreshLayout swipeRefresh;

  public final TextView text;

  public final LinearLayout title;

  public final ImageView imageView5;

  /**
   * Each argument is stored unchanged in the final field of the same name. Several neighbouring
   * parameters share a type, so a swapped argument still compiles but binds the wrong view.
   */
  public ChatLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView1, ImageView imageView1, TextView textView2, TextView textView3,
      ImageView imageView2, LinearLayout linearLayout1, TextView textView4, EditText editText,
      WrapContentHeightViewPager viewPager, LinearLayout linearLayout2, TextView textView5,
      ImageView imageView3, IndicatorView indicatorView, LinearLayout linearLayout3,
      LinearLayout linearLayout4, TextView textView6, RecyclerView recyclerView, TextView textView7,
      ProgressBar progressBar, RecordButton recordButton, RelativeLayout relativeLayout,
      TextView textView8, ImageView imageView4, LinearLayout linearLayout5,
      SmartRefreshLayout refreshLayout, SwipeRefreshLayout swipeRefresh, TextView text,
      LinearLayout title, ImageView imageView5) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView1 = textView1;
    this.imageView1 = imageView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.textView4 = textView4;
    this.editText = editText;
    this.viewPager = viewPager;
    this.linearLayout2 = linearLayout2;
    this.textView5 = textView5;
    this.imageView3 = imageView3;
    this.indicatorView = indicatorView;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.textView6 = textView6;
    this.recyclerView = recyclerView;
    this.textView7 = textView7;
    this.progressBar = progressBar;
    this.recordButton = recordButton;
    this.relativeLayout = relativeLayout;
    this.textView8 = textView8;
    this.imageView4 = imageView4;
    this.linearLayout5 = linearLayout5;
    this.refreshLayout = refreshLayout;
    this.swipeRefresh = swipeRefresh;
    this.text = text;
    this.title = title;
    this.imageView5 = imageView5;
  }

  /**
   * Each implementation decides whether a new handler also marks bindings dirty and requests a
   * rebind.
   */
  public abstract void setHandler(Chat01Activity.ChatActions handler);
}
