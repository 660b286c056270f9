/*
 * Serves a paged list of invoice notifications filtered by the caller's role. The request must
 * carry a company id. It is then narrowed to a purchaser's or supplier's own records with a fixed
 * set of visible statuses, given a checked sort clause and page bounds, and passed to the mapper.
 * Each notification row becomes a response item with type and status texts, supplier and purchaser
 * names, and its invoice numbers, each fetched per row. qryPayPurchaseInfoList then attaches the
 * linked purchase orders with one batched query before page totals and the success code are set.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryBillNotificationInfoListService;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListReqBo;
import com.zenronix.pfscext.api.busi.bo.BusiQryBillNotificationInfoListRspBo;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.BillInfoType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.IsProOrgType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * @Description  查询开票通知单列表
 */
@HSFProvider(serviceInterface = BusiQryBillNotificationInfoListService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiQryBillNotificationInfoListServiceImpl  implements BusiQryBillNotificationInfoListService {
    private static final Logger log = LoggerFactory.getLogger(BusiQryBillNotificationInfoListServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Used once per call, through qryPayPurchaseInfoList, to load the purchase orders for all
     * notifications on the page.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * Queried once for each notification row to collect its invoice numbers.
     */
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Override
    public PfscExtRspPageBaseBO<BusiQryBillNotificationInfoListRspBo> qryBillNotificationInfoList(BusiQryBillNotificationInfoListReqBo reqBo) {
        log.info("查询开票通知列表业务服务入参："+reqBo.toString());
        // The company id is required even though the filters below key on orgId or supId; without
        // it the call fails with code 0001.
        if(null == reqBo.getCompanyId()){
            throw new PfscExtBusinessException("0001","查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
        }

        List<String> invoiceStatusList = new ArrayList<String>();
        // A purchaser sees its own notifications, keyed by orgId copied into purchaseNo, in seven
        // statuses. The supplier branch differs only in using BECONFIRMEDC instead of BECONFIRMED
        // and in keying on supId. Any other role value sets neither a status list nor a party key
        // here.
        if(IsProOrgType.PURCHASER.getCode().equals(reqBo.getIsProfessionalOrgExt())){
            invoiceStatusList.add(BillInfoType.BECONFIRMED.getCode());
            invoiceStatusList.add(BillInfoType.SUBMITTED.getCode());
            invoiceStatusList.add(BillInfoType.CANCELED.getCode());
            invoiceStatusList.add(BillInfoType.REISSUED.getCode());
            invoiceStatusList.add(BillInfoType.RETURNED.getCode());
            invoiceStatusList.add(BillInfoType.SIGNED.getCode());
            invoiceStatusList.add(BillInfoType.HASEASED.getCode());
            reqBo.setPurchaseNo(reqBo.getOrgId());
            reqBo.setInvoiceStatusList(invoiceStatusList);
        }else if(IsProOrgType.SUPPLIER.getCode().equals(reqBo.getIsProfessionalOrgExt())){
            invoiceStatusList.add(BillInfoType.BECONFIRMEDC.getCode());
            invoiceStatusList.add(BillInfoType.SUBMITTED.getCode());
            invoiceStatusList.add(BillInfoType.CANCELED.getCode());
            invoiceStatusList.add(BillInfoType.REISSUED.getCode());
            invoiceStatusList.add(BillInfoType.RETURNED.getCode());
            invoiceStatusList.add(BillInfoType.SIGNED.getCode());
            invoiceStatusList.add(BillInfoType.HASEASED.getCode());
            reqBo.setSupplierNo(reqBo.getSupId());
            reqBo.setInvoiceStatusList(invoiceStatusList);
        }
        // 排序
        String orderBy;
        // A custom sort is used only when both sort name and sort order are present; if either is
        // missing, the default orders by newest apply date, then notification number.
        if(StringUtils.isEmpty(reqBo.getSortName()) || StringUtils.isEmpty(reqBo.getSortOrder())){
            orderBy = " APPLY_DATE desc,NOTIFICATION_NO desc";
        }else{
            // The caller's sort text is concatenated straight into the ORDER BY clause, so it is
            // first passed to sqlValidate, and a true result rejects the request with code 18000.
            if(AntiSqlInjectionManage.sqlValidate(reqBo.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBo.getSortOrder())){
                log.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000","您发送请求中的参数中含有非法字符");
            }
            // For example, sortName APPLY_DATE and sortOrder asc give "APPLY_DATE asc".
            orderBy = reqBo.getSortName()+" "+reqBo.getSortOrder();
        }
        // The page built next falls back to page 1 and size 10 when the request gives values below
        // 1; for example, pageNo 0 and pageSize -5 become 1 and 10.
        PfscExtRspPageBaseBO<BusiQryBillNotificationInfoListRspBo> rspPageBO = new PfscExtRspPageBaseBO<BusiQryBillNotificationInfoListRspBo>();
        //分页
        Page<Map<String, Object>> page = new Page(reqBo.getPageNo() < 1 ? 1 : reqBo.getPageNo(),
                reqBo.getPageSize() < 1 ? 10: reqBo.getPageSize());
        //查询po
        List<BillNotificationInfo> resultPO = billNotificationInfoMapper.getListPageByTerms(reqBo,page,orderBy);
        ArrayList<BusiQryBillNotificationInfoListRspBo> rows = new ArrayList<BusiQryBillNotificationInfoListRspBo>();
        for (BillNotificationInfo billNotificationInfo : resultPO){
            //po转BO
            BusiQryBillNotificationInfoListRspBo busiQryBillNotificationInfoListRspBo = new BusiQryBillNotificationInfoListRspBo();
            BeanUtils.copyProperties(billNotificationInfo, busiQryBillNotificationInfoListRspBo);
            // Type and status texts are filled only when the code is present; otherwise those text
            // fields stay unset.
            if (billNotificationInfo.getInvoceType() != null) {
                //发票类型
                busiQryBillNotificationInfoListRspBo.setInvoceTypeStr(InvoiceType.getInstance(billNotificationInfo.getInvoceType()).getDescr());
            }
            if (billNotificationInfo.getInvoiceStatus() != null) {
                //发票状态
                busiQryBillNotificationInfoListRspBo.setInvoiceStatusStr(BillInfoType.getInstance(billNotificationInfo.getInvoiceStatus()).getDescr());
            }
            //供应商名称
           String supplierStr = organizationInfoService.querySupplierName(billNotificationInfo.getSupplierNo() );
           busiQryBillNotificationInfoListRspBo.setSupplierName(supplierStr);
            //采购方名称
         String    purchaseName =      organizationInfoService.queryOrgName(billNotificationInfo.getPurchaseNo() == null ? null : Long.valueOf(billNotificationInfo.getPurchaseNo()));
            // The purchaser name comes from purchaseNo, a string parsed to Long for the lookup. A
            // non-numeric value raises NumberFormatException, and a null purchaseNo is passed on
            // as null.
            busiQryBillNotificationInfoListRspBo.setPurchaseName(purchaseName);
            //发票记账日期
            if (billNotificationInfo.getAccountingDate()!= null) {
                // The accounting date and person must be set by hand because their target fields
                // are named accountDate and accountName, which copyProperties does not match by
                // name.
                busiQryBillNotificationInfoListRspBo.setAccountDate(billNotificationInfo.getAccountingDate());
            }
            //记账人
            if (billNotificationInfo.getAccountingPersonName()!= null) {
                busiQryBillNotificationInfoListRspBo.setAccountName(billNotificationInfo.getAccountingPersonName());
            }
            String notificationNo = billNotificationInfo.getNotificationNo();
            // One query per notification lists every invoice number linked to it; an empty result
            // gives an empty list.
            List<PayInvoiceInfo> payInvoiceInfos = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
            ArrayList<String> invoiceNoList = new ArrayList<>();
            for(PayInvoiceInfo payInvoiceInfo : payInvoiceInfos){
                invoiceNoList.add(payInvoiceInfo.getInvoiceNo());
            }
            busiQryBillNotificationInfoListRspBo.setInvoiceNoList(invoiceNoList);
            rows.add(busiQryBillNotificationInfoListRspBo);
        }
        //查询开票通知单关联采购单数据
        qryPayPurchaseInfoList(rows);
        rspPageBO.setRows(rows);
        // Totals come from the Page the mapper filled, not from rows.size().
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());

        rspPageBO.setRespCode("0000");
        rspPageBO.setRespDesc("查询开票通知列表成功");

        return rspPageBO;
    }
    /**
     *
     *   查询开票通知单关联采购单数据
     * @param rows 开票通知单列表
     */
    private void qryPayPurchaseInfoList(List<BusiQryBillNotificationInfoListRspBo> rows) {
        // Collects the notification numbers of the whole page so the linked purchase orders can be
        // loaded in one query instead of one per row.
        ArrayList<String> notificationNos = new ArrayList<>();
        for (BusiQryBillNotificationInfoListRspBo busiQryBillNotificationInfoListRspBo : rows){
            notificationNos.add(busiQryBillNotificationInfoListRspBo.getNotificationNo());

        }
        // With no rows the query is skipped, and the items keep no purchase-order list at all.
        if(null !=notificationNos && notificationNos.size()>0){
            List<PayPurchaseOrderInfo> payPurchaseOrderInfos = payPurchaseOrderInfoMapper.selectByNotifNoList(notificationNos);
                // Each item is matched against the whole batch by notification number, so every
                // item gets a list, which is empty when it has no orders. The work grows with rows
                // times orders.
                for(BusiQryBillNotificationInfoListRspBo busiQryBillNotificationInfoListRspBo : rows){
                    ArrayList<PayPurchaseOrderInfoBO> payPurchaseOrderInfos1 = new ArrayList<>();
                    for(PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos){
                        if(busiQryBillNotificationInfoListRspBo.getNotificationNo().equals(payPurchaseOrderInfo.getNotificationNo())){
                            PayPurchaseOrderInfoBO payPurchaseOrderInfoBO = new PayPurchaseOrderInfoBO();
                            BeanUtils.copyProperties(payPurchaseOrderInfo,payPurchaseOrderInfoBO);
                            payPurchaseOrderInfos1.add(payPurchaseOrderInfoBO);
                        }
                    }
                    busiQryBillNotificationInfoListRspBo.setPayPurchaseOrderInfoBOS(payPurchaseOrderInfos1);
                }
        }
    }

}
