/*
 * Exposed as a POST endpoint, this class applies a change to an order that exists as both a sale
 * order and a purchase order sharing one order code and inspection id. The request is validated,
 * both stored order totals are checked against the claimed original amounts, and then the purchase
 * side and the sale side are updated in that order, both the order header and each listed item
 * line. After that, changeReceiptMatchService applies the same change. Any failure after
 * validation marks the surrounding transaction rollback-only and returns code 18000 instead of
 * throwing. A private helper can record the change as an after-sale header with one detail row per
 * item.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.ChangeOfReceiptTradeService;
import com.zenronix.pfscext.api.zm.ChangeReceiptMatchService;
import com.zenronix.pfscext.api.zm.bo.ChangOfReceiptItemBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AfterSale;
import com.zenronix.pfscext.dao.po.AfterSaleDetail;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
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
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 异常订单上下游变更
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.ChangeOfReceiptTradeService")
public class ChangeOfReceiptTradeServiceImpl implements ChangeOfReceiptTradeService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeOfReceiptTradeServiceImpl.class);
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private AfterSaleMapper afterSaleMapper;
    @Autowired
    private SequenceNoService publicSeqNoService;
    @Autowired
    private AfterSaleDetailMapper afterSaleDetailMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;

    /**
     * Called last in changeOfReceipt, after both order sides are written. Its response code must
     * equal "0000", the same code this class returns on success, or the whole change is rolled
     * back.
     */
    @Autowired
    private ChangeReceiptMatchService changeReceiptMatchService;


    /**
     * Validation runs outside the try block, so a bad request ends with PfscExtBusinessException
     * thrown to the caller rather than an 18000 response body. Inside the try block, every
     * failure, including a mismatch from the match service, becomes an 18000 response.
     */
    @Override
    @Transactional
    @PostMapping("changeOfReceipt")
    public PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeOfReceiptBO changeOfReceiptBO) {
        LOGGER.debug("异常订单变更入参："+changeOfReceiptBO.toString());
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        check(changeOfReceiptBO);
        try {

            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setSaleOrderCode(changeOfReceiptBO.getOrderCode());
            // longValue() is safe here because check() has already rejected a null inspection id.
            // The same conversion is repeated wherever an inspection id is put on a query object.
            saleOrderInfo.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
            SaleOrderInfo saleOrderInfo1 =saleOrderInfoMapper.getModelBy(saleOrderInfo);
            if(null==saleOrderInfo1){
                throw new PfscExtBusinessException("18000", "不存在该销售订单");
            }
            LOGGER.debug("销售订单===="+saleOrderInfo1.toString());
            // compareTo ignores scale, so a stored 100.00 matches a claimed 100.0. Only the
            // numeric value has to agree before anything is written.
            if(saleOrderInfo1.getOrderAmt().compareTo(changeOfReceiptBO.getSaleOriginalOrderAmt())!=0){
                throw new PfscExtBusinessException("18000", "销售订单金额不一致");
            }

            PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setPurchaseOrderCode(changeOfReceiptBO.getOrderCode());
            payPurchaseOrderInfo.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
            PayPurchaseOrderInfo payPurchaseOrderInfo1 =payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
            if(null==payPurchaseOrderInfo1){
                throw new PfscExtBusinessException("18000", "不存在该销售订单");
            }
            LOGGER.debug("采购订单===="+payPurchaseOrderInfo1.toString());
            // The purchase total is checked before any update runs, so a mismatch on either side
            // leaves both orders untouched.
            if(payPurchaseOrderInfo1.getOrderAmt().compareTo(changeOfReceiptBO.getPurchearOriginalOrderAmt())!=0){
                throw new PfscExtBusinessException("18000", "采购订单金额不一致");
            }
            // The purchase side is updated before the sale side. An item check that fails in
            // updateSale therefore comes after purchase rows were already changed, and the
            // rollback below is what undoes them.
            updatePurchear(changeOfReceiptBO);
            updateSale(changeOfReceiptBO);

            PfscExtRspBaseBO pfscExtRspBaseBO1=changeReceiptMatchService.change(changeOfReceiptBO);
            if(!"0000".equals(pfscExtRspBaseBO1.getRespCode())){
                throw new PfscExtBusinessException("18000", "账期支付(撮合)异常订单变更异常！");
            }
        }catch (Exception e){
            e.printStackTrace();
            // The exception is caught and the method returns normally, so Spring would commit by
            // default. Without this line, a failure partway through would keep whatever purchase
            // and sale updates had already run.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            pfscExtRspBaseBO.setRespDesc("异常订单变更失败");
            pfscExtRspBaseBO.setRespCode("18000");
            return pfscExtRspBaseBO;
        }
        pfscExtRspBaseBO.setRespDesc("异常订单上下游变更成功");
        pfscExtRspBaseBO.setRespCode("0000");
        return pfscExtRspBaseBO;
    }

    /**
     * Only presence and sign are enforced here; whether the amounts are consistent with the stored
     * orders is checked in changeOfReceipt. The new amounts may be zero, which the update methods
     * use as the signal to delete the whole order. The original amounts must be strictly positive:
     * an original of 0 is rejected, while a new amount of 0 passes.
     */
    private void check(ChangeOfReceiptBO changeOfReceiptBO) {
        if (null == changeOfReceiptBO && "".equals(changeOfReceiptBO)) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (null == changeOfReceiptBO.getChangeDate() || "".equals(changeOfReceiptBO.getChangeDate())) {
            throw new PfscExtBusinessException("18000", "变更时间不能为空");
        }
        if (null == changeOfReceiptBO.getInspectionId() || "".equals(changeOfReceiptBO.getInspectionId())) {
            throw new PfscExtBusinessException("18000", "验收单号不能为空");
        }
        if (null == changeOfReceiptBO.getOrderCode() || "".equals(changeOfReceiptBO.getOrderCode())) {
            throw new PfscExtBusinessException("18000", "订单编号不能为空");
        }
        if (null == changeOfReceiptBO.getPurchearNowOrderAmt() || "".equals(changeOfReceiptBO.getPurchearNowOrderAmt())) {
            throw new PfscExtBusinessException("18000", "变更后采购订单金额不能为空");
        }
        if (null == changeOfReceiptBO.getPurchearOriginalOrderAmt() || "".equals(changeOfReceiptBO.getPurchearOriginalOrderAmt())) {
            throw new PfscExtBusinessException("18000", "原采购订单金额不能为空");
        }
        if (null == changeOfReceiptBO.getSaleNowOrderAmt() || "".equals(changeOfReceiptBO.getSaleNowOrderAmt())) {
            throw new PfscExtBusinessException("18000", "变更后销售订单金额不能为空");
        }
        if (null == changeOfReceiptBO.getSaleOriginalOrderAmt() || "".equals(changeOfReceiptBO.getSaleOriginalOrderAmt())) {
            throw new PfscExtBusinessException("18000", "原销售订单金额不能为空");
        }
        // Only a negative value fails this check, because compareTo returns -1 only when the
        // amount is below zero. A new purchase total of 0 is accepted.
        if (changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
            throw new PfscExtBusinessException("18000", "变更后采购订单金额不能小于等于0");
        }
        // Rejects both negative and zero, unlike the new-amount check above it.
        if (changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1|| changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            throw new PfscExtBusinessException("18000", "原采购订单金额不能小于等于0");
        }
        if (changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
            throw new PfscExtBusinessException("18000", "变更后销售订单金额不能小于等于0");
        }
        if (changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1|| changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            throw new PfscExtBusinessException("18000", "原销售订单金额不能小于等于0");
        }
        if (null == changeOfReceiptBO.getChangOfReceiptItemBOS() || changeOfReceiptBO.getChangOfReceiptItemBOS().equals("")) {
            throw new PfscExtBusinessException("18000", "商品变更明细不能为空");
        }
        // hasText treats null, an empty string and a string of only spaces all as missing.
        if(!StringUtils.hasText(changeOfReceiptBO.getBusiModel())){
            throw new PfscExtBusinessException("18000", "订单业务模式不能为空");
        }
    }

    /**
     * Writes one after-sale header holding the original and new totals for both sides, then one
     * detail row per item. Each detail row is linked to the header through refSeq, which takes the
     * same millisecond timestamp stored as the header's seq. The header is inserted before the
     * item loop, so an item that fails inside the loop leaves the header inserted in the current
     * transaction.
     */
    private void inseartAfterSaleAndItem(ChangeOfReceiptBO changeOfReceiptBO, SaleOrderInfo saleOrderInfo, PayPurchaseOrderInfo payPurchaseOrderInfo) {
        long seq = System.currentTimeMillis();
        AfterSale afterSale = new AfterSale();
        afterSale.setSeq(seq);
        afterSale.setCreateDate(changeOfReceiptBO.getChangeDate());
        afterSale.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
        afterSale.setSaleOrderId(saleOrderInfo.getOrderId());
        afterSale.setPurchaseOrderId(payPurchaseOrderInfo.getOrderId());
        afterSale.setMessageType("02");
        afterSale.setProcessType("03");
        afterSale.setProcessStatus("01");
        afterSale.setRemark(changeOfReceiptBO.getRemark());
        afterSale.setPurchaseOrderAmt1(changeOfReceiptBO.getPurchearOriginalOrderAmt());
        afterSale.setPurchaseOrderAmt2(changeOfReceiptBO.getPurchearNowOrderAmt());
        afterSale.setSaleOrderAmt1(changeOfReceiptBO.getSaleOriginalOrderAmt());
        afterSale.setSaleOrderAmt2(changeOfReceiptBO.getSaleNowOrderAmt());
        afterSale.setRemark(changeOfReceiptBO.getRemark());
        afterSaleMapper.insertSelective(afterSale);

        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
            if (null == changOfReceiptItemBO.getSaleOrderItemNo() && changOfReceiptItemBO.getSaleOrderItemNo().equals("")) {
                throw new PfscExtBusinessException("18000", "销售明细ID不能为空");
            }
            if (null == changOfReceiptItemBO.getPurchearItemNo() && changOfReceiptItemBO.getPurchearItemNo().equals("")) {
                throw new PfscExtBusinessException("18000", "采购明细ID不能为空");
            }
            if (null == changOfReceiptItemBO.getPurchearAmt() && changOfReceiptItemBO.getPurchearAmt().equals("")) {
                throw new PfscExtBusinessException("18000", "采购变更金额不能为空");
            }
            if (null == changOfReceiptItemBO.getSaleAmt() && changOfReceiptItemBO.getSaleAmt().equals("")) {
                throw new PfscExtBusinessException("18000", "销售变更金额不能为空");
            }
            if (null == changOfReceiptItemBO.getSaleNum() && changOfReceiptItemBO.getSaleNum().equals("")) {
                throw new PfscExtBusinessException("18000", "销售变更数量不能为空");
            }
            if (null == changOfReceiptItemBO.getPurchearNum() && changOfReceiptItemBO.getPurchearNum().equals("")) {
                throw new PfscExtBusinessException("18000", "采购变更数量不能为空");
            }
            AfterSaleDetail afterSaleDetail = new AfterSaleDetail();
            afterSaleDetail.setRefSeq(seq);
            afterSaleDetail.setPurchaseAmount(changOfReceiptItemBO.getPurchearAmt());
            // Quantities are converted with BigDecimal.valueOf and item numbers with Long.valueOf,
            // so each item must carry a purchase and a sale item number that convert to long.
            afterSaleDetail.setPurchaseQuantity(BigDecimal.valueOf(changOfReceiptItemBO.getPurchearNum()));
            afterSaleDetail.setSaleAmount(changOfReceiptItemBO.getSaleAmt());
            afterSaleDetail.setSaleQuantity(BigDecimal.valueOf(changOfReceiptItemBO.getSaleNum()));
            afterSaleDetail.setPurchaseItemNo(Long.valueOf(changOfReceiptItemBO.getPurchearItemNo()));
            afterSaleDetail.setSaleItemNo(Long.valueOf(changOfReceiptItemBO.getSaleOrderItemNo()));
            afterSaleDetailMapper.insertSelective(afterSaleDetail);
        }

    }

    /**
     * The header row is written from an object that sets only the new amount, the inspection id
     * and the remark. If the new sale total is exactly zero, the sale order with that inspection
     * id is then deleted. Each item's delta is then applied to the matching sale item line.
     */
    private void updateSale(ChangeOfReceiptBO changeOfReceiptBO) {
        SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
        saleOrderInfo1.setOrderAmt(changeOfReceiptBO.getSaleNowOrderAmt());
        saleOrderInfo1.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
        saleOrderInfo1.setRemark(changeOfReceiptBO.getRemark());
        LOGGER.debug("更新销售订单===="+saleOrderInfo1.toString());
        saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo1);
        if(changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO)==0){
            SaleOrderInfo saleOrderInfo=new SaleOrderInfo();
            saleOrderInfo.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
            saleOrderInfoMapper.deleteBy(saleOrderInfo);
        }
        // Amounts and quantities on each item are signed deltas: negative values reduce the stored
        // line and positive values add to it.
        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            saleItemInfo.setItemNo(Long.valueOf(changOfReceiptItemBO.getSaleOrderItemNo()));
            saleItemInfo.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());

            // The line is looked up by sale item number together with the inspection id, so an
            // item number from another inspection will not match.
            SaleItemInfo saleItemInfo1 = saleItemInfoMapper.getModelBy(saleItemInfo);


            LOGGER.debug("更新销售订单===="+saleOrderInfo1.toString());
            // A reduction may not go below zero. With a stored amount of 100 and a delta of -120,
            // the absolute value 120 exceeds 100 and the request fails. A delta of -100 passes.
            if (changOfReceiptItemBO.getSaleAmt().compareTo(BigDecimal.ZERO) == -1) {
                if (saleItemInfo1.getAmount().compareTo(changOfReceiptItemBO.getSaleAmt().abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo() + "的原有金额小于变更金额");
                }
            }
            if (changOfReceiptItemBO.getSaleNum() < 0) {
                if (saleItemInfo1.getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getSaleNum()).abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo() + "的商品原有数量小于变更数量");
                }
            }
            // The line is removed only when both amount and quantity would reach exactly zero. For
            // example, a stored amount of 50 with quantity 2, and deltas of -50 and -2, deletes
            // the row. Deltas of -50 and -1 instead update it to amount 0 and quantity 1.
            if (saleItemInfo1.getAmount().compareTo(changOfReceiptItemBO.getSaleAmt().negate()) == 0&&saleItemInfo1.getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getSaleNum()).negate()) == 0) {
                saleItemInfoMapper.deleteByPrimaryKey(saleItemInfo1.getSeq());
            }else{
                SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();

                saleItemInfoVO.setSeq(saleItemInfo1.getSeq());
                // Both new values are computed as stored value plus delta. The row is identified
                // by its seq for the update.
                saleItemInfoVO.setAmount(saleItemInfo1.getAmount().add(changOfReceiptItemBO.getSaleAmt()));
                saleItemInfoVO.setQuantity(saleItemInfo1.getQuantity().add(BigDecimal.valueOf(changOfReceiptItemBO.getSaleNum())));
                saleItemInfoMapper.updateRefundLock(saleItemInfoVO);
            }

        }
    }

    /**
     * Mirrors updateSale for the purchase side. The header gets the new purchase total, and a
     * total of exactly zero deletes the purchase order for that inspection id. Each item line is
     * adjusted in the same way, and its tax split is recomputed when the line is kept.
     */
    private void updatePurchear(ChangeOfReceiptBO changeOfReceiptBO) {
        PayPurchaseOrderInfo payPurchaseOrderInfo1 = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo1.setOrderAmt(changeOfReceiptBO.getPurchearNowOrderAmt());
        payPurchaseOrderInfo1.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
        payPurchaseOrderInfo1.setRemark(changeOfReceiptBO.getRemark());
        LOGGER.debug("更新采购订单======="+payPurchaseOrderInfo1.toString());
        payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo1);
        if(changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO)==0){
            PayPurchaseOrderInfo payPurchaseOrderInfo2=new PayPurchaseOrderInfo();
            payPurchaseOrderInfo2.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
            payPurchaseOrderInfoMapper.deleteBy(payPurchaseOrderInfo2);
        }

        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
            PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
            payItemInfoVO.setItemNo(Long.valueOf(changOfReceiptItemBO.getPurchearItemNo()));
            payItemInfoVO.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
            // selectBy returns a list, and only its first element is read or changed for this item
            // number and inspection id.
            List<PayItemInfo> payItemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
            LOGGER.debug("采购订单详情======="+payItemInfos.toString());
            if (changOfReceiptItemBO.getPurchearAmt().compareTo(BigDecimal.ZERO) == -1) {
                // Same rule as on the sale side: the absolute value of a negative delta must not
                // exceed the stored amount or quantity.
                if (payItemInfos.get(0).getAmount().compareTo(changOfReceiptItemBO.getPurchearAmt().abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo() + "的原有金额小于变更金额");
                }
            }
            if (changOfReceiptItemBO.getPurchearNum() < 0) {
                if (payItemInfos.get(0).getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getPurchearNum()).abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo() + "商品原有数量小于变更数量");
                }
            }
            BigDecimal taxAmt =BigDecimal.ZERO;
            BigDecimal unTaxAmt =BigDecimal.ZERO;
            BigDecimal aount =BigDecimal.ZERO;
            BigDecimal quantity =BigDecimal.ZERO;
            // The new quantity and amount are computed before deciding whether to delete. They are
            // used only when the line is kept.
            quantity = payItemInfos.get(0).getQuantity().add(BigDecimal.valueOf(changOfReceiptItemBO.getPurchearNum()));
            aount = payItemInfos.get(0).getAmount().add(changOfReceiptItemBO.getPurchearAmt());
            // Deletion needs both amount and quantity to cancel exactly. For example, stored 113
            // and 1 with deltas -113 and -1 removes the row.
            if (payItemInfos.get(0).getAmount().compareTo(changOfReceiptItemBO.getPurchearAmt().negate()) == 0&&payItemInfos.get(0).getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getPurchearNum()).negate())==0) {
               payItemInfoMapper.deleteByPrimaryKey(payItemInfos.get(0).getSeq());
            }else{
                // tax portion of the changed amount: amount / (1 + rate) * rate
                taxAmt = (aount.divide(BigDecimal.ONE.add(payItemInfos.get(0).getTaxRate()),5,BigDecimal.ROUND_HALF_UP))
                        .multiply(payItemInfos.get(0).getTaxRate()).setScale(2,BigDecimal.ROUND_HALF_UP);
                // The untaxed amount is taken as the remainder, so tax plus untaxed always equals
                // the new amount. For example, with aount 113 and a rate of 0.13, 113 divided by
                // 1.13 is 100.00000 at scale 5. Multiplying by 0.13 gives 13.00000, which rounds
                // to 13.00, leaving 100.00 untaxed.
                unTaxAmt = aount.subtract(taxAmt);
                PayItemInfo payItemInfo=new PayItemInfo();
                // Only seq, item number, amount, quantity and the two tax figures are set. The
                // update is addressed by the seq of the row read above.
                payItemInfo.setSeq(payItemInfos.get(0).getSeq());
                payItemInfo.setItemNo(payItemInfos.get(0).getItemNo());
                payItemInfo.setAmount(aount);
                payItemInfo.setQuantity(quantity);
                payItemInfo.setTaxAmt(taxAmt);
                payItemInfo.setUntaxAmt(unTaxAmt);
                LOGGER.debug("更新采购订单详情入参====="+payItemInfo.toString());
                payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
            }
        }

    }

}
