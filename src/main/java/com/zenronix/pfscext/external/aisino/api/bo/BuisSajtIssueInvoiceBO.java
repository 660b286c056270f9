package com.zenronix.pfscext.external.aisino.api.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

@Data
public class BuisSajtIssueInvoiceBO implements Serializable {
    //开票流水号
    private String documentNr;
    //发票类型编号:0=蓝票；2=红票
    private Integer invType;
    //购方企业名称
    private String customerName;
    //购方纳税人识别号
    private String customerTaxNr;
    //购方地址电话
    private String customerAddressTel;
    //购方银行账号
    private String customerBankAccount;
    //备注
    private String memo;
    //销方地址电话
    private String sellerAddressTel;
    //销方开户行及账号
    private String sellerBankAccount;
    //开票人
    private String issuer;
    //复核人
    private String checker;
    //收款人
    private String payee;
    //是否含税标志(0=不含税；1=含税；2=免税）
    private Integer isIncTax;
    //差额扣除金额
    private BigDecimal taxDeduction;
    //货物列表名称
    private String goodsListName;
    //红字通知单编号
    private String redInfoCode;
    //对应蓝字发票代码
    private String refInvoiceCode;
    //对应蓝字发票号码
    private String refInvoiceNr;
    //代码
    private String code;
    //号码
    private String nr;
    //开票日期
    private String issueDate;
    //发票状态:0:否，1:是 作废
    private Integer isCanceled;
    //设备编码
    private String equipmentCode;
    //金额
    private String amount;
    //总金额
    private String totalAmount;
    //税额
    private String taxAmount;
    //税率编号
    private String taxCode;
    //分店编号
    private String branchNr;
    //发票明细
    private List<BuisSajtIssueInvoiceDetailsBO> items;
    //响应编码
    private String respCode;
    //响应信息
    private String respDesc;
}
