/*
 * Carries the header of a receivable pushed to the ERP system: customer code, source document
 * number, invoice data and platform sign, plus its detail lines as ErpYSDetailBO rows.
 */
package com.zenronix.pfscext.external.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

/**
 * 推送erp系统应收单BO
 */
@Data
public class ErpYSBO implements Serializable {
    /**
     * A fixed serialVersionUID keeps the serialized form stable when fields change.
     */
    private static final long serialVersionUID = -4907228853691421565L;

    // 供应商企业编码
    private String custCode;

    // 订单来源单号(应收单来源单据编号)
    private String MallDocNo;

    // 发票号
    private String invoiceNum;

    // 发票号码
    private String invoiceCode;

    // 发票创建时间
    private String invoiceDate;

    // 平台标志	正式库：PFSYS 测试库：PFSYSTEST
    private String platformSign;

    // 明细行
    private List<ErpYSDetailBO> rows;
}
