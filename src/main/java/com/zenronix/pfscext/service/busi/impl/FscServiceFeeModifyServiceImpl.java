/*
 * Exposes a POST endpoint that updates the service fee of a sale order and of its items. The
 * request is validated first, so a missing field aborts with code 18000 before any database write.
 * The order is then looked up by orderId and inspectionId. When none exists, the whole request is
 * forwarded to BusiPushSaleOrderInfoForFrameService.add and its response returned; otherwise the
 * order fee and each item fee are updated in place.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.FscServiceFeeModifyService;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiPushSaleOrderInfoReqBO;
import com.zenronix.pfscext.api.deal.BusiPushSaleOrderInfoForFrameService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.SaleItemServfeeInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderServfeeInfoMapper;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.FscServiceFeeModifyService")
public class FscServiceFeeModifyServiceImpl implements FscServiceFeeModifyService {

    /**
     * Typed as SaleOrderServfeeInfoMapper, it supplies both the order lookup and the order-level
     * fee update.
     */
    @Autowired
    private SaleOrderServfeeInfoMapper saleOrderInfoMapper;

    @Autowired
    private SaleItemServfeeInfoMapper saleItemInfoMapper;

    @Autowired
    private BusiPushSaleOrderInfoForFrameService busiPushSaleOrderInfoForFrameService;

    @Override
    @PostMapping("modifyServiceFee")
    public PfscExtRspBaseBO modifyServiceFee(@RequestBody BusiPushSaleOrderInfoReqBO reqBO) {
        //校验入参
        if (null == reqBO.getOrderInfo()) {
            throw new PfscExtBusinessException("18000",
                    "入参订单信息对象为空");
        }
        if (null == reqBO.getOrderInfo().getOrderId()) {
            throw new PfscExtBusinessException("18000",
                    "入参订单ID为空");
        }
        if (null == reqBO.getOrderInfo().getOrderDealServiceFee()) {
            throw new PfscExtBusinessException("18000",
                    "入参服务费金额为空");
        }
        if (null == reqBO.getItemList()) {
            throw new PfscExtBusinessException("18000",
                    "入参明细信息对象为空");
        }
        if (null == reqBO.getItemList()) {
            throw new PfscExtBusinessException("18000",
                    "入参明细信息对象为空");
        }
        // Every item must carry an itemNo and a commDealServiceFee, while an empty item list
        // passes and leads to no item updates. inspectionId is never checked, so a null value is
        // passed on to the lookup.
        for (BusiPushSaleOrderInfoItemReqBO busiPushSaleOrderInfoItemReqBO : reqBO.getItemList()) {
            if (null == busiPushSaleOrderInfoItemReqBO.getItemNo()) {
                throw new PfscExtBusinessException("18000",
                        "入参明细信息itemNo为空");
            }
            if (null == busiPushSaleOrderInfoItemReqBO.getCommDealServiceFee()) {
                throw new PfscExtBusinessException("18000",
                        "入参明细信息服务费金额为空");
            }
        }

        SaleOrderInfo saleOrderInfo = saleOrderInfoMapper.getModelByPrimaryKey(reqBO.getOrderInfo().getOrderId(),
                reqBO.getOrderInfo().getInspectionId());

        // An unknown order is not an error: the request is handed to add, whose response replaces
        // this method's own.
        if (null == saleOrderInfo) {
            return busiPushSaleOrderInfoForFrameService.add(reqBO);
        }

        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();

        //修改订单销售信息表
        saleOrderInfo.setOrderDealServiceFee(reqBO.getOrderInfo().getOrderDealServiceFee());
        // Only the fetched row's orderDealServiceFee is changed before it is written back via
        // updateServiceFeeByPrimaryKey.
        saleOrderInfoMapper.updateServiceFeeByPrimaryKey(saleOrderInfo);

        //修改明细信息表
        SaleItemInfo saleItemInfo = new SaleItemInfo();
        // One SaleItemInfo is reused for all items: the order key is set once, and itemNo and fee
        // are overwritten before each per-item update.
        saleItemInfo.setOrderId(reqBO.getOrderInfo().getOrderId());
        saleItemInfo.setInspectionId(reqBO.getOrderInfo().getInspectionId());
        for (BusiPushSaleOrderInfoItemReqBO busiPushSaleOrderInfoItemReqBO : reqBO.getItemList()) {
            saleItemInfo.setItemNo(busiPushSaleOrderInfoItemReqBO.getItemNo());
            saleItemInfo.setCommDealServiceFee(busiPushSaleOrderInfoItemReqBO.getCommDealServiceFee());
            saleItemInfoMapper.updateServiceFeeByPrimaryKey(saleItemInfo);
        }


        // The response is a fresh PfscExtRspBaseBO with no fields set in this method.
        return pfscExtRspBaseBO;
    }
}
