/*
 * Carries the answer to a purchase payable detail query: a response code, its description and the
 * list of detail records. It is a serializable mutable bean. equals and hashCode cover all three
 * fields, and toString prints them.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.List;

/**
 * 查询采购应付单据详情列表接口 响应参数
 */
public class QryPurPayableDetailRspBO implements Serializable {

    private String respCode;//返回码

    private String respDesc;//返回描述

    /**
     * The same list reference is stored and returned. A null list and an empty list differ in both
     * equals and hashCode: null contributes 43, while an empty list hashes to 1 under the List
     * contract.
     */
    private List<PurPayableDetailInfoBO> purPayableDetailInfoBOList;//采购应付明细列表

    public String getRespCode() {
        return respCode;
    }

    public String getRespDesc() {
        return respDesc;
    }

    public List<PurPayableDetailInfoBO> getPurPayableDetailInfoBOList() {
        return purPayableDetailInfoBOList;
    }

    public void setRespCode(final String respCode) {
        this.respCode = respCode;
    }

    public void setRespDesc(final String respDesc) {
        this.respDesc = respDesc;
    }

    public void setPurPayableDetailInfoBOList(final List<PurPayableDetailInfoBO> purPayableDetailInfoBOList) {
        this.purPayableDetailInfoBOList = purPayableDetailInfoBOList;
    }

    /**
     * Two responses are equal when code, description and list all match, with the list compared
     * element by element in order.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QryPurPayableDetailRspBO)) return false;
        final QryPurPayableDetailRspBO other = (QryPurPayableDetailRspBO) o;
        if (!other.canEqual(this)) return false;
        final Object this$respCode = this.getRespCode();
        final Object other$respCode = other.getRespCode();
        if (this$respCode == null ? other$respCode != null : !this$respCode.equals(other$respCode)) return false;
        final Object this$respDesc = this.getRespDesc();
        final Object other$respDesc = other.getRespDesc();
        if (this$respDesc == null ? other$respDesc != null : !this$respDesc.equals(other$respDesc)) return false;
        final Object this$purPayableDetailInfoBOList = this.getPurPayableDetailInfoBOList();
        final Object other$purPayableDetailInfoBOList = other.getPurPayableDetailInfoBOList();
        if (this$purPayableDetailInfoBOList == null ? other$purPayableDetailInfoBOList != null : !this$purPayableDetailInfoBOList.equals(other$purPayableDetailInfoBOList))
            return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QryPurPayableDetailRspBO;
    }

    /**
     * With all three fields null, result goes 1, then 102, then 6061, then 6061*59+43 = 357642.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $respCode = this.getRespCode();
        result = result * PRIME + ($respCode == null ? 43 : $respCode.hashCode());
        final Object $respDesc = this.getRespDesc();
        result = result * PRIME + ($respDesc == null ? 43 : $respDesc.hashCode());
        final Object $purPayableDetailInfoBOList = this.getPurPayableDetailInfoBOList();
        result = result * PRIME + ($purPayableDetailInfoBOList == null ? 43 : $purPayableDetailInfoBOList.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QryPurPayableDetailRspBO(respCode=" + this.getRespCode() + ", respDesc=" + this.getRespDesc() + ", purPayableDetailInfoBOList=" + this.getPurPayableDetailInfoBOList() + ")";
    }
}
