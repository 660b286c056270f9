/*
 * Puts inspection-keyed orders on hold and takes them off hold, for purchase payment orders and
 * for sale orders. Each method walks the request's inspection id list in order. For each id it
 * builds a new record holding only the inspection id, the target status and a few related fields,
 * then passes it to a mapper update. The first id whose update does not touch exactly one row
 * stops the loop with a business exception, and updates already issued for earlier ids are not
 * undone here. When every id succeeds, the result is a success response built by FscRu.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscOrderBeachHangAbilityRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscOrderBeachHangBusiService;
import com.zenronix.pfscext.utils.FscRu;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class FscOrderBeachHangBusiServiceImpl implements FscOrderBeachHangBusiService {

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public FscOrderBeachHangAbilityRspBO dealPurchaseOrderHang(FscOrderBeachHangAbilityReqBO reqBo) {
        // An empty id list returns success without touching the mapper, while a null list fails
        // with a NullPointerException in the enhanced for loop.
        for(Long inspectionId : reqBo.getInspectionIdList()) {
            PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
            orderInfo.setInspectionId(inspectionId);
            orderInfo.setOrderStatus(OrderStatus.HANGING.getCode());
            orderInfo.setRemark(reqBo.getRemark());
            // Each id gets its own timestamp taken at the moment it is processed, so the ids in
            // one batch can get slightly different hang dates.
            orderInfo.setHangDate(new Date());
            int count = payPurchaseOrderInfoMapper.updateBy(orderInfo);
            // Requiring exactly one row treats both "no order with this inspection id" (0) and
            // "several orders share it" (2 or more) as failures.
            if (count != 1) {
                throw new PfscExtBusinessException("18000", "更新验收单[" + inspectionId + "]信息失败");
            }
        }
        return FscRu.success(FscOrderBeachHangAbilityRspBO.class);
    }

    @Override
    public FscOrderBeachHangAbilityRspBO dealPurchaseOrderCancelHang(FscOrderBeachHangAbilityReqBO reqBo) {
        for(Long inspectionId : reqBo.getInspectionIdList()) {
            PayPurchaseOrderInfo orderInfo = new PayPurchaseOrderInfo();
            orderInfo.setInspectionId(inspectionId);
            orderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            // Setting the remark here, unlike the sale cancel path, overwrites the note stored by
            // the hang step.
            orderInfo.setRemark("");
            // Cancel uses its own mapper statement, updateByCancel, rather than updateBy. The hang
            // date is left unset on the record passed in.
            int count = payPurchaseOrderInfoMapper.updateByCancel(orderInfo);
            if (count != 1) {
                throw new PfscExtBusinessException("18000", "更新验收单[" + inspectionId + "]信息失败");
            }
        }
        return FscRu.success(FscOrderBeachHangAbilityRspBO.class);
    }


    @Override
    public FscOrderBeachHangAbilityRspBO dealSaleOrderHang(FscOrderBeachHangAbilityReqBO reqBo) {
        // The sale hang path records the status and hang date but, unlike the purchase path,
        // copies no remark from the request.
        for(Long inspectionId : reqBo.getInspectionIdList()) {
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setInspectionId(inspectionId);
            saleOrderInfo.setOrderStatus(OrderStatus.HANGING.getCode());
            saleOrderInfo.setHangDate(new Date());
            int count = saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo);
            if (count != 1) {
                throw new PfscExtBusinessException("18000", "更新验收单[" + inspectionId + "]信息失败");
            }
        }
        return FscRu.success(FscOrderBeachHangAbilityRspBO.class);
    }

    @Override
    public FscOrderBeachHangAbilityRspBO dealSaleOrderCancelHang(FscOrderBeachHangAbilityReqBO reqBo) {
        for(Long inspectionId : reqBo.getInspectionIdList()) {
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setInspectionId(inspectionId);
            saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            // The hang date is given an explicit null; whether that clears the stored value is
            // decided by the mapper statement.
            saleOrderInfo.setHangDate(null);
            int count = saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo);
            if (count != 1) {
                throw new PfscExtBusinessException("18000", "更新验收单[" + inspectionId + "]信息失败");
            }
        }
        return FscRu.success(FscOrderBeachHangAbilityRspBO.class);
    }
}
