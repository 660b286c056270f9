/*
 * Exposes one POST endpoint that binds the JSON body to a submit request and returns the remote
 * submit service's answer unchanged.
 */
package com.zenronix.pfscext.controller.pay;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.FscPayApplyOrderSubmitService;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitReqBo;
import com.zenronix.pfscext.api.busi.bo.FscPayApplyOrderSubmitRspBo;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Description: 订单付款相关服务
 */
@RestController
@RequestMapping("/pay")
public class OrderPayController {


    /**
     * Bound through HSF to version 1.0.0 in group FSC_GROUP_DEV, so the call reaches only a
     * provider registered with both of those values.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private FscPayApplyOrderSubmitService fscPayApplyOrderSubmitService;

    @PostMapping("/applyOrderPay")
    public Object applyOrderPay(@RequestBody FscPayApplyOrderSubmitReqBo reqBo){
        return fscPayApplyOrderSubmitService.submit(reqBo);
    }
}
