/*
 * Binds picking records to rows of the shared layout_eplant_item, showing land, date, quantity,
 * area, owner and plant type. Because these rows have no sixth field, item_6 is hidden. The delete
 * button reports the row position to an optional ItemDataIntegerface.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.PickRecord;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class EPickingAdapter extends CommonAdapter<PickRecord> {
    /**
     * Optional delete callback; when it is null, binding attaches no click listener.
     */
    ItemDataIntegerface itemDataIntegerface;

    public EPickingAdapter(Context context, List<PickRecord> mDatas) {
        super(context, mDatas, R.layout.layout_eplant_item);
    }

    @Override
    public void setViewContent(final CommonViewHolder viewHolder, PickRecord pickRecord,final int position) {
        Log.i("epesticideadapter",pickRecord.toString());
        // Each record needs a plant record with non-null farmland and user, or binding throws;
        // item_6 is skipped because it is hidden below.
        viewHolder.setText(R.id.item_1, "施药土地：" + pickRecord.getPlantRecord().getFarmland().getfarmlandName())
                .setText(R.id.item_2, "采摘日期：" + pickRecord.getCreatedAt())
                .setText(R.id.item_3, "采摘数量：" + pickRecord.getPickRecordNumber())
                .setText(R.id.item_4, "采摘面积：" + pickRecord.getPickRecordArea())
                .setText(R.id.item_5, "负责人：" + pickRecord.getPlantRecord().getUser().getUserNick())
                .setText(R.id.item_7, "  产品类型：" + pickRecord.getPlantRecord().getPlantType());
        Button delete_btn = viewHolder.getView(R.id.btn_delete);
        // GONE removes item_6 from the layout entirely, so no gap is left between item_5 and
        // item_7.
        viewHolder.getView(R.id.item_6).setVisibility(View.GONE);
        // The callback must already be set when the row binds; setting it later has no effect
        // until the rows are rebound.
        if (itemDataIntegerface != null) {
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time to the host, indexing the list
                    // passed to the constructor.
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
