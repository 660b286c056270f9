/*
 * Exports warehouse receipt entries. Request fields are copied into an EntryInfoVO query, the
 * matching EntryInfoPO records are loaded, and each record is copied into a response BO in query
 * order.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportListReceiptInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportListReceiptInfoRsqBO;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.dao.vo.EntryInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiExportListReceiptInfoServiceImpl implements BusiExportListReceiptInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiExportListReceiptInfoServiceImpl.class);
    @Autowired
   private EntryInfoMapper entryInfoMapper;
    @Override
    public List<BusiExportListReceiptInfoRsqBO> exportListReceiptInfo(BusiExportListReceiptInfoReqBO reqBO) {
        List<BusiExportListReceiptInfoRsqBO> rspBO = new ArrayList<BusiExportListReceiptInfoRsqBO>();
        logger.info("导出物资采购验收入库单服务入参："+reqBO);
        List<EntryInfoPO> entryInfoPOs = null;
        EntryInfoVO entryInfoVO = new EntryInfoVO();
        BeanUtils.copyProperties(reqBO,entryInfoVO);
        // Any failure from the query is logged with the request's apply number and rethrown as a
        // business exception with code 18000.
        try {
            entryInfoPOs = entryInfoMapper.getList(entryInfoVO);
        } catch (Exception e) {
            logger.error("查询汇总单号对应的入库单失败，汇总编号为：" + reqBO.getApplyNo(), e);
            throw new PfscExtBusinessException("18000","查询汇总单号对应的入库单失败");
        }
        for (EntryInfoPO entryInfo:entryInfoPOs){
            BusiExportListReceiptInfoRsqBO  busiExportListReceiptInfoRsqBO = new BusiExportListReceiptInfoRsqBO();
            // copyProperties only fills same-named properties, so the company ID, which the entry
            // stores as oprCompanyId, is set by hand on the next line.
            BeanUtils.copyProperties(entryInfo,busiExportListReceiptInfoRsqBO);
            busiExportListReceiptInfoRsqBO.setCompanyId(entryInfo.getOprCompanyId());
            rspBO.add(busiExportListReceiptInfoRsqBO);
        }
        return rspBO;
    }
}
