/*
 * Drives the member-centre REST endpoints through TestRestTemplate on the fixed port and checks
 * the answers against rows read back with JdbcTemplate. Each test keys its rows by
 * System.nanoTime(), so runs on a shared database do not collide. The apply-list test inserts
 * applies straight into the table and then filters them by user name. The account test opens
 * accounts over HTTP one second apart and then reads them back per service department. The push
 * test sends the same order to both the purchase and the sale push service and checks the stored
 * company.
 */
package com.zenronix.pfscext.part005;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/**
 * Jobs that read the member centre's users, accounts and service departments: the apply list filtered by a user's
 * name ("user<id>") showing each apply's service department, a main account and a sub-account opened on the
 * user's own account (numbered by the user), the sub-account list of one service department (whose one account is
 * numbered by the department), and the consult-price orders pushed with their project's company.
 */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MemberCentreAccountsJobTest {

    @Autowired private TestRestTemplate rest;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Posts the body as JSON and reads any JSON object answer back as an untyped Map; a non-object
     * body or HTTP error is not handled here.
     */
    private Map<?, ?> post(String path, Object body) {
        return rest.postForObject(path, body, Map.class);
    }

    @SuppressWarnings("unchecked")
    private List<Map<String, Object>> rows(Map<?, ?> rsp) {
        // Paged answers carry their records under "rows"; the unchecked cast only holds if the
        // server sends a JSON array of objects there.
        return (List<Map<String, Object>>) rsp.get("rows");
    }

    /** the program's bank mock numbers a new sub-account by the second it opens it */
    private static void nextSecond() throws InterruptedException {
        // Sleeps until 50 ms past the next whole second, e.g. at 300 ms into a second it waits
        // 1050 - 300 = 750 ms. The wait is never shorter than 50 ms, so two opens never fall in
        // the same second.
        Thread.sleep(1050 - System.currentTimeMillis() % 1000);
    }

    @Test
    void theApplyListFilteredByAUsersNameListsThatUsersAppliesWithTheirServiceDepartments() {
        long n = System.nanoTime();
        for (long i = 0; i < 3; i++) {
            // i runs 0, 1, 2, giving users n, n+1, n and departments n+10, n+11, n+12. User n
            // therefore owns applies 0 and 2, and user n+1 owns apply 1. The apply numbers are
            // "A", n and i joined as text.
            jdbc.update("INSERT INTO BILL_APPLY_INFO (APPLY_NO, OPER_UNIT_NO, SOURCE, BILL_STATUS, AMT, APPLY_DATE, USER_ID, SERVICE_DEPART_ID)"
                    + " VALUES (?, ?, '1', '00', 10, NOW(), ?, ?)", "A" + n + i, n, n + i % 2, n + 10 + i);
        }
        // HashMap wraps Map.of because the filter key is replaced between calls, and Map.of maps
        // cannot be changed.
        Map<String, Object> req = new HashMap<>(Map.of("source", "1", "isOperUnit", "1", "companyId", n, "pageNo", 1, "pageSize", 10));

        req.put("userNameLike", "user" + n);
        // Expects user n's two applies with apply 2 ahead of apply 0, each showing the description
        // of its own department.
        assertThat(rows(post("/fsc/dlzqApply/qryApplyList", req))).extracting(r -> r.get("applyNo") + "/" + r.get("serviceDepartDescr"))
                .containsExactly("A" + n + 2 + "/serviceDepart" + (n + 12), "A" + n + 0 + "/serviceDepart" + (n + 10));
        req.put("userNameLike", "user" + (n + 1));
        assertThat(rows(post("/fsc/dlzqApply/qryApplyList", req))).extracting(r -> r.get("applyNo") + "/" + r.get("serviceDepartDescr"))
                .containsExactly("A" + n + 1 + "/serviceDepart" + (n + 11));
        req.put("userNameLike", "nobody" + n);
        // A name that matches no user yields an empty rows list rather than an error.
        assertThat(rows(post("/fsc/dlzqApply/qryApplyList", req))).isEmpty();
    }

    @Test
    void mainAndSubAccountsOpenOnTheUsersAccountAndTheSubAccountListKeepsToAServiceDepartment() throws InterruptedException {
        long n = System.nanoTime();
        // Opens a main account and then a sub-account for users n and n+1 in turn, waiting a
        // second before each open.
        for (long user = n; user < n + 2; user++) {
            nextSecond();
            Map<?, ?> main = post("/fsc/noauth/account/MainAccountAdd", Map.of("source", "1", "mainAcctNo", "M" + user,
                    "mainAcctName", "main" + user, "openBank", "bank", "userId", user));
            assertThat(main.get("respCode")).isEqualTo("0000");
            // The main account row is stored in SUB_ACCT_INFO with the user id as its PROJECT_ID.
            assertThat(jdbc.queryForObject("SELECT PROJECT_ID FROM SUB_ACCT_INFO WHERE MAIN_ACCT_NO = ?", Long.class, "M" + user)).isEqualTo(user);

            nextSecond();
            Map<?, ?> sub = post("/fsc/noauth/account/ProSubAccountAdd", Map.of("userId", user, "channelType", 21, "source", "1",
                    "superiorOrgId", n, "acctOrgId", 7, "subAcctName", "unit" + user));
            assertThat(sub.get("respCode")).isEqualTo("0000");
            Map<String, Object> row = jdbc.queryForMap("SELECT * FROM SUB_ACCT_INFO WHERE SUB_ACCT_NO = ?", sub.get("subAcctNo"));
            // Both users' sub-accounts hang under main account "M"+n, the one opened for the first
            // user, while PROJECT_ID still carries each user's own id.
            assertThat(row).containsEntry("MAIN_ACCT_NO", "M" + n);
            assertThat(((Number) row.get("PROJECT_ID")).longValue()).isEqualTo(user);
        }

        // Department n lists only user n's sub-account and department n+1 only user n+1's, because
        // each sub-account is tied to the department whose number equals its user.
        for (long depart = n; depart < n + 2; depart++) {
            Map<?, ?> list = post("/fsc/noauth/account/QrySubAccountList", Map.of("userId", n, "channelType", 12,
                    "serviceDepartId", depart, "pageNo", 1, "pageSize", 10));
            assertThat(list.get("recordsTotal")).isEqualTo(1);
            assertThat(rows(list)).extracting(r -> r.get("subAcctName") + "/" + r.get("serviceDepartDescr"))
                    .containsExactly("unit" + depart + "/serviceDepart" + depart);
        }
    }

    @Test
    void consultPriceOrdersArePushedWithTheCompanyOfTheirProject() {
        long n = System.nanoTime();
        for (long i = n; i < n + 2; i++) {
            // The purchase project id is set to i + 100 so that the stored company can be told
            // apart from the order's other ids.
            Map<String, Object> order = new HashMap<>(Map.of("orderId", i, "inspectionId", i, "purchaseOrderId", i, "source", "4",
                    "busiMode", "1", "payType", "0", "orderAmt", 10, "purchaseProjectId", i + 100));
            order.put("purchaseOrderCode", "PO" + i);
            order.put("orderStatus2", "6");
            Map<String, Object> item = Map.of("itemNo", 1, "itemName", "pen", "skuName", "pen", "quantity", 1, "amount", 10, "taxRate", 0.13);
            Map<String, Object> req = Map.of("orderInfo", order, "itemList", List.of(item));
            // The services are reached by their group, version and interface name in the path,
            // followed by the method name.
            String base = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";
            assertThat(post(base + "BusiPushPayPurchaseOrderInfoService/add", req).get("respCode")).isEqualTo("0000");
            assertThat(post(base + "BusiPushSaleOrderInfoService/add", req).get("respCode")).isEqualTo("0000");
            // Both push services store purchaseProjectId as BRANCH_COMPANY, found again by the
            // inspection id.
            assertThat(jdbc.queryForObject("SELECT BRANCH_COMPANY FROM PAY_PURCHASE_ORDER_INFO WHERE INSPECTION_ID = ?", Long.class, i)).isEqualTo(i + 100);
            assertThat(jdbc.queryForObject("SELECT BRANCH_COMPANY FROM SALE_ORDER_INFO WHERE INSPECTION_ID = ?", Long.class, i)).isEqualTo(i + 100);
        }
    }
}
