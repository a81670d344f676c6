/*
 * Binds each CropSeed in the list to an item_data row, filling four labelled text fields and
 * wiring the row's delete and update buttons. Button taps are forwarded, with the row position, to
 * the ItemDataIntegerface callback set through setItemDataIntegerface. The callback should be set
 * before rows are bound, because rows bound while it is null have no listeners attached here.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.CropSeed;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

/**
 * 种子数据适配器
 * 1.设置基础信息
 * 2.设置编辑按钮的监听
 * 3.设置删除按钮的监听
 */
public class SeedDataAdapter extends CommonAdapter<CropSeed> {
    public SeedDataAdapter(Context context, List<CropSeed> list) {
        super(context, list, R.layout.item_data);
    }
    @Override
    public void setViewContent(CommonViewHolder holder, CropSeed dataBean,final int position) {
        //设置基础信息
        holder.setText(R.id.item_fertilizer_name, "品种：" + dataBean.getseedName())
                .setText(R.id.item_fertilizer_danwei, "品类：" + dataBean.getseedBreed())
                .setText(R.id.item_fertilizer_type, "规格：" + dataBean.getseedUnit())
                .setText(R.id.item_fertilizer_user, "生长周期：" + dataBean.getseedGrowth());
        //设置两个按钮
        Button delete_btn = holder.getView(R.id.item_data_delete);
        Button update_btn = holder.getView(R.id.item_data_update);
        // This is checked at bind time, so a callback set later only reaches rows bound after
        // that.
        if(itemDataIntegerface!=null){
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound, so the callback gets the
                    // index the row had at that moment.
                    itemDataIntegerface.deleteClick(v,position);
                }
            });
            update_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemDataIntegerface.updataClick(v,position);
                }
            });
        }
    }

    //回调接口
    ItemDataIntegerface itemDataIntegerface;

    public ItemDataIntegerface getItemDataIntegerface() {
        return itemDataIntegerface;
    }

    /**
     * This replaces any earlier callback, and null stops listeners being attached on later binds.
     */
    public void setItemDataIntegerface(ItemDataIntegerface itemDataIntegerface) {
        this.itemDataIntegerface = itemDataIntegerface;
    }
}
