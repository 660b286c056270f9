/*
 * Submits a return request for items of an order and inspection. applyRefund checks that the two
 * organisation identifiers, the order and inspection identifiers and the item list are present. It
 * then hands them to ElecRefundService.operate with the APPLY operation type and returns an empty
 * response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiElecRefundApplyService;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundApplyRspBO;
import com.zenronix.pfscext.enums.ElecRefundOprType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.ElecRefundService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 电力专区订单退货申请
 */
@Service
public class BusiElecRefundApplyServiceImpl implements BusiElecRefundApplyService {
    private static final Logger logger = LoggerFactory.getLogger(BusiElecRefundApplyServiceImpl.class);
    @Autowired
    private ElecRefundService elecRefundService;

    @Override
    public BusiElecRefundApplyRspBO applyRefund(BusiElecRefundApplyReqBO reqBO) {
        // Checking the level first skips building the message, including reqBO's toString, when
        // debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("电力专区退货申请,reqBo=" + reqBO);
        }
        //1.校验入参
        String operUnitNo = reqBO.getOperUnitNo();
        String purchaseNo = reqBO.getPurchaseNo();
        // The checks run in a fixed order and stop at the first failure, so when several fields
        // are missing only the first is reported, starting with operUnitNo.
        if (!StringUtils.hasText(operUnitNo)) {
            throw new PfscExtBusinessException("0001", "专业公司机构无效(operUnitNo)");
        }
        if (!StringUtils.hasText(purchaseNo)) {
            throw new PfscExtBusinessException("0001", "无法确定采购单位的机构(purchaseNo)");
        }
        //2.校验订单号、验收单号及退货商品
        String saleOrdId = reqBO.getSaleOrderId();
        String inspId = reqBO.getInspectionId();
        if (!StringUtils.hasText(saleOrdId)) {
            throw new PfscExtBusinessException("0001", "订单号必须输入(saleOrderId)");
        }
        if (!StringUtils.hasText(inspId)) {
            throw new PfscExtBusinessException("0001", "验收单号必须输入(inspectionId)");
        }
        // A null or empty item list is rejected; the items themselves are not inspected here.
        if (reqBO.getRefundItems() == null || reqBO.getRefundItems().size() == 0) {
            throw new PfscExtBusinessException("0001", "未发现需申请退货的商品数据(refundItems)");
        }
        //3.执行申请退货
        this.elecRefundService.operate(ElecRefundOprType.APPLY, saleOrdId, inspId, purchaseNo, operUnitNo, reqBO.getRefundItems());
        // An empty response means success; any exception from operate is not caught and reaches
        // the caller.
        return new BusiElecRefundApplyRspBO();
    }
}
