/*
 * Enterprise manager screen: two independent Bmob queries fill two lists, one with the other
 * members of the manager's enterprise and one with pending join requests addressed to it (isApply
 * false). Request rows call back through applyIntegerface with a row position. updataClick marks
 * the request false and then deletes it. deleteClick marks it true, which is the state
 * StaffActivity's query looks for to complete the applicant's join. After each successful action
 * the shared applyList loses that request, a new adapter is attached, and the header hides once
 * the list is empty.
 */
package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.UpdateListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.adapter.EnterpriseAllAdapter;
import com.dorvefen.farming.agriculture.adapter.UserStaffAdapter;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.Apply;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.integer.ItemDataIntegerface;
import com.dorvefen.farming.agriculture.utils.Tools;

import java.util.ArrayList;
import java.util.List;

public class StaffManagerActivity extends BaseActivity {
    User userinfo;
    @Bind(R.id.staffmanager_listview)
    ListView listView;

    @Bind(R.id.staffmanagerall_listview)
    ListView allListView;

    @Bind(R.id.send_tv)
    TextView sendtv;
    @Bind(R.id.all_tv)
    TextView alltv;
    EnterpriseAllAdapter applyAdapter;
    UserStaffAdapter allAdapter;
    /**
     * Set to the request query's result list; it stays null until that query returns at least one
     * row, and the click handlers remove entries from it.
     */
    List<Apply> applyList;
    /**
     * Members of the manager's enterprise other than the manager.
     */
    List<User> userList;
    @Override
    public void initParms(Bundle parms) {
        if(parms!=null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_staffmanager;
    }

    @Override
    public void initDate() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        userList = new ArrayList<>();
        BmobQuery<User> query = new BmobQuery<User>();
        // Selects users with the manager's enterprise name, capped at 50; the loop below drops the
        // manager by objectId.
        query.addWhereEqualTo("userEnterpriseName",userinfo.getUserEnterpriseName());
        query.setLimit(50);
        //执行查询方法
        query.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> object, BmobException e) {
                if(e==null){
                    if (object!=null&&object.size()>0){
                        for (int i = 0;i<object.size();i++){
                            if(!object.get(i).getObjectId().equals(userinfo.getObjectId())){
                                userList.add(object.get(i));
                            }
                        }
                        alltv.setVisibility(View.VISIBLE);
                        allAdapter = new UserStaffAdapter(StaffManagerActivity.this,userList);
                        allListView.setAdapter(allAdapter);
                        Tools.setListViewHeightBasedOnChildren(allListView);

                    }
                }else{
                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    showToast("网络异常");
                }
            }

        });

        // Pending requests are rows with isApply false whose applyEnterName is the manager's
        // enterprise; both conditions are joined with and() and capped at 50.
        BmobQuery<Apply> q1 = new BmobQuery<Apply>();
        q1.addWhereEqualTo("isApply", false);

        BmobQuery<Apply> q2 = new BmobQuery<Apply>();
        q2.addWhereEqualTo("applyEnterName", userinfo.getUserEnterpriseName());
        List<BmobQuery<Apply>> andQuerys = new ArrayList<BmobQuery<Apply>>();
        andQuerys.add(q1);
        andQuerys.add(q2);
        BmobQuery<Apply> query2 = new BmobQuery<Apply>();
        query2.and(andQuerys);
        query2.setLimit(50);
        //执行查询方法
        query2.findObjects(new FindListener<Apply>() {
            @Override
            public void done(List<Apply> object, BmobException e) {
                if(e==null){
                    if (object!=null&&object.size()>0){
                        Log.i("bmob",object.toString());
                        sendtv.setVisibility(View.VISIBLE);
                        // Keeps the server result list itself, so the handlers' removals act on
                        // the same list that later adapters receive.
                        applyList = object;
                        applyAdapter = new EnterpriseAllAdapter(StaffManagerActivity.this,object);
                        // The adapter needs this callback so its row buttons report back here with
                        // a position.
                        applyAdapter.setItemDataIntegerface(applyIntegerface);
                        listView.setAdapter(applyAdapter);

                        Tools.setListViewHeightBasedOnChildren(listView);
                    }
                }else{
                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    showToast("网络异常");
                }
            }

        });
    }

    @Override
    public void logic() {

    }
    ItemDataIntegerface applyIntegerface = new ItemDataIntegerface() {
        @Override
        public void updataClick(View v, final int position) {
            final Apply apply = applyList.get(position);//点击时的那条申请，列表之后可能已变
            // An Apply carrying only isApply = false, applied to the clicked request by objectId.
            Apply a= new Apply();
            a.setApply(false);

            a.update(apply.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if(e==null){
                        showToast("操作成功");

                        // Deletion waits for the update; if it fails, the server row keeps isApply
                        // false and stays in the local list.
                        Apply deleteApply = new Apply();
                        deleteApply.setObjectId(apply.getObjectId());
                        deleteApply.delete(new UpdateListener() {
                            @Override
                            public void done(BmobException e) {
                                if(e==null){
                                    // remove(Object) is used rather than the index, so the clicked
                                    // request is removed even if positions have shifted.
                                    applyList.remove(apply);

                                    // A new adapter over the same list needs the callback
                                    // re-attached, or its rows would lose their click handling.
                                    applyAdapter = new EnterpriseAllAdapter(StaffManagerActivity.this,applyList);
                                    applyAdapter.setItemDataIntegerface(applyIntegerface);
                                    listView.setAdapter(applyAdapter);

                                    Tools.setListViewHeightBasedOnChildren(listView);

                                    // The request header hides once the last pending request is
                                    // handled.
                                    if(applyList.size()<=0){
                                        sendtv.setVisibility(View.GONE);
                                    }
                                }else{
                                    showToast("网络异常，操作失败");
                                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                                }
                            }
                        });


                    }else{
                        showToast("网络异常，操作失败");
                        Log.e(TAG,e.toString());
                    }
                }
            });

        }

        @Override
        public void deleteClick(View v,final int position) {
            final Apply apply = applyList.get(position);//点击时的那条申请，列表之后可能已变
            Apply a= new Apply();
            // Setting isApply true, with no delete, leaves the row on the server for
            // StaffActivity, which matches applyId plus isApply true, updates the applicant's
            // enterprise and then deletes it.
            a.setApply(true);
            a.update(apply.getObjectId(), new UpdateListener() {
                @Override
                public void done(BmobException e) {
                    if(e==null){
                        showToast("操作成功");
                        // Removed locally only after the update succeeds; on failure the row stays
                        // and can be clicked again.
                        applyList.remove(apply);

                        applyAdapter = new EnterpriseAllAdapter(StaffManagerActivity.this,applyList);
                        applyAdapter.setItemDataIntegerface(applyIntegerface);
                        listView.setAdapter(applyAdapter);
                        Tools.setListViewHeightBasedOnChildren(listView);

                        if(applyList.size()<=0){
                            sendtv.setVisibility(View.GONE);
                        }

                    }else{
                        showToast("网络异常，操作失败");
                         Log.e(TAG,e.toString());
                    }
                }
            });
        }
    };
}
