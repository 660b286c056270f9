/*
 * Turns an invoicing notification into a purchase warehouse-entry record and returns the new entry
 * number. It first checks the arguments, then loads the notification's items, the notification
 * itself and its invoice statistics, and requests one entry number. For each item it inserts a
 * receipt detail row, and it inserts a stock row only when the item's purchase order uses the
 * trade business model. The header row goes in last and carries the totals from the statistics.
 * The entry number and a single timestamp are shared by every row written in the call.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReceiptInfoMapper;
import com.zenronix.pfscext.dao.StocksDetailMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReceiptInfoPO;
import com.zenronix.pfscext.dao.po.StocksDetail;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;
import com.zenronix.pfscext.service.atom.CreateEntryInfoService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 采购入库单生成原子服务
 */
@Service
public class CreateEntryInfoServiceImpl implements CreateEntryInfoService {

    private static final Logger logger = LoggerFactory.getLogger(CreateEntryInfoServiceImpl.class);

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private EntryInfoMapper entryInfoMapper;
    @Autowired
    private ReceiptInfoMapper receiptInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private StocksDetailMapper stocksDetailMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     *
     * @param reqInfoBO PfscExtReqBaseBO 操作人员信息
     * @param notificationNo 开票通知编号
     * @param entryType 入库类型
     * @param writeoffAmt 核销金额
     */
    @Override
    public String createEntryInfo(PfscExtReqBaseBO reqInfoBO, String notificationNo,int entryType, BigDecimal writeoffAmt) {
        if(logger.isDebugEnabled()){
            logger.debug("生成入库单原子服务执行");
        }
        // hasText rejects null, empty and whitespace-only numbers alike, so "   " fails here
        // rather than at the item lookup.
        if(!StringUtils.hasText(notificationNo)){
            throw new PfscExtBusinessException("0001","开票通知编号不能为空");
        }

        // Only types 1 and 2 are accepted; for example 0 or 3 throws, and the value is stored
        // unchanged on the header.
        if(entryType != 1 &&  entryType != 2){
            throw new PfscExtBusinessException("0001","入库类型值不正确");
        }

        // Zero passes and only null or negative values throw, so 0 is accepted while -0.01 is
        // rejected.
        if(null == writeoffAmt || writeoffAmt.compareTo(BigDecimal.ZERO) < 0){
            throw new PfscExtBusinessException("0001","核销金额不能为空或小于0");
        }
        //获取开票通知对应的商品信息
        List<PayItemInfo> itemList = payItemInfoMapper.selectByNotifNo(notificationNo);
        // A missing item list ends the call with null instead of an exception; nothing has been
        // inserted yet because every write comes after these lookups.
        if(null == itemList || itemList.isEmpty()){
            logger.error("找不到开票通知编号对应的商品信息记录，开票通知编号为："+notificationNo);
            return null;
        }
        //获取开票通知详情
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notificationNo);
        // This check comes before the entry number is requested, so a missing notification returns
        // null without using up a number.
        if(billNotificationInfo == null){
            logger.error("找不到开票通知编号对应的开票信息记录，开票通知编号为："+notificationNo);
            return null;
        }
        //获取开票统计信息
        Statis statis = payInvoiceInfoMapper.invoiceStatis(notificationNo);
        // One Date is created for the whole call, so every detail, stock and header row gets the
        // same entry date.
        Date entryDate = new Date();
        //入库单号
        String entryNo = billSNService.getSnAsString(BillType.PURCHASE_STORAGE);
        for (PayItemInfo payItemInfo : itemList){
            //1、生成入库单明细
            ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
            // copyProperties fills the same-named fields first. The setters after it fill fields
            // whose names differ (orderId to orderNo, untaxAmt to notTaxAmt, taxRate to
            // taxPercent) and set the date and number.
            BeanUtils.copyProperties(payItemInfo,receiptInfoPO);
            receiptInfoPO.setOrderNo(payItemInfo.getOrderId());
            receiptInfoPO.setNotTaxAmt(payItemInfo.getUntaxAmt());
            receiptInfoPO.setAmount(payItemInfo.getAmount());
            receiptInfoPO.setTaxPercent(payItemInfo.getTaxRate());
            receiptInfoPO.setEntryDate(entryDate);
            receiptInfoPO.setEntryNo(entryNo);
            receiptInfoMapper.insert(receiptInfoPO);
            //2、维护库存信息
            //判断是否经销，不是经销不维护,是经销才维护
            PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            // The purchase order is found through a probe object whose only set field is the
            // item's inspection id.
            payPurchaseOrderInfo.setInspectionId(payItemInfo.getInspectionId());
            PayPurchaseOrderInfo purchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
            // The receipt detail above is already inserted whatever happens here. A null order or
            // a non-trade model only skips the stock row.
            if(null != purchaseOrderInfo && BusiModel.TRADE_MODEL.getCode().equals(purchaseOrderInfo.getBusiModel())){
                StocksDetail stocksDetail = new StocksDetail();
                BeanUtils.copyProperties(payItemInfo,stocksDetail);
                stocksDetail.setEntryNo(entryNo);
                // The stock row starts with its remaining quantity equal to the full quantity on
                // the item.
                stocksDetail.setRemainQuality(payItemInfo.getQuantity());
                stocksDetail.setEntryDate(entryDate);
                //库存供应商取开票的供应商编号
                stocksDetail.setSupplierNo(billNotificationInfo.getSupplierNo());
                stocksDetailMapper.insert(stocksDetail);
            }
        }
        //3、生成入库单主单
        EntryInfoPO entryInfoPO = new EntryInfoPO();
        entryInfoPO.setEntryDate(entryDate);
        entryInfoPO.setEntryNo(entryNo);
        entryInfoPO.setEntryType(entryType);
        entryInfoPO.setNotificationNo(notificationNo);
        // The purchase id uses the notification's supplier number, the same value the stock rows
        // use as supplier.
        entryInfoPO.setPurchaseId(billNotificationInfo.getSupplierNo());

        //调用接口，获取名称
        entryInfoPO.setPurchaseName(organizationInfoService.querySupplierName(entryInfoPO.getPurchaseId()));

        // The header amounts come from the invoice statistics for the whole notification, not from
        // a sum over the item list above.
        entryInfoPO.setNotTaxAmt(statis.getTotUntaxAmt());
        entryInfoPO.setTax(statis.getTotTaxAmt());
        entryInfoPO.setAmt(statis.getTotAmt());
        entryInfoPO.setStatus("01");//默认01

        entryInfoPO.setSource(billNotificationInfo.getSource());
        entryInfoPO.setOprCompanyId(billNotificationInfo.getOperNo());
        // The write-off amount is stored exactly as passed, after the non-negative check at the
        // start.
        entryInfoPO.setWriteoffAmt(writeoffAmt);
        entryInfoPO.setCreateUser(reqInfoBO.getUserId());
        entryInfoPO.setBranchCompany(billNotificationInfo.getBranchCompany());
        // The header is written only after the loop, so it appears after all its detail and stock
        // rows.
        entryInfoMapper.insert(entryInfoPO);

        return entryNo;
    }
}
