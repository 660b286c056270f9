package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

/**
 * One uploaded invoice; its fields are copied by name onto the stored invoice (PayInvoiceInfo).
 */
@Data
public class FscOrderBillUploadInfoBo implements Serializable {

    private static final long serialVersionUID = 422547396423731087L;

    private String invoiceNo;

    private String invoiceCode;

    private Date invoiceDate;
}
