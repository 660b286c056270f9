/*
 * Validates the requested group name, then answers with a new response that echoes the name and
 * carries the option list EnumUtils builds from it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiOptionsService;
import com.zenronix.pfscext.api.busi.bo.BusiOptionsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiOptionsRspBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.EnumUtils;

import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 根据传入的集合名称(groupName)返回对应枚举的选项列表
 */
@Service
public class BusiOptionsServiceImpl implements BusiOptionsService{


    @Override
    public BusiOptionsRspBO optionList(BusiOptionsReqBO busiOptionsRspBO) {

        String enumClassName = busiOptionsRspBO.getGroupName();
        // Null, empty and whitespace-only names all fail hasText, so the call stops here with a
        // parameter error before any lookup.
        if(!StringUtils.hasText(enumClassName)){
            throw new PfscExtBusinessException("RSP_CODE_PARAM_ERROR","集合的名称(groupName)必须输入");
        }
        BusiOptionsRspBO busiOptionsRspBO1 = new BusiOptionsRspBO();
        busiOptionsRspBO1.setGroupName(enumClassName);
        // The name is passed unchanged, and resolving it is left to EnumUtils.toList.
        busiOptionsRspBO1.setOptions(EnumUtils.toList(enumClassName));
        return busiOptionsRspBO1;

    }
}
