/*
 * Binds fertilizer records to rows of layout_eplant_item, filling seven labelled text fields per
 * row and wiring the row's delete button. The host registers an ItemDataIntegerface, and a tap on
 * delete reports the row's position to it.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.FertilizerRecord;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class EFertilizerAdapter extends CommonAdapter<FertilizerRecord> {
    /**
     * Optional delete callback; while null, no click listener is attached during binding.
     */
    ItemDataIntegerface itemDataIntegerface;

    public EFertilizerAdapter(Context context, List<FertilizerRecord> mDatas) {
        // Reuses the plant item layout, which must hold item_1 to item_7 and btn_delete.
        super(context, mDatas, R.layout.layout_eplant_item);
    }

    @Override
    public void setViewContent(final CommonViewHolder viewHolder, FertilizerRecord fertilizerRecord,final int position) {
        Log.i("epesticideadapter",fertilizerRecord.toString());
        // Every record needs a non-null plant record with farmland and user, plus a non-null
        // fertilizer; any null in these getter chains throws during binding.
        viewHolder.setText(R.id.item_1, "施肥土地：" + fertilizerRecord.getPlantRecord().getFarmland().getfarmlandName())
                .setText(R.id.item_2, "施肥日期：" + fertilizerRecord.getCreatedAt())
                .setText(R.id.item_3, "肥料名称：" + fertilizerRecord.getFertilizer().getfertilizerName())
                .setText(R.id.item_4, "施药面积：" + fertilizerRecord.getFertilizerArea())
                .setText(R.id.item_5, "负责人：" + fertilizerRecord.getPlantRecord().getUser().getUserNick())
                .setText(R.id.item_6, "肥料数量：" + fertilizerRecord.getFertilizerNum())
                .setText(R.id.item_7, "产品类型：" + fertilizerRecord.getPlantRecord().getPlantType());
        Button delete_btn = viewHolder.getView(R.id.btn_delete);
        // The listener is attached only if a callback is set at bind time, so set it before the
        // list is shown or rebind the rows afterwards.
        if (itemDataIntegerface != null) {
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position captured when the row was bound is passed back, so the callback
                    // can index the adapter's data list.
                    itemDataIntegerface.deleteClick(v, position);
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
