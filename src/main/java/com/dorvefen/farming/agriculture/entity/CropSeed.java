/*
 * Seed entity stored as a Bmob object with variety, category, unit, growth cycle and enterprise
 * name as Strings. The empty constructor leaves every field null, and the class has no toString
 * override.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

//种子管理
public class CropSeed extends BmobObject{
    //企业名称
    private String enterpriseName;
    //种子品种
    private String seedName;
    //种子品类
    private String seedBreed;
    //种子规格
    private String seedUnit;
    //生长周期
    private String seedGrowth;

    public CropSeed() {
    }

    /**
     * enterpriseName is passed last, after the four seed fields in field order.
     */
    public CropSeed(String seedName, String seedBreed, String seedUnit, String seedGrowth,String enterpriseName) {
        this.seedName = seedName;
        this.seedBreed = seedBreed;
        this.seedUnit = seedUnit;
        this.seedGrowth = seedGrowth;
        this.enterpriseName = enterpriseName;
    }

    public String getseedName() {
        return seedName;
    }

    public void setseedName(String seedName) {
        this.seedName = seedName;
    }

    public String getseedBreed() {
        return seedBreed;
    }

    public void setseedBreed(String seedBreed) {
        this.seedBreed = seedBreed;
    }

    public String getseedUnit() {
        return seedUnit;
    }

    public void setseedUnit(String seedUnit) {
        this.seedUnit = seedUnit;
    }

    /**
     * The growth cycle is free text, so it is neither parsed nor range-checked here.
     */
    public String getseedGrowth() {
        return seedGrowth;
    }

    public void setseedGrowth(String seedGrowth) {
        this.seedGrowth = seedGrowth;
    }

    public String getEnterpriseName() {
        return enterpriseName;
    }

    public void setEnterpriseName(String enterpriseName) {
        this.enterpriseName = enterpriseName;
    }
}
