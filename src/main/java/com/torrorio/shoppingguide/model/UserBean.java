/*
 * Logged-in user returned by LoginUtil; the favorites page uses only its id, which goes into the
 * favorites query as user_id.
 */
package com.torrorio.shoppingguide.model;

/**
 * 登录用户
 */
public class UserBean {

    private int id;
    private String name;
    private String avatar;
    private int signed;
    private int unread;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getSigned() {
        return signed;
    }

    public int getUnread() {
        return unread;
    }
}
