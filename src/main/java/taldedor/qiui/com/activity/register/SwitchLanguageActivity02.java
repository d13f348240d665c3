/*
 * Shows a fixed list of thirteen languages in a RecyclerView and, when the tapped entry's code
 * differs from the stored app language, opens a confirmation dialog through W. Confirming
 * dismisses the dialog, writes the code to prefs and posts restartApp on the handler after 500 ms;
 * restartApp relaunches the package's launch intent and kills the current process. The dialog can
 * instead open the system locale settings and finish this screen, or just close. The handler and
 * the binding are shared state: onCreate must set the binding before initLanguageList, which
 * creates the handler that a later confirmation uses.
 */
package taldedor.qiui.com.activity.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapter2.ZoneAdapter;
import app.base2.ToyActivityBase;
import app.binding.ActivitySwitchLanguage02Binding;
import app.model.LanguageItem;
import app.util.LogUtil;

import taldedor.qiui.com.manager.MyLinearLayoutManager;

import taldedor.qiui.com.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换语言
 */
public class SwitchLanguageActivity02 extends ToyActivityBase {

    /**
     * Assigned in onCreate before initLanguageList runs, because that method reads
     * binding.recyclerView.
     */
    public ActivitySwitchLanguage02Binding binding;

    /**
     * Created in initLanguageList and used by confirmLanguageChange; the list is the only way to
     * reach the dialog, so it exists before any confirmation.
     */
    public Handler handler;



    public void init() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before initLanguageList, which configures the RecyclerView held
        // by this binding.
        binding = DataBindingUtil.setContentView(this, 2131558598);
        binding.setLifecycleOwner(this);
        binding.setHandler(new SwitchLanguageActivity02.CloseActivityHandler());
        hideSystemUi(0);
        initLanguageList();
        init();
    }

    /**
     * Only the language code is compared with the stored value: if the stored code is "en",
     * tapping English does nothing, while tapping Deutsch ("de") opens the dialog titled with
     * "Deutsch".
     */
    private void onLanguageClick(View view, int position, String language, String languageType) {
        if (!prefs.getAppLanguage().equals(languageType)) {
            W(languageType, language);
        }
    }

    /**
     * 重启app
     */
    private void restartApp() {
        // The launch intent is rebuilt from this app's own package name, so the restart opens the
        // app's entry screen rather than this activity.
        Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // Killing the process right after startActivity means the relaunched activity runs in a
        // new process.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void initLanguageList() {
        handler = new Handler();
        // Entries appear in this order; the second argument is the code that onLanguageClick
        // compares with prefs.getAppLanguage and stores on confirmation, and it mixes "CN"/"TW"
        // with lowercase codes such as "en".
        List<LanguageItem> list = new ArrayList<>();
        list.add(new LanguageItem("简体", "CN"));
        list.add(new LanguageItem("繁体", "TW"));
        list.add(new LanguageItem("English", "en"));
        list.add(new LanguageItem("Nederlands", "nl"));
        list.add(new LanguageItem("Deutsch", "de"));
        list.add(new LanguageItem("Français", "fr"));
        list.add(new LanguageItem("Español adj.", "es"));
        list.add(new LanguageItem("Italiano", "it"));
        list.add(new LanguageItem("Português", "pt"));
        list.add(new LanguageItem("Česko", "cs"));
        list.add(new LanguageItem("日本語", "ja"));
        list.add(new LanguageItem("한국어", "ko"));
        list.add(new LanguageItem("Русский", "ru"));

        //默认为统一height，提高性能
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new MyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ZoneAdapter zoneAdapter = new ZoneAdapter(this, list, prefs);
        binding.recyclerView.setAdapter(zoneAdapter);
        binding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Each tap passes the entry's display name and code to onLanguageClick.
        zoneAdapter.setOnZoneClickListener(this::onLanguageClick);

    }

    //切换语言提示框
    public void W(String languageType, String language) {
        try {
            // Builds the dialog with three buttons: confirm stores the language and restarts, the
            // settings button opens the system locale screen, and cancel only dismisses.
            final View dialogView = View.inflate(this, 2131558682, null);
            final AlertDialog dlg = new AlertDialog.Builder(this).setView(dialogView).create();
            //标题
            TextView title = dialogView.findViewById(R.id.content);
            // The title is a string resource, a full-width colon and the display name, for example
            // "…：Français".
            title.setText(getString(2131952439) + "：" + language);

            //确定
            dialogView.findViewById(R.id.user_effective).setOnClickListener(v -> confirmLanguageChange(dlg, languageType, v));
            //系统语言设置
            dialogView.findViewById(R.id.set_language).setOnClickListener(v -> openLocaleSettings(dlg, v));
            //取消
            dialogView.findViewById(R.id.user_cancel).setOnClickListener(v -> dismissDialog(dlg, v));
            showDialogIfNeeded(dlg, 0);
        } catch (Exception e) {
            // Any failure while building or showing the dialog is logged, and the language list
            // stays on screen.
            LogUtil.logError("切换语言提示框 错误：" + e);
        }
    }

    /**
     * 切换语言
     */
    private void confirmLanguageChange(AlertDialog dlg, String languageType, View v) {
        // The code is written to prefs before the delayed restart, so it is stored before
        // restartApp kills the process.
        dlg.dismiss();
        prefs.setAppLanguage(languageType);
        //点击确定后延时500毫秒重启应用
        handler.postDelayed(this::restartApp, 500);
    }
    /**
     * 关闭
     */
    public static void dismissDialog(AlertDialog dlg, View v) {
        dlg.dismiss();
    }

    /**
     * 点击系统语言设置
     */
    private void openLocaleSettings(AlertDialog dlg, View v) {
        dlg.dismiss();
        startActivity(new Intent(Settings.ACTION_LOCALE_SETTINGS));
        finish();
    }


    /**
     * Set as the layout's handler in onCreate so the layout can call close, which finishes this
     * activity.
     */
    public class CloseActivityHandler {

        public CloseActivityHandler() {
        }

        public void close() {
            SwitchLanguageActivity02.this.finish();
        }

    }


}
