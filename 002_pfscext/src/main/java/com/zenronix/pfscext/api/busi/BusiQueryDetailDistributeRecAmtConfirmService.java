/*
 * Declares the distribution receivable confirmation detail query as a single method, with no
 * TempServiceInfo annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmRspBO;

/**
 * 信单调用-分销应收确认单查询
 *
 */
public interface BusiQueryDetailDistributeRecAmtConfirmService {
     /**
      * Takes one request BO and returns one response BO, with no checked exceptions declared.
      */
     BusiQueryDetailDistributeRecAmtConfirmRspBO queryDetailDistributeRecAmtConfirm(BusiQueryDetailDistributeRecAmtConfirmReqBO reqBO);
}
