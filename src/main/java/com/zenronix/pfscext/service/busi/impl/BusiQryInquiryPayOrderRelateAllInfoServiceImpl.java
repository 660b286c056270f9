/*
 * Returns one page of inquiry pay orders, newest order time first, and enriches each order with
 * its linked billing and invoice data. For each order it adds the supplier name and readable
 * status descriptions, then looks up the bill application under the order's apply number. For
 * every sale invoice on that application it adds the first linked invoice-return record, that
 * return's type and status, and, when the return names an applyNo3, that application's bill
 * status, invoice type and class. Paging totals come from the same Page object that was passed to
 * the list query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryInquiryPayOrderRelateAllInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateAllInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateAllInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInquiryPayOrderRelateDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiInvoiceReturnInfoRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InquiryApprovalStatus;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.InvoiceReturnType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FileUtils;

import java.util.ArrayList;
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
public class BusiQryInquiryPayOrderRelateAllInfoServiceImpl implements BusiQryInquiryPayOrderRelateAllInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQryInquiryPayOrderRelateAllInfoServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Override
    public BusiInquiryPayOrderRelateAllInfoRspBO queryInquiryPayOrderRelateAllInfo(BusiInquiryPayOrderRelateAllInfoReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            // The isDebugEnabled guard means the request string is only built when debug logging
            // is on.
            logger.debug(new StringBuilder("查询询比价订单相关联全部信息服务入参：").append(reqBO.toString()).toString());
        }

        InquiryPayOrderExt payOrderInfoExt = new InquiryPayOrderExt();
        // Properties of the request whose names and types match are copied onto the query object,
        // and these act as the list filters.
        BeanUtils.copyProperties(reqBO, payOrderInfoExt);

        // This sort is set after the copy, so it replaces any sort order the request might have
        // carried.
        payOrderInfoExt.setSortOrder("ORDER_TIME DESC");
        // The response's totals are read from this same Page object after getListByPage has run
        // with it.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());

        List<InquiryPayOrder> inquiryPayOrderList = inquiryPayOrderMapper.getListByPage(payOrderInfoExt, page);
        List<BusiInquiryPayOrderRelateDetailInfoRspBO> detailInfoRspBOList = new ArrayList<>();
        // One variable is reused, and a new BO is created on each pass so that every order gets
        // its own object.
        BusiInquiryPayOrderRelateDetailInfoRspBO detailInfoRspBO = null;
        for (InquiryPayOrder inquiryPayOrder : inquiryPayOrderList) {

            detailInfoRspBO = new BusiInquiryPayOrderRelateDetailInfoRspBO();
            // Matching order fields are copied first; the supplier name and description fields
            // below are then set on top of them.
            BeanUtils.copyProperties(inquiryPayOrder, detailInfoRspBO);
            detailInfoRspBO.setSupplierName(organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId()));
            detailInfoRspBO.setPaymentStatusDescr(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
            detailInfoRspBO.setApprovalStatusDescr(enumsService.getDescr(InquiryApprovalStatus.getInstance(inquiryPayOrder.getApprovalStatus())));
            detailInfoRspBO.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));

            // When no bill application matches the order's apply number, the order still gets an
            // empty invoice-return list instead of null.
            BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(inquiryPayOrder.getApplyNo());
            List<BusiInvoiceReturnInfoRspBO> invoiceReturnInfoList = new ArrayList<>();
            if(billApplyInfo != null) {

                detailInfoRspBO.setApplyNo(billApplyInfo.getApplyNo());
                detailInfoRspBO.setApplyDate(billApplyInfo.getApplyDate());
                detailInfoRspBO.setBillStatusDescr(enumsService.getDescr(BillStatus.getInstance(billApplyInfo.getBillStatus())));
                detailInfoRspBO.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyInfo.getInvoiceType()))));
                detailInfoRspBO.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyInfo.getInvoiceClasses())));

                //查询发票信息
                SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
                saleInvoiceInfoVO.setApplyNo(billApplyInfo.getApplyNo());
                // Every sale invoice under the application yields exactly one entry in the list,
                // whether or not it has a return.
                List<SaleInvoiceInfo> allSaleInvoice = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);

                BusiInvoiceReturnInfoRspBO invoiceReturnInfoRspBO = null;
                for (SaleInvoiceInfo eachSaleInvoice : allSaleInvoice) {
                    invoiceReturnInfoRspBO = new BusiInvoiceReturnInfoRspBO();
                    invoiceReturnInfoRspBO.setInvoiceNo(eachSaleInvoice.getInvoiceNo());

                    //查询关联退票单
                    InvoiceReturnDetail invoiceReturnDetail = new InvoiceReturnDetail();
                    invoiceReturnDetail.setApplyNo1(billApplyInfo.getApplyNo());
                    invoiceReturnDetail.setInvoiceNo1(eachSaleInvoice.getInvoiceNo());
                    // Return details are matched on both apply number and invoice number, so each
                    // invoice gets only its own returns.
                    List<InvoiceReturnDetail> invoiceReturnDetailList = invoiceReturnDetailMapper.getList(invoiceReturnDetail);
                    if (!CollectionUtils.isEmpty(invoiceReturnDetailList)) {

                        // Only the first matching return detail is used; any later ones for the
                        // same invoice are ignored.
                        InvoiceReturnDetail firstInvoiceReturnDetail = invoiceReturnDetailList.get(0);
                        invoiceReturnInfoRspBO.setReturnBillNo(firstInvoiceReturnDetail.getBillNo());

                        //退票单基本信息
                        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(firstInvoiceReturnDetail.getBillNo());
                        invoiceReturnInfoRspBO.setTypeDescr(enumsService.getDescr(InvoiceReturnType.getInstance(invoiceReturn.getType())));
                        invoiceReturnInfoRspBO.setReturnStatusDescr(enumsService.getDescr(InvoiceReturnStatus.getInstance(invoiceReturn.getStatus())));

                        // The third-application fields are filled only when applyNo3 has
                        // non-whitespace text; otherwise they are left unset on the entry.
                        if (StringUtils.hasText(firstInvoiceReturnDetail.getApplyNo3())) {

                            invoiceReturnInfoRspBO.setApplyNo3(firstInvoiceReturnDetail.getApplyNo3());
                            invoiceReturnInfoRspBO.setApplyNo3InvoiceNo(firstInvoiceReturnDetail.getInvoiceNo3());

                            // The application under applyNo3 is looked up to describe its bill
                            // status, invoice type and invoice class, the same three descriptions
                            // set for the order's own application.
                            BillApplyInfo billApplyNo3 = billApplyInfoMapper.selectByPrimaryKey(firstInvoiceReturnDetail.getApplyNo3());
                            invoiceReturnInfoRspBO.setApplyNo3BillStatusDescr(enumsService.getDescr(BillStatus.getInstance(billApplyNo3.getBillStatus())));
                            invoiceReturnInfoRspBO.setApplyNo3InvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(billApplyNo3.getInvoiceType()))));
                            invoiceReturnInfoRspBO.setApplyNo3InvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(billApplyNo3.getInvoiceClasses())));
                        }
                    }

                    // The file URL and name are set for every invoice, even when no return was
                    // found.
                    invoiceReturnInfoRspBO.setInvoiceUrl(FileUtils.obtainOSSUrl(eachSaleInvoice.getElectronicInvoiceName()));
                    invoiceReturnInfoRspBO.setElectronicInvoiceName(eachSaleInvoice.getElectronicInvoiceName());
                    invoiceReturnInfoList.add(invoiceReturnInfoRspBO);
                }
            }

            // The list is set even when it is empty, so callers always receive a list here.
            detailInfoRspBO.setInvoiceReturnInfoList(invoiceReturnInfoList);

            detailInfoRspBOList.add(detailInfoRspBO);
        }

        BusiInquiryPayOrderRelateAllInfoRspBO rspBO = new BusiInquiryPayOrderRelateAllInfoRspBO();
        rspBO.setRows(detailInfoRspBOList);
        // recordsTotal holds the total row count, total holds the number of pages, and pageNo
        // echoes the page number the query used.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());

        return rspBO;
    }
}
