/*
 * Holds the filter values for looking up bills together with their orders, on top of whatever it
 * inherits from PfscExtReqPageBaseBO. Several filters come both as a single value and as a list:
 * billNo with billNoList, billStatus with billStatusList, purchaseNo with purchaseNos, and
 * purchaseProjectId with purchaseProjectIds and purchaseProjectIdList. It also carries a
 * billDateStart to billDateEnd range. The class has no logic: setters store what they are given,
 * getters hand it back, and every field is null until set.
 */
package com.zenronix.pfscext.api.zm.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.util.Date;
import java.util.List;

/**
 * 经销商
 * 对账管理根据账单号联合查询账单详情、订单详情列表
 */
public class BillInfoAndOrderInfoReqBO extends PfscExtReqPageBaseBO {


    /**
     * 是否运营单位
     */
    private String isOperUnit;

    /**
     * 账单编号
     */
    private String billNo;
    /**
     * 账单状态(账单状态：0-待提交，1-已提交，2-已接收，3-已拒绝)
     */
    private String billStatus;

    /**
     * 账单编号集合
     */
    private List<String> billNoList;

    /**
     * 账单状态集合
     */
    private List<String> billStatusList;

    /**
     * 开始日期
     */
    private Date billDateStart;

    /**
     * 结束日期
     */
    private Date billDateEnd;

    /**
     * 采购单号
     */
    private String purchaseNo;
    /**
     * 采购名称
     */
    private String purchaseName;

    /**
     * 采购单号集合
     * 模糊查询所涉及到的在采购单中的所有采购单号
     */
    private List<String> purchaseNos;
    /**
     * 采购项目集合
     * 模糊查询所涉及到的在采购单中的所有采购项目id
     */
    private List<String> purchaseProjectIds;


    /**
     * 采购项目集合
     */
    private List<Long> purchaseProjectIdList;

    /**
     * 采购项目id
     */
    private String purchaseProjectId;


    /**
     * 订单id  子订单id
     */
    private String orderId;
    /**
     * ERP订单编号
     */
    private String erpOrder;
    /**
     * ERP订单流水号
     */
    private String erpOrderNo;

    /**
     * 采购单位 zm 20（27公司）
     */

    private String stockOrgId;

    /**
     * 使用部门zm20
     */
    private String useDepartmentId;
    //上游对账状态
    private String upstreamReconciliationStatus;
    //上游通知状态
    private String upstreamNotificationStatus;
    /**
     * 0-阿里标准化仓库订单到账单，1-线下仓库订单到账单
     */
    private String source;

    /**
     * 付款方式 1：预付款 2：月 3： 季度 4：年
     */
    private String payModel;


    /**
     * 采购单位名称
     */
    private String purchaserName;

    /**
     * 采购单位id
     */
    private Long purchaserId;
    /**
     * 扩展订单id
     * 递补内容
     */
    private String extOrderId;


    /**
     * 注册主体ID
     */
    private Long accountId;

    /**
     * 是否总公司(当前登录人所属)：是、否
     */
    private Integer isMainAccount;
    /**
     * Held as a String rather than a Boolean; nothing in this class limits it to particular
     * values.
     */
    public String getIsOperUnit() {
        return isOperUnit;
    }

    public void setIsOperUnit(String isOperUnit) {
        this.isOperUnit = isOperUnit;
    }

    public String getPurchaseName() {
        return purchaseName;
    }

    public void setPurchaseName(String purchaseName) {
        this.purchaseName = purchaseName;
    }

    /**
     * Holds Long ids, while purchaseProjectIds holds project ids as Strings; the two lists are
     * independent, and setting one never fills the other.
     */
    public List<Long> getPurchaseProjectIdList() {
        return purchaseProjectIdList;
    }

    public void setPurchaseProjectIdList(List<Long> purchaseProjectIdList) {
        this.purchaseProjectIdList = purchaseProjectIdList;
    }

    public String getExtOrderId() {
        return extOrderId;
    }

    public void setExtOrderId(String extOrderId) {
        this.extOrderId = extOrderId;
    }

    /**
     * List getters return the stored reference itself, so adding to the returned list changes this
     * request.
     */
    public List<String> getBillNoList() {
        return billNoList;
    }

    /**
     * Stores the caller's list without copying; a null list and an empty list stay distinct here.
     */
    public void setBillNoList(List<String> billNoList) {
        this.billNoList = billNoList;
    }

    /**
     * Any string is stored unchecked; the 0 and 1 codes on the field are not enforced by this
     * class.
     */
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public List<String> getBillStatusList() {
        return billStatusList;
    }

    public void setBillStatusList(List<String> billStatusList) {
        this.billStatusList = billStatusList;
    }

    /**
     * java.util.Date is mutable and is stored by reference, so changing the caller's Date
     * afterwards also moves this bound.
     */
    public Date getBillDateStart() {
        return billDateStart;
    }

    public void setBillDateStart(Date billDateStart) {
        this.billDateStart = billDateStart;
    }

    public Date getBillDateEnd() {
        return billDateEnd;
    }

    /**
     * The end bound is set on its own; nothing here checks that it falls after billDateStart, or
     * that both bounds are present.
     */
    public void setBillDateEnd(Date billDateEnd) {
        this.billDateEnd = billDateEnd;
    }

    public String getPurchaseNo() {
        return purchaseNo;
    }

