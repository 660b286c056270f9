/*
 * Builds a paged list of monthly reconciliation rows for one company. It validates the request,
 * turns optional yyyy-MM bounds into a whole-month date range and passes that, with the company
 * number, to InquiryCheckingMapper. Each returned row is copied into a view object and its settle
 * date is cut to the first of its month. Three Y/N results are then derived: whether order and
 * payment counts agree, whether order and payment amounts agree, and whether the payment total
 * equals the bank receipts that queryBankRec finds for the company's configured sub-account.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.PayQryCheckingByMonthService;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingColReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingColRspBO;
import com.zenronix.pfscext.api.busi.vo.PayCheckingColVO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.InquiryCheckingMapper;
import com.zenronix.pfscext.dao.OrgPayConfigMapper;
import com.zenronix.pfscext.dao.po.CheckingAccRec;
import com.zenronix.pfscext.dao.po.OrgPayConfigPO;
import com.zenronix.pfscext.dao.po.PayCheckingRst;
import com.zenronix.pfscext.dao.vo.PayCheckingRstVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 查询对账信息（按月）
 */
@Service
public class PayQryCheckingByMonthServiceImpl implements PayQryCheckingByMonthService {

    private static final Logger logger = LoggerFactory.getLogger(PayQryCheckingByMonthServiceImpl.class);
    @Autowired
    private InquiryCheckingMapper inquiryCheckingMapper;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    /**
     * Supplies the company's receiving sub-account; when a company has none, queryBankRec throws
     * and the whole query fails.
     */
    @Autowired
    private OrgPayConfigMapper orgPayConfigMapper;
    @Autowired
    private EnumsService enumsService;

    /**
     * 查询对账信息（按月）
     */
    @Override
    public PayQryCheckingColRspBO<PayCheckingColVO> queryCheckingByMonth(PayQryCheckingColReqBO reqBO) {
        if (logger.isDebugEnabled()){
            logger.debug("查询对账信息服务入参："+reqBO);
        }
        //入参非空校验
        if (reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        // The company number is both the operating-unit filter for the query and the key for the
        // bank account lookup, so it is mandatory.
        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "入参专业公司编号[companyId]不能为空!");
        }
        // Non-lenient parsing rejects out-of-range months such as 2023-13 instead of rolling them
        // into the next year; the same formatter is reused below to truncate settle dates.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        sdf.setLenient(false);
        //按月查询对账信息
        PayCheckingRstVO record = new PayCheckingRstVO();
        // Marks the query record as a monthly check.
        record.setCheckType("Month");
        if (reqBO.getStartDate() != null && !"".equals(reqBO.getStartDate())){
            Calendar startDate = Calendar.getInstance();
            try {
                startDate.setTime(sdf.parse(reqBO.getStartDate()));
                // Keeps the start on the first day of the month at midnight, e.g. "2023-03" gives
                // 1 March 2023 00:00.
                startDate.set(Calendar.DAY_OF_MONTH,1);
                record.setStartDate(startDate.getTime());
            }catch (Exception e){
                logger.error("入参起始日期类型转换错误!",e);
                throw new PfscExtBusinessException("0001", "入参起始日期格式错误!");
            }
        }
        if (reqBO.getEndDate() != null && !"".equals(reqBO.getEndDate())){
            Calendar endDate = Calendar.getInstance();
            try {
                endDate.setTime(sdf.parse(reqBO.getEndDate()));
                // Moves to the last day of the month: "2023-05" parses to 1 May, plus one month is
                // 1 June, minus one day is 31 May, still at 00:00.
                endDate.add(Calendar.MONTH,1);
                endDate.add(Calendar.DAY_OF_MONTH,-1);
                record.setEndDate(endDate.getTime());
            }catch (Exception e){
                logger.error("入参结束日期类型转换错误!",e);
                throw new PfscExtBusinessException("0001", "入参结束日期格式错误!");
            }
        }
        // Ordering is compared only when both bounds were given, since otherwise one of the
        // record's dates is unset; equal months pass.
        if(reqBO.getStartDate() != null && !"".equals(reqBO.getStartDate()) && reqBO.getEndDate() != null && !"".equals(reqBO.getEndDate())){
            if(record.getStartDate().after(record.getEndDate())){
                throw new PfscExtBusinessException("0001", "结束日期不能小于起始日期!");
            }
        }
        record.setOperUnitNo(reqBO.getCompanyId());

