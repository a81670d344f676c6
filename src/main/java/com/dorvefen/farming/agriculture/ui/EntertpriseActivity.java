/*
 * Builds the enterprise home screen, titled with the user's enterprise name. It shows a fixed
 * three-entry menu for base data, production records and staff management. Tapping an entry opens
 * the activity class stored in that entry and passes the same user on as the 'user' extra.
 */
package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.adapter.EnterPriseAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.GridItem;
import com.dorvefen.farming.agriculture.entity.User;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业首页
 */
public class EntertpriseActivity extends BaseActivity {
    @Bind(R.id.entertprise_listview)
    ListView listView;
    EnterPriseAdapter adapter;
    User userinfo;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_entertprise;
    }

    @Override
    public void initDate() {
        // Relies on userinfo having been set in initParms; the title shows the enterprise name.
        titleBar.setTitle(userinfo.getUserEnterpriseName());
        // Created here, empty, so logic can fill it once the views are bound.
        adapter = new EnterPriseAdapter(this);
    }

    @Override
    public void logic() {
        adapter.setList(baseList());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();
                b.putSerializable("user", userinfo);
                // getpath returns the Class stored in the tapped item, so position 1, for example,
                // opens RecordActivity with the user attached.
                baseStartActivity(adapter.getList().get(position).getpath(), b);
            }
        });
    }

    /**
     * The order of the adds fixes the row positions: 0 is base data, 1 is production records and 2
     * is staff management.
     */
    public List<GridItem> baseList() {
        List<GridItem> list = new ArrayList<>();
        list.add(new GridItem(R.drawable.tudi, "管理企业的土地、化肥、农药、种苗信息"
                , "基础信息", DataBaseActivity.class));
        list.add(new GridItem(R.drawable.zhongmiao, "查看员工的种植、防治、施肥、采摘及其他记录"
                , "生产记录", RecordActivity.class));
        list.add(new GridItem(R.drawable.other, "查看企业员工、处理员工的加入申请"
                , "员工管理", StaffManagerActivity.class));
        return list;
    }
}
