/*
 * Calls two service beans in the same Spring context directly rather than over HTTP. The first
 * reads the FSC_TEST_MOCK row picked by service and method, and the second lists an enum's options
 * by group name. Both answer a failed lookup or a failed check with a response description instead
 * of throwing.
 */
package com.zenronix.pfscext.part005;

import com.zenronix.pfscext.api.busi.BusiOptionsService;
import com.zenronix.pfscext.api.busi.bo.BusiOptionsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOptionsRspBO;
import com.zenronix.pfscext.service.atom.FscTestMockQueryAtomService;
import com.zenronix.pfscext.service.atom.bo.FscTestMockReqBo;
import com.zenronix.pfscext.service.atom.bo.FscTestMockRspBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import static org.assertj.core.api.Assertions.assertThat;

/** 005 service API: the stand-in data kept for a service and method, and an enum's options by its name. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class MockDataAndOptionsJobTest {

    @Autowired private FscTestMockQueryAtomService mockService;
    @Autowired private BusiOptionsService optionsService;
    @Autowired private JdbcTemplate jdbc;

    @Test
    void theDataKeptForTheServiceAndMethod() {
        long n = System.nanoTime();
        // Two rows share one service name and differ only in method, so the lookup has to match on
        // both keys.
        jdbc.update("INSERT INTO FSC_TEST_MOCK (SERVICE, METHOD, DATA) VALUES (?, 'a', ?)", "S" + n, "A" + n);
        jdbc.update("INSERT INTO FSC_TEST_MOCK (SERVICE, METHOD, DATA) VALUES (?, 'b', ?)", "S" + n, "B" + n);
        FscTestMockReqBo req = new FscTestMockReqBo();
        req.setService("S" + n);
        req.setMethod("b");
        // Service "S"+n with method "b" picks the second row, so DATA comes back as "B"+n.
        FscTestMockRspBo rsp = mockService.queryMockByCondition(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getData()).isEqualTo("B" + n);

        // An unknown method yields the not-found description rather than a null data field.
        req.setMethod("c");
        assertThat(mockService.queryMockByCondition(req).getRespDesc()).isEqualTo("根据条件未查询到相关数据");
        // An empty method fails input validation before any lookup, with a message naming the
        // field.
        req.setMethod("");
        assertThat(mockService.queryMockByCondition(req).getRespDesc()).isEqualTo("入参校验失败：入参对象属性method不能为空");
    }

    @Test
    void anEnumsCodesAndTexts() {
        BusiOptionsReqBO req = new BusiOptionsReqBO();
        req.setGroupName("ApprovalStatus");
        BusiOptionsRspBO rsp = optionsService.optionList(req);
        assertThat(rsp.getGroupName()).isEqualTo("ApprovalStatus");
        // The options come back in code order 1 to 5; the next line reads the fifth entry, index
        // 4.
        assertThat(rsp.getOptions()).extracting(m -> m.get("code")).containsExactly("1", "2", "3", "4", "5");
        assertThat(rsp.getOptions().get(4).get("descr")).isEqualTo("驳回");

        // A blank group name is refused like a missing one.
        req.setGroupName(" ");
        assertThat(optionsService.optionList(req).getRespDesc()).isEqualTo("集合的名称(groupName)必须输入");
    }
}
