/*
 * Turns one reconciled batch into a bill. It checks that the batch has a single supplier and
 * builds a bill code from a supplier code, today's date and a daily sequence number. It inserts
 * the bill, stamps that code on every order and history row of the batch, and returns the count
 * and amount of agreed orders. Class-level @Transactional puts the insert, every update and the
 * nested history query in one transaction, so a runtime exception at any step rolls back the
 * inserted bill. Order ids come from ReconcilitionHisZmService.queryReconcilitionHisList called in
 * history-table mode.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRepBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionSubmitInvoiceRspBO;
import com.zenronix.pfscext.api.busi.vo.ReconcilitionHisListVO;
import com.zenronix.pfscext.api.zm.ReconcilitionHisZmService;
import com.zenronix.pfscext.api.zm.ReconcilitionSubmitZmService;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionSubmitInvoicePO;
import com.zenronix.pfscext.dao.po.ReconcilitionZmPO;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Transactional
@Service
public class ReconcilitionSubmitZmServiceImpl implements ReconcilitionSubmitZmService {

    private static final Logger LOGGER = LoggerFactory.getLogger(ReconcilitionSubmitZmServiceImpl.class);

    private ReconcilitionHisMapper reconcilitionHisMapper;

    private CheckBillInfoMapper checkBillInfoMapper;

    private ReconcilitionHisZmService reconcilitionHisZmService;

    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    public ReconcilitionSubmitZmServiceImpl(ReconcilitionHisMapper reconcilitionHisMapper, CheckBillInfoMapper checkBillInfoMapper, ReconcilitionHisZmService reconcilitionHisZmService, PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper) {
        this.reconcilitionHisMapper = reconcilitionHisMapper;
        this.checkBillInfoMapper = checkBillInfoMapper;
        this.reconcilitionHisZmService = reconcilitionHisZmService;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
    }

    @Override
    public ReconcilitionSubmitInvoiceRspBO submitInvoice(ReconcilitionSubmitInvoiceReqBO reqBO) {
        ReconcilitionZmPO recordZmPO = new ReconcilitionZmPO();
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(new StringBuilder("结算对账提交开票服务的实现类入参：版本号：").append(reqBO.getBatchNo()).toString());
        }
        ReconcilitionSubmitInvoiceRspBO rspBO = new ReconcilitionSubmitInvoiceRspBO();
        // A blank batch number gets an error response, not an exception, and nothing is written.
        if (!StringUtils.hasText(reqBO.getBatchNo())) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("未进行对账，不能提交！");
            return rspBO;
        }
        // Integer.valueOf is outside any try, so a non-numeric batch number raises
        // NumberFormatException before anything is written.
        List<Integer> supplierNo = reconcilitionHisMapper.selectSupplierNo(Integer.valueOf(reqBO.getBatchNo()));
        // An empty result throws, while more than one entry returns an error response; either way
        // no bill is inserted.
        if(supplierNo==null || supplierNo.size()==0){
            throw new PfscExtBusinessException("18000","订单未对账");
        }
        if (supplierNo.size() > 1) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("不是同一供应商，不能提交！");
            return rspBO;
        }

        //存入账单表
        List<String> supplierName = reconcilitionHisMapper.selectSupplierName(Integer.valueOf(reqBO.getBatchNo()));
        recordZmPO.setNotificationState("03");
        //查询数据库总共的条数
        String sup = null;
        // Supplier names not listed in the switch below use the supplier number as their code.
        Calendar now = Calendar.getInstance();

        //获取供应商编码
        switch (supplierName.get(0)) {
            case "得力":
                sup = "DL";
                break;
            case "西域":
                sup = "XY";
                break;
            case "京东":
                sup = "JD";
                break;
            case "固安捷":
                sup = "GA";
                break;
            case "震坤行":
                sup = "ZK";
                break;
            case "苏宁":
                sup = "SN";
                break;
            case "工品汇":
                sup = "GP";
                break;
            default:
                sup = supplierNo.get(0).toString();
        }


        // Midnight at the start of today, the lower bound for counting today's bills.
        Calendar cal = Calendar.getInstance();
        cal.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Date startDate = cal.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(startDate);
        System.out.println("今天时间" + date1);

        Calendar cal2 = Calendar.getInstance();
        // Midnight tomorrow; on the last day of a month DAY_OF_MONTH + 1 rolls into the next month
        // because Calendar is lenient by default.
        cal2.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH) + 1, 0, 0, 0);
        Date endDate = cal2.getTime();
        String date2 = formatter.format(endDate);
        System.out.println("第二天时间" + date2);

        // Counts this supplier's bills inside today's window, matched by supplier name, to derive
        // the next sequence number.
        int count = checkBillInfoMapper.selectCount(supplierName.get(0), date1, date2);
        String dateCounntStr = null;
        // The sequence is count + 1, padded to two digits below 10. Count 0 gives "01", 8 gives
        // "09", 9 gives "10" and 99 gives "100".
        if (count < 9) {
            int dateCounnt = count + 1;
            dateCounntStr = "0" + dateCounnt;
        } else {
            int dateCounnt = count + 1;
            dateCounntStr = dateCounnt + "";
        }
        String moth = null;
        // Calendar.MONTH is zero-based, so index 2 becomes month 3 and is padded to "03".
        if (now.get(Calendar.MONTH) + 1 < 10) {
            int m = now.get(Calendar.MONTH) + 1;
            moth = "0" + m;
        } else {
            moth = String.valueOf(now.get(Calendar.MONTH) + 1);
        }
        // Layout is YGDZ-{supplier code}-{year}{month}{day}-{sequence}.
        String reconcilitionCode = "YGDZ-" + sup + "-" + now.get(Calendar.YEAR) + moth + now.get(Calendar.DAY_OF_MONTH) + "-" + dateCounntStr;
        System.out.println("对账单编号" + reconcilitionCode);
        recordZmPO.setReconcilitionCode(reconcilitionCode);
        Date date = new Date();
        recordZmPO.setReconcilitionDate(date);
        recordZmPO.setSupId(supplierNo.get(0).longValue());
        recordZmPO.setSupName(supplierName.get(0).toString());
        // userId is optional and is stored as a string when present; userName is copied even when
        // null.
        if (reqBO.getUserId() != null) {
            recordZmPO.setUserId(reqBO.getUserId().toString());
        }
        recordZmPO.setUserName(reqBO.getUsername());

        // The bill is inserted first, so its code exists before any order or history row points to
        // it.
        checkBillInfoMapper.insert(recordZmPO);

        ReconcilitionHisListRepBO reconcilitionHisListRepBO = new ReconcilitionHisListRepBO();
        reconcilitionHisListRepBO.setIsTempTable("0");
        reconcilitionHisListRepBO.setVersionNo(reqBO.getBatchNo());
        // Reuses the history query with flag "0", so rows carry the history table's orderId
        // strings.
        ReconcilitionHisListRspBO reconcilitionHisListRspBO = reconcilitionHisZmService.queryReconcilitionHisList(reconcilitionHisListRepBO);

        if (reconcilitionHisListRspBO.getRows() != null && reconcilitionHisListRspBO.getRows().size() > 0) {
            for (ReconcilitionHisListVO row : reconcilitionHisListRspBO.getRows()) {
                System.out.println("code:"+row.getOrderId());
                System.out.println("ReconcilitionCode:"+recordZmPO.getReconcilitionCode());
                // Long.valueOf throws on the empty string the query returns for a null orderId,
                // and the runtime exception rolls back the bill.
                payPurchaseOrderInfoMapper.updateReconciliationCodeByOrderCode(Long.valueOf(row.getOrderId()), recordZmPO.getReconcilitionCode());
                // The history update is scoped by both order id and batch number, so rows of the
                // same order in other batches keep their code.
                reconcilitionHisMapper.updateReconciliationCodeByOrderId(row.getOrderId(),Integer.valueOf(reqBO.getBatchNo()), recordZmPO.getReconcilitionCode());
            }
        }
        //查询数量和金额
        ReconcilitionSubmitInvoicePO reconcilitionSubmitInvoicePO = reconcilitionHisMapper.selectAccount(Integer.valueOf(reqBO.getBatchNo()), ReconciliationStatus.AGREEMENT.getCode());

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        // The aggregate result is used without a null check, so selectAccount must always return a
        // row.
        rspBO.setAmountCount(reconcilitionSubmitInvoicePO.getOrderNum());
        rspBO.setAmountPrice(reconcilitionSubmitInvoicePO.getOrderAmt());
        rspBO.setSupplierNo(supplierNo.get(0).toString());
        return rspBO;
    }
}
