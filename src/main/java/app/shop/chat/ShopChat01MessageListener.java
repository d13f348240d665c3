package app.shop.chat;

import taldedor.qiui.com.activity.shopping.chat01.ShopChat01Activity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Forwards received chat messages to the merchant chat screen; all other callbacks keep the
 * listener's default behaviour.
 */
public final class ShopChat01MessageListener implements EMMessageListener {

    public final ShopChat01Activity activity;

    public ShopChat01MessageListener(ShopChat01Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        ShopChat01Activity.dispatchMessages(activity, messages);
    }
}
