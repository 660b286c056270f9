/*
 * Criteria for querying balance change log entries. Besides single-value filters, it holds an
 * itemTypes list and paired time and amount bounds, and it extends PfscExtReqPageBaseBO.
 */
package com.zenronix.pfscext.dao.po;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * The builder and the all-args constructor cover only the fields declared here, so inherited
 * fields are left out of both.
 */
@Builder
@Data
@AllArgsConstructor
@NoArgsConstructor
public class BalanceChngLogPo extends PfscExtReqPageBaseBO {

    private String billNo;
    private String orderCode;
    private String outOrderCode;
    private String itemType;
    private List<String> itemTypes;
    private Date createTimeStart;
    private Date createTimeEnd;
    private BigDecimal minItemAmt;
    private BigDecimal maxItemAmt;
    private String projectFlag;
    private String chngType;
    private String countryparty;
    private String isAccountMatch;
    private Long objId;
}
