package com.zenronix.pfscext.api;

import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.BusiModelNew;
import org.junit.jupiter.api.Test;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Business model: getCodeAsInt is compared with the Integer busiModel of the orders (008 consumers and
 * reconciliation), getInstance checks the activity credit request (FscActivityCreditRecordAbilityServiceImpl);
 * BusiModelNew gives the signing-model text of the order detail (QueryOrderDetailServiceImpl).
 */
class BusiModelTest {

    @Test
    void codeAsIntMatchesTheIntegerConstants() {
        assertThat(BusiModel.TRADE_MODEL.getCodeAsInt()).isEqualTo(FscConstants.BusiModel.TRADE_MODEL);
        assertThat(BusiModel.MATCH_UP_MODEL.getCodeAsInt()).isEqualTo(FscConstants.BusiModel.MATCH_UP_MODEL);
    }

    @Test
    void lookupByCode() {
        assertThat(BusiModel.getInstance("1")).isEqualTo(BusiModel.MATCH_UP_MODEL);
        assertThat(BusiModel.getInstance("2")).isNull();
        assertThat(BusiModelNew.getInstance("1").getDescr()).isEqualTo("分签模式");
        assertThat(BusiModelNew.getInstance(null)).isNull();
    }
}
