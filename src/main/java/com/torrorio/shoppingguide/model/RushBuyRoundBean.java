/*
 * Gson-filled rush-buy round; state indexes the round_states string array in the round indicator,
 * so it must lie within that array.
 */
package com.torrorio.shoppingguide.model;

import java.io.Serializable;

/**
 * 抢购场次：场次时间与状态（0 已开抢，1 抢购中，2 即将开始）
 */
public class RushBuyRoundBean implements Serializable {

    private int id;
    private String round_show;
    private int state;

    public int getId() {
        return id;
    }

    public String getRound_show() {
        return round_show;
    }

    public int getState() {
        return state;
    }
}
