package com.zenronix.pfscext.api.ability;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionAgrQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionAgrQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionCompanyQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionConnQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionConnQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigInfoQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigInfoQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigMainQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigMainQryAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigNoCreditAgrQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigNoCreditAgrQryAbilityRspBO;

import lombok.extern.ohaotian.TempServiceInfo;
import lombok.extern.ohaotian.enums.ServiceInvokeType;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 账期查询能力
 *
 */
@TempServiceInfo(version = "1.0.0", group = "FSC_GROUP_DEV", invokeTypes = ServiceInvokeType.SpringCloud)
@FeignClient("cnnc-fsc-ext-service")
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscPayConfigQryAbilityService")
public interface FscPayConfigQryAbilityService {

    /**
     * 总账期配置查询
     *
     * @param fscPayConfigMainQryAbilityReqBO
     * @return
     */
    @PostMapping("listPagePayConfig")
    FscPayConfigMainQryAbilityRspBO listPagePayConfig(@RequestBody FscPayConfigMainQryAbilityReqBO fscPayConfigMainQryAbilityReqBO);

    /**
     * 总账期-客户异常配置查询
     *
     * @param fscPayConfigExceptionCompanyQryAbilityReqBO
     * @return
     */
    @PostMapping("listPagePayConfigExceptionCompany")
    FscPayConfigExceptionCompanyQryAbilityRspBO listPagePayConfigExceptionCompany(@RequestBody FscPayConfigExceptionCompanyQryAbilityReqBO fscPayConfigExceptionCompanyQryAbilityReqBO);

    /**
     * 总账期-约定结算周期异常配置查询
     *
     * @param fscPayConfigExceptionAgrQryAbilityReqBO
     * @return
     */
    @PostMapping("listPagePayConfigExceptionAgr")
    FscPayConfigExceptionAgrQryAbilityRspBO listPagePayConfigExceptionAgr(@RequestBody FscPayConfigExceptionAgrQryAbilityReqBO fscPayConfigExceptionAgrQryAbilityReqBO);

    /**
     * 总账期-关联人员异常配置查询
     *
     * @param fscPayConfigExceptionConnQryAbilityReqBO
     * @return
     */
    @PostMapping("listPagePayConfigExceptionConn")
    FscPayConfigExceptionConnQryAbilityRspBO listPagePayConfigExceptionConn(@RequestBody FscPayConfigExceptionConnQryAbilityReqBO fscPayConfigExceptionConnQryAbilityReqBO);

    /**
     * 非授信约定结算周期查询
     *
     * @param fscPayConfigNoCreditAgrQryAbilityReqBO
     * @return
     */
    @PostMapping("listPagePayConfigNoCreditAgr")
    FscPayConfigNoCreditAgrQryAbilityRspBO listPagePayConfigNoCreditAgr(@RequestBody FscPayConfigNoCreditAgrQryAbilityReqBO fscPayConfigNoCreditAgrQryAbilityReqBO);

    /**
     * 账期详情查询
     *
     * @param fscPayConfigInfoQryAbilityReqBO
     * @return
     */
    @PostMapping("qryPayConfigInfo")
    FscPayConfigInfoQryAbilityRspBO qryPayConfigInfo(@RequestBody FscPayConfigInfoQryAbilityReqBO fscPayConfigInfoQryAbilityReqBO);

}
