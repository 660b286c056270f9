/*
 * Serializable @Data record of one account transaction. It holds the payer and receiver accounts,
 * amount and currency, business type, service number, the ssn and busiSsn references, the
 * transaction and posting dates, and the response code with its description.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 交易明细
 */
@Data
public class TranDetail implements Serializable {

    private static final long serialVersionUID = 5677893124977698748L;

    private String businessType;

    private String ccy;

    private String payAcctNo;

    private String recvAcctNo;

    private String remark;

    private String respCode;

    private String serviceNo;

    private String ssn;

    private BigDecimal tranAmt;

    private Date tranDate;

    private Long txnNo;

    private String busiSsn;

    private Long loginId;

    private Long orgId;

    private Date postDate;

    private String respDesc;
}
