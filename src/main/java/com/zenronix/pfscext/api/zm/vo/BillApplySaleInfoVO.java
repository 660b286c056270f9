/*
 * A plain holder for one invoice application: application number, employee, purchasing unit and
 * project, amount, date, remark, mailing details, status, uploaded voucher name, invoice id and an
 * abnormal bill number.
 */
package com.zenronix.pfscext.api.zm.vo;

import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class BillApplySaleInfoVO {
    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 员工id
     */
    private Long userId;

    /**
     * 员工姓名
     */
    private String subUserName;

    /**
     * 采购单位id
     */
    private Long purchaseNo;

    /**
     * 采购单位名称
     */
    private String purchaseName;

    /**
     * 采购项目id
     */
    private Long purchaseProjectId;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 开票金额
     */
    private BigDecimal amt;

    /**
     * 申请日期
     */
    private Date applyDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 邮寄详情
     */
    private String mailDesc;

    /**
     * 申请状态
     */
    private String billStatus;

    /**
     * 上传凭证
     */
    private String invoceName;
    /**
     * 发票id
     */
    private Long invoiceId;

    /**
     * 核算单号（异常）
     */
    private String abnormalNo;

}
