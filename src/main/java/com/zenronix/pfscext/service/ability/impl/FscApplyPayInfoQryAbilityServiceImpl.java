/*
 * Serves a paged POST query over payment applications and returns the rows with display text and
 * per-tab counts. listPageApplyPayInfo first validates the request. initSelectPo then turns it
 * into a query object whose filters depend on the organisation type and, for type 1, on the
 * caller's roles. After the paged mapper query, initData enriches each row and initTabCountList
 * counts records per configured tab. Within one call, initData shares a purchase-name cache across
 * rows, and payee details are read per row from the extension map keyed by payno.
 */
package com.zenronix.pfscext.service.ability.impl;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.ability.FscApplyPayInfoQryAbilityService;
import com.zenronix.pfscext.api.ability.bo.FscApplyPayInfoQryAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscApplyPayInfoQryAbilityRspBO;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.CountTabVO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.constants.FscConstants;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.DApplyPayInfoExtMapMapper;
import com.zenronix.pfscext.dao.FscApplyPayInfoMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.DApplyPayInfoExtMapPO;
import com.zenronix.pfscext.dao.po.FscApplyPayInfoExtendPO;
import com.zenronix.pfscext.dao.po.FscApplyPayInfoPO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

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
 * 描述：查询付款信息
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.ability.FscApplyPayInfoQryAbilityService")
public class FscApplyPayInfoQryAbilityServiceImpl implements FscApplyPayInfoQryAbilityService {

    private static final Logger log = LoggerFactory.getLogger(FscApplyPayInfoQryAbilityServiceImpl.class);

    @Autowired
    private FscApplyPayInfoMapper fscApplyPayInfoMapper;
    @Autowired
    private ConfTabStateMapper confTabStateMapper;
    @Autowired
    private DApplyPayInfoExtMapMapper applyPayInfoExtMapMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    /**
     * Both role lists are comma-separated role keys read from configuration, split on ASCII or
     * full-width commas. If the properties are absent, the defaults are purchaser roles "002" and
     * company roles "014", "019" and "001".
     */
    @Value("${FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES:014,019,001}")
    private String FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES;
    @Value("${FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES:002}")
    private String FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES;

    /**
     * Validation must run before anything else, because initSelectPo branches on the organisation
     * type that validation requires to be non-blank.
     */
    @Override
    @Deprecated
    @PostMapping("listPageApplyPayInfo")
    public FscApplyPayInfoQryAbilityRspBO listPageApplyPayInfo(@RequestBody FscApplyPayInfoQryAbilityReqBO reqBo) {
        // 参数校验
        parameterValidation(reqBo);
        FscApplyPayInfoExtendPO fscApplyPayInfoExtendQry = initSelectPo(reqBo);
        // A null pageNo or pageSize falls back to 1 and 10. For example, a request with neither
        // field set asks for the first ten rows.
        Page<FscApplyPayInfoPO> pager = new Page<>(
                Optional.ofNullable(reqBo.getPageNo()).orElse(1),
                Optional.ofNullable(reqBo.getPageSize()).orElse(10)
        );
        // The pager goes to the paged query, and its page number, total pages and total count are
        // read only after this call.
        List<FscApplyPayInfoExtendPO> list = fscApplyPayInfoMapper.getListPagePayableList(fscApplyPayInfoExtendQry, pager);
        // 组装返回对象
        FscApplyPayInfoQryAbilityRspBO rspBo = FscRu.success(FscApplyPayInfoQryAbilityRspBO.class);
        rspBo.setPageNo(pager.getPageNo());
        rspBo.setTotal(pager.getTotalPages());
        rspBo.setRecordsTotal(pager.getTotalCount());
        rspBo.setRows(initData(list));
        // The tab counts receive the object that FscRu.js returns for the query. Its payStatus and
        // payStatusList are overwritten inside initTabCountList.
        rspBo.setTabCountList(initTabCountList(reqBo, FscRu.js(fscApplyPayInfoExtendQry, FscApplyPayInfoExtendPO.class)));
        return rspBo;

    }

