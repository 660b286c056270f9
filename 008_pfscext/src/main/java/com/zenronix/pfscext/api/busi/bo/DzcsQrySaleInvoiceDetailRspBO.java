package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

@Data
public class DzcsQrySaleInvoiceDetailRspBO implements Serializable {

    private static final long serialVersionUID = 578542902604298425L;

    private String invoiceClassesDescr;

    private String redBlueDescr;

    private String invoiceStatusDescr;

    private String invoiceTypeDescr;
}
