/*
 * Pairs a saving figure, held as a long, with a list of NormGoodsBean goods; both are stored and
 * returned without checks, and the list stays null until set.
 */
package com.torrorio.shoppingguide.page.index.home.bean;

import com.torrorio.shoppingguide.model.NormGoodsBean;

import java.util.List;

public class HomePickGoods {

    private long saving;
    private List<NormGoodsBean> list;

    public long getSaving() {
        return saving;
    }

    public List<NormGoodsBean> getList() {
        return list;
    }

    public void setSaving(long saving) {
        this.saving = saving;
    }

    public void setList(List<NormGoodsBean> list) {
        this.list = list;
    }

}
