package com.zenronix.pfscext.api;

import com.zenronix.pfscext.enums.YesOrNo;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Yes/no flag: desc gives the text of the pay-config queries (008 FscPayConfigQryAbilityServiceImpl),
 * getCodeAsString the "1" that the String flags are compared with.
 */
class YesOrNoTest {

    @Test
    void integerCodeGivesTextAndStringForm() {
        assertThat(YesOrNo.desc(1)).isEqualTo("是");
        assertThat(YesOrNo.desc(0)).isEqualTo("否");
        assertThat(YesOrNo.desc(null)).isNull();
        assertThat(YesOrNo.instance(0)).isEqualTo(YesOrNo.NO);
        assertThat(YesOrNo.YES.getCodeAsString()).isEqualTo("1");
    }
}
