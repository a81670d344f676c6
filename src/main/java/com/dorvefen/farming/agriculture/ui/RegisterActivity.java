/*
 * Registration screen: the user picks enterprise or staff mode with two toggles, fills the form
 * and taps register, which runs commitbtn. commitbtn validates every field, marks each problem
 * through setError, and only when nothing failed builds a User and calls signUp. The asynchronous
 * signUp callback either opens the enterprise or staff screen with the saved user, or maps the
 * error code onto a field. The isType flag is shared by initDate, the toggle listeners and
 * commitbtn.
 */
package com.dorvefen.farming.agriculture.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.SaveListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.entity.User;

/**
 * 注册
 */
public class RegisterActivity extends BaseActivity {
    @Bind(R.id.register_username)
    EditText username_et;
    @Bind(R.id.register_userpwd)
    EditText userpwd_et;
    @Bind(R.id.register_tel)
    EditText tel_et;
    @Bind(R.id.register_name)
    EditText name_et;
    @Bind(R.id.toggle_man)
    ToggleButton toggle_default;
    @Bind(R.id.toggle_women)
    ToggleButton toggle_select;
    @Bind(R.id.register_qyname_ll)
    LinearLayout enterprise_name_ll;
    @Bind(R.id.register_qyname)
    EditText enterprise_name_et;
    //是否默认只为企业用户
    boolean isType;
    //是否为空
    boolean bs;


    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int bindLayout() {
        // This layout must contain every id that RegisterActivity$$ViewBinder looks up, or binding
        // fails.
        return R.layout.activity_register;
    }

    @Override
    public void initDate() {
        titleBar.setTitle("注册");
        titleBar.setLeftImageResource(R.drawable.return_left);
        titleBar.setLeftLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseStartActivity(LoginActivity.class);
            }
        });
        // The screen starts in enterprise mode, so the enterprise name stays required until
        // toggle_select is checked.
        isType = true;
    }

    @Override
    public void logic() {
        // Together the two listeners act like a radio pair: checking one unchecks the other, shows
        // or hides the enterprise-name row and sets isType. Unchecking a toggle by hand does
        // nothing, so both can be off, and isType then keeps its last value.
        toggle_default.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Unchecking the partner fires its listener with isChecked false, which
                    // returns at once, so the two listeners do not call each other in a loop.
                    toggle_select.setChecked(false);
                    enterprise_name_ll.setVisibility(View.VISIBLE);
                    isType = true;
                }
            }
        });
        toggle_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    toggle_default.setChecked(false);
                    enterprise_name_ll.setVisibility(View.GONE);
                    isType = false;
                }
            }
        });


    }

    @OnClick(R.id.register_register)
    public void commitbtn() {
        // Username, phone and name are trimmed, so input made only of spaces counts as empty; the
        // password is kept as typed, spaces included.
        String username = username_et.getText().toString().trim();
        String pwd = userpwd_et.getText().toString();
        String tel = tel_et.getText().toString().trim();
        String name = name_et.getText().toString().trim();
        // bs is reset on each tap and every check runs on its own, so all failing fields show
        // errors at once, e.g. an empty name and a five-character password both get marked.
        bs = false;
        if (username.length() <= 0) {
            bs = true;
            setError(username_et, "用户名不能为空");
        }
        if (pwd.length() < 6) {
            bs = true;
            setError(userpwd_et, "密码长度过短");
        }
        if (tel.length() <= 0) {
            bs = true;
            setError(tel_et, "联系方式不能为空");
        }
        if (name.length() <= 0) {
            bs = true;
            setError(name_et, "姓名不能为空");
        }

        if (isType) {
            // The enterprise name is checked only in enterprise mode; the check trims it, while
            // the value stored below is the text as typed.
            if (enterprise_name_et.getText().toString().trim().length() <= 0) {
                bs = true;
                setError(enterprise_name_et, "企业名称不能为空");
            }

        }
        if (!bs) {
            User user = new User();
            user.setUsername(username);
            user.setPassword(pwd);
            user.setMobilePhoneNumber(tel);
            user.setUserNick(name);
            if (isType) {
                user.setUserEnterpriseName(enterprise_name_et.getText().toString());
                user.setUserType("企业");
            } else {
                user.setUserType("员工");
            }

            // done receives either the registered user with a null exception, or a non-null
            // exception.
            user.signUp(new SaveListener<User>() {
                @Override
                public void done(User user, BmobException e) {
                    if (e == null) {
                        showToast("注册成功");
                        Log.d(TAG, user.toString());
                        Bundle b = new Bundle();
                        b.putSerializable("user", user);
                        // The type string set above picks the next screen: 企业 opens
                        // EntertpriseActivity and any other type opens StaffActivity, each getting
                        // the user under the key "user"; finish then closes this screen.
                        if (user.getUserType().equals("企业")) {
                            baseStartActivity(EntertpriseActivity.class, b);
                            finish();
                        } else {
                            baseStartActivity(StaffActivity.class, b);
                            finish();
                        }
                    } else {
                        Log.d(TAG, e.toString());
                        // Codes 202, 209 and 301 become messages on the username or phone field
                        // (name taken, number already registered, bad phone format); any other
                        // code only shows a toast.
                        switch (e.getErrorCode()) {
                            case 202:
                                setError(username_et, "用户名已存在");
                                break;
                            case 209:
                                setError(tel_et, "此号码已经注册");
                                break;
                            case 301:
                                setError(tel_et, "联系方式格式不正确");
                                break;
                            default:
                                showToast("未知错误");
                                break;
                        }

                    }
                }
            });

        }


    }


    public void setError(EditText editText, String str) {
        // A red foreground span over the whole message, from 0 to str.length(), makes the error
        // popup text red; the flags argument 0 sets no span flags.
        ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
        SpannableStringBuilder ssbuilder = new SpannableStringBuilder(str);
        ssbuilder.setSpan(fgcspan, 0, str.length(), 0);
        editText.setError(ssbuilder);
        return;
    }
}
