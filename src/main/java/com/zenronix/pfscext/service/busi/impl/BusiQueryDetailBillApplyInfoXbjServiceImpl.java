/*
 * Builds detail views of one billing application, identified by applyNo, for a price-inquiry flow.
 * Each of the three public queries first validates the request and loads the application. A blank
 * number or an unknown application raises a business exception. The two fee queries count the
 * application's pay orders, compute the page count and cut the requested page from the full order
 * list through pageOf. They then map each order to a response row with organization names and enum
 * descriptions, and the trade-service variant adds the operator name and fee type. The invoice
 * query lets the mapper page the invoices and attaches each invoice's detail lines, fetched by
 * invoice number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoXbjService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoInvoiceXbjRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbjReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRspBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.enums.InquiryMailStatus;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * Detail queries for one billing application keyed by applyNo: its pay orders per fee kind, and
 * its invoices with their details.
 */
@Service
public class BusiQueryDetailBillApplyInfoXbjServiceImpl implements BusiQueryDetailBillApplyInfoXbjService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailBillApplyInfoXbjServiceImpl.class);

    /**
     * Turns enum instances into display descriptions, and every query uses it for its description
     * fields.
     */
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    /**
     * Resolves operating-unit and supplier names for each pay order row in both fee queries.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Used only by the trade-service-fee query, to turn the operator id into a name.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Returns the application with one page of its pay orders mapped for the platform-usage-fee
     * view. It also returns paging figures: the order count, the page count and the echoed page
     * number.
     */
    @Override
    public BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO queryApplyForPlatfUseFee(BusiQueryDetailBillApplyInfoXbjReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(询比价)-查询开票申请信息(平台使用费)入参：" + reqBO);
        }
        // A null request is rejected with code 0001 before any lookup. The same null, blank-number
        // and not-found checks open all three queries.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNo】不能为空");
        }
        // Throwing 18000 on a missing key means every later step can use billApplyInfo without a
        // null check.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }
        // The same filter record goes to getCount and getList, so the count and the list cover the
        // same orders.
        InquiryPayOrderExt record = new InquiryPayOrderExt();
        record.setApplyNo(applyNo);
        // When no pay orders exist, total stays 0 and rows stays null.
        int total = 0;
        int recordsTotal = 0;
        // 获取总个数
        recordsTotal = inquiryPayOrderMapper.getCount(record);
        List<InquiryPayOrder> payOrderList = null;
        // Page math runs only when orders exist, so the division by pageSize happens only then. In
        // that case a null pageSize throws NullPointerException on unboxing, and a zero one throws
        // ArithmeticException. Example: 25 orders with pageSize 10 give 25/10 = 2, plus 1 for the
        // remainder 5, so 3 pages.
        if (recordsTotal > 0) {
            // 计算总页数
            total = recordsTotal / reqBO.getPageSize().intValue() + (recordsTotal % reqBO.getPageSize().intValue() > 0 ? 1 : 0);
            // The query record carries only applyNo, and no page bounds are passed here, so the
            // requested page is cut from the full list.
            payOrderList = pageOf(inquiryPayOrderMapper.getList(record), reqBO.getPageNo(), reqBO.getPageSize().intValue());
        }
        // Rows stay null, not empty, when the page has no orders. This also happens when pageNo
        // points past the last page: pageOf then returns an empty list, the else branch logs, and
        // rows is null although recordsTotal is above zero.
        List<PayPlatfUseFeeRspBO> orderList = null;
        // 往返回中添加订单信息
        if (payOrderList != null && !payOrderList.isEmpty()) {
            orderList = new ArrayList<>();
            for (InquiryPayOrder inquiryPayOrder : payOrderList) {
                PayPlatfUseFeeRspBO order = new PayPlatfUseFeeRspBO();
                // Same-named fields are copied first. Names and descriptions are then looked up
                // per order, two organization lookups and five enum conversions per row.
                BeanUtils.copyProperties(inquiryPayOrder, order);
                // 查询运营单位名称
                String operUnitName = organizationInfoService.queryOrgName(inquiryPayOrder.getOperUnitNo());
                order.setOperUnitName(operUnitName);
                // 查询供应商名称
                String supplierName = organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId());
                order.setSupplierName(supplierName);
                // 枚举转换 支付通道
                order.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
                // 枚举转换 支付状态
                order.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
                // 枚举转换 订单状态
                order.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
                // 枚举转换 邮寄状态
                order.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
                // 枚举转换 公司类型
                order.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));
                // Rows keep the order in which getList returned them, restricted to the requested
                // page.
                orderList.add(order);
            }
        } else {
            logger.info("开票申请：" + applyNo + "没有对应订单信息");
        }
        // The invoice type name is built with Integer.parseInt on the application's stored text. A
        // null or non-numeric value throws NumberFormatException, and the whole query then fails
        // instead of returning a partial response.
        BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO();
        // Copied before the setters below, so those setters override any same-named fields taken
        // from the application.
        BeanUtils.copyProperties(billApplyInfo, rspBO);
        // 枚举转换 发票类型
        rspBO.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType()))));
        // 设置订单总数
        rspBO.setOrderCount(recordsTotal);
        // 设置订单列表
        rspBO.setRows(orderList);
        // orderCount and recordsTotal both receive the full count across all pages, not the size
        // of the returned page.
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotal(total);
        // pageNo is echoed from the request, not derived from the query.
        rspBO.setPageNo(reqBO.getPageNo());
        return rspBO;
    }

    /**
     * Follows the same steps as the platform-fee query: validate, load the application, count,
     * page the orders and map them. The rows are the trade-service-fee shape, with an operator
     * name and a pay fee type description added to each.
     */
    @Override
    public BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO queryApplyForTradeServiceFee(BusiQueryDetailBillApplyInfoXbjReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(询比价)-查询开票申请信息(成交服务费)入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNo】不能为空");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }
        InquiryPayOrderExt record = new InquiryPayOrderExt();
        record.setApplyNo(applyNo);
        int total = 0;
        int recordsTotal = 0;
        // 获取总个数
        recordsTotal = inquiryPayOrderMapper.getCount(record);
        List<InquiryPayOrder> payOrderList = null;
        // When the count is zero, total stays 0 and payOrderList stays null, so the response
        // carries null rows.
        if (recordsTotal > 0) {
            // 计算总页数
            total = recordsTotal / reqBO.getPageSize().intValue() + (recordsTotal % reqBO.getPageSize().intValue() > 0 ? 1 : 0);
            // pageOf returns a subList view backed by the list the mapper returned, not a separate
            // copy.
            payOrderList = pageOf(inquiryPayOrderMapper.getList(record), reqBO.getPageNo(), reqBO.getPageSize().intValue());
        }
        List<PayTradeServiceFeeRspBO> orderList = null;
        if (payOrderList != null && !payOrderList.isEmpty()) {
            orderList = new ArrayList<>();
            for (InquiryPayOrder inquiryPayOrder : payOrderList) {
                // Each order yields a new response object, so no row shares state with another.
                PayTradeServiceFeeRspBO order = new PayTradeServiceFeeRspBO();
                // Beyond the platform-fee mapping, this variant also resolves the operator name
                // and the pay fee type description.
                BeanUtils.copyProperties(inquiryPayOrder, order);
                // 查询操作员姓名
                if (inquiryPayOrder.getOperator() != null) {
                    // When the operator id is null, the user lookup is skipped and operatorName
                    // keeps whatever the property copy left in it.
                    String operatorName = userInfoService.queryUserNameByUserId(inquiryPayOrder.getOperator());
                    order.setOperatorName(operatorName);
                }
                // 查询运营单位名称
                String operUnitName = organizationInfoService.queryOrgName(inquiryPayOrder.getOperUnitNo());
                order.setOperUnitName(operUnitName);
                // 查询供应商名称
                String supplierName = organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId());
                order.setSupplierName(supplierName);
                // 枚举转换 支付通道
                order.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
                // 枚举转换 支付状态
                order.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
                // 枚举转换 订单状态
                order.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
                // 枚举转换 邮寄状态
                order.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
                // 枚举转换 公司类型
                order.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));
                // 枚举转换 付款费用类型
                order.setPayFeeTypeDesc(enumsService.getDescr(InquiryPayFeeType.getInstance(inquiryPayOrder.getPayFeeType())));
                // Each row costs one optional user lookup, two organization lookups and six
                // description conversions.
                orderList.add(order);
            }
        } else {
            logger.info("开票申请：" + applyNo + "没有对应订单信息");
        }
        BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO rspBO = new BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO();
        // The application is copied before the setters below, so invoiceTypeName, the counts, the
        // rows and pageNo override any same-named values taken from it.
        BeanUtils.copyProperties(billApplyInfo, rspBO);
        // 枚举转换 发票类型
        rspBO.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType()))));
        // 设置订单总数
        rspBO.setOrderCount(recordsTotal);
        // 设置订单列表
        rspBO.setRows(orderList);
        // As in the platform-fee query, pageNo comes from the request and is not checked against
        // total.
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotal(total);
        rspBO.setPageNo(reqBO.getPageNo());
        return rspBO;
    }

    /**
     * Returns the application's invoices, each as a row that combines application fields with
     * invoice fields and a list of its detail lines. Paging figures are read back from the
     * mapper's Page object.
     */
    @Override
    public BusiQueryDetailBillApplyInfoInvoiceXbjRspBO queryInvoice(BusiQueryDetailBillApplyInfoXbjReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(询比价)-查询发票信息入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNo】不能为空");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }
        // Here rows is an empty list, not null, when no invoices exist, unlike the fee queries.
        BusiQueryDetailBillApplyInfoInvoiceXbjRspBO rspBO = new BusiQueryDetailBillApplyInfoInvoiceXbjRspBO();
        List<BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO> rows = new ArrayList<>();
        rspBO.setRows(rows);
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setApplyNo(applyNo);
        // A page size of 99999 returns effectively all invoices of the application on one page,
        // while pageNo still comes from the request.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), 99999);
        // The result is used without a null check: isEmpty and the loop below call it directly.
        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectListPage(saleInvoiceInfoVO, page);
        // "1" when at least one invoice exists, "0" when none.
        rspBO.setIsExistsInvoice("1");
        if (saleInvoiceInfoList.isEmpty()) {
            rspBO.setIsExistsInvoice("0");
        }
        // Totals are read from page after selectListPage has run with it.
        rspBO.setRecordsTotal(page.getTotalCount());
        // Page count and page number come from the Page object, whereas the fee queries compute
        // the count and echo the request's pageNo.
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        // Builds one response row per invoice, in the order the mapper returned them.
        for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
            BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO row = new BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO();
            List<BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO> invoiceDetails = new ArrayList<>();
            row.setInvoiceDetails(invoiceDetails);
            // The row and its details list are attached before being filled, so the additions
            // below appear in the response through the same references.
            rows.add(row);
            // Application fields are copied first, then invoice fields are set explicitly on top.
            BeanUtils.copyProperties(billApplyInfo, row);
            // These invoice values replace any same-named values copied from the application a
            // line earlier. The invoice type below is parsed with Integer.valueOf from the
            // application's text, so a non-numeric value throws NumberFormatException. The type
            // and classes descriptions come from the application, so every row of one response
            // shows the same values for them.
            row.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
            row.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            row.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
            row.setTaxAmt(saleInvoiceInfo.getTaxAmt());
            row.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
            row.setAmt(saleInvoiceInfo.getAmt());
            // 枚举转换 发票类型
            row.setInvoiceType(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
            // 枚举转换 发票状态
            row.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));
            // 枚举转换 发票业务类型
            row.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses())));
            // 设置url
            row.setInvoiceUrl(FileUtils.obtainOSSUrl(saleInvoiceInfo.getElectronicInvoiceName()));
            // 电子发票文件名
            row.setElectronicInvoiceName(saleInvoiceInfo.getElectronicInvoiceName());
            // Details are fetched by invoice number alone, one query per invoice.
            List<SaleInvoiceDetail> saleInvoiceDetailList = saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            // The detail list is iterated directly, so the mapper's result must be non-null. An
            // invoice with no details still gets a row, with an empty invoiceDetails list.
            for (SaleInvoiceDetail saleInvoiceDetail : saleInvoiceDetailList) {
                BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO invoiceDetail = new BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO();
                // Same-named detail fields are copied first, then inspectionId and itemNo are set
                // again as text.
                BeanUtils.copyProperties(saleInvoiceDetail, invoiceDetail);
                // String.valueOf turns a null id into the text "null" rather than leaving the
                // field null.
                invoiceDetail.setInspectionId(String.valueOf(saleInvoiceDetail.getInspectionId()));
                invoiceDetail.setItemNo(String.valueOf(saleInvoiceDetail.getItemNo()));
                invoiceDetails.add(invoiceDetail);
            }
        }
        return rspBO;
    }

    /**
     * Cuts one page out of a list already held in memory. A null list yields null, and a page past
     * the end yields an empty list. Otherwise the result is a view of the input list. Example: 25
     * items, pageNo 3, pageSize 10 give items 20 to 24, which are 5 entries.
     */
    private static <T> List<T> pageOf(List<T> list, Integer pageNo, int pageSize) {
        if (list == null) {
            return null;
        }
        // A null pageNo counts as page 1, and a pageNo of 0 or below clamps the offset to 0, so
        // the first page is returned. The multiplication is done in long, so a large pageNo times
        // pageSize cannot overflow into a negative offset. Example: pageNo 3, pageSize 10 gives (3
        // - 1) * 10 = 20.
        long from = (long) Math.max((pageNo == null ? 1 : pageNo.intValue()) - 1, 0) * pageSize;
        // An offset at or past the size gives a new empty list. With 25 items and pageSize 10,
        // pageNo 4 gives offset 30, so the result is empty.
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        // The end index is capped at the list size, so the last page may be short. The casts back
        // to int are in range, because from is below size here and the capped end is at most size.
        return list.subList((int) from, (int) Math.min(from + pageSize, list.size()));
    }
}
