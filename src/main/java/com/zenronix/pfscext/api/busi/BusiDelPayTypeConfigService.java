package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigDetailFscRspBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.UpdatePayConfigFscRspBo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * @Description：删除支付方式操作
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiDelPayTypeConfigService")
public interface BusiDelPayTypeConfigService {

    /**
     * 删除付款方式
     * @param reqBO
     * @return
     */
    @PostMapping("deletePayTypeConfig")
    UpdatePayConfigFscRspBo deletePayTypeConfig(@RequestBody UpdatePayConfigFscReqBo reqBO);

    /**
     * 删除付款方式明细
     * @param reqBO
     * @return
     */
    @PostMapping("deletePayTypeConfigByDetailId")
    UpdatePayConfigDetailFscRspBo deletePayTypeConfigByDetailId(@RequestBody UpdatePayConfigDetailFscReqBo reqBO);

    /**
     * 批量删除付款方式明细
     * @param reqBO
     * @return
     */
    @PostMapping("batchDeletePayTypeConfigByDetailId")
    UpdatePayConfigDetailFscRspBo batchDeletePayTypeConfigByDetailId(@RequestBody UpdatePayConfigDetailFscReqBo reqBO);

}
