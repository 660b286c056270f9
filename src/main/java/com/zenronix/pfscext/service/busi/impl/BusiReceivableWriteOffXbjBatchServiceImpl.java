/*
 * Collects every consult-price receivable that is still waiting for payment and hands them all to
 * the single write-off service in one batch request. Each record becomes one write-off item whose
 * amount is its unpaid remainder. Batch mode makes the downstream service note mismatched records
 * instead of failing the whole run.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffXbjBatchService;
import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjBatchReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.dao.vo.RecvAbleInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvType;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * <b>功能:</b><br>
 * 1.询比价应收核销批量业务
 * </p>
 */
@Service
public class BusiReceivableWriteOffXbjBatchServiceImpl implements BusiReceivableWriteOffXbjBatchService {

    private static final Logger logger = LoggerFactory.getLogger(BusiReceivableWriteOffXbjBatchServiceImpl.class);

    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;

    @Autowired(required = false)
    private BusiReceivableWriteOffXbjService busiReceivableWriteOffXbjService;

    @Override
    public PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffXbjBatchReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("询比价应收核销批量服务入参："+reqBO);
        }

        //取出数据状态为'待收款'，并且收款类型为'应收'，来源为'询比价'的应收记录
        RecvAbleInfoVO recvAbleInfoVO = new RecvAbleInfoVO();
        recvAbleInfoVO.setSource(OrderSource.CONSULT_PRICE.getCode());
        recvAbleInfoVO.setRecvStatus(RecvAbleInfoRecvStatus.TO_RECEIVE.getCode());
        recvAbleInfoVO.setRecvType(RecvAbleInfoRecvType.ABLE_RECV.getCode());
        // With no matching rows the list is empty, and the downstream call then throws its
        // empty-data business exception.
        List<RecvAbleInfo> recvAbleInfoList = recvAbleInfoMapper.selectList(recvAbleInfoVO);

        BusiReceivableWriteOffXbjReqBO xbjReqBO = new BusiReceivableWriteOffXbjReqBO();
        // Flag 1 selects batch mode downstream: a record whose remaining amount differs from its
        // receivable amount gets a remark and is skipped instead of aborting the loop.
        xbjReqBO.setIsBatch(1);
        xbjReqBO.setXbjWriteOffInfo(new LinkedList<>());
        BusiReceivableWriteOffXbjInfoReqBO xbjInfoReqBO = null;
        for (RecvAbleInfo recvAbleInfo : recvAbleInfoList) {
            xbjInfoReqBO = new BusiReceivableWriteOffXbjInfoReqBO();
            BeanUtils.copyProperties(recvAbleInfo,xbjInfoReqBO);
            xbjInfoReqBO.setCompanyId(recvAbleInfo.getOperUnitNo());
            // Remaining amount, e.g. receivable 100 with 30 written off gives 70; since 70 differs
            // from 100 that record only gets a remark, so only records with nothing written off
            // can be closed here.
            xbjInfoReqBO.setToWriteoffAmt(recvAbleInfo.getRecvableAmt().subtract(recvAbleInfo.getWriteoffAmt()));
            xbjReqBO.getXbjWriteOffInfo().add(xbjInfoReqBO);
        }

        //核销处理
        busiReceivableWriteOffXbjService.processWriteOff(xbjReqBO);

        // Reached only when the write-off call returns; its business exceptions propagate to the
        // caller.
        return new PfscExtRspBaseBO();
    }

}
