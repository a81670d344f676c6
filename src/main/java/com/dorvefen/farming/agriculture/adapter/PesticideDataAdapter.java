/*
 * Fills a ListView with CropPesticide rows. setList supplies the data and getCount reports its
 * size. getView inflates a new item_data row or reuses an old one, writes four labelled text
 * fields from the entity at that position, and wires the delete and edit buttons. The buttons do
 * no work of their own: when an ItemDataIntegerface has been set, a click passes the clicked View
 * and the row position to it. The callback should be set before rows are drawn, because getView
 * only attaches listeners while it is non-null.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.CropPesticide;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;

import java.util.ArrayList;
import java.util.List;

/**
 * 农药数据适配器
 * 1.设置基础信息
 * 2.设置编辑按钮的监听
 * 3.设置删除按钮的监听
 */
public class PesticideDataAdapter extends BaseAdapter {
    /**
     * Used by getView to inflate rows; setContext replaces it for rows inflated afterwards.
     */
    Context context;
    /**
     * Backing data, starting as an empty ArrayList from the constructor; setList stores the
     * caller's list reference itself, so the adapter and the caller share one list.
     */
    List<CropPesticide> list;

    public List<CropPesticide> getList() {
        return list;
    }

    public void setList(List<CropPesticide> list) {
        this.list = list;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
    public PesticideDataAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    @Override
    public int getCount() {
        // The row count comes straight from the list, so an empty list gives zero rows.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for reuse. The row is inflated, its six
        // views are looked up once and cached in a ViewHolder, and the holder is stored as the
        // view's tag so a reused row skips the lookups.
        if(convertView==null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_data,null);
            holder = new ViewHolder();
            //获取控件对象
            holder.name=(TextView)convertView.findViewById(R.id.item_fertilizer_name);
            // These ids carry fertilizer names, but here they hold pesticide fields; the view
            // stored as leixing receives the range value below.
            holder.danwei = (TextView) convertView.findViewById(R.id.item_fertilizer_danwei);
            holder.leixing = (TextView) convertView.findViewById(R.id.item_fertilizer_type);
            holder.fangfa = (TextView) convertView.findViewById(R.id.item_fertilizer_user);
            holder.delete_btn = (Button)convertView.findViewById(R.id.item_data_delete);
            holder.updata_btn = (Button)convertView.findViewById(R.id.item_data_update);
            //将holder与View进行绑定
            convertView.setTag(holder);
        }else{
            //取出holder
            holder = (ViewHolder) convertView.getTag();
        }
        //设置Item Layout的Content
        //设置基础信息
        holder.name.setText("农药名称："+list.get(position).getpesticideName());
        // Each label is a fixed prefix plus one entity field; a null field prints as "null"
        // through string concatenation.
        holder.danwei.setText("农药规格："+list.get(position).getpesticideUnit());
        holder.fangfa.setText("施药方式："+list.get(position).getpesticideMethod());
        holder.leixing.setText("使用范围："+list.get(position).getpesticideRange());
        //设置删除按钮与编辑按钮的功能
        if(itemDataIntegerface!=null){
            //设置删除按钮的功能
            holder.delete_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用回调函数删除该Item
                    itemDataIntegerface.deleteClick(v,position);
                }
            });
            //设置编辑按钮的功能
            holder.updata_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //调用回调函数编辑该Item
                    itemDataIntegerface.updataClick(v,position);
                }
            });
        }
        return convertView;
    }

    //缓存Item Layout中的控件
    //目的是为了只创建有限个Item
    class ViewHolder{
        TextView name;
        TextView danwei;
        TextView fangfa;
        TextView leixing;
        Button delete_btn;
        Button updata_btn;
    }

    /**
     * Receives delete and edit clicks with the row position; while it is null, getView attaches no
     * listeners to the buttons.
     */
    ItemDataIntegerface itemDataIntegerface;

    public ItemDataIntegerface getItemDataIntegerface() {
        return itemDataIntegerface;
    }

    public void setItemDataIntegerface(ItemDataIntegerface itemDataIntegerface) {
        this.itemDataIntegerface = itemDataIntegerface;
    }
}
