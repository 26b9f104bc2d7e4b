/*
 * Holds the string key constant KEY_DEVICE_CHECK_ERROR for other code to reference.
 */
package com.daldelix.littlebee.beetask.model.entity;

public class TaskErrorConfig {

    public static final String KEY_DEVICE_CHECK_ERROR="device_check_error";

}
