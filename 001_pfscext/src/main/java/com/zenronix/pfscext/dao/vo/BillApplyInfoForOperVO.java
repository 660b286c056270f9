/*
 * Holds bill-application query filters: single-value fields, start/end pairs for apply date,
 * invoice date and invoice number, and a list of apply numbers; Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.dao.vo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@Data
public class BillApplyInfoForOperVO implements Serializable {
    private String source;
    private String applyNo;
    private Long applyUserId;
    private String applyUserName;
    private String billStatus;
    private String invoiceType;
    private Date applyDateStart;
    private Date applyDateEnd;
    private String invoiceNoEnd;
    private String invoiceNoStart;
    private String saleOrderCode;
    private Date invoiceDateStart;
    private Date invoiceDateEnd;
    private Long extOrderId;
    private Long purchaseNo;
    /**
     * Kept apart from invoceNameLike, so either or both can be set.
     */
    private String invoceName;
    private String invoceNameLike;
    private Long purchaseProjectId;
    private List<String> applyNos;
    private Long operUnitNo;
}
