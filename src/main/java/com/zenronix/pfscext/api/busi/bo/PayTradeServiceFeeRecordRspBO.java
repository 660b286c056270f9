/*
 * Flat serializable row; with no superclass, its generated equals and hashCode cover only these
 * five fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 交易服务费交易记录
 */
@Data
public class PayTradeServiceFeeRecordRspBO implements Serializable {

    private static final long serialVersionUID = -887317158284993426L;

    private String inquiryNo;

    private String payOrderName;

    private String tradeStateDesc;

    private String payPassDesc;

    private String payOrderNo;
}
