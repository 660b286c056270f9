/*
 * Plain data holder for an order's ERP push type, effective state, organization, invoice status,
 * supplier codes, material, arrival number and two date ranges; callers fill it through setters
 * and read it back through getters, with no checks or conversion in between.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;

import lombok.Data;

/**
 * Lombok skips generating the getters and setters written out below, but still adds equals,
 * hashCode and toString over all thirteen fields, so two instances are equal by value.
 */
@Data
public class OriginalOrderInfo {
    /**
	 * <p>Description: 订单ID
	 */
    private String orderId;

    /**
	 * <p>Description: 推送erp类型：（01推erp,02不推erp）
	 */
    private String pushErpType;

    /**
	 * <p>Description: 是否生效状态:1表示生效,0表示未生效
	 */
    private String effectiveState;

    /**
	 * <p>Description: 组织编码
	 */
    private String organization;

    /**
	 * <p>Description: 开票状态
	 */
    private String invoiceStatus;

    /**
	 * <p>Description: 供应商编码
	 */
    private String supplierCode;

    /**
	 * <p>Description: 财务供应商编码
	 */
    private String finSupplierCode;

    /**
	 * <p>Description: 入库开始日期
	 */
    private Date storeStartDate;

    /**
	 * <p>Description: 入库结束日期
	 */
    private Date storeEndDate;

    /**
	 * <p>Description: 物品编码
	 */
    private String material;

    /**
	 * <p>Description: acs开始日期
	 */
    private Date setStartDate;

    /**
	 * <p>Description: acs结束日期
	 */
    private Date setEndDate;

    /**
	 * <p>Description: 到货单号
	 */
    private String arrivalOrderNum;

    public String getOrderId() {
        return orderId;
    }

    public String getPushErpType() {
        return pushErpType;
    }

    /**
     * Returns the raw string; nothing here restricts it to the documented codes, so null or any
     * other value can come back.
     */
    public String getEffectiveState() {
        return effectiveState;
    }

    public String getOrganization() {
        return organization;
    }

    public String getInvoiceStatus() {
        return invoiceStatus;
    }

    public String getSupplierCode() {
        return supplierCode;
    }

    public String getFinSupplierCode() {
        return finSupplierCode;
    }

    /**
     * Returns the same Date object the field holds, so mutating it changes this record's stored
     * date.
     */
    public Date getStoreStartDate() {
        return storeStartDate;
    }

    public Date getStoreEndDate() {
        return storeEndDate;
    }

    public String getMaterial() {
        return material;
    }

    public Date getSetStartDate() {
        return setStartDate;
    }

    public Date getSetEndDate() {
        return setEndDate;
    }

    public String getArrivalOrderNum() {
        return arrivalOrderNum;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPushErpType(String pushErpType) {
        this.pushErpType = pushErpType;
    }

    public void setEffectiveState(String effectiveState) {
        this.effectiveState = effectiveState;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public void setInvoiceStatus(String invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public void setSupplierCode(String supplierCode) {
        this.supplierCode = supplierCode;
    }

    public void setFinSupplierCode(String finSupplierCode) {
        this.finSupplierCode = finSupplierCode;
    }

    /**
     * Accepts null and does no ordering check against storeEndDate, so a range may be stored with
     * its start after its end.
     */
    public void setStoreStartDate(Date storeStartDate) {
        this.storeStartDate = storeStartDate;
    }

    public void setStoreEndDate(Date storeEndDate) {
        this.storeEndDate = storeEndDate;
    }

    public void setMaterial(String material) {
        this.material = material;
    }

    /**
     * The doubled "set" comes from the field name setStartDate; this is that field's setter, and
     * bean tools pair it with getSetStartDate.
     */
    public void setSetStartDate(Date setStartDate) {
        this.setStartDate = setStartDate;
    }

    public void setSetEndDate(Date setEndDate) {
        this.setEndDate = setEndDate;
    }

    public void setArrivalOrderNum(String arrivalOrderNum) {
        this.arrivalOrderNum = arrivalOrderNum;
    }
}
