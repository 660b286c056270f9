/*
 * Moves a billing application from status 00 to 99 and sets the sale orders and sale item lines
 * tied to the same application number to 00. It validates the application number and current
 * status first, and none of the three updates runs when either check fails.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.order.third.intf.constant.BusinessException;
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

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiUpdateBillApplyInfoByIdService.class)
public class BusiUpdateBillApplyInfoByIdServiceImpl implements BusiUpdateBillApplyInfoByIdService {

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;


    @Override
    public PfscExtRspBaseBO updateBillApplyInfoById(BusiUpdateBillApplyInfoByIdReqBO reqBO) {
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();

        // StringUtils.isEmpty treats both null and "" as missing, so either is rejected with code
        // 0001.
        if (StringUtils.isEmpty(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("0001", "开票申请编号不能为空");
        }

        // The application number is used as the primary key, so at most one application is
        // checked.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        //仅已提交(00)的开票申请可更新
        if (billApplyInfo == null || !"00".equals(billApplyInfo.getBillStatus())) {
            // A missing application and an application in any status other than 00 are rejected
            // the same way, with code 18003.
            throw new BusinessException("18003", "开票申请状态不是已提交");
        }

        //更新开票申请状态为99
        billApplyInfoMapper.updateStatusByApplyNo(reqBO.getApplyNo(), "99");

        //更新销售单状态为00
        saleOrderInfoMapper.updateStatusByApplyNo(reqBO.getApplyNo(), "00");

        //更新销售明细单状态为00
        saleItemInfoMapper.updateStatusByApplyNo(reqBO.getApplyNo(), "00");

        // Success is reported without checking how many rows the three updates changed.
        rspBO.setRespDesc("成功");
        rspBO.setRespCode("0000");
        return rspBO;
    }
}
