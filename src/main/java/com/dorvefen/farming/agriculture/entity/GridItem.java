/*
 * Plain model for one grid cell, not stored through Bmob. It holds an image resource id, a display
 * name, optional info text and a Class to open on click. Four constructors each set a different
 * subset; when omitted, img stays 0 and the Strings and path stay null.
 */
package com.dorvefen.farming.agriculture.entity;

/**
 * 定义Grid Item 的实体 可根据需求 拓展
 */
public class GridItem {
    /**
     * Item 的 图片 id
     */
    private int img;
    /**
     * Item 的 简介 可用于显示toast时候
     */
    private String itemInfo;
    /**
     * Item 的 名字 显示名字
     */
    private String itemName;
    /**
     * Item 点击后跳转的目标类
     */
    private Class path;
    /**
     * @param img 图片ID
     * @param itemName item名字
     * @param classPath 跳转路径
     */
    public GridItem(int img, String itemName, Class classPath){
        this.img=img;
        this.itemName=itemName;
        this.path=classPath;

    }
    /**
     * Besides setItemInfo, this is the only way itemInfo gets set; the other constructors leave it
     * null.
     */
    public GridItem(int img, String itemInfo, String itemName, Class classPath){
        this.img=img;
        this.itemInfo = itemInfo;
        this.itemName=itemName;
        this.path=classPath;

    }

    public String getItemInfo() {
        return itemInfo;
    }

    public void setItemInfo(String itemInfo) {
        this.itemInfo = itemInfo;
    }

    /**
     * No image id is given, so img stays 0.
     */
    public GridItem(String itemName, Class classPath) {
        this.path = classPath;
        this.itemName = itemName;
    }

    /**
     * No target class is given, so getpath returns null for this item.
     */
    public GridItem(int img, String itemName) {
        this.img = img;
        this.itemName = itemName;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public Class getpath() {
        return path;
    }

    public void setpath(Class classPath) {
        this.path = classPath;
    }
}
