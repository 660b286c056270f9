package com.zenronix.pfscext.api;

import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Invoice verification line: the invoice verify job (BusiInvoiceVerifyServiceImpl) sets matching 0/1 on
 * each order and invoice line, and the line's result text follows from it.
 */
class InvoiceVeriySampTest {

    @Test
    void matchingSetsResultText() {
        InvoiceVeriySamp line = new InvoiceVeriySamp();
        line.setMatching(1);
        assertThat(line.getVerifyResultDescr()).isEqualTo("匹配");
        line.setMatching(0);
        assertThat(line.getVerifyResultDescr()).isEqualTo("不匹配");
    }
}
