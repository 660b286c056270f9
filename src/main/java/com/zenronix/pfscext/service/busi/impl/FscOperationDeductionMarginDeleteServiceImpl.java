/*
 * Deletes deduction-margin records in one batch through PayDepositMapper and reports the outcome
 * as a response code and message. A null or empty ID list returns code 0001 without touching the
 * database. A deleted-row count that differs from the list size raises a business exception
 * instead of returning a response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscOperationDeductionMarginDeleteService;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginDeleteReqBo;
import com.zenronix.pfscext.api.busi.bo.FscOperationDeductionMarginDeleteRspBo;
import com.zenronix.pfscext.dao.PayDepositMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * @Description: 删除划扣保证金服务实现类
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = FscOperationDeductionMarginDeleteService.class)
public class FscOperationDeductionMarginDeleteServiceImpl implements FscOperationDeductionMarginDeleteService {

    private static final Logger log = LoggerFactory.getLogger(FscOperationDeductionMarginDeleteServiceImpl.class);

    @Autowired
    private PayDepositMapper payDepositMapper;

    @Override
    public FscOperationDeductionMarginDeleteRspBo deleteOperationDeductionMargin(FscOperationDeductionMarginDeleteReqBo reqBO) {
        FscOperationDeductionMarginDeleteRspBo rspBo = new FscOperationDeductionMarginDeleteRspBo();
        // CollectionUtils.isEmpty treats null and empty alike, so both end here with a failure
        // response rather than an exception; reqBO itself must be non-null.
        if (CollectionUtils.isEmpty(reqBO.getDeductionMarginIds())) {
            rspBo.setRespCode("0001");
            rspBo.setRespDesc("划扣保证金ID不能为空！");
            return rspBo;
        }
        int i = payDepositMapper.deleteByDeductionMarginIds(reqBO.getDeductionMarginIds());
        // The mapper returns the number of deleted rows, so three IDs of which only two match give
        // 2 != 3 and the call throws code 0100.
        if (i != reqBO.getDeductionMarginIds().size()) {
            throw new PfscExtBusinessException("0100", "删除失败，请重试");
        }
        rspBo.setRespCode("0000");
        rspBo.setRespDesc("删除划扣保证金成功！");

        return rspBo;
    }
}
