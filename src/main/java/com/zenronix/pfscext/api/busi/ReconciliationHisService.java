/*
 * Calls the remote reconciliation history endpoints of the cnnc-fsc-ext-service application
 * through a Spring Cloud OpenFeign client. Every method posts the same ReconciliationReqBo as a
 * JSON body and reads back a ReconciliationRspVo, so only the URL path tells the four operations
 * apart.
 */
package com.zenronix.pfscext.api.busi;

import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.busi.vo.ReconciliationRspVo;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The group and version here repeat the first two segments of the request path prefix below.
 */
@TempServiceInfo(version="1.0.0",group="FSC_GROUP_DEV",invokeTypes={ServiceInvokeType.SpringCloud})
@FeignClient(value="cnnc-fsc-ext-service")
@RequestMapping(value={"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.ReconciliationHisService"})
public abstract interface ReconciliationHisService
{
  // Feign appends this path to the class prefix, giving
  // FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.ReconciliationHisService/getReceiptInfo.
  @PostMapping(
    value={"getReceiptInfo"})
  public abstract ReconciliationRspVo getReceiptInfo(@RequestBody ReconciliationReqBo reconciliationReqBo);
  
  @PostMapping(
    value={"getReceiptInfoByTabId"})
  public abstract ReconciliationRspVo getReceiptInfoByTabId(@RequestBody ReconciliationReqBo reconciliationReqBo);
  
  @PostMapping(
    value={"getHisExcel"})
  public abstract ReconciliationRspVo getHisExcel(@RequestBody ReconciliationReqBo reconciliationReqBo);
  
  // Path strings must match the server's mappings exactly, since Feign builds each URL from them
  // alone.
  @PostMapping(
    value={"getExcelByTabId"})
  public abstract ReconciliationRspVo getExcelByTabId(@RequestBody ReconciliationReqBo reconciliationReqBo);
}
