/*
 * Accepts a JSON query body on a POST endpoint and passes it to a remote HSF list service. It
 * returns the paged result wrapper that the service builds, without changing any paging values or
 * rows here.
 */
package com.zenronix.pfscext.controller.rest.pay;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.BusiPayConfigQryListService;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigFscQryListRspBo;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * ****************************************************************
 * 支付配置列表查询Controller
 * 服务编码：pesapp/estore/fsc/payConfigQryList
 * ****************************************************************
 */
@RestController
@RequestMapping("/pesapp/estore/fsc")
public class PayConfigQryListController {

    /**
     * This HSF consumer proxy must match the provider on both the service version and the group
     * for calls to reach it.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiPayConfigQryListService busiPayConfigQryListService;

    @PostMapping("/payConfigQryList")
    public PfscExtRspPageBaseBO<PayConfigFscQryListRspBo> payConfigQryList(@RequestBody PayConfigFscQryListReqBo reqBO) {
        // The page numbers, totals and rows in the reply all come from the remote service.
        return busiPayConfigQryListService.payConfigQryList(reqBO);
    }

}
