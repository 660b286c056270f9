/*
 * Migrates legacy credit-line and payment-configuration rows into new credit records and
 * pay-config objects, exposed as two POST endpoints. The credit endpoint reads legacy credit lines
 * page by page. It turns each line into a credit record, fills in order data from an order-type
 * lookup, and sends each page to the business service in one call. The pay-config endpoint picks
 * one of three modes (listed main ids, listed exception ids, or every non-deleted row) and builds
 * main configs, exception configs and their payment channels before handing them to the same
 * business service. The class keeps no request state; every field is an injected collaborator.
 */
package com.zenronix.pfscext.service.ability.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeQryInfoBO;
import com.zenronix.order.extend.bo.saleorder.PebExtUocOrderTypeStakeholderInfoBO;
import com.zenronix.pfscext.api.ability.FscCreditDataTransferAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferCreateLineAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferCreateLineAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferPayConfigAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferPayConfigAbilityRspBO;
import com.zenronix.pfscext.dao.CreditLineMapper;
import com.zenronix.pfscext.dao.DSaleOrderInfoDataMapper;
import com.zenronix.pfscext.dao.PayConfigDetailMapper;
import com.zenronix.pfscext.dao.PayConfigMapper;
import com.zenronix.pfscext.dao.PayTypeConfigMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.CreditLine;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.dao.po.PayConfig;
import com.zenronix.pfscext.dao.po.PayConfigDetail;
import com.zenronix.pfscext.dao.po.PayTypeConfig;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigPayNodeRule;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.external.umc.api.FscUmcEnterpriseOrgQueryAbilityService;
import com.zenronix.pfscext.external.uoc.api.FscPebExtUocOrderTypeQryExternalService;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalReqBO;
import com.zenronix.pfscext.external.uoc.bo.FscPebExtUocOrderTypeQryExternalRspBO;
import com.zenronix.pfscext.service.busi.FscCreditDataTransferBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditDataTransferCreateLineBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditDataTransferPayConfigBusiReqBO;
import com.zenronix.pfscext.utils.DateUtil;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 信控台账数据迁移能力实现类
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscCreditDataTransferAbilityService")
public class FscCreditDataTransferAbilityServiceImpl implements FscCreditDataTransferAbilityService {

    private static final Logger log = LoggerFactory.getLogger(FscCreditDataTransferAbilityServiceImpl.class);

    @Autowired
    private FscCreditDataTransferBusiService fscCreditDataTransferBusiService;

    /**
     * Used only by getPayOrgPath to turn an exception org id into its org tree path, with one
     * remote call per exception config.
     */
    @Autowired
    private FscUmcEnterpriseOrgQueryAbilityService fscUmcEnterpriseOrgQueryAbilityService;

    /**
     * Used only by setOderIdAndPurOrgId to fetch order id, purchaser, supplier and order category
     * for a credit record's order code.
     */
    @Autowired
    private FscPebExtUocOrderTypeQryExternalService fscPebExtUocOrderTypeQryExternalService;

    /**
     * Source of legacy credit lines; queried in pages with the order-code filter held on a
     * CreditLine probe object.
     */
    @Autowired
    private CreditLineMapper creditLineMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private DSaleOrderInfoDataMapper saleOrderInfoDataMapper;

    /**
     * Source of legacy main pay configs, read either by page (full sync) or by primary key (listed
     * ids and parent lookups).
     */
    @Autowired
    private PayConfigMapper payConfigMapper;

    /**
     * Source of legacy exception rows, always read without paging and filtered by parent id or by
     * a list of detail ids, with isDelete 0.
     */
    @Autowired
    private PayConfigDetailMapper payConfigDetailMapper;

    /**
     * Source of legacy payment-channel rows, which belong to either a main config or an exception
     * config.
     */
    @Autowired
    private PayTypeConfigMapper payTypeConfigMapper;

    /**
     * 信控台账数据迁移能力
     *
     */
    @PostMapping("dealTransferCreditLineData")
    public FscCreditDataTransferCreateLineAbilityRspBO dealTransferCreditLineData(@RequestBody FscCreditDataTransferCreateLineAbilityReqBO reqBo) {
        // Page size is 1000 by default, but when order codes are supplied it becomes their count.
        // For example, 3 codes give pages of 3 rows. A single order code that matches many credit
        // lines therefore spreads them over several small pages.
        int pageSize = 1000;
        if (!CollectionUtils.isEmpty(reqBo.getOrderCodeList())) {
            pageSize = reqBo.getOrderCodeList().size();
        }
        // The first page is read before any total is known; the later loop reads the page count
        // from this same pager, so the mapper call below must fill it in.
        com.ohaotian.plugin.db.Page<CreditLine> pager = new com.ohaotian.plugin.db.Page<>(1, pageSize);
        CreditLine record = new CreditLine();
        // The probe carries only the order-code list. A null or empty list leaves the filter to
        // the mapper, and the full-migration case relies on that.
        record.setOrderCodeList(reqBo.getOrderCodeList());
        List<CreditLine> creditLines = creditLineMapper.selectPage(record, pager);
        if (!CollectionUtils.isEmpty(creditLines)) {
            List<FscCreditRecordPO> list = new ArrayList<>();
            // Each credit line is converted one at a time, and each conversion may make a remote
            // order lookup. A 1000-row page can therefore cost up to 1000 remote calls before the
            // batch is sent.
            for (CreditLine creditLine : creditLines) {
                FscCreditRecordPO fscCreditRecordPo = initFscCreditRecord(creditLine);
                list.add(fscCreditRecordPo);
            }
            log.debug("第1页");
            // The whole page goes to the business service as one batch, so the batch size
            // downstream matches the page size chosen above.
            FscCreditDataTransferCreateLineBusiReqBO busiReqBo = new FscCreditDataTransferCreateLineBusiReqBO();
            busiReqBo.setFscCreditRecordList(list);
            fscCreditDataTransferBusiService.dealTransferCreditLineData(busiReqBo);
        }
        // Pages after the first are fetched only when the pager reports more than one. For
        // example, a reported total of 3 pages makes the loop fetch pages 2 and 3 with the same
        // filter and size.
        if (pager.getTotalPages() > 1) {
            for (int pageNo = 2; pageNo <= pager.getTotalPages(); pageNo++) {
                log.debug("第{}页", pageNo);
                // A fresh pager is built for every page number, while the original pager still
                // supplies the loop bound, so the bound is fixed after the first query.
                com.ohaotian.plugin.db.Page<CreditLine> pagerTwo = new com.ohaotian.plugin.db.Page<>(pageNo, pageSize);
                List<CreditLine> creditLinesTwo = creditLineMapper.selectPage(record, pagerTwo);
                // An empty page is skipped without a call to the business service, and the loop
                // carries on to the next page number.
                if (!CollectionUtils.isEmpty(creditLinesTwo)) {
                    List<FscCreditRecordPO> list = new ArrayList<>();
                    for (CreditLine creditLine : creditLinesTwo) {
                        FscCreditRecordPO fscCreditRecordPo = initFscCreditRecord(creditLine);
                        list.add(fscCreditRecordPo);
                    }
                    FscCreditDataTransferCreateLineBusiReqBO busiReqBo = new FscCreditDataTransferCreateLineBusiReqBO();
                    busiReqBo.setFscCreditRecordList(list);
                    fscCreditDataTransferBusiService.dealTransferCreditLineData(busiReqBo);
                }
            }
        }
        // Success is returned no matter how many pages were found, including zero.
        return FscRu.success(FscCreditDataTransferCreateLineAbilityRspBO.class);
    }

