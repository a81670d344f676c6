package com.dorvefen.farming.agriculture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import cn.bmob.v3.BmobUser;

import com.dorvefen.farming.agriculture.entity.User;
import com.dorvefen.farming.agriculture.ui.EntertpriseActivity;
import com.dorvefen.farming.agriculture.ui.LoginActivity;
import com.dorvefen.farming.agriculture.ui.RegisterActivity;
import com.dorvefen.farming.agriculture.ui.StaffActivity;

import org.junit.Test;

/** Registering an enterprise or a staff account, and logging in. */
public class AccountTest extends AppTest {
    private static RegisterActivity openRegister() {
        LoginActivity login = start(LoginActivity.class, null);
        click(login.findViewById(R.id.login_register_tv));
        return next(login, RegisterActivity.class);
    }

    private static void fill(RegisterActivity register, String username, String pwd, String tel, String name, String enterprise) {
        ((EditText) register.findViewById(R.id.register_username)).setText(username);
        ((EditText) register.findViewById(R.id.register_userpwd)).setText(pwd);
        ((EditText) register.findViewById(R.id.register_tel)).setText(tel);
        ((EditText) register.findViewById(R.id.register_name)).setText(name);
        ((EditText) register.findViewById(R.id.register_qyname)).setText(enterprise);
        click(register.findViewById(R.id.register_register));
    }

    private static String error(RegisterActivity register, int id) {
        CharSequence error = ((EditText) register.findViewById(id)).getError();
        return error == null ? null : error.toString();
    }

    @Test
    public void registeringAnEnterpriseOpensTheEnterpriseHome() {
        RegisterActivity register = openRegister();
        fill(register, "farm", "123456", "13800000000", "张三", "绿野农场");

        assertEquals("注册成功", toast());
        User user = (User) next(register, EntertpriseActivity.class).getIntent().getSerializableExtra("user");
        assertEquals("企业", user.getUserType());
        assertEquals("绿野农场", user.getUserEnterpriseName());
        assertEquals(user.getObjectId(), BmobUser.getCurrentUser().getObjectId());
    }

    @Test
    public void registeringStaffNeedsNoEnterpriseAndOpensTheStaffHome() {
        RegisterActivity register = openRegister();
        click(register.findViewById(R.id.toggle_women));
        assertEquals(View.GONE, register.findViewById(R.id.register_qyname_ll).getVisibility());
        fill(register, "worker", "123456", "13800000001", "李四", "");

        User user = (User) next(register, StaffActivity.class).getIntent().getSerializableExtra("user");
        assertEquals("员工", user.getUserType());
        assertNull(user.getUserEnterpriseName());
    }

    @Test
    public void registerMarksEmptyFieldsAndAShortPassword() {
        RegisterActivity register = openRegister();
        fill(register, "", "12345", "", "", "");

        assertEquals("用户名不能为空", error(register, R.id.register_username));
        assertEquals("密码长度过短", error(register, R.id.register_userpwd));
        assertEquals("联系方式不能为空", error(register, R.id.register_tel));
        assertEquals("姓名不能为空", error(register, R.id.register_name));
        assertEquals("企业名称不能为空", error(register, R.id.register_qyname));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    @Test
    public void registerShowsTheCloudsRefusals() {
        signUp("farm", "13800000000", "企业", "绿野农场");
        RegisterActivity register = openRegister();

        fill(register, "farm", "123456", "13900000000", "张三", "绿野农场");
        assertEquals("用户名已存在", error(register, R.id.register_username));
        fill(register, "farm2", "123456", "13800000000", "张三", "绿野农场");
        assertEquals("此号码已经注册", error(register, R.id.register_tel));
        fill(register, "farm2", "123456", "12345", "张三", "绿野农场");
        assertEquals("联系方式格式不正确", error(register, R.id.register_tel));
        assertNull(shadowOf(register).getNextStartedActivity());
    }

    private static LoginActivity logIn(String name, String pwd) {
        LoginActivity login = start(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.login_name_et)).setText(name);
        ((EditText) login.findViewById(R.id.login_pwd_et)).setText(pwd);
        click(login.findViewById(R.id.login_btn));
        return login;
    }

    @Test
    public void logInOpensTheHomeOfTheAccountsType() {
        signUp("farm", "13800000000", "企业", "绿野农场");
        signUp("worker", "13800000001", "员工", null);

        next(logIn("farm", "123456"), EntertpriseActivity.class);
        LoginActivity login = logIn("13800000001", "123456");
        User user = (User) next(login, StaffActivity.class).getIntent().getSerializableExtra("user");
        assertEquals("worker", user.getUsername());
        assertEquals(true, login.isFinishing());
    }

    @Test
    public void logInRefusesEmptyFieldsAndAWrongPassword() {
        signUp("farm", "13800000000", "企业", "绿野农场");

        LoginActivity login = logIn("farm", "");
        assertEquals("请将账号密码填写完整。", toast());
        login = logIn("farm", "654321");
        assertEquals("账号密码错误", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
