/*
 * Handles a receipt change for an order: it checks the request, records the change, rewrites the
 * purchase and sale order headers and lines with the new amounts, then reverses payables, invoice
 * documents and payments, and finally books a negative service-fee order. Control runs change,
 * check, addChangeOrder, updatePurchear, updateSale, accountPay, saveServiceFee inside one
 * transaction that rolls back on any exception, and business errors on that path are raised as
 * PfscExtBusinessException with code 18000. accountPay chooses a path by business model and
 * payment type and calls advanceCharge, updatePayableDetail, updatePayableDetailCGForFrame,
 * uodateBillApply and updateBillNotification. Online refunds go through the refund ability in
 * createRefundOrder, whose request and response savelog stores in a separate transaction.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.github.pagehelper.util.StringUtil;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.payment.pay.ability.PayProRefundAbilityService;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityReqBo;
import com.zenronix.payment.pay.ability.bo.PayProRefundAbilityRspBo;
import com.zenronix.pfscext.api.busi.FscCreatePayableNoService;
import com.zenronix.pfscext.api.busi.bo.FscRefundOrderOperRspBO;
import com.zenronix.pfscext.api.reverse.RefundOrderOperService;
import com.zenronix.pfscext.api.reverse.bo.ChangeReceiptMatchReqBO;
import com.zenronix.pfscext.api.zm.ChangeReceiptMatchService;
import com.zenronix.pfscext.api.zm.bo.ChangOfReceiptItemBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptBO;
import com.zenronix.pfscext.api.zm.bo.SendGoodsNoBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderItemInfoMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.OrgMerchantConfigMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.PaymentLogMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleItemServfeeInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderServfeeInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.ChangeOrderInfoPO;
import com.zenronix.pfscext.dao.po.ChangeOrderItemInfoPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.OrgMerchantConfigPO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.PaymentLog;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.jdbc.datasource.DataSourceTransactionManager;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.support.DefaultTransactionDefinition;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Acts both as the ChangeReceiptMatchService implementation and as a REST controller whose one
 * HTTP entry, change, is POST-mapped under this base path.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.ChangeReceiptMatchService")
public class ChangeReceiptMatchServiceImpl implements ChangeReceiptMatchService {
    private static final Logger log = LoggerFactory.getLogger(ChangeReceiptMatchServiceImpl.class);

    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeReceiptMatchServiceImpl.class);

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private PaymentFlowInfoMapper paymentFlowInfoMapper;

    @Autowired
    private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;

    @Autowired
    private RefundOrderOperService refundOrderOperService;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private ChangeOrderInfoMapper changeOrderInfoMapper;

    @Autowired
    private ChangeOrderItemInfoMapper changeOrderItemInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private OrgMerchantConfigMapper orgMerchantConfigMapper;

    @Autowired
    private PayProRefundAbilityService payProRefundAbilityService;

    @Autowired
    private PaymentLogMapper paymentLogMapper;

    /**
     * Notify URL handed to the refund service for refund results; when the property is absent
     * Spring injects the literal default written after the colon.
     */
    @Value("${REFUND_RESULT_CALL_BACK:http://}")
    private String REFUND_RESULT_CALL_BACK;

    /**
     * Used only by savelog to open a REQUIRES_NEW transaction, so payment log rows are committed
     * apart from the change transaction.
     */
    @Autowired
    private DataSourceTransactionManager dataSourceTransactionManager;

    @Autowired
    private FscCreatePayableNoService fscCreatePayableNoService;

    /**
     * Supplies the serial appended to each refund order number built in
     * updatePayableDetailCGForFrame, keeping those numbers distinct.
     */
    @Autowired
    private BillSNService billSNService;

    /**
     * Order type sent to the refund service when the refund amount is below the total applied
     * amount of the payable, as decided in createRefundOrder.
     */
    private static final String PART_REFUND = "06";//部分退款

    private static final String REFUNDING = "01"; //退款中
    private static final String REFUNDED = "02"; //已退款

    private static final String PAY_SUBMITTED = "SUBMITTED";//已提交

    /**
     * Payment status stamped on a refund flow record once the refund service has accepted an
     * online refund.
     */
    private static final String PAY_SUCCESS = "SUCCESS";//付款成功

    /**
     * Id sequence that saveServiceFee uses to give the negative service-fee order and its lines a
     * new inspection id.
     */
    @Resource(name = "frameOrderIdSeq")
    private OrderSequence frameOrderIdSeqSeqService;

    @Autowired
    private SaleOrderServfeeInfoMapper saleOrderServfeeInfoMapper;

    @Autowired
    private SaleItemServfeeInfoMapper saleItemServfeeInfoMapper;

    /**
     * Runs the whole change in one transaction; because rollbackFor is Exception, any error thrown
     * anywhere below, including a non-0000 accountPay result turned into an exception, undoes
     * every insert and update, among them the change record written first.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    @PostMapping("change")
    public PfscExtRspBaseBO change(@RequestBody ChangeOfReceiptBO changeOfReceiptBO) {
        LOGGER.info("异常变更入参打印：" + JSON.toJSONString(changeOfReceiptBO));
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        // Validation runs before anything is written, so a rejected request persists nothing.
        check(changeOfReceiptBO);
        LOGGER.debug("订单侧数据开始入库=====");
        // The change record is inserted before the order checks; if a later check fails, the
        // transactional rollback removes it again.
        addChangeOrder(changeOfReceiptBO);
        LOGGER.debug("订单侧数据入库完成=====");
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setSaleOrderCode(changeOfReceiptBO.getOrderCode());
        saleOrderInfo.setInspectionId(changeOfReceiptBO.getInspectionId());
        // querySaleOrder throws when no sale order matches the code and inspection id, and the
        // stored amount must equal saleOriginalOrderAmt; compareTo ignores scale, so 100.0 and
        // 100.00 count as equal.
        SaleOrderInfo saleOrderInfo1 = querySaleOrder(saleOrderInfo);
        if (null != saleOrderInfo1) {
            LOGGER.debug("销售订单====" + saleOrderInfo1.toString());
            if (saleOrderInfo1.getOrderAmt().compareTo(changeOfReceiptBO.getSaleOriginalOrderAmt()) != 0) {
                throw new PfscExtBusinessException("18000", "销售订单金额不一致");
            }
        }
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo.setPurchaseOrderCode(changeOfReceiptBO.getOrderCode());
        payPurchaseOrderInfo.setInspectionId(changeOfReceiptBO.getInspectionId());
        // Same exact-match rule for the purchase order, compared against purchearOriginalOrderAmt.
        PayPurchaseOrderInfo payPurchaseOrderInfo1 = queryPayPurchhaserOrder(payPurchaseOrderInfo);
        if (null != payPurchaseOrderInfo1) {
            LOGGER.debug("采购订单====" + payPurchaseOrderInfo1.toString());
            if (payPurchaseOrderInfo1.getOrderAmt().compareTo(changeOfReceiptBO.getPurchearOriginalOrderAmt()) != 0) {
                throw new PfscExtBusinessException("18000", "采购订单金额不一致");
            }
            // The purchase order's inspection id replaces whatever the caller sent; the later
            // order and line lookups and updates filter by it, and updateSale calls longValue on
            // it, so it has to be set before those calls.
            changeOfReceiptBO.setInspectionId(payPurchaseOrderInfo1.getInspectionId());
            // The purchase side is updated before the sale side; each throws if a line would drop
            // below its stored amount or quantity, which rolls back the whole change.
            updatePurchear(changeOfReceiptBO, payPurchaseOrderInfo1.getSource());
            updateSale(changeOfReceiptBO);
            ChangeReceiptMatchReqBO reqBO = new ChangeReceiptMatchReqBO();
            // Copies the properties the two beans share by name and type; anything else on reqBO
            // keeps its default value.
            BeanUtils.copyProperties(changeOfReceiptBO, reqBO);
            // accountPay reports some failures through its response code instead of throwing, so a
            // non-0000 code is turned into an exception here to trigger the rollback.
            PfscExtRspBaseBO accountRsp = accountPay(reqBO);
            if (!"0000".equals(accountRsp.getRespCode())) {
                throw new PfscExtBusinessException("18000", accountRsp.getRespDesc());
            }
            // The service-fee record is written last, only after the payable and invoice handling
            // has succeeded.
            saveServiceFee(changeOfReceiptBO);
            LOGGER.debug("异常变更完成=====");
            return pfscExtRspBaseBO;
        } else {
            throw new PfscExtBusinessException("18000", "不存在该采购订单");
        }
    }

    /**
     * Rejects the request unless every listed field is present and non-blank where it is text;
     * original amounts must be strictly positive, while the new amounts need only be non-negative,
     * so a change down to zero passes.
     */
    private void check(ChangeOfReceiptBO changeOfReceiptBO) {
        if (null == changeOfReceiptBO || "".equals(changeOfReceiptBO)) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        if (null == changeOfReceiptBO.getChangeDate() || "".equals(changeOfReceiptBO.getChangeDate())) {
            throw new PfscExtBusinessException("18000", "变更时间不能为空");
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
        // Only a negative value fails here; zero is accepted, whereas the original-amount checks
        // reject zero as well.
        if (changeOfReceiptBO.getPurchearNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
            throw new PfscExtBusinessException("18000", "变更后采购订单金额不能小于等于0");
        }
        if (changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1 || changeOfReceiptBO.getPurchearOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            throw new PfscExtBusinessException("18000", "原采购订单金额不能小于等于0");
        }
        if (changeOfReceiptBO.getSaleNowOrderAmt().compareTo(BigDecimal.ZERO) == -1) {
            throw new PfscExtBusinessException("18000", "变更后销售订单金额不能小于等于0");
        }
        if (changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == -1 || changeOfReceiptBO.getSaleOriginalOrderAmt().compareTo(BigDecimal.ZERO) == 0) {
            throw new PfscExtBusinessException("18000", "原销售订单金额不能小于等于0");
        }
        if (null == changeOfReceiptBO.getChangOfReceiptItemBOS() || changeOfReceiptBO.getChangOfReceiptItemBOS().equals("")) {
            throw new PfscExtBusinessException("18000", "商品变更明细不能为空");
        }
        // busiModel and paymentType pick the branch in accountPay; hasText also rejects
        // whitespace-only values.
        if (!StringUtils.hasText(changeOfReceiptBO.getBusiModel())) {
            throw new PfscExtBusinessException("18000", "订单业务模式不能为空");
        }
        if (!StringUtils.hasText(changeOfReceiptBO.getPaymentType())) {
            throw new PfscExtBusinessException("18000", "支付方式不能为空");
        }
    }

    /**
     * Persists the incoming change as one header row plus one row per item, before any order data
     * is touched; updateType is fixed to 1 for changes written here.
     */
    private void addChangeOrder(ChangeOfReceiptBO changeOfReceiptBO) {
        ChangeOrderInfoPO record = new ChangeOrderInfoPO();
        // Same-named properties are copied first; the setters after it map fields whose names
        // differ or that need conversion.
        BeanUtils.copyProperties(changeOfReceiptBO, record);
        if (null != changeOfReceiptBO.getOrderCode() && !"".equals(changeOfReceiptBO.getOrderCode())) {
            record.setSaleOrderCode(changeOfReceiptBO.getOrderCode());
        }
        if(null != changeOfReceiptBO.getParentOrderId() && !"".equals(changeOfReceiptBO.getParentOrderId())){
            // parentOrderId arrives as text and is parsed to a long; a non-numeric value throws
            // NumberFormatException, which rolls back the change.
            record.setOrderId(Long.valueOf(changeOfReceiptBO.getParentOrderId()));
        }
        if (null != changeOfReceiptBO.getOrderAmt()) {
            record.setOrderAmt(changeOfReceiptBO.getOrderAmt());
        }
        List<SendGoodsNoBO> sendGoodsNoBOList = changeOfReceiptBO.getSendGoodsNoBOList();
        if(sendGoodsNoBOList != null) {
            // The delivery list is stored as one JSON string; WriteMapNullValue keeps null fields
            // as explicit nulls instead of dropping them.
            String sendGoodsNoBOListJson = JSONObject.toJSONString(sendGoodsNoBOList, SerializerFeature.WriteMapNullValue);
            record.setSendGoodsNo(sendGoodsNoBOListJson);
        }
        record.setUpdateType("1");
        changeOrderInfoMapper.insertSelective(record);
        List<ChangOfReceiptItemBO> changOfReceiptItemBOS = changeOfReceiptBO.getChangOfReceiptItemBOS();
        if (changOfReceiptItemBOS != null && changOfReceiptItemBOS.size() > 0) {
            for (ChangOfReceiptItemBO cib : changOfReceiptItemBOS) {
                ChangeOrderItemInfoPO changeOrderItemInfoPO = new ChangeOrderItemInfoPO();
                BeanUtils.copyProperties(cib, changeOrderItemInfoPO);
                // Each item's own order code is stored as its sale order code, not the header's
                // order code.
                changeOrderItemInfoPO.setSaleOrderCode(cib.getOrderCode());
                log.error("父订单的值=" + changeOfReceiptBO.getParentOrderId() );
                // The header's parentOrderId is copied onto every item row, so all items of one
                // change share the same order id.
                if(org.apache.commons.lang3.StringUtils.isNotBlank(changeOfReceiptBO.getParentOrderId())){
                    changeOrderItemInfoPO.setOrderId(Long.parseLong(changeOfReceiptBO.getParentOrderId()));
                }
                // saleOrderItemNo becomes the numeric itemNo; a null or empty value leaves itemNo
                // unset.
                if (StringUtil.isNotEmpty(cib.getSaleOrderItemNo())) {
                    changeOrderItemInfoPO.setItemNo(Long.parseLong(cib.getSaleOrderItemNo()));
                }
                changeOrderItemInfoMapper.insertSelective(changeOrderItemInfoPO);
            }
        }
    }

    /**
     * Writes the new sale amount and remark to the sale order, then recomputes each changed sale
     * line: quantity grows by saleNum, amount shrinks by saleAmt, and tax is split out again from
     * the new gross amount at the line's own tax rate.
     */
    private void updateSale(ChangeOfReceiptBO changeOfReceiptBO) {
        SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
        saleOrderInfo1.setOrderAmt(changeOfReceiptBO.getSaleNowOrderAmt());
        saleOrderInfo1.setSaleOrderCode(changeOfReceiptBO.getOrderCode());
        saleOrderInfo1.setRemark(changeOfReceiptBO.getRemark());
        if(null != changeOfReceiptBO.getInspectionId()){
            saleOrderInfo1.setInspectionId(changeOfReceiptBO.getInspectionId());
        }
        LOGGER.debug("更新销售订单====" + saleOrderInfo1.toString());
        // The selective update writes only non-null fields, so status and other columns of the
        // sale order keep their stored values.
        saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo1);
        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
            SaleItemInfo saleItemInfo = new SaleItemInfo();
            saleItemInfo.setItemNo(Long.valueOf(changOfReceiptItemBO.getSaleOrderItemNo()));
            saleItemInfo.setSaleOrderCode(changOfReceiptItemBO.getOrderCode());
            saleItemInfo.setInspectionId(changeOfReceiptBO.getInspectionId().longValue());
            // The line is looked up by item number, the item's order code and inspection id; the
            // checks after it read its amount and quantity, so a stored line must exist for every
            // item.
            SaleItemInfo saleItemInfo1 = saleItemInfoMapper.getModelBy(saleItemInfo);
            LOGGER.debug("更新销售订单====" + saleOrderInfo1.toString());
            // A negative change amount may not exceed the stored amount in absolute value: stored
            // 50 with saleAmt -80 throws, with -30 passes.
            if (changOfReceiptItemBO.getSaleAmt().compareTo(BigDecimal.ZERO) == -1) {
                if (saleItemInfo1.getAmount().compareTo(changOfReceiptItemBO.getSaleAmt().abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo() + "的原有金额小于变更金额");
                }
            }
            // Same guard for quantity: with stored quantity 3, saleNum -5 throws and saleNum -2
            // passes.
            if (changOfReceiptItemBO.getSaleNum() < 0) {
                if (saleItemInfo1.getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getSaleNum()).abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getSaleOrderItemNo() + "的商品原有数量小于变更数量");
                }
            }
            BigDecimal taxAmt = BigDecimal.ZERO;
            BigDecimal unTaxAmt = BigDecimal.ZERO;
            BigDecimal aount = BigDecimal.ZERO;
            BigDecimal quantity = BigDecimal.ZERO;
            // Example: stored quantity 10 and saleNum -2 give 8; stored amount 500 and saleAmt 100
            // give 400, so a positive saleAmt lowers the amount while a negative saleNum lowers
            // the quantity.
            quantity = saleItemInfo1.getQuantity().add(BigDecimal.valueOf(changOfReceiptItemBO.getSaleNum()));
            aount = saleItemInfo1.getAmount().subtract(changOfReceiptItemBO.getSaleAmt());
            // Tax is backed out of the gross amount: divide by one plus the rate at five decimals,
            // multiply by the rate, round half-up to cents. For 113 at rate 0.13: 113 / 1.13 =
            // 100.00000, times 0.13 gives 13.00 tax, and 113 - 13.00 leaves 100.00 untaxed.
            taxAmt = aount.divide(BigDecimal.ONE.add(saleItemInfo1.getTaxRate()), 5, BigDecimal.ROUND_HALF_UP).multiply(saleItemInfo1.getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP);
            unTaxAmt = aount.subtract(taxAmt);
            SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
            saleItemInfoVO.setSeq(saleItemInfo1.getSeq());
            saleItemInfoVO.setAmount(aount);
            saleItemInfoVO.setQuantity(quantity);
            saleItemInfoVO.setTaxAmt(taxAmt);
            saleItemInfoVO.setUntaxAmt(unTaxAmt);
            // The recomputed values are written through updateRefundLock, keyed by the seq of the
            // line that was read.
            saleItemInfoMapper.updateRefundLock(saleItemInfoVO);
        }
    }

    /**
     * Mirror of updateSale for the purchase side: sets the new purchase amount and remark, resets
     * reconciliation for electric-market orders, then recomputes each purchase line from
     * purchearAmt and purchearNum with the same tax split.
     */
    private void updatePurchear(ChangeOfReceiptBO changeOfReceiptBO, String source) {
        PayPurchaseOrderInfo payPurchaseOrderInfo1 = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo1.setOrderAmt(changeOfReceiptBO.getPurchearNowOrderAmt());
        payPurchaseOrderInfo1.setInspectionId(changeOfReceiptBO.getInspectionId());
        payPurchaseOrderInfo1.setRemark(changeOfReceiptBO.getRemark());
        // Only orders whose source is the electric market are set back to not reconciled; other
        // sources keep their reconciliation status.
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            payPurchaseOrderInfo1.setReconciliationStatus(ReconciliationStatus.NOT_RECONCILED.getCode());
        }
        LOGGER.debug("更新采购订单=======" + payPurchaseOrderInfo1.toString());
        payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(payPurchaseOrderInfo1);
        for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
            PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
            payItemInfoVO.setItemNo(Long.valueOf(changOfReceiptItemBO.getPurchearItemNo()));
            payItemInfoVO.setPurchaseOrderCode(changOfReceiptItemBO.getOrderCode());
            payItemInfoVO.setInspectionId(changeOfReceiptBO.getInspectionId());
            // selectBy returns a list, but only its first element is checked and updated; an empty
            // result makes get(0) throw and rolls back the change.
            List<PayItemInfo> payItemInfos = payItemInfoMapper.selectBy(payItemInfoVO);
            LOGGER.debug("采购订单详情=======" + payItemInfos.toString());
            if (changOfReceiptItemBO.getPurchearAmt().compareTo(BigDecimal.ZERO) == -1) {
                if (payItemInfos.get(0).getAmount().compareTo(changOfReceiptItemBO.getPurchearAmt().abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo() + "的原有金额小于变更金额");
                }
            }
            if (changOfReceiptItemBO.getPurchearNum() < 0) {
                if (payItemInfos.get(0).getQuantity().compareTo(new BigDecimal(changOfReceiptItemBO.getPurchearNum()).abs()) == -1) {
                    throw new PfscExtBusinessException("18000", "明细ID为" + changOfReceiptItemBO.getPurchearItemNo() + "商品原有数量小于变更数量");
                }
            }
            BigDecimal taxAmt = BigDecimal.ZERO;
            BigDecimal unTaxAmt = BigDecimal.ZERO;
            BigDecimal aount = BigDecimal.ZERO;
            BigDecimal quantity = BigDecimal.ZERO;
            // Same arithmetic as the sale side: stored quantity 4 and purchearNum -1 give 3;
            // stored amount 400 and purchearAmt 100 give 300, whose tax at 0.13 is 300 / 1.13 =
            // 265.48673 times 0.13 = 34.51, leaving 265.49 untaxed.
            quantity = payItemInfos.get(0).getQuantity().add(BigDecimal.valueOf(changOfReceiptItemBO.getPurchearNum()));
            aount = payItemInfos.get(0).getAmount().subtract(changOfReceiptItemBO.getPurchearAmt());
            taxAmt = aount.divide(BigDecimal.ONE.add(payItemInfos.get(0).getTaxRate()), 5, BigDecimal.ROUND_HALF_UP).multiply(payItemInfos.get(0).getTaxRate()).setScale(2, BigDecimal.ROUND_HALF_UP);
            unTaxAmt = aount.subtract(taxAmt);
            PayItemInfo payItemInfo = new PayItemInfo();
            payItemInfo.setItemNo(payItemInfos.get(0).getItemNo());
            payItemInfo.setAmount(aount);
            payItemInfo.setQuantity(quantity);
            payItemInfo.setTaxAmt(taxAmt);
            payItemInfo.setUntaxAmt(unTaxAmt);
            payItemInfo.setInspectionId(changeOfReceiptBO.getInspectionId());
            LOGGER.debug("更新采购订单详情入参=====" + payItemInfo.toString());
            // The update is keyed by the stored itemNo and also carries the inspection id; only
            // non-null fields are written.
            payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
        }
    }

    /**
     * 查询采购订单主表信息
     */
    private PayPurchaseOrderInfo queryPayPurchhaserOrder(PayPurchaseOrderInfo payPurchaseOrderInfo) {
        // Throws instead of returning null, so callers always get an order back.
        PayPurchaseOrderInfo payPurchaseOrderInfo1 = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
        if (null == payPurchaseOrderInfo1) {
            throw new PfscExtBusinessException("18000", "不存在该采购订单");
        }
        return payPurchaseOrderInfo1;
    }

    /**
     * 查询销售订单主表信息
     */
    private SaleOrderInfo querySaleOrder(SaleOrderInfo saleOrderInfo) {
        // Looks up by sale order code and inspection id through getModelBy2 and throws when
        // nothing matches.
        SaleOrderInfo saleOrderInfo1 = saleOrderInfoMapper.getModelBy2(saleOrderInfo);
        if (null == saleOrderInfo1) {
            throw new PfscExtBusinessException("18000", "不存在该销售订单");
        }
        return saleOrderInfo1;
    }

    /**
     * 根据开票通知单编号查询开票通知单
     */
    private BillNotificationInfo queryBillNotification(String notificationNo) {
        return billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
    }

    /**
     * 根据开票申请单编号查询开票申请单
     */
    private BillApplyInfo queryBillApply(String applyNo) {
        return billApplyInfoMapper.selectByPrimaryKey(applyNo);
    }

    /**
     * 启动逆向流程
     */
    public PfscExtRspBaseBO accountPay(ChangeReceiptMatchReqBO reqBO) {
        log.debug("开启逆向流程======" + reqBO.toString());
        // Starts as an empty response; the advanceCharge and updatePayableDetail calls may replace
        // it, an 18000 code from them is returned at once without the remaining steps, and
        // otherwise 0000 is set at the end.
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        BigDecimal cgBalance = reqBO.getPurchearOriginalOrderAmt().subtract(reqBO.getPurchearOriginalOrderAmt());//采购订单金额变更差额
        BigDecimal xsBalance = reqBO.getSaleNowOrderAmt().subtract(reqBO.getSaleNowOrderAmt());//销售订单金额变更差额
        log.debug("采购订单金额变更差额:" + cgBalance);
        log.debug("销售订单金额变更差额:" + xsBalance);
        String billNotificationStatus = null;
        String billStatus = null;
        // Both stay zero unless the matching document exists; they are the amounts written back to
        // the notice or application when it is still in its pending state.
        BigDecimal newAmt = BigDecimal.ZERO;//变更后开票通知的金额（原通知单金额-采购变更金额）
        BigDecimal newApplyAmt = BigDecimal.ZERO;//变更后申请的金额（原申请金额-订单变更金额）
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setSaleOrderCode(reqBO.getOrderCode());
        saleOrderInfo.setInspectionId(reqBO.getInspectionId());
        // Both lookups throw when the order is missing; the sale order supplies the invoice
        // application number and sale status, the purchase order the invoice notice number and
        // purchase status.
        SaleOrderInfo saleOrderInfo1 = querySaleOrder(saleOrderInfo);
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        payPurchaseOrderInfo.setPurchaseOrderCode(reqBO.getOrderCode());
        payPurchaseOrderInfo.setInspectionId(reqBO.getInspectionId());
        PayPurchaseOrderInfo payPurchaseOrderInfo1 = queryPayPurchhaserOrder(payPurchaseOrderInfo);
        String applyNo = saleOrderInfo1.getApplyNo();
        String notificationNo = payPurchaseOrderInfo1.getNotificationNo();
        String payOrderStatus = payPurchaseOrderInfo1.getOrderStatus();//采购订单状态
        String saleOrderStatus = saleOrderInfo1.getOrderStatus();//销售订单状态
        PayableDetailPO po = new PayableDetailPO();
        if (StringUtils.hasText(notificationNo)) {
            log.debug("开票通知单=====" + notificationNo);
            BillNotificationInfo billNotificationInfo = queryBillNotification(notificationNo);
            log.debug("开票通知单=====" + billNotificationInfo.toString());
            billNotificationStatus = billNotificationInfo.getInvoiceStatus();
            // New notice amount is the notice total minus the purchase-side payOrderAmt, for
            // example 1000 - 200 = 800.
            newAmt = billNotificationInfo.getAmt().subtract(reqBO.getPayOrderAmt());
            log.debug("开票通知金额-订单orderAmt=" + newAmt);
            po.setNotificationNo(notificationNo);
        }
        if (StringUtils.hasText(applyNo)) {
            log.debug("开票申请单=====" + applyNo);
            BillApplyInfo billApplyInfo = queryBillApply(applyNo);
            log.debug("开票申请单=====" + billApplyInfo.toString());
            billStatus = billApplyInfo.getBillStatus();
            // The application amount subtracts orderAmt instead, for example an application of
            // 1500 with orderAmt 300 gives 1200.
            newApplyAmt = billApplyInfo.getAmt().subtract(reqBO.getOrderAmt());
            log.debug("开票申请金额-订单orderAmt=" + newApplyAmt);
            po.setApplyNo(applyNo);
        }
        if(StringUtils.hasText(reqBO.getParentOrderId())){
            po.setOrderId(Long.valueOf(reqBO.getParentOrderId()));
        }
        // po is the filter for getListAndApplyDetail: notice and application numbers are set only
        // when present, plus parent order id, order code, payment type and business model.
        po.setPurchaseOrderCode(reqBO.getOrderCode());
        po.setPaymentType(reqBO.getPaymentType());
       if(null !=reqBO.getBusiModel()){
           // busiModel is parsed as an integer; it passed hasText in check, but a non-numeric
           // value throws here.
           po.setBusiModel(Integer.valueOf(reqBO.getBusiModel()));
       }
        log.debug("应付记录=====" + po.toString());
        //应付分：开票通知应付，开票申请应付，订单推送应付三种情况
        List<PayableDetailPO> payablePO = payableDetailMapper.getListAndApplyDetail(po);
        log.debug("应付记录=====" + payablePO.toString());
        List<PayableDetailPO> fscNotificationPayable = new ArrayList<PayableDetailPO>();//开票通知应付
        List<PayableDetailPO> fscApplyPayable = new ArrayList<PayableDetailPO>();//开票申请应付
        List<PayableDetailPO> orderPayable = new ArrayList<PayableDetailPO>();//订单推送应付
        // Each payable lands in exactly one bucket: a notice number wins over an application
        // number, and rows with neither count as order-pushed payables.
        for (PayableDetailPO detailPO : payablePO) {
            if (StringUtils.hasText(detailPO.getNotificationNo())) {
                fscNotificationPayable.add(detailPO);
            } else if (StringUtils.hasText(detailPO.getApplyNo())) {
                fscApplyPayable.add(detailPO);
            } else {
                orderPayable.add(detailPO);
            }
        }
        log.debug("开票通知单应付：" + fscNotificationPayable.toString());
        log.debug("开票申请应付：" + fscApplyPayable.toString());
        log.debug("订单推送应付：" + orderPayable.toString());
        // Trade-model branch, chosen by the business model code; every other model takes the
        // match-model branch.
        if (BusiModel.TRADE_MODEL.getCode().equals(reqBO.getBusiModel())) {//贸易模式
            // Payment type 01: advanceCharge runs only when order-pushed payables exist, then the
            // application and the notice are updated.
            if ("01".equals(reqBO.getPaymentType())) {//预付款
                log.debug("贸易模式-预付款===");
                if (orderPayable.size() > 0) {
                    rspBaseBO = advanceCharge(reqBO);
                    if ("18000".equals(rspBaseBO.getRespCode())) {//异常
                        return rspBaseBO;
                    }
                }
                uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus, newApplyAmt);
                updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus, newAmt);
            } else if ("02".equals(reqBO.getPaymentType())) {//协议约定
                log.debug("贸易模式-协议约定===");
                uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus, newApplyAmt);
                updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus, newAmt);
                updatePayableDetailCGForFrame(reqBO);
            } else {//账期
                log.debug("贸易模式-账期===");
                if (orderPayable.size() > 0) {
                    rspBaseBO = advanceCharge(reqBO);
                    if ("18000".equals(rspBaseBO.getRespCode())) {//异常
                        return rspBaseBO;
                    }
                }
                if ("1".equals(saleOrderInfo1.getOrderCategory())){
                    //账期需要处理申请和申请明细的状态
                    rspBaseBO = updatePayableDetail(reqBO, fscApplyPayable, FlowFlag.RETURN_GOODS_REFUND.getCode());
                    if ("18000".equals(rspBaseBO.getRespCode())) {//异常
                        return rspBaseBO;
                    }
                }

            }
            // Runs for every trade path after its sub-branch: notice payables are adjusted, then
            // the application and notice updates are called with the same arguments as inside the
            // sub-branches.
            if (fscNotificationPayable.size() > 0) {
                updatePayableDetail(reqBO, fscNotificationPayable, FlowFlag.PAYABLE_REIMBURSE.getCode());
            }
            uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus, newApplyAmt);
            updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus, newAmt);
        } else {//撮合模式
            if ("01".equals(reqBO.getPaymentType())) {//预付款
                log.debug("撮合模式-预付款===");
                if (orderPayable.size() > 0) {
                    rspBaseBO = advanceCharge(reqBO);
                    if ("18000".equals(rspBaseBO.getRespCode())) {//异常
                        return rspBaseBO;
                    }
                }
                updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus, newAmt);
                uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus, newApplyAmt);
            } else if ("02".equals(reqBO.getPaymentType())) {//协议约定
                log.debug("撮合模式-协议约定===");
                updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus, newAmt);
                updatePayableDetailCGForFrame(reqBO);
            } else {//账期
                log.debug("撮合模式-账期===");
                // Under other payment types only notice payables are adjusted; an 18000 result
                // stops processing before the invoice documents change.
                if (fscNotificationPayable.size() > 0) {
                    rspBaseBO = updatePayableDetail(reqBO, fscNotificationPayable, FlowFlag.PAYABLE_REIMBURSE.getCode());
                    if ("18000".equals(rspBaseBO.getRespCode())) {//异常
                        return rspBaseBO;
                    }
                }
                updateBillNotification(reqBO, billNotificationStatus, notificationNo, payOrderStatus, newAmt);
                uodateBillApply(reqBO, billStatus, applyNo, saleOrderStatus, newApplyAmt);
            }
        }
        // Reaching this point means every step either succeeded or threw, so success is reported
        // unconditionally.
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("逆向流程变更成功！");
        return rspBaseBO;
    }

    /**
     * For each delivery note in the request, works out how much of the returned amount is not
     * covered by still-unpaid arrival and acceptance payables and by the warranty share, then
     * either refunds paid payables by that remainder or shrinks the unpaid ones.
     */
    private void updatePayableDetailCGForFrame(ChangeReceiptMatchReqBO reqBO) {
        log.error("入参=="+ JSON.toJSONString(reqBO));
        List<SendGoodsNoBO> sendGoodsNoBOList = reqBO.getSendGoodsNoBOList();
        // At least one delivery entry is required; with none the change is rejected.
        if (CollectionUtils.isEmpty(sendGoodsNoBOList)) {
            throw new PfscExtBusinessException("18000", "无发货单号信息！");
        }
        BigDecimal orderAmtAll = new BigDecimal(0);
        for (SendGoodsNoBO sgn : sendGoodsNoBOList){//遍历逻辑开始
            String sendGoodsNo = sgn.getSendGoodsNo();
            BigDecimal orderAmt = sgn.getOrderAmt();
            orderAmtAll = orderAmtAll.add(orderAmt);
            BigDecimal payableAmt = null;
            BigDecimal orderAmtDH = new BigDecimal(0);
            BigDecimal orderAmtYS = new BigDecimal(0);
            BigDecimal divide = new BigDecimal(0);
            // The warranty ratio is a percentage and null means no warranty share; dividing by 100
            // always gives an exact decimal, so no scale is needed, for example 10 becomes 0.1.
            if (reqBO.getWarrantyRatio() == null) {
                divide = new BigDecimal(0);
            } else {
                divide = reqBO.getWarrantyRatio().divide(new BigDecimal(100));//质保比例
            }
            // The warranty share uses the absolute delivery amount, so 1000 or -1000 with ratio 10
            // both give 100.
            BigDecimal multiply = orderAmt.abs().multiply(divide);//售后金额*质保比例=退款质保金额
            PayableDetailPO payableDetailPODH = new PayableDetailPO();
            PayableDetailPO payableDetailPOYS = new PayableDetailPO();
            PayableDetailPO payableDetailPOZB = new PayableDetailPO();
            PayableDetailPO payableDetailPOYF = new PayableDetailPO();
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            payableDetailPO.setSendGoodsNo(sendGoodsNo);
            payableDetailPOYS.setSendGoodsNo(sendGoodsNo);
            payableDetailPODH.setSendGoodsNo(sendGoodsNo);
            // Payables found by delivery number are joined by the advance payables of the whole
            // purchase order, so the advance payable is considered for each delivery.
            List<PayableDetailPO> list = payableDetailMapper.getList(payableDetailPO);//根据发货单号查询应付记录
            ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
            applyPayInfoVO.setSendGoodsNo(sendGoodsNo);
            applyPayInfoVO.setSupplierId(null);
            // Payment info is gathered the same way and indexed by payable type; entries added
            // later overwrite earlier ones of the same type, so order-level advance entries win
            // over delivery-level ones.
            List<ApplyPayInfoVO> applyPayInfoVOs = applyPayInfoMapper.selectListPayableDetail(applyPayInfoVO);//根据发货单号查询付款方式
            ApplyPayInfoVO applyPayInfoVOByOrderCode = new ApplyPayInfoVO();
            applyPayInfoVOByOrderCode.setPurchaseOrderCode(reqBO.getOrderCode());
            applyPayInfoVOByOrderCode.setPaytableType(Integer.parseInt(PayableType.YFYF.getCode()));
            List<ApplyPayInfoVO> applyPayList = applyPayInfoMapper.selectListPayableDetail(applyPayInfoVOByOrderCode);
            applyPayInfoVOs.addAll(applyPayList);
            Map<Integer, ApplyPayInfoVO> map = new HashMap<Integer, ApplyPayInfoVO>();
            if (applyPayInfoVOs != null && applyPayInfoVOs.size() > 0) {
                for (ApplyPayInfoVO applyPayInfo : applyPayInfoVOs) {
                    map.put(applyPayInfo.getPaytableType(), applyPayInfo);
                }
            }
            BigDecimal ZBPableAmt = new BigDecimal("0");
            PayableDetailPO payableByOrderCode = new PayableDetailPO();
            payableByOrderCode.setPurchaseOrderCode(reqBO.getOrderCode());
            payableByOrderCode.setPayableType(Integer.parseInt(PayableType.YFYF.getCode()));
            List<PayableDetailPO> yfPayableList = payableDetailMapper.getList(payableByOrderCode);
            log.info("查询预付应付记录结果:"+ JSON.toJSONString(yfPayableList));
            list.addAll(yfPayableList);
            if (list != null && list.size() > 0) {
                // Each type fills its own holder by property copy, and when several rows share a
                // type the last one wins; types 2, 3, 4 and 10 are labelled arrival, acceptance,
                // warranty and advance, and other types are ignored.
                for (PayableDetailPO ppo : list) {
                    if (ppo.getPayableType().equals(2)) {//到货
                        BeanUtils.copyProperties(ppo, payableDetailPODH);
                    } else if (ppo.getPayableType().equals(3)) {//验收
                        BeanUtils.copyProperties(ppo, payableDetailPOYS);
                    } else if (ppo.getPayableType().equals(4)) {//质保
                        BeanUtils.copyProperties(ppo, payableDetailPOZB);
                        ZBPableAmt = ppo.getPayableAmt();
                    } else if (ppo.getPayableType().equals(10)) {//预付
                        BeanUtils.copyProperties(ppo, payableDetailPOYF);
                    }
                }
            }
            // Unpaid arrival and acceptance amounts reduce the refund, while a payable in status
            // 02 (in payment) blocks the change altogether.
            if (payableDetailPODH.getPayableStatus() != null) {
                if (payableDetailPODH.getPayableStatus().equals("01")) {//未付
                    orderAmtDH = payableDetailPODH.getPayableAmt();
                } else if (payableDetailPODH.getPayableStatus().equals("02")) {//付款中
                    throw new PfscExtBusinessException("18000", "存在付款中的金额，不能发起退款申请");
                }
            }
            if (payableDetailPOYS.getPayableStatus() != null) {
                if (payableDetailPOYS.getPayableStatus().equals("01")) {//未付
                    orderAmtYS = payableDetailPOYS.getPayableAmt();
                } else if (payableDetailPOYS.getPayableStatus().equals("02")) {//付款中
                    throw new PfscExtBusinessException("18000", "存在付款中的金额，不能发起退款申请");
                }
            }
            log.error("售后金额==" + orderAmt);
            log.error("到货未付金额==" + orderAmtDH);
            log.error("验收未付金额==" + orderAmtYS);
            log.error("售后金额*质保金比例==" + multiply);

            // Refund still owed once unpaid payables are used up: delivery 1000, unpaid arrival
            // 300, unpaid acceptance 200 and warranty share 100 leave 400.
            BigDecimal trueAmt = orderAmt.subtract(orderAmtDH).subtract(orderAmtYS).subtract(multiply);

            log.error("实际退款金额==" + trueAmt);

            List<PayableDetailPO> payableDetailPOs = new ArrayList<>();//待更新状态list

            //------质保金变更处理----start
            if (PayableStatus.PENDING.getCode().equals(payableDetailPOZB.getPayableStatus())) {//未付
                // An unpaid warranty payable is simply lowered by the warranty share, for example
                // 150 - 100 = 50; a paid one is instead queued for a refund of that share.
                PayableDetailPO payableDetailPO3 = new PayableDetailPO();
                payableDetailPO3.setSendGoodsNo(sendGoodsNo);
                payableDetailPO3.setPayableType(4);
                payableDetailPO3.setPayableAmt(ZBPableAmt.subtract(multiply));
                payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO3);//更新发货单号应付状态
            } else if (PayableStatus.SUCCESS.getCode().equals(payableDetailPOZB.getPayableStatus())) {//已付
                payableDetailPOZB.setRefundAmt(multiply);
                payableDetailPOs.add(payableDetailPOZB);
            }
            //------质保金变更处理----end

            if (trueAmt.compareTo(BigDecimal.ZERO) == 1 || trueAmt.compareTo(BigDecimal.ZERO) == 0) {//须退款，已付的交易
                // With a non-negative remainder every unpaid arrival, acceptance or advance
                // payable is terminated at zero, and paid ones are refunded in that order until
                // the remainder is used up.
                log.error("退款操作开始");
                List<PayableDetailPO> truePayableDetailPOs = new ArrayList<>();
                truePayableDetailPOs.add(payableDetailPODH);
                truePayableDetailPOs.add(payableDetailPOYS);
                truePayableDetailPOs.add(payableDetailPOYF);//增加预付应付判断
                for (PayableDetailPO truePayableDetailPO : truePayableDetailPOs) {
                    if (PayableStatus.PENDING.getCode().equals(truePayableDetailPO.getPayableStatus())) {//未付
                        PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                        payableDetailPO1.setSendGoodsNo(truePayableDetailPO.getSendGoodsNo());
                        payableDetailPO1.setPayableType(truePayableDetailPO.getPayableType());
                        payableDetailPO1.setPayableAmt(new BigDecimal(0));
                        payableDetailPO1.setPayableStatus(PayableStatus.TERMINATION.getCode());
                        payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO1);//更新发货单号应付状态
                    } else if (PayableStatus.SUCCESS.getCode().equals(truePayableDetailPO.getPayableStatus()) && trueAmt.compareTo(BigDecimal.ZERO) == 1) {//已付
                        // Example with remainder 400: a paid arrival of 300 leaves 100 and is
                        // refunded in full; a paid acceptance of 200 drives it to -100 and is
                        // refunded 200 + (-100) = 100; a paid advance is then skipped because the
                        // remainder is no longer positive. A remainder of exactly 0 refunds
                        // nothing.
                        trueAmt = trueAmt.subtract(truePayableDetailPO.getPayableAmt());
                        if (trueAmt.compareTo(BigDecimal.ZERO) >= 0) {
                            truePayableDetailPO.setRefundAmt(truePayableDetailPO.getPayableAmt());
                        } else {
                            truePayableDetailPO.setRefundAmt(truePayableDetailPO.getPayableAmt().add(trueAmt));
                        }
                        payableDetailPOs.add(truePayableDetailPO);
                    }
                }
                if (payableDetailPOs.size() > 0) {
                    Long orderId = 0L;
                    for (PayableDetailPO payableDetail : payableDetailPOs) {
                        //判断是否线上线下退款

                        boolean falg = PayMethod.ZH_BF.getCode().equals(map.get(payableDetail.getPayableType()).getPayMathod()) || PayMethod.ZHCQT_SF.getCode().equals(map.get(payableDetail.getPayableType()).getPayMathod())
                                || PayMethod.ZH_SF.getCode().equals(map.get(payableDetail.getPayableType()).getPayMathod()) || PayChannel.PAY_OFFLINE.getCode().equals(map.get(payableDetail.getPayableType()).getPayChannel());
                        // Each queued payable gets a refund flow; it counts as offline when its
                        // payment info shows one of the three listed methods or the offline
                        // channel, otherwise the refund service is called. The payment info is
                        // read from the map by payable type, so an entry for that type has to
                        // exist.
                        PaymentFlowInfo record = new PaymentFlowInfo();
                        String rfundSn = billSNService.getSn(BillType.REFUND_APPLICATION).toString();
                        // The serial from billSNService keeps refund numbers unique even for the
                        // same payable, giving REFUND-, the payable number, a dash and the serial.
                        String refundOrderNo = "REFUND-" + payableDetail.getPayableNo()+"-"+rfundSn;
                        record.setOutOrderId(refundOrderNo); //退款单号
                        // Points back to the original payment flow, whose out order id is PAYMENT-
                        // plus the pay number; it uses payNo as it stands before the online branch
                        // may replace it.
                        record.setReturnOutOrderId("PAYMENT-" + payableDetail.getPayNo());//退款相关的支付流水
                        record.setPayTime(new Date());
                        record.setOrderCode(reqBO.getOrderCode());
                        record.setChildOrderCode(payableDetail.getChildPurchaseOrderCode());
                        // The purchaser id is recorded unless the payable is a notice payable in
                        // the trade model.
                        if (!PayableType.NOTIFICATION.getCodeAsInt().equals(payableDetail.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(payableDetail.getBusiModel())) {
                            record.setOrdPurchaserId(payableDetail.getPurchaserId());
                        }

                        //保存提交人名称和id
                        record.setCreateUserId(reqBO.getOperatorId());
                        record.setCreateUserName(reqBO.getOperatorName());
                        record.setOrderDesc(FlowFlag.RETURN_GOODS_REFUND.getDescr());
                        record.setFlowFlag(FlowFlag.RETURN_GOODS_REFUND.getCode());//退货冲应付
                        // Payer and receiver are swapped because the money flows back from the
                        // party that received the original payment.
                        record.setPayName(reqBO.getRecName());//支付方调转
                        record.setRecName(reqBO.getPayName());//收款方调转
                        record.setOrderAmt(payableDetail.getRefundAmt());
                        record.setCreateTime(new Date());
                        record.setCreateTime(new Date());
                        log.error("线上线下退款判断");
                        if (falg) {
                            record.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
                            record.setPayType(PayMethod.OFFLINE_PAY.getCode());
                        } else {//线上退款(直接请求支付中心的退款接口)
                            // Online refunds go to the merchant configured for the receiving
                            // organisation: the supplier, or the operator in the trade model;
                            // without a merchant configuration the change is rejected.
                            Long receiptOrgId = payableDetail.getSupplierId();//收款单位
                            //贸易模式
                            if (BusiModel.TRADE_MODEL.getCode().equals(payableDetail.getBusiModel().toString())) {
                                receiptOrgId = payableDetail.getOperatorId();
                            }
                            OrgMerchantConfigPO orgMerchantConfigPO = orgMerchantConfigMapper.selectByOrgId(receiptOrgId);
                            if (null == orgMerchantConfigPO) {
                                throw new PfscExtBusinessException("18000", "请先配置商户信息");
                            } else {
                                // The pay number from the payment info replaces the payable's own
                                // before the request is built, so the refund request and the
                                // original-flow lookup after it both use that number.
                                payableDetail.setPayNo(map.get(payableDetail.getPayableType()).getPayno());
                                PayProRefundAbilityRspBo refundRsp = createRefundOrder(payableDetail, reqBO, refundOrderNo,
                                        orgMerchantConfigPO.getBusiCode());//支付中心生成退款流水
                                log.error("支付中心返回结果1" + refundRsp.getResultCode());
                                record.setPayTime(new Date());
                                // createRefundOrder throws on any non-0000 response, so reaching
                                // here means the refund was accepted, and the flow is marked
                                // successful with the returned refund transaction id.
                                record.setPaymentStatus(PAY_SUCCESS);
                                record.setPaymentFlowId(refundRsp.getRefundTransId());//退款交易流水号传入支付中心返回的退款流水号
                            }

                        }
                        // When the original payment flow exists, its channel and type override
                        // those set earlier, and its payer and receiver organisation numbers are
                        // swapped.
                        PaymentFlowInfo paymentFlowInfoOri = paymentFlowInfoMapper.selectByOutOrderId("PAYMENT-" + payableDetail.getPayNo());
                        if (paymentFlowInfoOri != null) {
                            record.setPayChannel(paymentFlowInfoOri.getPayChannel());
                            record.setPayType(paymentFlowInfoOri.getPayType());
                            //冲应付原调转
                            record.setRecOrgNo(paymentFlowInfoOri.getPayOrgNo());//  PAY_ORG_NO 支付机构ID REC_ORG_NO 收款机构ID
                            record.setPayOrgNo(paymentFlowInfoOri.getRecOrgNo());
                        }
                        // flowType is optional text; when present it has to be numeric.
                        if(!StringUtils.isEmpty(reqBO.getFlowType())){
                            record.setFlowType(Integer.parseInt(reqBO.getFlowType()));
                        }

                        log.debug("生成流水入参：" + record.toString());
                        paymentFlowInfoMapper.insert(record);
                        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
                        // The detail row is tied to the flow by the seq on the record after the
                        // insert, and shares its out order id and flow flag.
                        fscPaymentFlowInfoDetail.setFlowId(record.getSeq());
                        fscPaymentFlowInfoDetail.setOutOrderId(record.getOutOrderId());
                        fscPaymentFlowInfoDetail.setFlowFlag(record.getFlowFlag());
                        fscPaymentFlowInfoDetail.setCreateDate(new Date());
                        fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
                    }
                }
            } else {                                             //实际退款金额小于0，直接扣除应付
                // A negative remainder means the unpaid payables exceed what is owed, so they are
                // reduced instead: acceptance first, then arrival only if the return outlasts the
                // acceptance amount.
                log.debug("直接扣除应付");
                BigDecimal newOrderAmtDH = new BigDecimal(0);
                BigDecimal newOrderAmtYS = new BigDecimal(0);
                // Example: delivery 1000, warranty 100 and unpaid acceptance 200 give 700, so
                // acceptance is terminated at 0; with unpaid arrival 800, 700 - 800 = -100 leaves
                // arrival pending at 100. If this first result is exactly 0, the arrival payable
                // is not touched.
                BigDecimal subtract1 = orderAmt.subtract(multiply).subtract(orderAmtYS);
                PayableDetailPO payableDetailPO1 = new PayableDetailPO();
                payableDetailPO1.setPayableStatus(PayableStatus.TERMINATION.getCode());

                //未付>=订单当前金额，应付金额直接改为已终止,如果小于则原订单跟应付金额=原应付金额-订单当前金额
                if (subtract1.compareTo(BigDecimal.ZERO) < 0) {
                    newOrderAmtYS = subtract1.abs();
                    // A shortfall keeps the acceptance payable pending at the leftover amount;
                    // otherwise it is terminated at amount 0. The pending amount is cleared in
                    // both cases.
                    payableDetailPO1.setPayableStatus(PayableStatus.PENDING.getCode());
                }

                payableDetailPO1.setSendGoodsNo(payableDetailPOYS.getSendGoodsNo());
                payableDetailPO1.setPayableType(payableDetailPOYS.getPayableType());
                payableDetailPO1.setPayableAmt(newOrderAmtYS);
                payableDetailPO1.setPendingAmt(new BigDecimal(0));
                payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO1);

                if (subtract1.compareTo(BigDecimal.ZERO) > 0) {
                    BigDecimal subtract2 = orderAmt.subtract(multiply).subtract(orderAmtYS).subtract(orderAmtDH);

                    PayableDetailPO payableDetailPO2 = new PayableDetailPO();
                    payableDetailPO2.setPayableStatus(PayableStatus.TERMINATION.getCode());

                    if (subtract2.compareTo(BigDecimal.ZERO) < 0) {
                        newOrderAmtDH = subtract2.abs();
                        payableDetailPO2.setPayableStatus(PayableStatus.PENDING.getCode());
                    }

                    payableDetailPO2.setSendGoodsNo(payableDetailPODH.getSendGoodsNo());
                    payableDetailPO2.setPayableType(payableDetailPODH.getPayableType());
                    payableDetailPO2.setPayableAmt(newOrderAmtDH);
                    payableDetailPO2.setPendingAmt(new BigDecimal(0));
                    payableDetailMapper.updateSelectiveBySendGoodsNo(payableDetailPO2);
                }
            }
            //----遍历逻辑结束

        }
    }

    /**
     * Builds and sends the refund request for one paid payable and returns the accepted response;
     * any failure is logged and thrown.
     */
    private PayProRefundAbilityRspBo createRefundOrder(PayableDetailPO payableDetailPO, ChangeReceiptMatchReqBO reqBO, String refundOrderNo, String busiCode) {
        PayProRefundAbilityReqBo payProRefundAbilityReqBo = new PayProRefundAbilityReqBo();
        StringBuffer payOrderNo = new StringBuffer();
        payOrderNo.append("PAYMENT-").append(payableDetailPO.getPayNo());
        payProRefundAbilityReqBo.setRefundOutOrderId(refundOrderNo);
        payProRefundAbilityReqBo.setOriOutOrderId(payOrderNo.toString());//原支付明细是付款交易流水前面加个“PAYMENT-”
        payProRefundAbilityReqBo.setBusiCode(busiCode);
        // The refund fee is sent in cents as a whole number: the amount times 100, rounded with
        // mode 5 (half-down), made positive, so 12.345 becomes 1234.5 and then 1234.
        BigDecimal refundAmtB = payableDetailPO.getRefundAmt().multiply(new BigDecimal(100));
        payProRefundAbilityReqBo.setRefundFee(refundAmtB.setScale(0, 5).abs().toString());
        payProRefundAbilityReqBo.setNotifyUrl(REFUND_RESULT_CALL_BACK);
        payProRefundAbilityReqBo.setCreateOperId(String.valueOf(reqBO.getOperatorId()));
        payProRefundAbilityReqBo.setCreateOperIdName(reqBO.getOperatorName());
        //查询付款申请记录
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableListByPayno(payableDetailPO.getPayableNo());
        if (null == applyDetails || applyDetails.size() == 0) {
            throw new PfscExtBusinessException("18000", "存在应付单【" + payableDetailPO.getPayableNo() + "】未查找到付款申请成功记录！");
        }
        //该应付单付款申请总金额
        BigDecimal paymentAmt = BigDecimal.ZERO;
        for (ApplyDetail applyDetail : applyDetails) {
            paymentAmt = paymentAmt.add(applyDetail.getAmt());
        }
        //是否是部分退款
        if (payableDetailPO.getRefundAmt().compareTo(paymentAmt) < 0) {
            // For example a refund of 100 against applications totalling 300 is marked partial,
            // while a refund of 300 leaves the order type unset.
            payProRefundAbilityReqBo.setOrderType(PART_REFUND);
        }
        if (log.isDebugEnabled()) {
            log.debug("请求支付中心创建退款单入参:{}", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue));
        }
        PayProRefundAbilityRspBo payProRefundAbilityRspBo = payProRefundAbilityService.dealRefund(payProRefundAbilityReqBo);
        if (log.isDebugEnabled()) {
            log.debug("请求支付中心创建退款单出参:{}", JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
        }
        // Both outcomes are written to the payment log, the failure before throwing; savelog
        // commits on its own, so the failure entry survives the rollback that the exception
        // triggers.
        if (!"0000".equals(payProRefundAbilityRspBo.getRespCode())) {
            log.error("创建退款订单[" + payOrderNo.toString() + "]失败,：" + payProRefundAbilityRspBo.getRespDesc());
            savelog("CreateRefundOrderService-1", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue), JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
            throw new PfscExtBusinessException("18000", payProRefundAbilityRspBo.getRespDesc());
        }
        savelog("CreateRefundOrderService-2", JSONObject.toJSONString(payProRefundAbilityReqBo, SerializerFeature.WriteMapNullValue), JSONObject.toJSONString(payProRefundAbilityRspBo, SerializerFeature.WriteMapNullValue));
        return payProRefundAbilityRspBo;
    }

    /**
     * Writes one payment log row in a new transaction; an error while writing is logged and rolled
     * back and never reaches the caller.
     */
    private void savelog(String serviceName, String reqJson, String rspJson) {
        DefaultTransactionDefinition def = new DefaultTransactionDefinition();
        // REQUIRES_NEW suspends the change transaction, so this row commits even if the change
        // later rolls back.
        def.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        TransactionStatus status = dataSourceTransactionManager.getTransaction(def);
        try {
            PaymentLog paymentLog = new PaymentLog();
            paymentLog.setServiceName(serviceName);
            paymentLog.setReqJson(reqJson);
            paymentLog.setRspJson(rspJson);
            paymentLog.setCreateDate(new Date());
            paymentLogMapper.insert(paymentLog);
            dataSourceTransactionManager.commit(status);
        } catch (Exception e) {
            log.error("保存支付日志失败,serviceName：" + serviceName + ",请求报文：" + reqJson + ",响应报文：" + rspJson, e);
            dataSourceTransactionManager.rollback(status);
        }
    }

    /**
     * Brings the sale-side invoice application in line with the change, choosing the action from
     * the sale order status and the application status; any exception inside is replaced by a
     * business error naming the order code.
     */
    private void uodateBillApply(ChangeReceiptMatchReqBO reqBO, String billStatus, String applyNo, String saleOrderStatus, BigDecimal newAmt) {
        log.debug("开票申请变更===billStatus：" + billStatus + "，applyNo：" + applyNo + "，saleOrderStatus：" + saleOrderStatus + ",更新金额：" + newAmt);
        try {
            if (null != applyNo && !"".equals(applyNo)) {
                // APPLIED order with a GUAQI_APPLY application: the application returns to
                // NO_APPLY with the reduced amount computed in accountPay.
                if (OrderStatus.APPLIED.getCode().equals(saleOrderStatus) && BillStatus.GUAQI_APPLY.getCode().equals(billStatus)) {
                    log.debug("订单状态：" + OrderStatus.APPLIED.getDescr() + ",开票申请单状态：" + BillStatus.GUAQI_APPLY.getDescr());
                    BillApplyInfo record = new BillApplyInfo();
                    record.setBillStatus(BillStatus.NO_APPLY.getCode());
                    record.setApplyNo(applyNo);
                    record.setAmt(newAmt);
                    log.debug("变更开票申请状态2===" + record.toString());
                    billApplyInfoMapper.updateByPrimaryKeySelective(record);
                } else if (OrderStatus.SEND_BILL.getCode().equals(saleOrderStatus) && BillStatus.SEND_BILL.getCode().equals(billStatus)) {// 已出票 红冲处理
                    log.debug("订单状态：" + OrderStatus.SEND_BILL.getDescr() + ",开票申请单状态：" + BillStatus.SEND_BILL.getDescr());
                    // Issued invoices keep their amount; the application is only flagged for red
                    // reversal with a remark, and the signed-for case does the same.
                    BillApplyInfo record = new BillApplyInfo();
                    record.setRedMarkRefund(1); //标记红冲
                    record.setApplyNo(applyNo);
                    record.setRemark("退票红冲");
                    log.debug("变更开票申请状态3===" + record.toString());
                    billApplyInfoMapper.updateByPrimaryKeySelective(record);
                } else if (OrderStatus.RECEIVE_BILL.getCode().equals(saleOrderStatus) && BillStatus.SIGNED_IN.getCode().equals(billStatus)) {// 已签收 红冲处理
                    log.debug("订单状态：" + OrderStatus.RECEIVE_BILL.getDescr() + ",开票申请单状态：" + BillStatus.SIGNED_IN.getDescr());
                    BillApplyInfo record = new BillApplyInfo();
                    record.setRedMarkRefund(1); //标记红冲
                    record.setApplyNo(applyNo);
                    record.setRemark("退票红冲");
                    log.debug("变更开票申请状态4===" + record.toString());
                    billApplyInfoMapper.updateByPrimaryKeySelective(record);
                }
            } else if (OrderStatus.AFTER_SALE.getCode().equals(saleOrderStatus)) {
                // Without an application, an order in AFTER_SALE status is set back to NO_APPLY;
                // other statuses, and application and status pairs not listed, are left unchanged.
                SaleOrderInfo saleOrderInfo1 = new SaleOrderInfo();
                saleOrderInfo1.setSaleOrderCode(reqBO.getOrderCode());
                saleOrderInfo1.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                if(null != reqBO.getInspectionId()){
                    saleOrderInfo1.setInspectionId(reqBO.getInspectionId());
                }
                log.debug("售后中变更订单状态1===" + saleOrderInfo1.toString());
                saleOrderInfoMapper.updateByPrimaryKeySelective(saleOrderInfo1);
            }
        } catch (Exception e) {
            // Any failure in this method, including one from a mapper, comes out as this business
            // error carrying the order code.
            throw new PfscExtBusinessException("18000", "订单编号：" + reqBO.getOrderCode() + "变更开票申请异常！");
        }
    }

    /**
     * Reduces invoice-related payables by the change: application payables by orderAmt and notice
     * payables by payOrderAmt, terminating those whose unpaid part cannot absorb it and recording
     * refund flows or a new after-sale payable for the excess. It returns 0000 or throws.
     */
    private PfscExtRspBaseBO updatePayableDetail(ChangeReceiptMatchReqBO reqBO, List<PayableDetailPO> payableDetailPO, String flowFlag) {
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        log.debug("应付变更====s" + reqBO.toString());
        log.debug("应付记录=====" + payableDetailPO.toString());
        // Any amount in payment blocks the change, so pendingAmt is zero for every payable that
        // gets past the first check.
        for (PayableDetailPO po : payableDetailPO) {
            //如果应付单有付款中金额，则直接抛出异常
            if (new BigDecimal("0").compareTo(po.getPendingAmt()) != 0) {
                throw new PfscExtBusinessException("18000", "存在付款中的金额，不能发起退款申请");
            }
            PayableDetailPO po1 = new PayableDetailPO();
            po1.setPayableNo(po.getPayableNo());
            // Unpaid part of the payable, for example a payable of 1000 with 700 paid leaves 300.
            BigDecimal noAmt = po.getPayableAmt().subtract(po.getPaidAmt()).subtract(po.getPendingAmt());//未付
            if (PayableType.APPLY.getCode().equals(po.getPayableType().toString())) {
                // Only paying or pending application payables have their payable and order amounts
                // lowered, for example 1000 - 200 = 800.
                if (PayableStatus.PAYING.getCode().equals(po.getPayableStatus()) || PayableStatus.PENDING.getCode().equals(po.getPayableStatus())) {
                    po1.setPayableAmt(po.getPayableAmt().subtract(reqBO.getOrderAmt()));
                    po1.setOrderAmt(po.getOrderAmt().subtract(reqBO.getOrderAmt()));
                }
                PaymentFlowInfo record = new PaymentFlowInfo();
                // When the unpaid part is below the change, the payable is terminated and an
                // offline refund flow for the full orderAmt is recorded under REFUND- plus the
                // application number.
                if (noAmt.compareTo(reqBO.getOrderAmt()) < 0) {//未付金额小于变更
                    po1.setPayableStatus(PayableStatus.TERMINATION.getCode());//改为已终止
                    String refundOrderNo = "REFUND-" + po.getApplyNo();
                    record.setOutOrderId(refundOrderNo);
                    record.setReturnOutOrderId(refundOrderNo);
                    record.setPayTime(new Date());
                    record.setOrderCode(reqBO.getOrderCode());
                    record.setChildOrderCode(po.getChildPurchaseOrderCode());
                    if (!PayableType.NOTIFICATION.getCodeAsInt().equals(po.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(po.getBusiModel())) {
                        record.setOrdPurchaserId(po.getPurchaserId());
                    }
                    record.setOrderAmt(reqBO.getOrderAmt());

                    //保存提交人名称和id
                    record.setCreateUserId(reqBO.getOperatorId());
                    record.setCreateUserName(reqBO.getOperatorName());
                    record.setOrderDesc(FlowFlag.RETURN_GOODS_REFUND.getDescr());
                    record.setPayName(reqBO.getRecName());//支付方调转
                    record.setRecName(reqBO.getPayName());//收款方调转
                    record.setFlowFlag("02");//退货冲应付
                    record.setPayChannel(PayChannel.PAY_OFFLINE.getCode());
                    record.setPayType(PayMethod.OFFLINE_PAY.getCode());
                paymentFlowInfoMapper.insertSelective(record);
                FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
                fscPaymentFlowInfoDetail.setFlowId(record.getSeq());
                fscPaymentFlowInfoDetail.setOutOrderId(record.getOutOrderId());
                fscPaymentFlowInfoDetail.setFlowFlag(record.getFlowFlag());
                fscPaymentFlowInfoDetail.setCreateDate(new Date());
                fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
                }
            }
            if (PayableType.NOTIFICATION.getCode().equals(po.getPayableType().toString())) {
                if (new BigDecimal("0").compareTo(po.getPendingAmt()) != 0) {
                    throw new PfscExtBusinessException("18000", "存在付款中的金额，不能发起退款申请");
                }
                //查询付款方式
                ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
                applyPayInfoVO.setNotificationNo(po.getNotificationNo());
                List<ApplyPayInfoVO> applyPayInfoVOs = applyPayInfoMapper.selectListPayableDetail(applyPayInfoVO);
                // Sums this notice's payments that went online, meaning those whose method is not
                // one of the three listed and whose channel is not offline.
                BigDecimal olineAmt = new BigDecimal("0");
                for (ApplyPayInfoVO applyPayInfo : applyPayInfoVOs) {
                    boolean falg = PayMethod.ZH_BF.getCode().equals(applyPayInfo.getPayMathod())
                            || PayMethod.ZHCQT_SF.getCode().equals(applyPayInfo.getPayMathod())
                            || PayMethod.ZH_SF.getCode().equals(applyPayInfo.getPayMathod())
                            || PayChannel.PAY_OFFLINE.getCode().equals(applyPayInfo.getPayChannel());
                    if (!falg) {
                        olineAmt = olineAmt.add(applyPayInfo.getPayAmt());
                    }
                }
                // Paying or pending notice payables are lowered by payOrderAmt, for example 800 -
                // 500 = 300.
                if (PayableStatus.PENDING.getCode().equals(po.getPayableStatus()) || PayableStatus.PAYING.getCode().equals(po.getPayableStatus())) {
                    po1.setPayableAmt(po.getPayableAmt().subtract(reqBO.getPayOrderAmt()));
                    po1.setOrderAmt(po.getOrderAmt().subtract(reqBO.getPayOrderAmt()));
                }
                //未付金额小于变更
                if (noAmt.compareTo(reqBO.getPayOrderAmt()) < 0) {
                    //原应付终止，增加一条售后应付记录
                    po1.setPayableStatus(PayableStatus.TERMINATION.getCode());//已终止
                    // Excess over the unpaid part: payOrderAmt 500 with 200 unpaid gives 300. The
                    // original payable is terminated and a new after-sale payable is made from a
                    // copy of it, with a fresh SH number and zero paid and pending.
                    BigDecimal mulpAmt = reqBO.getPayOrderAmt().subtract(noAmt);
                    PayableDetailPO newPO = new PayableDetailPO();
                    BeanUtils.copyProperties(po, newPO);
                    String snNo = fscCreatePayableNoService.createPayableNo("SH");
                    newPO.setPayableNo(snNo);
                    newPO.setPayableType(Integer.valueOf(PayableType.SHYF.getCode()));
                    newPO.setPendingAmt(BigDecimal.ZERO);
                    newPO.setPaidAmt(BigDecimal.ZERO);
                    newPO.setPurchaseOrderCode(reqBO.getOrderCode());
                    newPO.setCreateDate(new Date());
                    newPO.setPayableStatus(PayableStatus.PENDING.getCode());
                    log.debug("真正退款金额：" + mulpAmt);
                    //如果退款金额大于或者等于线上付款金额
                    if (mulpAmt.compareTo(olineAmt) >= 0) {
                        // If the excess covers the online payments, the new payable takes the
                        // online amount and the rest becomes an offline refund flow: with 120
                        // online the payable is 120 and the flow 300 - 120 = 180; otherwise the
                        // payable carries the whole excess.
                        newPO.setPayableAmt(olineAmt);
                        //增加退款记录
                        PaymentFlowInfo record = new PaymentFlowInfo();
                        String refundOrderNo = "REFUND-" + po.getPayNo();
                        record.setOutOrderId(refundOrderNo);
                        record.setReturnOutOrderId(refundOrderNo);
                        record.setPayTime(new Date());
                        record.setOrderCode(reqBO.getOrderCode());
                        record.setChildOrderCode(po.getChildPurchaseOrderCode());
                        if (!PayableType.NOTIFICATION.getCodeAsInt().equals(po.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(po.getBusiModel())) {
                            record.setOrdPurchaserId(po.getPurchaserId());
                        }
                        record.setOrderAmt(reqBO.getOrderAmt());
                        //保存提交人名称和id
                        record.setCreateUserId(reqBO.getOperatorId());
                        record.setCreateUserName(reqBO.getOperatorName());
                        record.setOrderDesc(FlowFlag.RETURN_GOODS_REFUND.getDescr());
                        record.setPayName(reqBO.getRecName());//支付方调转
                        record.setRecName(reqBO.getPayName());//收款方调转
                        record.setFlowFlag("02");//退货冲应付
                        record.setPayChannel(PayChannel.PAY_OFFLINE.getCode());//支付渠道
                        record.setPayType(PayMethod.OFFLINE_PAY.getCode());//线下转账
                        // This second setOrderAmt is the one stored, replacing the orderAmt set
                        // earlier in this block.
                        record.setOrderAmt(mulpAmt.subtract(olineAmt));
                        paymentFlowInfoMapper.insertSelective(record);
                        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
                        fscPaymentFlowInfoDetail.setFlowId(record.getSeq());
                        fscPaymentFlowInfoDetail.setOutOrderId(record.getOutOrderId());
                        fscPaymentFlowInfoDetail.setFlowFlag(record.getFlowFlag());
                        fscPaymentFlowInfoDetail.setCreateDate(new Date());
                        fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
                    } else {
                        newPO.setPayableAmt(mulpAmt);
                    }
                    log.debug("生成售后应付====" + newPO.toString());
                    payableDetailMapper.insert(newPO);
                }
            }
            // An unpaid part equal to orderAmt also terminates the payable, whatever its type.
            if (noAmt.compareTo(reqBO.getOrderAmt()) == 0) {//未付=变更金额
                po1.setPayableStatus(PayableStatus.TERMINATION.getCode());
            }
            // The prepared changes are saved only for paying or pending payables; for other
            // statuses nothing is written to the payable.
            if (PayableStatus.PAYING.getCode().equals(po.getPayableStatus()) || PayableStatus.PENDING.getCode().equals(po.getPayableStatus())) {
                payableDetailMapper.updateByPayableNo(po1);
            }
        }
        rspBaseBO.setRespCode("0000");
        rspBaseBO.setRespDesc("应付记录变更成功！");
        return rspBaseBO;
    }

    /**
     * Purchase-side counterpart of uodateBillApply for the invoice notice: a HANGING notice on an
     * APPLIED order goes back to SUBMITED with the reduced amount, issued or received notices are
     * flagged for red reversal, and with no notice a HANGING purchase order returns to NO_APPLY.
     */
    private void updateBillNotification(ChangeReceiptMatchReqBO reqBO, String invoiceStatus, String notificationNo, String payOrderStatus, BigDecimal newAmt) {
        log.debug("开票通知单变更====notificationNo：" + notificationNo + "，invoiceStatus：" + invoiceStatus + "，payOrderStatus：" + payOrderStatus + "，更新金额：" + newAmt);
        try {
            if (null != notificationNo && !"".equals(notificationNo)) {
                BillNotificationInfo billRecord = new BillNotificationInfo();
                billRecord.setNotificationNo(notificationNo);
                if (OrderStatus.APPLIED.getCode().equals(payOrderStatus) && NotificationInvoiceStatus.HANGING.getCode().equals(invoiceStatus)) {
                    billRecord.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());//已提交
                    billRecord.setAmt(newAmt);
                    billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);
                } else if (OrderStatus.SEND_BILL.getCode().equals(payOrderStatus) && NotificationInvoiceStatus.HAS_MAKE.getCode().equals(invoiceStatus)) { //已出票 红冲处理
                    //标记红冲
                    billRecord.setRedMarkRefund(1);
                    billRecord.setRemark("退票红冲标记");
                    billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);
                } else if (OrderStatus.RECEIVE_BILL.getCode().equals(payOrderStatus) && NotificationInvoiceStatus.RECEIVED.getCode().equals(invoiceStatus)) { // 已签收 红冲处理
                    //标记红冲
                    billRecord.setRedMarkRefund(1);
                    billRecord.setRemark("退票红冲标记");
                    billNotificationInfoMapper.updateByPrimaryKeySelective(billRecord);
                }
            } else if (OrderStatus.HANGING.getCode().equals(payOrderStatus)) {
                PayPurchaseOrderInfo orderRecord = new PayPurchaseOrderInfo();
                orderRecord.setPurchaseOrderCode(reqBO.getOrderCode());
                orderRecord.setOrderStatus(OrderStatus.NO_APPLY.getCode());//未申请
                if(null != reqBO.getInspectionId()){
                    orderRecord.setInspectionId(reqBO.getInspectionId());
                }
                payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(orderRecord);
            }
        } catch (Exception e) {
            // As in uodateBillApply, any failure here comes out as a business error carrying the
            // order code.
            throw new PfscExtBusinessException("18000", "订单编号：" + reqBO.getOrderCode() + "变更开票通知记录异常！");
        }
    }

    /**
     * Delegates the refund to refundOrderOperService with operation type SUBMIT and returns its
     * code and description; setting operType changes the shared request object that later steps in
     * accountPay also receive.
     */
    private PfscExtRspBaseBO advanceCharge(ChangeReceiptMatchReqBO reqBO) {
        PfscExtRspBaseBO rspBaseBO = new PfscExtRspBaseBO();
        log.debug("预付款支付-入参====" + reqBO.toString());
        reqBO.setOperType("SUBMIT");
        FscRefundOrderOperRspBO rspBO = refundOrderOperService.makeRefund(reqBO);
        rspBaseBO.setRespCode(rspBO.getRespCode());
        rspBaseBO.setRespDesc(rspBO.getRespDesc());
        return rspBaseBO;
    }

    /**
     * Builds a number as prefix, then yyyyMMdd, then a four-digit counter: with no earlier number
     * for that day the counter is 0001, otherwise the mapper's maximum plus one, so 0007 becomes
     * 0008, and past 9999 it simply grows to five digits. Any failure becomes error 0001.
     */
    private String getPayInfoId(String prefix) {
        try {
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");//设置日期格式
            // The date string is parsed to a long and back; since a four-digit year never starts
            // with 0, the digits stay the same.
            String dateL = Long.valueOf(df.format(new Date())).toString();
            String maxNum = payableDetailMapper.selectMaxPayNoNum(prefix + dateL);
            String num = "0001";
            if (!(maxNum == null || "".equals(maxNum))) {
                num = String.format("%04d", Integer.parseInt(maxNum) + 1);
            }
            StringBuilder sb = new StringBuilder();
            sb.append(prefix).append(dateL).append(num);
            return sb.toString();
        } catch (Exception e) {
            throw new PfscExtBusinessException("0001", "应付单编号生成失败");
        }
    }

    /**
     * Records an offline refund flow for an application payable under REFUND- plus the application
     * number, for the request's orderAmt, plus its detail row linked by seq.
     */
    public void createPaymentFlow(PayableDetailPO detailPO, ChangeReceiptMatchReqBO reqBO) {
        StringBuffer payOrderNo = new StringBuffer();
        payOrderNo.append("REFUND-").append(detailPO.getApplyNo());
        //退款流水生成
        PaymentFlowInfo record = new PaymentFlowInfo();
        record.setOutOrderId(payOrderNo.toString());
        record.setPayTime(new Date());
        record.setOrderCode(reqBO.getOrderCode());
        record.setChildOrderCode(detailPO.getChildPurchaseOrderCode());
        if (!PayableType.NOTIFICATION.getCodeAsInt().equals(detailPO.getPayableType()) || !BusiModel.TRADE_MODEL.getCodeAsInt().equals(detailPO.getBusiModel())) {
            record.setOrdPurchaserId(detailPO.getPurchaserId());
        }
        record.setPayName(reqBO.getPayName());
        record.setRecName(reqBO.getRecName());

        //保存提交人名称和id
        record.setCreateUserId(reqBO.getOperatorId());
        record.setCreateUserName(reqBO.getOperatorName());
        record.setOrderAmt(reqBO.getOrderAmt());
        record.setCreateTime(new Date());
        record.setFlowFlag(FlowFlag.RETURN_GOODS_REFUND.getCode());
        record.setOrderDesc(FlowFlag.RETURN_GOODS_REFUND.getDescr());
        record.setPayChannel(PayChannel.PAY_OFFLINE.getCode());//支付渠道
        record.setPayType(PayMethod.OFFLINE_PAY.getCode());//线下转账
        paymentFlowInfoMapper.insertSelective(record);

        FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
        fscPaymentFlowInfoDetail.setFlowId(record.getSeq());
        fscPaymentFlowInfoDetail.setOutOrderId(record.getOutOrderId());
        fscPaymentFlowInfoDetail.setFlowFlag(record.getFlowFlag());
        fscPaymentFlowInfoDetail.setCreateDate(new Date());
        fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
    }

    /**
     * Selective update of one payable; when no row is affected, the payable number is reported in
     * a business error.
     */
    private void updateRefundPayable(PayableDetailPO needRefundPayableDetailPO) {
        //应付表记录变更
        int result = payableDetailMapper.updateSelective(needRefundPayableDetailPO);
        if (result < 1) {
            throw new PfscExtBusinessException("18000", "应付单【" + needRefundPayableDetailPO.getPayableNo() + "】更新失败");
        }
    }

    /**
     * When a service-fee sale order exists for the inspection id, inserts a copy under a new
     * inspection id with negated amounts, together with copies of the affected fee lines whose
     * quantities and amounts come from the change.
     */
    private void saveServiceFee(ChangeOfReceiptBO changeOfReceiptBO){
        SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
        saleOrderInfo.setInspectionId(changeOfReceiptBO.getInspectionId());
        SaleOrderInfo saleOrderInfoResult = saleOrderServfeeInfoMapper.getCommDealFeeByOrderCode(saleOrderInfo);
        if(saleOrderInfoResult != null){
            SaleOrderInfo saleOrderInfoNew = new SaleOrderInfo();
            BeanUtils.copyProperties(saleOrderInfoResult,saleOrderInfoNew);
            Long inspectionID = 0L ;
            saleOrderInfoNew.setCreateTime(new Date());
            try {
                // If the sequence fails, the error is only logged and the new records keep
                // inspection id 0.
                inspectionID = frameOrderIdSeqSeqService.nextId();
            } catch (Exception e) {
                LOGGER.error("销售订单成交服务费异常变更添加失败:" + e.toString());
            }
            BigDecimal changeFeeTotal = BigDecimal.ZERO;

            List<SaleItemInfo> saleItemInfos = new ArrayList<>();
            for (ChangOfReceiptItemBO changOfReceiptItemBO : changeOfReceiptBO.getChangOfReceiptItemBOS()) {
                SaleItemInfo saleItemInfo = new SaleItemInfo();
                saleItemInfo.setItemNo(Long.valueOf(changOfReceiptItemBO.getSaleOrderItemNo()));
                saleItemInfo.setSaleOrderCode(changOfReceiptItemBO.getOrderCode());
                saleItemInfo.setInspectionId(saleOrderInfoResult.getInspectionId().longValue());
                SaleItemInfo saleItemInfoOld = saleItemServfeeInfoMapper.getModelBy(saleItemInfo);
                if(saleItemInfoOld !=null){
                    SaleItemInfo saleItemInfoNew = new SaleItemInfo();
                    BeanUtils.copyProperties(saleItemInfoOld,saleItemInfoNew);
                    // Clearing seq lets the copy go in as a new row instead of carrying the old
                    // line's key.
                    saleItemInfoNew.setSeq(null);
                    saleItemInfoNew.setInspectionId(inspectionID);
                    // The copy holds the change itself, not new totals: quantity is saleNum and
                    // amount is the negated purchearAmt, so purchearAmt 113 gives -113, split at
                    // rate 0.13 into -13.00 tax and -100.00 untaxed.
                    saleItemInfoNew.setQuantity(new BigDecimal(changOfReceiptItemBO.getSaleNum()));
                    saleItemInfoNew.setAmount(changOfReceiptItemBO.getPurchearAmt().negate());

                    // The rate is converted through its string form, so a rate of 0.13 is used as
                    // exactly 0.13.
                    BigDecimal taxAmt = saleItemInfoNew.getAmount().divide(BigDecimal.ONE.add(new BigDecimal(saleItemInfoNew.getTaxRate().toString())), 5,
                            BigDecimal.ROUND_HALF_UP)
                            .multiply(new BigDecimal(saleItemInfoNew.getTaxRate().toString()))
                            .setScale(2, BigDecimal.ROUND_HALF_UP);

                    saleItemInfoNew.setUntaxAmt(saleItemInfoNew.getAmount().subtract(taxAmt));
                    saleItemInfoNew.setTaxAmt(taxAmt);

                    // The fee total adds quantity times the old line's per-unit fee, for example
                    // -2 units at 5.00 add -10.00.
                    changeFeeTotal = changeFeeTotal.add(saleItemInfoNew.getQuantity().multiply(saleItemInfoOld.getCommDealServiceFee()));

                    saleItemInfos.add(saleItemInfoNew);
                }
            }

            // Empty batches are skipped; the order row is still inserted when no fee line matched.
            if(!CollectionUtils.isEmpty(saleItemInfos)){
                saleItemServfeeInfoMapper.insertBatch(saleItemInfos);
            }
            saleOrderInfoNew.setInspectionId(inspectionID);
            // The order amount is the negated purchase-side payOrderAmt, and its fee is the summed
            // line fees.
            saleOrderInfoNew.setOrderAmt(changeOfReceiptBO.getPayOrderAmt().negate());

            saleOrderInfoNew.setOrderDealServiceFee(changeFeeTotal);
            //接收日期置空
            saleOrderInfoNew.setRecvDate(null);
            saleOrderServfeeInfoMapper.insert(saleOrderInfoNew);
        }
    }
}
