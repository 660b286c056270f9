/*
 * Imports a manual invoicing result for one billing application, which arrives either as rows in
 * the request or as rows staged in a temp table under a version id. dealManualInvoice checks the
 * application's bill and push status and checks the rows against the application's sale items. It
 * then groups the rows by invoice number into invoice headers and detail lines. In one transaction
 * it deletes the headers and details already stored for the application, inserts the new ones and
 * marks the application as bill sent by the manual method. getSaleInvoiceListFromTemp only feeds
 * the staged rows into that same path.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.common.util.DateUtils;
import com.zenronix.pfscext.api.busi.BusiSaleInvoiceInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiSaleInvoiceInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.SaleItemInfoExportVO;
import com.zenronix.pfscext.api.deal.bo.SaleInvoiceInfoExportBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceDetailMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoInvoicingTempMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfoInvoicingTempPO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.InvoiceMethod;
import com.zenronix.pfscext.enums.PushStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 手工开票明细入库
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiSaleInvoiceInfoService")
public class BusiSaleInvoiceInfoServiceImpl implements BusiSaleInvoiceInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiSaleInvoiceInfoServiceImpl.class);


    /**
     * Used three ways: looking up each incoming invoice number, reading the headers already stored
     * for the application, and the delete and batch insert of headers.
     */
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    /**
     * Detail rows are deleted by the old headers' invoice numbers, not by application number, so
     * the header query must run before the headers are deleted.
     */
    @Autowired
    private SaleInvoiceDetailMapper saleInvoiceDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    SaleItemInfoMapper saleItemInfoMapper;

    @Autowired
    private SaleOrderInfoInvoicingTempMapper saleOrderInfoInvoicingTempMapper;


    @Override
    @Transactional
    @PostMapping("dealManualInvoice")
    public BusiSaleInvoiceInfoRspBO dealManualInvoice(@RequestBody BusiSaleInvoiceInfoReqBO reqBO) {
        BusiSaleInvoiceInfoRspBO rspBO = new BusiSaleInvoiceInfoRspBO();
        if(!StringUtils.hasText(reqBO.getApplyNo())){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("开票申请单号不能为空");
            return rspBO;
        }

        // With tempFlag set to YES the rows come from the temp table, so a non-zero versionId is
        // required and the request's saleInvoiceList is ignored. Otherwise the request list itself
        // must be non-empty.
        if(YesNo.YES.getCode().equals(reqBO.getTempFlag())){
            if(reqBO.getVersionId() == null || 0 == reqBO.getVersionId()){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("导入数据版本号不能为空");
                return rspBO;
            }
        }else{
            if(CollectionUtils.isEmpty(reqBO.getSaleInvoiceList())){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("发票信息集合不能为空");
                return rspBO;
            }
        }
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(reqBO.getApplyNo());
        if(billApplyInfo == null){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("根据开票申请单号[" + reqBO.getApplyNo() + "]查询申请单为空");
            return rspBO;
        }
        String billStatus = billApplyInfo.getBillStatus();
        // An application whose invoices were already signed in is final, and no status or push
        // combination reopens it.
        if(BillStatus.SIGNED_IN.getCode().equals(billStatus)) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("开票申请单号的发票已收票,不允许再处理");
            return rspBO;
        }

        String pushStatus = billApplyInfo.getPushStatus();
        //未申请状态，只有推送失败或者未推送等特殊情况才处理
        if(BillStatus.NO_APPLY.getCode().equals(billStatus)){
            // Only NOT_PUSH or PUSH_FAIL lets a not-yet-applied application be handled manually.
            // Any other push status is reported by its description and rejected.
            if(!(PushStatus.NOT_PUSH.getCode().equals(pushStatus) || PushStatus.PUSH_FAIL.getCode().equals(pushStatus))){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("开票申请单号的推送状态为" +PushStatus.getInstance(pushStatus).getCodeDescr()+",不允许处理");
                return rspBO;
            }
        } else if (BillStatus.SEND_BILL.getCode().equals(billStatus)){
            if(pushStatus != null){
                rspBO.setRespCode("18000");
                rspBO.setRespDesc("开票申请单号的推送状态为NULL,不允许处理");
                return rspBO;
            }
        } else {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("开票申请单号状态不允许手动开票，BillStatus："+billStatus);
            return rspBO;
        }

        List<SaleInvoiceInfoExportBO> saleInvoiceList = reqBO.getSaleInvoiceList();
        if(YesNo.YES.getCode().equals(reqBO.getTempFlag())){
            saleInvoiceList = getSaleInvoiceListFromTemp(reqBO.getVersionId());
        }

        // The temp lookup returns an empty list when no rows exist for the version, so this
        // catches an empty staging table as well as an empty request.
        if(CollectionUtils.isEmpty(saleInvoiceList)){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("导入的发票信息集合不能为空");
            return rspBO;
        }

        // 基本数据校验
        logger.debug("---导入发票数据,需导入的发票数量:" + saleInvoiceList.size());
        // A null apply number counts as its own distinct value. The list must hold exactly one
        // value, and it must equal the request's applyNo, which was checked non-empty above. For
        // example, rows carrying "A" and null give two values and are rejected.
        List<String> applyNoList = saleInvoiceList.stream().map(SaleInvoiceInfoExportBO::getApplyNo).distinct().collect(Collectors.toList());

        if (CollectionUtils.isEmpty(applyNoList)) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("开票明细中申请单号为空");
            return rspBO;
        }

        if (applyNoList.size() > 1) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("开票明细中申请单号存在多个：" + applyNoList);
            return rspBO;
        }

        if(!reqBO.getApplyNo().equals(applyNoList.get(0))){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("开票明细中申请单号[" + applyNoList.get(0) + "]错误");
            return rspBO;
        }

        // 区分出开票信息和开票明细
        Map<String,List<SaleInvoiceInfoExportBO>> saleInvoiceMap = saleInvoiceList.stream().collect(Collectors.groupingBy(SaleInvoiceInfoExportBO::getInvoiceNo));

        //校验待新增的发票对应库中数据,目前是以invoiceNo为主键
        for (String invoiceNo : saleInvoiceMap.keySet()) {
            // An invoice number already stored under a different application is rejected. One
            // stored under this same application passes, because its old header and details are
            // deleted before the insert.
            SaleInvoiceInfo selectByPrimaryKey = saleInvoiceInfoMapper.selectByPrimaryKey(invoiceNo);
            if (null != selectByPrimaryKey) {
                if(!reqBO.getApplyNo().equals(selectByPrimaryKey.getApplyNo())){
                    rspBO.setRespDesc("发票号:" + selectByPrimaryKey.getInvoiceNo() + ",发票代码:" + selectByPrimaryKey.getInvoiceCode() + ",开票日期:"
                            + DateUtils.dateToStr(selectByPrimaryKey.getInvoiceDate()) + " 的发票已存在，不能重复，该发票申请单号:" + selectByPrimaryKey.getApplyNo());
                    rspBO.setRespCode("18000");
                    return rspBO;
                }
            }
        }
        //校验结束后再去库中查询
        List<SaleItemInfoExportVO> itemInfoList = saleItemInfoMapper.getSaleItemInfoByApplyNo(reqBO.getApplyNo());

        // The upload must have exactly as many rows as the application has sale item rows. With
        // unique identifiers and a successful lookup for each row, every item row is matched
        // exactly once.
        if(saleInvoiceList.size() != itemInfoList.size()){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("上传的开票明细与下载的模板不对等！");
            return rspBO;
        }
        if(saleInvoiceList.stream().map(SaleInvoiceInfoExportBO::getIdentify).distinct().count() != saleInvoiceList.size()){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("上传的开票明细中商品行号-商品ID存在重复！");
            return rspBO;
        }

        // 组装发票信息、开票明细数据
        long startTime = System.currentTimeMillis();
        logger.debug("数据转换{}开始:{}",reqBO.getApplyNo(),startTime);
        // Item rows are keyed as itemNo-seq, for example item "P100" with seq 2 gives "P100-2",
        // and each uploaded identify must equal such a key. Collectors.toMap throws
        // IllegalStateException if two item rows produce the same key. Rows for another
        // application are filtered out, and their identifiers then fail the lookup below.
        Map<String, SaleItemInfoExportVO> saleItemInfoMap = itemInfoList.stream()
                .filter(i -> reqBO.getApplyNo().equals(i.getApplyNo()))
                .collect(Collectors.toMap(i -> i.getItemNo() + "-" + i.getSeq(), Function.identity()));

        List<SaleInvoiceInfo> saleInvoiceInfoList = new ArrayList<>();
        List<SaleInvoiceDetail> saleInvoiceDetailList = new ArrayList<>();

        // The application's invoice type is stored as text and parsed once for all headers. A null
        // value stays null, and non-numeric text throws NumberFormatException.
        Integer invoiceType = Optional.ofNullable(billApplyInfo.getInvoiceType()).map(Integer::valueOf).orElse(null);
        saleInvoiceMap.keySet().forEach(invoiceNo -> {
            List<SaleInvoiceInfoExportBO> exportBos = saleInvoiceMap.get(invoiceNo);
            exportBos.forEach(exportBO -> {
                SaleItemInfoExportVO saleItemInfoExportVo = saleItemInfoMap.get(exportBO.getIdentify());
                // Nothing has been written yet when this throws, so the error only aborts the
                // import.
                if(saleItemInfoExportVo == null){
                    throw new PfscExtBusinessException("18000", StrUtil.format("上传的开票明细中第{}行的商品行号-商品ID[{}]被修改！",exportBO.getSerialNumber(),exportBO.getIdentify()));
                }
                // Ids are compared as text. String.valueOf turns a null source id into "null", so
                // a null source id matches only an uploaded "null".
                if(!String.valueOf(saleItemInfoExportVo.getPurchaseOrderId()).equals(exportBO.getPurchaseOrderId())){
                    String format = StrUtil.format("上传的开票明细中第{}行的采购订单编号[{}]被修改！", exportBO.getSerialNumber(), exportBO.getPurchaseOrderId());
                    logger.error(format+"导入数据：{}.源数据：{}",JSON.toJSONString(exportBO, SerializerFeature.WRITE_MAP_NULL_FEATURES),
                            JSON.toJSONString(saleItemInfoExportVo,SerializerFeature.WRITE_MAP_NULL_FEATURES));

                    throw new PfscExtBusinessException("18000", format);
                }
                // Only the source name is trimmed before comparing. A source "Bolt " matches an
                // upload "Bolt", but an upload "Bolt " does not match a source "Bolt".
                if(!saleItemInfoExportVo.getSkuName().trim().equals(exportBO.getSkuName())){
                    String format = StrUtil.format("上传的开票明细中第{}行的物资名称[{}]被修改！", exportBO.getSerialNumber(), exportBO.getSkuName());
                    logger.error(format+"导入数据：{}.源数据：{}",JSON.toJSONString(exportBO, SerializerFeature.WRITE_MAP_NULL_FEATURES),
                            JSON.toJSONString(saleItemInfoExportVo,SerializerFeature.WRITE_MAP_NULL_FEATURES));
                    throw new PfscExtBusinessException("18000", format);
                }
                if(!String.valueOf(saleItemInfoExportVo.getSkuId()).equals(exportBO.getSkuId())){
                    String format = StrUtil.format("上传的开票明细中第{}行的商品编码[{}]被修改！", exportBO.getSerialNumber(), exportBO.getSkuId());
                    logger.error(format+"导入数据：{}.源数据：{}",JSON.toJSONString(exportBO, SerializerFeature.WRITE_MAP_NULL_FEATURES),
                            JSON.toJSONString(saleItemInfoExportVo,SerializerFeature.WRITE_MAP_NULL_FEATURES));
                    throw new PfscExtBusinessException("18000", format);
                }
                // The row then takes the untrimmed source name, so the detail's item name is the
                // stored name, not the uploaded text.
                exportBO.setSkuName(saleItemInfoExportVo.getSkuName());
                SaleInvoiceDetail detail = FscRu.js(exportBO, SaleInvoiceDetail.class);
                detail.setInvoiceNo(exportBO.getInvoiceNo());
                detail.setTaxAmt(exportBO.getTaxAmt());
                detail.setUntaxAmt(exportBO.getUnTaxAmt());
                detail.setAmount(exportBO.getAmount());
                detail.setTaxRate(exportBO.getTaxRate());
                detail.setTaxClassCode(exportBO.getTaxCatCode());
                detail.setItemName(exportBO.getSkuName());
                // Inspection, item, price, quantity, unit, order and sequence come from the
                // matched item row, not from the upload. Only the tax and amount figures and the
                // tax class code are taken from the uploaded row.
                detail.setInspectionId(saleItemInfoExportVo.getInspectionId());
                detail.setItemNo(saleItemInfoExportVo.getItemNo());
                detail.setSaleUnitPrice(saleItemInfoExportVo.getSaleUnitPrice());
                detail.setQuantity(saleItemInfoExportVo.getQuantity());
                detail.setUnitName(saleItemInfoExportVo.getUnitName());
                detail.setOrderId(saleItemInfoExportVo.getOrderId());
                detail.setItemSeq(saleItemInfoExportVo.getSeq());
                saleInvoiceDetailList.add(detail);
            });


            // Header fields come from the group's first row. Buyer, bank, tax number and e-invoice
            // file details come from the request and are the same for every invoice.
            SaleInvoiceInfo saleInvoiceInfo = FscRu.js(exportBos.get(0), SaleInvoiceInfo.class);
            saleInvoiceInfo.setInvoiceType(invoiceType);
            saleInvoiceInfo.setAddress(reqBO.getAddr());
            saleInvoiceInfo.setBankName(reqBO.getBankName());
            saleInvoiceInfo.setBankAcNo(reqBO.getBankAcctNo());
            saleInvoiceInfo.setPhone(reqBO.getPhone());
            saleInvoiceInfo.setTaxNo(reqBO.getTaxNo());
            saleInvoiceInfo.setName(reqBO.getInvoiceName());
            saleInvoiceInfo.setElectronicInvoiceUrl(reqBO.getElectronicInvoiceUrl());
            saleInvoiceInfo.setElectronicInvoiceName(reqBO.getElectronicInvoiceName());
            // Totals are sums over the group with null amounts skipped. For example, rows of
            // 100.00, null and 50.50 give 150.50, and a group with no amounts gives 0.
            BigDecimal amount = exportBos.stream().map(SaleInvoiceInfoExportBO::getAmount).filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            saleInvoiceInfo.setAmt(amount);
            BigDecimal unTaxAmt = exportBos.stream().map(SaleInvoiceInfoExportBO::getUnTaxAmt).filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            saleInvoiceInfo.setUntaxAmt(unTaxAmt);
            BigDecimal taxAmt = exportBos.stream().map(SaleInvoiceInfoExportBO::getTaxAmt).filter(Objects::nonNull)
                    .reduce(BigDecimal.ZERO, BigDecimal::add);
            saleInvoiceInfo.setTaxAmt(taxAmt);
            saleInvoiceInfo.setInvoiceStatus("1");
            saleInvoiceInfoList.add(saleInvoiceInfo);

        });
        logger.debug("数据转换{}结束用时:{} ms.",reqBO.getApplyNo(),System.currentTimeMillis() - startTime);
        //删除库里的旧数据
        List<SaleInvoiceInfo> listByApplyNo = saleInvoiceInfoMapper.selectByApplyNo(reqBO.getApplyNo());
        if(!CollectionUtils.isEmpty(listByApplyNo)){
            // Null invoice numbers are dropped before the detail delete. Each sub-list from
            // ListUtil.batchList with a limit of 500 becomes its own delete call.
            List<String> invoiceNos = listByApplyNo.stream().map(SaleInvoiceInfo::getInvoiceNo).distinct().filter(Objects::nonNull).collect(Collectors.toList());
            logger.debug("原发票信息：{}.{}", invoiceNos, listByApplyNo.size());
            saleInvoiceInfoMapper.deleteByApplyNo(reqBO.getApplyNo());
            List<List<String>> idsCollect = ListUtil.batchList(invoiceNos, 500);
            for (List<String> subList : idsCollect) {
                if (!CollectionUtils.isEmpty(subList)) {
                     saleInvoiceDetailMapper.deleteByInvoiceNos(subList);
                }
            }
        }
        // Headers are inserted only after the old rows are gone. A reused invoice number of this
        // same application would otherwise collide with its stored row.
        List<List<SaleInvoiceInfo>> invoiceListCollect = ListUtil.batchList(saleInvoiceInfoList, 500);
        for (List<SaleInvoiceInfo> subList : invoiceListCollect) {
            if (!CollectionUtils.isEmpty(subList)) {
                saleInvoiceInfoMapper.batchInsertSaleInvoiceInfo(subList);
            }
        }

        List<List<SaleInvoiceDetail>> dateilListCollect = ListUtil.batchList(saleInvoiceDetailList, 500);
        for (List<SaleInvoiceDetail> subList : dateilListCollect) {
            if (!CollectionUtils.isEmpty(subList)) {
                // Each batch is passed as a HashSet, so order inside the batch is not kept.
                // Details that are equal under SaleInvoiceDetail's equals collapse into one.
                saleInvoiceDetailMapper.batchInsertSaleInvoiceDetail(new HashSet<>(subList));
            }
        }
        // The status becomes SEND_BILL with a null push status, which is the state the SEND_BILL
        // branch above accepts for a later re-import. The import file's url and name and the
        // current time are recorded on the application.
        Map<String,Object> updateParam = new HashMap<>();
        updateParam.put("billStatus", BillStatus.SEND_BILL.getCode());
        updateParam.put("applyNo",reqBO.getApplyNo());
        updateParam.put("invoiceMethod",InvoiceMethod.MANUAL.getCode());
        updateParam.put("pushStatus",null);
        updateParam.put("invoiceImportUrl",reqBO.getInvoiceXlsUrl());
        updateParam.put("invoiceImportName",reqBO.getInvoiceXlsName());
        updateParam.put("receiveDate",new Date());
        billApplyInfoMapper.updateBillApplyStatusByApplyNo(updateParam);

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("手动开票入库成功！");
        return rspBO;
    }

    /**
     * Returns an empty list for a null or zero version, which the caller then rejects as an empty
     * invoice list. Otherwise it copies the staged rows of that version into export rows field by
     * field, including the identify, the serial number used in error messages and the compared sku
     * and order fields.
     */
    private List<SaleInvoiceInfoExportBO> getSaleInvoiceListFromTemp(Long versionId) {
        List<SaleInvoiceInfoExportBO> saleInvoiceList = new ArrayList<>();
        if (versionId == null || versionId == 0) {
            return saleInvoiceList;
        }

        SaleOrderInfoInvoicingTempPO saleOrderInfoInvoicingTempQry = new SaleOrderInfoInvoicingTempPO();
        saleOrderInfoInvoicingTempQry.setVersionId(versionId);
        List<SaleOrderInfoInvoicingTempPO> tempList = saleOrderInfoInvoicingTempMapper.getList(saleOrderInfoInvoicingTempQry);
        if (!CollectionUtils.isEmpty(tempList)) {
            saleInvoiceList.addAll(tempList.stream().map(item -> {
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
        }
        return saleInvoiceList;
    }
}
