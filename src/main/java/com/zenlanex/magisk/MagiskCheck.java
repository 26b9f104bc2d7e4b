/*
 * Loads the native magisk library when the class loads and exposes its native string check.
 */
package com.zenlanex.magisk;

public class MagiskCheck
{
    static {
        System.loadLibrary("magisk");
    }

    public native String isMagisk();
}
