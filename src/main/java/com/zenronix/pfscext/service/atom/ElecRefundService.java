/*
 * Runs the refund workflow for items on a sale inspection record and their linked purchase items:
 * apply, reject, cancel and accept. operate checks the request items, then each path calls
 * matchAllowRefundItems, which queries joined sale/purchase rows and attaches the matching row to
 * each request item through setLinkSaleItem; later steps read only that linked row. Applying
 * raises a per-item refund lock counter and moves status '00' to '07'. The other operations lower
 * the lock. Accepting also subtracts quantity and amount, deletes fully refunded rows, refreshes
 * totals and marks orders invalid when their total reaches zero. Each update sends the old lock
 * count and status, and a zero affected-row count is reported as a concurrent change.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.api.busi.vo.ElecAllowRefundItemVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.ElecRefundOprType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 电子专区退货管理服务
 */
@Service("elecRefundService")
public class ElecRefundService {

    private static final Logger logger = LoggerFactory.getLogger(ElecRefundService.class);

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Chooses validation flags by operation: APPLY needs a positive refund count, REJECT and
     * CANCEL need only an item identifier, and ACCEPT needs both a positive count and a positive
     * amount. Any other value, including null, matches no branch, so the method returns without
     * doing anything.
     */
    public void operate(ElecRefundOprType opr, String saleOrdId, String inspId, String purchaseNo, String operUnitNo, List<ElecAllowRefundItemVO> items) {
        // 输入参数校验
        if (opr == ElecRefundOprType.APPLY) {
            checkRefundItems(items, true, false);
            apply(saleOrdId, inspId, purchaseNo, operUnitNo, items);
        } else if (opr == ElecRefundOprType.REJECT || opr == ElecRefundOprType.CANCEL) {
            checkRefundItems(items, false, false);
            refundProcess(opr, saleOrdId, inspId, purchaseNo, operUnitNo, items);
        } else if (opr == ElecRefundOprType.ACCEPT) {
            checkRefundItems(items, true, true);
            refundProcess(opr, saleOrdId, inspId, purchaseNo, operUnitNo, items);
        }

    }

    /**
     * 退货申请
     *
     * @param saleOrdId
     * @param inspId
     * @param purchaseNo
     * @param operUnitNo
     * @param items
     */
    private void apply(String saleOrdId, String inspId, String purchaseNo, String operUnitNo, List<ElecAllowRefundItemVO> items) {
        // 申请时,查询未申请及退货申请中的明细
        matchAllowRefundItems(saleOrdId, inspId, purchaseNo, operUnitNo, items, true, false);
        // Matching with needCheckCount true and refundStateOnly false accepts rows in status '00'
        // or '07', so a second batch can be applied while one is pending. Each request item must
        // fit within the row's remaining quantity.
        updateItemsWithLock(items);
    }

    /**
     * 输入参数校验
     *
     * @param items
     */
    private void checkRefundItems(List<ElecAllowRefundItemVO> items, boolean needCheckCount, boolean needCheckAmt) {
        // A null or empty list is rejected before any database work.
        if (items == null || items.size() == 0) {
            throw new PfscExtBusinessException("0001", "未发现需申请退货的商品数据(refundItems)");
        }
        for (ElecAllowRefundItemVO itm : items) {
            // An item passes if it has either a skuId or a saleItemNo; blank strings count as
            // missing.
            if (!StringUtils.hasText(itm.getSkuId()) && !StringUtils.hasText(itm.getSaleItemNo())) {
                throw new PfscExtBusinessException("0001", "未发现需申请退货的商品(skuId)");
            }
            if (needCheckCount) {
                // Zero is rejected as well as negatives, since the comparison requires a result
                // greater than zero.
                if (itm.getRefundCount() == null || itm.getRefundCount().compareTo(BigDecimal.ZERO) <= 0) {
                    throw new PfscExtBusinessException("0001", "申请退货数量必须输入(refundCount)");
                }
            }
            if (needCheckAmt) {
                if (itm.getRefundTotAmt() == null || itm.getRefundTotAmt().compareTo(BigDecimal.ZERO) <= 0) {
                    throw new PfscExtBusinessException("0001", "申请退货金额必须输入(refundTotAmt)");
                }
            }
        }
    }

