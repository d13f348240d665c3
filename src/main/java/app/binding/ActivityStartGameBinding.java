/*
 * Holds the game page's views as public final fields, together with the control handler that its
 * clicks go to. The subclass passes binding slot N as the Nth view parameter, from titleBar at
 * slot 1 to light24 at slot 39, so the parameter order here is the slot order. Of these views, the
 * subclass attaches click listeners only to playButton and templateNameView, and it binds no data
 * to any of them. mHandler is set through setHandler and read when a click happens.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

import taldedor.qiui.com.activity.equipment.strikepad.StartGameActivity;
import taldedor.qiui.com.view.TitlebarView;

/**
 * Views of the strike pad game page: the song and template texts, the play button, the score, the
 * three result charts and the 25 lights of the strike meter, with the page's control handler.
 */
public abstract class ActivityStartGameBinding extends ViewDataBinding {
  /**
   * Slot 1. Each field below takes the next slot, so a field's position in this list is its slot
   * index.
   */
  public final TitlebarView titleBar;
  public final NestedScrollView scrollContainer;
  public final ImageView coverImage;
  /**
   * Slot 4. Its clicks reach onPlayPauseClicked through listener id 1.
   */
  public final ImageView playButton;
  public final TextView durationView;
  public final TextView musicNameView;
  public final TextView singerView;
  /**
   * Slot 8. Its clicks reach onSelectTemplateClicked through listener id 2. No other text view
   * gets a listener.
   */
  public final TextView templateNameView;
  public final TextView currentStrikeView;
  public final TextView scoreView;
  public final TextView scoreDeltaView;
  /**
   * The three charts are slots 12 to 14. The binding sets no data on them; it only clears their
   * tags.
   */
  public final BarChart strengthChart;
  public final BarChart hitChart;
  public final BarChart timeChart;
  /**
   * light0 to light24 take slots 15 to 39, which makes 25 views. The binding only clears their
   * tags.
   */
  public final TextView light0;
  public final TextView light1;
  public final TextView light2;
  public final TextView light3;
  public final TextView light4;
  public final TextView light5;
  public final TextView light6;
  public final TextView light7;
  public final TextView light8;
  public final TextView light9;
  public final TextView light10;
  public final TextView light11;
  public final TextView light12;
  public final TextView light13;
  public final TextView light14;
  public final TextView light15;
  public final TextView light16;
  public final TextView light17;
  public final TextView light18;
  public final TextView light19;
  public final TextView light20;
  public final TextView light21;
  public final TextView light22;
  public final TextView light23;
  public final TextView light24;
  /**
   * Null until setHandler is called.
   */
  public StartGameActivity.ControlHandler mHandler;

  /**
   * Each view parameter is stored as given, with no null check. The subclass casts each one from
   * its bindings array, so a layout view of the wrong type fails there with a ClassCastException
   * before this constructor runs.
   */
  public ActivityStartGameBinding(Object _bindingComponent, View _root, int _localFieldCount
      , TitlebarView titleBar
      , NestedScrollView scrollContainer
      , ImageView coverImage
      , ImageView playButton
      , TextView durationView
      , TextView musicNameView
      , TextView singerView
      , TextView templateNameView
      , TextView currentStrikeView
      , TextView scoreView
      , TextView scoreDeltaView
      , BarChart strengthChart
      , BarChart hitChart
      , BarChart timeChart
      , TextView light0
      , TextView light1
      , TextView light2
      , TextView light3
      , TextView light4
      , TextView light5
      , TextView light6
      , TextView light7
      , TextView light8
      , TextView light9
      , TextView light10
      , TextView light11
      , TextView light12
      , TextView light13
      , TextView light14
      , TextView light15
      , TextView light16
      , TextView light17
      , TextView light18
      , TextView light19
      , TextView light20
      , TextView light21
      , TextView light22
      , TextView light23
      , TextView light24
      ) {
    // _localFieldCount goes straight to ViewDataBinding. The subclass passes 0 because it observes
    // no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.scrollContainer = scrollContainer;
    this.coverImage = coverImage;
    this.playButton = playButton;
    this.durationView = durationView;
    this.musicNameView = musicNameView;
    this.singerView = singerView;
    this.templateNameView = templateNameView;
    this.currentStrikeView = currentStrikeView;
    this.scoreView = scoreView;
    this.scoreDeltaView = scoreDeltaView;
    this.strengthChart = strengthChart;
    this.hitChart = hitChart;
    this.timeChart = timeChart;
    this.light0 = light0;
    this.light1 = light1;
    this.light2 = light2;
    this.light3 = light3;
    this.light4 = light4;
    this.light5 = light5;
    this.light6 = light6;
    this.light7 = light7;
    this.light8 = light8;
    this.light9 = light9;
    this.light10 = light10;
    this.light11 = light11;
    this.light12 = light12;
    this.light13 = light13;
    this.light14 = light14;
    this.light15 = light15;
    this.light16 = light16;
    this.light17 = light17;
    this.light18 = light18;
    this.light19 = light19;
    this.light20 = light20;
    this.light21 = light21;
    this.light22 = light22;
    this.light23 = light23;
    this.light24 = light24;
  }

  /**
   * The subclass stores the handler, sets dirty bit 0x1, calls notifyPropertyChanged(11) and
   * requests a rebind. setVariable with id 11 also calls this.
   */
  public abstract void setHandler(@Nullable StartGameActivity.ControlHandler handler);
}
