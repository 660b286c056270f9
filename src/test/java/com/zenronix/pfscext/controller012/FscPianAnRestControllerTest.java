package com.zenronix.pfscext.controller012;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.sql.Date;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 012 FscPianAnRestController: the bank account-checking result of a day. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class FscPianAnRestControllerTest {

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void listsTheDaysCheckingSummaryAndNeedsADataType() {
        long n = System.nanoTime();
        LocalDate day = LocalDate.of(2300, 1, 1).plusDays(n % 100000);
        jdbc.update("INSERT INTO ACCT_CHECKING_RESULT (ID, CHECK_DATE, RESULT_TYPE, DATA_COUNT, REMARK) VALUES (?, ?, 1, 2, '对账发现2笔错账')", n, Date.valueOf(day));
        Map<String, Object> req = new HashMap<>();
        req.put("dataType", 1);
        req.put("acDate", Date.valueOf(day).getTime());
        req.put("endAcDate", Date.valueOf(day).getTime());
        req.put("pageNo", 1);
        req.put("pageSize", 10);

        Map<?, ?> rsp = rest.postForObject("/fsc/pingan/queryBillResultList", req, Map.class);

        assertThat(rsp.get("respCode")).isEqualTo("0000");
        assertThat((List<Map<?, ?>>) rsp.get("rows")).extracting(r -> (Object) r.get("resultText")).containsExactly("对账发现2笔错账");

        req.remove("dataType");
        assertThat(rest.postForObject("/fsc/pingan/queryBillResultList", req, Map.class).get("respDesc"))
                .isEqualTo("请指定需要查询的数据类型(dataType),1=索引,2=明细");
    }
}
