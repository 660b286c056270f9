/*
 * Records an approval decision on a batch of overdue-penalty payables. It requires at least one
 * payable number and a non-null approve status and result. It builds one PayableDetailVO holding
 * the approver, the time and the result, and derives a new status from the result code. The mapper
 * then applies that object to every listed payable number.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.trade.UpdateOverduePenaltyService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.enums.LiquidatedDamagesStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = UpdateOverduePenaltyService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class UpdateOverduePenaltyServiceImpl implements UpdateOverduePenaltyService {
    private static final Logger logger = LoggerFactory.getLogger(QueryOverduePenaltyDetailsServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Override
    public PfscExtRspBaseBO updateDetails(QueryPayableDetailReqBO querypayableDetailReqBO) {
        if (querypayableDetailReqBO.getPayableNos() == null || querypayableDetailReqBO.getPayableNos().size() == 0) {
            throw new PfscExtBusinessException("18000", "入参应付编号不能为空");
        }
        if(querypayableDetailReqBO.getApproveStatus()==null || querypayableDetailReqBO.getApproveResult()==null){
            throw new PfscExtBusinessException("18000", "审核结果不能为空");
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        Date now = new Date();
        // One shared value object carries the update fields for every payable number in the batch.
        PayableDetailPO payableDetailPO = new PayableDetailVO();
        payableDetailPO.setApproveTime(now);
        payableDetailPO.setApproveUserId(querypayableDetailReqBO.getUserId());
        payableDetailPO.setApproveUserName(querypayableDetailReqBO.getName());
        payableDetailPO.setApproveResult(querypayableDetailReqBO.getApproveResult());
        // Result 3 maps to TO_BE_PROCESSED, 1 to TO_BE_PAID and 2 to TO_BE_RETURN. Any other value
        // leaves approveStatus unset on the update object. The null check above keeps the unboxing
        // safe.
        if (3 == querypayableDetailReqBO.getApproveResult()) {
            payableDetailPO.setApproveStatus(Integer.valueOf(LiquidatedDamagesStatus.TO_BE_PROCESSED.getCode()));
        }else if(1 == querypayableDetailReqBO.getApproveResult()){
            payableDetailPO.setApproveStatus(Integer.valueOf(LiquidatedDamagesStatus.TO_BE_PAID.getCode()));
        }else if(2 == querypayableDetailReqBO.getApproveResult()){
            //三天后
            Date t = new Date(now.getTime() + 3*24*3600*1000);
            // The paid date is set three days ahead: 3*24*3600*1000 = 259,200,000 ms, which fits
            // in an int, so the product does not overflow.
            payableDetailPO.setPaidDate(t);
            payableDetailPO.setApproveStatus(Integer.valueOf(LiquidatedDamagesStatus.TO_BE_RETURN.getCode()));
        }
        //操作数据库
        payableDetailMapper.updateByNOsBatch(querypayableDetailReqBO.getPayableNos(),payableDetailPO);
        // Success is returned once the batch update returns. An exception from the mapper
        // propagates unwrapped.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
