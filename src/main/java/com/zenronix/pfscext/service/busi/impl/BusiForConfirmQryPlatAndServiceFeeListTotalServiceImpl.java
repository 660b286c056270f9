/*
 * Counts a company's service-fee payment orders in two payment states for reconciliation. It
 * builds one filter from the company and fee type values, runs the count once with the paid status
 * and once with the offline-paid status, and returns both totals.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiForConfirmQryPlatAndServiceFeeListTotalService;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询使用服务费/成交服务费列表服务总数对账(Service)实现
 */
@Service
public class BusiForConfirmQryPlatAndServiceFeeListTotalServiceImpl implements BusiForConfirmQryPlatAndServiceFeeListTotalService {

    private static final Logger logger = LoggerFactory.getLogger(BusiForConfirmQryPlatAndServiceFeeListTotalServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Override
    public BusiForConfirmQryPlatAndServiceFeeListRspBO busiQryPlatAndServiceFeeInfoListTotal(BusiForConfirmQryPlatAndServiceFeeListReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询使用服务费/成交服务费总数服务入参：" + reqBO);
        }
        //1.校验入参
        if (reqBO.getCompanyId() == null || reqBO.getCompanyId() <= 0) {
            throw new PfscExtBusinessException("0001", "专业公司不能为空");
        }

        //2.数据库查询，联机收付款通过总笔数、脱机收付款通过总笔数
        InquiryPayOrderExt payOrderInfoExt = new InquiryPayOrderExt();
        payOrderInfoExt.setOperUnitNo(reqBO.getCompanyId());
        payOrderInfoExt.setPayFeeType(reqBO.getPayFeeType());
        payOrderInfoExt.setPayFeeTypeList(reqBO.getPayFeeTypeList());
        //付款状态为已支付
        payOrderInfoExt.setPaymentStatus(InquiryPaymentStatus.CHECK_SUCCEED.getCode());

        //联机收付款通过总笔数：付款状态为已支付
        BusiForConfirmQryPlatAndServiceFeeListRspBO rspBO = new BusiForConfirmQryPlatAndServiceFeeListRspBO();
        // The filter object is reused. The status set just above must be in place before this
        // first count, and the next status change replaces it before the second count.
        rspBO.setOnlinePaymentTotal(inquiryPayOrderMapper.getCount(payOrderInfoExt));
        //脱机收付款通过总笔数：付款状态为已线下支付
        payOrderInfoExt.setPaymentStatus(InquiryPaymentStatus.OFFLINE_PAID.getCode());
        // Apart from the status, this count uses exactly the same filter as the online total.
        rspBO.setOfflinePaymentTotal(inquiryPayOrderMapper.getCount(payOrderInfoExt));

        return rspBO;
    }
}