    /**
     * Maps each row to a result object in the mapper's order, and returns an empty list when there
     * are no rows. Payee fields depend on the pay channel, and a channel that matches no branch
     * keeps the values copied from the row.
     */
    private List<ApplyPayInfoBO> initData(List<FscApplyPayInfoExtendPO> listPo) {
        List<ApplyPayInfoBO> applyPayInfoList = new ArrayList<>();
        // 数据处理
        if (!CollectionUtils.isEmpty(listPo)) {
            // Caches organisation names by purchaseNo for this call only. Each distinct purchase
            // unit is looked up once across the whole page.
            Map<Long, String> purchaseMap = new HashMap<>();
            applyPayInfoList.addAll(listPo.stream().map(item -> {
                ApplyPayInfoBO bo = FscRu.js(item, ApplyPayInfoBO.class);
                // A null payable type leaves the display text null, not the description of a
                // default type.
                bo.setPaytableTypeStr(Optional.ofNullable(bo.getPaytableType())
                        .map(payableType -> PayableType.desc(payableType.toString())).orElse(null));
                bo.setSourceStr(OrderSource.desc(bo.getSource()));
                bo.setSupplierStr(bo.getSupplierName());
                bo.setPayStatusStr(ApplyPayStatus.desc(item.getPayStatus()));
                bo.setFinancialStatusDescr(FinancialStatus.desc(bo.getFinancialStatus()));

                if (StrUtil.isNotBlank(item.getPayChannel())) {
                    // The channel is stored as a string on the row and as an integer on the
                    // result. A non-blank value that is not numeric makes Integer.valueOf throw
                    // NumberFormatException, which aborts the whole query.
                    bo.setPayChannel(Integer.valueOf(item.getPayChannel()));
                    bo.setPayChannelStr(PayChannel.desc(item.getPayChannel()));
                    // Payee details are only rewritten when a payno exists, because the extension
                    // fields are keyed by it.
                    if (StrUtil.isNotBlank(bo.getPayno())) {
                        // For the WeChat and ZFB channels, the payee name is the supplier name,
                        // and the bank and account number are cleared.
                        if (PayChannel.WECHAT.getCode().equals(item.getPayChannel()) || PayChannel.ZFB.getCode().equals(item.getPayChannel())) {
                            bo.setRecAcctName(item.getSupplierName());
                            bo.setOpenBankName(null);
                            bo.setReceiptAcctNo(null);
                        } else if (PayChannel.GYLJR.getCode().equals(item.getPayChannel())) {
                            // If no extension fields exist for this payno, the map is empty and
                            // the copied payee fields stay unchanged. A missing individual key
                            // becomes an empty string.
                            Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(bo.getPayno());
                            if (!mapCodeValue.isEmpty()) {
                                bo.setRecAcctName(Optional.ofNullable(mapCodeValue.get("corpNameAccept")).orElse(""));
                                bo.setOpenBankName(null);
                                bo.setReceiptAcctNo(null);
                            }
                        } else if (PayChannel.ZGYH.getCode().equals(item.getPayChannel())) {
                            Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(bo.getPayno());
                            if (!mapCodeValue.isEmpty()) {
                                bo.setRecAcctName(Optional.ofNullable(mapCodeValue.get("chinaBankAccountName")).orElse(""));
                                bo.setOpenBankName(null);
                                bo.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("chinaBankAccountNo")).orElse(""));
                            }
                        } else if (PayChannel.ZGGSYH.getCode().equals(item.getPayChannel())) {
                            Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(bo.getPayno());
                            if (!mapCodeValue.isEmpty()) {
                                bo.setRecAcctName(Optional.ofNullable(mapCodeValue.get("accountName")).orElse(""));
                                bo.setOpenBankName(Optional.ofNullable(mapCodeValue.get("icbcBankName")).orElse(""));
                                bo.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("accountNo")).orElse(""));
                            }
                        } else if (PayChannel.ZHCQT.getCode().equals(item.getPayChannel())) {
                            Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(bo.getPayno());
                            if (!mapCodeValue.isEmpty()) {
                                bo.setRecAcctName(Optional.ofNullable(mapCodeValue.get("cnncPayeeAcctName")).orElse(""));
                                bo.setOpenBankName(Optional.ofNullable(mapCodeValue.get("cnncRemitBankName")).orElse(""));
                                bo.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("cnncPayeeAcctNo")).orElse(""));
                            }
                        }
                    }
                }

                if (item.getPurchaseNo() != null) {
                    // 同一采购单位的名称只查询一次
                    String purchaseName = purchaseMap.get(item.getPurchaseNo());
                    // A found name is reused. Otherwise the organisation service is asked and its
                    // answer is stored under the purchaseNo.
                    if (purchaseName != null) {
                        bo.setPurchaseName(purchaseName);
                    } else {
                        String purcahseName = organizationInfoService.queryOrgName(item.getPurchaseNo());
                        purchaseMap.put(item.getPurchaseNo(), purcahseName);
                        bo.setPurchaseName(purcahseName);
                    }
                }

                // 单据两种状态都不再允许发起申请：成功和已冲销。
                PayResultStatus sta = PayResultStatus.getInstance(item.getPayStatus());
                // Any status other than these two results in "N".
                if (sta == PayResultStatus.CANCEL || sta == PayResultStatus.SUCCESS) {
                    bo.setApplyClosed("Y");
                } else {
                    bo.setApplyClosed("N");
                }
                return bo;
            }).collect(Collectors.toList()));
        }

        return applyPayInfoList;
    }

    /**
     * Builds the query filter. Later assignments overwrite earlier ones, so the order of steps
     * decides which request field wins for purchaseNo and supplierId.
     */
    private FscApplyPayInfoExtendPO initSelectPo(FscApplyPayInfoQryAbilityReqBO reqBo) {
        FscApplyPayInfoExtendPO fscApplyPayInfoExtendQry = new FscApplyPayInfoExtendPO();
        fscApplyPayInfoExtendQry.setPaynoLike(reqBo.getBillNo());
        fscApplyPayInfoExtendQry.setPayno(reqBo.getPayno());
        fscApplyPayInfoExtendQry.setPaynoList(reqBo.getPayNoList());
        fscApplyPayInfoExtendQry.setApplyNoLike(reqBo.getApplyNo());
        fscApplyPayInfoExtendQry.setNotificationNoLike(reqBo.getNotificationNo());
        fscApplyPayInfoExtendQry.setStartDate(reqBo.getStartDate());
        fscApplyPayInfoExtendQry.setEndDate(reqBo.getEndDate());
        fscApplyPayInfoExtendQry.setApplyDateStart(reqBo.getApplyDateStart());
        fscApplyPayInfoExtendQry.setApplyDateEnd(reqBo.getApplyDateEnd());
        fscApplyPayInfoExtendQry.setSource(reqBo.getSource());
        fscApplyPayInfoExtendQry.setPayStatus(reqBo.getPayStatus());
        fscApplyPayInfoExtendQry.setSupplierId(reqBo.getSupplierId());
        fscApplyPayInfoExtendQry.setPurchaseNo(reqBo.getPurchaseNo());
        // 乙方名称
        fscApplyPayInfoExtendQry.setContactName(reqBo.getCompanyNameNew());
        fscApplyPayInfoExtendQry.setPurchaseOrderCode(reqBo.getPurchaseOrderCode());
        fscApplyPayInfoExtendQry.setPurchaseOrderCodeLike(reqBo.getPurchaseOrderCodeLike());
        // An explicit payStatus takes priority. The tab's configured status list is used only when
        // no status was given and a tabId is present.
        if (!StringUtils.hasText(reqBo.getPayStatus()) && StringUtils.hasText(reqBo.getTabId())) {
            fscApplyPayInfoExtendQry.setPayStatusList(getTabIdPayStatusList(reqBo.getTabId()));
        }

        // purchaseId replaces the purchaseNo set above. Organisation type "1" overwrites it again
        // below.
        if (reqBo.getPurchaseId() != null) {
            fscApplyPayInfoExtendQry.setPurchaseNo(reqBo.getPurchaseId());
        }

        // 交易模式
        if ("0".equals(reqBo.getIsProfessionalOrgExt())) {
            // Organisation type "0" restricts results to the trade model and to payable types 2
            // through 12. When purchaseOrSupplier is "2", results are also limited to the
            // requesting company as the receipt company.
            fscApplyPayInfoExtendQry.setBusiModel(FscConstants.BusiModel.TRADE_MODEL);
            // 应付单类型(0采购结算单 1应付单 2付款申请（采购结算单除外）
            fscApplyPayInfoExtendQry.setPayableTypeList(Arrays.asList(2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12));
            // 供应商或者采购方
            if ("2".equals(reqBo.getPurchaseOrSupplier())) {
                fscApplyPayInfoExtendQry.setReceiptCompany(reqBo.getCompanyId());
            }
        } else if ("1".equals(reqBo.getIsProfessionalOrgExt())) {
            // Organisation type "1" filters by the company as purchase unit. When
            // purchaseOrSupplier is "2", it instead filters by purchaseId (possibly null) and by
            // orgId as supplier. Otherwise it narrows to the current user as purchaser when
            // checkPurchaserId allows it.
            fscApplyPayInfoExtendQry.setPurchaseNo(reqBo.getCompanyId());
            if ("2".equals(reqBo.getPurchaseOrSupplier())) {
                fscApplyPayInfoExtendQry.setPurchaseNo(Optional.ofNullable(reqBo.getPurchaseId()).orElse(null));
                fscApplyPayInfoExtendQry.setSupplierId(reqBo.getOrgId());
            } else if (checkPurchaserId(reqBo)) {
                fscApplyPayInfoExtendQry.setPurchaserIdLike(reqBo.getUserId().toString());
            }
        } else if ("2".equals(reqBo.getIsProfessionalOrgExt())) {
            // Organisation type "2" uses the match-up model, payable type 1 and the given supId.
            // Any other type value adds none of these mode filters.
            fscApplyPayInfoExtendQry.setBusiModel(FscConstants.BusiModel.MATCH_UP_MODEL);
            fscApplyPayInfoExtendQry.setPayableType(1);
            fscApplyPayInfoExtendQry.setSupplierId(reqBo.getSupId());
        }
        // These fragments go into the mapper's SQL on alias g, giving one row per payno with the
        // newest payno first.
        fscApplyPayInfoExtendQry.setOrderBy(" g.PAYNO DESC ");
        fscApplyPayInfoExtendQry.setGroupBy(" g.PAYNO ");
        return fscApplyPayInfoExtendQry;
    }

    /**
     * Returns true only when the caller holds at least one purchaser role and, if company roles
     * are configured, none of them. With the defaults, roles [002] give true, [002, 001] give
     * false, [019] give false, and no permissions give false.
     */
    private boolean checkPurchaserId(FscApplyPayInfoQryAbilityReqBO reqBo) {
        if (!CollectionUtils.isEmpty(reqBo.getPermission())) {
            List<String> roleIds = reqBo.getPermission().stream().map(AuthorityInfo::getKey).distinct().collect(Collectors.toList());
            if (!CollectionUtils.isEmpty(roleIds)) {
                if (StrUtil.isBlank(FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES)) {
                    return false;
                }
                // Blank entries are dropped, so "002,,003" yields [002, 003].
                List<String> purchaserRoles = Arrays.stream(FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES.split("[,，]"))
                        .filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
                if (roleIds.stream().anyMatch(purchaserRoles::contains)) {
                    if (StrUtil.isBlank(FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES)) {
                        return true;
                    }
                    List<String> companyRoles = Arrays.stream(FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES.split("[,，]"))
                            .filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
                    // If company roles are configured but every entry is blank, the list is empty
                    // and this returns true.
                    return roleIds.stream().noneMatch(companyRoles::contains);
                }
            }
        }
        return false;
    }

    /**
     * Reads the name/value extension fields stored for a payment application (object type 1) and
     * returns them as a map. It returns an empty map when none exist.
     */
    private Map<String, String> mapApplyPayInfoCodeValue(String payno) {
        DApplyPayInfoExtMapPO applyPayInfoExtMapQry = new DApplyPayInfoExtMapPO();
        applyPayInfoExtMapQry.setObjId(payno);
        // 对象类型，1-付款申请
        applyPayInfoExtMapQry.setObjType(1);
        List<DApplyPayInfoExtMapPO> payInfoExtMapList = applyPayInfoExtMapMapper.getList(applyPayInfoExtMapQry);
        Map<String, String> mapCodeValue = new HashMap<>();
        if (!CollectionUtils.isEmpty(payInfoExtMapList)) {
            // When a field code occurs twice, the merge function keeps the first value. Without
            // it, Collectors.toMap would throw IllegalStateException on a duplicate key.
            mapCodeValue.putAll(payInfoExtMapList.stream().collect(Collectors
                    .toMap(DApplyPayInfoExtMapPO::getFieldCode, DApplyPayInfoExtMapPO::getFieldValue, (c, n) -> c)));
        }
        return mapCodeValue;
    }

    /**
     * 根据tabId查询付款状态
     */
    private List<String> getTabIdPayStatusList(String tabId) {
        //查询付款状态
        try {
            // A non-numeric tabId, a missing tab row, or any other failure here is logged and
            // rethrown as business error 18000. For example, a status code of "1，2,,2" yields [1,
            // 2].
            ConfTabStatePO confTabStatePo = confTabStateMapper.selectByTabId(Integer.valueOf(tabId));
            return Arrays.stream(confTabStatePo.getStatusCode().split("[,，]")).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
        } catch (Exception e) {
            log.error("根据tabId查询付款状态异常:{}", e.toString());
            throw new PfscExtBusinessException("18000", "根据tabId查询付款状态异常");
        }
    }

    /**
     * 统计各tab对应的单据数量
     */
    private List<BusiTabNumbersQryBO> initTabCountList(FscApplyPayInfoQryAbilityReqBO reqBo, FscApplyPayInfoExtendPO fscApplyPayInfoExtendQry) {
        // Builds one entry per configured tab (object type 4) with the summed record count of that
        // tab's statuses. It returns an empty list for exports, when no tab ids are given, or when
        // no tab configuration or statuses are found.
        List<BusiTabNumbersQryBO> tabCountList = new ArrayList<>();
        // 导出结果集的时候不需要查询Tab
        if (YesNo.YES.getCode().equals(reqBo.getIsExport()) || CollectionUtils.isEmpty(reqBo.getTabIdList())) {
            return tabCountList;
        }
        ConfTabStatePO po = new ConfTabStatePO();
        po.setTabIdList(reqBo.getTabIdList());
        po.setObjType(4);
        List<ConfTabStatePO> tabStatePOS = confTabStateMapper.getList(po);
        if (CollectionUtils.isEmpty(tabStatePOS)) {
            return tabCountList;
        }
        // All tabs' status codes are joined and split again to form one distinct list. For
        // example, tabs "1,2" and "3" give [1, 2, 3].
        List<String> payStatusList = Arrays.stream(tabStatePOS.stream()
                .map(ConfTabStatePO::getStatusCode).collect(Collectors.joining(","))
                .split("[,，]")).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
        log.debug("tab对应payStatus集合:{}", payStatusList);
        if (CollectionUtils.isEmpty(payStatusList)) {
            return tabCountList;
        }
        // The single-status filter is cleared so it cannot hide other tabs' records. This also
        // replaces any tab filter set in initSelectPo with the union of all tabs' statuses.
        fscApplyPayInfoExtendQry.setPayStatus(null);
        fscApplyPayInfoExtendQry.setPayStatusList(payStatusList);
        List<CountTabVO> countTabVOList = fscApplyPayInfoMapper.getListPagePayableListTabCount(fscApplyPayInfoExtendQry);
        // Each tab is added with a count of 0 before matching, so a tab without records still
        // appears. Entries follow the order returned by getList.
        for (ConfTabStatePO tabStatePO : tabStatePOS) {
            BusiTabNumbersQryBO bo = new BusiTabNumbersQryBO();
            bo.setTabId(tabStatePO.getTabId());
            bo.setTabName(tabStatePO.getTabName());
            bo.setTabsCount(0);
            tabCountList.add(bo);
            if (CollectionUtils.isEmpty(countTabVOList)) {
                continue;
            }
            for (CountTabVO countTabVO : countTabVOList) {
                // A count row adds to every tab whose list contains its status, so a status shared
                // by two tabs counts in both. For example, with tab A "1,2", tab B "3" and counts
                // 1→4, 2→1, 3→7, the results are A=5 and B=7.
                if (Arrays.asList(tabStatePO.getStatusCode().split("[,，]")).contains(countTabVO.getPayStatus())) {
                    // A null count number adds 0.
                    if (bo.getTabsCount() != null) {
                        Integer cc = bo.getTabsCount() + Optional.ofNullable(countTabVO.getCountNum()).orElse(0);
                        bo.setTabsCount(cc);
                    } else {
                        bo.setTabsCount(Optional.ofNullable(countTabVO.getCountNum()).orElse(0));
                    }
                }
            }
        }
        return tabCountList;
    }


    /**
     * 参数校验
     */
    private void parameterValidation(FscApplyPayInfoQryAbilityReqBO reqBo) {
        // The organisation type is required. A selection-mode request (isSelect equal to the YES
        // code) must also carry a non-empty payNoList, or error 18000 is thrown.
        ValUtil.isBlank(reqBo.getIsProfessionalOrgExt()).exception("用户机构类型不能为空");
        if (YesNo.YES.getCode().equals(reqBo.getIsSelect()) && CollectionUtils.isEmpty(reqBo.getPayNoList())) {
            throw new PfscExtBusinessException("18000", "导出参数异常");
        }
    }

}
