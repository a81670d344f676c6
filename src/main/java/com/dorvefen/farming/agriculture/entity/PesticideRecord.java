/*
 * Records one pesticide use in a farming record. It links a CropPesticide and a PlantRecord and
 * stores the amount, the area and the user's enterprise name as Strings. Three constructors fill
 * different subsets, and the fields they skip stay null.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

public class PesticideRecord extends BmobObject{
    private CropPesticide pesticide;//农药对象
    private String pesticideNum;//农药数量
    private String pesticideArea;//农药使用面积
    private PlantRecord plantRecord;//农事记录
    private String  userEnterpriseName;//用户所属的企业

    /**
     * Order is pesticide, number, plantRecord, area, enterprise name. FertilizerRecord's full
     * constructor takes area second and number third, and because all of these are Strings, mixing
     * the two orders compiles but stores the values in the wrong fields.
     */
    public PesticideRecord(CropPesticide pesticide, String pesticideNum, PlantRecord plantRecord, String pesticideArea,String userEnterpriseName) {
        this.pesticide = pesticide;
        this.pesticideNum = pesticideNum;
        this.plantRecord = plantRecord;
        this.pesticideArea = pesticideArea;
        this.userEnterpriseName = userEnterpriseName;
    }

    public String getUserEnterpriseName() {
        return userEnterpriseName;
    }

    public void setUserEnterpriseName(String userEnterpriseName) {
        this.userEnterpriseName = userEnterpriseName;
    }

    public PlantRecord getPlantRecord() {
        return plantRecord;
    }

    public void setPlantRecord(PlantRecord plantRecord) {
        this.plantRecord = plantRecord;
    }

    /**
     * Sets only the pesticide and the amount; area, plantRecord and enterprise name stay null.
     */
    public PesticideRecord(CropPesticide pesticide, String pesticideNum) {
        this.pesticide = pesticide;
        this.pesticideNum = pesticideNum;
    }

    public String getPesticideArea() {
        return pesticideArea;
    }

    public void setPesticideArea(String pesticideArea) {
        this.pesticideArea = pesticideArea;
    }

    public PesticideRecord() {
    }

    public CropPesticide getPesticide() {
        return pesticide;
    }

    public void setPesticide(CropPesticide pesticide) {
        this.pesticide = pesticide;
    }

    public String getPesticideNum() {
        return pesticideNum;
    }

    public void setPesticideNum(String pesticideNum) {
        this.pesticideNum = pesticideNum;
    }

    /**
     * CropPesticide has no toString override, so the pesticide part shows its inherited output;
     * plantRecord prints through its own.
     */
    @Override
    public String toString() {
        return "PesticideRecord{" +
                "pesticide=" + pesticide +
                ", pesticideNum='" + pesticideNum + '\'' +
                ", pesticideArea='" + pesticideArea + '\'' +
                ", plantRecord=" + plantRecord +
                ", userEnterpriseName='" + userEnterpriseName + '\'' +
                '}';
    }
}
