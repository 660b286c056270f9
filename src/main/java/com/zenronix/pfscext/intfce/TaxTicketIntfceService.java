/*
 * Defines a two-call contract: each call takes its own request object and returns its own response
 * object, and the interface requires no call order between them.
 */
package com.zenronix.pfscext.intfce;

import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceGetBillReqBO;
import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceGetBillRspBO;
import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceReturnInvReqBO;
import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceReturnInvRspBO;

public interface TaxTicketIntfceService {


    /*
     拉取单据信息
     */
    TaxTicketIntfceGetBillRspBO getBills(TaxTicketIntfceGetBillReqBO reqBO);
     /**
      * 返回开票结果接口
      */
    TaxTicketIntfceReturnInvRspBO returnInv(TaxTicketIntfceReturnInvReqBO reqBO);
}
