/*
 * Four integer level constants, numbered 1 through 4, shared through an interface.
 */
package com.daldelix.littlebee.home.view.widget;

public interface ScanLevel {

    int TYPE_1 = 1;
    int TYPE_2 = 2;
    int TYPE_3 = 3;
    int TYPE_4 = 4;
}
