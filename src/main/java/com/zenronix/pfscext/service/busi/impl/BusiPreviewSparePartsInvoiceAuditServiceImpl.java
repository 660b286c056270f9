/*
 * Builds a template-rendered approval preview for a merged spare-parts invoice.
 * previewSparePartsInvoiceAuditInfo validates the request, then loads the original documents and
 * the merged invoice record through the mappers. It calls the ERP service for circulation records
 * only when the record has an ERP pre-key, and hands the assembled PreviewInvoiceDataBO to the
 * statement template service. Each lookup fails fast with a PfscExtBusinessException, so later
 * steps never dereference a missing result. The remaining helpers compute and format summary
 * amounts, assemble a check response, and require merged documents to share one supplier or
 * settlement unit.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.google.common.collect.Lists;
import com.zenronix.pfscext.api.busi.BusiPreviewSparePartsInvoiceAuditService;
import com.zenronix.pfscext.api.busi.BusiStatementTemplateService;
import com.zenronix.pfscext.api.busi.bo.BillDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BillSummaryInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiCheckDetailAndSummeryRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreviewInvoiceHtmlRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiPreviewSparePartsInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.OriginalDocumentsInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.PreviewInvoiceDataBO;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillDetailInfo;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.dao.vo.GetOriginalDocumentsInfoVO;
import com.zenronix.pfscext.enums.CtrantType;
import com.zenronix.pfscext.enums.OperationType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetCirculationInfoFromErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpRspBO;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 备品备件发票审批预览接口
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiPreviewSparePartsInvoiceAuditService.class)
public class BusiPreviewSparePartsInvoiceAuditServiceImpl implements BusiPreviewSparePartsInvoiceAuditService {

    private final static Logger log = LoggerFactory.getLogger(BusiPreviewSparePartsInvoiceAuditServiceImpl.class);

    /**
     * Supplies the original documents by org code and document number; only the first entry feeds
     * the invoice header.
     */
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    /**
     * Looks up the merged invoice record by merge number.
     */
    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;

    /**
     * Remote ERP circulation lookup, called only when the merged record has an ERP pre-key.
     */
    @Autowired
    private BusiGetCirculationInfoFromErpService busiGetCirculationInfoFromErpService;

    /**
     * Renders the preview from a template id and a parameter map.
     */
    @Autowired
    private BusiStatementTemplateService busiStatementTemplateService;

    /**
     * Steps run in a fixed order: validation, document lookup, merged-record lookup, optional ERP
     * lookup, data assembly and template rendering. Each lookup throws code 18000 on an empty
     * result, so later steps always get documents and a record. The response is filled by copying
     * matching properties from the template response, and then its file name is overwritten with
     * the merge number.
     */
    @Override
    public BusiPreviewInvoiceHtmlRspBO previewSparePartsInvoiceAuditInfo(BusiPreviewSparePartsInvoiceReqBO reqBO) {
        // 初始化返回值
        BusiPreviewInvoiceHtmlRspBO rspBO = new BusiPreviewInvoiceHtmlRspBO();
        // 入参校验
        checkParams(reqBO);

        // 单据查询，用于补全发票抬头信息
        List<GetOriginalDocumentsInfoVO> documents = originalDocumentsInfoMapper.listOriginalDocumentByOrgCodeDocumentNo(reqBO.getOrgCodeDocumentNos());
        // An empty list stops here, because the first element is read unconditionally later for
        // org code, handler and supplier.
        if (CollectionUtils.isEmpty(documents)) {
            throw new PfscExtBusinessException("18000", "查询发票信息为空");
        }
        // 根据合并单号查询发票信息
        InvoiceInfoTemp invoiceInfoTemp = invoiceInfoTempMapper.selectByInoviceInfoId(reqBO.getMergeNo());
        if (Objects.isNull(invoiceInfoTemp)) {
            throw new PfscExtBusinessException("18000", "查询合并发票信息为空");
        }
        // 判断含税金额不能为空
        if (StringUtils.isEmpty(invoiceInfoTemp.getTotalAmtTax())) {
            // Only emptiness is checked, so text that is not a number passes here and makes the
            // BigDecimal constructor in getPreviewInvoiceDataBO throw NumberFormatException.
            throw new PfscExtBusinessException("18000", "含税金额为空");
        }

        // 去ERP查询流转信息接口
        BusiGetCirculationInfoRspBO invoiceAuditInfosFromErp = null;
        // Without an ERP pre-key the ERP service is not called and the audit list ends up empty.
        if (StringUtils.hasText(invoiceInfoTemp.getExtInvoicePreKey())) {
            invoiceAuditInfosFromErp = getInvoiceAuditInfosFromErp(invoiceInfoTemp.getExtInvoicePreKey());
        }

        // 获取模板所需参数
        PreviewInvoiceDataBO invoiceData = getPreviewInvoiceDataBO(documents.get(0), invoiceInfoTemp, invoiceAuditInfosFromErp);
        log.debug("备品备件发票(汇总发票号-{})审批卡上的信息：{}", invoiceData.getMergeInvoiceNo(), invoiceData);
        // 调用模板服务
        Map<String, Object> params = new HashMap<>();
        // The template sees all assembled data under the single key invoiceData.
        params.put("invoiceData", invoiceData);
        BusiTransStatementTemplateReqBO busiTransStatementTemplateReqBO = new BusiTransStatementTemplateReqBO();
        // The template id is the fixed prefix plus the first document's org code, so org code 1001
        // selects POINVOICE_1001.
        busiTransStatementTemplateReqBO.setTemplateId("POINVOICE_" + invoiceData.getOrgCode());
        busiTransStatementTemplateReqBO.setParams(params);
        BusiTransStatementTemplateRspBO busiTransStatementTemplateRspBO = busiStatementTemplateService.transStatementTemplate(busiTransStatementTemplateReqBO);
        // Spring copies only readable properties to writable ones with the same name and an
        // assignable type.
        BeanUtils.copyProperties(busiTransStatementTemplateRspBO, rspBO);
        rspBO.setFileName(reqBO.getMergeNo());
        return rspBO;
    }

    /**
     * Org code, handler and supplier come from the document. Org name, purchasing department,
     * merge number, totals and remark come from the merged record, and the voucher number is
     * always left null.
     */
    private PreviewInvoiceDataBO getPreviewInvoiceDataBO(GetOriginalDocumentsInfoVO originalDocumentsInfoVO, InvoiceInfoTemp invoiceInfoTemp, BusiGetCirculationInfoRspBO invoiceAuditInfosFromErp) {
        PreviewInvoiceDataBO invoiceDataBO = new PreviewInvoiceDataBO();
        invoiceDataBO.setOrgCode(originalDocumentsInfoVO.getOrgCode());
        invoiceDataBO.setOrgName(invoiceInfoTemp.getName());
        invoiceDataBO.setVoucherNo(null);
        // 采购经办人
        invoiceDataBO.setPurchaserName(originalDocumentsInfoVO.getPreparedManName());
        // 采购部门
        invoiceDataBO.setPurchaserDeptName(invoiceInfoTemp.getPurchaseName());
        // 供货方
        invoiceDataBO.setSupplierName(originalDocumentsInfoVO.getSupplier());
        invoiceDataBO.setMergeInvoiceNo(invoiceInfoTemp.getInoviceInfoId());
        //发票总额
        DecimalFormat decimalFormat = new DecimalFormat(",###,###.00");
        // The pattern groups thousands and forces two decimals using DecimalFormat's default
        // half-even rounding. For example, 1234567.5 becomes 1,234,567.50, and with no mandatory
        // integer digit 0.5 becomes .50.
        String format = decimalFormat.format(new BigDecimal(invoiceInfoTemp.getTotalAmtTax()));
        log.info("发票含税金额值为=="+format);
        invoiceDataBO.setTotalAmtTax(format);
        // The amount is rounded half-up to two places before AmountUtils.upper receives it, so
        // 88.005 is passed as 88.01.
        String totalAmtTaxMax = AmountUtils.upper(new BigDecimal(invoiceInfoTemp.getTotalAmtTax()).setScale(2, BigDecimal.ROUND_HALF_UP));
        invoiceDataBO.setTotalAmtTaxMax(totalAmtTaxMax);
        invoiceDataBO.setRemark(invoiceInfoTemp.getRemark());

        // A null here covers three cases: no ERP pre-key, an ERP code other than 0000, or
        // unparsable ERP data. In each case the template receives an empty list rather than null.
        if (Objects.isNull(invoiceAuditInfosFromErp)) {
            log.error("通过查询条件【{}】查询ERP发票流转信息为空", invoiceInfoTemp.getExtInvoicePreKey());
            invoiceDataBO.setAuditInfos(new ArrayList<BusiGetCirculationItemRspBO>());
        } else {
            invoiceDataBO.setAuditInfos(invoiceAuditInfosFromErp.getDataList());
        }
        return invoiceDataBO;
    }

    /**
     * 从ERP查询发票流转信息
     *
     * @param erpInvoicePK
     * @return
     */
    private BusiGetCirculationInfoRspBO getInvoiceAuditInfosFromErp(String erpInvoicePK) {
        BusiGetCirculationInfoFromErpReqBO invoiceAuditInfoERPReqBO = new BusiGetCirculationInfoFromErpReqBO();
        invoiceAuditInfoERPReqBO.setBillid(erpInvoicePK);
        BusiGetCirculationInfoFromErpRspBO circulationInfoFromErp = busiGetCirculationInfoFromErpService.getCirculationInfoFromErp(invoiceAuditInfoERPReqBO);
        log.debug("调用能力平台查询流转信息响应报文：{}", circulationInfoFromErp);
        BusiGetCirculationInfoRspBO busiGetCirculationInfoRspBO = new BusiGetCirculationInfoRspBO();
        // Only code 0000 counts as success; any other code returns null without reading the data
        // field.
        if("0000".equals(circulationInfoFromErp.getCode())) {
            String resultJson = circulationInfoFromErp.getData();
            List<BusiGetCirculationItemRspBO> busiGetCirculationItemRspBOS;
            try {
                // The data field must be a JSON array of circulation items. Any parse exception is
                // logged at debug level and turned into null, so a bad payload does not fail the
                // preview.
                busiGetCirculationItemRspBOS = JSON.parseArray(resultJson, BusiGetCirculationItemRspBO.class);
                busiGetCirculationInfoRspBO.setDataList(busiGetCirculationItemRspBOS);
                busiGetCirculationInfoRspBO.setRespCode("0000");
                busiGetCirculationInfoRspBO.setRespDesc(circulationInfoFromErp.getMsg());
                return busiGetCirculationInfoRspBO;
            } catch (Exception e) {
                log.debug("JSON转换异常，返回信息不是Json对象。data:{}. \n e:{}", resultJson, e);
                return null;
            }
        }
        return null;
    }


    /**
     * 入参校验
     * @param busiGetCirculationInfoReqBO
     */
    private void checkParams(BusiGetCirculationInfoReqBO busiGetCirculationInfoReqBO) {
        // This overload requires a non-null request with a non-empty billId and answers with code
        // 0001. The preview entry point passes a BusiPreviewSparePartsInvoiceReqBO, so Java picks
        // the overload declared for that exact type.
        if (busiGetCirculationInfoReqBO == null) {
            throw new PfscExtBusinessException("0001", "请求参数不能为空");
        }
        // The null check must come first, because serialising the request and reading billId both
        // need an instance.
        log.debug("查询流转信息请求入参:{}", JSON.toJSONString(busiGetCirculationInfoReqBO, SerializerFeature.WRITE_MAP_NULL_FEATURES));
        if (StringUtils.isEmpty(busiGetCirculationInfoReqBO.getBillId())) {
            throw new PfscExtBusinessException("0001", "请求参数[billId]不能为空");
        }
    }

    /**
     * 汇总信息中可开票金额初始化
     * @param billSummaryInfo
     */
    private void initDataSummaryInfoAmount(BillSummaryInfo billSummaryInfo) {
        // Recomputes the invoicable amounts in place on the given summary. The tax comes from the
        // two rounded amounts, not from the prices: tax price 11.30, net price 10.00 and quantity
        // 3 give 33.90, 30.00 and a tax of 3.90.
        BigDecimal invoicableQuantity = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInvoicableQuantity());
        //计算开票含税金额
        BigDecimal invoicableAmt = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getTaxPrice())
                .multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
        billSummaryInfo.setInvoicableAmt(invoicableAmt.toString());
        //计算开票不含税金额
        BigDecimal noTaxAmt = BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getNoTaxPrice())
                .multiply(invoicableQuantity).setScale(2, BigDecimal.ROUND_HALF_UP);
        billSummaryInfo.setNoTaxAmt(noTaxAmt.toString());
        //计算税额
        billSummaryInfo.setTax(invoicableAmt.subtract(noTaxAmt).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * 单价保留两位小数，若小数位小于1，则显示前面补零
     * @param obj
     */
    public static String formatToNumber(BigDecimal obj){

        // Rounding here is DecimalFormat's half-even. For example, 0 gives 0.00, and -0.5 switches
        // to the 0.00 pattern and gives -0.50. Values of at least 1 in size need no padding, so
        // 12.3 gives 12.30 and -1 gives -1.00.
        DecimalFormat df=new DecimalFormat("#.00");

        //若绝对值小于1，则显示前面补零
        if(obj.compareTo(BigDecimal.ZERO)==0){
            return "0.00";
        }else if(obj.compareTo(BigDecimal.ZERO)>0&&obj.compareTo(new BigDecimal(1))<0){
            // The zero is prepended as text because #.00 renders a positive fraction with no
            // integer digit, so 0.5 becomes .50 and then 0.50.
            return "0"+df.format(obj).toString();
        }else if(obj.compareTo(BigDecimal.ZERO)<0&&obj.compareTo(new BigDecimal(-1))>0){
            df=new DecimalFormat("0.00");
            return df.format(obj).toString();
        }else{
            return df.format(obj).toString();
        }

    }

    /**
     * 获取精度转换后的金额
     * @param amtStr
     * @param scale
     * @return
     */
    private BigDecimal getBigDecimalFormat(String amtStr, int scale){
        final MathContext mc = new MathContext(6);
        BigDecimal amt = BigDecimal.ZERO;
        // Blank text and unparsable text both end in the same 18000 error. Valid text is rounded
        // half-up, so "2.005" with scale 2 returns 2.01.
        if(StringUtils.hasText(amtStr)){
            try {
                amt = amt.add(new BigDecimal(amtStr));
            }catch (Exception e){
                throw new PfscExtBusinessException("18000", "金额精度转换错误");
            }
        }else {
            throw new PfscExtBusinessException("18000", "金额精度转换错误");
        }
        return amt.setScale(scale,BigDecimal.ROUND_HALF_UP);
    }
    /**
     * 组装返回参数
     * @param ctrantType
     * @param summaryInfos
     * @param documents
     * @return
     */
    private BusiCheckDetailAndSummeryRspBO initDataResult(CtrantType ctrantType, List<BillSummaryInfo> summaryInfos, List<GetOriginalDocumentsInfoVO> documents) {
        BusiCheckDetailAndSummeryRspBO rspBO = new BusiCheckDetailAndSummeryRspBO();

        List<BillDetailInfo> detailInfos = new ArrayList<>();

        // The documents check runs before any summary is touched, so a rejected call leaves the
        // summaries unchanged.
        if(CollectionUtils.isEmpty(documents)){
            throw new PfscExtBusinessException("失败", "未查询到原始单据数据");
        }
        //对发票金额格式化
        for (BillSummaryInfo bo : summaryInfos) {
            // Amounts are rewritten in place on the caller's summary objects: first normalised to
            // two places half-up, then padded by formatToNumber, so "0.5" becomes "0.50". Blank
            // amounts are left as they are.
            if (StringUtils.hasText(bo.getInvoicableAmtInvoice())) {
                bo.setInvoicableAmtInvoice(formatToNumber(getBigDecimalFormat(bo.getInvoicableAmtInvoice(), 2)));
            }
            if(StringUtils.hasText(bo.getNoTaxAmtInvoice())){
                bo.setNoTaxAmtInvoice(formatToNumber(getBigDecimalFormat(bo.getNoTaxAmtInvoice(), 2)));
            }
        }
        // Each list reaches its response type through a JSON round trip, so only properties with
        // matching JSON names carry over. Optional substitutes an empty list if parsing yields
        // null.
        rspBO.setDocuments(Optional.ofNullable(JSON.parseArray(JSON.toJSONString(documents), OriginalDocumentsInfoRspBO.class)).orElse(Lists.newArrayList()));
        rspBO.setSummaries(Optional.ofNullable(JSON.parseArray(JSON.toJSONString(summaryInfos), BillSummaryInfoRspBO.class)).orElse(Lists.newArrayList()));
        // detailInfos is never filled, so details always come back as an empty list.
        rspBO.setDetails(Optional.ofNullable(JSON.parseArray(JSON.toJSONString(detailInfos), BillDetailInfoRspBO.class)).orElse(Lists.newArrayList()));

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * 判断合并开票
     * @param type
     * @param originalDocumentsInfoVOS
     */
    private void checkMergeBilling(final String type, List<GetOriginalDocumentsInfoVO> originalDocumentsInfoVOS) {

        // An empty list is rejected, and a single document passes with no further checks; supplier
        // consistency is checked only when more than one document is merged.
        if(CollectionUtils.isEmpty(originalDocumentsInfoVOS)){
            throw new PfscExtBusinessException("18000","根据单据号查询的原始单据出错");
        }
        // 判断合单开票
        if(originalDocumentsInfoVOS.size() > 1){
            // 焦煤
            if(CtrantType.RAW_COAL.getCode().equals(type)){
                // Raw coal and chemical types compare settlement supplier codes, while the
                // chemical store, non-hosted and hosted types compare supplier ids.
                judgeSettlementSupplier(originalDocumentsInfoVOS,"结算单位");
                // 化产
            }else if(CtrantType.CHEMICAL.getCode().equals(type)){
                judgeSettlementSupplier(originalDocumentsInfoVOS,"结算单位");
                // 化产自营零售
            }else if(CtrantType.CHEMICAL_STORE.getCode().equals(type)){
                judgeSupplier(originalDocumentsInfoVOS,"供应商");
                // 备件非寄存
            }else if(CtrantType.NON_HOSTED.getCode().equals(type)){
                judgeSupplier(originalDocumentsInfoVOS,"供应商");
                // 备件寄存
            }else if(CtrantType.HOSTED.getCode().equals(type)){
                judgeSupplier(originalDocumentsInfoVOS,"供应商");
            }else {
                // An unknown type is rejected only on the multi-document path; with one document
                // the type is never examined.
                throw new PfscExtBusinessException("18000", "TYPE[ " + type + " ] 未知值");
            }
        }
    }

    private void judgeSettlementSupplier(List<GetOriginalDocumentsInfoVO> documentsInfos,String prefix){
        // Each document must carry a non-blank settlement supplier code, and the set collapses
        // duplicates. Codes A, A, B leave two entries and the merge is refused, while A, A, A
        // passes. Lists of zero or one document skip the check.
        if(!CollectionUtils.isEmpty(documentsInfos) && documentsInfos.size() > 1){
            LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
            for (GetOriginalDocumentsInfoVO item : documentsInfos) {
                if(!StringUtils.hasText(item.getSettlementSupplierCode())){
                    throw new PfscExtBusinessException("18000", "单据 [" + item.getDocumentNo() + "] 对应的[ "+prefix+" ]为空");
                }
                supplierIdList.add(item.getSettlementSupplierCode());
            }
            if(supplierIdList.size()>1){
                throw new PfscExtBusinessException("18000", "["+prefix+"]都相同的单据才能合并开票");
            }
        }

    }

    private void judgeSupplier(List<GetOriginalDocumentsInfoVO> getOriginalDocumentsInfoVOS,String prefix){
        // Same rule as judgeSettlementSupplier but on supplier ids and without the size guard, so
        // an empty or one-element list passes. The first blank id found aborts the check and names
        // its document.
        LinkedHashSet<String> supplierIdList = new LinkedHashSet<>();
        for (GetOriginalDocumentsInfoVO item : getOriginalDocumentsInfoVOS) {
            if(!StringUtils.hasText(item.getSupplierId())){
                throw new PfscExtBusinessException("18000", "单据[" + item.getDocumentNo() + "]的" + prefix + "为空");
            }
            supplierIdList.add(item.getSupplierId());
        }
        if(supplierIdList.size()>1){
            throw new PfscExtBusinessException("18000", "["+prefix+"]都相同的单据才能合并开票");
        }
    }



    /**
     * 参数校验
     *
     * @param reqBO
     */
    private void checkParams(BusiPreviewSparePartsInvoiceReqBO reqBO) {
        // The request is logged with null-valued fields kept, so absent values show up in the log.
        log.info("查看汇总和明细详情入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));

        // Checks run in the order type, operation type, merge number, and the first failure wins.
        // All of them use error code 失败 rather than 18000.
        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("失败", "单据类型不能为空");
        }
        // A null from getInstance marks the code as unknown, so a non-blank but unmapped type is
        // rejected here; the same rule applies to the operation type below.
        if (CtrantType.getInstance(reqBO.getType()) == null) {
            throw new PfscExtBusinessException("失败", "单据类型【" + reqBO.getType() + "】未知");
        }
        if (!StringUtils.hasText(reqBO.getOperationType())) {
            throw new PfscExtBusinessException("失败", "操作类型不能为空");
        }
        if (OperationType.getInstance(reqBO.getOperationType()) == null) {
            throw new PfscExtBusinessException("失败", "操作类型【" + reqBO.getOperationType() + "】未知");
        }
        // mergeNo is required because it keys the merged-record lookup and also becomes the
        // response file name.
        if (!StringUtils.hasText(reqBO.getMergeNo())) {
            throw new PfscExtBusinessException("失败", "合并单据号不能为空");
        }
    }
}
