/*
 * Answers, over HSF, whether any sale order rows come back for a list of inspection IDs. query
 * validates the request and wraps the ID list in a SaleOrderInfoVO. It then asks
 * SaleOrderInfoMapper.getCheckOrderStatus for matching SaleOrderInfo rows and turns the result
 * into a string flag: "1" if at least one row came back, "0" if none did.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.CheckOrderStatusService;
import com.zenronix.pfscext.api.busi.bo.CheckOrderStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.CheckOrderStatusRspBO;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = CheckOrderStatusService.class)
public class CheckOrderStatusServiceImpl implements CheckOrderStatusService {
    private static final Logger LOGGER = LoggerFactory.getLogger(CheckOrderStatusServiceImpl.class);
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public CheckOrderStatusRspBO query(CheckOrderStatusReqBO reqBO) {
        // The guard skips building the log string when debug is off; reqBO may still be null here,
        // and concatenation then prints "null" instead of failing.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("查询销售订单信息服务(电子超市)(专业公司和采购单位共用)入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        // An empty list is rejected as well as null, so the mapper never receives an empty ID
        // list; both checks fail with code 18000.
        if (reqBO.getInspectionIds() == null || reqBO.getInspectionIds().isEmpty()) {
            throw new PfscExtBusinessException("18000", "验收单ID【InspectionId】不能为空");
        }
        CheckOrderStatusRspBO rspBO = new CheckOrderStatusRspBO();
        SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
        saleOrderInfoVO.setInspectionIdList(reqBO.getInspectionIds());
        List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getCheckOrderStatus(saleOrderInfoVO);
        // Only presence is reported, not a count: three matching rows and one row both give flag
        // "1".
        if (saleOrderInfoList.isEmpty()) {
            rspBO.setFlag("0");
        } else {
            rspBO.setFlag("1");
        }
        return rspBO;
    }
}
