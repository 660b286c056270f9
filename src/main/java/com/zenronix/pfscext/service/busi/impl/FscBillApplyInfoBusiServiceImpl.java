/*
 * Records the outcome of a manual invoicing step against one billing application, identified by
 * applyNo. It copies the file name, file URL, status and a trimmed failure message into an update
 * object, and requires the mapper to report exactly one changed row.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscBillApplyInfoBusiService;
import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FscBillApplyInfoBusiServiceImpl implements FscBillApplyInfoBusiService {

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public FscBillApplyManualInvoiceUpdateBusiRspBO updateBillApplyManualInvoice(FscBillApplyManualInvoiceUpdateBusiReqBO reqBo) {

        // 入参校验
        if (!StringUtils.hasText(reqBo.getApplyNo())) {
            // A blank or whitespace-only applyNo is rejected with code 18000 before any database
            // call.
            throw new PfscExtBusinessException("18000", "申请单号不能为空");
        }


        // Only applyNo and the manual-invoice fields are set here; no other columns are assigned.
        BillApplyInfo billApplyInfoUpdate = new BillApplyInfo();
        billApplyInfoUpdate.setApplyNo(reqBo.getApplyNo());
        billApplyInfoUpdate.setManualInvoiceFileName(reqBo.getManualInvoiceFileName());
        billApplyInfoUpdate.setManualInvoiceFileUrl(reqBo.getManualInvoiceFileUrl());

        // The status is passed through as given, with no check of its value in this method.
        billApplyInfoUpdate.setManualInvoiceStatus(reqBo.getManualInvoiceStatus());

        // 失败描述最多保留500个字符
        billApplyInfoUpdate.setManualInvoiceFailMessage(StrUtil.subPre(reqBo.getManualInvoiceFailMessage(), 500));

        // Anything other than exactly one updated row (including no such applyNo) is rejected.
        int count = billApplyInfoMapper.updateByPrimaryKeySelective(billApplyInfoUpdate);
        if (count != 1) {
            throw new PfscExtBusinessException("18000", "根据申请单号更新开票申请确认收票状态异常");
        }

        return FscRu.success(FscBillApplyManualInvoiceUpdateBusiRspBO.class);
    }
}
