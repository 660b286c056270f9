/*
 * Spring service implementing TaxTicketIntfceService with fixed replies: getBills ignores its
 * request and answers code "0001" with a constant description, and returnInv returns null for
 * every request.
 */
package com.zenronix.pfscext.impl;

import com.zenronix.pfscext.intfce.TaxTicketIntfceService;
import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceGetBillReqBO;
import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceGetBillRspBO;
import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceReturnInvReqBO;
import com.zenronix.pfscext.intfce.bo.TaxTicketIntfceReturnInvRspBO;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Service;

@Service
public class TaxTicketIntfceServiceImpl implements TaxTicketIntfceService {
    private static final Log log = LogFactory.getLog(TaxTicketIntfceServiceImpl.class);

    @Override
    public TaxTicketIntfceGetBillRspBO getBills(TaxTicketIntfceGetBillReqBO taxTicketIntfceGetBillReqBO) {
        // The request argument is never read, so any input, null included, gives the same
        // response.
        System.out.println("getBill is running");
        TaxTicketIntfceGetBillRspBO rsp = new TaxTicketIntfceGetBillRspBO();
        rsp.setRespCode("0001");
        rsp.setRespDesc("测试返回");
        return rsp;
    }

    @Override
    public TaxTicketIntfceReturnInvRspBO returnInv(TaxTicketIntfceReturnInvReqBO taxTicketIntfceReturnInvReqBO) {
        // Callers receive null rather than a response object, so they must check for null before
        // reading any field.
        return null;
    }
}
