/*
 * 修改或新增农药信息: a form that creates a CropPesticide record, or edits the one passed in the launch
 * bundle, and sends it to Bmob. initParms stores the user and an optional pesticide. initDate then
 * pre-fills the four fields or shows their hints. commit checks that all four fields are non-empty
 * and then either saves a new record or updates the existing one by objectId. The bs flag blocks
 * another submit while a request is pending.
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
import com.dorvefen.farming.agriculture.entity.CropPesticide;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;

public class AddPesticideActivity extends BaseActivity{
    @Bind(R.id.addpesticide_name)
    EaseText name_et;

    @Bind(R.id.addpesticide_unit)
    EaseText unit_et;
    @Bind(R.id.addpesticide_method)
    EaseText method_et;
    @Bind(R.id.addpesticide_type)
    EaseText type_et;

    User userinfo;
    CropPesticide pesticide;
    /**
     * True while a submit may start; commit clears it, and it is set back on validation failure
     * and in every success and error callback.
     */
    boolean bs = true;

    @Override
    public void initParms(Bundle parms) {
        if (parms!=null){
            // Whenever a bundle is passed, it must carry "user", because toString below and the
            // save in commit both dereference it.
            userinfo= (User) parms.getSerializable("user");
            Log.e(TAG,userinfo.toString());
            // A non-null pesticide puts the screen in edit mode, and both initDate and commit
            // branch on it.
            pesticide = (CropPesticide) parms.getSerializable("data");
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_addpesticide;
    }

    @Override
    public void initDate() {
        // Edit mode: each field shows the stored value, and type_et holds the pesticide range.
        if (pesticide != null) {
            titleBar.setTitle("修改农药信息");
            name_et.setContentEt(pesticide.getpesticideName());
            method_et.setContentEt(pesticide.getpesticideMethod());
            type_et.setContentEt(pesticide.getpesticideRange());
            unit_et.setContentEt(pesticide.getpesticideUnit());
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

    @OnClick(R.id.addpesticide_btn)
    public void commit(){
        if(bs) {
            bs = false;
            // Each field needs at least one character; for example, an empty unit field skips both
            // network calls and shows the "fill in everything" toast.
            if (name_et.getEaseEditText().length() > 0 && method_et.getEaseEditText().length() > 0
                    && type_et.getEaseEditText().length() > 0 && unit_et.getEaseEditText().length() > 0) {
                if (pesticide == null) {
                    // This local variable shadows the field, so the field stays null after saving.
                    // Arguments go as name, unit, type, method, then the user's enterprise name.
                    CropPesticide pesticide = new CropPesticide(name_et.getEaseEditText(),
                            unit_et.getEaseEditText(), type_et.getEaseEditText(),
                            method_et.getEaseEditText(), userinfo.getUserEnterpriseName());
                    pesticide.save(new SaveListener<String>() {
                        @Override
                        public void done(String s, BmobException e) {
                            if (e == null) {
                                bs = true;
                                showToast("创建数据成功：" + s);
                                // The screen closes only on success; on error it stays open with
                                // the input intact so the user can retry.
                                finish();
                            } else {
                                bs = true;
                                Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                                showToast("网络异常");
                            }
                        }
                    });
                } else {
                    // A fresh object carries only the four edited values and is applied to the
                    // existing row by its objectId. The enterprise name is left unset here.
                    CropPesticide updatePesticide = new CropPesticide();
                    updatePesticide.setpesticideRange(type_et.getEaseEditText());
                    updatePesticide.setpesticideMethod(method_et.getEaseEditText());
                    updatePesticide.setpesticideName(name_et.getEaseEditText());
                    updatePesticide.setpesticideUnit(unit_et.getEaseEditText());

                    updatePesticide.update(pesticide.getObjectId(), new UpdateListener() {
                        @Override
                        public void done(BmobException e) {
                            if (e == null) {
                                bs = true;
                                finish();
                            } else {
                                bs = true;
                                Log.d(TAG,"更新失败：" + e.getMessage());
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
