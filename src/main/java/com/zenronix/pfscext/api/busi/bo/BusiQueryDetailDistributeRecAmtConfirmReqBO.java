/*
 * A paged query request that adds one field, docNum, to whatever PfscExtReqPageBaseBO carries.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

/**
 * @Description: 查询详情入参
 */
public class BusiQueryDetailDistributeRecAmtConfirmReqBO extends PfscExtReqPageBaseBO {
    
    
    private static final long serialVersionUID = -2513468692976179884L;
    
    /**
     * 票据单据号
     */
    private Long docNum;

    public Long getDocNum() {
        return docNum;
    }

    public void setDocNum(Long docNum) {
        this.docNum = docNum;
    }

    /**
     * Joins docNum and the base class's toString with "."; a null docNum prints as "null".
     */
    @Override
    public String toString() {
        return "BusiQueryDetailDistributeRecAmtConfirmReqBO [docNum=" + docNum + "." + super.toString() + "]";
    }
    
}
