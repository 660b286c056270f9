/*
 * Checks an invoicing notification's invoices against the order items they bill and, in sign mode,
 * records receipt of those invoices. invoiceVerify validates the request and the notification's
 * state, loads the invoices, the invoice and order totals and the order items, seeds the response
 * with those totals and hands everything to verify. verify compares header fields and totals,
 * pairs order items with invoice details per order through collectSameOrderSamps, then plans untax
 * amount adjustments on the paired rows. Only when signing does it go on to write item, order,
 * notification and invoice status, create payable and stock-in records, and post the accounting
 * entry. The response object is shared state: later steps read the totals, summaries and detail
 * rows that earlier steps put into it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceVerifyRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceVeriySamp;
import com.zenronix.pfscext.api.busi.vo.MatchingResult;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.bo.AccountantEngineReqBO;
import com.zenronix.pfscext.utils.BeanUtils;
import com.zenronix.pfscext.utils.MapToBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 发票核对签收服务实现类
 */
public class BusiInvoiceVerifyServiceImpl implements BusiInvoiceVerifyService {

    private static final Logger logger = LoggerFactory.getLogger(BusiInvoiceVerifyServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private CreateEntryInfoService createEntryInfoService;

    @Autowired
    private PayableService payableService;

    @Autowired
    private AccountantEngineService accountantEngineService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Optional bean, so it may be null; signing is refused before any write when it is missing,
     * while plain verification never uses it.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    /**
     * Sign mode 0, the default when absent, only compares; 1 compares and then signs; when the
     * notification is not yet invoiced, 1 is rejected and any other mode becomes 2. The comparison
     * data is returned, except that a successful signing returns an empty response.
     */
    @Override
    public BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("发票核对签收服务入参=" + busiInvoiceVerifyReqBO);
        }
        String notificationNo = busiInvoiceVerifyReqBO.getNotificationNo();
        Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
        if (companyId == null) {
            // 公司id不能为空
            throw new PfscExtBusinessException("0001", "公司ID必须输入");
        }
        if (!StringUtils.hasText(notificationNo)) {
            // 开票通知单号不能为空
            throw new PfscExtBusinessException("0001", "开票通知单号(notifycationNo)必须输入");
        }
        // Defaulting here matters because later code compares getSignMode() with ==, which unboxes
        // it and would throw on null.
        if (busiInvoiceVerifyReqBO.getSignMode() == null) {
            busiInvoiceVerifyReqBO.setSignMode(0);
        }
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        if (bill == null) {
            logger.error("发票核对失败,找不到开票通知单,通知单号=" + notificationNo + ",companyId=" + companyId);
            // 该开票通知单不存在
            throw new PfscExtBusinessException("0001", "开票通知单号" + notificationNo + "不存在!");
        }
        // Only the company recorded in the notification's operNo may act on it; Long.equals also
        // returns false when operNo is null.
        if (!companyId.equals(bill.getOperNo())) {
            throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
        }
        String billSta = bill.getInvoiceStatus();
        // A null here means the stored status code matches no known status, which is treated as
        // bad data rather than a request error.
        NotificationInvoiceStatus nowSta = NotificationInvoiceStatus.getInstance(billSta);
        if (nowSta == null) {
            logger.error("发票核对失败,通知单的状态数据异常,通知单号=" + notificationNo + ",单状态=" + billSta);
            // 通知单状态数据异常
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + notificationNo + "状态数据异常,无效的发票状态值");
        }
        // Only an invoiced (HAS_MAKE) notification may be signed; in any other state a sign
        // request fails and a plain check is relabeled mode 2, which is not 1 and so never signs.
        if (NotificationInvoiceStatus.HAS_MAKE != nowSta) {
            if (busiInvoiceVerifyReqBO.getSignMode() == 1) {
                logger.error("发票核对失败,通知单的状态不是已开票(02),通知单号=" + notificationNo + ",单状态=" + billSta);
                // 通知单状态不正确,不能签收
                throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单" + notificationNo + "状态不正确,只有已开票状态才可进行核对操作");
            }
            //通知单非已开票状态时,签收模式置为2
            busiInvoiceVerifyReqBO.setSignMode(2);
        }
        List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
        logger.debug("发票核对,通知单内涉及发票数量=" + invoices.size() + ",通知单号=" + notificationNo);
        // With no invoice there is nothing to compare, and verify would fail reading the first
        // invoice, so processing stops here.
        if (invoices.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的发票,通知单号=" + notificationNo);
            throw new PfscExtBusinessException("0001", "未找到通知单" + notificationNo + "对应的发票");
        }
        // The two aggregates give counts and total, untax and tax amounts for the invoice side and
        // the order side; they are copied into resp below and compared by verify.
        Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notificationNo);
        Statis ordStatis = payItemInfoMapper.orderStatis(notificationNo);
        logger.debug("发票核对,订单商品统计=" + ordStatis);
        logger.debug("发票核对,发票商品明细统计=" + ivStatis);
        // This list is emptied by collectSameOrderSamps during verify, so it must not be reused
        // afterwards.
        List<PayItemInfo> sampsInOrders = payItemInfoMapper.selectByNotifNoAndOrderId(notificationNo, null, null);
        logger.debug("发票核对,通知单内商品明细数量=" + sampsInOrders.size() + ",通知单号=" + notificationNo);
        if (sampsInOrders.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的订单及其商品明细,通知单号=" + notificationNo);
            throw new PfscExtBusinessException("0001", "未找到通知对应的订单及其商品明细");
        }
        //核准返回数据
        BusiInvoiceVerifyRspBO resp = new BusiInvoiceVerifyRspBO();
        resp.setNotificationNo(notificationNo);
        resp.setSignMode(busiInvoiceVerifyReqBO.getSignMode());
        resp.setOrderCount(ordStatis.getGrpCount());
        resp.setOrderAmount(ordStatis.getTotAmt());
        resp.setOrderUntaxAmt(ordStatis.getTotUntaxAmt());
        resp.setOrderTaxAmt(ordStatis.getTotTaxAmt());
        resp.setInvoiceAmount(ivStatis.getTotAmt());
        resp.setInvoiceCount(ivStatis.getGrpCount());
        resp.setInvoiceTaxAmt(ivStatis.getTotTaxAmt());
        resp.setInvoiceUntaxAmt(ivStatis.getTotUntaxAmt());
        resp.setVerifyPersonId(busiInvoiceVerifyReqBO.getUserId());
        // The last argument is true only in sign mode; verify then throws on mismatches and
        // performs all the writes.
        verify(busiInvoiceVerifyReqBO, resp, bill, invoices, sampsInOrders, busiInvoiceVerifyReqBO.getSignMode() == 1);
        // Result 1 means every comparison matched; 0 means at least one summary or detail row
        // differed.
        if (resp.getVerifyResult() == null || "".equals(resp.getVerifyResult())) {
        } else if (resp.getVerifyResult() == 1) {
            resp.setVerifyResultDescr("核对匹配");
        } else if (resp.getVerifyResult() == 0) {
            resp.setVerifyResultDescr("核对存在差异");
        }
        // In sign mode, reaching here means signing succeeded, and the caller gets an empty
        // response instead of the comparison data.
        if (busiInvoiceVerifyReqBO.getSignMode() == 1) {
            //如果是签收模式，返回空的响应
            resp = new BusiInvoiceVerifyRspBO();
        }
        return resp;
    }

    /**
     * 核对订单与发票的各项数据是否正确
     *
     * @param busiInvoiceVerifyReqBO
     * @param resp
     * @param bill
     * @param invoices
     * @param sampsInOrders
     * @param forSigned
     */
    private void verify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO, BusiInvoiceVerifyRspBO resp, BillNotificationInfo bill, List<PayInvoiceInfo> invoices, List<PayItemInfo> sampsInOrders, boolean forSigned
    ) {
        // Only the first invoice supplies the header fields and is passed to selectJoinDetail; the
        // result starts as matched (1) and any later difference lowers it to 0.
        PayInvoiceInfo invoice = invoices.get(0);
        resp.setSummaries(new ArrayList<MatchingResult>());
        resp.setDetails(new ArrayList<InvoiceVeriySamp>());
        resp.setVerifyResult(1);
        // When supplierNo is 1, blank header fields on the invoice are filled from the
        // notification, so those fields cannot show up as differences below.
        if (bill.getSupplierNo() != null && bill.getSupplierNo() == 1) {
            //发票上为空的抬头信息以通知单为准，并且设置回发票
            invoice.setName(StringUtils.hasText(invoice.getName()) ? invoice.getName() : bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo()) ? invoice.getTaxNo() : bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress()) ? invoice.getAddress() : bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone()) ? invoice.getPhone() : bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName()) ? invoice.getBankName() : bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo()) ? invoice.getBankAcNo() : bill.getBankAccNo());
        }
        // Summary order matters: the six header comparisons come first because the signing check
        // reads indexes 0 to 5 only; the three amount comparisons follow.
        resp.getSummaries().add(new MatchingResult().compare("名称", bill.getInvoceName(), invoice.getName()));
        resp.getSummaries().add(new MatchingResult().compare("纳税人识别号", bill.getTaxNo(), invoice.getTaxNo()));
        resp.getSummaries().add(new MatchingResult().compare("地址", bill.getAddr(), invoice.getAddress()));
        resp.getSummaries().add(new MatchingResult().compare("电话", bill.getPhone(), invoice.getPhone()));
        resp.getSummaries().add(new MatchingResult().compare("开户行", bill.getBankName(), invoice.getBankName()));
        resp.getSummaries().add(new MatchingResult().compare("账户", bill.getBankAccNo(), invoice.getBankAcNo()));
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(含税)", resp.getOrderAmount(), resp.getInvoiceAmount()));
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(不含税)", resp.getOrderUntaxAmt(), resp.getInvoiceUntaxAmt()));
        resp.getSummaries().add(new MatchingResult().compare("税额", resp.getOrderTaxAmt(), resp.getInvoiceTaxAmt()));
        // One unmatched summary is enough to mark the whole result as differing.
        for (MatchingResult result : resp.getSummaries()) {
            if (new Integer(0).equals(result.getMatched())) {
                resp.setVerifyResult(0);
                break;
            }
        }
        List<PayInvoiceDetailVO> payInvoiceDetailVOs = payInvoiceInfoMapper.selectJoinDetail(invoice);
        List<Map<String, Object>> invoiceDetails = new ArrayList<Map<String, Object>>();
        // Invoice details are compared only for these three order sources; for any other source
        // the list stays empty, so the pairing below sees only order items and any later
        // adjustment spreads the difference evenly.
        if (OrderSource.ELECTRIC_AREA.getCode().equals(bill.getSource()) || OrderSource.CONSULT_PRICE.getCode().equals(bill.getSource()) || OrderSource.COAL_AREA.getCode().equals(bill.getSource())) {
            List<PayInvoiceDetailVO> payInvoiceDetailVOs2 = new ArrayList<PayInvoiceDetailVO>();
            // Rows with the same order id and item number are merged into one: quantity and
            // amounts are summed and invoice numbers joined with commas. For example, item 1 of
            // order 7 on invoice A for 50.00 and on invoice B for 30.00 becomes one row for 80.00
            // with invoice number "A,B". A number is appended only if the existing string does not
            // already contain it as a substring.
            for (PayInvoiceDetailVO vo : payInvoiceDetailVOs) {
                boolean matchFlag = false;
                for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                    if (vo2.getOrderId().equals(vo.getOrderId()) && vo2.getItemNo().equals(vo.getItemNo())) {
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        if (!invoiceNo.contains(vo.getInvoiceNo())) {
                            invoiceNo += "," + vo.getInvoiceNo();
                        }
                        // vo2 is the first such row's own object, so the summing changes rows
                        // returned by the mapper.
                        vo2.setInvoiceNo(invoiceNo);
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                    }
                }
                if (!matchFlag) {
                    payInvoiceDetailVOs2.add(vo);
                }
            }
            for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2) {
                Map<String, Object> invoiceDetail;
                // Conversion to a map lets collectSameOrderSamps copy each row into a
                // PayInvoiceDetail through MapToBean; a failure is logged and reported as a
                // generic system error.
                try {
                    invoiceDetail = BeanUtils.bean2Map(vo2);
                } catch (Exception e) {
                    logger.error("bean转换为map发生异常。对象=" + vo2);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "系统异常");
                }
                invoiceDetails.add(invoiceDetail);
            }
        }
        // Captured before the pairing loop empties the list; zero selects the even-spread
        // adjustment, nonzero the invoice-based one.
        int invoiceDetailCount = invoiceDetails.size();
        // Each call removes at least the first remaining order item, or, when none remain, the
        // first invoice detail, so the loop always ends with both lists empty.
        while (invoiceDetails.size() != 0 || sampsInOrders.size() != 0) {
            collectSameOrderSamps(resp, invoiceDetails, sampsInOrders);
        }

        //订单与发票的含税总金额差额
        BigDecimal amtDif = resp.getOrderAmount().subtract(resp.getInvoiceAmount());
        // Sign checks in order: the invoice untax amount must be positive, untax plus tax must
        // equal the invoice total, order and invoice totals must be equal, and the six header
        // fields must match. Detail-row differences do not block signing.
        if (forSigned) {
            //签收动作，需要判断各种数据是否相符，如果金额对不上，就必须报异常
            if (resp.getInvoiceUntaxAmt().compareTo(BigDecimal.ZERO) <= 0) {
                throw new PfscExtBusinessException("18000", "发票的不含税金额为零,不可以签收");
            } else if (resp.getInvoiceUntaxAmt().add(resp.getInvoiceTaxAmt()).compareTo(resp.getInvoiceAmount()) != 0) {
                throw new PfscExtBusinessException("18000", "发票的不含税金额+税额总和不等于发票金额,不可以签收");
            }
            if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
                throw new PfscExtBusinessException("18000", "通知单内的订单总金额与发票的总金额不一致,相差 " + amtDif + ",不可以签收");
            }
            MatchingResult r;
            for (int j = 0; j < 6; j++) {
                r = resp.getSummaries().get(j);
                if (r.getMatched() == 0) {
                    throw new PfscExtBusinessException("18000", r.getItemName() + "不一致,不可以签收");
                }
            }
        }
        //不含税金额存在差额时,将差额调整到订单明细上
        amtDif = resp.getInvoiceUntaxAmt().subtract(resp.getOrderUntaxAmt());
        if (amtDif.compareTo(BigDecimal.ZERO) != 0) {
            // Without invoice details the difference is spread across rows; with them each row
            // takes its paired invoice detail's untax amount instead, and the difference itself is
            // not used.
            if (invoiceDetailCount == 0) {
                adjustUnTaxAmount(resp, amtDif);
            } else {
                adjustUnTaxAmountWithInvoice(resp);
            }
        }
        // The remaining steps run only when signing, and only after every check above has passed.
        if (forSigned) {
            // Posting needs the optional source mapping bean; without it signing is refused here,
            // before any status is written.
            if (sourceMappingService == null) {
                throw new PfscExtBusinessException("18000", "未配置记账来源映射服务,不可以签收");
            }
            //签收通知单
            if (bill.getSource().equals(OrderSource.ELECTRIC_MARKET.getCode())) {
                updateOrderStatus(resp);
            }
            updateSampStatusAndUnTaxAmt(resp);//商品明细状态调整成已收票状态
            //生成应付款单
            logger.debug("准备产生应付款单,通知单号=" + bill.getNotificationNo());
            // The write-off amount is taken from the first payable detail created, or stays zero
            // when none is created, and is passed on to stock-in creation.
            BigDecimal writeOffAmt = BigDecimal.ZERO;
            List<PayableDetailPO> payLs = payableService.createPayableBill(bill.getNotificationNo());
            if (payLs.size() > 0) {
                writeOffAmt = payLs.get(0).getNeedAgainstAmt();
            }
            //生成入库单
            logger.debug("准备产生入库单号,通知单号=" + bill.getNotificationNo());
            // The stock-in number returned here becomes the service number of the accounting entry
            // posted at the end.
            String entryNo = createEntryInfoService.createEntryInfo(busiInvoiceVerifyReqBO, bill.getNotificationNo(), 2, writeOffAmt);
            //更新开票通知单为已收票
            logger.debug("准备更新开票通知单的状态为已收票(03),通知单号=" + bill.getNotificationNo());
            // A fresh object carrying only the key, status, verifier and sign date, so only these
            // fields are filled in for the selective update.
            BillNotificationInfo forUpdate = new BillNotificationInfo();
            forUpdate.setNotificationNo(bill.getNotificationNo());
            forUpdate.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
            forUpdate.setVerifyPersonId(resp.getVerifyPersonId());
            forUpdate.setSignDate(new Date());
            billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);
            //更新发票为已核对(03)
            logger.debug("准备更新发票的状态为已核对(03),通知单号=" + bill.getNotificationNo());
            PayInvoiceInfo updInvoice = new PayInvoiceInfo();
            updInvoice.setNotificationNo(bill.getNotificationNo());
            updInvoice.setInvoiceStatus("03");
            payInvoiceInfoMapper.updateInvoiceStatus(updInvoice);
            //入库记账
            logger.debug("准备进行入库记账,入库单号=" + entryNo + ",应付金额=" + resp.getInvoiceAmount() + ",应税金额=" + resp.getInvoiceTaxAmt());
            AccountantEngineReqBO accBo = new AccountantEngineReqBO();
            accBo.setBusinessType(BusinessType.STOCK_IN.getCode());
            // The bean's presence was checked before the first write above.
            String targetSource = sourceMappingService.queryAccountingTargetSource(bill.getSource());
            accBo.setSource(targetSource);
            accBo.setOperUnit(bill.getOperNo());
            accBo.setServiceNo(entryNo);
            accBo.setRemark("发票签收入库记账");
            //记账金额依次为发票不含税金额、发票税额
            accBo.setAmounts(Arrays.asList(resp.getInvoiceUntaxAmt(), resp.getInvoiceTaxAmt()));
            accountantEngineService.executeAccountantEngine(accBo);
            logger.debug("开票通知单涉及的发票签收完毕,通知单号=" + bill.getNotificationNo());
        }
    }

    /**
     * 取出同一订单的订单明细和发票明细,逐条执行核对比较
     *
     * @param resp
     * @param invoices
     * @param sampsInOrders
     */
    private void collectSameOrderSamps(BusiInvoiceVerifyRspBO resp, List<Map<String, Object>> invoices, List<PayItemInfo> sampsInOrders) {
        // Takes one order's entries off the front of both lists: the order id comes from the first
        // order item, or from the first invoice detail when no order items remain. Entries are
        // taken only while they carry that id, so both lists must be grouped by order id; an order
        // whose entries are not adjacent is split over several calls. The collected entries are
        // then paired and appended to resp's details.
        List<PayItemInfo> orders = new ArrayList<PayItemInfo>();
        List<PayInvoiceDetail> ivDetails = new ArrayList<PayInvoiceDetail>();
        PayItemInfo order = null;
        PayInvoiceDetail detail = null;
        // True means that side has no more entries for the current order.
        boolean orderOut = true;//订单的明细数据抽空标志
        boolean ivOut = true;//发票明细数据抽空标志
        Long ordNo = null;
        if (sampsInOrders.size() > 0) {
            order = sampsInOrders.get(0);
            ordNo = order.getOrderId();
            orderOut = false;
        }
        if (invoices.size() > 0) {
            // Order items take precedence for choosing the order; the detail loaded here only
            // supplies the id.
            if (ordNo == null) {
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                ordNo = detail.getOrderId();
            }
            ivOut = false;
        }
        // Both sides advance one entry per pass until each reaches a different order id or runs
        // empty.
        while (!orderOut || !ivOut) {
            //订单商品放在同一列表中
            if (!orderOut) {
                order = sampsInOrders.get(0);
                if (ordNo.equals(order.getOrderId())) {
                    // Null amounts would break the amount comparison and later adjustments, so
                    // they stop verification with an error.
                    if (order.getAmount() == null || order.getUntaxAmt() == null) {
                        logger.error("发票核对,订单[" + ordNo + "]内商品的含税金额和不含税金额数据异常,amount=" + order.getAmount() + ",UntaxAmt=" + order.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }
                    orders.add(order);
                    sampsInOrders.remove(0);
                    if (sampsInOrders.size() == 0) {
                        orderOut = true;
                    }
                } else {
                    orderOut = true;
                }
            }
            //发票商品放在同一列表中
            if (!ivOut) {
                detail = MapToBean.copy(invoices.get(0), new PayInvoiceDetail());
                if (ordNo.equals(detail.getOrderId())) {
                    if (detail.getAmount() == null || detail.getUntaxAmt() == null) {
                        logger.error("发票核对,发票明细内商品[订单号:" + ordNo + "]的含税金额和不含税金额数据异常,amount=" + detail.getAmount() + ",UntaxAmt=" + detail.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "发票明细的订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }
                    ivDetails.add(detail);
                    invoices.remove(0);
                    if (invoices.size() == 0) {
                        ivOut = true;
                    }
                } else {
                    ivOut = true;
                }
            }
        }
        logger.debug("发票比对,本次涉及订单号=" + ordNo + ",订单明细数=" + orders.size() + ",发票明细数=" + ivDetails.size() + ",通知单=" + resp.getNotificationNo());
        //匹配并逐条对发票明细和订单进行对比,返回的明细清单加入到列表中
        InvoiceVeriySamp ordIvs;//订单商品明细(以订单为核准的依据)
        InvoiceVeriySamp ivIvs;//发票商品明细
        int ordersCnt, j = 0, detailsCnt;
        boolean equiped = false;//匹配标志
        // Each pass emits one detail row: the first remaining order item with its matching invoice
        // detail if any, or, once order items are used up, the next leftover invoice detail alone.
        while (true) {
            ordersCnt = orders.size();
            detailsCnt = ivDetails.size();
            if (ordersCnt == 0 && detailsCnt == 0) {
                //两边均为空,说明数据处理完毕
                break;
            }
            j = 0;
            if (ordersCnt > 0) {
                order = orders.get(0);
                equiped = false;
                // An invoice detail matches when inspection id, SKU id and item number are all
                // non-null on the order item and equal on both sides; the first such detail wins.
                for (; j < detailsCnt; j++) {
                    detail = ivDetails.get(j);
                    Long ordSkuId = order.getSkuId();
                    Long ivskuId = detail.getSkuId();
                    Long ordItemNo = order.getItemNo();
                    Long ivItemNo = detail.getItemNo();
                    Long ordInspId = order.getInspectionId();
                    Long ivInspId = detail.getInspectionId();
                    if (ordInspId != null && ordInspId.equals(ivInspId) && ordSkuId != null && ordSkuId.equals(ivskuId) && ordItemNo != null && ordItemNo.equals(ivItemNo)) {
                        equiped = true;
                    }
                    if (equiped) {
                        //找到匹配的发票明细
                        break;
                    }
                }
            } else {
                // No order items are left, so j is 0 and the first leftover invoice detail is
                // reported on its own.
                detail = ivDetails.get(j);
            }
            ordIvs = new InvoiceVeriySamp();
            ivIvs = new InvoiceVeriySamp();
            // The invoice side of each row is linked through joiner and starts as unmatched; an
            // order item with no matching detail keeps this empty partner.
            ivIvs.setMatching(0);
            ordIvs.setJoiner(ivIvs);
            resp.getDetails().add(ordIvs);
            ordIvs.setOrderId(ordNo + "");
            if (ordersCnt > 0) {
                // Properties with matching names are copied from the order item first, then the
                // fields below override or add those whose names differ.
                org.springframework.beans.BeanUtils.copyProperties(order, ordIvs);
                ordIvs.setPriceIntax(order.getPurchaseUnitPrice());
                ordIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
                // Quantities are shown without trailing zeros, so 2.500 appears as "2.5".
                ordIvs.setQuantity(order.getQuantity() == null ? "" : order.getQuantity().stripTrailingZeros().toPlainString());
                ordIvs.setMatching(0);
                ivIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
                if (equiped) {
                    // BigDecimal.equals also compares scale, so 10.0 and 10.00 count as different
                    // here; both the amount with tax and the untax amount must agree for a match.
                    if (order.getAmount().equals(detail.getAmount()) && order.getUntaxAmt().equals(detail.getUntaxAmt())) {
                        ordIvs.setMatching(1);
                    } else {
                        // A matched row whose amounts differ keeps the invoice untax amount as its
                        // planned adjustment, which adjustUnTaxAmount later uses as its base.
                        ordIvs.setUntaxAmtAdjust(detail.getUntaxAmt());//提前准备好调整不含税金额,待用
                    }
                }
                orders.remove(0);
            }
            // Invoice data is copied only for the matched detail, or for a leftover detail when no
            // order items remain; unmatched details otherwise stay for later passes.
            if (detailsCnt > 0 && (equiped || ordersCnt == 0)) {
                org.springframework.beans.BeanUtils.copyProperties(detail, ivIvs);
                ivIvs.setOrderId(detail.getOrderId() + "");
                ivIvs.setUnitName(detail.getItemUnit());
                ivIvs.setQuantity(detail.getQuantity().stripTrailingZeros().toPlainString() + "");
                ivIvs.setPriceUntax(detail.getAmount());
                ivIvs.setMatching(0);
                if (equiped) {
                    ivIvs.setMatching(ordIvs.getMatching());
                }
                // Removing by index j drops exactly the detail that was paired or reported.
                ivDetails.remove(j);
            }
            // One unmatched order row marks the whole result as differing.
            if (new Integer(0).equals(ordIvs.getMatching())) {
                resp.setVerifyResult(0);
            }
        }
    }

    /**
     * 订单状态更新为已收票
     */
    private void updateOrderStatus(BusiInvoiceVerifyRspBO resp) {
        // Marks purchase orders as bill received by notification number; the updated count is only
        // logged.
        PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
        payOrderUpd.setNotificationNo(resp.getNotificationNo());
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());//订单状态更新成已收票
        int cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
        logger.debug("更新采购订单状态为已收票(03),开票通知单号=" + resp.getNotificationNo() + ",数量=" + cnt);
    }

    /**
     * 不含税金额调整,将不含税金额的差异放在各商品上
     *
     * @param resp
     * @param difAmt
     */
    private void adjustUnTaxAmount(BusiInvoiceVerifyRspBO resp, BigDecimal difAmt) {
        InvoiceVeriySamp ordSamp;
        int cnt = resp.getDetails().size();
        // A negative difference means the orders' untax total is larger, so rows are lowered;
        // otherwise they are raised.
        boolean orderAmtIsMore = difAmt.compareTo(BigDecimal.ZERO) < 0;
        difAmt = difAmt.abs();
        // divide with rounding mode 4 (half up) keeps the scale of difAmt, and 0.01 is added so
        // the steps cover the total before rows run out. Example: difference -0.05 over 3 rows
        // gives 0.05/3 = 0.02, step 0.03; the first row is lowered by 0.03, the remaining 0.02
        // becomes the step, the second row is lowered by 0.02 and the loop stops with nothing
        // left.
        BigDecimal avgAmt = difAmt.divide(new BigDecimal(cnt + ""), 4);
        avgAmt = avgAmt.add(new BigDecimal("0.01"));
        logger.debug("订单明细不含税价调整,记录数=" + cnt + ",需调整总金额=" + difAmt + ",每笔调整=" + avgAmt + ",开票通知单=" + resp.getNotificationNo());
        BigDecimal amt;
        for (int i = 0; i < cnt; i++) {
            ordSamp = resp.getDetails().get(i);
            // Skipped rows do not reduce the remaining difference, so it moves on to later rows.
            if (ordSamp.getAmount() == null) {
                //没有订单金额的明细跳过
                continue;
            }
            // The base is the invoice untax amount prepared during pairing when present, otherwise
            // the order's own untax amount.
            amt = ordSamp.getUntaxAmtAdjust();
            if (amt == null) {
                amt = ordSamp.getUntaxAmt();
            }
            if (orderAmtIsMore) {
                amt = amt.subtract(avgAmt);
            } else {
                amt = amt.add(avgAmt);
            }
            ordSamp.setUntaxAmtAdjust(amt);//准备调整不含税金额
            difAmt = difAmt.subtract(avgAmt);
            // Once the remainder falls below the step, the step shrinks to the remainder, so the
            // last adjusted row takes only what is left.
            if (difAmt.compareTo(avgAmt) < 0) {
                avgAmt = difAmt;
            }
            if (difAmt.compareTo(BigDecimal.ZERO) == 0) break;
        }
    }

    /**
     * 存在发票明细时,以关联的发票明细的不含税金额及税率调整订单明细
     *
     * @param resp
     */
    private void adjustUnTaxAmountWithInvoice(BusiInvoiceVerifyRspBO resp) {
        InvoiceVeriySamp ivDetail;
        InvoiceVeriySamp ordSamp;
        // Each row takes the untax amount of its joined invoice-side entry as its planned
        // adjustment, and that entry's tax rate only when it is positive, so a zero or missing
        // rate keeps the order's own rate.
        int cnt = resp.getDetails().size();
        for (int i = 0; i < cnt; i++) {
            ordSamp = resp.getDetails().get(i);
            ivDetail = ordSamp.getJoiner();
            if (ivDetail != null) {
                ordSamp.setUntaxAmtAdjust(ivDetail.getUntaxAmt());
                if (ivDetail.getTaxRate() != null && ivDetail.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                    ordSamp.setTaxRate(ivDetail.getTaxRate());
                }
            }
        }
    }

    /**
     * 更新商品明细的不含税金额税额,状态为已收票
     *
     * @param resp
     */
    private void updateSampStatusAndUnTaxAmt(BusiInvoiceVerifyRspBO resp) {
        // Writes each order row back as bill received, together with its planned untax amount,
        // derived tax and rate when an adjustment was planned.
        int cnt = resp.getDetails().size();
        InvoiceVeriySamp samp;
        // One object is reused for all rows; the tax fields are cleared each pass so a row without
        // an adjustment does not carry the previous row's values.
        PayItemInfo forUpdate = new PayItemInfo();
        int updcnt = 0;
        for (int i = 0; i < cnt; i++) {
            samp = resp.getDetails().get(i);
            // Rows lacking seq or amount are not written.
            if (samp.getSeq() == null || samp.getAmount() == null) {
                //没有对应的订单明细,不处理
                continue;
            }
            forUpdate.setSeq(samp.getSeq());
            forUpdate.setTaxAmt(null);
            forUpdate.setUntaxAmt(null);
            forUpdate.setTaxRate(null);
            if (samp.getUntaxAmtAdjust() != null) {
                if (samp.getTaxRate() != null) {
                    forUpdate.setTaxRate(samp.getTaxRate());
                }
                forUpdate.setUntaxAmt(samp.getUntaxAmtAdjust());
                // Tax is what remains of the amount with tax after the adjusted untax amount:
                // 113.00 minus 100.00 gives 13.00.
                forUpdate.setTaxAmt(samp.getAmount().subtract(samp.getUntaxAmtAdjust()));
            }
            forUpdate.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());//状态改为已收票
            logger.debug("发票签收,商品不含税金额及税额调整,seq=" + samp.getSeq() + ",新不含税额=" + forUpdate.getUntaxAmt() + ",税额=" + forUpdate.getTaxAmt());
            payItemInfoMapper.updateByPrimaryKeySelective(forUpdate);
            updcnt++;
        }
        logger.debug("发票核对,签收并自动调整状态、不含税金额,涉及记录数=" + updcnt);
    }

}
