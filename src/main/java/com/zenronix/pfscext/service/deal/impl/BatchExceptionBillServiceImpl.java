/*
 * Provides two HTTP endpoints for batch settlement exceptions: one exports a blank Excel template
 * and one imports a filled template to settle the listed orders. Export builds a one-row,
 * two-column map, turns it into a workbook through uploadFile, and uploads it with FileClient. It
 * then turns the stored path into a download URL according to the configured storage type. Import
 * downloads the workbook only from the configured file-server hosts and checks its sheets, then
 * collects an order number or a supplier order number from each row. checkOrder loads and
 * validates every matched order before any work starts; each order then gets its own notification,
 * payable bill and overdue-penalty update, in that order.
 */
package com.zenronix.pfscext.service.deal.impl;

import cn.hutool.core.bean.BeanUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.base.exception.BusinessException;
import com.ohaotian.plugin.file.FileClient;
import com.ohaotian.plugin.file.fastdfs.FastdfsFileInfo;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoDetailBO;
import com.zenronix.pfscext.api.deal.BatchExceptionBillService;
import com.zenronix.pfscext.api.deal.bo.ExportExceptionBillReqBO;
import com.zenronix.pfscext.api.deal.bo.ExportExceptionBillRspBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionBillReqBO;
import com.zenronix.pfscext.api.deal.bo.ImportExceptionBillRspBO;
import com.zenronix.pfscext.common.ExcelFile;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.PayableService;
import com.zenronix.pfscext.service.busi.BusiGenerateNotificationService;
import com.zenronix.pfscext.service.busi.FscPayableDetailUpdateBusiService;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationReqBO;
import com.zenronix.pfscext.service.busi.bo.BusiGenerateNotificationRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayableDetailUpdateOverduePenaltyBusiRspBO;
import com.zenronix.pfscext.utils.ExcelUtils;
import com.zenronix.pfscext.utils.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.apache.poi.util.IOUtils;
import org.apache.poi.xssf.streaming.SXSSFWorkbook;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Each endpoint path from PostMapping is appended to this request-mapping prefix.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.deal.BatchExceptionBillService")
public class BatchExceptionBillServiceImpl implements BatchExceptionBillService {
    private static final Logger log = LoggerFactory.getLogger(BatchExceptionBillServiceImpl.class);

    @Autowired
    private PayableService payableService;
    @Autowired
    private BusiGenerateNotificationService busiGenerateNotificationService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private FscPayableDetailUpdateBusiService fscPayableDetailUpdateBusiService;
    @Autowired
    private FileClient fileClient;
    /**
     * Choosing "OSS" or "FASTDFS" selects how exportExceptionBill builds the download URL; any
     * other value leaves that URL empty.
     */
    @Value("${plugin.file.type}")
    private String fileType;
    @Value("${oss.fileUrl}")
    private String ossFileUrl;
    @Value("${fastdfs.httpTrackerHttpPort}")
    private String fastdfsHttpTrackerHttpPort;
    @Value("${fastdfs.trackerServers}")
    private String fastdfsTrackerServers;
    @Value("${export.file.public.url}")
    private String exportFilePublicUrl; //导出文件的公网路径

    //表头名称
    private final String HEAD_STR = "注意事项：订单号和供应商订单编号二选一填写，两项都填写时只取订单号，导入后将视为订单开票完成";

    //sheet名
    private final String SHEET_NAME = "结算异常变更批处理" ;

