/*
 * Paged request that names one configuration by configId. Equality and hashing rest on configId,
 * so two requests with the same id compare equal; equals does not consult any state inherited from
 * the base request.
 */
package com.zenronix.pfscext.api.deal.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

public class QueryAutoInvoiceConfigDetailReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 7021857901351412163L;

    /**
     * 配置ID
     */
    private Long configId;

    public Long getConfigId() {
        return configId;
    }

    public void setConfigId(Long configId) {
        this.configId = configId;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryAutoInvoiceConfigDetailReqBO)) return false;
        QueryAutoInvoiceConfigDetailReqBO other = (QueryAutoInvoiceConfigDetailReqBO) o;
        if (!other.canEqual(this)) return false;
        Object this$configId = this.getConfigId();
        Object other$configId = other.getConfigId();
        // Long.equals compares values, so two separately boxed ids of 5 match. A null id matches
        // only another null.
        if (this$configId == null ? other$configId != null : !this$configId.equals(other$configId)) return false;
        return true;
    }

    @Override
    protected boolean canEqual(Object other) {
        return other instanceof QueryAutoInvoiceConfigDetailReqBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        Object $configId = this.getConfigId();
        // A null id hashes to 59+43 = 102. An id of 7 hashes to 59+7 = 66.
        result = result * PRIME + ($configId == null ? 43 : $configId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "QueryAutoInvoiceConfigDetailReqBO(configId=" + this.getConfigId() + ")";
    }
}
