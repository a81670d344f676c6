/*
 * Records a fertilizer application. The user picks one of their open planting records and one of
 * the enterprise's fertilizers from pop-up lists, enters the area treated and amount used, and
 * saves a FertilizerRecord to the server. initDate labels the fields and starts two independent
 * queries. Each query fills its own Pop and only then attaches the listener that opens it, so a
 * picker does nothing until its data has loaded. commit checks the fields in order and either
 * reports the first gap or saves and closes the screen.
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

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.CropFertilizer;
import com.dorvefen.farming.agriculture.entity.FertilizerRecord;
import com.dorvefen.farming.agriculture.entity.PlantRecord;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;
import com.dorvefen.farming.agriculture.widget.Pop;

import java.util.ArrayList;
import java.util.List;

public class FertilizerRecordActivity extends BaseActivity {
    User userinfo;
    @Bind(R.id.fertilizer_framland)
    EaseText framlandName;
    @Bind(R.id.fertilizer_fram_area)
    EaseText framlandArea;
    @Bind(R.id.fertilizer_seed)
    EaseText seedName;
    @Bind(R.id.fertilizer_plant_area)
    EaseText plantArea;
    @Bind(R.id.fertilizer_plant_date)
    EaseText plantDate;
    @Bind(R.id.fertilizer_name)
    EaseText fertilizerName;
    @Bind(R.id.fertilizer_type)
    EaseText fertilizerType;
    @Bind(R.id.fertilizer_area_et)
    EaseText useArea;
    @Bind(R.id.fertilizer_num_et)
    EaseText useNum;
    /**
     * Display strings for the two pickers. They are appended together with the matching objects so
     * that a picked position indexes both.
     */
    private List<String> strPlantRecordList;
    private List<String> strFertilizerList;

    /**
     * The current picker selections. Both stay null until the user picks, and commit passes them
     * into the saved record.
     */
    private PlantRecord plantRecord;
    private CropFertilizer fertilizer;


    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG,userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_fertilizer;
    }

    @Override
    public void initDate() {
        finishTitleBar();
        strPlantRecordList = new ArrayList<>();
        strFertilizerList = new ArrayList<>();
        framlandName.setTitle("种植地块");
        framlandName.setRightImg(R.drawable.more_right);
        framlandArea.setTitle("地块面积");
        framlandArea.setRight("亩");
        seedName.setTitle("种植品种");
        plantArea.setTitle("种植面积");
        plantDate.setTitle("种植日期");
        fertilizerName.setTitle("化肥名称");
        fertilizerName.setRightImg(R.drawable.more_right);
        fertilizerType.setTitle("化肥类型");
        useArea.setTitle("施肥面积");
        useNum.setTitle("使用数量");
        useArea.setContentHint("请输入数字");
        useArea.setRight("亩");
        useNum.setContentHint("请输入数字");
        final Pop pop = new Pop(this);

        // Holds the record behind each label at the same index, so a pop-up position maps straight
        // to a planting record.
        final List<PlantRecord> plantRecordList = new ArrayList<>();

        BmobQuery<PlantRecord> eq1 = new BmobQuery<>();
        // Matches planting records whose user pointer is the signed-in user.
        eq1.addWhereEqualTo("user", userinfo);
        BmobQuery<PlantRecord> eq4 = new BmobQuery<>();
        // Keeps only planting records that are not closed yet.
        eq4.addWhereEqualTo("isClose", false);
        List<BmobQuery<PlantRecord>> andQuerys = new ArrayList<>();
        andQuerys.add(eq1);
        andQuerys.add(eq4);
        BmobQuery<PlantRecord> query = new BmobQuery<>();
        // Both conditions must hold, which gives only the user's own open records.
        query.and(andQuerys);
        // Only the first 50 records are offered in the picker.
        query.setLimit(50);
        // Fetches seed and farmland inline, because the labels and the filled-in fields read their
        // names and areas.
        query.include("seed,farmland");
        query.findObjects(new FindListener<PlantRecord>() {
            @Override
            public void done(List<PlantRecord> object, BmobException e) {
                if (e == null) {

                    // Each label and its record are added in the same pass, which keeps the two
                    // lists index-aligned.
                    for (int i = 0; i < object.size(); i++) {
                        PlantRecord mypPlantRecord = object.get(i);
                        strPlantRecordList.add("地块： " + mypPlantRecord.getFarmland().getfarmlandName() + "   品种： " + mypPlantRecord.getSeed().getseedName());
                        plantRecordList.add(mypPlantRecord);
                    }
                    pop.changeTitle("请选择种植记录");
                    pop.changeData(strPlantRecordList);
                    // Registered after the data is loaded. The position it receives indexes
                    // plantRecordList.
                    pop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int position) {
                            /**
                             * 替换内容
                             */
                            plantRecord = plantRecordList.get(position);
                            // Picking a record copies its farmland, seed and area details into the
                            // display fields, and these are what commit checks later.
                            framlandName.setContent(plantRecord.getFarmland().getfarmlandName());
                            framlandArea.setContent(plantRecord.getFarmland().getfarmlandArea());
                            seedName.setContent(plantRecord.getSeed().getseedName());
                            plantArea.setContent(plantRecord.getPlantArea());
                            // The planting date shown is the record's server creation time.
                            plantDate.setContent(plantRecord.getCreatedAt());

                        }
                    });
                    // The farmland row opens the picker only after this query succeeds. If the
                    // query fails, no listener is set and tapping does nothing.
                    framlandName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Anchored at the bottom centre of the screen with no offset.
                            pop.showAtLocation(framlandName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    });
                } else {
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    showToast("网络异常");
                }
            }
        });

        final Pop fertilizerPop = new Pop(this);

        final List<CropFertilizer> cropFertilizerList = new ArrayList<>();

        BmobQuery<CropFertilizer> query3 = new BmobQuery<>();
        // Fertilizers are looked up by the user's enterprise name, not by the user, so every
        // employee sees the same list.
        query3.addWhereEqualTo("enterpriseName", userinfo.getUserEnterpriseName());
        query3.setLimit(50);
        query3.findObjects(new FindListener<CropFertilizer>() {
            @Override
            public void done(List<CropFertilizer> list, BmobException e) {
                if (e == null) {
                    // Labels and fertilizer objects are appended in step, so a pop-up position
                    // indexes both lists.
                    for (int i = 0; i < list.size(); i++) {
                        CropFertilizer cFertilizer = list.get(i);
                        strFertilizerList.add(cFertilizer.getfertilizerName());
                        cropFertilizerList.add(cFertilizer);
                    }

                    fertilizerPop.changeTitle("请选择化肥信息");
                    fertilizerPop.changeData(strFertilizerList);
                    // Set only after the data is loaded; the position it receives indexes
                    // cropFertilizerList.
                    fertilizerPop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int position) {
                            /**
                             * 替换内容
                             */
                            fertilizer = cropFertilizerList.get(position);
                            // The selection is stored first, then its name and type are shown;
                            // commit later checks the shown name.
                            fertilizerName.setContent(fertilizer.getfertilizerName());
                            fertilizerType.setContent(fertilizer.getfertilizerType());
                        }
                    });
                    // As with the farmland row, this row opens its picker only after a successful
                    // query.
                    fertilizerName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            fertilizerPop.showAtLocation(fertilizerName, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                        }
                    });
                } else {
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                    showToast("网络异常");
                }
            }
        });
    }

    /**
     * Empty, because all setup, including both queries, already runs in initDate.
     */
    @Override
    public void logic() {

    }

    /**
     * Checks run in a fixed order: farmland, seed, fertilizer, amount, area. The first empty field
     * stops the chain and shows its own dialog, so each tap reports only one problem.
     */
    @OnClick(R.id.fertilizer_btn)
    public void commit() {
        // In this class the farmland and seed fields are set only by the planting-record picker,
        // so these two checks require that a record was picked.
        if (framlandName.getContent() != null && framlandName.getContent().length() > 0) {
            if (seedName.getContent() != null && seedName.getContent().length() > 0) {
                if (fertilizerName.getContent() != null && fertilizerName.getContent().length() > 0) {
                    if (useNum.getEaseEditText().length() > 0 && useNum.getEaseEditText() != null) {
                        if (useArea.getEaseEditText() != null && useArea.getEaseEditText().length() > 0) {
                            // Builds the record from the picked fertilizer and planting record,
                            // the typed area and amount text, and the enterprise name. The
                            // enterprise name lets the enterprise's record screens find it.
                            FertilizerRecord fertilizerRecord = new FertilizerRecord(fertilizer, useArea.getEaseEditText(), useNum.getEaseEditText(), plantRecord, userinfo.getUserEnterpriseName());

                            fertilizerRecord.save(new SaveListener<String>() {

                                @Override
                                public void done(String s, BmobException e) {
                                    if(e == null){
                                        showToast("提交成功");
                                        // The form closes only after the server confirms the save.
                                        // On failure it stays open with its input, so the user can
                                        // try again.
                                        finish();
                                    } else{
                                        Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                                        showToast("网络异常");
                                    }
                                }
                            });

                        } else {
                            commitDefault("录入错误", "没有录入施肥面积");
                        }
                    } else {
                        commitDefault("录入错误", "没有录入施肥数量");
                    }
                } else {
                    commitDefault("录入错误", "没有录入化肥信息");
                }
            } else {
                commitDefault("录入错误", "没有录入品种信息");
            }

        } else {
            commitDefault("录入错误", "没有录入土地信息");
        }
    }

    /**
     * Shows a one-button message dialog whose only action is to dismiss, so the form keeps all its
     * entered values.
     */
    public void commitDefault(String title, String Content) {
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(title)
                .setMessage(Content)
                //监听
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).show();
    }

}
