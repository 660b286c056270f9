package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.order.extend.constant.PebExtConstant;
import com.zenronix.pfscext.api.aisino.bo.CorpIdInfoBO;
import com.zenronix.pfscext.api.busi.BusiApplyPayService;
import com.zenronix.pfscext.api.busi.BusiPayConfigDetailQryDetailNewService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewReqBo;
import com.zenronix.pfscext.api.busi.bo.PayConfigDetailFscQryListNewRspBo;
import com.zenronix.pfscext.api.busi.bo.PayTypeConfigFscQryListRspBo;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayMethod;
import com.zenronix.pfscext.enums.SaleOrderPayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.aisino.api.CustomerAccessibleInfoService;
import com.zenronix.pfscext.external.aisino.api.bo.CorpIdInfo;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoReqBO;
import com.zenronix.pfscext.external.aisino.api.bo.CustomerAccessibleInfoRspBO;
import com.zenronix.pfscext.utils.PayHcxUtil;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umcext.ability.org.bo.UmcZhEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import lombok.extern.slf4j.Slf4j;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a REST controller that works out which payment methods apply to a payable. Only the
 * pay-method lookup is defined in this class body.
 */
@Slf4j
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyPayService")
public class BusiApplyPayServiceImpl implements BusiApplyPayService {

    @Autowired
    private BusiPayConfigDetailQryDetailNewService busiPayConfigDetailQryDetailNewService;

    @Autowired
    private CustomerAccessibleInfoService customerAccessibleInfoService;

    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Autowired
    private PayHcxUtil payHcxUtil;

    @Value("${ESB_QUERY_HCX_CLIENT_TOKEN_URL}")
    private String hcxTokenUrl;

    @Value("${HCX_CLIENT_ID}")
    private String clientId;

    @Value("${HCX_CLIENT_SECRET}")
    private String clientSecret;

    @Value("${OPER_UNIT_NO_HCX}")
    private String operUnitNo;

    @Value("${OPER_UNIT_COMPANY_ID}")
    private String operUnitCompanyId;

