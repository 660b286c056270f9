/*
 * Creates warehouse-entry records for an invoice notification. For each pay item it writes one
 * receipt row and either merges into or inserts a stock-detail row, and at the end it writes one
 * entry header carrying invoice totals. The pay items, the notification, the invoice totals and
 * the purchase orders are all read before any row is written. One entry number from BillSNService
 * for PURCHASE_STORAGE and one timestamp are then shared by the rows created in the call. Items
 * are processed in list order, and the header is inserted last.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCreateEntryInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCreateEntryInfoRspBO;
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
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.BillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.BillSNService;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * @description: 生成入库信息和入库明细
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiCreateEntryInfoService")
public class BusiCreateEntryInfoServiceImpl implements BusiCreateEntryInfoService {
    private static final Logger log = LoggerFactory.getLogger(BusiCreateEntryInfoServiceImpl.class);

    @Autowired
    private EntryInfoMapper entryInfoMapper;
    @Autowired
    private ReceiptInfoMapper receiptInfoMapper;
    @Autowired
    private BillSNService billSNService;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private StocksDetailMapper stocksDetailMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @PostMapping("addEntryInfo")
    @Override
    public BusiCreateEntryInfoRspBO addEntryInfo(@RequestBody BusiCreateEntryInfoReqBO reqBO) {
        BusiCreateEntryInfoRspBO rspBO=new BusiCreateEntryInfoRspBO();
        // hasText rejects null, empty and whitespace-only numbers, so a value such as "  " fails
        // here too.
        if(reqBO.getNotificationNo()==null || !StringUtils.hasText(reqBO.getNotificationNo())){//不能为空
            throw new PfscExtBusinessException("0001","开票通知编号不能为空");
        }
        List<PayItemInfo> itemList = payItemInfoMapper.selectByNotifNo(reqBO.getNotificationNo());
        if (null != itemList && !itemList.isEmpty()) {
            //开票通知单信息
            BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
            // This check runs before any insert, so a missing notification leaves no rows behind.
            if (billNotificationInfo == null) {
                log.error("找不到开票通知编号对应的开票信息记录，开票通知编号为：" + reqBO.getNotificationNo());
                return null;
            }
            //发票合计
            Statis statis = payInvoiceInfoMapper.invoiceStatis(reqBO.getNotificationNo());
            PayPurchaseOrderInfoVO payVO=new PayPurchaseOrderInfoVO();
            payVO.setNotificationNo(reqBO.getNotificationNo());
            // Purchase orders for the notification are loaded once and searched for each item
            // below to find its supplier.
            List<PayPurchaseOrderInfo> payOrderList=payPurchaseOrderInfoMapper.getListByItemNotifNo(payVO);
            Date entryDate = new Date();
            // One entry number is drawn per call and shared by all receipt rows, new stock rows
            // and the header. Merged stock rows keep the entry number they already had.
            String entryNo = billSNService.getSnAsString(BillType.PURCHASE_STORAGE);
            //入库信息表商品明细记录
            for (PayItemInfo payItemInfo : itemList) {
                ReceiptInfoPO receiptInfoPO = new ReceiptInfoPO();
                // Properties with matching names are copied first. The setters that follow fill
                // fields whose names differ between the classes (order ID to order number, untaxed
                // amount, tax rate) and stamp the shared entry date and number.
                BeanUtils.copyProperties(payItemInfo,receiptInfoPO);
                receiptInfoPO.setOrderNo(payItemInfo.getOrderId());
                receiptInfoPO.setNotTaxAmt(payItemInfo.getUntaxAmt());
                receiptInfoPO.setTaxPercent(payItemInfo.getTaxRate());
                receiptInfoPO.setEntryDate(entryDate);
                receiptInfoPO.setEntryNo(entryNo);
                receiptInfoMapper.insert(receiptInfoPO);

                // supplierNo stays null when no purchase order has a non-null code equal to the
                // item's. It is used only when a new stock row is created.
                Long supplierNo=null;
                for(PayPurchaseOrderInfo orderInfo : payOrderList){
                    if(orderInfo.getPurchaseOrderCode()!=null && orderInfo.getPurchaseOrderCode().equals(payItemInfo.getPurchaseOrderCode())){
                        supplierNo=orderInfo.getSupplierNo();
                        break;
                    }
                }
                //采购单价+商品id相等时，数量合并
                List<StocksDetail> stocksDetails = stocksDetailMapper.selectBypurchaseUnitPriceSkuId(payItemInfo.getPurchaseUnitPrice(), payItemInfo.getSkuId());
                StocksDetail stocksDetail=new StocksDetail();
                if(stocksDetails!=null && stocksDetails.size()>0){//更新
                    // Only the first matching stock row is adjusted, even if the lookup returns
                    // several.
                    StocksDetail stocksDetail2=stocksDetails.get(0);
                    BigDecimal quantity=stocksDetail2.getQuantity();
                    quantity=quantity.add(payItemInfo.getQuantity());
                    stocksDetail.setQuantity(quantity);
                    stocksDetail.setRemainQuality(stocksDetail2.getRemainQuality().add(payItemInfo.getQuantity()));
                    // The update object carries only the new quantity, the new remaining quantity
                    // and the matched row's seq, so the update is aimed at that row.
                    stocksDetail.setSeq(stocksDetail2.getSeq());
                    stocksDetailMapper.updateByPrimaryKeySelective(stocksDetail);
                }else{//新增库存信息表记录
                    BeanUtils.copyProperties(payItemInfo,stocksDetail);
                    stocksDetail.setEntryNo(entryNo);
                    stocksDetail.setRemainQuality(payItemInfo.getQuantity());
                    stocksDetail.setQuantity(payItemInfo.getQuantity());
                    stocksDetail.setEntryDate(entryDate);
                    stocksDetail.setSupplierNo(supplierNo);
                    stocksDetailMapper.insert(stocksDetail);
                }
            }
            //入库信息表主表记录
            EntryInfoPO entryInfoPO = new EntryInfoPO();
            entryInfoPO.setEntryDate(entryDate);
            entryInfoPO.setEntryNo(entryNo);
            entryInfoPO.setEntryType(reqBO.getEntryType());//entry_type
            entryInfoPO.setNotificationNo(reqBO.getNotificationNo());
            // The header's purchase ID is taken from the notification's supplier number, and
            // source, operator and branch company also come from the notification.
            entryInfoPO.setPurchaseId(billNotificationInfo.getSupplierNo());
            entryInfoPO.setNotTaxAmt(statis.getTotUntaxAmt());
            entryInfoPO.setTax(statis.getTotTaxAmt());
            entryInfoPO.setAmt(statis.getTotAmt());
            entryInfoPO.setStatus("01");
            entryInfoPO.setSource(billNotificationInfo.getSource());
            entryInfoPO.setOprCompanyId(billNotificationInfo.getOperNo());
            entryInfoPO.setCreateUser(reqBO.getUserId());
            entryInfoPO.setBranchCompany(billNotificationInfo.getBranchCompany());
            entryInfoMapper.insert(entryInfoPO);
            // Only this path sets a response code and an entry number; the returned entry number
            // is the one stamped on the rows written above.
            rspBO.setEntryNo(entryNo);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
            return rspBO;

        } else {
            log.error("找不到开票通知编号对应的商品信息记录，开票通知编号为：" + reqBO.getNotificationNo());
            return null;
        }
    }
}