        PayQryCheckingColRspBO<PayCheckingColVO> payQryCheckingColRspBO = new PayQryCheckingColRspBO<>();
        List<PayCheckingColVO> rspBOs = new LinkedList<>();
        // The page number and size from the request go to the mapper together with the filter, and
        // the totals copied at the end are read back from this object.
        Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<PayCheckingRst> payCheckingRsts = inquiryCheckingMapper.queryListPage(record,page);
        PayCheckingColVO vo;
        Date settleDate;
        // A null or empty result still yields an empty rows list with page metadata filled in.
        if(payCheckingRsts != null && !payCheckingRsts.isEmpty()){
            for (PayCheckingRst po : payCheckingRsts){
                vo = new PayCheckingColVO();
                BeanUtils.copyProperties(po,vo);
                //日期类型转换
                try {
                    // Formatting and reparsing with yyyy-MM drops the day and time, e.g. 18 May
                    // 2023 14:30 becomes 1 May 2023 00:00.
                    settleDate = sdf.parse(sdf.format(vo.getSettleDate()));
                } catch (ParseException e) {
                    logger.error("[payDate]日期类型转换错误!",e);
                    throw new PfscExtBusinessException("18000", "[payDate]日期类型转换错误!");
                }
                vo.setSettleDate(settleDate);
                //计算订单明细与付款对账单明细结果
                if (vo.getOrderCount().compareTo(vo.getPayCount()) == 0 && vo.getPayCount().compareTo(vo.getOrderPaySameCount()) == 0){
                    vo.setOrderPayCountRst('Y');
                } else {
                    vo.setOrderPayCountRst('N');
                }
                //计算订单付款金额对账结果
                if (vo.getOrderTotalAmt() != null && vo.getPayTotalAmt() != null && vo.getOrderPaySameAmt() != null && vo.getOrderTotalAmt().compareTo(vo.getPayTotalAmt()) == 0 && vo.getPayTotalAmt().compareTo(vo.getOrderPaySameAmt()) == 0){
                    vo.setOrderPayTotalAmtRst('Y');
                } else {
                    vo.setOrderPayTotalAmtRst('N');
                }
                //根据专业公司ID获取[付款对账结果-有无打款]
                //查询第三方银行收款账户信息
                CheckingAccRec accRec = queryBankRec(reqBO.getCompanyId(),reqBO.getCompanyName(),po.getSettleDate());
                // When no receipt record or no total is found, the result is N and bankRecAmt
                // stays unset.
                if (accRec == null || accRec.getTotalAmt() == null){
                    vo.setPayBankAmtResult('N');
                } else {
                    vo.setBankRecAmt(accRec.getTotalAmt());
                    if (vo.getBankRecAmt() != null && vo.getPayTotalAmt() != null && vo.getBankRecAmt().compareTo(vo.getPayTotalAmt()) == 0){
                        vo.setPayBankAmtResult('Y');
                    } else {
                        vo.setPayBankAmtResult('N');
                    }
                }
                rspBOs.add(vo);
            }
        }
        payQryCheckingColRspBO.setRows(rspBOs);
        // Read after the mapper call, because the page object passed to it is where the totals
        // come from.
        payQryCheckingColRspBO.setRecordsTotal(page.getTotalCount());
        payQryCheckingColRspBO.setTotal(page.getTotalPages());
        payQryCheckingColRspBO.setPageNo(page.getPageNo());

        return payQryCheckingColRspBO;
    }

    /**
     * 根据专业公司编号获取银行收款账户对应信息
     */
    private CheckingAccRec queryBankRec(Long companyId,String companyName,Date settleDate){
        // The sub-account number is required; companyName is used only to build the error message.
        OrgPayConfigPO orgPayConfigPO = orgPayConfigMapper.queryConByOrgId(companyId);
        CheckingAccRec checkingAccRec;
        String recSubAcct;
        if (orgPayConfigPO == null || orgPayConfigPO.getSubAcctNo() == null){
            throw new PfscExtBusinessException("18001", "未配置"+companyName+"对应第三方银行收款账户信息");
        } else {
            recSubAcct = orgPayConfigPO.getSubAcctNo();
        }
        checkingAccRec = new CheckingAccRec();
        //收款区间从结算月的二号起,至次月的一号止
        Calendar startD = Calendar.getInstance();
        startD.setTime(settleDate);
        // A settle date of 18 May 2023 gives a window start of 2 May 2023.
        startD.set(Calendar.DAY_OF_MONTH,2);
        checkingAccRec.setStartDate(startD.getTime());
        Calendar endD = Calendar.getInstance();
        endD.setTime(startD.getTime());
        // 2 May plus one month is 2 June, minus one day is 1 June.
        endD.add(Calendar.MONTH,1);
        endD.add(Calendar.DAY_OF_MONTH,-1);
        //结束时间需要具体到时分秒
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdfNormal = new SimpleDateFormat("yyyy-MM-dd");
        Date endDa;
        try {
            // The end day is reformatted as a plain date and given 23:59:59, so receipts made at
            // any time on the closing day fall inside the window, e.g. 2023-06-01 23:59:59.
            endDa = sdf.parse(sdfNormal.format(endD.getTime())+" 23:59:59");
        } catch (ParseException e) {
            throw new PfscExtBusinessException("18005","银行收款结束日期转换错误");
        }
        checkingAccRec.setEndDate(endDa);
        //收款第三方账号
        checkingAccRec.setRecSubAcct(recSubAcct);
        // Adds a transfer account name condition taken from EnumsService.
        checkingAccRec.setTransferAcctName(enumsService.queryLikeSupplierPayTransferAcctName());
        // Returns the mapper's single record, which may be null; the caller treats null as no
        // receipt.
        return advanceReceiveMapper.select4Checking(checkingAccRec);
    }
}
