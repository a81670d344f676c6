/*
 * Shows a list of four base-data screens (farmland, fertilizer, pesticide, seed) and opens the one
 * tapped, passing on the user it received from its caller. The adapter built in initDate must
 * exist before logic fills it and attaches it to the list view. The user read in initParms is
 * forwarded unchanged under the same "user" key.
 */
package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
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
 * 基础信息管理
 */

public class DataBaseActivity extends BaseActivity{
    @Bind(R.id.enterprise_base_listview)
    ListView listView;
    EnterPriseAdapter adapter;
    User userinfo;
    @Override
    public void initParms(Bundle parms) {
        // With no bundle, userinfo stays null, and a null user is then put into every outgoing
        // bundle.
        if (parms!=null){
            userinfo= (User) parms.getSerializable("user");
            Log.e(TAG,userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_database;
    }

    @Override
    public void initDate() {
//透明状态栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
//透明导航栏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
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
                b.putSerializable("user",userinfo);
                // Position indexes the list set from baseList, so tapping the first row looks up
                // the farmland entry.
                baseStartActivity(adapter.getList().get(position).getpath(),b);
            }
        });
    }

    /**
     * A fresh list is built on each call, and the order of the adds fixes which screen each row
     * position opens.
     */
    public List<GridItem> baseList(){
        List<GridItem> list = new ArrayList<>();
        list.add(new GridItem(R.drawable.tudi,"查看企业田地信息、及录入土地面积、负责人"
                ,"土地信息", FarmlandDataActivity.class));
        list.add(new GridItem(R.drawable.huafei,"查看企业化肥信息、及录入化肥名称、种类、单位等"
                ,"化肥信息", FertilizerDataActivity.class));
        list.add(new GridItem(R.drawable.nongyao,"查看企业农药信息、及录入农药名称、基本信息等"
                ,"农药信息", PesticideDataActivity.class));
        list.add(new GridItem(R.drawable.zhongmiao,"查看企业种苗信息、及录入种苗名称、单位生长周期等"
                ,"种苗信息", SeedDataActivity.class));
        return list;
    }
}
