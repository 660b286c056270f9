package com.zenronix.pfscext.api;

import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.enums.DzcsInvoiceReturnFileType;
import com.zenronix.pfscext.enums.InvoiceReturnFileType;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * File types of the invoice-return attachment rows: upload and delete map a row's type through
 * InvoiceReturn.obtainRealFileType / dzcsObtainRealFileType onto these codes; every row from the
 * invoice code on is one more invoice file.
 */
class InvoiceReturnFileTypeTest {

    @Test
    void platformFeeReturnRowsMapOntoTheirFileTypes() {
        assertThat(InvoiceReturnFileType.getInstance(InvoiceReturn.obtainRealFileType(7)))
                .isEqualTo(InvoiceReturnFileType.INVOICE_FILE);
        assertThat(InvoiceReturnFileType.getInstance(4)).isEqualTo(InvoiceReturnFileType.REMARK_FILE);
    }

    @Test
    void eMarketReturnHasRedFormBeforeInvoiceRows() {
        assertThat(DzcsInvoiceReturnFileType.getInstance(InvoiceReturn.dzcsObtainRealFileType(5)))
                .isEqualTo(DzcsInvoiceReturnFileType.RED_FILE);
        assertThat(DzcsInvoiceReturnFileType.getInstance(InvoiceReturn.dzcsObtainRealFileType(8)))
                .isEqualTo(DzcsInvoiceReturnFileType.INVOICE_FILE);
        assertThat(DzcsInvoiceReturnFileType.INVOICE_FILE.getDescr()).isEqualTo("原票");
    }
}
