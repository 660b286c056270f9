/*
 * Payment application record as a serializable Lombok data class with plain fields only, pairing
 * single values such as payno and payStatus with list or start and end counterparts.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, equals, hashCode and toString over all fields, so a renamed
 * field changes its accessor names.
 */
@Data
public class FscApplyPayInfoPO implements Serializable {
    /**
     * Changing this value makes earlier serialized instances fail to deserialize with
     * InvalidClassException.
     */
    private static final long serialVersionUID = -8019840478396737554L;
    //付款申请单
    private String payno;

    /**
     * Holds several application numbers beside the single payno.
     */
    private List<String> paynoList;

    //申请时间时间
    private Date applyDate;
    //申请时间时间
    private Date applyDateStart;
    //申请时间时间
    private Date applyDateEnd;
    //申请人ID
    private Long operatorId;
    //供应商ID
    private Long supplierId;
    //申请付款金额
    private BigDecimal payAmt;
    //付款状态
    private String payStatus;

    /**
     * Holds several statuses beside the single payStatus.
     */
    private List<String> payStatusList;

    //申请来源
    private String source;
    //付款账号
    private String payAcctNo;
    //收款账号
    private String receiptAcctNo;
    //申请单编号
    private String ssn;
    // 备注信息
    private String remark;
    //申请人联系电话
    private String contactNo;
    //申请人联系名字
    private String contactName;
    private String supplierNo;
    private String supplierName;
    //收款账户名称
    private String recAcctName;
    //收款账户开户行信息
    private String openBankName;
    //付款方式
    private String payMathod;
    //付款公司
    private Long companyId;
    //分公司
    private Long branchCompany;
    //支付渠道
    private String payChannel;
    //付款凭证
    private String payVoucher;
    //付款凭证名称
    private String payVoucherName;
    // 付款公司名称
    private String companyName;
    //驳回原因
    private String rejectReason;
    //申请人名称
    private String operatorName;
    private Long receiptCompany;
    /**
     * Kept as one String, unlike the List fields above.
     */
    private String supplierNoList;
    private String orderBy;

    private  String groupBy;

}
