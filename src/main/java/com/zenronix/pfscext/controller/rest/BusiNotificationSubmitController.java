/*
 * Accepts a JSON notification body on POST /estore/fsc/qryaaaaaaList, passes it to the
 * notification submit service and returns that service's response object as the reply.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiNotificationSubmitService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationRspBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Comments:单据信息对接同步处理
 */
@RestController
@RequestMapping("/estore/fsc")
public class BusiNotificationSubmitController {

    private static final Logger log = LoggerFactory.getLogger(BusiNotificationSubmitController.class);

    @Autowired
    private BusiNotificationSubmitService busiNotificationSubmitService;

    /**
     * Despite the path and method name, the handler's only work is a single makeNotify call with
     * the bound body.
     */
    @PostMapping("/qryaaaaaaList")
    public BusiNotificationRspBO qryList(@RequestBody BusiNotificationReqBO reqBO) {
        return busiNotificationSubmitService.makeNotify(reqBO);
    }

}
