/*
 * Reads pay config data through REST paths built from BASE and through one injected bean, checking
 * the display labels the services add to the stored codes. Rows go into PAY_CONFIG and
 * PAY_CONFIG_DETAIL under nanoTime ids and stay in place. The first test compares the plain and
 * the validate form of the config query, the second the detail list with and without isFlag and
 * its second form, and the third reads one detail row by id.
 */
package com.zenronix.pfscext.part008;

import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListRspBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.jdbc.core.JdbcTemplate;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 008 pay config queries: a config with its labels, its exception list (REST paths) and one exception (HSF bean). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class PayConfigQryJobTest {

    /**
     * Ends with a dot, so each call only adds "ServiceName/method".
     */
    private static final String BASE = "/FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.";

    @Autowired
    private TestRestTemplate rest;
    @Autowired
    private JdbcTemplate jdbc;
    @Autowired
    private BusiPayConfigDetailQryService detailQryService;

    private Map<String, Object> post(String path, Map<String, Object> req) {
        // Answers become a raw Map, so JSON numbers arrive as Integer or Long by size; nanoTime
        // ids exceed the int range and are read through Number below, while recordsTotal 2
        // compares as an Integer.
        return rest.postForObject(BASE + path, req, Map.class);
    }

    @Test
    void configIsReadWithItsLabelsAndTheValidateFormSkipsDeletedOnes() {
        long n = System.nanoTime();
        // Row n: business type 7, sub class 0, sub type 1, mode 0, no exceptions, pay type 1, not
        // deleted.
        jdbc.update("INSERT INTO PAY_CONFIG (PAY_CONFIG_ID, PAY_BUSI_TYPE, PAY_SUB_CLASS, PAY_SUB_TYPE, PAY_CONFIG_MODE, IS_HAVE_EXCEPT, PAY_TYPE, IS_DELETE)"
                + " VALUES (?, '7', '0', '1', '0', 0, '1', 0)", n);
        // Row n + 1 has only business type, IS_HAVE_EXCEPT 1 and pay type 2, and is deleted.
        jdbc.update("INSERT INTO PAY_CONFIG (PAY_CONFIG_ID, PAY_BUSI_TYPE, IS_HAVE_EXCEPT, PAY_TYPE, IS_DELETE) VALUES (?, '7', 1, '2', 1)", n + 1);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        Map<String, Object> rsp = post("BusiPayConfigQryInforService/payConfigQryInfor", req);
        // Each *Str field is the label for the matching code of row n, so these strings pin the
        // code-to-label mapping.
        assertThat(rsp.get("payBusiTypeStr")).isEqualTo("大单议价业务");
        assertThat(rsp.get("paySubClassStr")).isEqualTo("内部");
        assertThat(rsp.get("paySubTypeStr")).isEqualTo("企业");
        assertThat(rsp.get("payConfigModeStr")).isEqualTo("统一配置");
        assertThat(rsp.get("isHaveExceptStr")).isEqualTo("否");
        assertThat(rsp.get("payTypeStr")).isEqualTo("按协议约束支付");

        rsp = post("BusiPayConfigQryInforService/payConfigQryInforValidate", req);
        // The validate form gives business type 7 a different label than the plain form does.
        assertThat(rsp.get("payBusiTypeStr")).isEqualTo("无协议商品订单业务");
        req.put("payConfigId", n + 1);
        // The plain form still reads the deleted row and labels IS_HAVE_EXCEPT 1.
        assertThat(post("BusiPayConfigQryInforService/payConfigQryInfor", req).get("isHaveExceptStr")).isEqualTo("是");
        // The validate form returns no payConfigId for the deleted row.
        assertThat(post("BusiPayConfigQryInforService/payConfigQryInforValidate", req).get("payConfigId")).isNull();
    }

    @Test
    void exceptionListOfAConfigShowsOverdraftAndTheSecondFormOnlyExceptions() {
        long n = System.nanoTime();
        // Detail n: an exception of business type 3 with pay type 2 and overdraft quota 0.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, PAY_BUSI_TYPE, IS_EXCEPT, PAY_TYPE, OVERDRAFT_QUOTA, IS_DELETE) VALUES (?, ?, '3', 1, '2', 0, 0)", n, n);
        // Detail n + 1: not an exception, pay type 0, quota left null.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, PAY_BUSI_TYPE, IS_EXCEPT, PAY_TYPE, IS_DELETE) VALUES (?, ?, '3', 0, '0', 0)", n + 1, n);
        // Detail n + 2 is deleted and must not be listed.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, IS_EXCEPT, IS_DELETE) VALUES (?, ?, 0, 1)", n + 2, n);
        Map<String, Object> req = new HashMap<>();
        req.put("payConfigId", n);
        Map<String, Object> rsp = post("BusiPayConfigDetailQryListService/payConfigDetailQryList", req);
        // Two rows: the deleted detail is left out.
        assertThat(rsp.get("recordsTotal")).isEqualTo(2);
        List<Map<String, Object>> rows = (List<Map<String, Object>>) rsp.get("rows");
        // Rows are picked by id because their order is not fixed by this test.
        Map<String, Object> credit = rows.stream().filter(r -> ((Number) r.get("payConfigDetailId")).longValue() == n).findFirst().get();
        // A quota of 0 still gets the label that IS_HAVE_EXCEPT 1 gets in the first test.
        assertThat(credit.get("isOverdraftStr")).isEqualTo("是");
        assertThat(credit.get("payTypeStr")).isEqualTo("按账期支付");
        assertThat(credit.get("payBusiTypeStr")).isEqualTo("员工福利订单业务");

        // isFlag "0" leaves only the non-exception row n + 1, whose null quota comes back as
        // isOverdraft "0".
        req.put("isFlag", "0");
        rows = (List<Map<String, Object>>) post("BusiPayConfigDetailQryListService/payConfigDetailQryList", req).get("rows");
        assertThat(rows).extracting(r -> ((Number) r.get("payConfigDetailId")).longValue()).containsExactly(n + 1);
        assertThat(rows.get(0).get("isOverdraft")).isEqualTo("0");

        req.remove("isFlag");
        // The second list form, without isFlag, returns only the exception row n.
        rows = (List<Map<String, Object>>) post("BusiPayConfigDetailQryListService/payConfigDetailQryList2", req).get("rows");
        assertThat(rows).extracting(r -> ((Number) r.get("payConfigDetailId")).longValue()).containsExactly(n);

        req.put("payConfigId", n + 9);
        // An id with no details gives the empty-result message instead of rows.
        assertThat(post("BusiPayConfigDetailQryListService/payConfigDetailQryList", req).get("message")).isEqualTo("查询结果为空！");
    }

    @Test
    void oneExceptionIsReadByItsId() {
        long n = System.nanoTime();
        // One exception detail with balance 12.5.
        jdbc.update("INSERT INTO PAY_CONFIG_DETAIL (PAY_CONFIG_DETAIL_ID, PAY_CONFIG_ID, IS_EXCEPT, BALANCE, IS_DELETE) VALUES (?, ?, 1, 12.5, 0)", n, n);
        PayConfigDetailFscQryListReqBo req = new PayConfigDetailFscQryListReqBo();
        req.setPayConfigDetailId(n);
        PayConfigDetailFscQryListRspBo rsp = detailQryService.payConfigDetailQry(req);
        assertThat(rsp.getMessage()).isEqualTo("成功！");
        assertThat(rsp.getBalance()).isEqualByComparingTo(new BigDecimal("12.5"));
        req.setPayConfigDetailId(n + 9);
        // An unknown id gives the same empty-result message as the list query.
        assertThat(detailQryService.payConfigDetailQry(req).getMessage()).isEqualTo("查询结果为空！");
    }
}
