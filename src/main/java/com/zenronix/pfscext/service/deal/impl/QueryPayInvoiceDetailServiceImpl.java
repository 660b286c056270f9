/*
 * Exposes three POST endpoints over the pay-invoice-detail table, all delegating to the injected
 * mapper: a single-row lookup by item number, inspection id and invoice number set; a delete keyed
 * by invoice code, number and date; and a batch insert. Each endpoint rejects a null body with
 * code "0001" and uses bean property copying to move data between the request and response objects
 * and the PayInvoiceDetail persistence object. The endpoints share no state besides the mapper and
 * need no call order.
 */
package com.zenronix.pfscext.service.deal.impl;

import com.zenronix.pfscext.api.deal.QueryPayInvoiceDetailService;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceDetailBO;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailReqBO;
import com.zenronix.pfscext.api.deal.bo.QueryPayInvoiceDetailRspBO;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.QueryPayInvoiceDetailService")
public class QueryPayInvoiceDetailServiceImpl implements QueryPayInvoiceDetailService {
    @Autowired
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    @PostMapping("selectBySomeConditions")
    @Override
    public QueryPayInvoiceDetailRspBO selectBySomeConditions(@RequestBody QueryPayInvoiceDetailReqBO reqBO) {
        // Only the body is checked; the request must also carry a PayItemInfo, because its three
        // fields go straight to the mapper.
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        PayItemInfoBO payItemInfo = reqBO.getPayItemInfo();
        // The response always holds a detail object, so a missing row shows up as an empty BO with
        // unset fields, not as null.
        PayInvoiceDetailBO payInvoiceDetailBO = new PayInvoiceDetailBO();
        PayInvoiceDetail payDetailsInfo = payInvoiceDetailMapper.selectBySomeConditions(payItemInfo.getItemNo(), payItemInfo.getInspectionId(), payItemInfo.getInvoiceNoSet());
        if (null != payDetailsInfo) {
            // Copies the same-named properties from the row into the BO.
            BeanUtils.copyProperties(payDetailsInfo, payInvoiceDetailBO);
        }
        // Unlike the other two endpoints, no response code or description is set here.
        QueryPayInvoiceDetailRspBO rspBO = new QueryPayInvoiceDetailRspBO();
        rspBO.setPayInvoiceDetailBO(payInvoiceDetailBO);
        return rspBO;
    }

    @PostMapping("deleteByInvoiceNo")
    @Override
    public QueryPayInvoiceDetailRspBO deleteByInvoiceNo(@RequestBody QueryPayInvoiceDetailReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        PayInvoiceInfoBO iv = reqBO.getPayInvoiceInfoBO();
        // The mapper's result is ignored, so "0000" is returned whether zero or many rows match
        // the three-part key.
        payInvoiceDetailMapper.deleteByInvoiceNo(iv.getInvoiceCode(),iv.getInvoiceNo(),iv.getInvoiceDate());

        QueryPayInvoiceDetailRspBO rspBO = new QueryPayInvoiceDetailRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    @PostMapping("insertByBatch")
    @Override
    public QueryPayInvoiceDetailRspBO insertByBatch(@RequestBody QueryPayInvoiceDetailReqBO reqBO) {
        if (null == reqBO) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<PayInvoiceDetailBO> newIvDetails = reqBO.getNewIvDetails();
        List<PayInvoiceDetail> list = new ArrayList<>();
        // A null or empty list still reaches the batch insert below, as an empty list.
        if (null != newIvDetails && newIvDetails.size() > 0) {
            for (PayInvoiceDetailBO bo : newIvDetails) {
                PayInvoiceDetail detail = new PayInvoiceDetail();
                BeanUtils.copyProperties(bo, detail);
                // Falls back to the numeric SKU id when no external SKU id was copied over; for
                // example skuId 1024 with a null or "" extSkuId becomes extSkuId "1024".
                if (StringUtils.isEmpty(detail.getExtSkuId()) && detail.getSkuId() != null) {
                    detail.setExtSkuId(detail.getSkuId().toString());
                }
                // The tax id is assigned straight from the BO after the bulk copy, overriding
                // whatever the copy produced for it.
                detail.setTaxId(bo.getTaxId());
                list.add(detail);
            }
        }
        payInvoiceDetailMapper.insertByBatch(list);

        QueryPayInvoiceDetailRspBO rspBO = new QueryPayInvoiceDetailRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
