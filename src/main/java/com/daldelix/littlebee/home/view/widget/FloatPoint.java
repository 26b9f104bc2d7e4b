/*
 * Plain serializable holder for a pair of float x and y coordinates.
 */
package com.daldelix.littlebee.home.view.widget;

import java.io.Serializable;

public class FloatPoint implements Serializable {
    public float x;
    public float y;
}