    /**
     * The template holds a single row with null values; the response carries both the stored path
     * from the upload and a download URL.
     */
    @PostMapping("exportExceptionBill")
    @Override
    public ExportExceptionBillRspBO exportExceptionBill(@RequestBody ExportExceptionBillReqBO reqBO){
        log.info("结算异常批量导出订单模板入参："+ JSON.toJSONString(reqBO));
        ExportExceptionBillRspBO rspBO = new ExportExceptionBillRspBO();

        List<Map<String,Object>> exportData = new ArrayList<>();

        // LinkedHashMap keeps insertion order, so the order-number key comes before the
        // supplier-order-number key, matching the import, which reads column 0 as the order number
        // and column 1 as the supplier order number.
        Map<String,Object> item = new LinkedHashMap<>();
        item.put("订单号", null);
        item.put("供应商订单编号", null);
        exportData.add(item);

        //上传文件
        uploadFile(exportData,rspBO);

        // Stays empty when fileType is neither OSS nor FASTDFS, so the response then carries an
        // empty fileUrl.
        String fullFilePath = "";
        if("OSS".equals(fileType)){
            fullFilePath = rspBO.getFilePath();
        }else if("FASTDFS".equals(fileType)){
            // The stored path is split into group and file name and joined to the public base,
            // e.g. group "g1" and file "a.xlsx" give base + "/g1/a.xlsx".
            FastdfsFileInfo fastdfsFileInfo = FastdfsFileInfo.toFastdfsFileInfo(rspBO.getFilePath()) ;
            fullFilePath = exportFilePublicUrl + "/" + fastdfsFileInfo.getGroupName() + "/" + fastdfsFileInfo.getFileName();
        }
        rspBO.setFileUrl(fullFilePath);

        // Reached only after a successful upload, because uploadFile throws BusinessException on
        // an IOException.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Builds the order filter from the request and runs the mapper query; the companyId goes to a
     * different column depending on isProfessionalOrgExt, and any value other than "0", "1" or "2"
     * leaves the org columns as copied.
     */
    private List<PayPurchaseOrderInfo> queryOrder(ExportExceptionBillReqBO reqBO){

        // Each inspection id string is parsed with Long.valueOf, so non-numeric text throws
        // NumberFormatException before the required-field checks run.
        List<Long> inspectionIds = new LinkedList<>();
        if(!CollectionUtils.isEmpty(reqBO.getInspectionIdList())){
            reqBO.getInspectionIdList().forEach(inspectionId -> {
                inspectionIds.add(Long.valueOf(inspectionId));
            });
        }
        //校验必填项
        if(null == reqBO.getOrderDateEnd()){
            throw new PfscExtBusinessException("0001","开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
        }

        if(null == reqBO.getCompanyId()){
            throw new PfscExtBusinessException("0001","开票通知待申请查询业务服务-运营商编号[companyId]不能为空");
        }

        if(null == reqBO.getSource()){
            throw new PfscExtBusinessException("0001","开票通知待申请查询业务服务-来源[source]不能为空");
        }

        //根据运营商标识，把查询id设置进特定的字段
        String isProfessionalOrgExt = reqBO.getIsProfessionalOrgExt();
        PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
        // Copies same-named properties first; the explicit setters below then override the copied
        // values.
        BeanUtils.copyProperties(reqBO, payPurchaseOrderInfo);

        payPurchaseOrderInfo.setSource(String.valueOf(reqBO.getSource()));
        //供应商id
        if(null!=reqBO.getSupplierNo()){
            payPurchaseOrderInfo.setSupplierNo(reqBO.getSupplierNo());
        }

        //0-交易，1-入驻
        if("0".equals(isProfessionalOrgExt)){
            //交易
            payPurchaseOrderInfo.setOperUnitNo(reqBO.getCompanyId());
            payPurchaseOrderInfo.setBusiModel(BusiModel.TRADE_MODEL.getCode());

        }else if("1".equals(isProfessionalOrgExt)){
            //入驻
            payPurchaseOrderInfo.setPurchaseNo(reqBO.getCompanyId());
            payPurchaseOrderInfo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());

        }else if("2".equals(isProfessionalOrgExt)){
            //供应商
            payPurchaseOrderInfo.setBusiModel(BusiModel.MATCH_UP_MODEL.getCode());
            payPurchaseOrderInfo.setSupplierNo(reqBO.getSupId());
            payPurchaseOrderInfo.setPurchaseId(null);
        }

        // In trade mode without a purchaseNo, the caller's own company id becomes the excluded
        // org; in every other case excludeOrg stays null.
        Long excludeOrg = null;
        if("0".equals(isProfessionalOrgExt)){
            if(null!=reqBO.getPurchaseNo()){
                payPurchaseOrderInfo.setPurchaseNo(reqBO.getPurchaseNo());
            }else{
                excludeOrg = reqBO.getCompanyId();
            }
        }

        String orderBy = "t.ORDER_DATE DESC";
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        // The VO starts from the assembled entity, so the org and mode fields chosen above carry
        // over before the date and amount filters are added.
        BeanUtils.copyProperties(payPurchaseOrderInfo,vo);
        vo.setOrderDateStart(reqBO.getOrderDateStart());
        vo.setOrderDateEnd(reqBO.getOrderDateEnd());
        vo.setRecvDateStart(reqBO.getRecvDateStart());
        vo.setRecvDateEnd(reqBO.getRecvDateEnd());
        vo.setExcludeOrg(excludeOrg);
        vo.setInspectionIds(inspectionIds);
        vo.setOrderBy(orderBy);
        // The amount bounds are parsed only when the text is non-empty; non-numeric text throws
        // NumberFormatException.
        if(StringUtils.isNotEmpty(reqBO.getMinOrderAmt())){
            vo.setMinOrderAmt(new BigDecimal(reqBO.getMinOrderAmt()));
        }
        if(StringUtils.isNotEmpty(reqBO.getMaxOrderAmt())){
            vo.setMaxOrderAmt(new BigDecimal(reqBO.getMaxOrderAmt()));
        }
        // A non-empty busiModel in the request overrides the mode derived from
        // isProfessionalOrgExt.
        if(reqBO.getBusiModel()!=null && !"".equals(reqBO.getBusiModel())){
            vo.setBusiModel(reqBO.getBusiModel());
        }
        vo.setSource(String.valueOf(reqBO.getSource()));

        log.debug("开票通知发起查询入参："+vo.toString());
        return payPurchaseOrderInfoMapper.getExceptionExportOrder(vo);

    }

    /**
     * Stops at the first bad file, bad row or failed order check and returns code 18000 with a
     * message; no order is processed unless every order passes checkOrder.
     */
    @PostMapping("importExceptionBill")
    @Override
    public ImportExceptionBillRspBO importExceptionBill(@RequestBody ImportExceptionBillReqBO reqBO) {
        ImportExceptionBillRspBO rspBO = new ImportExceptionBillRspBO();
        List<String> extOrderIdList = new LinkedList<>();
        List<String> purchaseOrderCodeList = new LinkedList<>();

        ExcelFile excel;
        try{
            // A malformed address raises MalformedURLException, an IOException, which is turned
            // into the 18000 business exception in the catch below.
            URL url = new URL(reqBO.getFileUrl());
            String protocol = url.getProtocol();
            // Only addresses on the configured file-server host and port are opened, and redirects
            // are not followed. See FileUtils.isFileServerUrl.
            if (!"http".equalsIgnoreCase(protocol) && !"https".equalsIgnoreCase(protocol) || !FileUtils.isFileServerUrl(url, ossFileUrl, exportFilePublicUrl)) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("文件地址不正确");
                return rspBO;
            }
            URLConnection connection = url.openConnection();
            if (connection instanceof HttpURLConnection) {
                ((HttpURLConnection) connection).setInstanceFollowRedirects(false);
            }
            // The body is read from the connection without following redirects, so a redirect
            // reply never reaches a different host.
            excel = new ExcelFile(connection.getInputStream(), true);
            if (!excel.isReady()) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("无法解析Excel文件");
                return rspBO;
            }
            // Exactly one sheet is accepted; a workbook with zero or several sheets is rejected.
            if(excel.getSheetCount()!=1){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("上传的Excel应只有1页");
                return rspBO;
            }
            // The sheet name must equal SHEET_NAME, the same name uploadFile gives the exported
            // template.
            if(!SHEET_NAME.equals(excel.getSheetName(0))){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("第1个数据页的名称[" + excel.getSheetName(0) + "]与预期不符合,请不要修改模板文件的页名称");
                return rspBO;
            }
        }catch (IOException e){
            throw new PfscExtBusinessException("18000", "导入结算异常文件失败");
        }
        //从第2行开始
        List<String[]> dataRows = excel.readRows(0, 2, -1);
        for (int i = 0; i < dataRows.size(); i++) {
            String[] fields = dataRows.get(i);
            List<String> row = Arrays.asList(fields);

            // A row is rejected when it is empty or both of its first two cells are empty; the
            // whole import stops before any database query.
            if (CollectionUtils.isEmpty(row) ||
                    (StringUtils.isEmpty(row.get(0)) && StringUtils.isEmpty(row.get(1)))) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("第" + (i + 3) + "行数据缺少相应信息，请核对后重试");
                return rspBO;
            } else {
                // When both cells are filled, only the order number is kept, as the template's
                // head text states.
                if (!StringUtils.isEmpty(row.get(0))) {//订单号
                    purchaseOrderCodeList.add(row.get(0));
                } else if (!StringUtils.isEmpty(row.get(1))) { //外部订单号
                    extOrderIdList.add(row.get(1));
                }
            }
        }
        log.error("订单号{}"+ JSON.toJSONString(purchaseOrderCodeList));
        log.error("外部订单号{}"+ JSON.toJSONString(extOrderIdList));

        // 1、查询订单，订单状态不为未提交或挂起、模式不为撮合或已存在通知单号时进行提示
        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = new ArrayList<>();
        // Any exception from checkOrder, including a failed query, becomes an 18000 response
        // carrying its message, and no notification is generated.
        try {
            payPurchaseOrderInfos = checkOrder(purchaseOrderCodeList, extOrderIdList, reqBO);
        }catch(Exception e){ //校验不通过时返回异常信息
            log.error("查询并检验订单异常" + e);
            rspBO.setRespCode("18000");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }

        //订单信息集合循环 ， 代表一笔结算单
        for (PayPurchaseOrderInfo payPurchaseOrderInfo : payPurchaseOrderInfos) {

            List<PayPurchaseOrderInfo> orderInfos = new ArrayList<>();
            orderInfos.add(payPurchaseOrderInfo);

            //2、通知生成
            BusiGenerateNotificationReqBO notificationReqBO = new BusiGenerateNotificationReqBO();
            // Same-named request properties such as company and org flags are copied into the
            // notification request before the single order is attached.
            BeanUtil.copyProperties(reqBO, notificationReqBO);
            notificationReqBO.setOrderInfoList(orderInfos);
            BusiGenerateNotificationRspBO notificationRspBO =
                    busiGenerateNotificationService.generateNotificationException(notificationReqBO);

            // A notification reply other than "0000" skips this order's payable steps; the loop
            // continues with the next order.
            if ("0000".equals(notificationRspBO.getRespCode())) {
                //3、应付单生成
                String notificationNo = notificationRspBO.getNotificationNo();
                // Defaults apply when the pay type is not "01" or no detail rows are found: mode
                // "1" and purchaseNo 0.
                String busiModel = "1";
                Long purchaseNo = 0L;
                // Only pay type "01" reads the notification's detail rows, and only the first
                // row's mode and purchaseNo are used.
                if ("01".equals(payPurchaseOrderInfo.getPayType())) {
                    log.debug("准备产生应付款单,通知单号=" + notificationNo);
                    List<PayPurchaseOrderInfoDetailBO> payPurchaseOrderInfoDetailBOs = payPurchaseOrderInfoMapper.getListByNo(notificationNo);
                    if (payPurchaseOrderInfoDetailBOs != null && payPurchaseOrderInfoDetailBOs.size() > 0) {
                        busiModel = payPurchaseOrderInfoDetailBOs.get(0).getBusiModel();
                        purchaseNo = payPurchaseOrderInfoDetailBOs.get(0).getPurchaseNo();
                    }
                }

                Long companyId = reqBO.getCompanyId();
                // Mode "1" replaces the company id with purchaseNo; for example, pay type "02"
                // keeps the defaults, so the payable bill is created with company id 0.
                if (busiModel.equals("1")) {
                    companyId = purchaseNo;
                }

                //产生应付单
                List<PayableDetailPO> payableList = payableService.createPayableBill(notificationNo, companyId, reqBO.getIsProfessionalOrgExt(), busiModel);

                //更新违约金
                if (!CollectionUtils.isEmpty(payableList)) {
                    // Only the first payable detail is updated, with this order's inspection id as
                    // the single entry.
                    updatePayableDetailOverduePenalty(payableList.get(0), Collections.singletonList(payPurchaseOrderInfo.getInspectionId()));
                }
            }
        }

        // Success is reported even when some orders were skipped because their notification was
        // not generated.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Queries matching orders and throws PfscExtBusinessException with code 18000 on the first
     * rule broken; the caller shows that message to the user.
     */
    private List<PayPurchaseOrderInfo> checkOrder(List<String> purchaseOrderCodeList,List<String> extOrderIdList,ImportExceptionBillReqBO reqBO){
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();

        List<PayPurchaseOrderInfo> payPurchaseOrderInfos = new LinkedList<>();
        // Only supplier org users ("2") are limited to their own supplier id; other users query
        // without a supplier filter.
        if("2".equals(reqBO.getIsProfessionalOrgExt())){
            vo.setSupplierNo(reqBO.getSupId());
        }

        if(!CollectionUtils.isEmpty(purchaseOrderCodeList)){
            vo.setPurchaseOrderCodes(purchaseOrderCodeList);
            List<PayPurchaseOrderInfo> orderInfos = payPurchaseOrderInfoMapper.getListByVO(vo);
            payPurchaseOrderInfos.addAll(orderInfos);
        }

        if(!CollectionUtils.isEmpty(extOrderIdList)){
            vo.setExtOrderIds(extOrderIdList);
            // The order-code filter is cleared so the second query matches by supplier order
            // number only, plus any supplier filter.
            vo.setPurchaseOrderCodes(null);
            List<PayPurchaseOrderInfo> orderInfos = payPurchaseOrderInfoMapper.getListByVO(vo);
            payPurchaseOrderInfos.addAll(orderInfos);
        }

        // Reached when neither list matched any order, including when both lists were empty.
        if(CollectionUtils.isEmpty(payPurchaseOrderInfos)){
            throw new PfscExtBusinessException("18000","查询无订单");
        }

        // Every order must be in one of the three allowed statuses, be in match-up mode and have
        // no notification number; the first order that fails names itself in the message.
        for(PayPurchaseOrderInfo orderInfo: payPurchaseOrderInfos){
            //订单状态不为未提交 、挂起 -- 不通过
            if(!OrderStatus.NO_APPLY.getCode().equals(orderInfo.getOrderStatus()) &&
                    !OrderStatus.AUTO_HANG_UP.getCode().equals(orderInfo.getOrderStatus()) &&
                    !OrderStatus.HANGING.getCode().equals(orderInfo.getOrderStatus())){
                throw new PfscExtBusinessException("18000","订单["+orderInfo.getPurchaseOrderCode()
                        +"]，供应商订单["+orderInfo.getExtOrderId()+"]状态不为未提交或挂起，请确认后再次录入");
            }

            // 订单模式为撮合模式 , 否则不通过
            if(!BusiModel.MATCH_UP_MODEL.getCode().equals(orderInfo.getBusiModel())){
                throw new PfscExtBusinessException("18000","订单["+orderInfo.getPurchaseOrderCode()
                        +"]，供应商订单["+orderInfo.getExtOrderId()+"]模式不为撮合模式，请确认后再次录入");
            }

            // 不能已存在通知单号
            if(!StringUtils.isEmpty(orderInfo.getNotificationNo())){
                throw new PfscExtBusinessException("18000","订单["+orderInfo.getPurchaseOrderCode()
                        +"]，供应商订单["+orderInfo.getExtOrderId()+"]已存在通知单号，请确认后再次录入");
            }
        }

        return payPurchaseOrderInfos;
    }

    /**
     * 上传文件
     *
     * @param data
     * @param rspBO
     */
    private void uploadFile(List<Map<String,Object>> data, ExportExceptionBillRspBO rspBO) {
        // The workbook is written to memory, uploaded, and the stored path, client type and file
        // name are set on the response.
        SXSSFWorkbook workbook = ExcelUtils.createWorkbookWithHead(data,SHEET_NAME,HEAD_STR);

        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        String result = "";
        String uploadPath = "fsc";
        // The file name is the sheet name plus a twelve-digit minute timestamp, so two exports in
        // the same minute get the same name.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMddHHmm");
        String date = df.format(new Date());
        String name = SHEET_NAME+date;
        String fileName = name + ".xlsx";
        try {
            out = new ByteArrayOutputStream();
            workbook.write(out);
            byte[] buff = out.toByteArray();
            in = new ByteArrayInputStream(buff);

            // The returned path is stored as filePath; exportExceptionBill later turns it into the
            // download URL.
            result = fileClient.uploadFileByInputStream(uploadPath, fileName, in);
            rspBO.setFilePath(result);
            rspBO.setFileClientType(fileType);
            rspBO.setFileName(fileName);
            out.flush();
        } catch (IOException e) {
            // An IOException from writing or uploading becomes a BusinessException with code 0001.
            throw new BusinessException("0001", "文件上传失败！");
        } finally {
            // Streams are closed quietly and dispose() removes the temporary files that back the
            // streaming workbook, whether the upload succeeded or not.
            IOUtils.closeQuietly(in);
            IOUtils.closeQuietly(out);
            workbook.dispose();
        }
    }

    /**
     * 创建应付单之后，更新违约金
     * @param payableDetailPo
     * @param inspectionIds
     */
    private void updatePayableDetailOverduePenalty(PayableDetailPO payableDetailPo,List<Long> inspectionIds){
        // An empty or null id list makes this a no-op; the result of the update is only logged and
        // never checked.
        if(!CollectionUtils.isEmpty(inspectionIds)){
            FscPayableDetailUpdateOverduePenaltyBusiReqBO reqBo = new FscPayableDetailUpdateOverduePenaltyBusiReqBO();
            reqBo.setPayableNo(payableDetailPo.getPayableNo());
            reqBo.setInspectionIds(inspectionIds);
            FscPayableDetailUpdateOverduePenaltyBusiRspBO rspBo = fscPayableDetailUpdateBusiService.dealOverduePenaltyUpdate(reqBo);
            log.debug("更新违约金执行结果：{}", JSON.toJSONString(rspBo, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        }
    }

}
