/*
 * Builds the ERP push payload for one apply number. It loads every notification order for that
 * number and resolves each distinct supplier's credit code once through the supplier detail
 * service. It then walks each order's invoices and each invoice's detail lines. Every invoice
 * becomes one entry in the response list, carrying its header fields, the supplier code, a sorted
 * set of inspection ids and one row per detail line.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.busi.bo.NotifyOrderInfoBO;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.external.api.bo.BillNotificationPushErpInfo;
import com.zenronix.pfscext.external.api.bo.BusiNotificationPushErpInfoBO;
import com.zenronix.pfscext.service.busi.BusiNotificationPushErpMsgService;
import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiNotificationPushErpRspBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiNotificationPushErpMsgServiceImpl implements BusiNotificationPushErpMsgService {
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Override
    public BusiNotificationPushErpRspBO getPushErpNotificationMsg(BusiNotificationPushErpReqBO reqBO) {
        /*入参校验*/
        if(StringUtils.isEmpty(reqBO.getApplyNo())){
            // A null or empty apply number fails fast with code 8888, before any query runs.
            throw new BusinessException("8888", "入参对象[applyNo]不能为空！");
        }
        BusiNotificationPushErpRspBO rspBO = new BusiNotificationPushErpRspBO();
        // Shared by all notification orders, and every invoice appends one entry here, so output
        // order follows orders, then invoices.
        List<BusiNotificationPushErpInfoBO> yfList = new LinkedList<>();

        /*根据入参信息查询发送信息*/
        Page<Map<String, Object>> page = new Page<>(1, 99999999);
        // Page 1 with a page size of 99999999 makes the paged query return the full result for the
        // apply number in one call.
        List<NotifyOrderInfoBO> notifyOrderInfoList = saleOrderInfoMapper.getNotifyOrderListByApplyNo(reqBO.getApplyNo(), page);

        /*根据入参信息获取supCode*/
        List<String> supNoList = notifyOrderInfoList.stream().map(NotifyOrderInfoBO::getSupplierNo).distinct().collect(Collectors.toList());
        // Maps supplier number to credit code. Deduplicating first means each supplier is queried
        // once, so five orders from two suppliers cost two service calls.
        Map<String,String> supCodeMap = new HashMap<>(supNoList.size());
        for (String supplierNo : supNoList) {
            UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
            // Supplier numbers are strings, but the service takes a numeric id. Long.valueOf
            // throws NumberFormatException for a non-numeric value, which aborts the whole
            // request.
            umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(Long.valueOf(supplierNo));
            UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);
            // Only a "0000" response adds an entry. For any other code the supplier is absent from
            // the map, so its invoices later get a null supplier code.
            if(umcQrySupplierInfoDetailAbilityRspBO.getRespCode().equals("0000")){
                supCodeMap.put(supplierNo,umcQrySupplierInfoDetailAbilityRspBO.getCreditNo());
            }
        }

        /*遍历出参信息，根据通知单List获取其余需要的信息*/
        for (NotifyOrderInfoBO notifyOrderInfoBO : notifyOrderInfoList) {
            List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectByNotifyNo(notifyOrderInfoBO.getNotificationNo());
            for (PayInvoiceInfo payInvoiceInfo : payInvoiceInfoList) {
                BusiNotificationPushErpInfoBO pushErpInfoBO = new BusiNotificationPushErpInfoBO();
                // The TreeSet keeps inspection ids unique and in string order, so ids 9, 10 and 9
                // become the two values "10" then "9".
                Set<String> idList = new TreeSet<>();
                pushErpInfoBO.setInvoiceNum(payInvoiceInfo.getInvoiceNo());
                // The detail query below uses the original invoice date value, not this formatted
                // string.
                pushErpInfoBO.setInvoiceDate(DateUtil.dateToStr(payInvoiceInfo.getInvoiceDate(), "yyyy-MM-dd"));
                pushErpInfoBO.setInvoiceCode(payInvoiceInfo.getInvoiceCode());
                pushErpInfoBO.setSuppCode(supCodeMap.get(notifyOrderInfoBO.getSupplierNo()));
                pushErpInfoBO.setPlatformSign("1");

                /*根据入参信息查询发票明细表信息*/
                List<PayInvoiceDetail> invoiceDetailList = payInvoiceDetailMapper.selectByInvoiceListPK(payInvoiceInfo.getInvoiceCode(), payInvoiceInfo.getInvoiceNo(), payInvoiceInfo.getInvoiceDate());
                // Details are matched on the invoice's code, number and date together. An invoice
                // with no details still produces an entry, with no rows and an empty id set.
                List<BillNotificationPushErpInfo> pushErpInfoList = new LinkedList<>();

                /*遍历出参信息*/
                for(PayInvoiceDetail payInvoiceDetail : invoiceDetailList){
                    BillNotificationPushErpInfo pushErpInfo = new BillNotificationPushErpInfo();
                    pushErpInfo.setQty(payInvoiceDetail.getQuantity());
                    pushErpInfo.setTaxMoney(payInvoiceDetail.getTaxAmt());
                    pushErpInfo.setNoTaxMoney(payInvoiceDetail.getUntaxAmt());
                    pushErpInfo.setTotalMoney(payInvoiceDetail.getAmount());
                    pushErpInfo.setTaxPrice(payInvoiceDetail.getPriceIntax());
                    // The inspection id is both this row's source document number and a member of
                    // the invoice-level set, so each id in the set points back to at least one
                    // row.
                    pushErpInfo.setSrcDocNo(String.valueOf(payInvoiceDetail.getInspectionId()));
                    idList.add(String.valueOf(payInvoiceDetail.getInspectionId()));
                    pushErpInfo.setSrcorderitemid(String.valueOf(payInvoiceDetail.getItemNo()));

                    /*根据采购商品编号查询SKU信息*/
                    SaleItemInfo saleItemInfo = saleItemInfoMapper.selectByItemNo(payInvoiceDetail.getItemNo());
                    // One item lookup runs per detail line. When no sale item matches, the row is
                    // still added, but its order item id stays unset.
                    if(saleItemInfo != null){
                        pushErpInfo.setOrderitemid(String.valueOf(saleItemInfo.getPurchaseItemNo()));
                    }
                    pushErpInfoList.add(pushErpInfo);
                }
                pushErpInfoBO.setInspectionIdList(idList);
                pushErpInfoBO.setRows(pushErpInfoList);
                yfList.add(pushErpInfoBO);
            }
            // The same list is set again on each pass, so the response ends up holding every
            // entry. When no notification order is found, the loop never runs and the list is
            // never set on the response.
            rspBO.setYfList(yfList);
        }
        return rspBO;
    }
}
