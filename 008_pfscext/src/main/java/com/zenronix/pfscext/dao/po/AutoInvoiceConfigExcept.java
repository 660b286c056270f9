package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class AutoInvoiceConfigExcept implements Serializable {

    private static final long serialVersionUID = 101701358488655205L;

    private String status;

    private String takeUpInvoice;

    private Long purchaseNo;

    private Integer invoiceDay;
}
