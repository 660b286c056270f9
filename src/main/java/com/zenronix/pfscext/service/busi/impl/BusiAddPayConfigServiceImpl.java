/*
 * Creates a payment configuration record and returns its new id. The request's matching properties
 * are copied onto a new PayConfig, which gets a sequence-generated id and creation audit fields
 * before it is inserted. Any failure is rethrown as a business exception with code 18000.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddPayConfigService;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddPayConfigFscRspBo;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = BusiAddPayConfigService.class, serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class BusiAddPayConfigServiceImpl implements BusiAddPayConfigService{
    private static final Logger log = LoggerFactory.getLogger(BusiAddPayConfigServiceImpl.class);

    private static final Logger logger = LoggerFactory.getLogger(BusiAddPayConfigServiceImpl.class);

    @Autowired
    private PayConfigMapper payConfigMapper;

    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    @Override
    public AddPayConfigFscRspBo addPayConfig(AddPayConfigFscReqBo addPayConfigFscReqBo) {

        AddPayConfigFscRspBo addPayConfigFscRspBo = new AddPayConfigFscRspBo();
        log.error("新增支付的入参是"+addPayConfigFscReqBo.toString());
        try{
            // The id comes from the sequence generator rather than the insert, so it is known
            // before the row exists and can be returned directly.
            Long payConfigId = Sequence.getInstance().nextId();
            PayConfig payConfig = new PayConfig();
            // Copies same-named, type-compatible properties from the request; the setters below
            // overwrite id and audit fields, so they must run after this copy.
            BeanUtils.copyProperties(addPayConfigFscReqBo, payConfig);
            payConfig.setPayConfigId(payConfigId);
            payConfig.setCreateUserId(addPayConfigFscReqBo.getUserId());
            payConfig.setCreateUserName(addPayConfigFscReqBo.getUsername());
            payConfig.setCreateTime(new Date());
            // New records start as not deleted (0).
            payConfig.setIsDelete(0);
            payConfigMapper.insertSelective(payConfig);
            // Set only after the insert returns, so a failed insert never yields an id.
            addPayConfigFscRspBo.setPayConfigId(payConfigId);
        }catch(Exception e){
            logger.error("失败", e);
            throw new PfscExtBusinessException("18000", e.getMessage());
        }
        return addPayConfigFscRspBo;
    }


}
