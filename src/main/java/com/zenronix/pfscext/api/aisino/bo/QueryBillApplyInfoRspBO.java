/*
 * Response of the bill-application detail query: a flat, serializable set of supplier, buyer,
 * amount, invoice, address, mailing, status and manual-invoicing fields added to PfscExtRspBaseBO.
 * Lombok @Data generates accessors and equality, and callSuper includes the inherited fields. Ids
 * are boxed Long and flags are boxed Integer, so any of them may be null. amt is a BigDecimal,
 * whose equals also compares scale, so 1.0 and 1.00 make two responses unequal. The Date fields
 * are mutable, and the getters return the same instances.
 */
package com.zenronix.pfscext.api.aisino.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 开票申请详情查询出参
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class QueryBillApplyInfoRspBO extends PfscExtRspBaseBO {

    /**
     * Fixed serialization id; changing it makes responses serialized under the current id
     * unreadable.
     */
    private static final long serialVersionUID = -348252929770579542L;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 来源
     */
    private String source;

    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 运营单位编号
     */
    private Long operUnitNo;

    /**
     * 金额
     */
    private BigDecimal amt;

    /**
     * 申请单号
     */
    private String applyNo;

    /**
     * 专业部门ID
     */
    private Long professionalDepartId;

    /**
     * 服务部门ID
     */
    private Long serviceDepartId;

    /**
     * 采购单号
     */
    private Long purchaseNo;

    /**
     * 用户ID
     */
    private Long userId;

    /**
     * 发票类型
     */
    private String invoiceType;

    /**
     * 发票种类
     */
    private String invoiceClasses;

    /**
     * 单据状态
     */
    private String billStatus;

    /**
     * 备注
     */
    private String remark;

    /**
     * Plain String with no declared set of values; any check on its content lies with the code
     * that reads it.
     */
    private String applyType;

    /**
     * 采购项目ID
     */
    private Long purchaseProjectId;

    /**
     * 所属分公司
     */
    private Long branchCompany;

    /**
     * 开户银行
     */
    private String bankName;

    /**
     * 银行账号
     */
    private String bankAcctNo;

    /**
     * 纳税人识别号
     */
    private String taxNo;

    /**
     * 地址1
     */
    private String addr;

    /**
     * 费用类型
     */
    private String payFeeType;

    /**
     * 乡镇
     */
    private String town;

    /**
     * 申请日期
     */
    private Date applyDate;

    /**
     * 采购单位名称
     */
    private String purchaseName;

    /**
     * 运营单位名称
     */
    private String operUnitName;

    /**
     * 发票抬头
     */
    private String invoceName;

    /**
     * 电话
     */
    private String phone;

    /**
     * 附件名称
     */
    private String name;

    /**
     * 省
     */
    private String province;

    /**
     * 市
     */
    private String city;

    /**
     * 区县
     */
    private String county;

    /**
     * 省ID
     */
    private Long provId;

    /**
     * 市ID
     */
    private Long cityId;

    /**
     * 区县ID
     */
    private Long countyId;

    /**
     * 乡镇ID
     */
    private Long townId;

    /**
     * 收件人地址地址
     */
    private String addrDesc;

    /**
     * 电话	mobile	String	否
     */
    private String mobile;

    /**
     * 电话
     */
    private String tel;

    /**
     * 邮编
     */
    private String postCode;

    /**
     * 收票人电话号码
     */
    private String receiveInvoicePhone;

    /**
     * 收票人邮箱地址
     */
    private String receiveInvoiceEmail;

    /**
     * Kept as a String rather than an enum or boolean, so any value can be stored and comparisons
     * must be by string equality.
     */
    private String redBlue;

    /**
     * Another String code carried as is; it takes part in Lombok equality like every other field.
     */
    private String returnBillNo;

    /**
     * 单据号
     */
    private String billNo;

    /**
     * Boxed Long, so it is null until set, and unboxing it without a check throws
     * NullPointerException.
     */
    private Long pushPeopleId;

    /**
     * 邮寄详情
     */
    private String mailDesc;

    /**
     * 催发票状态
     */
    private String urgedInvoice;

    /**
     * 消息推送状态
     */
    private String pushStatus;

    /**
     * Free String field with no declared set of allowed values.
     */
    private String invoiceMethod;

    /**
     * 签字日期
     */
    private Date signDate;

    /**
     * 员工姓名
     */
    private String subUserName;

    /**
     * 是否付款
     */
    private Integer isPay;

    /**
     * 核单人员
     */
    private Long verifyPersonId;

    /**
     * 收到发票时间
     */
    private Date receiveDate;

    /**
     * 开票备注
     */
    private String invoiceRemark;

    /**
     * Kept as one String; nothing here parses it, so any structure inside is for the consumer to
     * read.
     */
    private String purchaserIdJson;

    /**
     * 创建来源
     */
    private String sourceStr;

    /**
     * 校验人名称
     */
    private String verifyPersonName;

    /**
     * Boxed Integer, so null is a distinct state from any number, and unboxing it unchecked throws
     * NullPointerException.
     */
    private Integer redMarkRefund;

    /**
     * 手动开票 文件名
     */
    private String manualInvoiceFileName;

    /**
     * 手动开票 文件地址
     */
    private String manualInvoiceFileUrl;

    /**
     * 手动开票状态
     */
    private String manualInvoiceStatus;

    /**
     * 手动开票 失败原因
     */
    private String manualInvoiceFailMessage;

    /**
     * 申请人
     */
    private String userName;

    /**
     * 采购项目名称
     */
    private String purchaseProjectName;

    /**
     * 订单类型
     */
    private Integer orderType;

    /**
     * 发票抬头类型
     */
    private String titleType;
}
