package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 *添加或修改运输发票基本信息表 的入参对象
 */
@Data
public class BusiTranSportInvoiceAddOrUpdateReqBO implements Serializable {

    /**
     * Keep this value fixed while the fields stay compatible, because changing it makes Java
     * deserialization reject objects written under the old value. Every field must also be
     * serializable. The element types of the two lists need to be Serializable too, or serializing
     * a non-empty list throws NotSerializableException.
     */
    private static final long serialVersionUID = -1722454192175546L;

    //运输发票ID
    private Long transInvoiceId;

    //审核标记
    private String auditFlag;

    //批处理传运输发票集合
    private List<Long> transInvoiceIds;

    //公司ID
    private String orgId;

    //公司CODE
    private String orgCode;

    //公司名称
    private String orgName;

    //发票类型
    private String invoiceClass;

    //发票类型名称
    private String invoiceClassName;

    //收票类型
    private Integer invoiceType;

    //发票号码
    private String invoiceNo;

    //发票代码
    private String invoiceCode;

    //发票开具日期
    private Date invoiceDate;

    //发票签收日期
    private Date signDate;

    //采购员ID
    private Long purchaseId;

    //采购员编码
    private String purchaseCode;

    //采购员名称
    private String purchaseName;

    //采购部门ID
    private String purchaseDepartmentId;

    //采购部门CODE
    private String purchaseDepartmentCode;

    //采购部门名称
    private String purchaseDepartmentName;

    //运输方式
    private String transType;
    //运输方式名称
    private String transTypeName;

    //供应商ID
    private String supplierId;

    //供应商名称
    private String supplierName;

    //支付单位ID
    private String payUnitId;

    //支付单位名称
    private String payUnitName;

    //开票供应商ID
    private String billSupplierId;

    //开票供应商名称
    private String billSupplierName;

    //煤炭供应商ID
    private String coalSupplierId;

    //煤炭供应商CODE
    private String coalSupplierCode;

    //煤炭供应商名称
    private String coalSupplierName;

    //采购销售模式
    private String purchasingSalePath;

    //采购销售模式名称
    private String purchasingSalePathName;

    //矿点编码
    private String miningPointCode;

    //矿点
    private String miningPoint;

    //发票金额
    private Long totalMoney;

    //计税类型
    private String payTaxCategoryCode;

    //计税类型名称
    private String payTaxCategoryName;

    //结算方式
    private String settMethod;

    //结算方式名称
    private String settMethodName;

    //合同付款方式
    private String contractPaymentType;

    //合同付款方式名称
    private String contractPaymentTypeName;

    //进项税类型
    private String nputTaxType;

    //进项税类型名称
    private String nputTaxTypeName;

    //发票数量
    private Integer invoiceNum;

    //创建人ID
    private Long createUserId;

    //创建人名称
    private String createUserName;

    //创建人账号
    private String createUserAccount;

    //创建时间
    private Date createTime;

    //发票状态
    private String invoiceState;

    //审核时间
    private Date auditTime;

    //驳回原因
    private String auditFailReason;

    //备注
    private String remarks;

    private Date kjDate;

    //扩展发票唯一标识
    private String extInvoiceKey;

    //运输发票明细列表集
    private List<BusiTranSportInvoiceItemReqBO> fscBusiTranSportInvoiceDetailRspBOList;

    //附件列表
    private List<FscBusiAccessoryBO> fscAccessoryBOList;
}
