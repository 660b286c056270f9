/*
 * Response data carrying an invoice application's header and a paged list of OrderInfoVO rows
 * inherited from the generic paged base. The header covers the notification number, apply date and
 * total, order count, applying branch, invoice title, type, tax and bank details, mailing
 * recipient, and the invoice result, status, remark, issuer and attachment. All members are plain
 * fields with no logic.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Lombok generates the accessors, toString, equals and hashCode; by default the generated equals
 * and hashCode compare only the fields declared here, not the inherited page fields.
 */
@Data
public class BusiQryNtfDetailPart1RspBO  extends PfscExtRspPageBaseBO<OrderInfoVO> {

    /**
     * serialVersionUID
     */
    private static final long serialVersionUID = 1L;

    /**
     * 通知单号
     */
    private String notificationNo;

    /**
     * 申请时间
     */
    private Date applyDate;

    /**
     * 申请总金额
     */
    private BigDecimal applyAmt;

    /**
     * 订单数量
     */
    private Integer orderNum;

    /**
     * 申请分公司
     */
    private Long applyBranch;

    /**
     * 申请分公司名称
     */
    private String applyBranchName;

    /**
     * 发票标题
     */
    private String invoiceTitle;

    /**
     * 发票类型
     */
    private Integer invoiceType;

    /**
     * 发票类型字符串
     */
    private String invoiceTypeStr;

    /**
     * 纳税人识别号
     */
    private String taxId;

    /**
     * 发票接收地址
     */
    private String companyAddr;

    /**
     * 发票接收手机号
     */
    private String phone;

    /**
     * 发票接收开户银行
     */
    private String openBankName;

    /**
     * 发票接收银行账号
     */
    private String bankAcctNo;

    /**
     * 邮寄地址
     */
    private String mailAddr;

    /**
     * 发票接收人
     */
    private String mailReciever;

    /**
     * 发票接收人手机号(邮寄人电话)
     */
    private String mailPhone;

    /**
     * 发票结果
     */
    private String invoiceResult;

    /**
     * 发票状态名称
     */
    private String invoiceStatus;

    /**
     * 开票备注
     */
    private String invoiceRemark;

    /**
     * 发票打印人
     */
    private String invoiceMakeName;

    //附件
    private String accessories;

}