    /**
     * Narrows rspBO's payMethod to the methods configured for the order's type and the requester's
     * user type. It does nothing when the payable has no purchase order code. An existing rspBO
     * payMethod is treated as a filter and is intersected, not replaced.
     */
    private void queryPayMethod(BusiApplyPayServiceReqBO reqBO, BusiApplyPayServiceRspBO rspBO, PayableDetailPO payableDetailPO, Long receiptOrgId) {
        if (!StringUtils.isEmpty(payableDetailPO.getPurchaseOrderCode())) {
            List<String> orderList = new ArrayList<>();
            // Comma-separated codes become several lookups. For example "A1,B2" becomes [A1, B2].
            // Arrays.asList gives a fixed-size list, so nothing may be added to orderList
            // afterwards.
            if (payableDetailPO.getPurchaseOrderCode().contains(",")) {
                orderList = Arrays.asList(payableDetailPO.getPurchaseOrderCode().split(","));
            } else {
                orderList.add(payableDetailPO.getPurchaseOrderCode());
            }
            List<PayPurchaseOrderInfo> orderInfos = payPurchaseOrderInfoMapper.getListByOrderCodes(orderList);
            Integer orderType = null;
            // Only the first local record decides the order type, even when several order codes
            // were given. The order center is asked only when no local record exists, and a null
            // answer there aborts the call.
            if (!CollectionUtils.isEmpty(orderInfos)) {
                orderType = orderInfos.get(0).getOrderType();
            } else {
                orderType = qryOrderTypeFromUocByOrderCode(orderList);
                if (orderType == null) {
                    throw new PfscExtBusinessException("0001", "查询支付配置失败,查询订单中心订单类型为空");
                }
            }

            log.info("订单类型为:" + orderType);
            //查询支付方式
            PayConfigDetailFscQryListNewReqBo exceptReqBO = new PayConfigDetailFscQryListNewReqBo();
            // An order type outside these branches leaves payBusiType unset, and the config query
            // still runs without it.
            if (PebExtConstant.OrderType.DA.equals(orderType)) {
                exceptReqBO.setPayBusiType("7");
            } else if (PebExtConstant.OrderType.TH.equals(orderType)) {
                exceptReqBO.setPayBusiType("0");
            } else if (PebExtConstant.OrderType.PT_AGR.equals(orderType)) {
                exceptReqBO.setPayBusiType("1");
            } else if (PebExtConstant.OrderType.DW_AGR.equals(orderType)) {
                exceptReqBO.setPayBusiType("2");
            } else if (PebExtConstant.OrderType.RY.equals(orderType)) {
                exceptReqBO.setPayBusiType("6");
            } else if (PebExtConstant.OrderType.ZY.equals(orderType) || PebExtConstant.OrderType.FP.equals(orderType) || PebExtConstant.OrderType.ORTHER.equals(orderType)) {
                exceptReqBO.setPayBusiType("8");
            } else if (PebExtConstant.OrderType.FL.equals(orderType)) {
                exceptReqBO.setPayBusiType("3");
            }
            exceptReqBO.setExceptId(reqBO.getCompanyId());
            String in = "0";
            String out = "1";
            String subTypeZero = "0";
            String dept = "1";
            // A null memUserType throws NullPointerException here, because switching on a null
            // String does so. Any value other than "1", "2" or "3" falls to the default branch.
            switch (reqBO.getMemUserType()) {
                case "1":
                    exceptReqBO.setPaySubClass(out);
                    exceptReqBO.setPaySubType(subTypeZero);
                    break;
                case "2":
                    exceptReqBO.setPaySubClass(out);
                    exceptReqBO.setPaySubType(dept);
                    break;
                case "3":
                    exceptReqBO.setPaySubClass(in);
                    exceptReqBO.setPaySubType(subTypeZero);
                    break;
                default:
                    exceptReqBO.setPaySubClass(in);
                    exceptReqBO.setPaySubType(dept);
            }

            log.info("查询支付方式入参" + JSON.toJSONString(exceptReqBO));
            PayConfigDetailFscQryListNewRspBo qryListRspBo = busiPayConfigDetailQryDetailNewService.qryPayConfigDetailOrPayConfig(exceptReqBO);
            log.info("查询支付方式出参" + JSON.toJSONString(qryListRspBo));
            // Any response code other than "0000" aborts the whole lookup with a business
            // exception.
            if (!"0000".equals(qryListRspBo.getRespCode())) {
                throw new PfscExtBusinessException("0001", "查询支付配置失败" + qryListRspBo.getRespDesc());
            }

            //获取支付方式
            if (!CollectionUtils.isEmpty(qryListRspBo.getPayTypeConfigFscQryListRspBoList())) {
                List<String> payMethods = new ArrayList<>();
                boolean purchaseFlag = false;
                boolean supplierFlag = false;
                CustomerAccessibleInfoRspBO purchaseAccessibleInfo = null;
                CustomerAccessibleInfoRspBO supplierAccessibleInfo = null;

                for (PayTypeConfigFscQryListRspBo payTypeConfigFscQryListRspBo : qryListRspBo.getPayTypeConfigFscQryListRspBoList()) {
                    // The GYLJR method is considered only for BILL_RECEIVE payables. It is offered
                    // only when both the purchaser and the supplier pass the external
                    // accessibility check.
                    if (SaleOrderPayType.BILL_RECEIVE.getCode().equals(payableDetailPO.getPaymentType())) {
                        if (PayMethod.GYLJR.getCode().equals(payTypeConfigFscQryListRspBo.getPayMent())) {
                            // The flags remember a passed check across config entries, so each
                            // side is queried again only until it passes once.
                            if (!purchaseFlag) {
                                //调企业组织详情api
                                UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                                // The operating unit's configured number is mapped to its company
                                // id before the lookup. Long.valueOf throws if
                                // OPER_UNIT_COMPANY_ID is not numeric.
                                if (String.valueOf(reqBO.getCompanyId()).equals(operUnitNo)) {
                                    umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(Long.valueOf(operUnitCompanyId));
                                } else {
                                    umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(reqBO.getCompanyId());
                                }
                                UmcZhEnterpriseOrgDetailAbilityRspBO zhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                                // If the org detail lookup fails, purchaseFlag stays false without
                                // a continue. The supplier check still runs, but GYLJR cannot be
                                // added.
                                if ("0000".equals(zhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                                    //核心信查询
                                    String accessToken = payHcxUtil.getToken(hcxTokenUrl, clientId, clientSecret);
                                    CustomerAccessibleInfoReqBO accessibleInfoReqBO = new CustomerAccessibleInfoReqBO();
                                    CorpIdInfo corpIdInfo = new CorpIdInfo();
                                    List<CorpIdInfo> corpIdInfoList = new LinkedList<>();
                                    corpIdInfo.setCorpName(zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getOrgName());
                                    corpIdInfoList.add(corpIdInfo);
                                    accessibleInfoReqBO.setCorpIdInfo(corpIdInfoList);
                                    purchaseAccessibleInfo = customerAccessibleInfoService.queryAccessibleInfo(accessibleInfoReqBO, accessToken);
                                    log.info("核财信查询返回参数:" + JSON.toJSONString(purchaseAccessibleInfo));
                                    // The check passes only when the code is "0000" and
                                    // corpRegState is "2". On failure, continue skips the supplier
                                    // check for this entry.
                                    if (!"0000".equals(purchaseAccessibleInfo.getRespCode()) || !"2".equals(purchaseAccessibleInfo.getCorpRegState())) {
                                        continue;
                                    } else {
                                        purchaseFlag = true;
                                    }
                                }
                            }

                            if (!supplierFlag) {
                                //查询供应商名称
                                UmcQrySupplierInfoDetailAbilityReqBO supplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
                                if (String.valueOf(receiptOrgId).equals(operUnitNo)) {
                                    supplierInfoDetailAbilityReqBO.setSupplierId(Long.valueOf(operUnitCompanyId));
                                } else {
                                    supplierInfoDetailAbilityReqBO.setSupplierId(receiptOrgId);
                                }
                                UmcQrySupplierInfoDetailAbilityRspBO supplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(supplierInfoDetailAbilityReqBO);
                                String corpName = "";
                                // The supplier name comes first from the supplier service. The
                                // enterprise org detail is used as a fallback.
                                if ("0000".equals(supplierInfoDetailAbilityRspBO.getRespCode()) && !StringUtils.isEmpty(supplierInfoDetailAbilityRspBO.getSupplierName())) {
                                    corpName = supplierInfoDetailAbilityRspBO.getSupplierName();
                                } else {
                                    UmcZhEnterpriseOrgQueryAbilityReqBO umcZhEnterpriseOrgQueryAbilityReqBO = new UmcZhEnterpriseOrgQueryAbilityReqBO();
                                    if (receiptOrgId.toString().equals(operUnitNo)) {
                                        umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(Long.valueOf(operUnitCompanyId));
                                    } else {
                                        umcZhEnterpriseOrgQueryAbilityReqBO.setOrgIdWeb(receiptOrgId);
                                    }
                                    UmcZhEnterpriseOrgDetailAbilityRspBO zhEnterpriseOrgDetailAbilityRspBO = umcZhEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(umcZhEnterpriseOrgQueryAbilityReqBO);
                                    if ("0000".equals(zhEnterpriseOrgDetailAbilityRspBO.getRespCode()) && null != zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO()) {
                                        corpName = zhEnterpriseOrgDetailAbilityRspBO.getUmcEnterpriseOrgAbilityBO().getOrgName();
                                    }
                                }
                                //核财信
                                CustomerAccessibleInfoReqBO accessibleInfoReqBO = new CustomerAccessibleInfoReqBO();
                                CorpIdInfo corpIdInfo = new CorpIdInfo();
                                corpIdInfo.setCorpName(corpName);
                                //核心信
                                String accessToken = payHcxUtil.getToken(hcxTokenUrl, clientId, clientSecret);
                                List<CorpIdInfo> corpIdInfoList = new LinkedList<>();
                                corpIdInfoList.add(corpIdInfo);
                                accessibleInfoReqBO.setCorpIdInfo(corpIdInfoList);
                                supplierAccessibleInfo = customerAccessibleInfoService.queryAccessibleInfo(accessibleInfoReqBO, accessToken);
                                log.info("核财信查询返回参数:" + JSON.toJSONString(supplierAccessibleInfo));
                                if (!"0000".equals(supplierAccessibleInfo.getRespCode()) || !"2".equals(supplierAccessibleInfo.getCorpRegState())) {
                                    continue;
                                } else {
                                    supplierFlag = true;
                                }
                            }

                            // The corp info in the response is filled only the first time both
                            // checks pass. Later GYLJR entries keep that first pair.
                            if (purchaseFlag && supplierFlag && (null == rspBO.getPurchaseCorpInfo() && null == rspBO.getSupplierCorpInfo())) {
                                CorpIdInfoBO bo1 = new CorpIdInfoBO();
                                BeanUtils.copyProperties(purchaseAccessibleInfo, bo1);
                                rspBO.setPurchaseCorpInfo(bo1);
                                CorpIdInfoBO bo2 = new CorpIdInfoBO();
                                BeanUtils.copyProperties(supplierAccessibleInfo, bo2);
                                rspBO.setSupplierCorpInfo(bo2);
                            }
                            if (purchaseFlag && supplierFlag) {
                                payMethods.add(payTypeConfigFscQryListRspBo.getPayMent());
                            }
                        }
                    }
                    // Every entry other than GYLJR is added whatever the payment type, with
                    // comma-separated values split apart. Duplicates across entries are kept.
                    if (!PayMethod.GYLJR.getCode().equals(payTypeConfigFscQryListRspBo.getPayMent())) {
                        if (payTypeConfigFscQryListRspBo.getPayMent().contains(",")) {
                            payMethods.addAll(Arrays.asList(payTypeConfigFscQryListRspBo.getPayMent().split(",")));
                        } else {
                            payMethods.add(payTypeConfigFscQryListRspBo.getPayMent());
                        }
                    }
                }

                // When no method was collected, rspBO's payMethod is left as the caller set it.
                if (!CollectionUtils.isEmpty(payMethods)) {
                    //如果传入了 取交集
                    if (!StringUtils.isEmpty(rspBO.getPayMethod())) {
                        String paymethod = rspBO.getPayMethod();
                        List<String> payMethods2 = new ArrayList<>();
                        if (paymethod.contains(",")) {
                            payMethods2 = Arrays.asList(paymethod.split(","));
                        } else {
                            payMethods2.add(paymethod);
                        }
                        // retainAll keeps only the methods also present in the preset value. The
                        // result can be empty.
                        payMethods.retainAll(payMethods2);
                    }
                    // List.toString gives "[1, 3]". Trimming the brackets and removing spaces
                    // yields "1,3". An empty list yields an empty string. Spaces inside method
                    // codes would also be removed.
                    String payMethodsStr = payMethods.toString();
                    rspBO.setPayMethod(payMethodsStr.substring(1, payMethodsStr.length() - 1).replaceAll(" ", ""));
                }
            }
        }
    }

}
