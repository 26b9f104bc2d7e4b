/*
 * Names seven int constants for rank and record views, each holding the value of a field of
 * R.string. The class has no state or methods.
 */
package com.daldelix.littlebee.user.model;

import com.daldelix.littlebee.R;

public class UserRankType {

    public static final int WORRANK = R.string.work_rank;
    public static final int TASKHIS = R.string.task_history;
    public static final int TASKAD = R.string.ad_record_change;
    public static final int TASKWEELY = R.string.week_rank;
    public static final int TASKWEEKRECORD = R.string.week_record;
    public static final int TASKCONTRIBUTE = R.string.contribute_record;
    public static final int TASKYESTODY = R.string.yestoday_work;
}
