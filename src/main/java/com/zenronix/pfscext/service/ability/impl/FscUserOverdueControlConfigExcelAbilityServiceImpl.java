/*
 * Serves a template download and a bulk import for per-user overdue-order control settings kept in
 * a single-sheet Excel workbook. The template path builds a one-row workbook, uploads it through
 * FileClient and turns the stored path into a download URL according to the configured file
 * backend. The import path checks that the URL points at a configured file server, opens the
 * workbook and validates every row. It then looks up each user's organization and account details
 * in the member center in batches, and saves one configuration per row. User IDs saved
 * successfully are published in one message so overdue counts can be recomputed asynchronously.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.alibaba.fastjson.JSONObject;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.ohaotian.plugin.mq.proxy.ProxyMessage;
import com.ohaotian.plugin.mq.proxy.ProxyMessageProducer;
import com.ohaotian.plugin.mq.proxy.ProxySendResult;
import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigExcelAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditControlTipsUserTaskAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigExportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigExportAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigImportAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigImportAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigImportInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigModifyAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigTemplateAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigTemplateAbilityRspBO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.umc.api.FscUmcQryAccountListExternalService;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalReqBO;
import com.zenronix.pfscext.external.umc.bo.FscUmcQryMemListExternalRspBO;
import com.zenronix.pfscext.service.busi.FscUserOverdueControlConfigExceptionSaveBusiService;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.ExcelUtils;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.pfscext.utils.ValUtil;
import com.zenronix.umc.ability.bo.UmcMemDetailInfoAbilityBO;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 用户逾期管控配置-批量导入Excel相关
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscUserOverdueControlConfigExcelAbilityService")
public class FscUserOverdueControlConfigExcelAbilityServiceImpl implements FscUserOverdueControlConfigExcelAbilityService {


    private static final Logger log = LoggerFactory.getLogger(FscUserOverdueControlConfigExcelAbilityServiceImpl.class);

    /**
     * Member-center lookup used by initUmcOrgData to fill organization, account and role details
     * for each imported user.
     */
    @Autowired
    private FscUmcQryAccountListExternalService fscUmcQryAccountListExternalService;
    /**
     * Saves one configuration per imported row and reports success or failure through its response
     * code.
     */
    @Autowired
    private FscUserOverdueControlConfigExceptionSaveBusiService fscUserOverdueControlConfigExceptionSaveBusiService;

    @Autowired
    private FileClient fileClient;

    /**
     * Selects how a stored path becomes a download URL. "OSS" paths are returned unchanged,
     * "FASTDFS" paths are rebuilt on exportFilePublicUrl, and any other value leaves the URL
     * empty.
     */
    @Value("${plugin.file.type}")
    private String fileType;
    /**
     * Together with exportFilePublicUrl, gives the hosts and ports an import URL must match in
     * isFileServerUrl; blank or unparsable values are skipped there.
     */
    @Value("${oss.fileUrl}")
    private String ossFileUrl;
    /**
     * Also the prefix of FastDFS download links, which take the form base/group/file.
     */
    @Value("${export.file.public.url}")
    private String exportFilePublicUrl;

    // sheet页名
    private final String SHEET_NAME = "用户逾期管控配置批量导入用户";


    /**
     * Checked against the end of the import URL and appended to template file names. The check is
     * case-sensitive, so a URL ending in ".XLSX" is rejected.
     */
    private final String EXCEL_END_SUFFIX = ".xlsx";

    /**
     * Upper bound on data rows per import. With the default of 1000, exactly 1000 rows pass and
     * 1001 are refused before any row is parsed.
     */
    @Value("${FSC_PAY_CONFIG_IMPORT_MAX_NUM:1000}")
    private Integer FSC_PAY_CONFIG_IMPORT_MAX_NUM;

    /**
     * Producer used by sendMq; messages go to the topic and tag below, with the tag defaulting to
     * "*".
     */
    @Resource(name = "fscCreditControlUserProvider")
    private ProxyMessageProducer fscCreditControlUserProvider;
    @Value("${FSC_CREDIT_CONTROL_USER_TOPIC:FSC_CREDIT_CONTROL_USER_TOPIC}")
    private String FSC_CREDIT_CONTROL_USER_TOPIC;
    @Value("${FSC_CREDIT_CONTROL_USER_TAG:*}")
    private String FSC_CREDIT_CONTROL_USER_TAG;

    /**
     * Returns the URL of a freshly uploaded, empty template. uploadFile fills filePath,
     * fileClientType and fileName before the URL is derived here.
     */
    @PostMapping("dealUserOverdueConfigTemplate")
    @Override
    public FscUserOverdueControlConfigTemplateAbilityRspBO dealUserOverdueConfigTemplate(@RequestBody FscUserOverdueControlConfigTemplateAbilityReqBO reqBo) {
        FscUserOverdueControlConfigTemplateAbilityRspBO rspBo = FscRu.success(FscUserOverdueControlConfigTemplateAbilityRspBO.class);

        List<Map<String, Object>> exportData = new ArrayList<Map<String, Object>>();
        // LinkedHashMap keeps insertion order, so the seven columns stay in the order the import
        // reads them by position: user ID at index 3, and the warning, control and recovery counts
        // at 4, 5 and 6.
        Map<String, Object> item = new LinkedHashMap<String, Object>();
        item.put("用户名",null);
        item.put("姓名",null);
        item.put("所属组织机构",null);
        item.put("用户ID",null);
        item.put("逾期订单预警数",null);
        item.put("逾期订单管控数",null);
        item.put("逾期订单恢复数",null);
        exportData.add(item);

        uploadFile(exportData, rspBo);
        String fullFilePath = "";
        if ("OSS".equals(fileType)) {
            fullFilePath = rspBo.getFilePath();
        } else if ("FASTDFS".equals(fileType)) {
            // The FastDFS path is split into group and file name, then re-joined onto the public
            // base.
            FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(rspBo.getFilePath());
            fullFilePath = exportFilePublicUrl + "/" +fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
        }
        rspBo.setFileUrl(fullFilePath);
        return rspBo;
    }

    /**
     * File-level problems return code 8888 and row problems return 18000 in the response, without
     * saving anything. A failed save instead throws, after first publishing the users already
     * saved.
     */
    @Override
    @PostMapping("dealUserOverdueConfigImport")
    public FscUserOverdueControlConfigImportAbilityRspBO dealUserOverdueConfigImport(@RequestBody FscUserOverdueControlConfigImportAbilityReqBO reqBo) {
        FscUserOverdueControlConfigImportAbilityRspBO rspBo = FscRu.success(FscUserOverdueControlConfigImportAbilityRspBO.class);
        rspBo.setConfigIdList(new ArrayList<>());
        // 校验参数
        ValUtil.isBlank(reqBo.getFileUrl()).exception("文件地址不能为空");
        // The suffix check runs before any connection is made, so names that do not end in .xlsx
        // never reach the network.
        if (!reqBo.getFileUrl().endsWith(EXCEL_END_SUFFIX)) {
            throw new PfscExtBusinessException("0001", "文件类型错误，请上传Excel");
        }
        ExcelFile excel;
        try {
            URL url = new URL(reqBo.getFileUrl());
            // Only http or https URLs on a configured file-server host and port are opened.
            // Anything else stops here with code 0001, which the IOException handler below does
            // not catch.
            if (!isFileServerUrl(url)) {
                throw new PfscExtBusinessException("0001", "文件地址错误，请上传至文件服务器的Excel");
            }
            // Redirects are turned off for HTTP connections, so the workbook is read from the host
            // that passed the check rather than from a redirect target.
            URLConnection connection = url.openConnection();
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
            }
            // A workbook that ExcelFile cannot parse is reported through isReady returning false
            // and answered with 8888; only an IOException from opening the stream reaches the
            // catch below.
            excel = new ExcelFile(connection.getInputStream(), true);
            if (!excel.isReady()) {
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("无法解析Excel文件");
                return rspBo;
            }
            // Both the sheet count and the exact sheet name must match the template, so a workbook
            // with an added or renamed sheet is refused.
            if (excel.getSheetCount() != 1) {
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("上传的Excel应只有1页");
                return rspBo;
            }
            if (!SHEET_NAME.equals(excel.getSheetName(0))) {
                rspBo.setRespCode("8888");
                rspBo.setRespDesc("第1个数据页的名称[" + excel.getSheetName(0) + "]与预期不符合,请不要修改模板文件的页名称");
                return rspBo;
            }
        } catch (IOException e) {
            log.error("用户逾期管控配置批量导入读取Excel异常：{}",e.toString());
            // 异常
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("用户逾期管控配置批量导入用户失败，读取Excel异常");
            return rspBo;
        }
        log.debug("开始读取数据=============" + DateUtil.dateToStrLong(new Date()));
        List<FscUserOverdueControlConfigImportInfoBO> importInfoList = new ArrayList<>();
        // Reads sheet 0 starting at row position 2. Messages below report each row as its list
        // index plus 3, so the first data row is called row 3.
        List<String[]> dataRows = excel.readRows(0, 2, -1);
        List<Long> userIdList = new ArrayList<>();
        if (CollectionUtils.isEmpty(dataRows)) {
            log.error("读取数据结束，导入数据为空====" + DateUtil.dateToStrLong(new Date()));
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("用户逾期管控配置批量导入用户失败，导入Excel数据为空");
            return rspBo;
        }
        if (FSC_PAY_CONFIG_IMPORT_MAX_NUM < dataRows.size()) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("用户逾期管控配置批量导入用户失败，导入数据请勿超过 " + FSC_PAY_CONFIG_IMPORT_MAX_NUM + " 条");
            return rspBo;
        }
        //1 用户名	 2 姓名	 3 所属组织机构	 4 用户ID	 5 逾期订单预警数	 6 逾期订单管控数	 7 逾期订单恢复数
        for (int i = 0; i < dataRows.size(); i++) {
            String[] fields = dataRows.get(i);
            FscUserOverdueControlConfigImportInfoBO importInfoBo = new FscUserOverdueControlConfigImportInfoBO();
            List<String> row = Arrays.asList(fields);
            // For example, i = 0 produces "第3行" in the message.
            int index = i + 3;
            // 用户ID
            Long configUserId;
            try {
                // A non-numeric, blank or null cell throws NumberFormatException and is reported
                // as not an integer.
                configUserId = Long.valueOf(row.get(3));
            } catch (NumberFormatException e) {
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("第" + index + "行数据[用户ID]不是整数，请核对后重试");
                return rspBo;
            }
            // Duplicates are caught at the first repeat: if rows 3 and 7 carry the same ID, row 7
            // is reported. The lookup is linear but bounded by the row limit.
            if (userIdList.contains(configUserId)) {
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("第" + index + "行数据[用户ID:" + configUserId + "]重复，请核对后重试");
                return rspBo;
            } else {
                userIdList.add(configUserId);
            }
            importInfoBo.setConfigUserId(configUserId);
            // 逾期订单预警数
            try {
                importInfoBo.setWarningNum(Integer.parseInt(row.get(4)));
            } catch (NumberFormatException e) {
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("第" + index + "行数据[逾期订单预警数]不是整数，请核对后重试");
                return rspBo;
            }
            // 逾期订单管控数
            try {
                importInfoBo.setControlNum(Integer.parseInt(row.get(5)));
            } catch (NumberFormatException e) {
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("第" + index + "行数据[逾期订单管控数]不是整数，请核对后重试");
                return rspBo;
            }
            // 逾期订单恢复数
            try {
                importInfoBo.setRecoveryNum(Integer.parseInt(row.get(6)));
            } catch (NumberFormatException e) {
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("第" + index + "行数据[逾期订单恢复数]不是整数，请核对后重试");
                return rspBo;
            }
            // A row is rejected only when recovery exceeds control. Control 5 with recovery 6
            // fails, while 5 and 5 pass.
            if (importInfoBo.getControlNum() < importInfoBo.getRecoveryNum()) {
                rspBo.setRespCode("18000");
                rspBo.setRespDesc("第" + index + "行数据[逾期订单恢复数:" + importInfoBo.getRecoveryNum() + "]应小于[逾期订单管控数:" + importInfoBo.getControlNum() + "]，请核对后重试");
                return rspBo;
            }

            importInfoList.add(importInfoBo);
        }

        log.debug("Excel数据读取完成======size:{}.时间：{}", importInfoList.size(), DateUtil.dateToStrLong(new Date()));
        if (CollectionUtils.isEmpty(importInfoList)) {
            rspBo.setRespCode("8888");
            rspBo.setRespDesc("用户逾期管控配置批量导入用户失败，导入数据读取结果为空");
            return rspBo;
        }
        // Fills organization, account, name and role on each row in place. It throws if any user
        // cannot be found, so no configuration is saved unless every row resolves.
        initUmcOrgData(importInfoList);
        // 每导入一个用户，调用一次用户逾期管控配置接口；失败时先为已成功的用户发送mq，再抛出异常
        List<Long> successUserIdList = new ArrayList<>();
        for (FscUserOverdueControlConfigImportInfoBO importInfoBo : importInfoList) {
            // Each save request starts from FscRu.js applied to reqBo. Then configId is cleared,
            // operation type "3" is set, and the row's own values and member-center details are
            // applied.
            FscUserOverdueControlConfigModifyAbilityReqBO busiReqBo = FscRu.js(reqBo, FscUserOverdueControlConfigModifyAbilityReqBO.class);
            busiReqBo.setConfigId(null);
            busiReqBo.setOperationType("3");
            busiReqBo.setWarningNum(importInfoBo.getWarningNum());
            busiReqBo.setControlNum(importInfoBo.getControlNum());
            busiReqBo.setRecoveryNum(importInfoBo.getRecoveryNum());
            busiReqBo.setConfigOrgId(importInfoBo.getConfigOrgId());
            busiReqBo.setConfigOrgName(importInfoBo.getConfigOrgName());
            busiReqBo.setConfigOrgPath(importInfoBo.getConfigOrgPath());
            busiReqBo.setConfigOrgFullName(importInfoBo.getConfigOrgFullName());
            busiReqBo.setConfigUserId(importInfoBo.getConfigUserId());
            busiReqBo.setConfigUserAccount(importInfoBo.getConfigUserAccount());
            busiReqBo.setConfigUserName(importInfoBo.getConfigUserName());
            busiReqBo.setConfigAuthRole(importInfoBo.getConfigAuthRole());
            FscUserOverdueControlConfigModifyAbilityRspBO busiRspBo = fscUserOverdueControlConfigExceptionSaveBusiService.dealUserOverdueControlConfigExceptionSave(busiReqBo);
            if (FscRu.isSuccess(busiRspBo.getRespCode())) {
                successUserIdList.add(importInfoBo.getConfigUserId());
                rspBo.getConfigIdList().add(busiRspBo.getConfigId());
            }else {
                // Saves made before the failure are not undone here. The message therefore still
                // lists those users, and the thrown error carries the save service's code and
                // text.
                sendMq(successUserIdList);
                throw new PfscExtBusinessException(busiRspBo.getRespCode(), busiRspBo.getRespDesc());
            }
        }
        // sendMq does nothing when the list is empty.
        sendMq(successUserIdList);
        return rspBo;
    }
    private boolean isFileServerUrl(URL url) {
        String protocol = url.getProtocol();
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            return false;
        }
        int port = url.getPort() == -1 ? url.getDefaultPort() : url.getPort();
        // The first base that parses and matches wins. A malformed base is logged and the next one
        // is tried.
        for (String base : new String[]{ossFileUrl, exportFilePublicUrl}) {
            if (base == null || base.trim().isEmpty()) {
                continue;
            }
            try {
                URL baseUrl = new URL(base.trim());
                int basePort = baseUrl.getPort() == -1 ? baseUrl.getDefaultPort() : baseUrl.getPort();
                if (baseUrl.getHost().equalsIgnoreCase(url.getHost()) && basePort == port) {
                    return true;
                }
            } catch (MalformedURLException e) {
                log.error("文件服务地址配置解析异常：{}", e.toString());
            }
        }
        return false;
    }

    /**
     * Publishes all given user IDs in one message of type TYPE_CONTROL_USER_LIST with operation
     * flag UPDATE_EXCEL. A send whose status is not SEND_OK is only logged, so the import still
     * returns its result.
     */
    private void sendMq(List<Long> successUserIdList) {
        // 发送mq，异步更新订单逾期预警数，逾期管控数，逾期恢复数
        if(!CollectionUtils.isEmpty(successUserIdList)){
            FscCreditControlTipsUserTaskAbilityReqBO consumerReqBo = new FscCreditControlTipsUserTaskAbilityReqBO();
            consumerReqBo.setOperationFlag("UPDATE_EXCEL");
            consumerReqBo.setConfigUserIdList(successUserIdList);

            JSONObject data = new JSONObject();
            data.put("type", "TYPE_CONTROL_USER_LIST");
            data.put("busiReqBo", consumerReqBo);
            ProxySendResult sendResult = fscCreditControlUserProvider.send(new ProxyMessage(
                    FSC_CREDIT_CONTROL_USER_TOPIC, FSC_CREDIT_CONTROL_USER_TAG, data.toJSONString()));
            if (!"SEND_OK".equals(sendResult.getStatus())) {
                log.error("异步更新订单逾期数量失败，MQ发送失败.");
            }
        }
    }

    /**
     * Splits the rows with ListUtil.batchList at size 200 and runs one member-center query per
     * group.
     */
    private void initUmcOrgData(List<FscUserOverdueControlConfigImportInfoBO> importInfoList) {
        List<List<FscUserOverdueControlConfigImportInfoBO>> batchList = ListUtil.batchList(importInfoList, 200);
        for (List<FscUserOverdueControlConfigImportInfoBO> subList : batchList) {
            // 1.查询配置用户信息
            FscUmcQryMemListExternalReqBO umcReqBo = new FscUmcQryMemListExternalReqBO();
            List<Long> userIdList = subList.stream().map(FscUserOverdueControlConfigImportInfoBO::getConfigUserId).distinct().collect(Collectors.toList());
            // 逻辑校验
            if (CollectionUtils.isEmpty(userIdList)) {
                throw new BusinessException("18000", "用户ID为空");
            }
            umcReqBo.setPageNo(1);
            // Page size is twice the ID count, so 200 IDs ask for 400 rows and one page should
            // hold every match for the group.
            umcReqBo.setPageSize(userIdList.size()*2);
            umcReqBo.setUserIds(userIdList);
            FscUmcQryMemListExternalRspBO umcRspBo = fscUmcQryAccountListExternalService.qryMem(umcReqBo);
            if (FscRu.isFailed(umcRspBo.getRespCode())) {
                throw new PfscExtBusinessException("18000", "查询会员中心账号信息失败：" + umcRspBo.getRespDesc());
            }
            List<UmcMemDetailInfoAbilityBO> umcRspRows = umcRspBo.getRows();
            if (CollectionUtils.isEmpty(umcRspRows)) {
                throw new PfscExtBusinessException("18000", "查询会员中心账号信息为空");
            }
            // Entries with a null or zero user ID are dropped, and when several entries share a
            // user ID the first one is kept.
            Map<Long, UmcMemDetailInfoAbilityBO> mapUmcInfo = umcRspRows.stream()
                    .filter(i -> i.getUserId() != null && i.getUserId() != 0L)
                    .collect(Collectors.toMap(UmcMemDetailInfoAbilityBO::getUserId, Function.identity(), (old, cur) -> old));
            for (FscUserOverdueControlConfigImportInfoBO importInfoBO : subList) {
                // Every row needs a match in its own group's result. One missing user aborts the
                // whole import before any save.
                UmcMemDetailInfoAbilityBO umcMemBo = mapUmcInfo.get(importInfoBO.getConfigUserId());
                if (umcMemBo == null) {
                    throw new PfscExtBusinessException("18000", "查询会员中心账号信息异常，用户ID[" + importInfoBO.getConfigUserId() + "]查询结果为空");
                }
                importInfoBO.setConfigOrgId(umcMemBo.getOrgId());
                importInfoBO.setConfigOrgName(umcMemBo.getOrgName());
                importInfoBO.setConfigOrgPath(umcMemBo.getOrgTreePath());
                importInfoBO.setConfigOrgFullName(umcMemBo.getOrgFullName());
                importInfoBO.setConfigUserId(umcMemBo.getUserId());
                importInfoBO.setConfigUserAccount(umcMemBo.getRegAccount());
                importInfoBO.setConfigUserName(umcMemBo.getMemName2());
                importInfoBO.setConfigAuthRole(umcMemBo.getUserFullRoleName());
            }

        }

    }

    @PostMapping("dealUserOverdueConfigExport")
    @Override
    public FscUserOverdueControlConfigExportAbilityRspBO dealUserOverdueConfigExport(@RequestBody FscUserOverdueControlConfigExportAbilityReqBO reqBo) {
        return new FscUserOverdueControlConfigExportAbilityRspBO();
    }
    /**
     * Builds the workbook with the notes text as its head, writes it to memory and uploads it
     * under the "fsc" path. The stored path, backend type and file name are then set on rspBO.
     */
    private void uploadFile(List<Map<String, Object>> data, FscUserOverdueControlConfigTemplateAbilityRspBO rspBO) {
        String HEAD_STR = "注意事项：1、用户ID不可重复，导入后存在例外的将修改配置，未配置的将添加为例外配置。2、逾期订单恢复数应小于逾期订单管控数。";
        SXSSFWorkbook workbook = ExcelUtils.createWorkbookWithHead(data, SHEET_NAME,HEAD_STR);
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        String uploadPath = "fsc";
        // 文件名中的时间戳
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        String date = df.format(new Date());
        String fileName = SHEET_NAME + date + EXCEL_END_SUFFIX;
        try {
            out = new ByteArrayOutputStream();
            // The whole file is held in memory as a byte array before upload.
            workbook.write(out);
            byte[] buff = out.toByteArray();
            in = new ByteArrayInputStream(buff);
            String result = fileClient.uploadFileByInputStream(uploadPath, fileName, in);
            rspBO.setFilePath(result);
            rspBO.setFileClientType(fileType);
            rspBO.setFileName(fileName);
            out.flush();
        } catch (IOException e) {
            // An IOException from writing or uploading becomes business error 0001.
            throw new PfscExtBusinessException("0001", "文件上传失败！");
        } finally {
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            // dispose removes the temporary files SXSSF keeps for streamed rows, and it runs on
            // both success and failure.
            workbook.dispose();
        }
    }

}
