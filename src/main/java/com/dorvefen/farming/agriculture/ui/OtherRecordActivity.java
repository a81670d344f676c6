/*
 * Screen for filing a free-form record against one of the user's open plantings. On start it loads
 * the user's unclosed plant records and fills a bottom popup with one farmland-and-variety label
 * per record. Picking a label sets the two read-only rows and remembers the chosen record. The
 * submit button then checks the four inputs in order and, if all are present, saves a new
 * OtherRecord linked to that planting and the user's enterprise name, closing the screen on
 * success.
 */
package com.dorvefen.farming.agriculture.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.OtherRecord;
import com.dorvefen.farming.agriculture.entity.PlantRecord;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;
import com.dorvefen.farming.agriculture.widget.Pop;

import java.util.ArrayList;
import java.util.List;

public class OtherRecordActivity extends BaseActivity {
    //地块
    @Bind(R.id.other_framland)
    EaseText framlandName;
    //品种
    @Bind(R.id.other_seed)
    EaseText seedName;
    //发生情况
    @Bind(R.id.other_circumstances_et)
    EditText circumstances;
    //处理办法
    @Bind(R.id.other_deal_et)
    EditText dealWay;

    /**
     * Passed in under the "user" key. It serves both as the query filter and as the source of the
     * enterprise name stored with each new record.
     */
    User userinfo;
    private List<String> strPlantRecordList;
    /**
     * Set only by a popup pick; it is the planting the saved entry links to.
     */
    private PlantRecord plantRecord;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_other;
    }

    @Override
    public void initDate() {
        finishTitleBar();
        strPlantRecordList = new ArrayList<>();
        framlandName.setTitle("种植记录");
        framlandName.setRightImg(R.drawable.more_right);
        seedName.setTitle("种植品种");
        final Pop pop = new Pop(this);

        //获取该用户未结束的种植记录
        BmobQuery<PlantRecord> query = new BmobQuery<PlantRecord>();
        // Restricts results to records owned by this user that are still open, at most 50.
        // Including seed and farmland makes those linked objects available for the name lookups
        // below.
        query.addWhereEqualTo("user", userinfo);
        query.addWhereEqualTo("isClose", false);
        query.setLimit(50);
        query.include("seed,farmland");
        query.findObjects(new FindListener<PlantRecord>() {
            @Override
            public void done(List<PlantRecord> object, BmobException e) {
                if (e == null) {
                    final List<PlantRecord> plantRecordList = object;
                    // Labels are appended in query order, so a popup position is also a valid
                    // index into plantRecordList.
                    for (int i = 0; i < plantRecordList.size(); i++) {

                        strPlantRecordList.add("地块： " + plantRecordList.get(i).getFarmland().getfarmlandName() + "   品种： "
                                + plantRecordList.get(i).getSeed().getseedName());

                    }
                    pop.changeTitle("请选择种植记录");
                    pop.changeData(strPlantRecordList);

                    pop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int position) {
                            plantRecord = plantRecordList.get(position);
                            framlandName.setContent(plantRecord.getFarmland().getfarmlandName());
                            seedName.setContent(plantRecord.getSeed().getseedName());
                        }
                    });
                    // The row opens the picker only after a successful load; if the load fails,
                    // the row gets no click listener.
                    framlandName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.showAtLocation(framlandName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    });
                } else {
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    showToast("网络异常");
                }
            }
        });
    }

    @Override
    public void logic() {

    }


    @OnClick(R.id.other_btn)
    public void commit() {
        // Checks run in the order farmland, variety, circumstances, handling, and only the first
        // missing input is reported. For example, with a planting picked but both text boxes
        // empty, only the circumstances message appears.
        if (framlandName.getContent() != null && framlandName.getContent().length() > 0) {
            if (seedName.getContent() != null && seedName.getContent().length() > 0) {
                if (circumstances.getText().toString().length() > 0) {
                    if (dealWay.getText().toString().length() > 0) {
                        OtherRecord otherRecord = new OtherRecord(circumstances.getText().toString(), dealWay.getText().toString(), plantRecord,
                                userinfo.getUserEnterpriseName());
                        // Saving is asynchronous. The screen closes only in the success callback;
                        // on failure it stays open with the input intact so the user can retry.
                        otherRecord.save(new SaveListener<String>() {
                            @Override
                            public void done(String s, BmobException e) {
                                if (e == null) {
                                    finish();
                                    showToast("提交成功");
                                } else {
                                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                    showToast("网络异常");
                                }
                            }
                        });
                    } else {
                        commitDefault("录入错误", "没有处理办法");
                    }
                } else {
                    commitDefault("录入错误", "没有录入发生情况");
                }
            } else {
                commitDefault("录入错误", "没有录入品种信息");
            }
        } else {
            commitDefault("录入错误", "没有录入土地信息");
        }
    }

    /**
     * Shows a modal message whose single button only dismisses it, leaving the screen and its
     * input unchanged.
     */
    public void commitDefault(String title, String Content) {
        new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher)
                .setTitle(title).setMessage(Content)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
