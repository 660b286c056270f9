/*
 * Serializable Lombok @Data bean for one registered return: bill and notification numbers, return
 * and refund types, status, supplier, project and unit numbers, creator details, and one invoice
 * number with its code.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;

import lombok.Data;

@Data
public class RegisterReturnPO implements Serializable {

    private static final long serialVersionUID = -1790876804901518804L;

    private String billNo;

    private String notificationNo;

    private String returnType;

    private String remark;

    private String refundType;

    private String status;

    private Long supplierNo;

    private Long purchaseProjectId;

    private Long operUnitNo;

    private String createUser;

    private Long createUserId;

    private Date createDate;

    private String invoiceNo1;

    private String invoiceCode1;
}
