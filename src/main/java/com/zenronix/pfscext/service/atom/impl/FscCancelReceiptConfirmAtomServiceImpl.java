/*
 * Cancels a receipt confirmation document and undoes what it allocated, choosing the work by the
 * document's source. Electric-area and coal-area documents hand each detail row's amount back to
 * its advance receipt and then delete the detail rows. Electric-market documents reset their
 * advance receipts by document number in one mapper call. Consult-price documents delete the
 * detail rows, reset each distinct advance receipt they pointed at, and return linked receivables
 * to to-receive. Every source, including one matching none of these, then marks the confirmation
 * invalid; any zero-row write returns 18006 at once, and the method itself undoes none of the
 * earlier writes.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecvAbleInfoVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecAmtConfirmStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.service.atom.FscCancelReceiptConfirmAtomService;
import com.zenronix.pfscext.service.atom.bo.FscCancelReceiptConfirmAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelReceiptConfirmAtomRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 取消收款确认单
 */
@Service("fscCancelReceiptConfirmAtomService")
public class FscCancelReceiptConfirmAtomServiceImpl implements FscCancelReceiptConfirmAtomService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscCancelReceiptConfirmAtomServiceImpl.class);
    /**
     * This is read once when the class loads. Later changes to the log level are not reflected.
     */
    private static final boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();

    /**
     * One mapper per table the cancellation reads or writes; all five are set only by the
     * constructor.
     */
    private RecAmtConfirmMapper recAmtConfirmMapper;
    private AdvanceReceiveMapper advanceReceiveMapper;
    private RecvAmtDetailMapper recvAmtDetailMapper;
    private RecvAbleInfoMapper recvAbleInfoMapper;
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    public FscCancelReceiptConfirmAtomServiceImpl(RecAmtConfirmMapper recAmtConfirmMapper,
                                                  AdvanceReceiveMapper advanceReceiveMapper,
                                                  RecvAmtDetailMapper recvAmtDetailMapper,
                                                  RecvAbleInfoMapper recvAbleInfoMapper,
                                                  SaleItemInfoMapper saleItemInfoMapper) {
        this.recAmtConfirmMapper = recAmtConfirmMapper;
        this.advanceReceiveMapper = advanceReceiveMapper;
        this.recvAmtDetailMapper = recvAmtDetailMapper;
        this.recvAbleInfoMapper = recvAbleInfoMapper;
        this.saleItemInfoMapper = saleItemInfoMapper;
    }

    /**
     * 取消收款确认单
     */
    @Override
    public FscCancelReceiptConfirmAtomRspBO cancelReceiptConfirm(FscCancelReceiptConfirmAtomReqBO reqBO) {

        // Every return path fills this object with a code and a description instead of throwing.
        FscCancelReceiptConfirmAtomRspBO rspBO = new FscCancelReceiptConfirmAtomRspBO();

        // A null request or a null document number returns 0001 with the message.
        String errorMsg = validateArg(reqBO);
        if (StringUtils.hasText(errorMsg)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(errorMsg);
            return rspBO;
        }

        // Not null here, since validateArg rejected a null number above.
        Long docNum = reqBO.getDocNum();

        //查询收款确认单来源
        RecAmtConfirm recAmtConfirm = recAmtConfirmMapper.selectByPrimaryKey(docNum);
        // An unknown document number returns 18001.
        if (recAmtConfirm == null) {
            rspBO.setRespCode("18001");
            rspBO.setRespDesc("取消收款确认单失败");
            return rspBO;
        }
        // The source is tested with equals on each enum code, so a null or unknown source matches
        // no branch and goes straight to invalidation.
        String source = recAmtConfirm.getSource();
        //这两类来源需要将【中间表】分配金额恢复到【预收款】中,再将该记录删除
        if (OrderSource.ELECTRIC_AREA.getCode().equals(source) || OrderSource.COAL_AREA.getCode().equals(source)) {
            RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
            recvAmtDetailVO.setDocNum(docNum);
            List<RecvAmtDetail> recvAmtDetailList = recvAmtDetailMapper.getList(recvAmtDetailVO);
            // An empty list only skips the loop; the delete below still runs and must report at
            // least one row, or the call returns 18006.
            if (!CollectionUtils.isEmpty(recvAmtDetailList)) {
                //恢复预收款的冲销金额和状态
                for (RecvAmtDetail recvAmtDetail : recvAmtDetailList) {
                    AdvanceReceive advanceReceive = advanceReceiveMapper.selectByPrimaryKey(recvAmtDetail.getAdvRecvSeq());
                    // The written-off amount drops by the detail amount. For example, 500.00
                    // written off with a 200.00 detail becomes 300.00. The status returns to not
                    // confirmed.
                    advanceReceive.setWriteoffAmt(advanceReceive.getWriteoffAmt().subtract(recvAmtDetail.getAmount()));
                    advanceReceive.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
                    // A failure stops the loop, so advance receipts updated on earlier iterations
                    // stay updated.
                    int ret = advanceReceiveMapper.updateByPrimaryKeySelective(advanceReceive);
                    if (ret < 1) {
                        rspBO.setRespCode("18006");
                        rspBO.setRespDesc("取消收款确认单失败");
                        return rspBO;
                    }
                }
            }
            //删除中间表记录
            int ret = recvAmtDetailMapper.deleteByDocNum(docNum);
            // At this point every advance receipt has been restored, so a failed delete leaves
            // restored receipts next to detail rows that still exist.
            if (ret < 1) {
                rspBO.setRespCode("18006");
                rspBO.setRespDesc("取消收款确认单失败");
                return rspBO;
            }
        } else if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            //电子超市需要将【预收款】记录重置
            AdvanceReceive advanceReceive = new AdvanceReceive();
            // Only the document number is set, so the mapper decides which advance receipts belong
            // to the document and how they are reset.
            advanceReceive.setDocNum(docNum);
            int ret = advanceReceiveMapper.cancelRecAmtConfirm(advanceReceive);
            if (ret < 1) {
                rspBO.setRespCode("18006");
                rspBO.setRespDesc("取消收款确认单失败");
                return rspBO;
            }
        } else if (OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            //询比价需要将【预收款】记录重置
            List<Long> inspectionIdList = new ArrayList<>();
            // Keyed by advance-receipt seq, so each advance receipt is updated once however many
            // detail rows point at it.
            Map<Long, AdvanceReceiveVO> advanceReceiveMap = new HashMap<>(16);
            //数据组装
            RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
            recvAmtDetailVO.setDocNum(docNum);
            // The details are read in full before the delete below, so the map and id list keep
            // what the later steps need.
            List<RecvAmtDetail> recvAmtDetailList = recvAmtDetailMapper.getList(recvAmtDetailVO);
            if (!CollectionUtils.isEmpty(recvAmtDetailList)) {
                for (RecvAmtDetail recvAmtDetail : recvAmtDetailList) {
                    Long seq = recvAmtDetail.getAdvRecvSeq();
                    // Every detail's inspection id is collected, duplicates included, to find the
                    // affected sale items later.
                    inspectionIdList.add(recvAmtDetail.getInspectionId());
                    // Get-or-create on the seq: the first detail for a receipt creates its entry
                    // and later ones reuse it.
                    AdvanceReceiveVO advanceReceiveVO = advanceReceiveMap.get(seq);
                    if (advanceReceiveVO == null) {
                        advanceReceiveVO = new AdvanceReceiveVO();
                        advanceReceiveVO.setSeq(seq);
                        advanceReceiveMap.put(seq, advanceReceiveVO);
                    }
                    //非0金额的预收款更新
                    if (recvAmtDetail.getAmount() != null && recvAmtDetail.getAmount().compareTo(BigDecimal.ZERO) > 0) {
                        // The flag is set once any detail for the receipt has a positive amount
                        // and is never cleared. For example, details of 0 and 50.00 on the same
                        // seq leave it set; details of only 0 or null leave only the seq in the
                        // entry.
                        advanceReceiveVO.setNeedUpdateStatus("1");
                    }
                }
            }
            //删除中间表
            int ret = recvAmtDetailMapper.deleteByDocNum(docNum);
            // Here the delete comes before the advance receipt updates, the reverse of the area
            // branch above.
            if (ret < 1) {
                rspBO.setRespCode("18006");
                rspBO.setRespDesc("取消收款确认单失败");
                return rspBO;
            }
            //更新预收款
            for (AdvanceReceiveVO advanceReceiveVO : advanceReceiveMap.values()) {
                // Each distinct advance receipt must update at least one row, or the call stops
                // with 18006.
                ret = advanceReceiveMapper.cancelRecAmtConfirmXbjDistribute(advanceReceiveVO);
                // The map's iteration order is not fixed, so which receipt fails first, when
                // several would, is not predictable.
                if (ret < 1) {
                    rspBO.setRespCode("18006");
                    rspBO.setRespDesc("取消收款确认单失败");
                    return rspBO;
                }
            }
            //查询设置相应验收的开票申请单号
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            // Duplicate inspection ids from the list only repeat the filter value, and the set
            // below drops repeated receivables.
            saleItemInfoVO.setInspectionIdList(inspectionIdList);
            List<SaleItemInfo> items = saleItemInfoMapper.getList(saleItemInfoVO);
            // Holds keys of the form orderId|applyNo. For example, two items with order 7 and
            // apply number A both give 7|A; add returns false for the second, so its receivable is
            // updated once.
            Set<String> handledReceivables = new HashSet<>();
            for (SaleItemInfo item : items) {
                // Sale items without an invoice apply number, or repeating an order and apply
                // number already handled, are skipped.
                if (StringUtils.hasText(item.getApplyNo())
                        && handledReceivables.add(item.getOrderId() + "|" + item.getApplyNo())) {
                    RecvAbleInfoVO recvAbleInfoVO = new RecvAbleInfoVO();
                    recvAbleInfoVO.setOrderId(item.getOrderId());
                    recvAbleInfoVO.setInvoiceApyNo(item.getApplyNo());
                    // The receivable goes from received back to to-receive with zero written off.
                    // The old status is passed alongside the new one, and a zero-row update stops
                    // the call with 18006.
                    recvAbleInfoVO.setRecvStatusOld(RecvAbleInfoRecvStatus.RECEIVED.getCode());
                    // Zero written off with the to-receive status resets the receivable
                    // completely, whatever part of it this document had covered.
                    recvAbleInfoVO.setWriteoffAmt(BigDecimal.ZERO);
                    recvAbleInfoVO.setRecvStatus(RecvAbleInfoRecvStatus.TO_RECEIVE.getCode());
                    recvAbleInfoVO.setRecvRemark("取消收款单");
                    // A receivable that is no longer in the received status is expected to match
                    // no row, which ends the call with 18006.
                    ret = recvAbleInfoMapper.updateByConditions(recvAbleInfoVO);
                    if (ret < 1) {
                        rspBO.setRespCode("18006");
                        rspBO.setRespDesc("取消收款确认单失败");
                        return rspBO;
                    }
                }
            }

        }
        //收款确认单作废
        recAmtConfirm = new RecAmtConfirm();
        // A fresh object carrying only the number, status and update time, so the selective update
        // writes just those fields.
        recAmtConfirm.setDocNum(docNum);
        recAmtConfirm.setStatus(RecAmtConfirmStatus.INVALID.getCode());
        recAmtConfirm.setUpdateDate(new Date());
        int ret = recAmtConfirmMapper.updateByPrimaryKeySelective(recAmtConfirm);
        if (ret < 1) {
            rspBO.setRespCode("18006");
            rspBO.setRespDesc("取消收款确认单失败");
            return rspBO;
        }
        // Reached only when every write on the chosen branch and the invalidation reported at
        // least one row.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("取消收款确认单成功");
        return rspBO;
    }

    /**
     * Returns the first failing check's message, or null when the request may go on.
     */
    private String validateArg(FscCancelReceiptConfirmAtomReqBO reqBO) {
        if (reqBO == null) {
            return "入参不能为空";
        }
        if (reqBO.getDocNum() == null) {
            return "单据号不能为空";
        }
        return null;
    }
}
