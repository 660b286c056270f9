/*
 * Lists the items of a sale order and inspection that may still be returned. The method first
 * checks that four identifiers have text, then asks ElecRefundService for candidate sale items. It
 * keeps only items that have a payment sequence and a positive quantity, and returns their SKU and
 * item numbers as strings.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiElecQryRefundItemsService;
import com.zenronix.pfscext.api.busi.bo.BusiElecQryRefundItemsReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiElecQryRefundItemsRspBO;
import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.ElecRefundService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 电力专区-可退货商品查询-实现类
 */
@Service
public class BusiElecQryRefundItemsServiceImpl implements BusiElecQryRefundItemsService {

    private static final Logger logger = LoggerFactory.getLogger(BusiElecQryRefundItemsServiceImpl.class);

    @Autowired
    private ElecRefundService elecRefundService;

    /**
     * Lists items of the order and inspection that may be returned. Query errors are logged and
     * reported to the caller as a business exception.
     */
    @Override
    public BusiElecQryRefundItemsRspBO queryRefundItems(BusiElecQryRefundItemsReqBO reqBO) {
        // Checking the level first skips building the message, including reqBO's toString, when
        // debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("电力专区退货查询,reqBo=" + reqBO);
        }
        //1.校验入参
        String saleOrdId = reqBO.getSaleOrderId();
        String inspId = reqBO.getInspectionId();
        String operUnitNo = reqBO.getOperUnitNo();
        String purchaseNo = reqBO.getPurchaseNo();
        // These checks run before the try block, so their specific messages reach the caller
        // unwrapped.
        if(!StringUtils.hasText(operUnitNo)){
            throw new PfscExtBusinessException("0001", "专业公司机构无效(operUnitNo)");
        }
        if(!StringUtils.hasText(purchaseNo)){
            throw new PfscExtBusinessException("0001", "无法确定采购单位的机构(purchaseNo)");
        }
        if(!StringUtils.hasText(saleOrdId)){
            throw new PfscExtBusinessException("0001", "订单号必须输入(saleOrderId)");
        }
        if(!StringUtils.hasText(inspId)){
            throw new PfscExtBusinessException("0001", "验收单号必须输入(inspectionId)");
        }

        BusiElecQryRefundItemsRspBO rsp = new BusiElecQryRefundItemsRspBO();
        rsp.setSaleOrderId(saleOrdId);
        rsp.setInspectionId(inspId);
        // Preset to an empty list so the items are never null.
        rsp.setItems(new ArrayList<ElecAllowRefundItemVO>());
        // Everything inside is caught, including a null item list or a null quantity that would
        // throw here, and replaced by one generic 0001 error after the cause is logged.
        try {
            //2.商品可退货查询
            List<SaleItemInfoVO> items = this.elecRefundService.queryAllowRefundItems(saleOrdId, inspId,purchaseNo,operUnitNo, false);
            logger.debug("专区可退款商品查询,匹配数量=" + items.size());
            for (SaleItemInfoVO item : items) {
                // An item without a payment sequence is logged and left out rather than failing
                // the query.
                if (item.getPaySeq() == null) {
                    logger.warn("专区可退款商品查询,发现缺少采购关联的商品,purchaseId=" + item.getPurchaseOrderId() + ",inspectionId=" + item.getInspectionId()
                            + ",PURCHASE_ITEM_NO=" + item.getPurchaseItemNo());
                } else {
                    // Items with a quantity of zero or below are dropped without a log entry.
                    if (item.getQuantity().compareTo(BigDecimal.ZERO) > 0) {
                        ElecAllowRefundItemVO vo = new ElecAllowRefundItemVO();
                        // The item is added before its fields are set; this works because the list
                        // holds the same object that is filled in next.
                        rsp.getItems().add(vo);
                        vo.setSkuId(item.getSkuId() + "");
                        vo.setSaleItemNo(item.getItemNo() + "");
                    }
                }
            }
            logger.debug("专区可退货商品查询,可退货数量=" + rsp.getItems().size());
        } catch (Exception e) {
            // The cause is not passed to the thrown exception, so it is visible only in this log
            // entry.
            logger.error("专区可退货商品查询失败", e);
            throw new PfscExtBusinessException("0001", "专区可退货商品查询失败");
        }
        return rsp;
    }
}
