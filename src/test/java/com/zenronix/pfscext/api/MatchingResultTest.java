/*
 * Calls the static money formatter and both compare overloads on a fresh MatchingResult, then
 * reads back the stored values, the 0/1 match flag and its text. compare returns a MatchingResult,
 * so each check is chained onto the call. A separate response object turns its 0/1 verify result
 * into text.
 */
package com.zenronix.pfscext.api;

import com.zenronix.pfscext.api.busi.bo.BusiQueryInvoiceVerifyDetailRspBO;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Invoice verification rows (005 BusiQueryInvoiceVerifyServiceImpl, 008 BusiInvoiceVerifyServiceImpl,
 * BillApplyInfoServiceImpl): amounts shown as money text, each item matched or not, and the overall result text.
 */
class MatchingResultTest {

    @Test
    void amountsShowAsMoneyText() {
        // Rounds to two decimals with thousands grouping, so 1234567.891 becomes 1,234,567.89; a
        // null amount prints as 0.00 rather than failing.
        assertThat(MatchingResult.amoutToString(new BigDecimal("1234567.891"))).isEqualTo("1,234,567.89");
        assertThat(MatchingResult.amoutToString(null)).isEqualTo("0.00");
    }

    @Test
    void equalAmountsMatch() {
        MatchingResult r = new MatchingResult().compare("税额", new BigDecimal("13.00"), new BigDecimal("13.00"));
        assertThat(r.getValue1()).isEqualTo("13.00");
        assertThat(r.getValue2()).isEqualTo("13.00");
        assertThat(r.getMatched()).isEqualTo(1);
        assertThat(r.getMatchDescr()).isEqualTo("核对一致");
        // a summed amount column and a two-decimal one hold the same value with different scales
        assertThat(new MatchingResult().compare("汇总金额(含税)", new BigDecimal("13.000000"), new BigDecimal("13.00")).getMatched()).isEqualTo(1);
        // A one-cent difference, 13.01 against 13.00, gives 0, so amounts are compared by value
        // with no tolerance.
        assertThat(new MatchingResult().compare("汇总金额(含税)", new BigDecimal("13.01"), new BigDecimal("13.00")).getMatched()).isEqualTo(0);
    }

    @Test
    void differingOrMissingValueDoesNotMatch() {
        MatchingResult r = new MatchingResult().compare("名称", "甲公司", "乙公司");
        assertThat(r.getValue1()).isEqualTo("甲公司");
        assertThat(r.getValue2()).isEqualTo("乙公司");
        assertThat(r.getMatched()).isEqualTo(0);
        assertThat(r.getMatchDescr()).isEqualTo("无法匹配");
        // A value compared with null does not match, yet two nulls count as matched.
        assertThat(new MatchingResult().compare("账户", "6222", null).getMatched()).isEqualTo(0);
        assertThat(new MatchingResult().compare("地址", null, null).getMatched()).isEqualTo(1);
    }

    @Test
    void verifyResultGivesText() {
        BusiQueryInvoiceVerifyDetailRspBO rsp = new BusiQueryInvoiceVerifyDetailRspBO();
        rsp.setVerifyResult(1);
        assertThat(rsp.getVerifyResultDescr()).isEqualTo("核对匹配");
        rsp.setVerifyResult(0);
        assertThat(rsp.getVerifyResultDescr()).isEqualTo("核对存在差异");
    }
}
