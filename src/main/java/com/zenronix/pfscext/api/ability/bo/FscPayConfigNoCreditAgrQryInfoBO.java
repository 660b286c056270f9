/*
 * Result row that joins a payment configuration's inherited fields with the details of one linked
 * agreement. Those details cover names, numbers, supplier, project and handler, plus type and
 * variety codes, each stored next to its text description.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * Equals and hashCode also compare the inherited configuration fields, so rows with the same
 * agreement but different configurations are unequal.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscPayConfigNoCreditAgrQryInfoBO extends FscPayConfigInfoBO {

    private static final long serialVersionUID = 6186600448517693557L;

    /**
     * 合同名称
     */
    private String payAgrName;

    /**
     * 合同编号
     */
    private String payAgrNo;

    /**
     * 合同ID
     */
    private Long payAgrId;

    /**
     * 外部合同编码
     */
    private String payAgrEcpNo;

    /**
     * 科目号
     */
    private String payAgrOrgNo;

    /**
     * 供应商名称
     */
    private String payAgrSupName;

    /**
     * 供应商ID
     */
    private Long payAgrSupId;

    /**
     * 项目名称
     */
    private String payAgrProName;

    /**
     * 项目ID
     */
    private Long payAgrProId;

    /**
     * 合同类型
     */
    private Integer agreementType;

    /**
     * 合同类型描述
     */
    private String agreementTypeStr;

    /**
     * 协议种类
     */
    private Integer agreementVariety;

    /**
     * 协议种类描述
     */
    private String agreementVarietyStr;

    /**
     * 合同经办人ID
     */
    private Long payAgrHandlerId;

    /**
     * 合同经办人姓名
     */
    private String payAgrHandlerName;

}
