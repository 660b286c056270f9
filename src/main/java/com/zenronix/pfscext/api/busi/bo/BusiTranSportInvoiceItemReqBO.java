/*
 * Request object for a transport invoice line item, carrying material, unit, price, tax, supplier
 * and classification fields plus the paging inherited from PfscExtReqPageBaseBO; Lombok generates
 * its accessors, equals, hashCode and toString.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;

@Data
public class BusiTranSportInvoiceItemReqBO extends PfscExtReqPageBaseBO {
    /**
     * Fixed serialization version; changing it stops earlier serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = -1722454192175546L;

    private Long transInvoiceItemId;
    private Long transInvoiceId;
    private String materailCode;
    private String materailName;
    private String unitId;
    private String unitName;
    /**
     * Prices and tax rate are Long, so they hold whole numbers only.
     */
    private Long totalPrice;
    private Long noTaxPrice;
    private Long taxRate;
    private Long taxPrice;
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
