/*
 * Serializable @Data row for PDF output: the receiving org and type, seq, posting date, and both
 * billAmt and tranAmt as BigDecimal.
 */
package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import lombok.Data;

/**
 * 预收款打印对象
 */
@Data
public class AdvanceReceive4PdfVO implements Serializable {

    private static final long serialVersionUID = -301318512304181735L;

    private BigDecimal billAmt;

    private Date postDate;

    private Long recOrgId;

    private String recType;

    private Long seq;

    private BigDecimal tranAmt;
}
