/*
 * Favorites list that marks invalid rows and, in manage mode, shows a checkbox per row. Selection
 * lives in the chosen id set rather than in the views, so each bind restores a checkbox from it;
 * getChosen joins the set for the delete request.
 */
package com.torrorio.shoppingguide.page.favorite.adapter;

import android.view.View;
import android.widget.CompoundButton;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.model.NormGoodsBean;
import com.torrorio.shoppingguide.ui.adapter.GoodsListAdapter;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * 收藏列表：失效的收藏标出；管理时每项可选中
 */
public class CollectListAdapter extends GoodsListAdapter {

    /**
     * Insertion-ordered, so getChosen lists ids in the order they were picked; a duplicate id is
     * stored once.
     */
    private final Set<Integer> chosen = new LinkedHashSet<>();
    private boolean choosing;

    public void setChoosing(boolean choosing) {
        this.choosing = choosing;
        chosen.clear();
        notifyDataSetChanged();
    }

    /** 选中或取消全部（invalidOnly 时只有失效的）收藏 */
    public void choose(boolean invalidOnly, boolean choose) {
        for (NormGoodsBean bean : goods) {
            // With invalidOnly, only rows whose invalid is exactly 1 are touched; other chosen
            // rows stay as they are.
            if (!invalidOnly || bean.getInvalid() == 1) {
                if (choose) {
                    chosen.add(bean.getId());
                } else {
                    chosen.remove(bean.getId());
                }
            }
        }
        notifyDataSetChanged();
    }

    /** 选中的收藏编号，逗号分隔 */
    public String getChosen() {
        StringBuilder ids = new StringBuilder();
        for (Integer id : chosen) {
            // For example ids 5, 9 and 12 give "5,9,12"; an empty set gives an empty string, which
            // delete treats as nothing chosen.
            ids.append(ids.length() == 0 ? "" : ",").append(id);
        }
        return ids.toString();
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        super.onBindViewHolder(holder, position);
        final NormGoodsBean bean = goods.get(position);
        holder.extra.setText(R.string.invalid_mark);
        holder.extra.setVisibility(bean.getInvalid() == 1 ? View.VISIBLE : View.GONE);
        holder.check.setVisibility(choosing ? View.VISIBLE : View.GONE);
        // The listener is detached first so that setChecked on a recycled holder does not write
        // the previous row's state into the set.
        holder.check.setOnCheckedChangeListener(null);
        holder.check.setChecked(chosen.contains(bean.getId()));
        holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    chosen.add(bean.getId());
                } else {
                    chosen.remove(bean.getId());
                }
            }
        });
    }
}
