/*
 * Lists platform-use-fee payment orders one page at a time, for either a supplier or an operating
 * company. platfUseFeeList works out which of the two is asking from the request and builds
 * InquiryPayOrderExt criteria with an offset, sort order and filters. It counts the matches and
 * fetches the page only when the count is positive. Each order is copied into a response row and
 * enriched with enum descriptions, the other party's name, bank details from the main account and
 * its platform-fee sub-account, and the invoice-urging flag of its bill application.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayPlatfUseFeeListService;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeListRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.MainAcctInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.MainAcctInfo;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.enums.InquiryApprovalStatus;
import com.zenronix.pfscext.enums.InquiryMailStatus;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 获取查平台使用费列表接口
 */
@Service
public class PayPlatfUseFeeListServiceImpl implements PayPlatfUseFeeListService {

    private static final Logger logger = LoggerFactory.getLogger(PayPlatfUseFeeListServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private MainAcctInfoMapper mainAcctInfoMapper;
    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PayPlatfUseFeeListRspBO platfUseFeeList(PayPlatfUseFeeListReqBO reqBO) {
        PayPlatfUseFeeListRspBO rspBO = new PayPlatfUseFeeListRspBO();
        //供应商ID
        Long supplierId = null;
        //经营单位id
        Long operUnitNo = null;

        // A positive supId selects the supplier view and takes operUnitNo from the request.
        // Otherwise a companyId selects the company view, filtering by the request's supplierId.
        // The same supId test later decides which name each row shows.
        if (reqBO.getSupId() != null && reqBO.getSupId() > 0) {
            supplierId = reqBO.getSupId();
            operUnitNo = reqBO.getOperUnitNo();
        } else if (reqBO.getCompanyId() != null) {
            supplierId = reqBO.getSupplierId();
            operUnitNo = reqBO.getCompanyId();
        } else {
            throw new PfscExtBusinessException("0001", "供应商Id和专业公司Id不能同时为空！");
        }

        List<PayPlatfUseFeeRspBO> rows = null;

        //查询条件对象
        List<InquiryPayOrder> list = null;
        InquiryPayOrderExt payOrderInfoExt = new InquiryPayOrderExt();
        // Row offset: page 3 with size 10 gives 20. Page 0 or below would give a negative offset,
        // so it is clamped to 0.
        int idx = (reqBO.getPageNo() - 1) * reqBO.getPageSize();
        if (idx < 0) {
            idx = 0;
        }
        payOrderInfoExt.setRowIndex(idx);
        payOrderInfoExt.setPageSize(reqBO.getPageSize());
        //查询条件
        List<String> unpayList = new ArrayList<>();
        unpayList.add(InquiryPaymentStatus.NO_PAYMENT.getCode());
        unpayList.add(InquiryPaymentStatus.IN_PAYMENT.getCode());
        unpayList.add(InquiryPaymentStatus.TERMINATED.getCode());

        // Orders that are unpaid, in payment or terminated are sorted by order time, and all other
        // statuses by pay finish time. With a status set, only its first element in iteration
        // order is checked, and an empty set falls through to the finish-time sort.
        boolean bool = (reqBO.getPaymentStatusSet() == null
                && unpayList.contains(reqBO.getPaymentStatus()))
                || (reqBO.getPaymentStatusSet() != null && !reqBO.getPaymentStatusSet().isEmpty()
                && unpayList.contains(reqBO.getPaymentStatusSet().iterator().next()));
        if (bool) {    // 当前要查的交易信息是未付款（待交易）、付款中、付款终止
            payOrderInfoExt.setSortOrder("ORDER_TIME DESC");
        } else { // 当前要查的交易信息是付款成功、付款失败
            payOrderInfoExt.setSortOrder("PAY_FINSH_TIME DESC");
        }
        //询价单号
        payOrderInfoExt.setInquiryNo(reqBO.getInquiryNo());
        //付款状态
        payOrderInfoExt.setPaymentStatus(reqBO.getPaymentStatus());
        //付款状态列表（全）
        payOrderInfoExt.setPaymentStatusSet(reqBO.getPaymentStatusSet());
        //订单状态
        payOrderInfoExt.setOrderStatus(reqBO.getOrderStatus());
        //订单状态列表（全）
        payOrderInfoExt.setOrderStatusSet(reqBO.getOrderStatusSet());
        // 付款通道
        payOrderInfoExt.setPayPass(reqBO.getPayPass());
        // 物资分类
        payOrderInfoExt.setMaterialsClass(reqBO.getMaterialsClass());
        payOrderInfoExt.setOperUnitNo(operUnitNo);
        payOrderInfoExt.setSupplierId(supplierId);
        payOrderInfoExt.setApprovalStatus(reqBO.getApprovalStatus());
        // The fee type is fixed here, so only platform-use-fee orders are listed whatever the
        // request carries.
        payOrderInfoExt.setPayFeeType(InquiryPayFeeType.PLAT_USE_FEE.getCode());
        payOrderInfoExt.setUrgedInvoice(reqBO.getUrgedInvoice());
        // This formatter is left lenient, so an out-of-range day rolls over instead of failing.
        // Text that does not parse at all gives error 0001.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (reqBO.getOrderDateBegin() != null) {
                payOrderInfoExt.setOrderDateBegin(sdf.parse(reqBO.getOrderDateBegin()));
            }
            if (reqBO.getOrderDateEnd() != null) {
                payOrderInfoExt.setOrderDateEnd(sdf.parse(reqBO.getOrderDateEnd()));

            }
        } catch (ParseException e) {
            throw new PfscExtBusinessException("0001", "输入的时间类型有误");
        }

