/*
 * Returns one page of a company's service-fee payment orders for confirmation, with display text
 * and a money total. The request's filters are copied into one query object, which defaults to the
 * trade and purchase service fee types when no fee type is given. The mapper reads the page
 * ordered by newest payment completion. Each order is copied into a response row, its coded fields
 * are turned into descriptions through the enum service, and supplier and operator names are
 * looked up. The page counters come from the same Page object passed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiForConfirmQryPlatAndServiceFeeService;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiForConfirmQryPlatAndServiceFeeRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.enums.CompanyType;
import com.zenronix.pfscext.enums.InquiryMailStatus;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询使用服务费/成交服务费列表服务(Service)实现
 */
@Service
public class BusiForConfirmQryPlatAndServiceFeeServiceImpl implements BusiForConfirmQryPlatAndServiceFeeService {

    private static final Logger logger = LoggerFactory.getLogger(BusiForConfirmQryPlatAndServiceFeeServiceImpl.class);

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private EnumsService enumsService;

    @Override
    public BusiForConfirmQryPlatAndServiceFeeListRspBO busiQryPlatUseFeeServiceFeeInfoList(BusiForConfirmQryPlatAndServiceFeeListReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询平台使用或者成交服务费服务入参：" + reqBO);
        }
        //1.校验入参
        if (reqBO.getCompanyId() == null || reqBO.getCompanyId() <= 0) {
            throw new PfscExtBusinessException("0001", "专业公司不能为空！");
        }

        //付款状态不能为空
        if (StringUtils.isBlank(reqBO.getPaymentStatus())) {
            throw new PfscExtBusinessException("0001", "请选择付款状态");
        }

        //拼装入参
        InquiryPayOrderExt payOrderInfoExt = new InquiryPayOrderExt();
        payOrderInfoExt.setInquiryNo(reqBO.getInquiryNo());
        payOrderInfoExt.setOperUnitNo(reqBO.getCompanyId());
        payOrderInfoExt.setSupplierId(reqBO.getSupplierId());
        payOrderInfoExt.setPayFeeType(reqBO.getPayFeeType());
        // With no single fee type, the query is limited to the trade and purchase service fees.
        // When a fee type is given, only that type is set and the list stays unset.
        if(StringUtils.isBlank(reqBO.getPayFeeType())){
            List<String> payFeeTypeList = new ArrayList<>();
            payFeeTypeList.add(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode());
            payFeeTypeList.add(InquiryPayFeeType.PURCH_SERVICE_FEE.getCode());
            payOrderInfoExt.setPayFeeTypeList(payFeeTypeList);
        }
        payOrderInfoExt.setOrderDateBegin(reqBO.getOrderTimeBegin());
        payOrderInfoExt.setOrderDateEnd(reqBO.getOrderTimeEnd());
        payOrderInfoExt.setPayFinshTimeBegin(reqBO.getPayFinshTimeBegin());
        payOrderInfoExt.setPayFinshTimeEnd(reqBO.getPayFinshTimeEnd());
        payOrderInfoExt.setPayMoney(reqBO.getPayMoney());
        payOrderInfoExt.setPaymentStatus(reqBO.getPaymentStatus());
        payOrderInfoExt.setOperator(reqBO.getOperator());

        // SQL ordering fragment: the most recently finished payments come first.
        payOrderInfoExt.setSortOrder(" PAY_FINSH_TIME DESC ");

        // The same Page instance is handed to the mapper and later read for the total count, total
        // pages and page number.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<InquiryPayOrder> list = inquiryPayOrderMapper.getListByPage(payOrderInfoExt, page);
        //组装返回
        List<BusiForConfirmQryPlatAndServiceFeeRspBO> rows = new ArrayList<>();
        BigDecimal payMoneyTotal = BigDecimal.ZERO;
        //查询的付款状态为支付成功时匹配标识为1，否则为0
        Integer matchFlag = InquiryPaymentStatus.CHECK_SUCCEED.getCode().equals(reqBO.getPaymentStatus()) ? 1: 0;
        for (InquiryPayOrder inquiryPayOrder : list) {
            BusiForConfirmQryPlatAndServiceFeeRspBO puRspBO = new BusiForConfirmQryPlatAndServiceFeeRspBO();
            BeanUtils.copyProperties(inquiryPayOrder, puRspBO);
            puRspBO.setMatchFlag(matchFlag);

            // Only orders whose own status is check-succeeded get the check result text; all
            // others get an empty string.
            String checkingRst = InquiryPaymentStatus.CHECK_SUCCEED.getCode().equals(inquiryPayOrder.getPaymentStatus()) ? enumsService.getDescr(InquiryPaymentStatus.CHECK_SUCCEED) : "";
            puRspBO.setCheckingRst(checkingRst);
            puRspBO.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(inquiryPayOrder.getPayPass())));
            puRspBO.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(inquiryPayOrder.getPaymentStatus())));
            puRspBO.setOrderStatusDesc(enumsService.getDescr(OrderStatus.getInstance(inquiryPayOrder.getOrderStatus())));
            puRspBO.setMailStatusDesc(enumsService.getDescr(InquiryMailStatus.getInstance(inquiryPayOrder.getMailStatus())));
            puRspBO.setCompanyTypeDesc(enumsService.getDescr(CompanyType.convert(inquiryPayOrder.getCompanyType())));

            puRspBO.setSupplierName(organizationInfoService.querySupplierName(inquiryPayOrder.getSupplierId()));
            puRspBO.setPayFeeTypeDesc(enumsService.getDescr(InquiryPayFeeType.getInstance(inquiryPayOrder.getPayFeeType())));
            // The operator name is looked up only when an operator ID is present; otherwise it
            // stays as copied.
            if (inquiryPayOrder.getOperator() != null) {
                String operatorName = userInfoService.queryUserNameByUserId(inquiryPayOrder.getOperator());
                puRspBO.setOperatorName(operatorName);
            }
            rows.add(puRspBO);
            //汇总付款金额
            payMoneyTotal = payMoneyTotal.add(inquiryPayOrder.getPayMoney());
        }

        BusiForConfirmQryPlatAndServiceFeeListRspBO rspPageBO = new BusiForConfirmQryPlatAndServiceFeeListRspBO();
        rspPageBO.setPayMoneyTotal(payMoneyTotal);
        rspPageBO.setRows(rows);
        // The counters are read from the Page after the query, not derived from rows.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
