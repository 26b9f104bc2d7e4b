package com.zenlanex.netrequest;

/**
 * The result handlers' name for the server-notice broadcast that the main page listens to.
 */
public class NetRequestConstants {
    public static final String ACTION_RESPONSE_NOTICE = NetConstants.ACTION_NET_EVENT;
}
