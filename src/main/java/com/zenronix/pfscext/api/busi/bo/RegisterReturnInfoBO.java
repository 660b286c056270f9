/*
 * Serializable record for one registered return, with accessors generated by Lombok. It extends no
 * base BO, so it carries none of the shared request or response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class RegisterReturnInfoBO implements Serializable{
    private static final long serialVersionUID = -846184632498264895L;
    /**
     * 单号
     */
    private String billNo;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 供应商编号
     */
    private Long supplierNo;
    /**
     * 创建人
     */
    private String createUser;
    /**
     * 业务类型 0：货权转移 1：合同纠纷 2：质量纠纷
     */
    private String returnType;

    /**
     * Nothing links this field to returnType. Each is set on its own, so both must be filled for
     * them to agree.
     */
    private String returnTypeStr;
    /**
     * 登记业务单号
     */
    private String notificationNo;
    /**
     * 创建日期
     */
    private Date createDate;
    /**
     * 发票代码
     */
    private String invoiceCode;
    /**
     * 发票号码
     */
    private String invoiceNo;
    /**
     * 发票金额
     */
    private BigDecimal invoiceAmt;
}
