/*
 * Reverses the receipt posting made for a supplier payment document, identified by a numeric
 * document number. For each inquiry pay order on that document still in the receipt-confirmed
 * status, it walks the order's receipt amount details. Each detail's amount is taken back off the
 * write-off amount of the advance receive record it points to, and that record returns to
 * unconfirmed. The pay order then gets back its saved earlier payment status. Only after all
 * orders are handled are the document's details deleted and its receipt confirmation row marked
 * invalid. Any update or delete that touches no rows stops processing with code 18006.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.AdvanceReceiveExtMapper;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.AdvanceReceiveExtPO;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.RecAmtConfirmStatus;
import com.zenronix.pfscext.service.atom.FscCancelSupPayReceiptOrderAtomService;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupPayReceiptOrderAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupPayReceiptOrderAtomRspBO;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 取消供应商缴费生成的收款单
 */
@Service("fscCancelSupPayReceiptOrderAtomService")
public class FscCancelSupPayReceiptOrderAtomServiceImpl implements FscCancelSupPayReceiptOrderAtomService {

    private final static Logger LOGGER = LoggerFactory.getLogger(FscCancelSupPayReceiptOrderAtomServiceImpl.class);
    private final static boolean IS_DEBUG_ENABLED = LOGGER.isDebugEnabled();
    private RecvAmtDetailMapper        recvAmtDetailMapper;
    private AdvanceReceiveMapper       advanceReceiveMapper;
    private InquiryPayOrderMapper      inquiryPayOrderMapper;
    private RecAmtConfirmMapper        recAmtConfirmMapper;
    private AdvanceReceiveExtMapper advanceReceiveExtMapper;

    /**
     * All five mappers arrive through the constructor, so the service cannot be built without each
     * of them.
     */
    @Autowired
    public FscCancelSupPayReceiptOrderAtomServiceImpl(RecvAmtDetailMapper recvAmtDetailMapper,
                                                      AdvanceReceiveMapper advanceReceiveMapper,
                                                      InquiryPayOrderMapper inquiryPayOrderMapper,
                                                      RecAmtConfirmMapper recAmtConfirmMapper,
                                                      AdvanceReceiveExtMapper advanceReceiveExtMapper)
    {
        this.recvAmtDetailMapper = recvAmtDetailMapper;
        this.advanceReceiveMapper = advanceReceiveMapper;
        this.inquiryPayOrderMapper = inquiryPayOrderMapper;
        this.recAmtConfirmMapper = recAmtConfirmMapper;
        this.advanceReceiveExtMapper = advanceReceiveExtMapper;
    }

    /**
     * Returns 0001 for bad input, 18006 at the first write that affects no rows, and 0000 only
     * when every step succeeds.
     */
    @Override
    public FscCancelSupPayReceiptOrderAtomRspBO cancelSupPayReceiptOrder(FscCancelSupPayReceiptOrderAtomReqBO reqBO) {
        FscCancelSupPayReceiptOrderAtomRspBO rspBO = new FscCancelSupPayReceiptOrderAtomRspBO();
        String validateArgStr = validateArg(reqBO);
        if (StringUtils.hasText(validateArgStr)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateArgStr);
            return rspBO;
        }
        Long docNum = reqBO.getDocNum();
        // 查询询价付款单
        InquiryPayOrderExt payExt = new InquiryPayOrderExt();
        payExt.setDocNum(docNum);
        // Pay orders on the same document in any other payment status are not touched by the
        // reversal.
        payExt.setPaymentStatus(InquiryPaymentStatus.REC_CONFIRMED.getCode());
        List<InquiryPayOrder> inquiryPayOrderList = inquiryPayOrderMapper.getList(payExt);

