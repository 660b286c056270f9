/*
 * Exposes invoice records and order-item updates as a remote service. Each method checks its
 * request, maps between the PayInvoiceInfoBO/PayItemInfoBO transfer types and the
 * PayInvoiceInfo/PayItemInfo rows with Spring's BeanUtils.copyProperties, calls one mapper method,
 * and returns a BusiPayInvoiceInfoRspBO carrying code "0000" on success. Invoices are addressed
 * either by the triple of invoice code, number and date, or listed by notification number. The two
 * injected mappers hold no per-call state, so the methods can be called in any order. Failures
 * surface as PfscExtBusinessException with code "0001".
 */
package com.zenronix.pfscext.service.deal.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.api.deal.QueryPayInvoiceService;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoReqBO;
import com.zenronix.pfscext.api.deal.bo.BusiPayInvoiceInfoRspBO;
import com.zenronix.pfscext.api.deal.bo.PayInvoiceInfoBO;
import com.zenronix.pfscext.api.deal.bo.PayItemInfoBO;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceInterface = QueryPayInvoiceService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QueryPayInvoiceByNotifiNoServiceImpl implements QueryPayInvoiceService {
    private final static Logger logger = LoggerFactory.getLogger(QueryPayInvoiceByNotifiNoServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Override
    public BusiPayInvoiceInfoRspBO selectByNotifyNo(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO){
        // The request itself is dereferenced without a check; only a missing notification number
        // is turned into the code 0001 error.
        if(null == busiPayInvoiceInfoReqBO.getNotificationNo()){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        String notificationNo = busiPayInvoiceInfoReqBO.getNotificationNo();
        List<PayInvoiceInfoBO> boList = new ArrayList<>();
        List<PayInvoiceInfo> ls = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
        // A null or empty result leaves boList empty, and the call still reports success with an
        // empty list rather than an error.
        if(null != ls && ls.size()>0){
            for(PayInvoiceInfo payInvoiceInfo : ls){
                PayInvoiceInfoBO bo = new PayInvoiceInfoBO();
                // copyProperties copies each property whose name and type match between the row
                // and the BO; properties present on only one side keep their defaults.
                BeanUtils.copyProperties(payInvoiceInfo,bo);
                boList.add(bo);
            }
        }
        BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
        busiPayInvoiceInfoRspBO.setPayInvoiceInfoBOs(boList);
        busiPayInvoiceInfoRspBO.setRespCode("0000");
        busiPayInvoiceInfoRspBO.setRespDesc("成功");
        return busiPayInvoiceInfoRspBO;
    }

    @Override
    public BusiPayInvoiceInfoRspBO deleteByPrimaryKey(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO){
        if(null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getPayInvoiceInfoBO()){
            PayInvoiceInfoBO payInvoiceInfoBO = busiPayInvoiceInfoReqBO.getPayInvoiceInfoBO();
            try{
                // The row is identified by invoice code, number and date together. The mapper's
                // return value is not read, so a delete that matches nothing still returns
                // success. Any mapper exception is replaced by the generic delete-failure error,
                // and its cause is not kept.
                payInvoiceInfoMapper.deleteByPrimaryKey(payInvoiceInfoBO.getInvoiceCode(),payInvoiceInfoBO.getInvoiceNo(),payInvoiceInfoBO.getInvoiceDate());
            }catch(Exception e){
                throw new PfscExtBusinessException("0001","删除发票信息失败");
            }
            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
            busiPayInvoiceInfoRspBO.setRespCode("0000");
            busiPayInvoiceInfoRspBO.setRespDesc("成功");
            return busiPayInvoiceInfoRspBO;
        }else{
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
    }

    @Override
    public BusiPayInvoiceInfoRspBO selectByPrimaryKey(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO){
        if(null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getInvoiceInfoVO()){
            InvoiceInfoVO ivVo = busiPayInvoiceInfoReqBO.getInvoiceInfoVO();
            PayInvoiceInfoBO bo = new PayInvoiceInfoBO();
            // When no row matches, bo stays a freshly built empty object, so the caller receives
            // success with a blank PayInvoiceInfoBO rather than null.
            PayInvoiceInfo payInvoiceInfo = payInvoiceInfoMapper.selectByPrimaryKey(ivVo.getInvoiceCode(),ivVo.getInvoiceNo(),ivVo.getInvoiceDate());
            if(payInvoiceInfo!=null){
                BeanUtils.copyProperties(payInvoiceInfo,bo);
            }
            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
            busiPayInvoiceInfoRspBO.setPayInvoiceInfoBO(bo);
            busiPayInvoiceInfoRspBO.setRespCode("0000");
            busiPayInvoiceInfoRspBO.setRespDesc("成功");
            return busiPayInvoiceInfoRspBO;
        }else{
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
    }

    @Override
    public BusiPayInvoiceInfoRspBO batchInsert(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO){
        // A non-null but empty newIvDetails passes this check; the loop then adds nothing and
        // batchInsert is still called with an empty list.
        if(null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getNewIvDetails()){
            List<PayInvoiceInfoBO> newIvDetails = busiPayInvoiceInfoReqBO.getNewIvDetails();
            List<PayInvoiceInfo> list = new ArrayList<>();
            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
            try{
                if(null != newIvDetails && newIvDetails.size()>0){
                    for(PayInvoiceInfoBO bo : newIvDetails){
                        logger.error("bo"+bo);
                        PayInvoiceInfo invoiceInfo = new PayInvoiceInfo();
                        BeanUtils.copyProperties(bo,invoiceInfo);
                        logger.error("invoiceInfo"+invoiceInfo);
                        list.add(invoiceInfo);
                    }
                }
                // All converted rows go to the mapper in one call, so a copy error stops the
                // method before anything is inserted. Any exception, from copying or inserting,
                // becomes the generic insert-failure error.
                payInvoiceInfoMapper.batchInsert(list);
                busiPayInvoiceInfoRspBO.setRespCode("0000");
                busiPayInvoiceInfoRspBO.setRespDesc("成功");
                return busiPayInvoiceInfoRspBO;
            }catch(Exception e){
                throw new PfscExtBusinessException("0001","新增发票信息失败");
            }
        }else{
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
    }

    @Override
    public BusiPayInvoiceInfoRspBO updateByPrimaryKeySelective(BusiPayInvoiceInfoReqBO busiPayInvoiceInfoReqBO){
        // The payload here is a PayItemInfoBO rather than an invoice, and the update goes through
        // payItemInfoMapper.
        if(null != busiPayInvoiceInfoReqBO && null != busiPayInvoiceInfoReqBO.getPayItemInfoBO()){
            try{
                PayItemInfo payItemInfo = new PayItemInfo();
                PayItemInfoBO payItemInfoBO = busiPayInvoiceInfoReqBO.getPayItemInfoBO();
                BeanUtils.copyProperties(payItemInfoBO,payItemInfo);
                // The row count from the mapper decides the outcome. The zero-count error and any
                // mapper exception both land in the catch below and leave with the same message,
                // so callers cannot tell them apart.
                int cnt = payItemInfoMapper.updateByPrimaryKeySelective(payItemInfo);
                // A count of zero fails, so an update that matches no row is reported as a failure.
                if(cnt<=0){
                    throw new PfscExtBusinessException("0001","修改订单明细信息失败");
                }
            }catch(Exception e){
                throw new PfscExtBusinessException("0001","修改订单明细信息失败");
            }
            BusiPayInvoiceInfoRspBO busiPayInvoiceInfoRspBO = new BusiPayInvoiceInfoRspBO();
            busiPayInvoiceInfoRspBO.setRespCode("0000");
            busiPayInvoiceInfoRspBO.setRespDesc("成功");
            return busiPayInvoiceInfoRspBO;
        }else{
            throw new PfscExtBusinessException("0001","入参不能为空");
        }

    }
}
