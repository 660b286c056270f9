/*
 * Totals the amounts of pay item records picked by their seq numbers and counts how many distinct
 * inspection IDs those records belong to. sumTotalAmt loads each record by primary key through
 * payItemInfoMapper and stops on the first missing one. It then sums the amount fields and returns
 * the total and the count together with the SMS flag from enumsService.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.SumItemTotalBySeqService;
import com.zenronix.pfscext.api.busi.bo.SumItemTotalBySeqReqBO;
import com.zenronix.pfscext.api.busi.bo.SumItemTotalBySeqRspBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.math.BigDecimal;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 合计商品明细总金额服务
 */
@Service
public class SumItemTotalBySeqServiceImpl implements SumItemTotalBySeqService {

    private static final Logger logger = LoggerFactory.getLogger(SumItemTotalBySeqServiceImpl.class);

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private EnumsService enumsService;

    @Override
    public SumItemTotalBySeqRspBO sumTotalAmt(SumItemTotalBySeqReqBO reqBO) {
        // The guard avoids building the request string when debug logging is off. reqBO itself is
        // dereferenced here and below without a null check.
        if(logger.isDebugEnabled()){
            logger.debug("合计商品明细总金额服务入参："+reqBO.toString());
        }
        if(reqBO.getSeqNos() == null || reqBO.getSeqNos().isEmpty()){
            throw new PfscExtBusinessException("0001","合计商品明细总金额服务-商品明细seq编号列表[seqNos]不能为空");
        }
        //存储根据seq编号查询到的商品明细记录
        List<PayItemInfo> itemInfos = new LinkedList<>();
        //不重复的inspectionId集合
        Set<Long> inspectionIds = new HashSet<>();
        // Records are looked up one at a time, so a missing seq aborts with 18001 before anything
        // is summed. A seq number listed twice is loaded and added twice.
        for(Long seqNo: reqBO.getSeqNos()){
            PayItemInfo singleItem = payItemInfoMapper.selectByPrimaryKey(seqNo);
            if(singleItem == null){
                throw new PfscExtBusinessException("18001","开票通知业务服务-非全选时，商品序号"+seqNo+"无相应记录");
            }
            itemInfos.add(singleItem);
            inspectionIds.add(singleItem.getInspectionId());
        }
        //合计商品金额
        BigDecimal sumAmt = BigDecimal.ZERO;
        // Worked case: seqs 1, 2, 3 with amounts 5, 5 and 2, where the first two share inspection
        // 10 and the third has 11, give a total of 12 and a count of 2. A null amount makes add
        // throw.
        for(PayItemInfo itemInfo: itemInfos) {
            sumAmt = sumAmt.add(itemInfo.getAmount());
        }
        //组装响应
        SumItemTotalBySeqRspBO rspBO = new SumItemTotalBySeqRspBO();
        // This is the number of distinct inspection IDs, not the number of items, so it can be
        // smaller than seqNos.
        rspBO.setCount(inspectionIds.size());
        rspBO.setTotalAmt(sumAmt);
        //是否发送短信
        rspBO.setIsSendSms(enumsService.queryIsSendSms());
        return rspBO;
    }
}
