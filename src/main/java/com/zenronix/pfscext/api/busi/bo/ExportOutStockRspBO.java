/*
 * Response body for a supply-order export, with the same shape as the entry export response: a
 * page of ExportEntryInfoBO rows plus contract, supplier and totals headers, and an added
 * purchasing unit name.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;

@Data
public class ExportOutStockRspBO extends PfscExtRspPageBaseBO<ExportEntryInfoBO> {
    /**
     * The serial version is pinned so serialized responses stay readable while the fields are
     * unchanged.
     */
    private static final long serialVersionUID = -4390483643929804445L;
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
    /**
     * 购方单位名称
     */
    private String purchaseName;
}
