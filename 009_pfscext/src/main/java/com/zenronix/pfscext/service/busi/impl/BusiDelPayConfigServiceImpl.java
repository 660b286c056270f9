/*
 * Deletes a payment configuration by id together with its payment-channel rows, after checking the
 * request and that the configuration exists. Failures found before any delete come back as a
 * code-8888 response. A delete that touches the wrong number of rows raises
 * PfscExtBusinessException with code 18000 instead.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.base.bo.RspBaseBO;
import com.zenronix.pfscext.api.busi.BusiDelPayConfigService;
import com.zenronix.pfscext.api.busi.bo.DelPayConfigFscReqBo;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface=BusiDelPayConfigService.class, serviceGroup="FSC_GROUP_DEV", serviceVersion="1.0.0")
public class BusiDelPayConfigServiceImpl implements BusiDelPayConfigService {

    private static final Logger log = LoggerFactory.getLogger(BusiDelPayConfigServiceImpl.class);

    @Autowired
    private PayConfigMapper payConfigMapper;
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    /*
        1、判断服务必填参数
        2、判断配置是否存在
        3、删除支付配置及对应的支付渠道配置
    * */
    @Override
    public RspBaseBO delPayConfig(DelPayConfigFscReqBo delPayConfigFscReqBo) {
        RspBaseBO rspBO = new RspBaseBO();
        log.debug("支付配置删除-入参：{}",delPayConfigFscReqBo);
        String validateResult = validateArgs(delPayConfigFscReqBo);
        // validateArgs returns null when the request is acceptable, and Spring's isEmpty counts
        // null the same as an empty string, so null means the check passed.
        if(!StringUtils.isEmpty(validateResult)){
            rspBO.setCode("8888");
            rspBO.setMessage("参数校验不通过，"+validateResult);
            return rspBO;
        }
        // 校验配置是否存在
        PayConfig payConfig = payConfigMapper.selectByPrimaryKey(delPayConfigFscReqBo.getPayConfigId());
        if(payConfig == null){
            rspBO.setCode("8888");
            rspBO.setMessage("配置不存在！！");
            return rspBO;
        }
        int delCount = payConfigMapper.deleteByPrimaryKey(delPayConfigFscReqBo.getPayConfigId());
        // Deleting by primary key must remove exactly one row; the code and message set here are
        // not returned, because the method leaves by throwing.
        if(delCount != 1){
            rspBO.setCode("8888");
            rspBO.setMessage("删除"+ delPayConfigFscReqBo.getPayConfigId() +"支付配置失败！");
            throw new PfscExtBusinessException("18000","支付配置删除失败！");
        }
        int delPayChannels = payTypeConfigMapper.deleteByPayConfigId(delPayConfigFscReqBo.getPayConfigId());
        // The configuration row is already deleted by this point, and a configuration with no
        // channel rows also ends here, since zero deleted rows counts as a failure.
        if (delPayChannels < 1) {
            rspBO.setCode("8888");
            rspBO.setMessage("支付渠道配置删除失败！");
            throw new PfscExtBusinessException("18000","支付渠道配置删除失败！");
        }
        rspBO.setCode("0000");
        rspBO.setMessage("删除成功");
        return rspBO;
    }

    private String validateArgs(DelPayConfigFscReqBo reqBo) {
        if(reqBo == null){
            return "入参'reqBo'不能为空";
        }
        // Spring's isEmpty accepts any object, so this rejects a null id whatever its type, and
        // also an empty string.
        if(StringUtils.isEmpty(reqBo.getPayConfigId())){
            return "入参'reqBo'中属性'payConfigId'不能为空";
        }
        return null;
    }
}
