package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

@Data
public class InvoiceInfoReqBO implements Serializable {
    /**新增开票信息*/
    private static final long serialVersionUID = 3660239123492781192L;
    private String name;// 收票单位名称	name	String	否
    private String supplier;// 销售方编码	SUPPLIER	String	否
    private String buyerId;// 购买方编码	BUYER_ID	String	否
    private String taxpayerId;// 纳税人识别号	TAXPAYER_ID	String	否
    private String address;// 地址/电话	ADDRESS	String	否
    private String mobile;// 电话	mobile	String	否
    private String bankName;// 开户银行	bank_name	String	否
    private String bankAccNo;// 银行账号	BANK_ACC_NO	String	否
    /**
     * This count and the amounts and rate below are Strings, so nothing here checks numeric format
     * or range.
     */
    private String actualInvoicedQuantity;// 开票份数	actual_invoiced_quantity	String	否
    private String totalAmtTax;// 不含税开票金额	total_amt_tax	String	否
    private String totalAmt;// 开票金额	total_amt	String	否
    private String taxRate;// 税率	tax_rate	String	否
    private String invoceType;// 开票种类	invoce_type	String	否
    private String invoceCode;// 发票代码	INVOCE_CODE	String	否
    private Date creditDate;// 票据出账日期	credit_date	Date	否
    /**
     * Lombok names the accessors getDArriveDate and setDArriveDate; JavaBeans introspection reads
     * that as property DArriveDate, so name-based mapping must use that form.
     */
    private Date dArriveDate;// 收票日期	d_arrive_date	Date	否
    private Date invoiceIssuanceDate;// 发票生成日期	INVOICE_ISSUANCE_DATE	Date	否
    private String invoceNum;// 发票号码	INVOCE_NUM	String	否
    private String reasonLossNum;// 项目依据	REASON_LOSS_NUM	String	否
    private String inputTaxType;// 进项税种	INPUT_TAX_TYPE	String	否
    private String settlementType;// 结算方式	SETTLEMENT_TYPE	String	否
    private String payType;// 票据种类	pay_type	String	否
    private String annexNum;// 附件个数	ANNEX_NUM	String	否
    private String remark;// 备注	REMARK	String	否
    private String purchaseCode;// 采购组织编码	PURCHASE_CODE	String	否
    private String purchaseName;// 采购组织名称	PURCHASE_NAME	String	否
    private String sourceContractNum;// 合同号	SOURCE_CONTRACT_NUM	String	否
    private String erpBillType;// 单效类型	ERP_BILL_TYPE	String	否
    private String invoicableTotalAmt;// 可开票金额	INVOICABLE_TOTAL_AMT	String	否

    /**
     * The 是 note marks these four as required; this class does not check it.
     */
    private String transactionType;//交易类型	transaction_type	String	是
    private String engineerType;//工程类型	engineer_type	String	是
    private String commissionType;//佣金类型	commission_type	String	是
    private String overhaulType;//大修类型	overhaul_type	String	是
}
