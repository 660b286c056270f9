/*
 * Sets the mail description on a batch of bill applications, but only after a count query shows
 * that every listed apply number is in the SEND_BILL status. Bad input raises
 * PfscExtBusinessException with code 0001. A failed status check returns response code 18000 and
 * writes nothing. On success, a single updateByCondition call covers the whole list and the
 * response code is 0000.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.api.zm.UpdateMailDescBillApplyInfoService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

public class UpdateMailDescBillApplyInfoServiceImpl implements UpdateMailDescBillApplyInfoService {

    private static final Logger logger = LoggerFactory.getLogger(UpdateMailDescBillApplyInfoServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO update(BusiUpdateMailDescBillApplyInfoReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("更新开票申请邮寄信息服务入参："+reqBO);
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        if(reqBO==null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        String mailDesc = reqBO.getMailDesc();
        if(applyNoList==null || applyNoList.isEmpty()){
            throw new PfscExtBusinessException("0001","入参申请单号【applyNoList】不能为空");
        }
        if(!StringUtils.hasText(mailDesc)){
            throw new PfscExtBusinessException("0001","入参邮寄单号【mailDesc】不能为空");
        }

        BillApplyInfoVO billApplyInfoVO=new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(reqBO.getApplyNoList());
        billApplyInfoVO.setBillStatus(BillStatus.SEND_BILL.getCode());

        // Counts rows that match both the apply numbers and the SEND_BILL status, and treats a
        // count equal to the list size as all of them qualifying; for example, 3 numbers with 2
        // matching rows returns 18000.
        int sum = billApplyInfoMapper.selectCount(billApplyInfoVO);
        logger.error("sum" + sum);
        logger.error("true" + (sum != reqBO.getApplyNoList().size()));
        if(sum != reqBO.getApplyNoList().size()){
            pfscExtRspBaseBO.setRespCode("18000");
            pfscExtRspBaseBO.setRespDesc("订单中存在非已开票状态的订单");
            return pfscExtRspBaseBO;
        }

        // A fresh VO is built so the update condition carries only the apply numbers, without the
        // status filter used for the count; mailDesc is the only field set on the update object.
        billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        BillApplyInfo update = new BillApplyInfo();
        update.setMailDesc(mailDesc);
        billApplyInfoMapper.updateByCondition(billApplyInfoVO, update);
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");

        return pfscExtRspBaseBO;
    }
}
