/*
 * Serializable bean for a confirmation batch: document number, total amount and count, statuses,
 * remark, organization, login user and dates, with Lombok accessors.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 兑付确认
 */
@Data
public class RecAmtConfirm implements Serializable {

    private static final long serialVersionUID = 1079441569559122488L;

    private Date createDate;

    private Long docNum;

    private Long loginId;

    private Long orgId;

    private String source;

    /**
     * sumAmt and sumCount are stored as given; this class does not compute them.
     */
    private BigDecimal sumAmt;

    private String receiptStatus;

    private String remark;

    private String status;

    private Integer sumCount;

    private Date updateDate;
}
