/*
 * A filter screen with two range sliders and three rows of tab-like TextViews, each row holding at
 * most one choice. Taps reach the ScreenActionHandler given to the data binding, which calls
 * updateFirstTabs, updateSecondTabs or updateThirdTabs. Each of these restyles its whole row and
 * stores the choice as a 1-based index, with 0 meaning none. The first and third rows are linked:
 * the first-row choice changes how third-row tabs 2 and 3 look and whether they can be picked. For
 * that reason updateThirdTabs reads firstSelection, and onFirstTabSelected redraws the third row
 * after the first row changes.
 */
package taldedor.qiui.com.activity.community;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import app.base2.ToyActivityBase;
import app.binding.ActivityMakeFriendScreenBinding;
import app.shop.BlackHouseViewModel;
import app.ui2.ViewArrays;

import taldedor.qiui.com.activity.transparent.MakeFriendVipScreenActivity;

public class MakeFriendScreenActivity extends ToyActivityBase {

    public ActivityMakeFriendScreenBinding binding;
    public BlackHouseViewModel viewModel;
    /**
     * Row choices are stored as tab index + 1, so the starting 0 means nothing is picked. For
     * example, tapping the first tab of a row stores 1.
     */
    public int firstSelection;
    public int secondSelection;
    public int thirdSelection;
    /**
     * Filled by setupSliders in the order one to five (one to four for the third row). The array
     * index is the tab number the handlers pass in.
     */
    public TextView[] firstTabs;
    public TextView[] thirdTabs;
    public TextView[] secondTabs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, 2131558514);
        viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(BlackHouseViewModel.class);
        //关联上ViewModel与xml文件的变量值
        binding.setLifecycleOwner(this);

        //设置xml文件里面按钮和事件相关的参数值，用于为各种View绑定点击事件
        binding.setHandler(new ScreenActionHandler());

        hideSystemUi(0);

        //初始化参数
        init();

        // setupSliders also builds the three tab arrays, so it must run here, before any tab tap
        // can reach the handler.
        setupSliders();

        //初始化监听器
        setupListeners();
    }

    /**
     * Click targets for the layout. Each method forwards to the activity's row-update methods, and
     * only onFirstTabSelected adds logic that spans rows.
     */
    public class ScreenActionHandler {
        public void openVipScreen() {
            Intent intent = new Intent(MakeFriendScreenActivity.this, MakeFriendVipScreenActivity.class);
            startActivity(intent);
        }

        public void onCloseClick() {
            closeScreen();
        }

        public void onResetClick() {

        }

        /**
         * Must run after updateFirstTabs(), since it reads the new firstSelection. First-row tab 0
         * restyles third-row tab 3, and first-row tab 1 restyles third-row tab 2. Otherwise both
         * get their normal style, selected if the third row has chosen them. A third-row choice of
         * the restyled tab is cleared.
         */
        public void onFirstTabSelected(int tab) {
            updateFirstTabs(tab);
            if (firstSelection == 1) {
                getThirdTabs(MakeFriendScreenActivity.this)[3].setBackgroundResource(2131231006);
                getThirdTabs(MakeFriendScreenActivity.this)[3].setTextColor(getResources().getColor(2131099895));
            } else {
                getThirdTabs(MakeFriendScreenActivity.this)[3].setBackgroundResource(2131231021);
                getThirdTabs(MakeFriendScreenActivity.this)[3].setTextColor(getResources().getColor(2131099799));
            }
            if (firstSelection == 2) {
                getThirdTabs(MakeFriendScreenActivity.this)[2].setBackgroundResource(2131231006);
                getThirdTabs(MakeFriendScreenActivity.this)[2].setTextColor(getResources().getColor(2131099895));
            } else {
                getThirdTabs(MakeFriendScreenActivity.this)[2].setBackgroundResource(2131231008);
                getThirdTabs(MakeFriendScreenActivity.this)[2].setTextColor(getResources().getColor(2131099760));
            }
            // Trace: the third row holds tab 3 (thirdSelection 4) and first-row tab 0 is picked.
            // firstSelection becomes 1, tab 3 gets the alternate look and thirdSelection drops to
            // 0. If the third row held tab 1 (thirdSelection 2) instead, updateThirdTabs(1)
            // redraws the row so tabs 2 and 3 follow the new first-row choice.
            if ((firstSelection == 1 && thirdSelection == 4) || (firstSelection == 2 && thirdSelection == 3)) {
                thirdSelection = 0;
            } else if (thirdSelection > 0) {
                updateThirdTabs(thirdSelection - 1);
            }
        }

        public void onThirdTabSelected(int tab) {
            // Taps on the third-row tab that has the alternate look for the current first-row
            // choice are ignored: index 3 while firstSelection is 1, and index 2 while it is 2.
            // Every other tap goes to updateThirdTabs.
            if (firstSelection == 1) {
                if (tab == 3) {
                    return;
                }
            }
            if (firstSelection == 2) {
                if (tab == 2) {
                    return;
                }
            }
            updateThirdTabs(tab);
        }

        public void onSecondTabSelected(int tab) {
            updateSecondTabs(tab);
        }
    }

    public void updateFirstTabs(int tab) {
        // A single pass over the row. The tapped index gets its own selected background and the
        // shared selected text color, and every other index gets its own unselected background and
        // color. An index outside 0–4 matches no tab, so the whole row shows as unselected while
        // firstSelection still becomes tab + 1.
        for (int i = 0; i < firstTabs.length; i++) {
            if (i == tab) {
                if (tab == 0) {
                    firstTabs[tab].setBackgroundResource(2131230989);
                } else if (tab == 1) {
                    firstTabs[tab].setBackgroundResource(2131231020);
                } else if (tab == 2) {
                    firstTabs[tab].setBackgroundResource(2131230996);
                } else if (tab == 3) {
                    firstTabs[tab].setBackgroundResource(2131231038);
                } else if (tab == 4) {
                    firstTabs[tab].setBackgroundResource(2131231001);
                }
                firstTabs[tab].setTextColor(getResources().getColor(2131101091));
            } else {
                if (i == 0) {
                    firstTabs[i].setBackgroundResource(2131230990);
                    firstTabs[i].setTextColor(getResources().getColor(2131099734));
                } else if (i == 1) {
                    firstTabs[i].setBackgroundResource(2131231021);
                    firstTabs[i].setTextColor(getResources().getColor(2131099800));
                } else if (i == 2) {
                    firstTabs[i].setBackgroundResource(2131230997);
                    firstTabs[i].setTextColor(getResources().getColor(2131099743));
                } else if (i == 3) {
                    firstTabs[i].setBackgroundResource(2131231039);
                    firstTabs[i].setTextColor(getResources().getColor(2131099858));
                } else if (i == 4) {
                    firstTabs[i].setBackgroundResource(2131231002);
                    firstTabs[i].setTextColor(getResources().getColor(2131099746));
                }
            }
        }
        // Stored only after restyling. onFirstTabSelected reads it right after this returns to
        // decide how third-row tabs 2 and 3 look.
        firstSelection = tab + 1;
    }

    public void updateThirdTabs(int tab) {
        // Same pass as updateFirstTabs over four tabs. Unselected tabs 2 and 3 take the alternate
        // look when firstSelection is 2 and 1 respectively, the same look onFirstTabSelected
        // applies. A selected tab always gets its selected style, so the guard in
        // onThirdTabSelected is what keeps a tab with the alternate look from being selected.
        for (int i = 0; i < thirdTabs.length; i++) {
            if (i == tab) {
                if (tab == 0) {
                    thirdTabs[tab].setBackgroundResource(2131230993);
                } else if (tab == 1) {
                    thirdTabs[tab].setBackgroundResource(2131230986);
                } else if (tab == 2) {
                    thirdTabs[tab].setBackgroundResource(2131231007);
                } else if (tab == 3) {
                    thirdTabs[tab].setBackgroundResource(2131231020);
                }
                thirdTabs[tab].setTextColor(getResources().getColor(2131101091));
            } else {
                if (i == 0) {
                    thirdTabs[i].setBackgroundResource(2131230994);
                    thirdTabs[i].setTextColor(getResources().getColor(2131099736));
                } else if (i == 1) {
                    thirdTabs[i].setBackgroundResource(2131230987);
                    thirdTabs[i].setTextColor(getResources().getColor(2131099729));
                } else if (i == 2) {
                    if (firstSelection == 2) {
                        thirdTabs[i].setBackgroundResource(2131231006);
                        thirdTabs[i].setTextColor(getResources().getColor(2131099895));
                    } else {
                        thirdTabs[i].setBackgroundResource(2131231008);
                        thirdTabs[i].setTextColor(getResources().getColor(2131099760));
                    }
                } else if (i == 3) {
                    if (firstSelection == 1) {
                        thirdTabs[i].setBackgroundResource(2131231006);
                        thirdTabs[i].setTextColor(getResources().getColor(2131099895));
                    } else {
                        thirdTabs[i].setBackgroundResource(2131231021);
                        thirdTabs[i].setTextColor(getResources().getColor(2131099800));
                    }
                }
            }
        }
        // thirdSelection is kept 1-based like the other rows. onFirstTabSelected compares it with
        // 4 and 3 to find a choice of tab index 3 or 2.
        thirdSelection = tab + 1;
    }

    //获取第一行选中位置
    public static int getFirstSelection(MakeFriendScreenActivity activity) {
        // Returns the stored 1-based first-row choice of the given activity, 0 if nothing has been
        // picked.
        return activity.firstSelection;
    }

    /**
     * The inner handler reaches the third-row array through this accessor. It returns the live
     * array, which is null until setupSliders has run.
     */
    public static TextView[] getThirdTabs(MakeFriendScreenActivity activity) {
        return activity.thirdTabs;
    }

    public void init() {
    }

    public void setupSliders() {
        binding.contentList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //范围
        binding.ageSlider.setRange(0.0F, 100.0F);
        // The age slider covers 0–100 with its thumbs at 50 and 100, and the right thumb is
        // hidden, so only the left one shows.
        binding.ageSlider.setProgress(50.0F, 100.0F);
        // The pattern "0" shows the indicator values without decimals.
        binding.ageSlider.setIndicatorTextDecimalFormat("0");
        binding.ageSlider.getRightSeekBar().setVisible(false);
        // The height slider spans 18–50 with its thumbs set at both ends, so the whole range
        // starts selected.
        binding.heightSlider.setRange(18.0F, 50.0F);
        binding.heightSlider.setProgress(18.0F, 50.0F);
        binding.heightSlider.setIndicatorTextDecimalFormat("0");

        firstTabs = ViewArrays.textViewArray5(
                binding.firstTabOne,
                binding.firstTabTwo,
                binding.firstTabThree,
                binding.firstTabFour,
                binding.firstTabFive);

        thirdTabs = ViewArrays.textViewArray4(
                binding.thirdTabOne,
                binding.thirdTabTwo,
                binding.thirdTabThree,
                binding.thirdTabFour);

        secondTabs = ViewArrays.textViewArray5(
                binding.secondTabOne,
                binding.secondTabTwo,
                binding.secondTabThree,
                binding.secondTabFour,
                binding.secondTabFive);
    }

    public void updateSecondTabs(int tab) {
        // Same single-pass restyle as updateFirstTabs over five tabs. This row is not linked to
        // the others, so only secondSelection changes.
        for (int i = 0; i < secondTabs.length; i++) {
            if (i == tab) {
                if (tab == 0) {
                    secondTabs[tab].setBackgroundResource(2131231024);
                } else if (tab == 1) {
                    secondTabs[tab].setBackgroundResource(2131230991);
                } else if (tab == 2) {
                    secondTabs[tab].setBackgroundResource(2131231009);
                } else if (tab == 3) {
                    secondTabs[tab].setBackgroundResource(2131231026);
                } else if (tab == 4) {
                    secondTabs[tab].setBackgroundResource(2131231020);
                }
                secondTabs[tab].setTextColor(getResources().getColor(2131101091));
            } else {
                if (i == 0) {
                    secondTabs[i].setBackgroundResource(2131231025);
                    secondTabs[i].setTextColor(getResources().getColor(2131099812));
                } else if (i == 1) {
                    secondTabs[i].setBackgroundResource(2131230992);
                    secondTabs[i].setTextColor(getResources().getColor(2131099735));
                } else if (i == 2) {
                    secondTabs[i].setBackgroundResource(2131231010);
                    secondTabs[i].setTextColor(getResources().getColor(2131099761));
                } else if (i == 3) {
                    secondTabs[i].setBackgroundResource(2131231027);
                    secondTabs[i].setTextColor(getResources().getColor(2131099827));
                } else if (i == 4) {
                    secondTabs[i].setBackgroundResource(2131231021);
                    secondTabs[i].setTextColor(getResources().getColor(2131099800));
                }
            }
        }
        // Stored as tab + 1, so tapping index 4 gives 5.
        secondSelection = tab + 1;
    }

    public void setupListeners() {
    }

    public void closeScreen() {
        finish();
    }
}
