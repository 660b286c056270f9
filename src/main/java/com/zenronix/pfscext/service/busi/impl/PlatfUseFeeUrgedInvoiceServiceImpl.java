/*
 * Sets the urged-invoice flag to YES on a batch of billing applications. It first checks that the
 * request and its application number list are present. It then loads every application and
 * requires status NO_APPLY, APPLIED or SENDING_BILL. Every check finishes before the single batch
 * update, so one missing or ineligible application throws before the update and no application is
 * flagged.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PlatfUseFeeUrgedInvoiceService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUrgedInvoiceReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 平台使用费催票 服务实现
 */
@Service
public class PlatfUseFeeUrgedInvoiceServiceImpl implements PlatfUseFeeUrgedInvoiceService {

    private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeUrgedInvoiceServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO update(PlatfUseFeeUrgedInvoiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            // The log runs before the null check below, so a null request is logged as "null" and
            // then rejected.
            logger.debug("平台使用费催票服务入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        // CollectionUtils.isEmpty treats both a null list and an empty list as missing.
        if (CollectionUtils.isEmpty(applyNoList)) {
            throw new PfscExtBusinessException("0001", "开票申请单号不能为空");
        }
        //遍历校验开票状态是否可以催票，开票状态为未申请,已申请,开票中
        for (String applyNo : applyNoList) {
            // One select per number. A number listed twice is loaded and checked twice.
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
            if (billApplyInfo == null) {
                throw new PfscExtBusinessException("0001", "开票申请单不存在");
            }
            if (!(BillStatus.NO_APPLY.getCode().equals(billApplyInfo.getBillStatus())
                    || BillStatus.APPLIED.getCode().equals(billApplyInfo.getBillStatus())
                    || BillStatus.SENDING_BILL.getCode().equals(billApplyInfo.getBillStatus()))) {
                throw new PfscExtBusinessException("18000", "开票状态为已申请,已受理,开票中的开票申请单才能催票");
            }
        }
        //批量更新开票申请单催票标识
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        // The update condition is the whole validated list, and the record sets only the urged
        // flag, to YES.
        billApplyInfoVO.setApplyNoList(applyNoList);
        //更新内容，为是否催票字段改为是
        BillApplyInfo record = new BillApplyInfo();
        record.setUrgedInvoice(YesNo.YES.getCode());
        billApplyInfoMapper.updateByCondition(billApplyInfoVO, record);
        return new PfscExtRspBaseBO();
    }
}
