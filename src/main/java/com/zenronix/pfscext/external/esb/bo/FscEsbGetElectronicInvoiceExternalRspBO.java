/*
 * Holds the electronic invoice query result: a response code and description, plus invoice records
 * that each carry their own notificationNo.
 */
package com.zenronix.pfscext.external.esb.bo;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * @功能：查询电子发票
 */
@Data
public class FscEsbGetElectronicInvoiceExternalRspBO implements Serializable {

    /**
     * invoiceInfos stays null until set, since no default list is assigned.
     */
    private static final long serialVersionUID = 1784770157195133845L;

    /**
     * 响应代码
     */
    private String respCode;

    /**
     * 响应描述
     */
    private String respDesc;

    /**
     * 发票信息
     */
    private List<FscEsbElectronicInvoiceInfoBO> invoiceInfos;
}
