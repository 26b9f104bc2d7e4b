package com.daldelix.littlebee.testing;

import com.zenlanex.magisk.MagiskCheck;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native Magisk probe (libmagisk is not in the tree and Robolectric's device has
 * no native code of the app): the device under test runs no Magisk. Registered for every test in
 * robolectric.properties.
 */
@Implements(MagiskCheck.class)
public class ShadowMagiskCheck {

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected String isMagisk() {
        return "false";
    }
}
