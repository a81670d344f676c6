package com.dorvefen.farming.agriculture.config;

/**
 * Bmob app id
 */
public class Constants {
    // 在这里填上bmob官网申请的Application ID
    public static String Bmob_APPID = "YOUR_BMOB_APP_ID";
}
