/*
 * Goods row filled by Gson from server JSON, exposed through read-only getters only.
 */
package com.torrorio.shoppingguide.model;

/**
 * 商品
 */
public class NormGoodsBean {

    private int id;
    private String title;
    private String pic;
    private double price;
    private int coupon;
    private int sold;
    /**
     * A value of 1 marks an invalid favorite; the favorites list tags such rows and can select
     * them all at once.
     */
    private int invalid;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public double getPrice() {
        return price;
    }

    public int getCoupon() {
        return coupon;
    }

    public int getSold() {
        return sold;
    }

    public int getInvalid() {
        return invalid;
    }
}