    /**
     * 支付配置表迁移
     *
     */
    @PostMapping("dealTransferPayConfigData")
    public FscCreditDataTransferPayConfigAbilityRspBO dealTransferPayConfigData(@RequestBody FscCreditDataTransferPayConfigAbilityReqBO reqBo) {
        // The mode is chosen by which list is non-empty, and main ids win. A request carrying both
        // lists syncs only the listed main configs (with their exceptions if sysDetail says yes).
        // The exception-id list is used only when no main ids are given, and a request with
        // neither list runs a full sync.
        if (!CollectionUtils.isEmpty(reqBo.getPayConfigIdList())) {//同步主数据
            return dealTransferPayConfigMain(reqBo.getPayConfigIdList(), reqBo.getSysDetail());
        } else if (!CollectionUtils.isEmpty(reqBo.getPayConfigDetailIdList())) {//同步例外
            return dealTransferPayConfigDetail(reqBo.getPayConfigDetailIdList());
        } else {//全量同步
            dealTransferPayConfigAll();
            return FscRu.success(FscCreditDataTransferPayConfigAbilityRspBO.class);
        }
    }
    /**
     * 全量数据迁移能力
     */
    private void dealTransferPayConfigAll() {
        // Full sync reads every main config with isDelete 0 in pages of 1000. Each config is sent
        // to the business service on its own, together with its channels, its non-deleted
        // exception configs and those exceptions' channels, so one failing config does not affect
        // the payload of the others.
        log.debug("开始同步主数据{}", DateUtil.dateToStrLong(new Date()));
        int pageSize = 1000;
        com.ohaotian.plugin.db.Page<PayConfig> pager = new com.ohaotian.plugin.db.Page<>(1, pageSize);
        PayConfig record = new PayConfig();
        // Only non-deleted main configs are migrated; the same filter is rebuilt for every later
        // page.
        record.setIsDelete(0);
        List<PayConfig> payConfigs = payConfigMapper.selectPage(record, pager);
        if (!CollectionUtils.isEmpty(payConfigs)) {
            for (PayConfig payConfig : payConfigs) {
                FscPayConfigPO fscPayConfigMain = initPayConfigMain(payConfig);//主配置
                // Passing the main id with a null detail id asks initPayChannels for channels
                // owned by the main config, and marks each as MAIN type.
                List<FscPayConfigChannelPO> payConfigChannelsMain = initPayChannels(payConfig.getPayConfigId(), null);//主配置支付渠道
                List<FscPayConfigPO> payConfigDetail = new ArrayList<>();//例外配置
                List<FscPayConfigChannelPO> payConfigChannelsDetail = new ArrayList<>();//例外支付渠道
                // initPayConfigDetail fills the two empty lists in place rather than returning
                // them, so they must be created fresh for each config to keep exceptions from
                // mixing between parents.
                initPayConfigDetail(payConfig, payConfigDetail, payConfigChannelsDetail);

                FscCreditDataTransferPayConfigBusiReqBO busiReqBo = new FscCreditDataTransferPayConfigBusiReqBO();
                busiReqBo.setPayConfigMain(fscPayConfigMain);
                busiReqBo.setPayConfigChannelsMain(payConfigChannelsMain);
                busiReqBo.setPayConfigsDetail(payConfigDetail);
                busiReqBo.setPayConfigChannelsDetail(payConfigChannelsDetail);
                fscCreditDataTransferBusiService.dealTransferPayConfigData(busiReqBo);
            }
        }
        // Later pages follow the same steps as page 1, with per-config start and end log lines;
        // the page count is read from the first pager only.
        if (pager.getTotalPages() > 1) {
            for (int pageNo = 2; pageNo <= pager.getTotalPages(); pageNo++) {
                com.ohaotian.plugin.db.Page<PayConfig> pagerTwo = new com.ohaotian.plugin.db.Page<>(pageNo, pageSize);
                PayConfig recordTwo = new PayConfig();
                recordTwo.setIsDelete(0);
                List<PayConfig> payConfigsTwo = payConfigMapper.selectPage(recordTwo, pagerTwo);
                if (!CollectionUtils.isEmpty(payConfigsTwo)) {
                    for (PayConfig payConfig : payConfigsTwo) {
                        log.debug("开始同步主数据[{}].{}", payConfig.getPayConfigId(), DateUtil.dateToStrLong(new Date()));

                        FscPayConfigPO fscPayConfigMain = initPayConfigMain(payConfig);//主配置
                        List<FscPayConfigChannelPO> payConfigChannelsMain = initPayChannels(payConfig.getPayConfigId(), null);//主配置支付渠道
                        List<FscPayConfigPO> payConfigDetail = new ArrayList<>();//例外配置
                        List<FscPayConfigChannelPO> payConfigChannelsDetail = new ArrayList<>();//例外支付渠道
                        initPayConfigDetail(payConfig, payConfigDetail, payConfigChannelsDetail);

                        FscCreditDataTransferPayConfigBusiReqBO busiReqBo = new FscCreditDataTransferPayConfigBusiReqBO();
                        busiReqBo.setPayConfigMain(fscPayConfigMain);
                        busiReqBo.setPayConfigChannelsMain(payConfigChannelsMain);
                        busiReqBo.setPayConfigsDetail(payConfigDetail);
                        busiReqBo.setPayConfigChannelsDetail(payConfigChannelsDetail);
                        fscCreditDataTransferBusiService.dealTransferPayConfigData(busiReqBo);
                        log.debug("主数据同步结束[{}].{}", payConfig.getPayConfigId(), DateUtil.dateToStrLong(new Date()));

                    }
                }
            }
        }
        log.debug("主数据同步结束{}", DateUtil.dateToStrLong(new Date()));

    }

