package net;

import java.net.InetAddress;

/**
 * Looks up the address of a shared page's host, sent with the page so the server can tell where
 * it is served from.
 */
public class HostLookup {

    /**
     * The host's IP address as text, or "" when the host is empty or can't be resolved. Blocks
     * on the network: call it off the main thread.
     */
    public static String lookup(String host) {
        if (host == null || host.isEmpty()) {
            return "";
        }
        try {
            return InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return "";
        }
    }
}
