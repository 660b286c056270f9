/*
 * Response object for one line item of a freight VAT special invoice, tied to its parent invoice
 * through transInvoiceId and built on the shared response base class. Lombok @Data generates its
 * accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;

import java.math.BigDecimal;

/**
 * @description: 货运增值税专用发票明细信息-response
 */
@Data
public class BusiTranSportInvoiceItemRspBO extends PfscExtRspBaseBO{

    private static final long serialVersionUID = -1722454192175546L;

    /**
     * Identifies this item, while transInvoiceId below links it to its invoice.
     */
    private Long transInvoiceItemId;

    private Long transInvoiceId;

    private String materailCode;

    private String materailName;

    private String unitId;

    private String unitName;

    /**
     * Each amount has a Long field and a BigDecimal field ending in B, and nothing in this class
     * keeps the two in step.
     */
    private Long totalPrice;

    private BigDecimal totalPriceB;

    private Long noTaxPrice;

    private BigDecimal noTaxPriceB;

    private Long taxRate;

    private Long taxPrice;

    private BigDecimal taxPriceB;

    private String supplierId;

    private String supplierName;

    private String busiMode;

    private String busiModeName;

    private String transportCode;

    private String transportName;

    private String purchasingSalePath;

    private String purchasingSalePathName;

    private String itemRemark;

    private String taxCategoryCode;

    private String taxCategoryName;

    private String crownoTypeCode;

    private String crownoTypeName;


}
