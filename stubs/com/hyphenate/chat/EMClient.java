// Stand-in for the Hyphenate/Easemob IM SDK's EMClient (the served AAR loads an Android-only
// native library in init): token login of one user in this process, and delivery of the chat
// messages the servers' replacement stores for that user to the chat manager's listeners.
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EMClient {

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();
    private volatile EMOptions options;
    private volatile String currentUser;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** As the SDK does, the callback runs on a thread of the client's own. */
    public void loginWithToken(String username, String token, EMCallBack callback) {
        new Thread(() -> {
            currentUser = username;
            callback.onSuccess();
        }).start();
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        new Thread(() -> {
            currentUser = null;
            callback.onSuccess();
        }).start();
    }

    /** The IM service's online status of a user, as the servers' replacement asks it. */
    public static boolean isOnline(String username) {
        return username != null && username.equals(INSTANCE.currentUser);
    }

    /**
     * Called by the servers' replacement when it stores a chat message: a user logged in to IM
     * in this process receives it as a custom message holding the message's JSON.
     */
    public static void deliver(String toUsername, String fromUsername, String originalDataJson) {
        if (toUsername == null || !toUsername.equals(INSTANCE.currentUser)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("originalData_json", originalDataJson);
        EMMessage message = new EMMessage(new EMCustomMessageBody(params));
        new Thread(() -> INSTANCE.chatManager.onMessagesReceived(Collections.singletonList(message))).start();
    }
}
