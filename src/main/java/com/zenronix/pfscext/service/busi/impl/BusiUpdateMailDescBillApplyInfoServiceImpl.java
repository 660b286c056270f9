/*
 * Sets one mail description on a batch of invoice applications. The request's application numbers
 * go into a BillApplyInfoVO condition, the description goes into a BillApplyInfo, and the mapper
 * updates the matching rows with that description in a single call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiUpdateMailDescBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateMailDescBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 开票申请更新邮寄信息
 */
@Service
public class BusiUpdateMailDescBillApplyInfoServiceImpl implements BusiUpdateMailDescBillApplyInfoService {

    private final static Logger logger = LoggerFactory.getLogger(BusiUpdateMailDescBillApplyInfoServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO update(BusiUpdateMailDescBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("更新开票申请邮寄信息服务入参："+reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        String mailDesc = reqBO.getMailDesc();
        if (applyNoList == null || applyNoList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参申请单号【applyNoList】不能为空");
        }
        if (!StringUtils.hasText(mailDesc)) {
            throw new PfscExtBusinessException("0001", "入参邮寄单号【mailDesc】不能为空");
        }
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setMailDesc(mailDesc);
        //调用DAO-根据申请单号批量修改发票邮寄信息
        billApplyInfoMapper.updateByCondition(billApplyInfoVO ,billApplyInfo);
        return new PfscExtRspBaseBO();
    }
}
