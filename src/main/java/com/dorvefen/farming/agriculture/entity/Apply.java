/*
 * Bmob-stored application record holding the applicant's enterprise name, id and nickname plus a
 * Boolean flag. The four-argument constructor fills every field; the empty constructor leaves them
 * all null for the setters to fill.
 */
package com.dorvefen.farming.agriculture.entity;

import cn.bmob.v3.BmobObject;

public class Apply extends BmobObject {
    private String applyEnterName;//申请者:企业名称
    private String applyId;//申请者:ID
    private String applyNick;//申请者:姓名
    /**
     * Boxed Boolean, so it is null when never set; unboxing getApply's result into a boolean would
     * then throw a NullPointerException.
     */
    private Boolean isApply;//申请标记

    public Apply(String applyEnterName, String applyId, String applyNick, Boolean isApply) {
        this.applyEnterName = applyEnterName;
        this.applyId = applyId;
        this.applyNick = applyNick;
        this.isApply = isApply;
    }

    public Apply() {
    }

    /**
     * Accessor names keep the lowercase field part (getapplyEnterName), so callers must use that
     * exact spelling.
     */
    public String getapplyEnterName() {
        return applyEnterName;
    }

    public void setapplyEnterName(String applyEnterName) {
        this.applyEnterName = applyEnterName;
    }

    public String getapplyId() {
        return applyId;
    }

    public void setapplyId(String applyId) {
        this.applyId = applyId;
    }

    public String getapplyNick() {
        return applyNick;
    }

    public void setapplyNick(String applyNick) {
        this.applyNick = applyNick;
    }

    public Boolean getApply() {
        return isApply;
    }

    /**
     * Writes isApply; the getter and setter names drop the "is" prefix.
     */
    public void setApply(Boolean apply) {
        isApply = apply;
    }

    @Override
    public String toString() {
        return "Apply{" +
                "applyEnterName='" + applyEnterName + '\'' +
                ", applyId='" + applyId + '\'' +
                ", applyNick='" + applyNick + '\'' +
                ", isApply=" + isApply +
                '}';
    }
}
