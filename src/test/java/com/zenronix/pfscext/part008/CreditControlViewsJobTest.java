/*
 * Exercises the credit control query services over HTTP: menu tabs per role, the change log, the
 * amount detail of one config, and the order pay config of an org or a person. It also covers the
 * config list with its restriction tips and the Excel export kept on the file store. Tests seed
 * the FSC tables with JdbcTemplate, keyed by System.nanoTime() or by role names built from it.
 * Permissions are sent as a list of maps holding a key entry, built by role. Tab rows are inserted
 * only when missing, so the shared role auth:system:manage keeps one row per tab across tests and
 * runs.
 */
package com.zenronix.pfscext.part008;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 credit control views through their REST paths: the tabs, the change records, one config's amount detail. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class CreditControlViewsJobTest {

    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    /**
     * Used only to fetch the exported workbook back from the file store by its path.
     */
    @Autowired
    private com.ohaotian.plugin.file.FileClient fileClient;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        return rest.postForObject(BASE + path, req, Map.class);
    }

    /**
     * INSERT ... SELECT FROM DUAL WHERE NOT EXISTS does nothing when the role already has that
     * tab, so repeated calls keep one row per role and tab. The tab name is Tab plus the id, e.g.
     * Tab7004.
     */
    private void tab(String role, String tabId, String authType) {
        jdbc.update("INSERT INTO FSC_CREDIT_MENU_CONFIG (MENU_NAME, CENTER, AUTH_ROLE, TAB_ID, TAB_NAME, AUTH_TYPE) SELECT 'FSC_CREDIT_CONTROL_TAB', 'FSC', ?, ?, ?, ?"
                + " FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM FSC_CREDIT_MENU_CONFIG WHERE MENU_NAME = 'FSC_CREDIT_CONTROL_TAB' AND AUTH_ROLE = ? AND TAB_ID = ?)",
                role, tabId, "Tab" + tabId, authType, role, tabId);
    }

    /**
     * Permission list with one role entry, in the shape sent under permission.
     */
    private static List<Map<String, String>> role(String key) {
        return Collections.singletonList(Collections.singletonMap("key", key));
    }

    @Test
    void controlTabsAreTheRolesOwnOnePerTabSortedById() {
        String roleA = "RA" + System.nanoTime();
        // Tabs are inserted out of order, 7004 before 7001, so the sorted answer proves the sort.
        tab(roleA, "7004", "0");
        tab(roleA, "7001", "0");
        // A second role holds tab 7001 with auth type 1; it must not leak into roleA's list.
        tab(roleA + "B", "7001", "1");
        Map<String, Object> req = new HashMap<>();
        req.put("permission", role(roleA));
        List<Map<String, Object>> tabs = (List<Map<String, Object>>) post("FscCreditControlTabQryAbilityService/listCreditControlTab", req).get("tabList");
        assertThat(tabs).extracting(t -> t.get("tabId")).containsExactly("7001", "7004");
        assertThat(tabs).extracting(t -> t.get("tabName")).containsExactly("Tab7001", "Tab7004");
        assertThat(tabs).extracting(t -> t.get("authRole")).containsOnly(roleA);
        req.put("permission", role(roleA + "B"));
        assertThat((List<Map<String, Object>>) post("FscCreditControlTabQryAbilityService/listCreditControlTab", req).get("tabList"))
                .extracting(t -> t.get("authType")).containsExactly("1");
        // A role without tabs gets an empty list rather than an error.
        req.put("permission", role(roleA + "X"));
        assertThat((List<?>) post("FscCreditControlTabQryAbilityService/listCreditControlTab", req).get("tabList")).isEmpty();
        // A permission entry lacking key is rejected with 0001 and a message that the role key is
        // empty.
        req.put("permission", Collections.singletonList(Collections.emptyMap()));
        assertThat(post("FscCreditControlTabQryAbilityService/listCreditControlTab", req)).containsEntry("respCode", "0001").containsEntry("respDesc", "角色集合key为空");
    }

    @Test
    void tabItemsAreThoseOfTheAskedTabOnly() {
        String roleA = "RI" + System.nanoTime();
        tab(roleA, "7001", "0");
        tab(roleA, "7004", "0");
        Map<String, Object> req = new HashMap<>();
        req.put("permission", role(roleA));
        // Both tabs belong to the role, but only the row of the asked tabId comes back.
        req.put("menuName", "FSC_CREDIT_CONTROL_TAB");
        req.put("tabId", "7004");
        assertThat((List<Map<String, Object>>) post("FscCreditControlTabQryAbilityService/listCreditControlTabItem", req).get("tabItemList"))
                .extracting(t -> t.get("tabId") + ":" + t.get("tabName")).containsExactly("7004:Tab7004");
    }

    @Test
    void changeRecordsOfAnOrgCarryTheirTypeAndTagTexts() {
        // The query is made as auth:system:manage, so that role is given tab 7004 first.
        tab("auth:system:manage", "7004", "0");
        long org = System.nanoTime();
        // Control tags 10 and 13 and warning tag 21 are stored as JSON arrays of codes, and the
        // org id is also used as the log id.
        jdbc.update("INSERT INTO FSC_CREDIT_CONTROL_LOG (CREDIT_CONTROL_LOG_ID, PAY_ORG_ID, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, CURRENT_ORG_CONTROL_TAG, CURRENT_ORG_WARNING_TAG, CREATE_TIME)"
                + " VALUES (?, ?, '0', '1', '1', '2', '[\"10\",\"13\"]', '[\"21\"]', NOW())", org, org);
        Map<String, Object> req = new HashMap<>();
        req.put("permission", role("auth:system:manage"));
        req.put("payOrgId", org);
        req.put("pageNo", 1);
        req.put("pageSize", 10);
        Map<String, Object> rsp = post("FscCreditControlChangeRecordQryAbilityService/listPageCreditControlChangeRecord", req);
        assertThat(rsp.get("recordsTotal")).isEqualTo(1);
        Map<String, Object> row = ((List<Map<String, Object>>) rsp.get("rows")).get(0);
        // PAY_BUSI_TYPE 0 and PAY_TYPE 2 map to the third-party e-commerce and
        // pay-by-account-period labels. The control tag text joins the two control labels with
        // commas, and currentOrgTagStr appends the warning label to them.
        assertThat(row).containsEntry("payBusiTypeStr", "第三方电商订单业务").containsEntry("payTypeStr", "按账期支付")
                .containsEntry("currentOrgControlTagStr", "已用授信额度超过阈值,逾期订单数超过阈值")
                .containsEntry("currentOrgTagStr", "已用授信额度超过阈值,逾期订单数超过阈值,逾期占比超过预警值");
        // Without any permission the service refuses with a message that the role collection is
        // empty.
        req.remove("permission");
        assertThat(post("FscCreditControlChangeRecordQryAbilityService/listPageCreditControlChangeRecord", req).get("respDesc")).isEqualTo("角色集合为空");
    }

    @Test
    void amountDetailOfAnOrgsConfigCarriesItsTexts() {
        long n = System.nanoTime();
        // Config n for org n with business type 1, subject class 0, subtype 1, credit 500 and
        // control status 1, which map to the labels checked below.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, PAY_ORG_ID, CREDIT_AMOUNT, CURRENT_ORG_CONTROL_STATUS, DELETE_FLAG)"
                + " VALUES (?, '1', '0', '1', '2', ?, 500, '1', 0)", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("payBusiType", "1");
        req.put("paySubClass", "0");
        req.put("paySubType", "1");
        req.put("payOrgId", n);
        Map<String, Object> rsp = post("FscCreditAmountDetailQryAbilityService/qryCreditAmountDetail", req);
        assertThat(rsp).containsEntry("payConfigId", n).containsEntry("payBusiTypeStr", "平台协议订单业务").containsEntry("paySubClassStr", "内部")
                .containsEntry("paySubTypeStr", "企业").containsEntry("currentOrgControlStatusStr", "预警");
        // creditAmount is compared as a BigDecimal built from its text, whatever JSON number type
        // it arrives as.
        assertThat(new BigDecimal(rsp.get("creditAmount").toString())).isEqualByComparingTo("500");
        // A different org finds no config and gets the not-found message.
        req.put("payOrgId", n + 1);
        assertThat(post("FscCreditAmountDetailQryAbilityService/qryCreditAmountDetail", req).get("respDesc")).isEqualTo("未查询到配置相关信息！");
        // paySubType 0 with no userId in the request fails on the missing payUserId.
        req.put("paySubType", "0");
        assertThat(post("FscCreditAmountDetailQryAbilityService/qryCreditAmountDetail", req).get("respDesc")).isEqualTo("入参[payUserId]错误值");
    }

    @Test
    void orderPayConfigOfAnExceptionOrgCarriesItsChannelsAndAgreementConfig() {
        long n = System.nanoTime();
        // An exception config (type 2) for org n, a child config (type 3) under it for agreement
        // n, and one channel row for the parent config.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, PAY_ORG_ID, DELETE_FLAG) VALUES (?, '2', '1', '0', '1', '2', ?, 0)", n, n);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PARENT_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_AGR_ID, PAY_TYPE, DELETE_FLAG) VALUES (?, ?, '3', '1', ?, '1', 0)", n + 1, n, n);
        jdbc.update("INSERT INTO FSC_PAY_CONFIG_CHANNEL (PAY_CONFIG_CHANNEL_ID, PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_CHANNELS, PAY_METHOD) VALUES (?, ?, '2', '16', '160')", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("exceptId", n);
        req.put("payBusiType", "1");
        req.put("paySubType", "1");
        req.put("paySubClass", "0");
        req.put("payAgrId", n);
        Map<String, Object> rsp = post("FscOrderPayConfigQryAbilityService/qryOrderPayConfig", req);
        // The answer is the parent config, with its channel's pay method and the child config's
        // agreement id attached.
        assertThat(rsp).containsEntry("payConfigId", n).containsEntry("payType", "2");
        assertThat((List<Map<String, Object>>) rsp.get("payConfigChannels")).extracting(c -> c.get("payMethod")).containsExactly("160");
        assertThat((List<Map<String, Object>>) rsp.get("agrInfoList")).extracting(c -> c.get("payAgrId")).containsExactly(n);
        // No config exists for exceptId n+9, so the service asks for a config to be set up first.
        req.put("exceptId", n + 9);
        assertThat(post("FscOrderPayConfigQryAbilityService/qryOrderPayConfig", req).get("respDesc")).isEqualTo("该单位、用户的支付配置查询为空，请先配置");
        // Dropping paySubClass fails validation even though the rest of the request is unchanged.
        req.remove("paySubClass");
        assertThat(post("FscOrderPayConfigQryAbilityService/qryOrderPayConfig", req).get("respDesc")).isEqualTo("付款主体分类不能为空");
    }

    @Test
    void orderPayConfigOfAWelfarePersonIsTheGroupConfigOfItsOrg() {
        long n = System.nanoTime();
        // For org n under business type 3, only a config with PAY_SUB_TYPE 1 exists.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, PAY_ORG_ID, DELETE_FLAG) VALUES (?, '2', '3', '0', '1', '2', ?, 0)", n, n);
        Map<String, Object> req = new HashMap<>();
        req.put("exceptId", n);
        req.put("payBusiType", "3");
        req.put("paySubType", "0");
        req.put("paySubClass", "0");
        // Asking with paySubType 0 and a userId still returns the org's config, which has
        // paySubType 1.
        req.put("userId", n + 1);
        assertThat(post("FscOrderPayConfigQryAbilityService/qryOrderPayConfig", req)).containsEntry("payConfigId", n).containsEntry("paySubType", "1");
    }

    @Test
    void orderPayConfigListGivesARestrictedOrgItsReasons() {
        long n = System.nanoTime();
        // Used 80, balance 20, overdue control ratio 0.1 and current overdue ratio 0.25, with
        // control status 2 and control tags 10 and 11.
        jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, PAY_ORG_ID, USED_AMOUNT, BALANCE_AMOUNT,"
                + " OVERDUE_CONTROL_RATIO, CURRENT_OVERDUE_RATIO, CURRENT_ORG_CONTROL_STATUS, CURRENT_ORG_CONTROL_TAG, DELETE_FLAG)"
                + " VALUES (?, '2', '1', '0', '1', '2', ?, 80, 20, 0.1, 0.25, '2', '[\"10\",\"11\"]', 0)", n, n);
        Map<String, Object> req = new HashMap<>();
        // Of n, 0 and null, only n matches a config, so one entry comes back.
        req.put("payConfigIdList", java.util.Arrays.asList(n, 0L, null));
        Map<String, Object> rsp = post("FscOrderPayConfigListQryAbilityService/listOrderPayConfig", req);
        List<Map<String, Object>> configs = (List<Map<String, Object>>) rsp.get("payConfigList");
        assertThat(configs).hasSize(1);
        assertThat(configs.get(0)).containsEntry("payBusiTypeStr", "平台协议订单业务").containsEntry("payTypeStr", "按账期支付");
        // Amounts are printed with two decimals, and ratios are multiplied by 100, so 0.1 shows as
        // 10.00% and 0.25 as 25.00%. The overdue amount shows 0.00 because none is stored.
        assertThat((List<String>) configs.get(0).get("tipsInfos")).containsExactly("当前已用授信额度为 80.00,剩余授信额度 20.00，逾期金额 0.00", "逾期占比超过阈值 10.00%，当前逾期占比为 25.00%");
        // A list holding only 0 is refused with a message ending that the config id values are all
        // empty.
        req.put("payConfigIdList", java.util.Arrays.asList(0L));
        assertThat((String) post("FscOrderPayConfigListQryAbilityService/listOrderPayConfig", req).get("respDesc")).endsWith("支付配置ID集合值全为空");
    }

    @Test
    void creditCompanyExcelHoldsTheChosenConfigsOnTheFileStore() throws Exception {
        tab("auth:system:manage", "7001", "0");
        long n = System.nanoTime();
        // Two configs with credit amounts 100 and 101, computed as id - n + 100.
        for (long id = n; id < n + 2; id++) {
            jdbc.update("INSERT INTO FSC_PAY_CONFIG (PAY_CONFIG_ID, PAY_CONFIG_TYPE, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_TYPE, PAY_ORG_ID, PAY_ORG_NAME, CREDIT_AMOUNT, DELETE_FLAG)"
                    + " VALUES (?, '2', '1', '0', '1', '2', ?, ?, ?, 0)", id, id, "org" + id, id - n + 100);
        }
        Map<String, Object> req = new HashMap<>();
        req.put("permission", role("auth:system:manage"));
        req.put("payConfigIdList", java.util.Arrays.asList(n, n + 1));
        // On success the file URL comes back in respDesc.
        String url = (String) post("FscCreditCompanyExcelAbilityService/listPageCreditCompanyExcel", req).get("respDesc");
        assertThat(url).contains("/files/").endsWith(".xlsx");
        // The file client gets the path after /files/ (7 characters), with any leading slashes
        // removed.
        java.io.File file = fileClient.downloadToFile(url.substring(url.indexOf("/files/") + 7).replaceAll("^/+", ""));
        try (org.apache.poi.ss.usermodel.Workbook workbook = org.apache.poi.ss.usermodel.WorkbookFactory.create(file)) {
            org.apache.poi.ss.usermodel.Sheet sheet = workbook.getSheetAt(0);
            assertThat(sheet.getSheetName()).isEqualTo("授信额度导出");
            assertThat(sheet.getRow(0).getCell(0).getStringCellValue()).isEqualTo("付款配置组织");
            // getLastRowNum is zero-based, so 2 means the header plus two data rows.
            assertThat(sheet.getLastRowNum()).isEqualTo(2);
            java.util.List<String> rows = new java.util.ArrayList<>();
            for (int r = 1; r <= 2; r++) {
                // Columns 0, 1, 4 and 6 hold the org name, the business type label, the pay type
                // label and the credit amount. The amount cell is read through toString and
                // truncated to an int.
                rows.add(sheet.getRow(r).getCell(0).getStringCellValue() + ":" + sheet.getRow(r).getCell(1).getStringCellValue() + ":"
                        + sheet.getRow(r).getCell(4).getStringCellValue() + ":" + new BigDecimal(sheet.getRow(r).getCell(6).toString()).intValue());
            }
            assertThat(rows).containsExactlyInAnyOrder("org" + n + ":平台协议订单业务:按账期支付:100", "org" + (n + 1) + ":平台协议订单业务:按账期支付:101");
        }
        // An id with no config yields no file, so respDesc holds no file URL.
        req.put("payConfigIdList", java.util.Collections.singletonList(n + 2));
        assertThat((String) post("FscCreditCompanyExcelAbilityService/listPageCreditCompanyExcel", req).get("respDesc")).doesNotContain("/files/");
    }
}
