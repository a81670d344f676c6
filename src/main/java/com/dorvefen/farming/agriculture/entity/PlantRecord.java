/*
 * Holds one planting record as a Bmob backend object: which seed went into which farmland, who
 * carried it out, and the area, number, type, enterprise name and a finished flag, all reached
 * through plain getters and setters.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

/*
* description:种植记录
*/

public class PlantRecord extends BmobObject {
    //种子
    private CropSeed seed;
    //土地
    private CropFarmland farmland;
    //执行人
    private User user;
    //种植面积
    private String plantArea;
    //种植编号
    private String plantNum;
    //种植类型
    private String plantType;
    //是否种植完毕
    private Boolean isClose;


    /**
     * Enterprise the record belongs to; the full constructor sets it, but toString leaves it out.
     */
    private String userEnterpriseName;

    public String getUserEnterpriseName() {
        return userEnterpriseName;
    }

    public void setUserEnterpriseName(String userEnterpriseName) {
        this.userEnterpriseName = userEnterpriseName;
    }

    public String getPlantArea() {
        return plantArea;
    }

    public String getPlantType() {
        return plantType;
    }

    public void setPlantType(String plantType) {
        this.plantType = plantType;
    }

    public void setPlantArea(String plantArea) {
        this.plantArea = plantArea;
    }

    public String getPlantNum() {
        return plantNum;
    }

    public void setPlantNum(String plantNum) {
        this.plantNum = plantNum;
    }

    /**
     * Full constructor used when a planting starts: it sets isClose to false, so a record built
     * this way always begins as not finished.
     */
    public PlantRecord(CropSeed seed, CropFarmland farmland, User user, String plantArea, String plantNum,String plantType,String userEnterpriseName) {

        this.isClose = false;

        this.seed = seed;
        this.farmland = farmland;
        this.user = user;
        this.plantArea = plantArea;
        this.plantType = plantType;
        this.plantNum = plantNum;
        this.userEnterpriseName = userEnterpriseName;
    }


    /**
     * No-argument constructor leaves every field null, isClose included, so getClose can return
     * null on an object built this way.
     */
    public PlantRecord() {
    }

    /**
     * Reads and writes the isClose field under the names getClose and setClose; the value is a
     * boxed Boolean, so callers should allow for null.
     */
    public Boolean getClose() {
        return isClose;
    }

    public void setClose(Boolean close) {
        isClose = close;
    }

    public CropSeed getSeed() {
        return seed;
    }

    public void setSeed(CropSeed seed) {
        this.seed = seed;
    }

    public CropFarmland getFarmland() {
        return farmland;
    }

    public void setFarmland(CropFarmland farmland) {
        this.farmland = farmland;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public String toString() {
        return "PlantRecord{" +
                "farmland=" + farmland +
                ", isClose=" + isClose +
                ", seed=" + seed +
                ", plantArea='" + plantArea + '\'' +
                ", plantNum='" + plantNum + '\'' +
                ", plantType='" + plantType + '\'' +
                ", user=" + user +
                '}';
    }
}
