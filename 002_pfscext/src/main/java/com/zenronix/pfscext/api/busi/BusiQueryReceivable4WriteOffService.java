/*
 * Declares the receivable query used for write-off as a single method, with no TempServiceInfo
 * annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryReceivable4WriteOffRspBO;

/**
 * 信单调用-查询应收单，供财务核销使用
 *
 *
 */
public interface BusiQueryReceivable4WriteOffService {

     /**
      * Maps one request BO to one response BO.
      */
     BusiQueryReceivable4WriteOffRspBO query(BusiQueryReceivable4WriteOffReqBO reqBO);

}
