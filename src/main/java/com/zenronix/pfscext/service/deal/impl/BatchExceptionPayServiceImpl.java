/*
 * Serves a REST endpoint for batch settlement-exception payments. Export builds a one-row template
 * workbook, uploads it through the file client and returns a download URL. Import downloads an
 * uploaded workbook from the file server, checks that it has a single sheet with the expected
 * name, and reads its data rows. It then loads and validates each referenced payable through the
 * two mappers, and after that calls BusiApplyPayService once per payable. The request's down flag
 * selects the path: the operator path reads an amount per row and accepts settlement mode 0 only;
 * the supplier path reads payable numbers only and requires mode 1.
 */
package com.zenronix.pfscext.service.deal.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.deal.BatchExceptionPayService;
import com.zenronix.pfscext.api.deal.bo.ExportExceptionPayReqBO;
import com.zenronix.pfscext.api.deal.bo.ExportExceptionPayRspBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionPayReqBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionPayRspBO;
import com.zenronix.pfscext.api.trade.PayableService;
import com.zenronix.pfscext.api.trade.bo.PayableDetailExcelBO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.ExcelUtils;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscRu;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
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
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BatchExceptionPayService")
public class BatchExceptionPayServiceImpl implements BatchExceptionPayService {
    private static final Logger log = LoggerFactory.getLogger(BatchExceptionPayServiceImpl.class);
    @Autowired
    private PayableService  payableService;
    @Autowired
    private BusiApplyPayService busiApplyPayService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private FileClient fileClient;

    /**
     * Selects how exportExceptionPay turns the uploaded path into a URL: "OSS" uses the path as
     * is, "FASTDFS" rebuilds it, and any other value leaves the URL empty.
     */
    @Value("${plugin.file.type}")
    private String fileType;
    /**
     * Passed with exportFilePublicUrl to FileUtils.isFileServerUrl, so it decides which download
     * addresses openFileStream accepts.
     */
    @Value("${oss.fileUrl}")
    private String ossFileUrl;
    @Value("${fastdfs.httpTrackerHttpPort}")
    private String fastdfsHttpTrackerHttpPort;