    /**
     * 初始化例外配置
     *
     * @param payConfig
     * @param payConfigDetail
     * @param payConfigChannelsDetail
     */
    private void initPayConfigDetail(PayConfig payConfig, List<FscPayConfigPO> payConfigDetail, List<FscPayConfigChannelPO> payConfigChannelsDetail) {
        // Loads every non-deleted exception row of the given main config and appends one converted
        // config per row to payConfigDetail, plus channels to payConfigChannelsDetail. Both lists
        // are owned by the caller and are only appended to. The exception keeps its own detail id
        // as its config id and points to the main config as parent.
        PayConfigDetail pd = new PayConfigDetail();
        pd.setPayConfigId(payConfig.getPayConfigId());
        pd.setIsDelete(0);
        List<PayConfigDetail> payConfigDetailOld = payConfigDetailMapper.selectPageNoPage(pd);
        if (!CollectionUtils.isEmpty(payConfigDetailOld)) {
            for (PayConfigDetail configDetail : payConfigDetailOld) {
                FscPayConfigPO fscPayConfig = new FscPayConfigPO();
                fscPayConfig.setPayConfigId(configDetail.getPayConfigDetailId());
                fscPayConfig.setParentConfigId(configDetail.getPayConfigId());
                fscPayConfig.setVersionNo(1L);
                fscPayConfig.setPayBusiType(configDetail.getPayBusiType());
                fscPayConfig.setPaySubClass(configDetail.getPaySubClass());
                fscPayConfig.setPaySubType(configDetail.getPaySubType());
                // The config mode comes from the parent main config, not the exception row, so all
                // exceptions of one parent share that parent's mode.
                fscPayConfig.setPayConfigMode(payConfig.getPayConfigMode());
                // isExcept 0 marks a true org exception (EXT_ORG type, and it gets channels
                // below). Any other value gives a DEF-type config with no channels migrated.
                if (configDetail.getIsExcept().equals(0)) {//0：例外，1非例外
                    fscPayConfig.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
                } else {
                    fscPayConfig.setPayConfigType(FscPayConfigType.DEF.getCode());
                }
                // The period flag is YES for both ZQ and XY pay types and NO for every other pay
                // type.
                if (FscPayConfigPayType.ZQ.getCode().equals(configDetail.getPayType()) || FscPayConfigPayType.XY.getCode().equals(configDetail.getPayType())) {
                    fscPayConfig.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
                } else {
                    fscPayConfig.setPayUsedPeriodFlag(YesOrNo.NO.getCode());
                }
                fscPayConfig.setPayOrgId(configDetail.getExceptId());//支付配置适用单位
                fscPayConfig.setPayOrgName(configDetail.getExceptName());//支付配置适用单位
                // The org path needs one remote org lookup per exception and is left null when the
                // lookup returns no org.
                fscPayConfig.setPayOrgPath(getPayOrgPath(configDetail.getExceptId()));
                fscPayConfig.setPayUserId(null);//支付配置适用人
                fscPayConfig.setPayUserName(null);//支付配置适用人
                fscPayConfig.setPayAllowExceptionFlag(YesOrNo.NO.getCode());//例外
                fscPayConfig.setExceptionOrgNum(0);//例外
                fscPayConfig.setExceptionAgrNum(0);//例外
                fscPayConfig.setExceptionConnNum(0);//例外
                fscPayConfig.setPayType(configDetail.getPayType());
                fscPayConfig.setDownPaymentRatio(configDetail.getDwnPaymentRatio());
                fscPayConfig.setCheckPaymentRatio(configDetail.getCheckPaymentRatio());
                // The pay node rule is set to YS only for ZQ, or for XY under the AGR_PT business
                // type; in every other case it stays unset. Main configs, by contrast, always get
                // YS.
                if (FscPayConfigPayType.ZQ.getCode().equals(configDetail.getPayType()) || (FscPayConfigBusiType.AGR_PT.getCode().equals(configDetail.getPayBusiType()) && FscPayConfigPayType.XY.getCode().equals(configDetail.getPayType()))) {
                    fscPayConfig.setPayNodeRule(FscPayConfigPayNodeRule.YS.getCode());
                }
                fscPayConfig.setPaymentDays(configDetail.getDays());
                fscPayConfig.setDelayDays(0);
                // Credit, used and balance amounts are copied from the legacy row as they are; a
                // null overdraft quota leaves the credit amount null and picks the all-zero branch
                // below.
                fscPayConfig.setCreditAmount(configDetail.getOverdraftQuota());
                fscPayConfig.setUsedAmount(configDetail.getUsedQuota());
                fscPayConfig.setBalanceAmount(configDetail.getBalance());
                // A non-null quota switches on default control thresholds and overrides the
                // payment days copied above with 60. The used-warning amount is 80% of the quota;
                // for example, a quota of 100000 gives a warning amount of 80000.
                if (configDetail.getOverdraftQuota() != null) {
                    fscPayConfig.setPaymentDays(60);//默认60天
                    fscPayConfig.setUsedWarningAmount(configDetail.getOverdraftQuota().multiply(new BigDecimal("0.8")));
                    fscPayConfig.setOverdueStartAmount(new BigDecimal("10000"));
                    fscPayConfig.setOverdueWarningRatio(new BigDecimal("0.3"));
                    fscPayConfig.setOverdueControlRatio(new BigDecimal("0.6"));
                    fscPayConfig.setOverdueRecoveryRatio(new BigDecimal("0.3"));
                    fscPayConfig.setOverdueIndexRatio(new BigDecimal("0.0005"));
                    fscPayConfig.setOverdueWarningIndex(new BigDecimal("500000"));
                    fscPayConfig.setOverdueControlIndex(new BigDecimal("1000000"));
                    fscPayConfig.setOverdueRecoveryIndex(new BigDecimal("500000"));
                } else {
                    fscPayConfig.setUsedWarningAmount(BigDecimal.ZERO);
                    fscPayConfig.setOverdueStartAmount(BigDecimal.ZERO);
                    fscPayConfig.setOverdueWarningRatio(BigDecimal.ZERO);
                    fscPayConfig.setOverdueControlRatio(BigDecimal.ZERO);
                    fscPayConfig.setOverdueRecoveryRatio(BigDecimal.ZERO);
                    fscPayConfig.setOverdueIndexRatio(BigDecimal.ZERO);
                    fscPayConfig.setOverdueWarningIndex(BigDecimal.ZERO);
                    fscPayConfig.setOverdueControlIndex(BigDecimal.ZERO);
                    fscPayConfig.setOverdueRecoveryIndex(BigDecimal.ZERO);
                }
                fscPayConfig.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
                // Control and warning tags start as empty JSON arrays, and all current overdue
                // figures start at zero.
                fscPayConfig.setCurrentOrgControlTag("[]");
                fscPayConfig.setCurrentOrgWarningTag("[]");
                fscPayConfig.setCurrentOverdueRatio(BigDecimal.ZERO);
                fscPayConfig.setCurrentOverdueAmount(BigDecimal.ZERO);
                fscPayConfig.setCurrentPenaltyAmount(BigDecimal.ZERO);
                fscPayConfig.setCurrentOverdueIndex(BigDecimal.ZERO);
                // Create time and user come from the legacy row's update fields, so the create and
                // update audit fields hold the same values.
                fscPayConfig.setCreateTime(configDetail.getUpdateTime());
                fscPayConfig.setCreateUserId(configDetail.getUpdateUserId());
                fscPayConfig.setCreateUserName(configDetail.getUpdateUserName());
                fscPayConfig.setUpdateTime(configDetail.getUpdateTime());
                fscPayConfig.setUpdateUserId(configDetail.getUpdateUserId());
                fscPayConfig.setUpdateUserName(configDetail.getUpdateUserName());
                fscPayConfig.setRemark(configDetail.getRemark());
                // Exceptions are created as drafts and not deleted, whatever state the legacy row
                // had.
                fscPayConfig.setStatus(FscPayConfigStatus.DRAFT.getCode());//默认新增的是草稿状态
                fscPayConfig.setDeleteFlag(YesOrNo.NO.getCode());
                payConfigDetail.add(fscPayConfig);
                if (configDetail.getIsExcept().equals(0)) {//0：例外，1非例外
                    // The null main id together with the detail id makes initPayChannels load the
                    // exception's own channels and tag them EXT_ORG.
                    payConfigChannelsDetail.addAll(initPayChannels(null, configDetail.getPayConfigDetailId()));
                }
            }
        }
    }

