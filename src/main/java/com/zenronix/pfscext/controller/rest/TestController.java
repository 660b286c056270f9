/*
 * Offers two POST endpoints under /fsc/testlj/ that log each request at debug level and forward it
 * to a list query service. One calls BusiQrySupNotificationInfoListService and the other calls
 * BusiQryOperApplyInfoListService, returning each result as the response body.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiQryOperApplyInfoListService;
import com.zenronix.pfscext.api.busi.BusiQrySupNotificationInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryOperApplyInfoListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQrySupNotificationInfoListReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/testlj/")
public class TestController {
    private static final Logger log = LoggerFactory.getLogger(TestController.class);
    @Autowired
    BusiQrySupNotificationInfoListService busiQrySupNotificationInfoListService;

    @Autowired
    BusiQryOperApplyInfoListService busiQryOperApplyInfoListService;

    @PostMapping("/qryNotificationList")
    public Object qryTabNotificationList(@RequestBody BusiQrySupNotificationInfoListReqBO reqBO){
        log.debug("新通知单列表查询：{}",reqBO.toString());
        return busiQrySupNotificationInfoListService.qryTabNotificationList(reqBO);
    }

    /**
     * The handler named processHangPurchaseOrder is mapped to /qryApplyList and only queries the
     * apply list. Dispatch uses the path, not the method name.
     */
    @PostMapping("/qryApplyList")
    public Object processHangPurchaseOrder(@RequestBody BusiQryOperApplyInfoListReqBO reqBO){
        log.debug("新申请单列表查询：{}",reqBO.toString());
        return busiQryOperApplyInfoListService.queryApplyList(reqBO);
    }
}