        int total = 0;
        //数据库
        int recordsTotal = inquiryPayOrderMapper.getCount(payOrderInfoExt);
        // The list query runs only when the count is positive, so list stays null when nothing
        // matches.
        if (recordsTotal > 0) {

            // Ceiling division: 25 records at size 10 gives 2 + 1 = 3 pages, and 20 records gives
            // exactly 2.
            total = (recordsTotal / reqBO.getPageSize() + (recordsTotal % reqBO.getPageSize() > 0 ? 1 : 0));
            list = inquiryPayOrderMapper.getList(payOrderInfoExt);
        }
        if (list != null) {
            rows = new ArrayList<>();
            for (InquiryPayOrder inquiryPayOrder : list) {
                PayPlatfUseFeeRspBO ppu = new PayPlatfUseFeeRspBO();
                BeanUtils.copyProperties(inquiryPayOrder, ppu);
                ppu.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
                ppu.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
                ppu.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
                ppu.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
                ppu.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));
                // Supplier viewers get the operating unit's name looked up, company viewers the
                // supplier's name; the other name field keeps whatever was copied from the order.
                if (reqBO.getSupId() != null && reqBO.getSupId() > 0) {
                    String operUnitName = organizationInfoService.queryOrgName(inquiryPayOrder.getOperUnitNo());
                    ppu.setOperUnitName(operUnitName);
                } else {
                    String supplierName = organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId());
                    ppu.setSupplierName(supplierName);
                }
                ppu.setApprovalStatusDesc(enumsService.getDescr(InquiryApprovalStatus.getInstance(inquiryPayOrder.getApprovalStatus())));

                //查询主账号信息
                MainAcctInfo mainAcctInfo = mainAcctInfoMapper.selectByPrimaryKey(ppu.getOperUnitNo(), OrderSource.CONSULT_PRICE.getCode());
                // The main account is found by the row's operUnitNo and the consult-price order
                // source, and the sub-account by the platform-fee service type under that main
                // account. If either is missing, the matching bank fields stay unset.
                if (mainAcctInfo != null) {
                    ppu.setOpenBank(mainAcctInfo.getOpenBank());
                    //查询子账号信息
                    SubAcctInfo subAcctInfo = subAcctInfoMapper.selectPKByServiceTypeAndMainAcct(SubAccountServiceType.PLATFORM_FEE.getCode(), mainAcctInfo.getMainAcctNo());
                    if (subAcctInfo != null) {
                        ppu.setSubAcctNo(subAcctInfo.getSubAcctNo());
                    }
                }
                //查询申请单状态
                BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(inquiryPayOrder.getApplyNo());
                if (billApplyInfo != null) {
                    // A blank flag is shown as No. The change is made only on the loaded object
                    // for the description, and no update is issued here.
                    if (!StringUtils.hasText(billApplyInfo.getUrgedInvoice())) {
                        //若urgedInvoice为空，则置为N
                        billApplyInfo.setUrgedInvoice(YesNo.NO.getCode());
                    }
                    ppu.setUrgedInvoiceDescr(enumsService.getDescr(YesNo.getInstance(billApplyInfo.getUrgedInvoice())));
                }
                rows.add(ppu);
            }
        } else {
            // Reached when the count was zero or the list query returned null.
            logger.info("查询平台使用费缴费单列表集合结果为空");
        }
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setTotal(total);
        rspBO.setRows(rows);
        return rspBO;
    }
}
