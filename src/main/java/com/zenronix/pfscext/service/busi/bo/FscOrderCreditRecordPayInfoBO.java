/*
 * Serializable data holder for the inputs needed to build a receipt for an order: pay
 * configuration, purchasing organization and company, supplier, receiving account, business
 * amount, order, business classification and inspection. Lombok @Data generates its getters,
 * setters, equals, hashCode and toString.
 */
package com.zenronix.pfscext.service.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 会自动生成收款单请求对象
 **/
@Data
public class FscOrderCreditRecordPayInfoBO implements Serializable {



    /**
     * A fixed version ID lets serialized instances still deserialize after recompiling; changing
     * it makes older serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 8099406481195639164L;


    //收款配置ID
    private Long payConfigId;

    //组织id
    private Long purOrgId;

    //法人主体
    private Long  purCompanyId;

    //供应商id
    private Long supplierNo;

    //供应商名称
    private String supplierName;

    //收款账户
    private Long accountId;

    //业务金额
    private BigDecimal busiAmount;

    //订单ID
    private Long orderId;

    //订单编号
    private String orderCode;

    //业务模式
    private Integer busiModel;

    //业务种类
    private String busiCategory;

    //业务类型
    private String busiType;

    //应收编号
    private String payApplyCode;

    //备注
    private String remark;

    //验收单ID
    private Long inspectionId;

}
