/*
 * Spends a non-negative amount from one payment config detail's remaining credit. The request is
 * validated, the detail is loaded by id, and an amount above the balance is rejected. The loaded
 * record is then copied into the request, which carries the new balance and used quota to
 * updateByPrimaryKeyByQuota. An unknown id changes nothing and still returns an empty response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayUpdatePayConfigDetailService;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @ClassName PayUpdatePayConfigDetailServiceImpl
 * @desc 和联动优势支付配置详情服务
 */
@Service
public class PayUpdatePayConfigDetailServiceImpl implements PayUpdatePayConfigDetailService {
    private static final Logger logger = LoggerFactory.getLogger(PayUpdatePayConfigDetailServiceImpl.class);

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    @Override
    public PayConfigDetailRspBo payUpdatePayConfigDetail(PayConfigDetailReqBo reqBo) {
        if(logger.isDebugEnabled()) {
            logger.debug("和联动优势对账服务入参："+reqBo);
        }
        if(null == reqBo) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if(null == reqBo.getPayConfigDetailId()) {
            throw new PfscExtBusinessException("18000", "入参【支付配置详情id】不能为空");
        }
        if(null == reqBo.getOverAtm()) {
            throw new PfscExtBusinessException("18000", "入参【改变金额不能为空白】不能为空");
        }
        // Zero passes and leads to an update with unchanged amounts.
        if(reqBo.getOverAtm().compareTo(BigDecimal.ZERO) < 0) {
            throw new PfscExtBusinessException("18000", "入参【改变金额】不能为负数");
        }
        PayConfigDetail payConfigDetail =
                payConfigDetailMapper.selectByPrimaryKey(reqBo.getPayConfigDetailId());
        if(null != payConfigDetail) {
            // compareTo gives -1 only when the balance is smaller, so spending the exact balance
            // is allowed and leaves 0.
            if(payConfigDetail.getBalance().compareTo(reqBo.getOverAtm()) == -1) {
                throw new PfscExtBusinessException("18000", "剩余授信额度不足");
            }
            // copyProperties overwrites matching request fields with stored values, so the amount
            // is kept aside and put back.
            BigDecimal overAtm = reqBo.getOverAtm();
            BeanUtils.copyProperties(payConfigDetail, reqBo);
            reqBo.setOverAtm(overAtm);
            // Example: balance 1000, used 200 and overAtm 300 give balance 700 and used 500.
            reqBo.setBalance(payConfigDetail.getBalance().subtract(overAtm));
            reqBo.setUsedQuota(payConfigDetail.getUsedQuota().add(overAtm));
            payConfigDetailMapper.updateByPrimaryKeyByQuota(reqBo);
        }
        return new PayConfigDetailRspBo();
    }
}
