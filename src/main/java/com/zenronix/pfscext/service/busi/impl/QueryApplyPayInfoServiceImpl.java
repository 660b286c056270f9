/*
 * Serves a POST endpoint that returns one page of payment-application rows, and can also return
 * per-tab row counts. It first turns the request into a filter object, whose payable types,
 * business models and party filters depend on the isProfessionalOrgExt value. It then runs either
 * an export query by pay number or the paged list query. It optionally counts rows per configured
 * tab, then converts each row into a response object with enum descriptions added. For some pay
 * channels, receiving-account details come from per-payment extension fields. Purchaser names are
 * cached per call, and the purchaser-only filter depends on two comma-separated role properties.
 */
package com.zenronix.pfscext.service.busi.impl;

import cn.hutool.core.util.StrUtil;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.CountTabVO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoNewRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoReqBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.DApplyPayInfoExtMapMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.DApplyPayInfoExtMapPO;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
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
 * 查询付款申请列表服务
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryApplyPayInfoService")
public class QueryApplyPayInfoServiceImpl implements QueryApplyPayInfoService{

    private static final Logger logger = LoggerFactory.getLogger(QueryApplyPayInfoServiceImpl.class);
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private ConfTabStateMapper confTabStateMapper;
    @Autowired
    private DApplyPayInfoExtMapMapper applyPayInfoExtMapMapper;
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    /**
     * Role keys that count as company-level roles: a caller holding any of them is not narrowed to
     * their own purchases. Defaults to 014, 019 and 001 when the property is absent.
     */
    @Value("${FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES:014,019,001}")
    private String FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES;
    /**
     * Role keys that mark a purchaser. Holding one of these, and none of the company roles, limits
     * results to the caller's own user id.
     */
    @Value("${FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES:002}")
    private String FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES;

