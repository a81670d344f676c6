/*
 * Offers two blocking network helpers: a reachability check that runs one system ping and reads
 * its exit status, and an HTTP GET that returns the response body as a string. Both catch every
 * exception themselves and report failure through the return value: false for the check, and an
 * empty string or a status code for the request. Both hold the calling thread until the process or
 * connection finishes.
 */
package com.dorvefen.farming.agriculture.ui;

import android.content.Context;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetUtilQi {
    /**
     * Returns true only when the ping process exits with status 0. A non-zero exit, or any
     * exception while starting or waiting on the process, leaves the result false. The context
     * argument is not read.
     */
    public static boolean isNetworkAvailable(Context activity) {
        boolean netStatus = false;

        Runtime runtime = Runtime.getRuntime();
        try {
            //判断外网是否联通采用“ping 与自己无关的ip”的方法
            Process process = runtime.exec("/system/bin/ping -c 1 203.0.113.5");

            int ret = process.waitFor();
            if (ret == 0) {
                netStatus = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("Liu", "---isNetworkAvailable-----false-----");
        }
        return netStatus;
    }

    /**
     * Returns the decoded body on HTTP 200 and the status code as text for any other status, so a
     * 404 gives "404". If any exception is thrown, it returns the initial empty string.
     */
    public static String requestDataget(Context context, String requestUrl) {
        String result = "";

        String Strurl = requestUrl;
        Log.d("Liu", "请求地址： " + Strurl);
        HttpURLConnection conn = null;
        try {
            // 1.生成URL对象
            URL url = new URL(Strurl);
            // 2.打开URL对象的连接
            conn = (HttpURLConnection) url.openConnection();
            // 3.设置连接属性
            conn.setRequestMethod("GET");
            //模拟浏览器请求
            conn.setRequestProperty(
                    "User-Agent",
                    "Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/45.0.2454.101 Safari/537.36");
            // 4.获取链接状态码
            int code = conn.getResponseCode();
            // 5.状态码等于200表示请求成功
            if (code == HttpURLConnection.HTTP_OK) {
                // 6.得到响应的字符输入流
                InputStream is = conn.getInputStream();
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buffer = new byte[1024];
                int len = -1;
                while ((len = is.read(buffer)) != -1) {
                    bos.write(buffer, 0, len);
                }
                // The collected bytes are decoded with the platform default charset.
                result = new String(bos.toByteArray());
                is.close();

                System.out.print("返回结果： " + result);
                Log.d("Liu", "返回结果： " + result);
            } else {
                System.out.print("请求失败，失败原因: " + code);
                result = code + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.print("请求失败，请检查logcat日志控制台");
        } finally {
            //读完或出错都断开连接，释放它的输入流
            if (conn != null) {
                conn.disconnect();
            }
        }
        return result;
    }
}
