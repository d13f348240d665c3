package mqtt;

import android.content.Context;

import org.eclipse.paho.client.mqttv3.IMqttActionListener;
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.IMqttToken;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.greenrobot.eventbus.EventBus;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import app.config.AppConfig;
import app.model.Payload;
import app.util.LogUtil;

/**
 * The app's one MQTT connection (Eclipse Paho). The broker address is a setting: the key
 * "MQTT_URL" of the "configure" preferences, e.g. "tcp://host:1883"; while it is empty nothing
 * connects and publish only logs. Each message on the subscribed topic is posted on the EventBus
 * as a Payload whose "MqttMsg" entry holds the message text, which the device screens read.
 */
public class MqttManager {

    public static final String BROKER_URL_KEY = "MQTT_URL";

    public static final MqttManager INSTANCE = new MqttManager();

    public static final Companion Companion = new Companion();

    public String serverUri = "";
    public MqttAsyncClient client;
    public String subscribeTopic;

    public static final class Companion {

        public MqttManager getInstance() {
            return INSTANCE;
        }

        /**
         * Reads the broker address from the settings; call before connect.
         */
        public void init() {
            INSTANCE.serverUri = AppConfig.getPreferences().configPrefs.getString(BROKER_URL_KEY, "");
        }

        public void connect(Context context, String clientId, String topic) {
            INSTANCE.connect(clientId, topic);
        }
    }

    public synchronized void connect(String clientId, String topic) {
        subscribeTopic = topic;
        if (serverUri == null || serverUri.isEmpty()) {
            LogUtil.logError("MQTT 未设置服务器地址，不连接");
            return;
        }
        try {
            if (client != null) {
                if (client.isConnected()) {
                    client.disconnect();
                }
                client.close();
            }
            client = new MqttAsyncClient(serverUri, clientId, new MemoryPersistence());
            client.setCallback(new MqttCallbackExtended() {
                @Override
                public void connectComplete(boolean reconnect, String serverURI) {
                    // A reconnect starts a fresh session, so the topic is subscribed again.
                    subscribe();
                }

                @Override
                public void connectionLost(Throwable cause) {
                    LogUtil.logError("MQTT 连接断开：" + cause);
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    onMessage(new String(message.getPayload(), StandardCharsets.UTF_8));
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(true);
            options.setAutomaticReconnect(true);
            options.setConnectionTimeout(20);
            options.setKeepAliveInterval(60);
            client.connect(options, null, new IMqttActionListener() {
                @Override
                public void onSuccess(IMqttToken asyncActionToken) {
                    LogUtil.logError("MQTT 连接成功");
                }

                @Override
                public void onFailure(IMqttToken asyncActionToken, Throwable exception) {
                    LogUtil.logError("MQTT 连接失败：" + exception);
                }
            });
        } catch (Exception e) {
            LogUtil.logError("MQTT 连接错误：" + e);
        }
    }

    public void subscribe() {
        try {
            if (client != null && client.isConnected() && subscribeTopic != null) {
                client.subscribe(subscribeTopic, 1);
            }
        } catch (Exception e) {
            LogUtil.logError("MQTT 订阅错误：" + e);
        }
    }

    public void onMessage(String text) {
        Map<String, Object> params = new HashMap<>();
        params.put("MqttMsg", text);
        EventBus.getDefault().post(new Payload(params));
    }

    /**
     * Sends the text with QoS 1; without a connection it is only logged.
     */
    public void publish(String topic, String message) {
        try {
            if (client == null || !client.isConnected()) {
                LogUtil.logError("MQTT 未连接，未发送：" + topic);
                return;
            }
            client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 1, false);
        } catch (Exception e) {
            LogUtil.logError("MQTT 发送错误：" + e);
        }
    }
}
