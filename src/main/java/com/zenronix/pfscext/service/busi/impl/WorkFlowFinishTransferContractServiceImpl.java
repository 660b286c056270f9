/*
 * Spring service that records contract codes against orders. One private helper writes an
 * agreement code to the purchase order record and to the payable detail records for one order id.
 * The other writes a sale contract code to a sale order record. Both helpers do nothing when given
 * a blank code. The public process method returns null.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.WorkFlowFinishTransferContractService;
import com.zenronix.pfscext.api.busi.bo.WorkFlowFinishTransferContractReqBO;
import com.zenronix.pfscext.api.busi.bo.WorkFlowFinishTransferContractRspBO;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.service.atom.ContractService;
import com.zenronix.pfscext.service.atom.OrderService;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class WorkFlowFinishTransferContractServiceImpl implements WorkFlowFinishTransferContractService {
    private static final Logger logger = LoggerFactory.getLogger(WorkFlowFinishTransferContractServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ContractService contractService;
    @Autowired
    private OrderService orderService;

    @Override
    public WorkFlowFinishTransferContractRspBO process(WorkFlowFinishTransferContractReqBO reqBO) {
        return null;
    }

    /**
     * 更新协议编码
     */
    private void updatePlaAgreementCode(Long purchaseOrderId, String plaAgreementCode) {
        // hasText rejects null, "" and whitespace-only values such as "  ", so a blank code never
        // overwrites a stored one and neither table is touched.
        if (StringUtils.hasText(plaAgreementCode)) {
            PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setOrderId(purchaseOrderId);
            payPurchaseOrderInfo.setPlaAgreementCode(plaAgreementCode);
            payPurchaseOrderInfoMapper.updateBy(payPurchaseOrderInfo);
            // The payable detail is stamped with the same order id and code as the purchase order,
            // so both tables carry matching agreement codes for that order.
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setOrderId(purchaseOrderId);
            payableDetailPO.setPlaAgreementCode(plaAgreementCode);
            payableDetailMapper.updateBy(payableDetailPO);
        }
    }

    /**
     * Writes the sale contract code onto the sale order identified by saleOrderId, with the same
     * blank-code guard as updatePlaAgreementCode.
     */
    private void updateSaleContractCode(Long saleOrderId, String saleContractCode) {
        if (StringUtils.hasText(saleContractCode)) {
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setOrderId(saleOrderId);
            saleOrderInfoVO.setSaleContractCode(saleContractCode);
            // Despite the mapper method's name, the value object sets only the order id and the
            // contract code.
            saleOrderInfoMapper.updateOrderStatusByCondition(saleOrderInfoVO);
        }
    }
}
