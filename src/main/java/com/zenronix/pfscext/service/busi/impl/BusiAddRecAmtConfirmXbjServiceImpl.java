/*
 * Confirms receipt of payment for consult-price delivery orders by writing off the selected sale
 * orders against the selected bank flow records, then starting an approval workflow. The add
 * method sums the unconfirmed amounts of the chosen own-bank and other-bank flows and loads the
 * chosen orders. It refuses the request unless all orders share one purchase project and the
 * combined flow amount covers the order total. It then walks the orders in list order, using
 * own-bank flows first and other-bank flows for any remainder, with pickOne and pickOneReceiveExt
 * choosing and removing one flow at a time. Every detail row, the summary confirmation row and the
 * workflow bill share one generated document number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiAddRecAmtConfirmXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.bo.AdvanceReceiveExtBO;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.AdvanceReceiveExtPO;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecAmtConfirmStatus;
import com.zenronix.pfscext.enums.ReceiptStatus;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.SequenceNoService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiAddRecAmtConfirmXbjServiceImpl implements BusiAddRecAmtConfirmXbjService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddRecAmtConfirmXbjServiceImpl.class);
    /**
     * Produces the document number in add; one number is drawn per call and reused on every detail
     * row, the confirmation row and the workflow bill.
     */
    @Resource
    private SequenceNoService recAmtConfirmSeqNoService;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    @Autowired
    private RecAmtConfirmMapper recAmtConfirmMapper;
    @Autowired
    private FscWfStartAtomService fscWfStartAtomService;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private RecvAmtDetailMapper recvAmtDetailMapper;
    @Autowired
    private AdvanceReceiveExtMapper advanceReceiveExtMapper;

    @Override
    public PfscExtRspBaseBO add(BusiAddRecAmtConfirmXbjReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("询比价配送类收款确认服务入参：").append(reqBO).toString());
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // seqList selects the bank flows and inspectionIdList selects the orders; both must be
        // non-empty before any query runs.
        List<Long> seqList = reqBO.getSeqList();
        List<Long> inspectionIdList = reqBO.getInspectionIdList();
        if (seqList == null || seqList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "请勾选银行流水");
        }
        if (inspectionIdList == null || inspectionIdList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "请勾选订单");
        }

        // 打款银行流水汇总
        BigDecimal tranAmtSum = BigDecimal.ZERO;
        AdvanceReceiveVO vo = new AdvanceReceiveVO();
        vo.setSeqList(seqList);
        // A null result or a null sum leaves the own-bank total at zero, so the later comparisons
        // never see null.
        RecAmtConfirm recAmtConfirm = recAmtConfirmMapper.sumUpXbjDetails(vo);
        if (recAmtConfirm != null && recAmtConfirm.getSumAmt() != null) {
            tranAmtSum = recAmtConfirm.getSumAmt();
        }
        // 他行银行流水汇总
        AdvanceReceiveExtBO extBO = new AdvanceReceiveExtBO();
        extBO.setSeqList(seqList);
        // Only other-bank flows still in NO_CONFIRM status count toward the available amount, and
        // the same status filter is used again when they are loaded for write-off.
        extBO.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
        RecAmtConfirm recAmtConfirmExt = recAmtConfirmMapper.sumUpExtDetails(extBO);
        BigDecimal otherTranAmtSum = BigDecimal.ZERO;
        if (recAmtConfirmExt != null && recAmtConfirmExt.getSumAmt() != null) {
            otherTranAmtSum = recAmtConfirmExt.getSumAmt();
        }

        // 查询销售单
        SaleOrderInfoVO infoVO = new SaleOrderInfoVO();
        infoVO.setInspectionIdList(inspectionIdList);
        // Restricts the query to the two consult-price order sources; the page from 0 to 9999 is
        // meant to return all selected orders in one query.
        infoVO.setSourceList(Arrays.asList(OrderSource.CONSULT_PRICE_FRAME.getCode(), OrderSource.CONSULT_PRICE.getCode()));
        Page<Map<String, Object>> page = new Page<>(0, 9999);
        List<SaleOrderInfo> saleOrderList = saleOrderInfoMapper.getListPageJoinRecvAmtDetail(infoVO, page);
        if (CollectionUtils.isEmpty(saleOrderList)) {
            throw new PfscExtBusinessException("0001", "未找到待核销订单信息");
        }
        // Fewer rows than selected ids means the query filtered some ids out, which the message
        // treats as orders already written off; the request is refused so the caller reloads.
        if (inspectionIdList.size() != saleOrderList.size()) {
            throw new PfscExtBusinessException("0001", "选中的询比价订单已存在核销记录，请刷新页面");
        }
        BigDecimal sumOrderAmt = BigDecimal.ZERO;// 实际总订单金额
        // The first order's operUnitNo becomes the orgId of the confirmation row.
        Long operUnitNo = saleOrderList.get(0).getOperUnitNo();
        Long purchaseProjectId = saleOrderList.get(0).getPurchaseProjectId();// 每次只能对同一个采购项目的订单做收款确认
        for (SaleOrderInfo saleInfo : saleOrderList) {
            sumOrderAmt = sumOrderAmt.add(saleInfo.getOrderAmt());
            // The first order's project id is the reference, and any order with a different id
            // aborts the call before anything is written.
            if (!purchaseProjectId.equals(saleInfo.getPurchaseProjectId())) {
                throw new PfscExtBusinessException("0001", "为了保证准确，一次只能对一个采购单位的订单做收款确认");
            }
        }

       // Example: orders totalling 150 with own-bank flows of 100 and other-bank flows of 40 fail,
       // since 140 < 150. A total of zero or less also fails, so at least one order must carry a
       // positive amount.
       if (sumOrderAmt.compareTo(BigDecimal.ZERO) <= 0 || tranAmtSum.add(otherTranAmtSum).compareTo(sumOrderAmt) < 0) {
            logger.error(new StringBuilder("订单金额:").append(sumOrderAmt)
                    .append(", 打款银行流水金额:").append(tranAmtSum)
                    .append(", 他行银行流水金额:").append(otherTranAmtSum)
                    .append(", 待核销订单列表:").append(inspectionIdList)
                    .append(", 银行流水列表:").append(seqList).toString());
            throw new PfscExtBusinessException("0001", "银行流水的未确认金额不能小于订单金额");
        }

        /**
         * 业务插入新数据
         */
        Set<Long> recordAdvSeqSet = new HashSet<>();
        // The sequence service gets length 18 and today's date as yyyyMMdd; its result is parsed
        // with Long.valueOf, so it must be purely numeric or a NumberFormatException is thrown.
        Long docNum = Long.valueOf(recAmtConfirmSeqNoService.generateSeqNoFormated(18, new SimpleDateFormat("yyyyMMdd").format(new Date())));
        // Reported as sumAmt on the confirmation row. It adds the full transfer amount of each
        // own-bank flow confirmed here and each amount applied from other-bank flows.
        BigDecimal amountAdvTotal = BigDecimal.ZERO;// 打款金额汇总
        Iterator<SaleOrderInfo> iter = saleOrderList.iterator();
        SaleOrderInfo order;
        AdvanceReceive advanceReceive;
        AdvanceReceiveExtBO advanceReceiveExt;
        while (iter.hasNext()) {
            order = iter.next();
            BigDecimal orderAmt = order.getOrderAmt();// 订单剩余待核销金额
            // Orders with a zero or negative remaining amount produce no detail rows and use no
            // flows.
            if (orderAmt.compareTo(BigDecimal.ZERO) <= 0) {
                continue;
            }
            // 优先打款银行流水核销
            if (tranAmtSum.compareTo(BigDecimal.ZERO) > 0) {
                // 查询打款银行流水是否存在未核销记录
                AdvanceReceiveVO advanQueryVO = new AdvanceReceiveVO();
                advanQueryVO.setSeqList(seqList);
                // The unwritten-off own-bank flows are reloaded for each order. pickOne removes
                // what it returns, so within one order each flow is used at most once and the
                // inner loop always ends.
                List<AdvanceReceive> advanceReceiveList = advanceReceiveMapper.selectUnwriteOffByXbjList(advanQueryVO);
                while (orderAmt.compareTo(BigDecimal.ZERO) > 0) {
                    advanceReceive = pickOne(advanceReceiveList, orderAmt);
                    if (advanceReceive == null) {
                        break;// 打款流水已用完，剩余金额由他行流水核销
                    }
                    BigDecimal writeoffAmtActual = null;// 实际核销金额
                    BigDecimal writeoffAmt = advanceReceive.getUnWriteoffAmt();
                    // Example: an order with 100 remaining and a flow with 60 unwritten off takes
                    // the else branch, applies 60 and leaves 40 for the next flow. A flow with 130
                    // takes the first branch, applies 100 and finishes the order.
                    if (writeoffAmt.compareTo(orderAmt) >= 0) {
                        writeoffAmtActual = orderAmt;// 流水未核销金额足够，订单金额全部核销
                        writeoffAmt = writeoffAmt.subtract(orderAmt);
                        orderAmt = BigDecimal.ZERO;
                    } else {// 当前银行流水全部用于核销
                        writeoffAmtActual = writeoffAmt;
                        orderAmt = orderAmt.subtract(writeoffAmt);
                        writeoffAmt = BigDecimal.ZERO;
                    }
                    // 更新打款流水核销记录
                    AdvanceReceive record = new AdvanceReceive();
                    record.setSeq(advanceReceive.getSeq());
                    // The flow's orderAmt accumulates every order amount written off against it.
                    record.setOrderAmt(advanceReceive.getOrderAmt().add(writeoffAmtActual));
                    boolean flag = false;
                    RecvAmtDetailVO detailVO = new RecvAmtDetailVO();
                    detailVO.setAdvRecvSeq(advanceReceive.getSeq());
                    // When selectSum2 reports zero detail amount for this flow, the whole transfer
                    // amount is recorded and the flow is set to CONFIRM. Only then is the flow
                    // counted in the confirmation totals. A detail written when the sum is not
                    // zero carries amount zero and adds nothing to the totals.
                    RecvAmtDetailVO sumRecvDetail = recvAmtDetailMapper.selectSum2(detailVO);
                    if (sumRecvDetail.getAmount().compareTo(BigDecimal.ZERO) == 0) {// 该流水尚无收款金额记录时，记整笔打款金额
                        flag = true;
                        record.setWriteoffAmt(advanceReceive.getTranAmt());
                        record.setStatus(AdvanceReceiveStatus.CONFIRM.getCode());

                        recordAdvSeqSet.add(advanceReceive.getSeq());
                        amountAdvTotal = amountAdvTotal.add(advanceReceive.getTranAmt());
                    }
                    // A selective update writes only non-null fields, so when flag is false only
                    // orderAmt changes on the flow.
                    advanceReceiveMapper.updateByPrimaryKeySelective(record);

                    // 新增收款明细
                    RecvAmtDetail recvAmtDetail = new RecvAmtDetail();
                    recvAmtDetail.setAdvRecvSeq(advanceReceive.getSeq());
                    // amount holds money received and orderAmt holds money applied to this order.
                    // For example, a 500 transfer applied 200 to this order records 500 and 200 on
                    // the first detail for that flow.
                    recvAmtDetail.setAmount(flag ? advanceReceive.getTranAmt() : BigDecimal.ZERO);
                    recvAmtDetail.setOrderAmt(writeoffAmtActual);
                    recvAmtDetail.setRecAcctNo(advanceReceive.getRecSubAcct());
                    recvAmtDetail.setOperUnitNo(order.getOperUnitNo());
                    recvAmtDetail.setSupplierNo(order.getSupplierNo());
                    recvAmtDetail.setPurchaseNo(order.getPurchaseNo());
                    recvAmtDetail.setPurchaseProjectId(order.getPurchaseProjectId());
                    recvAmtDetail.setDocNum(docNum);
                    recvAmtDetail.setOrderId(order.getOrderId());
                    recvAmtDetail.setInspectionId(order.getInspectionId());
                    recvAmtDetail.setLoginId(reqBO.getUserId());
                    recvAmtDetail.setCreateDate(new Date());
                    recvAmtDetailMapper.insert(recvAmtDetail);
                }
            }

            // 他行流水核销
            if (otherTranAmtSum.compareTo(BigDecimal.ZERO) > 0 && orderAmt.compareTo(BigDecimal.ZERO) > 0) {
                AdvanceReceiveExtBO queryExtBO = new AdvanceReceiveExtBO();
                queryExtBO.setSeqList(seqList);
                queryExtBO.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
                List<AdvanceReceiveExtBO> advanceReceiveExtList = advanceReceiveExtMapper.selectUnwriteOffBySeqList(queryExtBO);
                while (orderAmt.compareTo(BigDecimal.ZERO) > 0) {
                    // Running out of own-bank flows only breaks to this branch, but running out of
                    // other-bank flows aborts, since nothing else remains to cover the order.
                    advanceReceiveExt = pickOneReceiveExt(advanceReceiveExtList, orderAmt);
                    if (advanceReceiveExt == null) {
                        throw new PfscExtBusinessException("18000", "银行流水可核销金额不足，核销失败");
                    }
                    BigDecimal writeoffAmtActual = null;// 实际核销金额
                    BigDecimal writeoffAmt = advanceReceiveExt.getUnWriteoffAmt();
                    if (writeoffAmt.compareTo(orderAmt) >= 0) {
                        writeoffAmtActual = orderAmt;// 流水未核销金额足够，订单金额全部核销
                        writeoffAmt = writeoffAmt.subtract(orderAmt);
                        orderAmt = BigDecimal.ZERO;
                    } else {// 当前银行流水全部用于核销
                        writeoffAmtActual = writeoffAmt;
                        orderAmt = orderAmt.subtract(writeoffAmt);
                        writeoffAmt = BigDecimal.ZERO;
                    }
                    AdvanceReceiveExtPO record = new AdvanceReceiveExtPO();
                    record.setSeq(advanceReceiveExt.getSeq());
                    // Example: an other-bank flow with 50 already written off and 30 applied now
                    // stores 80.
                    record.setWriteoffAmt(advanceReceiveExt.getWriteoffAmt().add(writeoffAmtActual));
                    // The status becomes CONFIRM only when this write-off uses up the flow's
                    // unwritten amount. A partly used flow stays NO_CONFIRM and can still be
                    // picked for later orders.
                    if (writeoffAmt.compareTo(BigDecimal.ZERO) == 0) {
                        record.setStatus(AdvanceReceiveStatus.CONFIRM.getCode());
                    }
                    // Every other-bank flow used is collected, and only the applied amount is
                    // added to the total, not the flow's whole transfer amount.
                    recordAdvSeqSet.add(advanceReceiveExt.getSeq());
                    amountAdvTotal = amountAdvTotal.add(writeoffAmtActual);
                    advanceReceiveExtMapper.updateByPrimaryKeySelective(record);

                    // 新增收款明细
                    RecvAmtDetail recvAmtDetail = new RecvAmtDetail();
                    recvAmtDetail.setAdvRecvSeq(advanceReceiveExt.getSeq());
                    // For other-bank flows the received amount and the applied amount are the same
                    // value.
                    recvAmtDetail.setAmount(writeoffAmtActual);
                    recvAmtDetail.setOrderAmt(writeoffAmtActual);
                    recvAmtDetail.setRecAcctNo(advanceReceiveExt.getRecAcct());
                    recvAmtDetail.setOperUnitNo(order.getOperUnitNo());
                    recvAmtDetail.setSupplierNo(order.getSupplierNo());
                    recvAmtDetail.setPurchaseNo(order.getPurchaseNo());
                    recvAmtDetail.setPurchaseProjectId(order.getPurchaseProjectId());
                    recvAmtDetail.setDocNum(docNum);
                    recvAmtDetail.setOrderId(order.getOrderId());
                    recvAmtDetail.setInspectionId(order.getInspectionId());
                    recvAmtDetail.setLoginId(reqBO.getUserId());
                    recvAmtDetail.setCreateDate(new Date());
                    recvAmtDetailMapper.insert(recvAmtDetail);
                }
            }
        }

        // 插入收款确认记录
        RecAmtConfirm recAmtConfirmBO = new RecAmtConfirm();
        recAmtConfirmBO.setDocNum(docNum);
        // sumCount is the number of distinct seqs collected during write-off; a seq seen twice
        // counts once.
        recAmtConfirmBO.setSumCount(recordAdvSeqSet.size());
        recAmtConfirmBO.setSumAmt(amountAdvTotal);
        recAmtConfirmBO.setOrgId(operUnitNo);
        recAmtConfirmBO.setLoginId(reqBO.getUserId());
        recAmtConfirmBO.setRemark("询比价配送类订单收款确认");
        recAmtConfirmBO.setCreateDate(new Date());
        // The row is tagged CONSULT_PRICE whichever of the two consult-price sources the orders
        // came from.
        recAmtConfirmBO.setSource(OrderSource.CONSULT_PRICE.getCode());
        recAmtConfirmBO.setStatus(RecAmtConfirmStatus.VALID.getCode());
        recAmtConfirmBO.setReceiptStatus(ReceiptStatus.NO_RECEIPT.getCode());
        recAmtConfirmMapper.insert(recAmtConfirmBO);

        // 发起审批
        FscWfStartAtomReqBO req = new FscWfStartAtomReqBO();
        // Matching properties are copied from the request first. The bill number, type and finish
        // event set afterwards therefore override any copied values.
        BeanUtils.copyProperties(reqBO, req);
        // 设置单据号
        req.setBillNo(String.valueOf(docNum));
        // 设置单据类型
        req.setBillType(WFBillType.DISTRIBUTE_COLLECTION_CONFIRMATION);
        // 设置审批通过触发业务
        req.setFinishEvtServiceId("recAmtConfirmWorkFlowFinshEventImpl");
        FscWfStartAtomRspBO atomRspBO = fscWfStartAtomService.dealStartApproval(req);
        // Any response code other than "0000" counts as failure, raised after the write-offs and
        // the confirmation row have already been written.
        if (!"0000".equals(atomRspBO.getRespCode())) {
            throw new PfscExtBusinessException("18000", "询比价配送类收款确认服务失败,发起审批失败");
        }
        return new PfscExtRspBaseBO();
    }

    /**
     * 摘取一条流水记录并从列表中移除：优先取未核销金额足够的，否则取最后一条
     *
     * @param advanceReceiveList 待选流水列表
     * @param toWriteoffAmt 待核销金额
     * @return 摘取的流水，列表为空时返回 null
     */
    private AdvanceReceive pickOne(List<AdvanceReceive> advanceReceiveList, final BigDecimal toWriteoffAmt) {
        // Example: unwritten amounts [30, 80, 50] with 60 to write off return 80. With 100 to
        // write off, none is enough, so the last entry, 50, is returned. An empty list returns
        // null, which ends the caller's loop.
        Iterator<AdvanceReceive> iterator = advanceReceiveList.iterator();
        AdvanceReceive advanceReceive;
        while (iterator.hasNext()) {
            advanceReceive = iterator.next();
            if (advanceReceive.getUnWriteoffAmt().compareTo(toWriteoffAmt) >= 0) {
                iterator.remove();
                return advanceReceive;
            } else if (!iterator.hasNext()) {
                iterator.remove();
                return advanceReceive;
            }
        }
        return null;
    }

    /**
     * 摘取一条他行流水记录并从列表中移除：优先取未核销金额足够的，否则取最后一条
     *
     * @param advanceReceiveExtList 待选他行流水列表
     * @param toWriteoffAmt 待核销金额
     * @return 摘取的流水，列表为空时返回 null
     */
    private AdvanceReceiveExtBO pickOneReceiveExt(List<AdvanceReceiveExtBO> advanceReceiveExtList, final BigDecimal toWriteoffAmt) {
        // Same choice as pickOne on other-bank flows: [20, 40] with 35 returns 40, and with 45
        // also returns 40 as the last entry. Here a null result makes the caller throw the
        // shortfall error.
        Iterator<AdvanceReceiveExtBO> iterator = advanceReceiveExtList.iterator();
        AdvanceReceiveExtBO advanceReceiveExtBO;
        while (iterator.hasNext()) {
            advanceReceiveExtBO = iterator.next();
            if (advanceReceiveExtBO.getUnWriteoffAmt().compareTo(toWriteoffAmt) >= 0) {
                iterator.remove();
                return advanceReceiveExtBO;
            } else if (!iterator.hasNext()) {
                iterator.remove();
                return advanceReceiveExtBO;
            }
        }
        return null;
    }
}
