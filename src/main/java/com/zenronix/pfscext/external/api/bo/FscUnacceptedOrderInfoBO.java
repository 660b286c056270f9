/*
 * Serializable holder of five maps, each from a String key to one attribute: creation time, order
 * id, supplier id, supplier name and company id. Nothing here checks that the maps share keys, so
 * a key found in one map can give null from another.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.Map;

public class FscUnacceptedOrderInfoBO implements Serializable {
    private static final long serialVersionUID = -6055974433031968265L;
    private Map<String, Date> createTimeMap;
    private Map<String, String> orderIdMap;
    /**
     * Supplier ids are Integer while company ids below are Long, so comparing or merging them
     * needs an explicit conversion.
     */
    private Map<String, Integer> supplierIdMap;
    private Map<String, String> supplierNameMap;
    private Map<String, Long> companyIdMap;

    public Map<String, Date> getCreateTimeMap() {
        return this.createTimeMap;
    }

    /**
     * Stores the given map by reference; later changes made by the caller show through this
     * object.
     */
    public void setCreateTimeMap(Map<String, Date> createTimeMap) {
        this.createTimeMap = createTimeMap;
    }

    public Map<String, String> getOrderIdMap() {
        return this.orderIdMap;
    }

    public void setOrderIdMap(Map<String, String> orderIdMap) {
        this.orderIdMap = orderIdMap;
    }

    public Map<String, Integer> getSupplierIdMap() {
        return this.supplierIdMap;
    }

    public void setSupplierIdMap(Map<String, Integer> supplierIdMap) {
        this.supplierIdMap = supplierIdMap;
    }

    public Map<String, String> getSupplierNameMap() {
        return this.supplierNameMap;
    }

    public void setSupplierNameMap(Map<String, String> supplierNameMap) {
        this.supplierNameMap = supplierNameMap;
    }

    public Map<String, Long> getCompanyIdMap() {
        return this.companyIdMap;
    }

    public void setCompanyIdMap(Map<String, Long> companyIdMap) {
        this.companyIdMap = companyIdMap;
    }

    /**
     * Dates print through Date.toString, in the JVM's default time zone.
     */
    public String toString() {
        return "FscUnacceptedOrderInfoBO{createTimeMap=" + this.createTimeMap + ", orderIdMap=" + this.orderIdMap + ", supplierIdMap=" + this.supplierIdMap + ", supplierNameMap=" + this.supplierNameMap + ", companyIdMap=" + this.companyIdMap + '}';
    }
}
