/*
 * Stand-in for GT3ErrorBean of the Geetest captcha SDK (not served on any registry here).
 * Here: the description of a captcha failure; the GT3GeetestUtils stand-in never fails, so none
 * is made.
 */
package com.geetest.sdk;

public final class GT3ErrorBean {
    private GT3ErrorBean() {
    }
}
