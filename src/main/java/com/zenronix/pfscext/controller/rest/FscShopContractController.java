/*
 * Maintains shop contract information under /fsc/contract with three endpoints: a list query, a
 * detail lookup and an update. Each passes its JSON-bound request straight to one injected service
 * and returns that result unchanged, with no logging. The method names do not match their paths,
 * so clients reach each handler by its path, and renaming a method leaves the API as it is.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.BusiUpdateShopContractByAccIdService;
import com.zenronix.pfscext.api.busi.QueryShopContractBusiService;
import com.zenronix.pfscext.api.busi.QueryShopContractByAccIdBusiService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryShopContractReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 店铺合同（协议）信息维护业务接口
 **/

@RestController
@RequestMapping(path = "/fsc/contract")
public class FscShopContractController {

    /**
     * These fields have package-private access, not private, but Spring injects them the same way.
     */
    @Autowired
    QueryShopContractBusiService queryShopContractBusiService;
    @Autowired
    QueryShopContractByAccIdBusiService queryShopContractByAccIdBusiService;
    @Autowired
    BusiUpdateShopContractByAccIdService busiUpdateShopContractByAccIdService;

    /**
     * 店铺合同（协议）信息维护查询
     */
    @PostMapping(value = "/queryContractList")
    public Object queryInvoiceForMail(@RequestBody QueryShopContractReqBO reqBo) {

        // Served at /queryContractList despite the method name; it returns the contract list from
        // query.
        return queryShopContractBusiService.query(reqBo);
    }

    /**
     * 店铺合同（协议）信息维护查看详情
     */
    @PostMapping(value = "/queryMaintenanceDetail")
    public Object queryToMail(@RequestBody QueryShopContractByAccIdReqBO reqBo) {

        // Served at /queryMaintenanceDetail; selectById looks up one contract by the key carried
        // in the request object.
        return queryShopContractByAccIdBusiService.selectById(reqBo);
    }

    /**
     * 店铺合同（协议）信息维护提交
     */
    @PostMapping(value = "/submitContractInfoMaintenance")
    public Object queryInvoiceSent(@RequestBody BusiUpdateShopContractByAccIdReqBO reqBo) {

        // Served at /submitContractInfoMaintenance; this is the only handler here that writes
        // data.
        return busiUpdateShopContractByAccIdService.update(reqBo);
    }
}
