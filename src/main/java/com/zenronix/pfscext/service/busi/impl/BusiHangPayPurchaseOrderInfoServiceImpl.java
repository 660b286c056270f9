/*
 * Moves a pay purchase order, keyed by inspection id, between the not-applied and hanging states.
 * Both endpoints follow the same order: validate the id, load the record through getModelBy, check
 * its current status, then write the new status. The write uses a fresh PO holding only the fields
 * to change, keyed by the inspection id. Hanging is allowed only from NO_APPLY. Cancelling is
 * allowed from HANGING or AUTO_HANG_UP and returns the order to NO_APPLY. An update count of zero
 * is reported by exception, never by a failure response.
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

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiHangPayPurchaseOrderInfoService")
public class BusiHangPayPurchaseOrderInfoServiceImpl implements BusiHangPayPurchaseOrderInfoService {

    private final static Logger LOGGER = LoggerFactory.getLogger(BusiHangPayPurchaseOrderInfoServiceImpl.class);

    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Constructor injection sets the single mapper that both endpoints use for reading and
     * writing.
     */
    @Autowired
    public BusiHangPayPurchaseOrderInfoServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper){
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
    }

    @PostMapping("processHang")
    @Override
    public PfscExtRspBaseBO processHang(@RequestBody ProcessHangReqBO reqBO){
        // The guard skips building the concatenated message when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("挂起采购订单服务(电子超市)入参：" + reqBO);
        }
        //校验入参
        Long inspectionId = reqBO.getInspectionId();
        String remark = reqBO.getRemark();
        if (null == inspectionId) {
            throw new PfscExtBusinessException("0001", "入参验收单号【inspectionId】不能为空");
        }

        //查询订单信息 校验订单状态
        PayPurchaseOrderInfo  orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        PayPurchaseOrderInfo  purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(orderInfo);
        if(null == purchaseOrderInfo){
            throw new PfscExtBusinessException("18000", "订单未找到");
        }
        // Comparing from the enum side means an order with a null status fails the check instead
        // of throwing a null pointer error.
        if(!OrderStatus.NO_APPLY.getCode().equals(purchaseOrderInfo.getOrderStatus())){
            throw new PfscExtBusinessException("18000", "未提交的订单才能挂起");
        }
        //挂起订单
        orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        orderInfo.setOrderStatus(OrderStatus.HANGING.getCode());
        orderInfo.setRemark(remark);
        orderInfo.setHangDate(new Date());
        int count = payPurchaseOrderInfoMapper.updateBy(orderInfo);

        // A count above zero means at least one row matched the inspection id. Zero falls through
        // to the exception below.
        if (count > 0) {
            PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("挂起订单成功");
            return rspBo;
        }
        throw new PfscExtBusinessException("18000", "更新订单信息失败");
    }

    @PostMapping("processCancelHang")
    @Override
    public PfscExtRspBaseBO processCancelHang(@RequestBody ProcessCancelHangReqBO reqBO){
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("取消挂起采购订单服务(电子超市)入参：" + reqBO);
        }
        //校验入参
        Long inspectionId = reqBO.getInspectionId();
        if (null == inspectionId) {
            throw new PfscExtBusinessException("0001", "入参验收单号【inspectionId】不能为空");
        }


        //查询订单信息
        //查询订单信息 校验订单状态
        PayPurchaseOrderInfo  orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        PayPurchaseOrderInfo  purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(orderInfo);
        if(null == purchaseOrderInfo){
            throw new PfscExtBusinessException("18000", "订单未找到");
        }


        // Cancelling is allowed from both manual and automatic hanging; every other status is
        // rejected.
        if(!OrderStatus.HANGING.getCode().equals(purchaseOrderInfo.getOrderStatus()) &&
                !OrderStatus.AUTO_HANG_UP.getCode().equals(purchaseOrderInfo.getOrderStatus())){
            throw new PfscExtBusinessException("18000", "不是挂起状态，不能取消挂起");
        }
        //取消挂起 更新状态
        orderInfo = new PayPurchaseOrderInfo();
        orderInfo.setInspectionId(inspectionId);
        orderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        // The remark is cleared to an empty string. This path uses updateByCancel instead of
        // updateBy.
        orderInfo.setRemark("");
        int count = payPurchaseOrderInfoMapper.updateByCancel(orderInfo);

        if (count > 0) {
            PfscExtRspBaseBO rspBo = new PfscExtRspBaseBO();
            rspBo.setRespCode("0000");
            rspBo.setRespDesc("取消挂起订单成功");
            return rspBo;
        }
        throw new PfscExtBusinessException("18000", "更新订单信息失败");
    }
}
