// Part of the servers' replacement (stubs/server): the MQTT broker (Moquette, served) on this machine.
// The app's mqtt.MqttManager subscribes to user/{uid}; routes publish device replies with publish()
// and hear what the app publishes (e.g. to a 4G lock) with listen().
package server;

import io.moquette.broker.Server;
import io.moquette.interception.AbstractInterceptHandler;
import io.moquette.interception.messages.InterceptPublishMessage;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.function.BiConsumer;

public final class Broker {

    private final Server broker = new Server();

    Broker() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", AppServer.ip());
        config.setProperty("port", String.valueOf(AppServer.MQTT_PORT));
        config.setProperty("websocket_port", "disabled");
        config.setProperty("persistence_enabled", "false");
        config.setProperty("allow_anonymous", "true");
        config.setProperty("telemetry_enabled", "false");
        broker.startServer(config);
    }

    /** The broker address the app's MQTT_URL setting names. */
    public static String url() {
        return "tcp://" + AppServer.HOST + ":" + AppServer.MQTT_PORT;
    }

    /**
     * Sends at QoS 0: the app's sessions are clean, so QoS 1 would queue nothing more, and Moquette 0.17
     * releases a QoS 1 payload twice when a slow client's ack meets a resend, which stops that session's loop.
     */
    public void publish(String topic, String text) {
        System.out.println("[server] MQTT " + topic + ": " + text);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_MOST_ONCE)
                .retained(false).payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "server");
    }

    /** Hands each message a client (not the server itself) publishes to the listener, as (topic, text). */
    public void listen(BiConsumer<String, String> listener) {
        broker.addInterceptHandler(new AbstractInterceptHandler() {
            @Override
            public String getID() {
                return "server-listener";
            }

            @Override
            public void onSessionLoopError(Throwable error) {
                error.printStackTrace();
            }

            @Override
            public void onPublish(InterceptPublishMessage msg) {
                if (!"server".equals(msg.getClientID())) {
                    listener.accept(msg.getTopicName(), msg.getPayload().toString(StandardCharsets.UTF_8));
                }
            }
        });
    }

    void close() {
        broker.stopServer();
    }
}
