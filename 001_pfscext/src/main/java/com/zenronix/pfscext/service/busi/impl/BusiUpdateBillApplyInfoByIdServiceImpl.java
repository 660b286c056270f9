/*
 * Moves a billing application back by its number: it requires the application to exist in status
 * "00", then sets the application to "99" and sets the sales orders and sale items tied to the
 * same number to "00".
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdateBillApplyInfoByIdService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateBillApplyInfoByIdReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface = BusiUpdateBillApplyInfoByIdService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiUpdateBillApplyInfoByIdServiceImpl implements BusiUpdateBillApplyInfoByIdService {

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    /**
     * A blank apply number fails with "0001", and a missing record or any status other than "00"
     * fails with "18003", whose message treats "00" as submitted. The three updates run in the
     * order shown, their row counts are not examined, and "0000" is returned once the lookup has
     * passed.
     */
    @Override
    public PfscExtRspBaseBO updateBillApplyInfoById(BusiUpdateBillApplyInfoByIdReqBO reqBO) {
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        if (StringUtils.isEmpty(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("0001", "开票申请编号不能为空");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        if (billApplyInfo == null || !"00".equals(billApplyInfo.getBillStatus())) {
            throw new PfscExtBusinessException("18003", "开票申请状态不是已提交");
        }
        billApplyInfoMapper.updateStatusByApplyNo(reqBO.getApplyNo(), "99");
        saleOrderInfoMapper.updateStatusByApplyNo(reqBO.getApplyNo(), "00");
        saleItemInfoMapper.updateStatusByApplyNo(reqBO.getApplyNo(), "00");
        rspBO.setRespDesc("成功");
        rspBO.setRespCode("0000");
        return rspBO;
    }
}
