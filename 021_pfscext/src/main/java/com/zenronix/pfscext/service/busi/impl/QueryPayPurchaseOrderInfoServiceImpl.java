/*
 * Serves the paged query of purchase orders still waiting for an invoice application in the
 * electric market. The request is validated and turned into a PayPurchaseOrderInfoVO filter. That
 * filter adds an organisation restriction from the user-center station lookup, a checked sort
 * clause and fixed source and sale-type codes. For each order on the returned page, the code makes
 * one remote account call for the project name and one item query. It also looks up three status
 * descriptions per order. Last, the same filter is summed to give a total order amount next to the
 * page totals.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryPayPurchaseOrderInfoService;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.PayItemInfoExtVO;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgAbilityBO;
import com.zenronix.umc.ability.bo.UmcQryOrgByUserStationAbilityReqBO;
import com.zenronix.umc.ability.bo.UmcQryOrgByUserStationAbilityRspBO;
import com.zenronix.umc.ability.org.UmcQryOrgByUserStationAbilityService;
import com.zenronix.umcext.ability.account.UmcQryEnterpriseAccountDetailAbilityService;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityReqBO;
import com.zenronix.umcext.ability.account.bo.UmcQryEnterpriseAccountDetailAbilityRspBO;
import com.zenronix.umcext.common.UmcEnterpriseAccountBO;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Published as an HSF provider. The mappers and EnumsService arrive through the constructor, while
 * the two user-center services are injected into fields.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = QueryPayPurchaseOrderInfoService.class)
public class QueryPayPurchaseOrderInfoServiceImpl implements QueryPayPurchaseOrderInfoService {

  private static final Logger LOGGER = LoggerFactory.getLogger(QueryPayPurchaseOrderInfoServiceImpl.class);

  private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

  private PayItemInfoMapper payItemInfoMapper;

  private EnumsService enumsService;

  @Autowired
  private UmcQryOrgByUserStationAbilityService umcQryOrgByUserStationAbilityService;

  @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "service")
  private UmcQryEnterpriseAccountDetailAbilityService umcQryEnterpriseAccountDetailAbilityService;

  @Autowired
  public QueryPayPurchaseOrderInfoServiceImpl(PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, PayItemInfoMapper payItemInfoMapper, EnumsService enumsService) {
    this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
    this.payItemInfoMapper = payItemInfoMapper;
    this.enumsService = enumsService;
  }

  @Override
  public QueryPayPurchaseOrderInfoRspBO queryListPage(QueryPayPurchaseOrderInfoReqBO reqBO) {

    if (LOGGER.isDebugEnabled()) {
      LOGGER.debug("开票通知待申请查询业务服务入参：" + reqBO.toString());
    }

    // Only orderDateEnd and companyId are required here; every other filter may be absent.
    if (null == reqBO.getOrderDateEnd()) {
      throw new PfscExtBusinessException("0001","开票通知待申请查询业务服务-订单日期（结束）[orderDateEnd]不能为空");
    }

    if (null == reqBO.getCompanyId()) {
      throw new PfscExtBusinessException("0001", "开票通知待申请查询业务服务-运营商编号[companyId]不能为空");
    }

    QueryPayPurchaseOrderInfoRspBO rspBO = new QueryPayPurchaseOrderInfoRspBO();

    //入参转换成po
    PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
    //复制相同字段
    BeanUtils.copyProperties(reqBO,payPurchaseOrderInfo);

    // Source and operating unit are set after the bean copy, so these values replace any copied
    // ones; the operating unit comes from orgId.
    payPurchaseOrderInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
    payPurchaseOrderInfo.setOperUnitNo(reqBO.getOrgId());

    if(null != reqBO.getSupplierNo()) {
      payPurchaseOrderInfo.setSupplierNo(reqBO.getSupplierNo());
    }
    // If a purchase unit is given, the query filters on it and excludes nothing. Without one, the
    // caller's own orgId is passed as excludeOrg instead.
    Long excludeOrg = null;
    if(null != reqBO.getPurchaseNo()) {
      payPurchaseOrderInfo.setPurchaseNo(reqBO.getPurchaseNo());
    } else {
      excludeOrg = reqBO.getOrgId();
    }

    List<Long> orgidList = new ArrayList<>();
    {
      UmcQryOrgByUserStationAbilityReqBO umcOrgReqBO = new UmcQryOrgByUserStationAbilityReqBO();
      umcOrgReqBO.setMemIdExt(reqBO.getMemIdExt());
      umcOrgReqBO.setStationType("ORDER_QRY_ORG_AUTH");
      LOGGER.debug("会员ID：" + umcOrgReqBO.toString());
      UmcQryOrgByUserStationAbilityRspBO umcList = umcQryOrgByUserStationAbilityService.qryOrgByUserStation(umcOrgReqBO);
      LOGGER.debug("职位信息集合："+umcList.toString());
      // The list stays empty when the station lookup returns no rows or its view-all flag is true.
      // Otherwise it holds the orgId of every returned row, and that list goes to the mapper as
      // orgIds.
      if ((!umcList.getRows().isEmpty()) && (!umcList.getViewAllFlag().equals(true))) {
        for (UmcEnterpriseOrgAbilityBO umcEnterpriseOrgAbilityBO : umcList.getRows() ) {
          orgidList.add(umcEnterpriseOrgAbilityBO.getOrgId());
        }
      }
    }

    // 排序
    String orderBy = "";
    // If either sort part is empty, the default "ORDER_DATE,ORDER_ID desc" is used. Otherwise both
    // parts go through sqlValidate, and a true result aborts with code 18000. The checked parts
    // are joined with one space, so "ORDER_AMT" and "asc" give "ORDER_AMT asc".
    if (StringUtils.isEmpty(reqBO.getSortName()) || StringUtils.isEmpty(reqBO.getSortOrder())) {
      orderBy = "ORDER_DATE,ORDER_ID desc";
    } else {
      if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
        LOGGER.error("您发送请求的参数中含有非法字符");
        throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
      }
      orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();

    }

    // Page numbers below 1 become 1 and sizes below 1 become 10, so a request for page 0 with size
    // -5 reads page 1 of 10 rows.
    Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
        reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());

    //1、返回付款订单的集合。
    List<PayPurchaseOrderInfoBO> boList = new LinkedList<>() ;
    // The VO starts from the prepared PO, so source, operating unit, supplier and purchase unit
    // carry over before the date ranges and other filters are added.
    PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
    BeanUtils.copyProperties(payPurchaseOrderInfo,vo);
    // 开始时间
    vo.setOrderDateStart(reqBO.getOrderDateStart());
    // 结束时间
    vo.setOrderDateEnd(reqBO.getOrderDateEnd());
    // 收货开始时间
    vo.setRecvDateStart(reqBO.getRecvDateStart());
    // 收获结束时间
    vo.setRecvDateEnd(reqBO.getRecvDateEnd());
    vo.setExcludeOrg(excludeOrg);
    //排序条件设置
    vo.setOrderBy(orderBy);
    vo.setOrgIds(orgidList);
    // The sale type is fixed to MINMARKET whatever the request held.
    vo.setPurchaseSaleType(PurchaseSaleType.MINMARKET.getCode());
    List<PayPurchaseOrderInfo> payPurchaseOrderInfoPOs = payPurchaseOrderInfoMapper.getListPageExcludePurchase(vo,page);
    for(PayPurchaseOrderInfo singlePO : payPurchaseOrderInfoPOs) {
      PayPurchaseOrderInfoBO singleBO = new PayPurchaseOrderInfoBO();
      BeanUtils.copyProperties(singlePO, singleBO);
      {

        // The project name comes from the account whose id equals purchaseProjectId; if the
        // response or its account is null, the copied name is kept.
        UmcQryEnterpriseAccountDetailAbilityReqBO umcQryEnterpriseAccountDetailAbilityReqBO = new UmcQryEnterpriseAccountDetailAbilityReqBO();

        umcQryEnterpriseAccountDetailAbilityReqBO.setAccountId(singlePO.getPurchaseProjectId());

        UmcQryEnterpriseAccountDetailAbilityRspBO umcQryEnterpriseAccountDetailAbilityRspBO = umcQryEnterpriseAccountDetailAbilityService.qryEnterpriseAccountDetail(umcQryEnterpriseAccountDetailAbilityReqBO);

        if (null != umcQryEnterpriseAccountDetailAbilityRspBO) {
          UmcEnterpriseAccountBO umcEnterpriseAccountBO = umcQryEnterpriseAccountDetailAbilityRspBO.getUmcEnterpriseAccountBO();
          if (null != umcEnterpriseAccountBO) {
            singleBO.setPurchaseProjectName(umcEnterpriseAccountBO.getAccountName());
          }
        }
      }
      // The ids are exposed as strings, converted through FscCommonUtils.long2String.
      singleBO.setParentOrderId(FscCommonUtils.long2String(singlePO.getParentOrderId()));

      singleBO.setOrderId(FscCommonUtils.long2String(singlePO.getOrderId()));
      singleBO.setInspectionId(FscCommonUtils.long2String(singlePO.getInspectionId()));

      List<PayItemInfoExtVO> itemVOList = new LinkedList<>();
      // Items are fetched per order, one query for each row on the page. Quantities lose trailing
      // zeros, so 2.500 becomes 2.5, and null stays null.
      List<PayItemInfo> itemList = payItemInfoMapper.selectByOrderId(singlePO.getOrderId());
      if (!itemList.isEmpty()) {
        for (PayItemInfo singleItem : itemList) {
          PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
          BeanUtils.copyProperties(singleItem,sinleItemVO);
          sinleItemVO.setSeq(FscCommonUtils.long2String(singleItem.getSeq()));
          sinleItemVO.setQuantity(null == singleItem.getQuantity() ? null : singleItem.getQuantity().stripTrailingZeros());

          sinleItemVO.setQuantitySale(null == singleItem.getQuantitySale() ? null : singleItem.getQuantitySale().stripTrailingZeros());
          itemVOList.add(sinleItemVO);
        }
      }
      singleBO.setItemInfos(itemVOList);

      // Each code is mapped to its enum and then to display text through EnumsService; these read
      // from the BO, which already holds the copied codes.
      OrderStatus orderStatusEnum = OrderStatus.getInstance(singleBO.getOrderStatus());
      singleBO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));

      ReconciliationStatus reconciliationStatus = ReconciliationStatus.getInstance(singleBO.getReconcilitionStatus());
      singleBO.setReconcilitionStatusStr(enumsService.getDescr(reconciliationStatus));

      PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(singleBO.getPurchaseSaleType());
      singleBO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));

      boList.add(singleBO);
    }

    // The sum reuses the same filter but is called without the page object, and its result
    // replaces the earlier PO variable; only its order amount is used.
    payPurchaseOrderInfo = payPurchaseOrderInfoMapper.sumUpExcludePurchase(vo);

    rspBO.setRows(boList);
    // Record and page totals come from the page object filled by getListPageExcludePurchase.
    rspBO.setRecordsTotal(page.getTotalCount());
    rspBO.setTotal(page.getTotalPages());
    rspBO.setPageNo(page.getPageNo());
    rspBO.setTotalAmt(payPurchaseOrderInfo.getOrderAmt());

    return rspBO;
  }
}
