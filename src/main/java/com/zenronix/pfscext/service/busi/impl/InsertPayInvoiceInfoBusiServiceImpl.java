/*
 * Imports invoices against billing notifications by grouping the incoming invoices on notification
 * number and validating each group. A group passes when its summed total equals untaxed plus tax
 * and also equals the notification's stored amount. For each group it then calls the
 * delete-and-query service and copies the returned billing details onto every invoice. Only after
 * every group passes are all invoices batch-inserted together. A second pass then marks each
 * notification, its purchase orders and its items as invoiced, using three maps keyed by
 * notification number to carry the joined invoice numbers and latest dates between the passes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.common.util.BeanMapper;
import com.zenronix.pfscext.api.busi.InsertPayInvoiceInfoBusiService;
import com.zenronix.pfscext.api.busi.QueryBillNotificationInfoService;
import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.InsertPayInvoiceInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillNotificationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBillNotificationInfoRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class InsertPayInvoiceInfoBusiServiceImpl implements InsertPayInvoiceInfoBusiService {

    private static final Logger logger = LoggerFactory.getLogger(InsertPayInvoiceInfoBusiServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    /**
     * Supplies the per-notification delete-and-query step whose response gives the address, bank,
     * phone, name and tax details for the invoices.
     */
    @Autowired
    private QueryBillNotificationInfoService queryBillNotificationInfoService;

    @Override
    public InsertPayInvoiceInfoRspBO insert(InsertPayInvoiceInfoReqBO insertPayInvoiceInfoReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder().append("新增发票信息入参：").append(insertPayInvoiceInfoReqBO).toString());
        }
        InsertPayInvoiceInfoRspBO rspBO = new InsertPayInvoiceInfoRspBO();

        List<PayInvoiceInfoBO> listReqBO = insertPayInvoiceInfoReqBO.getListReqBO();

        // A null or empty list is rejected with code 0001 before any database call is made.
        if (listReqBO == null || listReqBO.size() == 0) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }

        logger.debug(new StringBuilder().append("导入的发票数量:").append(listReqBO.size()).toString());

        //根据通知单进行分组
        Map<String, List<PayInvoiceInfoBO>> groupMap = new HashMap<>(16);
        // Invoices keep their input order inside each group because each list is appended in
        // sequence; the order of groups follows HashMap iteration, so it is unspecified.
        for (PayInvoiceInfoBO payInvoiceInfoBO : listReqBO) {
            if (!groupMap.containsKey(payInvoiceInfoBO.getNotificationNo())) {
                List<PayInvoiceInfoBO> invoiceList = new LinkedList<>();
                invoiceList.add(payInvoiceInfoBO);
                groupMap.put(payInvoiceInfoBO.getNotificationNo(), invoiceList);
            } else {
                groupMap.get(payInvoiceInfoBO.getNotificationNo()).add(payInvoiceInfoBO);
            }
        }

        // Filled in the validation loop and read in the update loop, so the item update gets the
        // full joined invoice-number string.
        Map<String, String> invoiceValMap = new HashMap<>(16);
        //所有发票信息放一个list中一起插入
        List<PayInvoiceInfoBO> allInvoiceList = new LinkedList<>();
        // Latest invoice date per notification, written onto the notification record in the second
        // loop.
        Map<String, Date> invoiceDateMap = new HashMap<>(16);
        for (Map.Entry<String, List<PayInvoiceInfoBO>> entry : groupMap.entrySet()) {
            String notificationNo = entry.getKey();

            BigDecimal sumAmt = BigDecimal.ZERO;
            BigDecimal sumNotTaxAmt = BigDecimal.ZERO;
            BigDecimal sumTaxAmt = BigDecimal.ZERO;
            for (PayInvoiceInfoBO payInvoiceInfo : entry.getValue()) {
                sumAmt = sumAmt.add(payInvoiceInfo.getAmt());
                sumNotTaxAmt = sumNotTaxAmt.add(payInvoiceInfo.getNotTaxAmt());
                sumTaxAmt = sumTaxAmt.add(payInvoiceInfo.getTaxAmt());
            }
            logger.debug(new StringBuilder().append("价税合计=").append(sumAmt).append(",金额(不含税)=").append(sumNotTaxAmt).append(",税额=").append(sumTaxAmt).toString());
            // BigDecimal.compareTo ignores scale, so 113.00 against 100.0 plus 13 passes, while
            // 113 against 100 plus 12 fails with 18000.
            if (sumAmt.compareTo(sumNotTaxAmt.add(sumTaxAmt)) != 0) {
                throw new PfscExtBusinessException("18000", "价税合计不等于金额(不含税)与税额之和!");
            }


            // 查询发票通知单的金额
            BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
            if (null == billNotificationInfo) {
                throw new PfscExtBusinessException("18000", new StringBuilder().append("发票通知单[").append(notificationNo).append("]不存在").toString());
            }
            logger.debug(new StringBuilder().append("开票通知单").append(notificationNo).append("的金额=").append(billNotificationInfo.getAmt()).toString());

            // The summed total must match the notification's amount exactly; for example, invoices
            // of 60 and 53 give 113, which fits a notification of 113.
            int compareTo = billNotificationInfo.getAmt().compareTo(sumAmt);
            if (compareTo != 0) {
                throw new PfscExtBusinessException("18000", "价税合计不等于发票通知单的金额!");
            }

            //根据开票通知单号删除发票信息表，及查询开票通知表并返回数据
            logger.debug("根据开票通知单号删除发票信息表，及查询开票通知表并返回数据");
            QueryBillNotificationInfoReqBO reqBO = new QueryBillNotificationInfoReqBO();
            reqBO.setNotificationNo(notificationNo);
            QueryBillNotificationInfoRspBO deleteAndqueryBillNotifiInfo = queryBillNotificationInfoService.deleteAndqueryBillNotifiInfo(reqBO);
            // Any response code other than "0000" aborts the import, and the service's own
            // description becomes the exception message.
            if (!deleteAndqueryBillNotifiInfo.getRespCode().equals("0000")) {
                throw new PfscExtBusinessException("18000", deleteAndqueryBillNotifiInfo.getRespDesc());
            }

            String allInvoice = "";
            Date invoiceDate = null;
            for (PayInvoiceInfoBO payInvoiceInfo : entry.getValue()) {
                // The first number starts the string and later ones are joined with commas, giving
                // something like "A1,A2,A3"; an empty first number is replaced by the next one.
                if (StringUtils.isEmpty(allInvoice)) {
                    allInvoice = payInvoiceInfo.getInvoiceNo();
                } else {
                    allInvoice = new StringBuilder().append(allInvoice).append(",").append(payInvoiceInfo.getInvoiceNo()).toString();
                }

                // Billing details from the notification override whatever the caller sent for
                // these fields, and mail status is always set to "01".
                payInvoiceInfo.setAddress(deleteAndqueryBillNotifiInfo.getAddr());
                payInvoiceInfo.setBankAcNo(deleteAndqueryBillNotifiInfo.getBankAccNo());
                payInvoiceInfo.setBankName(deleteAndqueryBillNotifiInfo.getBankName());
                payInvoiceInfo.setInvoiceStatus(deleteAndqueryBillNotifiInfo.getInvoiceStatus());
                payInvoiceInfo.setMailStatus("01");
                payInvoiceInfo.setPhone(deleteAndqueryBillNotifiInfo.getPhone());
                payInvoiceInfo.setName(deleteAndqueryBillNotifiInfo.getInvoceName());
                payInvoiceInfo.setTaxNo(deleteAndqueryBillNotifiInfo.getTaxNo());
                // Keeps the latest date in the group; for example, dates of 3 May, 9 May and 5 May
                // leave 9 May.
                if (invoiceDate == null) {
                    invoiceDate = payInvoiceInfo.getInvoiceDate();
                } else {
                    if (invoiceDate.before(payInvoiceInfo.getInvoiceDate())) {
                        invoiceDate = payInvoiceInfo.getInvoiceDate();
                    }
                }

            }
            invoiceValMap.put(notificationNo, allInvoice);
            // Invoices are only collected here, so nothing is inserted until every group has
            // passed both amount checks.
            allInvoiceList.addAll(entry.getValue());
            invoiceDateMap.put(notificationNo, invoiceDate);
        }


        // Converts the validated BOs into persistence objects by matching properties, so that all
        // rows go to the invoice table in one batch insert.
        List<PayInvoiceInfo> list = BeanMapper.mapList(allInvoiceList, PayInvoiceInfo.class);
        //向发票信息表插入数据
        payInvoiceInfoMapper.batchInsert(list);
        // Walks the same grouping a second time, now that every group is known to be valid and its
        // rows are inserted.
        for (Map.Entry<String, List<PayInvoiceInfoBO>> entry : groupMap.entrySet()) {
            String notificationNo = entry.getKey();
            //更改开票通知单的状态为已开票
            BillNotificationInfo record = new BillNotificationInfo();
            // The selective update writes only the status and the latest invoice date, and leaves
            // other notification columns untouched.
            record.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
            record.setNotificationNo(notificationNo);
            record.setInvoiceDate(invoiceDateMap.get(notificationNo));
            int cnt = billNotificationInfoMapper.updateByPrimaryKeySelective(record);
            logger.debug(new StringBuilder().append("修改通知单号的状态为已开票,通知单号=").append(notificationNo).append(" 更新数=").append(cnt).toString());

            // 更新发票通知单的采购订单的状态为已开票(02)
            PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
            payOrderUpd.setNotificationNo(notificationNo);
            payOrderUpd.setOrderStatus(OrderStatus.SEND_BILL.getCode());
            // Every purchase order tied to this notification moves to the invoiced status; cnt is
            // reused for the logged count.
            cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
            logger.debug(new StringBuilder().append("更新采购订单状态为已开票(02),开票通知单号=").append(notificationNo).append(",数量=").append(cnt).toString());

            //发票通知单的采购订单的明细全部变为已开票状态，及更新发票代码和发票号码
            PayItemInfo payItemUpd = new PayItemInfo();
            payItemUpd.setNotificationNo(notificationNo);
            payItemUpd.setItemStatus(OrderStatus.SEND_BILL.getCode());
            List<PayInvoiceInfoBO> payInvoiceInfoList = entry.getValue();
            // Only the first invoice of the group supplies the invoice code, while the invoice
            // number is the comma-joined list of all numbers in the group.
            payItemUpd.setInvoiceCode(payInvoiceInfoList.get(0).getInvoiceCode());
            payItemUpd.setInvoiceNo(invoiceValMap.get(notificationNo));
            payItemInfoMapper.updateByPrimaryKeySelective(payItemUpd);
            logger.debug(new StringBuilder().append("更新采购订单明细状态为已收票(02),开票通知单号=").append(notificationNo).append(",数量=").append(cnt).toString());
        }

        // Success is reported only after every group has been inserted and all of its status
        // updates have run.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("新增成功");
        return rspBO;
    }
}
