package com.zenronix.pfscext.service.comb.impl;

import com.zenronix.pfscext.api.busi.BusiExportApplyPayInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoRspBO;
import com.zenronix.pfscext.api.comb.FscExportApplyPayInfoCombService;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombReqBo;
import com.zenronix.pfscext.api.comb.bo.FscExportOutStockInfoCombRspBo;
import com.zenronix.pfscext.controller.rest.dataexport.FscExportApplyPayInfoService;
import com.zenronix.pfscext.utils.FileUploadUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 付款申请单导出：生成付款申请单PDF，上传后返回文件地址
 */
@Service
public class FscExportApplyPayInfoCombServiceImpl implements FscExportApplyPayInfoCombService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscExportApplyPayInfoCombServiceImpl.class);

    @Autowired
    private BusiExportApplyPayInfoService busiExportApplyPayInfoService;

    @Autowired
    private FscExportApplyPayInfoService fscExportApplyPayInfoService;

    @Override
    public FscExportOutStockInfoCombRspBo exportData(FscExportOutStockInfoCombReqBo reqBo) {
        LOGGER.info("付款申请单导出 comb服务:" + reqBo);
        FscExportOutStockInfoCombRspBo retBo = new FscExportOutStockInfoCombRspBo();
        if (reqBo.getId() == null) {
            retBo.setRespCode("18000");
            retBo.setRespDesc("入参对象属性'id'不能为空");
            return retBo;
        }
        BusiExportApplyPayInfoReqBO busiReqBo = new BusiExportApplyPayInfoReqBO();
        BeanUtils.copyProperties(reqBo, busiReqBo);
        busiReqBo.setId(String.valueOf(reqBo.getId()));
        BusiExportApplyPayInfoRspBO rspBO = busiExportApplyPayInfoService.queryForExport(busiReqBo);
        if (rspBO == null || !"0000".equals(rspBO.getRespCode())) {
            retBo.setRespCode("18000");
            retBo.setRespDesc(rspBO == null ? "查询付款申请数据失败" : rspBO.getRespDesc());
            return retBo;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            fscExportApplyPayInfoService.writePdf(rspBO, baos);
        } catch (Exception e) {
            LOGGER.error("生成付款申请单pdf出错：" + e);
            retBo.setRespCode("18000");
            retBo.setRespDesc("生成付款申请单pdf出错：" + e);
            return retBo;
        }
        retBo.setUrl(FileUploadUtil.uploadFileToOss(new ByteArrayInputStream(baos.toByteArray()), "applyPay" + reqBo.getId() + ".pdf"));
        retBo.setRespCode("0000");
        retBo.setRespDesc("成功");
        return retBo;
    }
}
