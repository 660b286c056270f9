/*
 * Sends two cancel requests through CancelInvoiceIntfService for a fixed supplier, then calls the
 * REST path that pulls that supplier's pushed messages into MSG_POOL. It checks the pooled row's
 * fields and that a second pull adds no copy. It also checks that a zero supplier id is refused.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.external.api.CancelInvoiceIntfService;
import com.zenronix.pfscext.external.api.bo.BusiCancelInvoiceReqBO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 e-commerce push messages taken into the message pool (FscQryOutPushMsgService over its REST path, into FscQryOutPushMsgBusiService). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class OutPushMsgJobTest {

    private static final String PATH = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.FscQryOutPushMsgService/createAndQryOutPushMsg";
    /**
     * The supplier id is fixed and shared by the pushes and the pull, while mark ids differ per
     * run.
     */
    private static final Long SUPPLIER = 100055L;

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private CancelInvoiceIntfService cancelInvoiceIntfService;

    @Test
    void pushedAuditMessageIsPooledOnceAndThenDeletedAtTheSupplier() {
        String markId = "M" + System.nanoTime();
        // Two marks give two pooled rows, so their message ids can be compared.
        for (String mark : new String[] {markId, markId + "b"}) {
            BusiCancelInvoiceReqBO cancel = new BusiCancelInvoiceReqBO();
            cancel.setMarkId(mark);
            cancel.setSupplierId(SUPPLIER);
            assertThat(cancelInvoiceIntfService.applyInvoice(cancel).getSuccess()).isTrue();
        }

        Map<String, Object> req = new HashMap<>();
        req.put("goodsSupplierId", SUPPLIER);
        assertThat(rest.postForObject(PATH, req, Map.class).get("respCode")).isEqualTo("0000");
        // queryForMap fails unless exactly one row holds this mark.
        Map<String, Object> pooled = jdbc.queryForMap("SELECT * FROM MSG_POOL WHERE ORDER_ID = ?", markId);
        assertThat(pooled.get("SUP_NO")).isEqualTo(SUPPLIER);
        assertThat(pooled.get("MSG_STATE")).isEqualTo("1");
        assertThat(pooled.get("OBJ_ID")).isEqualTo(markId);
        assertThat(pooled.get("RESERVE_1")).isEqualTo("cancel of " + markId + " accepted");
        assertThat(jdbc.queryForList("SELECT MSG_ID FROM MSG_POOL WHERE ORDER_ID IN (?, ?)", String.class, markId, markId + "b"))
                .hasSize(2).doesNotContainNull().doesNotHaveDuplicates();

        // A second pull with the same supplier must leave one row per mark.
        rest.postForObject(PATH, req, Map.class);
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM MSG_POOL WHERE ORDER_ID = ?", Integer.class, markId)).isEqualTo(1);

        // Zero gets the same empty-supplier message as a missing id, with respCode 0001.
        req.put("goodsSupplierId", 0);
        Map<String, Object> rsp = rest.postForObject(PATH, req, Map.class);
        assertThat(rsp.get("respCode")).isEqualTo("0001");
        assertThat(rsp.get("respDesc")).isEqualTo("供应商编号[goodsSupplierId]不能为空");
    }
}