    @Value("${fastdfs.trackerServers}")
    private String fastdfsTrackerServers;
    /**
     * Prefix of FASTDFS export URLs, and also an accepted base address for imports.
     */
    @Value("${export.file.public.url}")
    private String exportFilePublicUrl;
    /**
     * Passed to ExcelUtils.createWorkbookWithHead together with the column names; both import
     * readers start reading at row offset 2.
     */
    private final String HEAD_STR = "注意事项：以应付单号信息为准，导入后将视为应付单全额付款完成";
    /**
     * Used as the exported sheet name and as the file-name prefix; imports reject any workbook
     * whose only sheet has a different name.
     */
    private final String SHEET_NAME = "结算异常变更批处理";
    @Override
    @PostMapping("exportExceptionPay")
    public ExportExceptionPayRspBO exportExceptionPay(@RequestBody ExportExceptionPayReqBO reqBO) {
        // The serialized string is not assigned or logged.
        JSON.toJSONString(reqBO);
        ExportExceptionPayRspBO rspBO  =new ExportExceptionPayRspBO();
        List<Map<String, Object>> exportData = new ArrayList<>();
        //封装数据
        Map<String, Object> item = new LinkedHashMap<>();

        item.put("应付单号", null);
        // getDown is unboxed here, so export needs the flag set; import treats null as false. Only
        // the header of column 1 changes (invoice application number or invoice notice number), so
        // the column positions are the same for both paths.
        if (reqBO.getDown()){
            item.put("开票申请单号", null);
        }else {
            item.put("开票通知单号", null);
        }
        item.put("订单号", null);
        item.put("供应商订单编号", null);
        item.put("应付金额", null);
        item.put("待付金额", null);
        exportData.add(item);

        // uploadFile must run first, because it stores the file path that the branches below read.
        uploadFile(exportData,  rspBO);
        String fullFilePath = "";
        if ("OSS".equals(fileType)) {
            fullFilePath = rspBO.getFilePath();
        } else if ("FASTDFS".equals(fileType)) {
            // The stored path is split into group and file name. For example, base B, group G and
            // file F give the URL B/G/F.
            FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(rspBO.getFilePath());
            fullFilePath = exportFilePublicUrl + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
        }
        rspBO.setFileUrl(fullFilePath);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    @Override
    @PostMapping("importExceptionPay")
    public ImportExceptionPayRspBO importExceptionPay(@RequestBody ImportExceptionPayReqBO reqBO) {

        log.debug("异常变更操作回款--入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));

        // Boolean.TRUE only; null or false falls through to the supplier-side path below.
        if(reqBO.getDown()!=null&&reqBO.getDown()){

            return importExceptionPayOperator(reqBO);
        }
        ImportExceptionPayRspBO rspBO = new ImportExceptionPayRspBO();
        ExcelFile excel ;
        // Failures here come back as an 18000 response and are not thrown. A download IOException,
        // including the MalformedURLException from a rejected protocol, becomes an exception
        // instead. The file-server host check throws its own business exception, which is not
        // caught here.
        try {
            excel= new ExcelFile(openFileStream(reqBO.getFileUrl()),true);
            if(!excel.isReady()){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("无法解析Excel文件");
                return rspBO;
            }
            if(excel.getSheetCount()!=1){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("上传的Excel应只有1页");
                return rspBO;
            }
            if(!SHEET_NAME.equals(excel.getSheetName(0))){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("第1个数据页的名称["
                        +excel.getSheetName(0)+"]与预期不符合,请不要修改模板文件的页名称");
                return rspBO;
            }
        } catch (IOException e) {
            throw new PfscExtBusinessException("18000","导入结算异常文件失败");
        }


        List<String> payableNos=new LinkedList<>();
        // Reads sheet 0 from row offset 2, skipping the two template rows above the data.
        List<String[]> dataRows = excel.readRows(0, 2,-1);
        for (int i = 0; i < dataRows.size(); i++) {
            String[] fields = dataRows.get(i);
            List<String> row = Arrays.asList(fields);
            // One row with a blank first cell stops the whole import. The row number is reported
            // as i+3, so i=0 is row 3. Unlike the operator path, duplicate numbers are not
            // rejected here.
            if (CollectionUtils.isEmpty(row)|| StringUtils.isEmpty(row.get(0))) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("第"+(i+3)+"行数据缺少应付单号，请核对后重试");
                return rspBO;
            }
           payableNos.add(row.get(0));
        }
        log.error("应付单号{}"+JSON.toJSONString(payableNos));
        List<PayableDetailPO> payableDetailPOS;
        try {
            // Any failure, business or otherwise, is returned as code 18000 with the exception
            // message. No payment has been requested yet at this point.
            payableDetailPOS = checkPayableDetail(payableNos, reqBO);
        }
        catch (Exception e){
            log.error("查询并检验应付单异常"+e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }

            //申请回款
            for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                BusiApplyPayServiceReqBO applyPayServiceReqBO = new BusiApplyPayServiceReqBO();
                // Properties with matching names are copied from the request first; the
                // payable-specific setters below then overwrite them.
                BeanUtil.copyProperties(reqBO, applyPayServiceReqBO);
                List<ApplyPayBO> applyPayBOS = new ArrayList<>();
                ApplyPayBO applyPayBO = new ApplyPayBO();
                applyPayBO.setPayableNo(payableDetailPO.getPayableNo());
                applyPayBO.setSource((payableDetailPO.getSource()));
                //回款金额
                applyPayBO.setPayAmt(getRemainingAmt(payableDetailPO));
                applyPayBOS.add(applyPayBO);
                applyPayServiceReqBO.setApplyPayBOList(applyPayBOS);

                if(payableDetailPO.getSupplierId()!=null){
                    applyPayServiceReqBO.setSupplierId(payableDetailPO.getSupplierId());
                }else if(!StringUtils.isEmpty(payableDetailPO.getSupplierNoList())){
                    applyPayServiceReqBO.setSupplierId(Long.valueOf(payableDetailPO.getSupplierNoList()));
                }
                applyPayServiceReqBO.setSupplierName(payableDetailPO.getSupplierName());
                busiApplyPayService.applyExpetionPay(applyPayServiceReqBO);
            }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Operator path. Problems with the file or its rows are thrown by the helpers and leave this
     * method as exceptions. Problems with the payables themselves are turned into an 18000
     * response.
     */
    private ImportExceptionPayRspBO importExceptionPayOperator(ImportExceptionPayReqBO reqBO) {
        ImportExceptionPayRspBO rspBO = FscRu.success(ImportExceptionPayRspBO.class);

        ExcelFile excel = getExcelFile(reqBO);

        // Keyed by payable number, so each payable appears once and carries the amount given on
        // its row.
        Map<String,PayableDetailExcelBO> mapReadData = readExcelToMap(reqBO,excel);

        log.error("批量回款应付单号{}",JSON.toJSONString(mapReadData.keySet()));
        List<String> payableNoList = new ArrayList<>(mapReadData.keySet());
        // Loaded by the sheet's numbers. Payments follow the order of this list, not the row
        // order, because the map is a HashMap.
        List<PayableDetailPO> payableDetailPos = payableDetailMapper.getListByIds(payableNoList);
        try {
            checkAndGetPayableDetail(payableDetailPos,mapReadData,reqBO);
        }
        catch (Exception e){
            log.error("查询并检验应付单异常"+e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }

        //申请回款
        for (PayableDetailPO payableDetailPO : payableDetailPos) {
            BusiApplyPayServiceReqBO applyPayServiceReqBO = new BusiApplyPayServiceReqBO();
            BeanUtil.copyProperties(reqBO, applyPayServiceReqBO);
            List<ApplyPayBO> applyPayBOS = new ArrayList<>();
            ApplyPayBO applyPayBO = new ApplyPayBO();
            applyPayBO.setPayableNo(payableDetailPO.getPayableNo());
            applyPayBO.setSource((payableDetailPO.getSource()));
            //回款金额
            applyPayBO.setPayAmt(mapReadData.get(payableDetailPO.getPayableNo()).getPayableAmt().min(getRemainingAmt(payableDetailPO)));
            applyPayBOS.add(applyPayBO);
            applyPayServiceReqBO.setApplyPayBOList(applyPayBOS);

            if(payableDetailPO.getSupplierId()!=null){
                applyPayServiceReqBO.setSupplierId(payableDetailPO.getSupplierId());
            }else {
                String supplierNoList = payableDetailPO.getSupplierNoList();
                // The text counts as an id only if nothing but digits is left after removing
                // spaces: "12 34" becomes 1234. Otherwise supplierId stays as BeanUtil copied it
                // from the request.
                String regex = "[0-9]{1,}";
                if (!StringUtils.isEmpty(supplierNoList) && supplierNoList.replace(" ", "").matches(regex)) {
                    applyPayServiceReqBO.setSupplierId(Long.valueOf(supplierNoList.replace(" ", "")));
                }
            }
            applyPayServiceReqBO.setSupplierName(payableDetailPO.getSupplierName());
            // Operator payments go to applyExceptionPayOperator; the supplier path calls
            // applyExpetionPay.
            busiApplyPayService.applyExceptionPayOperator(applyPayServiceReqBO);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Fails on the first problem with a business exception whose message is the one shown to the
     * user. reqBo is not read.
     */
    private void checkAndGetPayableDetail(List<PayableDetailPO> payableDetailPos, Map<String,PayableDetailExcelBO> mapReadData, ImportExceptionPayReqBO reqBo) {
        if(CollectionUtils.isEmpty(payableDetailPos)){
            throw new PfscExtBusinessException("18000","查询应付单为空");
        }

        //数据请求检查
        List<String> payableNoList = new ArrayList<>(mapReadData.keySet());
        List<String> foundNoList = new ArrayList<>();
        for (PayableDetailPO payableDetailPO : payableDetailPos) {
            foundNoList.add(payableDetailPO.getPayableNo());
        }
        // Each number from the sheet must match a loaded payable, so an unknown number is reported
        // by its own value.
        for (String payableNo : payableNoList) {
            if (!foundNoList.contains(payableNo)) {
                throw new PfscExtBusinessException("18000", "应付单["+payableNo+"]不存在，请确认后再次录入");
            }
        }

        for (PayableDetailPO payableDetailPO : payableDetailPos) {
            Integer busiModel = payableDetailPO.getBusiModel();
            // A null mode is not in the list, so it is rejected here with "null" in the message.
            if(!Arrays.asList(0,1).contains(busiModel)){
                throw new PfscExtBusinessException("18000", "应付单["+payableDetailPO.getPayableNo()+"]结算模式["+busiModel+"]异常，请确认后再次录入");
            }
            //仅结算模式为0且应付类型不为1、8的应付单可使用运营回款
            if (!payableDetailPO.getBusiModel().equals(0) || Arrays.asList(1,8).contains(payableDetailPO.getPayableType())){
                throw  new PfscExtBusinessException("18000", "应付单["+payableDetailPO.getPayableNo()+"]结算模式或者应付类型错误，不可使用运营回款");
            }
            //支付状态成功或者终止，不可操作
            BigDecimal payableAmt = payableDetailPO.getPayableAmt();
            // Finished or terminated payables, and payables whose amount is zero or negative,
            // cannot be paid again.
            if (PayableStatus.SUCCESS.getCode().equals(payableDetailPO.getPayableStatus())
                    || PayableStatus.TERMINATION.getCode().equals(payableDetailPO.getPayableStatus())||
                    payableAmt.compareTo(BigDecimal.ZERO)<=0) {
                throw new PfscExtBusinessException("18000", "应付单["+payableDetailPO.getPayableNo()+"]已满足付款状态，不可重复付款，请确认后再次录入");
            }
            ApplyDetail applyDetail = applyDetailMapper.selectAmtByPayableNo(payableDetailPO.getPayableNo());
            // Remaining amount here is the payable amount minus the applied amount from
            // ApplyDetail (zero when there is none) minus the paid amount. For example, 100 - 60 -
            // 40 = 0 is rejected. Only an exact zero fails this check. The payment itself uses
            // pendingAmt through getRemainingAmt.
            if(payableAmt.subtract(Optional.ofNullable(applyDetail).map(ApplyDetail::getAmt).orElse(BigDecimal.ZERO)).subtract(payableDetailPO.getPaidAmt()).compareTo(BigDecimal.ZERO)==0){
                //应付金额减去申请中金额和已付金额后为零，不可再付款
                throw new PfscExtBusinessException("18000", "应付单["+payableDetailPO.getPayableNo()+"]已满足付款状态，不可重复付款，请确认后再次录入");
            }
        }
    }

    /**
     * Checks every row before returning, so one bad row rejects the whole file.
     */
    private Map<String,PayableDetailExcelBO> readExcelToMap(ImportExceptionPayReqBO reqBO, ExcelFile excel) {
        int headRowsNum=2;
        List<String[]> dataRows = excel.readRows(0, 2,-1);
        if(CollectionUtils.isEmpty(dataRows)){
            throw new PfscExtBusinessException("18000", "需要处理的数据为空，请填写后再上传");
        }
        Map<String,PayableDetailExcelBO>  mapData=new HashMap<>();
        for (int i = 0; i < dataRows.size(); i++) {
             String[] fields= dataRows.get(i);
             List<String> row = Arrays.asList(fields);
            PayableDetailExcelBO itemBo = new PayableDetailExcelBO();
            // Turns the loop index into a sheet row number: with 2 head rows, i=0 is row 3.
            int index = headRowsNum+i+1;
            itemBo.setLineNum(index);
            if (CollectionUtils.isEmpty(row)) {
                throw new PfscExtBusinessException("18000", "第"+index+"行数据为空，请核对后重试");
            }
            String payableNo = row.get(0);
            if(!StringUtils.hasText(payableNo)){
                throw new PfscExtBusinessException("18000", "第"+index+"行缺少应付单号，请核对后重试");
            }
            // Column 5 is the amount-to-pay column of the template.
            String toPayAmtStr = row.get(5);
            if(!StringUtils.hasText(toPayAmtStr)){
                throw new PfscExtBusinessException("18000", "第"+index+"行缺少待付金额，请核对后重试");
            }
            itemBo.setPayableNo(payableNo);
            try {
                // Parsed with the BigDecimal constructor, so text such as "1,000" fails. Zero or
                // negative values pass here.
                itemBo.setPayableAmt(new BigDecimal(toPayAmtStr));
            } catch (Exception e) {
                log.error("第{}行待付金额值异常，请核对后重试.异常信息：{}",index,e.getMessage());
                throw new PfscExtBusinessException("18000",
                        "第"+index+"行待付金额值异常，请核对后重试");
            }
            // A number that appears twice is rejected rather than overwriting the earlier row.
            if(mapData.containsKey(payableNo)){
                throw new PfscExtBusinessException("18000","应付单号["+payableNo
                        +"]重复，请核对后重试");
            }

            mapData.put(payableNo,itemBo);
        }
        return mapData;
    }

    /**
     * Applies the same checks as the supplier path, but throws business exceptions instead of
     * returning a response.
     */
    private ExcelFile getExcelFile(ImportExceptionPayReqBO reqBO) {
        ExcelFile excel = null;
        try {
            excel= new ExcelFile(openFileStream(reqBO.getFileUrl()),true);

        } catch (IOException e) {
            log.error("导入结算异常文件失败:{}",e.getMessage());
            throw new PfscExtBusinessException("18000","导入结算异常文件失败");
        }
        if(!excel.isReady()){
            throw new PfscExtBusinessException("18000","无法解析Excel文件");
        }
        if(excel.getSheetCount()!=1){
            throw new PfscExtBusinessException("18000","上传的Excel应只有1页");
        }
        if(!SHEET_NAME.equals(excel.getSheetName(0))){
            throw new PfscExtBusinessException("18000",
                    "第"+"1"+"个数据页的名称["
                            +excel.getSheetName(0)+"]与预期不符合,请不要修改模板文件的页名称");
        }
        return excel;
    }

    /**
     * The returned stream is left open; ExcelFile receives it directly.
     */
    private InputStream openFileStream(String fileUrl) throws IOException {
        URL url = new URL(fileUrl);
        String protocol = url.getProtocol();
        // Only http and https are accepted. MalformedURLException is an IOException, so callers
        // report it as a failed file import.
        if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol)) {
            throw new MalformedURLException("unsupported protocol: " + protocol);
        }
        // Only addresses on the configured file-server host and port are opened, and redirects are
        // not followed. See FileUtils.isFileServerUrl.
        if (!FileUtils.isFileServerUrl(url, ossFileUrl, exportFilePublicUrl)) {
            throw new PfscExtBusinessException("18000", "文件地址错误，请上传至文件服务器的Excel");
        }
        URLConnection connection = url.openConnection();
        if (connection instanceof HttpURLConnection) {
            ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
        }
        return connection.getInputStream();
    }

    /**
     * Supplier path. Every requested number must exist, and each loaded payable must pass the
     * checks below; the first failure throws.
     */
    private List<PayableDetailPO> checkPayableDetail(List<String> payableNos, ImportExceptionPayReqBO reqBO) {
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListByIds(payableNos);
        if(CollectionUtils.isEmpty(payableDetailPOS)){
            throw new PfscExtBusinessException("18000","查询应付单为空");
        }
        for (String payableNo : payableNos) {
            if (payableDetailPOS.stream().noneMatch(po -> payableNo.equals(po.getPayableNo()))) {
                throw new PfscExtBusinessException("18000", "应付单["+payableNo+"]不存在，请确认后再次录入");
            }
        }
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            // Applies only when isProfessionalOrgExt is "2". The payable belongs to the supplier
            // if its supplier id equals supId, or its supplierNoList equals supId as text, for
            // example supId 15 and "15".
            if("2".equals(reqBO.getIsProfessionalOrgExt())&&!Objects.equals(payableDetailPO.getSupplierId(), reqBO.getSupId())&&!(reqBO.getSupId()+"").equals(payableDetailPO.getSupplierNoList())){
                throw new PfscExtBusinessException("18000", "应付单["+payableDetailPO.getPayableNo()+"]不属于该供应商，请确认后再次录入");
            }

            //检验模式
            if(  payableDetailPO.getBusiModel()==null || !payableDetailPO.getBusiModel().equals(1)){
                throw new PfscExtBusinessException("18000",
                        "应付单["+payableDetailPO.getPayableNo()+"]结算模式错误，不可使用供应商回款");
            }
            //支付状态成功或者终止，不可操作
            if (PayableStatus.SUCCESS.getCode().equals(payableDetailPO.getPayableStatus())
                    || PayableStatus.TERMINATION.getCode().equals(payableDetailPO.getPayableStatus())||
                    payableDetailPO.getPayableAmt().compareTo(BigDecimal.ZERO)<=0) {
                throw new PfscExtBusinessException("18000", "应付单["+payableDetailPO.getPayableNo()+"]已满足付款状态，不可重复付款，请确认后再次录入");
            }
            ApplyDetail applyDetail = applyDetailMapper.selectAmtByPayableNo(payableDetailPO.getPayableNo());
            // Same zero-remainder rule as the operator check, computed with the ApplyDetail
            // amount.
            if(payableDetailPO.getPayableAmt().subtract(applyDetail!=null?applyDetail.getAmt():BigDecimal.ZERO).subtract(payableDetailPO.getPaidAmt()).compareTo(BigDecimal.ZERO)==0){
                //应付金额减去申请中金额和已付金额后为零，不可再付款
                throw new PfscExtBusinessException("18000", "应付单["+payableDetailPO.getPayableNo()+"]已满足付款状态，不可重复付款，请确认后再次录入");
            }
        }
        return payableDetailPOS;
    }




    /**
     * Payable amount minus pending amount (null counts as zero) minus paid amount. paidAmt has no
     * null default.
     */
    private BigDecimal getRemainingAmt(PayableDetailPO payableDetailPO) {
        return payableDetailPO.getPayableAmt()
                .subtract(Optional.ofNullable(payableDetailPO.getPendingAmt()).orElse(BigDecimal.ZERO))
                .subtract(payableDetailPO.getPaidAmt());
    }

    /**
     * Builds the workbook, writes it to memory, uploads it under the path "fsc" and records path,
     * client type and file name on rspBO. The name is SHEET_NAME followed by a yyyyMMddHHmm
     * timestamp and ".xlsx", so two exports within the same minute get the same name.
     */
    private void uploadFile(List<Map<String, Object>> data, ExportExceptionPayRspBO rspBO) {
        SXSSFWorkbook workbook = ExcelUtils.createWorkbookWithHead(data, SHEET_NAME,HEAD_STR);
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        String uploadPath = "fsc";
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        String date=df.format(new Date());
        String name = SHEET_NAME + date;
        String fileName = name + ".xlsx";
        try {
            // 从workbook中读取excel
            out = new ByteArrayOutputStream();
            workbook.write(out);
            byte[] buff = out.toByteArray();
            in = new ByteArrayInputStream(buff);
            // 上传excel
            String result = fileClient.uploadFileByInputStream(uploadPath,fileName,in);
            rspBO.setFilePath(result);
            rspBO.setFileClientType(fileType);
            rspBO.setFileName(fileName);
            out.flush();
        } catch (IOException e) {
            // An IOException while writing or uploading becomes business code 0001.
            throw new PfscExtBusinessException("0001","文件上传失败！");
        }
        finally {
            // Runs on success and on failure: closes both streams quietly and disposes the
            // streaming workbook, which removes its temporary files.
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            workbook.dispose();
        }
    }


}
