/*
 * Exercises the static lookups of each pay-config enum directly. instance() maps a code to a
 * constant or to null, and desc() maps a code to its display text or to null. Most of these enums
 * take String codes, but the pay-node rule takes Integer codes. The tests share no state.
 */
package com.zenronix.pfscext.api;

import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigPayLogFlag;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigSubClass;
import com.zenronix.pfscext.enums.FscPayConfigSubType;
import com.zenronix.pfscext.enums.FscPayConfigType;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Pay-config code lookups: instance() is the input check of the pay-config save jobs
 * (008 FscPayConfigSaveBusiServiceImpl, FscPayConfigSaveAbilityServiceImpl: null = rejected),
 * desc() the text of the pay-config, credit and log queries.
 */
class FscPayConfigEnumsTest {

    @Test
    void busiType() {
        assertThat(FscPayConfigBusiType.instance("8")).isEqualTo(FscPayConfigBusiType.AGR_NONE);
        // An unlisted code gives null rather than throwing, so a caller has to check for null
        // before it uses the constant.
        assertThat(FscPayConfigBusiType.instance("4")).isNull();
        assertThat(FscPayConfigBusiType.desc("3")).isEqualTo("员工福利订单业务");
    }

    @Test
    void subClassSubTypeAndPayType() {
        assertThat(FscPayConfigSubClass.instance("1")).isEqualTo(FscPayConfigSubClass.OUT);
        assertThat(FscPayConfigSubClass.desc("0")).isEqualTo("内部");
        assertThat(FscPayConfigSubType.instance("0")).isEqualTo(FscPayConfigSubType.GR);
        assertThat(FscPayConfigSubType.desc("1")).isEqualTo("企业");
        assertThat(FscPayConfigPayType.instance("3")).isEqualTo(FscPayConfigPayType.YF_ALL);
        assertThat(FscPayConfigPayType.instance("4")).isNull();
        assertThat(FscPayConfigPayType.desc("2")).isEqualTo("按账期支付");
    }

    @Test
    void payNodeRuleTakesIntegerCodes() {
        assertThat(FscPayConfigPayNodeRule.instance(2)).isEqualTo(FscPayConfigPayNodeRule.YS);
        // 0 is not a node-rule code, so the lookup gives null, and a null code passed to desc
        // likewise gives null rather than a NullPointerException.
        assertThat(FscPayConfigPayNodeRule.instance(0)).isNull();
        assertThat(FscPayConfigPayNodeRule.desc(1)).isEqualTo("签收发票开始计算");
        assertThat(FscPayConfigPayNodeRule.desc(null)).isNull();
    }

    @Test
    void controlStatusTextAndEmptyCode() {
        // FscCreditCompanyQryAbilityServiceImpl prefixes "单位下单权限" to this text
        assertThat(FscPayConfigControlStatus.desc("1")).isEqualTo("预警");
        assertThat(FscPayConfigControlStatus.desc("2")).isEqualTo("受限");
        // An empty code is treated like an unknown one: desc gives null, not an empty text.
        assertThat(FscPayConfigControlStatus.desc("")).isNull();
    }

    @Test
    void configTypeAndLogFlag() {
        assertThat(FscPayConfigType.desc("2")).isEqualTo("例外单位");
        // A blank code is not trimmed into a match, so it gives null like any unknown code.
        assertThat(FscPayConfigType.instance(" ")).isNull();
        assertThat(FscPayConfigType.instance("4")).isEqualTo(FscPayConfigType.EXT_CONN);
        assertThat(FscPayConfigPayLogFlag.desc("5")).isEqualTo("修改后");
    }
}
