/*
 * Serves accounts-payable records through POST endpoints: paged listing with per-tab counts,
 * payment application submission, application detail, status update, listing by application
 * number, benefit checks and an in-payment check for orders. Listing methods narrow the request by
 * the role flag isProfessionalOrgExt ("1" purchaser company, "2" supplier, "0" shop), run the
 * payable mapper query, then map each row to a BO with enum texts and organisation names.
 * Submission validates the batch, takes a serial from getPayInfoId, writes an apply-detail row per
 * line and shifts amounts through doAction, which loads the payable via checkParamter, then writes
 * the header. Only injected beans and two role settings are shared.
 */
package com.zenronix.pfscext.service.trade.impl;

import cn.hutool.core.bean.BeanUtil;
import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTabNumbersQryBO;
import com.zenronix.pfscext.api.busi.bo.CountTabVO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryBenefitsPayableReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryBenefitsPayableRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailNewRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableStatusReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableStatusRspBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.api.trade.PayableService;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.DApplyPayInfoExtMapMapper;
import com.zenronix.pfscext.dao.PayableDetailChangeMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.dao.po.DApplyPayInfoExtMapPO;
import com.zenronix.pfscext.dao.po.PayableDetailChange;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscStringUtils;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityReqPageBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;
import com.zenronix.umc.base.bo.UmcRspListBO;
import com.zenronix.umc.perf.common.UmcSupplierInfoBO;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoListAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoListAbilityRspBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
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
 * Every endpoint answers a POST with a JSON body under this mapping path; the class keeps no
 * per-request fields, so concurrent calls share only the injected beans and the two role settings.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PayableService")
public class PayableServiceImpl implements PayableService {

