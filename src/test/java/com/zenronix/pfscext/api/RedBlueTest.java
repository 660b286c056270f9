package com.zenronix.pfscext.api;

import com.zenronix.pfscext.enums.RedBlue;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Red/blue flag of sale invoices and bill applies: 008 DzcsQrySaleInvoiceServiceImpl converts the
 * stored code for its description; the invoice-return and income jobs compare with RED "1" / BLUE "2".
 */
class RedBlueTest {

    @Test
    void storedCodeConvertsToFlag() {
        assertThat(RedBlue.convert("1")).isEqualTo(RedBlue.RED);
        assertThat(RedBlue.convert("2").getDescr()).isEqualTo("蓝字");
        assertThat(RedBlue.convert("3")).isNull();
        assertThat(RedBlue.convert(null)).isNull();
    }
}
