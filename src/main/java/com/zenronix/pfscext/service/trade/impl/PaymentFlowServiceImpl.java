/*
 * Exposes REST endpoints for payment flow records. One endpoint inserts a flow together with a
 * linked detail row, and two paged queries turn stored flows into display rows. queryListPage
 * builds a filter from the request, loads sale orders by order code and derives an apply number
 * from each flow's flag. listPagePaymentFlowInfo first scopes the filter by role and organisation
 * type. It then enriches each row from three batched lookups built by the private helpers: detail
 * flag descriptions, activities and inspection orders. Both queries shorten comma-separated order
 * codes for export through dealSubExportOrderCode.
 */
package com.zenronix.pfscext.service.trade.impl;

import cn.hutool.core.util.StrUtil;

import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.active.app.ability.ActQryActiveListAbilityService;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityReqBO;
import com.zenronix.active.app.ability.bo.ActQryActiveListAbilityRspBO;
import com.zenronix.active.app.common.bo.ActivitiesBO;
import com.zenronix.order.extend.ability.inspection.UocInspectionOrderInfoQryAbilityService;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityReqBO;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryAbilityRspBO;
import com.zenronix.order.extend.bo.inspection.ability.UocInspectionOrderInfoQryInfoBO;
import com.zenronix.pfscext.api.trade.PaymentFlowService;
import com.zenronix.pfscext.api.trade.bo.FscPaymentFlowInfoAbilityReqBO;
import com.zenronix.pfscext.api.trade.bo.FscPaymentFlowInfoAbilityRspBO;
import com.zenronix.pfscext.api.trade.bo.FscPaymentFlowInfoBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoReqBO;
import com.zenronix.pfscext.api.trade.bo.PaymentFlowInfoRspBO;
import com.zenronix.pfscext.base.AuthorityInfo;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.FlowFlag;
import com.zenronix.pfscext.enums.FlowType;
import com.zenronix.pfscext.enums.PayChannel;
import com.zenronix.pfscext.enums.PayFlowPayType;
import com.zenronix.pfscext.enums.ProfessionalOrg;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.Stream;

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
 * Request paths are the method names under this mapping prefix, and each handler reads its request
 * object from the JSON body.
 */
@RestController
@RequestMapping({"FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.trade.PaymentFlowService"})
public class PaymentFlowServiceImpl implements PaymentFlowService {
   private static final Logger log = LoggerFactory.getLogger(PaymentFlowServiceImpl.class);
   @Autowired
   private PaymentFlowInfoMapper paymentFlowInfoMapper;
   @Autowired
   private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;
   @Autowired
   private ApplyDetailMapper applyDetailMapper;
   @Autowired
   private SaleOrderInfoMapper saleOrderInfoMapper;
   @Autowired
   private ActQryActiveListAbilityService actQryActiveListAbilityService;
   @Autowired
   private UocInspectionOrderInfoQryAbilityService uocInspectionOrderInfoQryAbilityService;
   // Compared with a flow's payment status to choose a refund label; a status is only read this
   // way when the flow has a return out order id.
   private static final String SUCCESS = "SUCCESS";
   private static final String FAIL = "FAIL";
   // Role keys matched against the request's permission keys in listPagePaymentFlowInfo; the text
   // after the first colon in each placeholder is the default used when the property is absent.
   // This key, FSC_AUTH_PRO_SETTLEMENT_POSITION and
   // FSC_AUTH_PRO_CUSTOMER_SERVICE_OPERATION_POSITION form the group that sees all flows.
   @Value("${FSC_AUTH_SYSTEM_MANAGE:auth:system:manage}")
   private String FSC_AUTH_SYSTEM_MANAGE;
   // Buyer role: when no broader role matches, it limits results to flows whose purchaser id
   // equals the caller's user id.
   @Value("${FSC_AUTH_PUR_COMPANY_BUYER:002}")
   private String FSC_AUTH_PUR_COMPANY_BUYER;
   // Together with FSC_AUTH_ORG_MANAGER, limits results to the caller's organisation and
   // purchasing company.
   @Value("${FSC_AUTH_PUR_ENTERPRISE_FINANCIAL_PAYMENT_POSITION:019}")
   private String FSC_AUTH_PUR_ENTERPRISE_FINANCIAL_PAYMENT_POSITION;
   @Value("${FSC_AUTH_ORG_MANAGER:auth:org:manage}")
   private String FSC_AUTH_ORG_MANAGER;
   @Value("${FSC_AUTH_PRO_SETTLEMENT_POSITION:107}")
   private String FSC_AUTH_PRO_SETTLEMENT_POSITION;
   @Value("${FSC_AUTH_PRO_CUSTOMER_SERVICE_OPERATION_POSITION:117}")
   private String FSC_AUTH_PRO_CUSTOMER_SERVICE_OPERATION_POSITION;
   // Prefix for the detail link of bill-system flows; the row's pay apply number is appended with
   // no separator.
   @Value("${FSC_BILL_SYSTEM_PAYMENT_INFO_URL:https://203.0.113.10:10080/home/payableManage/paymentOrder?auth=true&id=}")
   private String FSC_BILL_SYSTEM_PAYMENT_INFO_URL;

