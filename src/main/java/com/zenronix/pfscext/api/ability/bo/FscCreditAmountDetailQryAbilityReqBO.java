/*
 * Request parameters for querying credit amount detail, filtered by configuration, business type,
 * class, subtype, account type, organization and supplier.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * equals and hashCode also call the base request's own equals and hashCode.
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscCreditAmountDetailQryAbilityReqBO extends PfscExtReqBaseBO {


    private static final long serialVersionUID = -1541937665040483360L;
    /**ID*/
    private Long payConfigId;
    /** 业务类型 101-对账 102-对账扣款*/
    private String payBusiType;
    /** 大类查询*/
    private String paySubClass;
    /** 小类查询*/
    private String paySubType;
    /** 账务类型 1-初始赊销额度 2-临时赊销额度 3-赊销额度账期*/
    private String payType;
    /** 单位id*/
    private Long payOrgId;
    /** 供应商id*/
    private Long payUserId;


}
