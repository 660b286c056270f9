/*
 * Answers inspection-report queries by turning a caller's request into one ERP query and reshaping
 * the returned records into report rows with paging totals. Both public entry points validate the
 * request, fix it to page 1 with a configured page size, and replace supplier ids with credit
 * codes from the supplier service. They then dispatch on type: "0" goes to the coal path with bill
 * type "ylm", and "1" goes to the chemical path with bill type "hg". The coal path may add a
 * default three-month date window, then either merges records per assay number or keeps one row
 * per record. Every row then has its check items spread into mvdef1 to mvdef13. The request object
 * is changed in place along the way, so later steps read the rewritten fields.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.aop.annotation.FscCommitDateLimit;
import com.zenronix.pfscext.api.busi.BusiGetInspectionReportService;
import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportCheckRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInspectionReportRspBO;
import com.zenronix.pfscext.enums.InspectionType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetInspectionReportErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportBvoErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpInfoRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetInspectionReportErpRspBO;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcPurSupInfoListQryAbilityRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 *   查询质检报告
 *   煤质检报告未指定物料和日期时默认查询三个月
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetInspectionReportService.class)
public class BusiGetInspectionReportServiceImpl implements BusiGetInspectionReportService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetInspectionReportServiceImpl.class);

    /**
     * Runs the single ERP inspection query that each path makes. Its response gives both the
     * records (getDataList) and the total record count as a string (getData).
     */
    @Autowired
    private BusiGetInspectionReportErpService busiGetInspectionReportErpService;
    /**
     * Remote HSF supplier lookup, used only by getCreditCode to turn a supplier id into its credit
     * code.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;

    /**
     * Kept as a string and parsed in getErpPageSize, so a non-numeric setting falls back to 1000
     * at call time.
     */
    @Value("${ERP_INSPECTION_PAGE_SIZE:1000}")
    private String erpPageSize;

    /**
     * Entry point for grouped results, where coal records sharing an assay number are merged into
     * one row. Validation runs first because the later steps dereference the request. Paging and
     * supplier rewriting come next, then dispatch on type. An unknown type such as "2" throws code
     * 0001 only after the supplier lookups have already run.
     */
    @FscCommitDateLimit(fieldName = "startDate")
    @Override
    public BusiGetInspectionReportRspBO getInspectionReport(BusiGetInspectionReportReqBO reqBO) {
        log.info("查询质检报告入参：{}",JSON.toJSONString(reqBO));
        checkParams(reqBO);
        //ERP分页数
        reqBO.setPageNo(1);
        reqBO.setPageSize(getErpPageSize());
        // Both supplier fields are overwritten in place with credit codes when the lookup finds
        // one; otherwise they keep the id. The coal path tests coalSupplier after this rewrite.
        reqBO.setPkSupplier(getCreditCode(reqBO.getPkSupplier()));
        reqBO.setCoalSupplier(getCreditCode(reqBO.getCoalSupplier()));
        // Type is compared as a string, so "0" selects coal and "1" selects chemical. checkParams
        // has already rejected a blank type.
        if("0".equals(reqBO.getType())){
            return getInspectionReportCoal(reqBO);
        }else if("1".equals(reqBO.getType())){
            return getInspectionReportChemical(reqBO);
        }else {
            throw new PfscExtBusinessException("0001","未知类别type="+reqBO.getType());
        }

    }


    //同一个入检单的多个检验单逐条返回，不按化验单号分组
    @FscCommitDateLimit(fieldName = "startDate")
    @Override
    public BusiGetInspectionReportRspBO getInspectionReportAlso(BusiGetInspectionReportReqBO reqBO) {
        // Runs the same steps as getInspectionReport. Only the coal branch differs: it keeps each
        // ERP record as its own row. Type "1" goes to the same chemical query.
        log.info("查询质检报告入参：{}",JSON.toJSONString(reqBO));
        checkParams(reqBO);
        //ERP分页数
        reqBO.setPageNo(1);
        reqBO.setPageSize(getErpPageSize());
        reqBO.setPkSupplier(getCreditCode(reqBO.getPkSupplier()));
        reqBO.setCoalSupplier(getCreditCode(reqBO.getCoalSupplier()));
        if("0".equals(reqBO.getType())){
            return getInspectionReportCoalAlso(reqBO);
        }else if("1".equals(reqBO.getType())){
            return getInspectionReportChemical(reqBO);
        }else {
            throw new PfscExtBusinessException("0001","未知类别type="+reqBO.getType());
        }

    }


    //煤质检查询
    private BusiGetInspectionReportRspBO getInspectionReportCoal(BusiGetInspectionReportReqBO reqBO){
        // Builds the ERP request field by field rather than by bean copy, so only the fields set
        // below reach the ERP.
        BusiGetInspectionReportErpReqBO erpReqBO = new BusiGetInspectionReportErpReqBO();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //未指定物料和日期时，默认查询三个月
        if(!StringUtils.hasText(reqBO.getPkMaterial()) && null == reqBO.getStartDate() && null == reqBO.getEndDate()){
            // The default window applies only when material, start and end are all absent. For
            // isProfessionalOrgExt "1" it also needs a coal supplier; otherwise it needs an org
            // and no coal supplier. Example: no material or dates, isProfessionalOrgExt "0", pkOrg
            // set and coalSupplier blank gives start = now minus three months and end = now. The
            // same request with a coal supplier sends no dates at all.
            if("1".equals(reqBO.getIsProfessionalOrgExt())){
                // 代发供查询-查询三个月
                if(StringUtils.hasText(reqBO.getCoalSupplier())){
                    // minusMonths clamps to the last valid day, so running on the 31st of a month
                    // whose third predecessor has 30 days starts on that month's 30th. The local
                    // time is converted through the system zone into a Date.
                    LocalDateTime startTime = LocalDateTime.now().minusMonths(3);
                    reqBO.setStartDate(Date.from(startTime.atZone(ZoneId.systemDefault()).toInstant()));
                    reqBO.setEndDate(new Date());
                }
            }else{
                if(!StringUtils.hasText(reqBO.getCoalSupplier()) && StringUtils.hasText(reqBO.getPkOrg())){
                    LocalDateTime startTime = LocalDateTime.now().minusMonths(3);
                    reqBO.setStartDate(Date.from(startTime.atZone(ZoneId.systemDefault()).toInstant()));
                    reqBO.setEndDate(new Date());
                }
            }
        }
        //格式化起始日期和结束日期
        if(null != reqBO.getStartDate()){
            // Dates are sent to the ERP as local-zone text in yyyy-MM-dd HH:mm:ss. A missing bound
            // is left unset rather than defaulted.
            log.error("reqBO.getStartDate的值为"+reqBO.getStartDate());
            log.error("reqBO.getStartDate的format值为"+format.format(reqBO.getStartDate()));
            erpReqBO.setStartDate(format.format(reqBO.getStartDate()));
        }
        if(null != reqBO.getEndDate()){
            erpReqBO.setEndDate(format.format(reqBO.getEndDate()));
        }

        // The coal supplier code goes in the ERP field vdef4 and is set only when non-blank.
        // pkSupplier, pkMaterial and pkOrg are passed even when null.
        if(StringUtils.hasText(reqBO.getCoalSupplier())){
            erpReqBO.setVdef4(reqBO.getCoalSupplier());
        }
        erpReqBO.setPkSupplier(reqBO.getPkSupplier());
        erpReqBO.setPkMaterial(reqBO.getPkMaterial());
        erpReqBO.setPkOrg(reqBO.getPkOrg());
        erpReqBO.setBillType("ylm");
        erpReqBO.setPageNum(reqBO.getPageNo());
        erpReqBO.setPageSize(reqBO.getPageSize());
        BusiGetInspectionReportErpRspBO inspectionReport = busiGetInspectionReportErpService.getInspectionReport(erpReqBO);
        // getDataList may be null or empty; initCoalData turns either into an empty list.
        List<BusiGetInspectionReportErpInfoRspBO> dataList = inspectionReport.getDataList();
        List<BusiGetInspectionReportInfoRspBO> resultList = new ArrayList<>();
        //数据初始化
        resultList.addAll(initCoalData(dataList));
        BusiGetInspectionReportRspBO rspBO = new BusiGetInspectionReportRspBO();
        // The ERP reports the total count as a string in getData. Null counts as 0, and a
        // non-numeric value throws NumberFormatException.
        int recordsTotal = Integer.valueOf(inspectionReport.getData()==null? "0":inspectionReport.getData());
        // Total pages is recordsTotal divided by page size, rounded up. 2500 records at size 1000
        // gives 2 with remainder 500, so total becomes 3; 2000 gives exactly 2; 0 gives 0.
        int total = recordsTotal / reqBO.getPageSize();
        if(recordsTotal % reqBO.getPageSize() != 0){
            total = total + 1;
        }
        // pageNo is always 1 here because the entry point fixed it. This path sets no respCode,
        // unlike the chemical one.
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setTotal(total);
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setRows(resultList);
        return rspBO;
    }


    //煤质检查询，同一入检单的多个检验单逐条返回
    private BusiGetInspectionReportRspBO getInspectionReportCoalAlso(BusiGetInspectionReportReqBO reqBO){
        // Differs from getInspectionReportCoal only in calling initCoalData2, so each ERP record
        // becomes its own row and mvdef14 is not set.
        BusiGetInspectionReportErpReqBO erpReqBO = new BusiGetInspectionReportErpReqBO();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        //未指定物料和日期时，默认查询三个月
        if(!StringUtils.hasText(reqBO.getPkMaterial()) && null == reqBO.getStartDate() && null == reqBO.getEndDate()){
            if("1".equals(reqBO.getIsProfessionalOrgExt())){
                // 代发供查询-查询三个月
                if(StringUtils.hasText(reqBO.getCoalSupplier())){
                    LocalDateTime startTime = LocalDateTime.now().minusMonths(3);
                    reqBO.setStartDate(Date.from(startTime.atZone(ZoneId.systemDefault()).toInstant()));
                    reqBO.setEndDate(new Date());
                }
            }else{
                if(!StringUtils.hasText(reqBO.getCoalSupplier()) && StringUtils.hasText(reqBO.getPkOrg())){
                    LocalDateTime startTime = LocalDateTime.now().minusMonths(3);
                    reqBO.setStartDate(Date.from(startTime.atZone(ZoneId.systemDefault()).toInstant()));
                    reqBO.setEndDate(new Date());
                }
            }
        }
        //格式化起始日期和结束日期
        if(null != reqBO.getStartDate()){
            log.error("reqBO.getStartDate的值为"+reqBO.getStartDate());
            log.error("reqBO.getStartDate的format值为"+format.format(reqBO.getStartDate()));
            erpReqBO.setStartDate(format.format(reqBO.getStartDate()));
        }
        if(null != reqBO.getEndDate()){
            erpReqBO.setEndDate(format.format(reqBO.getEndDate()));
        }

        if(StringUtils.hasText(reqBO.getCoalSupplier())){
            erpReqBO.setVdef4(reqBO.getCoalSupplier());
        }
        erpReqBO.setPkSupplier(reqBO.getPkSupplier());
        erpReqBO.setPkMaterial(reqBO.getPkMaterial());
        erpReqBO.setPkOrg(reqBO.getPkOrg());
        erpReqBO.setBillType("ylm");
        erpReqBO.setPageNum(reqBO.getPageNo());
        erpReqBO.setPageSize(reqBO.getPageSize());
        BusiGetInspectionReportErpRspBO inspectionReport = busiGetInspectionReportErpService.getInspectionReport(erpReqBO);
        List<BusiGetInspectionReportErpInfoRspBO> dataList = inspectionReport.getDataList();
        List<BusiGetInspectionReportInfoRspBO> resultList = new ArrayList<>();
        //数据初始化
        resultList.addAll(initCoalData2(dataList));
        BusiGetInspectionReportRspBO rspBO = new BusiGetInspectionReportRspBO();
        // Same count parsing and rounded-up page arithmetic as the grouped coal path.
        int recordsTotal = Integer.valueOf(inspectionReport.getData()==null? "0":inspectionReport.getData());
        int total = recordsTotal / reqBO.getPageSize();
        if(recordsTotal % reqBO.getPageSize() != 0){
            total = total + 1;
        }
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setTotal(total);
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setRows(resultList);
        return rspBO;
    }

    /**
     * 煤质检报告初始化
     * @param dataList
     * @return
     */
    private List<BusiGetInspectionReportInfoRspBO> initCoalData(List<BusiGetInspectionReportErpInfoRspBO> dataList) {
        // Records with a blank vassayno are dropped and the rest are grouped by it. groupingBy
        // builds a HashMap, so row order follows hash order rather than ERP order.
        List<BusiGetInspectionReportInfoRspBO> list = new ArrayList<>();
        if(!CollectionUtils.isEmpty(dataList)){
            //通过vassayNo进行分组
            Map<String, List<BusiGetInspectionReportErpInfoRspBO>> map = dataList.stream().filter(item -> StringUtils.hasText(item.getVassayno()))
                    .collect(Collectors.groupingBy(BusiGetInspectionReportErpInfoRspBO::getVassayno));
            for (Map.Entry<String, List<BusiGetInspectionReportErpInfoRspBO>> entry : map.entrySet()) {
                //获取分类后的集合
                List<BusiGetInspectionReportErpInfoRspBO> value = entry.getValue();
                if(!CollectionUtils.isEmpty(value)){
                    //深度拷贝
                    String toJSONString = JSON.toJSONString(value.get(0));
                    BusiGetInspectionReportInfoRspBO infoRspBO = JSON.parseObject(toJSONString,BusiGetInspectionReportInfoRspBO.class);
                    //同组条数
                    infoRspBO.setMvdef14(value.size()+"");
                    //净重总和
                    BigDecimal allWeight = BigDecimal.ZERO;
                    // Net weight sums every non-blank nastnum across all records in the group.
                    // Example: one record with "10.25" and "20.5" plus another with "4" and a
                    // blank gives 34.75, stored in mvdef15 as "34.75". setScale(2, 4) rounds half
                    // up to two decimals. A non-numeric nastnum throws NumberFormatException.
                    for (BusiGetInspectionReportErpInfoRspBO valueItem:value ) {
                        Double netWeight = valueItem.getBvoList().stream().filter(item -> StringUtils.hasText(item.getNastnum()))
                                .mapToDouble(item -> Double.valueOf(item.getNastnum())).sum();
                        allWeight = allWeight.add(new BigDecimal(netWeight));
                    }
                    infoRspBO.setMvdef15(allWeight.setScale(2,4).toString());
                    //检测结果
                    initInspectionInfo(infoRspBO);
                    list.add(infoRspBO);
                }
            }
        }
        return list;
    }


    //不分组，每条检验单单独返回
    private List<BusiGetInspectionReportInfoRspBO> initCoalData2(List<BusiGetInspectionReportErpInfoRspBO> dataList) {
        // Unlike initCoalData, no record is dropped for a blank vassayno and row order follows the
        // ERP list. Each row's mvdef15 is the sum of its own nastnum values, rounded half up to
        // two decimals.
        List<BusiGetInspectionReportInfoRspBO> list = new ArrayList<>();
        if(!CollectionUtils.isEmpty(dataList)){
            for(BusiGetInspectionReportErpInfoRspBO bri:dataList) {
                //深度拷贝
                String toJSONString = JSON.toJSONString(bri);
                BusiGetInspectionReportInfoRspBO brb = JSON.parseObject(toJSONString,BusiGetInspectionReportInfoRspBO.class);
                //净重总和
                BigDecimal allWeight = BigDecimal.ZERO;
                List<BusiGetInspectionReportBvoErpRspBO> bvoList = bri.getBvoList();
                Double netWeight = bvoList.stream().filter(item -> StringUtils.hasText(item.getNastnum()))
                                .mapToDouble(item -> Double.valueOf(item.getNastnum())).sum();
                allWeight = allWeight.add(new BigDecimal(netWeight));
                brb.setMvdef15(allWeight.setScale(2,4).toString());
                //检测结果
                initInspectionInfo(brb);
                list.add(brb);
            }
        }
        return list;
    }


    //处理检测各项数据
    private void initInspectionInfo(BusiGetInspectionReportInfoRspBO infoRspBO) {
        // Fills mvdef1 to mvdef13 from the row's check items, each slot tied to one
        // InspectionType's ERP key. Items are grouped by pkCheckitem, and the first item's
        // vchkvalue wins when a key repeats; a key with no item yields "". A null or empty
        // checkbillList leaves all thirteen fields as copied.
        List<BusiGetInspectionReportCheckRspBO> itemList = infoRspBO.getCheckbillList();
        if(!CollectionUtils.isEmpty(itemList)){
            Map<String, List<BusiGetInspectionReportCheckRspBO>> collectMap = itemList.stream().collect(Collectors.groupingBy(BusiGetInspectionReportCheckRspBO::getPkCheckitem));
            infoRspBO.setMvdef1(getVchkvalue(collectMap.get(InspectionType.STAD.getErpKey())));
            infoRspBO.setMvdef2(getVchkvalue(collectMap.get(InspectionType.AD.getErpKey())));
            infoRspBO.setMvdef3(getVchkvalue(collectMap.get(InspectionType.VDAF.getErpKey())));
            infoRspBO.setMvdef4(getVchkvalue(collectMap.get(InspectionType.SMSC.getErpKey())));
            infoRspBO.setMvdef5(getVchkvalue(collectMap.get(InspectionType.LOWCV.getErpKey())));
            infoRspBO.setMvdef6(getVchkvalue(collectMap.get(InspectionType.CARBONC.getErpKey())));
            infoRspBO.setMvdef7(getVchkvalue(collectMap.get(InspectionType.MT.getErpKey())));
            infoRspBO.setMvdef8(getVchkvalue(collectMap.get(InspectionType.STD.getErpKey())));
            infoRspBO.setMvdef9(getVchkvalue(collectMap.get(InspectionType.G.getErpKey())));
            infoRspBO.setMvdef10(getVchkvalue(collectMap.get(InspectionType.X.getErpKey())));
            infoRspBO.setMvdef11(getVchkvalue(collectMap.get(InspectionType.Y.getErpKey())));
            infoRspBO.setMvdef12(getVchkvalue(collectMap.get(InspectionType.FINENESS.getErpKey())));
            infoRspBO.setMvdef13(getVchkvalue(collectMap.get(InspectionType.CALORIFIC.getErpKey())));

        }
    }

    //处理检测各项数据
    private void initInspectionInfo2(BusiGetInspectionReportInfoRspBO infoRspBO) {
        log.error("进入initInspectionInfo方法=="+JSONObject.toJSONString(infoRspBO));
        List<BusiGetInspectionReportCheckRspBO> itemList = infoRspBO.getCheckbillList();
        if(!CollectionUtils.isEmpty(itemList)){
            Map<String, List<BusiGetInspectionReportCheckRspBO>> collectMap = itemList.stream().collect(Collectors.groupingBy(BusiGetInspectionReportCheckRspBO::getPkCheckitem));

            infoRspBO.setMvdef1(getVchkvalue(collectMap.get(InspectionType.STAD.getErpKey())));
            infoRspBO.setMvdef2(getVchkvalue(collectMap.get(InspectionType.AD.getErpKey())));
            infoRspBO.setMvdef3(getVchkvalue(collectMap.get(InspectionType.VDAF.getErpKey())));
            infoRspBO.setMvdef4(getVchkvalue(collectMap.get(InspectionType.SMSC.getErpKey())));
            infoRspBO.setMvdef5(getVchkvalue(collectMap.get(InspectionType.LOWCV.getErpKey())));
            infoRspBO.setMvdef6(getVchkvalue(collectMap.get(InspectionType.CARBONC.getErpKey())));
            infoRspBO.setMvdef7(getVchkvalue(collectMap.get(InspectionType.MT.getErpKey())));
            infoRspBO.setMvdef8(getVchkvalue(collectMap.get(InspectionType.STD.getErpKey())));
            infoRspBO.setMvdef9(getVchkvalue(collectMap.get(InspectionType.G.getErpKey())));
            infoRspBO.setMvdef10(getVchkvalue(collectMap.get(InspectionType.X.getErpKey())));
            infoRspBO.setMvdef11(getVchkvalue(collectMap.get(InspectionType.Y.getErpKey())));
            infoRspBO.setMvdef12(getVchkvalue(collectMap.get(InspectionType.FINENESS.getErpKey())));
            infoRspBO.setMvdef13(getVchkvalue(collectMap.get(InspectionType.CALORIFIC.getErpKey())));

        }
    }

    /**
     * Returns the first entry's vchkvalue, which may itself be null, or "" for a null or empty
     * list, so absent check items show as empty strings.
     */
    private String getVchkvalue(List<BusiGetInspectionReportCheckRspBO> item) {
        if(item != null && item.size() >0){
            return item.get(0).getVchkvalue();
        }
        return "";
    }

    /**
     * 处理检测各项数据(暂时不用)
     */
