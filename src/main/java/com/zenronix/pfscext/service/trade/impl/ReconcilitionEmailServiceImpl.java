/*
 * Builds a two-sheet Excel workbook from reconciliation history records, uploads it to a file
 * server and emails its link through the notification service. The endpoint runs two history
 * queries on the same request object, one per sheet, and renders each row through the column map
 * in outMap. The workbook is saved to a temporary file and then uploaded. The upload returns a
 * storage path, which is turned into a download URL according to the configured file server type.
 * The notification is sent on a separate thread, so the HTTP response does not wait for it or
 * report whether it worked.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.ohaotian.plugin.base.exception.ZTBusinessException;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.busi.bo.ReconciliationReqBo;
import com.zenronix.pfscext.api.notify.SendOrderReconcileService;
import com.zenronix.pfscext.api.notify.bo.FscRemindReqBO;
import com.zenronix.pfscext.api.notify.bo.MailFileBO;
import com.zenronix.pfscext.api.trade.ReconcilitionEmailService;
import com.zenronix.pfscext.base.ComFscFileAppBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.enums.YesOrNo;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.time.DateFormatUtils;
import org.apache.http.entity.ContentType;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.ReconcilitionEmailService")
public class ReconcilitionEmailServiceImpl implements ReconcilitionEmailService {
    private static final Logger logger = LoggerFactory.getLogger(ReconcilitionEmailServiceImpl.class);
    @Autowired
    private FileClient fileClient;
    /**
     * Directory passed to fileClient on every upload; the upload method's local variable of the
     * same name shadows it, hence the qualified reference there.
     */
    private static final String path = "fsc";
    /**
     * Only "OSS" and "FASTDFS" produce a URL; any other value makes the upload fail.
     */
    @Value("${plugin.file.type}")
    private String fileType;
    @Value("${fastdfs.downloadUrl:}")
    private String ossFileUrl;
    @Value("${fastdfs.httpTrackerHttpPort:}")
    private String fastdfsHttpTrackerHttpPort;
    /**
     * Expected in host:port form; only the part up to and including the first colon is kept when
     * building FastDFS URLs.
     */
    @Value("${fastdfs.trackerServers:}")
    private String fastdfsTrackerServers;

    @Autowired
    private SendOrderReconcileService sendOrderReconcileService;

    /**
     * Index 0 holds the rows from the status-2 query and index 1 the rows from the status-3 query.
     */
    private String[] sheetNames = {"金额不一致订单", "未验收订单"};
    /**
     * Each entry is bean property, Excel column letter and a type code; only the first two are
     * read here, and the column letter decides which array slot the value lands in.
     */
    private String[][] outMap = {{"supplierName", "A", "S"}, {"orderId", "B", "S"}, {"orderDate", "C", "T"}, {"reconciliationDate", "D", "T"}, {"extOrderId", "E", "S"}, {"purchaseProjectId", "F", "S"}, {"orderAmt", "G", "D"}, {"outAmt", "H", "D"}};
    @Autowired
    private ReconcilitionHisMapper reconcilitionHisMapper;
    /**
     * Defaults to "0", so nothing is queried or sent unless the property is set to the YES code.
     */
    @Value("${UNC_MESSAGE_SENDING_FLAG:0}")
    private String UNC_MESSAGE_SENDING_FLAG;



    /**
     * Returns "0000" in all three outcomes: notifications turned off, both queries empty, and a
     * workbook built with the send handed to a background thread.
     */
    @Override
    @PostMapping("ReconcilitionEmail")
    public PfscExtRspBaseBO ReconcilitionEmail(@RequestBody ReconciliationReqBo reconciliationReqBo) {
        if (logger.isDebugEnabled()) {
            logger.debug("邮件发送服务实现类入参：" + reconciliationReqBo.getVersionNo());
        }
        FscRemindReqBO fscRemindReqBO = new FscRemindReqBO();

        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        if (!YesOrNo.YES.getCodeAsString().equals(UNC_MESSAGE_SENDING_FLAG)) {
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("通知配置不发送通知，直接结束");
            return rspBO;
        }
        // The request object is changed in place and reused for both queries, so the caller's
        // object keeps tabId 3 and status 3 afterwards.
        reconciliationReqBo.setTabId(2);
        reconciliationReqBo.setReconciliationStatus(2);
        List<ReconcilitionHis> listrows = reconcilitionHisMapper.getHisByCondition(reconciliationReqBo);
        reconciliationReqBo.setTabId(3);
        reconciliationReqBo.setReconciliationStatus(3);
        List<ReconcilitionHis> noAccrows = reconcilitionHisMapper.getHisByCondition(reconciliationReqBo);
        // With both lists empty no workbook, upload or notification happens, and the method still
        // reports success.
        if ((listrows != null && listrows.size() > 0) || (noAccrows != null && noAccrows.size() > 0)) {
            ExcelFile excel = new ExcelFile();
            int sheetIdx = 0;
            //excel 初始化
            excel.createSheet(sheetNames[sheetIdx]);
            String[] headerTitle = new String[]{"供应商", "订单编号", "订单日期", "确认到货日期", "电商订单编号", "账套", "电商可结算金额", "商城可结算金额"};
            // A null entry for each of the 8 header columns is handed to setCellsFormat.
            String[] cellFormat = new String[1];
            cellFormat = new String[headerTitle.length];
            excel.setCellsFormat(sheetIdx, cellFormat);
            //设置表头
            excel.addRow(sheetIdx, headerTitle, 14);
            // Only the first list supplies an order id; the second list's block reuses it rather
            // than reading its own rows.
            Long orderId = null;
            if (listrows != null && listrows.size() > 0) {
                //第一个sheet数据填充
                for (ReconcilitionHis reconcilitionHis : listrows) {
                    // Sized to the header, so every outMap column letter must map to an index
                    // below 8 (A→0 … H→7).
                    Object fieldsData[] = new String[headerTitle.length];
                    for (int i = 0; i < outMap.length; i++) {
                        String fieldName = outMap[i][0];
                        String cellName = outMap[i][1];
                        int idx = ExcelFile.cellNameToIndex(cellName);
                        // A non-null date is written as yyyy-MM-dd, for example 2 March becomes
                        // "…-03-02". A null date falls through to getProp.
                        if ("orderDate".equals(fieldName) && (reconcilitionHis.getOrderDate() != null)) {
                            fieldsData[idx] = DateFormatUtils.format(reconcilitionHis.getOrderDate(), "yyyy-MM-dd");
                        } else if ("reconciliationDate".equals(fieldName) && (reconcilitionHis.getReconciliationDate() != null)) {
                            fieldsData[idx] = DateFormatUtils.format(reconcilitionHis.getReconciliationDate(), "yyyy-MM-dd");
                        } else {
                            fieldsData[idx] = getProp(reconcilitionHis, fieldName);
                        }

                    }
                    logger.debug("导出通知单信息=" + Arrays.toString(fieldsData));
                    //数据填充
                    excel.addRow(sheetIdx, fieldsData, 14);
                }
                // The notification's operator, organisation and pay model come from the first row,
                // and the second list's block replaces them when it has rows.
                fscRemindReqBO.setOperNo(listrows.get(0).getOperUnitNo());
                fscRemindReqBO.setOrgId(listrows.get(0).getPurchaseNo());
                fscRemindReqBO.setPayModel(listrows.get(0).getPayModel());
                if (null != listrows.get(0).getOrderId()) {
                    orderId = Long.valueOf(listrows.get(0).getOrderId());
                    fscRemindReqBO.setOrderId(orderId);
                }
            }
            // The second sheet and its header are always created, even when noAccrows is empty, so
            // the workbook always has both sheets.
            sheetIdx++;
            //excel 初始化第二个sheet
            excel.createSheet(sheetNames[sheetIdx]);
            //设置表头
            excel.addRow(sheetIdx, headerTitle, 14);
            if (noAccrows != null && noAccrows.size() > 0) {
                //第二个sheet数据填充
                for (ReconcilitionHis reconcilitionHis : noAccrows) {
                    Object fieldsData[] = new String[headerTitle.length];
                    for (int i = 0; i < outMap.length; i++) {
                        String fieldName = outMap[i][0];
                        String cellName = outMap[i][1];
                        int idx = ExcelFile.cellNameToIndex(cellName);
                        if ("orderDate".equals(fieldName) && (reconcilitionHis.getOrderDate() != null)) {
                            fieldsData[idx] = DateFormatUtils.format(reconcilitionHis.getOrderDate(), "yyyy-MM-dd");
                        } else if ("reconciliationDate".equals(fieldName) && (reconcilitionHis.getReconciliationDate() != null)) {
                            fieldsData[idx] = DateFormatUtils.format(reconcilitionHis.getReconciliationDate(), "yyyy-MM-dd");
                        } else {
                            fieldsData[idx] = getProp(reconcilitionHis, fieldName);
                        }

                    }
                    logger.debug("导出通知单信息=" + Arrays.toString(fieldsData));
                    //数据填充
                    excel.addRow(sheetIdx, fieldsData, 14);
                }
                fscRemindReqBO.setOperNo(noAccrows.get(0).getOperUnitNo());
                fscRemindReqBO.setOrgId(noAccrows.get(0).getPurchaseNo());
                fscRemindReqBO.setPayModel(noAccrows.get(0).getPayModel());
                if (null != orderId) {
                    fscRemindReqBO.setOrderId(orderId);
                }
            }
            //文件关闭
            excel.close();
            // The file is deleted in the finally block whether or not the upload succeeds, and a
            // failed delete is only logged.
            File file = getFileByExcel(excel);
            String fileUrl;
            try {
                fileUrl = upload(file,reconciliationReqBo);
            } finally {
                if (!file.delete()) {
                    logger.error("临时文件删除失败：" + file);
                }
            }
            logger.debug("fileUrl=" + fileUrl);
            MailFileBO mailFileBO = new MailFileBO();
            mailFileBO.setFileName("对账附件");
            mailFileBO.setFileUrl(fileUrl);
            List<MailFileBO> mailFileBOS = new ArrayList<>();
            mailFileBOS.add(mailFileBO);
            fscRemindReqBO.setMailFileBOS(mailFileBOS);
                // The send runs on an unmanaged thread. An exception there never reaches this
                // method, and the response below is returned without waiting for it.
                new Thread() {
                    @Override
                    public void run() {
                        logger.debug("调用通知中心入参: " + fscRemindReqBO);
                        sendOrderReconcileService.send(fscRemindReqBO);
                    }
                }.start();
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Serialises the workbook into memory and writes the bytes to a new temp file named file….xls.
     * Any failure in either step becomes a ZTBusinessException.
     */
    private File getFileByExcel(ExcelFile excel) {
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();//作为Excel的数据

        BufferedOutputStream stream = null;
        InputStream inputStream = null;
        File file = null;
        try {
            excel.saveAsOutStream(outStream);
            file = File.createTempFile("file", ".xls");
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            stream = new BufferedOutputStream(fileOutputStream);
            stream.write(outStream.toByteArray());
        } catch (Exception e) {
            logger.error("url转文件失败：", e);
            throw new ZTBusinessException("url转文件失败");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (stream != null) {
                    stream.close();
                }
                outStream.close();
            } catch (Exception e) {
                logger.error("关闭io失败：", e);
                throw new ZTBusinessException("关闭io失败");
            }
        }
        return file;
    }

    /**
     * Reads the temp file back into a byte array and passes it, with its name and extension, to
     * the overload that stores it. Any exception becomes "文件上传失败".
     */
    private String upload(File file,ReconciliationReqBo reconciliationReqBo) {
        InputStream inputStream = null;
        try {
            logger.error("发票file1：" + file);
            FileInputStream fileInputStream = new FileInputStream(file);

            MultipartFile multipartFile = new MockMultipartFile(file.getName(), file.getName(), ContentType.APPLICATION_OCTET_STREAM.toString(), fileInputStream);
            inputStream = multipartFile.getInputStream();
            String fileName = multipartFile.getOriginalFilename();
            // The suffix runs from the last dot onward; for the temp file created above this is
            // ".xls".
            String suffix = fileName.substring(fileName.lastIndexOf("."));
            byte[] bytes = new byte[inputStream.available()];
            inputStream.read(bytes);
            ComFscFileAppBO comFscFileAppBO = new ComFscFileAppBO();
            comFscFileAppBO.setFile(bytes);
            comFscFileAppBO.setFileName(fileName);
            comFscFileAppBO.setFileType(suffix);
            logger.error("发票comFscFileAppBO：" + comFscFileAppBO);
            return upload(comFscFileAppBO,reconciliationReqBo);
        } catch (Exception e) {
            logger.error("文件上传失败", e);
            throw new ZTBusinessException("文件上传失败");
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (IOException e) {
                logger.error("文件上传关闭流失败");
            }
        }
    }

    /**
     * Stores the bytes under the sale order code and builds a download URL from the returned path.
     * Every exception, including the unsupported-type one, is rethrown as "文件上传失败".
     */
    private String upload(ComFscFileAppBO file, ReconciliationReqBo reconciliationReqBo) {
        try {
            InputStream inputStream = new ByteArrayInputStream(file.getFile());
            String fileName = null;
            // String concatenation turns a null sale order code into "null", so for example "SO1"
            // gives "SO1.xls" and a missing code gives "null.xls".
            fileName = reconciliationReqBo.getSaleOrderCode() + file.getFileType();
            String path = fileClient.uploadFileByInputStream(ReconcilitionEmailServiceImpl.path, fileName, inputStream);
            String fileUrl;
            if ("OSS".equals(fileType)) {
                String httphead = "https://";
                // OSS links use https by default and http only for paths ending in .jpg, .jpeg,
                // .png or .pdf.
                if (path.endsWith(".jpg") || path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".pdf")) {
                    httphead = "http://";
                }
                fileUrl = httphead + ossFileUrl + path;
            } else if ("FASTDFS".equals(fileType)) {
                FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(path);
                String httphead = "http://";
                fileUrl = httphead
                        + fastdfsTrackerServers.substring(0,fastdfsTrackerServers.indexOf(":")+1)
                        + fastdfsHttpTrackerHttpPort + "/"
                        + fastdfsFileInfo.getGroupName() + "/"
                        + fastdfsFileInfo.getFileName();
            } else {
                throw new ZTBusinessException("暂不支持的文件服务器类型");
            }
            return fileUrl;
        } catch (Exception e) {
            logger.error("发票fileUrl：", e);
            throw new ZTBusinessException("文件上传失败");
        }
    }

    /**
     * Returns the property as BeanUtils renders it, or null after logging when the read fails,
     * which leaves that cell empty instead of stopping the export.
     */
    private Object getProp(Object bean, String name) {
        Object v = null;
        try {
            v = BeanUtils.getProperty(bean, name);
        } catch (Exception e) {
            e.printStackTrace();
            logger.error("读取Bean属性到Excel数据列失败,name=" + name, e);
        }
        return v;
    }
}
