/*
 * Serializable data holder for one payable detail item, with Lombok @Data generating its getters,
 * setters, equals, hashCode and toString. The apply date, agreed pay type and payable status each
 * sit beside a separate String field with the same name plus Str.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayableDetailItemBO implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it stops instances serialized earlier from
     * deserializing.
     */
    private static final long serialVersionUID = 4249600914983581084L;

    private String itemNo;

    private String payableNo;

    private BigDecimal paidAmt;

    private Date applyDate;

    private String applyDateStr;

    private String agreePayType;

    private String agreePayTypeStr;

    private String payableStatus;

    private String payableStatusStr;

    private String extApplyPayNo;

    /**
     * Boxed Integer, so it may be null, and equals treats null and any number as different.
     */
    private Integer delStatus;

    private String extPurInvoiceNo;

    private String supCertCode;

    // 操作人
    private Long operatorId;

    //零售票据号
    private String invinceBodyB;

    //单据号
    private String crown;

    //应收金额
    private BigDecimal applyMy;

    private String vdef4;

    private String vdef11;

    private String vdef12;

    private String vdef9;

    private String summary;

    //创建应付单状态
    private String createPayableStatus;
}
