/*
 * A paged response whose base class is parameterised with the row type
 * BusiQueryDetailListDistributeRecAmtConfirmRspBO, plus one head object held apart from those
 * rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

/**
 * @Description: 查询详情响应
 */
public class BusiQueryDetailDistributeRecAmtConfirmRspBO extends PfscExtRspPageBaseBO<BusiQueryDetailListDistributeRecAmtConfirmRspBO> {

    private static final long serialVersionUID = -6869099233666550672L;

    /**
     * head数据
     */
    private BusiQueryDetailHeadDistributeRecAmtConfirmRspBO head;

    public BusiQueryDetailHeadDistributeRecAmtConfirmRspBO getHead() {
        return head;
    }

    public void setHead(BusiQueryDetailHeadDistributeRecAmtConfirmRspBO head) {
        this.head = head;
    }

    /**
     * Does not call super.toString(), so only head appears, printed through its own toString or as
     * null.
     */
    @Override
    public String toString() {
        return "BusiQueryDetailDistributeRecAmtConfirmRspBO [head=" + head + "]";
    }


}
