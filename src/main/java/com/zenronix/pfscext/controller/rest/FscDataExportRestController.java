/*
 * Exposes a single POST endpoint under /fsc/users/signup that logs the request body at debug level
 * and returns the result of the notification list query unchanged.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiQryNotificationListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 开票通知列表查询
 */
@RestController
@RequestMapping("/fsc/users/signup")
public class FscDataExportRestController {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscDataExportRestController.class);

    @Autowired
    private BusiQryNotificationListService qryNotificationListService;

    @PostMapping("/QryNotificationList")
    public Object queryPurchaseOrderDetailInfo(@RequestBody BusiQryNotificationListReqBO reqBO) {
        // toString() runs on every call whatever the log level, because the argument is built
        // before the logger checks it. reqBO is not null here, since a required @RequestBody
        // rejects a missing body first.
        LOGGER.debug("查询开票通知列表入参：{}", reqBO.toString());
        return qryNotificationListService.qryNotifyList(reqBO);
    }
}
