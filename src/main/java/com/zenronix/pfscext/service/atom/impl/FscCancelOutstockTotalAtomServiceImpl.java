/*
 * Cancels an outbound-stock summary. It first detaches the outbound records whose totalNo equals
 * the request's document number, then deletes the summary row using that number as the primary
 * key. The response codes are "0001" for invalid input, "18006" when either step affects no row,
 * and "0000" on success. Because detaching runs first, the summary row is removed only when at
 * least one outbound record was linked to it.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.OutstockInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.vo.OutstockInfoVO;
import com.zenronix.pfscext.service.atom.FscCancelOutstockTotalAtomService;
import com.zenronix.pfscext.service.atom.bo.FscCancelOutstockTotalAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelOutstockTotalAtomRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 取消出库汇总单
 */
@Service("fscCancelOutstockTotalAtomService")
public class FscCancelOutstockTotalAtomServiceImpl implements FscCancelOutstockTotalAtomService {

    private OutstockInfoMapper outstockInfoMapper;
    private OutstockTotalMapper outstockTotalMapper;

    @Autowired
    public FscCancelOutstockTotalAtomServiceImpl(OutstockInfoMapper outstockInfoMapper,
                                                 OutstockTotalMapper outstockTotalMapper) {
        this.outstockInfoMapper = outstockInfoMapper;
        this.outstockTotalMapper = outstockTotalMapper;
    }

    /**
     * 取消出库汇总单
     */
    @Override
    public FscCancelOutstockTotalAtomRspBO cancelOutstockTotal(FscCancelOutstockTotalAtomReqBO reqBO) {
        FscCancelOutstockTotalAtomRspBO rspBO = new FscCancelOutstockTotalAtomRspBO();

        String errorMsg = validateArg(reqBO);
        if (StringUtils.hasText(errorMsg)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(errorMsg);
            return rspBO;
        }
        String docNumStr = reqBO.getDocNum();
        // The VO carries only totalNo, which serves as the match condition for
        // cancelOutstockTotal.
        OutstockInfoVO outstockInfoVO = new OutstockInfoVO();
        outstockInfoVO.setTotalNo(docNumStr);
        //解除出库记录与汇总单的关联
        int ret = outstockInfoMapper.cancelOutstockTotal(outstockInfoVO);
        if (ret < 1) {
            rspBO.setRespCode("18006");
            rspBO.setRespDesc("取消出库汇总单失败");
            return rspBO;
        }
        // A count below 1 here means no summary row with this number existed, even though outbound
        // records were matched and detached in the previous step.
        ret = outstockTotalMapper.deleteByPrimaryKey(docNumStr);
        if (ret < 1) {
            rspBO.setRespCode("18006");
            rspBO.setRespDesc("取消出库汇总单失败");
            return rspBO;
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("取消出库汇总单成功");
        return rspBO;
    }

    /**
     * Rejects a null request or a null document number; the content of the number string is not
     * checked further.
     */
    private String validateArg(FscCancelOutstockTotalAtomReqBO reqBO) {
        if (reqBO == null) {
            return "入参不能为空";
        }
        if (reqBO.getDocNum() == null) {
            return "单据号不能为空";
        }
        return null;
    }
}
