package com.zenronix.pfscext.api;

import com.zenronix.pfscext.enums.ApprovalStatus;
import com.zenronix.pfscext.enums.InquiryB2BBANK;
import com.zenronix.pfscext.enums.InquiryB2CBANK;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/** Code lookups of the bank and approval-status enums: a code gives the constant of the enum it is asked of. */
class CodeLookupsTest {

    @Test
    void bankCodeGivesTheBank() {
        assertThat(InquiryB2BBANK.getInstance("ICBC")).isEqualTo(InquiryB2BBANK.ICBC);
        assertThat(InquiryB2BBANK.getInstance("B2BBANK")).isNull();
        assertThat(InquiryB2CBANK.getInstance("SPAB")).isEqualTo(InquiryB2CBANK.SPAB);
    }

    @Test
    void approvalCodeGivesTheApprovalStatus() {
        assertThat(ApprovalStatus.getInstance("3")).isEqualTo(ApprovalStatus.PLATFORM_APPROVALING);
        assertThat(ApprovalStatus.getInstance("5").getDescr()).isEqualTo("驳回");
    }
}
