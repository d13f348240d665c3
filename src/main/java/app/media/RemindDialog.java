package app.media;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;

import java.util.List;

import app.config.AppPreferences;
import app.util.LogUtil;
import taldedor.qiui.com.R;
import taldedor.qiui.com.activity.transparent.GiftDisplayActivity;
import taldedor.qiui.com.bean.Im_HuanXin.GivingGiftsBean;
import taldedor.qiui.com.bean.network.vip.RemindModel;

/**
 * Gift reminders: a dialog listing the gifts received while away, and the gift animation for a
 * gift message that arrives in an open chat.
 */
public class RemindDialog {
    public AlertDialog dialog;

    /**
     * One line per reminder: sender's nickname and the gift's name (Chinese name for users whose
     * number is "86", else the English one). Nothing is shown for an empty list or a finishing
     * activity.
     */
    public void show(Activity activity, List<RemindModel.DataBean> reminders) {
        try {
            if (activity == null || activity.isFinishing() || reminders == null || reminders.isEmpty()) {
                return;
            }
            boolean chinese = "86".equals(new AppPreferences(activity).getUserNumber());
            StringBuilder text = new StringBuilder();
            for (RemindModel.DataBean item : reminders) {
                String giftName = "";
                if (item.getGiftMsgRes() != null && item.getGiftMsgRes().getGiftDetail() != null) {
                    RemindModel.DataBean.GiftMsgResBean.GiftDetailBean gift = item.getGiftMsgRes().getGiftDetail();
                    giftName = chinese ? gift.getGiftName_ch() : gift.getGiftName_en();
                }
                if (text.length() > 0) text.append('\n');
                text.append(item.getNickName()).append(": ").append(giftName == null ? "" : giftName);
            }
            dismiss();
            dialog = new AlertDialog.Builder(activity)
                    .setTitle(R.string.string_7f130458)
                    .setMessage(text.toString())
                    .setPositiveButton(android.R.string.ok, (d, which) -> d.dismiss())
                    .create();
            dialog.show();
        } catch (Exception e) {
            LogUtil.logError("礼物提醒弹窗 错误：" + e);
        }
    }

    /**
     * giftContent is a gift message body (GivingGiftsBean as JSON); its image is played by
     * GiftDisplayActivity.
     */
    public void show(Activity activity, String giftContent) {
        try {
            if (activity == null || giftContent == null) {
                return;
            }
            GivingGiftsBean gift = new Gson().fromJson(giftContent, GivingGiftsBean.class);
            if (gift == null || gift.getGiftImg() == null || gift.getGiftImg().isEmpty()) {
                return;
            }
            Intent intent = new Intent(activity, GiftDisplayActivity.class);
            intent.putExtra("url", gift.getGiftImg());
            activity.startActivity(intent);
        } catch (Exception e) {
            LogUtil.logError("礼物动画 错误：" + e);
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
