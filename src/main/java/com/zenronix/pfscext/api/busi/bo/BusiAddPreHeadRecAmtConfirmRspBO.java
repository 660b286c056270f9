/*
 * Carries a summary row on top of the response base: organisation, counts, an amount, statuses and
 * two dates, each null until set.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiAddPreHeadRecAmtConfirmRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 893929783316973652L;

    private String orgName;

    private Date createDate;

    private Long docNum;

    private Long loginId;

    private Long orgId;

    private String source;

    /**
     * The generated equals compares BigDecimal by value and scale, so a sumAmt of 5.0 is not equal
     * to 5.00.
     */
    private BigDecimal sumAmt;

    private String receiptStatus;

    private String status;

    private Integer sumCount;

    private Date updateDate;
}
