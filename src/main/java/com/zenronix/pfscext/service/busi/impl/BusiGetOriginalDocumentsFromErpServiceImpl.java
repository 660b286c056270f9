/*
 * Pulls three kinds of ERP source documents (purchase storage, price settlement summaries and
 * consumption summaries) and mirrors them into the local original-document and bill-summary
 * tables. Each sync reads a per-type start timestamp from the cache, asks the external summary
 * service for records since then, converts each record into one document row plus its line rows,
 * then writes them through insertOrUpdateData. Once the write succeeds, the largest datats seen is
 * stored back under the same cache key, so the next run starts from there. The document row's
 * orgCodeDocumentNo and each line's orgCodeStatementNo are both built as orgCode + documentNo.
 * That shared key is how lines are matched to their document during insert and update.
 * getOriginalDocuments runs the three syncs in a fixed order.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.cache.CacheClient;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiGetOriginalDocumentsFromErpService;
import com.zenronix.pfscext.api.busi.bo.BusiGetDOcumentsInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.enums.FscBillStatus;
import com.zenronix.pfscext.enums.FscBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryInfoRspBO;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryReqBO;
import com.zenronix.pfscext.external.api.bo.BusiConsumptionSummaryRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsByTSReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsItemRspBO;
import com.zenronix.pfscext.external.api.bo.BusiGetOriginalDocumentsRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentSummaryInfoRspBO;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentSummaryItem;
import com.zenronix.pfscext.external.api.bo.BusiOriginalDocumentSummaryRspBO;
import com.zenronix.pfscext.utils.BigDecimalUtils;
import com.zenronix.pfscext.utils.ListUtil;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.cglib.beans.BeanCopier;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Exposed as the remote provider of BusiGetOriginalDocumentsFromErpService in service group
 * FSC_GROUP_DEV, version 1.0.0.
 */
