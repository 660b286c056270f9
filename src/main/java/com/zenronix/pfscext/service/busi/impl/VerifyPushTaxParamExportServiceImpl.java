/*
 * Serves two REST exports of invoice-application data as Excel files. exportOrderList lists the
 * orders returned for the requested application numbers, and exportApplyNoList lists those
 * application numbers that have at least one zero-tax item. Each endpoint builds rows as ordered
 * maps and passes them to uploadFile or uploadFile2, which render a streaming workbook and upload
 * it through FileClient. The endpoint then reads the stored path back from the response and turns
 * it into a full link according to fileType. The upload must run first, because it is what sets
 * the path the link is built from.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.busi.VerifyPushTaxParamExportService;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportApplyNoBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportApplyNoRspBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportOrderBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportOrderRspBO;
import com.zenronix.pfscext.api.busi.bo.VerifyPushTaxParamExportReqBO;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.ExcelUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 *应付单推送财务参数跟踪表（导出订单）功能
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.VerifyPushTaxParamExportService")
public class VerifyPushTaxParamExportServiceImpl implements VerifyPushTaxParamExportService {
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private FileClient fileClient;
    /**
     * Chooses how fullFilePath is built. "OSS" and "FASTDFS" are matched case-sensitively, and any
     * other value leaves fullFilePath as an empty string.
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
     * Base prefix for FASTDFS links, joined with '/', so a trailing slash here would give a double
     * slash in the link.
     */
    @Value("${export.file.public.url}")
    private String exportFilePublicUrl;

    /**
     * 开票申请单号导出订单功能
     */
    @Override
    @PostMapping("exportOrderList")
    public VerifyPushTaxParamExportOrderRspBO exportOrderList(@RequestBody VerifyPushTaxParamExportReqBO reqBO) {
        VerifyPushTaxParamExportOrderRspBO rspBO = new VerifyPushTaxParamExportOrderRspBO();
        // A null or empty list is rejected with code 0001 before any query runs.
        if (CollectionUtils.isEmpty(reqBO.getApplyNoList())){
            throw new PfscExtBusinessException("0001","开票申请单号不能为空");
        }
        List<VerifyPushTaxParamExportOrderBO> orderCodeList = saleOrderInfoMapper.getOrderListCheckOrderStatus(reqBO.getApplyNoList());
        // Gives 1-based row numbers in the order the mapper returns rows, so three orders are
        // numbered 1, 2, 3.
        int index = 0;
        List<Map<String, Object>> exportData = new ArrayList<>();
        for (VerifyPushTaxParamExportOrderBO verifyPushTaxParamExportOrderBO :orderCodeList
                 ) {
            // LinkedHashMap keeps keys in insertion order, so every row hands ExcelUtils its
            // columns in the same sequence. Null fields become empty strings instead of null
            // cells.
            Map<String, Object> item = new LinkedHashMap<>();
            index += 1;
            item.put("序号", index);
            item.put("验收单号", verifyPushTaxParamExportOrderBO.getInspectionId() == null ? "" : verifyPushTaxParamExportOrderBO.getInspectionId());
            item.put("申请单号", verifyPushTaxParamExportOrderBO.getApplyNo() == null ? "" : verifyPushTaxParamExportOrderBO.getApplyNo());
            item.put("订单号", verifyPushTaxParamExportOrderBO.getPurchaseOrderCode() == null ? "" : verifyPushTaxParamExportOrderBO.getPurchaseOrderCode());
            exportData.add(item);
        }
        // Sets filePath on rspBO, which the branch below reads, so this call must come before it.
        uploadFile(exportData ,rspBO);
        String fullFilePath = "";
        if ("OSS".equals(fileType)) {
            fullFilePath = rspBO.getFilePath();
        } else if ("FASTDFS".equals(fileType)) {
            // Splits the stored path into group and file name. For example, base B, group g1 and
            // file M00/a.xlsx give B/g1/M00/a.xlsx.
            FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(rspBO.getFilePath());
            fullFilePath = exportFilePublicUrl + '/' + fastdfsFileInfo.getGroupName() + '/' + fastdfsFileInfo.getFileName();
        }
        rspBO.setFullFilePath(fullFilePath);
        // Only reached if the upload did not throw, so success is reported only for an uploaded
        // file.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 导出0税率商品所在开票申请单号功能
     */
    @Override
    @PostMapping("exportApplyNoList")
    public VerifyPushTaxParamExportApplyNoRspBO exportApplyNoList(@RequestBody VerifyPushTaxParamExportReqBO reqBO) {
        VerifyPushTaxParamExportApplyNoRspBO rspBO = new VerifyPushTaxParamExportApplyNoRspBO();
        List<VerifyPushTaxParamExportApplyNoBO> verifyPushTaxParamExportApplyNoBOS = new ArrayList<>();
        // Unlike exportOrderList there is no emptiness check here, so an empty list produces an
        // export with no data rows.
        for (String applyNo : reqBO.getApplyNoList()){
            // Runs one count query per application number. Numbers with a count above zero are
            // kept in request order, and a number repeated in the request is listed again.
            int zeroTaxItemCount = saleItemInfoMapper.getZeroTaxItemByApply(applyNo);
            if (zeroTaxItemCount>0){
                VerifyPushTaxParamExportApplyNoBO applyNoBO = new VerifyPushTaxParamExportApplyNoBO();
                applyNoBO.setApplyNo(applyNo);
                verifyPushTaxParamExportApplyNoBOS.add(applyNoBO);
            }
        }
        // Numbers the kept application numbers from 1, so if only the second and fifth requested
        // numbers qualify, they get 1 and 2.
        int index = 0;
        List<Map<String, Object>> exportData = new ArrayList<>();
        for (VerifyPushTaxParamExportApplyNoBO verifyPushTaxParamExportApplyNoBO : verifyPushTaxParamExportApplyNoBOS) {
            Map<String, Object> item = new LinkedHashMap<>();
            index += 1;
            item.put("序号", index);
            item.put("申请单号", verifyPushTaxParamExportApplyNoBO.getApplyNo() == null ? "" : verifyPushTaxParamExportApplyNoBO.getApplyNo());
            exportData.add(item);
        }
        // Fills filePath on rspBO, which must be set before the path branch below runs.
        uploadFile2(exportData ,rspBO);
        String fullFilePath = "";
        if ("OSS".equals(fileType)) {
            fullFilePath = rspBO.getFilePath();
        } else if ("FASTDFS".equals(fileType)) {
            FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(rspBO.getFilePath());
            fullFilePath = exportFilePublicUrl + '/' + fastdfsFileInfo.getGroupName() + '/' + fastdfsFileInfo.getFileName();
        }
        rspBO.setFullFilePath(fullFilePath);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 导出订单
     */
    private void uploadFile(List<Map<String, Object>> data, VerifyPushTaxParamExportOrderRspBO rspBO) {
        // Created outside the try so that the finally block can always call dispose, which removes
        // the temporary files that back a streaming workbook.
        SXSSFWorkbook workbook = ExcelUtils.createWorkbook(data, "上游未收票订单");
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        String uploadPath = "fsc";
        // Stamps the name to the minute with 12 digits, so two exports in the same minute get the
        // same file name.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        String date = df.format(new Date());
        String name = "上游未收票订单" + date;
        String fileName = name + ".xlsx";
        try {
            out = new ByteArrayOutputStream();
            // Buffers the whole file in memory, then re-reads the bytes as an input stream for the
            // upload client.
            workbook.write(out);
            byte[] buff = out.toByteArray();
            in = new ByteArrayInputStream(buff);
            // The returned storage path is what exportOrderList later resolves into fullFilePath.
            String result = fileClient.uploadFileByInputStream(uploadPath, fileName, in);
            rspBO.setFilePath(result);
            rspBO.setFileClientType(fileType);
            out.flush();
        } catch (IOException e) {
            // Any IOException from writing or uploading becomes BusinessException 0001, and the
            // endpoint then never sets its success code.
            throw new BusinessException("0001", "文件上传失败！");
        } finally {
            // closeQuietly tolerates null, which covers a failure that happens before the streams
            // are created.
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            workbook.dispose();
        }
    }


    /**
     * 导出开票申请单号
     */
    private void uploadFile2(List<Map<String, Object>> data, VerifyPushTaxParamExportApplyNoRspBO rspBO) {
        // Same steps as uploadFile, with a different sheet and file name, and it writes into the
        // application-number response type.
        SXSSFWorkbook workbook = ExcelUtils.createWorkbook(data, "0税率商品所在开票申请单号");
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        String uploadPath = "fsc";
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        String date = df.format(new Date());
        String name = "0税率商品所在开票申请单号" + date;
        String fileName = name + ".xlsx";
        try {
            out = new ByteArrayOutputStream();
            workbook.write(out);
            byte[] buff = out.toByteArray();
            in = new ByteArrayInputStream(buff);
            String result = fileClient.uploadFileByInputStream(uploadPath, fileName, in);
            rspBO.setFilePath(result);
            rspBO.setFileClientType(fileType);
            out.flush();
        } catch (IOException e) {
            throw new BusinessException("0001", "文件上传失败！");
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            workbook.dispose();
        }
    }
}
