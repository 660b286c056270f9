/*
 * Applies a change to the sale order and purchase order that share one order code and acceptance
 * record, inside one transaction. changeOfReceipt validates the request through check, confirms
 * that both orders exist and that their stored totals equal the caller's original totals, then
 * handles the purchase side and the sale side separately according to their statuses. Where a side
 * may still change, updatePurchear or updateSale writes the new order total and applies signed
 * per-item amount and quantity deltas, and inseartAfterSaleAndItem records the change as an
 * after-sale header with detail rows. Where a side has moved further, sendEmailByOrgId mails
 * settlement staff instead.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebReqBO;
import com.ohaotian.authority.user.bo.SelectByOrgAndRoleWebRspBO;
import com.ohaotian.authority.user.bo.SelectUserInfoWebRspBO;
import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.ChangeOfReceiptService;
import com.zenronix.pfscext.api.zm.SendMailService;
import com.zenronix.pfscext.api.zm.bo.ChangOfReceiptItemBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.api.zm.bo.SendMailBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.RoleConfigMapper;
import com.zenronix.pfscext.dao.SaleBillInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.RoleConfigPO;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.math.BigDecimal;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * 验收单变更发票接口
 *
 */
public class ChangeOfReceiptServiceImpl implements ChangeOfReceiptService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeOfReceiptServiceImpl.class);

    /**
     * Reads the purchase order by code; updatePurchear writes its new total and deletes it when
     * that total is zero.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Reads the sale order by code; updateSale writes its new total and deletes it when that total
     * is zero.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    /**
     * Receives one after-sale header for each call to inseartAfterSaleAndItem.
     */
    @Autowired
    private AfterSaleMapper afterSaleMapper;

    @Autowired
    private SequenceNoService publicSeqNoService;

    /**
     * Holds detail rows that point back to their header through the header's seq.
     */
    @Autowired
    private AfterSaleDetailMapper afterSaleDetailMapper;

    /**
     * Sale lines that updateSale adjusts by delta or deletes once both amount and quantity reach
     * zero.
     */
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    /**
     * Purchase lines that updatePurchear adjusts, deletes, or rewrites with recomputed tax.
     */
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    /**
     * Used only by updateNoti to adjust the purchase-side billing notice by its notification
     * number.
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * Adjusts the sale-side bill by the sale order's bill number when the sale branch updates an
     * order that already has a bill.
     */
    @Autowired
    private SaleBillInfoMapper saleBillInfoMapper;

    /**
     * Finds the users of an organisation who hold a role id; sendEmailByOrgId takes the email of
     * the first user only.
     */
    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;

    /**
     * Sends the notice mail built in sendEmailByOrgId.
     */
    private SendMailService sendMailService;

    /**
     * Maps the role key passed to sendEmailByOrgId to the numeric role id kept in its config
     * value.
     */
    @Autowired
    private RoleConfigMapper roleConfigMapper;

    @Override
    @Transactional
    public PfscExtRspBaseBO changeOfReceipt(ChangeOfReceiptBO changeOfReceiptBO) {
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();

        //入参校验
        check(changeOfReceiptBO);

        //销售订单是否存在
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        // The same order code serves as the sale order code here and as the purchase order code
        // below, so both sides must share it.
        saleOrderInfo.setSaleOrderCode(changeOfReceiptBO.getOrderCode());
        SaleOrderInfo saleOrderInfo1 = saleOrderInfoMapper.getModelBy(saleOrderInfo);
        if (saleOrderInfo1 == null) {
            throw new PfscExtBusinessException("18000", "不存在该销售订单");
        } else {
            // compareTo ignores scale, so a stored 100.00 matches a given 100. Any other
            // difference rejects the request before anything is written.
            if (saleOrderInfo1.getOrderAmt().compareTo(changeOfReceiptBO.getSaleOriginalOrderAmt()) != 0) {
                throw new PfscExtBusinessException("18000", "销售订单金额不一致");
            }
        }

        //采购订单是否存在
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo.setPurchaseOrderCode(changeOfReceiptBO.getOrderCode());
        PayPurchaseOrderInfo payPurchaseOrderInfo1 = payPurchaseOrderInfoMapper.getModelBy
                (payPurchaseOrderInfo);
        if (payPurchaseOrderInfo1 == null) {
            throw new PfscExtBusinessException("18000", "不存在该销售订单");
        } else if (payPurchaseOrderInfo1.getOrderAmt().compareTo(changeOfReceiptBO.getPurchearOriginalOrderAmt()) != 0) {
            throw new PfscExtBusinessException("18000", "采购订单金额不一致");
        }

        //上下游数据存在并且相等
        //当前采购订单只可能有未出对账单，对账单自定义为空，对账单已对账，已出账单完成
        //当前销售订单只有信息单和开票发起，信息单为空，信息单确认 开票申请编号空
        //根据销售采购订单状态查看是否为该验收单唯一的订单
        //发票号码是空的表示未出账单
        //未出对账单
        String content = new StringBuilder("现有订单编号为").append(changeOfReceiptBO.getOrderCode())
                .append("的账期订单，订单异常变更已完成，因订单对应开票通知单已签收发票，建议线下处理发票相关事宜以及订单和开票通知单数据").toString();
        //已出对账单
        String content1 = new StringBuilder("现有订单编号为").append(changeOfReceiptBO.getOrderCode())
                .append("的账期订单，订单异常变更已完成，因订单已发起开票通知单，建议线下处理发票相关事宜以及直接通过“重新获取发票”功能获取新的发票电子数据").toString();
        //信息单未确认
        String content2 = new StringBuilder("现有订单编号为").append(changeOfReceiptBO.getOrderCode())
                .append("的账期订单，订单异常变更已完成，因订单已发起开票申请单，建议线下运维处理订单数据和发票相关事宜").toString();

        //采购订单未出对账单
        if (payPurchaseOrderInfo1.getReconcilitionStatus().equals("1")) {
            //采购订单所在对账单已开账单
            if (payPurchaseOrderInfo1.getOrderStatus().equals("00")) {
                //修改采购订单金额ok
                updatePurchear(changeOfReceiptBO);
                //保存异常订单和保存异常订单明细
                inseartAfterSaleAndItem(changeOfReceiptBO, saleOrderInfo1, payPurchaseOrderInfo1);
            } else if (payPurchaseOrderInfo1.getOrderStatus().equals("03")) {//已出账单完成
                //发邮件
                sendEmailByOrgId(saleOrderInfo1.getPurchaseNo(), content, "结算员采购");
                // With reconciliation status 1 and order status 03, the purchase order is left
                // untouched and no after-sale row is written for it. Only these two mails go out,
                // one to the purchasing unit and one to the operating unit.
                sendEmailByOrgId(saleOrderInfo1.getOperUnitNo(), content, "结算员运营");
            } else {//对账单已对账，未出账单
                //削减对账已拆分出去的账面金额ok
                updatePurchear(changeOfReceiptBO);
                //修改采购订单开票通知单金额ok
                updateNoti(payPurchaseOrderInfo);
                //保存异常订单和保存异常订单明细
                inseartAfterSaleAndItem(changeOfReceiptBO, saleOrderInfo1, payPurchaseOrderInfo1);
                //发邮件
                sendEmailByOrgId(saleOrderInfo1.getPurchaseNo(), content1, "结算员采购");
            }
        } else {
            //修改采购订单金额ok
            updatePurchear(changeOfReceiptBO);
            //保存异常订单和保存异常订单明细
            inseartAfterSaleAndItem(changeOfReceiptBO, saleOrderInfo1, payPurchaseOrderInfo1);
        }

        //销售开票通知单为空则未出账单
        if ((saleOrderInfo1.getBillNo() == null) || "".equals(saleOrderInfo1.getBillNo())) {
            //修改销售订单金额
            updateSale(changeOfReceiptBO);
            //保存异常订单和保存异常订单明细
            inseartAfterSaleAndItem(changeOfReceiptBO, saleOrderInfo1, payPurchaseOrderInfo1);
        } else {
            //信息单已确认
            if (saleOrderInfo1.getBillConfirm().equals("01")) {
                //修改销售订单金额
                updateSale(changeOfReceiptBO);
                //修改销售开票通知单信息单金额
                saleBillInfoMapper.updateAmtByNotificationNo(saleOrderInfo1.getBillNo());
                //保存异常订单和保存异常订单明细
                inseartAfterSaleAndItem(changeOfReceiptBO, saleOrderInfo1, payPurchaseOrderInfo1);
            } else {
                //开票申请状态为待处理
                if (saleOrderInfo1.getOrderStatus().equals("00")) {
                    //修改销售订单金额
                    updateSale(changeOfReceiptBO);
                    //修改销售开票通知单信息单金额
                    saleBillInfoMapper.updateAmtByNotificationNo(saleOrderInfo1.getBillNo());
                    //保存异常订单和保存异常订单明细
                    inseartAfterSaleAndItem(changeOfReceiptBO, saleOrderInfo1, payPurchaseOrderInfo1);
                } else {
                    // Reached when the sale order has a bill number, the bill is not confirmed as
                    // 01 and the order status is not 00. The sale side is then left unchanged and
                    // only these two notices are sent. Any purchase-side change made above stays
                    // in place.
                    sendEmailByOrgId(saleOrderInfo1.getPurchaseNo(), content2, "结算员采购");
                    sendEmailByOrgId(saleOrderInfo1.getOperUnitNo(), content2, "结算员运营");
                }
            }
        }

        // Each updated side calls inseartAfterSaleAndItem on its own. A request that changes both
        // sides therefore stores two after-sale headers carrying the same totals, while one
        // answered only by mail on both sides stores none.
        pfscExtRspBaseBO.setRespDesc("异常订单上下游变更成功");
        pfscExtRspBaseBO.setRespCode("0000");
        return pfscExtRspBaseBO;
    }

    /**
     * Rejects the request before any lookup. An empty-string comparison can only match a String
     * value, so for the BigDecimal amounts and the item list only null is rejected.
     */
    private void check(ChangeOfReceiptBO changeOfReceiptBO) {
        if (changeOfReceiptBO == null || "".equals(changeOfReceiptBO)) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (changeOfReceiptBO.getChangeDate() == null || "".equals(changeOfReceiptBO.getChangeDate())) {
            throw new PfscExtBusinessException("18000", "变更时间不能为空");
        }
        if (changeOfReceiptBO.getInspectionId() == null || "".equals(changeOfReceiptBO.getInspectionId())) {
            throw new PfscExtBusinessException("18000", "验收单号不能为空");
        }
        if (changeOfReceiptBO.getOrderCode() == null || "".equals(changeOfReceiptBO.getOrderCode())) {
            throw new PfscExtBusinessException("18000", "订单编号不能为空");
        }
        if (changeOfReceiptBO.getPurchearNowOrderAmt() == null || "".equals(changeOfReceiptBO.getPurchearNowOrderAmt())) {
            throw new PfscExtBusinessException("18000", "变更后采购订单金额不能为空");
        }
        if (changeOfReceiptBO.getPurchearOriginalOrderAmt() == null || "".equals
                (changeOfReceiptBO.getPurchearOriginalOrderAmt())) {
            throw new PfscExtBusinessException("18000", "原采购订单金额不能为空");
        }
        if (changeOfReceiptBO.getSaleNowOrderAmt() == null || "".equals(changeOfReceiptBO.getSaleNowOrderAmt())) {
            throw new PfscExtBusinessException("18000", "变更后销售订单金额不能为空");
        }
        if (changeOfReceiptBO.getSaleOriginalOrderAmt() == null || "".equals(changeOfReceiptBO.getSaleOriginalOrderAmt
                ())) {
            throw new PfscExtBusinessException("18000", "原销售订单金额不能为空");
        }
        // Only a negative new total fails here. Zero passes, and a zero purchase total later
        // deletes the purchase order; for example 0 passes and -1 fails.
        if (changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
            throw new PfscExtBusinessException("18000", "变更后采购订单金额不能小于等于0");
        }
        // Original totals must be strictly positive, as they are later compared with stored order
        // totals; zero and negative values both fail.
        if (changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1 || changeOfReceiptBO
                .getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            throw new PfscExtBusinessException("18000", "原采购订单金额不能小于等于0");
        }
        if (changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
            throw new PfscExtBusinessException("18000", "变更后销售订单金额不能小于等于0");
        }
        if (changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1 || changeOfReceiptBO
                .getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            throw new PfscExtBusinessException("18000", "原销售订单金额不能小于等于0");
        }
        // An empty item list passes this check, and the item loops then do nothing.
        if (changeOfReceiptBO.getChangOfReceiptItemBOS() == null || changeOfReceiptBO.getChangOfReceiptItemBOS().equals
                ("")) {
            throw new PfscExtBusinessException("18000", "商品变更明细不能为空");
        }
    }

    /**
     * Inserts the header first, then one detail per item, validating each item just before its
     * insert. An invalid item throws after earlier rows were inserted, and the transaction rolls
     * those rows back. The header keeps both the original and the new total of each order as a
     * before/after pair.
     */
    private void inseartAfterSaleAndItem(ChangeOfReceiptBO changeOfReceiptBO,
                                         SaleOrderInfo saleOrderInfo, PayPurchaseOrderInfo payPurchaseOrderInfo) {
        //以当前时间作为序列
        long seq = System
                .currentTimeMillis();
        AfterSale afterSale = new AfterSale();
        // The header's seq is the current time in milliseconds, and each detail refers back to it
        // through refSeq.
        afterSale.setSeq(seq);
        //通知时间
        afterSale.setCreateDate(changeOfReceiptBO.getChangeDate());
        //验收单号
        afterSale.setInspectionId(Long.valueOf(changeOfReceiptBO
                .getInspectionId()));
        //销售订单主键
        afterSale.setSaleOrderId(saleOrderInfo.getOrderId());
        //采购订单主键
        afterSale.setPurchaseOrderId(payPurchaseOrderInfo
                .getOrderId());
        //消息主题
        afterSale.setMessageType("02");
        //处理方式(变更)
        afterSale.setProcessType("03");
        //处理状态(待处理)
        afterSale.setProcessStatus("01");
        //备注信息
        afterSale.setRemark(changeOfReceiptBO.getRemark());
        //原采购订单金额
        afterSale.setPurchaseOrderAmt1(changeOfReceiptBO.getPurchearOriginalOrderAmt());
        //变更后采购订单金额
        afterSale.setPurchaseOrderAmt2(changeOfReceiptBO.getPurchearNowOrderAmt());
        //原销售订单金额
        afterSale.setSaleOrderAmt1(changeOfReceiptBO.getSaleOriginalOrderAmt());
        //变更后销售订单金额
        afterSale.setSaleOrderAmt2(changeOfReceiptBO.getSaleNowOrderAmt());

        //保存
        afterSaleMapper.insertSelective(afterSale);
        //商品列表
        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO
                .getChangOfReceiptItemBOS()) {
            // Each item must carry both item ids, both amount deltas and both quantity deltas. The
            // empty-string tests can only match a String value.
            if (changOfReceiptItemBO.getSaleOrderItemNo() == null || changOfReceiptItemBO.getSaleOrderItemNo().equals("")) {
                throw new PfscExtBusinessException("18000", "销售明细ID不能为空");
            }
            if (changOfReceiptItemBO.getPurchearItemNo() == null || changOfReceiptItemBO.getPurchearItemNo().equals("")) {
                throw new PfscExtBusinessException("18000", "采购明细ID不能为空");
            }
            if (changOfReceiptItemBO.getPurchearAmt() == null || changOfReceiptItemBO.getPurchearAmt().equals("")) {
                throw new PfscExtBusinessException("18000", "采购变更金额不能为空");
            }
            if (changOfReceiptItemBO.getSaleAmt() == null || changOfReceiptItemBO.getSaleAmt().equals("")) {
                throw new PfscExtBusinessException("18000", "销售变更金额不能为空");
            }
            if (changOfReceiptItemBO.getSaleNum() == null || changOfReceiptItemBO.getSaleNum().equals("")) {
                throw new PfscExtBusinessException("18000", "销售变更数量不能为空");
            }
            if (changOfReceiptItemBO.getPurchearNum() == null || changOfReceiptItemBO.getPurchearNum().equals("")) {
                throw new PfscExtBusinessException("18000", "采购变更数量不能为空");
            }

            // Amounts are stored as given, so a detail holds the signed delta, not the resulting
            // line value. Quantities are widened to BigDecimal and item ids converted to Long.
            AfterSaleDetail afterSaleDetail = new AfterSaleDetail();
            //售后主表seq
            afterSaleDetail.setRefSeq(seq);
            //采购金额
            afterSaleDetail.setPurchaseAmount(changOfReceiptItemBO.getPurchearAmt());
            //采购数量
            afterSaleDetail.setPurchaseQuantity(BigDecimal.valueOf(changOfReceiptItemBO
                    .getPurchearNum()));
            //销售金额
            afterSaleDetail.setSaleAmount(changOfReceiptItemBO.getSaleAmt());
            //销售数量
            afterSaleDetail.setSaleQuantity(BigDecimal.valueOf(changOfReceiptItemBO
                    .getSaleNum()));
            //采购项信息表ID
            afterSaleDetail.setPurchaseItemNo(Long.valueOf(changOfReceiptItemBO
                    .getPurchearItemNo()));
            //销售订单明细表ID
            afterSaleDetail.setSaleItemNo(Long.valueOf(changOfReceiptItemBO
                    .getSaleOrderItemNo()));

            //保存
            afterSaleDetailMapper.insertSelective(afterSaleDetail);
        }
    }

    /**
     * Writes the new sale total, removes the sale order when that total is zero, then applies each
     * item's signed delta to its sale line. For example, a line with amount 100 and quantity 5
     * becomes 70 and 4 with deltas -30 and -1, while deltas -100 and -5 delete it. Reductions
     * larger than the stored value are rejected; increases have no upper bound here.
     */
    private void updateSale(ChangeOfReceiptBO changeOfReceiptBO) {
        SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
        saleOrderInfo1.setOrderAmt(changeOfReceiptBO.getSaleNowOrderAmt());
        // Only the new total and the inspection id are filled before the selective update.
        saleOrderInfo1.setInspectionId(Long.valueOf(changeOfReceiptBO
                .getInspectionId()));

        saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo1);
        // A new total of zero removes the sale order rows matching the inspection id, after the
        // update above has already run. The item loop still runs afterwards.
        if (changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setInspectionId(Long.valueOf(changeOfReceiptBO
                    .getInspectionId()));
            saleOrderInfoMapper.deleteBy(saleOrderInfo);
        }

        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO
                .getChangOfReceiptItemBOS()) {
            //根据明细Id获取明细对象
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            // The line is looked up by the request's sale item id, and that match is the line
            // adjusted below.
            saleItemInfo.setItemNo(Long.valueOf(changOfReceiptItemBO.getSaleOrderItemNo
                    ()));
            SaleItemInfo saleItemInfo1 = saleItemInfoMapper
                    .getModelBy(saleItemInfo);

            //校验变更金额商品数量不能大于订单金额和订单数量
            if (changOfReceiptItemBO.getSaleAmt().compareTo(BigDecimal.ZERO) == -1 && saleItemInfo1
                    .getAmount().compareTo(changOfReceiptItemBO.getSaleAmt().abs()) == -1) {
                // A negative delta whose size exceeds the stored amount fails. A stored 50 with
                // delta -60 compares 50 with 60 and throws, while a delta of -50 passes and brings
                // the amount to zero.
                throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo()
                        + "的原有金额小于变更金额");
            }
            if ((changOfReceiptItemBO.getSaleNum()) < 0 && saleItemInfo1
                    .getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getSaleNum()).abs()) == -1) {
                // Same rule for quantity. The count is widened to BigDecimal so that it compares
                // exactly against a decimal stored quantity.
                throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo()
                        + "的商品原有数量小于变更数量");
            }
            //变更后金额为0则删除信息
            if (saleItemInfo1
                    .getAmount().compareTo(changOfReceiptItemBO.getSaleAmt().negate()) == 0
                    && saleItemInfo1
                    .getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getSaleNum()).negate
                            ()) == 0) {
                //删除明细表中信息
                saleItemInfoMapper
                        .deleteByPrimaryKey(saleItemInfo1.getSeq());
                // Deletion needs both amount and quantity to reach zero. If only one does, the
                // line is kept and updated with that zero value.
                continue;
            }
            // updateRefundLock receives only the row seq and the resulting values, each the stored
            // value plus the delta.
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setSeq(saleItemInfo1.getSeq());
            saleItemInfoVO.setAmount(saleItemInfo1.getAmount().add(changOfReceiptItemBO.getSaleAmt()));
            saleItemInfoVO.setQuantity(saleItemInfo1.getQuantity()
                    .add(BigDecimal.valueOf(changOfReceiptItemBO.getSaleNum())));
            //修改
            saleItemInfoMapper.updateRefundLock(saleItemInfoVO);
        }
    }

    /**
     * Mirrors updateSale for the purchase side. The item comes from selectBy, and only the first
     * returned row is adjusted. For each kept line it also recomputes the tax and the untaxed
     * amount.
     */
    private void updatePurchear(ChangeOfReceiptBO changeOfReceiptBO) {
        //修改采购订单
        PayPurchaseOrderInfo payPurchaseOrderInfo1 = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo1.setOrderAmt(changeOfReceiptBO.getPurchearNowOrderAmt());
        payPurchaseOrderInfo1.setInspectionId(Long.valueOf(changeOfReceiptBO.getInspectionId()));
        payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo1);
        // A new purchase total of zero removes the purchase order rows for this inspection id. The
        // item loop below still runs.
        if (changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            //订单金额为0则删除订单信息
            PayPurchaseOrderInfo payPurchaseOrderInfo2 = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo2.setInspectionId(Long.valueOf(changeOfReceiptBO
                    .getInspectionId()));
            payPurchaseOrderInfoMapper.deleteBy(payPurchaseOrderInfo2);
        }

        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO
                .getChangOfReceiptItemBOS()) {
            //根据明细Id获取明细对象
            PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
            payItemInfoVO.setItemNo(Long.valueOf(changOfReceiptItemBO
                    .getPurchearItemNo()));
            // Only the first row of this result is read below.
            List<PayItemInfo> payItemInfos = payItemInfoMapper
                    .selectBy(payItemInfoVO);
            //校验变更金额商品数量不能大于订单金额和订单数量
            if (changOfReceiptItemBO.getPurchearAmt().compareTo(BigDecimal.ZERO) == -1 && payItemInfos
                    .get(0).getAmount().compareTo(changOfReceiptItemBO.getPurchearAmt().abs()) == -1) {
                // A negative delta larger in size than the stored amount fails; for example, a
                // stored 80 with delta -90 throws.
                throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo()
                        + "的原有金额小于变更金额");
            }
            if ((changOfReceiptItemBO.getPurchearNum()) < 0 && payItemInfos
                    .get(0).getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getPurchearNum()).abs()) == -1) {
                // Same rule for quantity; for example, a stored 10 with delta -12 throws.
                throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo()
                        + "商品原有数量小于变更数量");
            }
            // Quantity and amount become the stored values plus the deltas. The tax pair is filled
            // only for lines that are kept.
            BigDecimal taxAmt = BigDecimal.ZERO; //税额
            BigDecimal unTaxAmt = BigDecimal.ZERO;//不含税金额
            BigDecimal aount = BigDecimal.ZERO;  //金额
            BigDecimal quantity = BigDecimal.ZERO;//数量
            // For example, a stored quantity of 10 with delta -3 gives 7.
            quantity = payItemInfos
                    .get(0).getQuantity().add(BigDecimal.valueOf(changOfReceiptItemBO.getPurchearNum()));
            aount = payItemInfos
                    .get(0).getAmount().add(changOfReceiptItemBO.getPurchearAmt());
            //变更后金额和数量为0则删除
            if (payItemInfos
                    .get(0).getAmount().compareTo(changOfReceiptItemBO.getPurchearAmt().negate()) == 0
                    && payItemInfos
                    .get(0).getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getPurchearNum()).negate()) == 0) {
                //删除对象
                payItemInfoMapper.deleteByPrimaryKey(payItemInfos
                        .get(0).getSeq());
                // A row whose amount and quantity both reach zero is deleted, and no tax is
                // computed for it.
                continue;
            }
            //算出税额
            taxAmt =
                    payItemInfos.get(0)
                            .getAmount().divide(BigDecimal.ONE.add(payItemInfos.get(0).getTaxRate()),
                            5, BigDecimal.ROUND_HALF_UP)
                            .multiply(payItemInfos.get(0).getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP);
            // The tax above divides the line amount read from the table by one plus the rate,
            // rounds half-up to 5 places, multiplies by the rate and rounds half-up to 2 places.
            // For example, 113 at rate 0.13 gives 100.00000 × 0.13 = 13.00. The untaxed amount is
            // the new line amount minus that tax.
            unTaxAmt = aount.subtract(taxAmt);

            //更新采购明细表中的数据
            PayItemInfo payItemInfo = new PayItemInfo();
            // Seq and item number identify the row, and the selective update writes the four
            // recomputed values.
            payItemInfo.setSeq(payItemInfos.get(0).getSeq());
            payItemInfo.setItemNo(payItemInfos.get(0).getItemNo());
            payItemInfo.setAmount(aount);
            payItemInfo.setQuantity(quantity);
            payItemInfo.setTaxAmt(taxAmt);
            payItemInfo.setUntaxAmt(unTaxAmt);
            payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
        }
    }

    /**
     * Only the notification number carried by the given purchase order is passed, so no new amount
     * is supplied from here.
     */
    private void updateNoti(PayPurchaseOrderInfo payPurchaseOrderInfo) {
        //修改开票通知单采购端金额
        billNotificationInfoMapper.updateAmtByNotificationNo(payPurchaseOrderInfo.getNotificationNo());
    }

    //按机构和角色查询用户并发送邮件
    private void sendEmailByOrgId(Long orgId, String content, String role) {
        // The role argument is a key into the role config table. Its config value must parse as a
        // number that serves as the role id; a non-numeric value makes Long.valueOf throw, which
        // rolls back the whole change.
        RoleConfigPO roleConfigPO = roleConfigMapper.selectByPrimaryKey(role);
        SelectByOrgAndRoleWebReqBO selectByOrgAndRoleWebReqBO = new SelectByOrgAndRoleWebReqBO();
        selectByOrgAndRoleWebReqBO.setRoleId(Long.valueOf(roleConfigPO.getConfig()));
        selectByOrgAndRoleWebReqBO.setOrgId(orgId);
        // The request, and below it the number of users found, are written at error level.
        LOGGER.error("查询采购单位下的所有账套入参" + selectByOrgAndRoleWebReqBO.toString());
        SelectByOrgAndRoleWebRspBO selectByOrgAndRoleWebRspBO = selectByOrgAndRoleWebService
                .selectByOrgAndRole(selectByOrgAndRoleWebReqBO);
        LOGGER.error("查询采购单位下的所有账套入参" + (selectByOrgAndRoleWebRspBO == null || selectByOrgAndRoleWebRspBO.getUserList() == null ? 0 : selectByOrgAndRoleWebRspBO.getUserList().size()));

        // Only the first user returned gets the mail. With no users, the address stays null and
        // the mail is still handed to sendMail.
        String Email = null;
        if (selectByOrgAndRoleWebRspBO != null && selectByOrgAndRoleWebRspBO.getUserList() != null &&
                selectByOrgAndRoleWebRspBO.getUserList().size() > 0) {
            // List entries are cast to SelectUserInfoWebRspBO to read the email.
            Email = ((SelectUserInfoWebRspBO) selectByOrgAndRoleWebRspBO.getUserList().get(0)).getEmail();
        }
        SendMailBO sendMailBO1 = new SendMailBO();
        sendMailBO1.setContent(content);
        sendMailBO1.setMail(Email);
        // The subject is fixed, and the content carries the order code and the advised follow-up.
        sendMailBO1.setSubject("异常订单变更通知");
        LOGGER.error("查询采购单位下的所有账套入参" + Email);
        sendMailService.sendMail(sendMailBO1);
    }
}
