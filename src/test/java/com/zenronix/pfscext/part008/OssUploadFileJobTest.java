/*
 * Uploads two Base64-encoded PDFs through the REST path and checks that each is stored under its
 * own name. Each reply must give back the sent fileName and a URL on this server's port, and
 * fetching that URL must return the original bytes.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.boot.web.server.LocalServerPort;

import java.util.Base64;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 FscOssUploadFileService over its REST path: a signed file sent in Base64 is stored and answered at the address it gives. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OssUploadFileJobTest {

    @Autowired
    private TestRestTemplate rest;
    @LocalServerPort
    private int port;

    @Test
    void storesEachFileUnderItsNameAndAnswersItAtTheGivenAddress() {
        long n = System.nanoTime();
        // Two names per run check that the files are stored apart.
        for (String name : new String[]{"a" + n + ".pdf", "b" + n + ".pdf"}) {
            // A data-URL prefix is followed by the Base64 of the text "signed" plus the name.
            String base64 = "data:application/pdf;base64," + Base64.getEncoder().encodeToString(("signed " + name).getBytes());
            Map<?, ?> rsp = rest.postForObject("/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscOssUploadFileService/uploadFile",
                    Map.of("base64Img", base64, "fileName", "dir/" + name, "businessId", "B" + n), Map.class);

            assertThat(rsp.get("respCode")).isEqualTo("0000");
            assertThat(rsp.get("fileName")).isEqualTo("dir/" + name);
            // The URL ends with /fsc/ and the bare name, without the dir/ prefix that fileName
            // carries.
            assertThat((String) rsp.get("fileUrl")).startsWith("http://127.0.0.1:" + port + "/files/").endsWith("/fsc/" + name);
            // The fetched body equals the text before encoding, so the server decoded the Base64
            // payload.
            assertThat(rest.getForObject((String) rsp.get("fileUrl"), String.class)).isEqualTo("signed " + name);
        }
    }
}
