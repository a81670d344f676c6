/*
 * Lists up to 50 other-work records that belong to the signed-in user's enterprise. Each record's
 * planting record, farmland and user are fetched in the same query. logic runs the query and, if
 * the result is not empty, installs an adapter that reports delete clicks to applyIntegerface. A
 * delete asks for confirmation and removes the server row by objectId. On success it also drops
 * the record from the local list and rebuilds the adapter.
 */
package com.dorvefen.farming.agriculture.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.ListView;

import butterknife.Bind;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.adapter.EOtherAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.OtherRecord;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;

import java.util.List;

/**
 * 其他记录管理
 */

public class EOtherActivity extends BaseActivity{
    @Bind(R.id.listview)
    ListView listView;
    EOtherAdapter adapter;
    /**
     * Holds the query result and stays null until a non-empty result arrives. Row positions from
     * the adapter index into this list, and the delete handler edits it.
     */
    List<OtherRecord> list;
    User userinfo;
    @Override
    public void initParms(Bundle parms) {
        if (parms!=null){
            // The enterprise name read from this user is the filter that logic applies.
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
        titleBar.setTitle("查看其他记录");
        finishTitleBar();
    }

    @Override
    public void logic() {
        BmobQuery<OtherRecord> query2 = new BmobQuery<OtherRecord>();
        // Matches on the enterprise name stored with each record, so entries from every employee
        // of the enterprise are shown.
        query2.addWhereEqualTo("userEnterpriseName",userinfo.getUserEnterpriseName());
        // Only the first 50 matches come back, and no further page is requested.
        query2.setLimit(50);
        // The dotted paths pull nested pointers in one round trip: the planting record, then its
        // farmland and user.
        query2.include("plantRecord,plantRecord.farmland,plantRecord.user");
        query2.findObjects(new FindListener<OtherRecord>() {
            @Override
            public void done(List<OtherRecord> object, BmobException e) {
                if(e==null){
                    // A null or empty result leaves list null and the list view without an
                    // adapter, so the screen stays blank with no message.
                    if(object!=null&&object.size()>0){
                        Log.i(TAG, "done: "+ object.toString());

                        list=object;
                        // The adapter wraps the same list object that the delete handler later
                        // shrinks.
                        adapter = new EOtherAdapter(EOtherActivity.this,list);
                        adapter.setItemDataIntegerface(applyIntegerface);
                        listView.setAdapter(adapter);
                    }

                }else{
                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    showToast("网络异常");
                }
            }
        });
    }

    /**
     * Row callbacks handed to the adapter. The update callback is empty, so only delete does
     * anything.
     */
    ItemDataIntegerface applyIntegerface = new ItemDataIntegerface() {
        @Override
        public void updataClick(View v, int position) {
        }

        @Override
        public void deleteClick(final View v, final int position) {
            final OtherRecord record = list.get(position);//点删除时的那一行，列表之后可能已变
            new AlertDialog.Builder(EOtherActivity.this)
                    .setTitle("警告").setMessage("确定要删除吗")
                    .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A bare object that carries only the objectId is enough to address
                            // the server row being deleted.
                            OtherRecord deleteRecord = new OtherRecord();
                            deleteRecord.setObjectId(record.getObjectId());
                            deleteRecord.delete(new UpdateListener() {
                                @Override
                                public void done(BmobException e) {
                                    if(e==null){
                                        // Removes the object captured at click time rather than an
                                        // index, so the right entry goes even if positions moved
                                        // during the request.
                                        list.remove(record);
                                        // A new adapter over the shortened list makes the list
                                        // view redraw.
                                        adapter = new EOtherAdapter(EOtherActivity.this,list);
                                        adapter.setItemDataIntegerface(applyIntegerface);
                                        listView.setAdapter(adapter);
                                    }else{
                                        showToast("网络连接异常，操作失败");
                                        Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                                    }
                                }
                            });
                            // Closes right away; the delete result arrives later in its own
                            // callback.
                            dialog.dismiss();
                        }
                    }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }

    };
}
