package com.zenlanex.netrequest;

/**
 * Broadcast actions of the network layer: ACTION_NET_EVENT carries a server notice (extra "msg")
 * to the main page.
 */
public class NetConstants {
    public static final String ACTION_NET_EVENT = "com.zenlanex.netrequest.ACTION_NET_EVENT";
}
