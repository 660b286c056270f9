/*
 * Cancels a material summary document in two steps. First, entryInfoMapper releases the entry
 * records tied to the summary's document number; then the summary row itself is deleted. The
 * response codes are "0001" for invalid input, "18006" when either step changes no row, and "0000"
 * on success. Because of this order, the summary is deleted only after its entries were released,
 * and it is kept if the first step touches no row.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;
import com.zenronix.pfscext.service.atom.FscCancelEntryTotalInfoAtomService;
import com.zenronix.pfscext.service.atom.bo.FscCancelEntryTotalInfoAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscCancelEntryTotalInfoAtomRspBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 取消物资汇总单
 */
@Service("fscCancelEntryTotalInfoAtomService")
public class FscCancelEntryTotalInfoAtomServiceImpl implements FscCancelEntryTotalInfoAtomService {

    private EntryInfoMapper entryInfoMapper;
    private EntryTotalInfoMapper entryTotalInfoMapper;

    @Autowired
    public FscCancelEntryTotalInfoAtomServiceImpl(EntryInfoMapper entryInfoMapper,
                                                  EntryTotalInfoMapper entryTotalInfoMapper) {
        this.entryInfoMapper = entryInfoMapper;
        this.entryTotalInfoMapper = entryTotalInfoMapper;
    }

    /**
     * 取消物资汇总单
     */
    @Override
    public FscCancelEntryTotalInfoAtomRspBO cancelEntryTotalInfo(FscCancelEntryTotalInfoAtomReqBO reqBO) {
        FscCancelEntryTotalInfoAtomRspBO rspBO = new FscCancelEntryTotalInfoAtomRspBO();

        String errorMsg = validateArg(reqBO);
        if (StringUtils.hasText(errorMsg)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(errorMsg);
            return rspBO;
        }
        String docNum = reqBO.getDocNum();
        // The document number goes into the VO as applyNo, which cancelEntryTotalInfo uses as its
        // match condition. The call counts as failed when it matches no entry, so a summary with
        // no linked entries cannot be cancelled here.
        EntryInfoVO entryInfoVO = new EntryInfoVO();
        entryInfoVO.setApplyNo(docNum);
        int ret = entryInfoMapper.cancelEntryTotalInfo(entryInfoVO);
        if (ret < 1) {
            rspBO.setRespCode("18006");
            rspBO.setRespDesc("取消物资汇总单失败");
            return rspBO;
        }
        // The summary is deleted by the same document number used as its id, and this runs only
        // after the release step changed at least one row.
        ret = entryTotalInfoMapper.deleteById(docNum);
        if (ret < 1) {
            rspBO.setRespCode("18006");
            rspBO.setRespDesc("取消物资汇总单失败");
            return rspBO;
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("取消物资汇总单成功");
        return rspBO;
    }

    /**
     * Only null checks are made, so any non-null document number passes, whatever its content.
     */
    private String validateArg(FscCancelEntryTotalInfoAtomReqBO reqBO) {
        if (reqBO == null) {
            return "入参不能为空";
        }
        if (reqBO.getDocNum() == null) {
            return "单据号不能为空";
        }
        return null;
    }
}
