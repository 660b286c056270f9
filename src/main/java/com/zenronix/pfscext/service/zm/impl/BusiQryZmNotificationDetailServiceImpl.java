/*
 * Answers three read-only queries about one invoicing notification, identified by its notification
 * number. Each query rejects a null number, loads the notification by primary key, and fails with
 * code 18000 on a database error or 18001 when no row exists. Part 1 pages the linked purchase
 * orders, adding organisation names, status text and item lines to each. Part 2 pages the detail
 * lines of the notification's first invoice, and the item-list query pages the invoices
 * themselves. In each query a Page built from the request goes to a mapper, and the response reads
 * total count and pages from that Page afterwards, so the mapper call has to come first.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailWithItemListVO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.api.zm.BusiQryZmNotificationDetailService;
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
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQryZmNotificationDetailServiceImpl implements BusiQryZmNotificationDetailService {

    private static final Logger                 logger = LoggerFactory.getLogger(BusiQryZmNotificationDetailServiceImpl.class);

    /**
     * Sort names must start with a letter or underscore and then hold only letters, digits,
     * underscores or dots, so "t.order_date" matches while "order date" (space) or "1col" does
     * not.
     */
    private static final Pattern SORT_COLUMN_PATTERN = Pattern.compile("[A-Za-z_][A-Za-z0-9_.]*");

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper   payPurchaseOrderInfoMapper;
    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    /**
     * Builds the notification header plus one page of linked orders, each order carrying its item
     * lines. The notification fields and the order list come from two separate mapper calls.
     */
    @Override
    public BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1(BusiQryNotificationDetailReqBO reqBO){
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询开票通知详情业务服务第一部分入参：")
                    .append(reqBO.toString()).toString());
        }
        // Only null is rejected here; an empty notification number passes on to the primary-key
        // lookup.
        if (reqBO.getNotificationNo() == null) {
            throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");

        }
        //根据通知单号获取通知单信息
        BillNotificationInfo notification = new BillNotificationInfo();
        // Any mapper exception is logged with its stack trace and rethrown as business code 18000,
        // so callers never see the raw database exception.
        try{
            notification=billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
        }catch (Exception e){
            logger.error(new StringBuilder("查询开票通知单列表-通知单号入参：")
                    .append(reqBO.getNotificationNo()).toString(), e);
            throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
        }
        // A missing notification is a business error (18001), not an empty response.
        if(notification==null){
            logger.info(new StringBuilder("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).toString());
            throw new PfscExtBusinessException("18001", "开票通知单号："+reqBO.getNotificationNo()+"没有通知单记录");
        }
        //获取排序参数
        String orderBy = null;
        // Sorting applies only when both name and order are non-empty; otherwise orderBy stays
        // null and the mapper receives null.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            // A value is rejected if the injection check flags either part or isValidSort fails.
            // For example, name "order_date" with order "DESC" passes and gives orderBy
            // "order_date DESC". Because isValidSort trims, " desc " also passes, and the
            // untrimmed text goes into orderBy.
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())
                    || !isValidSort(reqBO.getSortName(), reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        // The page number and page size come straight from the request; this Page is filled by the
        // order query and read for the counts below.
        Page<Map<String, Object>> page =new Page(reqBO.getPageNo(), reqBO.getPageSize());
        //获取查询关联的订单列表
        List<PayPurchaseOrderInfo> orderInfos = new LinkedList<PayPurchaseOrderInfo>();
        try{
            // The whole request goes to the mapper, so any filter it applies, such as the external
            // order id or purchase order code logged below, comes from the request itself. A
            // failure here is reported as 18001.
            orderInfos = payPurchaseOrderInfoMapper.getListPageByReq(reqBO, page, orderBy);
        }catch (Exception e){
            logger.info(new StringBuilder("payPurchaseOrderInfoMapper.getListPageByNotifNo查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).append(",")
                    .append(reqBO.getExtOrderId()).append(",")
                    .append(reqBO.getPurchaseOrderCode()).toString());
            throw new PfscExtBusinessException("18001", "开票通知单号，查询订单信息，数据库操作失败");
        }

        // No matching orders is not an error; the response is still built, with empty rows and
        // zero-based counts from the Page.
        if(orderInfos.isEmpty()){
            logger.info(new StringBuilder("payPurchaseOrderInfoMapper.selectByNotifNo查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).append(",")
                    .append(reqBO.getExtOrderId()).append(",")
                    .append(reqBO.getPurchaseOrderCode()).toString());
        }

        //转换通知单信息
        BusiQryNtfDetailPart1RspBO rspBO = new BusiQryNtfDetailPart1RspBO();
        rspBO.setNotificationNo(notification.getNotificationNo());
        rspBO.setApplyDate(notification.getApplyDate());
        rspBO.setApplyAmt(notification.getAmt());
        // orderNum is the total number of matching orders across all pages, not the size of the
        // current page.
        rspBO.setOrderNum(page.getTotalCount());
        rspBO.setApplyBranch(notification.getOperNo());
        // Accessories are copied only when present, leaving the response default otherwise.
        if (notification.getAccessories() != null){
            rspBO.setAccessories(notification.getAccessories());
        }

        // The applying branch is the notification's operator number, resolved to a display name
        // through the organisation service.
        String orgNameStr=organizationInfoService.queryOrgName(rspBO.getApplyBranch());

        rspBO.setApplyBranchName(orgNameStr);
        rspBO.setInvoiceTitle(notification.getInvoceName());
        rspBO.setInvoiceType(notification.getInvoceType());
        // The stored invoice type code is mapped to the enum and then to its display text; the
        // same lookup is used in all three queries.
        InvoiceType invoiceTypeEnum = InvoiceType.getInstance(rspBO.getInvoiceType());
        rspBO.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));
        rspBO.setTaxId(notification.getTaxNo());
        rspBO.setCompanyAddr(notification.getAddr());
        rspBO.setPhone(notification.getPhone());
        rspBO.setOpenBankName(notification.getBankName());
        rspBO.setBankAcctNo(notification.getBankAccNo());
        rspBO.setMailAddr(notification.getAddrDesc());
        // The mailing address gets province and city in front of it only when both address and
        // city are non-empty and the address does not already contain the city. For example,
        // province "P", city "C" and address "Road 1" give "PCRoad 1", while address "C Road 1" is
        // kept as is.
        if (!StringUtils.isEmpty(notification.getAddrDesc()) && !StringUtils.isEmpty(notification.getCity()) && !notification.getAddrDesc().contains(notification.getCity())) {//地址中没有城市名称，将省、市拼上
            rspBO.setMailAddr(notification.getProvince()+notification.getCity()+notification.getAddrDesc());
        }

        rspBO.setMailPhone(notification.getMobile());
        rspBO.setMailReciever(notification.getName());
        rspBO.setInvoiceResult(notification.getInvoiceResult());
        //订单列表信息
        rspBO.setRows(moveOrderInfosToVO(orderInfos));
        //分页信息
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        rspBO.setInvoiceStatus(notification.getInvoiceStatus());

        return rspBO;
    }

    /**
     * Returns the invoice linked to the notification with one page of its detail lines. Only the
     * first invoice from the mapper is used, and the detail query is paged and sorted by the
     * request.
     */
    @Override
    public BusiQryNtfDetailPart2RspBO qryNotifyDetailPart2(BusiQryNotificationDetailReqBO reqBO){
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询开票通知详情业务服务第二部分-电子超市入参：")
                    .append(reqBO.toString()).toString());
        }
        if (reqBO.getNotificationNo() == null) {
            throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
        }
        //根据通知单号获取通知单信息
        BillNotificationInfo notification = new BillNotificationInfo();
        try{
            notification=billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
        }catch (Exception e){
            logger.error(new StringBuilder("查询开票通知单列表-通知单号入参：")
                    .append(reqBO.getNotificationNo()).toString());
            throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
        }
        if(notification==null){
            logger.info(new StringBuilder("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).toString());
            throw new PfscExtBusinessException("18001", "开票通知单号："+reqBO.getNotificationNo()+"没有通知单记录");
        }
        String orderBy = null;
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())
                    || !isValidSort(reqBO.getSortName(), reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        // Unlike Part 1, this Page is applied only to the invoice detail query, not to the invoice
        // lookup.
        Page<Map<String, Object>> page =new Page(reqBO.getPageNo(), reqBO.getPageSize());

        List<PayInvoiceInfo> invoiceList=new LinkedList<PayInvoiceInfo>();
        try{
            // This overload takes no Page, so every invoice for the notification is returned and
            // only the first is used below.
            invoiceList = payInvoiceInfoMapper.selectByNotifyNo(reqBO.getNotificationNo());
        }catch(Exception e){
            logger.info(new StringBuilder("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).toString());
            throw new PfscExtBusinessException("18001", "开票通知单号，查询发票信息，数据库操作失败");
        }
        BusiQryNtfDetailPart2RspBO rspBO = new BusiQryNtfDetailPart2RspBO();
        // With no invoice the response is returned empty, without even the notification number.
        if(invoiceList.isEmpty()){
            logger.info(new StringBuilder("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).toString());
            return rspBO;
        }
        //获取发票信息，取第一条
        PayInvoiceInfo singleInvoice = invoiceList.get(0);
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
        InvoiceType invoiceTypeEnum = InvoiceType.getInstance(rspBO.getInvoiceType());
        rspBO.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));

        List<PayInvoiceDetail> invoiceDetails = new LinkedList<PayInvoiceDetail>();
        try{
            // Detail lines are keyed by the invoice's code, number and date together, and this is
            // where the Page and the validated orderBy are applied.
            invoiceDetails = payInvoiceDetailMapper.getPageByInvoiceListPK(singleInvoice.getInvoiceCode(),singleInvoice.getInvoiceNo(),singleInvoice.getInvoiceDate(),page,orderBy);
        }catch (Exception e){

            logger.info(new StringBuilder("payInvoiceDetailMapper.getPageByInvoiceListPK查询出错,入参：")
                    .append(singleInvoice.getInvoiceCode()).append(",")
                    .append(singleInvoice.getInvoiceNo()).append(",")
                    .append(singleInvoice.getInvoiceDate()).toString(),e);
            throw new PfscExtBusinessException("18001", "开票通知单号，查询发票详情信息，数据库操作失败");
        }
        // If the invoice has no detail lines, the header fields set above are returned, but
        // notificationNo, rows and paging stay unset.
        if(invoiceDetails.isEmpty()){
            logger.info(new StringBuilder("payInvoiceDetailMapper.getPageByInvoiceListPK查询返回为空,入参：")
                    .append(singleInvoice.getInvoiceCode()).append(",")
                    .append(singleInvoice.getInvoiceNo()).append(",")
                    .append(singleInvoice.getInvoiceDate()).toString());
            return rspBO;
        }
        List<InvoiceDetailVO> detailsOut = new LinkedList<InvoiceDetailVO>();
        for(PayInvoiceDetail singleDetail : invoiceDetails){
            InvoiceDetailVO invoiceDetailOut = new InvoiceDetailVO();
            // Spring's copyProperties copies each readable property to the writable property of
            // the same name and compatible type; properties without a counterpart are left at
            // their defaults.
            BeanUtils.copyProperties(singleDetail,invoiceDetailOut);
            detailsOut.add(invoiceDetailOut);
        }

        // The notification number is set only on this path, where detail lines were found.
        rspBO.setNotificationNo(notification.getNotificationNo());
        rspBO.setRows(detailsOut);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }

    /**
     * Returns one page of the notification's invoices, one row per invoice, each tagged with the
     * notification number and with the invoice date also given as a formatted string.
     */
    @Override
    public BusiQryNtfDetailRspBO qryNotifyDetailWithItemListPart(BusiQryNotificationDetailReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询开票通知详情业务服务第二部分-电子超市入参：")
                    .append(reqBO.toString()).toString());
        }
        if (reqBO.getNotificationNo() == null) {
            throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
        }
        //根据通知单号获取通知单信息
        BillNotificationInfo notification = new BillNotificationInfo();
        try {
            notification=billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
        } catch (Exception e) {
            logger.error(new StringBuilder("查询开票通知单列表-通知单号入参：")
                    .append(reqBO.getNotificationNo()).toString());
            throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
        }
        if(notification == null) {
            logger.info(new StringBuilder("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).toString());
            throw new PfscExtBusinessException("18001", "开票通知单号："+reqBO.getNotificationNo()+"没有通知单记录");
        }

        // Sort values are screened only by the injection check here; a flagged value fails with
        // 18000 as in the other queries.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
        }

        // Here the Page goes to the invoice query itself, so paging applies to invoices rather
        // than to detail lines.
        Page<PayInvoiceInfo> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());

        List<PayInvoiceInfo> invoiceList =new LinkedList<PayInvoiceInfo>();
        try{
            invoiceList = payInvoiceInfoMapper.selectByNotifyNo(reqBO.getNotificationNo(), page);
        }catch(Exception e){
            logger.info(new StringBuilder("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).toString());
            throw new PfscExtBusinessException("18001", "开票通知单号，查询发票信息，数据库操作失败");
        }
        BusiQryNtfDetailRspBO rspBO = new BusiQryNtfDetailRspBO();
        
        if(invoiceList.isEmpty()){
            logger.info(new StringBuilder("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参：")
                    .append(reqBO.getNotificationNo()).toString());
            return rspBO;
        }
        List<InvoiceDetailWithItemListVO> list = new ArrayList<>();

        // SimpleDateFormat is not thread-safe, so a new instance per call keeps it from being
        // shared between concurrent requests in this singleton service. The pattern gives a
        // four-digit year, two-digit month and two-digit day joined by hyphens.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        //逐条转换发票信息
        for (PayInvoiceInfo singleInvoice : invoiceList) {
            InvoiceDetailWithItemListVO vo = new InvoiceDetailWithItemListVO();
            vo.setAddr(singleInvoice.getAddress());
            vo.setBankAcctNo(singleInvoice.getBankAcNo());
            vo.setBankName(singleInvoice.getBankName());
            vo.setInvoiceAmt(singleInvoice.getAmt());
            vo.setInvoiceCode(singleInvoice.getInvoiceCode());
            vo.setInvoiceDate(singleInvoice.getInvoiceDate());
            // Any exception while formatting the date aborts the whole query with code 18000
            // rather than skipping that invoice.
            try {
                vo.setInvoiceDate1(simpleDateFormat.format(singleInvoice.getInvoiceDate()));
            } catch (Exception e) {
                throw new PfscExtBusinessException("18000", "转换开票时间异常");
            }
            vo.setInvoiceNo(singleInvoice.getInvoiceNo());
            vo.setName(singleInvoice.getName());
            vo.setNoneTaxAmt(singleInvoice.getNotTaxAmt());
            vo.setPhone(singleInvoice.getPhone());
            vo.setTaxAmt(singleInvoice.getTaxAmt());
            vo.setTaxNo(singleInvoice.getTaxNo());
            vo.setInvoiceType(singleInvoice.getInvoiceType());
            InvoiceType invoiceTypeEnum = InvoiceType.getInstance(vo.getInvoiceType());
            vo.setInvoiceTypeStr(enumsService.getDescr(invoiceTypeEnum));
            // Every row repeats the same notification number, taken from the notification loaded
            // above.
            vo.setNotificationNo(notification.getNotificationNo());
            list.add(vo);
        }
        rspBO.setRows(list);
        // Counts and page number come from the Page the paged invoice query filled.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }
    /**
     * Trims both values before checking. The name must match SORT_COLUMN_PATTERN, and the order
     * must equal "asc" or "desc" ignoring case. For example, ("amt", "Desc") returns true, and
     * ("amt;", "asc") returns false because of the semicolon. The caller has already ensured
     * neither argument is empty.
     */
    private static boolean isValidSort(String sortName, String sortOrder) {
        String order = sortOrder.trim();
        return SORT_COLUMN_PATTERN.matcher(sortName.trim()).matches()
                && ("asc".equalsIgnoreCase(order) || "desc".equalsIgnoreCase(order));
    }

    /**
     * 方法描述：拼接响应订单数据
     * @param orderInfos 订单列表
     * @return 订单VO列表
     */
    private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos){
        // For each order this makes two organisation-service lookups, one enum description lookup
        // and one item query, so a page of N orders costs N item queries. The output keeps the
        // input order.
        List<OrderInfoVO> infos = new LinkedList<OrderInfoVO>();
        //将订单转VO
        for(PayPurchaseOrderInfo singleInfo : orderInfos){
            OrderInfoVO singleVO = new OrderInfoVO();
            singleVO.setSupplierNo(singleInfo.getSupplierNo());
            // The supplier name is resolved from the supplier number through the organisation
            // service; the order row's own fields are not used for it.
            String supplierStr= organizationInfoService.querySupplierName(singleVO.getSupplierNo());
            singleVO.setSupplierName(supplierStr);
            // Both the confirm date and the last confirm date take the order's receive date.
            singleVO.setConfirmDate(singleInfo.getRecvDate());
            singleVO.setInspectionId(String.valueOf(singleInfo.getInspectionId()));
            singleVO.setLastConfirmDate(singleInfo.getRecvDate());
            singleVO.setOrderAmt(singleInfo.getOrderAmt());
            singleVO.setOrderCreateDate(singleInfo.getOrderDate());
            // The order creator is the purchaser name stored on the order, while the purchaser
            // name field below is looked up from the purchase organisation number.
            singleVO.setOrderCreator(singleInfo.getPurchaserName());
            singleVO.setOrderId(String.valueOf(singleInfo.getOrderId()));
            singleVO.setPurchaseOrderCode(singleInfo.getPurchaseOrderCode());
            singleVO.setPurchaseOrderName(singleInfo.getPurchaseOrderName());
            singleVO.setOrderStatus(singleInfo.getOrderStatus());
            singleVO.setExtOrderId(singleInfo.getExtOrderId());
            // The status code is mapped to the OrderStatus enum and then to display text, in the
            // same way as the invoice type.
            OrderStatus orderStatusEnum = OrderStatus.getInstance(singleVO.getOrderStatus());
            singleVO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
            singleVO.setOrderType(singleInfo.getOrderType());
            singleVO.setPurchaseNo(singleInfo.getPurchaseNo());
            String purchaserName = organizationInfoService.queryOrgName(singleVO.getPurchaseNo());
            singleVO.setPurchaserName(purchaserName);
            //通过通知单号和订单号查询单个订单下的明细列表
            List<PayItemInfo> itemInfos = payItemInfoMapper.selectByNotifNoAndOrderId(singleInfo.getNotificationNo(),singleInfo.getOrderId(),null);
            List<OrderItemVO> itemVOs = new LinkedList<OrderItemVO>();
            for(PayItemInfo itemInfo : itemInfos){
                OrderItemVO vo = new OrderItemVO();
                vo.setItemName(itemInfo.getItemName());
                vo.setSpec(itemInfo.getSpec());
                vo.setModel(itemInfo.getModel());
                vo.setUnit(itemInfo.getUnitName());
                vo.setUnitId(itemInfo.getUnitId());
                vo.setQuantity(itemInfo.getQuantity());
                vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
                // The tax-inclusive total is the untaxed amount plus the tax amount; for example,
                // 100.00 untaxed and 13.00 tax give 113.00.
                vo.setSumTaxPrice(itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt()));
                // totalAmt is copied from the stored amount, not recomputed from quantity and
                // price.
                vo.setTotalAmt(itemInfo.getAmount());
                itemVOs.add(vo);
            }
            // Each order VO carries its own item list, which is empty when the order has no items
            // for this notification.
            singleVO.setItemList(itemVOs);
            infos.add(singleVO);
        }
        return infos;
    }

}
