/*
 * Pesticide entity stored as a Bmob object with five String fields. PesticideDataAdapter reads its
 * name, unit, method and range for each row, and PesticideRecord embeds it. There is no toString
 * override, so PesticideRecord's toString shows the inherited one for this object.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

//农药管理

public class CropPesticide extends BmobObject {
    //企业名称
    private String enterpriseName;
    //农药名称
    private String pesticideName;
    //农药规格
    private String pesticideUnit;
    //使用范围
    private String pesticideRange;
    //施药方式
    private String pesticideMethod;

    public CropPesticide() {
    }

    /**
     * enterpriseName comes fifth, after name, unit, range and method, unlike its first place among
     * the fields.
     */
    public CropPesticide(String pesticideName, String pesticideUnit, String pesticideRange, String pesticideMethod,String enterpriseName) {
        this.pesticideName = pesticideName;
        this.pesticideUnit = pesticideUnit;
        this.pesticideRange = pesticideRange;
        this.pesticideMethod = pesticideMethod;
        this.enterpriseName = enterpriseName;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }

    public String getpesticideName() {
        return pesticideName;
    }

    public void setpesticideName(String pesticideName) {
        this.pesticideName = pesticideName;
    }

    public String getpesticideUnit() {
        return pesticideUnit;
    }

    public void setpesticideUnit(String pesticideUnit) {
        this.pesticideUnit = pesticideUnit;
    }

    /**
     * The adapter shows this value under the 使用范围 label in the view it stores as leixing.
     */
    public String getpesticideRange() {
        return pesticideRange;
    }

    public void setpesticideRange(String pesticideRange) {
        this.pesticideRange = pesticideRange;
    }

    public String getpesticideMethod() {
        return pesticideMethod;
    }

    public void setpesticideMethod(String pesticideMethod) {
        this.pesticideMethod = pesticideMethod;
    }
}