        // With no matching pay orders the loop is skipped and control goes straight to the delete,
        // which must still remove at least one detail row.
        if (!CollectionUtils.isEmpty(inquiryPayOrderList)) {
            for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderList) {
                RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
                recvAmtDetailVO.setPayOrderNo(inquiryPayOrder.getPayOrderNo());
                recvAmtDetailVO.setDocNum(docNum);
                // Details are filtered by both pay order number and document number, so only this
                // document's share of each pay order is reversed.
                List<RecvAmtDetail> recvAmtDetailList = recvAmtDetailMapper.getList(recvAmtDetailVO);
                if (!CollectionUtils.isEmpty(recvAmtDetailList)) {
                    for (RecvAmtDetail recvAmtDetail : recvAmtDetailList) {
                        // 回冲收款单核销金额并处理收款单状态
                        AdvanceReceive advanceReceive = advanceReceiveMapper.selectByPrimaryKey(recvAmtDetail.getAdvRecvSeq());
                        if (advanceReceive != null){
                        AdvanceReceiveVO updateAdvance = new AdvanceReceiveVO();
                        updateAdvance.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
                        updateAdvance.setSeq(advanceReceive.getSeq());
                        // The status goes back to unconfirmed whatever amount remains; e.g. a
                        // write-off of 500 with a detail amount of 200 leaves 300.
                        updateAdvance.setWriteoffAmt(advanceReceive.getWriteoffAmt().subtract(recvAmtDetail.getAmount()));
                        AdvanceReceive updateAdvancePo = new AdvanceReceive();
                        // Only seq, status and writeoffAmt are set on the VO, so the PO given to
                        // the selective update carries just those values.
                        BeanUtils.copyProperties(updateAdvance, updateAdvancePo);
                        int update1 = advanceReceiveMapper.updateByPrimaryKeySelective(updateAdvancePo);
                        if (update1 < 1){
                            rspBO.setRespCode("18006");
                            rspBO.setRespDesc("取消供应商缴费生成的收款单失败");
                            return rspBO;
                        }
                        }else {
                            //查询预收款付款单下的核销金额回冲
                            AdvanceReceiveExtPO advancePO = advanceReceiveExtMapper.selectByPrimaryKey(recvAmtDetail.getAdvRecvSeq());
                            if (advancePO != null){
                                AdvanceReceiveExtPO updateAdvanceExt = new AdvanceReceiveExtPO();
                                updateAdvanceExt.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
                                updateAdvanceExt.setSeq(advancePO.getSeq());
                                updateAdvanceExt.setWriteoffAmt(advancePO.getWriteoffAmt().subtract(recvAmtDetail.getAmount()));
                                int update1 = advanceReceiveExtMapper.updateByPrimaryKeySelective(updateAdvanceExt);
                                if (update1 < 1){
                                    rspBO.setRespCode("18006");
                                    rspBO.setRespDesc("取消供应商缴费生成的收款单失败");
                                    return rspBO;
                                }
                            }
                        }
                    }
                }
                // 恢复询价付款单原状态
                InquiryPayOrderExt updateInquiry = new InquiryPayOrderExt();
                // Keyed by pay order number, this update clears the document number and saved old
                // status alongside the restored status.
                updateInquiry.setDocNum(null);
                // Puts back the payment status saved in paymentStatusOld.
                updateInquiry.setPaymentStatus(inquiryPayOrder.getPaymentStatusOld());
                updateInquiry.setPayOrderNo(inquiryPayOrder.getPayOrderNo());
                updateInquiry.setPaymentStatusOld(null);
                int update = inquiryPayOrderMapper.updateStateByPayOrderNo(updateInquiry);
                if (update < 1) {
                    rspBO.setRespCode("18006");
                    rspBO.setRespDesc("取消供应商缴费生成的收款单失败");
                    return rspBO;
                }
            }
        }
        // 删除收款单明细
        int delete = recvAmtDetailMapper.deleteByDocNum(docNum);
        if (delete < 1) {
            rspBO.setRespCode("18006");
            rspBO.setRespDesc("取消供应商缴费生成的收款单失败");
            return rspBO;
        }

        // 处理收款确认操作表
        RecAmtConfirm recAmtConfirm = new RecAmtConfirm();
        recAmtConfirm.setDocNum(docNum);
        recAmtConfirm.setStatus(RecAmtConfirmStatus.INVALID.getCode());
        recAmtConfirm.setUpdateDate(new Date());
        int update = recAmtConfirmMapper.updateByPrimaryKeySelective(recAmtConfirm);
        if (update < 1) {
            rspBO.setRespCode("18006");
            rspBO.setRespDesc("取消供应商缴费生成的收款单失败");
            return rspBO;
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("取消供应商缴费生成的收款单成功");
        return rspBO;
    }

    /**
     * Returns the first failing message, or null when the request and its document number are
     * present.
     */
    private String validateArg(FscCancelSupPayReceiptOrderAtomReqBO reqBO) {
        if (reqBO == null) {
            return "入参不能为空";
        }
        if (reqBO.getDocNum() == null) {
            return "单据号不能为空";
        }
        return null;
    }
}
