/*
 * Marks a bill as confirmed. It checks the request, then sets the bill row for the given bill
 * number to the APPLIED status code, and then updates the bill-confirm state of the orders under
 * that bill number. It returns "0000" once both updates return without throwing.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.third.intf.constant.BusinessException;
import com.zenronix.pfscext.api.zm.BillConfirmedService;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;
import com.zenronix.pfscext.enums.BillStatus1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BillConfirmedServiceImpl implements BillConfirmedService {

    private static final Logger logger = LoggerFactory.getLogger(BillConfirmedServiceImpl.class);
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public PfscExtRspBaseBO billConfirmed(QueryBillDetailReqBO queryBillDetailReqBO) {
        // A null request or a null bill number raises BusinessException with code 18001 before any
        // update runs.
        if(queryBillDetailReqBO==null){
            throw new BusinessException("18001","入参不能为空");
        }
        if(queryBillDetailReqBO.getBillNo()==null){
            throw new BusinessException("18001","账单编号不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // Only the bill number and the new status code are set, so updateByBillNo gets just the
        // key and the value to write.
        SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();
        saleBillInfoPO.setBillNo(queryBillDetailReqBO.getBillNo());
        saleBillInfoPO.setBillStatus(BillStatus1.APPLIED.getCode());
        System.out.println(saleBillInfoPO.toString());
        //修改账单表中的账单状态
        saleBillInfoMapper.updateByBillNo(saleBillInfoPO);
        //修改该账单下订单的账单确认状态
        saleOrderInfoMapper.updateBillConfirmByBillNo(queryBillDetailReqBO.getBillNo());
        // No mapper result is read, so success depends only on neither update throwing.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");
        return pfscExtRspBaseBO;
    }
}
