/*
 * Drives the receipt upload endpoint over HTTP as a multipart form and checks through JDBC which
 * file name ends up in the RECEIPT column of the ADVANCE_RECEIVE row picked by seq. Each test
 * seeds its own rows keyed by System.nanoTime(), so repeated runs on one database do not share
 * rows. The second test also confirms that refused uploads leave RECEIPT null.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.core.io.ByteArrayResource;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.util.LinkedMultiValueMap;
import org.springframework.util.MultiValueMap;

import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 BusiReceiptUploadServiceImpl behind 012 FscDataImportController receiptUpload: a bank receipt file is stored and named on its receipt. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class ReceiptUploadJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * A null seq leaves the seq part out of the form entirely, which is how the missing-seq
     * refusal is reached.
     */
    private Map<?, ?> upload(Long seq, String fileName) {
        MultiValueMap<String, Object> body = new LinkedMultiValueMap<>();
        // ByteArrayResource has no file name of its own, and the multipart writer takes the part's
        // file name from getFilename(); without this override the endpoint would receive no name
        // to check or store.
        body.add("file", new ByteArrayResource("receipt".getBytes()) {
            @Override
            public String getFilename() {
                return fileName;
            }
        });
        if (seq != null) {
            body.add("seq", seq.toString());
        }
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.MULTIPART_FORM_DATA);
        return rest.postForObject("/fsc/import/receiptUpload", new HttpEntity<>(body, headers), Map.class);
    }

    @Test
    void storesTheFileAndNamesItOnTheReceipt() {
        long seq = System.nanoTime();
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, STATUS) VALUES (?, '01')", seq);

        assertThat(upload(seq, "r" + seq + ".pdf").get("respCode")).isEqualTo("0000");

        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, seq)).isEqualTo("r" + seq + ".pdf");
        // Sending the same name again to the same receipt still succeeds, so the duplicate-name
        // refusal only concerns names held by other receipts.
        assertThat(upload(seq, "r" + seq + ".pdf").get("respCode")).isEqualTo("0000");
    }

    @Test
    void refusesAFileNameAnotherReceiptHoldsOrWithAComma() {
        long seq = System.nanoTime();
        // Row seq already holds the name and row seq + 1 holds none; every refused upload below
        // targets seq + 1.
        jdbc.update("INSERT INTO ADVANCE_RECEIVE (SEQ, STATUS, RECEIPT) VALUES (?, '01', ?), (?, '01', NULL)", seq, "r" + seq + ".pdf", seq + 1);

        assertThat(upload(seq + 1, "r" + seq + ".pdf").get("respDesc")).isEqualTo("文件不能重名，请删除原有文件或者重命名新文件");
        assertThat(upload(seq + 1, "a,b.pdf").get("respDesc")).isEqualTo("文件名不能含英文逗号");
        assertThat(upload(null, "x.pdf").get("respDesc")).isEqualTo("银行回单单号不能为空");
        // None of the three refused uploads wrote a name onto seq + 1.
        assertThat(jdbc.queryForObject("SELECT RECEIPT FROM ADVANCE_RECEIVE WHERE SEQ = ?", String.class, seq + 1)).isNull();
    }
}
