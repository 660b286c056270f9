/*
 * Serializable row of an invoice-return application list. It holds the application's codes and
 * display texts, its linked invoices, mailing details, attachment file references, operator
 * contact data, and audit and processing stamps. It extends no base type, so equals and hashCode
 * compare only the fields declared here. Most fields repeat DzcsInvoiceReturnQryApplyRspBO, but
 * here invoices holds DzcsInvoiceReturnSaleInvoiceInfoRspBO rows, and remark, typeDescr,
 * statusDescr and purchaseProjectName are extra.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import lombok.Data;

@Data
public class DzcsInvoiceReturnApplyManageQueryRspBO implements Serializable {

    private static final long serialVersionUID = -663838043243062563L;

    /**
     * 结算单类型描述
     */
    private String typeDescr;

    /**
     * Display text kept apart from the raw status code further down. The two are set separately,
     * and nothing ties them together.
     */
    private String statusDescr;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * Each element packs up to three invoices into numbered field groups, rather than holding one
     * invoice per element. The list defaults to null until set.
     */
    private List<DzcsInvoiceReturnSaleInvoiceInfoRspBO> invoices;

    /**
     * 单据号
     */
    private String billNo;

    /**
     * 询价开票申请号
     */
    private String applyNo1;

    /**
     * 冲减类型
     */
    private String type;

    /**
     * 冲减原因
     */
    private String remark;

    /**
     * 冲减转出标志
     */
    private String refundType;

    /**
     * 状态
     */
    private String status;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 采购申请单位编号
     */
    private Long operUnitNo;

    /**
     * 邮寄公司
     */
    private String mailCompany;

    /**
     * 邮寄单号
     */
    private String mailTicketNo;

    /**
     * 销售发票
     */
    private String invoiceFile;

    /**
     * 营业执照
     */
    private String licenseFile;

    /**
     * 银行开户许可证
     */
    private String bankLicenseFile;

    /**
     * 申请书
     */
    private String applyFile;

    /**
     * 备注
     */
    private String remarkFile;

    /**
     * 经办人
     */
    private String createUser;

    /**
     * 经办手机
     */
    private String createPhone;

    /**
     * 经办邮箱
     */
    private String createMail;

    /**
     * 经办单位
     */
    private String createOrg;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 审核意见
     */
    private String authRemark;

    /**
     * 审核人
     */
    private String authUser;

    /**
     * 审核时间
     */
    private Date authDate;

    /**
     * 处理人
     */
    private String processUser;

    /**
     * 处理时间
     */
    private Date processDate;

    /**
     * Only dzcsCheckIsRepeat compares against redFile; checkIsRepeat does not.
     */
    private String redFile;

    /**
     * 核销标志
     */
    private String writeOffFlag;

    /**
     * 电子采购项目id
     */
    private Long purchaseProjectId;
}
