/*
 * One row of a credit-usage report, keyed by purchasing organisation and supplier, holding
 * matched, real-time, total and overdue amounts as BigDecimal values; Lombok @Data generates its
 * accessors, equals and hashCode.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;

@Data
public class FscCreditUseReportInfoBO implements Serializable {

    private static final long serialVersionUID = -264232044716488969L;

    /**
     * 采购主体
     */
    private Long purOrgId;
    /**
     * 供应商
     */
    private Long supplierNo;
    /**
     * 匹配占用金额
     */
    private BigDecimal matchUseAmount;
    /**
     * 实时占用金额
     */
    private BigDecimal tradeUseAmount;
    /**
     * 总占用金额
     */
    private BigDecimal totalUseAmount;
    /**
     * 逾期金额
     */
    private BigDecimal overdueAmount;


}
