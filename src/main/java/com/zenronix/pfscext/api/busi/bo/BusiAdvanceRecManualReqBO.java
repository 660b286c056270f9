/*
 * Carries one manually entered receipt record: amounts, payer and receiver accounts and banks,
 * ids, statuses and dates. Every field is a reference type, so any of them may be null, and equals
 * reaches the base fields too.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAdvanceRecManualReqBO extends PfscExtReqBaseBO {

    /**
     * The explicit id keeps serialized forms compatible across recompiles. Changing it breaks
     * reading of instances written earlier.
     */
    private static final long serialVersionUID = -3304327621745177181L;

    private String source;

    private String recType;

    private String recSubAcct;

    /**
     * The generated equals checks BigDecimal scale, so two requests with tranAmt 1.0 and 1.00 are
     * unequal, although compareTo would treat the amounts as the same.
     */
    private BigDecimal tranAmt;

    private Long payOrgId;

    /**
     * billDate and expiryDate are Strings, while postDate and createDate are Date objects, so the
     * two groups need different handling when compared or formatted.
     */
    private String billDate;

    private String billerAcct;

    private String billNo;

    private String expiryDate;

    private String payBank;

    private String recAcct;

    private String billerName;

    private String recName;

    private String recOpenBank;

    private BigDecimal writeoffAmt;

    private String status;

    private Long docNum;

    private Long seq;

    private Long recOrgId;

    private String tranRemark;

    private String txnNo;

    private String transferAcctName;

    private String receipt;

    private Date postDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * Stored on its own. Nothing in this class derives it from tranAmt or writeoffAmt.
     */
    private BigDecimal unWriteoffAmt;

    private BigDecimal orderAmt;

    private BigDecimal subAcctBal;

    private Date createDate;

    private String tranType;

    private String hexlsh;

    private String jiaoylsh;

    private String debitCreditFlag;

    private Long createUser;

    private String transferBankCode;

    private String transferBankName;

    private String transferAcct;

    private String recBankCode;

    private String recBankName;

    private String recAcctName;

    private String recSubAcctName;

    private String busiType;

    private String transferRemark;

    private Long refNo;

    private String finishEvtServiceId;
}
