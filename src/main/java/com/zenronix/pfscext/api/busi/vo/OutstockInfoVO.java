/*
 * Holds one outbound stock record as a Serializable Lombok bean, with its sale order details, its
 * totals and status codes beside their text forms.
 */
package com.zenronix.pfscext.api.busi.vo;

import com.zenronix.pfscext.api.busi.bo.SaleOrderDetailInfoRspBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;

import java.io.Serializable;

@Data
public class OutstockInfoVO implements Serializable {

    private static final long serialVersionUID = 7675044353733364927L;

    private String purchaseName;

    /**
     * statusDesc and sourceDescr are separate from status and source, so setting a code leaves its
     * text as it was.
     */
    private String statusDesc;

    private String sourceDescr;

    /**
     * 发票号码
     */
    private String invoiceNo;

    private List<SaleOrderDetailInfoRspBO> saleOrderDetailList;

    private String branchCompanyName;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    private String totalNo;

    /**
     * 出库单号
     */
    private String outstockNo;

    private Date outstockDate;

    private String source;

    /**
     * 不含税金额
     */
    private BigDecimal untaxAmt;

    /**
     * 税额
     */
    private BigDecimal taxAmt;

    private BigDecimal amount;

    /**
     * writeoffAmt is a BigDecimal stored as set; the class does not relate it to amount.
     */
    private BigDecimal writeoffAmt;

    private String applyNo;

    private String status;

    private Long purchaseProjectId;

    private Long companyOrg;

    private Long supplierNo;

    private Long purchaseNo;

    private Long branchCompany;
}
