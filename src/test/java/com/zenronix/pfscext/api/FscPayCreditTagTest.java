package com.zenronix.pfscext.api;

import com.zenronix.pfscext.enums.FscPayCreditControlTag;
import com.zenronix.pfscext.enums.FscPayCreditWarningTag;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Credit control / warning tags: the credit company and change-record queries (008
 * FscCreditCompanyQryAbilityServiceImpl, FscCreditControlChangeRecordQryAbilityServiceImpl) turn the
 * stored tag lists into text with desc() and drop a tag whose desc is null.
 */
class FscPayCreditTagTest {

    @Test
    void eachTagListResolvesOnlyItsOwnCodes() {
        assertThat(FscPayCreditControlTag.desc("11")).isEqualTo("逾期占比超过阈值");
        assertThat(FscPayCreditWarningTag.desc("22")).isEqualTo("逾期指数超过预警值");
        assertThat(FscPayCreditControlTag.desc("21")).isNull();
        assertThat(FscPayCreditWarningTag.desc("10")).isNull();
    }
}
