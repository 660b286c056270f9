/*
 * Returns a paged list of per-order reconciliation results for one company, optionally filtered by
 * a yyyy-MM-dd date range, supplier, inquiry number and checking result. The filter goes to
 * InquiryCheckingMapper together with a Page built from the requested page number and size. Each
 * row is then copied into a view object and enriched with the supplier name from
 * OrganizationInfoService and with readable descriptions of its pay-pass, payment and transfer
 * states from EnumsService.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.PayQryCheckingService;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingReqBO;
import com.zenronix.pfscext.api.busi.bo.PayQryCheckingRspBO;
import com.zenronix.pfscext.api.busi.vo.PayCheckingVO;
import com.zenronix.pfscext.dao.InquiryCheckingMapper;
import com.zenronix.pfscext.dao.po.PayCheckingRst;
import com.zenronix.pfscext.dao.vo.PayCheckingRstVO;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryPaymentStatus;
import com.zenronix.pfscext.enums.InquiryTransState;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;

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

/**
 * 查询对账信息（按单）
 */
@Service
public class PayQryCheckingServiceImpl implements PayQryCheckingService {

    private static final Logger logger = LoggerFactory.getLogger(PayQryCheckingServiceImpl.class);

    @Autowired
    private InquiryCheckingMapper inquiryCheckingMapper;

    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;


    /**
     * 查询对账信息（按单）
     */
    @Override
    public PayQryCheckingRspBO<PayCheckingVO> queryChecking(PayQryCheckingReqBO reqBO) {

        if (logger.isDebugEnabled()){
            logger.debug("查询对账信息服务入参："+reqBO);
        }
        //入参非空校验
        if (reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不能为空!");
        }
        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "入参专业公司编号[companyId]不能为空!");
        }
        //按单查询付款结果
        PayCheckingRstVO record = new PayCheckingRstVO();
        // Non-lenient day parsing rejects impossible dates such as 2023-02-30 instead of rolling
        // them forward.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setLenient(false);
        if (reqBO.getStartDate() != null && !"".equals(reqBO.getStartDate())){
            try {
                Date startDate = sdf.parse(reqBO.getStartDate());
                record.setStartDate(startDate);
            }catch (Exception e){
                logger.error("入参起始日期类型转换错误!",e);
                throw new PfscExtBusinessException("0001", "入参起始日期格式错误!");
            }
        }
        if (reqBO.getEndDate() != null && !"".equals(reqBO.getEndDate())){
            try {
                // The end date is midnight at the start of that day, e.g. "2023-05-31" gives 31
                // May 00:00; unlike the monthly query it is not extended to the end of the day or
                // month.
                Date endDate = sdf.parse(reqBO.getEndDate());
                record.setEndDate(endDate);
            }catch (Exception e){
                logger.error("入参结束日期类型转换错误!",e);
                throw new PfscExtBusinessException("0001", "入参结束日期格式错误!");
            }
        }
        // Compared only when both bounds exist, because otherwise one record date is unset; the
        // same start and end day passes.
        if(reqBO.getStartDate() != null && !"".equals(reqBO.getStartDate()) && reqBO.getEndDate() != null && !"".equals(reqBO.getEndDate())){
            if(record.getStartDate().after(record.getEndDate())){
                throw new PfscExtBusinessException("0001", "结束日期不能小于起始日期!");
            }
        }
        record.setOperUnitNo(reqBO.getCompanyId());
        // These optional filters are passed through as given and stay null when the request omits
        // them.
        record.setSupplierId(reqBO.getSupplierId());
        record.setInquiryNo(reqBO.getInquiryNo());
        record.setCheckingRst(reqBO.getCheckingRst());

        PayQryCheckingRspBO<PayCheckingVO> payQryCheckingRspBO = new PayQryCheckingRspBO<>();
        List<PayCheckingVO> rspBOs = new LinkedList<>();
        Page<Map<String,Object>> page = new Page<>(reqBO.getPageNo(),reqBO.getPageSize());
        List<PayCheckingRst> payCheckingResultInfos = inquiryCheckingMapper.queryListPage(record,page);
        PayCheckingVO vo;
        // Each row costs one supplier name lookup and three description lookups.
        for (PayCheckingRst po : payCheckingResultInfos){
            vo = new PayCheckingVO();
            BeanUtils.copyProperties(po,vo);
            String supplierName = organizationInfoService.querySupplierName(po.getSupplierId());
            vo.setSupplierName(supplierName);
            // Each stored code is first mapped to its enum constant through getInstance, then to a
            // display text through EnumsService.
            vo.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(po.getPayPass())));
            vo.setPaymentStatusDesc(enumsService.getDescr(InquiryPaymentStatus.getInstance(po.getPaymentStatus())));
            vo.setTransStateDesc(enumsService.getDescr(InquiryTransState.getInstance(po.getTransState())));
            rspBOs.add(vo);
        }
        payQryCheckingRspBO.setRows(rspBOs);
        // Page totals are read after the mapper call, from the page object handed to it.
        payQryCheckingRspBO.setRecordsTotal(page.getTotalCount());
        payQryCheckingRspBO.setTotal(page.getTotalPages());
        payQryCheckingRspBO.setPageNo(page.getPageNo());

        return payQryCheckingRspBO;
    }
}
