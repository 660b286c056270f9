/*
 * Cancels a payment application identified by a numeric document number. After validateArg passes,
 * it loads the application's detail rows, then for each one adjusts and resets the referenced
 * payable detail and deletes the detail row, and finally deletes the application header. Every
 * outcome is reported through a response code rather than an exception: "0001" for bad input,
 * "18001" when there are no detail rows, "18006" when any update or delete affects no row, and
 * "0000" on success. A failing step returns at once, and this method does not undo the steps that
 * already ran.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.service.atom.FscCancelApplyPayAtomService;
import com.zenronix.pfscext.service.atom.bo.FscCancelApplyPayAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelApplyPayAtomRspBO;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 取消付款申请单
 */
@Service("fscCancelApplyPayAtomService")
public class FscCancelApplyPayAtomServiceImpl implements FscCancelApplyPayAtomService {

    /**
     * Spring sets these once through the constructor: applyPayInfoMapper deletes the header,
     * applyDetailMapper reads and deletes detail rows, and payableDetailMapper reads and updates
     * payable details.
     */
    private ApplyPayInfoMapper applyPayInfoMapper;
    private ApplyDetailMapper applyDetailMapper;
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    public FscCancelApplyPayAtomServiceImpl(ApplyPayInfoMapper applyPayInfoMapper,
                                            ApplyDetailMapper applyDetailMapper, PayableDetailMapper payableDetailMapper) {
        this.applyPayInfoMapper = applyPayInfoMapper;
        this.applyDetailMapper = applyDetailMapper;
        this.payableDetailMapper = payableDetailMapper;
    }

    /**
     * 取消付款申请单
     */
    @Override
    public FscCancelApplyPayAtomRspBO cancelApplyPay(FscCancelApplyPayAtomReqBO reqBO) {
        FscCancelApplyPayAtomRspBO rspBO = new FscCancelApplyPayAtomRspBO();

        // validateArg returns null when the input is usable, and hasText(null) is false, so only a
        // real message stops the call here.
        String errorMsg = validateArg(reqBO);
        if (StringUtils.hasText(errorMsg)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(errorMsg);
            return rspBO;
        }
        Long docNum = reqBO.getDocNum();
        // The mappers take string keys, so the Long is converted first; for example, 1024L becomes
        // "1024".
        List<ApplyDetail> applyDetailList = applyDetailMapper.selectPayableList(String.valueOf(docNum));
        if (!CollectionUtils.isEmpty(applyDetailList)) {
            int ret = 0;
            //恢复应付明细的待付金额和状态
            for (ApplyDetail applyDetail : applyDetailList) {
                BigDecimal amt = applyDetail.getAmt();
                String payableNo = applyDetail.getPayableNo();
                // If no payable record is found for a detail, that detail is skipped: its payable
                // is not updated and its detail row is not deleted, yet the header is still
                // deleted afterwards.
                PayableDetailPO payableDetailInfo = payableDetailMapper.getModelById(payableNo);
                //更新应付明细
                if (payableDetailInfo != null) {
                    // The new PO carries only the fields to change, plus payableNo as the key for
                    // updateByPayableNo. The pending amount becomes the stored amount minus this
                    // detail's amount (for example, 500.00 - 200.00 = 300.00), and the status goes
                    // back to PENDING.
                    PayableDetailPO payableDetailPO = new PayableDetailPO();
                    payableDetailPO.setPendingAmt(payableDetailInfo.getPendingAmt().subtract(amt));
                    payableDetailPO.setPayableStatus(PayableStatus.PENDING.getCode());
                    payableDetailPO.setPayableNo(payableNo);
                    ret = payableDetailMapper.updateByPayableNo(payableDetailPO);
                    if (ret < 1) {
                        rspBO.setRespCode("18006");
                        rspBO.setRespDesc("取消付款申请单失败");
                        return rspBO;
                    }
                    //删除applyDetail中的记录
                    ret = applyDetailMapper.deleteByPrimaryKey(String.valueOf(docNum),payableNo);
                    if (ret < 1) {
                        rspBO.setRespCode("18006");
                        rspBO.setRespDesc("取消付款申请单失败");
                        return rspBO;
                    }
                }
            }
            // The header is deleted only when the detail list was non-empty; an empty list returns
            // "18001" and leaves the header in place.
            ret = applyPayInfoMapper.deleteById(String.valueOf(docNum));
            if (ret < 1) {
                rspBO.setRespCode("18006");
                rspBO.setRespDesc("取消付款申请单失败");
                return rspBO;
            }
        } else {
            rspBO.setRespCode("18001");
            rspBO.setRespDesc("找不到付款申请明细");
            return rspBO;
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("取消付款申请单成功");
        return rspBO;
    }

    /**
     * Returns the first problem found, or null when both the request and its document number are
     * present.
     */
    private String validateArg(FscCancelApplyPayAtomReqBO reqBO) {
        if (reqBO == null) {
            return "入参不能为空";
        }
        if (reqBO.getDocNum() == null) {
            return "单据号不能为空";
        }
        return null;
    }
}
