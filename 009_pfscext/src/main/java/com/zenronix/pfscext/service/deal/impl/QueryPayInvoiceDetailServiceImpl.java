/*
 * Serves invoice detail rows over HSF in three ways: a lookup of one detail by item number,
 * inspection id and invoice number set, a delete by invoice code, number and date, and a batch
 * insert. Each method rejects a null request with code 0001. Each moves data between the request's
 * BO objects and the PayInvoiceDetail persistence object by Spring property copying, then calls
 * PayInvoiceDetailMapper. The delete and the insert run in transactions that roll back on any
 * exception. Mapper failures in those two methods are logged and rethrown as a
 * PfscExtBusinessException, so the caller sees a business error rather than the raw database
 * exception.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.deal.QueryPayInvoiceDetailService;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceDetailBO;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailRspBO;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * @Description 查询发票明细信息服务实现
 **/
@HSFProvider(serviceInterface = QueryPayInvoiceDetailService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QueryPayInvoiceDetailServiceImpl implements QueryPayInvoiceDetailService {

    private static final Logger logger = LoggerFactory.getLogger(QueryPayInvoiceDetailService.class);

    /**
     * This mapper is the only collaborator, and every method hands its database work to it.
     */
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @Override
    public QueryPayInvoiceDetailRspBO selectBySomeConditions(QueryPayInvoiceDetailReqBO reqBO) {
        if(null == reqBO)
            throw new PfscExtBusinessException("0001", "入参不能为空");
        
        // Precondition: the request must carry a PayItemInfoBO, because its item number,
        // inspection id and invoice number set form the query conditions.
        PayItemInfoBO payItemInfo = reqBO.getPayItemInfo();
        PayInvoiceDetailBO payInvoiceDetailBO = new PayInvoiceDetailBO();
        PayInvoiceDetail payDetailsInfo =
                payInvoiceDetailMapper.selectBySomeConditions(payItemInfo.getItemNo(),
                        payItemInfo.getInspectionId(), payItemInfo.getInvoiceNoSet());
        // Spring's copyProperties rejects a null source, so the copy is skipped when no row
        // matches and an empty detail is returned.
        if (null != payDetailsInfo)
            BeanUtils.copyProperties(payDetailsInfo, payInvoiceDetailBO);
        
        // Only the detail is filled in on this response; no response code is set here, unlike the
        // delete and insert paths.
        QueryPayInvoiceDetailRspBO rspBO = new QueryPayInvoiceDetailRspBO();
        rspBO.setPayInvoiceDetailBO(payInvoiceDetailBO);
        return rspBO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryPayInvoiceDetailRspBO deleteByInvoiceNo(QueryPayInvoiceDetailReqBO reqBO) {
        if (null == reqBO)
            throw new PfscExtBusinessException("0001", "入参不能为空");

        // The invoice BO is first read inside the try block, so a missing PayInvoiceInfoBO ends in
        // the same 0001 failure as a database error.
        PayInvoiceInfoBO iv = reqBO.getPayInvoiceInfoBO();
        try {
            payInvoiceDetailMapper.deleteByInvoiceNo(
                    iv.getInvoiceCode(), iv.getInvoiceNo(), iv.getInvoiceDate());
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("删除发票明细失败：{}", LocalDateTime.now());
            // Rethrowing lets the transaction roll back under rollbackFor = Exception.class;
            // swallowing the exception here would let the transaction commit.
            throw new PfscExtBusinessException("0001", "删除发票明细信息失败");
        }

        QueryPayInvoiceDetailRspBO rspBO = new QueryPayInvoiceDetailRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    @Override
    @Transactional(rollbackFor = Exception.class)
    public QueryPayInvoiceDetailRspBO insertByBatch(QueryPayInvoiceDetailReqBO reqBO) {
        if (null == reqBO)
            throw new PfscExtBusinessException("0001", "入参不能为空");

        List<PayInvoiceDetailBO> newIvDetails = reqBO.getNewIvDetails();
        List<PayInvoiceDetail> list = new ArrayList<>();
        // When newIvDetails is null or empty, list stays empty and the mapper below is still
        // called with that empty list.
        if(null != newIvDetails && newIvDetails.size() > 0) {
            for (PayInvoiceDetailBO bo: newIvDetails) {
                PayInvoiceDetail detail = new PayInvoiceDetail();
                // Copies each same-named property from the BO onto a fresh PayInvoiceDetail;
                // properties the BO lacks stay at their defaults.
                BeanUtils.copyProperties(bo, detail);
                list.add(detail);
            }
        }

        try {
            payInvoiceDetailMapper.insertByBatch(list);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("批量插入发票明细失败：{}", LocalDateTime.now());
            throw new PfscExtBusinessException("0001", "批量插入发票明细失败");
        }

        QueryPayInvoiceDetailRspBO rspBO = new QueryPayInvoiceDetailRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
