/*
 * Serializable, reduced view of an advance receipt: the sequence number and source, both parties'
 * bank, account and name, the transaction, write-off and order amounts, the receipt and creation
 * dates, and the remark, receiving organisation, document number and status. Each field has the
 * same name and type as the matching field of AdvanceReceive, so a copy of properties by name
 * fills them from that record.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

/**
 * 预收款扩展信息
 */
@Data
public class AdvanceReceiveExtPO implements Serializable {

    private static final long serialVersionUID = -8292870798619396138L;

    /**
     * 流水号
     */
    private Long seq;

    /**
     * 来源
     */
    private String source;

    /**
     * 转出方开户行
     */
    private String transferBankName;

    /**
     * 转出方账号
     */
    private String transferAcct;

    /**
     * 转出方户名
     */
    private String transferAcctName;

    /**
     * 转入方开户行
     */
    private String recBankName;

    /**
     * 转入方账号
     */
    private String recAcct;

    /**
     * 交易金额
     */
    private BigDecimal tranAmt;

    /**
     * 核销金额
     */
    private BigDecimal writeoffAmt;

    /**
     * 订单金额
     */
    private BigDecimal orderAmt;

    /**
     * 收款时间
     */
    private Date postDate;

    /**
     * 创建时间
     */
    private Date createDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 收款单位
     */
    private Long recOrgId;

    /**
     * 单据号
     */
    private Long docNum;

    /**
     * 状态
     */
    private String status;
}
