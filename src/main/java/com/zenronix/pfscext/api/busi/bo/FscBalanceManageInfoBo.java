package com.zenronix.pfscext.api.busi.bo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import lombok.ToString;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 对账管理展示实体
 */
@Builder
@Data
@NoArgsConstructor
@AllArgsConstructor
@ToString
public class FscBalanceManageInfoBo {
    //订单类型
    private String itemType;
    //订单类型描述
    private String itemTypeStr;
    //开票申请单编号/支出申请单编号
    private String orderCode;
    //订单编号
    private String outOrderCode;
    //单据编号 -- 运输单编号、收款单号、付款单号
    private String BillNo;
    //订单对方方名称
    private String countryparty;
    //单据日期
    private Date createDate;
    //对账来源
    private String chngType;
    //对账类型中文
    private String chngTypeStr;
    //是否匹配
    private String isAccountMatch;
    //订单金额
    private BigDecimal itemAmt;


}
