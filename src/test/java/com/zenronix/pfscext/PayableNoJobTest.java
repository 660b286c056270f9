/*
 * Integration test of the /fsc/PayableNo endpoints: a prefix-based number is the prefix, the date
 * as yyyyMMdd and a four-digit counter that rises by one per call, and the two type codes 1 and 2
 * give the fixed prefixes CG and DH.
 */
package com.zenronix.pfscext;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayableNoJobTest {

    @Autowired
    private TestRestTemplate rest;

    private String post(String path, String tacheCode) {
        return rest.postForObject("/fsc/PayableNo/" + path, Map.of("tacheCode", tacheCode), String.class);
    }

    @Test
    void numbersFollowPrefixDateAndCounter() {
        // A prefix that varies per run, so two runs on the same day are unlikely to share a
        // counter.
        String prefix = "T" + (System.nanoTime() % 100000);
        String day = new SimpleDateFormat("yyyyMMdd").format(new Date());
        String first = post("createByPrefix", prefix);
        String second = post("createByPrefix", prefix);
        // Length is prefix plus 8 date digits plus 4 counter digits; for example a prefix T123
        // gives 4 + 12 = 16 characters.
        assertThat(first).startsWith(prefix + day).hasSize(prefix.length() + 12);
        // The counter starts after the prefix and the 8 date characters, and two consecutive calls
        // must differ by exactly one.
        assertThat(Integer.parseInt(second.substring(prefix.length() + 8)))
                .isEqualTo(Integer.parseInt(first.substring(prefix.length() + 8)) + 1);
        assertThat(post("createPayableNoByType", "1")).startsWith("CG" + day);
        assertThat(post("createPayableNoByType", "2")).startsWith("DH" + day);
    }
}