    /**
     * 查询订单,验收单下可退货的商品
     *
     * @param saleOrdId
     * @param inspId
     * @param refundStateOnly
     * @return
     */
    public List<SaleItemInfoVO> queryAllowRefundItems(String saleOrdId, String inspId, String purchaseNo, String operUnitNo, boolean refundStateOnly) {
        // Long.valueOf throws NumberFormatException for a null or non-numeric id, so bad ids fail
        // here before the query runs.
        SaleItemInfoVO param = new SaleItemInfoVO();
        param.setOrderId(Long.valueOf(saleOrdId));
        param.setInspectionId(Long.valueOf(inspId));
        param.setPurchaseNo(Long.valueOf(purchaseNo));
        param.setOperUnitNo(Long.valueOf(operUnitNo));

        if (refundStateOnly) {
            // Status filters are passed as preformatted quoted, comma-separated lists rather than
            // single codes.
            param.setItemStatus("'07'"); // 申请退货
            param.setPayItemStatus("'07'"); // 申请退货
        } else {
            param.setItemStatus("'00','07'"); //未申请,退货申请
            param.setPayItemStatus("'00','07'"); //未申请,退货申请
        }
        return saleItemInfoMapper.querySaleJoinPurchaseItems(param);
    }

    /**
     * 匹配查询验-收单中可退的商品
     *
     * @param saleOrdId
     * @param inspId
     * @param items
     * @param needCheckCount 在申请时需要判断数量是否足够
     * @param refundStateOnly  是否只匹配存在于退货流程中的明细
     * @return
     */
    private List<ElecAllowRefundItemVO> matchAllowRefundItems(String saleOrdId, String inspId, String purchaseNo, String operUnitNo, List<ElecAllowRefundItemVO> items, boolean needCheckCount, boolean refundStateOnly) {
        // 查询验收单下可退货的商品
        List<SaleItemInfoVO> datas = queryAllowRefundItems(saleOrdId, inspId, purchaseNo, operUnitNo, refundStateOnly);
        // saleItemNo takes precedence over skuId when both are given; the chosen text must parse
        // as a long.
        Long compare = null;
        for (ElecAllowRefundItemVO itm : items) {
            if (StringUtils.hasText(itm.getSaleItemNo())) {
                compare = Long.valueOf(itm.getSaleItemNo());
            } else {
                compare = Long.valueOf(itm.getSkuId());
            }

            boolean found = false;
            for (SaleItemInfoVO vo : datas) {
                // The value is compared against both the row's skuId and its itemNo, and the first
                // row in query order that matches either one is used.
                if (vo.getSkuId().equals(compare) || vo.getItemNo().equals(compare)) {
                    // 明细必须有对应的采购订单明细
                    if (vo.getPaySeq() == null) {
                        logger.error("专区退货操作失败,找不到对应的采购订单明细,销售明细=" + vo);
                        throw new PfscExtBusinessException("18000", "操作失败,商品明细数据不完整,找不到采购验收单");
                    }
                    // 校验剩余数量,只有申请退货时需要判断,接收退货无需判断剩余数量
                    if (needCheckCount && vo.getQuantity().compareTo(itm.getRefundCount()) < 0) {
                        logger.error("专区退货操作失败,超出剩余数量,orderId=" + saleOrdId + ",inspId=" + inspId + ",sku=" + vo.getSkuName());
                        throw new PfscExtBusinessException("18000", "操作失败,商品剩余数量不足");
                    }

                    // Stores the matched row on the request item; updateItemsWithLock and
                    // refundProcess cast it back to SaleItemInfoVO.
                    itm.setLinkSaleItem(vo);
                    found = true;
                    break;
                }
            }
            // A request item with no matching row aborts the whole operation. Items already
            // processed earlier in the list are not revisited here.
            if (!found) {
                logger.error("操作失败,商品已提交开票申请或者商品不存在,orderId=" + saleOrdId + ",inspId=" + inspId + ",skuId=" + compare);
                throw new PfscExtBusinessException("18000", "操作失败,商品已提交开票申请或者商品不存在");
            }
        }
        return items;
    }

