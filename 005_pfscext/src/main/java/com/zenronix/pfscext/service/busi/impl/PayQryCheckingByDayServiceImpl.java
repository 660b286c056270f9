/*
 * Builds a paged reconciliation report for one company, with one row per settlement day. It
 * validates the request and turns it into day-type query criteria. It then reads one page of
 * result rows through InquiryCheckingMapper and marks each row with three Y/N flags. Two flags
 * compare the row's own order, payment and matched counts and amounts. The third compares the
 * payment total with the bank receipts that queryBankRec reads from AdvanceReceiveMapper for the
 * company's configured receiving sub-account.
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

    private static final Logger logger = LoggerFactory.getLogger(PayQryCheckingServiceImpl.class);

    @Autowired
    private InquiryCheckingMapper inquiryCheckingMapper;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    @Autowired
    private OrgPayConfigMapper orgPayConfigMapper;
    @Autowired
    private EnumsService enumsService;

    /**
     * Throws code 0001 on a null request, a missing companyId, an unparsable date or an end date
     * before the start date. Otherwise it returns the rows plus paging data, with an empty row
     * list when the page has no results.
     */
    @Override
    public PayQryCheckingColRspBO<PayCheckingColVO> queryCheckingByDay(PayQryCheckingColReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("查询对账信息服务入参：").append(reqBO).toString());
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "入参专业公司Id[companyId]不能为空!");
        }
        // The criteria are fixed to the Day check type; the company id is added further down as
        // operUnitNo.
        PayCheckingRstVO record = new PayCheckingRstVO();
        record.setCheckType("Day");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing is strict: a day or month out of range is rejected instead of rolled into the
        // next month, and ends in the 0001 format error below.
        sdf.setLenient(false);
        // A null or empty date leaves that bound unset, so the query is open on that side.
        if (reqBO.getStartDate() != null && !"".equals(reqBO.getStartDate())) {
            try {
                Date startDate = sdf.parse(reqBO.getStartDate());
                record.setStartDate(startDate);
            } catch (Exception e) {
                logger.error("入参起始日期类型转换错误!", e);
                throw new PfscExtBusinessException("0001", "入参起始日期格式错误!");
            }
        }
        if (reqBO.getEndDate() != null && !"".equals(reqBO.getEndDate())) {
            try {
                Date endDate = sdf.parse(reqBO.getEndDate());
                record.setEndDate(endDate);
            } catch (Exception e) {
                logger.error("入参结束日期类型转换错误!", e);
                throw new PfscExtBusinessException("0001", "入参结束日期格式错误!");
            }
        }
        // This check runs only when both dates were given, since otherwise either parsed Date may
        // be null. Equal dates pass because after() is false for them.
        if (reqBO.getStartDate() != null && !"".equals(reqBO.getStartDate()) && reqBO.getEndDate() != null && !"".equals(reqBO.getEndDate()) && (record.getStartDate().after(record.getEndDate()))) {
            throw new PfscExtBusinessException("0001", "结束日期不能小于起始日期!");
        }
        record.setOperUnitNo(reqBO.getCompanyId());

        PayQryCheckingColRspBO<PayCheckingColVO> payQryCheckingColRspBO = new PayQryCheckingColRspBO<PayCheckingColVO>();

        List<PayCheckingColVO> rspBOs = new LinkedList<>();
        // The Page is handed to the mapper query, and its total count, page count and page number
        // are copied into the response after the loop.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<PayCheckingRst> payCheckingRsts = inquiryCheckingMapper.queryListPage(record, page);
        if (payCheckingRsts == null || payCheckingRsts.isEmpty()) {
            // 为空,直接返回，无需处理
        } else {
            for (PayCheckingRst po : payCheckingRsts) {
                PayCheckingColVO vo = new PayCheckingColVO();
                BeanUtils.copyProperties(po,vo);
                // Counts agree only when order count, pay count and same-count are all equal; for
                // example 5, 5, 4 gives N.
                if (vo.getOrderCount().compareTo(vo.getPayCount()) == 0 && vo.getPayCount().compareTo(vo.getOrderPaySameCount()) == 0) {
                    vo.setOrderPayCountRst('Y');
                } else {
                    vo.setOrderPayCountRst('N');
                }
                if (vo.getOrderTotalAmt() == null || vo.getPayTotalAmt() == null || vo.getOrderPaySameAmt() == null) {
                    //订单金额、支付金额和订单支付一致金额存在某一个为空，则对账不通过
                    vo.setOrderPayTotalAmtRst('N');
                } else {
                    // As with the counts, all three amounts must compare equal for Y.
                    if (vo.getOrderTotalAmt().compareTo(vo.getPayTotalAmt()) == 0 && vo.getPayTotalAmt().compareTo(vo.getOrderPaySameAmt()) == 0) {
                        vo.setOrderPayTotalAmtRst('Y');
                    } else {
                        vo.setOrderPayTotalAmtRst('N');
                    }
                }
                // Makes one bank lookup per row, keyed by that row's settlement date. queryBankRec
                // throws when the company has no receiving sub-account configured, which aborts
                // the whole query, but only when the page has rows.
                CheckingAccRec accRec = queryBankRec(reqBO.getCompanyId(), reqBO.getCompanyName(), po.getSettleDate());
                // With no matching receipt record or a null total there is no bank figure to
                // compare, so the bank result is N.
                if (accRec != null && accRec.getTotalAmt() != null) {
                    vo.setBankRecAmt(accRec.getTotalAmt());
                    if (vo.getBankRecAmt() == null || vo.getPayTotalAmt() == null) {
                        vo.setPayBankAmtResult('N');
                    } else {
                        // Y only when the bank receipts equal the row's payment total.
                        if (vo.getBankRecAmt().compareTo(vo.getPayTotalAmt()) == 0) {
                            vo.setPayBankAmtResult('Y');
                        } else {
                            vo.setPayBankAmtResult('N');
                        }
                    }
                } else {
                    vo.setPayBankAmtResult('N');
                }
                rspBOs.add(vo);
            }
        }
        payQryCheckingColRspBO.setRows(rspBOs);
        // The totals come from the Page after the mapper query, not from the size of the row list.
        payQryCheckingColRspBO.setRecordsTotal(page.getTotalCount());
        payQryCheckingColRspBO.setTotal(page.getTotalPages());
        payQryCheckingColRspBO.setPageNo(page.getPageNo());
        return payQryCheckingColRspBO;
    }

    /**
     * 查询总共收到银行的收款金额
     *
     * @param companyId   专业公司Id
     * @param companyName 专业公司名称
     * @param settleDate  账期
     * @return
     */
    private CheckingAccRec queryBankRec(Long companyId, String companyName, Date settleDate) {

        // The company's pay configuration supplies the receiving sub-account. Without one the
        // method throws 18001, naming the company in the message.
        OrgPayConfigPO orgPayConfigPO = orgPayConfigMapper.queryConByOrgId(companyId);
        String recSubAcct = null;
        if (orgPayConfigPO == null || orgPayConfigPO.getSubAcctNo() == null) {
            throw new PfscExtBusinessException("18001", new StringBuilder("未配置").append(companyName).append("对应第三方银行收款账户信息").toString());
        }
        recSubAcct = orgPayConfigPO.getSubAcctNo();
        CheckingAccRec checkingAccRec = new CheckingAccRec();
        //设置查询日期起始时间和结束时间
        Date startD = DatesUtils.dateBefore(settleDate, 1);
        // The window starts at the date DatesUtils.dateBefore returns for settleDate with offset
        // 1. It ends at 23:59:59 of that same calendar day, because formatting startD as
        // yyyy-MM-dd keeps only its date part before the time is appended.
        Date endD = null;
        try {
            endD = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(new StringBuilder(new SimpleDateFormat("yyyy-MM-dd").format(startD)).append(" 23:59:59").toString());
        } catch (ParseException e) {
            throw new PfscExtBusinessException("18005", "银行收款结束日期转换错误");
        }

        checkingAccRec.setStartDate(startD);
        checkingAccRec.setEndDate(endD);
        checkingAccRec.setRecSubAcct(recSubAcct);
        // Receipts are also filtered by a transfer account name pattern taken from EnumsService.
        checkingAccRec.setTransferAcctName(enumsService.queryLikeSupplierPayTransferAcctName());

        // May return null when nothing matches; the caller then records a failed bank comparison.
        return advanceReceiveMapper.select4Checking(checkingAccRec);

    }

}
