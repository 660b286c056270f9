/*
 * Stores an exception text as the invoice result of one bill notification, cut to at most 1000
 * characters.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiUpdateNotificationExcepService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiUpdateNotificationExcepServiceImpl implements BusiUpdateNotificationExcepService {
    @Autowired
    BillNotificationInfoMapper billNotificationInfoMapper;


    @Override
    public PfscExtRspBaseBO updateNotificationException(String exceptionStr, String notificationNo) {
        PfscExtRspBaseBO bo = new PfscExtRspBaseBO();
        if(exceptionStr==null){
            return bo;
        }
        if(StringUtils.isEmpty(notificationNo)){
            return bo;
        }
        BillNotificationInfo info = new BillNotificationInfo();
        info.setNotificationNo(notificationNo);
        info.setInvoiceResult(exchangeStr(exceptionStr));
        billNotificationInfoMapper.updateByPrimaryKeySelective(info);
        return bo;
    }

    /**
     * Keeps the first 1000 characters, so a 1500-character text is stored as its first 1000;
     * shorter text is returned unchanged.
     */
    private String exchangeStr(String text){
        if(text.length()>1000){
            text=text.substring(0,1000);
        }
        return text;
    }
}
