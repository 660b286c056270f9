/*
 * Moves a batch of e-supermarket invoice applications from NO_APPLY to APPLIED. The status rule is
 * enforced first by a count query that excludes NO_APPLY, before any record is loaded. The records
 * are then loaded so each can be matched against the request's companyId. The conditional update
 * comes last, and any exception from it is converted into a business exception. Every rule fails
 * the whole batch, and each check runs before the single write.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发起开票申请服务（电子超市）
 */
@Service
public class BusiApplyBillApplyInfoServiceImpl implements BusiApplyBillApplyInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiApplyBillApplyInfoServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * 发起开票申请
     */
    @Override
    public PfscExtRspBaseBO update(BusiApplyBillApplyInfoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("发起开票申请服务(电子超市)入参：" + reqBO);
        }


        // 入参检查
        if (reqBO == null) {
            // Input errors here use code "18000", the same code as the business-rule failures.
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        if (applyNoList == null || applyNoList.isEmpty()) {
            throw new PfscExtBusinessException("18000", "入参开票申请单号【applyNoList】不能为空");
        }

        //非未申请的开票申请单不能操作
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        // This counts the requested records whose status is anything other than NO_APPLY. For
        // example, three apply numbers with one already APPLIED give a count of 1, and the request
        // is refused before any record is loaded.
        List<String> billStatusNotIn = new ArrayList<String>();
        billStatusNotIn.add(BillStatus.NO_APPLY.getCode());
        billApplyInfoVO.setBillStatusNotIn(billStatusNotIn);
        int count = billApplyInfoMapper.selectCount(billApplyInfoVO);
        if(count>0){
            throw new PfscExtBusinessException("18000", "开票申请单的开票状态必须是" + "已申请" + "！");
        }

        // 按申请单号查询开票申请
        billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);
        // Records reaching this loop have already passed the status check, so only ownership is
        // tested here.
        for (BillApplyInfo apply : applys) {

            // 只能处理本单位的开票申请
            if (reqBO.getCompanyId() == null || !reqBO.getCompanyId().equals(apply.getOperUnitNo())) {
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
        }

        // 未申请的开票申请更新为已申请
        billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        // The NO_APPLY condition limits the write to rows still not applied when the update runs.
        billApplyInfoVO.setBillStatus(BillStatus.NO_APPLY.getCode());

        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setBillStatus(BillStatus.APPLIED.getCode());
        try {
            billApplyInfoMapper.updateByCondition(billApplyInfoVO, billApplyInfo);
        }catch (Exception e){
            logger.error(e.getMessage());
            throw new PfscExtBusinessException("18000", "失败");
        }

        return new PfscExtRspBaseBO();
    }
}
