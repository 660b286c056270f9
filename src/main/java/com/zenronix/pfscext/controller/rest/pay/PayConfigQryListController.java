/*
 * Serves a POST endpoint, /cnnc/estore/fsc/payConfigQryList, that takes a JSON query object for
 * pay configurations and returns the service's result as an RspPage of list rows, so filtering and
 * paging are decided by the service rather than this controller.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.ohaotian.plugin.base.bo.RspPage;
import com.zenronix.pfscext.api.busi.BusiPayConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListRspBo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 支付配置列表
 */
@RestController
@RequestMapping("/cnnc/estore/fsc")
public class PayConfigQryListController {
    @Autowired
    private BusiPayConfigQryListService busiPayConfigQryListService;

    @PostMapping("/payConfigQryList")
    public RspPage<PayConfigFscQryListRspBo> payConfigQryList(@RequestBody PayConfigFscQryListReqBo payConfigFscQryListReqBo){
        // The page wrapper is returned as the service built it; this method adds no paging
        // defaults of its own.
        return busiPayConfigQryListService.payConfigQryList(payConfigFscQryListReqBo);
    }
}
