/*
 * Paged request for orders that can be pre-invoiced. It carries order id, sales order code, order
 * name, purchase plan number, project id, source platform and the amount already pre-invoiced as
 * query values. Paging data comes from PfscExtReqPageBaseBO. Nothing here validates, trims or
 * defaults any value, so each one reaches the receiver exactly as the caller set it, including
 * null.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;

/**
 * @description 查询可开票订单列表入参
 */
public class BusiQryOrdersForPreReceiptReqBO extends PfscExtReqPageBaseBO {
    /**
     * Fixed so that serialized instances stay readable while the declared fields keep their types.
     */
    private static final long serialVersionUID = 1L;
    //订单ID
    private String orderId;
    //销售单号
    private String saleOrderCode;
    //订单名称(商品名称)
    private String orderName;
    //采购计划号
    private String purchaseNo;
    //项目编号
    private String projectId;
    //订单来源（平台）
    private String source;
    //已预开金额
    private BigDecimal prePaySup;

    public String getOrderId() {
        return orderId;
    }
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
    public String getSaleOrderCode() {
        return saleOrderCode;
    }
    public void setSaleOrderCode(String saleOrderCode) {
        this.saleOrderCode = saleOrderCode;
    }
    public String getOrderName() {
        return orderName;
    }
    public void setOrderName(String orderName) {
        this.orderName = orderName;
    }
    public String getPurchaseNo() {
        return purchaseNo;
    }
    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }
    public String getProjectId() {
        return projectId;
    }
    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }
    public String getSource() {
        return source;
    }
    public void setSource(String source) {
        this.source = source;
    }

    /**
     * prePaySup is a BigDecimal, so the amount keeps the exact decimal digits and scale the caller
     * supplies, with no rounding applied here.
     */
    public BigDecimal getPrePaySup() {
        return prePaySup;
    }

    public void setPrePaySup(BigDecimal prePaySup) {
        this.prePaySup = prePaySup;
    }

    @Override
    public String toString() {
        // Ends with super.toString(), so the paging values from the base class appear nested
        // inside the toString()= entry. Null fields print as "null".
        return "BusiQryOrdersForPreReceiptReqBO [orderId=" + orderId
                + ", saleOrderCode=" + saleOrderCode + ", orderName="
                + orderName + ", purchaseNo=" + purchaseNo + ", projectId="
                + projectId + ", source=" + source + ", prePaySup=" + prePaySup
                + ", toString()=" + super.toString() + "]";
    }

}
