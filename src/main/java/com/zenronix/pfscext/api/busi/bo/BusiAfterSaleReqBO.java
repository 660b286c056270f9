/*
 * Wraps an after-sale application as one header plus a list of problem-item details, on top of the
 * shared request base type. Both are stored by reference without checks, so a null head or a null
 * or empty list passes through.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * 售后申请接收接口服务 入参BO
 */
public class BusiAfterSaleReqBO extends PfscExtReqBaseBO{
    private static final long serialVersionUID = -8829091225962941924L;
    /**
     * 服务头
     */
    private BusiAfterSaleHeadReqBO head;
    /**
     * 问题商品列表
     */
    private List<BusiAfterSaleDetailReqBO> details;

    public BusiAfterSaleHeadReqBO getHead() {
        return head;
    }

    public void setHead(BusiAfterSaleHeadReqBO head) {
        this.head = head;
    }

    public List<BusiAfterSaleDetailReqBO> getDetails() {
        return details;
    }

    public void setDetails(List<BusiAfterSaleDetailReqBO> details) {
        this.details = details;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("BusiAfterSaleReqBO[head=");
        builder.append(head);
        builder.append(", details=");
        builder.append(details);
        builder.append(".");
        // Puts the base type's text inside the brackets, after the details.
        builder.append(super.toString());
        builder.append("]");
        return builder.toString();
    }
}
