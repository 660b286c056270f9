/*
 * Carries a list of user IDs and an operation flag as a request object on top of the shared
 * request base. Its equals, hashCode and toString read both fields through their getters, and
 * equals and hashCode also fold in the base class's own result, so equal objects hash alike as
 * long as the base class keeps that contract too.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

public class FscCreditControlUserOverdueCombReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = -5629945830451578251L;
    /**
     * 逾期用户ID
     */
    private List<Long> configUserIdList;
    /**
     * 操作机制
     */
    private String operationFlag;

    /**
     * Checks identity, then type, then canEqual from the other side so that a subclass which
     * narrows canEqual refuses equality in both directions, then the base fields, and last each
     * field null-safely.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FscCreditControlUserOverdueCombReqBO)) {
            return false;
        }
        final FscCreditControlUserOverdueCombReqBO other = (FscCreditControlUserOverdueCombReqBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        final Object this$configUserIdList = getConfigUserIdList();
        final Object other$configUserIdList = other.getConfigUserIdList();
        // List equality is element by element and order-sensitive, so [1, 2] and [2, 1] do not
        // match.
        if (this$configUserIdList == null ? other$configUserIdList != null : !this$configUserIdList.equals(other$configUserIdList)) {
            return false;
        }
        final Object this$operationFlag = getOperationFlag();
        final Object other$operationFlag = other.getOperationFlag();
        if (this$operationFlag == null ? other$operationFlag != null : !this$operationFlag.equals(other$operationFlag)) {
            return false;
        }
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscCreditControlUserOverdueCombReqBO;
    }

    /**
     * Starts from the base hash, and for each field multiplies by 59 and adds that field's hash,
     * or 43 when it is null; with a base hash of 1 and both fields null this gives 1*59+43=102,
     * then 102*59+43=6061.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $configUserIdList = getConfigUserIdList();
        result = result * 59 + ($configUserIdList == null ? 43 : $configUserIdList.hashCode());
        final Object $operationFlag = getOperationFlag();
        result = result * 59 + ($operationFlag == null ? 43 : $operationFlag.hashCode());
        return result;
    }

    public List<Long> getConfigUserIdList() {
        return this.configUserIdList;
    }

    public String getOperationFlag() {
        return this.operationFlag;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list also change equals and
     * hashCode results here.
     */
    public void setConfigUserIdList(final List<Long> configUserIdList) {
        this.configUserIdList = configUserIdList;
    }

    public void setOperationFlag(final String operationFlag) {
        this.operationFlag = operationFlag;
    }

    @Override
    public String toString() {
        return "FscCreditControlUserOverdueCombReqBO(configUserIdList=" + getConfigUserIdList() + ", operationFlag=" + getOperationFlag() + ")";
    }
}
