/*
 * Answers a paged query for service-fee pay orders. It first decides from the request whether the
 * caller is viewing as a supplier or as an operating company. It then builds one
 * InquiryPayOrderExt filter holding paging, sort order, fee types and date bounds, and
 * InquiryPayOrderMapper counts matches with that filter. Only when the count is positive does the
 * mapper fetch the page. Each fetched order is copied into a response row and filled with enum
 * descriptions, a counterparty name, user names and the bank and service-fee sub-account of its
 * operating unit.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayTradeServiceFeeListService;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeListRspBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.MainAcctInfoMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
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
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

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
 * 功能描述:
 * 〈成交服务费列表查询〉
 */
@Service
public class PayTradeServiceFeeListServiceImpl implements PayTradeServiceFeeListService {

    private static final Logger logger = LoggerFactory.getLogger(PayTradeServiceFeeListServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Autowired
    private MainAcctInfoMapper mainAcctInfoMapper;

    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private EnumsService enumsService;

    /**
     * A positive supId selects the supplier view, filtering by supId and operUnitNo. Otherwise
     * companyId is mandatory and becomes the operating unit, paired with supplierId, which may be
     * null. PfscExtBusinessException with code 0001 is thrown for missing ids, unparsable dates or
     * an end date before the begin date.
     */
    public PayTradeServiceFeeListRspBO tradeServiceFeeList(PayTradeServiceFeeListReqBO reqBO) {

        Long supplierId;
        Long operUnitNo;
        if (reqBO.getSupId() != null && reqBO.getSupId() > 0) {
            supplierId = reqBO.getSupId();
            operUnitNo = reqBO.getOperUnitNo();
        } else {
            if (reqBO.getCompanyId() == null) {
                throw new PfscExtBusinessException("0001", "供应商Id和专业公司Id不能同时为空！");
            } else {
                supplierId = reqBO.getSupplierId();
                operUnitNo = reqBO.getCompanyId();
            }
        }

        PayTradeServiceFeeListRspBO rspBO = new PayTradeServiceFeeListRspBO();

        List<PayTradeServiceFeeRspBO> rows = null;
        List<InquiryPayOrder> list = null;
        InquiryPayOrderExt payOrderInfoExt = new InquiryPayOrderExt();
        // The row offset is derived from the page number. For example, pageNo 3 with pageSize 20
        // gives 40. pageNo 0 would give -20, which is clamped to 0 so the first page is returned.
        int idx = (reqBO.getPageNo() - 1) * reqBO.getPageSize();
        if (idx < 0) {
            idx = 0;
        }
        payOrderInfoExt.setRowIndex(idx);
        payOrderInfoExt.setPageSize(reqBO.getPageSize());

        // An order in one of these statuses is treated as unpaid, so its list is sorted by order
        // time instead of by payment finish time.
        List<String> unpayList = new ArrayList<String>();
        unpayList.add(InquiryPaymentStatus.NO_PAYMENT.getCode());
        unpayList.add(InquiryPaymentStatus.IN_PAYMENT.getCode());
        unpayList.add(InquiryPaymentStatus.TERMINATED.getCode());
        unpayList.add(InquiryPaymentStatus.OFFLINE_PAY_REGISTERED.getCode());

        // When a status set is given, only its first element from the iterator is checked, so a
        // mixed set sorts according to whichever status comes first. A non-null but empty set
        // falls through to the PAY_FINSH_TIME sort.
        boolean bool = (reqBO.getPaymentStatusSet() == null && unpayList.contains(reqBO.getPaymentStatus())) ||
                (reqBO.getPaymentStatusSet() != null && !reqBO.getPaymentStatusSet().isEmpty() && unpayList.contains(reqBO.getPaymentStatusSet().iterator().next()));

        if (bool) {
            payOrderInfoExt.setSortOrder("ORDER_TIME DESC");
        } else {
            payOrderInfoExt.setSortOrder("PAY_FINSH_TIME DESC");
        }
        payOrderInfoExt.setPayOrderNo(reqBO.getPayOrderNo());
        payOrderInfoExt.setInquiryNo(reqBO.getInquiryNo());
        payOrderInfoExt.setPaymentStatus(reqBO.getPaymentStatus());
        payOrderInfoExt.setPaymentStatusSet(reqBO.getPaymentStatusSet());
        payOrderInfoExt.setOrderStatus(reqBO.getOrderStatus());
        payOrderInfoExt.setOrderStatusSet(reqBO.getOrderStatusSet());
        payOrderInfoExt.setPayPass(reqBO.getPayPass());
        payOrderInfoExt.setPayOrderName(reqBO.getPayOrderName());
        payOrderInfoExt.setSupplierId(supplierId);
        payOrderInfoExt.setOperUnitNo(operUnitNo);
        payOrderInfoExt.setOperator(reqBO.getOperator());
        payOrderInfoExt.setApprovalStatus(reqBO.getApprovalStatus());
        payOrderInfoExt.setPayFeeType(reqBO.getPayFeeType());

        if (reqBO.getPlanUserNameLike() != null && StringUtils.hasText(reqBO.getPlanUserNameLike())) {
            List<Long> planUserIdList = userInfoService.queryUserIdListByUserNameLike(reqBO.getPlanUserNameLike());
            // A -1 entry keeps the list non-empty, so a name that matches no users is still passed
            // on as a restriction rather than as an empty list. The returned list must be mutable
            // for this add to work.
            if (planUserIdList.isEmpty()) {
                planUserIdList.add(-1L);
            }
            payOrderInfoExt.setPlanUserIdList(planUserIdList);
        }

        // A blank payFeeType limits results to the trade and purchase service-fee types. A
        // non-blank one is already carried by setPayFeeType above.
        if (org.apache.commons.lang3.StringUtils.isBlank(reqBO.getPayFeeType())) {
            List<String> payFeeTypeList = new ArrayList<>();
            payFeeTypeList.add(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode());
            payFeeTypeList.add(InquiryPayFeeType.PURCH_SERVICE_FEE.getCode());
            payOrderInfoExt.setPayFeeTypeList(payFeeTypeList);
        }

        // SimpleDateFormat is lenient by default, so an out-of-range month or day rolls over
        // rather than failing. Only text that does not fit yyyy-MM-dd raises ParseException.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (reqBO.getOrderDateBegin() != null) {
                payOrderInfoExt.setOrderDateBegin(sdf.parse(reqBO.getOrderDateBegin()));
            }
            if (reqBO.getOrderDateEnd() != null) {
                payOrderInfoExt.setOrderDateEnd(sdf.parse(reqBO.getOrderDateEnd()));
            }
            // Equal begin and end dates pass, because after is strict. The business exception
            // thrown here is not a ParseException, so it leaves the try block with its own
            // message.
            if (reqBO.getOrderDateBegin() != null && reqBO.getOrderDateEnd() != null) {
                if (payOrderInfoExt.getOrderDateBegin().after(payOrderInfoExt.getOrderDateEnd())) {
                    throw new PfscExtBusinessException("0001", "输入的订单结束时间不能早于订单开始日期");
                }
            }
        } catch (ParseException e) {
            throw new PfscExtBusinessException("0001", "输入的时间类型有误");
        }

