/*
 * Lists one supplier's platform-use-fee payment transactions a page at a time.
 * platfUseFeeRecordList builds criteria from the inquiry number, trade state and supplier, and
 * counts the matches. It then copies the criteria into an InquiryTranInfoVO with offset, page size
 * and a newest-merchant-date-first order to fetch the page. Each transaction becomes a response
 * row with trade-state and channel descriptions, the materials class of its payment order looked
 * up by inquiry number, and its goods id as the payment order number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.PayPlatfUseFeeRecordListService;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordListReqBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordListRspBO;
import com.zenronix.pfscext.api.busi.bo.PayPlatfUseFeeRecordRspBO;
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
 * 平台使用费交易列表接口
 */
@Service
public class PayPlatfUseFeeRecordListServiceImpl implements PayPlatfUseFeeRecordListService {

    @Autowired
    private InquiryTranInfoMapper inquiryTranInfoMapper;
    @Autowired
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Autowired
    private EnumsService enumsService;

    @Override
    public PayPlatfUseFeeRecordListRspBO platfUseFeeRecordList(PayPlatfUseFeeRecordListReqBO reqBO) {
        // A missing supId fails with 0001 before any query runs.
        if (reqBO.getSupId() == null) {
            throw new PfscExtBusinessException("0001", "供应商编号[supId]不能为空");
        }
        PayPlatfUseFeeRecordListRspBO rspBO = new PayPlatfUseFeeRecordListRspBO();
        // The offset is (page - 1) * size, clamped at 0, so page 1 at size 20 starts at row 0.
        int idx = (reqBO.getPageNo() - 1) * reqBO.getPageSize();
        if (idx < 0) {
            idx = 0;
        }
        int total = 0;
        //数据库
        //查询条件
        InquiryTranInfoPO inquiryTranInfoPO = new InquiryTranInfoPO();
        inquiryTranInfoPO.setInquiryNo(reqBO.getInquiryNo());
        inquiryTranInfoPO.setTradeState(reqBO.getTradeState());
        inquiryTranInfoPO.setSupplierId(reqBO.getSupId());
        // The fee type is fixed to platform use fee for both the count and the page query, because
        // the VO is copied from this PO.
        inquiryTranInfoPO.setPayFeeType(InquiryPayFeeType.PLAT_USE_FEE.getCode());

        int recordsTotal = inquiryTranInfoMapper.queryCountByConditions(inquiryTranInfoPO);
        if (recordsTotal > 0) {
            // Ceiling page count: 41 records at size 20 gives 2 + 1 = 3.
            total = (recordsTotal / reqBO.getPageSize() + (recordsTotal % reqBO.getPageSize() > 0 ? 1 : 0));
        }

        List<PayPlatfUseFeeRecordRspBO> rows = new ArrayList<PayPlatfUseFeeRecordRspBO>();
        InquiryTranInfoVO inquiryTranInfoVO = new InquiryTranInfoVO();
        BeanUtils.copyProperties(inquiryTranInfoPO,inquiryTranInfoVO);
        inquiryTranInfoVO.setRowIndex(idx);
        inquiryTranInfoVO.setPageSize(reqBO.getPageSize());
        inquiryTranInfoVO.setSortOrder("MER_DATE desc");
        // The page query runs even when the count is zero, and rows is always a non-null list.
        List<InquiryTranInfoPO> tranList = inquiryTranInfoMapper.queryListByConditions(inquiryTranInfoVO);
        if (tranList != null && !tranList.isEmpty()) {
            for (InquiryTranInfoPO tranInfo : tranList) {
                PayPlatfUseFeeRecordRspBO ppu = new PayPlatfUseFeeRecordRspBO();
                BeanUtils.copyProperties(tranInfo, ppu);
                InquiryPayOrderExt inquiryPayOrderExt = new InquiryPayOrderExt();
                inquiryPayOrderExt.setInquiryNo(ppu.getInquiryNo());
                // Makes one payment-order lookup per transaction; a missing order leaves
                // materialsClass unset.
                InquiryPayOrder inquiryPayOrder = inquiryPayOrderMapper.selectByPrimaryKey(inquiryPayOrderExt);
                if (inquiryPayOrder != null) {
                    ppu.setMaterialsClass(inquiryPayOrder.getMaterialsClass());
                }
                ppu.setTradeStateDesc(enumsService.getDescr(InquiryTradeState.getInstance(tranInfo.getTradeState())));
                // The channel description comes from the transaction's payType, read as an
                // InquiryPayPass code.
                ppu.setPayPassDesc(enumsService.getDescr(InquiryPayPass.getInstance(tranInfo.getPayType())));
                // The transaction's goodsId is reported as the payment order number.
                ppu.setPayOrderNo(tranInfo.getGoodsId());

                rows.add(ppu);
            }
        }

        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setTotal(total);
        rspBO.setRows(rows);
        return rspBO;
    }
}
