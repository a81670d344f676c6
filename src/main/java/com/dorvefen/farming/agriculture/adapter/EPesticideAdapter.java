/*
 * Binds pesticide records to rows of layout_eplant_item, filling seven labelled fields from the
 * record, its pesticide and its plant record. Each row's delete button forwards the row position
 * to an ItemDataIntegerface, which is set separately through the setter.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.PesticideRecord;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class EPesticideAdapter extends CommonAdapter<PesticideRecord> {
    /**
     * Delete callback supplied by the host; null means the delete buttons stay without a listener.
     */
    ItemDataIntegerface itemDataIntegerface;

    public EPesticideAdapter(Context context, List<PesticideRecord> mDatas) {
        // Shares its layout with the fertilizer and picking adapters, so the ids item_1 to item_7
        // and btn_delete must exist there.
        super(context, mDatas, R.layout.layout_eplant_item);
    }

    @Override
    public void setViewContent(final CommonViewHolder viewHolder, PesticideRecord pesticideRecord,final int position) {
        Log.i("epesticideadapter",pesticideRecord.toString());
        // Assumes the plant record, its farmland and user, and the pesticide are all non-null; a
        // null anywhere in these chains throws during binding.
        viewHolder.setText(R.id.item_1, "施药土地：" + pesticideRecord.getPlantRecord().getFarmland().getfarmlandName())
                .setText(R.id.item_2, "施药日期：" + pesticideRecord.getCreatedAt())
                .setText(R.id.item_3, "药品名称：" + pesticideRecord.getPesticide().getpesticideName())
                .setText(R.id.item_4, "施药面积：" + pesticideRecord.getPesticideArea())
                .setText(R.id.item_5, "负责人：" + pesticideRecord.getPlantRecord().getUser().getUserNick())
                .setText(R.id.item_6, "药品数量：" + pesticideRecord.getPesticideNum())
                .setText(R.id.item_7, "产品类型：" + pesticideRecord.getPlantRecord().getPlantType());
        Button delete_btn = viewHolder.getView(R.id.btn_delete);
        // The listener is attached only while a callback is present at bind time, so call the
        // setter before the adapter is attached.
        if (itemDataIntegerface != null) {
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position fixed when this row was bound, an index into the
                    // constructor's list.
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
