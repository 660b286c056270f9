package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 订单导入时,将订单信息放入缓存的接口
 *
 * 
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = {ServiceInvokeType.SpringCloud})
@FeignClient(value = "cnnc-fsc-ext-service")
@RequestMapping(value = {"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.ReconcilitionDetailImportRedisAddBusiService"})
public interface ReconcilitionDetailImportRedisAddBusiService {

    /**
     * 将采购订单信息放入缓存中
     * @param reconcilitionDetailImportAddReqBO
     * @return
     */
    @PostMapping(
            value = {"addReconcilitionDetailImportRedis"}
    )
    public ReconcilitionDetailImportAddRspBO addReconcilitionDetailImportRedis(@RequestBody ReconcilitionDetailImportAddReqBO reconcilitionDetailImportAddReqBO);
}
