/*
 * Lists the pesticide records belonging to the user's enterprise and lets the user add, edit or
 * delete them. The list is reloaded from the backend in every onResume, so changes made in
 * AddPesticideActivity appear on return. That screen is opened with only the user for a new entry,
 * or with the selected record under "data" for an edit. Row callbacks arrive through an interface
 * object handed to the adapter, and a confirmed delete reloads the list itself.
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
import com.dorvefen.farming.agriculture.adapter.PesticideDataAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.CropPesticide;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.utils.Tools;

import java.util.List;

public class PesticideDataActivity extends BaseActivity {

    //添加
    @Bind(R.id.addpesticide_btn)
    TextView add_tv;

    //农药信息
    @Bind(R.id.pesticidedata_listview)
    ListView listView;

    User userinfo;
    PesticideDataAdapter adapter;
    /**
     * Holds the last loaded result; row positions reported by the adapter index into it.
     */
    List<CropPesticide> list;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pesticidedata;
    }

    @Override
    public void initDate() {
        finishTitleBar();
        adapter = new PesticideDataAdapter(this);
        adapter.setItemDataIntegerface(itemDataIntegerface);
    }

    @Override
    public void logic() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here, rather than once in initDate, is what refreshes the list after returning
        // from the add or edit screen.
        init();
    }

    public void init() {
        BmobQuery<CropPesticide> query = new BmobQuery<CropPesticide>();
        // Matches by enterprise name rather than by user, and returns at most 50 records.
        query.addWhereEqualTo("enterpriseName", userinfo.getUserEnterpriseName());
        query.setLimit(50);
        query.findObjects(new FindListener<CropPesticide>() {
            @Override
            public void done(List<CropPesticide> object, BmobException e) {
                if (e == null) {
                    list = object;
                    adapter.setList(object);
                    listView.setAdapter(adapter);
                    Tools.setListViewHeightBasedOnChildren(listView);
                    // The add button is revealed in both branches, so a failed load still allows
                    // adding.
                    add_tv.setVisibility(View.VISIBLE);
                } else {
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    showToast("网络异常");
                    add_tv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick(R.id.addpesticide_btn)
    public void add() {
        Bundle b = new Bundle();
        b.putSerializable("user", userinfo);
        baseStartActivity(AddPesticideActivity.class, b);
    }


    /**
     * Assigned as a field initializer, so it already exists when initDate hands it to the adapter.
     */
    ItemDataIntegerface itemDataIntegerface = new ItemDataIntegerface() {
        @Override
        public void updataClick(View v, int position) {
            // Ignored until a load has produced at least one record.
            if (list != null && list.size() > 0) {
                Bundle b = new Bundle();
                b.putSerializable("data", list.get(position));
                b.putSerializable("user", userinfo);
                baseStartActivity(AddPesticideActivity.class, b);
            }
        }

        @Override
        public void deleteClick(View v, final int position) {
            if (list != null && list.size() > 0) {
                // The confirmation uses the negative button for yes and the neutral button for no.
                new AlertDialog.Builder(PesticideDataActivity.this)
                        .setTitle("注意").setMessage("删除土地信息后，该土地中所有相关信息均会失效是否删除")
                        .setNegativeButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                Log.i("bmob", list.get(0).getObjectId());
                                // A fresh object carrying only the selected record's id is enough
                                // to identify what to delete.
                                CropPesticide pesticide = new CropPesticide();
                                pesticide.setObjectId(list.get(position).getObjectId());
                                pesticide.delete(new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {
                                        if (e == null) {
                                            showToast("删除成功");
                                            Log.i("bmob", "成功");
                                            init();
                                        } else {
                                            showToast("网络异常，操作失败");
                                            Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                        }
                                    }
                                });
                                // The dialog closes right after the request is sent. The result
                                // arrives later through the callback, which reloads the list only
                                // on success.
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
}
