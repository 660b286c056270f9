/*
 * Carries one railcar's mine settlement summary as plain string fields, from weights and
 * deductions through to the payment amount requested. Lombok generates the accessors and toString,
 * and its equals and hashCode compare only the fields declared here, ignoring inherited response
 * fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * @Title:   BigMineSettlementSummaryInfoBO
 * @Desc:  大矿结算信息汇总BO
 */
@ToString
@EqualsAndHashCode(callSuper = false)
@Data
public class BigMineSettlementSummaryInfoBO extends PfscExtRspBaseBO {


    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = -3242475296091438148L;
    /**
     * 车皮号
     */
    private String carnum;
    /**
     * 净重
     */
    private String netweight;
    /**
     * 明水量
     */
    private String mingshui;
    /**
     * 水分扣减量
     */
    private String shuifenamt;
    /**
     * 结算量
     */
    private String settlementquantity;
    /**
     * 合同价
     */
    private String contractprice;
    /**
     * AD扣款
     */
    private String adamt;
    /**
     * VDAF扣款
     */
    private String vdafamt;
    /**
     * STD扣款
     */
    private String stdamt;
    /**
     * Q,gad扣款
     */
    private String gamt;
    /**
     * Y值扣款
     */
    private String yamt;
    /**
     * 结算价
     */
    private String settlementprice;
    /**
     * 申请付款金额
     */
    private String applypayamt;
}
