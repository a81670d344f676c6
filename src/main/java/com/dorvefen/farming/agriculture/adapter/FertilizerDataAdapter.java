/*
 * Fills item_data rows with a CropFertilizer's name, type, unit and usage method, and wires the
 * row's delete and update buttons to an ItemDataIntegerface that the caller supplies. The layout
 * is the one FarmlandDataAdapter uses, so the view ids carry fertilizer names whatever content
 * they hold.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.CropFertilizer;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class FertilizerDataAdapter extends CommonAdapter<CropFertilizer> {
    ItemDataIntegerface itemDataIntegerface;
    public FertilizerDataAdapter(Context context, List<CropFertilizer> mDatas) {
        super(context, mDatas, R.layout.item_data);
    }

    @Override
    public void setViewContent(CommonViewHolder viewHolder, CropFertilizer cropFertilizer, final int position) {
        // All four fields are set on every bind, so a reused view keeps no text from an earlier
        // item; item_fertilizer_user holds the usage method here.
        viewHolder.setText(R.id.item_fertilizer_name,"化肥名称：" + cropFertilizer.getfertilizerName())
                .setText(R.id.item_fertilizer_danwei,"化肥类型：" + cropFertilizer.getfertilizerType())
                .setText(R.id.item_fertilizer_type,"化肥规格：" + cropFertilizer.getfertilizerUnit())
                .setText(R.id.item_fertilizer_user,"使用方法：" + cropFertilizer.getfertilizerMethod());
        Button delete_btn = viewHolder.getView(R.id.item_data_delete);
        Button update_btn = viewHolder.getView(R.id.item_data_update);
        // Listeners carry the position captured at this bind; when the callback is null, nothing
        // is attached in this call.
        if(itemDataIntegerface != null){
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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

    public ItemDataIntegerface getItemDataIntegerface() {
        return itemDataIntegerface;
    }

    public void setItemDataIntegerface(ItemDataIntegerface itemDataIntegerface) {
        this.itemDataIntegerface = itemDataIntegerface;
    }
}