    private static final Logger logger = LoggerFactory.getLogger(PayableServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Autowired
    private OrderService orderService;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private PayableDetailChangeMapper payableDetailChangeMapper;
    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    /**
     * Read only by mapApplyPayInfoCodeValue, which fetches the key/value extension rows stored
     * under an application's payment number for the detail view.
     */
    @Autowired
    private DApplyPayInfoExtMapMapper applyPayInfoExtMapMapper;

    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Autowired
    private UmcQrySupplierInfoListAbilityService umcQrySupplierInfoListAbilityService;

    @Autowired
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;

    // 014 采购专员，019 项目经理，001 系统创建人
    @Value("${FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES:014,019,001}")
    private String FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES;

    // 专业化购买方角色  002
    @Value("${FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES:002}")
    private String FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES;

    /**
     * 查询应付总览信息(采购方、供应商公用)
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("queryPayableListPage")
    public QueryPayableDetailNewRspBO queryPayableListPage(@RequestBody QueryPayableDetailReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询预付应付服务入参：" + JSON.toJSONString(reqBO));
        }

        //商城跳转采购-应付款
        if (null != reqBO.getIsShop() && 0 == reqBO.getIsShop().intValue()) {
            // An isShop value of 0 forces the source filter to the price-frame code, replacing any
            // source the caller sent.
            reqBO.setSource(OrderSource.PRICE_FRAME.getCode());
        }

        //应付类型
        List<Integer> payableTypes = new ArrayList<>();
        //业务模式
        List<Integer> busiModels = new ArrayList<>();

        // 申请参数
        ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
        // applyPayInfoVO, payableTypes and busiModels feed only the tab count query further down,
        // never the row query; for purchaser requests the two lists stay empty.
        if (reqBO.getSource() != null && !"".equals(reqBO.getSource())) {
            applyPayInfoVO.setSource(reqBO.getSource());
        }

        // 采购方
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            // For a purchaser ("1") request the company id becomes the purchaseNo filter. When
            // applyNoList is given, every bill application in it must already be signed in; one
            // other status aborts the whole query with code 18000 before any payable is read.
            reqBO.setPurchaseNo(reqBO.getCompanyId());
            if (!CollectionUtils.isEmpty(reqBO.getApplyNoList())) {
                BillApplyInfoVO vo = new BillApplyInfoVO();
                vo.setApplyNoList(reqBO.getApplyNoList());
                List<BillApplyInfo> list = billApplyInfoMapper.getList(vo);
                for (BillApplyInfo billApplyInfo : list) {
                    //挑选已签收发票
                    if (!BillStatus.SIGNED_IN.getCode().equals(billApplyInfo.getBillStatus())) {
                        throw new PfscExtBusinessException("18000", "请勾选已收票的数据");
                    }
                }
            }
            applyPayInfoVO.setPurchaseNo(reqBO.getCompanyId());

            // A true result marks an ordinary buyer, so the count filter is narrowed to the
            // caller's user id and tab numbers match the rows they can see; userId must be
            // non-null here because toString is called on it.
            if (checkPurchaserId(reqBO)) {
                // 为普通用户显示自己申请的数据
                applyPayInfoVO.setPurchaserId(reqBO.getUserId().toString());
            }
        }
        // 供应商
        if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
            // Supplier ("2") requests filter rows by supId and count only business model 1 with
            // payable type 1.
            reqBO.setSupplierId(reqBO.getSupId());
            busiModels.add(1);
            payableTypes.add(1);
            //保存申请数据
            applyPayInfoVO.setSupplierId(reqBO.getSupId());
        }

        // 商城
        if ("0".equals(reqBO.getIsProfessionalOrgExt())) {
            // Shop ("0") requests count business model 0 with payable types 2 through 12 and add
            // no row filter; any other flag value leaves both lists empty and adds no role filter
            // at all.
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
        }



        // The same ordinary-buyer test as above, now applied to the row query itself through
        // purchaserId.
        if ("1".equals(reqBO.getIsProfessionalOrgExt()) && checkPurchaserId(reqBO)) {
            reqBO.setPurchaserId(reqBO.getUserId().toString());
        }
        // 按tab页配置的状态查询
        if ((StringUtils.isEmpty(reqBO.getPayableStatus()) && !StringUtils.isEmpty(reqBO.getTabId()))) {
            List<String> payStatusCodes = new ArrayList<>();
            // Tab-based status filtering applies only when no explicit payableStatus was sent;
            // tabId must parse as an integer, and the tab's statusCode is a comma list, e.g. "1,3"
            // yields the codes ["1","3"].
            ConfTabStatePO confTabStatePO = confTabStateMapper.selectByTabId(Integer.valueOf(reqBO.getTabId()));
            Collections.addAll(payStatusCodes, confTabStatePO.getStatusCode().split(","));
            reqBO.setPayableStatusCodes(payStatusCodes);
        }


        QueryPayableDetailNewRspBO rspPageBO = new QueryPayableDetailNewRspBO();
        String orderBy = null;
        // Sorting falls back to newest CREATE_DATE first when either sort field is empty.
        // Otherwise both parts go through sqlValidate, where true means a forbidden fragment was
        // found, and only accepted values are joined as "name order" into the ORDER BY text.
        if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
            orderBy = " CREATE_DATE desc";
        } else {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            } else {
                orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
            }
        }

        // page carries pageNo and pageSize into the mapper; its totals are read after the query,
        // both for the response and for the 7777 tab.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        logger.debug("下单人======" + reqBO.getPurchaserId());
        //支持多个订单查询
        String purchaseOrderCodeLike = reqBO.getPurchaseOrderCodeLike();
        // A code list separated by ASCII or full-width commas is moved from the like-filter field
        // to a regex filter: blanks are dropped, duplicates removed and the rest joined with "|".
        // For "A1,A2，A1" the regexp becomes "A1|A2" and purchaseOrderCodeLike is cleared. More
        // than 200 distinct codes is refused. A single code without a comma keeps the like filter.
        if (StringUtils.isNotBlank(purchaseOrderCodeLike)) {
            logger.error("多个订单查询：{}", purchaseOrderCodeLike);
            if (purchaseOrderCodeLike.contains(",") || purchaseOrderCodeLike.contains("，")) {
                reqBO.setPurchaseOrderCodeLike(null);
                String[] split = purchaseOrderCodeLike.split("[,，]");
                long count = Arrays.stream(split).filter(StringUtils::isNotBlank).distinct().count();
                if (count > 200L) {
                    throw new PfscExtBusinessException("18000", "查询条件订单编号拼接时请勿超过100个订单");
                }
                String purchaseOrderCodeRegexp = Arrays.stream(split).filter(StringUtils::isNotBlank).distinct().collect(Collectors.joining("|"));
                logger.error("多个订单查询Regexp：{}", purchaseOrderCodeRegexp);
                reqBO.setPurchaseOrderCodeRegexp(purchaseOrderCodeRegexp);
            }
        }
        // The paged row query reads its filters straight from reqBO, so it has to run after every
        // adjustment above.
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.getListPageByTerms(reqBO, page, orderBy);
        List<BusiTabNumbersQryBO> tabCountList = new ArrayList<>();
        // Tab counts are built only when tabIdList is non-empty, with source defaulting to "2" for
        // counting. Counts come back per payStatus; each configured tab of object type 4 sums the
        // counts whose status appears in its statusCode. Example: tab codes "1,2" with counts 1→3,
        // 2→5, 4→7 give 8.
        if (!CollectionUtils.isEmpty(reqBO.getTabIdList())) {
            //此种类型专门用来处理应付管理列表
            if (StringUtils.isEmpty(reqBO.getSource())) {
                applyPayInfoVO.setSource("2");
            } else {
                applyPayInfoVO.setSource(reqBO.getSource());
            }
            List<CountTabVO> countTabVOList = applyPayInfoMapper.selectListPayableListToCount(applyPayInfoVO, payableTypes, busiModels);
            ConfTabStatePO po = new ConfTabStatePO();
            po.setTabIdList(reqBO.getTabIdList());
            po.setObjType(Integer.valueOf(4));
            List<ConfTabStatePO> tabStatePOS = confTabStateMapper.getList(po);

            if (!CollectionUtils.isEmpty(tabStatePOS)) {
                for (ConfTabStatePO tabStatePO : tabStatePOS) {
                    BusiTabNumbersQryBO bo = new BusiTabNumbersQryBO();
                    for (CountTabVO countTabVO : countTabVOList) {
                        if (Arrays.asList(tabStatePO.getStatusCode().split(",")).contains(countTabVO.getPayStatus())) {
                            // tabsCount starts as null, so a tab whose statuses match no count row
                            // keeps a null count rather than zero; statusCode is split on plain
                            // commas only.
                            if (bo.getTabsCount() != null) {
                                bo.setTabsCount(bo.getTabsCount() + countTabVO.getCountNum());
                            } else {
                                bo.setTabsCount(countTabVO.getCountNum());
                            }
                        }


                    }
                    bo.setTabId(tabStatePO.getTabId());
                    bo.setTabName(tabStatePO.getTabName());
                    tabCountList.add(bo);
                }
            }
            // 维护tab为7777的总条数
            if (reqBO.getTabIdList().contains("7777")) {
                // Tab 7777 is not taken from the tab table; its count is the total of the row
                // query just run, so it follows every current filter, including status and order
                // codes.
                BusiTabNumbersQryBO bo = new BusiTabNumbersQryBO();
                bo.setTabName("待付款");
                bo.setTabId("7777");
                bo.setTabsCount(page.getTotalCount());
                tabCountList.add(bo);
            }

        }
        rspPageBO.setTabCountList(tabCountList);
        //-------------------------------------------------------------------以上：操作人tabList相关，以下 rows相关
        List<PayableDetailBO> payableDetailBOs = new LinkedList<>();
        // Supplier and purchaser ids of the current page are gathered first so each kind of name
        // is fetched in one remote call instead of once per row.
        if (!CollectionUtils.isEmpty(payableDetailPOs)) {
            //循环获取 订单编号、供应商id 和 采购单位id
            Set<String> orderCodeSet = new HashSet<>();
            Set<Long> supplierNos = new HashSet<>();
            List<Long> purchaseNos = new ArrayList<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                if (!StringUtils.isEmpty(payableDetailPO.getPurchaseOrderCode())) {
                    orderCodeSet.add(payableDetailPO.getPurchaseOrderCode());
                }
                if (payableDetailPO.getSupplierId() != null) {
                    supplierNos.add(payableDetailPO.getSupplierId());
                }
                if (payableDetailPO.getPurchaseNo() != null) {
                    purchaseNos.add(payableDetailPO.getPurchaseNo());
                }
            }
            //获取供应商名称
            Map<Long, String> supplierMap = new HashMap<>();
            // The supplier list call is made even when supplierNos is empty; a null response or
            // empty rows leave supplierMap empty, and rows then rely on their own supplierName.
            UmcQrySupplierInfoListAbilityReqBO umcQrySupplierInfoListAbilityReqBO = new UmcQrySupplierInfoListAbilityReqBO();
            umcQrySupplierInfoListAbilityReqBO.setPageNo(-1);
            umcQrySupplierInfoListAbilityReqBO.setPageSize(-1);
            umcQrySupplierInfoListAbilityReqBO.setSupplierIds(new ArrayList<>(supplierNos));
            UmcQrySupplierInfoListAbilityRspBO umcQrySupplierInfoListAbilityRspBO = umcQrySupplierInfoListAbilityService.qrySupplierInfoList(umcQrySupplierInfoListAbilityReqBO);
            if (umcQrySupplierInfoListAbilityRspBO != null && !CollectionUtils.isEmpty(umcQrySupplierInfoListAbilityRspBO.getRows())) {
                for (UmcSupplierInfoBO umcSupplierInfoBO : umcQrySupplierInfoListAbilityRspBO.getRows()) {
                    supplierMap.put(umcSupplierInfoBO.getSupplierId(), umcSupplierInfoBO.getSupplierName());
                }
            }

            // 采购单位名称
            Map<Long, String> orgMap = new HashMap<>();
            // Purchaser org names are requested with query type "02" and a page size equal to the
            // id count so one page can hold every id; the result is used only when the response
            // code is "0000".
            if (!CollectionUtils.isEmpty(purchaseNos)) {
                UmcEnterpriseOrgAbilityReqPageBO orgAbilityReqPageBO = new UmcEnterpriseOrgAbilityReqPageBO();
                orgAbilityReqPageBO.setOrgIds(purchaseNos);
                orgAbilityReqPageBO.setQueryType("02");
                orgAbilityReqPageBO.setPageSize(purchaseNos.size());
                UmcRspListBO<UmcEnterpriseOrgAbilityBO> orgAbilityRspBO = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgList(orgAbilityReqPageBO);
                if (orgAbilityRspBO.getRespCode().equals("0000") && !CollectionUtils.isEmpty(orgAbilityRspBO.getRows())) {
                    orgMap = orgAbilityRspBO.getRows().stream().collect(Collectors.toMap(UmcEnterpriseOrgAbilityBO::getOrgId, UmcEnterpriseOrgAbilityBO::getOrgName));
                }
            }

            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                PayableDetailBO singleDetail = new PayableDetailBO();
                // Spring BeanUtils copies same-named properties; orderId is then set again from
                // the PO's value converted to a string with FscStringUtils.valueOf.
                BeanUtils.copyProperties(payableDetailPO, singleDetail);
                singleDetail.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));
                if (singleDetail.getPayableType() != null) {
                    singleDetail.setPayableTypeStr(PayableType.getInstance(payableDetailPO.getPayableType().toString()).getDescr());
                }

                logger.debug("getPayableStatus：" + payableDetailPO.getPayableStatus());
                //处理应付状态
                PayableStatus payableEnum = PayableStatus.getInstance(payableDetailPO.getPayableStatus());
                singleDetail.setPayableStatusStr(enumsService.getDescr(payableEnum));
                logger.debug("getPayableStatusStr：" + singleDetail.getPayableStatusStr());


                //处理来源
                OrderSource orderSourceEnum = OrderSource.getInstance(singleDetail.getSource());
                singleDetail.setSourceStr(enumsService.getDescr(orderSourceEnum));

                //操作人id转操作人名称
                String orgNameStr = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
                singleDetail.setOperatorStr(orgNameStr);

                //处理付款方式
                PayablePayType payTypeEnum = PayablePayType.getInstance(singleDetail.getPayType());
                singleDetail.setPayTypeStr(enumsService.getDescr(payTypeEnum));
                singleDetail.setPayTypeName(enumsService.getDescr(payTypeEnum));

                singleDetail.setOrderAmt(payableDetailPO.getOrderAmt());
                // toPayAmt is payable minus paid, e.g. 500 - 200 = 300; pending amounts are not
                // subtracted, and it stays unset when either amount is missing.
                if (payableDetailPO.getPayableAmt() != null && payableDetailPO.getPaidAmt() != null) {

                    singleDetail.setToPayAmt(payableDetailPO.getPayableAmt().subtract(payableDetailPO.getPaidAmt()));
                }


                // purchaseOrderId comes from the first sale-order record for the order id; rows
                // without such a record keep it unset.
                if (null != payableDetailPO.getOrderId()) {
                    SaleOrderInfoVO saleOrderInfo = new SaleOrderInfoVO();
                    saleOrderInfo.setOrderId(payableDetailPO.getOrderId());
                    // 销售订单信息 不是必有字段,
                    List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfo);
                    if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                        singleDetail.setPurchaseOrderId(saleOrderInfos.get(0).getPurchaseOrderId());
                    }
                }
                // allInPaying is "Y" when nothing more can be applied for. Settled, terminated or
                // non-positive payables are always "Y". Others compare payable minus
                // already-applied minus paid against zero: payable 500, applied 300, paid 200
                // gives 0 and "Y"; applied 200 gives 100 and stays "N". A missing apply detail
                // counts as zero applied; payableAmt and paidAmt are expected non-null on this
                // path.
                singleDetail.setAllInPaying("N");

                //当处于半付款、提交审核、待审核
                if (!PayableStatus.SUCCESS.getCode().equals(singleDetail.getPayableStatus()) && !PayableStatus.TERMINATION.getCode().equals(singleDetail.getPayableStatus()) && singleDetail.getPayableAmt().compareTo(BigDecimal.ZERO) > 0) {
                    ApplyDetail applyDetail = applyDetailMapper.selectAmtByPayableNo(singleDetail.getPayableNo());
                    //获取已申请的金额
                    // 应付金额-已申请的金额 - 已付金额 = 0  全部申请中
                    if (singleDetail.getPayableAmt().subtract(applyDetail != null ? applyDetail.getAmt() : BigDecimal.ZERO).subtract(singleDetail.getPaidAmt()).compareTo(BigDecimal.ZERO) == 0) {
                        singleDetail.setAllInPaying("Y");
                    }
                } else {
                    singleDetail.setAllInPaying("Y");
                }

                // A supplier name stored on the payable row wins over the looked-up name; if
                // neither exists supplierStr stays as copied.
                if (!StringUtils.isEmpty(payableDetailPO.getSupplierName())) {
                    singleDetail.setSupplierStr(payableDetailPO.getSupplierName());
                } else if (supplierMap.containsKey(payableDetailPO.getSupplierId())) {
                    singleDetail.setSupplierStr(supplierMap.get(payableDetailPO.getSupplierId()));
                }
                //判断是否有移动订单记录
                PayableDetailChange change = new PayableDetailChange();
                change.setPayableNo(payableDetailPO.getPayableNo());
                change.setChangeType("2");  //已生效的移动轨迹变更
                List<PayableDetailChange> changeList = payableDetailChangeMapper.getList(change);
                if (!CollectionUtils.isEmpty(changeList)) {
                    singleDetail.setShowChangeFlag("1");//展示移动记录
                } else {
                    singleDetail.setShowChangeFlag("0");//不展示移动记录
                }

                // A purchaseNo without a looked-up org name leaves purchaseName as copied from the
                // PO.
                if (orgMap.get(singleDetail.getPurchaseNo()) != null) {
                    singleDetail.setPurchaseName(orgMap.get(singleDetail.getPurchaseNo()));
                }
                //加个申请单号+开票通知单号
                singleDetail.setExportApplyAndNotiNo((singleDetail.getApplyNo() == null ? "" : singleDetail.getApplyNo()) +
                        (singleDetail.getNotificationNo() == null ? "" : singleDetail.getNotificationNo()));

                payableDetailBOs.add(singleDetail);
            }
        }
        // recordsTotal is the matched row count and total the number of pages, both as filled into
        // page by the paged query.
        rspPageBO.setRows(payableDetailBOs);
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

    /**
     * 判断是否为普通采购员（具备采购员角色且不具备公司级角色），普通采购员只显示自己的数据
     */
    private boolean checkPurchaserId(QueryPayableDetailReqBO reqBo) {
        // Decides whether the caller sees only rows they applied for, using the permission keys as
        // role ids. The caller qualifies when holding any purchaser role (default 002) and no
        // company role (default 014, 019, 001). Examples: [002] → true, [002, 014] → false, [014]
        // → false, no permissions → false. Both settings split on ASCII or full-width commas. A
        // blank purchaser setting always yields false; a blank company setting makes any purchaser
        // role enough.
        if (!CollectionUtils.isEmpty(reqBo.getPermission())) {
            List<String> roleIds = reqBo.getPermission().stream()
                    .map(AuthorityInfo::getKey)
                    .distinct()
                    .collect(Collectors.toList());

            if (!CollectionUtils.isEmpty(roleIds)) {
                if (StrUtil.isBlank(FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES)) {
                    return false;
                }

                List<String> purchaserRoles = Arrays.stream(FSC_AUTH_PUR_PAYMENT_PURCHASER_ROLES.split("[,，]"))
                        .filter(StrUtil::isNotBlank)
                        .distinct()
                        .collect(Collectors.toList());

                if (roleIds.stream().anyMatch(purchaserRoles::contains)) {
                    if (StrUtil.isBlank(FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES)) {
                        return true;
                    }

                    List<String> companyRoles = Arrays.stream(FSC_AUTH_PUR_PAYMENT_COMPANY_ROLES.split("[,，]"))
                            .filter(StrUtil::isNotBlank)
                            .distinct()
                            .collect(Collectors.toList());

                    // 不具备公司级角色则判定为普通采购员
                    return roleIds.stream().noneMatch(companyRoles::contains);
                }
            }
        }
        return false;
    }

    /**
     * 付款申请
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("submitApplyPay")
    public synchronized BusiApplyPayServiceRspBO submitApplyPay(@RequestBody BusiApplyPayServiceReqBO reqBO) {
        // Creates one payment application from several payable lines. The method is synchronized
        // on this bean, so within one instance only one submission at a time reads the day's
        // highest serial and inserts rows. Order of work: field checks, per-line checks, batch
        // consistency checks, serial, detail rows with amount updates, then the header. Checks
        // before the serial throw code 18000; doAction can still throw later, after the detail row
        // for that line has been inserted.
        if (logger.isDebugEnabled()) {
            logger.debug("付款申请业务服务入参：" + reqBO);
        }
        //收款方账号 check
        if (!org.springframework.util.StringUtils.hasText(reqBO.getReceiptAcctNo())) {
            throw new PfscExtBusinessException("18000", "收款方账户不能为空");
        }
        //收款方户名 check
        if (!org.springframework.util.StringUtils.hasText(reqBO.getRecAcctName())) {
            throw new PfscExtBusinessException("18000", "收款方户名不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }
        // Pay channel "1" is the only channel that requires a payment voucher.
        if ("1".equals(reqBO.getPayChannel())) {
            //付款渠道为1时需要付款凭证
            if (!org.springframework.util.StringUtils.hasText(reqBO.getPayVoucher())) {
                throw new PfscExtBusinessException("18000", "付款凭证不能为空");
            }
        }
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        List<Integer> payableTypeList = new ArrayList<>();
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        // Each line needs a payable number, an amount and a source; the three lists built here
        // keep line order, so index 0 is the first line.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            if (!org.springframework.util.StringUtils.hasText(applyPayBO.getPayableNo())) {
                throw new PfscExtBusinessException("18000", "付款编号不能为空");
            }
            if (applyPayBO.getPayAmt() == null) {
                throw new PfscExtBusinessException("18000", "付款金额不能为空");
            }
            if (!org.springframework.util.StringUtils.hasText(applyPayBO.getSource())) {
                throw new PfscExtBusinessException("18000", "来源不能为空");
            }

            payableNoList.add(applyPayBO.getPayableNo());
            sourceList.add(applyPayBO.getSource());
            payableTypeList.add(applyPayBO.getPayableType());
        }
        //同一批次只能是同一来源
        String firstSource = sourceList.get(0);
        // Every line must carry the first line's source; comparison is exact, so "2" and "02"
        // count as different sources.
        for (String source : sourceList) {
            if (firstSource.compareTo(source) != 0) {
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }
        }
        //同一批次只能是同一应付类型
        Integer firstPaybaleType = payableTypeList.get(0);
        // Every line must carry the first line's payable type; payableType has to be present on
        // each line because compareTo is called on it.
        for (Integer payableType : payableTypeList) {
            if (firstPaybaleType.compareTo(payableType) != 0) {
                throw new PfscExtBusinessException("18000", "应付类行不同不能一起付款");
            }
        }
        // Payables are reloaded from storage by number, so supplier, operator and branch come from
        // stored rows, not the request. All rows must share one supplier and have operatorId equal
        // to the caller's companyId; branchCompany is taken from the first row that is read.
        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(payableNoList);
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        Long branchCompany = null;
        Long supplierId = null;
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            if (supplierId == null) {
                supplierId = payableDetailPO.getSupplierId();
            } else if (!supplierId.equals(payableDetailPO.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "不同供应商不能一起付款");
            }
            if (!reqBO.getCompanyId().equals(payableDetailPO.getOperatorId())) {
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
        }


        //多订单合并付款的校验
        if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.CONSULT_PRICE.getCode().equals(firstSource) || OrderSource.COAL_AREA.getCode().equals(firstSource) || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
            // For the four listed sources, lines spanning more than one order form a merged
            // payment; when every line belongs to the same order (even a null one) the set has one
            // entry and no further check runs.
            Set<Long> orders = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                orders.add(payableDetailPO.getOrderId());
            }
            if (orders.size() > 1) {
                if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource) || OrderSource.COAL_AREA.getCode().equals(firstSource) || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
                    //取出全部的合同：<1> 电气行业 <2> 煤炭行业 <3> 定价中心
                    String plaAgreementCode = null;
                    // Electric, coal and price-frame sources also need every row to carry the same
                    // non-blank contract code; the consult-price source skips this check.
                    for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                        if (!org.springframework.util.StringUtils.hasText(payableDetailPO.getPlaAgreementCode())) {
                            throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）的应付记录上没有记录采购合同编号，不能付款");
                        }
                        if (plaAgreementCode == null) {
                            plaAgreementCode = payableDetailPO.getPlaAgreementCode();
                            //合同相同的订单才能办理合并付款
                        } else if (!plaAgreementCode.equals(payableDetailPO.getPlaAgreementCode())) {
                            throw new PfscExtBusinessException("18000", "采购合同编号不同的订单不能合并付款");
                        }
                    }
                }
                //多订单合并付款时，订单中不能有预付的应付单
                List<Long> purchaseOrderIds = new ArrayList<>(orders);
                // The prepay check reloads every payable of the involved orders, not just the
                // selected lines, so an order whose other payable is a prepayment also blocks the
                // merge.
                payableDetailVO = new PayableDetailVO();
                payableDetailVO.setOrderIdList(purchaseOrderIds);
                payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    String payType = payableDetailPO.getPayType();
                    if (PayablePayType.PREPAY.getCode().equals(payType)) {
                        throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有" + PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
                    }
                }
            }

        }

        String payno = getPayInfoId();
        logger.info("流水号：" + payno);
        // payAmtCount sums the line amounts, e.g. lines of 100 and 250.50 give 350.50, which
        // becomes the header payAmt.
        BigDecimal payAmtCount = new BigDecimal(0);

        // 保存明细
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            payAmtCount = applyPayBO.getPayAmt().add(payAmtCount);  //累加付款总金额
            ApplyDetail applyDetail = new ApplyDetail();
            // Each detail row links its payable to the new serial through applyNo, starts in
            // PAY_CONFIRMED, and takes supplierId from the request rather than from the reloaded
            // payables.
            applyDetail.setApplyNo(payno);
            applyDetail.setPayableNo(applyPayBO.getPayableNo());
            applyDetail.setOperatorId(reqBO.getUserId());  //操作人id
            applyDetail.setSource(applyPayBO.getSource());
            applyDetail.setSupplierId(reqBO.getSupplierId());  //供应商
            applyDetail.setStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());
            applyDetail.setAmt(applyPayBO.getPayAmt());  //付款金额
            applyDetail.setCompanyId(reqBO.getCompanyId());
            applyDetailMapper.insert(applyDetail);
            //扣减应付单的付款中金额
            doAction(applyPayBO.getPayableNo(), applyPayBO.getPayAmt(), 2);
        }
        Date applyDate = new Date();  //申请日期
        //封装申请单对象
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        // The header starts as a property copy of the request; the computed total, serial, batch
        // source, date, operator, status, branch and voucher fields then overwrite the copied
        // values.
        BeanUtils.copyProperties(reqBO, applyPayInfoPO);
        applyPayInfoPO.setPayAmt(payAmtCount);
        applyPayInfoPO.setPayno(payno);
        applyPayInfoPO.setSource(firstSource);
        applyPayInfoPO.setApplyDate(applyDate);
        //补录操作人信息
        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        if (reqBO.getUserId() != null) {
            applyPayInfoPO.setOperatorName(organizationInfoService.querySupplierName(reqBO.getUserId()));  //操作者名称
        }
        applyPayInfoPO.setPayStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());  //付款状态
        applyPayInfoPO.setBranchCompany(branchCompany);
        applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher()); //保存付款凭证
        applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());
        // The supplier name is looked up only when the request supplied none and a supplier id was
        // copied over.
        if (applyPayInfoPO.getSupplierName() == null && applyPayInfoPO.getSupplierId() != null) {
            applyPayInfoPO.setSupplierName(organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId()));
        }
        applyPayInfoMapper.insert(applyPayInfoPO);
        // An empty response object signals success; the generated serial is not returned to the
        // caller.
        return new BusiApplyPayServiceRspBO();
    }

    /**
     * 查询付款申请详情
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("qryApplyPayDetail")
    public QueryApplyPayInfoByIdRspBO qryApplyPayDetail(@RequestBody QueryApplyPayInfoByIdReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询付款申请详情服务入参：" + reqBO.toString());
        }
        // Looks up an application by id, turns its codes into text, fills receiver account fields
        // according to the pay channel, then lists every payable line with its own translated
        // codes. A missing id, header or payable line throws instead of returning partial data.
        if (reqBO.getId() == null) {
            throw new PfscExtBusinessException("18000", "入参[ID]不能为空");
        }


        QueryApplyPayInfoByIdRspBO queryApplyPayInfoByIdRspBO = new QueryApplyPayInfoByIdRspBO();
        //查询预付单信息 ,处理：渠道，状态，来源，供应商,付款方式
        ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(reqBO.getId());

        if (applyPayInfoPO == null) {
            throw new PfscExtBusinessException("18001", "付款申请不存在");
        }
        ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
        BeanUtils.copyProperties(applyPayInfoPO, applyPayInfoBO);

        logger.debug("-----付款渠道-----" + applyPayInfoPO.getPayChannel());
        if (applyPayInfoPO.getPayChannel() != null && !"".equals(applyPayInfoPO.getPayChannel())) {
            // The stored channel is text and is parsed to an integer for the BO, so a non-numeric
            // value throws NumberFormatException.
            applyPayInfoBO.setPayChannel(Integer.parseInt(applyPayInfoPO.getPayChannel()));
            applyPayInfoBO.setPayChannelStr(PayChannel.getInstance(applyPayInfoPO.getPayChannel()).getDescr());
            logger.debug("-----付款渠道-----" + applyPayInfoBO.getPayChannel());
        }

        //处理：状态
        PayResultStatus payResultEnum = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
        applyPayInfoBO.setPayStatusStr(enumsService.getDescr(payResultEnum));

        //处理来源
        OrderSource orderSourceEnum = OrderSource.getInstance(applyPayInfoBO.getSource());
        applyPayInfoBO.setSourceStr(enumsService.getDescr(orderSourceEnum));

        //供应商
        String supplierStr = organizationInfoService.querySupplierName(applyPayInfoBO.getSupplierId());
        // The same looked-up name fills supplierStr and supplierName; supplierName replaces the
        // copied header value and is reused below as receiver name for the WECHAT and ZFB
        // channels.
        applyPayInfoBO.setSupplierStr(supplierStr);
        applyPayInfoBO.setSupplierName(supplierStr);


        //付款方式
        PayablePayType psPayTypeEnum = PayablePayType.getInstance(applyPayInfoBO.getPayMathod());
        applyPayInfoBO.setPayMathodStr(enumsService.getDescr(psPayTypeEnum));

        //收款账户信息
        logger.debug("付款渠道----" + applyPayInfoBO.getPayChannelStr());
        // Receiver data is rewritten only when both channel and payno are present. WECHAT and ZFB
        // show the supplier as receiver with no bank or account. The other listed channels read
        // extension fields stored under payno and change the BO only when at least one field
        // exists; each uses its own keys, and a missing key becomes "". Unlisted channels keep the
        // copied values.
        if (applyPayInfoBO.getPayChannel() != null && StrUtil.isNotBlank(applyPayInfoBO.getPayno())) {
            if (PayChannel.WECHAT.getCode().equals(applyPayInfoBO.getPayChannel().toString()) || PayChannel.ZFB.getCode().equals(applyPayInfoBO.getPayChannel().toString())) {
                applyPayInfoBO.setRecAcctName(applyPayInfoBO.getSupplierName());
                applyPayInfoBO.setOpenBankName(null);
                applyPayInfoBO.setReceiptAcctNo(null);
            } else if (PayChannel.GYLJR.getCode().equals(applyPayInfoBO.getPayChannel().toString())) {
                Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                if (!mapCodeValue.isEmpty()) {
                    applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("corpNameAccept")).orElse(""));
                    applyPayInfoBO.setOpenBankName(null);
                    applyPayInfoBO.setReceiptAcctNo(null);
                }
            } else if (PayChannel.ZGYH.getCode().equals(applyPayInfoBO.getPayChannel().toString())) {
                Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                if (!mapCodeValue.isEmpty()) {
                    applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("chinaBankAccountName")).orElse(""));
                    applyPayInfoBO.setOpenBankName(null);
                    applyPayInfoBO.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("chinaBankAccountNo")).orElse(""));
                }
            } else if (PayChannel.ZGGSYH.getCode().equals(applyPayInfoBO.getPayChannel().toString())) {
                Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                if (!mapCodeValue.isEmpty()) {
                    applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("accountName")).orElse(""));
                    applyPayInfoBO.setOpenBankName(Optional.ofNullable(mapCodeValue.get("icbcBankName")).orElse(""));
                    applyPayInfoBO.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("accountNo")).orElse(""));
                }
            } else if (PayChannel.ZHCQT.getCode().equals(applyPayInfoBO.getPayChannel().toString())) {
                Map<String, String> mapCodeValue = mapApplyPayInfoCodeValue(applyPayInfoBO.getPayno());
                if (!mapCodeValue.isEmpty()) {
                    applyPayInfoBO.setRecAcctName(Optional.ofNullable(mapCodeValue.get("cnncPayeeAcctName")).orElse(""));
                    applyPayInfoBO.setOpenBankName(Optional.ofNullable(mapCodeValue.get("cnncRemitBankName")).orElse(""));
                    applyPayInfoBO.setReceiptAcctNo(Optional.ofNullable(mapCodeValue.get("cnncPayeeAcctNo")).orElse(""));
                }
            }

        }
        queryApplyPayInfoByIdRspBO.setApplyPayInfoBO(applyPayInfoBO);

        // 根据申请单号查询申请详情
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(reqBO.getId());
        if (CollectionUtils.isEmpty(applyDetails)) {
            throw new PfscExtBusinessException("18001", "付款申请明细不存在");
        }
        List<ApplyDetailVO> rows = new LinkedList<>();
        for (ApplyDetail singleDetail : applyDetails) {
            // Every line must resolve to a payable by its payableNo, otherwise the whole response
            // fails.
            PayableDetailPO singlePayable = payableDetailMapper.getModelById(singleDetail.getPayableNo());
            if (singlePayable == null) {
                throw new PfscExtBusinessException("18001", "付款申请明细不存在");
            }
            singlePayable.getPayType();
            ApplyDetailVO payableDetailBO = new ApplyDetailVO();
            // The apply detail is copied first and the payable second, so for same-named
            // properties the row shows the payable's value.
            BeanUtils.copyProperties(singleDetail, payableDetailBO);
            BeanUtils.copyProperties(singlePayable, payableDetailBO);
            if (payableDetailBO.getPayableType() != null) {
                payableDetailBO.setPayableTypeStr(PayableType.getInstance(payableDetailBO.getPayableType().toString()).getDescr());
            }

            //付款状态：付款结果状态
            PayResultStatus payResultStatus = PayResultStatus.getInstance(payableDetailBO.getStatus());
            payableDetailBO.setPayResultStatusStr(enumsService.getDescr(payResultStatus));
            //来源
            OrderSource orderSourceEnum2 = OrderSource.getInstance(payableDetailBO.getSource());
            payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum2));
            //补录供应商名称
            String supplierStr2 = organizationInfoService.querySupplierName(payableDetailBO.getSupplierId());
            payableDetailBO.setSupplierStr(supplierStr2);
            //补录操作人名称
            String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
            payableDetailBO.setOperatorStr(orgNameStr);

            //处理收票信息
            SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(singlePayable.getOrderId());
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setSource(singlePayable.getSource());
            saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
            saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());
            orderService.obtainReceiveDetail(saleOrderInfoVO);

            rows.add(payableDetailBO);
        }

        queryApplyPayInfoByIdRspBO.setRows(rows);
        return queryApplyPayInfoByIdRspBO;
    }

    /**
     * Builds a fieldCode to fieldValue map from extension rows stored for this payno with object
     * type 1. With no rows the map is empty, which the detail view reads as leaving receiver data
     * unchanged; when a code repeats, the first row's value is kept.
     */
    private Map<String, String> mapApplyPayInfoCodeValue(String payno) {
        DApplyPayInfoExtMapPO applyPayInfoExtMapQry = new DApplyPayInfoExtMapPO();
        applyPayInfoExtMapQry.setObjId(payno);
        applyPayInfoExtMapQry.setObjType(1);
        List<DApplyPayInfoExtMapPO> payInfoExtMapList = applyPayInfoExtMapMapper.getList(applyPayInfoExtMapQry);
        Map<String, String> mapCodeValue = new HashMap<>();
        if (!CollectionUtils.isEmpty(payInfoExtMapList)) {
            mapCodeValue.putAll(payInfoExtMapList.stream().collect(Collectors.toMap(DApplyPayInfoExtMapPO::getFieldCode, DApplyPayInfoExtMapPO::getFieldValue, (c, n) -> c)));
        }
        return mapCodeValue;
    }

    /**
     * 修改付款申请状态
     *
     * @param reqBO ：申请付款编号、付款状态
     * @return
     */
    @Override
    @PostMapping("updateApplyPay")
    public PfscExtRspBaseBO updateApplyPay(@RequestBody BusiApplyPayServiceReqBO reqBO) {
        // Sets the status of the application matching payNo through one batch mapper call. Any
        // exception, including a missing payStatus, is logged and rethrown as a business exception
        // with code 18000, so callers do not see the raw cause.
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
            applyPayInfoPO.setPayno(reqBO.getPayNo());
            applyPayInfoPO.setPayStatus(reqBO.getPayStatus().toString());
            applyPayInfoMapper.updateStatusBatch(applyPayInfoPO);
            pfscExtRspBaseBO.setRespCode("0000");
            pfscExtRspBaseBO.setRespDesc("成功");
            return pfscExtRspBaseBO;

        } catch (Exception e) {
            logger.error("修改应付信息失败", e);
            throw new PfscExtBusinessException("18000", "修改应付信息失败");
        }
    }

