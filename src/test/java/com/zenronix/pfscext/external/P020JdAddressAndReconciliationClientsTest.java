/*
 * Checks the JD address clients and the e-commerce reconciliation queries through their
 * Spring-wired services. The area check must accept a valid province and city pair and reject a
 * city id of -1 with a description that names the field, and that also names the product when a
 * mark id is given. A free-text address must be resolved to positive province and county ids with
 * no town id. The reconciliation queries must each return one entry built from the purchase number
 * or JD order id sent.
 */
package com.zenronix.pfscext.external;

import com.zenronix.pfscext.external.api.BusiGetReconciliationDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetReconciliationDataServiceRspBO;
import com.zenronix.pfscext.external.esb.api.FscEsbJDAddressExternalService;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbJDAddressCheckAreaExternalReqBO;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import static org.assertj.core.api.Assertions.assertThat;

/** 020 clients of the JD address service and of the e-commerce reconciliation queries (supplier 100055). */
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.DEFINED_PORT)
class P020JdAddressAndReconciliationClientsTest {

    private static final Long SUPPLIER = 100055L;

    @Autowired
    private FscEsbJDAddressExternalService jdAddressService;
    @Autowired
    private BusiGetReconciliationDataService reconciliationService;

    @Test
    void areaCheckPassesOnlyValidAreaIds() {
        FscEsbJDAddressCheckAreaExternalReqBO req = new FscEsbJDAddressCheckAreaExternalReqBO();
        req.setSupplierId(SUPPLIER);
        req.setProvinceId(1);
        // Province 1 with city 72 is a pair the check accepts.
        req.setCityId(72);
        assertThat(jdAddressService.dealCheckAreaJD(req).getRespCode()).isEqualTo("0000");
        // Only the city changes; -1 is rejected, and the description begins with the fixed failure
        // prefix and names cityId.
        req.setCityId(-1);
        assertThat(jdAddressService.dealCheckAreaJD(req).getRespDesc()).startsWith("校验失败").contains("cityId");
    }

    @Test
    void areaCheckIsAnsweredForTheProductSent() {
        FscEsbJDAddressCheckAreaExternalReqBO req = new FscEsbJDAddressCheckAreaExternalReqBO();
        req.setSupplierId(SUPPLIER);
        req.setMarkId("SKU" + System.nanoTime());
        req.setProvinceId(1);
        req.setCityId(-1);
        // With a mark id, the description follows an exact format: the failure prefix, a dot, the
        // field, its value and then the mark id, e.g. cityId -1 is no area for SKU123.
        assertThat(jdAddressService.dealCheckAreaJD(req).getRespDesc()).isEqualTo("校验失败.cityId -1 is no area for " + req.getMarkId());
    }

    @Test
    void addressIsTurnedIntoAreaIds() {
        FscEsbGetJDAddressFromAddressExternalReqBO req = new FscEsbGetJDAddressFromAddressExternalReqBO();
        req.setSupplierId(SUPPLIER);
        // A nanosecond suffix on the street makes each run send an address not seen before.
        req.setAddress("浙江省杭州市西湖区文三路" + System.nanoTime());
        FscEsbGetJDAddressFromAddressExternalRspBO rsp = jdAddressService.gerJDAddressFromAddress(req);
        assertThat(rsp.getRespCode()).isEqualTo("0000");
        assertThat(rsp.getAddressInfo().getProvinceId()).isPositive();
        assertThat(rsp.getAddressInfo().getCountyId()).isPositive();
        // Resolution stops at county level: the province and county ids are positive while the
        // town id stays null.
        assertThat(rsp.getAddressInfo().getTownId()).isNull();
    }

    @Test
    void reconciliationOfAPurchaseNumber() {
        String purchaseNo = "PN" + System.nanoTime();
        BusiGetReconciliationDataServiceReqBO req = new BusiGetReconciliationDataServiceReqBO();
        req.setSupplierId(SUPPLIER);
        req.setStartDate("2024-01-01");
        req.setEndDate("2024-01-31");
        // Filtering by one purchase number over a one-month range must yield one entry for
        // supplier code jd with a total of 1.
        req.setPurchaseNo(purchaseNo);
        BusiGetReconciliationDataServiceRspBO rsp = reconciliationService.getReconciliationData(req);
        assertThat(rsp.getDataList()).hasSize(1);
        BusiGetReconciliationDataRspVO vo = rsp.getDataList().get(0);
        assertThat(vo.getSupplierCode()).isEqualTo("jd");
        assertThat(vo.getTotal()).isEqualTo(1L);
        // extracting("orderId") reads that property from each order by name, and the list must
        // hold exactly the purchase number.
        assertThat(vo.getOrders()).extracting("orderId").containsExactly(purchaseNo);
    }

    @Test
    void jdOrderDetailGivesBillAndOrder() {
        String orderId = "JD" + System.nanoTime();
        BusiGetReconciliationDataServiceReqBO req = new BusiGetReconciliationDataServiceReqBO();
        // This query uses its own supplier id rather than the shared SUPPLIER constant.
        req.setSupplierId(2022081501L);
        req.setOrderId(orderId);
        BusiGetReconciliationDataServiceRspBO rsp = reconciliationService.getJDOrderDetailData(req);
        assertThat(rsp.getDataList()).hasSize(1);
        // The bill number is jdfl- plus the order id, and the entry's orders must hold exactly
        // that id.
        assertThat(rsp.getDataList().get(0).getBillNo()).isEqualTo("jdfl-" + orderId);
        assertThat(rsp.getDataList().get(0).getOrders()).extracting("orderId").containsExactly(orderId);
    }
}
