/*
 * Extends the pay item record with lists of ids and excluded statuses, prior status and quantity
 * values, invoice fields and linked purchase orders, all exposed through Lombok-generated
 * accessors.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

@Data
public class PayItemInfoVO extends PayItemInfo {

    /**
     * Id lists let one object carry several keys next to the inherited single-record fields.
     */
    private List<Long> seqList;

    private List<Long> inspectionIds;

    private List<String> itemStatusNotIn;

    private String oldItemStatus;

    private BigDecimal oldQuanlity;
    private String invoiceNoNull;
    private String invoiceCodeNull;

    private String invoiceNo;

    /**
     * 关联采购单信息列表
     */
    private List<PayPurchaseOrderInfo> payPurchaseOrderInfos;

}
