/*
 * Holds the header of a receipt-amount confirmation export: a numeric document number, text date
 * and organisation, the total as text and a separate upper-case form of the total, plus a remark.
 * It implements Serializable directly, so its only superclass is Object. It pairs with
 * BusiExportRecAmtConfirmReqBO, which carries a docNum of the same Long type.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;

public class BusiExportHeadRecAmtConfirmRspBO implements Serializable {

	private static final long serialVersionUID = 7629246191685086333L;

    /**
     * 单据编号
     */
    private Long docNum;

    /**
     * 日期
     */
    private String createDateString;

    /**
     * 单位
     */
    private String orgName;

    /**
     * 合计金额
     */
    private String sumAmtString;

    /**
     * 合计金额大写
     */
    private String sumAmtUpper;

    /**
     * 备注
     */
    private String remark;

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    public String getCreateDateString() {
        return createDateString;
    }

    public void setCreateDateString(String createDateString) {
        this.createDateString = createDateString;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getSumAmtString() {
        return sumAmtString;
    }

    public void setSumAmtString(String sumAmtString) {
        this.sumAmtString = sumAmtString;
    }

    public String getSumAmtUpper() {
        return sumAmtUpper;
    }

    public void setSumAmtUpper(String sumAmtUpper) {
        this.sumAmtUpper = sumAmtUpper;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    @Override
    public String toString() {
        // super here is Object, so the appended part is the class name followed by "@" and the
        // hexadecimal hash, for example
        // ".com.zenronix...BusiExportHeadRecAmtConfirmRspBO@1b6d3586]".
        return "BusiExportHeadRecAmtConfirmRspBO [docNum=" + docNum + ", createDateString=" + createDateString
                + ", orgName=" + orgName + ", sumAmtString=" + sumAmtString + ", sumAmtUpper=" + sumAmtUpper
                + ", remark=" + remark + "." + super.toString() + "]";
    }

}
