/*
 * Exposes three invoice-application steps as POST endpoints under /bill/task. Each one passes the
 * JSON request body, as deserialized, straight to one HSF service and returns that service's
 * response object as the reply. Unlike the /task/fsc handlers, the caller here supplies the
 * request content and receives the full service result rather than a wrapper that holds only the
 * response code.
 */
package com.zenronix.pfscext.controller.task;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.zenronix.pfscext.api.busi.FscBillApplyAutoConfirmTaskService;
import com.zenronix.pfscext.api.busi.FscDealServiceFeeBillApplyService;
import com.zenronix.pfscext.api.busi.FscDealServiceFeeBillConfirmService;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyAutoConfirmTaskReqBO;
import com.zenronix.pfscext.api.busi.bo.FscBillApplyAutoConfirmTaskRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.FscDealServiceFeeBillConfirmReqBO;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description: 池化化任务调度 开票发送
 */
@RestController
@RequestMapping("/bill/task")
public class BillApplyTaskConrtroller {

    /**
     * The three proxies are bound by interface type with identical version and group settings;
     * each annotation is independent of the others.
     */
    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private FscDealServiceFeeBillApplyService fscDealServiceFeeBillApplyService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private FscBillApplyAutoConfirmTaskService fscBillApplyAutoConfirmTaskService;

    @HSFConsumer(serviceVersion = "1.0.0",serviceGroup = "FSC_GROUP_DEV")
    private FscDealServiceFeeBillConfirmService fscDealServiceFeeBillConfirmService;

    /**
     * 调度生成开票申请
     * @param reqBo
     * @return
     */
    @PostMapping("/BillApply")
    public FscDealServiceFeeBillApplyRspBO billApply(@RequestBody FscDealServiceFeeBillApplyReqBO reqBo){

        // The deserialized body is passed on as received, so every field the apply service needs
        // must come from the caller.
        return fscDealServiceFeeBillApplyService.makeServiceFeeBillApply(reqBo);
    }

    /**
     * 调度生成开票确认
     * @param fscDealServiceFeeBillApplyReqBO
     * @return
     */
    @PostMapping("/applyConfirm")
    public FscDealServiceFeeBillApplyRspBO applyBillConfirm(@RequestBody FscDealServiceFeeBillConfirmReqBO fscDealServiceFeeBillApplyReqBO){

        // The declared return type is the apply response BO. For this to compile,
        // makeServiceFeeBillConfirm must return that type or a subtype of it.
        return  fscDealServiceFeeBillConfirmService.makeServiceFeeBillConfirm(fscDealServiceFeeBillApplyReqBO);

    }

    /**
     * 调度生成开票确认
     * @param makeBo
     * @return
     */
    @PostMapping("/autoTask")
    public FscBillApplyAutoConfirmTaskRspBO autoConfirm(@RequestBody FscBillApplyAutoConfirmTaskReqBO makeBo){

        // The mapping path differs from the method name, so a scheduler must call
        // /bill/task/autoTask to reach dealAutoConfirm.
        return fscBillApplyAutoConfirmTaskService.dealAutoConfirm(makeBo);
    }
}
