package com.daldelix.littlebee.user.model;

import java.util.List;

/**
 * One page of a ranking, tagged with the title id of the ranking it belongs to.
 */
public class UserRankResult {
    private final int index;
    private final List<UserRankEntity> list;

    public UserRankResult(int index, List<UserRankEntity> list) {
        this.index = index;
        this.list = list;
    }

    public int getIndex() {
        return index;
    }

    public List<UserRankEntity> getList() {
        return list;
    }
}
