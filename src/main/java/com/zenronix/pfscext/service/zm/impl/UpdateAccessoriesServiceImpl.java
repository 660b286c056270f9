/*
 * Stores a new attachment address on a bill notification, identified by its notification number,
 * through the notification mapper, and reports success.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.zm.UpdateAccessoriesService;
import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesReqBO;
import com.zenronix.pfscext.api.zm.bo.UpdateAccessoriesRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 更新账单附件地址
 */

@Service
public class UpdateAccessoriesServiceImpl implements UpdateAccessoriesService {
    private static final Logger logger = LoggerFactory.getLogger(UpdateAccessoriesServiceImpl.class);

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Override
    public UpdateAccessoriesRspBO updateAccessoriesService(UpdateAccessoriesReqBO reqBO) {
        UpdateAccessoriesRspBO rspBO = new UpdateAccessoriesRspBO();

        // The mapper's return value is not read. Code 0000 is returned whenever this update call
        // completes without throwing an exception.
        billNotificationInfoMapper.updateAccessories(reqBO.getNotificationNo(), reqBO.getAccessories());

        rspBO.setRespCode("0000"); // 成功
        rspBO.setRespDesc("成功");

        return rspBO;
    }

}
