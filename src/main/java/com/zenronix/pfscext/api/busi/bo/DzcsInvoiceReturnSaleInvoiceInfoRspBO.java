/*
 * Serializable row that flattens up to three invoices into one object. Every per-invoice field
 * exists three times, with the suffix 1, 2 or 3. The suffix binds fields together, so invoiceNo2,
 * applyAmt2 and taxNo2 all describe the second invoice. Groups left unset stay null. With no base
 * class, equality compares every one of these fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.Date;
import java.math.BigDecimal;
import lombok.Data;

@Data
public class DzcsInvoiceReturnSaleInvoiceInfoRspBO implements Serializable {

    private static final long serialVersionUID = 595515035011276560L;

    /**
     * Each invoice's fields are split in two: invoiceNo1 to applyNo1 here, and invoiceUrl1 to
     * bankName1 further down. Groups 2 and 3 follow the same split.
     */
    private String invoiceNo1;

    private String electronicInvoiceName1;

    private String invoiceStatus1;

    private String applyNo1;

    private String invoiceNo2;

    private String electronicInvoiceName2;

    private String invoiceStatus2;

    private String applyNo2;

    private String invoiceNo3;

    private String electronicInvoiceName3;

    private String invoiceStatus3;

    private String applyNo3;

    /**
     * This is the second half of invoice 1's fields. A new per-invoice field must be added to all
     * three groups to keep them parallel.
     */
    private String invoiceUrl1;

    private String invoiceStatusDescr1;

    /**
     * Each applyAmt is a separate BigDecimal, and no total across the three is stored.
     */
    private BigDecimal applyAmt1;

    private Date applyDate1;

    private String billStatus1;

    private String billStatusDescr1;

    private String invoiceType1;

    private String invoiceTypeDescr1;

    private String invoiceClasses1;

    private String invoiceClassesDescr1;

    /**
     * Accessor names follow the field name exactly, for example getInvoceName1 and setInvoceName1.
     */
    private String invoceName1;

    private String taxNo1;

    private String address1;

    private String phone1;

    private String bankName1;

    private String invoiceUrl2;

    private String invoiceStatusDescr2;

    private BigDecimal applyAmt2;

    private Date applyDate2;

    private String billStatus2;

    private String billStatusDescr2;

    private String invoiceType2;

    private String invoiceTypeDescr2;

    private String invoiceClasses2;

    private String invoiceClassesDescr2;

    private String invoceName2;

    private String taxNo2;

    private String address2;

    private String phone2;

    private String bankName2;

    private String invoiceUrl3;

    private String invoiceStatusDescr3;

    private BigDecimal applyAmt3;

    private Date applyDate3;

    private String billStatus3;

    private String billStatusDescr3;

    private String invoiceType3;

    private String invoiceTypeDescr3;

    private String invoiceClasses3;

    private String invoiceClassesDescr3;

    private String invoceName3;

    private String taxNo3;

    private String address3;

    private String phone3;

    private String bankName3;
}
