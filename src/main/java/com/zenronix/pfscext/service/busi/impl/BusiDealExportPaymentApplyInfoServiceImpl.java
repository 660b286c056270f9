/*
 * Exports an approved payment application as a PDF or an Excel file, uploads the file to storage
 * through FileClient, records it as an accessory row and raises the application's print counter.
 * dealExportPaymentApplyInfo validates the request, gathers the print data through
 * getPaymentApplyInfoData (which also pulls the approval trail from the circulation service), then
 * hands that data to doPDFAndUpload or doExcelAndUpload. The Excel path first sizes each table row
 * with initDateRowHeight. It then fills a template that it looks up by code and downloads,
 * producing a temporary XML file, converts that file to xlsx and uploads it. Both paths return a
 * URL made of the configured base URL plus the name the upload returns.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Sequence;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.AccessoryTemplateService;
import com.zenronix.pfscext.api.busi.BusiApplyCirculationInfoService;
import com.zenronix.pfscext.api.busi.BusiDealExportPaymentApplyInfoService;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyCirculationInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealExportPaymentApplyInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDealExportPaymentApplyInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.FscAccessoryMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoItemMapper;
import com.zenronix.pfscext.dao.PaymentApplyInfoMapper;
import com.zenronix.pfscext.dao.po.FscAccessoryPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoItemPO;
import com.zenronix.pfscext.dao.po.PaymentApplyInfoPO;
import com.zenronix.pfscext.enums.ApplyStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.conversion.api.PaymentApplyInfoToPdfService;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoExportInfoBO;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoToPdfApproveInfoBO;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoToPdfInfoBO;
import com.zenronix.pfscext.service.conversion.bo.PaymentApplyInfoToPdfReqBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FileTypeConverter;

import freemarker.template.Configuration;
import freemarker.template.Template;

import java.awt.Font;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

import sun.font.FontDesignMetrics;

/**
 * Published as a remote service under the version and group given here, which callers must use to
 * reach it.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = BusiDealExportPaymentApplyInfoService.class)
public class BusiDealExportPaymentApplyInfoServiceImpl implements BusiDealExportPaymentApplyInfoService {

    private static final Logger log = LoggerFactory.getLogger(BusiDealExportPaymentApplyInfoServiceImpl.class);

    @Autowired
    private PaymentApplyInfoMapper paymentApplyInfoMapper;

    @Autowired
    private PaymentApplyInfoItemMapper paymentApplyInfoItemMapper;

    @Autowired
    private FscAccessoryMapper fscAccessoryMapper;

    @Autowired
    private AccessoryTemplateService accessoryTemplateService;

    @Autowired
    private PaymentApplyInfoToPdfService paymentApplyInfoToPdfService;

    @Autowired
    private BusiApplyCirculationInfoService busiApplyCirculationInfoService;

    /**
     * Storage folder the template is downloaded from; only the template's file name is taken from
     * the configured URL and joined to this folder.
     */
    private static final String PATH = "pesapp-common";

    /**
     * Height of one line of text in a table row; getRowHeight multiplies it by the number of
     * wrapped lines. Row heights are handed to the template as strings.
     */
    private final String DEFAULT_HEIGHT = "17";

    /**
     * Type "1" builds a PDF and type "2" an Excel workbook; a blank id, a blank type or any other
     * type is rejected before any lookup. The accessory row and the print count update are written
     * only after the file has been generated and uploaded, so a failure during generation leaves
     * both tables untouched.
     */
    @Override
    public BusiDealExportPaymentApplyInfoRspBO dealExportPaymentApplyInfo(BusiDealExportPaymentApplyInfoReqBO reqBO) {
        String paymentApplyId = reqBO.getPaymentApplyId();
        String type = reqBO.getType();

        if (!StringUtils.hasText(paymentApplyId)) {
            throw new PfscExtBusinessException("18000","付款申请主键不能为空");
        }
        if (!StringUtils.hasText(type)) {
            throw new PfscExtBusinessException("18000","导出类型不能为空");
        }
        if (!Arrays.asList("1","2").contains(type)) {
            throw new PfscExtBusinessException("18000","导出类型未知");
        }

        //初始化响应
        BusiDealExportPaymentApplyInfoRspBO rspBO = new BusiDealExportPaymentApplyInfoRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        //插入附件表
        FscAccessoryPO fscAccessoryInsert = new FscAccessoryPO();

        //拼装打印信息
        PaymentApplyInfoExportInfoBO exportInfoBo = getPaymentApplyInfoData(paymentApplyId);


        // The accessory's objectType mirrors the export type, "1" for PDF and "2" for Excel; only
        // the PDF branch also copies the URL into the response remark.
        if("1".equals(type)) {
            // pdf
            String resultUrl = doPDFAndUpload(exportInfoBo);

            // The accessory name embeds the application number, so each stored export can be
            // matched to its application.
            fscAccessoryInsert.setAccessoryName("付款申请"+exportInfoBo.getPaymentApplyNo()+"的导出PDF附件");
            fscAccessoryInsert.setAccessoryUrl(resultUrl);
            fscAccessoryInsert.setRemark(JSON.toJSONString(exportInfoBo));
            fscAccessoryInsert.setObjectType("1");
            rspBO.setRemark(resultUrl);
            rspBO.setFileUrl(resultUrl);
        } else if ("2".equals(type)) {
            // excel
            String resultUrl = doExcelAndUpload(exportInfoBo);

            fscAccessoryInsert.setAccessoryName("付款申请"+exportInfoBo.getPaymentApplyNo()+"的导出EXCEL附件");
            fscAccessoryInsert.setAccessoryUrl(resultUrl);
            // The JSON snapshot is taken after doExcelAndUpload has run, so for Excel it includes
            // the row heights that initDateRowHeight wrote into the data.
            fscAccessoryInsert.setRemark(JSON.toJSONString(exportInfoBo));
            fscAccessoryInsert.setObjectType("2");
            rspBO.setFileUrl(resultUrl);
        }
        // Each accessory row gets a new sequence id, so repeated exports of the same application
        // add rows rather than replacing one.
        fscAccessoryInsert.setId(Sequence.getInstance().nextId());
        fscAccessoryInsert.setObjectId(paymentApplyId);
        fscAccessoryInsert.setAccessoryCode(exportInfoBo.getPaymentApplyNo());
        // A null user id is stored as an empty string instead of failing.
        fscAccessoryInsert.setCreateId(Optional.ofNullable(reqBO.getUserId()).map(String::valueOf).orElse(""));
        fscAccessoryInsert.setCreateTime(new Date());
        fscAccessoryInsert.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);

        //更新付款申请信息
        PaymentApplyInfoPO paymentApplyInfoPo = new PaymentApplyInfoPO();
        paymentApplyInfoPo.setPaymentApplyId(Long.valueOf(paymentApplyId));
        // free2 holds the print count. getPaymentApplyInfoData reports "1" when free2 is blank, so
        // a first export stores "2"; a stored "3" is printed as 3 and saved back as "4".
        paymentApplyInfoPo.setFree2(String.valueOf(Integer.valueOf(exportInfoBo.getPrintCount())+1));


        paymentApplyInfoMapper.updatePaymentApplyInfoById(paymentApplyInfoPo);
        fscAccessoryMapper.insertFscAccessory(fscAccessoryInsert);
        return rspBO;
    }


    /**
     * Renders the Excel export and returns its public URL. It computes row heights, resolves the
     * template name, downloads the template, fills it to XML, converts the XML to xlsx, uploads
     * the result and then deletes the local files.
     */
    private String doExcelAndUpload(PaymentApplyInfoExportInfoBO dataInfoBo) {
        String paymentApplyNo = dataInfoBo.getPaymentApplyNo();
        //预处理每行的数据高度
        initDateRowHeight(dataInfoBo);
        //获取模板的路径
        String accessoryUrl = getAccessoryTemplateUrl();
        // Only the last path segment of the template URL is used; for example, a URL ending in
        // /fk.ftl is fetched as pesapp-common/fk.ftl.
        String ftlFileName = accessoryUrl.substring(accessoryUrl.lastIndexOf("/") + 1);
        String filePath = PATH+"/"+ftlFileName;
        log.debug("模板文件 filePath：{}",filePath);
        // 生成本地模板文件
        File downloadToFile = fileClient.downloadToFile(filePath);
        // A null download means the template could not be fetched, and the export stops before any
        // temporary file is created.
        if (downloadToFile == null) {
            throw new PfscExtBusinessException("18000","下载OSS模板异常");
        }
        log.debug("模板文件File：{}",downloadToFile.getAbsoluteFile());

        // 模板文件目录
        String fileTemplateDirPath = downloadToFile.getParent();

        // 临时文件路径
        String tempFilePath = downloadToFile.getParent() + "/" + Sequence.getInstance().nextId()+"tem.xml";
        String targetFilePath = downloadToFile.getParent() + "/" + Sequence.getInstance().nextId()+"target.xlsx";
        log.debug("模板文件 fileTemplateDirPath：{}",fileTemplateDirPath);
        log.debug("模板文件 tempFilePath：{}",tempFilePath);
        log.debug("模板文件 targetFilePath：{}",targetFilePath);

        // 生成临时的xml文件
        OutputStreamWriter out = null;
        try {
            // FreeMarker loads templates by name relative to the directory set here, which is why
            // the downloaded file's parent directory is used.
            Configuration configuration = new Configuration(Configuration.VERSION_2_3_23);
            configuration.setDirectoryForTemplateLoading(new File(fileTemplateDirPath));
            Template template = configuration.getTemplate(downloadToFile.getName(), "UTF-8");
            out = new OutputStreamWriter(new FileOutputStream(tempFilePath), "UTF-8");
            // The template reads dataInfoBo's properties, including the row heights set earlier.
            template.process(dataInfoBo, out);
            // The writer must be closed before conversion so that the XML file is complete on
            // disk; the later closeQuietly then has nothing left to close.
            out.close();
            FileTypeConverter.xmlToExcel(tempFilePath,targetFilePath);

            //上传OSS，并删除模板
            FileInputStream fileInputStream = null;
            // The converted workbook is read fully into memory so it can be uploaded from a byte
            // array stream.
            try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
                File targetFile = new File(targetFilePath);
                fileInputStream = new FileInputStream(targetFile);
                int len = 0;
                byte[] buffer = new byte[1024];
                while ((len = fileInputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, len);
                }
                // 上传文件到OSS
                String ossUploadFileName = "付款申请导出_" + paymentApplyNo + "_" + Sequence.getInstance().nextId() + ".xlsx";
                // uploadFileByInputStream returns the stored name, which is appended to the
                // OSS_URL base to form the link handed back to the caller.
                String uploadFile = fileClient.uploadFileByInputStream(getPropertyOssUploadFile(), ossUploadFileName, new ByteArrayInputStream(outputStream.toByteArray()));
                log.debug("uploadFile:{}", uploadFile);
                StringBuffer resultUrl = new StringBuffer();
                resultUrl.append(getPropertyOssUrl()).append(uploadFile);
                log.debug("上传成功，resultUrl:{}", resultUrl);
                // 删除模板文件
                FileUtils.forceDelete(new File(targetFilePath));
                if (!downloadToFile.isDirectory()) {
                    FileUtils.forceDelete(downloadToFile);
                }
                return resultUrl.toString();
            } catch (Exception e) {
                e.printStackTrace();
                throw new PfscExtBusinessException("18000","生成Excel上传OSS异常");
            } finally {
                if (fileInputStream != null) {
                    fileInputStream.close();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new PfscExtBusinessException("18000","生成Excel并导出异常");
        } finally {
            // Runs on success and on failure, so the temporary XML file is always removed;
            // deleteQuietly ignores a file that was never created.
            IOUtils.closeQuietly(out);
            FileUtils.deleteQuietly(new File(tempFilePath));
        }
    }

    /**
     * 预处理每行的数据高度
     *
     * @param dataInfoBo
     */
    private void initDateRowHeight(PaymentApplyInfoExportInfoBO dataInfoBo) {
        // Each main table row holds two cells 140 units wide at font size 10, and the row's height
        // comes from whichever cell wraps to more lines. With no main info, only the approval rows
        // are sized.
        PaymentApplyInfoToPdfInfoBO paymentApplyInfoBo = dataInfoBo.getPaymentApplyInfoBo();
        if (paymentApplyInfoBo != null) {
            paymentApplyInfoBo.setRowHeight1(getRowHeight(10, 140, paymentApplyInfoBo.getApplicantName(), paymentApplyInfoBo.getApplicantDept()));
            paymentApplyInfoBo.setRowHeight2(getRowHeight(10, 140, paymentApplyInfoBo.getPaymentApplyNo(), paymentApplyInfoBo.getApplyDate()));
            paymentApplyInfoBo.setRowHeight3(getRowHeight(10, 140, paymentApplyInfoBo.getPayeeOrgName(), paymentApplyInfoBo.getPaymentContent()));
            paymentApplyInfoBo.setRowHeight4(getRowHeight(10, 140, paymentApplyInfoBo.getProjectName(), paymentApplyInfoBo.getFundTypeName()));
            paymentApplyInfoBo.setRowHeight5(getRowHeight(10, 140, paymentApplyInfoBo.getContractName(), paymentApplyInfoBo.getContractPaymentMethodName()));
            paymentApplyInfoBo.setRowHeight6(getRowHeight(10, 140, paymentApplyInfoBo.getVotesOwedNum(), paymentApplyInfoBo.getArrearsAmt()));
            paymentApplyInfoBo.setRowHeight7(getRowHeight(10, 140, paymentApplyInfoBo.getBankAccount(), paymentApplyInfoBo.getBankNo()));
            paymentApplyInfoBo.setRowHeight8(getRowHeight(10, 140, paymentApplyInfoBo.getBankCooperativeNo(), paymentApplyInfoBo.getBankCooperativeNo()));
            paymentApplyInfoBo.setRowHeight9(getRowHeight(10, 140, paymentApplyInfoBo.getPaymentAmount(), paymentApplyInfoBo.getPaymentAmountInWords()));
            paymentApplyInfoBo.setRowHeight10(getRowHeight(10, 140, paymentApplyInfoBo.getPurpose(), paymentApplyInfoBo.getRemark()));
        }

        // For approval rows the first pair of cells is 50 wide and the second 140; the taller
        // result wins, and on a tie rowHeight2 is kept.
        if (!CollectionUtils.isEmpty(dataInfoBo.getApproveInfoList())) {
            //个人签批履历列表
            for (PaymentApplyInfoToPdfApproveInfoBO infoBO : dataInfoBo.getApproveInfoList()) {
                String rowHeight1 = getRowHeight(10, 50, infoBO.getCheckman(), infoBO.getApproveresult());
                String rowHeight2 = getRowHeight(10, 140, infoBO.getChecknote(), infoBO.getDealdate());
                // Heights come back as strings such as "34.0" and are parsed to numbers only for
                // this comparison.
                infoBO.setRowHeight(new BigDecimal(Double.parseDouble(rowHeight1)).compareTo(new BigDecimal(Double.parseDouble(rowHeight2)))==1?rowHeight1:rowHeight2);
            }
        }
    }

    /**
     * 返回一组表格组件的文字行高，
     */
    private String getRowHeight(int fontSize, int weight, String... cells) {
        // With no cells the plain default "17" is returned; otherwise the result is a double
        // string such as "17.0".
        if (cells == null || cells.length < 1) {
            return DEFAULT_HEIGHT;
        }
        double maxHeight = Double.valueOf(DEFAULT_HEIGHT); //17 读取表格建议行高
        // 创建FONT 设置为宋体，样式为普通
        FontDesignMetrics metrics = FontDesignMetrics.getMetrics(new Font("宋体", Font.PLAIN, fontSize));
        // Blank cells are skipped, so the height never drops below one line.
        for (String cell : cells) {
            if (StringUtils.hasText(cell)) {
                // The number of wrapped lines is the ceiling of text width divided by column
                // width. Example: a width of 300 at 140 gives 300/140 = 2 with remainder 20, so 3
                // lines and a height of 17 × 3 = 51.0.
                int rows = (metrics.stringWidth(cell) / weight) + (metrics.stringWidth(cell) % weight == 0 ? 0 : 1);
                double height = Double.valueOf(DEFAULT_HEIGHT) * rows;
                if (maxHeight < height) {
                    maxHeight = height;
                }
            }
        }
        return String.valueOf(maxHeight);
    }

    /**
     * 获取付款申请的配置的模板信息
     *
     * @return
     */
    private String getAccessoryTemplateUrl() {
        // The template is looked up by the fixed code FSCFKSQCODE; when several rows come back,
        // the first one is used.
        AccessoryTemplateReqBO accessoryTemplateReqBO = new AccessoryTemplateReqBO();
        accessoryTemplateReqBO.setAccessoryCode("FSCFKSQCODE");
        PfscExtRspPageBaseBO<AccessoryTemplateRspBO> rspPageBO = accessoryTemplateService.qryAccessoryTemplateList(accessoryTemplateReqBO);


        // A response code other than "0000" and an empty result both mean there is no usable
        // template.
        if (!"0000".equals(rspPageBO.getRespCode()) || CollectionUtils.isEmpty(rspPageBO.getRows())) {
            throw new PfscExtBusinessException("18000","模板文件不存在");
        }
        String accessoryUrl = rspPageBO.getRows().get(0).getAccessoryUrl();
        if (!StringUtils.hasText(accessoryUrl)) {
            throw new PfscExtBusinessException("18000","模板文件URL为空");
        }
        return accessoryUrl;
    }

    /**
     * 拼装打印信息
     *
     * @param applyId
     * @return
     */
    private PaymentApplyInfoExportInfoBO getPaymentApplyInfoData(String applyId) {
        // A non-numeric id makes Long.valueOf throw NumberFormatException before any query runs.
        Long paymentApplyId = Long.valueOf(applyId);

        PaymentApplyInfoPO paymentApplyInfoQry = new PaymentApplyInfoPO();
        paymentApplyInfoQry.setPaymentApplyId(paymentApplyId);
        // Only rows carrying the normal delete flag are considered.
        paymentApplyInfoQry.setDeleteFlag(FscCommonConstants.DeleteFlag.NORMAL);
        PaymentApplyInfoPO paymentApplyInfo = paymentApplyInfoMapper.getPaymentApplyInfoBy(paymentApplyInfoQry);


        if (paymentApplyInfo == null) {
            throw new PfscExtBusinessException("18000","根据付款申请主键查询数据异常");
        }

        // Export is allowed only for applications whose status equals the approval-succeeded code.
        if (!ApplyStatus.APPROVAL_SUCCEED.getCode().equals(paymentApplyInfo.getApplyStatus())) {
            throw new PfscExtBusinessException("18000","审核通过才可以导出");
        }


        PaymentApplyInfoItemPO paymentApplyInfoItemQry = new PaymentApplyInfoItemPO();
        paymentApplyInfoItemQry.setPaymentApplyId(paymentApplyId);


        PaymentApplyInfoExportInfoBO paymentApplyInfoExportInfoBo = new PaymentApplyInfoExportInfoBO();
        paymentApplyInfoExportInfoBo.setTitle("示例集团付款申请");
        paymentApplyInfoExportInfoBo.setPaymentApplyNo(paymentApplyInfo.getPaymentApplyNo());
        // A blank free2 counts as the first print.
        paymentApplyInfoExportInfoBo.setPrintCount(StringUtils.hasText(paymentApplyInfo.getFree2())? paymentApplyInfo.getFree2() :"1");

        PaymentApplyInfoToPdfInfoBO paymentApplyInfoToPdfInfoBO = new PaymentApplyInfoToPdfInfoBO();
        paymentApplyInfoToPdfInfoBO.setApplicantName(paymentApplyInfo.getCreateName());
        paymentApplyInfoToPdfInfoBO.setApplicantDept(paymentApplyInfo.getHandlingDepartmentName());
        paymentApplyInfoToPdfInfoBO.setPaymentApplyNo(paymentApplyInfo.getPaymentApplyNo());
        paymentApplyInfoToPdfInfoBO.setApplyDate(DateUtil.dateToStr(paymentApplyInfo.getApplyDate(), "yyyy-MM-dd"));
        paymentApplyInfoToPdfInfoBO.setPayeeOrgName(paymentApplyInfo.getPayeeOrgName());
        // Payment content is always blank in the export.
        paymentApplyInfoToPdfInfoBO.setPaymentContent("");
        List<PaymentApplyInfoItemPO> applyInfoItems = paymentApplyInfoItemMapper.listPaymentApplyInfoItem(paymentApplyInfoItemQry);
        // Only the first item supplies the project name (from its engineer type name) and the
        // purpose; with no items, both stay unset.
        if (!CollectionUtils.isEmpty(applyInfoItems)) {
            PaymentApplyInfoItemPO applyInfoItemPO = applyInfoItems.get(0);
            paymentApplyInfoToPdfInfoBO.setProjectName(applyInfoItemPO.getEngineerTypeName());
            paymentApplyInfoToPdfInfoBO.setPurpose(applyInfoItemPO.getPurpose());
        }

        paymentApplyInfoToPdfInfoBO.setFundTypeName(paymentApplyInfo.getFundTypeName());
        paymentApplyInfoToPdfInfoBO.setContractName(paymentApplyInfo.getContractName());
        paymentApplyInfoToPdfInfoBO.setContractPaymentMethodName(paymentApplyInfo.getContractPaymentMethodName());
        paymentApplyInfoToPdfInfoBO.setVotesOwedNum("");  // 模板文件传个空值
        BigDecimal arrears = paymentApplyInfo.getArrears();
        // Arrears are shown only when positive, and zero or negative arrears print as an empty
        // cell. toPlainString avoids exponent notation such as 1E+3.
        paymentApplyInfoToPdfInfoBO.setArrearsAmt(arrears.compareTo(BigDecimal.ZERO) > 0 ? arrears.toPlainString() : "");

        paymentApplyInfoToPdfInfoBO.setBankAccount(paymentApplyInfo.getReceivingBankAccountName());
        paymentApplyInfoToPdfInfoBO.setBankNo(paymentApplyInfo.getReceivingBankNo());
        // The receiving bank number fills both the bank number cell and the cooperative bank
        // number cell.
        paymentApplyInfoToPdfInfoBO.setBankCooperativeNo(paymentApplyInfo.getReceivingBankNo());

        // The total applied amount is printed as a plain decimal string, next to the stored amount
        // in words.
        paymentApplyInfoToPdfInfoBO.setPaymentAmount(paymentApplyInfo.getTotalAppliedPaymentAmount().toPlainString());
        paymentApplyInfoToPdfInfoBO.setPaymentAmountInWords(paymentApplyInfo.getTotalAppliedPaymentAmountInWords());
        paymentApplyInfoToPdfInfoBO.setRemark(paymentApplyInfo.getRemark());
        paymentApplyInfoToPdfInfoBO.setDetailedDescription(paymentApplyInfo.getDetailedDescription());

        paymentApplyInfoExportInfoBo.setPaymentApplyInfoBo(paymentApplyInfoToPdfInfoBO);

        // The approval trail is fetched by the external primary key, which must be present or the
        // export fails.
        paymentApplyInfoExportInfoBo.setApproveInfoList(getApproveInfoListFromErp(paymentApplyInfo.getExternalPrimaryKey()));
        return paymentApplyInfoExportInfoBo;
    }

    /**
     * 获取审批记录
     *
     * @param externalPrimaryKey 付款申请外部主键
     * @return
     */
    private List<PaymentApplyInfoToPdfApproveInfoBO> getApproveInfoListFromErp(String externalPrimaryKey) {
        // Builds one approval row per circulation record, in the order the service returns them. A
        // missing or empty list yields an empty list, so the template shows no approvals.
        if (!StringUtils.hasText(externalPrimaryKey)) {
            throw new PfscExtBusinessException("18000","查询审批信息异常，外部主键为空");
        }
        BusiApplyCirculationInfoReqBO reqBO = new BusiApplyCirculationInfoReqBO();
        reqBO.setBillId(externalPrimaryKey);
        BusiApplyCirculationInfoRspBO rspBO = busiApplyCirculationInfoService.listApplyCirculationInfo(reqBO);
        // Any response code other than "0000" aborts the export.
        if (!"0000".equals(rspBO.getRespCode())) {
            throw new PfscExtBusinessException("18000","查询流转信息异常");
        }

        List<PaymentApplyInfoToPdfApproveInfoBO> approveInfoList = new ArrayList<>();

        List<BusiApplyCirculationInfoBO> circulationInfos = rspBO.getApplyCirculationInfos();
        if (!CollectionUtils.isEmpty(circulationInfos)) {
            for (BusiApplyCirculationInfoBO circulationInfo : circulationInfos) {
                PaymentApplyInfoToPdfApproveInfoBO infoBo = new PaymentApplyInfoToPdfApproveInfoBO();
                infoBo.setCheckman(circulationInfo.getCheckman());
                infoBo.setApproveresult(circulationInfo.getApproveresult());
                infoBo.setChecknote(circulationInfo.getChecknote());
                infoBo.setDealdate(circulationInfo.getDealdate());
                approveInfoList.add(infoBo);
            }
        }
        return approveInfoList;
    }


    /**
     * PDF导出
     *
     * @param dataInfoBo PaymentApplyInfoExportInfoBO
     * @return
     */
    private String doPDFAndUpload(PaymentApplyInfoExportInfoBO dataInfoBo) {
        // The export data is copied into the PDF request type by serializing it to JSON and
        // parsing it back, so only properties with matching names carry over.
        PaymentApplyInfoToPdfReqBO dataReqBO = JSON.parseObject(JSON.toJSONString(dataInfoBo), PaymentApplyInfoToPdfReqBO.class);
        // 生成附件
        try (ByteArrayOutputStream outputStream = new ByteArrayOutputStream()) {
            // 生成Pdf
            paymentApplyInfoToPdfService.dataToPdf(dataReqBO, outputStream);
            log.debug("输出流：{}", outputStream.size());
            // 上传文件到OSS
            String ossUploadFileName = "付款申请导出_" + dataReqBO.getPaymentApplyNo() + "_" + Sequence.getInstance().nextId() + ".pdf";
            ByteArrayInputStream inputStream = new ByteArrayInputStream(outputStream.toByteArray());
            String ossUploadFile = getPropertyOssUploadFile();

            log.debug("ossUploadFileName:{}", ossUploadFileName);
            log.debug("ossUploadFile:{}", ossUploadFile);
            // The upload goes to the folder from OSS_UPLOAD_FILE, and the returned name is
            // appended to the OSS_URL base.
            String ossUploadFileResult = fileClient.uploadFileByInputStream(ossUploadFile, ossUploadFileName, inputStream);

            StringBuffer resultUrl = new StringBuffer();
            resultUrl.append(getPropertyOssUrl()).append(ossUploadFileResult);
            log.debug("resultUrl:{}", resultUrl);

            return resultUrl.toString();
        } catch (Exception e) {
            e.printStackTrace();
            throw new PfscExtBusinessException("18000","生成附件错误");
        }
    }


    /**
     * Used by the Excel path to download the template and by both paths to upload the result.
     */
    @Autowired
    private FileClient fileClient;

    /**
     * Supplies the storage base URL and the upload folder.
     */
    @Autowired
    private Environment props;

    /**
     * Environment.getProperty returns the default when OSS_URL is not defined, and an exception
     * while reading also falls back to it. The uploaded file name is appended to this value with
     * no separator added.
     */
    private String getPropertyOssUrl() {
        String defaultValue = "https://oss-test.example/";
        try {
            return props.getProperty("OSS_URL", defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
    /**
     * Upload folder; it falls back to the same pesapp-common folder the template is downloaded
     * from when OSS_UPLOAD_FILE is absent or cannot be read.
     */
    private String getPropertyOssUploadFile() {
        String defaultValue = "pesapp-common";
        try {
            return  props.getProperty("OSS_UPLOAD_FILE", defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }


}
