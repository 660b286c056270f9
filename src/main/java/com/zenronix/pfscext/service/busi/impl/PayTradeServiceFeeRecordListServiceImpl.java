/*
 * Lists one supplier's payment transaction records for service-fee pay orders, paged and newest
 * first by MER_DATE. An InquiryTranInfoPO filter is built and counted through
 * InquiryTranInfoMapper. The filter is then copied into an InquiryTranInfoVO that adds paging and
 * sort, and this VO fetches the page. Each record is copied into a response row, given its pay
 * order name through InquiryPayOrderMapper and given trade-state and pay-pass descriptions from
 * EnumsService.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayTradeServiceFeeRecordListService;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRecordListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRecordListRspBO;
import com.zenronix.pfscext.api.busi.bo.PayTradeServiceFeeRecordRspBO;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.InquiryTranInfoMapper;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.InquiryPayOrderExt;
import com.zenronix.pfscext.dao.po.InquiryTranInfoPO;
import com.zenronix.pfscext.dao.vo.InquiryTranInfoVO;
import com.zenronix.pfscext.enums.InquiryPayFeeType;
import com.zenronix.pfscext.enums.InquiryPayPass;
import com.zenronix.pfscext.enums.InquiryTradeState;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 功能描述:
 * 〈查询成交服务费缴费单交易记录列表〉
 */
@Service
public class PayTradeServiceFeeRecordListServiceImpl implements PayTradeServiceFeeRecordListService {

    @Autowired
    private InquiryTranInfoMapper inquiryTranInfoMapper;

    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;

    @Autowired
    private EnumsService enumsService;

    /**
     * supId is required. Unlike the fee list query, rows is always a list here, empty when nothing
     * matches.
     */
    public PayTradeServiceFeeRecordListRspBO tradeServiceFeeRecordList(PayTradeServiceFeeRecordListReqBO reqBO){

        if (reqBO.getSupId() == null) {
            throw new PfscExtBusinessException("0001", "供应商编号[supId]不能为空");
        }

        PayTradeServiceFeeRecordListRspBO rspBO = new PayTradeServiceFeeRecordListRspBO();

        // The offset is computed from the page number and a negative value is clamped to 0. For
        // example, pageNo 2 with pageSize 10 gives 10, and pageNo 0 gives 0.
        int idx = (reqBO.getPageNo() - 1) * reqBO.getPageSize();
        if (idx < 0) {
            idx = 0;
        }

        int total = 0;

        //查询交易记录
        InquiryTranInfoPO inquiryTranInfoPO = new InquiryTranInfoPO();
        inquiryTranInfoPO.setInquiryNo(reqBO.getInquiryNo());
        inquiryTranInfoPO.setTradeState(reqBO.getTradeState());
        inquiryTranInfoPO.setSupplierId(reqBO.getSupId());
        List<String> payFeeTypeList = new ArrayList<>();
        payFeeTypeList.add(InquiryPayFeeType.TRADE_SERVICE_FEE.getCode());
        payFeeTypeList.add(InquiryPayFeeType.PURCH_SERVICE_FEE.getCode());
        // The fee types are fixed to the two service-fee types. The request cannot widen or narrow
        // them.
        inquiryTranInfoPO.setPayFeeTypeList(payFeeTypeList);

        int recordsTotal = inquiryTranInfoMapper.queryCountByConditions(inquiryTranInfoPO);

        if (recordsTotal > 0) {
            // The page total is the ceiling of records over page size, so 21 records with pageSize
            // 10 gives 3 pages. A pageSize of 0 with matches throws ArithmeticException.
            total = recordsTotal / reqBO.getPageSize() + (recordsTotal % reqBO.getPageSize() > 0 ? 1 : 0);
        }

        List<PayTradeServiceFeeRecordRspBO> rows = new ArrayList<>();
        InquiryTranInfoVO inquiryTranInfoVO = new InquiryTranInfoVO();
        // Copying the filter keeps the count and the list query on the same criteria. The list
        // query runs even when the count is zero.
        BeanUtils.copyProperties(inquiryTranInfoPO, inquiryTranInfoVO);
        inquiryTranInfoVO.setRowIndex(idx);
        inquiryTranInfoVO.setPageSize(reqBO.getPageSize());
        inquiryTranInfoVO.setSortOrder("MER_DATE desc");
        List<InquiryTranInfoPO> tranList = inquiryTranInfoMapper.queryListByConditions(inquiryTranInfoVO);
        if (tranList != null && !tranList.isEmpty()) {
            for (InquiryTranInfoPO tranInfo : tranList) {
                PayTradeServiceFeeRecordRspBO pts = new PayTradeServiceFeeRecordRspBO();
                BeanUtils.copyProperties(tranInfo, pts);

                InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
                inquiryPayOrderExt.setInquiryNo(pts.getInquiryNo());
                // The pay order is looked up by inquiry number alone, once for each record. If
                // none is found, payOrderName stays unset.
                InquiryPayOrder inquiryPayOrder = inquiryPayOrderMapper.selectByPrimaryKey(inquiryPayOrderExt);
                if(inquiryPayOrder != null){
                    pts.setPayOrderName(inquiryPayOrder.getPayOrderName());
                }

                pts.setTradeStateDesc(enumsService.getDescr(InquiryTradeState.getInstance(tranInfo.getTradeState())));
                // The pay-pass description is derived from the record's payType field.
                pts.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(tranInfo.getPayType())));
                // payOrderNo is taken from the record's goodsId, replacing anything copyProperties
                // put there.
                pts.setPayOrderNo(tranInfo.getGoodsId());
                rows.add(pts);
            }
        }
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setTotal(total);
        rspBO.setRows(rows);

        return rspBO;
    }
}