   // Copies all matching properties of the request onto a new flow, stamps its create time and
   // inserts it, then inserts a detail row carrying the same out order id and flag. The detail's
   // flow id is read from getSeq after the first insert, so it depends on the mapper writing the
   // generated key back onto the record. The response reports code 0000 once both inserts return.
   @PostMapping({"addPaymentFlow"})
   public PfscExtRspBaseBO addPaymentFlow(@RequestBody PaymentFlowInfoBO paymentFlowInfoBO) {
      if (log.isDebugEnabled()) {
         log.debug("新增结算流水：" + paymentFlowInfoBO);
      }

      PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
      PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
      BeanUtils.copyProperties(paymentFlowInfoBO, paymentFlowInfo);
      paymentFlowInfo.setCreateTime(new Date());
      this.paymentFlowInfoMapper.insert(paymentFlowInfo);
      FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetail = new FscPaymentFlowInfoDetailPO();
      fscPaymentFlowInfoDetail.setFlowId(paymentFlowInfo.getSeq());
      fscPaymentFlowInfoDetail.setOutOrderId(paymentFlowInfo.getOutOrderId());
      fscPaymentFlowInfoDetail.setFlowFlag(paymentFlowInfo.getFlowFlag());
      fscPaymentFlowInfoDetail.setCreateDate(new Date());
      this.fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetail);
      pfscExtRspBaseBO.setRespCode("0000");
      pfscExtRspBaseBO.setRespDesc("成功");
      return pfscExtRspBaseBO;
   }

   // Pages flows through qryPaymentFlowList and maps each one to a response row with readable
   // labels for flag, type, pay type, channel and refund status. Each row also gets order ids from
   // the matching sale order and an apply number derived from the flow flag. Paging totals are
   // read from the Page after the query, so they are set even when no flow comes back; in that
   // case rows is left unset.
   @PostMapping({"queryListPage"})
   public PfscExtRspPageBaseBO<PaymentFlowInfoRspBO> queryListPage(@RequestBody PaymentFlowInfoReqBO paymentFlowInfoReqBO) {
      if (log.isDebugEnabled()) {
         log.debug("查询结算流水：" + paymentFlowInfoReqBO);
      }

      PfscExtRspPageBaseBO<PaymentFlowInfoRspBO> rspBO = new PfscExtRspPageBaseBO();
      PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
      BeanUtils.copyProperties(paymentFlowInfoReqBO, paymentFlowInfo);
      // The org id copied from the request is cleared so it never filters; organisation scoping
      // goes through selectOrgId below.
      paymentFlowInfo.setOrgId((Long)null);
      // A non-blank flag moves from the exact flowFlag field to flowFlagQuery, leaving flowFlag
      // null so the filter uses only the query field.
      if (StrUtil.isNotBlank(paymentFlowInfoReqBO.getFlowFlag())) {
         paymentFlowInfo.setFlowFlag((String)null);
         paymentFlowInfo.setFlowFlagQuery(paymentFlowInfoReqBO.getFlowFlag());
      }

      // Purchasing organisations filter by company id and suppliers by supplier id; any other
      // value sets no organisation filter here.
      if (ProfessionalOrg.PURCHASE.getCode().equals(paymentFlowInfoReqBO.getIsProfessionalOrgExt())) {
         paymentFlowInfo.setSelectOrgId(paymentFlowInfoReqBO.getCompanyId());
      }

      if (ProfessionalOrg.SUPPLIER.getCode().equals(paymentFlowInfoReqBO.getIsProfessionalOrgExt())) {
         paymentFlowInfo.setSelectOrgId(paymentFlowInfoReqBO.getSupId());
      }

      // Member user type 1 limits results to flows created by the calling user.
      if ("1".equals(paymentFlowInfoReqBO.getMemUserType())) {
         paymentFlowInfo.setCreateUserId(paymentFlowInfoReqBO.getUserId());
      }

      if (StrUtil.isNotBlank(paymentFlowInfoReqBO.getOrderCodeOrChildOrderCode())) {
         paymentFlowInfo.setOrderCodeOrChildOrderCodeLike(paymentFlowInfoReqBO.getOrderCodeOrChildOrderCode());
      }

      // The mapper call fills the total count and page count into this Page, and the response
      // reads them at the end.
      Page<Map<String, Object>> page = new Page(paymentFlowInfoReqBO.getPageNo(), paymentFlowInfoReqBO.getPageSize());
      List<PaymentFlowInfo> paymentFlowInfos = this.paymentFlowInfoMapper.qryPaymentFlowList(paymentFlowInfo, page);
      if (paymentFlowInfos != null && paymentFlowInfos.size() > 0) {
         // Order codes are gathered first so that all sale orders for the page load in one
         // getListBySaleCode call instead of one call per flow.
         List<String> orderCodes = new ArrayList();

         for (PaymentFlowInfo paymentFlowInfoPO : paymentFlowInfos) {
            if (StringUtils.isNotEmpty(paymentFlowInfoPO.getOrderCode())) {
               orderCodes.add(paymentFlowInfoPO.getOrderCode());
            }
         }

         // Keyed by sale order code; if two sale orders share a code, the one later in the list
         // wins.
         Map<String, SaleOrderInfo> maps = new HashMap();
         if (orderCodes.size() > 0) {
            List<SaleOrderInfo> saleOrderInfos = this.saleOrderInfoMapper.getListBySaleCode(orderCodes);
            if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
               for (SaleOrderInfo saleOrderInfo : saleOrderInfos) {
                  maps.put(saleOrderInfo.getSaleOrderCode(), saleOrderInfo);
               }
            }
         }

         List<PaymentFlowInfoRspBO> payFlows = new ArrayList();

         for (PaymentFlowInfo paymentFlowInfoPO : paymentFlowInfos) {
            PaymentFlowInfoRspBO paymentFlowInfoRspBO = new PaymentFlowInfoRspBO();
            BeanUtils.copyProperties(paymentFlowInfoPO, paymentFlowInfoRspBO);
            paymentFlowInfoRspBO.setOrderApplyNo(paymentFlowInfoPO.getApplyNo());
            // Each label is filled only when its source code is present, so a null or empty code
            // leaves that label null.
            if (paymentFlowInfoPO.getFlowFlag() != null && !"".equals(paymentFlowInfoPO.getFlowFlag())) {
               paymentFlowInfoRspBO.setFlowFlagStr(FlowFlag.getInstance(paymentFlowInfoPO.getFlowFlag()).getDescr());
            }

            if (paymentFlowInfoPO.getFlowType() != null) {
               // Flow type is not a string, so it is converted with toString before the lookup.
               paymentFlowInfoRspBO.setFlowTypeStr(FlowType.getInstance(paymentFlowInfoPO.getFlowType().toString()).getDescr());
            }

            if (paymentFlowInfoPO.getPayType() != null && !"".equals(paymentFlowInfoPO.getPayType())) {
               paymentFlowInfoRspBO.setPayTypeStr(PayFlowPayType.getInstance(paymentFlowInfoPO.getPayType()).getDescr());
            }

            // A label is set only for a channel that resolves to a known entry. Both offline
            // channel codes also replace the pay type label set just above with the offline
            // channel description.
            if (!StringUtils.isBlank(paymentFlowInfoPO.getPayChannel()) && null != PayChannel.getInstance(paymentFlowInfoPO.getPayChannel())) {
               paymentFlowInfoRspBO.setPayChannelStr(PayChannel.getInstance(paymentFlowInfoPO.getPayChannel()).getDescr());
               if (PayChannel.PAY_OFFLINE.getCode().equals(paymentFlowInfoPO.getPayChannel()) || PayChannel.OFFLINE.getCode().equals(paymentFlowInfoPO.getPayChannel())) {
                  paymentFlowInfoRspBO.setPayTypeStr(PayChannel.PAY_OFFLINE.getDescr());
               }
            }

            // A return out order id marks the flow as a refund; status SUCCESS or FAIL picks the
            // label, and any other status leaves it null.
            if (null != paymentFlowInfoPO.getReturnOutOrderId()) {
               if (null != paymentFlowInfoPO.getPaymentStatus() && paymentFlowInfoPO.getPaymentStatus().equals(SUCCESS)) {
                  paymentFlowInfoRspBO.setRefundStatusStr("退款成功");
               }

               if (null != paymentFlowInfoPO.getPaymentStatus() && paymentFlowInfoPO.getPaymentStatus().equals(FAIL)) {
                  paymentFlowInfoRspBO.setRefundStatusStr("退款失败");
               }
            }

            // Order id and purchase order id come from the sale order whose code equals the flow's
            // order code; flows with no match keep whatever BeanUtils copied.
            if (paymentFlowInfoPO.getOrderCode() != null && maps.get(paymentFlowInfoPO.getOrderCode()) != null) {
               paymentFlowInfoRspBO.setOrderId(maps.get(paymentFlowInfoPO.getOrderCode()).getOrderId());
               paymentFlowInfoRspBO.setPurchaseOrderId(maps.get(paymentFlowInfoPO.getOrderCode()).getPurchaseOrderId());
            }

            // ORDER_PAY and PAYABLE_PAY flows take the text after the first hyphen of the out
            // order id, ERP_PAY uses the whole out order id, and other flags use the return out
            // order id when present. For example, out order id P-123 gives apply number 123.
            if (!FlowFlag.ORDER_PAY.getCode().equals(paymentFlowInfoPO.getFlowFlag()) && !FlowFlag.PAYABLE_PAY.getCode().equals(paymentFlowInfoPO.getFlowFlag())) {
               if (FlowFlag.ERP_PAY.getCode().equals(paymentFlowInfoPO.getFlowFlag())) {
                  paymentFlowInfoRspBO.setApplyNo(paymentFlowInfoPO.getOutOrderId());
               } else if (StringUtils.isNotEmpty(paymentFlowInfoPO.getReturnOutOrderId())) {
                  String returnOutOrderId = paymentFlowInfoPO.getReturnOutOrderId();
                  // indexOf returns -1 when there is no hyphen, so substring starts at 0 and the
                  // whole id is kept; R-CG01 gives CG01, and CG01 alone also gives CG01.
                  String applyNo = returnOutOrderId.substring(returnOutOrderId.indexOf("-") + 1, returnOutOrderId.length());
                  // A suffix starting with CG is looked up as a payable number, and the matching
                  // apply detail's apply number is used. With no match, and for flows in this
                  // branch with no return out order id, the field keeps the value BeanUtils
                  // copied.
                  if (applyNo.startsWith("CG")) {
                     ApplyDetail applyDetail = this.applyDetailMapper.selectByPayableNo(applyNo);
                     if (applyDetail != null) {
                        paymentFlowInfoRspBO.setApplyNo(applyDetail.getApplyNo());
                     }
                  } else {
                     paymentFlowInfoRspBO.setApplyNo(applyNo);
                  }
               }
            } else {
               String outOrderId = paymentFlowInfoPO.getOutOrderId();
               String applyNo = outOrderId.substring(outOrderId.indexOf("-") + 1, outOrderId.length());
               paymentFlowInfoRspBO.setApplyNo(applyNo);
            }

            // The export column joins the notification number and the order apply number with no
            // separator and skips either one when blank; for example, N01 and A02 give N01A02.
            String notificationNo = paymentFlowInfoRspBO.getNotificationNo();
            String orderApplyNo = paymentFlowInfoRspBO.getOrderApplyNo();
            paymentFlowInfoRspBO.setExportApplyAndNotiNo((org.springframework.util.StringUtils.hasText(notificationNo) ? notificationNo : "") + (org.springframework.util.StringUtils.hasText(orderApplyNo) ? orderApplyNo : ""));
            // Order code fields can hold comma-separated lists, which are trimmed and capped in
            // length for export.
            paymentFlowInfoRspBO.setExportOrderCode(this.dealSubExportOrderCode(paymentFlowInfoRspBO.getOrderCode()));
            paymentFlowInfoRspBO.setExportChildOrderCode(this.dealSubExportOrderCode(paymentFlowInfoRspBO.getChildOrderCode()));
            payFlows.add(paymentFlowInfoRspBO);
         }

         rspBO.setRows(payFlows);
      }

      rspBO.setRecordsTotal(page.getTotalCount());
      rspBO.setTotal(page.getTotalPages());
      rspBO.setPageNo(page.getPageNo());
      rspBO.setRespCode("0000");
      rspBO.setRespDesc("成功");
      return rspBO;
   }

   // Scopes the query by the caller's roles and organisation, pages through getListPage and fills
   // labels, activity and inspection data, and detail links. Missing permissions, a blank
   // organisation type, a supplier without an id, no matching role or an empty result all return
   // early. Each early return gives an empty page with zero totals and only a descriptive message,
   // leaving the response code as FscRu.success set it.
   @PostMapping({"listPagePaymentFlowInfo"})
   public FscPaymentFlowInfoAbilityRspBO listPagePaymentFlowInfo(@RequestBody FscPaymentFlowInfoAbilityReqBO reqBo) {
      FscPaymentFlowInfoAbilityRspBO rspBo = FscRu.success(FscPaymentFlowInfoAbilityRspBO.class);
      rspBo.setPageNo(reqBo.getPageNo());
      rspBo.setRecordsTotal(0);
      rspBo.setTotal(0);
      rspBo.setRows(new ArrayList());
      if (CollectionUtils.isEmpty(reqBo.getPermission())) {
         rspBo.setRespDesc("角色为空");
         return rspBo;
      }
      // Permission keys are deduplicated and nulls dropped, so a list whose keys are all null is
      // treated the same as no permissions.
      List<String> permission = (List)reqBo.getPermission().stream().map(AuthorityInfo::getKey).filter(Objects::nonNull).distinct().collect(Collectors.toList());
      if (CollectionUtils.isEmpty(permission)) {
         rspBo.setRespDesc("角色为空");
         return rspBo;
      } else {
         Long selectOrgId = null;
         if (StrUtil.isBlank(reqBo.getIsProfessionalOrgExt())) {
            rspBo.setRespDesc("当前登陆账号机构归属为空");
            return rspBo;
         } else {
            // Suppliers must carry a supplier id, which becomes selectOrgId. Purchasing
            // organisations use the company id, which may be null. Any other non-blank type leaves
            // selectOrgId null.
            if (ProfessionalOrg.SUPPLIER.getCode().equals(reqBo.getIsProfessionalOrgExt())) {
               if (reqBo.getSupId() == null) {
                  rspBo.setRespDesc("当前登陆账号供应商ID为空");
                  return rspBo;
               }

               selectOrgId = reqBo.getSupId();
            } else if (ProfessionalOrg.PURCHASE.getCode().equals(reqBo.getIsProfessionalOrgExt())) {
               selectOrgId = reqBo.getCompanyId();
            }

            PaymentFlowInfo paymentFlowInfoQry = new PaymentFlowInfo();
            paymentFlowInfoQry.setFlowFlagQuery(reqBo.getFlowFlag());
            paymentFlowInfoQry.setOrderCodeOrChildOrderCodeLike(reqBo.getOrderCodeOrChildOrderCode());
            paymentFlowInfoQry.setApplyNoLike(reqBo.getApplyNo());
            paymentFlowInfoQry.setNotificationNoLike(reqBo.getNotificationNo());
            paymentFlowInfoQry.setPayApplyNoLike(reqBo.getOutOrderId());
            paymentFlowInfoQry.setPayNameLike(reqBo.getPayName());
            paymentFlowInfoQry.setRecNameLike(reqBo.getRecName());
            paymentFlowInfoQry.setPaymentFlowId(reqBo.getPaymentFlowId());
            paymentFlowInfoQry.setCreateUserName(reqBo.getCreateUserName());
            // ORDER_PAY also matches CNERP_PAY, and ORDER_REIMBURSE also matches CNERP_REFUND,
            // through the flag list filter; other flags filter through flowFlagQuery.
            if (FlowFlag.ORDER_PAY.getCode().equals(reqBo.getFlowFlag())) {
               paymentFlowInfoQry.setFlowFlagListQuery((List)Stream.of(FlowFlag.ORDER_PAY.getCode(), FlowFlag.CNERP_PAY.getCode()).collect(Collectors.toList()));
            } else if (FlowFlag.ORDER_REIMBURSE.getCode().equals(reqBo.getFlowFlag())) {
               paymentFlowInfoQry.setFlowFlagListQuery((List)Stream.of(FlowFlag.ORDER_REIMBURSE.getCode(), FlowFlag.CNERP_REFUND.getCode()).collect(Collectors.toList()));
            } else {
               paymentFlowInfoQry.setFlowFlagQuery(reqBo.getFlowFlag());
            }

            paymentFlowInfoQry.setPayChannel(reqBo.getPayChannel());
            paymentFlowInfoQry.setFlowType(reqBo.getFlowType());
            // Groups are checked in order and the first group the caller belongs to decides scope.
            // System and operation roles see everything, organisation and finance roles are
            // limited to their organisation and purchasing company, and buyers see their own
            // purchases. A caller with none of these passes only as a supplier, limited to the
            // supplier id.
            List<String> proRoles = Arrays.asList(this.FSC_AUTH_SYSTEM_MANAGE, this.FSC_AUTH_PRO_SETTLEMENT_POSITION, this.FSC_AUTH_PRO_CUSTOMER_SERVICE_OPERATION_POSITION);
            List<String> purRoles = Arrays.asList(this.FSC_AUTH_ORG_MANAGER, this.FSC_AUTH_PUR_ENTERPRISE_FINANCIAL_PAYMENT_POSITION);
            List<String> userRoles = Collections.singletonList(this.FSC_AUTH_PUR_COMPANY_BUYER);
            if (permission.stream().anyMatch(proRoles::contains)) {
               log.info("系统管理员、中核运营机构运营结算岗、中核运营机构客服运营岗看全部");
            } else if (permission.stream().anyMatch(purRoles::contains)) {
               // selectOrgId is the supplier id for suppliers and the company id for purchasers,
               // as chosen above.
               paymentFlowInfoQry.setSelectOrgId(selectOrgId);
               paymentFlowInfoQry.setSelectOrdPurOrgId(reqBo.getCompanyId());
            } else if (permission.stream().anyMatch(userRoles::contains)) {
               paymentFlowInfoQry.setOrdPurchaserIdQuery(Optional.ofNullable(reqBo.getUserId()).map(String::valueOf).orElse(null));
            } else {
               if (!ProfessionalOrg.SUPPLIER.getCode().equals(reqBo.getIsProfessionalOrgExt())) {
                  rspBo.setRespDesc("没有查看权限");
                  return rspBo;
               }

               paymentFlowInfoQry.setSelectOrgId(reqBo.getSupId());
            }

            // This runs after the role scope, so member user type 1 narrows even the
            // see-everything group to the caller's own purchases.
            if ("1".equals(reqBo.getMemUserType())) {
               paymentFlowInfoQry.setOrdPurchaserIdQuery(Optional.ofNullable(reqBo.getUserId()).map(String::valueOf).orElse(null));
            }

            // Newest flows come first; the string is handed to the mapper as the ordering clause.
            paymentFlowInfoQry.setOrderBy(" CREATE_TIME desc ");
            log.info("分页查询条件：{}", JSON.toJSONString(paymentFlowInfoQry));
            Page<PaymentFlowInfo> page = new Page(reqBo.getPageNo(), reqBo.getPageSize());
            List<PaymentFlowInfo> paymentFlowInfos = this.paymentFlowInfoMapper.getListPage(paymentFlowInfoQry, page);
            if (CollectionUtils.isEmpty(paymentFlowInfos)) {
               rspBo.setRespDesc("查询为空");
               return rspBo;
            } else {
               List<FscPaymentFlowInfoBO> rowList = new ArrayList();
               // Totals are only filled in here, so the empty result above keeps the zero totals
               // set at the start.
               rspBo.setTotal(page.getTotalPages());
               rspBo.setRecordsTotal(page.getTotalCount());
               rspBo.setPageNo(page.getPageNo());
               rspBo.setRows(rowList);
               // Each lookup runs once for the whole page rather than once per row. The flag and
               // activity maps are keyed by flow seq, and the inspection map by inspection id.
               Map<Long, String> mapFlowFlagStr = this.buildFlowFlagDescriptionMap(paymentFlowInfos);
               Map<Long, ActivitiesBO> mapActivity = this.buildCnerpActivityMap(paymentFlowInfos);
               Map<Long, UocInspectionOrderInfoQryInfoBO> mapInspectionOrder = this.buildInspectionOrderMap(paymentFlowInfos);

               for (PaymentFlowInfo paymentFlowInfo : paymentFlowInfos) {
                  FscPaymentFlowInfoBO row = FscRu.js(paymentFlowInfo, FscPaymentFlowInfoBO.class);
                  row.setOrderApplyNo(paymentFlowInfo.getApplyNo());
                  // The flag label prefers the comma-joined descriptions from detail rows and
                  // falls back to the flow's own flag description when the flow has no usable
                  // detail.
                  row.setFlowFlagStr(Optional.ofNullable(mapFlowFlagStr.get(paymentFlowInfo.getSeq())).orElse(FlowFlag.desc(paymentFlowInfo.getFlowFlag())));
                  // A null flow type gives an empty label rather than null.
                  row.setFlowTypeStr(Optional.ofNullable(paymentFlowInfo.getFlowType()).map(String::valueOf).map(FlowType::desc).orElse(""));
                  row.setPayTypeStr(PayFlowPayType.desc(paymentFlowInfo.getPayType()));
                  row.setPayChannelStr(PayChannel.desc(paymentFlowInfo.getPayChannel()));
                  // Offline channels override the pay type label, as in queryListPage.
                  if (Arrays.asList(PayChannel.PAY_OFFLINE.getCode(), PayChannel.OFFLINE.getCode()).contains(paymentFlowInfo.getPayChannel())) {
                     row.setPayTypeStr(PayChannel.PAY_OFFLINE.getDescr());
                  }

                  row.setRefundStatusStr(this.setRefundStatusStr(paymentFlowInfo));
                  String notificationNo = paymentFlowInfo.getNotificationNo();
                  String orderApplyNo = paymentFlowInfo.getApplyNo();
                  row.setExportApplyAndNotiNo((StrUtil.isNotBlank(notificationNo) ? notificationNo : "") + (StrUtil.isNotBlank(orderApplyNo) ? orderApplyNo : ""));
                  row.setExportOrderCode(this.dealSubExportOrderCode(paymentFlowInfo.getOrderCode()));
                  row.setExportChildOrderCode(this.dealSubExportOrderCode(paymentFlowInfo.getChildOrderCode()));
                  // mapActivity is keyed by the flow's seq
                  if (paymentFlowInfo.getActivityId() != null && mapActivity.containsKey(paymentFlowInfo.getSeq())) {
                     row.setActivityId(paymentFlowInfo.getActivityId());
                     row.setActivityNo(mapActivity.get(paymentFlowInfo.getSeq()).getActiveCode());
                     row.setActivityName(mapActivity.get(paymentFlowInfo.getSeq()).getAccountName());
                  }

                  // Inspection data is applied after activity data, so for a flow with both, the
                  // coupon granter and coupon name replace the activity code and name.
                  if (paymentFlowInfo.getInspectionId() != null && mapInspectionOrder.containsKey(paymentFlowInfo.getInspectionId())) {
                     UocInspectionOrderInfoQryInfoBO infoBo = mapInspectionOrder.get(paymentFlowInfo.getInspectionId());
                     row.setActivityNo(infoBo.getCouponGranter());
                     row.setActivityName(infoBo.getCouponName());
                     row.setInspectionCode(infoBo.getInspectionVoucherCode());
                  }

                  // The final flag is 1 for bill-system pay and refund flows, which also get a
                  // link, 3 for CNERP and ERP_PAY flows, and 2 for all others; one of the branches
                  // below always overwrites this initial value.
                  row.setPayDetailFlag("3");
                  if (Arrays.asList(FlowFlag.BILL_SYS_PAY.getCode(), FlowFlag.BILL_SYS_REFUND.getCode()).contains(paymentFlowInfo.getFlowFlag())) {
                     String billSysUrl = this.FSC_BILL_SYSTEM_PAYMENT_INFO_URL + row.getPayApplyNo();
                     row.setPayDetailFlag("1");
                     row.setPayDetailUrl(billSysUrl);
                  } else if (Arrays.asList(FlowFlag.CNERP_PAY.getCode(), FlowFlag.CNERP_REFUND.getCode()).contains(paymentFlowInfo.getFlowFlag())) {
                     row.setPayDetailFlag("3");
                  } else if (FlowFlag.ERP_PAY.getCode().equals(paymentFlowInfo.getFlowFlag())) {
                     row.setPayDetailFlag("3");
                  } else {
                     row.setPayDetailFlag("2");
                  }

                  rowList.add(row);
               }

               return rspBo;
            }
         }
      }
   }

   // Collects the distinct non-null inspection ids on the page and queries inspection orders in
   // batches split by ListUtil.batchList. Results are merged into one map keyed by inspection
   // voucher id. Each batch adds whatever list it returns, whatever its response code. Returns an
   // empty map when no flow has an inspection id.
   private Map<Long, UocInspectionOrderInfoQryInfoBO> buildInspectionOrderMap(List<PaymentFlowInfo> paymentFlowInfos) {
      Map<Long, UocInspectionOrderInfoQryInfoBO> mapInspectionOrder = new HashMap();
      if (CollectionUtils.isEmpty(paymentFlowInfos)) {
         return mapInspectionOrder;
      } else {
         List<Long> inspectionIds = (List)paymentFlowInfos.stream().map(PaymentFlowInfo::getInspectionId).filter(Objects::nonNull).distinct().collect(Collectors.toList());
         if (CollectionUtils.isEmpty(inspectionIds)) {
            return mapInspectionOrder;
         } else {
            List<List<Long>> lists = ListUtil.batchList(inspectionIds);

            for (List<Long> subIds : lists) {
               if (!CollectionUtils.isEmpty(subIds)) {
                  UocInspectionOrderInfoQryAbilityReqBO uocReqBo = new UocInspectionOrderInfoQryAbilityReqBO();
                  uocReqBo.setInspectionVoucherIdList(subIds);
                  UocInspectionOrderInfoQryAbilityRspBO uocRspBo = this.uocInspectionOrderInfoQryAbilityService.listInspectionOrderInfo(uocReqBo);
                  log.debug("订单查询结果:code:{}.message:{}", uocRspBo.getRespCode(), uocRspBo.getRespDesc());
                  if (!CollectionUtils.isEmpty(uocRspBo.getInspectionOrderInfoList())) {
                     log.debug("查询结果数量:{}", uocRspBo.getInspectionOrderInfoList().size());
                     // Within a batch the merge function keeps the first entry for a repeated id
                     // instead of throwing; across batches, putAll lets a later batch replace an
                     // earlier entry.
                     mapInspectionOrder.putAll((Map)uocRspBo.getInspectionOrderInfoList().stream().collect(Collectors.toMap(UocInspectionOrderInfoQryInfoBO::getInspectionVoucherId, Function.identity(), (c, n) -> {
                        return c;
                     })));
                  }
               }
            }

            return mapInspectionOrder;
         }
      }
   }

   // Looks up activities only for CNERP pay and refund flows that carry an activity id, in
   // batches. The result map is then built over every flow on the page whose activity id was
   // found, keyed by flow seq, so a non-CNERP flow sharing such an id is included too.
   private Map<Long, ActivitiesBO> buildCnerpActivityMap(List<PaymentFlowInfo> paymentFlowInfos) {
      Map<Long, ActivitiesBO> mapActivity = new HashMap();
      if (CollectionUtils.isEmpty(paymentFlowInfos)) {
         return mapActivity;
      } else {
         List<Long> activityIdList = (List)paymentFlowInfos.stream().filter((i) -> {
            return Arrays.asList(FlowFlag.CNERP_PAY.getCode(), FlowFlag.CNERP_REFUND.getCode()).contains(i.getFlowFlag()) && i.getActivityId() != null;
         }).map(PaymentFlowInfo::getActivityId).distinct().collect(Collectors.toList());
         if (CollectionUtils.isEmpty(activityIdList)) {
            return mapActivity;
         } else {
            Map<Long, ActivitiesBO> mapAct = new HashMap();

            for (List<Long> subActIds : ListUtil.batchList(activityIdList)) {
               if (!CollectionUtils.isEmpty(subActIds)) {
                  ActQryActiveListAbilityReqBO actReqBo = new ActQryActiveListAbilityReqBO();
                  actReqBo.setActiveIds(subActIds);
                  log.debug("活动查询入参：{}", JSON.toJSONString(actReqBo));
                  ActQryActiveListAbilityRspBO actRspBo = this.actQryActiveListAbilityService.qryActiveList(actReqBo);
                  log.debug("活动查询结果：{}", JSON.toJSONString(actRspBo));
                  // On any failed batch the method returns mapActivity, which is still empty at
                  // this point, so no row on the page gets activity data even if earlier batches
                  // succeeded.
                  if (FscRu.isFailed(actRspBo.getRespCode())) {
                     return mapActivity;
                  }

                  List<ActivitiesBO> activitiesBOList = actRspBo.getRows();
                  if (!CollectionUtils.isEmpty(activitiesBOList)) {
                     // Keyed by active id; the first of any repeated id within a batch is kept.
                     mapAct.putAll((Map)activitiesBOList.stream().collect(Collectors.toMap(ActivitiesBO::getActiveId, Function.identity(), (c, n) -> {
                        return c;
                     })));
                  }
               }
            }

            // Re-keys from activity id to flow seq so the caller can look rows up by seq; flows
            // sharing an activity share the same ActivitiesBO.
            for (PaymentFlowInfo paymentFlowInfo : paymentFlowInfos) {
               if (paymentFlowInfo.getActivityId() != null && mapAct.containsKey(paymentFlowInfo.getActivityId())) {
                  mapActivity.put(paymentFlowInfo.getSeq(), mapAct.get(paymentFlowInfo.getActivityId()));
               }
            }

            return mapActivity;
         }
      }
   }

   // Loads detail rows for the page's flow seqs in batches and builds, for each flow id, its
   // distinct detail flag descriptions joined by commas. Details without a flow id, or whose flag
   // has a blank description, are skipped, so a flow with nothing left is absent and the caller
   // falls back to the flow's own flag. The descriptions are gathered in a set, so their order is
   // not fixed: flags with descriptions A and B give either A,B or B,A.
   private Map<Long, String> buildFlowFlagDescriptionMap(List<PaymentFlowInfo> paymentFlowInfos) {
      Map<Long, String> mapFlowFlagStr = new HashMap();
      if (CollectionUtils.isEmpty(paymentFlowInfos)) {
         return mapFlowFlagStr;
      } else {
         List<FscPaymentFlowInfoDetailPO> detailList = new ArrayList();
         List<Long> flowIdList = (List)paymentFlowInfos.stream().map(PaymentFlowInfo::getSeq).filter(Objects::nonNull).distinct().collect(Collectors.toList());

         for (List<Long> subIdList : ListUtil.batchList(flowIdList)) {
            if (!CollectionUtils.isEmpty(subIdList)) {
               FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetailQry = new FscPaymentFlowInfoDetailPO();
               fscPaymentFlowInfoDetailQry.setFlowIdIn(subIdList);
               List<FscPaymentFlowInfoDetailPO> subList = this.fscPaymentFlowInfoDetailMapper.getList(fscPaymentFlowInfoDetailQry);
               if (!CollectionUtils.isEmpty(subList)) {
                  detailList.addAll(subList);
               }
            }
         }

         if (!CollectionUtils.isEmpty(detailList)) {
            mapFlowFlagStr.putAll((Map)detailList.stream().filter((i) -> {
               return i.getFlowId() != null && StrUtil.isNotBlank(FlowFlag.desc(i.getFlowFlag()));
            }).collect(Collectors.groupingBy(FscPaymentFlowInfoDetailPO::getFlowId, Collectors.mapping((detail) -> {
               return FlowFlag.desc(detail.getFlowFlag());
            }, Collectors.collectingAndThen(Collectors.toSet(), (item) -> {
               return String.join(",", item);
            })))));
         }

         return mapFlowFlagStr;
      }
   }

   // Same rule as the inline check in queryListPage: only flows with a return out order id get a
   // label, status SUCCESS or FAIL picks it, and every other case returns null.
   private String setRefundStatusStr(PaymentFlowInfo paymentFlowInfo) {
      String paymentStatus = paymentFlowInfo.getPaymentStatus();
      if (paymentFlowInfo.getReturnOutOrderId() != null) {
         if (SUCCESS.equals(paymentStatus)) {
            return "退款成功";
         }

         if (FAIL.equals(paymentStatus)) {
            return "退款失败";
         }
      }

      return null;
   }

   // Splits a comma-separated code list, trims each code, drops blank ones and rejoins the rest
   // with commas; null or blank input returns an empty string. The length check runs before each
   // code is added, so the text can pass the limit by one code before the count is appended. For
   // example, with 5000 entries where the text passes the limit after entry 3000, the next pass
   // appends the count phrase with 5000, which includes blank entries, and stops.
   private String dealSubExportOrderCode(String orderCode) {
      String exportOrderCode = "";
      // Kept below Excel's 32,767-character cell limit to leave room for the last code added and
      // the count phrase.
      int EXCEL_MAX_LENGTH = 32000;
      if (org.springframework.util.StringUtils.hasText(orderCode)) {
         String[] split = orderCode.split(",");
         StringJoiner joiner = new StringJoiner(",");

         for (String code : split) {
            // stop before exceeding the Excel cell length and append the total count instead
            if (joiner.length() > EXCEL_MAX_LENGTH) {
               joiner.add("等共").add(split.length + "").add("个订单");
               break;
            }

            if (org.springframework.util.StringUtils.hasText(code)) {
               joiner.add(code.trim());
            }
         }

         exportOrderCode = joiner.toString();
      }

      return exportOrderCode;
   }
}
