/*
 * Exposes a POST endpoint that upserts one purchase-unit record. Request fields are copied into a
 * persistence object, the row keyed by the request's project ID is looked up, and the mapper then
 * inserts or updates it. The response carries code 0000 whenever no exception escapes.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiUpdateShopContractByAccIdService;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiUpdateShopContractByAccIdRspBO;
import com.zenronix.pfscext.dao.PurchaseUnitInfoMapper;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 采购单位信息维护：按采购项目ID查询，不存在则新增，存在则更新
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiUpdateShopContractByAccIdService")
public class BusiUpdateShopContractByAccIdServiceImpl implements BusiUpdateShopContractByAccIdService {
    @Autowired
    private PurchaseUnitInfoMapper purchaseUnitInfoMapper;

    @PostMapping("update")
    public BusiUpdateShopContractByAccIdRspBO update(@RequestBody BusiUpdateShopContractByAccIdReqBO reqBO){
        BusiUpdateShopContractByAccIdRspBO rspBO = new BusiUpdateShopContractByAccIdRspBO();
        PurchaseUnitInfo record = new PurchaseUnitInfo();
        // Copies only properties whose names and types match on both beans; fields without a match
        // keep their defaults in the record.
        BeanUtils.copyProperties(reqBO,record);


        // The project ID acts as the primary key, so a request with ID 5 inserts when no row 5
        // exists and updates row 5 otherwise.
        PurchaseUnitInfo selectByPrimaryKey = purchaseUnitInfoMapper.selectByPrimaryKey(reqBO.getPurchaseProjectId());
        if(selectByPrimaryKey == null){
            purchaseUnitInfoMapper.insert(record);
        }else {
            // The copied record carries the same project ID used in the lookup, which is what
            // targets the existing row.
            purchaseUnitInfoMapper.updateByPrimaryKey(record);
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("维护成功");

        return rspBO;
    }
}
