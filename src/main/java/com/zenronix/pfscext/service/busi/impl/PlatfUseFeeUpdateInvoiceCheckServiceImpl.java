/*
 * Runs the checks that must pass before an application's invoice info may be updated. The
 * application number must be non-blank and the application must exist with status NO_APPLY or
 * APPLIED. At least one payment order must be linked to it, and prechoose records must exist for
 * the first order's pay order number. Each failed check throws PfscExtBusinessException with code
 * 0001 or 18000. Passing all checks returns an empty base response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PlatfUseFeeUpdateInvoiceCheckService;
import com.zenronix.pfscext.api.busi.bo.PlatfUseFeeUpdateInvoiceCheckReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillPrechooseMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillPrechoose;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.vo.BillPrechooseVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 平台使用费更新开票信息校验 服务实现
 */
@Service
public class PlatfUseFeeUpdateInvoiceCheckServiceImpl implements PlatfUseFeeUpdateInvoiceCheckService {

    private static final Logger logger = LoggerFactory.getLogger(PlatfUseFeeUpdateInvoiceCheckServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private BillPrechooseMapper billPrechooseMapper;

    @Override
    public PfscExtRspBaseBO query(PlatfUseFeeUpdateInvoiceCheckReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("平台使用费更新发票信息校验服务入参：" + reqBO);
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "开票申请单号不能为空");
        }
        //申请信息查询
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("0001", "开票申请单不存在");
        }
        //1、开票状态为未申请或已申请,才可以更新开票信息
        if (!(BillStatus.NO_APPLY.getCode().equals(billApplyInfo.getBillStatus()) || BillStatus.APPLIED.getCode().equals(billApplyInfo.getBillStatus()))) {
            throw new PfscExtBusinessException("18000", "开票状态为已申请和已受理的开票申请单才能更新发票信息");
        }

        //2、校验开票申请信息查询缴费订单存不存在
        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
        inquiryPayOrderExt.setApplyNo(applyNo);
        // The filter object has only applyNo set, so every payment order of this application is
        // returned.
        List<InquiryPayOrder> orderList = inquiryPayOrderMapper.getList(inquiryPayOrderExt);
        if (CollectionUtils.isEmpty(orderList)) {
            throw new PfscExtBusinessException("18000", "开票申请号" + applyNo + "对应的缴费订单不存在");
        }
        //3、查询发票预选信息中是否存在数据
        BillPrechooseVO billPrechooseVO = new BillPrechooseVO();
        // Only the first order's pay order number is checked as the prechoose order id. Any
        // further orders in the list are not checked.
        billPrechooseVO.setOrderId(orderList.get(0).getPayOrderNo());
        List<BillPrechoose> billPrechooseList = billPrechooseMapper.getList(billPrechooseVO);
        if (CollectionUtils.isEmpty(billPrechooseList)) {
            throw new PfscExtBusinessException("18000", "发票预选信息不存在,不允许更新发票信息");
        }

        return new PfscExtRspBaseBO();
    }
}