    public void setPurchaseNo(String purchaseNo) {
        this.purchaseNo = purchaseNo;
    }

    /**
     * String form of the project ids; see purchaseProjectIdList for the Long form, which this
     * class keeps separately.
     */
    public List<String> getPurchaseProjectIds() {
        return purchaseProjectIds;
    }

    public void setPurchaseProjectIds(List<String> purchaseProjectIds) {
        this.purchaseProjectIds = purchaseProjectIds;
    }

    /**
     * The id is kept as a String, so callers must pass it in that form even when it holds a
     * number.
     */
    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getErpOrder() {
        return erpOrder;
    }

    public void setErpOrder(String erpOrder) {
        this.erpOrder = erpOrder;
    }

    public String getErpOrderNo() {
        return erpOrderNo;
    }

    public void setErpOrderNo(String erpOrderNo) {
        this.erpOrderNo = erpOrderNo;
    }

    /**
     * stockOrgId is a String, while purchaserId below is a Long; the two are separate fields, and
     * neither is derived from the other.
     */
    public String getStockOrgId() {
        return stockOrgId;
    }

    public void setStockOrgId(String stockOrgId) {
        this.stockOrgId = stockOrgId;
    }

    public String getUseDepartmentId() {
        return useDepartmentId;
    }

    public void setUseDepartmentId(String useDepartmentId) {
        this.useDepartmentId = useDepartmentId;
    }

    public String getUpstreamReconciliationStatus() {
        return upstreamReconciliationStatus;
    }

    public void setUpstreamReconciliationStatus(String upstreamReconciliationStatus) {
        this.upstreamReconciliationStatus = upstreamReconciliationStatus;
    }

    public String getUpstreamNotificationStatus() {
        return upstreamNotificationStatus;
    }

    public void setUpstreamNotificationStatus(String upstreamNotificationStatus) {
        this.upstreamNotificationStatus = upstreamNotificationStatus;
    }

    /**
     * Stored as a string code, with the same 1 to 4 scheme that the field comment lists; no check
     * is made here.
     */
    public String getPayModel() {
        return payModel;
    }

    public void setPayModel(String payModel) {
        this.payModel = payModel;
    }

    public String getPurchaserName() {
        return purchaserName;
    }

    public void setPurchaserName(String purchaserName) {
        this.purchaserName = purchaserName;
    }

    public Long getPurchaserId() {
        return purchaserId;
    }

    public void setPurchaserId(Long purchaserId) {
        this.purchaserId = purchaserId;
    }

    public String getPurchaseProjectId() {
        return purchaseProjectId;
    }

    public void setPurchaseProjectId(String purchaseProjectId) {
        this.purchaseProjectId = purchaseProjectId;
    }

    /**
     * A single status code as a String ("0" to "3" per the field comment); billStatusList is a
     * separate field for several codes and is not filled from this one.
     */
    public String getBillStatus() {
        return billStatus;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public List<String> getPurchaseNos() {
        return purchaseNos;
    }

    public void setPurchaseNos(List<String> purchaseNos) {
        this.purchaseNos = purchaseNos;
    }

    public Long getAccountId() {
        return accountId;
    }

    public void setAccountId(Long accountId) {
        this.accountId = accountId;
    }

    /**
     * An Integer, although the field comment describes a yes/no answer; this class defines no
     * mapping between numbers and yes or no, and null means unset.
     */
    public Integer getIsMainAccount() {
        return isMainAccount;
    }

    public void setIsMainAccount(Integer isMainAccount) {
        this.isMainAccount = isMainAccount;
    }

    /**
     * Prints every field declared in this class in declaration order, with Strings in single
     * quotes and lists, Longs and Dates through their own toString; fields inherited from
     * PfscExtReqPageBaseBO are left out because super.toString() is not called.
     */
    @Override
    public String toString() {
        return "BillInfoAndOrderInfoReqBO{" +
                "isOperUnit='" + isOperUnit + '\'' +
                ", billNo='" + billNo + '\'' +
                ", billStatus='" + billStatus + '\'' +
                ", billNoList=" + billNoList +
                ", billStatusList=" + billStatusList +
                ", billDateStart=" + billDateStart +
                ", billDateEnd=" + billDateEnd +
                ", purchaseNo='" + purchaseNo + '\'' +
                ", purchaseName='" + purchaseName + '\'' +
                ", purchaseNos=" + purchaseNos +
                ", purchaseProjectIds=" + purchaseProjectIds +
                ", purchaseProjectIdList=" + purchaseProjectIdList +
                ", purchaseProjectId='" + purchaseProjectId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", erpOrder='" + erpOrder + '\'' +
                ", erpOrderNo='" + erpOrderNo + '\'' +
                ", stockOrgId='" + stockOrgId + '\'' +
                ", useDepartmentId='" + useDepartmentId + '\'' +
                ", upstreamReconciliationStatus='" + upstreamReconciliationStatus + '\'' +
                ", upstreamNotificationStatus='" + upstreamNotificationStatus + '\'' +
                ", source='" + source + '\'' +
                ", payModel='" + payModel + '\'' +
                ", purchaserName='" + purchaserName + '\'' +
                ", purchaserId=" + purchaserId +
                ", extOrderId='" + extOrderId + '\'' +
                ", accountId=" + accountId +
                ", isMainAccount=" + isMainAccount +
                '}';
    }
}
