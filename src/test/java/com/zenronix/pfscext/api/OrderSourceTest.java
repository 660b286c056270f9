package com.zenronix.pfscext.api;

import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.enums.OrderSource;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Order source lookup used by the payable, apply-pay and bill-apply queries (008 PayableServiceImpl,
 * QueryPayableDetailServiceImpl, FscApplyPayInfoQryAbilityServiceImpl ...): code "2" is the e-market,
 * as 008 PayableService treats it; the group name is the dictionary key EnumsService reads.
 */
class OrderSourceTest {

    @Test
    void codeResolvesToSourceAndDescription() {
        assertThat(OrderSource.getInstance("2")).isEqualTo(OrderSource.ELECTRIC_MARKET);
        assertThat(OrderSource.getInstance("1")).isEqualTo(OrderSource.ELECTRIC_AREA);
        assertThat(OrderSource.desc("5")).isEqualTo("煤炭专区");
        assertThat(OrderSource.getInstance("9")).isNull();
        assertThat(OrderSource.desc(null)).isNull();
    }

    @Test
    void groupIsTheOrderSourceDictionary() {
        assertThat(OrderSource.PRICE_FRAME.getGroupName()).isEqualTo(FscConstants.ORDER_SOURCE);
        assertThat(OrderSource.PRICE_FRAME.getCodeAsString()).isEqualTo("6");
    }
}
