/*
 * Four string event keys whose names and values are spelled differently, so code matching raw
 * strings must use the values, such as "deposit".
 */
package com.daldelix.littlebee.beetask.model;

public class RxEventConfig {
    public static final String POST_DISPUSIT_START = "post_deposit_start";
    //任务的上传
    public static final String POST_DISPUSIT = "deposit";
    //任务发现列表需要刷新
    public static final String FIND_LIST = "find_list";
    //任务loading
    public static final String TASK_LOADING = "task_loading_item";

}
