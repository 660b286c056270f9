/*
 * Returns one page of invoicing notifications, with each row filled in from the invoice, purchase
 * order, organization, user and enum lookups. It takes one of two query paths. When importFlag is
 * "1", it fetches only notifications with status HAS_MAKE, ordered by SEQ, and ignores every other
 * filter. Otherwise it builds a filter from the request, which needs a company id and can turn an
 * invoice number into its notification number. One Page object goes to the chosen mapper query,
 * and its total pages, total count and page number are copied into the response after all rows are
 * built.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiNotificationInvoiceListService;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiNotificationInvoiceListRspBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceInfoVO;
import com.zenronix.pfscext.api.busi.vo.NotificationInvoiceVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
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

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 查询开票通知单信息
 * </p>
 *
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiNotificationInvoiceListService.class)
public class BusiNotificationInvoiceListServiceImpl implements BusiNotificationInvoiceListService {
    private static final Logger logger = LoggerFactory.getLogger(BusiNotificationInvoiceListServiceImpl.class);
    /**
     * Used for the lookup by invoice number in the filter path, for the per-notification invoice
     * lists, and for the invoice amount totals.
     */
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
    private UserInfoService userInfoService;

    /**
     * Throws PfscExtBusinessException with code "0001" when the filter path gets no company id.
     * The import path has no such check.
     */
    @Override
    public BusiNotificationInvoiceListRspBO notifiInvoiceList(BusiNotificationInvoiceListReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票通知单服务入参:" + reqBO);
        }
        BusiNotificationInvoiceListRspBO resp = new BusiNotificationInvoiceListRspBO();

        // Rows start as an empty list, so the early return for an unmatched invoice number still
        // gives a non-null list.
        resp.setRows(new ArrayList<>());
        // The same page object is handed to the mapper query, and the totals read from it at the
        // end come from this object.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<NotificationInvoiceVO> list = null;
        // Import path: paging is the only request input used here. The status is fixed to
        // HAS_MAKE.
        if ("1".equals(reqBO.getImportFlag())) {//引用
            String orderBy = " t3.SEQ asc";
            BillNotificationInfoExt notificationInfoExt = new BillNotificationInfoExt();
            notificationInfoExt.setInvoiceStatus(NotificationInvoiceStatus.HAS_MAKE.getCode());
            notificationInfoExt.setOrderBy ( orderBy );
            list = billNotificationInfoMapper.selectNotificationImportInfoForPage(notificationInfoExt, page);
        } else {//查询
            Long companyId = reqBO.getCompanyId();
            if (companyId == null) {
                throw new PfscExtBusinessException("0001", "公司ID错误");
            }
            Long operUnitNo = reqBO.getOperUnitNo();
            String notificationNo = reqBO.getNotificationNo();
            // The operating unit from the request is replaced by whatever judgeOperUnitNo returns
            // for it and the company id.
            operUnitNo = BusinessUtils.judgeOperUnitNo(operUnitNo, companyId, false);
            Long supNo = reqBO.getSupplierNo();
            String invoiceNo = reqBO.getInvoiceNo();
            // An invoice-number filter becomes a notification-number filter and overrides any
            // notificationNo in the request. If several invoices match, only the first one's
            // notification is used.
            if (StringUtils.hasText(invoiceNo)) {
                List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByInvoiceNo(invoiceNo);
                // No invoice found: returns total 0, recordsTotal 0, pageNo 1 and empty rows,
                // without querying notifications.
                if (invoices.size() <= 0) {//根据发票号未查询到发起票，不再向下处理。直接返回空结果
                    resp.setTotal(0);
                    resp.setRecordsTotal(0);
                    resp.setPageNo(1);
                    return resp;
                }
                notificationNo = invoices.get(0).getNotificationNo();
            }
            String invoiceStatus = reqBO.getInvoiceStatus();
            // An empty status string counts as no status filter, the same as null.
            if (invoiceStatus != null && invoiceStatus.length() == 0) {
                invoiceStatus = null;
            }
            String source = reqBO.getSource();
            // A null or blank source falls back to the electronic market code, which also fixes
            // the purchase-sale type further down.
            if(!StringUtils.hasText(source)) {
                source = OrderSource.ELECTRIC_MARKET.getCode();
            }
            String invoiceType = reqBO.getInvoiceType();

            // Invoice type "0" means all types and, like a blank value, sets no filter. Any other
            // non-numeric value makes Integer.valueOf throw NumberFormatException.
            if ("0".equals(invoiceType)) {
                invoiceType = null;
            }

            BillNotificationInfoExt extInfo = new BillNotificationInfoExt();
            // Same-named properties are copied first. The explicit setters after it must come
            // later, because they overwrite the copied values.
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

            // 电子超市: 购销类型为 小额超市
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                // This overrides any purchase-sale type copied from the request.
                extInfo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
            }

            // Default sort is the newest apply date first, with ties broken by notification number
            // descending. It is passed to obtainOrderBy with the table name.
            String defaultOrderBy = " APPLY_DATE desc,NOTIFICATION_NO desc ";
            String tableName = "d_bill_notification_info";
            String orderBy = FscStringUtils.obtainOrderBy(reqBO, tableName, defaultOrderBy);
            extInfo.setOrderBy ( orderBy );
            list = billNotificationInfoMapper.selectForPageAndFilter(extInfo, page);
        }
        // Every row triggers several more queries: invoices twice, purchase orders, project,
        // organization and user names, and the invoice amount totals.
        for (NotificationInvoiceVO inf : list) {
            NotificationInvoiceInfoVO vo = new NotificationInvoiceInfoVO();
            BeanUtils.copyProperties(inf, vo);
            vo.setSignDate(inf.getEntryDate());//签收日期取入账日期
            String notificationNo = inf.getNotificationNo();
            List<PayInvoiceInfo> invoices = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
            // Set to "" first, so a notification without invoices shows an empty string instead of
            // null.
            vo.setInvoiceNos("");
            if (invoices.size() > 0) {
                StringBuilder ivs = new StringBuilder();
                for (PayInvoiceInfo invoice : invoices) {
                    // Each number gets a leading comma that deleteCharAt(0) strips afterwards, so
                    // A and B give ",A,B" and then "A,B". Invoice date and import date end up from
                    // the last invoice in list order.
                    ivs.append(",").append(invoice.getInvoiceNo());
                    vo.setInvoiceDate(invoice.getInvoiceDate());
                    vo.setImportDate(invoice.getCreateDate());
                }
                vo.setInvoiceNos(ivs.deleteCharAt(0).toString());
            }
            // The receiver name is looked up only when the verify person id is neither null nor
            // empty.
            if (!StringUtils.isEmpty(inf.getVerifyPersonId())) {
                vo.setReceiver(userInfoService.queryUserNameByUserId(inf.getVerifyPersonId()));
            }
            //设置供应商名称
            String supName = organizationInfoService.querySupplierName(inf.getSupplierNo());
            vo.setSupplierName(supName);
            //设置发票类型
            InvoiceType vt = InvoiceType.getInstance(vo.getInvoceType());
            // A code with no matching enum leaves the description unset.
            if (vt != null) {
                vo.setInvoiceTypeDescr(vt.getDescr());
            }
            //设置票据状态
            NotificationInvoiceStatus nis = NotificationInvoiceStatus.getInstance(vo.getInvoiceStatus());
            if (nis != null) {
                vo.setInvoiceStatusDescr(nis.getDescr());
            }

            //订单来源编码转换
            vo.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(vo.getSource())));

            // New lists are made for each notification, so rows share no list instances.
            List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<>();
            List<String> purchaseOrderNameList = new LinkedList<>();
            List<String> invoiceNoList = new LinkedList<>();

            PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
            purchaseOrderInfoVO.setNotificationNo(vo.getNotificationNo());
            List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
            PurchaseOrderDetailInfoRspBO detailRspBO = null;
            Long purchaseProjectId = null;
            // purchaseProjectId ends up as the last order's project. If there are no orders, it
            // stays null and is passed to queryProjectName as is.
            for (PayPurchaseOrderInfo purchaseOrder : purchaseOrderInfos) {
                purchaseProjectId = purchaseOrder.getPurchaseProjectId();
                detailRspBO = new PurchaseOrderDetailInfoRspBO();
                detailRspBO.setPurchaseOrderCode(purchaseOrder.getPurchaseOrderCode());
                detailRspBO.setInspectionId(purchaseOrder.getInspectionId());
                detailRspBO.setRecvDate(purchaseOrder.getRecvDate());
                purchaseOrderDetailList.add(detailRspBO);
                purchaseOrderNameList.add(purchaseOrder.getPurchaseOrderName());
            }
            //营帐项目
            vo.setPurchaseProjectName(organizationInfoService.queryProjectName(purchaseProjectId).getAccountName());

            //开票通知单与发票号集合
            List<PayInvoiceInfo> allInvoices = payInvoiceInfoMapper.selectByNotifyNo(vo.getNotificationNo());
            // Groups invoice numbers into comma-joined strings of at most five. The buffer keeps a
            // trailing comma, and split drops the trailing empty part. So once five numbers are
            // buffered, the next one first flushes them without the comma. Seven invoices 1..7
            // give "1,2,3,4,5" and "6,7".
            StringBuilder sb = new StringBuilder();
            for (PayInvoiceInfo payInvoiceInfo : allInvoices){
                if (!StringUtils.isEmpty(sb.toString()) && sb.toString().split(",").length >= 5){
                    invoiceNoList.add(sb.toString().substring(0,sb.length() - 1));
                    sb.delete(0,sb.length());
                    sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
                }else {
                    sb.append(payInvoiceInfo.getInvoiceNo()).append(",");
                }
            }
            //开票(申请开票至引入开票)天数
            vo.setTicketDays(DatesUtils.obtainDaysBetween(vo.getApplyDate(),vo.getImportDate()));
            //开票(引入开票至签收开票)天数
            vo.setSignDays(DatesUtils.obtainDaysBetween(vo.getImportDate(),vo.getSignDate()));
            // Adds the last partial group. An empty buffer (no invoices) adds nothing.
            if(sb.length() >=1){
                invoiceNoList.add(sb.toString().substring(0,sb.length() - 1));
            }
            // The purchase-sale type is taken from the query row, not from the copied VO.
            PurchaseSaleType  purchaseSaleTypeEnum = PurchaseSaleType.getInstance(inf.getPurchaseSaleType());
            //购销类型描述
            vo.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
            vo.setPurchaseSaleType(inf.getPurchaseSaleType());

            // Department and company names are looked up by the ids already copied into the row.
            vo.setProfessionalDepartDescr(organizationInfoService.queryOrgName(vo.getProfessionalDepartId()));
            vo.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(vo.getServiceDepartId()));
            vo.setBranchCompanyName(organizationInfoService.queryOrgName(inf.getBranchCompany()));

            vo.setPurchaseOrderCodeList(purchaseOrderDetailList);
            vo.setPurchaseOrderNameList(purchaseOrderNameList);
            vo.setInvoiceNoList(invoiceNoList);

            // The invoice amount total is set only when the statistics query returns a row.
            Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(vo.getNotificationNo());
            if (null != ivStatis) {
                vo.setSumInvoiceAmt(ivStatis.getTotAmt());
            }
            resp.getRows().add(vo);
        }
        // Total pages, total count and page number come from the page object used by whichever
        // query ran.
        resp.setTotal(page.getTotalPages());
        resp.setRecordsTotal(page.getTotalCount());
        resp.setPageNo(page.getPageNo());
        return resp;
    }

}
