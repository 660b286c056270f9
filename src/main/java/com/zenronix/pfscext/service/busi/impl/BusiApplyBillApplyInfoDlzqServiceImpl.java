/*
 * Moves a batch of electricity-zone invoice applications from the not-applied status to applied.
 * update checks the request, loads the records by apply number and rejects the whole batch if any
 * record is not in NO_APPLY status or belongs to a unit other than the request's companyId. Only
 * after every record passes does it run a single conditional status update, so a rejected batch
 * writes nothing.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiApplyBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 发起开票申请服务（电力专区）
 */
@Service
public class BusiApplyBillApplyInfoDlzqServiceImpl implements BusiApplyBillApplyInfoDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiApplyBillApplyInfoDlzqServiceImpl.class);

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO update(BusiApplyBillApplyInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("发起开票申请服务(电力专区)入参：" + reqBO);
        }

        // 入参检查
        if (reqBO == null) {
            // Code "0001" marks input errors here, unlike the "18000" code used for the
            // business-rule failures further down.
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        // Null and empty lists are both refused, so the query and the update below always filter
        // on at least one apply number.
        if (applyNoList == null || applyNoList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNoList】不能为空");
        }

        // 查询开票申请
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);
        BillApplyInfo apply;
        // Each loaded record must pass both checks, and the first failure throws before any write.
        // Apply numbers that match no record give no iteration, so they are not reported.
        for (final Iterator it = applys.iterator(); it.hasNext();) {
            apply = (BillApplyInfo) it.next();

            // 只能处理“未申请”的开票申请
            if (!BillStatus.NO_APPLY.getCode().equals(apply.getBillStatus())) {
                throw new PfscExtBusinessException("18000", "开票状态必须是" + BillStatus.NO_APPLY.getDescr());
            }

            // 只能处理本单位的开票申请
            if (!reqBO.getCompanyId().equals(apply.getOperUnitNo())) {
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
        }

        // 未申请的开票申请更新为已申请
        billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        billApplyInfoVO.setBillStatus(BillStatus.NO_APPLY.getCode());

        BillApplyInfo billApplyInfo = new BillApplyInfo();
        // The template carries only the new APPLIED status as the value to write.
        billApplyInfo.setBillStatus(BillStatus.APPLIED.getCode());
        billApplyInfoMapper.updateByCondition(billApplyInfoVO, billApplyInfo);

        // An empty base response means success; every failure is signalled by an exception.
        return new PfscExtRspBaseBO();
    }

}
