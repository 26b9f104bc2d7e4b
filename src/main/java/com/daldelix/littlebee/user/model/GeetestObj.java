/*
 * Mutable holder pairing a LoadState value with an int index.
 */
package com.daldelix.littlebee.user.model;

import state.LoadState;

public class GeetestObj {
    public LoadState data;
    public int index;
}
