/*
 * Fertilizer entity stored as a Bmob object, with name, type, unit, method and enterprise name all
 * held as Strings. FertilizerRecord embeds it as the fertilizer a record used. The empty
 * constructor leaves every field null until the setters run.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

/**
 * 肥料实体类
 */
public class CropFertilizer extends BmobObject {
    //企业名称：用于企业员工搜索企业
    private String enterpriseName;
    //肥料名称
    private String fertilizerName;
    //肥料类型
    private String fertilizerType;
    //肥料规格
    private String fertilizerUnit;
    //施肥方式
    private String fertilizerMethod;

    /**
     * enterpriseName comes last here although it is declared first; the other four follow field
     * order.
     */
    public CropFertilizer(String fertilizerName, String fertilizerType, String fertilizerUnit, String fertilizerMethod,String enterpriseName) {
        this.fertilizerName = fertilizerName;
        this.fertilizerType = fertilizerType;
        this.fertilizerUnit = fertilizerUnit;
        this.fertilizerMethod = fertilizerMethod;
        this.enterpriseName = enterpriseName;
    }

    public CropFertilizer() {
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    /**
     * The fertilizer accessors use a lowercase field part (getfertilizerName); only
     * getEnterpriseName and setEnterpriseName are capitalised.
     */
    public String getfertilizerName() {
        return fertilizerName;
    }

    public void setfertilizerName(String fertilizerName) {
        this.fertilizerName = fertilizerName;
    }

    public String getfertilizerType() {
        return fertilizerType;
    }

    public void setfertilizerType(String fertilizerType) {
        this.fertilizerType = fertilizerType;
    }

    public String getfertilizerUnit() {
        return fertilizerUnit;
    }

    public void setfertilizerUnit(String fertilizerUnit) {
        this.fertilizerUnit = fertilizerUnit;
    }

    public String getfertilizerMethod() {
        return fertilizerMethod;
    }

    public void setfertilizerMethod(String fertilizerMethod) {
        this.fertilizerMethod = fertilizerMethod;
    }

    /**
     * FertilizerRecord's toString concatenates this output, so the fertilizer's fields appear
     * nested inside it.
     */
    @Override
    public String toString() {
        return "CropFertilizer{" +
                "enterpriseName='" + enterpriseName + '\'' +
                ", fertilizerName='" + fertilizerName + '\'' +
                ", fertilizerType='" + fertilizerType + '\'' +
                ", fertilizerUnit='" + fertilizerUnit + '\'' +
                ", fertilizerMethod='" + fertilizerMethod + '\'' +
                '}';
    }
}
