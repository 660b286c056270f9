/*
 * Exports credit-limit records to an Excel file and returns a download address. It pages through
 * the query service 1000 rows at a time and writes every non-empty page into one local file. It
 * then uploads that file through FileClient. The returned address depends on the configured
 * storage type: OSS returns the upload result as given, and FASTDFS builds the address from a
 * public base URL plus a group and file name.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelWriter;
import com.alibaba.excel.write.metadata.WriteSheet;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.ability.FscCreditCompanyExcelAbilityService;
import com.zenronix.pfscext.api.ability.FscCreditCompanyQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditCompanyQryAbilityRspBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FileUtil;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.excel.bo.FscCreditCompanyExcelInfoBO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditCompanyExcelAbilityService")
public class FscCreditCompanyExcelAbilityServiceImpl implements FscCreditCompanyExcelAbilityService {
    private static final Logger log = LoggerFactory.getLogger(FscCreditCompanyExcelAbilityServiceImpl.class);
    /**
     * Source of the rows; it is called once per page with the same request object and only the
     * page number changed.
     */
    @Autowired
    private FscCreditCompanyQryAbilityService fscCreditCompanyQryAbilityService;
    @Autowired
    private FileClient fileClient;
    /**
     * Selects how uploadOss turns the upload result into an address; values other than OSS or
     * FASTDFS yield an empty string.
     */
    @Value("${plugin.file.type}")
    private String fileType;
    @Value("${oss.fileUrl}")
    private String ossFileUrl;
    @Value("${fastdfs.httpTrackerHttpPort}")
    private String fastdfsHttpTrackerHttpPort;
    @Value("${fastdfs.trackerServers}")
    private String fastdfsTrackerServers;
    /**
     * Base address prefixed to the group and file name for FASTDFS uploads.
     */
    @Value("${export.file.public.url}")
    private String exportFilePublicUrl;

    /**
     * Returns code 0000 with the address in respDesc. When the query finds no rows, exportExcel
     * gives null and respDesc ends up as an empty string.
     */
    @PostMapping("listPageCreditCompanyExcel")
    @Override
    public FscCreditCompanyQryAbilityRspBO listPageCreditCompanyExcel(@RequestBody FscCreditCompanyQryAbilityReqBO reqBo) {
        String excelFile= exportExcel(reqBo);

        String obsFile=uploadOss(excelFile);
        FscCreditCompanyQryAbilityRspBO rspBo=new FscCreditCompanyQryAbilityRspBO();
        rspBo.setRespCode("0000");
        rspBo.setRespDesc(obsFile);
        return rspBo;
    }






    /**
     * 分页查询授信额度并写入本地Excel文件，无数据时返回null
     */
    private String exportExcel(FscCreditCompanyQryAbilityReqBO reqBo) {
        // Sets the number of rows requested per page, both for the first request and for every
        // later one.
        int pageSize = 1000;
        // The millisecond timestamp gives each export its own local file name.
        String fileName = FileUtil.getPath() + "导出授信额度" +  System.currentTimeMillis() + ".xlsx";

        // Page settings are written onto abilityReqBo, the result of FscRu.js, and not onto reqBo.
        FscCreditCompanyQryAbilityReqBO abilityReqBo = FscRu.js(reqBo,FscCreditCompanyQryAbilityReqBO.class);
        abilityReqBo.setPageNo(1);
        abilityReqBo.setPageSize(pageSize);
        FscCreditCompanyQryAbilityRspBO abilityRspBO = fscCreditCompanyQryAbilityService.listPageCreditCompany(abilityReqBo);
        // An empty first page stops the export before any file is created.
        if (CollectionUtils.isEmpty(abilityRspBO.getRows())) {
            return null;
        }
        // Try-with-resources closes the writer, which completes the workbook before the file name
        // is returned.
        try (ExcelWriter excelWriter = EasyExcel.write(fileName, FscCreditCompanyExcelInfoBO.class).build()) {
            WriteSheet writeSheet = EasyExcel.writerSheet("授信额度导出").build();
            List<FscCreditCompanyExcelInfoBO> rows = FscRu.jsl(abilityRspBO.getRows(),FscCreditCompanyExcelInfoBO.class);
            excelWriter.write(rows, writeSheet);
            // Later pages run from 2 through getTotal() inclusive. For example, a total of 3
            // requests pages 2 and 3, and a null total or a total of 1 writes only the first page.
            if (abilityRspBO.getTotal() != null && abilityRspBO.getTotal() > 1) {
                for (int pageNo = 2; pageNo <= abilityRspBO.getTotal() ; pageNo++) {
                    abilityReqBo.setPageNo(pageNo);
                    abilityReqBo.setPageSize(pageSize);
                    FscCreditCompanyQryAbilityRspBO suibAbilityRspBO = fscCreditCompanyQryAbilityService.listPageCreditCompany(abilityReqBo);
                    // An empty page is skipped, so the loop continues to the end.
                    if (!CollectionUtils.isEmpty(suibAbilityRspBO.getRows())) {
                        List<FscCreditCompanyExcelInfoBO> subRows = FscRu.jsl(suibAbilityRspBO.getRows(),FscCreditCompanyExcelInfoBO.class);
                        excelWriter.write(subRows, writeSheet);
                    }
                }

            }
            return fileName;
        }
    }
    /**
     * 将本地导出文件上传到文件服务器，返回访问地址
     */
    private String uploadOss(String excelFileName) {
        log.error("导出文件本地缓缓存：{}", excelFileName);
        String fullFilePath = "";
        // A null or blank name, as from an empty export, skips the upload and returns an empty
        // string.
        if (StringUtils.hasText(excelFileName)) {
            ByteArrayOutputStream out = null;
            ByteArrayInputStream in = null;
            FileInputStream fileInputStream = null;
            String uploadPath="fsc";
            String name = "手动开票模板导出" + DateUtil.dateToStr(new Date(), "yyyyMMddHHmmss");
            String fileName = name + ".xlsx";
            String result = "";
            // Any upload failure is logged and swallowed, and result remains an empty string.
            try {
                File file=new File(excelFileName);
                try (FileInputStream fileIn = new FileInputStream(file)) {
                    result=fileClient.uploadFileByInputStream(uploadPath,fileName,fileIn);
                }
                log.debug("成功导出Excel，文件地址：" + result);
            } catch (Exception e) {
                e.printStackTrace();
                log.error("导出Excel数据失败,", e);
            }

            if ("OSS".equals(fileType) ) {
                fullFilePath = result;
            }
            else if ("FASTDFS".equals(fileType)  ) {

                // Splits the stored result into group and file name to form the public address
                // under exportFilePublicUrl.
                FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(result);
                fullFilePath = exportFilePublicUrl + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();

            }

        }
        return fullFilePath;
    }



}
