/*
 * Records one fertilizer use in a farming record. It links a CropFertilizer and a PlantRecord and
 * stores the amount, the area and the user's enterprise name as Strings. Five constructors fill
 * different subsets, and any field a constructor skips stays null until its setter runs.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

public class FertilizerRecord extends BmobObject{
    private CropFertilizer fertilizer;//肥料对象
    private String fertilizerNum;//肥料数量
    private PlantRecord plantRecord;//农事记录
    private String fertilizerArea;//使用面积
    private String userEnterpriseName;//用户所属的企业

    /**
     * The only constructor that sets every field. Area comes before number here, while the three-
     * and two-argument forms take number straight after fertilizer; both are Strings, so swapped
     * arguments still compile.
     */
    public FertilizerRecord(CropFertilizer fertilizer, String fertilizerArea, String fertilizerNum, PlantRecord plantRecord,String userEnterpriseName) {
        this.fertilizer = fertilizer;
        this.fertilizerArea = fertilizerArea;
        this.fertilizerNum = fertilizerNum;
        this.plantRecord = plantRecord;
        this.userEnterpriseName = userEnterpriseName;
    }

    public String getUserEnterpriseName() {
        return userEnterpriseName;
    }

    public void setUserEnterpriseName(String userEnterpriseName) {
        this.userEnterpriseName = userEnterpriseName;
    }

    public String getFertilizerArea() {
        return fertilizerArea;
    }

    public void setFertilizerArea(String fertilizerArea) {
        this.fertilizerArea = fertilizerArea;
    }

    /**
     * Hands tableName to the BmobObject constructor; userEnterpriseName is not set here.
     */
    public FertilizerRecord(String tableName, CropFertilizer fertilizer, String fertilizerArea, String fertilizerNum, PlantRecord plantRecord) {
        super(tableName);
        this.fertilizer = fertilizer;
        this.fertilizerArea = fertilizerArea;
        this.fertilizerNum = fertilizerNum;
        this.plantRecord = plantRecord;
    }

    /**
     * Leaves fertilizerArea and userEnterpriseName null.
     */
    public FertilizerRecord(CropFertilizer fertilizer, String fertilizerNum, PlantRecord plantRecord) {
        this.fertilizer = fertilizer;
        this.fertilizerNum = fertilizerNum;
        this.plantRecord = plantRecord;
    }

    public PlantRecord getPlantRecord() {
        return plantRecord;
    }

    public void setPlantRecord(PlantRecord plantRecord) {
        this.plantRecord = plantRecord;
    }

    /**
     * Sets only the fertilizer and the amount; plantRecord, area and enterprise name stay null.
     */
    public FertilizerRecord(CropFertilizer fertilizer, String fertilizerNum) {
        this.fertilizer = fertilizer;
        this.fertilizerNum = fertilizerNum;
    }

    public FertilizerRecord() {
    }

    public CropFertilizer getFertilizer() {
        return fertilizer;
    }

    public void setFertilizer(CropFertilizer fertilizer) {
        this.fertilizer = fertilizer;
    }

    public String getFertilizerNum() {
        return fertilizerNum;
    }

    public void setFertilizerNum(String fertilizerNum) {
        this.fertilizerNum = fertilizerNum;
    }

    /**
     * Nests the fertilizer's and plantRecord's own toString output, printing null for an unset
     * reference.
     */
    @Override
    public String toString() {
        return "FertilizerRecord{" +
                "fertilizer=" + fertilizer +
                ", fertilizerNum='" + fertilizerNum + '\'' +
                ", plantRecord=" + plantRecord +
                ", fertilizerArea='" + fertilizerArea + '\'' +
                ", userEnterpriseName='" + userEnterpriseName + '\'' +
                '}';
    }
}
