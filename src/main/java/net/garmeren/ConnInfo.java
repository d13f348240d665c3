/*
 * Holds a connection's host and path plus an optional ConnConfig, and reads address, protocol,
 * timeouts and heartbeat from it. Each getter returns a default when the config is null. failCount
 * and retryCount are public counters that callers update.
 */
package net.garmeren;

import anet.channel.entity.ConnType;
import config.ConnConfig;

public class ConnInfo {

    public final ConnConfig config;

    public String host;
    public String path;

    /**
     * Starts at 0; nothing in this class changes it.
     */
    public int failCount = 0;

    public int retryCount = 0;

    public ConnInfo(String host, String path, ConnConfig config) {
        this.config = config;
        this.host = host;
        this.path = path;
    }

    public String getIp() {
        return config != null ? config.getIp() : null;
    }

    public int getPort() {
        return config != null ? config.getPort() : 0;
    }

    public ConnType getProtocol() {
        // Falls back to ConnType.d when there is no config.
        return config != null ? ConnType.l(config.getProtocol()) : ConnType.d;
    }

    public int getConnectTimeout() {
        // A timeout of 0 in the config counts as unset and gives the 20000 ms default.
        return config != null && config.getConnectionTimeout() != 0 ? config.getConnectionTimeout() : 20000;
    }

    public int getReadTimeout() {
        return config != null && config.getReadTimeout() != 0 ? config.getReadTimeout() : 20000;
    }

    public int getHeartbeat() {
        // The 45000 ms default applies only when the config is null; a configured heartbeat of 0
        // is returned unchanged.
        return config != null ? config.getHeartbeat() : 1000 * 45;
    }

    public String getHost() {
        return host;
    }

    public String getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "ConnInfo [ip=" + getIp() + ",port=" + getPort() + ",type=" + getProtocol() + ",hb" + getHeartbeat() + "]";
    }
}
