/*
 * Creates test data on request. createData upper-cases the requested data type and then does one
 * of four things: it builds a sample purchase order and pushes it through the purchase-order
 * service, turns a submitted bill notification into an invoice with optional detail rows, links
 * business and core serial numbers through the transaction service, or stores a token record. Each
 * branch reads its inputs from the generic param1 to param4 fields of the request. The invoice
 * path writes in a fixed order: detail rows, invoice header, order status, item status, and
 * finally the notification with a simulated mailing description. An unknown type only returns a
 * message listing the parameter names.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.zenronix.pfscext.api.busi.BusiPushPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.BusiTestDataCreateService;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoOrderReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTestDataCreateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTestDataCreateRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.JdexpressToken;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.InvoiceMailStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.service.atom.JdExpressTokenService;
import com.zenronix.pfscext.service.atom.TransactionService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiTestDataCreateServiceImpl implements BusiTestDataCreateService {

    private static final Logger logger = LoggerFactory.getLogger(BusiTestDataCreateService.class);

    @Autowired
    private BusiPushPayPurchaseOrderInfoService busiPushPayPurchaseOrderInfoService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private com.zenronix.pfscext.external.api.BusiJdExpressService busiJdExpressService;
    /**
     * Used only by the LINKCOREBUSI branch; the count it returns is echoed back in the response
     * message.
     */
    @Autowired
    private TransactionService transactionService;
    /**
     * Saves the token record that the JDEXPRESSTOKEN branch builds from param1 to param4.
     */
    @Autowired
    private JdExpressTokenService jdExpressTokenService;

    @Override
    public BusiTestDataCreateRspBO createData(BusiTestDataCreateReqBO reqBo) {
        String dataType = reqBo.getDataType();
        BusiTestDataCreateRspBO resp = new BusiTestDataCreateRspBO();
        if (!StringUtils.hasText(dataType)) {
            return resp;
        }
        dataType = dataType.toUpperCase();
        if ("ORDER".equals(dataType)) {
            createOrder(reqBo);
        }
        else if ("INVOICE".equals(dataType)) {
            createInvoice(reqBo);
        }
        else if ("LINKCOREBUSI".equals(dataType)) {
            int okcnt = transactionService.linkBusiAndCoreSsn(reqBo.getParam1(), reqBo.getParam2());
            resp.setReturnMsg("Update " + okcnt);
        }
        else if ("JDEXPRESSTOKEN".equals(dataType)) {
            JdexpressToken token = new JdexpressToken();
            // param1 must be a numeric unit number; a null or non-numeric value makes Long.valueOf
            // throw NumberFormatException before anything is saved.
            token.setOperUnitNo(Long.valueOf(reqBo.getParam1()));
            token.setToken(reqBo.getParam2());
            token.setCustCode(reqBo.getParam3());
            token.setWarehouseCode(reqBo.getParam4());
            resp.setReturnMsg("Update OK:" + jdExpressTokenService.updateToken(token));
        }
        else {
            resp.setReturnMsg("dataType,param1,param2,param3");
        }
        return resp;
    }

    /**
     * Shifts the date by dayCntBefore calendar days, so a negative count moves backwards: -1 gives
     * yesterday and -10 gives ten days ago. A null date falls back to the current time from
     * Calendar.getInstance.
     */
    private Date getYestoday(Date date, int dayCntBefore) {
        Calendar cal = Calendar.getInstance();
        if (date != null) {
            cal.setTime(date);
        }
        cal.add(Calendar.DAY_OF_MONTH, dayCntBefore);
        return cal.getTime();
    }

    /**
     * Builds one purchase order with cnt line items taken from a fixed sample table and passes it
     * to the push service's add method. param1 is the item count and defaults to 1; param2 is the
     * purchase number, defaults to a fixed value and must parse as a long.
     */
    private void createOrder(BusiTestDataCreateReqBO reqBo) {
        String param1 = reqBo.getParam1();
        if (param1 == null) {
            param1 = "1";
        }
        // A non-numeric param1 throws NumberFormatException here; zero or a negative count
        // produces an order with no items and a total of zero.
        int cnt = Integer.valueOf(param1);
        // Only the first four slots of infs are filled, so a larger count would reach a null entry
        // and fail on split.
        if (cnt > 4) {
            cnt = 4; //追加后记录不够
        }
        String purchaseNo = reqBo.getParam2();
        if (purchaseNo == null) {
            purchaseNo = "198611010842";
        }
        // The same id is also used as the inspection id and the purchase project id of the test
        // order.
        long id = System.currentTimeMillis() * 10;
        BusiPushPayPurchaseOrderInfoReqBO order = new BusiPushPayPurchaseOrderInfoReqBO();
        order.setItemList(new ArrayList<BusiPushPayPurchaseOrderInfoItemReqBO>());
        order.setOrderInfo(new BusiPushPayPurchaseOrderInfoOrderReqBO());
        order.getOrderInfo().setParentOrderId(9999999L);
        order.getOrderInfo().setOrderId(id); //订单id为当前时间的10倍数
        order.getOrderInfo().setInspectionId(id);
        order.getOrderInfo().setPurchaseName("测试数据服务造");
        order.getOrderInfo().setOrderDate(getYestoday(new Date(), -1));
        order.getOrderInfo().setRecvDate(getYestoday(new Date(), -10));
        order.getOrderInfo().setSupplierNo(1L);
        order.getOrderInfo().setSupplierName("京东");
        // This initial total is replaced after the loop by the sum of the generated item amounts.
        order.getOrderInfo().setOrderAmt(new BigDecimal("1200"));
        order.getOrderInfo().setPurchaseNo(Long.valueOf(purchaseNo));
        order.getOrderInfo().setOperUnitNo(198611010879L);
        order.getOrderInfo().setSource("2");
        order.getOrderInfo().setPurchaseProjectId(id);

        //每条依次为skuid;名称;单价;不含税金额;税额;金额;单位
        String[] infs = new String[20];
        // The untaxed and tax parts add up to the amount and match the fixed 0.17 rate, e.g. 200 /
        // 1.17 = 170.94 and 200 - 170.94 = 29.06.
        infs[0] = "13830384702;桥防 防爆汽车扳手，铝青铜，62mm，127A-62-AL;200;170.94;29.06;200;把";
        infs[1] = "2010293938483;无芯卷纸超韧3层140g卫生纸*12卷;60;51.28;8.72;60;箱";
        infs[2] = "13830268954;新良焙食尚曲奇饼干粉 低筋面粉 曲奇饼干粉 蓝罐500g;900;769.23;130.77;900;盒";
        infs[3] = "13830193700;宜客莱(ECOLA)  多合一高速USB读卡器 64GB 可直读手机卡CRD-016WT(白色);80;68.38;11.62;80;个";

        BigDecimal sumAmt = BigDecimal.ZERO;
        // Each item has quantity 1, so its unit price and its amount are the same value; item
        // numbers run from 1 to cnt.
        for (int i = 0; i < cnt; i++) {
            BusiPushPayPurchaseOrderInfoItemReqBO item = new BusiPushPayPurchaseOrderInfoItemReqBO();
            String[] inf = infs[i].split(";");
            BigDecimal saleAmt = new BigDecimal(inf[2]);
            BigDecimal untaxAmt = new BigDecimal(inf[3]);
            BigDecimal taxAmt = new BigDecimal(inf[4]);
            BigDecimal amt = new BigDecimal(inf[5]);
            sumAmt = sumAmt.add(amt);
            item.setItemNo(i + 1L);
            item.setSkuId(Long.valueOf(inf[0]));
            item.setItemName(inf[1]);
            item.setPurchaseUnitPrice(new BigDecimal("0")); //no null value
            item.setQuantity(new BigDecimal("1"));

            item.setTaxRate(new BigDecimal("0.17"));
            item.setSaleUnitPrice(saleAmt);
            item.setPurchaseUnitPrice(saleAmt);
            item.setUntaxAmt(untaxAmt);
            item.setTaxAmt(taxAmt);
            item.setUnitName(inf[6]);
            item.setAmount(amt);
            order.getItemList().add(item);
        }

        // With cnt = 2 the total is 200 + 60 = 260, which replaces the initial 1200.
        order.getOrderInfo().setOrderAmt(sumAmt);
        // The whole order and its item list go to the service in one call; the success log is
        // reached only if that call returns without throwing.
        busiPushPayPurchaseOrderInfoService.add(order);
        logger.info("--------------------成功产生订单数据-----------,订单号=" + id);
    }

    /**
     * Simulates invoicing for one bill notification. param1 is the notification number, param2 is
     * used as both the invoice number and the invoice code, and param3 equal to exactly "Y" also
     * creates one invoice detail per item. The notification must exist and have SUBMITED status;
     * otherwise a PfscExtBusinessException with code 0001 stops the method before any write.
     */
    private void createInvoice(BusiTestDataCreateReqBO reqBo) {
        String notificationNo = reqBo.getParam1();
        String invoiceNo = reqBo.getParam2();
        String hasDetail = reqBo.getParam3();
        if (!StringUtils.hasText(notificationNo)) {
            throw new PfscExtBusinessException("0001", "通知单号notificationNo必须输入");
        }
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        if (bill == null) {
            throw new PfscExtBusinessException("0001", "通知单号不存在");
        }
        NotificationInvoiceStatus sta = NotificationInvoiceStatus.getInstance(bill.getInvoiceStatus());
        if (NotificationInvoiceStatus.SUBMITED != sta) {
            throw new PfscExtBusinessException("0001", "此通知单号的状态不是已提交");
        }
        // The untaxed and tax totals of the notification's items become the invoice header
        // amounts.
        Statis ordStatis = payItemInfoMapper.orderStatis(notificationNo);
        //########发票数据插入###########
        PayInvoiceInfo invoice = new PayInvoiceInfo();
        // Copies only the properties whose names and types match; the setters that follow fill the
        // fields whose names differ between notification and invoice.
        BeanUtils.copyProperties(bill, invoice);
        invoice.setName(bill.getInvoceName());
        invoice.setInvoiceNo(invoiceNo);
        invoice.setInvoiceCode(invoiceNo);
        invoice.setInvoiceType(bill.getInvoceType());
        invoice.setInvoiceDate(new Date());
        invoice.setAddress(bill.getAddr());
        invoice.setBankAcNo(bill.getBankAccNo());
        invoice.setNotTaxAmt(ordStatis.getTotUntaxAmt());
        invoice.setTaxAmt(ordStatis.getTotTaxAmt());
        // A new invoice starts in the NOT_SIGNED mail state.
        invoice.setMailStatus(InvoiceMailStatus.NOT_SIGNED.getCode());

        //############明细插入##################################
        if ("Y".equals(hasDetail)) {
            // Each item row becomes one detail row carrying the invoice code, number and date, and
            // its tax-inclusive price is taken from the item's purchase unit price.
            List<PayItemInfo> sampItems = payItemInfoMapper.selectByNotifNo(notificationNo);
            List<PayInvoiceDetail> ivDetails = new ArrayList<PayInvoiceDetail>();
            for (int i = 0; i < sampItems.size(); i++) {
                PayItemInfo samp = sampItems.get(i);
                PayInvoiceDetail detail = new PayInvoiceDetail();
                BeanUtils.copyProperties(samp, detail);
                detail.setInvoiceCode(invoice.getInvoiceCode());
                detail.setInvoiceNo(invoice.getInvoiceCode());
                detail.setInvoiceDate(invoice.getInvoiceDate());
                detail.setPriceIntax(samp.getPurchaseUnitPrice());
                detail.setSpecOrModel(samp.getSpec());
                detail.setItemUnit(samp.getUnitName());
                ivDetails.add(detail);
            }
            payInvoiceDetailMapper.insertByBatch(ivDetails);
        }
        payInvoiceInfoMapper.insert(invoice);
        //------采购订单状态更新----------------------------
        PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
        payOrderUpd.setNotificationNo(notificationNo);
        payOrderUpd.setOrderStatus(OrderStatus.SEND_BILL.getCode());
        payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
        //-------明细状态更新
        PayItemInfo payItemUpd = new PayItemInfo();
        payItemUpd.setNotificationNo(notificationNo);
        payItemUpd.setItemStatus(OrderStatus.SEND_BILL.getCode());
        payItemUpd.setInvoiceCode(invoice.getInvoiceCode());
        payItemUpd.setInvoiceNo(invoice.getInvoiceNo());
        payItemInfoMapper.updateByPrimaryKeySelective(payItemUpd);

        //---------模拟邮寄信息---------------------
        Date date = new Date();
        // The waybill number is the current time formatted as yyyyMMddHHmmss, so it changes every
        // second; the rest of the text is fixed test content.
        String mailInfo = "--运单号:" + DateUtils.dateToStr(date, "yyyyMMddHHmmss") + "--配送公司:测试邮寄配送公司--配送时间:" +
                DateUtils.dateToStrLong(date) +
                "--配送状态:测试邮寄配送状态";
        BillNotificationInfo forUpdate = new BillNotificationInfo();
        forUpdate.setNotificationNo(notificationNo);
        forUpdate.setInvoiceDate(invoice.getInvoiceDate());
        forUpdate.setMailDesc(mailInfo);
        // Last, the notification takes the invoice date and moves to HAS_MAKE.
        forUpdate.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
        billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);
    }

}
