/*
 * Returns the result of querying or suspending a payable application: the order detail plus a
 * continue-payment flag, beside the common response fields of the base class. equals and hashCode
 * cover just these two fields and agree with each other, so instances behave as hash keys as long
 * as neither field changes.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @Description 应付申请单查询状态/挂起返回参数对象
 */
public class QueryPayableStatusRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -6250802030326722324L;

    // 订单信息
    private ApplyDetailVO applyDetailVO;
    // 继续付款标记
    private String continueFlag;

    public ApplyDetailVO getApplyDetailVO() {
        return applyDetailVO;
    }

    public String getContinueFlag() {
        return continueFlag;
    }

    /**
     * Stores the reference as given, so equality then depends on ApplyDetailVO's own equals to
     * decide whether two details match.
     */
    public void setApplyDetailVO(ApplyDetailVO applyDetailVO) {
        this.applyDetailVO = applyDetailVO;
    }

    public void setContinueFlag(String continueFlag) {
        this.continueFlag = continueFlag;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof QueryPayableStatusRspBO)) return false;
        final QueryPayableStatusRspBO other = (QueryPayableStatusRspBO) o;
        // Asking the other side's canEqual keeps equality symmetric when a subclass narrows what
        // it will equal.
        if (!other.canEqual(this)) return false;
        final Object this$applyDetailVO = this.getApplyDetailVO();
        final Object other$applyDetailVO = other.getApplyDetailVO();
        if (this$applyDetailVO == null ? other$applyDetailVO != null : !this$applyDetailVO.equals(other$applyDetailVO))
            return false;
        final Object this$continueFlag = this.getContinueFlag();
        final Object other$continueFlag = other.getContinueFlag();
        if (this$continueFlag == null ? other$continueFlag != null : !this$continueFlag.equals(other$continueFlag))
            return false;
        // Fields of the base class, if any, take no part in the comparison.
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof QueryPayableStatusRspBO;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $applyDetailVO = this.getApplyDetailVO();
        // With both fields null the result is (1*59+43)*59+43 = 6061; 43 stands in for null so an
        // absent field still moves the hash.
        result = result * PRIME + ($applyDetailVO == null ? 43 : $applyDetailVO.hashCode());
        final Object $continueFlag = this.getContinueFlag();
        result = result * PRIME + ($continueFlag == null ? 43 : $continueFlag.hashCode());
        return result;
    }

    public String toString() {
        return "QueryPayableStatusRspBO(applyDetailVO=" + this.getApplyDetailVO() + ", continueFlag=" + this.getContinueFlag() + ")";
    }
}
