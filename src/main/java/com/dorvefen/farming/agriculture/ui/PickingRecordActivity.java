/*
 * This Android screen records a harvest against one of the user's open planting records and stores
 * it with Bmob. During setup it queries the user's unclosed PlantRecord rows and turns them into
 * labels for a popup picker. Picking an entry sets plantRecord and fills the read-only fields. The
 * submit button checks the inputs, builds a PickRecord and asks whether to close the planting.
 * Both answers save the record, and only the closing answer also marks the PlantRecord as closed
 * before the screen finishes.
 */
package com.dorvefen.farming.agriculture.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Gravity;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.PickRecord;
import com.dorvefen.farming.agriculture.entity.PlantRecord;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;
import com.dorvefen.farming.agriculture.widget.Pop;

import java.util.ArrayList;
import java.util.List;

public class PickingRecordActivity extends BaseActivity {
    @Bind(R.id.pick_framland)
    EaseText framlandName;
    @Bind(R.id.pick_fram_area)
    EaseText framlandArea;
    @Bind(R.id.pick_seed)
    EaseText seedName;
    @Bind(R.id.pick_plant_area)
    EaseText plantArea;
    @Bind(R.id.pick_area_et)
    EaseText pickArea;
    @Bind(R.id.pick_num_et)
    EaseText pickNum;
    /**
     * Holds the popup labels in the same order as the query results, so a popup position indexes
     * the result list directly.
     */
    private List<String> strPlantRecordList;
    /**
     * Set only when a popup entry is chosen. The farmland field's content is filled at that same
     * moment, so commit's farmland check implies a selection was made.
     */
    private PlantRecord plantRecord;
    /**
     * Read from the "user" bundle entry and used both as the query filter and for the enterprise
     * name in commit. It stays null when no bundle is passed.
     */
    User userinfo;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            this.userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_pickingrecord;
    }

    @Override
    public void initDate() {
        finishTitleBar();
        strPlantRecordList=new ArrayList<>();
        framlandName.setTitle("种植地块");
        framlandName.setRightImg(R.drawable.more_right);
        framlandArea.setTitle("地块面积");
        seedName.setTitle("种植品种");
        plantArea.setTitle("种植面积");
        pickArea.setTitle("采摘面积");
        pickArea.setContentHint("请输入数字");
        pickNum.setTitle("采摘数量");
        pickNum.setContentHint("请输入数字");
        final Pop pop=new Pop(this);
        BmobQuery<PlantRecord> query=new BmobQuery<>();
        // Together with the isClose filter, this keeps only this user's open plantings. Records
        // closed through commit's "结束" path drop out of later lists.
        query.addWhereEqualTo("user",userinfo);
        query.addWhereEqualTo("isClose", false);
        // At most 50 planting records are offered in the picker.
        query.setLimit(50);
        // Expands the seed and farmland pointers so the names read for labels and fields are
        // available on the returned objects.
        query.include("seed,farmland");
        query.findObjects(new FindListener<PlantRecord>() {
            @Override
            public void done(List<PlantRecord> plantRecordList, BmobException e) {
                if(e==null){
                    // Each label pairs plot and variety, e.g. plot A with variety B gives "地块： A
                    // 品种： B".
                    for(int i=0;i<plantRecordList.size();i++){
                        strPlantRecordList.add("地块： "+plantRecordList.get(i).getFarmland().getfarmlandName()+"   品种： "+plantRecordList.get(i).getSeed().getseedName());

                    }
                    pop.changeTitle("请选择种植记录");
                    pop.changeData(strPlantRecordList);
                    pop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int position) {
                            // The label list was filled in result order, so the same index selects
                            // the matching record.
                            plantRecord=plantRecordList.get(position);
                            framlandName.setContent(plantRecord.getFarmland().getfarmlandName());
                            framlandArea.setContent(plantRecord.getFarmland().getfarmlandArea());
                            seedName.setContent(plantRecord.getSeed().getseedName());
                            plantArea.setContent(plantRecord.getPlantArea());
                        }
                    });
                    // The click listener is attached only after a successful query, so on a
                    // network failure tapping the plot row opens nothing.
                    framlandName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pop.showAtLocation(framlandName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                        }
                    });
                }
                else{
                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    showToast("网络异常");
                }
            }
        });
    }

    @Override
    public void logic() {

    }
    @OnClick(R.id.picking_btn)
    public void commit(){
        // Checks run in a fixed order: plot, variety, quantity, area. The first failure shows a
        // dialog and stops the submit.
        if(framlandName.getContent()==null||framlandName.getContent().length()<=0){
            commitDefault("录入错误","没有录入土地信息");
            return;
        }
        if(seedName.getContent()==null||seedName.getContent().length()<=0){
            commitDefault("录入错误","没有录入品种信息");
            return;
        }
        if(pickNum.getEaseEditText().length()<=0||pickNum.getEaseEditText()==null){
            commitDefault("录入错误","没有录入采摘数量");
            return;
        }
        if(pickArea.getEaseEditText()==null||pickArea.getEaseEditText().length()<=0){
            commitDefault("录入错误","没有录入采摘面积");
            return;
        }
        // Built once before the dialog, so whichever button is pressed saves this same object.
        final PickRecord pickRecord=new PickRecord(pickArea.getEaseEditText(),pickNum.getEaseEditText(),plantRecord,userinfo.getUserEnterpriseName());
        // The negative button ends picking for the whole plot, and the neutral button keeps the
        // planting open for later harvests.
        new AlertDialog.Builder(this).setTitle("注意").setMessage("是否结束整个地块的采摘工作")
                .setNegativeButton("结束", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The plot is closed only after the save succeeds, so a failed save leaves
                        // the planting open. The log tags 失败1 and 失败2 tell the two steps apart.
                        pickRecord.save(new SaveListener<String>() {
                            @Override
                            public void done(String s, BmobException e) {
                                if(e==null){
                                    // A fresh object carrying only the close flag is updated under
                                    // the selected record's objectId. This is what removes the
                                    // record from the isClose=false query.
                                    PlantRecord p=new PlantRecord();
                                    p.setClose(true);
                                    p.update(pickRecord.getPlantRecord().getObjectId(), new UpdateListener() {
                                        @Override
                                        public void done(BmobException e) {
                                            if(e==null){
                                                showToast("提交成功");
                                                finish();
                                            }
                                            else {
                                                Log.i("bmob","失败2："+e.getMessage()+","+e.getErrorCode());
                                                showToast("网络异常");
                                            }
                                        }
                                    });
                                }
                                else{
                                    Log.i("bmob","失败1："+e.getMessage()+","+e.getErrorCode());
                                    showToast("网络异常");
                                }
                            }
                        });
                    }
                }).setNeutralButton("不结束，可继续采摘", new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Saves without touching the PlantRecord, so the planting still appears in the
                // picker next time.
                pickRecord.save(new SaveListener<String>() {
                    @Override
                    public void done(String s, BmobException e) {
                        if(e==null){
                            showToast("提交成功");
                            finish();
                        }
                        else {
                            Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                            showToast("网络异常");
                        }
                    }
                });
            }
        }).show();
    }
    /**
     * Shows a titled message with a single confirm button that only dismisses. commit uses it to
     * report the first missing input.
     */
    public void commitDefault(String title, String Content) {
        new AlertDialog.Builder(this).setIcon(R.mipmap.ic_launcher).setTitle(title).setMessage(Content)
                .setNegativeButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }
}
