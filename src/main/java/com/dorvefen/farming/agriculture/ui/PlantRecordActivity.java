/*
 * Lets the user enter a planting record. The user picks a farmland and a seed from lists loaded
 * from Bmob, picks a product type from a fixed list, types the area and quantity, and then saves a
 * PlantRecord. initDate sets up the rows and starts two asynchronous queries; each callback fills
 * a name list, feeds it to a Pop, and only then makes the matching row open that pop. Choices from
 * the pops are kept in farmland and seed, and commit reads them when it validates the rows and
 * builds the record. A successful save closes the screen.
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
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.SaveListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.CropFarmland;
import com.dorvefen.farming.agriculture.entity.CropSeed;
import com.dorvefen.farming.agriculture.entity.PlantRecord;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;
import com.dorvefen.farming.agriculture.widget.Pop;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PlantRecordActivity extends BaseActivity {
    /**
     * Holds the farmland picked in the farmland pop. It stays null until an item is picked and is
     * passed to PlantRecord exactly as it is.
     */
    private CropFarmland farmland;
    /**
     * Runs in parallel with strFarmlandList: index i of both lists refers to the same query
     * result, so a pop position can index either list.
     */
    private List<CropFarmland> farmlandList;
    private List<String> strFarmlandList;
    private List<String> strSeedList;
    private List<CropSeed> seedList;
    private CropSeed seed;
    /**
     * Fixed product-type labels. The type pop shows them in this order, and the clicked position
     * indexes straight back into this array.
     */
    private String[] strType={"普通农产品","无公害农产品","绿色农产品","有机农产品"};
    @Bind(R.id.plant_framland)
    EaseText framlandName;
    @Bind(R.id.plant_erea)
    EaseText framlandErea;
    @Bind(R.id.plant_unit)
    EaseText seedUnit;
    @Bind(R.id.plant_seed)
    EaseText seedName;
    @Bind(R.id.plant_cycle)
    EaseText seedCycle;
    @Bind(R.id.plant_sanpinyibiao)
    EaseText plantType;
    @Bind(R.id.plant_erea_et)
    EaseText plantErea;
    @Bind(R.id.plant_num)
    EaseText plantNum;
    /**
     * Comes from the "user" entry of the start bundle. Both queries and commit read it to get the
     * user's objectId and enterprise name.
     */
    User userinfo;
    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_plant;
    }

    @Override
    public void initDate() {
        // The name lists are created before the queries start because the query callbacks append
        // to them.
        strFarmlandList=new ArrayList<>();
        strSeedList=new ArrayList<>();
        finishTitleBar();
        framlandName.setTitle("种植地块");
        framlandName.setRightImg(R.drawable.more_right);
        framlandErea.setTitle("地块面积");
        framlandErea.setRight("亩");
        seedUnit.setTitle("种子规格");
        seedName.setTitle("种子名称");
        seedName.setRightImg(R.drawable.more_right);
        seedCycle.setTitle("生长周期");
        plantType.setTitle("产品类型");
        plantType.setRightImg(R.drawable.more_right);
        plantErea.setTitle("种植面积");
        plantErea.setContentHint("请输入种植面积");
        plantErea.setRight("亩");
        plantNum.setTitle("种植数量");
        plantNum.setNumContentHint("请输入种植数量");

        // The pop is created before the query so the callback can fill it. The shown code attaches
        // no click listener to the farmland row until the load succeeds.
        final Pop farmlandPop=new Pop(this);
        BmobQuery<CropFarmland> farmlandQuery=new BmobQuery<CropFarmland>();
        // Only farmland whose farmlandId equals the current user's objectId is returned, and at
        // most 50 records.
        farmlandQuery.addWhereEqualTo("farmlandId",userinfo.getObjectId());
        farmlandQuery.setLimit(50);
        farmlandQuery.findObjects(new FindListener<CropFarmland>() {
            @Override
            public void done(List<CropFarmland> object, BmobException e) {
                if(e==null){
                    farmlandList=object;
                    // Names are appended in result order, which keeps each pop position aligned
                    // with farmlandList.
                    for(int i=0;i<farmlandList.size();i++){
                        strFarmlandList.add(farmlandList.get(i).getfarmlandName());
                    }
                        farmlandPop.changeTitle("请选择种植地块");
                        farmlandPop.changeData(strFarmlandList);
                        farmlandPop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
                            @Override
                            public void onPopupWindowItemClick(int position) {
                                // Picking an item fills the name row and shows that farmland's
                                // area in the area row.
                                farmland=farmlandList.get(position);
                                framlandName.setContent(strFarmlandList.get(position));
                                framlandErea.setContent(farmland.getfarmlandArea());
                            }
                        });
                    framlandName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            farmlandPop.showAtLocation(framlandName, Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM,
                                    0,0);
                        }
                    });
                }else{
                    Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                    showToast("网络异常");
                }
            }
        });
        final Pop seedPop=new Pop(this);
        BmobQuery<CropSeed> seedQuery=new BmobQuery<CropSeed>();
        // Seeds are filtered by the user's enterprise name rather than by user id, again with a
        // limit of 50 records.
        seedQuery.addWhereEqualTo("enterpriseName",userinfo.getUserEnterpriseName());
        seedQuery.setLimit(50);
        seedQuery.findObjects(new FindListener<CropSeed>() {
            @Override
            public void done(List<CropSeed> object, BmobException e) {
                if(e==null){
                    seedList=object;
                    for(int i=0;i<seedList.size();i++){
                        strSeedList.add(seedList.get(i).getseedName());
                    }
                    seedPop.changeTitle("请选择种子类型");
                    seedPop.changeData(strSeedList);
                    seedPop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
                        @Override
                        public void onPopupWindowItemClick(int position) {
                            // The chosen seed fills three read-only rows at once: name, growth
                            // cycle and unit.
                            seed=seedList.get(position);
                            seedName.setContent(seed.getseedName());
                            seedCycle.setContent(seed.getseedGrowth());
                            seedUnit.setContent(seed.getseedUnit());
                        }
                    });
                    seedName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            seedPop.showAtLocation(seedName, Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM,
                                    0,0);
                        }
                    });
                }else{
                    showToast("网络异常");
                    Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                }
            }
        });

        // The type list is local, so this pop is wired immediately and does not wait for any
        // network result.
        final Pop TypePop=new Pop(this);
        TypePop.changeData(Arrays.asList(strType));
        TypePop.changeTitle("请选择农产品类型");
        TypePop.setOnPopupWindowClickListener(new Pop.OnPopupWindowClickListener() {
            @Override
            public void onPopupWindowItemClick(int position) {
                // Only the label text is kept. commit later reads it back from plantType and
                // stores it in the record.
                plantType.setContent(strType[position]);
            }
        });
        plantType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TypePop.showAtLocation(plantType, Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM,
                        0,0);
            }
        });
    }



    @Override
    public void logic() {

    }

    /**
     * Checks the rows in a fixed order: land, seed, type, quantity, area. The first empty row gets
     * a dialog and nothing is saved. For example, if a land is chosen but the seed row is empty,
     * the user sees "没有录入品种信息".
     */
    @OnClick(R.id.plant_btn)
    public void commit(){
        if(framlandName.getContent()==null
                ||framlandName.getContent().length()<=0){
            commitDefault("录入错误","没有录入土地信息");
        }else if(seedName.getContent()==null
                ||seedName.getContent().length()<=0){
            commitDefault("录入错误","没有录入品种信息");
        }else if(plantType.getContent()==null
                ||plantType.getContent().length()<=0){
            commitDefault("录入错误","没有录入三品一标");
        }else if(plantNum.getEaseEditText().length()<=0
                ||plantNum.getEaseEditText()==null){
            commitDefault("录入错误","没有录入种植数量");
        }else if(plantErea.getEaseEditText()==null
                ||plantErea.getEaseEditText().length()<=0){
            commitDefault("录入错误","没有录入种植面积");
        }else{
            // The record's user comes from the current Bmob session. The enterprise name, by
            // contrast, comes from the userinfo passed in at start.
            User u= BmobUser.getCurrentUser(User.class);
            // The farmland and seed passed here are the objects picked in the pops, because in the
            // shown code only a pop pick fills those name rows.
            PlantRecord plantrecord=new PlantRecord(seed,farmland,u,
                    plantErea.getEaseEditText(),plantNum.getEaseEditText(),plantType.getContent(),
                    userinfo.getUserEnterpriseName());
            // The save is asynchronous, so the screen stays open until the callback reports
            // success or failure.
            plantrecord.save(new SaveListener<String>() {
                @Override
                public void done(String s, BmobException e) {
                    if(e==null){
                        // The screen closes only after a confirmed save. On failure it stays open
                        // with the entered values intact.
                        finish();
                        showToast("提交成功");
                    }else{
                        Log.i("bmob","失败："+e.getMessage()+","+e.getErrorCode());
                        showToast("网络异常");
                    }
                }
            });
        }
    }

    /**
     * Shows an alert with the given title and message and a single button that just dismisses it.
     * commit uses it for every validation failure.
     */
    public void commitDefault(String title,String Content){
        new AlertDialog.Builder(this)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(title)
                .setMessage(Content)
                .setNegativeButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }
}
