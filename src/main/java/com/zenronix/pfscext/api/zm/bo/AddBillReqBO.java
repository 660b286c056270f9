/*
 * Carries the inputs for adding a bill: the purchase order ids to include, the organisation id,
 * the supplier account id and a settlement mode code. It has no logic, and every field stays null
 * until its setter is called.
 */
package com.zenronix.pfscext.api.zm.bo;

import java.io.Serializable;
import java.util.List;

public class AddBillReqBO implements Serializable {
    /**
     * Fixed explicitly so the serialized form does not depend on a computed id that would change
     * whenever members change.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 采购订单 集合
     */
    private List<Long> purchaseNos;
    /**
     * 机构 id
     */
    private Long orgId;
    /**
     * 供应商(ID)
     */
    private Long accountId;
    /**
     * 付款方式 1：预付款 2：月 3： 季度 4：年
     */
    private String settleModel;

    public Long getOrgId() {
        return orgId;
    }

    public void setOrgId(Long orgId) {
        this.orgId = orgId;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    public List<Long> getPurchaseNos() {
        return purchaseNos;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getPurchaseNos.
     */
    public void setPurchaseNos(List<Long> purchaseNos) {
        this.purchaseNos = purchaseNos;
    }

    public String getSettleModel() {
        return settleModel;
    }

    /**
     * Any string is accepted; nothing here checks it against the 1 to 4 codes listed on the field.
     */
    public void setSettleModel(String settleModel) {
        this.settleModel = settleModel;
    }

    /**
     * Lists print through their own toString and null fields print as null; only settleModel is
     * wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "AddBillReqBO{" +
                "purchaseNos=" + purchaseNos +
                ", orgId=" + orgId +
                ", accountId=" + accountId +
                ", settleModel='" + settleModel + '\'' +
                '}';
    }
}
