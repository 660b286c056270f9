/*
 * Builds the detail views of one invoice application on the inquiry-and-comparison platform: an
 * order view for platform use fees, an order view for trade service fees, and an invoice view.
 * Each public method first checks the request and loads the BillApplyInfo by applyNo. It throws
 * code 0001 when input is missing and 18000 when no record exists. The two order views count the
 * application's orders, fetch them, cut one page with pageOf and fill in organisation, supplier,
 * user and enum descriptions. The invoice view reads the application's invoices through one large
 * page and attaches the line details of each invoice, looked up by invoice number.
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
 * 询比价平台：查询开票申请详情服务
 *
 **/
@Service
public class BusiQueryDetailBillApplyInfoXbjServiceImpl implements BusiQueryDetailBillApplyInfoXbjService {
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailBillApplyInfoXbjServiceImpl.class);
    /**
     * Turns enum instances built from stored codes into display text; the description fields set
     * in this class get their values from it.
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
     * Resolves unit names from operUnitNo and supplier names from supplierId, with one call of
     * each per order row.
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Used only by the trade service fee view, to resolve the operator's name.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Returns the application header plus one page of its orders. pageNo is 1-based, as pageOf
     * reads it. pageSize must be non-zero, because it divides the record count.
     */
    @Override
    public BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO queryApplyForPlatfUseFee(BusiQueryDetailBillApplyInfoXbjReqBO busiReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(询比价)-查询开票申请信息(平台使用费)入参：" + busiReqBO);
        }
        if (busiReqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        String applyNo = busiReqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNo】不能为空");
        }
        // applyNo is the primary key of the application table, so this yields at most one record.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        // The filter holds only applyNo, so getCount and getList below both cover every order
        // linked to this application.
        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
        inquiryPayOrderExt.setApplyNo(applyNo);

        // 查询订单列表
        int records = 0;
        int total = 0;
        // The count is taken before the list so that the page count can be worked out, and so that
        // the list query is skipped entirely when there are no orders.
        records = inquiryPayOrderMapper.getCount(inquiryPayOrderExt);
        List<InquiryPayOrder> inquiryPayOrderList = null;
        if (records > 0) {
            // Ceiling division gives the number of pages: with 23 records and pageSize 10, 23/10 =
            // 2 plus 1 for the remainder 3, so total = 3. With 20 records it stays 2.
            total = records / busiReqBO.getPageSize() + (records % busiReqBO.getPageSize() > 0 ? 1 : 0) ;
            // Only applyNo is set on the filter, so pageNo and pageSize are not passed to this
            // query. The requested page is then cut from the full order list of the application.
            inquiryPayOrderList = pageOf(inquiryPayOrderMapper.getList(inquiryPayOrderExt), busiReqBO.getPageNo(), busiReqBO.getPageSize());
        }
        // Stays null when there are no orders, and also when pageNo lies past the last page. In
        // both cases rows is null while orderCount still reports the full count.
        List<PayPlatfUseFeeRspBO> orderList = null;
        if (inquiryPayOrderList == null || inquiryPayOrderList.isEmpty()) {
            logger.info("开票申请：" + applyNo + "没有对应订单信息");
        } else {
            orderList = new ArrayList<>();
            for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderList) {
                PayPlatfUseFeeRspBO order = new PayPlatfUseFeeRspBO();
                // Copies the same-named properties of the order first; the unit name, the supplier
                // name and the descriptions are then set on top of the copy.
                BeanUtils.copyProperties(inquiryPayOrder, order);
                // 经办单位名称
                String operUnitName = organizationInfoService.queryOrgName(inquiryPayOrder.getOperUnitNo());
                order.setOperUnitName(operUnitName);
                // 供应商名称
                String supplierName = organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId());
                order.setSupplierName(supplierName);
                // Each raw status code is mapped to its enum instance and then to text. The same
                // five lookups are repeated in the trade service fee view.
                order.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
                order.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
                order.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
                order.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
                order.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));
                orderList.add(order);
            }
        }

        BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO busiRspBO = new BusiQueryDetailBillApplyInfoApplyXbjPlatfRspBO();
        // The header fields come straight from the application record. invoiceType is stored as
        // text and parsed to int for the enum lookup, so a non-numeric value ends the call with
        // NumberFormatException.
        BeanUtils.copyProperties(billApplyInfo, busiRspBO);
        // 发票类型描述
        busiRspBO.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType()))));
        // 订单信息
        busiRspBO.setOrderCount(records);
        // orderCount and recordsTotal both carry the count across all pages, total is the page
        // count (0 when there are no orders), and pageNo echoes the request.
        busiRspBO.setRows(orderList);
        busiRspBO.setRecordsTotal(records);
        busiRspBO.setTotal(total);
        busiRspBO.setPageNo(busiReqBO.getPageNo());
        return busiRspBO;
    }

    /**
     * Same flow as the platform use fee view. It also resolves the operator's name and the fee
     * type description for each order.
     */
    @Override
    public BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO queryApplyForTradeServiceFee(BusiQueryDetailBillApplyInfoXbjReqBO busiReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(询比价)-查询开票申请信息(成交服务费)入参：" + busiReqBO);
        }
        if (busiReqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        String applyNo = busiReqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNo】不能为空");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
        inquiryPayOrderExt.setApplyNo(applyNo);
        int records = inquiryPayOrderMapper.getCount(inquiryPayOrderExt);
        int total = 0;
        List<InquiryPayOrder> inquiryPayOrderList = null;
        if (records > 0) {
            total = records / busiReqBO.getPageSize() + (records % busiReqBO.getPageSize() > 0 ? 1 : 0) ;
            // Same full fetch and in-memory page cut as in the platform use fee view, with the
            // same ceiling page count.
            inquiryPayOrderList = pageOf(inquiryPayOrderMapper.getList(inquiryPayOrderExt), busiReqBO.getPageNo(), busiReqBO.getPageSize());
        }
        List<PayTradeServiceFeeRspBO> orderList = null;
        if (inquiryPayOrderList == null || inquiryPayOrderList.isEmpty()) {
            logger.info("开票申请：" + applyNo + "没有对应订单信息");
        } else {
            orderList = new ArrayList<>();
            for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderList) {
                PayTradeServiceFeeRspBO order = new PayTradeServiceFeeRspBO();
                BeanUtils.copyProperties(inquiryPayOrder, order);
                // 操作人名称
                if(inquiryPayOrder.getOperator() != null){
                    // The lookup is skipped when the order has no operator. operatorName then
                    // keeps whatever value copyProperties gave it.
                    String operatorName = userInfoService.queryUserNameByUserId(inquiryPayOrder.getOperator());
                    order.setOperatorName(operatorName);
                }
                // 经办单位名称
                String operUnitName = organizationInfoService.queryOrgName(inquiryPayOrder.getOperUnitNo());
                order.setOperUnitName(operUnitName);
                // 供应商名称
                String supplierName = organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId());
                order.setSupplierName(supplierName);
                order.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
                order.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
                order.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
                order.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
                order.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));
                // The fee type description is the one field this view adds over the platform use
                // fee rows.
                order.setPayFeeTypeDesc(enumsService.getDescr(InquiryPayFeeType.getInstance(inquiryPayOrder.getPayFeeType())));
                orderList.add(order);
            }
        }

        BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO busiRspBO = new BusiQueryDetailBillApplyInfoApplyXbjTradeRspBO();
        BeanUtils.copyProperties(billApplyInfo, busiRspBO);
        // 发票类型描述
        busiRspBO.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(Integer.parseInt(billApplyInfo.getInvoiceType()))));
        // 订单信息
        busiRspBO.setOrderCount(records);
        busiRspBO.setRows(orderList);
        busiRspBO.setRecordsTotal(records);
        busiRspBO.setTotal(total);
        busiRspBO.setPageNo(busiReqBO.getPageNo());
        return busiRspBO;
    }

    /**
     * Returns the invoices issued for the application, each carrying its own line details,
     * together with paging totals taken from the Page object.
     */
    @Override
    public BusiQueryDetailBillApplyInfoInvoiceXbjRspBO queryInvoice(BusiQueryDetailBillApplyInfoXbjReqBO busiReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询开票申请详情服务(询比价)-查询发票信息入参：" + busiReqBO);
        }
        if (busiReqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        String applyNo = busiReqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNo】不能为空");
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
        if (billApplyInfo == null) {
            throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
        }

        BusiQueryDetailBillApplyInfoInvoiceXbjRspBO rspBO = new BusiQueryDetailBillApplyInfoInvoiceXbjRspBO();
        List<BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO> rows = new ArrayList<BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO>();
        // rows is attached before it is filled and is then filled in place, so the response holds
        // an empty list, never null, when no invoices exist.
        rspBO.setRows(rows);

        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setApplyNo(applyNo);
        // A page size of 99999 makes the first page hold every invoice of the application in
        // practice. pageNo is still passed through from the request.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(busiReqBO.getPageNo(), 99999);
        List<SaleInvoiceInfo> saleInvoiceInfoList = saleInvoiceInfoMapper.selectListPage(saleInvoiceInfoVO, page);
        // The flag is "1" when the query returned at least one invoice and "0" otherwise.
        rspBO.setIsExistsInvoice("1");
        if (saleInvoiceInfoList.isEmpty()) {
            rspBO.setIsExistsInvoice("0");
        }
        // Read from page after selectListPage, since the totals are taken from the same Page
        // object the mapper received.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfoList) {
            BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO row = new BusiQueryDetailBillApplyInfoInvoiceInfoXbjRspBO();
            List<BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO> invoiceDetails = new ArrayList<BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO>();
            row.setInvoiceDetails(invoiceDetails);
            // The row joins the list before its fields are set; because it is the same object,
            // later setters still show in the response.
            rows.add(row);
            // The application's header fields are copied first; the invoice-specific fields below
            // then overwrite any properties that share their names.
            BeanUtils.copyProperties(billApplyInfo, row);
            row.setInvoiceCode(saleInvoiceInfo.getInvoiceCode());
            row.setInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            row.setInvoiceDate(saleInvoiceInfo.getInvoiceDate());
            row.setTaxAmt(saleInvoiceInfo.getTaxAmt());
            row.setUntaxAmt(saleInvoiceInfo.getUntaxAmt());
            row.setAmt(saleInvoiceInfo.getAmt());
            // Integer.valueOf parses the stored text the same way parseInt does in the order
            // views, so non-numeric values fail here too.
            row.setInvoiceType(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
            row.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(saleInvoiceInfo.getInvoiceStatus())));
            row.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses())));

            // 根据电子发票文件名获取OSS下载路径
            row.setInvoiceUrl(FileUtils.obtainOSSUrl(saleInvoiceInfo.getElectronicInvoiceName()));
            // The raw file name is returned next to the download URL built from it.
            row.setElectronicInvoiceName(saleInvoiceInfo.getElectronicInvoiceName());

            // One detail query runs per invoice, keyed by invoice number, so n invoices cost n
            // extra queries.
            List<SaleInvoiceDetail> saleInvoiceDetailList = saleInvoiceDetailMapper.selectByInvoiceNo(saleInvoiceInfo.getInvoiceNo());
            for (SaleInvoiceDetail saleInvoiceDetail : saleInvoiceDetailList) {
                BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO invoiceDetail = new BusiQueryDetailBillApplyInfoInvoiceDetailXbjRspBO();
                BeanUtils.copyProperties(saleInvoiceDetail, invoiceDetail);
                // The response fields are strings, so both ids are converted with String.valueOf
                // before being set.
                invoiceDetail.setInspectionId(String.valueOf(saleInvoiceDetail.getInspectionId()));
                invoiceDetail.setItemNo(String.valueOf(saleInvoiceDetail.getItemNo()));
                invoiceDetails.add(invoiceDetail);
            }
        }
        // rows holds one entry per invoice in mapper order, each with its own detail list.
        return rspBO;
    }

    /**
     * Returns the pageNo-th slice of size pageSize from an in-memory list, with pageNo counted
     * from 1. A null list gives null, and a page past the end gives a new empty list.
     */
    private static <T> List<T> pageOf(List<T> list, int pageNo, int pageSize) {
        if (list == null) {
            return null;
        }
        // Math.max clamps a pageNo of 0 or less to the first page. Example: pageNo 3 with pageSize
        // 10 gives from = 20.
        int from = Math.max(0, (pageNo - 1) * pageSize);
        // With 23 items, pageNo 4 gives from = 30, which is not below 23, so an empty list is
        // returned.
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        // The end index is capped at the list size, so 23 items, pageNo 3 and pageSize 10 give
        // subList(20, 23), the last 3 items. subList returns a view backed by the fetched list.
        return list.subList(from, Math.min(from + pageSize, list.size()));
    }
}
