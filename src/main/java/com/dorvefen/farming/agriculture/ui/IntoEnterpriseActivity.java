package com.dorvefen.farming.agriculture.ui;

import android.os.Bundle;
import android.util.Log;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.Apply;
import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.widget.EaseText;

/**
 * 员工申请加入企业
 */
public class IntoEnterpriseActivity extends BaseActivity {
    //企业名称
    @Bind(R.id.into_enterprise_name)
    EaseText name_et;

    User userinfo;

    // 标记是否发布过了（防止重复）
    boolean bs = true;

    @Override
    public void initParms(Bundle parms) {
        if (parms != null) {
            userinfo = (User) parms.getSerializable("user");
            Log.e(TAG, userinfo.toString());
        }
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_intoenterprise;
    }

    @Override
    public void initDate() {
        titleBar.setTitle("加入企业");
        finishTitleBar();
    }

    @Override
    public void logic() {

    }

    @OnClick(R.id.into_enterprise_btn)
    public void commit() {
        if (bs) {//防止重复操作
            bs = false;
            if (name_et.getEaseEditText().trim().length() > 0) {
                Apply apply = new Apply(name_et.getEaseEditText().trim(), userinfo.getObjectId(), userinfo.getUserNick(), false);
                apply.save(new SaveListener<String>() {
                    @Override
                    public void done(String s, BmobException e) {
                        bs = true;
                        if (e == null) {
                            showToast("申请已发送，等待企业同意");
                            finish();
                        } else {
                            Log.i("bmob", "失败：" + e.getMessage() + "," + e.getErrorCode());
                            showToast("网络异常");
                        }
                    }
                });
            } else {
                bs = true;
                showToast("请将信息填写完整");
            }
        }
    }
}
