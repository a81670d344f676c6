/*
 * Shows the enterprise menu as rows built from the item_grid layout. Each row shows a GridItem's
 * name, info text and image. The list starts empty and is swapped out whole through setList, which
 * refreshes the view.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.GridItem;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业功能菜单适配器：图片、名称、简介
 */
public class EnterPriseAdapter extends CommonAdapter<GridItem> {
    public EnterPriseAdapter(Context context) {
        super(context, new ArrayList<GridItem>(), R.layout.item_grid);
    }

    public List<GridItem> getList() {
        // Returns the backing list itself, so a click position can be mapped straight back to the
        // tapped GridItem.
        return mDatas;
    }

    public void setList(List<GridItem> list) {
        // Replaces the reference rather than copying, and notifyDataSetChanged makes the view
        // redraw from the new list.
        mDatas = list;
        notifyDataSetChanged();
    }

    @Override
    public void setViewContent(CommonViewHolder holder, GridItem item, int position) {
        holder.setText(R.id.item_grid_name, item.getItemName())
                .setText(R.id.item_grid_info, item.getItemInfo());
        ImageView img = holder.getView(R.id.item_grid_img);
        img.setImageResource(item.getImg());
    }
}
