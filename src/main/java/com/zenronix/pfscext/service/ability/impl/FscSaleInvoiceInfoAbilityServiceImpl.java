/*
 * Confirms manual invoicing for a billing application from an uploaded Excel file of invoice
 * lines, and exposes this as REST endpoints. dealManualInvoiceNew first takes a per-application
 * cache lock. It then downloads the file and checks the template's sheet names and its single
 * application-info row. Each page of invoice item rows is validated and staged into a temp table
 * under a fresh versionId. Finally it marks the application and either runs the invoicing inline
 * when fewer than 1000 rows were staged or publishes an MQ message for larger imports. When a step
 * fails, the lock is released and the staged rows for that versionId are deleted. The injected
 * services and configuration are the only shared state; per-call state travels in the business
 * request, the versionId and the cache key.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.date.DateUtil;
import cn.hutool.core.io.FileUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.excel.EasyExcel;
import com.alibaba.excel.ExcelReader;
import com.alibaba.excel.read.builder.ExcelReaderSheetBuilder;
import com.alibaba.excel.read.listener.PageReadListener;
import com.alibaba.excel.read.metadata.ReadSheet;
import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.db.Sequence;
import com.ohaotian.plugin.file.constant.FileType;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.pfscext.api.ability.FscSaleInvoiceInfoAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscSaleInvoiceInfoNewAbilityReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoRspBO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoExportBO;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoInvoicingTempMapper;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfoInvoicingTempPO;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscBillApplyInfoBusiService;
import com.zenronix.pfscext.service.busi.FscSaleOrderInfoInvoicingTempBusiService;
import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscBillApplyManualInvoiceUpdateBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempBatchSaveBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscSaleOrderInfoInvoicingTempDeleteBusiReqBO;
import com.zenronix.pfscext.service.comb.api.FscSaleInvoiceInfoCombService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.pfscext.utils.ValUtil;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelReadBillInfoBO;
import com.zenronix.pfscext.utils.excel.bo.FscBillApplyInvoicingExcelReadBillItemBO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.http.HttpEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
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

/**
 * 销售开票信息表-手动开票服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscSaleInvoiceInfoAbilityService")
public class FscSaleInvoiceInfoAbilityServiceImpl implements FscSaleInvoiceInfoAbilityService {

    private final static Logger log = LoggerFactory.getLogger(FscSaleInvoiceInfoAbilityServiceImpl.class);

    @Autowired
    private FscSaleOrderInfoInvoicingTempBusiService fscSaleOrderInfoInvoicingTempBusiService;

    @Autowired
    private FscBillApplyInfoBusiService fscBillApplyInfoBusiService;

    @Autowired
    private FscSaleInvoiceInfoCombService fscSaleInvoiceInfoCombService;

    @Autowired
    private SaleOrderInfoInvoicingTempMapper saleOrderInfoInvoicingTempMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    /**
     * Producer bean picked by name; only the large-import path of dealManualInvoiceNew sends
     * through it.
     */
    @Resource(name = "fscBillApplyInvoicingProvider")
    private ProxyMessageProducer fscBillApplyInvoicingProvider;

    /**
     * Topic and tag for the import message; they fall back to the literal topic name and the
     * wildcard tag "*" when the properties are absent.
     */
    @Value("${FSC_BILL_APPLY_INVOICING_TOPIC:FSC_BILL_APPLY_INVOICING_TOPIC}")
    private String FSC_BILL_APPLY_INVOICING_TOPIC;

    @Value("${FSC_BILL_APPLY_INVOICING_TAG:*}")
    private String FSC_BILL_APPLY_INVOICING_TAG;

    @Autowired
    private CacheClient cacheClient;

    /**
     * No default is given, so the property must be set; downloadToFile compares it with
     * FileType.FASTDFS to choose between rewriting the URL for FastDFS and checking it against
     * ossFileUrl.
     */
    @Value("${plugin.file.type}")
    private String fileType;

    /**
     * Empty by default, and an empty value turns off the URL prefix check in downloadToFile.
     */
    @Value("${oss.fileUrl:}")
    private String ossFileUrl;

    /**
     * This port and the host taken from fastdfsTrackerServers rebuild the download URL when files
     * live in FastDFS.
     */
    @Value("${fastdfs.httpTrackerHttpPort:}")
    private String fastdfsHttpTrackerHttpPort;

    @Value("${fastdfs.trackerServers:}")
    private String fastdfsTrackerServers;

    /**
     * 手动开票确认开票 销售开票信息表
     */
    @Deprecated
    @PostMapping("dealManualInvoice")
    public FscSaleInvoiceInfoAbilityRspBO dealManualInvoice(@RequestBody FscSaleInvoiceInfoAbilityReqBO reqBo) {
        // The application number is required first; the invoice list must then be non-empty, and
        // both failures surface as business exceptions before any lock is taken.
        ValUtil.isBlank(reqBo.getApplyNo()).exception("开票申请单号不能为空");
        if (CollectionUtils.isEmpty(reqBo.getSaleInvoiceList())) {
            throw new PfscExtBusinessException("18000", "发票信息集合不能为空");
        }

        // The key acts as a five-minute lock per application number: any text stored under it
        // makes a second submission for the same applyNo fail. The value stored is the key itself.
        String cacheApplyNoKey = "APPLY_MANUAL_INVOICE_" + reqBo.getApplyNo();
        String cacheApplyNoCache = cacheClient.get(cacheApplyNoKey, String.class);
        if (StringUtils.hasText(cacheApplyNoCache)) {
            throw new PfscExtBusinessException("18000", "开票申请[" + reqBo.getApplyNo() + "]正在提交确认，请5分钟后再尝试提交");
        }
        cacheClient.set(cacheApplyNoKey, cacheApplyNoKey, 60 * 5);

        // Builds the business request from the ability request before handing it to the comb
        // service.
        BusiSaleInvoiceInfoReqBO busiReqBo = FscRu.js(reqBo, BusiSaleInvoiceInfoReqBO.class);

        BusiSaleInvoiceInfoRspBO busiRspBo = fscSaleInvoiceInfoCombService.dealManualInvoice(busiReqBo);

        // The lock is released once the comb call returns, before its response code is examined,
        // so a failed result also frees it. If the comb call throws instead, the key stays until
        // its 300-second expiry.
        cacheClient.delete(cacheApplyNoKey);
        if (FscRu.isFailed(busiRspBo.getRespCode())) {
            throw new PfscExtBusinessException(busiRspBo.getRespCode(), busiRspBo.getRespDesc());
        }
        return FscRu.success(FscSaleInvoiceInfoAbilityRspBO.class);
    }

    /**
     * 手动开票确认开票 销售开票信息表
     */
    @PostMapping("dealManualInvoiceNew")
    public FscSaleInvoiceInfoAbilityRspBO dealManualInvoiceNew(@RequestBody FscSaleInvoiceInfoNewAbilityReqBO reqBo) {
        // The Excel URL is mandatory here because the invoice lines come from the file rather than
        // from the request body.
        ValUtil.isBlank(reqBo.getApplyNo()).exception("开票申请单号不能为空");
        ValUtil.isBlank(reqBo.getInvoiceXlsUrl()).exception("发票信息Excel文件地址不能为空");

        // Same key prefix as dealManualInvoice, so both endpoints block each other for the same
        // application number.
        String cacheApplyNoKey = "APPLY_MANUAL_INVOICE_" + reqBo.getApplyNo();
        String cacheApplyNoCache = cacheClient.get(cacheApplyNoKey, String.class);
        if (StringUtils.hasText(cacheApplyNoCache)) {
            String errorMessage = "开票申请[" + reqBo.getApplyNo() + "]正在提交确认，请5分钟后再尝试提交";
            // The remaining lifetime is treated as seconds and turned into milliseconds for
            // formatBetween; e.g. 125 seconds become 125000 ms, which the message shows as minutes
            // and seconds instead of the fixed five-minute text.
            Long expireTimeByKey = cacheClient.getExpireTimeByKey(cacheApplyNoKey);
            if (expireTimeByKey != null) {
                errorMessage = StrUtil.format("开票申请[{}]正在提交确认开票，请{}后再尝试提交", reqBo.getApplyNo(), DateUtil.formatBetween(expireTimeByKey * 1000L));
            }
            throw new PfscExtBusinessException("18000", errorMessage);
        }
        // The versionId tags every temp row staged by this call and is stored as the lock value
        // for ten minutes; cleanup on failure deletes by this id.
        Long versionId = Sequence.getInstance().nextId();
        cacheClient.set(cacheApplyNoKey, String.valueOf(versionId), 60 * 10);

        BusiSaleInvoiceInfoReqBO busiReqBo = FscRu.js(reqBo, BusiSaleInvoiceInfoReqBO.class);
        busiReqBo.setApplyNo(reqBo.getApplyNo());
        busiReqBo.setElectronicInvoiceName(reqBo.getElectronicInvoiceName());
        busiReqBo.setElectronicInvoiceUrl(reqBo.getElectronicInvoiceUrl());
        busiReqBo.setInvoiceXlsName(reqBo.getInvoiceXlsName());
        busiReqBo.setInvoiceXlsUrl(reqBo.getInvoiceXlsUrl());
        busiReqBo.setVersionId(versionId);
        // The flag starts as YES; dealReadShardingExcel switches it to NO when fewer than 1000
        // rows were staged, and that choice selects the branch below.
        busiReqBo.setTempFlag(YesNo.YES.getCode());

        // Working directory for the downloaded file, under the classpath root with a millisecond
        // timestamp suffix so calls made in different milliseconds get separate directories.
        URL rootPath = FscSaleInvoiceInfoAbilityServiceImpl.class.getResource("/");
        String rootPathStr = rootPath.getPath() + "temp" + System.currentTimeMillis();
        File directoryFile = new File(rootPathStr);
        if (!directoryFile.exists()) {
            directoryFile.mkdir();
        }

        // Any failure while downloading or reading releases the lock, deletes the rows already
        // staged under this versionId and removes the directory. It is then rethrown with code
        // 18000, keeping only the message.
        try {
            this.dealReadShardingExcel(busiReqBo, rootPathStr, versionId);
            FileUtil.del(directoryFile);
        } catch (Exception e) {
            cacheClient.delete(cacheApplyNoKey);

            FscSaleOrderInfoInvoicingTempDeleteBusiReqBO deleteBusiReqBo = new FscSaleOrderInfoInvoicingTempDeleteBusiReqBO();
            deleteBusiReqBo.setVersionId(versionId);
            fscSaleOrderInfoInvoicingTempBusiService.dealSaleOrderInfoInvoicingDelete(deleteBusiReqBo);
            FileUtil.del(directoryFile);

            throw new PfscExtBusinessException("18000", e.getMessage());
        }
        try {
            // Marks the application as being confirmed and records the file; if that update fails,
            // the lock and staged rows are cleared before the exception propagates.
            updateBillApplyManualInvoice(reqBo, versionId);
        } catch (RuntimeException e) {
            cleanManualInvoice(cacheApplyNoKey, versionId);
            throw e;
        }

        // Large import: the message carries the lock key, the whole business request and the
        // action "import". This method does not delete the key on this path.
        if (YesNo.YES.getCode().equals(busiReqBo.getTempFlag())) {
            JSONObject mqData = new JSONObject();
            mqData.put("REDIS_KEY", cacheApplyNoKey);
            mqData.put("BUSI_REQ_BO", busiReqBo);
            mqData.put("ACTION_CATEGORY", "import");

            ProxySendResult sendResult = fscBillApplyInvoicingProvider.send(new ProxyMessage(FSC_BILL_APPLY_INVOICING_TOPIC, FSC_BILL_APPLY_INVOICING_TAG, mqData.toJSONString()));
            // Only the status "SEND_OK" counts as sent. Otherwise the staged rows and the lock are
            // removed, and the application status is set to "18000" with the failure text before
            // the error is thrown.
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.error("手动开票确认开票导入发票信息失败，MQ发送失败.");
                FscSaleOrderInfoInvoicingTempDeleteBusiReqBO deleteBusiReqBo = new FscSaleOrderInfoInvoicingTempDeleteBusiReqBO();
                deleteBusiReqBo.setVersionId(versionId);
                fscSaleOrderInfoInvoicingTempBusiService.dealSaleOrderInfoInvoicingDelete(deleteBusiReqBo);
                cacheClient.delete(cacheApplyNoKey);
                updateBillApplyManualInvoiceStatus(reqBo.getApplyNo(), "18000", "手动开票确认开票导入发票信息失败，MQ发送失败.");
                throw new PfscExtBusinessException("18000", reqBo.getApplyNo() + "确认开票异步消费异常，请联系运维人员");
            }
        } else {
            // Small import: the business request already holds saleInvoiceList rebuilt from the
            // temp table, so the comb service is called synchronously.
            BusiSaleInvoiceInfoRspBO busiRspBo;
            try {
                busiRspBo = fscSaleInvoiceInfoCombService.dealManualInvoice(busiReqBo);
            } catch (RuntimeException e) {
                cleanManualInvoice(cacheApplyNoKey, versionId);
                throw e;
            }
            // The lock is released and the comb service's response code and description are
            // written as the application status before the failure check, so a failed outcome is
            // still recorded on the application.
            cacheClient.delete(cacheApplyNoKey);
            updateBillApplyManualInvoiceStatus(reqBo.getApplyNo(), busiRspBo.getRespCode(), busiRspBo.getRespDesc());

            if (FscRu.isFailed(busiRspBo.getRespCode())) {
                throw new PfscExtBusinessException(busiRspBo.getRespCode(), busiRspBo.getRespDesc());
            }
        }

        FscSaleInvoiceInfoAbilityRspBO success = FscRu.success(FscSaleInvoiceInfoAbilityRspBO.class);
        // The caller gets the final flag back, which tells whether invoicing finished inline (NO)
        // or was handed to the message queue (YES).
        success.setTempFlag(busiReqBo.getTempFlag());
        return success;
    }

    /**
     * Shared rollback for this import: drops the lock and deletes temp rows by versionId; the temp
     * directory is left to the caller.
     */
    private void cleanManualInvoice(String cacheApplyNoKey, Long versionId) {
        cacheClient.delete(cacheApplyNoKey);
        FscSaleOrderInfoInvoicingTempDeleteBusiReqBO deleteBusiReqBo = new FscSaleOrderInfoInvoicingTempDeleteBusiReqBO();
        deleteBusiReqBo.setVersionId(versionId);
        fscSaleOrderInfoInvoicingTempBusiService.dealSaleOrderInfoInvoicingDelete(deleteBusiReqBo);
    }

    /**
     * Sets status "1" with an empty failure message; the stored file name is prefixed with the
     * versionId, e.g. versionId 123 and "a.xlsx" give "123_a.xlsx".
     */
    private void updateBillApplyManualInvoice(FscSaleInvoiceInfoNewAbilityReqBO reqBo, Long versionId) {
        FscBillApplyManualInvoiceUpdateBusiReqBO busiReqBo = new FscBillApplyManualInvoiceUpdateBusiReqBO();
        busiReqBo.setApplyNo(reqBo.getApplyNo());
        busiReqBo.setManualInvoiceFileName(versionId + "_" + reqBo.getInvoiceXlsName());
        busiReqBo.setManualInvoiceFileUrl(reqBo.getInvoiceXlsUrl());
        busiReqBo.setManualInvoiceStatus("1");
        busiReqBo.setManualInvoiceFailMessage("");
        FscBillApplyManualInvoiceUpdateBusiRspBO busiRspBo = fscBillApplyInfoBusiService.updateBillApplyManualInvoice(busiReqBo);
        if (FscRu.isFailed(busiRspBo.getRespCode())) {
            throw new PfscExtBusinessException(busiRspBo.getRespCode(), busiRspBo.getRespDesc());
        }
    }

    /**
     * Writes the given status and message onto the application; dealManualInvoiceNew passes a
     * response code as the status. A blank application number is rejected before the service is
     * called.
     */
    private void updateBillApplyManualInvoiceStatus(String applyNo, String manualInvoiceStatus, String manualInvoiceFailMessage) {
        if (!StringUtils.hasText(applyNo)) {
            throw new PfscExtBusinessException("18000", "更新开票申请确认开票状态失败，申请单号为空");
        }

        FscBillApplyManualInvoiceUpdateBusiReqBO busiReqBo = new FscBillApplyManualInvoiceUpdateBusiReqBO();
        busiReqBo.setApplyNo(applyNo);
        busiReqBo.setManualInvoiceStatus(manualInvoiceStatus);
        busiReqBo.setManualInvoiceFailMessage(manualInvoiceFailMessage);
        FscBillApplyManualInvoiceUpdateBusiRspBO busiRspBo = fscBillApplyInfoBusiService.updateBillApplyManualInvoice(busiReqBo);
        if (FscRu.isFailed(busiRspBo.getRespCode())) {
            throw new PfscExtBusinessException(busiRspBo.getRespCode(), busiRspBo.getRespDesc());
        }
    }

    /**
     * 读取Excel发票信息
     *
     * @param busiReqBo
     * @param rootPathStr
     */
    private void dealReadShardingExcel(BusiSaleInvoiceInfoReqBO busiReqBo, String rootPathStr, Long versionId) {
        // The local file name comes from the application number plus the extension taken from the
        // URL.
        String applyNo = busiReqBo.getApplyNo();
        String invoiceXlsUrl = busiReqBo.getInvoiceXlsUrl();
        String cacheFileName = applyNo + "手动开票确认开票";

        // The check is case-sensitive, so a URL ending in ".XLSX" is rejected; ".xlsx" never ends
        // with ".xls", so the order of the two tests does not matter.
        if (invoiceXlsUrl.endsWith(".xls")) {
            cacheFileName += ".xls";
        } else if (invoiceXlsUrl.endsWith(".xlsx")) {
            cacheFileName += ".xlsx";
        } else {
            throw new PfscExtBusinessException("18000", "手动开票确认开票提交发票文件不是Excel");
        }

        // These timestamps only feed the duration figures in the log lines below.
        Date timeDownloadStart = new Date();
        File file = downloadToFile(invoiceXlsUrl, rootPathStr, cacheFileName);
        Date timeDownloadEnd = new Date();
        log.error("确认开票{}文件下载完成:{}.用时：{} ms", applyNo, file, (timeDownloadEnd.getTime() - timeDownloadStart.getTime()));

        // Expected names of sheets 0 to 3, in order; the template must keep all four.
        String[] sheetNames = {
                "填写说明",
                "开票通知单信息",
                "开票明细",
                "邮寄信息"
        };

        // 数据行从2开始
        AtomicInteger indexRow = new AtomicInteger(2);
        // 读取数据
        try (ExcelReader excelReader = EasyExcel.read(file).build()) {
            // This list is shared by the sheet-name check, the application-info check and every
            // page of the item listener, so messages accumulate into one joined text.
            List<String> errorMsgList = new ArrayList<>();
            List<ReadSheet> readSheets = excelReader.excelExecutor().sheetList();
            // Maps sheet number to name; sheets beyond the fourth are not checked, and a missing
            // sheet shows up as a null name in the message.
            Map<Integer, String> mapSheetName = readSheets.stream().collect(Collectors.toMap(ReadSheet::getSheetNo, ReadSheet::getSheetName));
            for (int i = 0; i < sheetNames.length; i++) {
                String sheetNameNew = mapSheetName.get(i);
                if (!StringUtils.hasText(sheetNameNew) || !sheetNames[i].equals(sheetNameNew)) {
                    // Every mismatching sheet is reported before failing, e.g. both sheet 2 and
                    // sheet 3 renamed yield two messages joined by ";".
                    errorMsgList.add(StrUtil.format("第[{}]个数据页的名称[{}]与预期不符合,请不要修改模板文件的页名称", i + 1, sheetNameNew));
                }
            }
            if (errorMsgList.size() > 0) {
                throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
            }

            List<FscBillApplyInvoicingExcelReadBillInfoBO> sheetApplyInfoBos = new ArrayList<>();
            // Sheet 1 is read in pages that are all appended; the template must contain exactly
            // one data row there, otherwise a single generic error is recorded.
            ReadSheet readSheetApplyInfo = EasyExcel.readSheet(1).head(FscBillApplyInvoicingExcelReadBillInfoBO.class).registerReadListener(new PageReadListener<FscBillApplyInvoicingExcelReadBillInfoBO>(sheetApplyInfoBos::addAll)).build();
            excelReader.read(readSheetApplyInfo);
            if (CollectionUtils.isEmpty(sheetApplyInfoBos) || sheetApplyInfoBos.size() > 1) {
                errorMsgList.add("开票申请单信息异常，请勿修改模版开票申请单信息");
            } else {
                FscBillApplyInvoicingExcelReadBillInfoBO sheetApplyInfoBo = sheetApplyInfoBos.get(0);
                // A mismatching application number is only recorded here; the fields are still
                // copied and the error is thrown just below, before any item row is read.
                if (!applyNo.equals(sheetApplyInfoBo.getApplyNo())) {
                    errorMsgList.add(StrUtil.format("导入的申请单号不符合,请导入[{}]的发票数据", applyNo));
                }

                // 复制开票申请单信息
                busiReqBo.setApplyNo(sheetApplyInfoBo.getApplyNo());
                busiReqBo.setInvoiceTypeStr(sheetApplyInfoBo.getInvoiceTypeStr());
                busiReqBo.setInvoiceName(sheetApplyInfoBo.getInvoiceName());
                busiReqBo.setTaxNo(sheetApplyInfoBo.getTaxNo());
                busiReqBo.setAddr(sheetApplyInfoBo.getAddr());
                busiReqBo.setPhone(sheetApplyInfoBo.getPhone());
                busiReqBo.setBankName(sheetApplyInfoBo.getBankName());
                busiReqBo.setBankAcctNo(sheetApplyInfoBo.getBankAcctNo());
                busiReqBo.setAmt(sheetApplyInfoBo.getAmt());
            }

            if (errorMsgList.size() > 0) {
                throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
            }

            log.error("确认开票{}申请单信息读取完成,开始读取发票明细.用时：{} ms", applyNo, (new Date().getTime() - timeDownloadEnd.getTime()));

            // 开票明细页
            ReadSheet readSheetBillItem = EasyExcel.readSheet(2).head(FscBillApplyInvoicingExcelReadBillItemBO.class).registerReadListener(new PageReadListener<FscBillApplyInvoicingExcelReadBillItemBO>(dataList -> {
                if (!CollectionUtils.isEmpty(dataList)) {
                    List<FscSaleOrderInfoInvoicingTempBatchSaveBO> batchSaveList1 = new ArrayList<>();
                    // Distinct trimmed invoice numbers of the current page only, used for the
                    // existing-invoice lookup.
                    List<String> invoiceNoList = new ArrayList<>();
                    for (FscBillApplyInvoicingExcelReadBillItemBO item : dataList) {
                        // Spreadsheet row number for messages: the counter starts at 2 because row
                        // 1 holds the headers and carries on across pages, e.g. the first row of a
                        // second page of 100 rows gets 102.
                        int index = indexRow.getAndIncrement();
                        if (!StringUtils.hasText(item.getApplyNo())) {
                            errorMsgList.add(StrUtil.format("第{}行申请单号不能为空", index));
                        }
                        if (!StringUtils.hasText(item.getInvoiceCode())) {
                            errorMsgList.add(StrUtil.format("第{}行发票代码不能为空", index));
                        }
                        if (!StringUtils.hasText(item.getInvoiceNo())) {
                            errorMsgList.add(StrUtil.format("第{}行发票号码不能为空", index));
                        } else {
                            if (!invoiceNoList.contains(item.getInvoiceNo().trim())) {
                                invoiceNoList.add(item.getInvoiceNo().trim());
                            }
                        }
                        if (!StringUtils.hasText(item.getInvoiceDate())) {
                            errorMsgList.add(StrUtil.format("第{}行开票日期不能为空", index));
                        } else {
                            try {
                                // A date that parses to null and one that throws are reported with
                                // the same format message; the expected pattern is yyyy-MM-dd.
                                java.util.Date invoiceDate = com.zenronix.pfscext.utils.DateUtil.strToDate(item.getInvoiceDate(), "yyyy-MM-dd");
                                if (invoiceDate == null) {
                                    errorMsgList.add(StrUtil.format("第{}行开票日期格式错误，正确格式为：1900-01-01", index));
                                }
                            } catch (Exception e) {
                                errorMsgList.add(StrUtil.format("第{}行开票日期格式错误，正确格式为：1900-01-01", index));
                            }
                        }
                        if (!StringUtils.hasText(item.getTaxCatCode())) {
                            errorMsgList.add(StrUtil.format("第{}行税收分类编码不能为空", index));
                        }
                        if (!StringUtils.hasText(item.getIdentify())) {
                            errorMsgList.add(StrUtil.format("第{}行商品行号-商品ID不能为空", index));
                        }

                        // A staging row is built even for an invalid item; the error check after
                        // the loop prevents any of the page from being saved.
                        FscSaleOrderInfoInvoicingTempBatchSaveBO exportBo = new FscSaleOrderInfoInvoicingTempBatchSaveBO();
                        // Each staged row gets its own id, and the shared versionId ties it to
                        // this import for counting, listing and rollback.
                        exportBo.setInvoicingId(Sequence.getInstance().nextId());
                        exportBo.setVersionId(versionId);
                        // The invoice number is trimmed so it matches the form used in the
                        // duplicate lookup.
                        exportBo.setInvoiceNo(item.getInvoiceNo() == null ? null : item.getInvoiceNo().trim());
                        exportBo.setInvoiceCode(item.getInvoiceCode());
                        exportBo.setInvoiceDate(com.zenronix.pfscext.utils.DateUtil.strToDate(item.getInvoiceDate(), "yyyy-MM-dd"));
                        exportBo.setApplyNo(item.getApplyNo());
                        exportBo.setUnTaxAmt(item.getUnTaxAmt());
                        exportBo.setTaxAmt(item.getTaxAmt());
                        exportBo.setAmount(item.getAmount());
                        exportBo.setIdentify(item.getIdentify());
                        exportBo.setTaxRate(item.getTaxRate());
                        exportBo.setTaxCatCode(item.getTaxCatCode());
                        exportBo.setSkuName(item.getSkuName());
                        exportBo.setSkuId(item.getSkuId());
                        exportBo.setPurchaseOrderId(item.getPurchaseOrderId());
                        // The serial number stores the spreadsheet row number as text.
                        exportBo.setSerialNumber(String.valueOf(index));
                        exportBo.setSpecModelFigureNo(item.getSpecModelFigureNo());
                        exportBo.setQuantity(item.getQuantity());
                        exportBo.setUnitName(item.getUnitName());
                        // New staged rows start with check state "0" and delete flag "0".
                        exportBo.setCheckState("0");
                        exportBo.setDeleteFlag("0");
                        exportBo.setCreateTime(new Date());
                        exportBo.setCreateUserId(busiReqBo.getUserId());
                        exportBo.setCreateUserName(busiReqBo.getName());
                        batchSaveList1.add(exportBo);
                    }

                    if (errorMsgList.size() > 0) {
                        throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
                    }

                    if (!invoiceNoList.isEmpty()) {
                        for (String invoiceNo : invoiceNoList) {
                            // Looks up an existing invoice with the invoice number as the key; one
                            // that already belongs to this same application is allowed, one under
                            // another application is reported with its details.
                            SaleInvoiceInfo saleInvoiceInfo = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);
                            if (null != saleInvoiceInfo && !applyNo.equals(saleInvoiceInfo.getApplyNo())) {
                                errorMsgList.add(StrUtil.format("发票号[{}]已存在，该发票对应开票申请单号[{}]发票号码[{}]发票代码[{}]开票日期[{}]",
                                        invoiceNo, saleInvoiceInfo.getApplyNo(), saleInvoiceInfo.getInvoiceNo(), saleInvoiceInfo.getInvoiceCode(), DateUtils.dateToStr(saleInvoiceInfo.getInvoiceDate())));
                            }
                        }
                    }

                    if (errorMsgList.size() > 0) {
                        throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
                    }

                    if (!CollectionUtils.isEmpty(batchSaveList1)) {
                        // Saves the page in chunks of at most 5000 rows, e.g. 12000 rows go as
                        // 5000, 5000 and 2000. Each chunk request is built from busiReqBo, with
                        // the batch list replaced, and any failed chunk stops the import.
                        for (List<FscSaleOrderInfoInvoicingTempBatchSaveBO> subList : ListUtil.batchList(batchSaveList1, 5000)) {
                            FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO batchSaveBusiReqBo = FscRu.js(busiReqBo, FscSaleOrderInfoInvoicingTempBatchSaveBusiReqBO.class);
                            batchSaveBusiReqBo.setBatchSaveList(subList);

                            FscSaleOrderInfoInvoicingTempBatchSaveBusiRspBO batchSaveBusiRspBo = fscSaleOrderInfoInvoicingTempBusiService.dealSaleOrderInfoInvoicingTempBatchSave(batchSaveBusiReqBo);
                            if (FscRu.isFailed(batchSaveBusiRspBo.getRespCode())) {
                                throw new PfscExtBusinessException(batchSaveBusiRspBo.getRespCode(), "导入发票数据数据写入临时表异常:" + batchSaveBusiRspBo.getRespDesc());
                            }
                        }
                    }
                }
            })).build();
            // Triggers the item listener for all pages of sheet 2; exceptions thrown from it
            // surface here and reach the catch blocks below.
            excelReader.read(readSheetBillItem);

            Date timeReadEnd = new Date();
            log.error("确认开票{}Excel读取完成:{}.读取用时：{} ms.下载和读取共用时:{} ms", applyNo, file, (timeReadEnd.getTime() - timeDownloadEnd.getTime()), (timeReadEnd.getTime() - timeDownloadStart.getTime()));

            if (errorMsgList.size() > 0) {
                throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
            }

            // Counts the rows staged under this versionId and application number to pick the
            // processing mode.
            SaleOrderInfoInvoicingTempPO saleOrderInfoInvoicingTempQry = new SaleOrderInfoInvoicingTempPO();
            saleOrderInfoInvoicingTempQry.setVersionId(versionId);
            saleOrderInfoInvoicingTempQry.setApplyNo(applyNo);
            int dataSize = saleOrderInfoInvoicingTempMapper.getCheckBy(saleOrderInfoInvoicingTempQry);
            busiReqBo.setDataSize(dataSize);
            // Thresholds: 0 rows fail, 1 to 999 rows are loaded back and handled inline (flag NO),
            // 1000 or more stay in the temp table for the message path (flag YES); e.g. 999 is
            // inline and 1000 is not.
            if (dataSize < 1) {
                throw new PfscExtBusinessException("18000", "导入数据读取为空");
            } else if (dataSize < 1000) {
                busiReqBo.setTempFlag(YesNo.NO.getCode());
                List<SaleOrderInfoInvoicingTempPO> batchSaveList = saleOrderInfoInvoicingTempMapper.getList(saleOrderInfoInvoicingTempQry);
                busiReqBo.setSaleInvoiceList(batchSaveList.stream().map(item ->
                {
                    // Only the fields the inline invoicing uses are copied; spec model, quantity
                    // and unit name stay in the temp table.
                    SaleInvoiceInfoExportBO exportBo = new SaleInvoiceInfoExportBO();
                    exportBo.setInvoiceNo(item.getInvoiceNo());
                    exportBo.setInvoiceCode(item.getInvoiceCode());
                    exportBo.setInvoiceDate(item.getInvoiceDate());
                    exportBo.setApplyNo(item.getApplyNo());
                    exportBo.setUnTaxAmt(item.getUnTaxAmt());
                    exportBo.setTaxAmt(item.getTaxAmt());
                    exportBo.setAmount(item.getAmount());
                    exportBo.setIdentify(item.getIdentify());
                    exportBo.setTaxRate(item.getTaxRate());
                    exportBo.setTaxCatCode(item.getTaxCatCode());
                    exportBo.setSkuName(item.getSkuName());
                    exportBo.setSkuId(item.getSkuId());
                    exportBo.setPurchaseOrderId(item.getPurchaseOrderId());
                    exportBo.setSerialNumber(item.getSerialNumber());
                    return exportBo;
                }).collect(Collectors.toList()));
            } else {
                busiReqBo.setTempFlag(YesNo.YES.getCode());
            }

            log.error("确认开票{}Excel读取完成:{}.读取用时：{} ms.下载和读取共用时:{} ms.数据缓存临时表用时:{} ms", applyNo, file, (timeReadEnd.getTime() - timeDownloadEnd.getTime()), (timeReadEnd.getTime() - timeDownloadStart.getTime()), (new Date().getTime() - timeReadEnd.getTime()));
        } catch (PfscExtBusinessException e) {
            throw new PfscExtBusinessException("18000", e.getMessage());
        } catch (Exception e) {
            throw new PfscExtBusinessException("18000", "Excel数据读取异常:" + e.getMessage());
        }
    }

    /**
     * 读取全部Excel发票信息
     *
     * @param busiReqBo
     * @param rootPathStr
     */
    @Deprecated
    private void dealReadAllExcel(BusiSaleInvoiceInfoReqBO busiReqBo, String rootPathStr) {
        // Variant that collects every item row in memory into saleInvoiceList instead of staging
        // rows. It does no invoice-number trimming, no existing-invoice lookup and no size
        // threshold, and it leaves the temp flag unchanged.
        String applyNo = busiReqBo.getApplyNo();
        String invoiceXlsUrl = busiReqBo.getInvoiceXlsUrl();
        String cacheFileName = applyNo + "手动开票确认开票";

        if (invoiceXlsUrl.endsWith(".xls")) {
            cacheFileName += ".xls";
        } else if (invoiceXlsUrl.endsWith(".xlsx")) {
            cacheFileName += ".xlsx";
        } else {
            throw new PfscExtBusinessException("18000", "手动开票确认开票提交发票文件不是Excel");
        }

        Date timeDownloadStart = new Date();
        File file = downloadToFile(invoiceXlsUrl, rootPathStr, cacheFileName);
        Date timeDownloadEnd = new Date();
        log.error("确认开票{}文件下载完成:{}.用时：{} ms", applyNo, file, (timeDownloadEnd.getTime() - timeDownloadStart.getTime()));

        String[] sheetNames = {
                "填写说明",
                "开票通知单信息",
                "开票明细",
                "邮寄信息"
        };
        // Filled by the item listener across all pages and attached to the request after the read.
        List<SaleInvoiceInfoExportBO> saleInvoiceList = new ArrayList<>();
        // 数据行从2开始
        AtomicInteger indexRow = new AtomicInteger(2);
        // 读取数据
        try (ExcelReader excelReader = EasyExcel.read(file).build()) {
            List<String> errorMsgList = new ArrayList<>();
            List<ReadSheet> readSheets = excelReader.excelExecutor().sheetList();
            Map<Integer, String> mapSheetName = readSheets.stream().collect(Collectors.toMap(ReadSheet::getSheetNo, ReadSheet::getSheetName));
            for (int i = 0; i < sheetNames.length; i++) {
                String sheetNameNew = mapSheetName.get(i);
                if (!StringUtils.hasText(sheetNameNew) || !sheetNames[i].equals(sheetNameNew)) {
                    errorMsgList.add(StrUtil.format("第[{}]个数据页的名称[{}]与预期不符合,请不要修改模板文件的页名称", i + 1, sheetNameNew));
                }
            }
            if (errorMsgList.size() > 0) {
                throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
            }

            List<FscBillApplyInvoicingExcelReadBillInfoBO> sheetApplyInfoBos = new ArrayList<>();
            ReadSheet readSheetApplyInfo = EasyExcel.readSheet(1).head(FscBillApplyInvoicingExcelReadBillInfoBO.class).registerReadListener(new PageReadListener<FscBillApplyInvoicingExcelReadBillInfoBO>(sheetApplyInfoBos::addAll)).build();
            excelReader.read(readSheetApplyInfo);
            // Unlike the sharded variant, errors from this sheet are not thrown here. They stay in
            // the list, and the first non-empty page of items or the final check throws them
            // together with any row errors.
            if (CollectionUtils.isEmpty(sheetApplyInfoBos) || sheetApplyInfoBos.size() > 1) {
                errorMsgList.add("开票申请单信息异常，请勿修改模版开票申请单信息");
            } else {
                FscBillApplyInvoicingExcelReadBillInfoBO sheetApplyInfoBo = sheetApplyInfoBos.get(0);
                if (!applyNo.equals(sheetApplyInfoBo.getApplyNo())) {
                    errorMsgList.add(StrUtil.format("导入的申请单号不符合,请导入[{}]的发票数据", applyNo));
                }

                // 复制开票申请单信息
                busiReqBo.setApplyNo(sheetApplyInfoBo.getApplyNo());
                busiReqBo.setInvoiceTypeStr(sheetApplyInfoBo.getInvoiceTypeStr());
                busiReqBo.setInvoiceName(sheetApplyInfoBo.getInvoiceName());
                busiReqBo.setTaxNo(sheetApplyInfoBo.getTaxNo());
                busiReqBo.setAddr(sheetApplyInfoBo.getAddr());
                busiReqBo.setPhone(sheetApplyInfoBo.getPhone());
                busiReqBo.setBankName(sheetApplyInfoBo.getBankName());
                busiReqBo.setBankAcctNo(sheetApplyInfoBo.getBankAcctNo());
                busiReqBo.setAmt(sheetApplyInfoBo.getAmt());
            }

            // 开票明细页
            ReadSheet readSheetBillItem = EasyExcel.readSheet(2).head(FscBillApplyInvoicingExcelReadBillItemBO.class).registerReadListener(new PageReadListener<FscBillApplyInvoicingExcelReadBillItemBO>(dataList -> {
                if (!CollectionUtils.isEmpty(dataList)) {
                    // Same per-row checks as the sharded reader, except that invoice numbers are
                    // not collected or trimmed.
                    for (FscBillApplyInvoicingExcelReadBillItemBO item : dataList) {
                        int index = indexRow.getAndIncrement();
                        if (!StringUtils.hasText(item.getApplyNo())) {
                            errorMsgList.add(StrUtil.format("第{}行申请单号不能为空", index));
                        }
                        if (!StringUtils.hasText(item.getInvoiceCode())) {
                            errorMsgList.add(StrUtil.format("第{}行发票代码不能为空", index));
                        }
                        if (!StringUtils.hasText(item.getInvoiceNo())) {
                            errorMsgList.add(StrUtil.format("第{}行发票号码不能为空", index));
                        }
                        if (!StringUtils.hasText(item.getInvoiceDate())) {
                            errorMsgList.add(StrUtil.format("第{}行开票日期不能为空", index));
                        } else {
                            try {
                                java.util.Date invoiceDate = com.zenronix.pfscext.utils.DateUtil.strToDate(item.getInvoiceDate(), "yyyy-MM-dd");
                                if (invoiceDate == null) {
                                    errorMsgList.add(StrUtil.format("第{}行开票日期格式错误，正确格式为：1900-01-01", index));
                                }
                            } catch (Exception e) {
                                errorMsgList.add(StrUtil.format("第{}行开票日期格式错误，正确格式为：1900-01-01", index));
                            }
                        }
                        if (!StringUtils.hasText(item.getTaxCatCode())) {
                            errorMsgList.add(StrUtil.format("第{}行税收分类编码不能为空", index));
                        }
                        if (!StringUtils.hasText(item.getIdentify())) {
                            errorMsgList.add(StrUtil.format("第{}行商品行号-商品ID不能为空", index));
                        }

                        SaleInvoiceInfoExportBO exportBo = new SaleInvoiceInfoExportBO();
                        exportBo.setInvoiceNo(item.getInvoiceNo());
                        exportBo.setInvoiceCode(item.getInvoiceCode());
                        exportBo.setInvoiceDate(com.zenronix.pfscext.utils.DateUtil.strToDate(item.getInvoiceDate(), "yyyy-MM-dd"));
                        exportBo.setApplyNo(item.getApplyNo());
                        exportBo.setUnTaxAmt(item.getUnTaxAmt());
                        exportBo.setTaxAmt(item.getTaxAmt());
                        exportBo.setAmount(item.getAmount());
                        exportBo.setIdentify(item.getIdentify());
                        exportBo.setTaxRate(item.getTaxRate());
                        exportBo.setTaxCatCode(item.getTaxCatCode());
                        exportBo.setSkuName(item.getSkuName());
                        exportBo.setSkuId(item.getSkuId());
                        exportBo.setPurchaseOrderId(item.getPurchaseOrderId());
                        exportBo.setSerialNumber(String.valueOf(index));
                        saleInvoiceList.add(exportBo);
                    }

                    // The shared error list makes every page after the first invalid one fail as
                    // well, because it still holds the earlier messages.
                    if (errorMsgList.size() > 0) {
                        throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
                    }
                }
            })).build();
            excelReader.read(readSheetBillItem);
            // The list is attached before the final error check, so the request holds the rows
            // even when the method then throws.
            busiReqBo.setSaleInvoiceList(saleInvoiceList);

            Date timeReadEnd = new Date();
            log.error("确认开票{}Excel读取完成:{}.读取用时：{} ms.下载和读取共用时:{} ms", applyNo, file, (timeReadEnd.getTime() - timeDownloadEnd.getTime()), (timeReadEnd.getTime() - timeDownloadStart.getTime()));

            // With no catch on this try, business exceptions leave unchanged and other exceptions
            // are not wrapped.
            if (errorMsgList.size() > 0) {
                throw new PfscExtBusinessException("18000", String.join(";", errorMsgList));
            }
        }
    }

    private File downloadToFile(String templateUrl, String rootPathStr, String templateFileName) {
        File downloadFile = null;
        if (!FileType.FASTDFS.name().equals(fileType) && StringUtils.hasText(ossFileUrl) && !templateUrl.replaceFirst("^https?://", "").startsWith(ossFileUrl.replaceFirst("^https?://", ""))) {
            throw new PfscExtBusinessException("18000", "手动开票确认开票下载发票文件失败：文件地址不合法！");
        }
        CloseableHttpClient httpClient = HttpClientBuilder.create().build();
        if (FileType.FASTDFS.name().equals(fileType)) {
            for (int i = 0; i < 3; i++) {
                templateUrl = templateUrl.substring(templateUrl.indexOf("/") + 1);
            }

            templateUrl = "http://" + fastdfsTrackerServers.substring(0, fastdfsTrackerServers.indexOf(":") + 1) + fastdfsHttpTrackerHttpPort + "/" + templateUrl;
        }
        log.info("下载地址：" + templateUrl);
        HttpGet httpGet = new HttpGet(templateUrl);
        CloseableHttpResponse response = null;
        InputStream content = null;
        FileOutputStream fileOutputStream = null;
        try {
            File baseDir = new File(rootPathStr);
            downloadFile = new File(baseDir, templateFileName);
            // The resolved file must lie strictly inside the base directory; a name that resolves
            // elsewhere, for example through path separators taken from the application number, is
            // rejected before any request is sent.
            if (!downloadFile.getCanonicalPath().startsWith(baseDir.getCanonicalPath() + File.separator)) {
                throw new PfscExtBusinessException("18000", "手动开票确认开票下载发票文件失败：文件名称不合法！");
            }

            response = httpClient.execute(httpGet);

            // Any status other than 200 fails the download without reading the body.
            if (response.getStatusLine().getStatusCode() != 200) {
                throw new PfscExtBusinessException("18000", "手动开票确认开票下载发票文件失败：调用链接返回失败！");
            }
            HttpEntity responseEntity = response.getEntity();
            content = responseEntity.getContent();
            fileOutputStream = new FileOutputStream(downloadFile);
            // Copies the body to the file in 1024-byte chunks until the stream reports end of
            // data.
            byte[] buff = new byte[1024];
            int len;
            while ((len = content.read(buff)) != -1) {
                fileOutputStream.write(buff, 0, len);
            }
            fileOutputStream.flush();
            return downloadFile;

        } catch (IOException e) {
            throw new PfscExtBusinessException("18000", "手动开票确认开票下载发票文件失败：调用链接失败！");
        } finally {
            // Closes the file stream, the response content, the response and the client in that
            // order; each close failure is printed and never replaces the result or the original
            // exception.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (content != null) {
                try {
                    content.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (response != null) {
                try {
                    response.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            try {
                httpClient.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
