/*
 * Serializable row of an order-warning list, holding one application bill's number, applicant,
 * purchasing unit and project, amount, date, remark, track, status code with its description, and
 * the warning reason.
 */
package com.zenronix.pfscext.api.zm.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class QueryOrderWarningListBO implements Serializable {

    /**
     * Changing this value makes earlier serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = 3162414447657753375L;
    /**申请单编号*/
    private String applyNo;

    /**申请人*/
    private String subUserName;

    /**采购单位Id*/
    private Long purchaseNo;

    /**采购单位名称*/
    private String purchaseName;

    /**采购项目Id*/
    private Long purchaseProjectId;

    /**采购项目名称*/
    private String purchaseProjectName;

    /**申请金额*/
    private BigDecimal amt;

    /**申请时间*/
    private Date applyDate;

    /**申请单备注*/
    private String remark;

    /**单据轨迹*/
    private String mailDesc;

    /**单据状态*/
    private String billStatus;

    /**单据状态-中文描述*/
    private String billStatusDescr;

    /**预警事由*/
    private String warningDesc;
}
