/*
 * Serves three POST endpoints that load an invoicing notification by its number and return paged
 * detail views of it. The first returns the notification header plus a page of purchase orders,
 * each with its items, built by moveOrderInfosToVO. The second returns the first invoice linked to
 * the notification plus a page of that invoice's detail lines. The third returns a page of
 * invoices, each carrying all of its detail lines. All three share the same steps: a null check on
 * the notification number, a primary-key load, sort-parameter screening and a Page built from
 * pageNo and pageSize whose totals are read only after the paged mapper call.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryNotificationDetailService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailWithItemListVO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * The request mapping path joins a group name, a version and the interface's fully qualified name,
 * so callers reach each endpoint at that prefix plus the method's PostMapping value.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiQryNotificationDetailService")
public class BusiQryNotificationDetailServiceImpl implements BusiQryNotificationDetailService {
    private static final Logger logger = LoggerFactory.getLogger(BusiQryNotificationDetailServiceImpl.class);

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    /**
     * Resolves display names for the applying branch, each order's supplier and each order's
     * purchaser from their codes.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Turns InvoiceType and OrderStatus enum instances into the description strings placed in the
     * response.
     */
    @Autowired
    private EnumsService enumsService;

    /**
     * Loads the notification, picks an order query by its invoice status, then copies header
     * fields and the converted order page into one response; paging totals come from the Page
     * after the order query has run.
     */
    @PostMapping("qryNotifyDetailPart1")
    @Override
    public BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1(@RequestBody BusiQryNotificationDetailReqBO reqBO) {
        // 默认运行时日志
        if (logger.isDebugEnabled()) {
            // The guard keeps reqBO.toString() from being built when debug logging is off.
            logger.debug("查询开票通知详情业务服务第一部分入参：" + reqBO.toString());
        }

        // 入参初步检查
        if (null == reqBO.getNotificationNo()) {
            // Only notificationNo is required here; pageNo, pageSize and the filter fields pass
            // through to the mappers unchecked.
            throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
        }

        // The placeholder is replaced by the mapper result, which may be null, so the null check
        // below is still needed.
        BillNotificationInfo notification = new BillNotificationInfo();
        try{
            notification = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
        }catch (Exception e){
            logger.error("查询开票通知单列表-通知单号入参："+reqBO.getNotificationNo(), e);
            // Any database exception becomes a business exception with code 18000, so callers see
            // one error type.
            throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
        }

        // A missing notification is a caller error (code 18001) rather than an empty response, so
        // no order query runs for unknown numbers.
        if (null == notification) {
            logger.info("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参：" + reqBO.getNotificationNo());
            throw new PfscExtBusinessException("18001", "开票通知单号：" + reqBO.getNotificationNo() + "没有通知单记录");
        }

        // 组织排序语句
        String orderBy = null;
        // Ordering applies only when both sort name and sort order are non-empty; if either is
        // empty, orderBy stays null and the mapper receives no ordering.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            // sqlValidate returning true for either value rejects the whole request with 18000, so
            // the two strings are screened before being joined into an ordering clause.
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            // For example, sortName "orderDate" and sortOrder "desc" produce "orderDate desc".
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }

        // 分页对象初始化第一个参数为页编号，第二个参数为页行数

        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        // Replaced by whichever mapper result the status branch below chooses.
        List<PayPurchaseOrderInfo> orderInfos = new LinkedList<>();
        try {
            // Notifications in REJECT or HAS_CANCEL status use the reject-order query by
            // notification number; every other status uses the general query driven by the whole
            // request, including extOrderId and purchaseOrderCode filters.
            if (NotificationInvoiceStatus.REJECT.getCode().equals(notification.getInvoiceStatus())||
                    NotificationInvoiceStatus.HAS_CANCEL.getCode().equals(notification.getInvoiceStatus())) {
                orderInfos = payPurchaseOrderInfoMapper.getRejectOrderListPageByNotificationNo(reqBO, page, orderBy);
            } else {
                orderInfos = payPurchaseOrderInfoMapper.getListPageByReq(reqBO, page, orderBy);
            }
        } catch (Exception e) {
            logger.info("payPurchaseOrderInfoMapper.getListPageByNotifNo查询返回为空,入参："
                    + reqBO.getNotificationNo() + "," + reqBO.getExtOrderId() + "," + reqBO.getPurchaseOrderCode());
            // Any failure of either order query is reported as 18001 with a fixed message.
            throw new PfscExtBusinessException("18001", "开票通知单号，查询订单信息，数据库操作失败");
        }

        // An empty page is only logged; the response is still built with header data and an empty
        // row list.
        if (orderInfos.isEmpty()) {
            logger.info("payPurchaseOrderInfoMapper.selectByNotifNo查询返回为空,入参："
                    + reqBO.getNotificationNo() + "," + reqBO.getExtOrderId() + "," + reqBO.getPurchaseOrderCode());
        }

        // 对返回值 进行组织 首先是主单信息
        BusiQryNtfDetailPart1RspBO rspBO = new BusiQryNtfDetailPart1RspBO();
        rspBO.setNotificationNo(notification.getNotificationNo());
        rspBO.setApplyDate(notification.getApplyDate());
        rspBO.setApplyAmt(notification.getAmt());
        // orderNum is the total count across all pages, not the size of the current page.
        rspBO.setOrderNum(page.getTotalCount());
        rspBO.setApplyBranch(notification.getOperNo());
        // The applying branch code comes from the notification's operator number and is resolved
        // to an organization name.
        String orgNameStr = organizationInfoService.queryOrgName(rspBO.getApplyBranch());
        rspBO.setApplyBranchName(orgNameStr);
        rspBO.setInvoiceTitle(notification.getInvoceName());
        rspBO.setInvoiceType(notification.getInvoceType());
        // The stored invoice type code is mapped to its enum, and its description is placed beside
        // the raw code.
        InvoiceType invoiceTypeEnum = InvoiceType.getInstance(rspBO.getInvoiceType());
        rspBO.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));
        rspBO.setTaxId(notification.getTaxNo());
        rspBO.setCompanyAddr(notification.getAddr());
        rspBO.setPhone(notification.getPhone());
        rspBO.setOpenBankName(notification.getBankName());
        rspBO.setBankAcctNo(notification.getBankAccNo());
        rspBO.setMailAddr(notification.getAddrDesc());
        // When addrDesc and city are both non-empty and addrDesc lacks the city text, the mail
        // address becomes province, city, county and addrDesc joined with no separators; for
        // example province "P", city "C", county "K" and addrDesc "Road 1" give "PCKRoad 1", while
        // "C Road 1" is kept as is.
        if(!StringUtils.isEmpty(notification.getAddrDesc()) && !StringUtils.isEmpty(notification.getCity())&& !notification.getAddrDesc().contains(notification.getCity())){
            rspBO.setMailAddr(notification.getProvince()+notification.getCity()+ notification.getCounty()+notification.getAddrDesc());
        }
        rspBO.setMailPhone(notification.getMobile());
        rspBO.setMailReciever(notification.getName());
        rspBO.setInvoiceResult(notification.getInvoiceResult());

        // 组织订单信息
        rspBO.setRows(moveOrderInfosToVO(orderInfos));
        // recordsTotal, total and pageNo come from the Page object used in the order query.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setInvoiceStatus(notification.getInvoiceStatus());
        rspBO.setInvoiceRemark(notification.getInvoiceRemark());
        rspBO.setInvoiceMakeName(notification.getSupplierName());
        return rspBO;
    }

    /**
     * Returns details of a single invoice: the first invoice found for the notification supplies
     * the header fields, and a paged query over that invoice's detail lines supplies the rows.
     */
    @PostMapping("qryNotifyDetailPart2")
    @Override
    public BusiQryNtfDetailPart2RspBO qryNotifyDetailPart2(@RequestBody BusiQryNotificationDetailReqBO reqBO) {
        // 默认运行时日志
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票通知详情业务服务第二部分-电子超市入参：" + reqBO.toString());
        }

        // 入参初步检查
        if (null == reqBO.getNotificationNo()) {
            throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
        }

        // Same notification load as in part 1; here the record only confirms existence and later
        // supplies notificationNo.
        BillNotificationInfo notification = new BillNotificationInfo();
        try{
            notification = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
        }catch (Exception e){
            logger.error("查询开票通知单列表-通知单号入参："+reqBO.getNotificationNo());
            throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
        }

        if (null == notification) {
            logger.info("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参：" + reqBO.getNotificationNo());
            throw new PfscExtBusinessException("18001", "开票通知单号：" + reqBO.getNotificationNo() + "没有通知单记录");
        }

        // 组织排序语句
        String orderBy = null;
        // Same sort screening as in part 1; the resulting orderBy applies to the invoice detail
        // page, not to the invoice list.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }

        // 分页对象初始化第一个参数为页编号，第二个参数为页行数
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<PayInvoiceInfo> invoiceList = new LinkedList<>();
        try {
            // The invoice list is not paged; pageNo and pageSize only limit the detail lines
            // queried further down.
            invoiceList = payInvoiceInfoMapper.selectByNotifyNo(reqBO.getNotificationNo());
        } catch (Exception e) {
            logger.info("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：" + reqBO.getNotificationNo());
            throw new PfscExtBusinessException("18001", "开票通知单号，查询发票信息，数据库操作失败");
        }

        BusiQryNtfDetailPart2RspBO rspBO = new BusiQryNtfDetailPart2RspBO();
        // With no invoices, an empty response is returned, without notificationNo, rows or paging
        // fields.
        if (invoiceList.isEmpty()) {
            logger.info("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：" + reqBO.getNotificationNo());
            return rspBO;
        }

        // 发票基本信息及发票明细均取发票列表第一个
        PayInvoiceInfo singleInvoice = invoiceList.get(0);
        // Only the first invoice in the mapper's order is reported, even when the notification has
        // several.
        rspBO.setAddr(singleInvoice.getAddress());
        rspBO.setBankAcctNo(singleInvoice.getBankAcNo());
        rspBO.setBankName(singleInvoice.getBankName());
        rspBO.setInvoiceAmt(singleInvoice.getAmt());
        rspBO.setInvoiceCode(singleInvoice.getInvoiceCode());
        rspBO.setInvoiceDate(singleInvoice.getInvoiceDate());
        rspBO.setInvoiceNo(singleInvoice.getInvoiceNo());
        rspBO.setName(singleInvoice.getName());
        rspBO.setNoneTaxAmt(singleInvoice.getNotTaxAmt());
        rspBO.setPhone(singleInvoice.getPhone());
        rspBO.setTaxAmt(singleInvoice.getTaxAmt());
        rspBO.setTaxNo(singleInvoice.getTaxNo());
        rspBO.setInvoiceType(singleInvoice.getInvoiceType());
        // The same enum-to-description mapping as in part 1, applied to the invoice's own type
        // code.
        InvoiceType invoiceTypeEnum = InvoiceType.getInstance(rspBO.getInvoiceType());
        rspBO.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));

        // 查询发票明细信息
        List<PayInvoiceDetail> invoiceDetails = new LinkedList<>();
        try {
            // Details are keyed by the invoice's code, number and date together, and the page and
            // orderBy built earlier apply to this query.
            invoiceDetails = payInvoiceDetailMapper.getPageByInvoiceListPK(singleInvoice.getInvoiceCode(), singleInvoice.getInvoiceNo(), singleInvoice.getInvoiceDate(), page, orderBy);
        } catch (Exception e) {
            logger.info("payInvoiceDetailMapper.getPageByInvoiceListPK查询出错,入参："
                    + singleInvoice.getInvoiceCode() + "," + singleInvoice.getInvoiceNo() + "," + singleInvoice.getInvoiceDate(), e);
            throw new PfscExtBusinessException("18001", "开票通知单号，查询发票详情信息，数据库操作失败");
        }

        // With no detail lines, the response keeps the invoice header but leaves notificationNo,
        // rows and paging fields unset.
        if (invoiceDetails.isEmpty()) {
            logger.info("payInvoiceDetailMapper.getPageByInvoiceListPK查询返回为空,入参："
                    + singleInvoice.getInvoiceCode() + "," + singleInvoice.getInvoiceNo() + "," + singleInvoice.getInvoiceDate());
            return rspBO;
        }

        // 数据库发票明细转换为出参发票明细
        List<InvoiceDetailVO> detailsOut = new LinkedList<>();
        for (PayInvoiceDetail singleDetail : invoiceDetails) {
            InvoiceDetailVO invoiceDetailOut = new InvoiceDetailVO();
            // copyProperties copies readable properties to writable ones of the same name and
            // compatible type; target fields with no match keep their defaults.
            BeanUtils.copyProperties(singleDetail, invoiceDetailOut);
            detailsOut.add(invoiceDetailOut);
        }

        // notificationNo is set only on this full path, so both early returns omit it.
        rspBO.setNotificationNo(notification.getNotificationNo());
        rspBO.setRows(detailsOut);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * Returns a page of the notification's invoices, filtered by optional code, number and
     * combined text, with every invoice's full detail list attached.
     */
    @PostMapping("qryNotifyDetailWithItemListPart")
    @Override
    public BusiQryNtfDetailRspBO qryNotifyDetailWithItemListPart(@RequestBody BusiQryNotificationDetailReqBO reqBO) {
        // 默认运行时日志
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票通知详情业务服务第二部分-电子超市入参：" + reqBO.toString());
        }

        // 入参初步检查
        if (null == reqBO.getNotificationNo()) {
            throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
        }

        BillNotificationInfo notification = new BillNotificationInfo();
        try {
            notification = billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
        } catch (Exception e) {
            logger.error("查询开票通知单列表-通知单号入参：", e);
            throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
        }

        if (null == notification) {
            logger.info("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参：" + reqBO.getNotificationNo());
            throw new PfscExtBusinessException("18001", "开票通知单号：" + reqBO.getNotificationNo() + "没有通知单记录");
        }

        // 校验排序参数
        String orderBy = null;
        // Sort values are only screened here, and a flagged value still aborts the request with
        // 18000.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
        }

        // 分页对象初始化第一个参数为页编号，第二个参数为页行数
        Page<PayInvoiceInfo> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        // Replaced by the paged export query result below.
        List<PayInvoiceInfo> invoiceList = new LinkedList<>();
        try {
            // The query object carries notificationNo, invoiceCode and invoiceNo as given;
            // combinationQuery is added only when it has non-whitespace text, so a blank value
            // adds no criterion.
            PayInvoiceInfo payInvoiceInfo=new PayInvoiceInfo();
            payInvoiceInfo.setNotificationNo(reqBO.getNotificationNo());
            payInvoiceInfo.setInvoiceCode(reqBO.getInvoiceCode());
            payInvoiceInfo.setInvoiceNo(reqBO.getInvoiceNo());
            if (StringUtils.isNotBlank(reqBO.getCombinationQuery())){
                payInvoiceInfo.setInvoiceCodeOrNoLike(reqBO.getCombinationQuery());
            }
            // The Page is typed to PayInvoiceInfo and passed with the query object, so paging here
            // applies to invoices rather than to detail lines.
            invoiceList = payInvoiceInfoMapper.selectByNotifyNoByExport(payInvoiceInfo,page);
        } catch (Exception e) {
            logger.info("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：" + reqBO.getNotificationNo());
            throw new PfscExtBusinessException("18001", "开票通知单号，查询发票信息，数据库操作失败");
        }

        BusiQryNtfDetailRspBO rspBO = new BusiQryNtfDetailRspBO();
        // No matching invoices gives an empty response with no rows or paging fields.
        if (invoiceList.isEmpty()) {
            logger.info("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：" + reqBO.getNotificationNo());
            return rspBO;
        }
        List<InvoiceDetailWithItemListVO> list = new ArrayList<InvoiceDetailWithItemListVO>();
        // Each invoice on the page triggers one more detail query, so a page of 20 invoices means
        // 20 detail lookups.
        for (PayInvoiceInfo singleInvoice : invoiceList) {
            InvoiceDetailWithItemListVO vo = new InvoiceDetailWithItemListVO();
            vo.setAddr(singleInvoice.getAddress());
            vo.setBankAcctNo(singleInvoice.getBankAcNo());
            vo.setBankName(singleInvoice.getBankName());
            vo.setInvoiceAmt(singleInvoice.getAmt());
            vo.setInvoiceCode(singleInvoice.getInvoiceCode());
            vo.setInvoiceDate(singleInvoice.getInvoiceDate());
            vo.setInvoiceNo(singleInvoice.getInvoiceNo());
            vo.setName(singleInvoice.getName());
            vo.setNoneTaxAmt(singleInvoice.getNotTaxAmt());
            vo.setPhone(singleInvoice.getPhone());
            vo.setTaxAmt(singleInvoice.getTaxAmt());
            vo.setTaxNo(singleInvoice.getTaxNo());
            vo.setElectronicInvoiceName(singleInvoice.getElectronicInvoiceName());
            vo.setElectronicInvoiceUrl(singleInvoice.getElectronicInvoiceUrl());
            vo.setInvoiceType(singleInvoice.getInvoiceType());
            // Each invoice's type code is described separately because invoices on one page may
            // differ in type.
            InvoiceType invoiceTypeEnum = InvoiceType.getInstance(vo.getInvoiceType());
            vo.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));
            // 查询发票明细信息
            List<PayInvoiceDetail> invoiceDetails = new LinkedList<>();
            try {
                // Unlike part 2, the detail lines are fetched unpaged, so every line of each
                // invoice is returned.
                invoiceDetails = payInvoiceDetailMapper.selectByInvoiceListPK(singleInvoice.getInvoiceCode(), singleInvoice.getInvoiceNo(), singleInvoice.getInvoiceDate());
            } catch (Exception e) {
                logger.info("开票通知单查询发票明细信息失败："+ singleInvoice.getInvoiceCode() + "," + singleInvoice.getInvoiceNo() + "," + singleInvoice.getInvoiceDate(),e);
                throw new PfscExtBusinessException("18001", "开票通知单查询发票明细信息失败");
            }
            // When an invoice has no detail lines, itemList is left unset rather than set to an
            // empty list.
            if (!invoiceDetails.isEmpty()) {
                // 数据库发票明细转换为出参发票明细
                List<InvoiceDetailVO> detailsOut = new LinkedList<>();
                for (PayInvoiceDetail singleDetail : invoiceDetails) {
                    InvoiceDetailVO invoiceDetailOut = new InvoiceDetailVO();
                    BeanUtils.copyProperties(singleDetail, invoiceDetailOut);
                    detailsOut.add(invoiceDetailOut);
                }
                vo.setItemList(detailsOut);
            }
            // notificationNo comes from the loaded notification, not from the request.
            vo.setNotificationNo(notification.getNotificationNo());
            list.add(vo);
        }
        rspBO.setRows(list);
        // Paging totals describe the invoice page read by the export query, not the detail lines.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }

    /**
     * Converts each order row into a view, with name lookups and one item query per order, so one
     * page of N orders costs N item queries plus the name lookups.
     */
    private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos) {
        List<OrderInfoVO> infos = new LinkedList<>();
        for (PayPurchaseOrderInfo singleInfo : orderInfos) {
            OrderInfoVO singleVO = new OrderInfoVO();
            singleVO.setSupplierNo(singleInfo.getSupplierNo());
            // The supplier name from the organization service wins; the name stored on the order
            // is used only when the lookup gives an empty or null string.
            String supplierStr = organizationInfoService.querySupplierName(singleVO.getSupplierNo());
            singleVO.setSupplierName(supplierStr);
            if (StringUtils.isEmpty(supplierStr)) {
                singleVO.setSupplierName(singleInfo.getSupplierName());
            }
            // Both confirmDate and lastConfirmDate take the order's receive date.
            singleVO.setConfirmDate(singleInfo.getRecvDate());
            singleVO.setInspectionId(String.valueOf(singleInfo.getInspectionId()));
            singleVO.setLastConfirmDate(singleInfo.getRecvDate());
            singleVO.setOrderAmt(singleInfo.getOrderAmt());
            singleVO.setOrderCreateDate(singleInfo.getOrderDate());
            singleVO.setOrderCreator(singleInfo.getPurchaserName());
            // Numeric ids are turned into strings with String.valueOf for the view.
            singleVO.setOrderId(String.valueOf(singleInfo.getOrderId()));
            singleVO.setPurchaseOrderCode(singleInfo.getPurchaseOrderCode());
            singleVO.setPurchaseOrderName(singleInfo.getPurchaseOrderName());
            singleVO.setOrderStatus(singleInfo.getOrderStatus());
            singleVO.setExtOrderId(singleInfo.getExtOrderId());
            // The order's status code is mapped to its enum and then described, in the same way as
            // the invoice types.
            OrderStatus orderStatusEnum = OrderStatus.getInstance(singleVO.getOrderStatus());
            singleVO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
            singleVO.setOrderType(singleInfo.getOrderType());
            singleVO.setPurchaseNo(singleInfo.getPurchaseNo());
            // The purchaser name is resolved from purchaseNo through the same organization-name
            // lookup used for the applying branch.
            String purchaserName = organizationInfoService.queryOrgName(singleVO.getPurchaseNo());
            singleVO.setPurchaserName(purchaserName);

            // Items are selected by the order's own notification number and order id, with null as
            // the third argument.
            List<PayItemInfo> itemInfos = payItemInfoMapper.selectByNotifNoAndOrderId(singleInfo.getNotificationNo(), singleInfo.getOrderId(), null);
            List<OrderItemVO> itemVOs = new LinkedList<>();
            for (PayItemInfo itemInfo : itemInfos) {
                OrderItemVO vo = new OrderItemVO();
                vo.setItemName(itemInfo.getItemName());
                vo.setSpec(itemInfo.getSpec());
                vo.setModel(itemInfo.getModel());
                vo.setUnit(itemInfo.getUnitName());
                vo.setUnitId(itemInfo.getUnitId());

                vo.setQuantity(itemInfo.getQuantity());
                // salePrice is the purchase unit price as stored; no conversion is applied.
                vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
                // 含税金额 = 不含税金额 + 税额
                vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));

                // totalAmt copies the stored amount directly rather than deriving it from quantity
                // and price.
                vo.setTotalAmt(itemInfo.getAmount());
                itemVOs.add(vo);
            }
            singleVO.setItemList(itemVOs);
            infos.add(singleVO);
        }

        return infos;
    }

}
