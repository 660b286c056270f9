/*
 * Recomputes a sub-order's pay status from two sums and writes it back: the item amount of that
 * sub-order, and the amount paid across the sub-order and, when supplied, its parent order. Items
 * are summed through one mapper and payables through another. A third mapper updates the order
 * only when a status was decided. Every path that returns gives back the response object without
 * setting any of its fields.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.FscOrderPayStatusUpdateService;
import com.zenronix.pfscext.api.busi.bo.FscOrderPayStatusUpdateReqBO;
import com.zenronix.pfscext.api.busi.bo.FscOrderPayStatusUpdateRspBO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.SaleOrderPayStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @Description 根据子订单Id更新订单支付状态
 */
@RestController
@RequestMapping(value = "FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscOrderPayStatusUpdateService")
public class FscOrderPayStatusUpdateServiceImpl implements FscOrderPayStatusUpdateService {

    private static final Logger log = LoggerFactory.getLogger(FscOrderPayStatusUpdateServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    /**
     *  1、入参的orderId为子订单Id，如果有父订单，则将父订单Id也作为查询条件查询
     *  2、根据订单Id查询商品总金额
     *  3、根据订单Id查询已付款总金额
     *          未付款，不更新
     *          已付款小于商品总金额，支付中
     *          已付款大于等于商品总金额，支付完成
     * @param reqBO
     */
    @Override
    @PostMapping(value = "updateOrderPayStatus")
    public FscOrderPayStatusUpdateRspBO updateOrderPayStatus(@RequestBody FscOrderPayStatusUpdateReqBO reqBO) {
        FscOrderPayStatusUpdateRspBO rspBO = new FscOrderPayStatusUpdateRspBO();

        List<Long> orderIds = new ArrayList<Long>();
        // orderId is required. A null value aborts with business code 18000 before any query runs.
        if(reqBO.getOrderId() == null){
            throw new PfscExtBusinessException("18000", "入参orderId不能为空");
        }
        orderIds.add(reqBO.getOrderId());
        // The parent Id is used only for the payable sum. The item sum below still uses the
        // sub-order Id alone.
        if(reqBO.getParentOrderId() != null){
            orderIds.add(reqBO.getParentOrderId());
        }
        //商品总金额
        SaleItemInfo saleItemInfo = new SaleItemInfo();
        saleItemInfo.setOrderId(reqBO.getOrderId());
        saleItemInfo = saleItemInfoMapper.selectOrderItemAmtSum(saleItemInfo);
        // With no item rows or a null sum there is nothing to compare against, so the method
        // returns without updating.
        if(saleItemInfo==null||saleItemInfo.getAmtSum()==null){
            return rspBO;
        }

        //已付款总金额
        PayableDetailPO payableDetailPO = new PayableDetailPO();
        payableDetailPO.setOrderIdList(orderIds);
        payableDetailPO = payableDetailMapper.selectSumPaidAmt(payableDetailPO);
        // A null or zero paid sum counts as unpaid and leaves the stored status untouched.
        // compareTo treats 0.00 and 0 alike, which equals would not.
        if(payableDetailPO==null||payableDetailPO.getPaidAmtSum()==null
                || payableDetailPO.getPaidAmtSum().compareTo(BigDecimal.ZERO) == 0){
            return rspBO;
        }

        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setOrderId(reqBO.getOrderId());
        //已付款大于0并且小于商品总金额为支付中,等于或大于商品总金额 支付完成
        if(payableDetailPO.getPaidAmtSum().compareTo(BigDecimal.ZERO)>0
                && payableDetailPO.getPaidAmtSum().compareTo(saleItemInfo.getAmtSum())<0){
            saleOrderInfo.setPayStatus(SaleOrderPayStatus.PAYING.getCode());
        }
        if(payableDetailPO.getPaidAmtSum().compareTo(BigDecimal.ZERO)>0
                && payableDetailPO.getPaidAmtSum().compareTo(saleItemInfo.getAmtSum())>=0){
            saleOrderInfo.setPayStatus(SaleOrderPayStatus.SUCCESS.getCode());
        }
        log.info("订单状态为："+saleOrderInfo.getPayStatus());
        // The update runs only when a branch above set a non-blank status code. The update object
        // carries just the orderId and that code.
        if(!StringUtils.isBlank(saleOrderInfo.getPayStatus())){
            //更新订单支付状态
            saleOrderInfoMapper.updateOrderPayStatus(saleOrderInfo);
        }
        return rspBO;
    }
}
