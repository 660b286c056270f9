/*
 * Builds the payable data for one bill notification and sends it to the ERP push service. The
 * request names a notification number, and the notification and its purchase orders are loaded and
 * checked. The push is skipped with an empty response unless every order is flagged as an ERP
 * order. Otherwise, the supplier's credit code is fetched from the supplier service, and each
 * invoice under the notification becomes one payable entry whose rows come from its invoice
 * details. The assembled list goes to BusiPushErpBillService, and that service's response code and
 * description are returned to the caller.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.fastjson.JSONObject;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.deal.BusiNotificationPushErpYfService;
import com.zenronix.pfscext.api.deal.bo.BusiNotificationPushErpYsReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiNotificationPushErpYsRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.external.api.bo.BillNotificationPushErpInfo;
import com.zenronix.pfscext.external.api.bo.BusiNotificationPushErpInfoBO;
import com.zenronix.pfscext.service.busi.BusiPushErpBillService;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYfReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiPushErpYfRspBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 推送erp应付服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BusiNotificationPushErpYfService")
public class BusiNotificationPushErpYfServiceImpl implements BusiNotificationPushErpYfService {
    private static final Logger log = LoggerFactory.getLogger (BusiNotificationPushErpYfServiceImpl.class);

    /**
     * 推送ERP生成单据
     */
    @Autowired
    private BusiPushErpBillService busiPushErpBillService;
    /**
     * 订单表
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * 销售明细表
     */
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    /**
     * 开票表
     */
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    /**
     * 开票明细表
     */
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    /**
     * 通知单
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * 供应商明细查询
     */
    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    /**
     * Failures in the notification number, notification lookup, order lookup or supplier query
     * throw BusinessException. The first three use code 8888; the supplier failure uses the
     * supplier service's own code. In all these cases nothing is sent to ERP.
     */
    @Override
    @PostMapping("pushErpYf")
    public BusiNotificationPushErpYsRspBO pushErpYf(@RequestBody BusiNotificationPushErpYsReqBO reqBO) {
        if(log.isDebugEnabled()){
            log.debug("推送erp应付入参："+JSONObject.toJSONString(reqBO));
        }
        // StringUtils.isEmpty treats both null and an empty string as missing.
        if(StringUtils.isEmpty(reqBO.getNotificationNo())){
            throw new BusinessException("8888","入参对象[notificationNo]不能为空！");
        }
        /**
         * 查询通知单中的基础信息，验证有效性
         */
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByNotifyNo(reqBO.getNotificationNo());
        if(billNotificationInfo == null){
            throw new BusinessException("8888","未查询到通知单相关信息！");
        }
        /**
         *  查询通知单中的订单有效性
         */
        PayPurchaseOrderInfo querOrderVo = new PayPurchaseOrderInfo();
        querOrderVo.setNotificationNo(reqBO.getNotificationNo());
        List<PayPurchaseOrderInfo> orderInfoList =  payPurchaseOrderInfoMapper.getListByCondition(querOrderVo);
        // A notification with no purchase orders is rejected with an exception rather than
        // skipped.
        if(CollectionUtils.isEmpty(orderInfoList)){
            throw new BusinessException("8888","未查询到开票相关信息！");
        }
        /**
         * 同一通知单下，只要其中一笔订单不是ERP订单，则不推送应付
         */
        boolean pushFlag = true;
        Set<Long> supplierNoList = new HashSet<>();
        // The loop stops at the first order whose isErp is not exactly the string "1". A null flag
        // counts as non-ERP too.
        for (PayPurchaseOrderInfo orderInfo : orderInfoList) {
            if(orderInfo.getIsErp()==null || !"1".equals(orderInfo.getIsErp())){
                supplierNoList.add(orderInfo.getSupplierNo());
                pushFlag =false;
                break;
            }
        }
        // The skip returns a response with no code or description set, not an error.
        if(!pushFlag){
            return new BusiNotificationPushErpYsRspBO();
        }
        // Collects every inspection id across all invoices in detail order. Unlike the per-invoice
        // sets, this list keeps duplicates.
        List<Long> inspectionIdList = new LinkedList<>();
        BusiNotificationPushErpYsRspBO rspBO = new BusiNotificationPushErpYsRspBO();
        // 查询结算单中的供应商社会信用代码
        UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
        // The supplier is taken from the notification record, not from the orders. Its credit code
        // is reused as suppCode for every payable entry.
        umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(billNotificationInfo.getSupplierNo());
        UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);
        // Any code other than 0000 aborts before invoices are read.
        if(!umcQrySupplierInfoDetailAbilityRspBO.getRespCode().equals("0000")){
            throw new BusinessException(umcQrySupplierInfoDetailAbilityRspBO.getRespCode(),"查询供应商信息失败："+umcQrySupplierInfoDetailAbilityRspBO.getRespDesc());
        }
        //查询发票表
        List<PayInvoiceInfo> payInvoiceInfoList = payInvoiceInfoMapper.selectByNotifyNo(reqBO.getNotificationNo());

        // One entry is added per invoice. If the notification has no invoices, the list stays
        // empty and is still pushed.
        List<BusiNotificationPushErpInfoBO> yfList = new LinkedList<>();
        //循环整合应付数据
        for (PayInvoiceInfo payInvoiceInfo : payInvoiceInfoList) {
            BusiNotificationPushErpInfoBO pushErpInfoBO = new BusiNotificationPushErpInfoBO();
            // A TreeSet of the text form of the inspection ids, so within one invoice the ids are
            // deduplicated and sorted as strings. For example, ids 5, 5, 3 give {"3","5"}, and
            // "10" would sort before "9".
            Set<String> idList = new TreeSet<>();
            pushErpInfoBO.setInvoiceNum(payInvoiceInfo.getInvoiceNo());
            // The invoice date is formatted with DateUtil as year-month-day text.
            pushErpInfoBO.setInvoiceDate(DateUtil.dateToStr(payInvoiceInfo.getInvoiceDate(),"yyyy-MM-dd"));
            pushErpInfoBO.setInvoiceCode(payInvoiceInfo.getInvoiceCode());
            pushErpInfoBO.setSuppCode(umcQrySupplierInfoDetailAbilityRspBO.getCreditNo());
            pushErpInfoBO.setPlatformSign("1");

            //根据发票编码号码查询发票明细
            List<PayInvoiceDetail> invoiceDetailList = payInvoiceDetailMapper.selectByInvoiceListPK(payInvoiceInfo.getInvoiceCode(),payInvoiceInfo.getInvoiceNo(),payInvoiceInfo.getInvoiceDate());
            List<BillNotificationPushErpInfo> pushErpInfoList = new LinkedList<>();
            //循环整合发票明细数据
            for (PayInvoiceDetail payInvoiceDetail : invoiceDetailList) {
                BillNotificationPushErpInfo pushErpInfo = new BillNotificationPushErpInfo();
                pushErpInfo.setQty(payInvoiceDetail.getQuantity());
                pushErpInfo.setTaxMoney(payInvoiceDetail.getTaxAmt());
                pushErpInfo.setNoTaxMoney(payInvoiceDetail.getUntaxAmt());
                pushErpInfo.setTotalMoney(payInvoiceDetail.getAmount());
                pushErpInfo.setTaxPrice(payInvoiceDetail.getPriceIntax());
                // Each detail row carries its inspection id as srcDocNo and its sales item number
                // as srcorderitemid.
                pushErpInfo.setSrcDocNo(String.valueOf(payInvoiceDetail.getInspectionId()));
                idList.add(String.valueOf(payInvoiceDetail.getInspectionId()));
                pushErpInfo.setSrcorderitemid(String.valueOf(payInvoiceDetail.getItemNo()));
                //根据销售明细id查询订单明细中间表获取采购单明细id
                SaleItemInfo saleItemInfo = saleItemInfoMapper.selectByItemNo(payInvoiceDetail.getItemNo());
                // When no sale item matches the item number, orderitemid is left unset and the row
                // is still added.
                if(saleItemInfo!=null){
                    pushErpInfo.setOrderitemid(String.valueOf(saleItemInfo.getPurchaseItemNo()));
                }
                pushErpInfoList.add(pushErpInfo);
                // The same id goes into both the per-invoice set and the overall list. For two
                // invoices with ids 5, 5 and 3, the sets hold {"5"} and {"3"}, while the overall
                // list holds 5, 5, 3.
                inspectionIdList.add(payInvoiceDetail.getInspectionId());
            }
            pushErpInfoBO.setInspectionIdList(idList);
            pushErpInfoBO.setRows(pushErpInfoList);
            yfList.add(pushErpInfoBO);
        }
        BusiPushErpYfReqBO yfReqBO = new BusiPushErpYfReqBO();
        yfReqBO.setNotificationNo(reqBO.getNotificationNo());
        yfReqBO.setInspectionIdList(inspectionIdList);
        yfReqBO.setYfList(yfList);
        // The result of the ERP push is passed back as is; this method makes no check of its own
        // on the returned code.
        BusiPushErpYfRspBO busiPushErpYsRspBO = busiPushErpBillService.pushErpYf(yfReqBO);
        rspBO.setRespCode(busiPushErpYsRspBO.getRespCode());
        rspBO.setRespDesc(busiPushErpYsRspBO.getRespDesc());
        return rspBO;
    }
}
