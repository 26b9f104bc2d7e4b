/*
 * Four int origin codes, 1 through 4; none is 0, so an unset int field matches none of them.
 */
package com.daldelix.littlebee.beetask.model;

public class TaskFromConfig {
    //发现列表
    public static final int FROM_FIND_LIST = 1;
    //需求
    public static final int FROM_REQUIER = 2;
    //我的发布
    public static final int FROM_MINE = 3;
    //详细任务列表
    public static final int FROM_SINGER_TASK = 4;

}
