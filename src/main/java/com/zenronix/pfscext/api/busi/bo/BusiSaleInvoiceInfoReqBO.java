/*
 * Request body for one imported invoice application: the buyer's invoicing details and amount, the
 * paths and names of the uploaded electronic invoice and spreadsheet, a row count, and the
 * spreadsheet rows as SaleInvoiceInfoExportBO items. Lombok @Data generates getters, setters,
 * equals, hashCode and toString over the fields declared here, not over those inherited from
 * PfscExtReqBaseBO.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoExportBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 导入的开票信息表
 */
@Data
public class BusiSaleInvoiceInfoReqBO extends PfscExtReqBaseBO {

    /**
     * The explicit serial id stops Java serialization from deriving one from the class structure.
     */
    private static final long serialVersionUID = 8585910411634593033L;
	/**申请单号*/
    private String applyNo;
    /**发票类型*/
    private String invoiceType;
    /**发票类型描述*/
    private String invoiceTypeStr;
    /**开票名称*/
    private String invoiceName;
    /**纳税人识别号*/
    private String taxNo;
    /**地址1*/
    private String addr;
    /**电话*/
    private String phone;
    /**开户银行1*/
    private String bankName;
    /**银行账号*/
    private String bankAcctNo;
    /**金额*/
    private BigDecimal amt;
    /**电子发票名称*/
    private String electronicInvoiceName;
    /**电子发票路径*/
    private String electronicInvoiceUrl;
    /**电子发票表格附件路径*/
    private String invoiceXlsUrl;
    /**原文件名1*/
    private String invoiceXlsName;
    /**数据条数*/
    private Integer dataSize;
    /** 删除标志 */
    private String tempFlag;
    /**乐观锁版本号 前台展示时需要*/
    private Long versionId;
    /**按行断开*/
    private List<SaleInvoiceInfoExportBO> saleInvoiceList;
}
