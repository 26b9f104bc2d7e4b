package com.zenlanex.magisk;

public final class R {
    private R() {
    }
}
