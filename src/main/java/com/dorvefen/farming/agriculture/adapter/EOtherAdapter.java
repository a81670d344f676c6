/*
 * Binds miscellaneous "other" records to rows of layout_eother_item, showing six labelled fields
 * taken from the record and its linked plant record. A delete button in each row reports its
 * position to an optional ItemDataIntegerface.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.OtherRecord;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class EOtherAdapter extends CommonAdapter<OtherRecord> {
    /**
     * Optional delete callback; when it is null, rows get no delete listener.
     */
    ItemDataIntegerface itemDataIntegerface;

    public EOtherAdapter(Context context, List<OtherRecord> mDatas) {
        super(context, mDatas, R.layout.layout_eother_item);
    }

    @Override
    public void setViewContent(final CommonViewHolder viewHolder, OtherRecord otherRecord, final int position) {
        // Logs the linked plant record, so a null plant record fails here before any text is set.
        Log.i("eotheradapter", otherRecord.getPlantRecord().toString());
        viewHolder.setText(R.id.item_1, "种植土地：" + otherRecord.getPlantRecord().getFarmland().getfarmlandName())
                .setText(R.id.item_2, "种植日期：" + otherRecord.getPlantRecord().getCreatedAt())
                .setText(R.id.item_3, "发生情况：" + otherRecord.getOtherPlace())
                .setText(R.id.item_4, "处理办法：" + otherRecord.getOtherSituation())
                .setText(R.id.item_5, "负责人：" + otherRecord.getPlantRecord().getUser().getUserNick())
                .setText(R.id.item_6, "记录日期：" + otherRecord.getCreatedAt());
        Button delete_btn = viewHolder.getView(R.id.btn_delete);
        // The callback has to be registered before binding; rows bound earlier get no listener
        // until they are rebound.
        if (itemDataIntegerface != null) {
            delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the position captured at bind time, which indexes the list passed to
                    // the constructor.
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
