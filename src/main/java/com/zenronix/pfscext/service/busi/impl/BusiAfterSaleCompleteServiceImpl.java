/*
 * Completes an after-sale case by applying its item-level changes to the settlement data. It
 * validates the ids and loads the purchase and sale orders for the inspection, then finds the
 * after-sale record and its detail lines. The after-sale record is marked finished and processed.
 * For each detail line, its amount and quantity are added to the matching pay items and sale
 * items, and an item whose new amount is zero is deleted. If the linked bill notification is in a
 * submitted, made or hanging invoice state, its invoices are removed and it is reset to submitted.
 * Finally the purchase and sale orders get new status, remark and amount values.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAfterSaleCompleteService;
import com.zenronix.pfscext.api.busi.bo.BusiAfterSaleCompleteReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.AfterSaleDetailVO;
import com.zenronix.pfscext.dao.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.AfterSaleMessageType;
import com.zenronix.pfscext.enums.AfterSaleProcessStatus;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 售后完成服务实现
 *
 */
@Service
public class BusiAfterSaleCompleteServiceImpl implements BusiAfterSaleCompleteService {

    private static final Logger log = LoggerFactory.getLogger(BusiAfterSaleCompleteServiceImpl.class);

    @Autowired
    private AfterSaleMapper afterSaleMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private AfterSaleDetailMapper afterSaleDetailMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Override
    public PfscExtRspBaseBO process(BusiAfterSaleCompleteReqBO bo) {
        // Fails fast before any lookup if the request or any of the three ids is null.
        validParam(bo);

        Long inspectionId = bo.getInspectionId();
        Long purchaseOrderId = bo.getPurchaseOrderId();
        Long saleOrderId = bo.getSaleOrderId();

        //验证支付结算中心的数据是否存在
        PayPurchaseOrderInfo purchaseOrder = payPurchaseOrderInfoMapper.getModelByPrimaryKey(purchaseOrderId, inspectionId);
        if (purchaseOrder == null) {
            String errorMsg = "通过验收单号[" + inspectionId + "]和采购订单ID[" + purchaseOrderId +
                    "]在支付结算中心找不到采购订单。入参=" + bo;
            log.error(errorMsg);
            throw new PfscExtBusinessException("0001", "通过验收单号[" + inspectionId + "]和采购订单ID[" + purchaseOrderId +
                    "]在支付结算中心找不到采购订单");
        }
        SaleOrderInfo saleOrder = saleOrderInfoMapper.getModelByPrimaryKey(saleOrderId, inspectionId);
        if (saleOrder == null) {
            String errorMsg = "通过验收单号[" + inspectionId + "]和销售订单ID[" + saleOrderId +
                    "]在支付结算中心找不到销售订单。入参=" + bo;
            log.error(errorMsg);
            throw new PfscExtBusinessException("0001", "通过验收单号[" + inspectionId + "]和销售订单ID[" + saleOrderId +
                    "]在支付结算中心找不到销售订单");
        }
        //查询售后单
        AfterSale afterSale1 = new AfterSale();
        afterSale1.setOrderId(bo.getOrderId());
        afterSale1.setSaleOrderId(bo.getSaleOrderId());
        afterSale1.setInspectionId(bo.getInspectionId());
        afterSale1.setPurchaseOrderId(bo.getPurchaseOrderId());
        // The after-sale record is matched on order id, sale order id, inspection id and purchase
        // order id together.
        AfterSale afterSale = afterSaleMapper.select(afterSale1);
        if (afterSale == null) {
            throw new PfscExtBusinessException("18001", "未查询到售后单记录");
        }
        //查询售后明细
        AfterSaleDetailVO afterSaleDetailVO = new AfterSaleDetailVO();
        afterSaleDetailVO.setRefSeq(afterSale.getSeq());
        List<AfterSaleDetail> afterSaleDetails = afterSaleDetailMapper.selectList(afterSaleDetailVO);
        // These lists stay null when there are no detail lines; the loop below then does not run,
        // so they are never read in that case.
        List<PayItemInfo> payItems = null;
        List<SaleItemInfo> saleItems = null;
        if (!afterSaleDetails.isEmpty()) {
            //查询结算单明细列表
            PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
            payItemInfoVO.setInspectionId(inspectionId);
            payItems = payItemInfoMapper.selectBy(payItemInfoVO);
            //查询结算单明细
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setInspectionId(inspectionId);
            saleItems = saleItemInfoMapper.getList(saleItemInfoVO);
        }
        //更新售后单
        AfterSale updateParamBO = new AfterSale();
        updateParamBO.setMessageType(AfterSaleMessageType.FINISH.getCode());
        updateParamBO.setProcessStatus(AfterSaleProcessStatus.PROCESSED.getCode());
        updateParamBO.setSeq(afterSale.getSeq());
        // Only the message type, process status and key are set, so a selective update changes
        // just those two columns.
        afterSaleMapper.updateByPrimaryKeySelective(updateParamBO);

        for (AfterSaleDetail afterSaleDetail : afterSaleDetails) {
            Long purchaseItemNo = afterSaleDetail.getPurchaseItemNo();
            BigDecimal purchaseQuantity = afterSaleDetail.getPurchaseQuantity();
            BigDecimal purchaseAmount = afterSaleDetail.getPurchaseAmount();
            Long saleItemNo = afterSaleDetail.getSaleItemNo();
            BigDecimal saleQuantity = afterSaleDetail.getSaleQuantity();
            BigDecimal saleAmount = afterSaleDetail.getSaleAmount();
            // Every pay item with the same item number as the detail line is adjusted, not just
            // the first match.
            for (PayItemInfo payItem : payItems) {
                if (purchaseItemNo.equals(payItem.getItemNo())) {
                    BigDecimal oldAmount = payItem.getAmount();
                    // The detail amount is added to the current amount, e.g. 100.00 + (−40.00) =
                    // 60.00.
                    BigDecimal newAmount = oldAmount.add(purchaseAmount);
                    if (newAmount.compareTo(BigDecimal.ZERO) == 0) {
                        payItemInfoMapper.deleteByPrimaryKey(payItem.getSeq());
                        // A deleted item is skipped so no update is written for it, and the scan
                        // goes on with the next pay item.
                        continue;
                    }
                    // Tax is scaled by the ratio of new to old amount. The int argument is a
                    // rounding mode (4, half-up), and the result keeps the scale of the product.
                    // For example, tax 13.00 × 60.00 = 780.0000, divided by 100.00 gives 7.8000,
                    // so the untaxed amount becomes 52.2000. The old amount must not be zero here.
                    BigDecimal newTaxAmt = payItem.getTaxAmt().multiply(newAmount).divide(oldAmount, 4);
                    PayItemInfo record = new PayItemInfo();
                    record.setSeq(payItem.getSeq());
                    record.setQuantity(payItem.getQuantity().add(purchaseQuantity));
                    record.setAmount(newAmount);
                    record.setTaxAmt(newTaxAmt);
                    record.setUntaxAmt(newAmount.subtract(newTaxAmt));
                    payItemInfoMapper.updateByPrimaryKeySelective(record);
                }
            }
            // Sale items get the same add-and-delete handling, but only quantity and amount
            // change; there is no tax split.
            for (SaleItemInfo saleItem : saleItems) {
                if (saleItemNo.equals(saleItem.getItemNo())) {
                    BigDecimal oldAmount = saleItem.getAmount();
                    BigDecimal newAmount = oldAmount.add(saleAmount);
                    if (newAmount.compareTo(BigDecimal.ZERO) == 0) {
                        saleItemInfoMapper.deleteByPrimaryKey(saleItem.getSeq());
                        continue;
                    }
                    SaleItemInfo record = new SaleItemInfo();
                    record.setSeq(saleItem.getSeq());
                    record.setQuantity(saleItem.getQuantity().add(saleQuantity));
                    record.setAmount(newAmount);
                    saleItemInfoMapper.updateByPrimaryKeySelective(record);
                }
            }
        }
        //查询账单通知
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(purchaseOrder.getNotificationNo());
        String notificationInvoiceStatus = null;
        if (billNotificationInfo != null) {
            notificationInvoiceStatus = billNotificationInfo.getInvoiceStatus();
        }
        //修改状态
        PayPurchaseOrderInfo updatePurchaseOrder = new PayPurchaseOrderInfo();
        updatePurchaseOrder.setInspectionId(bo.getInspectionId());
        // An absent notification gives a null status, which matches none of the three codes, so no
        // invoices are cleared.
        if (NotificationInvoiceStatus.SUBMITED.getCode().equals(notificationInvoiceStatus) ||
                NotificationInvoiceStatus.HAS_MAKE.getCode().equals(notificationInvoiceStatus) ||
                NotificationInvoiceStatus.HANGING.getCode().equals(notificationInvoiceStatus)) {
            // 清除发票信息表
            payInvoiceInfoMapper.deleteByNotificationNos(Arrays.asList(purchaseOrder.getNotificationNo()));
            // 更新账单通知
            BillNotificationInfoVO billNotificationInfoVO = new BillNotificationInfoVO();
            billNotificationInfoVO.setSumPayItemAmountFlag("1");
            billNotificationInfoVO.setNotificationNo(purchaseOrder.getNotificationNo());
            billNotificationInfoVO.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
            billNotificationInfoVO.setInvoiceResult("");
            // The invoice result is set to an empty string rather than left null, so a selective
            // update can write it.
            billNotificationInfoMapper.update(billNotificationInfoVO);
        }
        // The purchase order status is reset to not-applied only when it has no notification;
        // otherwise the status is left as is.
        if (billNotificationInfo == null) {
            updatePurchaseOrder.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        }
        if (StringUtils.hasText(afterSale.getRemark())) {
            // Remarks longer than 200 characters are cut to their first 200 before being stored.
            updatePurchaseOrder.setRemark(afterSale.getRemark().length() > 200 ? afterSale.getRemark().substring(0, 200) : afterSale.getRemark());
        }
        if (!afterSaleDetails.isEmpty()) {
            // Order amounts are replaced with the after-sale's adjusted totals only when detail
            // lines were applied.
            updatePurchaseOrder.setOrderAmt(afterSale.getPurchaseOrderAmt2());
        }
        // The update is identified only by inspection id, so it is skipped when no field beyond
        // that key was set.
        if (StringUtils.hasText(updatePurchaseOrder.getOrderStatus()) ||
                StringUtils.hasText(updatePurchaseOrder.getRemark()) ||
                updatePurchaseOrder.getOrderAmt() != null) {
            payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(updatePurchaseOrder);
        }
        saleOrder = new SaleOrderInfo();
        saleOrder.setInspectionId(inspectionId);
        // Unlike the purchase order, the sale order is always set to not-applied, so its update
        // always runs.
        saleOrder.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        if (StringUtils.hasText(afterSale.getRemark())) {
            saleOrder.setRemark(afterSale.getRemark().length() > 200 ? afterSale.getRemark().substring(0, 200) : afterSale.getRemark());
        }
        if (!afterSaleDetails.isEmpty()) {
            saleOrder.setOrderAmt(afterSale.getSaleOrderAmt2());
        }
        saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrder);
        return new PfscExtRspBaseBO();
    }

    /**
     * Checks that the request and its inspection, purchase order and sale order ids are present,
     * and throws code 0001 with a message naming the first one missing. The order id used in the
     * after-sale lookup is not checked here.
     */
    private void validParam(BusiAfterSaleCompleteReqBO bo) {
        if (bo == null) {
            throw new PfscExtBusinessException("0001", "入参对象不能为空");
        }
        Long inspectionId = bo.getInspectionId();
        Long purchaseOrderId = bo.getPurchaseOrderId();
        Long saleOrderId = bo.getSaleOrderId();
        if (inspectionId == null) {
            throw new PfscExtBusinessException("0001", "验收单号不能为空");
        }
        if (purchaseOrderId == null) {
            throw new PfscExtBusinessException("0001", "采购订单ID不能为空");
        }
        if (saleOrderId == null) {
            throw new PfscExtBusinessException("0001", "销售订单ID不能为空");
        }
    }
}
