/*
 * Adds a document-number list, string start and end dates, an org value, an invoice-status list
 * and an order-by clause to the inherited document fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import lombok.Data;

import java.util.List;

/**
 * @description: 原始单据表(OriginalDocumentsInfo)扩展VO,无实体对应
 */
@Data
public class OriginalDocumentsInfoVO extends OriginalDocumentsInfo {
    private List<String> documentNoInList;
    private String startDate;
    private String endDate;
    private String pkOrg;
    private List<String> invoiceStatusListIn;
    private String orderByClause;
}
