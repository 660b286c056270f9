/*
 * Serializable Lombok bean for one child record under an apply number, carrying invoice data,
 * status codes, item sequence and amount, and failure messages.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Data;

@Data
public class BillApplyChildInfo implements Serializable {

    private static final long serialVersionUID = 7636053066964735569L;

    private String applyNo;
    private String childApplyNo;
    private String invoiceNo;
    private String invoiceCode;
    private Date invoiceDate;
    /**
     * Numeric status and invType sit beside the string applyStatus and invoiceType; each is a
     * separate field.
     */
    private Integer status;
    private String skNr;/**开票编号**/
    private String skMsg;
    private String skCode;
    private Integer invType;
    private Long itemSeq;
    private BigDecimal itemAmount;
    private String failMsg;
    private String applyStatus;
    private String invoiceType;
    private String orderBy;

}
