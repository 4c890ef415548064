/*
 * Holds status and paging numbers, an id string, a server time and a nested data object, each
 * stored through plain get/set pairs without checks. The nesting runs from the response to
 * DataBean to a list of TotalSavingBean, each entry pairing a time with a coupon count.
 */
package com.torrorio.shoppingguide.page.index.home.bean;

import java.util.List;

/**
 *   获取省钱数据的api接口的返回数据
 */
public class ResponseGetCouponTimes {

    private int status;
    private int page;
    private int size;
    private int total;
    private String cac_id;
    /**
     * Held as a long, as are the per-entry time values, so values beyond the int range fit.
     */
    private long server_time;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public int getPage() {
        return page;
    }

    public int getSize() {
        return size;
    }

    public int getTotal() {
        return total;
    }

    public String getCac_id() {
        return cac_id;
    }

    public long getServer_time() {
        return server_time;
    }

    public DataBean getData() {
        return data;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setCac_id(String cac_id) {
        this.cac_id = cac_id;
    }

    public void setServer_time(long server_time) {
        this.server_time = server_time;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null until set; an absent list and an empty one are distinct states, and readers have to
         * handle both.
         */
        private List<TotalSavingBean> total_saving;

        public List<TotalSavingBean> getTotal_saving() {
            return total_saving;
        }

        public void setTotal_saving(List<TotalSavingBean> total_saving) {
            this.total_saving = total_saving;
        }

        public static class TotalSavingBean {

            private long time;
            /**
             * A long, so counts beyond the int range are kept whole.
             */
            private long coupon_num;

            public long getTime() {
                return time;
            }

            public long getCoupon_num() {
                return coupon_num;
            }

            public void setTime(long time) {
                this.time = time;
            }

            public void setCoupon_num(long coupon_num) {
                this.coupon_num = coupon_num;
            }
        }
    }
}
