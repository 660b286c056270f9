/*
 * Holds one imported row of payment-term credit data: its line number, the organisation, the
 * current, used and new credit amounts, the linked configuration ids and any failure reason. The
 * amounts are kept as strings, not numbers.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * @Description 二级公司账期信息批量新增或修改基础bo
 */

@Data
public class FscPayConfigSecondaryCompanyBatchImportInfoBO implements Serializable {

    /**
     * Fixed serialization version; changing it makes earlier serialized rows fail to deserialize.
     */
    private static final long serialVersionUID = 2386924772138678023L;
    /** 行号 **/
    private Integer gluttonLineNum;

    /** 组织Id **/
    private String companyId;

    /** 组织名称 **/
    private String companyName;

    /** 最新原始总额度 **/
    private String creditAmount;

    /** 已占用/下订单未提交账期金额 **/
    private String usedAmount;

    /** 修改后的授信信息 **/
    private String newCreditAmount;

    /** 配置信息Id **/
    private Long payConfigId;

    /** 账期二级账户ID **/
    private Long parentConfigId;

    /** 支付单类型 **/
    private String payBusiType;

    /** 组织树路径 **/
    private String companyTreePath;

    /** 二级公司Id **/
    private Long secondaryCompanyId;

    /**
     * Name of the secondary company given by secondaryCompanyId on this row.
     */
    private String secondaryCompanyName;

    /** 失败原因 **/
    private String failReason;
}
