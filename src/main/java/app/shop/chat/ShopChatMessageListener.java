package app.shop.chat;

import taldedor.qiui.com.activity.shopping.chat.ShopChatActivity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * Forwards received chat messages to the shop chat screen; all other callbacks keep the
 * listener's default behaviour.
 */
public final class ShopChatMessageListener implements EMMessageListener {

    /**
     * Held for the listener's whole lifetime; every received batch goes to this one screen.
     */
    public final ShopChatActivity activity;

    public ShopChatMessageListener(ShopChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMessageReceived(List<EMMessage> messages) {
        // The whole batch is passed on unchanged, including an empty list.
        ShopChatActivity.dispatchMessages(activity, messages);
    }
}