    /**
     * 根据申请单号分页查询应付
     *
     * @param reqBO
     * @return
     */
    @Override
    @PostMapping("queryPayableListPageByPayNo")
    public PfscExtRspPageBaseBO<PayableDetailBO> queryPayableListPageByPayNo(@RequestBody QueryPayableDetailReqBO reqBO) {

        // Lists the payables belonging to one application number, paged and sorted like
        // queryPayableListPage and with the same role filters, but without tab counts or the
        // multi-order-code regex.
        if (logger.isDebugEnabled()) {
            logger.debug("根据付款单号查询应付服务入参：" + reqBO.toString());
        }

        //商城跳转采购-应付款
        if (null != reqBO.getIsShop() && 0 == reqBO.getIsShop().intValue()) {
            reqBO.setSource(OrderSource.PRICE_FRAME.getCode());
        }


        // 采购方
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            // Role handling mirrors queryPayableListPage: company id for purchasers, supId for
            // suppliers, then the ordinary-buyer restriction on purchaserId.
            reqBO.setPurchaseNo(reqBO.getCompanyId());
        }
        // 供应商
        if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
            reqBO.setSupplierId(reqBO.getSupId());
        }

        if ("1".equals(reqBO.getIsProfessionalOrgExt()) && checkPurchaserId(reqBO)) {
            reqBO.setPurchaserId(reqBO.getUserId().toString());
        }
        PfscExtRspPageBaseBO<PayableDetailBO> rspPageBO = new PfscExtRspPageBaseBO();
        String orderBy = null;
        if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
            orderBy = " CREATE_DATE desc";
        } else {
            //去进行sql语句中排序非法字符校验
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            } else {
                orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
            }
        }

        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        logger.debug("下单人======" + reqBO.getPurchaserId());
        // Application lines supply the payable numbers; when none exist the response returns with
        // no rows and no totals set, before any payable query runs.
        List<ApplyDetail> applyDetailList = applyDetailMapper.selectByApplyNo(reqBO.getPayNo());
        if (CollectionUtils.isEmpty(applyDetailList)) {
            return rspPageBO;
        }
        List<String> payableNos = new ArrayList<>();
        for (ApplyDetail applyDetail : applyDetailList) {
            payableNos.add(applyDetail.getPayableNo());
        }
        // payableNos narrows the same paged payable query used by the main listing, so the other
        // filters in reqBO still apply on top of it.
        reqBO.setPayableNos(payableNos);

        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.getListPageByTerms(reqBO, page, orderBy);
        List<PayableDetailBO> payableDetailBOs = new LinkedList<>();
        if (!CollectionUtils.isEmpty(payableDetailPOs)) {
            //循环获取订单编号
            Set<String> orderCodeSet = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                if (!StringUtils.isEmpty(payableDetailPO.getPurchaseOrderCode())) {
                    orderCodeSet.add(payableDetailPO.getPurchaseOrderCode());
                }
            }

            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                PayableDetailBO singleDetail = new PayableDetailBO();
                BeanUtils.copyProperties(payableDetailPO, singleDetail);
                singleDetail.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));
                if (singleDetail.getPayableType() != null) {
                    singleDetail.setPayableTypeStr(PayableType.getInstance(payableDetailPO.getPayableType().toString()).getDescr());
                }

                logger.debug("getPayableStatus：" + payableDetailPO.getPayableStatus());
                //处理应付状态
                PayableStatus payableEnum = PayableStatus.getInstance(payableDetailPO.getPayableStatus());

                singleDetail.setPayableStatusStr(enumsService.getDescr(payableEnum));
                logger.debug("getPayableStatusStr：" + singleDetail.getPayableStatusStr());


                //处理来源
                OrderSource orderSourceEnum = OrderSource.getInstance(singleDetail.getSource());
                singleDetail.setSourceStr(enumsService.getDescr(orderSourceEnum));

                //操作人id转操作人名称
                String orgNameStr = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
                singleDetail.setOperatorStr(orgNameStr);

                //处理付款方式
                PayablePayType payTypeEnum = PayablePayType.getInstance(singleDetail.getPayType());
                singleDetail.setPayTypeStr(enumsService.getDescr(payTypeEnum));
                singleDetail.setPayTypeName(enumsService.getDescr(payTypeEnum));


                //处理事业部、服务部、分公司名称
                singleDetail.setProfessionalDepartDescr(organizationInfoService.queryOrgName(singleDetail.getProfessionalDepartId()));
                // This view adds division, service department and branch names, each fetched with
                // a separate lookup per row.
                singleDetail.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(singleDetail.getServiceDepartId()));
                singleDetail.setBranchCompanyName(organizationInfoService.queryOrgName(payableDetailPO.getBranchCompany()));
                singleDetail.setOrderAmt(payableDetailPO.getOrderAmt());
                if (payableDetailPO.getPayableAmt() != null && payableDetailPO.getPaidAmt() != null) {

                    singleDetail.setToPayAmt(payableDetailPO.getPayableAmt().subtract(payableDetailPO.getPaidAmt()));
                }

                if (null != payableDetailPO.getOrderId()) {
                    SaleOrderInfoVO saleOrderInfo = new SaleOrderInfoVO();
                    saleOrderInfo.setOrderId(payableDetailPO.getOrderId());
                    // 销售订单信息 不是必有字段,
                    List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfo);
                    if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                        singleDetail.setPurchaseOrderId(saleOrderInfos.get(0).getPurchaseOrderId());
                    }
                }
                // Same allInPaying rule as the main listing: "Y" for settled, terminated or
                // non-positive payables, otherwise only when payable minus applied minus paid is
                // exactly zero.
                singleDetail.setAllInPaying("N");
                //当处于半付款、提交审核、待审核
                if (!PayableStatus.SUCCESS.getCode().equals(singleDetail.getPayableStatus()) && !PayableStatus.TERMINATION.getCode().equals(singleDetail.getPayableStatus()) && singleDetail.getPayableAmt().compareTo(BigDecimal.ZERO) > 0) {
                    ApplyDetail applyDetail = applyDetailMapper.selectAmtByPayableNo(singleDetail.getPayableNo());
                    //获取已申请的金额
                    // 应付金额-已申请的金额 - 已付金额 = 0  全部申请中
                    if (singleDetail.getPayableAmt().subtract(applyDetail != null ? applyDetail.getAmt() : BigDecimal.ZERO).subtract(singleDetail.getPaidAmt()).compareTo(BigDecimal.ZERO) == 0) {
                        singleDetail.setAllInPaying("Y");
                    }
                } else {
                    singleDetail.setAllInPaying("Y");
                }

                payableDetailBOs.add(singleDetail);
            }
        }

        rspPageBO.setRows(payableDetailBOs);
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

    /**
     * For a set of application numbers, returns all their payables with translated fields and sets
     * payingFlag "1" when any payable has an apply line still applying or being processed. All
     * matches come from one page built with -1 values, newest creation date first.
     */
    @Override
    @PostMapping("QueryBenefitsPayable")
    public QueryBenefitsPayableRspBO QueryBenefitsPayable(@RequestBody QueryBenefitsPayableReqBO reqBO) {
        logger.info("员工福利应付查询入参：" + JSON.toJSONString(reqBO));
        // 校验
        if (reqBO == null || CollectionUtils.isEmpty(reqBO.getApplyNoList())) {
            throw new PfscExtBusinessException("18000", "入参不能为空");
        }
        QueryBenefitsPayableRspBO rspBO = new QueryBenefitsPayableRspBO();
        String orderBy = " CREATE_DATE desc";
        QueryPayableDetailReqBO queryPayableDetailReqBO = new QueryPayableDetailReqBO();
        queryPayableDetailReqBO.setApplyNoList(reqBO.getApplyNoList());
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getListPageByTerms(queryPayableDetailReqBO, new Page(-1, -1), orderBy);
        if (CollectionUtils.isEmpty(payableDetailPOS)) {
            throw new PfscExtBusinessException("18000", "查询应付为空");
        }
        List<PayableDetailBO> payableDetailBOS = new LinkedList<>();
        List<ApplyDetailVO> applyDetailVOS = new LinkedList<>();
        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
            PayableDetailBO singleDetail = new PayableDetailBO();
            BeanUtil.copyProperties(payableDetailPO, singleDetail);
            singleDetail.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));
            if (singleDetail.getPayableType() != null) {
                singleDetail.setPayableTypeStr(PayableType.getInstance(payableDetailPO.getPayableType().toString()).getDescr());
            }

            logger.debug("getPayableStatus：" + payableDetailPO.getPayableStatus());
            //处理应付状态
            PayableStatus payableEnum = PayableStatus.getInstance(payableDetailPO.getPayableStatus());
            singleDetail.setPayableStatusStr(enumsService.getDescr(payableEnum));
            logger.debug("getPayableStatusStr：" + singleDetail.getPayableStatusStr());
            //处理来源
            OrderSource orderSourceEnum = OrderSource.getInstance(singleDetail.getSource());
            singleDetail.setSourceStr(enumsService.getDescr(orderSourceEnum));

            //操作人id转操作人名称
            String orgNameStr = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
            singleDetail.setOperatorStr(orgNameStr);

            //处理付款方式
            PayablePayType payTypeEnum = PayablePayType.getInstance(singleDetail.getPayType());
            singleDetail.setPayTypeStr(enumsService.getDescr(payTypeEnum));
            singleDetail.setPayTypeName(enumsService.getDescr(payTypeEnum));

            singleDetail.setOrderAmt(payableDetailPO.getOrderAmt());
            if (null != payableDetailPO.getOrderId()) {
                SaleOrderInfoVO saleOrderInfo = new SaleOrderInfoVO();
                saleOrderInfo.setOrderId(payableDetailPO.getOrderId());
                // 销售订单信息 不是必有字段,
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfo);
                if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                    singleDetail.setPurchaseOrderId(saleOrderInfos.get(0).getPurchaseOrderId());
                }
            }
            singleDetail.setAllInPaying("N");
            //当处于半付款、提交审核、待审核
            if (!PayableStatus.SUCCESS.getCode().equals(singleDetail.getPayableStatus()) && !PayableStatus.TERMINATION.getCode().equals(singleDetail.getPayableStatus()) && singleDetail.getPayableAmt().compareTo(BigDecimal.ZERO) > 0) {
                ApplyDetail applyDetail = applyDetailMapper.selectAmtByPayableNo(singleDetail.getPayableNo());
                //获取已申请的金额
                // 应付金额-已申请的金额 - 已付金额 = 0  全部申请中
                if (singleDetail.getPayableAmt().subtract(applyDetail != null ? applyDetail.getAmt() : BigDecimal.ZERO).subtract(singleDetail.getPaidAmt()).compareTo(BigDecimal.ZERO) == 0) {
                    singleDetail.setAllInPaying("Y");
                }
            } else {
                singleDetail.setAllInPaying("Y");
            }
            payableDetailBOS.add(singleDetail);

            // 只查询出申请中或者处理中的详情
            ApplyDetail applyDetail = applyDetailMapper.selectByPayableNo(payableDetailPO.getPayableNo());
            // Only APPLYING or PIDNG_DEALING apply lines are collected; the list only decides
            // payingFlag and is not part of the response.
            if (applyDetail != null && (ApplyPayStatus.APPLYING.getCode().equals(applyDetail.getStatus()) || ApplyPayStatus.PIDNG_DEALING.getCode().equals(applyDetail.getStatus()))) {
                ApplyDetailVO applyDetailVO = new ApplyDetailVO();
                BeanUtil.copyProperties(applyDetail, applyDetailVO);
                applyDetailVO.setPayableTypeStr(ApplyPayStatus.getInstance(applyDetail.getStatus()).getCodeDescr());
                applyDetailVOS.add(applyDetailVO);
            }

        }

        // payingFlag stays unset, not "0", when nothing is in progress.
        if (!CollectionUtils.isEmpty(applyDetailVOS)) {
            rspBO.setPayingFlag("1");
        }
        rspBO.setPayableDetailBOS(payableDetailBOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Tells a goods-return step whether an order may proceed: the first payable of the order whose
     * applyStatus is PIDNG_DEALING or SUCCESS_PIDNG stops it with continueFlag "0" plus the
     * blocking application and payable numbers. Otherwise, including when the order has no
     * payables, continueFlag is "1". Both outcomes return respCode "0000".
     */
    @Override
    @PostMapping("queryPayableStatus")
    public QueryPayableStatusRspBO queryPayableStatus(@RequestBody QueryPayableStatusReqBO reqBO) {
        if (reqBO == null || StringUtils.isEmpty(reqBO.getOrderCode())) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        QueryPayableStatusRspBO rspBO = new QueryPayableStatusRspBO();
        PayableDetailPO po = new PayableDetailPO();
        po.setPurchaseOrderCode(reqBO.getOrderCode());
        List<PayableDetailPO> payableDetailPOS = payableDetailMapper.getList(po);
        if (!CollectionUtils.isEmpty(payableDetailPOS)) {
            for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                //应付状态处于付款申请中 || 付款申请单处理中
                if (ApplyPayStatus.PIDNG_DEALING.getCode().equals(payableDetailPO.getApplyStatus()) || ApplyPayStatus.SUCCESS_PIDNG.getCode().equals(payableDetailPO.getApplyStatus())) {
                    ApplyDetailVO vo = new ApplyDetailVO();
                    // payNo is parsed as a Long here, so it must be numeric text.
                    vo.setApplyNo(Long.valueOf(payableDetailPO.getPayNo()));
                    vo.setPayableNo(payableDetailPO.getPayableNo());
                    rspBO.setApplyDetailVO(vo);
                    rspBO.setContinueFlag("0"); //不继续
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("该订单正在进行付款，请在支付完成后在进行退货操作");
                    return rspBO;
                }
            }
        }
        rspBO.setContinueFlag("1"); //继续
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("该订单未产生应付单或尚未发起付款");

        return rspBO;
    }

    /**
     * 应付申请编码处理
     */
    private String getPayInfoId() {
        //流水号：CGFK+日期(8位)+序号
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        // Serials are "CGFK", the date as yyyyMMdd, then a six-digit counter; the round trip
        // through Long leaves the eight-digit date unchanged. The highest counter already used
        // under that prefix and date is fetched and incremented: stored "000041" gives "000042",
        // and no stored value gives "000001". The counter must parse as an int; past 999999 the
        // format prints more digits.
        String dateL = Long.valueOf(df.format(new Date())).toString();
        //固定前缀
        String prefix = "CGFK";
        //查找当天最大申请号
        String maxNum = applyPayInfoMapper.selectMaxPayNoNum(prefix + dateL);
        String num = "000001";
        if (maxNum != null && !"".equals(maxNum)) {
            num = String.format("%06d", (Integer.parseInt(maxNum) + 1));
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(dateL).append(num);
        return sb.toString();
    }

    /**
     * 付款单处理中累加或者支付成功累加金额
     *
     * @param payableNo
     * @param amount
     * @param actType:1-计划付款累加计划支付金额（付款中）
     */
    private void doAction(String payableNo, BigDecimal amount, int actType) {
        // Moves money between a payable's pending and paid amounts. actType 1 adds amount to
        // pending and marks PAYING; any other value subtracts it from pending, and 3 also adds it
        // to paid. The update object carries the change (amount or its negation) rather than new
        // totals. Exactly one row must be updated, otherwise code 18006 is thrown.
        logger.debug("---准备处理应付单的相关金额操作,应付单号=" + payableNo + ",涉及金额=" + amount + ",actType=" + actType);
        PayableDetailPO payable = checkParamter(payableNo, amount);
        // Both pending and payable amounts must exist before any arithmetic runs on them.
        if (payable.getPendingAmt() == null) {
            logger.debug("应付单的付款中金额(pendingAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000", "此应付单的付款中金额数据异常");
        }
        if (payable.getPayableAmt() == null) {
            logger.debug("应付单的付款金额(payableAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000", "此应付单的付款金额数据异常");
        }

        PayableDetailPO forUpdate = new PayableDetailPO();
        forUpdate.setPayableAmt(payable.getPendingAmt());
        //累加
        if (actType == 1) {
            // Two limits apply when adding: the amount may not exceed the total payable, nor what
            // remains after paid and pending. Example: payable 300, paid 100, pending 50 leaves
            // 150, so 200 is refused and 150 accepted.
            if (payable.getPayableAmt().compareTo(amount) < 0) {
                logger.debug("应付付款失败,应付单=" + payableNo + ",涉及金额=" + amount + ",总金额=" + payable.getPayableAmt());
                throw new PfscExtBusinessException("18000", "涉及的金额超出应付单号的总金额" + payable.getPayableAmt());
            }
            //计算剩余需支付金额
            BigDecimal remainAmt = payable.getPayableAmt().subtract(payable.getPaidAmt()).subtract(payable.getPendingAmt());
            if (remainAmt.compareTo(amount) < 0) {
                logger.debug("应付付款失败,超出剩余金额,应付单=" + payableNo + ",涉及金额=" + amount + ",剩余金额=" + remainAmt);
                throw new PfscExtBusinessException("18000", "涉及的金额超出剩余需支付的金额" + remainAmt);
            }
            // PAYING is set whenever an addition succeeds, even if pending was already above zero.
            forUpdate.setPendingAmt(amount);
            forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
        } else { //累减
            BigDecimal pendingAmt = payable.getPendingAmt();
            BigDecimal paidAmt = payable.getPaidAmt();
            // Subtracting more than is pending is refused. For actType 3 the status becomes
            // SUCCESS only when paid reaches payable exactly: payable 300, paid 200, amount 100
            // gives 300. If afterwards both pending and paid are zero, status returns to PENDING,
            // e.g. pending 100, paid 0, amount 100 under actType 2.
            if (pendingAmt.compareTo(amount) < 0) {
                logger.debug("应付付款失败,超出付款中金额,应付单=" + payableNo + ",涉及金额=" + amount + ",付款中金额=" + payable.getPendingAmt());
                throw new PfscExtBusinessException("18000", "涉及的金额超出付款中的金额" + payable.getPendingAmt());
            }
            if (actType == 3) { //付款成功，需要累加已付款金额
                paidAmt = paidAmt.add(amount);
                if (paidAmt.compareTo(payable.getPayableAmt()) == 0) {
                    forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());
                }
                // The update carries only the amount just paid, while the local paidAmt holds the
                // new total used solely for the status checks.
                forUpdate.setPaidAmt(amount);
            }
            forUpdate.setPendingAmt(amount.negate());

            //重新计算累减后的付款中金额和已付款金额
            pendingAmt = pendingAmt.subtract(amount);
            if ((pendingAmt.compareTo(BigDecimal.ZERO) == 0 && paidAmt.compareTo(BigDecimal.ZERO) == 0)) {
                forUpdate.setPayableStatus(PayableStatus.PENDING.getCode());
            }
        }

        // payableNo identifies the row; the mapper receives amounts, status and key together in
        // this one object.
        forUpdate.setPayableNo(payableNo);
        logger.debug("准备修改应付单的相关金额,act=" + actType + ",参数=" + forUpdate);
        int cnt = payableDetailMapper.updateAmount(forUpdate);
        if (cnt != 1) {
            logger.error("应付单设置付款金额失败,应付单=" + payableNo + ",金额=" + amount + ",更新数=" + cnt);
            throw new PfscExtBusinessException("18006", "付款申请失败,此预付单发生了变化,请重新操作.");
        }
    }

    /**
     * 校验参数并查询应付单
     *
     * @param payableNo
     * @param amount
     * @return
     */
    private PayableDetailPO checkParamter(String payableNo, BigDecimal amount) {
        // Guard shared with doAction: payableNo must have text and amount must be strictly
        // positive, both reported as code 0001; lookup errors become code 18000 with the cause
        // message, and a missing payable becomes 18001.
        if (!org.springframework.util.StringUtils.hasText(payableNo)) {
            throw new PfscExtBusinessException("0001", "应付单号必须输入");
        }
        if (amount == null || amount.compareTo(BigDecimal.ZERO) <= 0) {
            throw new PfscExtBusinessException("0001", "涉及金额必须大于0");
        }
        PayableDetailPO payable = null;
        try {
            payable = payableDetailMapper.getModelById(payableNo);
        } catch (Exception e) {
            logger.error("查询应付单失败,应付单=" + payableNo, e);
            throw new PfscExtBusinessException("18000", "查询应付单失败" + e.getMessage());
        }
        if (payable == null) {
            logger.debug("应付单不存在,应付单=" + payableNo);
            throw new PfscExtBusinessException("18001", "应付单不存在");
        }
        return payable;
    }
}
