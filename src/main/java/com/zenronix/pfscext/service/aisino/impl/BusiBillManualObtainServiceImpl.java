/*
 * For one bill application, builds a list of its child applications that have status 0. Each entry
 * is a copy of the parent application's fields, carrying the child's number and the child's own
 * line items. For every child the sale items are fetched, and their SKU ids are resolved to
 * invoice item names in one batch query. Each item's requested amount and quantity come either
 * from the applied fields or from the full fields, depending on the parent's apply type.
 */
package com.zenronix.pfscext.service.aisino.impl;

import com.zenronix.pfscext.api.aisino.BusiBillManualObtainService;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainReqBO;
import com.zenronix.pfscext.api.aisino.bo.BusiBillManualObtainRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoItemRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillChildApplyInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyChildInfo;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.enums.ApplyType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service
public class BusiBillManualObtainServiceImpl implements BusiBillManualObtainService {

    private static final Logger log = LoggerFactory.getLogger(BusiBillManualObtainServiceImpl.class);

    @Value("${authorizationCode}")
    private String authorizationCode;

    @Value("${taxCode}")
    private String taxCode;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private BillChildApplyInfoMapper billChildApplyInfoMapper;

    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Override
    public BusiBillManualObtainRspBO manualObtainBill(BusiBillManualObtainReqBO reqBO) {
        BusiBillManualObtainRspBO busiBillManualObtainRspBO = new BusiBillManualObtainRspBO();
        // 1.根据申请单编号查询全量的申请单信息
        if (StringUtils.isBlank(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("0001", "申请单号不能为空!");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("0001", "申请单不存在!");
        }
        //开票失败需要定位到失败的单据
        List<BusiQueryDetailBillApplyInfoApplyRspBO> busiQueryDetailBillApplyInfoApplyRspBOS = new ArrayList<>();

        // 根据父申请单id获取子申请单集合
        BillApplyChildInfo billApplyChildInfo = new BillApplyChildInfo();
        // The child lookup uses the applyNo from the loaded record, narrowed to children with
        // status 0.
        billApplyChildInfo.setApplyNo(billApplyInfo.getApplyNo());
        billApplyChildInfo.setStatus(0);
        List<BillApplyChildInfo> failureChildInfos = billChildApplyInfoMapper.selectChildList(billApplyChildInfo);

        // An empty child list leaves the result list empty while the response still reports
        // success.
        for (BillApplyChildInfo info : failureChildInfos) {
            // 根据申请单号和子申请单号获取明细信息
            List<SaleItemInfo> saleItemInfos = saleItemInfoMapper.selectByApplyNoAndOrderIdAndChild(info.getApplyNo(), null, null, info.getChildApplyNo());
            List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = getDetailBillApplyInfoItems(billApplyInfo, saleItemInfos);

            BusiQueryDetailBillApplyInfoApplyRspBO infoApplyRspBO = new BusiQueryDetailBillApplyInfoApplyRspBO();
            // The parent's fields are copied first and applyNo is overwritten afterwards, so each
            // entry reports the child number; reversing these steps would put the parent number
            // back into every entry.
            BeanUtils.copyProperties(billApplyInfo, infoApplyRspBO);
            infoApplyRspBO.setItemList(itemList);
            infoApplyRspBO.setApplyNo(info.getChildApplyNo());
            busiQueryDetailBillApplyInfoApplyRspBOS.add(infoApplyRspBO);
        }
        busiBillManualObtainRspBO.setBillApplyInfoApplyRspBOS(busiQueryDetailBillApplyInfoApplyRspBOS);
        busiBillManualObtainRspBO.setRespCode("0000");
        busiBillManualObtainRspBO.setRespDesc("成功");
        return busiBillManualObtainRspBO;
    }

    /**
     * Turns sale item rows into response items, naming each by SKU through one batched lookup and
     * choosing which amount and quantity fields count as requested.
     */
    private List<BusiQueryDetailBillApplyInfoItemRspBO> getDetailBillApplyInfoItems(BillApplyInfo billApplyInfo, List<SaleItemInfo> saleItemInfoList) {
        // SKU ids are gathered in row order without removing repeats, so a SKU used on several
        // rows appears several times in the batch list.
        List<Long> skuIds = new ArrayList<>();
        for (SaleItemInfo saleItemInfo : saleItemInfoList) {
            skuIds.add(saleItemInfo.getSkuId());
        }
        // When several invoice details share a SKU, the one returned last supplies the name.
        Map<Long, String> skuIdNameMap = new HashMap<>();
        List<PayInvoiceDetail> payInvoiceDetails = payInvoiceDetailMapper.getItemNameBySkuId(skuIds);
        for (PayInvoiceDetail payInvoiceDetail : payInvoiceDetails) {
            skuIdNameMap.put(payInvoiceDetail.getSkuId(), payInvoiceDetail.getItemName());
        }

        List<BusiQueryDetailBillApplyInfoItemRspBO> itemList = new ArrayList<>();
        for (SaleItemInfo saleItemInfo : saleItemInfoList) {
            BusiQueryDetailBillApplyInfoItemRspBO item = new BusiQueryDetailBillApplyInfoItemRspBO();
            BeanUtils.copyProperties(saleItemInfo, item);
            // A SKU with no matching name keeps whatever skuName copyProperties brought over from
            // the sale item, if it had one.
            if (skuIdNameMap.get(saleItemInfo.getSkuId()) != null) {
                item.setSkuName(skuIdNameMap.get(saleItemInfo.getSkuId()));
            }
            // Only the item apply type uses amountApplied and quantityApplied; any other value,
            // null included, uses the full amount and quantity. For example, a line with amount
            // 100 and amountApplied 40 reports 40 for an item-type application and 100 otherwise.
            if (ApplyType.APPLY_TYPE_ITEM.getCode().equals(billApplyInfo.getApplyType())) {
                item.setAmountApply(saleItemInfo.getAmountApplied());
                item.setQuantityApply(saleItemInfo.getQuantityApplied());
            } else {
                item.setAmountApply(saleItemInfo.getAmount());
                item.setQuantityApply(saleItemInfo.getQuantity());
            }
            itemList.add(item);
        }
        return itemList;
    }
}
