package com.daldelix.littlebee.beetask.model.entity;

import com.daldelix.littlebee.beetask.view.fragment.TaskWebFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The pages of the task pager, one fragment per task, and the page to show: an index, or -1 / -2
 * when a loaded page or batch was appended and the pager stays where it is.
 */
public class TaskListObject {
    private List<TaskWebFragment> findItemBean = new ArrayList<>();
    private int position;

    public List<TaskWebFragment> getFindItemBean() {
        return findItemBean;
    }

    public void setFindItemBean(List<TaskWebFragment> findItemBean) {
        this.findItemBean = findItemBean;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
