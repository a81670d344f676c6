/*
 * Lists the crop seed records of the signed-in user's enterprise, fetched from Bmob, and lets the
 * user add, edit or delete them. initParms keeps the User passed in the start bundle, and every
 * onResume calls init, which reloads the list, so returning from AddSeedActivity shows current
 * data. The loaded rows are kept in list and read by the row callbacks by position, and a
 * successful delete calls init again to refresh.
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
import com.dorvefen.farming.agriculture.adapter.SeedDataAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.CropSeed;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.utils.Tools;

import java.util.List;

/**
 * 种子数据
 */
public class SeedDataActivity extends BaseActivity {
    @Bind(R.id.addfertilezer_btn)
    TextView add;
    @Bind(R.id.fertilizerdata_listview)
    ListView listView;
    /**
     * Set only from the "user" extra; init reads its enterprise name, so the activity must be
     * started with that extra.
     */
    User userinfo;
    SeedDataAdapter adapter;
    /**
     * Rows from the most recent successful query, in the same order as the adapter's positions;
     * null until the first query returns.
     */
    List<CropSeed> list;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_seeddata;
    }

    @Override
    public void initDate() {
        finishTitleBar();
    }

    /**
     * Reloading on every resume, not once at creation, picks up records added or changed in
     * AddSeedActivity after it finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        init();
    }

    public void init() {
        BmobQuery<CropSeed> query = new BmobQuery<CropSeed>();
        // Only seeds whose enterpriseName equals the user's enterprise name are returned.
        query.addWhereEqualTo("enterpriseName", userinfo.getUserEnterpriseName());
        //限制每次只会返回50条
        query.setLimit(50);
        query.findObjects(new FindListener<CropSeed>() {
            @Override
            public void done(List<CropSeed> object, BmobException e) {
                // On success a new adapter is built each time, and the callback interface is
                // attached to it so row buttons reach updataClick and deleteClick.
                if (e == null) {
                    list = object;
                    adapter = new SeedDataAdapter(SeedDataActivity.this, object);
                    adapter.setItemDataIntegerface(itemDataIntegerface);
                    listView.setAdapter(adapter);
                    Tools.setListViewHeightBasedOnChildren(listView);
                    // The add button is shown whether the query succeeds or fails, so a seed can
                    // still be added when loading failed.
                    add.setVisibility(View.VISIBLE);
                } else {
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    showToast("网络异常");
                    add.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void logic() {

    }

    @OnClick(R.id.addfertilezer_btn)
    public void add() {
        // Only the user is passed here, while updataClick also passes the selected record under
        // "data".
        Bundle b = new Bundle();
        b.putSerializable("user", userinfo);
        baseStartActivity(AddSeedActivity.class, b);
    }

    ItemDataIntegerface itemDataIntegerface = new ItemDataIntegerface() {
        @Override
        public void updataClick(View v, int position) {
            // The check skips the click when nothing has loaded yet; position comes from the
            // adapter, which was built from the same list.
            if (list != null && list.size() > 0) {
                Bundle b = new Bundle();
                b.putSerializable("data", list.get(position));
                b.putSerializable("user", userinfo);
                baseStartActivity(AddSeedActivity.class, b);

            }

        }

        // Nothing is deleted until the confirm button of the dialog is pressed.
        @Override
        public void deleteClick(View v, final int position) {
            if (list != null && list.size() > 0) {
                new AlertDialog.Builder(SeedDataActivity.this).setTitle("注意")//设置对话框标题

                        .setMessage("删除土地信息后，该土地中所有相关信息均会失效是否删除")//设置显示的内容

                        .setNegativeButton("是", new DialogInterface.OnClickListener() {//添加确定按钮


                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件

                                Log.i("bmob", list.get(0).getObjectId());
                                // A new CropSeed carrying only the selected row's objectId is what
                                // identifies the record to delete.
                                CropSeed seed = new CropSeed();
                                seed.setObjectId(list.get(position).getObjectId());
                                seed.delete( new UpdateListener() {
                                    @Override
                                    public void done(BmobException e) {
                                        if (e == null) {
                                            showToast("删除成功");
                                            Log.i("bmob", "成功");
                                            // Reloading after success rebuilds list and adapter,
                                            // so later positions match the remaining records.
                                            init();
                                        } else {
                                            showToast("网络异常，操作失败");
                                            Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                        }
                                    }
                                });

                                // The dialog closes right away, before the delete result arrives;
                                // the outcome is reported later by toast.
                                dialog.dismiss();
                            }

                        }).setNeutralButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Choosing the other button only closes the dialog and leaves the record
                        // untouched.
                        dialog.dismiss();
                    }
                }).show();//在按键响应事件中显示此对话框
            }

        }
    };
}
