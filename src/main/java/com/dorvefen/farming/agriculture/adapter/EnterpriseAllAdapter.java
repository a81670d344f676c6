/*
 * Shows each Apply as a name and its update time in enterprise_item, with two buttons that forward
 * clicks to an ItemDataIntegerface set by the caller. setViewContent reads the callback field at
 * bind time, so it has to be set before rows are bound for their buttons to respond.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.Apply;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class EnterpriseAllAdapter extends CommonAdapter<Apply> {
    /**
     * Null until setItemDataIntegerface is called; while it is null, setViewContent attaches no
     * click listeners.
     */
    ItemDataIntegerface itemDataIntegerface;
    public EnterpriseAllAdapter(Context context, List<Apply> mDatas) {
        super(context, mDatas, R.layout.enterprise_item);
    }

    @Override
    public void setViewContent(CommonViewHolder viewHolder, Apply item, final int position) {
        viewHolder.setText(R.id.enterprise_name,item.getapplyNick())
                .setText(R.id.enterprise_data,item.getUpdatedAt());
        Button yes_btn = viewHolder.getView(R.id.enterprise_yes);
        Button no_btn = viewHolder.getView(R.id.enterprise_no);
        // The yes button goes to deleteClick and the no button to updataClick, each with this
        // row's position captured at bind time, so the handler has to look the item up by that
        // position itself.
        if(itemDataIntegerface != null){
            yes_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemDataIntegerface.deleteClick(v,position);
                }
            });
            no_btn.setOnClickListener(new View.OnClickListener() {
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
