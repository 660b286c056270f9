/*
 * Carries one row of a settlement list: settlement code, applicant and date, supplier, order and
 * material-order numbers, stock organisation, settlement amount and demand-project details, with
 * no logic beyond what Lombok generates.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over every field here, so a new
 * field is exposed and compared just by declaring it.
 */
@Data
public class RqeconciliationListRspBO implements Serializable {
    /**
     * Kept fixed so serialized forms stay compatible when fields are added; changing it makes
     * previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -1455223504295932865L;
    /**
     * 结算单编号
     */
    private String reconcilitionCode;

    /**
     * 申请人
     */
    private String userName;

    /**
     * 申请日期
     */
    private Date reconcilitionDate;

    /**
     * 供应商
     */
    private String supName;

    /**
     * 订单编号
     */
    private String orderCode;

    /**
     * 外部单号
     */
    private String extOrderId;

    /**
     * 库存组织
     */
    private String stockOrgName;

    /**
     * 结算金额
     */
    private BigDecimal outAmt;

    /**
     * 订单日期
     */
    private Date orderDate;

    /**
     * 物资订单号
     */
    private String erpOrder;

    /**
     * 物资订单号集合
     */
    private String erpOrderStr;

    /**
     * 物资单号
     */
    private String erpOrderNo;

    /**
     * 需求项目编号
     */
    private Long purchaseProjectId;

    /**
     * 需求项目名称
     */
    private String purchaseProjectName;

    /**
     * 项目部门
     */
    private String userDepartmentName;

}
