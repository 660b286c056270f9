/*
 * Compares the invoices of a notification with the order items it covers and, in signing mode,
 * records that the invoices were received. invoiceVerify checks the request and the notification's
 * owner and status. It then loads the invoices, the invoice and order-item totals and the item
 * rows, and passes them to verify. verify compares header fields and totals, merges the invoice
 * detail rows, and calls collectSameOrderSamps until both row lists are empty, pairing items with
 * invoice details into response rows. Where the invoice and order untaxed totals differ, it writes
 * adjusted untaxed amounts into those rows, and only when signing does it store item, order,
 * notification and invoice statuses. All of this shares the response object, which gathers totals,
 * summaries, detail rows and the result flag across the calls.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiCreateEntryInfoService;
import com.zenronix.pfscext.api.busi.BusiInvoiceVerifyService3;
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
import com.zenronix.pfscext.dao.vo.PayInvoiceDetailVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.AccountantEngineService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.atom.SourceMappingService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 冗余发票核对签收服务实现类
 *
 */
@HSFProvider(serviceInterface = BusiInvoiceVerifyService3.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiInvoiceVerifyServiceImpl3 implements BusiInvoiceVerifyService3 {

    private static final Logger logger = LoggerFactory.getLogger(BusiInvoiceVerifyServiceImpl3.class);

    /**
     * Reads the notification by its number and, on signing, writes its received status, verifier
     * and sign date.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * Supplies the notification's invoices, their totals and their joined detail rows, and
     * performs the invoice status update keyed by notification number.
     */
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    /**
     * Supplies the order-item totals and rows of a notification and, on signing, updates each item
     * by its seq.
     */
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private CreateEntryInfoService createEntryInfoService;
    @Autowired
    private PayableService payableService;

    @Autowired
    private AccountantEngineService accountantEngineService;

    /**
     * Used only when signing an electronic-market notification, to move its purchase orders to
     * RECEIVE_BILL.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Optional dependency: when no such bean exists, Spring leaves this field null.
     */
    @Autowired(required = false)
    private SourceMappingService sourceMappingService;

    @Autowired
    private BusiCreateEntryInfoService busiCreateEntryInfoService;

    /**
     * 发票核对签收，签收模式下更新通知单、发票、商品明细及订单的状态
     */
    @Override
    public BusiInvoiceVerifyRspBO invoiceVerify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO) {

        if(logger.isDebugEnabled()) {
            logger.debug("冗余物资发票核对签收服务入参="+busiInvoiceVerifyReqBO);
        }
        //交易入参检查
        String notificationNo = busiInvoiceVerifyReqBO.getNotificationNo();
        Long companyId = busiInvoiceVerifyReqBO.getCompanyId();
        if (null == companyId) {
            throw new PfscExtBusinessException("0001", "公司ID必须输入");
        }
        if (!StringUtils.hasText(notificationNo)) {
            throw new PfscExtBusinessException("0001", "开票通知单号(notifycationNo)必须输入");
        }
        // A missing sign mode counts as 0. Only mode 1 signs; every other value just compares.
        if(null == busiInvoiceVerifyReqBO.getSignMode()) {
            busiInvoiceVerifyReqBO.setSignMode(0);
        }

        //查找通知单
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        if (bill == null) {
            logger.error("发票核对失败,找不到开票通知单,通知单号=" + notificationNo + ",companyId=" + companyId);
            throw new PfscExtBusinessException("0001", "开票通知单号" + notificationNo + "不存在!");
        }
        // The notification's operNo must equal the caller's company id, so one company cannot act
        // on another company's notification.
        if(!companyId.equals(bill.getOperNo())) {
            throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
        }

        //检查通知单状态
        String billSta = bill.getInvoiceStatus();
        // A status code that maps to no NotificationInvoiceStatus is rejected rather than treated
        // as a state.
        NotificationInvoiceStatus nowSta = NotificationInvoiceStatus.getInstance(billSta);
        if (nowSta == null) {
            logger.error("发票核对失败,通知单的状态数据异常,通知单号=" + notificationNo +",单状态="+billSta);
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单"+notificationNo+"状态数据异常,无效的发票状态值");
        }

        // Only a notification in the HAS_MAKE state can be signed. In any other state a signing
        // request fails, and any other request is switched to mode 2, which is echoed in the
        // response and never signs.
        if(NotificationInvoiceStatus.HAS_MAKE != nowSta) {
            //签收时，必须是已开票状态
            if (busiInvoiceVerifyReqBO.getSignMode().intValue() == 1) {
                logger.error("发票核对失败,通知单的状态不是已开票(02),通知单号=" + notificationNo+",单状态="+billSta);
                throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "通知单"+notificationNo+"状态不正确,只有已开票状态才可进行核对操作");
            }
            busiInvoiceVerifyReqBO.setSignMode(2);
        }

        // An empty invoice list stops here, so verify can take the first invoice without a bounds
        // check.
        List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
        logger.debug("发票核对,通知单内涉及发票数量=" + invoices.size() + ",通知单号=" + notificationNo);
        if (invoices.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的发票,通知单号=" + notificationNo);
            throw new PfscExtBusinessException("0001", "未找到通知单"+notificationNo+"对应的发票");
        }

        //统计发票与订单商品的金额
        Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notificationNo);
        // Both sets of totals are computed per notification number. Their group counts, totals,
        // untaxed and tax amounts become the order and invoice figures of the response and drive
        // the summary comparisons.
        Statis ordStatis = payItemInfoMapper.orderStatis(notificationNo);
        logger.debug("发票核对,订单商品统计=" + ordStatis);
        logger.debug("发票核对,发票商品明细统计=" + ivStatis);

        // These item rows are consumed front to back by collectSameOrderSamps, which removes each
        // row as it groups it, so the list is empty after verify.
        List<PayItemInfo> sampsInOrders = payItemInfoMapper.selectByNotifNoAndOrderId(notificationNo, null, null);
        logger.debug("发票核对,通知单内商品明细数量=" + sampsInOrders.size() + ",通知单号=" + notificationNo);
        if(sampsInOrders.size() == 0) {
            logger.error("发票核对失败,找不到开票通知单对应的订单及其商品明细,通知单号=" + notificationNo);
            throw new PfscExtBusinessException("0001", "未找到通知对应的订单及其商品明细");
        }

        // verify later reads back the order and invoice totals set here, both for the summary rows
        // and for the signing checks.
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
        resp.setVerifyPersonName(busiInvoiceVerifyReqBO.getUsername());

        //发票比对
        verify(busiInvoiceVerifyReqBO, resp, bill, invoices, sampsInOrders, busiInvoiceVerifyReqBO.getSignMode().intValue() == 1);
        // verify always starts the result at 1 and only ever lowers it to 0, so one of the two
        // descriptions is chosen here.
        if(resp.getVerifyResult()!=null&&!"".equals(resp.getVerifyResult())){
            if(resp.getVerifyResult()==1){
                resp.setVerifyResultDescr("核对匹配");
            }else if(resp.getVerifyResult()==0){
                resp.setVerifyResultDescr("核对存在差异");
            }
        }
        return resp;
    }

    //以订单为主驱动，与发票逐笔比对，签收时更新状态
    private void verify(BusiInvoiceVerifyReqBO busiInvoiceVerifyReqBO, BusiInvoiceVerifyRspBO resp, BillNotificationInfo bill, List<PayInvoiceInfo> invoices,
                        List<PayItemInfo> sampsInOrders, boolean forSigned) {

        // Header fields are compared against the first invoice only, and that same object is
        // passed to the joined detail query.
        PayInvoiceInfo invoice = invoices.get(0);
        logger.debug("核对中发票的类型==="+invoice.getInvoiceType());
        resp.setSummaries(new ArrayList<>());
        resp.setDetails(new ArrayList<>());
        // The result starts as matched (1). It is lowered to 0 by any summary mismatch here, or
        // later by any unmatched detail row during pairing.
        resp.setVerifyResult(1);

        // When supplierNo is 1, each blank name, tax number, address, phone, bank or account field
        // of the invoice is filled from the notification. A blank field therefore compares against
        // the notification's own value in the summaries below.
        if (bill.getSupplierNo()!=null&&bill.getSupplierNo() == 1) {//如果发票内容为空时，采用主单的内容
            invoice.setName(StringUtils.hasText(invoice.getName())?invoice.getName():bill.getInvoceName());
            invoice.setTaxNo(StringUtils.hasText(invoice.getTaxNo())?invoice.getTaxNo():bill.getTaxNo());
            invoice.setAddress(StringUtils.hasText(invoice.getAddress())?invoice.getAddress():bill.getAddr());
            invoice.setPhone(StringUtils.hasText(invoice.getPhone())?invoice.getPhone():bill.getPhone());
            invoice.setBankName(StringUtils.hasText(invoice.getBankName())?invoice.getBankName():bill.getBankName());
            invoice.setBankAcNo(StringUtils.hasText(invoice.getBankAcNo())?invoice.getBankAcNo():bill.getBankAccNo());
        }
        resp.getSummaries().add(new MatchingResult().compare("名称", bill.getInvoceName(), invoice.getName()));
        resp.getSummaries().add(new MatchingResult().compare("纳税人识别号", bill.getTaxNo(), invoice.getTaxNo()));

        // Bank name and account are compared only when either the invoice or the notification has
        // the SPECIAL invoice type code.
        if(InvoiceType.SPECIAL.getCode().equals(invoice.getInvoiceType()) || InvoiceType.SPECIAL.getCode().equals(bill.getInvoceType())) {
            //只有专票要核对开户行和账户
            logger.debug("我是专票，只有我可以核对开户行、账号");
            resp.getSummaries().add(new MatchingResult().compare("开户行", bill.getBankName(), invoice.getBankName()));
            resp.getSummaries().add(new MatchingResult().compare("账户", bill.getBankAccNo(), invoice.getBankAcNo()));
        }

        // Each total is compared with the order side first and the invoice side second: inclusive
        // amount, untaxed amount and tax.
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(含税)", resp.getOrderAmount(), resp.getInvoiceAmount()));
        resp.getSummaries().add(new MatchingResult().compare("汇总金额(不含税)", resp.getOrderUntaxAmt(), resp.getInvoiceUntaxAmt()));
        resp.getSummaries().add(new MatchingResult().compare("税额", resp.getOrderTaxAmt(), resp.getInvoiceTaxAmt()));

        // new Integer(0).equals accepts a null matched value. The first zero sets the result to 0
        // and ends the scan.
        for (MatchingResult result : resp.getSummaries()) {
            if(new Integer(0).equals(result.getMatched())) {
                resp.setVerifyResult(0);
                break;
            }
        }

        List<PayInvoiceDetail> invoiceDetails;
        // The joined detail rows are merged so that one order line (same orderId and itemNo)
        // yields a single row even when it spans several invoices.
        List<PayInvoiceDetailVO> payInvoiceDetailVOs = payInvoiceInfoMapper.selectJoinDetail(invoice);
        invoiceDetails = new ArrayList<>();
        if(null != payInvoiceDetailVOs && payInvoiceDetailVOs.size()>0){
            List<PayInvoiceDetailVO> payInvoiceDetailVOs2 = new ArrayList<>();
            for (PayInvoiceDetailVO vo : payInvoiceDetailVOs){
                boolean matchFlag = false;
                // Each row is folded into the first kept row with the same orderId and itemNo. For
                // example, rows for order 7, item 1 from invoice A (quantity 2, amount 10) and
                // invoice B (quantity 3, amount 15) become one row with invoice number A,B,
                // quantity 5 and amount 25.
                for(PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2){
                    if(vo2.getOrderId().equals(vo.getOrderId())
                            && vo2.getItemNo().equals(vo.getItemNo())){
                        matchFlag = true;
                        String invoiceNo = vo2.getInvoiceNo();
                        // Only an invoice number not already contained in the joined string is
                        // appended; quantities and amounts are summed either way.
                        if(!invoiceNo.contains(vo.getInvoiceNo())){
                            invoiceNo+=","+vo.getInvoiceNo();
                        }
                        vo2.setInvoiceNo(invoiceNo);
                        vo2.setQuantity(vo2.getQuantity().add(vo.getQuantity()));
                        vo2.setTaxAmt(vo2.getTaxAmt().add(vo.getTaxAmt()));
                        vo2.setUntaxAmt(vo2.getUntaxAmt().add(vo.getUntaxAmt()));
                        vo2.setAmount(vo2.getAmount().add(vo.getAmount()));
                        // The merged row keeps the electronic invoice name and link of the last
                        // row folded into it.
                        vo2.setElectronicInvoiceName(vo.getElectronicInvoiceName());
                        vo2.setElectronicInvoiceUrl(vo.getElectronicInvoiceUrl());
                    }
                }
                // A row with no earlier match becomes a new kept row, so kept rows stay in
                // first-seen order.
                if(!matchFlag){
                    payInvoiceDetailVOs2.add(vo);
                }
            }

            for (PayInvoiceDetailVO vo2 : payInvoiceDetailVOs2){
                PayInvoiceDetail invoiceDetail = new PayInvoiceDetail();
                try {
                    // Properties are copied by matching names into the entity type used by the
                    // pairing step, and any copy failure becomes a business error.
                    BeanUtils.copyProperties(vo2, invoiceDetail);
                }catch (Exception e){
                    logger.error("bean转换为map发生异常。对象="+vo2);
                    throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR", "系统异常");
                }
                invoiceDetails.add(invoiceDetail);
            }
        }
        // The detail count is taken before pairing empties the list. It later decides whether
        // untaxed differences are spread evenly or taken from the invoice details.
        int invoiceDetailCount = invoiceDetails.size();

        // Each call removes the leading group of one order from both lists and always removes at
        // least the first row of a non-empty list, so the loop ends when both lists are empty.
        while(invoiceDetails.size()!=0 || sampsInOrders.size()!=0) {
            collectSameOrderSamps(resp, invoiceDetails, sampsInOrders, bill.getSource());
        }

        // Order total minus invoice total; signing requires this to be exactly zero.
        BigDecimal amtDif = resp.getOrderAmount().subtract(resp.getInvoiceAmount());
        // Signing is refused unless the invoice untaxed total is positive and untaxed plus tax
        // equals the invoice total (by compareTo, so scale does not matter). The inclusive totals
        // must also agree and every summary must have matched. Detail mismatches found during
        // pairing do not block signing.
        if(forSigned) {
            if(resp.getInvoiceUntaxAmt().compareTo(BigDecimal.ZERO)<=0) {
                throw new PfscExtBusinessException("18000", "发票的不含税金额为零,不可以签收");
            }
            if(resp.getInvoiceUntaxAmt().add(resp.getInvoiceTaxAmt()).compareTo(resp.getInvoiceAmount())!=0) {
                throw new PfscExtBusinessException("18000", "发票的不含税金额+税额总和不等于发票金额,不可以签收");
            }
            if(amtDif.compareTo(BigDecimal.ZERO)!=0) {
                throw new PfscExtBusinessException("18000", "通知单内的订单总金额与发票的总金额不一致,相差 "+amtDif+",不可以签收");
            }
            for (int j = 0; j < resp.getSummaries().size(); j++) {
                MatchingResult r = resp.getSummaries().get(j);
                if(0 == r.getMatched()) {
                    throw new PfscExtBusinessException("18000", r.getItemName()+"不一致,不可以签收");
                }
            }
        }

        //发票的不含税金额与订单不一致时，调整订单明细的不含税金额
        amtDif = resp.getInvoiceUntaxAmt().subtract(resp.getOrderUntaxAmt());
        // Here the difference is invoice untaxed minus order untaxed. A non-zero value is spread
        // evenly when the invoice had no detail rows, and otherwise taken from the paired invoice
        // details. The adjustment is computed in every mode but written to the items only when
        // signing.
        if(amtDif.compareTo(BigDecimal.ZERO)!=0) {
            if(invoiceDetailCount == 0) {
                adjustUnTaxAmount(resp, amtDif);  //调整不含税金额
            } else {
                adjustUnTaxAmountWithInvoice(resp);
            }
        }

        if(forSigned) {
            // bill.getSource() must be non-null here. Only electronic-market notifications also
            // update their purchase orders.
            if(bill.getSource().equals(OrderSource.ELECTRIC_MARKET.getCode())) {
                updateOrderStatus(resp);
            }
            // Stores the adjusted untaxed amount, the derived tax and the item status for every
            // response row that came from an order item.
            updateSampStatusAndUnTaxAmt(resp);
            logger.debug("准备更新开票通知单的状态为已收票(03),通知单号=" + bill.getNotificationNo());
            // A fresh object holding only the key and the changed fields is passed to the
            // selective update.
            BillNotificationInfo forUpdate = new BillNotificationInfo();
            forUpdate.setNotificationNo(bill.getNotificationNo());
            forUpdate.setInvoiceStatus(NotificationInvoiceStatus.RECEIVED.getCode());
            forUpdate.setVerifyPersonId(resp.getVerifyPersonId());
            forUpdate.setSignDate(new Date());
            billNotificationInfoMapper.updateByPrimaryKeySelective(forUpdate);

            logger.debug("准备更新发票的状态为已核对(03),通知单号=" + bill.getNotificationNo());
            // The status of all invoices of the notification is set at once, keyed by the
            // notification number.
            PayInvoiceInfo updInvoice = new PayInvoiceInfo();
            updInvoice.setNotificationNo(bill.getNotificationNo());
            updInvoice.setInvoiceStatus("03");
            payInvoiceInfoMapper.updateInvoiceStatus(updInvoice);
            logger.debug("开票通知单涉及的发票签收完毕,通知单号=" + bill.getNotificationNo());
        }

    }


    //把同一个订单的发票明细和订单明细都凑到一起。
    private void collectSameOrderSamps(BusiInvoiceVerifyRspBO resp, List<PayInvoiceDetail> invoices, List<PayItemInfo> sampsInOrders, String source) {

        // Works on the front of both lists. It gathers the leading item rows and invoice detail
        // rows that share one order id, removes them from the caller's lists, then pairs them into
        // response rows. Rows of one order must sit next to each other in a list to land in the
        // same group.
        List<PayItemInfo> orders = new ArrayList<>();
        List<PayInvoiceDetail> ivDetails = new ArrayList<>();
        PayItemInfo order = new PayItemInfo();
        PayInvoiceDetail detail = new PayInvoiceDetail();
        // A true flag means that list is exhausted or its front row belongs to another order.
        boolean orderOut = true;
        boolean ivOut = true;
        Long ordNo = null;

        // The order id comes from the first item row, or from the first invoice detail when no
        // item rows are left.
        if(sampsInOrders.size()>0) {
            order = sampsInOrders.get(0);
            ordNo = order.getOrderId();
            orderOut = false;
        }
        if(invoices.size()>0) {
            if(ordNo==null) {
                BeanUtils.copyProperties(invoices.get(0), detail);
                ordNo = detail.getOrderId();
            }
            ivOut = false;
        }

        //把同一个订单的发票明细和订单明细都凑到一起。
        while(!orderOut || !ivOut) {

            // Each pass moves at most one item row and one invoice detail into the group. A row
            // whose inclusive or untaxed amount is null aborts the whole verification.
            if(!orderOut) {
                order = sampsInOrders.get(0);
                if(ordNo.equals(order.getOrderId())) {
                    if(order.getAmount()==null || order.getUntaxAmt()==null) {
                        logger.error("发票核对,订单["+ordNo+"]内商品的含税金额和不含税金额数据异常,amount="+order.getAmount()+",UntaxAmt="+order.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }
                    orders.add(order);
                    sampsInOrders.remove(0);
                    if(sampsInOrders.size()==0) {
                        orderOut = true;
                    }
                } else {
                    orderOut = true;
                }
            }

            if(!ivOut) {
                detail = new PayInvoiceDetail();
                // The front detail is copied, and the copy is what joins the group.
                BeanUtils.copyProperties(invoices.get(0), detail);
                if(ordNo.equals(detail.getOrderId())) {
                    if(detail.getAmount()==null || detail.getUntaxAmt()==null) {
                        logger.error("发票核对,发票明细内商品[订单号:"+ordNo+"]的含税金额和不含税金额数据异常,amount="+detail.getAmount()+",UntaxAmt="+detail.getUntaxAmt());
                        throw new PfscExtBusinessException("18000", "发票明细的订单" + ordNo + "的商品的含税金额或不含税金额数据异常");
                    }
                    ivDetails.add(detail);
                    invoices.remove(0);
                    if(invoices.size()==0) {
                        ivOut = true;
                    }
                } else {
                    ivOut = true;
                }
            }
        }

        logger.debug("发票比对,本次涉及订单号="+ordNo+",订单明细数="+orders.size()+",发票明细数="+ivDetails.size()+",通知单="+resp.getNotificationNo());
        //发票通知单的商品明细，扣减逐个核对完发票明细并匹配
        int j=0;
        // Pairing loop: each pass emits one response row. It takes the first remaining item row
        // with the first invoice detail that matches it or, once items run out, the first leftover
        // invoice detail.
        boolean equiped = false;
        InvoiceVeriySamp ordIvs = null;
        InvoiceVeriySamp ivIvs = null;
        while(true) {
            int ordersCnt =orders.size();
            int detailsCnt=ivDetails.size();
            // j is reset on each pass. After the scan it holds the index of the matched detail, or
            // detailsCnt when nothing matched.
            j=0;
            if(ordersCnt==0 && detailsCnt==0) {
                break;
            }

            if (ordersCnt > 0) {
                order = orders.get(0);
                equiped = false;
                for (; j < detailsCnt; j++) {
                    detail = ivDetails.get(j);
                    Long ordSkuId = order.getSkuId();
                    Long ivskuId = detail.getSkuId();
                    Long ordItemNo = order.getItemNo();
                    Long ivItemNo = detail.getItemNo();
                    Long ordInspId = order.getInspectionId();
                    String extSkuId = order.getExtSkuId();
                    String ivExtSkuId = detail.getExtSkuId();
                    Long ivInspId = detail.getInspectionId();

                    // A match needs the same non-null inspection id. Electronic-market rows also
                    // need the same extSkuId; other sources need the same skuId and itemNo.
                    if(ordInspId != null && ordInspId.equals(ivInspId) ){
                        if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                            if(extSkuId != null && extSkuId.equals(ivExtSkuId)) {
                                equiped = true;
                            }
                        }else if(ordSkuId!=null && ordSkuId.equals(ivskuId) &&
                                ordItemNo!=null && ordItemNo.equals(ivItemNo)) {
                            equiped = true;
                        }
                    }
                    if(equiped) {
                        break;
                    }
                }
            } else {
                // No items remain, and the loop has already exited if both lists were empty, so a
                // detail exists and the first one is taken with j at 0.
                detail = ivDetails.get(j);
            }
            // Every row gets a joined invoice-side object that starts at matching 0. An item with
            // no matching detail therefore appears with an empty invoice side.
            ordIvs = new InvoiceVeriySamp();
            ivIvs = new InvoiceVeriySamp();
            ivIvs.setMatching(0);
            ordIvs.setJoiner(ivIvs);
            resp.getDetails().add(ordIvs);
            ordIvs.setOrderId("" + ordNo);
            if (ordersCnt > 0) {
                // Copies item fields by name, then sets the fields whose names differ between the
                // item table and the response row.
                BeanUtils.copyProperties(order, ordIvs);
                //商品明细表与接口字段不匹配
                ordIvs.setPriceIntax(order.getPurchaseUnitPrice());
                ordIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
                ordIvs.setQuantity(order.getQuantity()==null ? "" : order.getQuantity().stripTrailingZeros().toPlainString());
                ordIvs.setMatching(0);
                ivIvs.setPurchaseOrderCode(order.getPurchaseOrderCode());
                if (equiped) {
                    // Both the inclusive and the untaxed amounts must be equal for matching 1. On
                    // a mismatch, the invoice's untaxed amount becomes this row's adjusted untaxed
                    // amount.
                    if(order.getAmount().equals(detail.getAmount()) && order.getUntaxAmt().equals(detail.getUntaxAmt())) {
                        ordIvs.setMatching(1);
                    } else {
                        ordIvs.setUntaxAmtAdjust(detail.getUntaxAmt());
                    }
                }
                orders.remove(0);
            }
            // A detail is consumed only when it matched the item or when no items remain. An
            // unmatched detail stays for a later item or ends up as a leftover row.
            if (detailsCnt > 0 && (equiped ||  ordersCnt==0) ) {
                logger.debug("电子发票======="+detail.getElectronicInvoiceName());
                BeanUtils.copyProperties(detail, ivIvs);
                logger.debug("电子发票======="+ivIvs.getElectronicInvoiceName());
                ivIvs.setOrderId("" + detail.getOrderId());
                ivIvs.setUnitName(detail.getItemUnit());
                // Quantity is shown without trailing zeros; for example, 5.000 becomes 5.
                ivIvs.setQuantity("" + detail.getQuantity().stripTrailingZeros().toPlainString());
                ivIvs.setPriceUntax(detail.getAmount());
                ivIvs.setMatching(0);
                //比对上了，进行标志
                if(equiped) {
                    // A matched invoice side takes the item side's result, so both sides show 1
                    // only when the amounts agreed.
                    ivIvs.setMatching(ordIvs.getMatching());
                }
                ivDetails.remove(j);
            }
            // Any row whose order side ends at 0 marks the whole verification as having
            // differences.
            if (new Integer(0).equals(ordIvs.getMatching())) {
                resp.setVerifyResult(0);
            }
        }
    }


    //更新采购单为收票确认
    private void updateOrderStatus(BusiInvoiceVerifyRspBO resp) {

        // Sets every purchase order of the notification to RECEIVE_BILL in one update keyed by the
        // notification number; the affected count is only logged.
        PayPurchaseOrderInfo payOrderUpd = new PayPurchaseOrderInfo();
        payOrderUpd.setNotificationNo(resp.getNotificationNo());
        payOrderUpd.setOrderStatus(OrderStatus.RECEIVE_BILL.getCode());
        int cnt = payPurchaseOrderInfoMapper.updateStatus(payOrderUpd);
        logger.debug("更新采购订单状态为已收票(03),开票通知单号="+resp.getNotificationNo()+",数量="+cnt);
    }

    //订单明细不含税价调整
    private void adjustUnTaxAmount(BusiInvoiceVerifyRspBO resp, BigDecimal difAmt) {
        // Spreads the untaxed difference over the response rows in equal steps, in row order,
        // until it is used up. cnt counts all rows, including those without an amount, which are
        // skipped and take no share.
        int cnt = resp.getDetails().size();
        // A negative difference means the order side is higher, so amounts are lowered; otherwise
        // they are raised. Only the magnitude is spread.
        boolean orderAmtIsMore = (difAmt.compareTo(BigDecimal.ZERO) < 0);
        difAmt = difAmt.abs();
        // divide(divisor, 4) uses rounding mode 4 (ROUND_HALF_UP) and keeps the scale of the
        // difference. For example, 0.10 over 3 rows gives 0.03, plus 0.01, so each step is 0.04.
        BigDecimal avgAmt = difAmt.divide(new BigDecimal("" + cnt),4);
        avgAmt = avgAmt.add(new BigDecimal("0.01")); //每笔多调0.01，确保差额能分摊完
        // The step never exceeds the whole difference: 0.01 over 1 row would otherwise step by
        // 0.02, so it is cut back to 0.01.
        if(avgAmt.compareTo(difAmt)>0) {
            avgAmt = difAmt;
        }
        logger.debug("订单明细不含税价调整,记录数="+cnt+",需调整总金额="+difAmt+",每笔调整="+avgAmt+",开票通知单="+resp.getNotificationNo());

        for(int i=0; i<cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            if(ordSamp.getAmount()!=null) {
                // The base is the adjusted amount if pairing already set one, otherwise the row's
                // own untaxed amount.
                BigDecimal amt = ordSamp.getUntaxAmtAdjust();
                if(amt==null) {
                    amt = ordSamp.getUntaxAmt();
                }
                if(orderAmtIsMore) {
                    amt = amt.subtract(avgAmt);
                } else {
                    amt = amt.add(avgAmt);
                }
                ordSamp.setUntaxAmtAdjust(amt);
                // Continuing the 0.10 example: after two rows 0.02 remains, so the step shrinks to
                // 0.02. The third row takes it, the loop stops at zero, and any further rows are
                // left unchanged.
                difAmt = difAmt.subtract(avgAmt);
                if(difAmt.compareTo(avgAmt)<0) {
                    avgAmt = difAmt;
                }
                if(difAmt.compareTo(BigDecimal.ZERO)==0) {
                    break;
                }
            }
        }
    }

    //以发票为准进行价格调整
    private void adjustUnTaxAmountWithInvoice(BusiInvoiceVerifyRspBO resp) {
        // Sets each row's adjusted untaxed amount to that of its joined invoice side, replacing
        // any value set during pairing. The tax rate is taken over only when the invoice side has
        // a positive one.
        int cnt = resp.getDetails().size();

        for (int i = 0; i < cnt; i++) {
            InvoiceVeriySamp ordSamp = resp.getDetails().get(i);
            InvoiceVeriySamp ivDetail = ordSamp.getJoiner();
            if(ivDetail!=null) {
                ordSamp.setUntaxAmtAdjust(ivDetail.getUntaxAmt());
                if (ivDetail.getTaxRate() != null && ivDetail.getTaxRate().compareTo(BigDecimal.ZERO) > 0) {
                    ordSamp.setTaxRate(ivDetail.getTaxRate());
                }
            }
        }
    }

    //更新订单商品的状态为已收票，及调整后的不含税金额、税额
    private void updateSampStatusAndUnTaxAmt(BusiInvoiceVerifyRspBO resp) {
        // Writes back every response row that has both a seq and an amount, reusing one update
        // object keyed by seq.
        int cnt = resp.getDetails().size();
        PayItemInfo forUpdate = new PayItemInfo();
        int i, updcnt=0;
        InvoiceVeriySamp samp;

        for(i=0; i<cnt; i++) {
            samp = resp.getDetails().get(i);
            if(samp.getSeq()!=null && samp.getAmount()!=null) {
                forUpdate.setSeq(samp.getSeq());
                // The optional fields are cleared on each pass so that a row without an adjustment
                // does not reuse the previous row's values.
                forUpdate.setTaxAmt(null);
                forUpdate.setUntaxAmt(null);
                forUpdate.setTaxRate(null);
                if(samp.getUntaxAmtAdjust() != null) {//更新不含税转换,金额不会变
                    if(samp.getTaxRate()!=null) {
                        forUpdate.setTaxRate(samp.getTaxRate());
                    }
                    // Example: an inclusive amount of 113.00 with an adjusted untaxed amount of
                    // 100.00 stores a tax of 13.00, so untaxed plus tax still equals the unchanged
                    // inclusive amount.
                    forUpdate.setUntaxAmt(samp.getUntaxAmtAdjust());
                    //含税金额不变，税额由含税金额减去调整后的不含税金额得出
                    forUpdate.setTaxAmt(samp.getAmount().subtract(samp.getUntaxAmtAdjust()));
                }
                // Every written row is set to RECEIVE_BILL, with or without an amount adjustment.
                forUpdate.setItemStatus(OrderStatus.RECEIVE_BILL.getCode());
                logger.debug("发票签收,商品不含税金额及税额调整,seq="+samp.getSeq()+",新不含税额="+forUpdate.getUntaxAmt()+",税额="+forUpdate.getTaxAmt());
                payItemInfoMapper.updateByPrimaryKeySelective(forUpdate);
                updcnt++;
            }
        }
        logger.debug("发票核对,签收并自动调整状态、不含税金额,涉及记录数="+updcnt);
    }

}
