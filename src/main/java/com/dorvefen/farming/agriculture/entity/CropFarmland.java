/*
 * Farmland entity stored as a Bmob object with five String fields. They are filled together by the
 * five-argument constructor, or one by one through setters after the empty constructor. Area is a
 * String, so no number or unit check happens here.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

public class CropFarmland extends BmobObject {
    //企业名称：用于企业员工搜索企业
    private String enterpriseName;
    //农田名称
    private String farmlandName;
    //农田品种
    private String farmlandType;
    //农田面积
    private String farmlandArea;
    //农田编号
    private String farmlandId;

    /**
     * Parameter order differs from field order: enterpriseName is declared first but passed fifth,
     * after name, type, area and id.
     */
    public CropFarmland(String farmlandName, String farmlandType, String farmlandArea, String farmlandId,String enterpriseName) {
        this.farmlandName = farmlandName;
        this.farmlandType = farmlandType;
        this.farmlandArea = farmlandArea;
        this.farmlandId = farmlandId;
        this.enterpriseName = enterpriseName;
    }

    public CropFarmland() {
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * Accessors other than the enterprise ones use a lowercase field part (getfarmlandName), and
     * calling code must match that spelling.
     */
    public String getfarmlandName() {
        return farmlandName;
    }

    public void setfarmlandName(String farmlandName) {
        this.farmlandName = farmlandName;
    }

    public String getfarmlandType() {
        return farmlandType;
    }

    public void setfarmlandType(String farmlandType) {
        this.farmlandType = farmlandType;
    }

    public String getfarmlandArea() {
        return farmlandArea;
    }

    public void setfarmlandArea(String farmlandArea) {
        this.farmlandArea = farmlandArea;
    }

    public String getfarmlandId() {
        return farmlandId;
    }

    public void setfarmlandId(String farmlandId) {
        this.farmlandId = farmlandId;
    }

    /**
     * Prints every field in quotes, so an unset field shows as 'null'.
     */
    @Override
    public String toString() {
        return "CropFarmland{" +
                "enterpriseName='" + enterpriseName + '\'' +
                ", farmlandName='" + farmlandName + '\'' +
                ", farmlandType='" + farmlandType + '\'' +
                ", farmlandArea='" + farmlandArea + '\'' +
                ", farmlandId='" + farmlandId + '\'' +
                '}';
    }
}
