/*
 * Lists pay configurations one page at a time. The POST body becomes the query BO, which is passed
 * as is to the remote list service, and the service's RspPage of result BOs is returned as the
 * JSON reply.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.BusiPayConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/cnnc/estore/fsc")
public class PayConfigQryListController {


    /**
     * Remote HSF proxy, resolved by the same version and group as the other pay controllers.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiPayConfigQryListService busiPayConfigQryListService;

    @PostMapping(value = "/payConfigQryList")
    public RspPage<PayConfigFscQryListRspBo> payConfigQryList(@RequestBody PayConfigFscQryListReqBo reqBO) {
        return busiPayConfigQryListService.payConfigQryList(reqBO);
    }
}
