/*
 * Returns the goods lines behind one invoicing notification. query loads the purchase orders
 * linked to the notification number, then loads each order's items by notification number, order
 * id and inspection id. It flattens them into one list of response rows. The call is
 * all-or-nothing: a notification without orders, or any order without items, raises a business
 * exception instead of returning a partial list.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiQryNtfOrderInfoDetailDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfOrderInfoDetailDlzqReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfOrderInfoDetailDlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfOrderInfoDetailInfoDlzqRspBO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.LinkedList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @desc 配送类开票通知下的订单明细服务
 */
@Service
public class BusiQryNtfOrderInfoDetailDlzqServiceImpl implements BusiQryNtfOrderInfoDetailDlzqService{

    private static final Logger logger = LoggerFactory.getLogger(BusiQryNtfOrderInfoDetailDlzqServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Override
    public BusiQryNtfOrderInfoDetailDlzqRspBO query(BusiQryNtfOrderInfoDetailDlzqReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.info("查询配送类开票通知下的订单明细服务reqBO:"+reqBO);
        }

        // The request and its notification number are both required, and both failures use code
        // 0001.
        if(reqBO == null){
            throw new PfscExtBusinessException("0001","不参不能为空");
        }

        if(reqBO.getNotificationNo() == null){
            throw new PfscExtBusinessException("0001","开票申请单号不能为空");
        }

        String notificationNo = reqBO.getNotificationNo();
        // 查询该开票通知下的订单信息
        PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        purchaseOrderInfoVO.setNotificationNo(notificationNo);
        // The notification number is the only filter set on the query object.
        List<PayPurchaseOrderInfo> purchaseOrderInfos =  payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
        // 根据开票通知单号查询订单为空
        if(purchaseOrderInfos == null || purchaseOrderInfos.isEmpty()){
            throw new PfscExtBusinessException("18001","开票通知单号："+notificationNo+"没有订单记录");
        }

        // 根据订单编号查询商品明细
        List<BusiQryNtfOrderInfoDetailInfoDlzqRspBO> itemInfoData = new LinkedList<>();
        for (PayPurchaseOrderInfo singleInfo : purchaseOrderInfos) {
            // Items are fetched per order row, matched on the notification number together with
            // that row's order id and inspection id.
            List<PayItemInfo> itemInfos = payItemInfoMapper.selectByNtfNoAndOrderIdAndInspId(notificationNo, singleInfo.getOrderId(),singleInfo.getInspectionId());
            // 商品明细为空
            if(itemInfos == null || itemInfos.isEmpty()){
                throw new PfscExtBusinessException("18000","通知单号："+notificationNo+",订单编号："+singleInfo.getOrderId()+"无采购商品明细");
            }
            // 返回数据
            for (PayItemInfo itemInfo : itemInfos) {
                BusiQryNtfOrderInfoDetailInfoDlzqRspBO itemInfoRspBO = new BusiQryNtfOrderInfoDetailInfoDlzqRspBO();
                itemInfoRspBO.setPurchaseOrderCode(itemInfo.getPurchaseOrderCode());
                itemInfoRspBO.setItemNo(itemInfo.getItemNo());
                itemInfoRspBO.setItemName(itemInfo.getItemName());
                // 规格型号
                itemInfoRspBO.setSpecAndModel(FscStringUtils.valueOf(itemInfo.getSpec()) + FscStringUtils.valueOf(itemInfo.getModel()));
                itemInfoRspBO.setUnitName(itemInfo.getUnitName());
                // The tax-inclusive unit price comes from the item's purchase unit price; quantity
                // and the amount, untaxed and tax figures are copied as stored, not recomputed.
                itemInfoRspBO.setPriceIntax(itemInfo.getPurchaseUnitPrice());
                itemInfoRspBO.setQuantity(itemInfo.getQuantity());
                itemInfoRspBO.setAmount(itemInfo.getAmount());

                itemInfoRspBO.setUntaxAmt(itemInfo.getUntaxAmt());

                itemInfoRspBO.setTaxAmt(itemInfo.getTaxAmt());

                itemInfoData.add(itemInfoRspBO);
            }
        }

        // dataList holds every item of every order, grouped in the order the orders were returned.
        BusiQryNtfOrderInfoDetailDlzqRspBO rspBO = new BusiQryNtfOrderInfoDetailDlzqRspBO();
        rspBO.setDataList(itemInfoData);

        return rspBO;
    }
}
