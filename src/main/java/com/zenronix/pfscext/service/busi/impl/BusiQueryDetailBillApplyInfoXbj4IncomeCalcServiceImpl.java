/*
 * Builds the detail view of an income calculation for supplier payments, keyed by a number whose
 * prefix picks the data source. For a "KPSQ" number, the single billing application must exist,
 * its pay orders are paged by that number, and the header is copied from it. For an "SRJS" number,
 * every application whose bill number equals it is gathered and their amounts are summed. Their
 * pay orders are then paged together, while the header is built from a workflow record and the
 * request's company id. Each pay order row is enriched with organization and supplier names and
 * enum descriptions.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailBillApplyInfoXbj4IncomeCalcService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO;
import com.zenronix.pfscext.api.busi.bo.Xbj4IncomeCalcRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.enums.InquiryMailStatus;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.math.BigDecimal;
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

/**
 * @Description:查询供应商缴费收入计算单详情
 */
@Service
public class BusiQueryDetailBillApplyInfoXbj4IncomeCalcServiceImpl implements BusiQueryDetailBillApplyInfoXbj4IncomeCalcService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailBillApplyInfoXbj4IncomeCalcServiceImpl.class);

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private WorkFlowDataMapper workFlowDataMapper;

    /**
     * Requires a non-null request and a non-blank applyNo. A number with neither prefix passes
     * these checks but runs no query, so the response holds an empty rows list, no header data,
     * and paging read from a Page that no query used.
     */
    @Override
    public BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO queryEntryDetails(BusiQueryDetailBillApplyInfoXbj4IncomeCalcReqBO reqBO) {
        // 入参非空校验
        if (logger.isDebugEnabled()) {
            logger.debug("查询供应商缴费收入计算单详情入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        String applyNo = reqBO.getApplyNo();
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号不能为空");
        }
        // 0.查询申请开票单
        BillApplyInfo billApplyInfo = null;
        // Only the "KPSQ" path loads and checks the application here; the "SRJS" path never sets
        // it, so it stays null there.
        if (applyNo.startsWith("KPSQ")) {
            billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(applyNo);
            if (billApplyInfo == null) {
                throw new PfscExtBusinessException("18000", "找不到开票申请单【开票申请单号=" + applyNo + "】");
            }
        }

        // 1.查询询价单列表
        List<InquiryPayOrder> payOrderList = null;
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        BigDecimal applyAmt = BigDecimal.ZERO;
        InquiryPayOrderExt record = new InquiryPayOrderExt();
        if (applyNo.startsWith("KPSQ")) {
            record.setApplyNo(applyNo);
            payOrderList = inquiryPayOrderMapper.getListByPage(record, page);
        } else if (applyNo.startsWith("SRJS")) {
            BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
            billApplyInfoVO.setBillNo(applyNo);
            List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getList(billApplyInfoVO);
            List<String> applyNoList = new LinkedList<>();
            // Example: two applications with amounts 100.00 and 50.50 give applyAmt 150.50. A null
            // amount on any application makes BigDecimal.add throw NullPointerException.
            for (BillApplyInfo billApply : billApplyInfoList) {
                applyAmt = applyAmt.add(billApply.getAmt());
                applyNoList.add(billApply.getApplyNo());
            }
            // When no application carries this bill number, the pay order query is skipped and
            // payOrderList stays null, which the row loop treats as empty.
            if (!CollectionUtils.isEmpty(applyNoList)) {
                record.setApplyNoList(applyNoList);
                payOrderList = inquiryPayOrderMapper.getListByPage(record, page);
            }
        }

        //2. 封装返回信息
        List<Xbj4IncomeCalcRspBO> orderList = new ArrayList<Xbj4IncomeCalcRspBO>();
        if (!CollectionUtils.isEmpty(payOrderList)) {
            for (InquiryPayOrder inquiryPayOrder : payOrderList) {
                Xbj4IncomeCalcRspBO order = new Xbj4IncomeCalcRspBO();
                BeanUtils.copyProperties(inquiryPayOrder,order);
                // Each row costs two name lookups plus five enum conversions, so the cost grows
                // with page size.
                String operUnitName = organizationInfoService.queryOrgName(inquiryPayOrder.getOperUnitNo());
                order.setOperUnitName(operUnitName);
                // 2.1 查询供应商名称
                String supplierName = organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId());
                order.setSupplierName(supplierName);
                order.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
                order.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
                order.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
                order.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
                order.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));
                orderList.add(order);
            }
        }

        // 3.封装返回信息
        BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO rspBO = new BusiQueryDetailBillApplyInfoXbj4IncomeCalcRspBO();
        // The "KPSQ" branch can rely on billApplyInfo being non-null, because the lookup above
        // threw otherwise. The supplier name is taken from the application's operating unit name.
        // The invoice type string is parsed to an int, so a non-numeric value throws
        // NumberFormatException.
        if (applyNo.startsWith("KPSQ")) {
            BeanUtils.copyProperties(billApplyInfo, rspBO);
            rspBO.setSupplierName(billApplyInfo == null ? "" : billApplyInfo.getOperUnitName());
            rspBO.setInvoiceTypeName(billApplyInfo == null ? "" : enumsService.getDescr(InvoiceType.getInstance(Integer.valueOf(Integer.parseInt(billApplyInfo.getInvoiceType())))));
        } else if(applyNo.startsWith("SRJS")) {
            rspBO.setApplyNo(applyNo);
            WorkFlowDataInfo workFlowDataInfo = new WorkFlowDataInfo();
            workFlowDataInfo.setBillNo(applyNo);
            // The workflow record is looked up by the bill number; when none matches, the apply
            // date is left unset.
            workFlowDataInfo = workFlowDataMapper.getModelBy(workFlowDataInfo);
            if (workFlowDataInfo != null) {
                rspBO.setApplyDate(workFlowDataInfo.getApplyDate());
            }
            rspBO.setAmt(applyAmt);
            // Here the supplier name comes from the request's company id rather than from any
            // application.
            rspBO.setSupplierName(organizationInfoService.queryOrgName(reqBO.getCompanyId()));
        }
        rspBO.setRows(orderList);
        // Paging fields come from the Page passed to the pay order query, so they count pay
        // orders, not applications.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
