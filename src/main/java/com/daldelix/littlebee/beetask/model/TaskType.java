/*
 * Four int task kinds numbered 0 to 3; an unset int field reads as 0 and so equals TASK_WEB.
 */
package com.daldelix.littlebee.beetask.model;

public class TaskType {
    public static final int TASK_WEB = 0;
    public static final int TASK_IMAGE = 1;
    public static final int TASK_MEDIA = 2;
    public static final int TASK_REQUIRE = 3;
}
