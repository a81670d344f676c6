/*
 * Screen for adding a fertilizer, or for editing one passed in, for the enterprise of the user
 * from the start bundle. initParms reads the user and the optional fertilizer, and initDate fills
 * the four fields or sets their hints. commit either saves a new CropFertilizer to Bmob or sends
 * an update built from the form. The bs flag blocks repeat submissions while a request is pending.
 */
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
import com.dorvefen.farming.agriculture.entity.CropFertilizer;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;

public class AddFertilizerActivity extends BaseActivity {

    //化肥名称
    @Bind(R.id.addfertilizer_name)
    EaseText name_et;
    //施肥方法
    @Bind(R.id.addfertilizer_method)
    EaseText method_et;
    //化肥类型
    @Bind(R.id.addfertilizer_type)
    EaseText type_et;
    //化肥单位
    @Bind(R.id.addfertilizer_unit)
    EaseText unit_et;

    /**
     * Fertilizer being edited, or null when creating; it decides both what the form starts with
     * and whether commit saves or updates.
     */
    CropFertilizer fertilizer;
    User userinfo;

    // 标记是否发布过了（防止重复）
    boolean bs = true;

    @Override
    public void initParms(Bundle parms) {
        if (null != parms) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG,userinfo.toString());
            fertilizer = (CropFertilizer) parms.getSerializable("data");
        }
    }


    @Override
    public int bindLayout() {
        return R.layout.activity_addfertilizer;
    }

    @Override
    public void initDate() {
        finishTitleBar();
        // Editing fills every field with stored values and retitles the screen; otherwise only the
        // hints are set.
        if (null != fertilizer) {
            titleBar.setTitle("修改化肥信息");
            name_et.setContentEt(fertilizer.getfertilizerName());
            method_et.setContentEt(fertilizer.getfertilizerMethod());
            type_et.setContentEt(fertilizer.getfertilizerType());
            unit_et.setContentEt(fertilizer.getfertilizerUnit());
        } else {
            name_et.setContentHint();
            method_et.setContentHint();
            type_et.setContentHint();
            unit_et.setContentHint();

        }
    }

    /**
     * Left empty: every field is typed in, so nothing is loaded before input.
     */
    @Override
    public void logic() {

    }

    @OnClick(R.id.addfertilezer_btn)
    public void commit() {

        // bs goes false before any request and is set back on failed validation, a failed save or
        // any update result; after a successful save it stays false while the screen closes.
        if (bs) {//防止重复操作
            bs = false;

            // 检验数据是否填写完整
            if (name_et.getEaseEditText().length() > 0 && method_et.getEaseEditText().length() > 0
                    && type_et.getEaseEditText().length() > 0 && unit_et.getEaseEditText().length() > 0) {
                if (null == fertilizer) {

                    // The constructor takes name, type, unit, method, then enterprise name, which
                    // differs from the form's on-screen order; this local shadows the null field.
                    final CropFertilizer fertilizer = new CropFertilizer(name_et.getEaseEditText(), type_et.getEaseEditText()
                            , unit_et.getEaseEditText(), method_et.getEaseEditText(), userinfo.getUserEnterpriseName());


                    fertilizer.save(new SaveListener<String>() {
                        @Override
                        public void done(String s, BmobException e) {
                            if (e == null) {
                                // 发布成功后退出发布界面
                                finish();

                            } else {
                                bs = true;
                                Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                showToast("网络异常");
                            }
                        }
                    });
                } else {
                    // The update object carries only the four form fields, not the enterprise
                    // name, and is applied by the existing fertilizer's objectId.
                    CropFertilizer updateFertilizer = new CropFertilizer();
                    updateFertilizer.setfertilizerType(type_et.getEaseEditText());
                    updateFertilizer.setfertilizerMethod(method_et.getEaseEditText());
                    updateFertilizer.setfertilizerName(name_et.getEaseEditText());
                    updateFertilizer.setfertilizerUnit(unit_et.getEaseEditText());

                    updateFertilizer.update(fertilizer.getObjectId(), new UpdateListener() {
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
