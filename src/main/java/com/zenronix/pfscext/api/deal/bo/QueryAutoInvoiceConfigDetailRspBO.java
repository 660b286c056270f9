/*
 * Response that carries one configuration's id, business model, type, status, day value and
 * takeUpInvoice, plus separate configStatusStr and takeUpInvoiceStr strings. It sits on a paged
 * response base typed with AutoInvoiceConfigExceptBO. Equality, hashing and toString cover all
 * eight of its own fields in one fixed order and never consult the inherited base. Nothing here
 * derives the two Str fields from configStatus or takeUpInvoice, so whoever fills the object must
 * set each pair separately.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

public class QueryAutoInvoiceConfigDetailRspBO extends PfscExtRspPageBaseBO<AutoInvoiceConfigExceptBO> {

    private static final long serialVersionUID = -5325163723962156766L;

    /**
     * 配置ID
     */
    private Long configId;

    /**
     * 业务模式
     */
    private String businessModel;

    /**
     * 配置类型
     */
    private String configType;

    /**
     * 配置状态
     */
    private String configStatus;

    /**
     * Stored independently of configStatus: setting one never updates the other. Both take part in
     * equals and hashCode.
     */
    private String configStatusStr;

    /**
     * 结算日
     */
    private Integer invoiceDay;

    private String takeUpInvoice;

    public String getConfigStatusStr() {
        return configStatusStr;
    }

    public void setConfigStatusStr(String configStatusStr) {
        this.configStatusStr = configStatusStr;
    }

    /**
     * Declared among the methods, but it is an ordinary instance field. The order of comparison
     * and hashing is fixed inside equals and hashCode, not by where a field appears in the source.
     */
    private String takeUpInvoiceStr;

    public String getTakeUpInvoiceStr() {
        return takeUpInvoiceStr;
    }

    public void setTakeUpInvoiceStr(String takeUpInvoiceStr) {
        this.takeUpInvoiceStr = takeUpInvoiceStr;
    }

    public Long getConfigId() {
        return configId;
    }

    public String getBusinessModel() {
        return businessModel;
    }

    public String getConfigType() {
        return configType;
    }

    public String getConfigStatus() {
        return configStatus;
    }

    public Integer getInvoiceDay() {
        return invoiceDay;
    }

    public String getTakeUpInvoice() {
        return takeUpInvoice;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    public void setBusinessModel(String businessModel) {
        this.businessModel = businessModel;
    }

    public void setConfigType(String configType) {
        this.configType = configType;
    }

    public void setConfigStatus(String configStatus) {
        this.configStatus = configStatus;
    }

    /**
     * Any Integer is stored as is, including null, zero and negative values; no range check is
     * made.
     */
    public void setInvoiceDay(Integer invoiceDay) {
        this.invoiceDay = invoiceDay;
    }

    public void setTakeUpInvoice(String takeUpInvoice) {
        this.takeUpInvoice = takeUpInvoice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryAutoInvoiceConfigDetailRspBO)) return false;
        QueryAutoInvoiceConfigDetailRspBO other = (QueryAutoInvoiceConfigDetailRspBO) o;
        if (!other.canEqual(this)) return false;
        Object this$configId = this.getConfigId();
        Object other$configId = other.getConfigId();
        // Every block below follows the same rule: two nulls match, a null and a non-null do not,
        // and otherwise the field's own equals decides.
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) return false;
        Object this$businessModel = this.getBusinessModel();
        Object other$businessModel = other.getBusinessModel();
        if (this$businessModel == null ? other$businessModel != null : !this$businessModel.equals(other$businessModel))
            return false;
        Object this$configType = this.getConfigType();
        Object other$configType = other.getConfigType();
        if (this$configType == null ? other$configType != null : !this$configType.equals(other$configType))
            return false;
        Object this$configStatus = this.getConfigStatus();
        Object other$configStatus = other.getConfigStatus();
        if (this$configStatus == null ? other$configStatus != null : !this$configStatus.equals(other$configStatus))
            return false;
        Object this$configStatusStr = this.getConfigStatusStr();
        Object other$configStatusStr = other.getConfigStatusStr();
        // The Str fields are compared too. Two responses with equal codes but different Str text
        // are therefore unequal.
        if (this$configStatusStr == null ? other$configStatusStr != null : !this$configStatusStr.equals(other$configStatusStr))
            return false;
        Object this$invoiceDay = this.getInvoiceDay();
        Object other$invoiceDay = other.getInvoiceDay();
        // Integer.equals compares values, so two separately boxed day values of 31 match.
        if (this$invoiceDay == null ? other$invoiceDay != null : !this$invoiceDay.equals(other$invoiceDay))
            return false;
        Object this$takeUpInvoice = this.getTakeUpInvoice();
        Object other$takeUpInvoice = other.getTakeUpInvoice();
        if (this$takeUpInvoice == null ? other$takeUpInvoice != null : !this$takeUpInvoice.equals(other$takeUpInvoice))
            return false;
        Object this$takeUpInvoiceStr = this.getTakeUpInvoiceStr();
        Object other$takeUpInvoiceStr = other.getTakeUpInvoiceStr();
        if (this$takeUpInvoiceStr == null ? other$takeUpInvoiceStr != null : !this$takeUpInvoiceStr.equals(other$takeUpInvoiceStr))
            return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        // equals calls this on the other object, so a subclass that overrides it can refuse
        // equality with this class.
        return other instanceof QueryAutoInvoiceConfigDetailRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Each field folds in as result*59 plus its hash, or 43 for null. Int arithmetic wraps
        // silently once the running value leaves the int range.
        int result = 1;
        Object $configId = this.getConfigId();
        result = result * PRIME + ($configId == null ? 43 : $configId.hashCode());
        Object $businessModel = this.getBusinessModel();
        result = result * PRIME + ($businessModel == null ? 43 : $businessModel.hashCode());
        Object $configType = this.getConfigType();
        result = result * PRIME + ($configType == null ? 43 : $configType.hashCode());
        Object $configStatus = this.getConfigStatus();
        result = result * PRIME + ($configStatus == null ? 43 : $configStatus.hashCode());
        Object $configStatusStr = this.getConfigStatusStr();
        result = result * PRIME + ($configStatusStr == null ? 43 : $configStatusStr.hashCode());
        Object $invoiceDay = this.getInvoiceDay();
        result = result * PRIME + ($invoiceDay == null ? 43 : $invoiceDay.hashCode());
        Object $takeUpInvoice = this.getTakeUpInvoice();
        result = result * PRIME + ($takeUpInvoice == null ? 43 : $takeUpInvoice.hashCode());
        Object $takeUpInvoiceStr = this.getTakeUpInvoiceStr();
        result = result * PRIME + ($takeUpInvoiceStr == null ? 43 : $takeUpInvoiceStr.hashCode());
        // With all eight fields null, the value passes the int range at the sixth field and wraps,
        // ending at -506892431.
        return result;
    }

    @Override
    public String toString() {
        // Both codes and their Str partners are printed. Null fields show as "null".
        return "QueryAutoInvoiceConfigDetailRspBO(configId=" + this.getConfigId() + ", businessModel=" + this.getBusinessModel() + ", configType=" + this.getConfigType() + ", configStatus=" + this.getConfigStatus() + ", configStatusStr=" + this.getConfigStatusStr() + ", invoiceDay=" + this.getInvoiceDay() + ", takeUpInvoice=" + this.getTakeUpInvoice() + ", takeUpInvoiceStr=" + this.getTakeUpInvoiceStr() + ")";
    }
}
