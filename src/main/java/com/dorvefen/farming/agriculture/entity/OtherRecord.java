/*
 * Bmob-stored record of farm work described by a place and a free-text situation, linked to a
 * PlantRecord and the user's enterprise name. The four-argument constructor sets every field; the
 * empty constructor leaves them all null for the setters to fill.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

public class OtherRecord extends BmobObject{
    private String otherPlace;//其他农事地点
    private String otherSituation;//其他农事详情
    private PlantRecord plantRecord;//对应的农事记录
    private String userEnterpriseName;//用户所属的企业

    /**
     * Arguments follow field order: place, situation, plant record, then enterprise name.
     */
    public OtherRecord(String otherPlace, String otherSituation, PlantRecord plantRecord,String userEnterpriseName) {
        this.otherPlace = otherPlace;
        this.otherSituation = otherSituation;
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

    public OtherRecord() {
    }

    public String getOtherSituation() {
        return otherSituation;
    }

    public void setOtherSituation(String otherSituation) {
        this.otherSituation = otherSituation;
    }

    public String getOtherPlace() {
        return otherPlace;
    }

    public void setOtherPlace(String otherPlace) {
        this.otherPlace = otherPlace;
    }

    /**
     * plantRecord is printed through its own toString, or as null when unset.
     */
    @Override
    public String toString() {
        return "OtherRecord{" +
                "otherPlace='" + otherPlace + '\'' +
                ", otherSituation='" + otherSituation + '\'' +
                ", plantRecord=" + plantRecord +
                ", userEnterpriseName='" + userEnterpriseName + '\'' +
                '}';
    }
}
