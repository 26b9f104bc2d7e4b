package com.daldelix.littlebee.shop.model;

/**
 * What the user may exchange of one goods item (/order/goods_available): the balance, the price
 * and least number, and the level's quota for the current cycle (top, used, still useful).
 */
public class ShopGoodsUseful {
    private long account_useful;
    private long min_number;
    private long unit_price;
    private long top_limit;
    private long used_limit;
    private long useful_limit;
    private int user_level;
    private boolean canExchange;
    private String units;

    public long getAccount_useful() {
        return account_useful;
    }

    public void setAccount_useful(long account_useful) {
        this.account_useful = account_useful;
    }

    public long getMin_number() {
        return min_number;
    }

    public void setMin_number(long min_number) {
        this.min_number = min_number;
    }

    public long getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(long unit_price) {
        this.unit_price = unit_price;
    }

    public long getTop_limit() {
        return top_limit;
    }

    public void setTop_limit(long top_limit) {
        this.top_limit = top_limit;
    }

    public long getUsed_limit() {
        return used_limit;
    }

    public void setUsed_limit(long used_limit) {
        this.used_limit = used_limit;
    }

    public long getUseful_limit() {
        return useful_limit;
    }

    public void setUseful_limit(long useful_limit) {
        this.useful_limit = useful_limit;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    public boolean getCanExchange() {
        return canExchange;
    }

    public void setCanExchange(boolean canExchange) {
        this.canExchange = canExchange;
    }

    public String getUnits() {
        return units;
    }

    public void setUnits(String units) {
        this.units = units;
    }
}
