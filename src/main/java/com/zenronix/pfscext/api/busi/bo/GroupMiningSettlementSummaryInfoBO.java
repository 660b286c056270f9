/*
 * Holds the summary figures of a group internal purchase settlement as a response object, with
 * every amount, weight, count and price kept as a String. Lombok generates the accessors, toString
 * and equals/hashCode; by Lombok's default the latter skip fields inherited from the base class.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * 集团内采结算汇总信息
 */
@Setter
@Getter
@EqualsAndHashCode
@ToString
public class GroupMiningSettlementSummaryInfoBO extends PfscExtRspBaseBO {

    /**
     * Fixed so serialized instances stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = -3242475296091438148L;
    // 车数
    private String carnum;
    // 净重
    private String netweight;
    // 明水
    private String mingshui;
    // 水分扣款
    private String shuifenamt;
    // 结算数量
    private String settlementquantity;
    // 合同单价
    private String contractprice;
    // 灰分扣款
    private String adamt;
    // 挥发分扣款
    private String vdafamt;
    // 硫分扣款
    private String stdamt;
    // G值扣款
    private String gamt;
    // Y值扣款
    private String yamt;
    // 结算单价
    private String settlementprice;
    // 申请付款金额
    private String applypayamt;
}
