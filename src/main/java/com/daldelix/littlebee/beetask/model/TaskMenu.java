/*
 * Re-exports six generated R.id view ids under task-oriented names, so each constant equals
 * whatever id the resource build assigns to that view.
 */
package com.daldelix.littlebee.beetask.model;

import com.daldelix.littlebee.R;

public class TaskMenu {
    //项目说明网页
    public static final int OPENIDE = R.id.net_openide;
    //规则示图
    public static final int RULEPICTURE = R.id.net_rulepicture;
    //规则网页
    public static final int RULEWEB = R.id.net_ruleweb;
    //正在参与
    public static final int IN = R.id.in;
    //已完成
    public static final int ALL = R.id.all;
    //失效
    public static final int LOSE = R.id.lose;
}
