/*
 * Lists up to 50 planting records for the signed-in user's enterprise, in the shared record-list
 * layout. The query also fetches each record's seed, farmland and user. Unlike the other record
 * screens, this one gives the adapter no click callbacks, so the records are view-only here.
 */
package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;
import android.widget.ListView;

import butterknife.Bind;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.adapter.EPlantAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.PlantRecord;
import com.dorvefen.farming.agriculture.entity.User;

import java.util.List;

/**
 * 种植记录管理
 */

public class EPlantActivity extends BaseActivity{
    @Bind(R.id.listview)
    ListView listView;
    EPlantAdapter adapter;
    /**
     * Set only when the query returns a non-empty result.
     */
    List<PlantRecord> list;
    User userinfo;
    @Override
    public void initParms(Bundle parms) {
        if (parms!=null){
            // The enterprise name from this user is the filter that logic uses.
            userinfo= (User) parms.getSerializable("user");
            Log.e(TAG,userinfo.toString());

        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_eother;
    }

    @Override
    public void initDate() {
        titleBar.setTitle("查看种植记录");
        finishTitleBar();
    }

    @Override
    public void logic() {
        BmobQuery<PlantRecord> query2 = new BmobQuery<PlantRecord>();
        // Matches the enterprise name stored with each planting record, so entries from every
        // employee are included.
        query2.addWhereEqualTo("userEnterpriseName",userinfo.getUserEnterpriseName());
        query2.setLimit(50);
        // Pulls the seed, farmland and user pointers inline so the adapter can show their details
        // without further requests.
        query2.include("seed,farmland,user");
        query2.findObjects(new FindListener<PlantRecord>() {
            @Override
            public void done(List<PlantRecord> object, BmobException e) {
                if(e==null){
                    // A null or empty result sets no adapter, so the list stays blank.
                    if(object!=null&&object.size()>0){
                        Log.i(TAG, "done: "+ object.toString());

                        list=object;
                        adapter = new EPlantAdapter(EPlantActivity.this,list);
                        listView.setAdapter(adapter);
                    }

                }else{
                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    showToast("网络异常");
                }
            }
        });
    }
}
