/*
 * Paged request that names one configuration by configId. Its equals and hashCode also bring in
 * the base class's own equals and hashCode, while toString shows only configId.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class QueryAutoInvoiceConfigOneReqBO extends PfscExtReqPageBaseBO {


    private static final long serialVersionUID = -5264259658904654228L;
    /**
     * 配置ID
     */
    private Long configId;


    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryAutoInvoiceConfigOneReqBO)) return false;
        QueryAutoInvoiceConfigOneReqBO other = (QueryAutoInvoiceConfigOneReqBO) o;
        if (!other.canEqual(this)) return false;
        // This runs after canEqual and before the configId test. Two requests with the same id are
        // still unequal if the base class judges their inherited state to differ.
        if (!super.equals(o)) return false;
        Object this$configId = this.getConfigId();
        Object other$configId = other.getConfigId();
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof QueryAutoInvoiceConfigOneReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        // Seeding with super.hashCode keeps the hash in step with equals, which also defers to the
        // base class.
        int result = super.hashCode();
        Object $configId = this.getConfigId();
        result = result * PRIME + ($configId == null ? 43 : $configId.hashCode());
        return result;
    }

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    @Override
    public String toString() {
        return "QueryAutoInvoiceConfigOneReqBO(configId=" + this.getConfigId() + ")";
    }
}
