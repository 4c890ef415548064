/*
 * Gson target for server replies: total is the match count and data the parsed payload, both
 * read-only.
 */
package com.torrorio.shoppingguide.data.net;

/**
 * 接口返回：status 为 0 时 data 为结果，total 为匹配条数
 */
public class ApiResponse<T> {

    private int total;
    private T data;

    public int getTotal() {
        return total;
    }

    public T getData() {
        return data;
    }
}
