/*
 * Binds a PlantRecord into layout_eplant_item by writing seven labelled text fields and hiding the
 * button row, so rows from this adapter offer no actions.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.PlantRecord;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class EPlantAdapter extends CommonAdapter<PlantRecord> {

    public EPlantAdapter(Context context, List<PlantRecord> mDatas) {
        super(context, mDatas, R.layout.layout_eplant_item);
    }

    @Override
    public void setViewContent(CommonViewHolder viewHolder, PlantRecord plantRecord,int position) {
        // The farmland, seed and user of each record are dereferenced with no null check, so each
        // must be set; plain fields that are null show as the text null through string
        // concatenation.
        viewHolder.setText(R.id.item_1, "种植土地：" + plantRecord.getFarmland().getfarmlandName())
                .setText(R.id.item_2, "种植日期：" + plantRecord.getCreatedAt())
                .setText(R.id.item_3, "种植品种：" + plantRecord.getSeed().getseedName())
                .setText(R.id.item_4, "种植面积：" + plantRecord.getPlantArea())
                .setText(R.id.item_5, "负责人：" + plantRecord.getUser().getUserNick())
                .setText(R.id.item_6, "种植数量：" + plantRecord.getPlantNum())
                .setText(R.id.item_7, "产品类型：" + plantRecord.getPlantType());
        LinearLayout btn_ll = viewHolder.getView(R.id.btn_ll);
        // GONE rather than INVISIBLE also frees the space the buttons would take.
        btn_ll.setVisibility(View.GONE);
    }
}
