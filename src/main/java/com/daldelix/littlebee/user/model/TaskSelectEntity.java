package com.daldelix.littlebee.user.model;

/**
 * One entry of the task-type selector: the id sent as the filter and the name shown.
 */
public class TaskSelectEntity {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
