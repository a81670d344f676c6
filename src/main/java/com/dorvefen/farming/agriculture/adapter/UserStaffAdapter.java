/*
 * Shows User records in item_userstaff rows through the shared CommonAdapter; setViewContent uses
 * its holder to chain setText calls that fill the name, account, phone and last-login labels for
 * each position.
 */
package com.dorvefen.farming.agriculture.adapter;

import android.content.Context;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.CommonAdapter;
import com.dorvefen.farming.agriculture.widget.CommonViewHolder;

import java.util.List;

public class UserStaffAdapter extends CommonAdapter<User> {
    public UserStaffAdapter(Context context, List<User> list) {
        // The list and the layout id go to CommonAdapter, which owns how rows are inflated and
        // stored.
        super(context, list, R.layout.item_userstaff);
    }
    @Override
    public void setViewContent(CommonViewHolder holder, User dataBean,int position) {
        //设置基础信息
        holder.setText(R.id.item_userstaff_name, "姓名：" + dataBean.getUserNick())
                .setText(R.id.item_userstaff_zhanghao, "账号：" + dataBean.getUsername())
                .setText(R.id.item_userstaff_tel, "联系方式：" + dataBean.getMobilePhoneNumber())
                .setText(R.id.item_userstaff_data, "最后登录时间：" + dataBean.getUpdatedAt());
    }
}
