/*
 * Screen for adding a farmland, or for editing one passed in, for the enterprise of the user
 * handed over in the start bundle. initParms reads the user and the optional farmland. initDate
 * fills the form and, when editing, looks up the responsible employee's nickname. logic loads the
 * enterprise's employees into a bottom popup picker, and picking one stores that employee's object
 * id in userId. commit then writes userId either into a new CropFarmland saved to Bmob or into an
 * update of the existing one, and the bs flag blocks a second tap while a request is pending.
 */
package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.QueryListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.CropFarmland;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;
import com.dorvefen.farming.agriculture.widget.Pop;

import java.util.ArrayList;
import java.util.List;

public class AddFarmlandActivity extends BaseActivity {

    //土地名称
    @Bind(R.id.addfarmland_name)
    EaseText name_et;
    //土地面积
    @Bind(R.id.addfarmland_area)
    EaseText area_et;
    //土地类型
    @Bind(R.id.addfarmland_type)
    EaseText type_et;
    //负责员工
    @Bind(R.id.addfarmland_people)
    EaseText people_et;

    /**
     * Current user from the start bundle; its enterprise name scopes both the employee query and
     * new farmland records.
     */
    User userinfo;

    /**
     * Object id of the employee last picked in the popup; it stays null until a pick is made.
     */
    private String userId;
    private List<User> userlist;

    // 标记是否发布过了（防止重复）
    boolean bs = true;

    /**
     * Farmland being edited, or null when the screen creates a new one; commit chooses between
     * save and update by this.
     */
    CropFarmland farmland;

    @Override
    public void initParms(Bundle parms) {
        if (null != parms) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG,userinfo.toString());
            farmland = (CropFarmland) parms.getSerializable("data");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_addfarmland;
    }

    @Override
    public void initDate() {

        finishTitleBar();
        if (null != farmland) {
            titleBar.setTitle("修改土地信息");
            name_et.setContentEt(farmland.getfarmlandName());
            area_et.setNumContentHintEt(farmland.getfarmlandArea());
            type_et.setContentEt(farmland.getfarmlandType());
            people_et.setContent("");
            //查询对象
            if (farmland.getfarmlandId()!=null){
                BmobQuery<User> query = new BmobQuery<>();
                query.getObject(farmland.getfarmlandId(), new QueryListener<User>() {
                    @Override
                    public void done(User object, BmobException e) {
                        if (e == null) {
                            people_et.setContentEt(object.getUserNick());
                        } else {
                            Log.i("bmob", "失败："+e.getMessage()+","+e.getErrorCode());
                        }
                    }
                });
            }

        }
        // These hint calls run for both new and edited farmlands, after any values filled in
        // above.
        name_et.setContentHint();
        area_et.setNumContentHint("请输入数字");
        type_et.setContentHint();
        people_et.setContent("");
    }

    @Override
    public void logic() {

        //实例化弹出界面
        final Pop pop = new Pop(this);
        // Two equality conditions are joined with and: users from the current user's enterprise
        // whose userType is 员工, with at most 50 returned.
        BmobQuery<User> query1 = new BmobQuery<>();
        query1.addWhereEqualTo("userEnterpriseName", userinfo.getUserEnterpriseName());
        BmobQuery<User> query2 = new BmobQuery<>();
        query2.addWhereEqualTo("userType", "员工");
        List<BmobQuery<User>> andQuerys = new ArrayList<>();
        andQuerys.add(query1);
        andQuerys.add(query2);

        BmobQuery<User> query4 = new BmobQuery<>();
        query4.and(andQuerys);

        query4.setLimit(50);

        query4.findObjects(new FindListener<User>() {
            @Override
            public void done(List<User> object, BmobException e) {
                if (e == null) {
                    showToast("查询成功：共" + object.size() + "条数据。");

                    userlist = object;

                    // Nicknames are added in the same order as userlist, so one popup position
                    // indexes both lists; e.g. position 2 shows the third nickname and takes the
                    // third user's objectId.
                    final List<String> stringList = new ArrayList<String>();
                    if (userlist != null && userlist.size() > 0) {
                        for (int i = 0; i < userlist.size(); i++) {
                            stringList.add(userlist.get(i).getUserNick());
                        }

                    }

                    //点击监听
                    pop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int position) {
                            people_et.setContent(stringList.get(position));
                            userId = userlist.get(position).getObjectId();
                        }
                    });

                    //更新数据
                    if (stringList.size() > 0) {
                        pop.changeData(stringList);
                        pop.changeTitle("请选择员工信息");
                    }


                    //员工栏被点击后
                    people_et.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //如果stringList为null，就不显示
                            if (stringList != null && stringList.size() > 0) {
                                pop.showAtLocation(people_et, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                            } else {
                                showToast("没有员工信息");
                            }
                        }
                    });

                } else {
                    Log.e(TAG, e.getErrorCode() + "-->" + e.toString());
                    showToast("没有员工信息");
                }
            }
        });

        // Runs right away, before the query finishes, so the arrow shows while the list is still
        // loading.
        people_et.setRightImg(R.drawable.more_right);
    }

    @OnClick(R.id.addfarmland_btn)
    public void commit() {

        // bs is cleared before any request and set back in each callback and on failed validation,
        // so only one save or update can be in flight.
        if (bs) {//防止重复操作
            bs = false;

            // 检验数据是否填写完整
            if (name_et.getEaseEditText().length() > 0 && area_et.getEaseEditText().length() > 0
                    && type_et.getEaseEditText().length() > 0) {
                if (null == farmland) {//创建土地信息
                    // This local shadows the null field; the constructor takes name, type, area,
                    // employee id, then enterprise name.
                    final CropFarmland farmland = new CropFarmland(name_et.getEaseEditText(), type_et.getEaseEditText(), area_et.getEaseEditText(), userId, userinfo.getUserEnterpriseName());
                    farmland.save(new SaveListener<String>() {
                        @Override
                        public void done(String s, BmobException e) {
                            if (e == null) {
                                bs = true;
                                finish();

                            } else {
                                bs = true;
                                Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                showToast("网络异常");
                            }
                        }
                    });
                } else {//修改土地信息

                    // The update goes out on a fresh object holding only type, area, name and
                    // employee id, sent against the existing farmland's objectId.
                    CropFarmland farmlands = new CropFarmland();
                    farmlands.setfarmlandType(type_et.getEaseEditText());
                    farmlands.setfarmlandArea(area_et.getEaseEditText());
                    farmlands.setfarmlandName(name_et.getEaseEditText());
                    farmlands.setfarmlandId(userId);

                    farmlands.update(farmland.getObjectId(), new UpdateListener() {

                        @Override
                        public void done(BmobException e) {
                            if (e == null) {
                                bs = true;
                                finish();
                            } else {
                                bs = true;
                                Log.d(TAG, "更新失败：" + e.getMessage());
                                showToast("网络异常");
                            }
                        }
                    });

                }
            } else {
                bs = true;
                showToast("请将信息填写完整");
            }
        }
    }
}
