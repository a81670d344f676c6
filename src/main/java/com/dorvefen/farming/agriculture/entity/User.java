/*
 * Extends the Bmob user with three string columns: a display nickname, a user type that tells
 * enterprise accounts from staff accounts, and the enterprise the account belongs to. Other
 * screens receive this object as the 'user' extra. They filter server records by its enterprise
 * name.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobUser;

/**
 * 用户：企业 或 员工
 */
public class User extends BmobUser {
    //昵称：姓名
    private String userNick;
    //用户类型："企业" 或 "员工"
    private String userType;
    //用户所属的企业
    private String userEnterpriseName;

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getUserEnterpriseName() {
        return userEnterpriseName;
    }

    public void setUserEnterpriseName(String userEnterpriseName) {
        this.userEnterpriseName = userEnterpriseName;
    }

    @Override
    public String toString() {
        // Used in log output; it also prints the inherited username.
        return "User{" +
                "username='" + getUsername() + '\'' +
                ", userNick='" + userNick + '\'' +
                ", userType='" + userType + '\'' +
                ", userEnterpriseName='" + userEnterpriseName + '\'' +
                '}';
    }
}
