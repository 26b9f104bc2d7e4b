package com.daldelix.littlebee.beetask.model;

/**
 * 示例列表的一张卡片：标题、说明、图标和背景均为资源 id，ids 决定点击后打开哪一页
 */
public class TaskListEntity {
    private int title;
    private int desc;
    private int icon;
    private int backGround;
    private int ids;

    public int getTitle() {
        return title;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public int getDesc() {
        return desc;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getBackGround() {
        return backGround;
    }

    public void setBackGround(int backGround) {
        this.backGround = backGround;
    }

    public int getIds() {
        return ids;
    }

    public void setIds(int ids) {
        this.ids = ids;
    }
}
