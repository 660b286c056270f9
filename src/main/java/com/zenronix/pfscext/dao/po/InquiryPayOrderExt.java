/*
 * Extends InquiryPayOrder with query criteria: begin/end ranges for order date and payment-finish
 * time, and sets of order and payment statuses. It also adds lists of application numbers, fee
 * types and plan user ids, paging fields, a sort order and an urged-invoice filter.
 */
package com.zenronix.pfscext.dao.po;

import java.util.Date;
import java.util.List;
import java.util.Set;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 询价付款单扩展查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class InquiryPayOrderExt extends InquiryPayOrder {

    private static final long serialVersionUID = 8493650517739460751L;

    private Date orderDateBegin;

    private Date orderDateEnd;

    private List<String> applyNoList;

    private Set<String> orderStatusSet;

    /**
     * pageSize and rowIndex are Integers, so both stay null unless set.
     */
    private Integer pageSize;

    private List<String> payFeeTypeList;

    private Date payFinshTimeBegin;

    private Date payFinshTimeEnd;

    private Set<String> paymentStatusSet;

    private List<Long> planUserIdList;

    private Integer rowIndex;

    private String sortOrder;

    private String urgedInvoice;
}
