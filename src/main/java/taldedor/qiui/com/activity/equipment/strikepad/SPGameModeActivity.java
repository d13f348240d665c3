/*
 * Shows the game mode choices and, through the presenter bound to the layout, opens either the
 * game setup screen or the start screen, passing the otherUserId read from the starting Intent to
 * the start screen.
 */
package taldedor.qiui.com.activity.equipment.strikepad;

import android.content.Intent;
import android.os.Bundle;

import app.base2.ToyActivityBase;
import app.binding.ActivitySpGameModeBinding;
import app.util.StatusBarHelper;

import taldedor.qiui.com.view.TitlebarView;

/**
 * 游戏模式界面
 */
public class SPGameModeActivity extends ToyActivityBase {
    public ActivitySpGameModeBinding binding;

    public class GameModeListener{
        public void openGameEstablish() {
            Intent intent = new Intent(SPGameModeActivity.this, GameEstablishActivity.class);
            startActivity(intent);
        }
        public void openStartGame(){
            Intent intent = new Intent(SPGameModeActivity.this, StartGameActivity.class);
            // otherUserId is read at click time, so it holds the value set by loadOtherUserId even
            // though the presenter is bound before that call.
            intent.putExtra("otherUserId",otherUserId);
            startActivity(intent);
        }
    }
    
    public int otherUserId;
    public void loadOtherUserId(){
        Intent intent = getIntent();
        // Defaults to 0 when the extra is absent, and that 0 is passed on to StartGameActivity.
        otherUserId=intent.getIntExtra("otherUserId",0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定布局
        binding = (ActivitySpGameModeBinding) androidx.databinding.DataBindingUtil.setContentView(this, 2131558586);
        binding.setLifecycleOwner(this);
        binding.setPresenter(new GameModeListener());
        //状态栏
        StatusBarHelper.create(this).apply();
        //读取数据
        loadOtherUserId();
        //初始化控件
        init();
    }

    public void init() {
        binding.titlebar.setOnViewClick(new TitlebarView.TitlebarListener() {
            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {

            }
        });

    }


}