    /**
     * 串行+乐观锁 更新销售,采购订单明细
     * @param items
     */
    private void updateItemsWithLock(List<ElecAllowRefundItemVO> items) {
        int cnt = 0;
        // The two update objects are reused across iterations, so every field that varies per item
        // is reassigned or cleared in each pass.
        SaleItemInfoVO saleUpdate = new SaleItemInfoVO();
        PayItemInfoVO payUpdate = new PayItemInfoVO();
        for (ElecAllowRefundItemVO itm : items) {
            SaleItemInfoVO vo = (SaleItemInfoVO) itm.getLinkSaleItem();
            // 更新销售明细,退货锁数量加一,未申请的明细状态更新为退货申请
            saleUpdate.setSeq(vo.getSeq());
            saleUpdate.setOrderId(vo.getOrderId());
            saleUpdate.setInspectionId(vo.getInspectionId());
            // The old lock count and old status are sent alongside the new values as the
            // optimistic-lock condition. A count of zero means another request changed the row
            // first.
            saleUpdate.setOldLockCount(vo.getRefundLock());
            saleUpdate.setOldItemStatus(vo.getItemStatus());
            // Clears the status left from the previous item, so rows already in '07' keep their
            // status and only '00' rows are moved.
            saleUpdate.setItemStatus(null);
            if ("00".equals(vo.getItemStatus())) {
                saleUpdate.setItemStatus("07");
            }
            // Each application adds one pending batch. Example: lock 2 becomes 3, and each later
            // accept, reject or cancel removes one.
            saleUpdate.setRefundLock(vo.getRefundLock() + 1);
            cnt = saleItemInfoMapper.updateRefundLock(saleUpdate);
            logger.debug("专区退货申请,销售订单锁更新数量=" + cnt + ",param" + saleUpdate);
            if (cnt == 0) {
                throw new PfscExtBusinessException("18006", "退货申请失败,商品的状态已发生变化,请刷新后再操作");
            }
            // 更新采购订单明细,未申请退货的改为退货申请
            payUpdate.setSeq(vo.getPaySeq());
            // The purchase row is touched only while it is still '00'. A purchase row already in
            // '07' from an earlier batch is left as is.
            if ("00".equals(vo.getPayItemStatus())) {
                payUpdate.setItemStatus("07");
                cnt = payItemInfoMapper.updateForRefund(payUpdate);
                logger.debug("专区退货申请,采购明细状态更新数量=" + cnt + ",param" + payUpdate);
                if (cnt == 0) {
                    throw new PfscExtBusinessException("18006", "退货申请失败,商品可能已做开票处理,请刷新后再操作");
                }
            }
        }
    }