    /**
     * The totals in the response are read from the Page object that is handed to the paged list
     * query. On the export-by-pay-number path that object is never passed to a query, so the
     * totals are whatever a freshly built Page holds.
     */
    @Override
    @PostMapping("queryListPage")
    public QueryApplyPayInfoNewRspBO queryListPage(@RequestBody QueryApplyPayInfoReqBO queryApplyPayInfoReqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("查询付款申请服务入参：" + queryApplyPayInfoReqBO.toString());
        }
        QueryApplyPayInfoNewRspBO rspPageBO = new QueryApplyPayInfoNewRspBO();
        ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
        // Source is set only when non-empty, but the bulk property copy further down also copies
        // same-named request properties onto this object.
        if(queryApplyPayInfoReqBO.getSource()!=null&&!"".equals(queryApplyPayInfoReqBO.getSource())){
            applyPayInfoVO.setSource(queryApplyPayInfoReqBO.getSource());
        }
        String orderBy = "";
        // A custom sort needs both a name and an order. Either value failing sqlValidate aborts
        // with code 18000. For example, name applyDate with order asc gives "applyDate asc";
        // otherwise the default is descending by PAYNO.
        if(!StringUtils.isEmpty(queryApplyPayInfoReqBO.getSortName()) && !StringUtils.isEmpty(queryApplyPayInfoReqBO.getSortOrder())){
            if(AntiSqlInjectionManage.sqlValidate(queryApplyPayInfoReqBO.getSortName())||AntiSqlInjectionManage.sqlValidate(queryApplyPayInfoReqBO.getSortOrder())){
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = queryApplyPayInfoReqBO.getSortName() + " " + queryApplyPayInfoReqBO.getSortOrder();
        }else {
            orderBy = " PAYNO" +  " desc";
        }
        // The tab's status list is used only when no explicit payStatus is given. tabId is parsed
        // with Integer.valueOf, and the tab's statusCode is split on commas, so "1,2,5" becomes
        // three status codes.
        if(StringUtils.isEmpty(queryApplyPayInfoReqBO.getPayStatus()) && StringUtils.isNotEmpty(queryApplyPayInfoReqBO.getTabId())) {
            List<String> payStatusCodes = new ArrayList<>();
            ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(Integer.valueOf(queryApplyPayInfoReqBO.getTabId()));
            Collections.addAll(payStatusCodes, confTabStatePO.getStatusCode().split(","));
            applyPayInfoVO.setPayStatusCodes(payStatusCodes);
        }
        // Non-positive paging values fall back to defaults: pageNo 0 with pageSize 0 gives page 1
        // of size 10.
        Page<Map<String,Object>> page = new Page<>(queryApplyPayInfoReqBO.getPageNo() < 1 ? 1 : queryApplyPayInfoReqBO.getPageNo(), queryApplyPayInfoReqBO.getPageSize() < 1 ? 10 : queryApplyPayInfoReqBO.getPageSize());
        // Values set explicitly after this copy take precedence over the copied request values.
        BeanUtils.copyProperties(queryApplyPayInfoReqBO, applyPayInfoVO);
        if(queryApplyPayInfoReqBO.getPurchaseId() != null) {
            applyPayInfoVO.setPurchaseNo(queryApplyPayInfoReqBO.getPurchaseId());
        }
        logger.debug("供应商：" +queryApplyPayInfoReqBO.getSupId());
        logger.debug("供应商：" +queryApplyPayInfoReqBO.getIsProfessionalOrgExt());
        List<Integer> payableTypes = new ArrayList<>();
        List<Integer> busiModels = new ArrayList<>();
        // The copied companyId is cleared so it does not act as a filter, and the name filter
        // comes from companyNameNew instead.
        applyPayInfoVO.setCompanyId(null);
        applyPayInfoVO.setCompanyName(queryApplyPayInfoReqBO.getCompanyNameNew());
        // Value "2" restricts to business model 1 and payable type 1, and filters by the supplier
        // id supId. Any value other than "0", "1" or "2" leaves both lists empty and adds no party
        // filter.
        if("2".equals(queryApplyPayInfoReqBO.getIsProfessionalOrgExt())){
            busiModels.add(1);
            payableTypes.add(1);
            applyPayInfoVO.setSupplierId(queryApplyPayInfoReqBO.getSupId());
        }
        // Value "0" restricts to business model 0 and payable types 2 through 12. When
        // purchaseOrSupplier is "2", the receiving company is set to companyId.
        if("0".equals(queryApplyPayInfoReqBO.getIsProfessionalOrgExt())){
            busiModels.add(0);
            payableTypes.add(2);
            payableTypes.add(3);
            payableTypes.add(4);
            payableTypes.add(5);
            payableTypes.add(6);
            payableTypes.add(7);
            payableTypes.add(8);
            payableTypes.add(9);
            payableTypes.add(10);
            payableTypes.add(11);
            payableTypes.add(12);
            if ("2".equals(queryApplyPayInfoReqBO.getPurchaseOrSupplier())){
                applyPayInfoVO.setReceiptCompany(queryApplyPayInfoReqBO.getCompanyId());
            }
        }
        // Value "1" adds no type or model restriction. purchaseNo defaults to companyId, but on
        // the supplier side ("2") it is replaced by purchaseId, and a null purchaseId clears it.
        // The supplier is then taken from orgId. Otherwise the purchaser filter is added only when
        // checkPurchaserId approves.
        if("1".equals(queryApplyPayInfoReqBO.getIsProfessionalOrgExt())){
            applyPayInfoVO.setPurchaseNo(queryApplyPayInfoReqBO.getCompanyId());
            if ("2".equals(queryApplyPayInfoReqBO.getPurchaseOrSupplier())){
                if(queryApplyPayInfoReqBO.getPurchaseId() == null){
                    applyPayInfoVO.setPurchaseNo(null);
                } else {
                    applyPayInfoVO.setPurchaseNo(queryApplyPayInfoReqBO.getPurchaseId());
                }
                applyPayInfoVO.setSupplierId(queryApplyPayInfoReqBO.getOrgId());
            } else if(checkPurchaserId(queryApplyPayInfoReqBO)){
                applyPayInfoVO.setPurchaserId(queryApplyPayInfoReqBO.getUserId().toString());
            }
        }
        logger.debug("付款查询入参===" + applyPayInfoVO.toString());
        List<ApplyPayInfoVO> applyPayInfoVOs = new ArrayList<>();
        // Export of selected rows: a non-empty payNoList is required, or the call fails with code
        // 18000. The query uses only those pay numbers, so the filters, sort and paging built
        // above do not apply.
        if("1".equals(queryApplyPayInfoReqBO.getIsSelect())){
            //单个导出使用
            if(CollectionUtils.isEmpty(queryApplyPayInfoReqBO.getPayNoList())){
                logger.error("导出参数异常！");
                throw new PfscExtBusinessException("18000", "导出参数异常");
            }
            applyPayInfoVOs = applyPayInfoMapper.queryExportByPayNo(queryApplyPayInfoReqBO.getPayNoList());
        }else{
            applyPayInfoVOs = applyPayInfoMapper.selectListPayableList(applyPayInfoVO, page, orderBy,payableTypes,busiModels);
        }
        //isExport 不为 1 时统计各页签数量
        if(!"1".equals(queryApplyPayInfoReqBO.getIsExport())){
            // Tab counts are built only when isExport is not "1". A missing or empty tabIdList
            // yields an empty list. When isExport is "1", no count list is set on the response at
            // all.
            List<BusiTabNumbersQryBO> tabCountList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(queryApplyPayInfoReqBO.getTabIdList())) {
                // The count query reuses the same filters without paging and returns a count per
                // pay status. The tabs to report come from configuration rows with object type 4.
                List<CountTabVO> countTabVOList = applyPayInfoMapper.selectListPayableListToCount(applyPayInfoVO,payableTypes,busiModels);
                ConfTabStatePO po = new ConfTabStatePO();
                po.setTabIdList(queryApplyPayInfoReqBO.getTabIdList());
                po.setObjType(4);
                List<ConfTabStatePO> tabStatePOS = confTabStateMapper.getList(po);
                if(!CollectionUtils.isEmpty(tabStatePOS)){
                    for (ConfTabStatePO tabStatePO:tabStatePOS) {
                        BusiTabNumbersQryBO bo = new BusiTabNumbersQryBO();
                        for(CountTabVO  countTabVO :countTabVOList){
                            // A tab's total is the sum of the counts whose status is in its
                            // comma-split statusCode. For example, tab "1,2" with counts 1→3, 2→4
                            // and 5→1 gets 7. A tab that matches nothing keeps a null count.
                            if(Arrays.asList(tabStatePO.getStatusCode().split(",")).contains(countTabVO.getPayStatus())){
                                if (bo.getTabsCount() != null) {
                                    bo.setTabsCount(bo.getTabsCount() + countTabVO.getCountNum());
                                }else{
                                    bo.setTabsCount(countTabVO.getCountNum());
                                }
                            }
                        }
                        bo.setTabId(tabStatePO.getTabId());
                        bo.setTabName(tabStatePO.getTabName());
                        tabCountList.add(bo);
                    }
                }
            }
            rspPageBO.setTabCountList(tabCountList);
        }

