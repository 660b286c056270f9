/*
 * Moves a purchase order, found by its inspection ID, between NO_APPLY and HANGING status.
 * processHang and processCancelHang follow the same steps: reject a null inspectionId, load the
 * order, check its current status, then update the status and remark by inspection ID. Each
 * returns code 0000 if at least one row changed. Every failure throws PfscExtBusinessException,
 * with code 0001 for a missing inspectionId and 18000 otherwise.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiHangPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.ProcessCancelHangReqBO;
import com.zenronix.pfscext.api.busi.bo.ProcessHangReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

public class BusiHangPayPurchaseOrderInfoServiceImpl implements BusiHangPayPurchaseOrderInfoService {

    private static final Logger LOGGER = LoggerFactory.getLogger(BusiHangPayPurchaseOrderInfoServiceImpl.class);

    /**
     * Injected through the constructor and used for both the lookup and the status update.
     */
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    public BusiHangPayPurchaseOrderInfoServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper) {
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
    }

    public PfscExtRspBaseBO processHang(ProcessHangReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("挂起采购订单服务(电子超市)入参：" + reqBO);
        }
        Long inspectionId = reqBO.getInspectionId();
        String remark = reqBO.getRemark();
        if (inspectionId == null) {
            throw new PfscExtBusinessException("0001", "入参验收单号【inspectionId】不能为空");
        }
        //根据验收单号查询采购订单信息
        PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        // The inspection ID is the only criterion set, so the lookup returns the order tied to
        // that inspection.
        PayPurchaseOrderInfo purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(orderInfo);
        if (purchaseOrderInfo == null) {
            throw new PfscExtBusinessException("18000", "订单未找到");
        }
        // 未提交的订单才能挂起
        if (!OrderStatus.NO_APPLY.getCode().equals(purchaseOrderInfo.getOrderStatus())) {
            throw new PfscExtBusinessException("18000", "未提交的订单才能挂起");
        }
        //更新订单状态，挂起
        orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        orderInfo.setOrderStatus(OrderStatus.HANGING.getCode());
        orderInfo.setRemark(remark);
        int count = payPurchaseOrderInfoMapper.updateBy(orderInfo);
        // Zero updated rows is treated as a failure rather than as success.
        if (count > 0) {
            PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("挂起订单成功");
            return rspBo;
        } else {
            throw new PfscExtBusinessException("18000", "更新订单信息失败");
        }
    }

    public PfscExtRspBaseBO processCancelHang(ProcessCancelHangReqBO reqBO) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("取消挂起采购订单服务(电子超市)入参：" + reqBO);
        }
        Long inspectionId = reqBO.getInspectionId();
        if (inspectionId == null) {
            throw new PfscExtBusinessException("0001", "入参验收单号【inspectionId】不能为空");
        }
        //根据验收单号查询采购订单信息
        PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        PayPurchaseOrderInfo purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(orderInfo);
        if (purchaseOrderInfo == null) {
            throw new PfscExtBusinessException("18000", "订单未找到");
        }
        // 挂起任务才能取消挂起
        if (!OrderStatus.HANGING.getCode().equals(purchaseOrderInfo.getOrderStatus())) {
            throw new PfscExtBusinessException("18000", "不是挂起状态，不能取消挂起");
        }
        //更新订单状态，未申请付款
        orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        orderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // The remark saved when hanging is cleared to an empty string on release.
        orderInfo.setRemark("");
        int count = payPurchaseOrderInfoMapper.updateBy(orderInfo);
        if (count > 0) {
            PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("取消挂起订单成功");
            return rspBo;
        } else {
            throw new PfscExtBusinessException("18000", "更新订单信息失败");
        }
    }
}
