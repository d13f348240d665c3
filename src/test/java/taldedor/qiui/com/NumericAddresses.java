package taldedor.qiui.com;

import android.net.InetAddresses;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The device's part (robolectric.properties names it for every run): Android tells a host name from
 * a numeric address (the OSS client refuses an https endpoint given as an IP); on the JVM the
 * framework's check takes every name it can resolve for an address.
 */
@Implements(InetAddresses.class)
public class NumericAddresses {
    @Implementation
    public static boolean isNumericAddress(String address) {
        return address.matches("[0-9.]+") || address.contains(":");
    }
}