        int total = 0;
        int recordsTotal = inquiryPayOrderMapper.getCount(payOrderInfoExt);
        if (recordsTotal > 0) {
            // The page total is the ceiling of records over page size. For example, 45 records
            // with pageSize 20 gives 2 + 1 = 3 pages. If matches exist and pageSize is 0, this
            // throws ArithmeticException.
            total = (recordsTotal / reqBO.getPageSize()) + (recordsTotal % reqBO.getPageSize() > 0 ? 1 : 0);
            list = inquiryPayOrderMapper.getList(payOrderInfoExt);
        }
        // list stays null when the count is zero. In that case rows is also null in the response
        // and only a log line is written.
        if (list != null) {
            rows = new ArrayList<>();
            for (InquiryPayOrder inquiryPayOrder : list) {
                PayTradeServiceFeeRspBO pts = new PayTradeServiceFeeRspBO();
                // Properties with matching names are copied from the order first. The description
                // and name fields below are then set on top.
                BeanUtils.copyProperties(inquiryPayOrder, pts);
                pts.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
                pts.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
                pts.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
                pts.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
                // CompanyType is resolved with convert, while the other enums are resolved with
                // getInstance.
                pts.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));
                pts.setPayFeeTypeDesc(enumsService.getDescr(InquiryPayFeeType.getInstance(inquiryPayOrder.getPayFeeType())));

                //供应商视角取专业公司名称，专业公司视角取供应商名称
                if (reqBO.getSupId() != null && reqBO.getSupId() > 0) {
                    // The supplier view fills only operUnitName and the company view fills only
                    // supplierName, so exactly one of the two name fields is set per row.
                    String operUnitName = organizationInfoService.queryOrgName(inquiryPayOrder.getOperUnitNo());
                    pts.setOperUnitName(operUnitName);
                } else {
                    String supplierName = organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId());
                    pts.setSupplierName(supplierName);
                }


                //返回订单的操作人名字信息
                if (inquiryPayOrder.getOperator() != null) {
                    // A null operator or a null plan user skips the lookup and leaves the matching
                    // name field unset.
                    String operatorName = userInfoService.queryUserNameByUserId(inquiryPayOrder.getOperator());
                    pts.setOperatorName(operatorName);
                }

                //返回订单的计划提交人名字信息
                if (inquiryPayOrder.getPlanUserId() != null) {
                    String planUserName = userInfoService.queryUserNameByUserId(inquiryPayOrder.getPlanUserId());
                    pts.setPlanUserName(planUserName);
                }

                pts.setApprovalStatusDesc(enumsService.getDescr(InquiryApprovalStatus.getInstance(inquiryPayOrder.getApprovalStatus())));

                // The main account is keyed by the row's operUnitNo together with the
                // CONSULT_PRICE order source code. openBank is set whenever the account exists,
                // even if no service-fee sub-account is found for it.
                MainAcctInfo mainAcctInfo = mainAcctInfoMapper.selectByPrimaryKey(pts.getOperUnitNo(), OrderSource.CONSULT_PRICE.getCode());
                if (mainAcctInfo != null) {
                    pts.setOpenBank(mainAcctInfo.getOpenBank());
                    SubAcctInfo subAcctInfo = subAcctInfoMapper.selectPKByServiceTypeAndMainAcct(SubAccountServiceType.SERVICE_FEE.getCode(), mainAcctInfo.getMainAcctNo());
                    if (subAcctInfo != null) {
                        pts.setSubAcctNo(subAcctInfo.getSubAcctNo());
                    }
                }
                rows.add(pts);
            }
        } else {
            logger.info("获取成交服务费缴费单列表集合结果为空！");
        }
        // pageNo echoes the requested value, not the clamped offset, so a request for page 0
        // reports page 0 while returning the first page.
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setTotal(total);
        rspBO.setRows(rows);

        return rspBO;
    }
}
