/*
 * Sets the gather status on a batch of bill apply records, but only when every listed apply number
 * is already in the SEND_BILL state. update first validates the request and throws
 * PfscExtBusinessException with code 0001 on bad input. It then counts the matching rows through
 * BillApplyInfoMapper. If the count equals the list size, it issues one batch update and answers
 * 0000. Otherwise it writes nothing and returns code 18000 instead of throwing.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.UpdateGatherStatusInfoReqBO;
import com.zenronix.pfscext.api.zm.UpdateGatherStatusInfoService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.vo.BillApplyGatherInfoVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class UpdateGatherStatusInfoServiceImpl implements UpdateGatherStatusInfoService {

    private static final Logger logger = LoggerFactory.getLogger(UpdateGatherStatusInfoServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO update(UpdateGatherStatusInfoReqBO reqBO) {
        // The guard skips building the concatenated message, including reqBO's toString, when
        // debug logging is off.
        if(logger.isDebugEnabled()){
            logger.debug("更新开票申请收款信息服务入参："+reqBO);
        }
        if(reqBO==null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        String gatherStatus = reqBO.getGatherStatus();
        // An empty list is rejected the same way as null, before any mapper call is made.
        if(applyNoList==null || applyNoList.isEmpty()){
            throw new PfscExtBusinessException("0001","入参申请单号【applyNoList】不能为空");
        }
        // hasText rejects a null status, an empty one and a whitespace-only one such as "  ".
        if(!StringUtils.hasText(gatherStatus)){
            throw new PfscExtBusinessException("0001","入参收款信息【gatherStatus】不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO=new PfscExtRspBaseBO();
        BillApplyInfoVO billApplyInfoVO=new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(reqBO.getApplyNoList());
        billApplyInfoVO.setBillStatus(BillStatus.SEND_BILL.getCode());
        // Every apply number must already be in SEND_BILL status. The count of matching rows has
        // to equal the list size exactly, or nothing is updated.
        int sum = billApplyInfoMapper.selectCount(billApplyInfoVO);
        // Example: three apply numbers are given but only two of those rows are in SEND_BILL, so
        // sum is 2, which is not 3, and the method returns 18000 without updating.
        if(sum != reqBO.getApplyNoList().size()){
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("订单中存在非已开票状态的订单");
            return pfscExtRspBaseBO;
        }
        // A fresh VO is used so the update condition holds only the apply numbers. The status rule
        // is enforced solely by the count check above.
        billApplyInfoVO=new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        BillApplyGatherInfoVO gatherInfoVO=new BillApplyGatherInfoVO();
        gatherInfoVO.setGatherStatus(gatherStatus);
        billApplyInfoMapper.updateGatherStatusByCondition(billApplyInfoVO,gatherInfoVO);
        // Success is reported once the update call returns without throwing.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }
}
