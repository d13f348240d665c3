// Part of the servers' replacement (stubs/server): the MQTT broker (Moquette, served) on this machine.
// The app's mqtt.MqttManager subscribes to user/{uid}; routes publish device replies with publish().
package server;

import io.moquette.broker.Server;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

public final class Broker {

    private final Server broker = new Server();

    Broker() throws Exception {
        Properties config = new Properties();
        config.setProperty("host", "127.0.0.1");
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

    public void publish(String topic, String text) {
        System.out.println("[server] MQTT " + topic + ": " + text);
        broker.internalPublish(MqttMessageBuilders.publish().topicName(topic).qos(MqttQoS.AT_LEAST_ONCE)
                .retained(false).payload(Unpooled.copiedBuffer(text, StandardCharsets.UTF_8)).build(), "server");
    }

    void close() {
        broker.stopServer();
    }
}
