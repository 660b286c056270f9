/*
 * Looks up the links between a payment notification and its sale items by notification number,
 * offered as an HSF provider. Both methods reject a null number, query PayItemInfoMapper, and copy
 * each returned row into a response BO with Spring's BeanUtils by matching property names. They
 * return the copies in a BusiPayItemRspBO; one method fills the extended list and the other the
 * plain list.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.deal.BusiPayItemService;
import com.zenronix.pfscext.api.deal.bo.BusiPayItemReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayItemRspBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoExtBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoExt;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description:业务服务 根据付款通知单号查询付款通知单与销售明细关系表信息业务层的实现
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiPayItemService.class)
public class BusiPayItemServiceImpl implements BusiPayItemService {

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Override
    public BusiPayItemRspBO selectListByNotificationNo(BusiPayItemReqBO busiPayItemReqBO) {
        // 1.校验
        if (null == busiPayItemReqBO.getNotificationNo()) {
            // Only null is rejected here; an empty or blank notification number reaches the mapper
            // unchanged.
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // 2.根据入参查询付款通知单与销售明细关系表
        String notificationNo = busiPayItemReqBO.getNotificationNo();
        List<PayItemInfoExtBO> boList = new ArrayList<PayItemInfoExtBO>();
        List<PayItemInfoExt> list = payItemInfoMapper.selectListByNotificationNo(notificationNo);
        // Each extended row becomes a new BO; properties with no same-named, type-compatible
        // counterpart in the BO stay at their defaults.
        for(PayItemInfoExt payItemInfoExt:list){
            PayItemInfoExtBO bo = new PayItemInfoExtBO();
            BeanUtils.copyProperties(payItemInfoExt,bo);
            boList.add(bo);
        }
        BusiPayItemRspBO busiPayItemRspBO = new BusiPayItemRspBO();
        // Only the extended list is set, so callers of this method get their data in that list
        // alone.
        busiPayItemRspBO.setPayItemInfoExtBOs(boList);
        return busiPayItemRspBO;
    }

    /**
     * 根据付款通知单号查询付款通知单与销售明细关系表
     * @param busiPayItemReqBO
     * @return
     */
    @Override
    public BusiPayItemRspBO selectByNotifNo(BusiPayItemReqBO busiPayItemReqBO) {
        // 1.校验
        if (null == busiPayItemReqBO.getNotificationNo()) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        // 2.根据入参查询付款通知单与销售明细关系表
        String notificationNo = busiPayItemReqBO.getNotificationNo();
        List<PayItemInfoBO> boList = new ArrayList<PayItemInfoBO>();
        List<PayItemInfo> infoList = payItemInfoMapper.selectByNotifNo(notificationNo);
        // A null or empty mapper result skips the copy, so the response still carries an empty
        // list rather than null.
        if(null != infoList && infoList.size()>0){
            for(PayItemInfo payItemInfo : infoList){
                PayItemInfoBO bo = new PayItemInfoBO ();
                BeanUtils.copyProperties(payItemInfo,bo);
                boList.add(bo);
            }
        }
        BusiPayItemRspBO busiPayItemRspBO = new BusiPayItemRspBO();
        // Only the plain list is filled by this method.
        busiPayItemRspBO.setPayItemInfoBOs(boList);
        return busiPayItemRspBO;
    }
}
