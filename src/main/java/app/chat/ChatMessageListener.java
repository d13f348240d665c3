/*
 * Hands each batch of received chat messages straight to the messageListener held by the given
 * MainActivity, so incoming messages reach that one listener.
 */
package app.chat;

import taldedor.qiui.com.activity.MainActivity;

import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMMessage;

import java.util.List;

public final class ChatMessageListener implements EMMessageListener {

    public final MainActivity activity;

    public ChatMessageListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * 收到消息
     */
    @Override
    public final void onMessageReceived(List<EMMessage> list) {
        this.activity.messageListener.onMessageReceived(list);
    }
}