    /**
     * Looks up the org by id through the remote org service and returns its tree path, or null
     * when the response holds no org object. The response itself is read without a null check.
     */
    private String getPayOrgPath(Long exceptId) {
        UmcEnterpriseOrgQueryAbilityReqBO umcReqBo = new UmcEnterpriseOrgQueryAbilityReqBO();
        umcReqBo.setOrgIdWeb(exceptId);
        UmcEnterpriseOrgDetailAbilityRspBO umcRspBo = fscUmcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcReqBo);
        if (umcRspBo.getUmcEnterpriseOrgAbilityBO() != null) {
            return umcRspBo.getUmcEnterpriseOrgAbilityBO().getOrgTreePath();
        } else {
            return null;
        }
    }

    /**
     * 初始化支付渠道(主配置、例外配置)
     *
     * @param payConfigId
     * @param payConfigDetailId
     * @return
     */
    private List<FscPayConfigChannelPO> initPayChannels(Long payConfigId, Long payConfigDetailId) {
        // Exactly one of the two ids is expected to be non-null; both are put on the probe, so the
        // null one is passed to the mapper as well. The returned list is new and may be empty but
        // is never null.
        List<FscPayConfigChannelPO> payConfigChannels = new ArrayList<>();
        PayTypeConfig payTypeConfig = new PayTypeConfig();
        payTypeConfig.setPayConfigId(payConfigId);
        payTypeConfig.setPayConfigDetailId(payConfigDetailId);
        List<PayTypeConfig> payTypeConfigs = payTypeConfigMapper.selectPage(payTypeConfig);
        if (!CollectionUtils.isEmpty(payTypeConfigs)) {
            for (PayTypeConfig typeConfig : payTypeConfigs) {
                FscPayConfigChannelPO channelPo = new FscPayConfigChannelPO();
                // The new channel keeps the legacy channel row's id as its own id.
                channelPo.setPayConfigChannelId(typeConfig.getPayTypeConfigId());
                // With a main id the channel's config id is the legacy main id and its type is
                // MAIN. If both ids were given, the detail branch below runs second and its values
                // win.
                if (payConfigId != null) {
                    channelPo.setPayConfigId(typeConfig.getPayConfigId());
                    channelPo.setPayConfigType(FscPayConfigType.MAIN.getCode());
                }
                // With a detail id the channel belongs to the exception, so its config id is the
                // legacy detail id and its type is EXT_ORG.
                if (payConfigDetailId != null) {
                    channelPo.setPayConfigId(typeConfig.getPayConfigDetailId());
                    channelPo.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
                }
                channelPo.setPayChannels(typeConfig.getPayChannels());
                // The legacy payMent value becomes the new pay method, and the channel values are
                // copied without change.
                channelPo.setPayMethod(typeConfig.getPayMent());
                channelPo.setCreateTime(typeConfig.getCreateTime());
                channelPo.setRemark(typeConfig.getRemark());
                payConfigChannels.add(channelPo);
            }
        }
        return payConfigChannels;
    }

    /**
     * Builds the new main config from a legacy main row, reusing its id, with parent 0 and version
     * 1. Unlike exceptions, the main config always gets the YS node rule, zero used and balance
     * amounts, and all-zero thresholds. Its audit fields come from the legacy create and update
     * fields separately.
     */
    private FscPayConfigPO initPayConfigMain(PayConfig payConfig) {
        FscPayConfigPO fscPayConfig = new FscPayConfigPO();
        fscPayConfig.setPayConfigId(payConfig.getPayConfigId());
        fscPayConfig.setParentConfigId(0L);
        fscPayConfig.setVersionNo(1L);
        fscPayConfig.setPayBusiType(payConfig.getPayBusiType());
        fscPayConfig.setPaySubClass(payConfig.getPaySubClass());
        fscPayConfig.setPaySubType(payConfig.getPaySubType());
        fscPayConfig.setPayConfigMode(payConfig.getPayConfigMode());
        fscPayConfig.setPayConfigType(FscPayConfigType.MAIN.getCode());
        if (FscPayConfigPayType.ZQ.getCode().equals(payConfig.getPayType()) || FscPayConfigPayType.XY.getCode().equals(payConfig.getPayType())) {
            fscPayConfig.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
        } else {
            fscPayConfig.setPayUsedPeriodFlag(YesOrNo.NO.getCode());
        }
        // Whether exceptions are allowed is copied from the legacy isHaveExcept value; the
        // exception counters start at 0.
        fscPayConfig.setPayAllowExceptionFlag(payConfig.getIsHaveExcept());//例外
        fscPayConfig.setExceptionOrgNum(0);//例外
        fscPayConfig.setExceptionAgrNum(0);//例外
        fscPayConfig.setExceptionConnNum(0);//例外
        fscPayConfig.setPayType(payConfig.getPayType());
        fscPayConfig.setDownPaymentRatio(payConfig.getDwnPaymentRatio());
        fscPayConfig.setCheckPaymentRatio(payConfig.getCheckPaymentRatio());
        fscPayConfig.setPayNodeRule(FscPayConfigPayNodeRule.YS.getCode());
        // Payment days and credit amount are copied directly; the 60-day default and 80% warning
        // amount used for exceptions with a quota are not applied to main configs.
        fscPayConfig.setPaymentDays(payConfig.getDays());
        fscPayConfig.setDelayDays(0);
        fscPayConfig.setCreditAmount(payConfig.getOverdraftQuota());
        fscPayConfig.setUsedAmount(BigDecimal.ZERO);
        fscPayConfig.setBalanceAmount(BigDecimal.ZERO);
        fscPayConfig.setUsedWarningAmount(BigDecimal.ZERO);
        fscPayConfig.setOverdueStartAmount(BigDecimal.ZERO);
        fscPayConfig.setOverdueWarningRatio(BigDecimal.ZERO);
        fscPayConfig.setOverdueControlRatio(BigDecimal.ZERO);
        fscPayConfig.setOverdueRecoveryRatio(BigDecimal.ZERO);
        fscPayConfig.setOverdueIndexRatio(BigDecimal.ZERO);
        fscPayConfig.setOverdueWarningIndex(BigDecimal.ZERO);
        fscPayConfig.setOverdueControlIndex(BigDecimal.ZERO);
        fscPayConfig.setOverdueRecoveryIndex(BigDecimal.ZERO);
        fscPayConfig.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
        fscPayConfig.setCurrentOrgControlTag("[]");
        fscPayConfig.setCurrentOrgWarningTag("[]");
        fscPayConfig.setCurrentOverdueRatio(BigDecimal.ZERO);
        fscPayConfig.setCurrentOverdueAmount(BigDecimal.ZERO);
        fscPayConfig.setCurrentPenaltyAmount(BigDecimal.ZERO);
        fscPayConfig.setCurrentOverdueIndex(BigDecimal.ZERO);
        fscPayConfig.setCreateTime(payConfig.getCreateTime());
        fscPayConfig.setCreateUserId(payConfig.getCreateUserId());
        fscPayConfig.setCreateUserName(payConfig.getCreateUserName());
        fscPayConfig.setUpdateTime(payConfig.getUpdateTime());
        fscPayConfig.setUpdateUserId(payConfig.getUpdateUserId());
        fscPayConfig.setUpdateUserName(payConfig.getUpdateUserName());
        fscPayConfig.setRemark(payConfig.getRemark());
        fscPayConfig.setStatus(FscPayConfigStatus.DRAFT.getCode());//默认新增的是草稿状态
        fscPayConfig.setDeleteFlag(YesOrNo.NO.getCode());
        return fscPayConfig;
    }

    /**
     * Migrates the listed exception configs without their main configs. Parents are loaded once
     * per distinct id, and only exceptions whose parent exists and has isDelete 0 are converted.
     * All results go to the business service in a single call, with no main config or main
     * channels set. That call is made even when nothing was converted.
     */
    private FscCreditDataTransferPayConfigAbilityRspBO dealTransferPayConfigDetail(List<Long> payConfigDetailIdList) {
        List<FscPayConfigPO> payConfigDetail = new ArrayList<>();//例外配置
        List<FscPayConfigChannelPO> payConfigChannelsDetail = new ArrayList<>();
        if (!CollectionUtils.isEmpty(payConfigDetailIdList)) {
            PayConfigDetail pd = new PayConfigDetail();
            pd.setPayConfigDetailIds(payConfigDetailIdList);
            pd.setIsDelete(0);
            List<PayConfigDetail> payConfigDetailOld = payConfigDetailMapper.selectPageNoPage(pd);
            if (!CollectionUtils.isEmpty(payConfigDetailOld)) {
                Map<Long, PayConfig> mapPayConfig = new HashMap<>();
                // Parent ids are collected without null, 0 or duplicates. For example, detail rows
                // with parents 5, 5, 0 and 7 give the list [5, 7], so there are two primary-key
                // reads.
                List<Long> payConfigIds = payConfigDetailOld.stream().map(PayConfigDetail::getPayConfigId).filter(i -> i != null && i != 0L).distinct().collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(payConfigIds)) {
                    for (Long payConfigId : payConfigIds) {
                        PayConfig payConfig = payConfigMapper.selectByPrimaryKey(payConfigId);
                        // Deleted parents are left out of the map, so their exceptions fall into
                        // the logged-and-skipped branch below.
                        if (payConfig != null && payConfig.getIsDelete().intValue() == 0) {
                            mapPayConfig.put(payConfigId, payConfig);
                        }
                    }
                }
                for (PayConfigDetail configDetail : payConfigDetailOld) {
                    PayConfig payConfig = mapPayConfig.get(configDetail.getPayConfigId());
                    if (payConfig != null) {
                        FscPayConfigPO fscPayConfig = new FscPayConfigPO();
                        fscPayConfig.setPayConfigId(configDetail.getPayConfigDetailId());
                        fscPayConfig.setParentConfigId(configDetail.getPayConfigId());
                        fscPayConfig.setVersionNo(1L);
                        fscPayConfig.setPayBusiType(configDetail.getPayBusiType());
                        fscPayConfig.setPaySubClass(configDetail.getPaySubClass());
                        fscPayConfig.setPaySubType(configDetail.getPaySubType());
                        // The field mapping repeats initPayConfigDetail except for the thresholds.
                        // Here every threshold is zero and the payment days are never forced to
                        // 60, even when the row has an overdraft quota.
                        fscPayConfig.setPayConfigMode(payConfig.getPayConfigMode());
                        if (configDetail.getIsExcept().equals(0)) {//0：例外，1非例外
                            fscPayConfig.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
                        } else {
                            fscPayConfig.setPayConfigType(FscPayConfigType.DEF.getCode());
                        }
                        if (FscPayConfigPayType.ZQ.getCode().equals(configDetail.getPayType()) || FscPayConfigPayType.XY.getCode().equals(configDetail.getPayType())) {
                            fscPayConfig.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
                        } else {
                            fscPayConfig.setPayUsedPeriodFlag(YesOrNo.NO.getCode());
                        }
                        fscPayConfig.setPayOrgId(configDetail.getExceptId());//支付配置适用单位
                        fscPayConfig.setPayOrgName(configDetail.getExceptName());//支付配置适用单位
                        fscPayConfig.setPayOrgPath(getPayOrgPath(configDetail.getExceptId()));
                        fscPayConfig.setPayUserId(null);//支付配置适用人
                        fscPayConfig.setPayUserName(null);//支付配置适用人
                        fscPayConfig.setPayAllowExceptionFlag(YesOrNo.NO.getCode());//例外
                        fscPayConfig.setExceptionOrgNum(0);//例外
                        fscPayConfig.setExceptionAgrNum(0);//例外
                        fscPayConfig.setExceptionConnNum(0);//例外
                        fscPayConfig.setPayType(configDetail.getPayType());
                        fscPayConfig.setDownPaymentRatio(configDetail.getDwnPaymentRatio());
                        fscPayConfig.setCheckPaymentRatio(configDetail.getCheckPaymentRatio());
                        // As in full sync, the YS node rule applies only to ZQ, or to XY under
                        // AGR_PT; otherwise it stays unset.
                        if (FscPayConfigPayType.ZQ.getCode().equals(configDetail.getPayType()) || (FscPayConfigBusiType.AGR_PT.getCode().equals(configDetail.getPayBusiType()) && FscPayConfigPayType.XY.getCode().equals(configDetail.getPayType()))) {
                            fscPayConfig.setPayNodeRule(FscPayConfigPayNodeRule.YS.getCode());
                        }
                        fscPayConfig.setPaymentDays(configDetail.getDays());
                        fscPayConfig.setDelayDays(0);
                        fscPayConfig.setCreditAmount(configDetail.getOverdraftQuota());
                        fscPayConfig.setUsedAmount(configDetail.getUsedQuota());
                        fscPayConfig.setBalanceAmount(configDetail.getBalance());
                        fscPayConfig.setUsedWarningAmount(BigDecimal.ZERO);
                        fscPayConfig.setOverdueStartAmount(BigDecimal.ZERO);
                        fscPayConfig.setOverdueWarningRatio(BigDecimal.ZERO);
                        fscPayConfig.setOverdueControlRatio(BigDecimal.ZERO);
                        fscPayConfig.setOverdueRecoveryRatio(BigDecimal.ZERO);
                        fscPayConfig.setOverdueIndexRatio(BigDecimal.ZERO);
                        fscPayConfig.setOverdueWarningIndex(BigDecimal.ZERO);
                        fscPayConfig.setOverdueControlIndex(BigDecimal.ZERO);
                        fscPayConfig.setOverdueRecoveryIndex(BigDecimal.ZERO);
                        fscPayConfig.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
                        fscPayConfig.setCurrentOrgControlTag("[]");
                        fscPayConfig.setCurrentOrgWarningTag("[]");
                        fscPayConfig.setCurrentOverdueRatio(BigDecimal.ZERO);
                        fscPayConfig.setCurrentOverdueAmount(BigDecimal.ZERO);
                        fscPayConfig.setCurrentPenaltyAmount(BigDecimal.ZERO);
                        fscPayConfig.setCurrentOverdueIndex(BigDecimal.ZERO);
                        fscPayConfig.setCreateTime(configDetail.getUpdateTime());
                        fscPayConfig.setCreateUserId(configDetail.getUpdateUserId());
                        fscPayConfig.setCreateUserName(configDetail.getUpdateUserName());
                        fscPayConfig.setUpdateTime(configDetail.getUpdateTime());
                        fscPayConfig.setUpdateUserId(configDetail.getUpdateUserId());
                        fscPayConfig.setUpdateUserName(configDetail.getUpdateUserName());
                        fscPayConfig.setRemark(configDetail.getRemark());
                        fscPayConfig.setStatus(FscPayConfigStatus.DRAFT.getCode());//默认新增的是草稿状态
                        fscPayConfig.setDeleteFlag(YesOrNo.NO.getCode());
                        payConfigDetail.add(fscPayConfig);
                        // Only true exceptions (isExcept 0) bring their channels along.
                        if (configDetail.getIsExcept().equals(0)) {//0：例外，1非例外
                            payConfigChannelsDetail.addAll(initPayChannels(null, configDetail.getPayConfigDetailId()));
                        }
                    } else {
                        // A missing or deleted parent is logged with both ids, and that exception
                        // is dropped from the batch without failing the request.
                        log.error("同步例外支付配置失败支付配置[{}]对应的主配置[{}]查询为空", configDetail.getPayConfigDetailId(), configDetail.getPayConfigId());
                    }
                }
            }
        }
        // One batch carries every converted exception of the request, so the business service sees
        // all of them together rather than grouped by parent.
        FscCreditDataTransferPayConfigBusiReqBO busiReqBo = new FscCreditDataTransferPayConfigBusiReqBO();
        busiReqBo.setPayConfigsDetail(payConfigDetail);
        busiReqBo.setPayConfigChannelsDetail(payConfigChannelsDetail);
        fscCreditDataTransferBusiService.dealTransferPayConfigData(busiReqBo);
        return FscRu.success(FscCreditDataTransferPayConfigAbilityRspBO.class);
    }

    /**
     * Migrates each listed main config that exists, one business-service call per config. Its
     * exceptions and their channels are included only when sysDetail equals the YES code;
     * otherwise the exception lists are sent empty. Ids with no matching row are skipped silently.
     */
    private FscCreditDataTransferPayConfigAbilityRspBO dealTransferPayConfigMain(List<Long> payConfigIdList, String sysDetail) {
        // sysDetail为是时同时同步例外配置
        if (!CollectionUtils.isEmpty(payConfigIdList)) {
            for (Long payConfigId : payConfigIdList) {
                PayConfig payConfig = payConfigMapper.selectByPrimaryKey(payConfigId);
                if (payConfig != null) {
                    FscPayConfigPO fscPayConfigMain = initPayConfigMain(payConfig);//主配置
                    List<FscPayConfigChannelPO> payConfigChannelsMain = initPayChannels(payConfig.getPayConfigId(), null);//主配置支付渠道
                    List<FscPayConfigPO> payConfigDetail = new ArrayList<>();//例外配置
                    List<FscPayConfigChannelPO> payConfigChannelsDetail = new ArrayList<>();//例外支付渠道
                    // Any sysDetail other than the YES code, including null, migrates the main
                    // config and its own channels only.
                    if (YesNo.YES.getCode().equals(sysDetail)) {
                        initPayConfigDetail(payConfig, payConfigDetail, payConfigChannelsDetail);
                    }
                    FscCreditDataTransferPayConfigBusiReqBO busiReqBo = new FscCreditDataTransferPayConfigBusiReqBO();
                    busiReqBo.setPayConfigMain(fscPayConfigMain);
                    busiReqBo.setPayConfigChannelsMain(payConfigChannelsMain);
                    busiReqBo.setPayConfigsDetail(payConfigDetail);
                    busiReqBo.setPayConfigChannelsDetail(payConfigChannelsDetail);
                    fscCreditDataTransferBusiService.dealTransferPayConfigData(busiReqBo);
                }
            }
        }
        return FscRu.success(FscCreditDataTransferPayConfigAbilityRspBO.class);
    }

    /**
     * Builds a credit record from a legacy credit line, reusing its id, and links it to the
     * exception config through the legacy pay config detail id. The line's change info becomes the
     * business amount and the change type becomes the category. Before and after amounts start at
     * zero, and order-derived fields are then filled in by setOderIdAndPurOrgId.
     */
    private FscCreditRecordPO initFscCreditRecord(CreditLine creditLine) {
        FscCreditRecordPO fscCreditRecord = new FscCreditRecordPO();
        fscCreditRecord.setRecordId(creditLine.getCreditLineId());
        fscCreditRecord.setPayConfigId(creditLine.getPayConfigDetailId());
        fscCreditRecord.setPurOrgId(null);
        fscCreditRecord.setSupplierNo(creditLine.getSupplierNo());
        // The empty supplier name is a placeholder; because it is blank, the order lookup below
        // always replaces it with the name from the order stakeholder data.
        fscCreditRecord.setSupplierName("");
        fscCreditRecord.setAccountId(creditLine.getAccountId());
        fscCreditRecord.setBusiAmount(creditLine.getChangeInfo());
        fscCreditRecord.setBusiBeforeAmount(BigDecimal.ZERO);
        fscCreditRecord.setBusiAfterAmount(BigDecimal.ZERO);
        fscCreditRecord.setObjId(null);//从订单中获取id
        fscCreditRecord.setObjCode(creditLine.getOrderCode());
        fscCreditRecord.setBusiCategory(creditLine.getChangeType());//变更类型
        // Business type starts as "0" and is replaced by the order category when the order lookup
        // supplies one.
        fscCreditRecord.setBusiType("0");//默认0
        fscCreditRecord.setBusiModel(creditLine.getBusiModel());
        fscCreditRecord.setPayApplyCode(creditLine.getPayApplyCode());
        fscCreditRecord.setRemark(creditLine.getRemark());
        fscCreditRecord.setCreateTime(creditLine.getUpdateTime());
        // The creator name marks the record as migrated and embeds the time of conversion, so
        // records in one run differ by conversion time.
        fscCreditRecord.setCreateUserName("老数据迁移-" + DateUtil.dateToStrLong(new Date()));
        //从订单获取
        setOderIdAndPurOrgId(fscCreditRecord);
        return fscCreditRecord;
    }

    /**
     * Fills order id, purchaser org and company, supplier data, business model and business type
     * from one remote order lookup keyed on the record's order code. It does nothing when the code
     * is blank. Only entries whose sale order code matches and that carry stakeholder info are
     * used; if several match, the last one processed wins.
     */
    private void setOderIdAndPurOrgId(FscCreditRecordPO fscCreditRecord) {
        String orderCode = fscCreditRecord.getObjCode();
        if (StringUtils.hasText(orderCode)) {
            FscPebExtUocOrderTypeQryExternalReqBO reqBo = new FscPebExtUocOrderTypeQryExternalReqBO();
            reqBo.setOrderCodeList(Collections.singletonList(orderCode));
            // The stakeholder flag asks the order service to include stakeholder info, which every
            // field set below depends on.
            reqBo.setStakeholderFlag(YesNo.YES.getCode());
            FscPebExtUocOrderTypeQryExternalRspBO rspBo = fscPebExtUocOrderTypeQryExternalService.qryOrderTypeByOrderCode(reqBo);
            if (!CollectionUtils.isEmpty(rspBo.getInfoList())) {
                for (PebExtUocOrderTypeQryInfoBO infoBo : rspBo.getInfoList()) {
                    if (orderCode.equals(infoBo.getSaleOrderCode()) && infoBo.getStakeholderInfoBo() != null) {
                        PebExtUocOrderTypeStakeholderInfoBO stakeholderInfoBo = infoBo.getStakeholderInfoBo();
                        fscCreditRecord.setObjId(infoBo.getOrderId());
                        if (StringUtils.hasText(stakeholderInfoBo.getPurOrgId())) {
                            try {
                                // The purchaser org id arrives as text; a value that is not a
                                // number is logged and leaves purOrgId null.
                                fscCreditRecord.setPurOrgId(Long.valueOf(stakeholderInfoBo.getPurOrgId()));
                            } catch (NumberFormatException e) {
                                log.error("订单[{}]下单单位转换失败", orderCode);
                            }
                        }
                        fscCreditRecord.setPurCompanyId(stakeholderInfoBo.getCompanyId());
                        // A supplier number already taken from the credit line is kept; the
                        // order's value fills it only when it is missing and can be parsed as a
                        // Long.
                        if (fscCreditRecord.getSupplierNo() == null && stakeholderInfoBo.getSupNo() != null) {
                            try {
                                fscCreditRecord.setSupplierNo(Long.valueOf(stakeholderInfoBo.getSupNo()));
                            } catch (NumberFormatException e) {
                                log.error("订单[{}]供应商id转换失败", orderCode);
                            }
                        }
                        if (!StringUtils.hasText(fscCreditRecord.getSupplierName())) {
                            fscCreditRecord.setSupplierName(stakeholderInfoBo.getSupName());
                        }
                        // The credit line's business model wins, and the order's text value is
                        // parsed only when none was set; a parse failure is logged and leaves it
                        // null.
                        if (fscCreditRecord.getBusiModel() == null && StringUtils.hasText(stakeholderInfoBo.getBusiModel())) {
                            try {
                                fscCreditRecord.setBusiModel(Integer.valueOf(stakeholderInfoBo.getBusiModel()));
                            } catch (NumberFormatException e) {
                                log.error("订单[{}]结算模式转换失败", orderCode);
                            }
                        }
                        //取UOC的订单类型
                        if (StringUtils.hasText(stakeholderInfoBo.getOrderCategory())) {
                            fscCreditRecord.setBusiType(stakeholderInfoBo.getOrderCategory());
                        }
                    }
                }
            }
        }
    }
}
