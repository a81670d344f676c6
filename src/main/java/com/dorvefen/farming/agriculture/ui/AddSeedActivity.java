package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.UpdateListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.CropSeed;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;

/**
 * Creates a seed record, or edits the one passed in under "data"; the title and save path depend
 * on which.
 */
public class AddSeedActivity extends BaseActivity{
    @Bind(R.id.addseed_name)
    EaseText name_et;

    @Bind(R.id.addseed_unit)
    EaseText unit_et;
    @Bind(R.id.addseed_method)
    EaseText method_et;
    @Bind(R.id.addseed_type)
    EaseText type_et;

    User userinfo;
    CropSeed seed;
    /**
     * Submit lock. It is false while a save or update is pending, and every path out of commit
     * resets it to true.
     */
    boolean bs = true;
    @Override
    public void initParms(Bundle parms) {
        if (parms!=null){
            userinfo= (User) parms.getSerializable("user");
            Log.e(TAG,userinfo.toString());
            seed = (CropSeed) parms.getSerializable("data");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_addseed;
    }

    @Override
    public void initDate() {
        if (seed != null) {
            // Field mapping: method_et holds seedUnit, type_et holds seedGrowth and unit_et holds
            // seedBreed. The update below writes them back the same way, so change both together.
            titleBar.setTitle("修改种苗信息");
            name_et.setContentEt(seed.getseedName());
            method_et.setContentEt(seed.getseedUnit());
            type_et.setContentEt(seed.getseedGrowth());
            unit_et.setContentEt(seed.getseedBreed());
        }else{
            name_et.setContentHint();
            method_et.setContentHint();
            type_et.setContentHint();
            unit_et.setContentHint();
        }
        finishTitleBar();
    }

    @Override
    public void logic() {

    }
    @OnClick(R.id.addseed_btn)
    public void commit(){
        if(bs) {
            bs = false;
            // All four fields must be non-empty; a field of only spaces still passes.
            if (name_et.getEaseEditText().length() > 0 && method_et.getEaseEditText().length() > 0
                    && type_et.getEaseEditText().length() > 0 && unit_et.getEaseEditText().length() > 0) {

                if (seed == null) {
                    // The enterprise name comes from userinfo, so create mode needs the "user"
                    // extra.
                    CropSeed seed1 = new CropSeed(name_et.getEaseEditText(),
                            unit_et.getEaseEditText(),
                            method_et.getEaseEditText(), type_et.getEaseEditText(),
                            userinfo.getUserEnterpriseName());
                    seed1.save(new SaveListener<String>() {
                        @Override
                        public void done(String s, BmobException e) {
                            if (e == null) {
                                bs = true;
                                showToast("创建数据成功：" + s);
                                finish();
                            } else {
                                bs = true;
                                Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                showToast("网络异常");
                            }
                        }
                    });
                } else {
                    // A fresh object carries only the four edited values. The stored seed's object
                    // id selects the row.
                    CropSeed updateSeed = new CropSeed();
                    updateSeed.setseedBreed(unit_et.getEaseEditText());
                    updateSeed.setseedGrowth(type_et.getEaseEditText());
                    updateSeed.setseedName(name_et.getEaseEditText());
                    updateSeed.setseedUnit(method_et.getEaseEditText());

                    updateSeed.update(seed.getObjectId(), new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            // Success closes without a toast. Failure keeps the screen and its
                            // input for a retry.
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
            }else {
                bs = true;
                showToast("请将信息填写完整");
            }
        }
    }

}
