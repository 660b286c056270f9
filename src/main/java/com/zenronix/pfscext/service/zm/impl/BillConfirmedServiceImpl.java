/*
 * Confirms a bill. After checking that the request and its bill number are present, it sets that
 * bill's status to the APPLIED code, asks the order mapper to update the confirmation state of
 * orders under the same bill number, and returns code 0000.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.zm.BillConfirmedService;
import com.zenronix.pfscext.api.zm.bo.QueryBillDetailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleBillInfoPO;
import com.zenronix.pfscext.enums.BillStatus1;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @description: 账单确认(商城)(专业公司和采购单位共用)
 */

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BillConfirmedService.class)
public class BillConfirmedServiceImpl implements BillConfirmedService {
    private final static Logger logger = LoggerFactory.getLogger(BillConfirmedServiceImpl.class);

    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public PfscExtRspBaseBO billConfirmed(QueryBillDetailReqBO queryBillDetailReqBO) {

        if(null ==queryBillDetailReqBO){
            throw new PfscExtBusinessException("18001", "入参不能为空");
        }
        // Only null is rejected, so an empty bill number passes and goes to both updates.
        if(null ==queryBillDetailReqBO.getBillNo()){
            throw new PfscExtBusinessException("18001", "账单编号不能为空");
        }

        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();

        //修改账单状态，将billStatus改成已确认，即APPLIED
        SaleBillInfoPO saleBillInfoPO = new SaleBillInfoPO();

        saleBillInfoPO.setBillNo(queryBillDetailReqBO.getBillNo());

        saleBillInfoPO.setBillStatus(BillStatus1.APPLIED.getCode());
        System.out.println(saleBillInfoPO.toString());
        // The bill row is updated first and then the orders, both keyed only by the bill number.
        saleBillInfoMapper.updateByBillNo(saleBillInfoPO);

        //修改销售中间表账期状态
        saleOrderInfoMapper.updateBillConfirmByBillNo(queryBillDetailReqBO.getBillNo());

        // The success code is set only after both updates return without throwing.
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("成功");

        return pfscExtRspBaseBO;
    }
}
