/*
 * Finds a local IP address by walking each network interface and its addresses in the order the
 * system lists them. It takes the first non-loopback address of the requested family.
 */
package sibs.pedsdkandroidlib.framework.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

public class utils {

    /**
     * First non-loopback address of the device's network interfaces, IPv4 or IPv6 (without the
     * zone). Returns "" when there is none.
     */
    public static String getIPAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) continue;
                    // Any address that is not an Inet4Address counts as IPv6, so useIPv4 false
                    // picks the first Inet6Address.
                    boolean isIPv4 = address instanceof Inet4Address;
                    if (isIPv4 == useIPv4) {
                        String host = address.getHostAddress();
                        // An IPv6 link-local address such as fe80::1%wlan0 comes back as fe80::1.
                        int zone = host.indexOf('%');
                        return zone < 0 ? host : host.substring(0, zone);
                    }
                }
            }
        } catch (SocketException ex) {
            Logging.logw("utils", "getIPAddress: " + ex.getMessage());
        }
        // Also reached when the interface list cannot be read.
        return "";
    }
}
