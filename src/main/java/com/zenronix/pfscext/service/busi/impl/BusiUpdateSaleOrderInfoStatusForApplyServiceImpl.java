/*
 * Exposes, as an HSF service, one operation that sets a sale order's status to the fixed code
 * "98", picking the order by its order ID and inspection ID together. The request is logged and
 * both IDs are checked. The update then goes through SaleOrderInfoMapper, and the affected-row
 * count it returns picks the response code and message.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdateSaleOrderInfoStatusForApplyService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateSaleOrderInfoStatusForApplyRspBO;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description: 运营方销售订单挂起业务实现
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiUpdateSaleOrderInfoStatusForApplyService.class)
public class BusiUpdateSaleOrderInfoStatusForApplyServiceImpl implements BusiUpdateSaleOrderInfoStatusForApplyService {
    private static final Logger log = LoggerFactory.getLogger(BusiUpdateSaleOrderInfoStatusForApplyServiceImpl.class);

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Override
    public BusiUpdateSaleOrderInfoStatusForApplyRspBO updateStatusForApply(BusiUpdateSaleOrderInfoStatusForApplyReqBO reqBO) {
        log.error("运营方销售订单挂起入参：" + reqBO.toString());
        BusiUpdateSaleOrderInfoStatusForApplyRspBO rspBO = new BusiUpdateSaleOrderInfoStatusForApplyRspBO();
        // Both IDs are passed to the update, so a missing one stops the call with code 0001 before
        // the database is touched.
        if(reqBO.getInspectionId() == null || reqBO.getOrderId() == null){
            throw new PfscExtBusinessException("0001","订单编号/验收单编号不能为空");
        }
        // flag is the row count from the mapper, for example 0 when no row matches the given order
        // and inspection pair, which leads to the failure branch.
        int flag = saleOrderInfoMapper.updateStatusByPrimaryKey(reqBO.getOrderId(),reqBO.getInspectionId(),"98");
        log.error("运营方销售订单挂起更新：" + flag);
        // Any count of one or more is success with code 0000. Otherwise the code is the literal
        // text 失败 rather than a numeric code.
        if(flag < 1){
            rspBO.setRespCode("失败");
            rspBO.setRespDesc("挂起失败！");
        } else {
            rspBO.setRespDesc("更新成功！");
            rspBO.setRespCode("0000");
        }
        return rspBO;
    }
}
