/*
 * Exercises five record services of the running Spring Boot application against its real database:
 * accessory templates, dictionary entries, payment records, received orders and payables. Each
 * test seeds rows through JdbcTemplate or a service call, then calls the service. It asserts the
 * response and, where the service writes, the stored rows. Keys are built from System.nanoTime(),
 * so each run works on fresh rows and needs neither clean tables nor another test's data. Nothing
 * is removed afterwards, apart from the one template deleted through the service.
 */
package com.zenronix.pfscext.part001;

import com.zenronix.pfscext.api.busi.AccessoryTemplateService;
import com.zenronix.pfscext.api.busi.BusiFscReceiveOrderInfoService;
import com.zenronix.pfscext.api.busi.BusiGetPayAblePageService;
import com.zenronix.pfscext.api.busi.BusiGetPaymentRecordsService;
import com.zenronix.pfscext.api.busi.BusiQueryDictionaryInfoService;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiFscReceiveOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPaymentRecordsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPaymentRecordsRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDictionaryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDictionaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.DelAccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.vo.OriginalOrderInfoVO;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Arrays;

import static org.assertj.core.api.Assertions.assertThat;

/** 001 reference records: templates, dictionary, payment records, orders from the order centre, payables. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class RecordsJobTest {

    @Autowired
    private AccessoryTemplateService templateService;
    @Autowired
    private BusiQueryDictionaryInfoService dictionaryService;
    @Autowired
    private BusiGetPaymentRecordsService paymentRecordsService;
    @Autowired
    private BusiFscReceiveOrderInfoService receiveOrderInfoService;
    @Autowired
    private BusiGetPayAblePageService payAblePageService;
    /**
     * Seeds fixture rows and reads back what the services wrote, going straight to the tables
     * rather than through the services under test.
     */
    @Autowired
    private JdbcTemplate jdbc;

    @Test
    void templateAddReplacesTheOneOfItsCodeAndDeleteRemovesIt() {
        // A fresh code means the lookup by code below can only find templates added in this run.
        String code = "TPL" + System.nanoTime();
        AddAccessoryTemplateReqBO add = new AddAccessoryTemplateReqBO();
        add.setAccessoryCode(code);
        add.setAccessoryName("apply.xlsx");
        add.setAccessoryUrl("tpl/old.ftl");
        assertThat(templateService.addAccessoryTemplate(add).getRespCode()).isEqualTo("0000");
        // A second add reuses the same code with a new URL. The single-row assertion that follows
        // shows add replaces the existing template of that code rather than adding a second one,
        // and that the later URL is kept.
        add.setAccessoryUrl("tpl/new.ftl");
        templateService.addAccessoryTemplate(add);
        AccessoryTemplateReqBO q = new AccessoryTemplateReqBO();
        q.setAccessoryCode(code);
        assertThat(templateService.qryAccessoryTemplateList(q).getRows()).singleElement()
                .satisfies(t -> assertThat(t.getAccessoryUrl()).isEqualTo("tpl/new.ftl"));

        DelAccessoryTemplateReqBO del = new DelAccessoryTemplateReqBO();
        del.setAccessoryCode(code);
        // Deleting twice: the first call returns "0000", and the second, on a code that no longer
        // exists, returns "18992". Delete reports the missing row rather than succeeding again.
        assertThat(templateService.deleteAccessoryTemplate(del).getRespCode()).isEqualTo("0000");
        assertThat(templateService.deleteAccessoryTemplate(del).getRespCode()).isEqualTo("18992");
        // With the URL cleared, add is rejected with the required-field message in respDesc
        // instead of storing a template without a URL.
        add.setAccessoryUrl(null);
        assertThat(templateService.addAccessoryTemplate(add).getRespDesc()).isEqualTo("入参【附件URL】不能为空");
    }

    @Test
    void dictionaryListsTheEntriesOfATypeAndForContractsOnlyThoseOfTheOrg() {
        String type = "D" + System.nanoTime();
        // Two rows of the same fresh type, but in different orgs, so the next query shows whether
        // the org code filters them.
        jdbc.update("INSERT INTO DICTIONARY_INFO (CODE, TITLE, ORG_CODE, TYPE) VALUES ('C1', 'one', 'ORG1', ?), ('C2', 'two', 'ORG2', ?)", type, type);
        BusiQueryDictionaryInfoReqBO req = new BusiQueryDictionaryInfoReqBO();
        req.setType(type);
        req.setUserOrgCode("ORG1");
        BusiQueryDictionaryInfoRspBO rsp = dictionaryService.qryDictionaryInfo(req);
        // For an ordinary type the caller's org code does not filter: rows of both ORG1 and ORG2
        // come back.
        assertThat(rsp.getDataList()).extracting(d -> d.getCode()).containsExactlyInAnyOrder("C1", "C2");

        // These type "1" rows use the generated string as CODE, so the check below can tell this
        // run's rows from any other type "1" data.
        jdbc.update("INSERT INTO DICTIONARY_INFO (CODE, TITLE, ORG_CODE, TYPE) VALUES (?, 'c', 'ORG1', '1'), (?, 'c', 'ORG2', '1')", type, type + "b");
        req.setType("1");
        req.setUserOrgCode("ORG1");
        // For type "1" only rows of the caller's org are listed: ORG1's code is present and ORG2's
        // code (type + "b") is absent.
        assertThat(dictionaryService.qryDictionaryInfo(req).getDataList()).extracting(d -> d.getCode()).contains(type).doesNotContain(type + "b");
        req.setUserOrgCode(null);
        // Type "1" with no org code gets its own message, naming that category as the reason the
        // org code is required.
        assertThat(dictionaryService.qryDictionaryInfo(req).getRespDesc()).isEqualTo("查询类别为期初合同号,组织编码不能为空");
        req.setType(type + "X");
        // A different type with no org code gets a general parameter-error message instead of a
        // list.
        assertThat(dictionaryService.qryDictionaryInfo(req).getRespDesc()).isEqualTo("组织编码参数异常！");
    }

    @Test
    void paymentRecordsArePagedAndFilteredByPaidAmount() {
        String contract = "K" + System.nanoTime();
        // PAID_AMT is stored as text; '100.5' and '20' lie on either side of the lower bound of 50
        // set below.
        jdbc.update("INSERT INTO PAYMENT_RECORDS_INFO (ID, CONTRACT_CODE, PAID_AMT) VALUES (?, ?, '100.5'), (?, ?, '20')",
                contract + "a", contract, contract + "b", contract);
        BusiGetPaymentRecordsReqBO req = new BusiGetPaymentRecordsReqBO();
        req.setContractCode(contract);
        req.setPaidAmtLow("50");
        BusiGetPaymentRecordsRspBO rsp = paymentRecordsService.getPaymentRecords(req);
        // The total of 1 counts only rows that pass the amount filter, not every record of the
        // contract.
        assertThat(rsp.getRecordsTotal()).isEqualTo(1);
        assertThat(rsp.getRows()).singleElement().satisfies(r -> assertThat(r.getId()).isEqualTo(contract + "a"));
    }

    @Test
    void ordersFromTheOrderCentreAreStoredEffectiveAndNotYetPushed() {
        String id = "ORD" + System.nanoTime();
        OriginalOrderInfoVO order = new OriginalOrderInfoVO();
        order.setOrderId(id);
        order.setMaterial("coal");
        // The request asks for push type "1", yet the stored row has "2". The service sets the
        // push state and EFFECTIVE_STATE itself rather than keeping the incoming value.
        order.setPushErpType("1");
        BusiFscReceiveOrderInfoReqBO req = new BusiFscReceiveOrderInfoReqBO();
        req.setOrderList(Arrays.asList(order));
        assertThat(receiveOrderInfoService.receiveOrderInfo(req).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForMap("SELECT * FROM ORIGINAL_ORDER_INFO WHERE ORDER_ID = ?", id))
                .containsEntry("MATERIAL", "coal").containsEntry("EFFECTIVE_STATE", "1").containsEntry("PUSH_ERP_TYPE", "2");
    }

    @Test
    void payablesOfASupplierAreListedWithTheirStatusText() {
        // The nanoTime value doubles as a unique numeric SUPPLIER_ID.
        long supplier = System.nanoTime();
        // Payable P is 300 with status '01', payable Q is 50 with status '03'.
        jdbc.update("INSERT INTO PAYABLE_DETAIL (PAYABLE_NO, SUPPLIER_ID, PAYABLE_AMT, PAYABLE_STATUS, CREATE_DATE) VALUES (?, ?, 300, '01', NOW()),"
                + " (?, ?, 50, '03', NOW())", "P" + supplier, supplier, "Q" + supplier, supplier);
        BusiGetPayAblePageReqBO req = new BusiGetPayAblePageReqBO();
        req.setSupplierId(supplier);
        // The lower bound of 100 drops Q (50), leaving only P. Its status '01' is rendered as the
        // text "待付款".
        req.setPayAmtLow("100");
        BusiGetPayAblePageRspBO rsp = payAblePageService.getPayAblePage(req);
        assertThat(rsp.getRows()).singleElement().satisfies(r -> {
            assertThat(r.getPayableNo()).isEqualTo("P" + supplier);
            assertThat(r.getPayableStatusStr()).isEqualTo("待付款");
        });
    }
}
