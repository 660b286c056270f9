/*
 * Answers whether an order has been paid by reading transaction records. busiQryAcctStat looks up
 * records of the ORDER_PAY business type for the order number and reduces them to a Y/N flag.
 * selectByBusiTypeAndServiceNo runs the same mapper query for any type and number and returns the
 * records as view objects.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQryPayStatusService;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryPayStatusRspBO;
import com.zenronix.pfscext.api.busi.vo.TranDetailVo;
import com.zenronix.pfscext.dao.TranDetailMapper;
import com.zenronix.pfscext.dao.po.TranDetail;
import com.zenronix.pfscext.enums.BusinessType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 付款状态查询业务服务实现类
 */
@Service
public class BusiQryPayStatusServiceImpl implements BusiQryPayStatusService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQryPayStatusServiceImpl.class);

    @Autowired
    private TranDetailMapper tranDetailMapper;

    @Override
    public BusiQryPayStatusRspBO busiQryAcctStat(BusiQryPayStatusReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("付款状态查询业务服务入参："+reqBO.toString());
        }
        BusiQryPayStatusRspBO result = new BusiQryPayStatusRspBO();
        //入参前置校验
        if(reqBO.getOrderNo()==null){
            throw new PfscExtBusinessException("0001","付款状态查询业务服务-订单编号[orderNo]不能为空");
        }
        //查询交易流水表，按订单付款业务类型和订单编号查询
        List<TranDetail> tranDetails = new LinkedList<>();
        // Any mapper failure is rethrown as code 18000, with the original exception kept as the
        // cause.
        try {
            tranDetails = tranDetailMapper.selectByBusiTypeAndServiceNo(
                            BusinessType.ORDER_PAY.getCode(), reqBO.getOrderNo()
            );
        }catch (Exception e){
            throw new PfscExtBusinessException("18000","付款状态查询业务服务-数据库异常，交易流水表查询出错",e);
        }

        // Only the first record is examined. The status is Y when that record exists and has a
        // transaction number, and N when there are no records or its txnNo is null.
        if (!tranDetails.isEmpty() && tranDetails.get(0).getTxnNo()!=null) {
            result.setStatus("Y");
        } else {
            result.setStatus("N");
        }
        return result;
    }

    @Override
    public List<TranDetailVo> selectByBusiTypeAndServiceNo(String businessType, String serviceNo) {

        // No input validation here; the arguments go to the mapper as given.
        List<TranDetail> tranDetails = tranDetailMapper.selectByBusiTypeAndServiceNo(businessType, serviceNo);

        List<TranDetailVo> tranDetailVoList = new ArrayList<>();

        // Each record is copied by matching property names; an empty result yields an empty list.
        for (TranDetail tranDetail : tranDetails) {
            TranDetailVo vo = new TranDetailVo();
            BeanUtils.copyProperties(tranDetail,vo);
            tranDetailVoList.add(vo);
        }

        return tranDetailVoList;
    }
}
