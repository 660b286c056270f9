/*
 * Drives the deduction-margin services through one item's life against a live database, using a
 * supplier id from System.nanoTime so runs do not share rows. The first test adds an item, then
 * updates, lists, runs the deduction task and deletes, and it checks PAY_DEPOSIT after the write
 * steps. Its steps must keep this order, because each one acts on the id that the add returned.
 * The second test sends incomplete requests and checks only the codes and messages they are
 * answered with.
 */
package com.zenronix.pfscext.part009;

import com.zenronix.pfscext.api.busi.FscDeductionMarginTaskService;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginAddService;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginDeleteService;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginQryPageListService;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginUpdateService;
import com.zenronix.pfscext.api.busi.bo.FscDeductionMarginTaskReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginAddReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginDeleteReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginQryPageListRspBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginUpdateReqBo;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

import java.util.Collections;
import java.util.Map;

import static org.assertj.core.api.Assertions.assertThat;

/** 009 deduction-margin items: add, maintain, list, delete; the deduction task. */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class DeductionMarginJobTest {

    @Autowired private FscOperationDeductionMarginAddService addService;
    @Autowired private FscOperationDeductionMarginUpdateService updateService;
    @Autowired private FscOperationDeductionMarginQryPageListService listService;
    @Autowired private FscOperationDeductionMarginDeleteService deleteService;
    @Autowired private FscDeductionMarginTaskService taskService;
    @Autowired private JdbcTemplate jdbc;

    /**
     * Builds an add request of the given type for a supplier named S plus its id, with deduction
     * off and 5 overdue days; either argument may be null to trigger an input check.
     */
    private FscOperationDeductionMarginAddReqBo add(Long supplierId, Integer type) {
        FscOperationDeductionMarginAddReqBo req = new FscOperationDeductionMarginAddReqBo();
        req.setSupplierId(supplierId);
        req.setSupplierName("S" + supplierId);
        req.setDeductionMarginType(type);
        req.setIsDeduction(0);
        req.setOverdueDays(5);
        req.setUserId(7L);
        req.setUsername("u7");
        return req;
    }

    @Test
    void addsMaintainsListsAndDeletesAnItemOfASupplier() {
        long sup = System.nanoTime();
        String id = addService.addOperationDeductionMargin(add(sup, 1)).getDeductionMarginId();
        assertThat(id).isNotNull();
        // A second add of the same type for the same supplier is refused, with the supplier name
        // built into the message.
        assertThat(addService.addOperationDeductionMargin(add(sup, 1)).getRespDesc()).isEqualTo("S" + sup + "已有当前划扣项，请核对后重试！");

        FscOperationDeductionMarginUpdateReqBo upd = new FscOperationDeductionMarginUpdateReqBo();
        upd.setDeductionMarginId(id);
        upd.setIsDeduction(1);
        upd.setOverdueDays(30);
        upd.setUserId(8L);
        upd.setUsername("u8");
        assertThat(updateService.updateOperationDeductionMargin(upd).getRespCode()).isEqualTo("0000");
        // The update sent only the deduction flag, the overdue days and the user; the row is
        // checked to still hold the supplier and type from the add.
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM PAY_DEPOSIT WHERE DEDUCTION_MARGIN_ID = ?", id);
        assertThat(row).containsEntry("SUPPLIER_ID", sup).containsEntry("DEDUCTION_MARGIN_TYPE", 1)
                .containsEntry("IS_DEDUCTION", 1).containsEntry("OVERDUE_DAYS", 30).containsEntry("UPDATE_USER_NAME", "u8");

        FscOperationDeductionMarginQryPageListReqBo q = new FscOperationDeductionMarginQryPageListReqBo();
        // The list request takes the supplier id as a string, so the long id is converted.
        q.setSupplierId(String.valueOf(sup));
        FscOperationDeductionMarginQryPageListRspBo list = listService.qryOperationDeductionMarginPageList(q);
        assertThat(list.getRecordsTotal()).isEqualTo(1);
        assertThat(list.getRows()).singleElement().satisfies(r -> assertThat(r.getOverdueDays()).isEqualTo(30));

        // The task is called with an empty request and is expected to return null.
        assertThat(taskService.deductionMarginTask(new FscDeductionMarginTaskReqBo())).isNull();

        FscOperationDeductionMarginDeleteReqBo del = new FscOperationDeductionMarginDeleteReqBo();
        del.setDeductionMarginIds(Collections.singletonList(id));
        assertThat(deleteService.deleteOperationDeductionMargin(del).getRespCode()).isEqualTo("0000");
        assertThat(jdbc.queryForObject("SELECT COUNT(*) FROM PAY_DEPOSIT WHERE SUPPLIER_ID = ?", Integer.class, sup)).isZero();
        // Deleting an id that is already gone answers 0100, unlike the 0001 given below for a
        // request with no ids.
        assertThat(deleteService.deleteOperationDeductionMargin(del).getRespCode()).isEqualTo("0100");
    }

    @Test
    void inputChecksAnswerWithoutWriting() {
        // Each call below leaves out one required field, and only the answer is checked.
        assertThat(addService.addOperationDeductionMargin(add(System.nanoTime(), null)).getRespDesc()).isEqualTo("划扣保证金款项不能为空！");
        assertThat(addService.addOperationDeductionMargin(add(null, 1)).getRespDesc()).isEqualTo("单位ID不能为空！");
        assertThat(deleteService.deleteOperationDeductionMargin(new FscOperationDeductionMarginDeleteReqBo()).getRespCode()).isEqualTo("0001");
        FscOperationDeductionMarginUpdateReqBo upd = new FscOperationDeductionMarginUpdateReqBo();
        upd.setOverdueDays(1);
        upd.setIsDeduction(1);
        assertThat(updateService.updateOperationDeductionMargin(upd).getRespDesc()).isEqualTo("划扣保证金ID不能为空！");
    }
}
