/*
 * Holds filters for exporting sent invoices: fuzzy apply number and receiver, exact express
 * number, title, send status, company and source, plus invoice-number, invoice-date and mail-date
 * ranges.
 */
package com.zenronix.pfscext.api.comb.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.Date;

/**
 * Lombok builds accessors, equals, hashCode and toString from these fields; the inherited base
 * request fields are left out.
 */
@Data
public class FscExportInvoiceSentCombReqBO extends PfscExtReqBaseBO {

	private static final long serialVersionUID = 6990578867867287225L;

	/**
     * 发票申请编号(模糊查询)
     */
    private String applyNoLike;
    /**
     * 快递单号
     */
    private String expressNo;
    /**
     * 发票抬头
     */
    private String invoceName;
    /**
     * 发票号码开始
     */
    private String invoiceNoStart;
    /**
     * 发票号码结束
     */
    private String invoiceNoEnd;
    /**
     * 发送状态
     */
    private String jdAssignStatus;
    /**
     * 收货人(模糊查询)
     */
    private String receiverLike;
    /**
     * 发票日期结束
     */
    private Date invoiceDateEnd;
    /**
     * 发票日期开始
     */
    private Date invoiceDateStart;
    /**
     * 邮寄日期结束
     */
    private Date mailDateEnd;
    /**
     * 邮寄日期开始
     */
    private Date mailDateStart;
    /**
     * 公司id
     */
    private Long companyId;

    /**
     * 结算单来源
     */
    private String source;
}
