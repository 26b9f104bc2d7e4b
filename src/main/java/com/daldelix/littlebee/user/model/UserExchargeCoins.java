/*
 * Groups seven int values used together for a coin exchange: a base quota, a minimum and a top
 * amount, and four useful_ values for invite quota and for invite, photo and work tokens. Each
 * field has a plain getter and setter and starts at 0. No sums, limits or conversions are computed
 * in this class.
 */
package com.daldelix.littlebee.user.model;

public class UserExchargeCoins {
    /**
     * Setters take any int, including negatives, so no ordering between min_amount and top_amount
     * is enforced here. Callers that compare them must check it themselves.
     */
    private int base_quota;
    private int min_amount;
    private int top_amount;
    private int useful_invite_quota;
    private int useful_invite_token;
    private int useful_photo_token;
    private int useful_work_token;

    public int getBase_quota() {
        return base_quota;
    }

    public int getMin_amount() {
        return min_amount;
    }

    public int getTop_amount() {
        return top_amount;
    }

    public int getUseful_invite_quota() {
        return useful_invite_quota;
    }

    public int getUseful_invite_token() {
        return useful_invite_token;
    }

    public int getUseful_photo_token() {
        return useful_photo_token;
    }

    public int getUseful_work_token() {
        return useful_work_token;
    }

    public void setBase_quota(int base_quota) {
        this.base_quota = base_quota;
    }

    public void setMin_amount(int min_amount) {
        this.min_amount = min_amount;
    }

    public void setTop_amount(int top_amount) {
        this.top_amount = top_amount;
    }

    public void setUseful_invite_quota(int useful_invite_quota) {
        this.useful_invite_quota = useful_invite_quota;
    }

    public void setUseful_invite_token(int useful_invite_token) {
        this.useful_invite_token = useful_invite_token;
    }

    public void setUseful_photo_token(int useful_photo_token) {
        this.useful_photo_token = useful_photo_token;
    }

    public void setUseful_work_token(int useful_work_token) {
        this.useful_work_token = useful_work_token;
    }
}
