/*
 * Response for generating an invoice application; it declares no fields, so its content comes from
 * PfscExtRspBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;

/**
 * @description: 生成发票申请单Rsp
 */
public class BusiSaleInvoiceInfoRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 386113106912907771L;
}
