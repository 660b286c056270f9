/*
 * Writes off consult-price receivables one request item at a time, checking each against its
 * stored record and then closing or annotating it through a selective primary-key update. An item
 * passes only if its amount is positive, the record exists and is waiting for payment, and the
 * amount equals the full receivable amount. It is marked received only when every distinct
 * inspection linked through its sale items has at least one received-amount detail; otherwise only
 * a remark is stored. The isBatch flag decides whether an amount mismatch throws or only leaves a
 * remark.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReceivableWriteOffXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceivableWriteOffXbjReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.RecvAbleInfoMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.RecvAbleInfo;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.RecvAbleInfoRecvStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * <p>
 * <b>功能:</b><br>
 * 1.询比价应收核销业务
 * </p>
 */
@Service
public class BusiReceivableWriteOffXbjServiceImpl implements BusiReceivableWriteOffXbjService {

    private static final Logger logger = LoggerFactory.getLogger(BusiReceivableWriteOffXbjServiceImpl.class);

    @Autowired
    private RecvAbleInfoMapper recvAbleInfoMapper;

    @Autowired
    private RecvAmtDetailMapper recvAmtDetailMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;


    @Override
    public PfscExtRspBaseBO processWriteOff(BusiReceivableWriteOffXbjReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("询比价应收核销服务入参："+reqBO);
        }

        // Rejects a null or empty item list up front, which is also what a batch run with no
        // pending records hits.
        if(CollectionUtils.isEmpty(reqBO.getXbjWriteOffInfo())){
            throw new PfscExtBusinessException("0001","核销数据不能为空");
        }
        List<BusiReceivableWriteOffXbjInfoReqBO> eachXbjInfoList = reqBO.getXbjWriteOffInfo();
        //本次收款金额必须大于0,本次收款金额必须等于应收金额,验收单必须存在收款确认
        dealWithWriteOff(eachXbjInfoList,reqBO.getIsBatch());

        return new PfscExtRspBaseBO();
    }

    /**
     * Items are handled in list order; a thrown exception stops the loop, so later items are
     * untouched while updates for earlier items have already been issued.
     */
    private void dealWithWriteOff(List<BusiReceivableWriteOffXbjInfoReqBO> eachXbjInfoList, Integer isBatch) {
        for (BusiReceivableWriteOffXbjInfoReqBO xbjInfoReqBO : eachXbjInfoList) {
            String recvableNo = xbjInfoReqBO.getRecvableNo();
            RecvAbleInfo recvAbleInfo = recvAbleInfoMapper.selectByPrimaryKey(recvableNo);

            //本次收款金额必须大于0
            BigDecimal recvAmt = xbjInfoReqBO.getToWriteoffAmt();
            // Checked before the lookup result, so a non-positive amount reports this error even
            // when the receivable number does not exist.
            if(recvAmt == null || recvAmt.compareTo(BigDecimal.ZERO) <= 0){
                logger.error("应收记录[应收编号="+recvableNo+"]的本次收款金额必须大于0");
                throw new PfscExtBusinessException("18000","应收记录[应收编号="+recvableNo+"]的本次收款金额必须大于0");
            }
            if(recvAbleInfo == null){
                logger.error("应收记录[应收编号="+recvableNo+"]不存在");
                throw new PfscExtBusinessException("18000","应收记录[应收编号="+recvableNo+"]不存在");
            }
            // Keeps an already received record from being written off a second time.
            if(!RecvAbleInfoRecvStatus.TO_RECEIVE.getCode().equals(recvAbleInfo.getRecvStatus())){
                throw new PfscExtBusinessException("18000","只有收款状态为待收款的记录才能办理此业务");
            }

            //对于询比价业务核销，必须要一次性核销
            if(recvAbleInfo.getRecvableAmt().compareTo(recvAmt) != 0 ){
                //判断是否批量
                if(isBatch != null && isBatch != 0){
                    // Only the key and remark are set, so the update stores the reason without
                    // changing amounts or status.
                    RecvAbleInfo recvAbleInfoToUpdate = new RecvAbleInfo();
                    recvAbleInfoToUpdate.setRecvableNo(recvableNo);
                    recvAbleInfoToUpdate.setRecvRemark("对于询比价配送类,本次收款金额必须等于应收金额");
                    recvAbleInfoMapper.updateByPrimaryKeySelective(recvAbleInfoToUpdate);
                    //批量不抛出异常
                    continue;
                }
                //单记录
                throw new PfscExtBusinessException("18000","对于询比价配送类,本次收款金额必须等于应收金额");
            }
            //验收单必须存在收款确认
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setOrderId(recvAbleInfo.getOrderId());
            saleItemInfoVO.setApplyNo(recvAbleInfo.getInvoiceApyNo());
            List<SaleItemInfo> saleItemInfoList = saleItemInfoMapper.getList(saleItemInfoVO);
            // Missing sale items throw even in batch mode; only the amount mismatch is softened
            // there.
            if(CollectionUtils.isEmpty(saleItemInfoList)){
                throw new PfscExtBusinessException("18000","根据订单Id"+recvAbleInfo.getOrderId()+",申请单号"+recvAbleInfo.getInvoiceApyNo()+"获取销售商品记录为空");
            }
            // Deduplicating avoids querying the same inspection once per sale item line.
            Set<Long> inspectionIdSet = new HashSet<>();
            for (SaleItemInfo saleItemInfo : saleItemInfoList) {
                inspectionIdSet.add(saleItemInfo.getInspectionId());
            }
            boolean allExist = true;
            for (Long inspectionId : inspectionIdSet) {
                RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
                recvAmtDetailVO.setInspectionId(inspectionId);
                List<RecvAmtDetail> recvAmtDetailList = recvAmtDetailMapper.getList(recvAmtDetailVO);
                // The first inspection without any detail decides the outcome, so the remaining
                // ones are not queried.
                if(CollectionUtils.isEmpty(recvAmtDetailList)){
                    allExist = false;
                    break;
                }
            }

            RecvAbleInfo recvAbleInfoToUpdate = new RecvAbleInfo();
            recvAbleInfoToUpdate.setRecvableNo(recvableNo);
            if(allExist){
                //所有验收单均已收款确认,累加核销金额并置为已收款
                recvAbleInfoToUpdate.setWriteoffAmt(recvAbleInfo.getWriteoffAmt().add(recvAmt));
                recvAbleInfoToUpdate.setRecvStatus(RecvAbleInfoRecvStatus.RECEIVED.getCode());
                // Clears any failure note left by an earlier run.
                recvAbleInfoToUpdate.setRecvRemark("");
            }else{
                //存在未收款确认的验收单,只记录备注
                recvAbleInfoToUpdate.setRecvRemark("该应收记录对应的订单的验收单没有做收款确认");
            }
            // In the else branch the status stays waiting for payment, so a later run will try the
            // record again.
            recvAbleInfoMapper.updateByPrimaryKeySelective(recvAbleInfoToUpdate);

        }
    }
}