    /**
     * 接收、拒绝、取消退货
     *
     * @param saleOrdId
     * @param inspId
     * @param items
     */
    private void refundProcess(ElecRefundOprType opr, String saleOrdId, String inspId, String purchaseNo, String operUnitNo, List<ElecAllowRefundItemVO> items) {
        // 接收、拒绝退货时,查询验收单,订单下已申请退货的商品明细
        matchAllowRefundItems(saleOrdId, inspId, purchaseNo, operUnitNo, items, false, true);

        int cnt = 0;
        int newLockCount = 0;
        boolean removeItem = false;
        boolean needUpdatePay = false; // 标识是否需新采购订单的退货信息,或者将退货环节流转到未申请

        List<String> removeItemList = new ArrayList<>();
        SaleItemInfoVO saleUpdate = new SaleItemInfoVO();
        PayItemInfoVO payUpdate = new PayItemInfoVO();
        for (ElecAllowRefundItemVO itm : items) {
            SaleItemInfoVO vo = (SaleItemInfoVO) itm.getLinkSaleItem();
            // Unlike the apply path, fresh objects are built for each item, so no field carries
            // over from the previous item.
            saleUpdate = new SaleItemInfoVO();
            payUpdate = new PayItemInfoVO();
            saleUpdate.setOldLockCount(vo.getRefundLock());
            saleUpdate.setOldItemStatus(vo.getItemStatus());
            saleUpdate.setSeq(vo.getSeq());
            // Every reject, cancel or accept closes one pending batch. Example: lock 1 becomes 0,
            // which triggers the status reset below.
            saleUpdate.setRefundLock(vo.getRefundLock() - 1);
            saleUpdate.setOrderId(vo.getOrderId());
            saleUpdate.setInspectionId(vo.getInspectionId());
            removeItem = false;
            needUpdatePay = false;
            newLockCount = saleUpdate.getRefundLock();
            if (opr == ElecRefundOprType.ACCEPT) {
                needUpdatePay = true;
                // Example: quantity 5 and amount 100 with refundCount 5 and refundTotAmt 100 leave
                // 0 and 0, so the row is deleted. A refundCount of 3 leaves 2, so the row is kept.
                saleUpdate.setQuantity(vo.getQuantity().subtract(itm.getRefundCount()));
                saleUpdate.setAmount(vo.getAmount().subtract(itm.getRefundTotAmt()));
                if (saleUpdate.getQuantity().compareTo(BigDecimal.ZERO) == 0) { // 如果退完,删除商品验收单明细
                    // A fully refunded row cannot be deleted while other batches still hold the
                    // lock. Example: lock 2 becomes 1 after this batch, so the operation fails.
                    if (newLockCount > 0) {
                        logger.info("接受退货失败,数量将退完,但是锁数量还有,剩余锁数量=" + newLockCount + ",item=" + saleUpdate);
                        throw new PfscExtBusinessException("18000", "操作失败,申请退货的批次与实际需退货数量不匹配");
                    }
                    // The quantity and the amount must reach zero together. A leftover amount
                    // means the batch totals do not match the row.
                    if (saleUpdate.getAmount().compareTo(BigDecimal.ZERO) != 0) {
                        logger.info("接受退货失败,数量退完,但是金额不为零,金额=" + saleUpdate.getAmount() + ",item=" + saleUpdate);
                        throw new PfscExtBusinessException("18000", "操作失败,申请退货的批次与实际需退货金额不匹配");
                    }
                    removeItem = true;
                }
            }

            // Once no batches remain pending, both rows return to NO_APPLY. For reject or cancel
            // with locks still held, needUpdatePay stays false and the purchase row is left
            // untouched.
            if (newLockCount == 0) {
                saleUpdate.setItemStatus(OrderStatus.NO_APPLY.getCode());
                payUpdate.setItemStatus(OrderStatus.NO_APPLY.getCode());
                needUpdatePay = true;
            }
            // 更新销售订单明细
            if (removeItem) {
                // The delete carries the same old-lock and old-status condition as the update, so
                // a concurrent change also yields zero rows here.
                cnt = saleItemInfoMapper.deleteWithLock(saleUpdate);

                removeItemList.add("专区退货,删除商品明细=" + vo);
            } else {
                cnt = saleItemInfoMapper.updateRefundLock(saleUpdate);
            }
            logger.debug("专区退货处理(" + opr.getDescr() + "),销售明细更新数量=" + cnt + ",param=" + saleUpdate);
            if (cnt == 0) {
                throw new PfscExtBusinessException("18006", "操作失败,商品的状态已发生变化,请刷新后再操作");
            }

            if (needUpdatePay) {
                // After the item is changed, the order totals are refreshed. If the sale order
                // total is then zero, it is set to INVALID by an update object that carries only
                // the inspection id and the status.
                saleItemInfoMapper.freshSumForRefund(saleUpdate);
                SaleOrderInfo saleOrderInfo = saleOrderInfoMapper.getModelByPrimaryKey(vo.getOrderId(), vo.getInspectionId());
                if (saleOrderInfo != null && saleOrderInfo.getOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
                    SaleOrderInfo saleOrder = new SaleOrderInfo();
                    saleOrder.setInspectionId(vo.getInspectionId());
                    saleOrder.setOrderStatus(OrderStatus.INVALID.getCode());
                    saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrder);
                }
            }

            // 更新采购订单退货数量
            payUpdate.setSeq(vo.getPaySeq());
            // The purchase update is keyed by the purchase order id, while the sale update is
            // keyed by the sale order id.
            payUpdate.setOrderId(vo.getPurchaseOrderId());
            payUpdate.setInspectionId(vo.getInspectionId());
            if (opr == ElecRefundOprType.ACCEPT) {
                // Example: purchase quantity 5 and sale quantity 5 with refundCount 2 both leave 3
                // and pass. Any difference between the two remaining quantities aborts the
                // operation.
                payUpdate.setQuantity(vo.getPayQuantity().subtract(itm.getRefundCount()));
                // 再加一层校验,防止条件清理数据不一致的情况
                if (payUpdate.getQuantity().compareTo(saleUpdate.getQuantity()) != 0) {
                    logger.info("专区退货失败,移除明细后,采购验收与销售验收剩余数量不一致,采购数量=" + payUpdate.getQuantity() + ",销售数量=" + saleUpdate.getQuantity() + ",vo=" + vo);
                    throw new PfscExtBusinessException("18000", "操作失败,销售验收单和采购验收单的剩余数量不一致.");
                }
            }

            // Accept always reaches this branch. Reject and cancel reach it only when the lock has
            // dropped to zero, and then they update the status alone.
            if (needUpdatePay) {
                if (removeItem) {
                    cnt = payItemInfoMapper.deleteForRefund(payUpdate);
                } else {
                    cnt = payItemInfoMapper.updateForRefund(payUpdate);
                }
                logger.debug("专区退货处理(" + opr.getDescr() + "),采购明细更新数量=" + cnt + ",param" + payUpdate);
                if (cnt == 0) {
                    throw new PfscExtBusinessException("18006", "操作失败,商品可能已做开票处理,请刷新后再操作");
                }

                // The purchase order total is refreshed the same way, and the order is marked
                // INVALID when it reaches zero.
                payItemInfoMapper.freshSumForRefund(payUpdate);
                PayPurchaseOrderInfo payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelByPrimaryKey(vo.getPurchaseOrderId(), vo.getInspectionId());
                if (payPurchaseOrderInfo != null && payPurchaseOrderInfo.getOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
                    PayPurchaseOrderInfo payPurchaseOrder = new PayPurchaseOrderInfo();
                    payPurchaseOrder.setInspectionId(vo.getInspectionId());
                    payPurchaseOrder.setOrderStatus(OrderStatus.INVALID.getCode());
                    payPurchaseOrderInfoMapper.updateBy(payPurchaseOrder);
                }

            }
        }

        logger.debug("专区退货操作完成(" + opr.getDescr() + "),saleOrd=" + saleOrdId + ",inspId=" + inspId + ",items=" + items);
        // The logs for deleted rows are written only after every item has succeeded, because any
        // exception in the loop skips this step.
        if (removeItemList.size() > 0) {
            for (String txt : removeItemList) {
                logger.debug(txt);
            }
        }

    }
}
