/*
 * Declares a Feign client for the BeachHang operation on purchase orders and on sale orders. Both
 * calls take the same request BO type and return the same response BO type. Only the posted path
 * segment tells the two order sides apart, so the same request object can be sent to either.
 */
package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * The type-level path prefix is built from the group, the version and the interface name. A
 * sale-order call therefore goes to
 * FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscOrderBeachHangAbilityService/dealSaleOrderBeachHang
 * on cnnc-fsc-ext-service.
 */
@TempServiceInfo(group = "FSC_GROUP_DEV", version = "1.0.0",
	invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient(name = "cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/"
	+ "com.zenronix.pfscext.api.ability.FscOrderBeachHangAbilityService")
public interface FscOrderBeachHangAbilityService {

	/**
	 * 【能力】【采购单】挂起功能
	 * 
	 * 
	 * 功能描述：此接口用来处理采购单挂起功能。
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("dealPurchaseOrderBeachHang")
    FscOrderBeachHangAbilityRspBO dealPurchaseOrderBeachHang(@RequestBody FscOrderBeachHangAbilityReqBO reqBO);

	/**
	 * 【能力】【销售单】挂起功能
	 * 
	 * 
	 * 功能描述：此接口用来处理销售单挂起功能。
	 * 
	 * @param reqBO 必填
	 * @return
	 */
	@PostMapping("dealSaleOrderBeachHang")
    FscOrderBeachHangAbilityRspBO dealSaleOrderBeachHang(@RequestBody FscOrderBeachHangAbilityReqBO reqBO);
}
