/*
 * Extends PayableDetailPO with a list of payable numbers, a string flag and a paid-date range.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayableDetailPO;
import lombok.Data;

import java.util.Date;
import java.util.List;

@Data
public class PayableDetailVO extends PayableDetailPO {
    /**
     * 应付单编号集合
     */
    private List<String> payableNos;

    /**
     * 合同编号是否为空
     */
    private String plaAgreementCodeIsNull;

    /**
     * 付款开始时间
     */
    private Date paidDateStart;

    /**
     * 付款结束时间
     */
    private Date paidDateEnd;
}
