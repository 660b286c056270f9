/*
 * Adds one main account record and reports the outcome through response codes rather than
 * exceptions. The request is validated first, then copied into a DMainAcctInfoPo and inserted
 * through dMainAcctInfoMapper. Validation failure and insert failure both return code 18050.
 * Success returns "0000" and echoes the request's orgId.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscAddMainAccountBusiService;
import com.zenronix.pfscext.api.busi.bo.FscAddMainAccountBusiReqBo;
import com.zenronix.pfscext.api.busi.bo.FscAddMainAccountBusiRspBo;
import com.zenronix.pfscext.dao.DMainAcctInfoMapper;
import com.zenronix.pfscext.dao.po.DMainAcctInfoPo;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FscAddMainAccountBusiServiceImpl implements FscAddMainAccountBusiService {

    private final Logger LOG = LoggerFactory.getLogger(FscAddMainAccountBusiServiceImpl.class);


    @Autowired
    private DMainAcctInfoMapper dMainAcctInfoMapper;

    private final String SERVICE_NAME = "添加主账户busi服务";


    @Override
    public FscAddMainAccountBusiRspBo addMainAccout(FscAddMainAccountBusiReqBo reqBo) {
        FscAddMainAccountBusiRspBo retBo = new FscAddMainAccountBusiRspBo();
        if (LOG.isDebugEnabled()) {
            LOG.debug(new StringBuilder().append(SERVICE_NAME).append(" -> 入参：")
                    .append(JSON.toJSON(reqBo)).toString());
        }
        // validateArg returns null when the request is valid and otherwise a message;
        // StringUtils.isEmpty treats only null and "" as empty, so whitespace-only fields pass.
        String validateArgStr = validateArg(reqBo);
        if (!StringUtils.isEmpty(validateArgStr)) {
            retBo.setRespCode("18050");
            retBo.setRespDesc(new StringBuilder().append("入参校验失败：").append(validateArgStr).toString());
            return retBo;
        }
        DMainAcctInfoPo addPo = new DMainAcctInfoPo();
        BeanUtils.copyProperties(reqBo, addPo);
        Long orgId = reqBo.getOrgId();
        addPo.setOrgId(orgId);
        int ret = dMainAcctInfoMapper.addMainAcct(addPo);
        // Any row count other than exactly one, including zero, is reported as failure.
        if (ret != 1) {
            retBo.setRespCode("18050");
            retBo.setRespDesc("插入数据库返回值不为1");
            return retBo;
        }
        retBo.setRespCode("0000");
        retBo.setRespDesc("添加成功");
        retBo.setOrgId(orgId);
        return retBo;
    }

    /**
     * Fields are checked in a fixed order and only the first failing one is reported, so a request
     * missing both source and openBank reports only source.
     */
    private String validateArg(FscAddMainAccountBusiReqBo reqBo) {
        if (reqBo == null) {
            return "入参对象不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getSource())) {
            return "属性source不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMainAcctName())) {
            return "属性mainAcctName不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getMainAcctNo())) {
            return "属性mainAcctNo不能为空";
        }
        if (StringUtils.isEmpty(reqBo.getOpenBank())) {
            return "属性openBank不能为空";
        }
        return null;
    }

}
