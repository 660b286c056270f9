/*
 * Submits invoice applications in one batch for platform usage fee pay orders, then asks for blue
 * electronic invoices for them. processBatchInvoiceApply first checks the input, the invoice and
 * payment status of every order, and the remaining electronic invoice ticket count, writing
 * nothing until all of these pass. addBillApplyInfo then runs in its own transaction and writes
 * one application per order whose supplier has an invoice header, marking that order as applied.
 * The application numbers it returns go to the blue invoice request. The response description
 * comes from how many distinct suppliers have an invoice header.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiPlatfUseFeeBatchInvoiceApplyService;
import com.zenronix.pfscext.api.busi.BusiQueryElectronicInvoiceMoreTicket;
import com.zenronix.pfscext.api.busi.bo.BusiPlatfUseFeeBatchInvoiceApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryElectronicInvoiceMoreTicketRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.vo.PayInvoiceVO;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.RedBlue;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.ElectronicInvoiceAtomService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.SpringApplicationContext;
import com.zenronix.pfscext.vo.SupplierBillVO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.stereotype.Service;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.support.DefaultTransactionDefinition;

@Service
public class BusiPlatfUseFeeBatchInvoiceApplyServiceImpl implements BusiPlatfUseFeeBatchInvoiceApplyService {
    private static final Logger logger = LoggerFactory.getLogger(BusiPlatfUseFeeBatchInvoiceApplyServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private EnumsService enumsService;
    /**
     * With required set to false, Spring can start without this bean, and the field is then left
     * null; it is used only for the ticket balance check.
     */
    @Autowired(required = false)
    private BusiQueryElectronicInvoiceMoreTicket busiQueryElectronicInvoiceMoreTicket;
    @Autowired
    private ElectronicInvoiceAtomService electronicInvoiceAtomService;


    /**
     * Runs validation, the ticket check, the transactional write and the invoice request in that
     * order. Any failure before the commit throws PfscExtBusinessException and leaves no records
     * behind.
     */
    @Override
    public PfscExtRspBaseBO processBatchInvoiceApply(BusiPlatfUseFeeBatchInvoiceApplyReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("平台使用费批量提交开票申请服务入参：").append(reqBO).toString());
        }
        // 由入参获得缴费订单号列表payOrderNos
        List<String> payOrderNos = reqBO.getPayOrderNos();

        // A null or empty list is rejected before any database call.
        if (payOrderNos == null || payOrderNos.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参缴费订单号不能为空");
        }

        // 查询订单
        List<InquiryPayOrder> inquiryPayOrderList = inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos);
        // This only fails when none of the numbers match. If some numbers match and others do not,
        // the batch goes on with the matched orders only.
        if (inquiryPayOrderList == null || inquiryPayOrderList.isEmpty()) {
            throw new PfscExtBusinessException("18000", "未查到所勾选订单的信息");
        }
        // The first order that fails a check aborts the whole batch, so one bad selection blocks
        // every other order in it.
        for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderList) {
            if (!OrderStatus.NO_APPLY.getCode().equals(inquiryPayOrder.getOrderStatus())) {
                throw new PfscExtBusinessException("18000", new StringBuilder("开票状态为").append(enumsService.getDescr(OrderStatus.NO_APPLY)).append("的订单才能申请开票").toString());
            }
            // Only the three payment states listed here are accepted; any other value, including
            // null, falls through to the exception below.
            if (InquiryPaymentStatus.OFFLINE_PAID.getCode().equals(inquiryPayOrder.getPaymentStatus()) || InquiryPaymentStatus.CHECK_SUCCEED.getCode().equals(inquiryPayOrder.getPaymentStatus()) || InquiryPaymentStatus.REC_CONFIRMED.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                continue;
            }
            throw new PfscExtBusinessException("18000", new StringBuilder("收款状态为").append(enumsService.getDescr(InquiryPaymentStatus.OFFLINE_PAID)).append("、").append(enumsService.getDescr(InquiryPaymentStatus.CHECK_SUCCEED)).append("、").append(enumsService.getDescr(InquiryPaymentStatus.REC_CONFIRMED)).append("的订单才能申请开票").toString());
        }

        // The balance query is sent with an empty request object, so it takes no criteria from
        // this batch.
        BusiQueryElectronicInvoiceMoreTicketReqBO ticketReqBO = new BusiQueryElectronicInvoiceMoreTicketReqBO();
        BusiQueryElectronicInvoiceMoreTicketRspBO ticketRspBO = busiQueryElectronicInvoiceMoreTicket.processQueryMoreTicket(ticketReqBO);
        // Integer.parseInt throws NumberFormatException when the returned count is null or not
        // numeric; that exception is not wrapped in a business exception.
        int ticketCountVal = Integer.parseInt(ticketRspBO.getTicketCountVal());
        // The check uses the requested count, not the matched orders. For example, 5 requested
        // numbers against 4 remaining tickets is rejected even if only 3 orders were found.
        if (ticketCountVal < payOrderNos.size()) {
            throw new PfscExtBusinessException("18000", new StringBuilder("电子发票余票不足,余票数=").append(ticketCountVal).toString());
        }

        List<String> applyNos = null;
        // PROPAGATION_REQUIRES_NEW suspends any transaction the caller has open, so the
        // applications and order updates commit on their own before the invoice request below.
        DataSourceTransactionManager transactionManager = (DataSourceTransactionManager) SpringApplicationContext.getBean("transactionManagerUser");
        DefaultTransactionDefinition transDefinition = new DefaultTransactionDefinition();
        transDefinition.setPropagationBehavior(DefaultTransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus transactionStatus = transactionManager.getTransaction(transDefinition);
        // 校验完毕，生成申请单，更新订单状态
        try {
            applyNos = addBillApplyInfo(reqBO, inquiryPayOrderList);
            transactionManager.commit(transactionStatus);
        } catch (Exception e) {
            logger.error(e.getMessage());
            // 未完成的事务需回滚
            if (!transactionStatus.isCompleted()) {
                transactionManager.rollback(transactionStatus);
            }
            throw new PfscExtBusinessException("18000", e.getMessage());
        }

        // This is called only after the commit, so the invoice service can see the committed
        // applications. The list may hold fewer numbers than there are orders, because orders
        // without a supplier header are skipped.
        electronicInvoiceAtomService.applyBlueInvoice(applyNos);

        Map<Long, List<String>> payOrderNoMap = groupBySupplierId(inquiryPayOrderList);

        // The counter starts at the number of distinct suppliers and drops by one for each
        // supplier with no invoice header.
        int existCount = payOrderNoMap.size();
        for (Map.Entry<Long, List<String>> entry : payOrderNoMap.entrySet()) {
            Long eachSupId = entry.getKey();
            List<SupplierBillVO> supplierBillVOs = qryBillBySupplierId(eachSupId);
            //如果为空则将计数器减一
            if (CollectionUtils.isEmpty(supplierBillVOs)) {
                existCount--;
            }
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        //填充返回码
        if (existCount == payOrderNoMap.size()) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } else if (existCount < payOrderNoMap.size() && existCount > 0) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("部分供应商未维护发票抬头");
        } else {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("供应商均未维护发票抬头");
        }
        return rspBO;
    }


    /**
     * Maps each supplier id to the inquiry numbers of its orders. The caller uses only the keys,
     * so the number of keys is the count of distinct suppliers. A null supplier id becomes a key
     * of its own.
     */
    private Map<Long, List<String>> groupBySupplierId(List<InquiryPayOrder> inquiryPayOrderList) {
        Map<Long, List<String>> payOrderNoMap = new HashMap<>();
        for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderList) {
            if (payOrderNoMap.containsKey(inquiryPayOrder.getSupplierId())) {
                payOrderNoMap.get(inquiryPayOrder.getSupplierId()).add(inquiryPayOrder.getInquiryNo());
            } else {
                List<String> newPayOrderNoList = new LinkedList<>();
                newPayOrderNoList.add(inquiryPayOrder.getInquiryNo());
                payOrderNoMap.put(inquiryPayOrder.getSupplierId(), newPayOrderNoList);
            }
        }
        return payOrderNoMap;
    }

    /**
     * Builds one application per order, not per supplier, and returns the application numbers in
     * order of creation. It runs inside the caller's transaction, so any exception here rolls back
     * every insert and update already made in the loop.
     */
    private List<String> addBillApplyInfo(BusiPlatfUseFeeBatchInvoiceApplyReqBO reqBO, List<InquiryPayOrder> inquiryPayOrderList) {
        List<String> applyNos = new ArrayList<>();
        for (InquiryPayOrder order : inquiryPayOrderList) {
            List<SupplierBillVO> supplierBillVOs = qryBillBySupplierId(order.getSupplierId());
            if (CollectionUtils.isEmpty(supplierBillVOs)) {
                continue;
            }
            // The sequence number is drawn before the order is re-read, so a later failure in this
            // iteration still uses up a number from billSNService.
            String applyNo = billSNService.getSnAsString(BillType.INVOICE_APPLICATION);
            BigDecimal amt = BigDecimal.ZERO;
            List<String> eachPayOrderNos = new ArrayList<>();
            eachPayOrderNos.add(order.getPayOrderNo());
            // The order is re-read inside the transaction, and its status is checked again below,
            // so an order applied for after the first check is caught here.
            List<InquiryPayOrder> list = inquiryPayOrderMapper.selectByPayOrderNos(eachPayOrderNos);
            if (list == null || list.isEmpty()) {
                throw new PfscExtBusinessException("18000", "未查到所勾选订单");
            }
            String payFeeType = list.get(0).getPayFeeType();
            Set<Long> operUnitSet = new HashSet<>();
            for (InquiryPayOrder inquiryPayOrder : list) {
                if (!OrderStatus.NO_APPLY.getCode().equals(inquiryPayOrder.getOrderStatus())) {
                    throw new PfscExtBusinessException("18000", "请勾选未提交的订单");
                }
                // The amount is the sum of payMoney over the re-read rows; for a single order it
                // equals that order's payMoney.
                amt = amt.add(inquiryPayOrder.getPayMoney());
                operUnitSet.add(inquiryPayOrder.getOperUnitNo());
            }
            // Exactly one operating unit is allowed. A null operUnitNo still counts as one set
            // element.
            if (1 != operUnitSet.size()) {
                throw new PfscExtBusinessException("18000", "不支持不同专业公司信息的订单合并开票");
            }
            Long supplierNo = list.get(0).getSupplierId();
            Long operUnitNo = list.get(0).getOperUnitNo();
            //生成申请单
            BillApplyInfo billApplyInfo = new BillApplyInfo();
            billApplyInfo.setSource(OrderSource.CONSULT_PRICE.getCode());
            billApplyInfo.setSupplierNo(supplierNo);
            billApplyInfo.setOperUnitNo(operUnitNo);
            //查询操作单元组织名称
            billApplyInfo.setOperUnitName(organizationInfoService.queryOrgName(operUnitNo));
            //查询供应商名称
            billApplyInfo.setSupplierName(organizationInfoService.querySupplierName(supplierNo));
            billApplyInfo.setPayFeeType(payFeeType);
            //加载供应商发票抬头信息
            SupplierBillVO firstSupplierBill = supplierBillVOs.get(0);
            billApplyInfo.setInvoiceType(InvoiceType.NORMAL.getCode().toString());
            billApplyInfo.setInvoceName(firstSupplierBill.getCompName());
            billApplyInfo.setTaxNo(firstSupplierBill.getNum());
            billApplyInfo.setAddr(firstSupplierBill.getAddress());
            billApplyInfo.setPhone(firstSupplierBill.getTel());
            billApplyInfo.setBankName(firstSupplierBill.getBankName());
            billApplyInfo.setBankAcctNo(firstSupplierBill.getBankAcct());
            // The receive phone and email come from enumsService, not from the request or the
            // supplier, so they are the same for every application.
            billApplyInfo.setReceiveInvoicePhone(enumsService.queryReceiveInvoicePhone());
            billApplyInfo.setReceiveInvoiceEmail(enumsService.queryReceiveInvoiceEmail());

            billApplyInfo.setApplyNo(applyNo);
            billApplyInfo.setApplyDate(new Date());
            billApplyInfo.setAmt(amt);
            // The application starts as not applied; applyBlueInvoice is called with its number
            // after the commit.
            billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
            billApplyInfo.setUserId(reqBO.getUserId());
            billApplyInfo.setSource(OrderSource.CONSULT_PRICE.getCode());
            billApplyInfo.setApplyType(ApplyType.APPLY_TYPE_ORDER.getCode());
            billApplyInfo.setInvoiceClasses(InvoiceClasses.ELECTRONIC_INVOICE.getCode());
            billApplyInfo.setRedBlue(RedBlue.BLUE.getCode());

            // The application row is inserted before the order update, and both are in the same
            // transaction, so an order is never marked applied without its row being committed
            // with it.
            billApplyInfoMapper.insert(billApplyInfo);
            //更新订单状态和申请单号
            PayInvoiceVO payInvoiceVO = new PayInvoiceVO();
            payInvoiceVO.setPayOrderNos(eachPayOrderNos);
            payInvoiceVO.setApplyNo(applyNo);
            payInvoiceVO.setOrderStatus(OrderStatus.APPLIED.getCode());

            // Setting the order to APPLIED means a later batch holding this order fails the
            // NO_APPLY check in processBatchInvoiceApply.
            inquiryPayOrderMapper.updateForBill(payInvoiceVO);
            applyNos.add(applyNo);
        }
        return applyNos;
    }

    //供应商发票抬头查询尚未实现，始终返回null
    private List<SupplierBillVO> qryBillBySupplierId(Long eachSupId) {
        // Callers check the result with CollectionUtils.isEmpty, which treats null the same as an
        // empty list. The supplier's orders are then skipped in addBillApplyInfo, and the supplier
        // is counted as lacking a header.
        return null;
    }
}
