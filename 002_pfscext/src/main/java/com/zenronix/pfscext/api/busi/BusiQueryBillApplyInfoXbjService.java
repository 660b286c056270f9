/*
 * Declares the Xbj variant of the bill application query as a single method, with no
 * TempServiceInfo annotation.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryBillApplyInfoXbjRspBO;

/**
 * 信单调用-查询账单申请信息接口
 *
 *
 */
public interface BusiQueryBillApplyInfoXbjService {

     /**
      * Maps one Xbj request BO to one Xbj response BO.
      */
     BusiQueryBillApplyInfoXbjRspBO query(BusiQueryBillApplyInfoXbjReqBO reqBO);
}
