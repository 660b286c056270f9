package com.zenronix.pfscext.dao.po;

import lombok.Data;

import java.io.Serializable;
import java.util.Date;

/**
 * INVOICE_INFO_TEMP
 * 开票信息临时表
 */
@Data
public class InvoiceInfoTemp implements Serializable {

    /**
     * INOVICE_INFO_ID
     * 开票信息ID
     */
    private String inoviceInfoId;
    /**
     * NAME
     * 收票方名称
     */
    private String name;
    /**
     * TAXPAYER_ID
     * 收票方纳税人识别号
     */
    private String taxpayerId;

    /**
     * ADDRESS
     * 收票方地址
     */
    private String address;

    /**
     * MOBILE
     * 收票方电话
     */
    private String mobile;

    /**
     * BANK_NAME
     * 收票方开户行
     */
    private String bankName;

    /**
     * BANK_ACC_NO
     * 收票方银行账户
     */
    private String bankAccNo;
    /**
     * ACTUAL_INVOICED_QUANTITY
     * 到货单总数量
     */
    private String actualInvoicedQuantity;

    /**
     * TOTAL_AMT_TAX
     * 合同金额
     */
    private String totalAmtTax;

    /**
     * TOTAL_AMT
     * 含税合同金额
     */
    private String totalAmt;


    /**
     * TAX_RATE
     * 税率
     */
    private String taxRate;


    /*
     * INVOCE_TYPE
     * 发票类型
     */
    private String invoceType;

    /**
     * INVOCE_CODE
     * 发票代码
     */
    private String invoceCode;

    /**
     * CREDIT_DATE
     * 开票日期
     */
    private Date creditDate;

    /**
     * D_ARRIVE_DATE
     * 到货时间
     */
    private Date dArriveDate;

    /**
     * INVOICE_ISSUANCE_DATE
     * 开票要求时间
     */
    private Date invoiceIssuanceDate;
    /**
     * INVOCE_NUM
     * 发票号码
     */
    private String invoceNum;

    /**
     * REASON_LOSS_NUM
     * 挂失号码
     */
    private String reasonLossNum;

    /**
     * INPUT_TAX_TYPE
     * 进项抵扣类型
     */
    private String inputTaxType;

    /**
     * SETTLEMENT_TYPE
     * 结算方式
     */
    private String settlementType;
     /**
     * PAY_TYPE
     * 支付方式
     */
    private String payType;

    /**
     * ANNEX_NUM
     * 附件张数
     */
    private String annexNum;
    /**
     * REMARK
     * 备注
     */
    private String remark;

    /**
     * purchaseName
     * 采购方名称
     */
    private String purchaseName;

    /**
     * sourceContractNum
     * 合同编码
     */
    private String sourceContractNum;

    /**
     * bill_type
     * 单据类型
     */
    private String billType;

    /**
     * EFFECTIVE_STATE
     * '1或空0'有效0作废
     */
    private String effectiveState;

    /**
     * INVOICE_STATUS
     * 推送状态
     */
    private String invoiceStatus;

    /**
     * EXT_INVOICE_PRE_KEY
     * 开票信息在业务方的唯一标识
     */
    private String extInvoicePreKey;

    /**
     * ERP_BILL_TYPE
     * '1--结算单'2--索赔单'3--还款'4--合同'5--委外贷款申请单'6--委外结算申请单'7--委外审定单8--抵攥合同'
     * '9--电商订单'10--电商售后单'11--电商退单单据12--电商高抛单13--电商改价单单14--委外贷款的租赁业务'
     * '15委外结算结息月结算构造发票15-16抵扣单17-贷款冲抵18委外(外购)租赁业务19成本调整(预估)';
     */
    private String erpBillType;

    /**
     * TOTAL_AMT
     * 可开票含税金额
     */
    private String invoicableTotalAmt;

    /**
     * TRANSACTION_TYPE
     * 交易类型
     */
    private String transactionType;

    /**
     * ENGINEER_TYPE
     * 大修合同类型  1 工程 2 物资
     */
    private String engineerType;

    /**
     * COMMISSION_TYPE
     * 委外结息结息月标志
     */
    private String commissionType;

    /**
     * OVERHAUL_TYPE
     * 委外结息期间来源 1 计划 2检修
     */
    private String overhaulType;
    /**
     * USER_ID
     * 审核人ID
     */
    private Long userId;
    /**
     * BILL_MAKER
     * 审核人名称
     */
    private String billMaker;

}
