/*
 * Confirms a bill: after checking the request and its bill number, it writes BillStatus1.APPLIED's
 * code to the bill through updateByBillNo, then calls updateBillConfirmByBillNo for the orders
 * tied to that number. It answers with code "0000" once both mapper calls return.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.zm.NewBillConfirmedService;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;
import com.zenronix.pfscext.enums.BillStatus1;

import org.apache.dubbo.config.annotation.Service;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@Service(version = "1.0.0", group = "FSC_GROUP_DEV", interfaceClass = NewBillConfirmedService.class)
public class NewBillConfirmedServiceImpl implements NewBillConfirmedService {
    private static final Logger logger = LoggerFactory.getLogger(NewBillConfirmedServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public PfscExtRspBaseBO billConfirmed(QueryBillDetailReqBO queryBillDetailReqBO) {
        // Only null is rejected, with code 18001; an empty bill number goes on to the updates.
        if (null == queryBillDetailReqBO) throw new BusinessException("18001", "入参不能为空");
        if (null == queryBillDetailReqBO.getBillNo()) throw new BusinessException("18001", "账单编号不能为空");
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
        saleBillInfoPO.setBillNo(queryBillDetailReqBO.getBillNo());
        // The PO carries only the bill number as key and BillStatus1.APPLIED's code as the new
        // status.
        saleBillInfoPO.setBillStatus(BillStatus1.APPLIED.getCode());
        System.out.println(saleBillInfoPO.toString());
        saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
        // Runs after the bill update; an exception from either mapper propagates, and no success
        // response is built.
        saleOrderInfoMapper.updateBillConfirmByBillNo(queryBillDetailReqBO.getBillNo());
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }
}
