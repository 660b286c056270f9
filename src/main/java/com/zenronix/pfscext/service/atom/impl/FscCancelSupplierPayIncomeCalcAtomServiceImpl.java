/*
 * Cancels a supplier payment income calculation document, choosing what to do by the prefix of its
 * document number. A KPSQ prefix is refused with 18000. An SRJS prefix is passed to the mapper's
 * cancel call, and no affected rows gives 18006. Any other prefix makes no change and still
 * reports success.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.service.atom.FscCancelSupplierPayIncomeCalcAtomService;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupplierPayIncomeCalcAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelSupplierPayIncomeCalcAtomRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 取消供应商缴费收入计算单
 */
@Service("fscCancelSupplierPayIncomeCalcAtomService")
public class FscCancelSupplierPayIncomeCalcAtomServiceImpl implements FscCancelSupplierPayIncomeCalcAtomService {

    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * The mapper is injected through the constructor.
     */
    @Autowired
    public FscCancelSupplierPayIncomeCalcAtomServiceImpl(BillApplyInfoMapper billApplyInfoMapper)
    {
        this.billApplyInfoMapper = billApplyInfoMapper;
    }

    @Override
    public FscCancelSupplierPayIncomeCalcAtomRspBO cancelSupplierPayIncomeCalc(FscCancelSupplierPayIncomeCalcAtomReqBO reqBO) {
        FscCancelSupplierPayIncomeCalcAtomRspBO rspBO = new FscCancelSupplierPayIncomeCalcAtomRspBO();
        String validateArgStr = validateArg(reqBO);
        if (StringUtils.hasText(validateArgStr)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateArgStr);
            return rspBO;
        }
        String docNumStr = reqBO.getDocNum();
        // The string is non-null here because validation rejected null, but an empty string passes
        // validation and ends in success.
        if (docNumStr.startsWith("KPSQ")){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("该单据类型暂时不支持驳回");
            return rspBO;
        }
        if (docNumStr.startsWith("SRJS")){
            // A count below one means no row was cancelled for that number.
            int update = billApplyInfoMapper.cancelSupplierPayIncomeCalc(docNumStr);
            if (update <1){
                rspBO.setRespCode("18006");
                rspBO.setRespDesc("取消供应商缴费收入计算单失败");
                return rspBO;
            }
        }


        // Reached after a successful SRJS cancel and for any prefix other than KPSQ or SRJS.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("取消供应商缴费收入计算单成功");
        return rspBO;
    }

    /**
     * Checks only for null; blank strings are not rejected.
     */
    private String validateArg(FscCancelSupplierPayIncomeCalcAtomReqBO reqBO) {
        if (reqBO == null) {
            return "入参不能为空";
        }
        if (reqBO.getDocNum() == null) {
            return "单据号不能为空";
        }
        return null;
    }
}
