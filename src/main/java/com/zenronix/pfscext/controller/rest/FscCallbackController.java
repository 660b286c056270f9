/*
 * Handles POST callbacks under /callback. One endpoint returns the candidate ID list for the
 * lookup fields in the request; the other passes a bank push message to a business service. The
 * candidate lookup unwraps the service response into a bare list, while the push handler returns
 * the service result as is.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiAdvanceRecBankPushService;
import com.zenronix.pfscext.api.busi.FscQryCandidateListBusiService;
import com.zenronix.pfscext.api.busi.bo.BusiAdvanceRecBankPushReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiRspBO;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/callback")
public class FscCallbackController {


    @Autowired
    private FscQryCandidateListBusiService fscQryCandidateListBusiService;

    @Autowired
    private BusiAdvanceRecBankPushService busiAdvanceRecBankPushService;

    /**
     * 功能描述: <br>
     * 〈根据渠道编码，渠道商品编码，供应商ID，维度查询可用预存池ID〉
     *
     * @param reqBo
     * @return : List<String>
     */
    @PostMapping("/fsc/qryCandidateList")
    public List<String> qryCandidateList(@RequestBody FscQryCandidateListBusiReqBO reqBo) {
        FscQryCandidateListBusiRspBO qryCandidateListBusiRspBO = fscQryCandidateListBusiService.qryCandidateList(reqBo);
        // A null service response becomes an empty JSON array rather than a null reply, so callers
        // get a list shape in that case. A non-null response passes its candidate list through
        // unchanged.
        if (qryCandidateListBusiRspBO == null) {
            return new ArrayList<>();
        } else {
            return qryCandidateListBusiRspBO.getCandidateList();
        }
    }

    /**
     * 功能描述: <br>
     * 〈接受银行预存推送信息〉
     *
     * @param reqBo
     * @return : Object
     */
    @PostMapping("/fsc/advanceRecBankPush")
    public Object advanceRecBankPush(@RequestBody BusiAdvanceRecBankPushReqBO reqBo) {
        return busiAdvanceRecBankPushService.addAdvanceRecBankPush(reqBo);
    }
}
