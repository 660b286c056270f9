/*
 * Checks whether a set of pay orders may be invoiced together and returns their shared operating
 * unit number. billApplyCheck loads the orders by number and requires each one to have the
 * NO_APPLY order status, one of three accepted payment statuses, and the same supplier id as the
 * first order. Across all of the orders there must be exactly one operating unit.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiBillApplyCheckXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiBillApplyCheckXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiBillApplyCheckXbjRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiBillApplyCheckXbjServiceImpl implements BusiBillApplyCheckXbjService {

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private EnumsService enumsService;

    @Override
    public BusiBillApplyCheckXbjRspBO billApplyCheck(BusiBillApplyCheckXbjReqBO reqBO) {
        List<String> payOrderNos = reqBO.getPayOrderNos();
        if (payOrderNos == null || payOrderNos.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参缴费订单号【payOrderNos】不能为空");
        }

        BusiBillApplyCheckXbjRspBO rspBO = new BusiBillApplyCheckXbjRspBO();
        List<InquiryPayOrder> list = inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos);
        // HashSet accepts null, so all orders whose operating unit is null count as one unit.
        Set<Long> operUnitSet = new HashSet<>();
        Long supplierId = null;
        boolean supplierRefSet = false;

        for (InquiryPayOrder inquiryPayOrder : list) {
            // 订单状态进行校验
            if (!OrderStatus.NO_APPLY.getCode().equals(inquiryPayOrder.getOrderStatus())) {
                throw new PfscExtBusinessException("18000", "开票状态为" + enumsService.getDescr(OrderStatus.NO_APPLY) + "的订单才能申请开票");
            }
            // 收款状态进行校验
            if (!InquiryPaymentStatus.OFFLINE_PAID.getCode().equals(inquiryPayOrder.getPaymentStatus())
                    && !InquiryPaymentStatus.CHECK_SUCCEED.getCode().equals(inquiryPayOrder.getPaymentStatus())
                    && !InquiryPaymentStatus.REC_CONFIRMED.getCode().equals(inquiryPayOrder.getPaymentStatus())) {
                throw new PfscExtBusinessException("18000", "收款状态为" + enumsService.getDescr(InquiryPaymentStatus.OFFLINE_PAID)
                        + "、" + enumsService.getDescr(InquiryPaymentStatus.CHECK_SUCCEED)
                        + "、" + enumsService.getDescr(InquiryPaymentStatus.REC_CONFIRMED) + "的订单才能申请开票");
            }
            operUnitSet.add(inquiryPayOrder.getOperUnitNo());
            // 供应商不同的订单不能合并
            if (!supplierRefSet) {
                // The first order's supplier becomes the reference for the rest, even if it is
                // null.
                supplierId = inquiryPayOrder.getSupplierId();
                supplierRefSet = true;
            } else if (!Objects.equals(supplierId, inquiryPayOrder.getSupplierId())) {
                // The comparison uses Objects.equals, so a null reference supplier matches only
                // later orders whose supplier is also null.
                throw new PfscExtBusinessException("18000", "不同供应商的订单不能合并开票");
            }

            // This is overwritten for each order. Once the set check below confirms a single unit,
            // the last value written is that unit.
            rspBO.setOperUnitNo(inquiryPayOrder.getOperUnitNo());
        }

        // 不同专业公司的订单不能合并开票
        if (1 != operUnitSet.size()) {
            // Order numbers that match no row are left out by the query rather than rejected. If
            // none match, the loop never runs, the set stays empty and this error is raised.
            throw new PfscExtBusinessException("18000", "不同专业公司的订单不能合并开票");
        }

        return rspBO;
    }
}
