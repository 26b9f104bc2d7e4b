/*
 * Empty class; it declares no fields or methods.
 */
package com.daldelix.littlebee.home.model.entity;

public class NetWorkCells {
}
