/*
 * Runs a login screen: it initializes Bmob, reads the account and password inputs bound by the
 * generated binder, and signs in with BmobUser.loginByAccount. On success the returned User is put
 * in a Bundle and sent to one of two screens by its user type, and this screen finishes; failures
 * show a toast. The isTouch flag is shared between the click handler and the asynchronous login
 * callback, so only one submission runs at a time. A separate worker-thread request, built from an
 * address set in onResume, parses a JSON reply and can open WebViewActivity through the handler.
 */
package com.dorvefen.farming.agriculture.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bmob.v3.Bmob;
import cn.bmob.v3.BmobUser;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;

import com.dorvefen.farming.agriculture.R;
import com.dorvefen.farming.agriculture.base.BaseActivity;
import com.dorvefen.farming.agriculture.config.Constants;
import com.dorvefen.farming.agriculture.entity.User;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.login_name_et)
    EditText name_et;
    @Bind(R.id.login_pwd_et)
    EditText pwd_et;

    /**
     * Set in initDate; onTouchEvent calls it without a null check.
     */
    private InputMethodManager manager;

    private String result = "";
    private String url;
    private int is_jump;
    private String url1;
    /**
     * Set true when a submission starts and reset on every path that ends one: empty input,
     * success, or a failed login.
     */
    private boolean isTouch = false;


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void initDate() {
        // Initializes Bmob with the app id from Constants before this screen's login call.
        Bmob.initialize(this, Constants.Bmob_APPID);
        titleBar.setTitle("登录");
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        finishTitleBar();
    }

    @Override
    public void logic() {

    }

    @OnClick(R.id.login_btn)
    public void loginClick() {
        // A tap while a login is pending is ignored, because isTouch stays true until the callback
        // resets it.
        if (!isTouch) {
            isTouch = true;
            final String name = name_et.getText().toString().trim();
            String pwd = pwd_et.getText().toString().trim();
            // Both trimmed values must be non-empty. For example, a password of only spaces trims
            // to "" and takes the else branch.
            if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(pwd)) {
                BmobUser.loginByAccount(name, pwd, new LogInListener<User>() {

                    @Override
                    public void done(final User user, BmobException e) {
                        // A null user is treated as failure, and the exception is read instead.
                        if (user != null) {
                            Log.d(TAG, "用户登陆成功");
                            Bundle b = new Bundle();
                            b.putSerializable("user", user);

                            // The literal "企业" sends the user to EntertpriseActivity. Any other
                            // user type goes to StaffActivity.
                            if (user.getUserType().equals("企业")) {
                                baseStartActivity(EntertpriseActivity.class, b);
                                isTouch = false;
                                finish();
                            } else {
                                baseStartActivity(StaffActivity.class, b);
                                isTouch = false;
                                finish();
                            }
                        } else {
                            Log.d(TAG, e.toString());
                            // Code 101 is reported as a wrong account or password, and every other
                            // code as a network connection problem. Both branches reset isTouch so
                            // the user can retry.
                            switch (e.getErrorCode()) {
                                case 101:
                                    showToast("账号密码错误");
                                    isTouch = false;
                                    break;
                                default:
                                    showToast("网络连接异常");
                                    isTouch = false;
                            }
                        }
                    }
                });
            } else {
                isTouch = false;
                showToast("请将账号密码填写完整。");
            }
        }
    }

    @OnClick(R.id.login_register_tv)
    public void registerClick() {
        baseStartActivity(RegisterActivity.class);
        // Finishing removes this login screen from the back stack, so pressing back from
        // registration does not return here.
        finish();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Builds the control query from this app's package name. getData reads this url, so
        // onResume must have run before getData.
        url = "http://control.example/control.php?appid=" + getPackageName() + "&type=android";
        Log.d("Liu", "获取地址" + url);
    }

    /**
     * 获取数据
     */
    private void getData() {
        // Runs the request off the main thread and reports to handler by message code. It sends
        // 666 when no network is available and 0 when the reply's control value is 1. It sends 1
        // for any other control value, for a JSON parse failure, or for an empty reply.
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (!NetUtilQi.isNetworkAvailable(LoginActivity.this)) {
                    handler.sendEmptyMessage(666);
                } else {
                    result = NetUtilQi.requestDataget(LoginActivity.this, url);
                    if (!result.equals("") && result != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // url1 is written before message 0 is sent, so handleMessage reads the
                            // value set here.
                            is_jump = jsonObject.getInt("control");
                            if (is_jump == 1) {
                                url1 = (String) jsonObject.get("url");
                                handler.sendEmptyMessage(0);
                            } else {
                                handler.sendEmptyMessage(1);
                            }

                        } catch (JSONException e) {
                            handler.sendEmptyMessage(1);
                            e.printStackTrace();
                        }
                    } else {
                        handler.sendEmptyMessage(1);
                    }
                }
            }
        }).start();
    }


    /**
     * Built on the thread that creates the activity, so handleMessage runs there. Only code 0 acts
     * on it, starting WebViewActivity with url1 in its extras and then finishing this screen.
     */
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    Intent intent1 = new Intent(LoginActivity.this, WebViewActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("url", url1);
                    intent1.putExtras(bundle);
                    startActivity(intent1);
                    finish();
                    break;


            }
        }
    };

    //点击空白区域隐藏软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The keyboard is hidden only on ACTION_DOWN and only when a focused view with a window
        // token exists. The event is always passed on to the superclass.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null
                    && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(
                        getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }
}
