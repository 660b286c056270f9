/*
 * Answers a paged, per-day reconciliation query for one company. queryCheckingByDay validates the
 * company ID and the optional yyyy-MM-dd dates, then reads a page of daily check results. For each
 * row it sets three Y/N flags: counts agree, amounts agree, and the bank-received total for that
 * settle date equals the paid total. The bank total comes from queryBankRec, which needs the
 * company's receiving sub-account from OrgPayConfigMapper and throws when that is missing, so a
 * missing configuration fails the whole query as soon as any row is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.PayQryCheckingByDayService;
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
import com.zenronix.pfscext.utils.DatesUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class PayQryCheckingByDayServiceImpl implements PayQryCheckingByDayService {
    private static final Logger logger = LoggerFactory.getLogger(PayQryCheckingByDayServiceImpl.class);

    @Autowired
    private InquiryCheckingMapper inquiryCheckingMapper;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    @Autowired
    private OrgPayConfigMapper orgPayConfigMapper;
    @Autowired
    private EnumsService enumsService;

    @Override
    public PayQryCheckingColRspBO<PayCheckingColVO> queryCheckingByDay(PayQryCheckingColReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询对账信息服务入参：" + reqBO);
        }

        // 入参校验
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        if (null == reqBO.getCompanyId()) {
            throw new PfscExtBusinessException("0001", "入参专业公司Id[companyId]不能为空!");
        }

        PayCheckingRstVO record = new PayCheckingRstVO();
        // The fixed check type "Day" limits the mapper to daily results.
        record.setCheckType("Day");

        // 日期转换校验
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        //设置日期解析是否是宽松模式，指的是不严格模式，如果使用宽松模式，即使日期超出合理范围也会被自动计算进位
        sdf.setLenient(false);

        // A null or empty date string means no bound; only a non-empty string is parsed.
        if (null != reqBO.getStartDate() && !"".equals(reqBO.getStartDate())) {
            try {

                Date startDate = sdf.parse(reqBO.getStartDate());
                record.setStartDate(startDate);

            } catch (Exception e) {
                logger.error("入参起始日期类型转换错误!", e);
                // Any parse failure is reported as a format error, including a well-formed but
                // impossible date rejected by non-lenient parsing.
                throw new PfscExtBusinessException("0001", "入参起始日期格式错误!");
            }
        }

        if (null != reqBO.getEndDate() && !"".equals(reqBO.getEndDate())) {
            try {

                Date endDate = sdf.parse(reqBO.getEndDate());
                record.setEndDate(endDate);

            } catch (Exception e) {
                logger.error("入参结束日期类型转换错误!", e);
                throw new PfscExtBusinessException("0001", "入参结束日期格式错误!");
            }
        }

        //如果查询日期都不为空且结束时间小于开始时间返回明确错误信息
        if (null != reqBO.getStartDate() && !"".equals(reqBO.getStartDate()) && null != reqBO.getEndDate() && !"".equals(reqBO.getEndDate())) {
            if (record.getStartDate().after(record.getEndDate())) {
                throw new PfscExtBusinessException("0001", "结束日期不能小于起始日期!");
            }
        }

        record.setOperUnitNo(reqBO.getCompanyId());

        PayQryCheckingColRspBO<PayCheckingColVO> payQryCheckingColRspBO = new PayQryCheckingColRspBO();
        List<PayCheckingColVO> rspBOs = new LinkedList<>();

        // The same Page object is passed to queryListPage and read afterwards for total count,
        // total pages and page number.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<PayCheckingRst> payCheckingRsts = inquiryCheckingMapper.queryListPage(record, page);
        if (null != payCheckingRsts && !payCheckingRsts.isEmpty()) {
            for (PayCheckingRst po : payCheckingRsts) {
                PayCheckingColVO vo = new PayCheckingColVO();
                // Spring's copyProperties fills the view from the row by matching property names;
                // the flag fields are computed afterwards.
                BeanUtils.copyProperties(po, vo);
                //原数据--校验采购订单申请支付数量mysql中累加计算

                if (vo.getOrderCount().compareTo(vo.getPayCount()) == 0
                        && vo.getPayCount().compareTo(vo.getOrderPaySameCount()) == 0) {
                    vo.setOrderPayCountRst('Y');
                } else {
                    vo.setOrderPayCountRst('N');
                }
                //原数据--校验采购订单与其申请支付总额mysql中累加计算
                if (null != vo.getOrderTotalAmt() && null != vo.getPayTotalAmt() && null != vo.getOrderPaySameAmt()
                        && vo.getOrderTotalAmt().compareTo(vo.getPayTotalAmt()) == 0
                        && vo.getPayTotalAmt().compareTo(vo.getOrderPaySameAmt()) == 0) {
                    vo.setOrderPayTotalAmtRst('Y');
                } else {
                    vo.setOrderPayTotalAmtRst('N');
                }

                //查询银行收款的总额 advance_receive   --校验 7.专业公司支付金额总计mysql中累加计算
                //此处 逻辑问题   7.专业公司支付金额总计与银行收款的 结果错误应还是N
                CheckingAccRec accRec = queryBankRec(reqBO.getCompanyId(), reqBO.getCompanyName(), po.getSettleDate());
                // No receipt record or no total gives N; otherwise the flag is Y only when the
                // bank total equals the paid total.
                if (null != accRec && null != accRec.getTotalAmt()) {
                    vo.setBankRecAmt(accRec.getTotalAmt());
                    if (null != vo.getBankRecAmt() && null != vo.getPayTotalAmt()) {
                        if (vo.getBankRecAmt().compareTo(vo.getPayTotalAmt()) == 0) {
                            vo.setPayBankAmtResult('Y');
                        } else {
                            vo.setPayBankAmtResult('N');
                        }
                    } else {
                        vo.setPayBankAmtResult('N');
                    }
                } else {
                    vo.setPayBankAmtResult('N');
                }


                rspBOs.add(vo);
            }

        }
        payQryCheckingColRspBO.setRows(rspBOs);
        payQryCheckingColRspBO.setRecordsTotal(page.getTotalCount());
        payQryCheckingColRspBO.setTotal(page.getTotalPages());
        payQryCheckingColRspBO.setPageNo(page.getPageNo());
        return payQryCheckingColRspBO;
    }


    /**
     * 银行账务接口
     *
     * @param companyId   公司ID
     * @param companyName 公司名称
     * @param queryDay    查询日期
     */
    private CheckingAccRec queryBankRec(Long companyId, String companyName, Date queryDay) {
        // Finds the company's receiving sub-account; no config row or no sub-account aborts the
        // query with code 18001.
        OrgPayConfigPO orgPayConfigPO = orgPayConfigMapper.queryConByOrgId(companyId);
        if (orgPayConfigPO == null || orgPayConfigPO.getSubAcctNo() == null) {
            throw new PfscExtBusinessException("18001", "未配置" + companyName + "对应第三方银行收款账户信息");
        }
        String recSubAcct = orgPayConfigPO.getSubAcctNo();

        CheckingAccRec checkingAccRec = new CheckingAccRec();

        // The window starts at the date DatesUtils.dateBefore returns for queryDay and 1.
        Date startD = DatesUtils.dateBefore(queryDay, 1);


        Date endD;
        try {
            // The end is startD's calendar day at 23:59:59. Formatting to yyyy-MM-dd drops the
            // time, the suffix is appended and the string is parsed back; a startD at 08:30 gives
            // an end at 23:59:59 of that same day.
            endD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new SimpleDateFormat("yyyy-MM-dd").format(startD) + " 23:59:59");
        } catch (ParseException e) {
            throw new PfscExtBusinessException("18005", "银行收款结束日期转换错误");
        }


        checkingAccRec.setStartDate(startD);
        checkingAccRec.setEndDate(endD);
        checkingAccRec.setRecSubAcct(recSubAcct);
        // Receipts are also filtered by a transfer account name from EnumsService; the caller
        // treats a null result as no receipts.
        checkingAccRec.setTransferAcctName(enumsService.queryLikeSupplierPayTransferAcctName());
        return advanceReceiveMapper.select4Checking(checkingAccRec);
    }


}
