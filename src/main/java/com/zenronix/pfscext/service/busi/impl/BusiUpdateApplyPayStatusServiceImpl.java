/*
 * Marks a payment order and its detail rows as being processed. The order's payable detail rows
 * are read first. The payment record is then updated with the new status and, when given, the
 * payment method and channels. Detail rows are updated by apply number using the payment number,
 * and a fixed success code is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.service.busi.BusiUpdateApplyPayStatusService;
import com.zenronix.pfscext.service.busi.bo.BusiUpdateApplyPayStatusReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiUpdateApplyPayStatusRspBO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 更新支付单主状态服务
 */
@Service
public class BusiUpdateApplyPayStatusServiceImpl implements BusiUpdateApplyPayStatusService {

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Override
    public BusiUpdateApplyPayStatusRspBO updateApplyPayStatus(BusiUpdateApplyPayStatusReqBO reqBO) {
        String payNo = reqBO.getPayNo();
        // 1. 查询支付单的应收单
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(payNo);
        List<String> payableNos = new ArrayList<>(applyDetails.size());
        applyDetails.forEach(applyDetail -> payableNos.add(applyDetail.getPayableNo()));

        // 2. 更新支付单状态
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        // StringUtils.isEmpty treats null and "" as empty but not whitespace, so method and
        // channel are set only when the request carries a non-empty value.
        if (!StringUtils.isEmpty(reqBO.getPayMethod())) {
            applyPayInfoPO.setPayMathod(reqBO.getPayMethod());
        }
        if(!StringUtils.isEmpty(reqBO.getPayChannels())){
            applyPayInfoPO.setPayChannel(reqBO.getPayChannels());
        }
        applyPayInfoPO.setPayno(payNo);
        applyPayInfoPO.setPayStatus(ApplyPayStatus.PIDNG_DEALING.getCode());
        applyPayInfoMapper.updateStatus(applyPayInfoPO);
        // 3. 更新支付单明细状态
        ApplyDetail applyDetail = new ApplyDetail();
        // Detail rows are matched by apply number, so here the payment number is used as the apply
        // number of the rows to update.
        applyDetail.setApplyNo(payNo);
        applyDetail.setOperatorId(null);
        applyDetail.setStatus(ApplyPayStatus.PIDNG_DEALING.getCode());
        applyDetailMapper.updateByApplyNo(applyDetail);
        // 4. 返回数据
        BusiUpdateApplyPayStatusRspBO rspBO = new BusiUpdateApplyPayStatusRspBO();
        // The success code is returned whatever the two update calls did, since neither update
        // result is checked.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
