/*
 * Reads the balance record of type "00" for one object id and copies the record, when found, into
 * the response by matching property names. When no object id is given, the supplier id is used in
 * its place.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.FscQueryBalanceByObjIdService;
import com.zenronix.pfscext.api.busi.bo.FscQueryBalanceByObjIdReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQueryBalanceByObjIdRspBO;
import com.zenronix.pfscext.dao.BalanceMapper;
import com.zenronix.pfscext.dao.po.Balance;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 通过对象id查询保证余额
 */
@HSFProvider(
        serviceVersion = "1.0.0",
        serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = FscQueryBalanceByObjIdService.class
)
public class FscQueryBalanceByObjIdServiceImpl implements FscQueryBalanceByObjIdService {
    private static final Logger logger = LoggerFactory.getLogger(FscQueryBalanceByObjIdServiceImpl.class);
    @Autowired
    private BalanceMapper balanceMapper;

    @Override
    public FscQueryBalanceByObjIdRspBO queryBalanceByObjId(FscQueryBalanceByObjIdReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("通过对象id查询余额："+reqBO.toString());
        }
        // Only a null objId triggers the fallback. The request is modified in place, so the
        // supplier id is what gets queried.
        if(null == reqBO.getObjId()){
            reqBO.setObjId(reqBO.getSupId());
        }
        Balance balance = new Balance();
        // The balance type is fixed, so other balance types for the same object are never
        // returned.
        balance.setBalanceType("00");
        balance.setObjId(reqBO.getObjId());
        Balance balance1 = balanceMapper.selectByBalance(balance);

        FscQueryBalanceByObjIdRspBO fscQueryBalanceByObjIdRspBO = new FscQueryBalanceByObjIdRspBO();
        // A missing record is not an error: the response comes back with only a description saying
        // that no balance exists.
        if(balance1 == null ){
            fscQueryBalanceByObjIdRspBO.setRespDesc("查询的对象不存在保证余额");
        }else {
            BeanUtils.copyProperties(balance1,fscQueryBalanceByObjIdRspBO);
        }

        return fscQueryBalanceByObjIdRspBO;
    }

}