        List<ApplyPayInfoBO> applyPayInfoBOs = new LinkedList<>();
        Map<Long,String> purchaseMap = new HashMap<>();
        if(!applyPayInfoVOs.isEmpty()) {
            for(ApplyPayInfoVO payInfoVO : applyPayInfoVOs) {
                // The filter variable is reused to hold the current row, since the queries have
                // already run.
                applyPayInfoVO=payInfoVO;
                ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
                BeanUtils.copyProperties(applyPayInfoVO, applyPayInfoBO);

                applyPayInfoBO.setPayableNo(payInfoVO.getPayableNo());
                if(applyPayInfoVO.getPaytableType()!=null){
                    String s =applyPayInfoVO.getPaytableType().toString();
                    // The type description is set only when PayableType recognises the code;
                    // unknown codes leave it unset.
                    if(PayableType.getInstance(s)!=null){
                        applyPayInfoBO.setPaytableTypeStr(PayableType.getInstance(s).getDescr());
                    }
                }
                OrderSource orderSourceEnum = OrderSource.getInstance(String.valueOf(applyPayInfoBO.getSource()));
                applyPayInfoBO.setSourceStr(enumsService.getDescr(orderSourceEnum));
                applyPayInfoBO.setSupplierStr(applyPayInfoBO.getSupplierName());
                if(applyPayInfoVO.getPayStatus() != null) {
                    applyPayInfoBO.setPayStatusStr(ApplyPayStatus.getInstance(applyPayInfoVO.getPayStatus().toString()).getDescr());
                }
                // purchaseMap caches organisation names by purchaseNo for this call only, so
                // repeated purchasers are looked up once. A null name is never a cache hit and is
                // looked up again.
                if(payInfoVO.getPurchaseNo() != null) {
                    if(purchaseMap.get(payInfoVO.getPurchaseNo()) != null) {
                        applyPayInfoBO.setPurchaseName(purchaseMap.get(payInfoVO.getPurchaseNo()));
                    }else {
                        String purcahseName = organizationInfoService.queryOrgName(payInfoVO.getPurchaseNo());
                        purchaseMap.put(payInfoVO.getPurchaseNo(), purcahseName);
                        applyPayInfoBO.setPurchaseName(purcahseName);
                    }
                }
                // Only the CANCEL and SUCCESS result statuses close an application. Every other
                // status, including unrecognised ones, gives "N".
                PayResultStatus sta = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
                if (sta == PayResultStatus.CANCEL || sta == PayResultStatus.SUCCESS) {
                    applyPayInfoBO.setApplyClosed("Y");
                } else {
                    applyPayInfoBO.setApplyClosed("N");
                }
                if(StringUtils.isNotBlank(applyPayInfoBO.getFinancialStatus())){
                    applyPayInfoBO.setFinancialStatusDescr(enumsService.getDescr(FinancialStatus.getInstance(applyPayInfoBO.getFinancialStatus())));
                }
                if(StringUtils.isNotEmpty(payInfoVO.getPayChannel())){
                    // The channel code is stored as text on the row and parsed to Integer here, so
                    // it must be numeric.
                    applyPayInfoBO.setPayChannel(Integer.valueOf(payInfoVO.getPayChannel()));
                    applyPayInfoBO.setPayChannelStr(PayChannel.getInstance(payInfoVO.getPayChannel()).getDescr());
                }
                if(StringUtils.isNotBlank(applyPayInfoBO.getApprovalStatus())){
                    applyPayInfoBO.setApprovalStatusDescr(enumsService.getDescr(WFStatus.getInstance(applyPayInfoBO.getApprovalStatus())));
                    // A completed approval gets the financial status appended in parentheses, so
                    // description A with financial description B becomes "A(B)". With no financial
                    // description, the fixed "(发送财务中)" text is used instead.
                    if(WFStatus.APPROVAL_COMPLETE.getCode().equals(applyPayInfoBO.getApprovalStatus())){
                        if(StringUtils.isNotBlank(applyPayInfoBO.getFinancialStatusDescr())) {
                            applyPayInfoBO.setApprovalStatusDescr(applyPayInfoBO.getApprovalStatusDescr() + "(" +applyPayInfoBO.getFinancialStatusDescr()+ ")");
                        }else{
                            applyPayInfoBO.setApprovalStatusDescr(applyPayInfoBO.getApprovalStatusDescr() + "(发送财务中)");
                        }
                    }
                }
                //微信和支付宝将收款银行、开户名称、收款账号置空
                if(applyPayInfoBO.getPayChannel() !=null && (PayChannel.WECHAT.getCode().equals(applyPayInfoBO.getPayChannel().toString()) ||
                        PayChannel.ZFB.getCode().equals(applyPayInfoBO.getPayChannel().toString()))){
                    // This clearing runs even when the row has no pay number, so wallet channels
                    // never show the copied bank fields.
                    applyPayInfoBO.setReceiptAcctNo(null);
                    applyPayInfoBO.setRecAcctName(null);
                    applyPayInfoBO.setOpenBankName(null);
                }
                //按付款渠道从付款扩展字段取收款信息
                if(applyPayInfoBO.getPayChannel() !=null  && StrUtil.isNotBlank(applyPayInfoBO.getPayno())){
                    //微信和支付宝：开户名称取供应商名称，收款银行、收款账号置空
                    if(PayChannel.WECHAT.getCode().equals(applyPayInfoBO.getPayChannel().toString()) ||
                            PayChannel.ZFB.getCode().equals(applyPayInfoBO.getPayChannel().toString())){
                        // The extension-based overrides below run only for rows with a non-blank
                        // pay number. For wallet channels, the account name becomes the supplier
                        // name. For the other channel branches, an empty extension map leaves the
                        // values copied from the row, and a missing key yields an empty string
                        // rather than null.
                        applyPayInfoBO.setRecAcctName(applyPayInfoBO.getSupplierName());
                        applyPayInfoBO.setOpenBankName(null);
                        applyPayInfoBO.setReceiptAcctNo(null);
                    }
                    else if(PayChannel.GYLJR.getCode().equals(applyPayInfoBO.getPayChannel().toString())){
                        // Supply-chain finance channel: the account name comes from
                        // corpNameAccept, and the bank and account number are cleared. Each of
                        // these branches runs one extension query per row.
                        Map<String,String> mapCodeValue =  mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                        if(!mapCodeValue.isEmpty()){
                            applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("corpNameAccept")).orElse(""));
                            applyPayInfoBO.setOpenBankName(null);
                            applyPayInfoBO.setReceiptAcctNo(null);
                        }
                    }
                    //中国银行
                    else if(PayChannel.ZGYH.getCode().equals(applyPayInfoBO.getPayChannel().toString())){
                        // The account name and number come from the chinaBank keys, and the bank
                        // name is cleared.
                        Map<String,String> mapCodeValue =  mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                        if(!mapCodeValue.isEmpty()){
                            applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("chinaBankAccountName")).orElse(""));
                            applyPayInfoBO.setOpenBankName(null);
                            applyPayInfoBO.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("chinaBankAccountNo")).orElse(""));
                        }
                    }
                    else if(PayChannel.ZGGSYH.getCode().equals(applyPayInfoBO.getPayChannel().toString())){
                        // All three receiving fields come from the extension map: accountName,
                        // icbcBankName and accountNo.
                        Map<String,String> mapCodeValue =  mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                        if(!mapCodeValue.isEmpty()){
                            applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("accountName")).orElse(""));
                            applyPayInfoBO.setOpenBankName(Optional.ofNullable(mapCodeValue.get("icbcBankName")).orElse(""));
                            applyPayInfoBO.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("accountNo")).orElse(""));
                        }
                    }
                    else if(PayChannel.ZHCQT.getCode().equals(applyPayInfoBO.getPayChannel().toString())){
                        // All three receiving fields come from the cnnc-prefixed keys: account
                        // name, remitting bank name and account number.
                        Map<String,String> mapCodeValue =  mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                        if(!mapCodeValue.isEmpty()){
                            applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("cnncPayeeAcctName")).orElse(""));
                            applyPayInfoBO.setOpenBankName(Optional.ofNullable(mapCodeValue.get("cnncRemitBankName")).orElse(""));
                            applyPayInfoBO.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("cnncPayeeAcctNo")).orElse(""));
                        }
                    }
                }
                applyPayInfoBOs.add(applyPayInfoBO);

            }
        }

        rspPageBO.setRows(applyPayInfoBOs);
        // recordsTotal is the row count and total is the page count, both as left on the Page
        // object.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());//总页数
        rspPageBO.setPageNo(page.getPageNo());

        return rspPageBO;
    }

    /**
     * Loads the extension rows whose object id is the given pay number and whose object type is 1,
     * and maps each field code to its value. When a code appears more than once, the first value
     * is kept. With no rows the result is an empty map, which callers treat as no override.
     */
    private Map<String,String> mapApplyPayInfoCodeValue(String payno) {
        DApplyPayInfoExtMapPO applyPayInfoExtMapQry = new DApplyPayInfoExtMapPO();
        applyPayInfoExtMapQry.setObjId(payno);
        applyPayInfoExtMapQry.setObjType(1);
        List<DApplyPayInfoExtMapPO> payInfoExtMapList = applyPayInfoExtMapMapper.getList(applyPayInfoExtMapQry);
       Map<String,String> mapCodeValue = new HashMap<>();
        if(!CollectionUtils.isEmpty(payInfoExtMapList)){
            mapCodeValue.putAll(payInfoExtMapList.stream().collect(Collectors.toMap(DApplyPayInfoExtMapPO::getFieldCode, DApplyPayInfoExtMapPO::getFieldValue,(c,n)->c )));
        }
        return mapCodeValue;
    }

    /**
     * Returns true only when all of these hold: the request carries permissions, the purchaser
     * property is not blank, and the caller holds at least one purchaser role. In addition, the
     * caller must hold no company role, unless the company property is blank. With the defaults,
     * roles [002] give true, [002, 014] give false and [019] give false.
     */
    private boolean checkPurchaserId(QueryApplyPayInfoReqBO queryApplyPayInfoReqBO) {
        if(!CollectionUtils.isEmpty(queryApplyPayInfoReqBO.getPermission())){
            List<String> roleIds = queryApplyPayInfoReqBO.getPermission().stream().map(AuthorityInfo::getKey).distinct().collect(Collectors.toList());
            //具有采购员角色且不具有单位角色时，按采购员过滤
            if(!CollectionUtils.isEmpty(roleIds)){
                if(StrUtil.isBlank(FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES)){
                    return false;
                }
                // The property is split on both ASCII and full-width commas, blank pieces are
                // dropped and duplicates removed. For example, "002，003,,004" gives 002, 003 and
                // 004. Pieces are not trimmed.
                List<String> purchaserRoles =  Arrays.stream(FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES
                        .split("[,，]")).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
                if(roleIds.stream().anyMatch(purchaserRoles::contains)){
                    if(StrUtil.isBlank(FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES)){
                        return true;
                    }
                    List<String> companyRoles =  Arrays.stream(FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES
                            .split("[,，]")).filter(StrUtil::isNotBlank).distinct().collect(Collectors.toList());
                    return roleIds.stream().noneMatch(companyRoles::contains);
                }
            }
        }
        return false;
    }
}
