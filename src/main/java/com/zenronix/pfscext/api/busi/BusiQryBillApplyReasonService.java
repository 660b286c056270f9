package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.BillApplyReasonBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillApplyReasonListReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @program: cnnc-fsc-ext
 * @ClassName BusiQryBillApplyReasonService
 * @description: 单据申请理由查询
 **/
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryBillApplyReasonService")
public interface BusiQryBillApplyReasonService {

    /**
     * 单据申请理由查询
     *
     * @param busiQryBillApplyReasonListReqBO
     * @return com.zenronix.pfscext.api.busi.bo.BillApplyReasonBO
     */
    @PostMapping(value = "qryBillApplyReasonList")
    public PfscExtRspPageBaseBO<BillApplyReasonBO> qryBillApplyReasonList(@RequestBody BusiQryBillApplyReasonListReqBO busiQryBillApplyReasonListReqBO);
}
