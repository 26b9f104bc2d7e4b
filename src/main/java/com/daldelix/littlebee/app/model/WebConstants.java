package com.daldelix.littlebee.app.model;

/**
 * Pages of the HTML site; BeeWebActivity puts the HTML base URL in front of these paths.
 */
public class WebConstants {
    public static final String USER_RULE = "/bee/agreement/userRule.html";
    public static final String PRIVCY = "/bee/agreement/privacy.html";
}
