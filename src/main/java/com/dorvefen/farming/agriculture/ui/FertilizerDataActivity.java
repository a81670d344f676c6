/*
 * Lists the signed-in user's fertilizer records from Bmob and lets the user add, edit or delete
 * them. initParms takes the User from the launch Bundle, and initData filters by its enterprise
 * name, so that user must be stored before onResume triggers the query. Each successful query
 * replaces list and builds a new adapter wired to itemDataIntegerface, whose callbacks use list to
 * turn a row position into a record. Add and edit open AddFertilizerActivity, and returning from
 * it re-runs the query through onResume, while a successful delete re-queries directly.
 */
package com.dorvefen.farming.agriculture.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.adapter.FertilizerDataAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.CropFertilizer;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.utils.Tools;

import java.util.List;

public class FertilizerDataActivity extends BaseActivity {


    @Bind(R.id.addfertilezer_btn)
     TextView add;
    @Bind(R.id.fertilizerdata_listview)
     ListView listView;
    FertilizerDataAdapter adapter;
    List<CropFertilizer> list;
    User userinfo;
    @Override
    public void initParms(Bundle parms) {
        if(parms!=null){
            // initData dereferences userinfo, so the launch Bundle is expected to carry a User
            // under this key.
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString() );
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fertilizerdata;
    }

    @Override
    public void initDate() {
        finishTitleBar();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Running the query on every resume refreshes the list after returning from
        // AddFertilizerActivity.
        initData();
    }
    public  void initData(){
        BmobQuery<CropFertilizer> query = new BmobQuery<>();
        // Matches records by the user's enterprise name and caps the result at 50 rows.
        query.addWhereEqualTo("enterpriseName",userinfo.getUserEnterpriseName());
        query.setLimit(50);
        query.findObjects(new FindListener<CropFertilizer>() {
            @Override
            public void done(List<CropFertilizer> object, BmobException e) {
                if(e==null){
                    list = object;
                    // The success path logs the whole fetched list before building the adapter.
                    Log.i(TAG, "done: "+object.toString());

                    adapter = new FertilizerDataAdapter(FertilizerDataActivity.this, object);
                    // A new adapter is built on every successful fetch, and the callbacks must be
                    // attached before it is set on the list view.
                    adapter.setItemDataIntegerface(itemDataIntegerface);
                    listView.setAdapter(adapter);
                    Tools.setListViewHeightBasedOnChildren(listView);
                    // The add button becomes visible whether the query succeeds or fails.
                    add.setVisibility(View.VISIBLE);

                }else{
                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    showToast("网络异常");
                    add.setVisibility(View.VISIBLE);
                }
            }
        });
    }
    ItemDataIntegerface itemDataIntegerface = new ItemDataIntegerface() {
        @Override
        public void updataClick(View v, int position) {
            // Ignores taps until a query has produced a non-empty list; position then indexes that
            // same list.
            if(list!=null&&list.size()>0){
                Bundle b = new Bundle();
                b.putSerializable("data",list.get(position));
                b.putSerializable("user",userinfo);
                baseStartActivity(AddFertilizerActivity.class,b);
            }
        }

        @Override
        public void deleteClick(View v, int position) {
            if(list!=null&&list.size()>0){
                new AlertDialog.Builder(FertilizerDataActivity.this).setTitle("注意").setMessage("删除土地信息后，该土地中所有相关信息均会失效是否删除")
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Log.i("bmob",list.get(0).getObjectId());
                                CropFertilizer fertilizer = new CropFertilizer();
                                // Only the objectId is needed to delete the stored record, so a
                                // new empty CropFertilizer is used.
                                fertilizer.setObjectId(list.get(position).getObjectId());
                                fertilizer.delete(new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {
                                        if(e==null){
                                            Log.i("bmob","成功");
                                            // Success shows no toast; the refreshed list is the
                                            // only feedback.
                                            initData();

                                        }else{
                                            showToast("网络异常，操作失败");
                                            Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                                        }
                                    }
                                });
                                // The dialog is dismissed right away, without waiting for the
                                // asynchronous delete.
                                dialog.dismiss();
                            }
                        }).setNeutralButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
            }


        }
    };
    @Override
    public void logic() {

    }
    @OnClick(R.id.addfertilezer_btn)
    public void add(){
        // Adding passes only the user, so AddFertilizerActivity gets no "data" entry, unlike the
        // edit path.
        Bundle b = new Bundle();
        b.putSerializable("user",userinfo);
        baseStartActivity(AddFertilizerActivity.class,b);
    }
}
