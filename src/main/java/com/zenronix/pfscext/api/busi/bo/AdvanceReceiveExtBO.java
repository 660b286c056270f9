/*
 * One advance-receipt extension record and the element type of
 * AddAdvanceReceiveExtReqBO.reqBOList, holding receiving and transferring accounts and banks,
 * transfer and write-off amounts, source, status, sequence, dates and receiving organization.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 预收款扩展信息
 */
@Data
public class AdvanceReceiveExtBO implements Serializable {

    private static final long serialVersionUID = 2392046005923953043L;

    private String recAcct;

    private String recBankName;

    private String source;

    private BigDecimal tranAmt;

    private String transferAcct;

    private String transferAcctName;

    private Date createDate;

    private Long seq;

    private String status;

    /**
     * Separate from tranAmt; nothing in this class computes or bounds it.
     */
    private BigDecimal writeoffAmt;

    /**
     * 转出方开户行
     */
    private String transferBankName;

    /**
     * 收款时间
     */
    private Date postDate;

    /**
     * 备注
     */
    private String remark;

    /**
     * 收款单位
     */
    private Long recOrgId;
}
