/*
 * Serializable @Data line of a transport invoice, linked to its header by transInvoiceId.
 * Material, unit, supplier, business mode, transport, purchase-sale path, tax category and
 * crownoType are each stored as a code and a name.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 运输发票明细
 */
@Data
public class TransportInvoiceItemPO implements Serializable {

    private static final long serialVersionUID = -8664796963925840123L;

    /**
     * The prices and taxRate are Long values rather than BigDecimal. This class gives them no
     * scale, so confirm their units before doing arithmetic on them.
     */
    private Long noTaxPrice;

    private Long taxPrice;

    private Long totalPrice;

    private Long transInvoiceId;

    private Long transInvoiceItemId;

    private String materailCode;

    private String materailName;

    private String unitId;

    private String unitName;

    private Long taxRate;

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
