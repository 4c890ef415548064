/*
 * Shows goods in a RecyclerView. setGoods replaces the rows and redraws, and Holder looks up each
 * row's views once. onBindViewHolder fills the title, the formatted price and the coupon-and-sales
 * text, and loads the picture over the network for the row at that position.
 */
package com.torrorio.shoppingguide.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app783661.R;
import com.torrorio.shoppingguide.model.NormGoodsBean;
import com.torrorio.shoppingguide.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表：图片、标题、价格、券与销量
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListAdapter.Holder> {

    protected final List<NormGoodsBean> goods = new ArrayList<>();

    public void setGoods(List<NormGoodsBean> list) {
        // Copies the given rows into the adapter's own list, so later edits to the caller's list
        // are not seen until setGoods is called again. A null list fails at addAll.
        goods.clear();
        goods.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself. The parent is still
        // passed so that the row's layout params are applied.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        NormGoodsBean bean = goods.get(position);
        Context context = holder.itemView.getContext();
        holder.title.setText(bean.getTitle());
        holder.price.setText(context.getString(R.string.price, bean.getPrice()));
        holder.extra.setText(context.getString(R.string.goods_extra, bean.getCoupon(), bean.getSold()));
        // The picture is fetched every time a row is bound, including when a recycled holder is
        // reused for another position.
        ImageLoader.load(holder.image, bean.getPic());
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final CheckBox check;
        public final ImageView image;
        public final TextView title;
        public final TextView price;
        public final TextView extra;

        Holder(View view) {
            super(view);
            check = (CheckBox) view.findViewById(R.id.check_goods);
            image = (ImageView) view.findViewById(R.id.image_goods);
            title = (TextView) view.findViewById(R.id.text_goods_title);
            price = (TextView) view.findViewById(R.id.text_goods_price);
            extra = (TextView) view.findViewById(R.id.text_goods_extra);
        }
    }
}
