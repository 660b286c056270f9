/*
 * Request bean for a single pay setting query, using one id per business link instead of lists,
 * plus an extra id field labelled as excluded.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscOrderPayConfigQryAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 2985919047435810685L;

    /**
     * 支付设置id
     */
    private Long payConfigId;

    /**
     * 排除的id
     */
    private Long exceptId;


    /*
    * 支付业务类型（枚举）
    */
    private String payBusiType;

    /*
     * 支付子类型（枚举）
     */
    private String paySubClass;

    /*
     * 支付子类型（枚举）
     */
    private String paySubType;

    /*
     * 支付业务关联id 协议入驻id
     */
    private Long payAgrId;

    /*
     * 支付业务关联id 合同id
     */
    private Long payContractId;

}
