/*
 * Plain Bmob data object for one pick record, linking a PlantRecord to an enterprise name, a pick
 * number and a picked area. Every accessor reads or writes its field directly without checks, so
 * null or empty strings pass through. Number and area are kept as strings and are never parsed as
 * numbers.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

/*
* description:采摘记录
*/

public class PickRecord extends BmobObject {

    private PlantRecord plantRecord;
    private String userEnterpriseName;
    //采摘编号
    private String pickRecordNumber;
    //采摘面积
    private String pickRecordArea;

    public PickRecord() {
    }

    /**
     * Parameters run area, number, plant record, enterprise name, which is not the field order, so
     * callers must pass area before number.
     */
    public PickRecord(String pickRecordArea, String pickRecordNumber, PlantRecord plantRecord, String userEnterpriseName) {
        this.pickRecordArea = pickRecordArea;
        this.pickRecordNumber = pickRecordNumber;
        this.plantRecord = plantRecord;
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

    public String getPickRecordNumber() {
        return pickRecordNumber;
    }

    public void setPickRecordNumber(String pickRecordNumber) {
        this.pickRecordNumber = pickRecordNumber;
    }

    public String getPickRecordArea() {
        return pickRecordArea;
    }

    public void setPickRecordArea(String pickRecordArea) {
        this.pickRecordArea = pickRecordArea;
    }
}