private void initInspectionInfoOld(BusiGetInspectionReportInfoRspBO infoRspBO) {
        List<BusiGetInspectionReportItemRspBO> itemList = infoRspBO.getItemList();
        if(!CollectionUtils.isEmpty(itemList)){
            Map<String,String> collectMap = itemList.stream().collect(Collectors.toMap(BusiGetInspectionReportItemRspBO::getPk_checkitem,BusiGetInspectionReportItemRspBO::getNtotalsample));
            infoRspBO.setMvdef1(collectMap.get("1001Q1100000001FZXP7"));
            infoRspBO.setMvdef2(collectMap.get("1001A3100000000005PI"));
            infoRspBO.setMvdef3(collectMap.get("1001A3100000000005PP"));
            infoRspBO.setMvdef4(collectMap.get("1001Q1100000001FZXQA"));
            infoRspBO.setMvdef5(collectMap.get("1001Q1100000001FZXU1"));
            infoRspBO.setMvdef6(collectMap.get("1001A31000000000064I"));
            infoRspBO.setMvdef7(collectMap.get("1001A3100000000005PH"));
            infoRspBO.setMvdef8(collectMap.get("1001A3100000000005PL"));
            infoRspBO.setMvdef9(collectMap.get("1001A310000000000663"));
            infoRspBO.setMvdef10(collectMap.get("1001A310000000000668"));
            infoRspBO.setMvdef11(collectMap.get("1001A3100000000008HL"));
            infoRspBO.setMvdef12(collectMap.get("1001A3100000000008ID"));
            infoRspBO.setMvdef13(collectMap.get("1001Q11000000019TI75"));
        }
}

    //化验
    private BusiGetInspectionReportRspBO getInspectionReportChemical(BusiGetInspectionReportReqBO reqBO){
        // Chemical reports get no grouping, no default date window and no weight sum. Each ERP
        // record becomes one row with its check items spread by initInspectionInfo.
        BusiGetInspectionReportRspBO rspBO = new BusiGetInspectionReportRspBO();
        BusiGetInspectionReportErpReqBO erpReqBO = new BusiGetInspectionReportErpReqBO();
        //根据id查询统一社会信用代码放在方法入口
        BeanUtils.copyProperties(reqBO,erpReqBO);
        SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        if(null != reqBO.getStartDate()){
            erpReqBO.setStartDate(formater.format(reqBO.getStartDate()));
        }
        if(null != reqBO.getEndDate()){
            erpReqBO.setEndDate(formater.format(reqBO.getEndDate()));
        }
        erpReqBO.setPageSize(reqBO.getPageSize());
        erpReqBO.setPageNum(reqBO.getPageNo());
        erpReqBO.setBillType("hg");
        BusiGetInspectionReportErpRspBO inspectionReport = busiGetInspectionReportErpService.getInspectionReport(erpReqBO);
        List<BusiGetInspectionReportErpInfoRspBO> dataList = inspectionReport.getDataList();
        List<BusiGetInspectionReportInfoRspBO> rows = new ArrayList<>();
        // A null dataList yields an empty rows list rather than an error.
        if(null != dataList){
            for (BusiGetInspectionReportErpInfoRspBO item: dataList ) {
                BusiGetInspectionReportInfoRspBO receiptPageRspBO = JSON.parseObject(JSON.toJSONString(item),BusiGetInspectionReportInfoRspBO.class);
                //处理数据
                initInspectionInfo(receiptPageRspBO);
                rows.add(receiptPageRspBO);
            }
        }
        int recordsTotal = Integer.valueOf(inspectionReport.getData()==null? "0":inspectionReport.getData());
        int total = recordsTotal / reqBO.getPageSize();
        //总页数
        if(recordsTotal % reqBO.getPageSize() != 0){
            total = total + 1;
        }
        rspBO.setRows(rows);
        rspBO.setPageNo(reqBO.getPageNo());
        rspBO.setRecordsTotal(recordsTotal);
        rspBO.setTotal(total);
        // Only this path sets respCode "0000" and respDesc on the response.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }


    /**
     * 根据供应商id查询统一信息社会代码
     * @param supplierId
     * @return
     */
    private String getCreditCode(String supplierId){
        // A blank id skips the lookup and comes back unchanged, and a non-numeric id makes
        // Long.valueOf throw NumberFormatException. The first row's creditNo is used only when the
        // response code is "0000", rows are present and creditNo has text. In every other case the
        // original id is returned, so callers cannot tell from the result whether a substitution
        // happened.
        if(StringUtils.hasText(supplierId)){
            UmcPurSupInfoListQryAbilityReqBO umcPurSupInfoListQryAbilityReqBO = new UmcPurSupInfoListQryAbilityReqBO();
            log.info("根据供应商id查询统一信息社会代码入参：{}",supplierId);
            umcPurSupInfoListQryAbilityReqBO.setSupplierId(Long.valueOf(supplierId));
            UmcPurSupInfoListQryAbilityRspBO umcPurSupInfoListQryAbilityRspBO = umcPurSupInfoListQryAbilityService.qryPurSupInfoList(umcPurSupInfoListQryAbilityReqBO);
            log.info("根据供应商id查询统一信息社会代码出参：{}", JSON.toJSONString(umcPurSupInfoListQryAbilityRspBO, SerializerFeature.WriteMapNullValue));
            if("0000".equals(umcPurSupInfoListQryAbilityRspBO.getRespCode()) && !CollectionUtils.isEmpty(umcPurSupInfoListQryAbilityRspBO.getRows())){
                String creditNo = umcPurSupInfoListQryAbilityRspBO.getRows().get(0).getCreditNo();
                if(StringUtils.hasText(creditNo)){
                    log.info("根据供应商id查询统一信息社会代码-creditNo：{}",creditNo);
                    return creditNo;
                }
            }
        }
        log.info("根据供应商id查询统一信息社会代码-未变更：{}",supplierId);
        return supplierId;
    }

    /**
     * 参数校验
     * @param reqBO
     */
    private void checkParams(BusiGetInspectionReportReqBO reqBO){
        // Checks run in order and stop at the first failure, each with code 0001: null request,
        // then blank type, then a missing org when isProfessionalOrgExt is "1".
        if(reqBO == null){
            throw new PfscExtBusinessException("0001","参数不能为空");
        }else if(!StringUtils.hasText(reqBO.getType())){
            throw new PfscExtBusinessException("0001","查询类别type不能为空");
        }else if("1".equals(reqBO.getIsProfessionalOrgExt()) && !StringUtils.hasText(reqBO.getPkOrg())){
            throw new PfscExtBusinessException("0001","组织不能为空");
        }
    }

    /**
     * Parses the configured size on every call. A value such as "abc" falls back to 1000, while
     * any parsable value is used as given.
     */
    private Integer getErpPageSize(){
        int size;
        try {
            size = Integer.valueOf(erpPageSize);
        }catch (NumberFormatException e){
            size = 1000;
        }
        return size;
    }
}
