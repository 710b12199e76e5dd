package net;

import java.net.NetworkInterface;

/** The device's Wi-Fi (wlan0) and LAN (eth0) MAC addresses. */
public final class NetUtil {
    /** What Android reports for a MAC it does not give out. */
    static final String UNKNOWN = "02:00:00:00:00:00";

    public static String getWifiMac() {
        return mac("wlan0");
    }

    public static String getLanMac() {
        return mac("eth0");
    }

    static String mac(String name) {
        try {
            NetworkInterface network = NetworkInterface.getByName(name);
            byte[] address = network == null ? null : network.getHardwareAddress();
            if (address == null || address.length == 0) return UNKNOWN;
            StringBuilder builder = new StringBuilder();
            for (byte b : address) {
                if (builder.length() > 0) builder.append(':');
                builder.append(String.format("%02X", b & 0xff));
            }
            return builder.toString();
        } catch (Exception e) {
            return UNKNOWN;
        }
    }
}