@HSFProvider(serviceInterface = BusiGetOriginalDocumentsFromErpService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiGetOriginalDocumentsFromErpServiceImpl implements BusiGetOriginalDocumentsFromErpService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetOriginalDocumentsFromErpServiceImpl.class);
    /**
     * Holds the per-type sync watermarks as "yyyy-MM-dd HH:mm:ss" strings under the TYPE_* keys
     * below.
     */
    @Resource
    private CacheClient cacheService;
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;
    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;
    /**
     * Start time used for every type when fixed-window mode is on; see getTimestamp.
     */
    @Value("${ERP_TYPE_SYN_DATA_TIME:2021-08-05 00:00:00}")
    private String ERP_TYPE_SYN_DATA_TIME;
    /**
     * End time sent to the ERP only in fixed-window mode; the consumption sync never sends an end
     * time.
     */
    @Value("${ERP_TYPE_SYN_DATA_END_TIME:2021-08-05 00:00:00}")
    private String ERP_TYPE_SYN_DATA_END_TIME;
    /**
     * Fixed-window mode switch: only the exact value of TAKE_EFFECT turns it on, and any other
     * value leaves the cached watermarks in control.
     */
    @Value("${ERP_TYPE_SYN_TAKE_EFFECT:0}")
    private String ERP_TYPE_SYN_TAKE_EFFECT;
    private final String TAKE_EFFECT = "1";
    /**
     * Kept as text and parsed by getErpPageSize, which falls back to 100 when the value is not an
     * integer.
     */
    @Value("${ERP_TYPE_SYN_DATA_PAGE_SIZE:100}")
    private String ERP_TYPE_SYN_DATA_PAGE_SIZE;
    /**
     * These three strings are cache keys; each stores the last synced datats for its document
     * kind, so the kinds advance independently.
     */
    private final String TYPE_PURCHASE_STORAGE = "ERP_TYPE_SYN_DATA_PURCHASE_STORAGE";
    private final String TYPE_PRICE_SETTLEMENT = "ERP_TYPE_SYN_DATA_PRICE_SETTLEMENT";
    private final String TYPE_CONSUMPTION_SUMMARY = "ERP_TYPE_SYN_DATA_CONSUMPTION_SUMMARY";

    /**
     * Runs the three syncs one after another and ignores their responses. An exception from an
     * earlier sync propagates and skips the later ones, so "0000" is returned only when all three
     * got through.
     */
    @Override
    public BusiGetDOcumentsInfoRspBO getOriginalDocuments(){
        log.info("同步erp定时任务开始");

        // 获取erp采购入库
        getSynPurchaseStorages();

        // 获取erp价格结算明细
        getSynPriceSettlements();

        // 获取erp消耗汇总单
        getSynConsumptionSummaries();

        BusiGetDOcumentsInfoRspBO rspBO = new BusiGetDOcumentsInfoRspBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("同步erp定时任务结束");
        return rspBO;
    }

    /**
     * Purchase-storage sync: fetch by timestamp window, convert, persist, then advance the
     * watermark.
     */
    @Override
    public PfscExtRspBaseBO getSynPurchaseStorages() {
        log.info("==============获取采购入库==============");
        String timestamp = getTimestamp(TYPE_PURCHASE_STORAGE);
        BusiGetOriginalDocumentsByTSReqBO reqBO = new BusiGetOriginalDocumentsByTSReqBO();
        reqBO.setStartTS(timestamp);
        // Outside fixed-window mode getEndTimestamp returns null, so only the start time is set on
        // the request.
        reqBO.setEndTS(getEndTimestamp());
        BusiGetOriginalDocumentsRspBO erpRspBO = purchaseStorageConsumptionSummaryService.getOriginalDocumentFromErpByTS(reqBO);

        List<OriginalDocumentsInfo> originalDocumentsInfoList = new ArrayList<>();
        List<BillSummaryInfo> billSummaryInfos = new ArrayList<>();
        // A null or empty list writes nothing and leaves the cache untouched, so the next run asks
        // again from the same start time.
        if(erpRspBO.getDataList() != null && erpRspBO.getDataList().size() > 0){
            List<BusiGetOriginalDocumentErpRspBO> dataList = erpRspBO.getDataList();

            // The newest non-null datats in this batch becomes the next start time. It is computed
            // before conversion and stored only after insertOrUpdateData returns, so a failed
            // write keeps the old watermark.
            Date datats = dataList.stream().filter(item -> {
                        if(item.getDatats() != null){
                            return true;
                        }
                        return false;
                    }).map(BusiGetOriginalDocumentErpRspBO::getDatats).distinct()
                    .max((t1, t2) -> t1.compareTo(t2)).get();

            // 处理返回数据
            initDataOriginalDocumentFromErp(originalDocumentsInfoList, billSummaryInfos, dataList);

            log.info("erp-同步-采购入库-主单数据：{}", JSON.toJSONString(originalDocumentsInfoList, SerializerFeature.WriteMapNullValue));
            log.info("erp-同步-采购入库-子单数据：{}", JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));

            // A PfscExtBusinessException thrown here skips the setTimestamp call below, so the
            // same window is fetched again on the next run.
            insertOrUpdateData(originalDocumentsInfoList, billSummaryInfos);

            setTimestamp(TYPE_PURCHASE_STORAGE, datats);
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("采购入库同步结束");
        return rspBO;
    }

    /**
     * Same fetch, convert, persist and advance flow as getSynPurchaseStorages, but for price
     * settlement summaries, whose lines come from each record's bvos.
     */
    @Override
    public PfscExtRspBaseBO getSynPriceSettlements() {
        log.info("==============获取价格结算汇总单==============");
        String timestamp = getTimestamp(TYPE_PRICE_SETTLEMENT);

        BusiGetOriginalDocumentsByTSReqBO reqBO = new BusiGetOriginalDocumentsByTSReqBO();
        reqBO.setStartTS(timestamp);
        reqBO.setEndTS(getEndTimestamp());
        // Uses the same window rules as purchase storage: a start time from the cache or config,
        // and an end time only in fixed-window mode.
        BusiOriginalDocumentSummaryRspBO erpRspBO = purchaseStorageConsumptionSummaryService.getOriginalDocumentSummeryErpByTS(reqBO);

        List<OriginalDocumentsInfo> originalDocumentsInfoList = new ArrayList<>();
        List<BillSummaryInfo> billSummaryInfos = new ArrayList<>();
        if(erpRspBO.getDataList() != null && erpRspBO.getDataList().size() > 0){
            List<BusiOriginalDocumentSummaryInfoRspBO> dataList = erpRspBO.getDataList();

            // Largest non-null datats of this batch; it is written to the cache only after the
            // data has been persisted.
            Date datats = dataList.stream().filter(item -> {
                if(item.getDatats() != null){
                    return true;
                }
                return false;
            }).map(BusiOriginalDocumentSummaryInfoRspBO::getDatats).distinct()
            .max((t1, t2) -> t1.compareTo(t2)).get();

            // 处理返回数据
            initDataOriginalDocumentSummeryErp(originalDocumentsInfoList, billSummaryInfos, dataList);

            log.info("erp-同步-价格结算汇总-主单数据：{}", JSON.toJSONString(originalDocumentsInfoList, SerializerFeature.WriteMapNullValue));
            log.info("erp-同步-价格结算汇总-子单数据：{}", JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));

            insertOrUpdateData(originalDocumentsInfoList, billSummaryInfos);

            // Advances only the price-settlement key; the other two kinds keep their own
            // watermarks.
            setTimestamp(TYPE_PRICE_SETTLEMENT, datats);
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("价格结算汇总同步结束");
        return rspBO;
    }

    /**
     * Consumption summaries are paged rather than windowed: one request for page 1, sorted by ts
     * ascending, filtered to invoiceStatus 2 and starting at the cached timestamp.
     */
    @Override
    public PfscExtRspBaseBO getSynConsumptionSummaries(){
        log.info("==============获取消耗汇总==============");
        String timestamp = getTimestamp(TYPE_CONSUMPTION_SUMMARY);

        BusiConsumptionSummaryReqBO busiConsumptionSummaryReqBO = new BusiConsumptionSummaryReqBO();
        // Only the first page is requested. Because rows come back in ascending ts order and the
        // watermark moves to the largest datats received, a later run resumes after this page.
        busiConsumptionSummaryReqBO.setPageSize(getErpPageSize());
        busiConsumptionSummaryReqBO.setPageNum(1);
        busiConsumptionSummaryReqBO.setTbStartTime(timestamp);
        busiConsumptionSummaryReqBO.setInvoiceStatus(2);
        busiConsumptionSummaryReqBO.setSortfield("ts");
        busiConsumptionSummaryReqBO.setSorttype("asc");
        // The response list is read from getVmisum rather than getDataList.
        BusiConsumptionSummaryRspBO erpRspBO = purchaseStorageConsumptionSummaryService.getConsumptionSummaryErp(busiConsumptionSummaryReqBO);

        List<OriginalDocumentsInfo> originalDocumentsInfoList = new ArrayList<>();
        List<BillSummaryInfo> billSummaryInfos = new ArrayList<>();
        // Nothing is written and the watermark stays put when the page is empty or null.
        if(erpRspBO.getVmisum() != null && erpRspBO.getVmisum().size() > 0){
            List<BusiConsumptionSummaryInfoRspBO> dataList = erpRspBO.getVmisum();

            Date datats = dataList.stream().filter(item -> {
                if(item.getDatats() != null){
                    return true;
                }
                return false;
            }).map(BusiConsumptionSummaryInfoRspBO::getDatats).distinct()
            .max((t1, t2) -> t1.compareTo(t2)).get();

            // 处理返回数据
            initDataConsumptionSummaryErp(originalDocumentsInfoList, billSummaryInfos, dataList);

            log.info("erp-同步-消耗汇总-主单数据：{}", JSON.toJSONString(originalDocumentsInfoList, SerializerFeature.WriteMapNullValue));
            log.info("erp-同步-消耗汇总-子单数据：{}", JSON.toJSONString(billSummaryInfos, SerializerFeature.WriteMapNullValue));

            // Each consumption record yields exactly one document row and one line row (see
            // initDataConsumptionSummaryErp).
            insertOrUpdateData(originalDocumentsInfoList, billSummaryInfos);

            // Stored only after the write succeeds, for the same reason as in the other two syncs.
            setTimestamp(TYPE_CONSUMPTION_SUMMARY, datats);
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("消耗汇总同步结束");
        return rspBO;
    }

    /**
     * Resolves the start time for one type. The cached watermark is used first; if it is missing
     * or blank, five minutes before now is used, so a cache read at 10:00:00 with no value gives
     * "09:55:00". In fixed-window mode both results are replaced by ERP_TYPE_SYN_DATA_TIME.
     */
    private String getTimestamp(String type){
        String timestamp = cacheService.get(type, String.class);
        log.debug("读取redis缓存数据key：{}.value:{}", type, timestamp);
        // hasText treats null, empty and whitespace-only values alike, so any of them triggers the
        // five-minute look-back.
        if(!StringUtils.hasText(timestamp)){
            timestamp = LocalDateTime.now().minusMinutes(5).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
        }
        // 是否取固定时间
        if(TAKE_EFFECT.equals(ERP_TYPE_SYN_TAKE_EFFECT)){
            // The fixed start wins even when a cached watermark exists, so every run in this mode
            // re-reads the same window.
            timestamp = ERP_TYPE_SYN_DATA_TIME;
        }
        return timestamp;
    }
    /**
     * Returns the configured end time, re-rendered in the "yyyy-MM-dd HH:mm:ss" pattern, only in
     * fixed-window mode. When the mode is off, or when the configured text fails to parse, it
     * returns null.
     */
    private String getEndTimestamp(){
        // 是否取固定时间
        if(TAKE_EFFECT.equals(ERP_TYPE_SYN_TAKE_EFFECT)){
            Date parse;
            try {
                // Parsing and then formatting again makes the returned text follow exactly the
                // pattern the ERP request expects.
                parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(ERP_TYPE_SYN_DATA_END_TIME);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(parse);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Writes the formatted datats under the type key. datats must be non-null, because it is
     * formatted before any check.
     */
    private void setTimestamp(String type, Date datats){
        log.debug("类型：{}.时间戳：{}", type, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(datats));
        try {
            // The existing value is read and parsed inside the try block, so a malformed cached
            // string lands in the catch block and is then simply overwritten below.
            String timestamp = cacheService.get(type, String.class);
            if(Objects.nonNull(timestamp)){
                Date parse = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timestamp);
                // When the cached time parses and is earlier than datats, the new value is written
                // and the method returns at once. Every other path, including a null, equal or
                // later cached value, reaches the write at the end.
                if(parse.getTime() < datats.getTime()){
                    log.debug("设置redis缓存数据key：{}.value:{}", type, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(datats));
                    cacheService.set(type, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(datats));
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached when no earlier cached time was found or an exception occurred; it writes datats
        // as the watermark.
        log.debug("设置redis缓存数据key：{}.value:{}", type, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(datats));
        cacheService.set(type, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(datats));
    }

    /**
     * Converts the configured page size; a value such as "abc" is logged and replaced by 100.
     */
    private Integer getErpPageSize(){
        try {
            return Integer.valueOf(ERP_TYPE_SYN_DATA_PAGE_SIZE);
        }catch (NumberFormatException e){
            log.error("查询数据条数转换int错误：{}",ERP_TYPE_SYN_DATA_PAGE_SIZE);
            return 100;
        }
    }

    /**
     * Splits converted rows into inserts and updates by asking the database which
     * orgCodeDocumentNo keys already exist. Lines are routed along with their document, because
     * each line's orgCodeStatementNo equals its document's orgCodeDocumentNo. An empty document
     * list returns without touching the database, even if lines were passed in.
     */
    private void insertOrUpdateData(List<OriginalDocumentsInfo> infoList, List<BillSummaryInfo> billSummaryInfos) {
        if(CollectionUtils.isEmpty(infoList)){
            return;
        }
        List<String> localOrgCodeDocumentNos = new ArrayList<>();
        // 在数据库已存在的单据
        List<String> orgCodeDocumentNoList = infoList.stream().map(item -> item.getOrgCodeDocumentNo()).distinct().collect(Collectors.toList());
        // Existing keys are looked up in the sublists returned by ListUtil.batchList, and all hits
        // are collected into localOrgCodeDocumentNos.
        if(!CollectionUtils.isEmpty(orgCodeDocumentNoList)){
            List<List<String>> lists = ListUtil.batchList(orgCodeDocumentNoList);
            for (List<String> subList : lists) {
                List<String> strings = originalDocumentsInfoMapper.selectKeyByOrgCodeDocumentNo(subList);
                localOrgCodeDocumentNos.addAll(strings);
            }
        }

        // 插入
        if(CollectionUtils.isEmpty(localOrgCodeDocumentNos)){
            // 所有的数据都符合插入
            try {
                // With no existing keys every row is new; here lines are inserted before
                // documents, and any failure is rethrown as PfscExtBusinessException.
                for (BillSummaryInfo billSummaryInfo : billSummaryInfos) {
                    billSummaryInfoMapper.insert(billSummaryInfo);
                }
                for (OriginalDocumentsInfo originalDocumentsInfo : infoList) {
                    originalDocumentsInfoMapper.insert(originalDocumentsInfo);
                }
            }catch (Exception e){
                log.error("更新数据库异常", e);
                throw new PfscExtBusinessException("失败","更新数据库异常");
            }
        }else{
            // Mixed case: documents whose key is not yet stored are inserted first, then their
            // lines, each loop wrapped so a database error becomes PfscExtBusinessException.
            List<OriginalDocumentsInfo> subInsertDocumentsInfos = infoList.stream()
                    .filter(item -> !localOrgCodeDocumentNos.contains(item.getOrgCodeDocumentNo())).collect(Collectors.toList());
            // A line counts as new when its orgCodeStatementNo is absent from the keys found in
            // the database.
            List<BillSummaryInfo> subInsertSummaryInfos = billSummaryInfos.stream()
                    .filter(item -> !localOrgCodeDocumentNos.contains(item.getOrgCodeStatementNo())).collect(Collectors.toList());
            try {
                for (OriginalDocumentsInfo insertDocumentsInfo : subInsertDocumentsInfos) {
                    originalDocumentsInfoMapper.insert(insertDocumentsInfo);
                }
            }catch (Exception e){
                log.error("更新数据库异常", e);
                throw new PfscExtBusinessException("失败","更新数据库异常");
            }
            try {
                for (BillSummaryInfo billSummaryInfo : subInsertSummaryInfos) {
                    billSummaryInfoMapper.insert(billSummaryInfo);
                }
            }catch (Exception e){
                log.error("更新数据库异常", e);
                throw new PfscExtBusinessException("失败","更新数据库异常");
            }

            // 更新
            List<OriginalDocumentsInfo> updateInfoList = infoList.stream()
                    .filter(item -> localOrgCodeDocumentNos.contains(item.getOrgCodeDocumentNo())).collect(Collectors.toList());
            // Updates run only when at least one incoming document already exists; its lines are
            // picked by the same key match.
            if(updateInfoList.size() > 0){
                List<BillSummaryInfo> updateSummaryInfos = billSummaryInfos.stream()
                        .filter(item -> localOrgCodeDocumentNos.contains(item.getOrgCodeStatementNo())).collect(Collectors.toList());
                updateDataOperate(updateInfoList, updateSummaryInfos);
            }
        }

    }

    /**
     * Reconciles existing documents with their refreshed ERP lines. It loads the effective stored
     * lines for the affected keys and groups stored and incoming lines by orgCodeStatementNo.
     * Then, per document, it either replaces all lines or updates them in place, and finally
     * updates the document row.
     */
    private void updateDataOperate(List<OriginalDocumentsInfo> updateInfoList, List<BillSummaryInfo> updateSummaryInfos) {
        // orgCode + statementNo rebuilds the same value that the init methods put into
        // orgCodeStatementNo, so these keys match the stored lines.
        List<String> orgCodeDocumentNos = updateSummaryInfos.stream().map(item -> item.getOrgCode() + item.getStatementNo()).distinct().collect(Collectors.toList());
        BillSummaryInfoConditionVO conditionVO = new BillSummaryInfoConditionVO();
        conditionVO.setOrgCodeStatementNoListIn(orgCodeDocumentNos);
        conditionVO.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        // Only lines whose state is TAKE_EFFECT are loaded, so lines already marked NOT_EFFECT by
        // earlier replacements are ignored.
        List<BillSummaryInfo> localSummaryInfos = billSummaryInfoMapper.getList(conditionVO);
        Map<String, List<BillSummaryInfo>> localSummaryInfosMap = localSummaryInfos.stream().collect(Collectors.groupingBy(item -> item.getOrgCodeStatementNo()));
        Map<String, List<BillSummaryInfo>> updateSummaryInfosMap = updateSummaryInfos.stream().collect(Collectors.groupingBy(item -> item.getOrgCodeStatementNo()));
        // Documents with no stored or no incoming lines get empty lists from getOrDefault, so the
        // per-document branches below still run.
        for (OriginalDocumentsInfo itemInfo : updateInfoList) {
            List<BillSummaryInfo> summaryInfosLocal = localSummaryInfosMap.getOrDefault(itemInfo.getOrgCodeDocumentNo(), new ArrayList<>());
            List<BillSummaryInfo> summaryInfosUpdate = updateSummaryInfosMap.getOrDefault(itemInfo.getOrgCodeDocumentNo(), new ArrayList<>());

            // Stored lines are told apart by extBodyId; an incoming line whose extBodyId is not in
            // this set means the ERP line set changed.
            Set<String> extBodyIdSet = summaryInfosLocal.stream()
                    .map(BillSummaryInfo::getExtBodyId).collect(Collectors.toSet());
            // 对erp修改后的子表与数据库现有子表进行处理。
            // 如果erp存在数据库中没有的子单，则将数据库现有子单全部置为无效状态，将erp的子单重新插入数据库
            // 否则更新子单数据
            long count = summaryInfosUpdate.stream().filter(item -> !extBodyIdSet.contains(item.getExtBodyId())).count();
            // Example: stored lines carry extBodyIds {A, B} and the ERP sends {A, C}. C is new, so
            // count is 1; A and B are set to NOT_EFFECT and A and C are inserted as fresh rows
            // with their newly generated ids.
            if(count > 0){
                // Only id and effectiveState are set on the record, so the selective update
                // changes nothing but the state column.
                for (BillSummaryInfo billSummaryInfo : summaryInfosLocal) {
                    BillSummaryInfo record = new BillSummaryInfo();
                    record.setId(billSummaryInfo.getId());
                    record.setEffectiveState(EffectiveState.NOT_EFFECT.getCode());
                    billSummaryInfoMapper.updateByPrimaryKeySelective(record);
                }
                // 将最新的数据插入数据库
                try {
                    // Incoming lines keep the ids generated during conversion, so they are added
                    // as new rows beside the now ineffective ones.
                    for (BillSummaryInfo billSummaryInfo : summaryInfosUpdate) {
                        billSummaryInfoMapper.insert(billSummaryInfo);
                    }
                }catch (Exception e){
                    log.error("更新数据库异常", e);
                    throw new PfscExtBusinessException("失败","更新数据库异常");
                }
            }else{
                // This lookup is built from all stored lines loaded above, not just this
                // document's. If two lines share an extBodyId, the later one in the list wins.
                Map<String, BillSummaryInfo> localSummaryInfosItemMap = localSummaryInfos.stream().collect(Collectors.toMap(BillSummaryInfo::getExtBodyId, item -> item, (oldValue, newValue)->newValue));
                // 更新子单
                for (BillSummaryInfo summaryFilterInfo : summaryInfosUpdate) {
                    // Every incoming extBodyId is known to exist in the stored set here, because
                    // count was 0; the stored row's id replaces the generated one, so the update
                    // targets it.
                    BillSummaryInfo billSummaryInfo = localSummaryInfosItemMap.get(summaryFilterInfo.getExtBodyId());
                    summaryFilterInfo.setId(billSummaryInfo.getId());
                    try {
                        // 数据库子单已开票数量与invoice_status不需要更新
                        summaryFilterInfo.setInvoiceStatus(null);
                        // Nulling invoicedQuantity and invoiceStatus keeps the stored invoicing
                        // progress, since the selective update skips null properties.
                        summaryFilterInfo.setInvoicedQuantity(null);
                        billSummaryInfoMapper.updateByPrimaryKeySelective(summaryFilterInfo);
                    }catch (Exception e){
                        log.error("更新数据库异常", e);
                        throw new PfscExtBusinessException("失败","更新数据库异常");
                    }
                }
            }


            // 更新主单数据
            try {
                // 数据库主单开票状态invoice_status不需要更新
                itemInfo.setInvoiceStatus(null);
                // invoiceStatus was nulled just above, so the stored document keeps its invoicing
                // status while the other non-null ERP fields overwrite it.
                originalDocumentsInfoMapper.updateByPrimaryKeySelective(itemInfo);
            }catch (Exception e){
                log.error("更新数据库异常", e);
                throw new PfscExtBusinessException("失败","更新数据库异常");
            }
        }
    }

    /**
     * Builds one document and one line per consumption summary record. The line's figures are
     * computed by initData and then rounded by initDataSetAmoutScale.
     */
    private void initDataConsumptionSummaryErp(List<OriginalDocumentsInfo> originalDocumentsInfoList,
                                               List<BillSummaryInfo> billSummaryInfos,
                                               List<BusiConsumptionSummaryInfoRspBO> consumptionList) {
        // Rows are appended to the caller's lists, which are then logged and passed to
        // insertOrUpdateData.
        for (BusiConsumptionSummaryInfoRspBO busiConsumptionSummaryInfoRspBO : consumptionList) {
            OriginalDocumentsInfo originalDocumentsInfo = new OriginalDocumentsInfo();
            convert(busiConsumptionSummaryInfoRspBO, originalDocumentsInfo);
            log.info("消耗汇总：{}", JSON.toJSONString(originalDocumentsInfo));
            // 以上复制的数据賦值完成，不满足或不存在页面需要的字段根据业务逻辑重新赋值
            originalDocumentsInfo.setBillType(FscBillType.CONSUMPTION_SUMMARY.getCode());
            originalDocumentsInfo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            // 没有过已开票状态
            originalDocumentsInfo.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
            // This concatenated key is the identity used for existence checks and for matching
            // lines to documents.
            originalDocumentsInfo.setOrgCodeDocumentNo((originalDocumentsInfo.getOrgCode() + originalDocumentsInfo.getDocumentNo()));
            originalDocumentsInfoList.add(originalDocumentsInfo);

            // 复制子单
            BillSummaryInfo billSummaryInfo = new BillSummaryInfo();
            // Each line gets a fresh id from Sequence. That id is kept on insert and replaced with
            // the stored id when an existing line is updated in place.
            long nextId = Sequence.getInstance().nextId();
            billSummaryInfo.setId(String.valueOf(nextId));
            billSummaryInfo.setBillType(FscBillType.CONSUMPTION_SUMMARY.getCode());
            billSummaryInfo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            billSummaryInfo.setMaterialCode(originalDocumentsInfo.getMaterialCode());
            billSummaryInfo.setMaterialName(originalDocumentsInfo.getMaterialName());
            billSummaryInfo.setUnit(originalDocumentsInfo.getUnit());
            billSummaryInfo.setSpecification(originalDocumentsInfo.getSpecification());
            billSummaryInfo.setModel(originalDocumentsInfo.getModel());
            // Tax rate and untaxed unit price come straight from the ERP record; material fields
            // come from the document, which received them through convert.
            billSummaryInfo.setTaxRate(busiConsumptionSummaryInfoRspBO.getTaxRate());
            billSummaryInfo.setNoTaxPrice(busiConsumptionSummaryInfoRspBO.getNoTaxPrice());
            billSummaryInfo.setStatementNo(originalDocumentsInfo.getDocumentNo());
            billSummaryInfo.setOrgCode(originalDocumentsInfo.getOrgCode());
            // Setting orgCodeStatementNo to the document key is what lets insertOrUpdateData and
            // updateDataOperate route this line with its document.
            billSummaryInfo.setOrgCodeStatementNo(originalDocumentsInfo.getOrgCodeDocumentNo());
            // 结算数量，消耗汇总结算数量和入库数量都是一个
            billSummaryInfo.setSettlementQuantity(originalDocumentsInfo.getSumTotalNum());
            // 子单开票状态，默认未开票
            billSummaryInfo.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
            // 消耗汇总子表id
            billSummaryInfo.setExtBodyId(originalDocumentsInfo.getSummeryHeadId());
            // 入库数量，消耗汇总入库数量和结算数量都取消耗汇总数据中的数量
            billSummaryInfo.setInventoryQuantity(busiConsumptionSummaryInfoRspBO.getSumTotalNum());
            // 累计开票数量
            billSummaryInfo.setInvoicedQuantity(busiConsumptionSummaryInfoRspBO.getInvoicedNum());
            // Must run after the document has been filled by convert, because initData reads
            // sumTotalNum, invoicedNum and noTaxPrice from the document.
            initData(busiConsumptionSummaryInfoRspBO, originalDocumentsInfo, billSummaryInfo);
            // 设置金额精度
            initDataSetAmoutScale(billSummaryInfo);

            // Added only after rounding, so the persisted strings carry the fixed scales.
            billSummaryInfos.add(billSummaryInfo);
        }

    }

    /**
     * 覆盖字段赋值
     */
    private void initData(BusiConsumptionSummaryInfoRspBO busiConsumptionSummaryInfoRspBO, OriginalDocumentsInfo originalDocumentsInfo, BillSummaryInfo billSummaryInfo) {
        // Empty or unparsable quantities and prices count as zero here, because
        // getString2BigDecimal is called with false.
        String actualReceiveCount = originalDocumentsInfo.getSumTotalNum();
        BigDecimal receiveCount= getString2BigDecimal(actualReceiveCount, false);
        BigDecimal quantity = getString2BigDecimal(originalDocumentsInfo.getInvoicedNum(), false);
        // Derived amounts are set only when sumTotalNum has text; otherwise these line fields keep
        // their previous values.
        if(StringUtils.hasText(originalDocumentsInfo.getSumTotalNum())){
            // Worked example: sumTotalNum "10", invoicedNum "3", noTaxPrice "100", taxRate "13"
            // give num 7.00, taxPrice 113.0000, invoicableAmt 791.00, noTaxAmt 700.00 and tax
            // 91.00.
            BigDecimal num = receiveCount.subtract(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
            billSummaryInfo.setInvoicableQuantity(num.toString());
            BigDecimal noTaxPrice = getString2BigDecimal(originalDocumentsInfo.getNoTaxPrice(), false);
            // The rate is read as a percentage, so "13" means 13 percent and the multiplier
            // becomes 113/100.
            BigDecimal taxRate = getString2BigDecimal(busiConsumptionSummaryInfoRspBO.getTaxRate(), false);
            // 计算含税单价 = 不含税单价 * （100 + 税率） / 100
            BigDecimal taxPrice = noTaxPrice.multiply(new BigDecimal(100).add(taxRate)).divide(new BigDecimal(100)).setScale(4, BigDecimal.ROUND_HALF_UP);
            // Dividing by 100 always terminates, so the plain divide cannot throw before the
            // scale-4 rounding.
            billSummaryInfo.setTaxPrice(taxPrice.toString());
            // 可开票金额 = 可开票数量 * 含税单价
            BigDecimal invoicableAmt = num.multiply(taxPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
            billSummaryInfo.setInvoicableAmt(invoicableAmt.toString());
            // 不含税金额 = 可开票数量 * 不含税单价
            BigDecimal noTaxAmt = num.multiply(noTaxPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
            // Untaxed amount is invoicable quantity times untaxed price, not the ERP's total.
            billSummaryInfo.setNoTaxAmt(noTaxAmt.toString());
            // 可开票税额 = 可开票金额 - 不含税金额
            BigDecimal tax = invoicableAmt.subtract(noTaxAmt).setScale(2, BigDecimal.ROUND_HALF_UP);
            // Tax is the difference of the two rounded amounts, so it always matches them to the
            // cent.
            billSummaryInfo.setTax(tax.toString());
        }
    }

    /**
     * Builds one document per price-settlement record and one line per item in its bvos.
     * Quantities and prices are rounded inline here instead of through initDataSetAmoutScale.
     */
    private void initDataOriginalDocumentSummeryErp(List<OriginalDocumentsInfo> originalDocumentsInfoList,
                                                    List<BillSummaryInfo> billSummaryInfos,
                                                    List<BusiOriginalDocumentSummaryInfoRspBO> summaryRspDataList) {
        // Each record's bvos is iterated directly, so a record must carry a non-null item list.
        for (BusiOriginalDocumentSummaryInfoRspBO busiOriginalDocumentSummaryInfoRspBO : summaryRspDataList) {
            // 所有价格结算都是未开票
            OriginalDocumentsInfo originalDocumentsInfo = new OriginalDocumentsInfo();
            // convert copies only properties whose names and types match on both beans; the fields
            // set afterwards override or complete that copy.
            convert(busiOriginalDocumentSummaryInfoRspBO, originalDocumentsInfo);
            log.info("价格结算：{}", JSON.toJSONString(originalDocumentsInfo));
            // 以上复制的数据賦值完成，不满足或不存在页面需要的字段根据业务逻辑重新赋值
            originalDocumentsInfo.setBillType(FscBillType.BILL.getCode());
            originalDocumentsInfo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            // 没有过已开票状态
            originalDocumentsInfo.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
            // 设置存在为null的字段
            originalDocumentsInfo.setPartySettlement(StringUtils.hasText(originalDocumentsInfo.getPartySettlement())? originalDocumentsInfo.getPartySettlement() : "N");
            // Same key rule as the other two kinds, so a price settlement and another kind with
            // equal orgCode and documentNo share one key.
            originalDocumentsInfo.setOrgCodeDocumentNo((originalDocumentsInfo.getOrgCode() + originalDocumentsInfo.getDocumentNo()));

            originalDocumentsInfoList.add(originalDocumentsInfo);

            // 复制子单
            List<BusiOriginalDocumentSummaryItem> bvos = busiOriginalDocumentSummaryInfoRspBO.getBvos();
            // Each ERP item becomes one BillSummaryInfo linked to the document through
            // statementNo, orgCode and orgCodeStatementNo.
            for (BusiOriginalDocumentSummaryItem bvo : bvos) {
                log.info("价格结算子表erp：{}", JSON.toJSONString(bvo, SerializerFeature.WriteMapNullValue));
                BillSummaryInfo billSummaryInfo = new BillSummaryInfo();
                // The fields set after this copy overwrite anything it brought over with the same
                // name.
                convert(bvo, billSummaryInfo);
                log.info("价格结算子表：{}", JSON.toJSONString(billSummaryInfo, SerializerFeature.WriteMapNullValue));
                // 复制可能会影响上面的取值
                long nextId = Sequence.getInstance().nextId();
                // The fresh Sequence id is used for inserts and replaced during in-place updates.
                billSummaryInfo.setId(String.valueOf(nextId));
                billSummaryInfo.setBillType(FscBillType.BILL.getCode());
                billSummaryInfo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                billSummaryInfo.setStatementNo(originalDocumentsInfo.getDocumentNo());
                // 对账单组织编号
                billSummaryInfo.setOrgCode(originalDocumentsInfo.getOrgCode());
                // 对账单组织编号 + 对账单编号
                billSummaryInfo.setOrgCodeStatementNo(originalDocumentsInfo.getOrgCodeDocumentNo());
                // 子单开票状态，默认未开票
                billSummaryInfo.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());

                // 原供货订单数量
                billSummaryInfo.setOriginalDeliverNum(BigDecimalUtils.getStr2BigDecimal(bvo.getOriginalDeliverNum()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
                // 接收数量
                billSummaryInfo.setActualReceiptNum(BigDecimalUtils.getStr2BigDecimal(bvo.getActualReceiptNum()).setScale(8, BigDecimal.ROUND_HALF_UP).toPlainString());
                // 结算数量
                billSummaryInfo.setSettlementQuantity(BigDecimalUtils.getStr2BigDecimal(bvo.getSettlementQuantity()).setScale(8, BigDecimal.ROUND_HALF_UP).toPlainString());
                // 合同单价
                billSummaryInfo.setContractPrice(BigDecimalUtils.getStr2BigDecimal(bvo.getContractPrice()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
                // 结算单价
                billSummaryInfo.setSettlementPrice(BigDecimalUtils.getStr2BigDecimal(bvo.getSettlementPrice()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
                // 申请付款金额
                billSummaryInfo.setApplyPayAmt(BigDecimalUtils.getStr2BigDecimal(bvo.getApplyPayAmt()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
                // 不含税单价
                billSummaryInfo.setNoTaxPrice(BigDecimalUtils.getStr2BigDecimal(bvo.getNoTaxPrice()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
                // 不含税金额
                billSummaryInfo.setNoTaxAmt(BigDecimalUtils.getStr2BigDecimal(bvo.getNoTaxAmt()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
                // 消耗金额
                billSummaryInfo.setConsAcceptAmt(BigDecimalUtils.getStr2BigDecimal(bvo.getConsAcceptAmt()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
                // 消耗数量
                billSummaryInfo.setConsAcceptCount(BigDecimalUtils.getStr2BigDecimal(bvo.getConsAcceptCount()).setScale(8, BigDecimal.ROUND_HALF_UP).toPlainString());
                // 总金额（含税）
                billSummaryInfo.setPriceTaxTotal(BigDecimalUtils.getStr2BigDecimal(bvo.getPriceTaxTotal()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
                // 入库数量
                billSummaryInfo.setInventoryQuantity(BigDecimalUtils.getStr2BigDecimal(bvo.getSettlementQuantity()).setScale(8, BigDecimal.ROUND_HALF_UP).toPlainString());
                // 累计开票数量
                billSummaryInfo.setInvoicedQuantity(BigDecimal.ZERO.setScale(8).toPlainString());

                // Inventory quantity reuses the settlement quantity, and invoiced quantity starts
                // at zero with scale 8, which renders as "0.00000000".
                billSummaryInfos.add(billSummaryInfo);
            }
        }

    }

    /**
     * Builds one document per purchase-storage record and one line per item in its bvos.
     * Invoicable quantity and amount are derived from received and cumulative quantities, and the
     * result is then rounded by initDataSetAmoutScale.
     */
    private void initDataOriginalDocumentFromErp(List<OriginalDocumentsInfo> originalDocumentsInfoList,
                                                 List<BillSummaryInfo> billSummaryInfos,
                                                 List<BusiGetOriginalDocumentErpRspBO> documentsRspDataList) {

        // Rows go into the caller's lists in ERP order; documents and lines are kept in separate
        // lists and linked only by key.
        for (BusiGetOriginalDocumentErpRspBO busiGetOriginalDocumentErpRspBO : documentsRspDataList) {
            // 所有采购入库都是未开票
            OriginalDocumentsInfo originalDocumentsInfo = new OriginalDocumentsInfo();
            convert(busiGetOriginalDocumentErpRspBO, originalDocumentsInfo);
            log.info("采购入库：{}", JSON.toJSONString(originalDocumentsInfo));
            // 以上复制的数据賦值完成，不满足或不存在页面需要的字段根据业务逻辑重新赋值
            originalDocumentsInfo.setBillType(FscBillType.WAREHOUSING_LIST.getCode());
            originalDocumentsInfo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
            // 没有过已开票状态
            originalDocumentsInfo.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
            // The key is built from fields that convert copied from the ERP record.
            originalDocumentsInfo.setOrgCodeDocumentNo(originalDocumentsInfo.getOrgCode() + originalDocumentsInfo.getDocumentNo());

            originalDocumentsInfoList.add(originalDocumentsInfo);

            // 复制子单
            List<BusiGetOriginalDocumentsItemRspBO> bvos = busiGetOriginalDocumentErpRspBO.getBvos();
            // Each record's bvos is iterated directly, so a record with a null item list cannot be
            // processed here.
            for (BusiGetOriginalDocumentsItemRspBO bvo : bvos) {
                BillSummaryInfo billSummaryInfo = new BillSummaryInfo();
                // The line is filled from the ERP item first, so fields read back below, such as
                // actualReceiveCount, hold the ERP values.
                convert(bvo, billSummaryInfo);
                log.info("采购入库子表：{}", JSON.toJSONString(billSummaryInfo));
                // 复制可能会影响上面的取值
                long nextId = Sequence.getInstance().nextId();
                // A new id is generated for every line, even when the document already exists
                // locally.
                billSummaryInfo.setId(String.valueOf(nextId));
                billSummaryInfo.setBillType(FscBillType.WAREHOUSING_LIST.getCode());
                billSummaryInfo.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                billSummaryInfo.setStatementNo(originalDocumentsInfo.getDocumentNo());
                billSummaryInfo.setOrgCode(originalDocumentsInfo.getOrgCode());
                billSummaryInfo.setOrgCodeStatementNo(originalDocumentsInfo.getOrgCodeDocumentNo());
                // 子单开票状态，默认未开票
                billSummaryInfo.setInvoiceStatus(FscBillStatus.NOT_INVOICED.getCode());
                // 入库数量
                billSummaryInfo.setInventoryQuantity(billSummaryInfo.getActualReceiveCount());
                // 累计开票数量
                billSummaryInfo.setInvoicedQuantity(billSummaryInfo.getCumuInvoicableQuantity());

                // 可开票数量 = 实收数量 - 《CUMU_INVOICABLE_QUANTITY（累计可开票数量）》
                String actualReceiveCount = bvo.getActualReceiveCount();
                // Both quantities fall back to zero when blank or unparsable, so a missing
                // cumulative quantity makes the whole received count invoicable.
                BigDecimal receiveCount= getString2BigDecimal(actualReceiveCount, false);
                BigDecimal quantity = getString2BigDecimal(bvo.getCumuInvoicableQuantity(), false);
                // Derived amounts are computed only when the ERP sent a received count; otherwise
                // the copied values stay as they are.
                if(StringUtils.hasText(actualReceiveCount)){
                    // Example: received "10" and cumulative "4" give 6.00; with taxPrice "11.3"
                    // the invoicable amount is 67.80.
                    BigDecimal num = receiveCount.subtract(quantity).setScale(2, BigDecimal.ROUND_HALF_UP);
                    billSummaryInfo.setInvoicableQuantity(num.toString());

                    // The ERP's taxed unit price is used as is; a missing price gives an
                    // invoicable amount of 0.00.
                    BigDecimal taxPrice = getString2BigDecimal(bvo.getTaxPrice(), false);
                    // 计算可开票金额 = 可开票数量 * 含税单价（erp数据中含税单价已计算）
                    BigDecimal invoicableAmt = num.multiply(taxPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
                    billSummaryInfo.setInvoicableAmt(invoicableAmt.toString());

                    // The derived tax only fills a gap: it applies when the ERP sent no tax but
                    // did send an untaxed amount.
                    if(!StringUtils.hasText(bvo.getTax()) && StringUtils.hasText(bvo.getNoTaxAmt())){
                        // 可开票税额 = 可开票金额 - 不含税金额
                        BigDecimal noTaxAmt = getString2BigDecimal(bvo.getNoTaxAmt(), false);
                        // Continuing the example, noTaxAmt "60" gives tax 7.80, which is rounded
                        // to 2 places by initDataSetAmoutScale.
                        billSummaryInfo.setTax(invoicableAmt.subtract(noTaxAmt).toString());
                    }
                }
                // 设置金额精度
                initDataSetAmoutScale(billSummaryInfo);
                // Added after rounding, so stored strings have consistent scales.
                billSummaryInfos.add(billSummaryInfo);
            }
        }
    }

    /**
     * Normalises the line's numeric strings through BigDecimalUtils.getStr2BigDecimal: prices are
     * rounded half up to 4 places and amounts to 2. Most quantities also get 2 places, while a few
     * get 8.
     */
    private void initDataSetAmoutScale(BillSummaryInfo billSummaryInfo) {
        // 设置精度
        billSummaryInfo.setTaxPrice(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getTaxPrice()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
        // Because this runs after initData or the purchase-storage derivation, values computed
        // there are re-rounded here; values already at the target scale do not change.
        billSummaryInfo.setTax(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getTax()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setPriceTaxTotal(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getPriceTaxTotal()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setInvoicableAmt(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInvoicableAmt()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setInvoicableQuantity(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getInvoicableQuantity()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setCumuInvoicableQuantity(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getCumuInvoicableQuantity()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        // Fields with scale 8 use toPlainString so the text never falls back to exponent notation.
        billSummaryInfo.setActualReceiveMainCount(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getActualReceiveMainCount()).setScale(8, BigDecimal.ROUND_HALF_UP).toPlainString());
        billSummaryInfo.setActualReceiveCount(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getActualReceiveCount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setReceivableMainCount(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getReceivableMainCount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setReceivableCount(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getReceivableCount()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setNoTaxAmt(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getNoTaxAmt()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setNoTaxPrice(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getNoTaxPrice()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setApplyPayAmt(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getApplyPayAmt()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setSettlementPrice(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getSettlementPrice()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setContractPrice(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getContractPrice()).setScale(4, BigDecimal.ROUND_HALF_UP).toString());
        // Settlement quantity keeps 8 decimals, unlike actualReceiveCount and the other quantities
        // here, which keep 2.
        billSummaryInfo.setSettlementQuantity(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getSettlementQuantity()).setScale(8, BigDecimal.ROUND_HALF_UP).toPlainString());
        billSummaryInfo.setActualReceiptNum(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getActualReceiptNum()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
        billSummaryInfo.setOriginalDeliverNum(BigDecimalUtils.getStr2BigDecimal(billSummaryInfo.getOriginalDeliverNum()).setScale(2, BigDecimal.ROUND_HALF_UP).toString());
    }

    /**
     * String转BigDecimal
     * @param strNum        字符串格式数字
     * @param resultNull    true：空或不合格时返回null
     *                      false：空或不合格时返回BigDecimal.ZERO
     */
    private BigDecimal getString2BigDecimal(String strNum, Boolean resultNull){
        // Starts from zero and adds the parsed value, so success returns the parsed number and an
        // ignored failure returns zero.
        BigDecimal num = BigDecimal.ZERO;

        // A null flag is treated like false; only Boolean.TRUE selects the null-returning mode.
        if(resultNull != null && resultNull){
            if(StringUtils.hasText(strNum)){
                try {
                    num = num.add(new BigDecimal(strNum));
                } catch (Exception e) {
                    // 判断BigDecimal类型，不合格的数据
                    return null;
                }
            }else{
                return null;
            }
        }else{
            // Lenient mode: blank text skips parsing, and text such as "abc" throws inside the try
            // block and is swallowed, so both return zero.
            if(StringUtils.hasText(strNum)){
                try {
                    num = num.add(new BigDecimal(strNum));
                } catch (Exception e) {
                    // 判断BigDecimal类型，不合格的数据
                }
            }
        }

        // Every call in this class passes false, so callers get a non-null value.
        return num;
    }

    /**
     * Copies bean properties from source to target with Spring's repackaged cglib BeanCopier, with
     * no converter.
     */
    private void convert(Object source, Object target) {
        // Without a converter, only properties with the same name and a compatible type are
        // copied; all others keep the target's current values.
        BeanCopier copy = BeanCopier.create(source.getClass(), target.getClass(), false);
        copy.copy(source, target, null);
    }
}
