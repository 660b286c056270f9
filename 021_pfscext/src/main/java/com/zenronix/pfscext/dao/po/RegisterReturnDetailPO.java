/*
 * Lombok @Data bean for one return detail row: a sequence and bill number, then three notification
 * and invoice number slots, only the first with an invoice code.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;

import lombok.Data;

@Data
public class RegisterReturnDetailPO implements Serializable {

    private static final long serialVersionUID = -1790876804901518804L;

    private Long seq;

    private String billNo;

    private String notifyNo1;

    private String invoiceCode1;

    private String invoiceNo1;

    private String notifyNo2;

    private String invoiceNo2;

    private String notifyNo3;

    private String invoiceNo3;

}
