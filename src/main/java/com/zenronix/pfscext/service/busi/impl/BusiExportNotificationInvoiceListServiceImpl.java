/*
 * Builds the rows for exporting invoice notifications. A filter is assembled from the request, the
 * notification mapper returns one page of notifications, and each notification becomes one export
 * row per linked invoice, or a single row when it has none. The helper getExportInfo fills each
 * row by copying the notification's fields and then running further lookups: invoice details,
 * user, supplier and department names, enum descriptions, linked purchase orders, grouped invoice
 * numbers and amount totals. Page totals in the response come from the page object passed to the
 * notification query, so they count notifications while the rows list can be longer.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiExportNotificationInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportNotificationInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.BusiExportNotificationInvoiceInfoVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.DatesUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class BusiExportNotificationInvoiceListServiceImpl implements  BusiExportNotificationInvoiceListService {

    private static final Logger logger = LoggerFactory.getLogger(BusiExportNotificationInvoiceListServiceImpl.class);


    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Autowired
    private UserInfoService userInfoService;

    /**
     * An invoice type of "0" in the request is treated as no invoice-type filter.
     */
    private static final String NON_INVOICE_TYPE = "0";

    @Override
    public BusiExportNotificationInvoiceListRspBO notifiInvoiceList(BusiExportNotificationInvoiceListReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票通知单服务入参:" + reqBO);
        }
        Long companyId = reqBO.getCompanyId();
        // Only the company id is mandatory; every other filter field may be absent.
        if (companyId == null) {
            throw new PfscExtBusinessException("0001", "公司ID错误");
        }
        Long operUnitNo = reqBO.getOperUnitNo();
        String notificationNo = reqBO.getNotificationNo();
        // The operating unit number used in the filter is whatever BusinessUtils.judgeOperUnitNo
        // returns for the requested value and the company.
        operUnitNo = BusinessUtils.judgeOperUnitNo(operUnitNo, companyId, false);

        Long supNo = reqBO.getSupplierNo();
        //查询最后的结果
        BusiExportNotificationInvoiceListRspBO resp = new BusiExportNotificationInvoiceListRspBO();
        //初始化查询结果参数
        resp.setRows(new ArrayList<>());


        String invoiceNo = reqBO.getInvoiceNo();
        // An invoice number filter is turned into a notification number filter. When no invoice
        // matches, an empty first page is returned at once without querying notifications.
        if (StringUtils.hasText(invoiceNo)){
            List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByInvoiceNo(invoiceNo);
            if (invoices.size() <= 0){
                resp.setTotal(0);
                resp.setRecordsTotal(0);
                resp.setPageNo(1);
                return resp;
            }
            // Only the first matching invoice's notification is used, and it replaces any
            // notification number given in the request.
            notificationNo = invoices.get(0).getNotificationNo();
        }


        String invoiceStatus = reqBO.getInvoiceStatus();
        // An empty status string is normalised to null so it is treated like an absent status.
        if (invoiceStatus != null && invoiceStatus.length() == 0) {
            invoiceStatus = null;
        }

        String source = reqBO.getSource();
        //默认是电商
        if (!StringUtils.hasText(source)) {
            source = OrderSource.ELECTRIC_MARKET.getCode();
        }
        String invoiceType = reqBO.getInvoiceType();
        // After this, invoiceType is either null or a numeric string; a non-numeric value would
        // make Integer.valueOf below throw.
        if (NON_INVOICE_TYPE.equals(invoiceType)) {
            invoiceType = null;
        }

        BillNotificationInfoExt extInfo = new BillNotificationInfoExt();
        // The property copy fills any same-named fields first; the explicit setters that follow
        // override them with the normalised values.
        BeanUtils.copyProperties(reqBO, extInfo);
        extInfo.setNotificationNo(notificationNo);
        if (StringUtils.hasText(invoiceType)) {
            extInfo.setInvoceType(Integer.valueOf(invoiceType));
        }
        extInfo.setInvoiceStatus(invoiceStatus);
        extInfo.setSupplierNo(supNo);
        extInfo.setSource(source);
        extInfo.setOperNo(operUnitNo);
        extInfo.setFromApplyDate(reqBO.getFromDate());
        extInfo.setToApplyDate(reqBO.getToDate());
        extInfo.setSignStartDate(reqBO.getSignStartDate());
        extInfo.setSignEndDate(reqBO.getSignEndDate());
        extInfo.setInvoiceDateStart(reqBO.getInvoiceDateStart());
        extInfo.setInvoiceDateEnd(reqBO.getInvoiceDateEnd());
        // Electric-market requests, including those that defaulted to it above, are narrowed
        // further by purchase-sale type MINMARKET.
        if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            extInfo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
        }


        String defaultOrderBy = " APPLY_DATE desc,NOTIFICATION_NO desc ";
        String tableName = "d_bill_notification_info";
        // The sort clause comes from FscStringUtils.obtainOrderBy, with newest apply date and then
        // notification number descending as the default.
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, tableName, defaultOrderBy);

        extInfo.setOrderBy(orderBy);
        //分页工具
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo().intValue(), reqBO.getPageSize().intValue());
        List<NotificationInvoiceVO> list = billNotificationInfoMapper.selectForPageAndFilter(extInfo, page);
        if (CollectionUtils.isNotEmpty(list)) {
            for (NotificationInvoiceVO inf : list) {
                // One export row is added per invoice of the notification, so a notification with
                // three invoices contributes three rows sharing the same notification data.
                List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(inf.getNotificationNo());
                if (CollectionUtils.isNotEmpty(invoices)) {
                    // 获取票据信息
                    for (PayInvoiceInfo payInvoiceInfo : invoices) {
                        BusiExportNotificationInvoiceInfoVO vo = getExportInfo(inf, payInvoiceInfo);
                        resp.getRows().add(vo);
                    }
                } else {
                    //无票
                    BusiExportNotificationInvoiceInfoVO vo = getExportInfo(inf, null);
                    resp.getRows().add(vo);
                }

            }
        }
        //填充查询结果返回参数
        resp.setTotal(page.getTotalPages());
        resp.setRecordsTotal(page.getTotalCount());
        resp.setPageNo(page.getPageNo());

        return resp;
    }

    /**
     * Builds one export row from a notification and an optional invoice (null when the
     * notification has none). Each call runs several lookups and queries, so a page of
     * notifications causes many database calls.
     */
    private BusiExportNotificationInvoiceInfoVO getExportInfo(NotificationInvoiceVO inf, PayInvoiceInfo invoiceInfo) {
        BusiExportNotificationInvoiceInfoVO vo = new BusiExportNotificationInvoiceInfoVO();
        BeanUtils.copyProperties(inf, vo);
        // The sign date shown in the export is the notification's entry date.
        vo.setSignDate(inf.getEntryDate());
        if (null != invoiceInfo) {
            vo.setInvoiceDate(invoiceInfo.getInvoiceDate());
            vo.setImportDate(invoiceInfo.getCreateDate());
            vo.setInvoiceNos(invoiceInfo.getInvoiceNo());
            vo.setInvoiceAmt(invoiceInfo.getAmt());
            vo.setInvoiceNotTaxAmt(invoiceInfo.getNotTaxAmt());
            vo.setInvoiceTaxAmt(invoiceInfo.getTaxAmt());
            InvoiceType vt = InvoiceType.getInstance(invoiceInfo.getInvoiceType());
            if (vt != null) {
                vo.setInvoiceTypeDescr(vt.getDescr());
            }
        }

        // The receiver name is looked up only when a verifying person id is present.
        if (!StringUtils.isEmpty(inf.getVerifyPersonId())) {
            vo.setReceiver(userInfoService.queryUserNameByUserId(inf.getVerifyPersonId()));
        }
        String supName = organizationInfoService.querySupplierName(inf.getSupplierNo());
        vo.setSupplierName(supName);
        // Descriptions are resolved from the copied status and source codes; an unknown status
        // code leaves the description unset.
        NotificationInvoiceStatus nis = NotificationInvoiceStatus.getInstance(vo.getInvoiceStatus());
        if (nis != null) {
            vo.setInvoiceStatusDescr(nis.getDescr());
        }
        vo.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(vo.getSource())));

        // 计算关联订单
        List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<>();
        List<String> purchaseOrderNameList = new LinkedList<>();
        List<String> invoiceNoList = new LinkedList<>();
        PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
        purchaseOrderInfoVO.setNotificationNo(vo.getNotificationNo());
        // Linked purchase orders are fetched by notification number, so every row of the same
        // notification gets the same order lists.
        List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
        PurchaseOrderDetailInfoRspBO detailRspBO = null;
        for (PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos) {
            detailRspBO = new PurchaseOrderDetailInfoRspBO();
            detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
            detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
            detailRspBO.setRecvDate(purchaseOrder.getRecvDate());
            purchaseOrderDetailList.add(detailRspBO);
            purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
        }

        // 计算关联发票
        List<PayInvoiceInfo> allInvoices = payInvoiceInfoMapper.selectByNotifyNo(vo.getNotificationNo());
        StringBuilder sb = new StringBuilder();
        for (PayInvoiceInfo payInvoiceInfo : allInvoices) {
            if (!StringUtils.isEmpty(sb.toString())) {
                // Invoice numbers are packed into comma-joined strings of at most five. When the
                // buffer already holds five, it is flushed without its trailing comma and
                // restarted with the current number. For A to G this yields "A,B,C,D,E" and, after
                // the loop, "F,G".
                if (sb.toString().split(",").length >= 5){
                    invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
                    sb.delete(0, sb.length());
                    sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
                    continue;
                }

            }
            sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
        }
        // Both day counts use the import date, which is the invoice's create date when an invoice
        // was given. Otherwise it is only what the property copy supplied.
        vo.setTicketDays(DatesUtils.obtainDaysBetween(vo.getApplyDate(), vo.getImportDate()));
        vo.setSignDays(DatesUtils.obtainDaysBetween(vo.getImportDate(), vo.getSignDate()));

        // The last partial group is flushed here; with no invoices the buffer is empty and the
        // list stays empty.
        if (sb.length() >= 1){
            invoiceNoList.add(sb.toString().substring(0, sb.length() - 1));
        }
        PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(inf.getPurchaseSaleType());
        vo.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
        vo.setPurchaseSaleType(inf.getPurchaseSaleType());
        vo.setProfessionalDepartDescr(organizationInfoService.queryOrgName(vo.getProfessionalDepartId()));
        vo.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(vo.getServiceDepartId()));
        vo.setPurchaseOrderCodeList(purchaseOrderDetailList);
        vo.setPurchaseOrderNameList(purchaseOrderNameList);
        vo.setInvoiceNoList(invoiceNoList);

        // The invoice total and the notification's order totals are set only when the statistics
        // queries return a result; otherwise those fields stay unset.
        Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(vo.getNotificationNo());
        if (null != ivStatis) {
            vo.setSumInvoiceAmt(ivStatis.getTotAmt());
        }
        Statis ordStatis = payItemInfoMapper.orderStatis(vo.getNotificationNo());
        if (null != ordStatis) {
            vo.setNotificationSumAmt(ordStatis.getTotAmt());
            vo.setNotificationSumNotTaxAmt(ordStatis.getTotUntaxAmt());
            vo.setNotificationSumTaxAmt(ordStatis.getTotTaxAmt());
        }
        return vo;
    }
}
