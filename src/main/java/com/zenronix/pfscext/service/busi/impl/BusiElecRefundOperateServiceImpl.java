/*
 * Runs a caller-chosen return operation on items of an order and inspection. processRefund
 * validates the same identifiers as the apply path and converts the numeric oprType into an
 * ElecRefundOprType. It requires a non-empty item list, passes everything to
 * ElecRefundService.operate and returns an empty response.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiElecRefundOperateService;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundOperateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiElecRefundOperateRspBO;
import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import com.zenronix.pfscext.enums.ElecRefundOprType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.ElecRefundService;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiElecRefundOperateServiceImpl implements BusiElecRefundOperateService {
    private static final Logger logger = LoggerFactory.getLogger(BusiElecRefundOperateServiceImpl.class);
    @Autowired
    private ElecRefundService elecRefundService;

    @Override
    public BusiElecRefundOperateRspBO processRefund(BusiElecRefundOperateReqBO reqBO) {
        // Guarded so that the message and reqBO's toString are built only when debug logging is
        // on.
        if (logger.isDebugEnabled()) {
            logger.debug("退货操作处理reqBO:" + reqBO);
        }
        String saleOrdId = reqBO.getSaleOrderId();
        String inspId = reqBO.getInspectionId();
        String operUnitNo = reqBO.getOperUnitNo();
        String purchaseNo = reqBO.getPurchaseNo();
        if (!StringUtils.hasText(operUnitNo)) {
            throw new PfscExtBusinessException("0001", "专业公司机构无效(operUnitNo)");
        }
        if (!StringUtils.hasText(purchaseNo)) {
            throw new PfscExtBusinessException("0001", "无法确定采购单位的机构(purchaseNo)");
        }
        if (!StringUtils.hasText(saleOrdId)) {
            throw new PfscExtBusinessException("0001", "订单号必须输入(saleOrderId)");
        }
        if (!StringUtils.hasText(inspId)) {
            throw new PfscExtBusinessException("0001", "验收单号必须输入(inspectionId)");
        }
        Integer oprType = reqBO.getOprType();
        // The operation is whatever getInstance resolves; a null result is rejected below, before
        // the item list is checked.
        ElecRefundOprType opr = ElecRefundOprType.getInstance(oprType);
        if (opr == null) {
            throw new PfscExtBusinessException("0001", "请指定操作类型(oprType)");
        }
        List<ElecAllowRefundItemVO> items = reqBO.getRefundItems();
        // The item list is checked only for presence; its contents go to operate unchanged.
        if (items == null || items.size() == 0) {
            throw new PfscExtBusinessException("0001", "未发现需申请退货的商品数据(refundItems)");
        }
        // Unlike the apply service, the operation type comes from the caller, so this one entry
        // point serves every type that getInstance maps.
        this.elecRefundService.operate(opr, saleOrdId, inspId, purchaseNo, operUnitNo, items);
        return new BusiElecRefundOperateRspBO();
    }
}
