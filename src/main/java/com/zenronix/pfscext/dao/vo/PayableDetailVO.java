/*
 * Extends PayableDetailPO with a list of payable numbers, a String flag, a paid-date range, an
 * apply number and a list of Integer types; Lombok generates the accessors.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayableDetailPO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.Date;
import java.util.List;

/**
 * callSuper = true makes equals and hashCode also compare the inherited PayableDetailPO fields,
 * not just the ones declared here.
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class PayableDetailVO extends PayableDetailPO {
    private static final long serialVersionUID = -6690886774908684941L;

    // 欠款单号列表
    private List<String> payableNos;

    // 协议编码是否为空
    private String plaAgreementCodeIsNull;

    // 支付日期开始
    private Date paidDateStart;

    // 支付日期结束
    private Date paidDateEnd;

    /**
     * 外部付款申请单号
     */
    private String extApplyPayNo;

    /**
     * 应付类型集合
     */
    private List<Integer> payableTypes;
}
