/*
 * Fills item_data rows with a CropFarmland's name, type and area, and fills the responsible-person
 * field from a Bmob query for a User whose answer arrives through a callback. A tag on that field
 * records which id the row is waiting for, so an answer for a farmland the view no longer shows is
 * dropped. Delete and update buttons forward to an ItemDataIntegerface set beforehand, with the
 * bound position.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.QueryListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.CropFarmland;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class FarmlandDataAdapter extends CommonAdapter<CropFarmland> {
    /**
     * Read at each bind; while null, rows bound then get no button listeners.
     */
    ItemDataIntegerface itemDataIntegerface;

    public FarmlandDataAdapter(Context context, List<CropFarmland> mDatas) {
        super(context, mDatas, R.layout.item_data);
    }

    @Override
    public void setViewContent(final CommonViewHolder viewHolder, CropFarmland farmlandData, final int position) {
        viewHolder.setText(R.id.item_fertilizer_user, "");//复用的行先清掉上一块土地的负责人
        viewHolder.getView(R.id.item_fertilizer_user).setTag(farmlandData.getfarmlandId());//只写这一行现在等的负责人
        // With a null farmlandId no query runs, and the field stays blank with a null tag.
        if(farmlandData.getfarmlandId() != null){
            BmobQuery<User> query = new BmobQuery<>();
            // getObject looks the User up by the farmland's id and calls done with either that
            // user or a BmobException.
            query.getObject(farmlandData.getfarmlandId(), new QueryListener<User>() {
                @Override
                public void done(User user, BmobException e) {
                    if(e == null){
                        // Example: a row bound to farmland id A and then rebound to B before A's
                        // answer comes has tag B, so the user for A fails this equals check and
                        // B's field is left alone.
                        if(user.getObjectId().equals(viewHolder.getView(R.id.item_fertilizer_user).getTag())){
                            viewHolder.setText(R.id.item_fertilizer_user,"负责人：" + user.getUserNick());
                        }
                    }else {
                        // On failure the field keeps the blank text set above, and the only record
                        // is this log line with the message and error code.
                        Log.i("bmob","失败：" + e.getMessage()+","+e.getErrorCode());
                    }
                }
            });
        }
        viewHolder.setText(R.id.item_fertilizer_name,"土地名称：" + farmlandData.getfarmlandName())
                .setText(R.id.item_fertilizer_danwei,"土地类型：" + farmlandData.getfarmlandType())
                .setText(R.id.item_fertilizer_type,"土地面积：" + farmlandData.getfarmlandArea());
        Button delete_btn = viewHolder.getView(R.id.item_data_delete);
        Button update_btn = viewHolder.getView(R.id.item_data_update);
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
