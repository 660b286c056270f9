/*
 * Request body for the credit control tips query: a query flag, the payment business types to
 * check, and whether to also return the uncontrolled agreement list.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

@EqualsAndHashCode(callSuper = true)
@ToString
@Data
public class FscCreditControlTipsQryAbilityReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 3639146568168283367L;

    /** 查询标识 **/
    private String tipsFlag;
    /** 支付业务类型 **/
    private List<String> payBusiTypeList;
    /** 是否查询不管控理协列表标识 00 否 01 是 **/
    private String noControlFlag;

}
