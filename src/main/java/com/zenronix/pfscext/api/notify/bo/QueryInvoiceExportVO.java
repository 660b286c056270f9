/*
 * Serializable data holder for one invoice row in the confirmation-letter document query and
 * export, carrying the letter, application, purchaser and supplier identifiers, the invoice code,
 * number and date, three amounts and a receipt status. Lombok @Data generates the accessors,
 * equals, hashCode and toString, and the class has no logic. invoiceType and invoiceTypeStr are
 * separate fields, and nothing here keeps them consistent.
 */
package com.zenronix.pfscext.api.notify.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
* 台账管理-单据查询-收票凭证-函证-发票信息
*/
@Data
public class QueryInvoiceExportVO implements Serializable {

    /**
     * The fixed serialVersionUID keeps the serialized form stable across recompiles; changing it
     * makes previously serialized instances fail to deserialize.
     */
    private static final long serialVersionUID = -3542789208796156678L;

    /**
     * 函证编号
     */
    private String  notificationNo;
    /**
     * 申请编号
     */
    private String  applyNo;
    /**
     * 采购单号
     */
    private Long    purchaseNo;
    /**
     * 采购单位名称
     */
    private String  purchaseName;
    /**
     * 供应商编号
     */
    private Long    supplierNo;
    /**
     * 供应商名称
     */
    private String  supplierName;
    /**
     * 发票代码
     */
    private String  invoiceCode;
    /**
     * 发票类型
     */
    private Integer invoiceType;
    /**
     * 发票类型
     */
    private String  invoiceTypeStr;
    /**
     * 发票号码
     */
    private String  invoiceNo;
    /**
     * 开票日期
     */
    private Date invoiceDate;
    /**
     * 发票总金额
     */
    private BigDecimal invoiceAmt;
    /**
     * 发票总税额
     */
    private BigDecimal taxAmt;
    /**
     * 发票总不含税金额
     */
    private BigDecimal unTaxAmt;
    /**
     * 收票确认状态
     */
    private String  invoiceStatus;
}
