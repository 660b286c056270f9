/*
 * Response body for an entry export: a page of ExportEntryInfoBO rows from the paged response
 * base, plus contract and supplier header fields and column totals, with accessors, equals,
 * hashCode and toString generated by Lombok.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ExportEntryInfoRspBO extends PfscExtRspPageBaseBO<ExportEntryInfoBO> {
    /**
     * A fixed serial version keeps serialized instances compatible while the field set stays the
     * same.
     */
    private static final long serialVersionUID = 2818428343698727909L;
    /**
     * 合同Id
     */
    private String contractId;
    /**
     * 合同名称
     */
    private String contractName;
    /**
     * 供应商名称
     */
    private String supplierName;
    /**
     * 合计数量
     */
    private BigDecimal totalQuantity;
    /**
     * 合计含税单价
     */
    private BigDecimal totalPrice;
    /**
     * 合计不含税单价
     */
    private BigDecimal totalNoTaxPrice;
    /**
     * 合计含税金额
     */
    private BigDecimal totalAmount;
    /**
     * 合计不含税金额
     */
    private BigDecimal totalNoTaxAmt;
    /**
     * 合计税额
     */
    private BigDecimal totalTaxAmt;
    /**
     * 导出日期 yyyy-MM-dd HH:mm:ss
     */
    private String exportDate;
}
