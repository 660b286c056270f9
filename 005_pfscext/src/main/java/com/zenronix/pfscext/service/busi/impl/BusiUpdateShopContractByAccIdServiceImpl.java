/*
 * Exposes an HSF service that saves a purchase unit from a request by copying the request's
 * properties onto a new PurchaseUnitInfo. It then looks up a row by the request's purchase project
 * id and inserts or updates by primary key. It returns code 0000 when it finishes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.BusiUpdateShopContractByAccIdService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdRspBO;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Consumers must ask for this same interface, version and group to reach this provider.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiUpdateShopContractByAccIdService.class)
public class BusiUpdateShopContractByAccIdServiceImpl implements BusiUpdateShopContractByAccIdService {

    @Autowired
    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;

    @Override
    public BusiUpdateShopContractByAccIdRspBO update(BusiUpdateShopContractByAccIdReqBO reqBO) {
        BusiUpdateShopContractByAccIdRspBO rspBO = new BusiUpdateShopContractByAccIdRspBO();
        PurchaseUnitInfo record = new PurchaseUnitInfo();
        // Copies only properties with matching names, so record fields the request lacks stay
        // unset.
        BeanUtils.copyProperties(reqBO, record);
        // Decides whether to insert or update; an exception here or in the write leaves no
        // response.
        PurchaseUnitInfo selectByPrimaryKey = purchaseUnitInfoMapper.selectByPrimaryKey(reqBO.getPurchaseProjectId());
        if (selectByPrimaryKey == null) {
            purchaseUnitInfoMapper.insert(record);
        } else {
            purchaseUnitInfoMapper.updateByPrimaryKey(record);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("维护成功");
        return rspBO;
    }
}
