/*
 * Implements the payable (预付应付) service exposed over HSF, with four public operations. It lists
 * payable records page by page and turns their codes into display names, optionally attaching
 * electronic purchase orders. It creates a payment application from several payables after
 * checking that they can be paid together. It loads one application with its detail rows and the
 * recipient's bank data, and it updates an application's status by pay number. The private helpers
 * getPayInfoId, doAction and checkParamter serve submitApplyPay: they generate the pay number and
 * validate and adjust each payable's amounts. No field holds per-request state; only the injected
 * mappers and services are shared.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.bo.ApplyPayBO;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiApplyPayServiceRspBO;
import com.zenronix.pfscext.api.busi.bo.FscQryPurchaseOrderListByPayablesReqBo;
import com.zenronix.pfscext.api.busi.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoByIdRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailReqBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.api.trade.PayableService;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.PayableDetailVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.LiquidatedDamagesStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;
import com.zenronix.pfscext.utils.FscStringUtils;
import com.zenronix.umcext.ability.enterprise.UmcEnterpriseSelectDetailAbilityService;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseQryDetailAbilityRspBO;
import com.zenronix.umcext.ability.enterprise.bo.UmcEnterpriseSelectDetailAbilityReqBO;
import com.zenronix.umcext.busi.enterprise.bo.UmcEnterpriceBankInfoBO;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Registered as the HSF provider of PayableService, so remote callers reach these methods through
 * the service version and group given here.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = PayableService.class)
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
    private UserInfoService userInfoService;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    /**
     * Remote HSF client for the enterprise detail service in the UMC group; qryApplyPayDetail uses
     * it to fill the recipient's account name and bank data.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcEnterpriseSelectDetailAbilityService umcEnterpriseSelectDetailAbilityService;

    /**
     * 查询预付应付列表
     *
     * @param reqBO
     * @return
     */
    @Override
    public PfscExtRspPageBaseBO<PayableDetailBO> queryPayableListPage(QueryPayableDetailReqBO reqBO) {
        // The debug guard avoids building the request string when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("查询预付应付服务入参：" + reqBO.toString());
        }
        //修改是否直营参数，直营的应付单来源是价格框架
        if (null != reqBO.getIsShop() && 0 == reqBO.getIsShop()) {
            reqBO.setSource(OrderSource.PRICE_FRAME.getCode());
        }

        // With "1" the caller's company becomes the purchaser filter, and with "2" the caller's
        // supplier id becomes the supplier filter; any other value leaves both filters as sent.
        if ("1".equals(reqBO.getIsProfessionalOrgExt())) {
            reqBO.setPurchaseNo(reqBO.getCompanyId());
        }
        if ("2".equals(reqBO.getIsProfessionalOrgExt())) {
            reqBO.setSupplierId(reqBO.getSupId());
        }

        PfscExtRspPageBaseBO<PayableDetailBO> rspPageBO = new PfscExtRspPageBaseBO<>();
        String orderBy = null;
        // The sort clause is made by joining the caller's sort name and sort order with a space,
        // so both parts are screened first; if sqlValidate flags either one, the request fails
        // with 18000. When either part is missing, the list falls back to newest-first by creation
        // date.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            orderBy = reqBO.getSortName() + ' ' + reqBO.getSortOrder();
        } else {
            orderBy = " CREATE_DATE desc";
        }
        // The mapper fills this Page during the query, which is why the total count, page count
        // and page number are read from it only after getListPageByTerms returns.
        Page<Map<String, Object>> page = new Page(reqBO.getPageNo(), reqBO.getPageSize());
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.getListPageByTerms(reqBO, page, orderBy);
        //获取所有的来自采购平台的订单
        ArrayList<String> purchaseOrderCodes = new ArrayList<>();
        List<PayableDetailBO> payableDetailBOs = new LinkedList<>();

        String recOrgName = null;
        if (!CollectionUtils.isEmpty(payableDetailPOs)) {
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                PayableDetailBO singleDetail = new PayableDetailBO();
                if (payableDetailPO.getPurchaseOrderCode() != null) {
                    purchaseOrderCodes.add(payableDetailPO.getPurchaseOrderCode());
                }

                int effectiveStatus = payableDetailPO.getEffectiveStatus();
                if (effectiveStatus == 0) {
                    singleDetail.setEffectiveStatusStr("未生效");
                } else {
                    singleDetail.setEffectiveStatusStr("生效");
                }

                // The copy runs after the effective-status text is set, and the order id is then
                // assigned explicitly so that the response carries the FscStringUtils form of it.
                BeanUtils.copyProperties(payableDetailPO, singleDetail);

                singleDetail.setOrderId(FscStringUtils.valueOf(payableDetailPO.getOrderId()));

                logger.debug("========================payableType" + payableDetailPO.getPayableType());

                // The numeric payable type is turned into a string because PayableType.getInstance
                // looks up by string code; rows without a type keep no type text.
                if (payableDetailPO.getPayableType() != null) {
                    int i = payableDetailPO.getPayableType();
                    String payableTypeStrs = i + "";
                    singleDetail.setPayableTypeStr(PayableType.getInstance(payableTypeStrs).getDescr());

                }

                if (payableDetailPO.getApproveStatus() != null) {
                    int approveStatusInt = payableDetailPO.getApproveStatus();
                    String approveStatsStr = approveStatusInt + "";
                    logger.debug("============================approvestatus" + LiquidatedDamagesStatus.getInstance(approveStatsStr).getDescr());
                    singleDetail.setApproveStatusStr(LiquidatedDamagesStatus.getInstance(approveStatsStr).getDescr());
                }


                logger.debug("getPayableStatus：" + payableDetailPO.getPayableStatus());
                // Each code (payable status, source, pay type) is resolved to its enum and then to
                // a display text through enumsService. The supplier, operator, professional
                // department, service department and branch company ids are each turned into names
                // by a separate organization lookup.
                PayableStatus payableEnum = PayableStatus.getInstance(payableDetailPO.getPayableStatus());
                singleDetail.setPayableStatusStr(enumsService.getDescr(payableEnum));
                logger.debug("getPayableStatusStr：" + singleDetail.getPayableStatusStr());
                OrderSource orderSourceEnum = OrderSource.getInstance(singleDetail.getSource());
                singleDetail.setSourceStr(enumsService.getDescr(orderSourceEnum));
                String supplierStr = organizationInfoService.querySupplierName(singleDetail.getSupplierId());
                singleDetail.setSupplierStr(supplierStr);
                String orgNameStr = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
                singleDetail.setOperatorStr(orgNameStr);

                PayablePayType payTypeEnum = PayablePayType.getInstance(singleDetail.getPayType());
                singleDetail.setPayTypeStr(enumsService.getDescr(payTypeEnum));
                singleDetail.setPayTypeName(enumsService.getDescr(payTypeEnum));

                singleDetail.setProfessionalDepartDescr(organizationInfoService.queryOrgName(singleDetail.getProfessionalDepartId()));
                singleDetail.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(singleDetail.getServiceDepartId()));
                singleDetail.setBranchCompanyName(organizationInfoService.queryOrgName(payableDetailPO.getBranchCompany()));

                singleDetail.setOrderAmt(payableDetailPO.getOrderAmt());

                SaleOrderInfoVO saleOrderInfo = new SaleOrderInfoVO();
                saleOrderInfo.setOrderId(payableDetailPO.getOrderId());
                // Looks up sale orders by this payable's order id and takes the purchase order id
                // from the first match. If none is found, the field stays unset.
                List<SaleOrderInfo> saleOrderInfos = saleOrderInfoMapper.getList(saleOrderInfo);
                if (saleOrderInfos != null && saleOrderInfos.size() > 0) {
                    singleDetail.setPurchaseOrderId(saleOrderInfos.get(0).getPurchaseOrderId());
                }


                // The row counts as fully applied ("Y") when paid plus pending reaches the payable
                // amount. For example, payable 100 with paid 60 and pending 40 gives 100, so "Y";
                // with pending 30 the sum is 90, so "N".
                BigDecimal totAmt = singleDetail.getPayableAmt();

                BigDecimal paidAmt = singleDetail.getPaidAmt().add(singleDetail.getPendingAmt());

                //计算出是否是全额申请
                if (totAmt.compareTo(paidAmt) <= 0) {
                    singleDetail.setAllInPaying("Y");
                } else {
                    singleDetail.setAllInPaying("N");
                }

                //收款方名称
                if (singleDetail.getRecOrgId().equals(singleDetail.getSupplierId())) {
                    singleDetail.setRecOrgName(supplierStr);
                } else if (singleDetail.getRecOrgId().equals(singleDetail.getOperatorId())) {
                    singleDetail.setRecOrgName(orgNameStr);
                } else if (singleDetail.getRecOrgId().equals(singleDetail.getPurchaseNo())) {
                    singleDetail.setRecOrgName(organizationInfoService.queryOrgName(singleDetail.getPurchaseNo()));
                }
                //付款方名称
                if (singleDetail.getPurchaseNo() != null && singleDetail.getPayOrgId().equals(singleDetail.getPurchaseNo())) {
                    String s = organizationInfoService.queryOrgName(singleDetail.getPurchaseNo());
                    singleDetail.setPayOrgName(s);
                } else if (singleDetail.getSupplierId() != null && singleDetail.getPayOrgId().equals(singleDetail.getSupplierId())) {
                    String s = organizationInfoService.querySupplierName(singleDetail.getSupplierId());
                    singleDetail.setPayOrgName(s);
                } else if (singleDetail.getOperatorId() != null && singleDetail.getOperatorId().equals(singleDetail.getPayOrgId())) {
                    String s = organizationInfoService.queryOrgName(singleDetail.getOperatorId());
                    singleDetail.setPayOrgName(s);
                }

                payableDetailBOs.add(singleDetail);

            }
        }
        //判断是否查询电子采购单
        if (reqBO.getIsQryPurchareOrder()) {
            payableDetailBOs = qryPurchaseOrderListByPayableDetail(purchaseOrderCodes, payableDetailBOs);
        }

        rspPageBO.setRows(payableDetailBOs);
        // recordsTotal is the total number of matching rows, and total is the number of pages.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

    /**
     * 查询电子采购单信息
     *
     * @param purchaseOrderCodes 电子采购的单号
     * @param payableDetailBOs   预付应付服务的出参
     * @return
     */
    public List<PayableDetailBO> qryPurchaseOrderListByPayableDetail(List<String> purchaseOrderCodes, List<PayableDetailBO> payableDetailBOs) {
        //利用这些单号去查询
        FscQryPurchaseOrderListByPayablesReqBo fscQryPurchaseOrderListByPayablesReqBo = new FscQryPurchaseOrderListByPayablesReqBo();
        // Every code is sent to the mapper in one request, and the results are then matched back
        // to each payable in memory. When the code list is empty, no query is made and the rows
        // come back unchanged.
        fscQryPurchaseOrderListByPayablesReqBo.setPurchaseOrderCode(purchaseOrderCodes);
        if (purchaseOrderCodes != null && purchaseOrderCodes.size() > 0) {
            List<PayPurchaseOrderInfo> listByPayables = payPurchaseOrderInfoMapper.getListByPayables(fscQryPurchaseOrderListByPayablesReqBo);
            //设置单个电子采购单的值
            for (PayableDetailBO payableDetailBO : payableDetailBOs) {
                List<PayPurchaseOrderInfoBO> payPurchaseOrderInfoBOList = new ArrayList<>();
                //循环出每一个应付单的电子采购单编号
                if (listByPayables != null && payableDetailBO.getPurchaseOrderCode() != null) {
                    String purchaseOrderCode = payableDetailBO.getPurchaseOrderCode();
                    for (PayPurchaseOrderInfo payPurchaseOrderInfo : listByPayables) {
                        //比较应付单里的采购单编号和查询出来的采购单编号是否相同
                        if (payPurchaseOrderInfo.getPurchaseOrderCode().equals(purchaseOrderCode)) {
                            PayPurchaseOrderInfoBO payPurchaseOrderInfoBO = new PayPurchaseOrderInfoBO();
                            // Each matching record is copied into a new response object, so the
                            // returned list holds no database entities.
                            BeanUtils.copyProperties(payPurchaseOrderInfo, payPurchaseOrderInfoBO);
                            payPurchaseOrderInfoBOList.add(payPurchaseOrderInfoBO);
                        }
                    }
                    //设置单个的采购单信息
                    payableDetailBO.setOpePayPurchaseOrderInfoBOS(payPurchaseOrderInfoBOList);
                    logger.debug("==================测试" + payableDetailBO.getOpePayPurchaseOrderInfoBOS());

                }
            }
        }
        if (logger.isDebugEnabled()) {
            logger.debug("payableDetailBOs=>{}", JSON.toJSONString(payableDetailBOs));
        }
        return payableDetailBOs;
    }

    /**
     * 付款申请并修改预付应付数据
     *
     * @param reqBO
     * @return
     */
    @Override
    public synchronized BusiApplyPayServiceRspBO submitApplyPay(BusiApplyPayServiceReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("付款申请业务服务入参：" + reqBO);
        }
        // The receiving account number, the receiving account name and a non-empty list of
        // payables are all required before any database work starts.
        if (!org.springframework.util.StringUtils.hasText(reqBO.getReceiptAcctNo())) {
            throw new PfscExtBusinessException("18000", "收款方账户不能为空");
        }
        if (!org.springframework.util.StringUtils.hasText(reqBO.getRecAcctName())) {
            throw new PfscExtBusinessException("18000", "收款方户名不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getApplyPayBOList())) {
            throw new PfscExtBusinessException("18000", "来源、开票编号、付款金额和开票通知编号组成的集合不能为空");
        }
        if (!org.springframework.util.StringUtils.hasText(reqBO.getPayChannel())) {
            if ("1" == reqBO.getPayChannel()) {
                if (!org.springframework.util.StringUtils.hasText(reqBO.getPayVoucher()))
                    throw new PfscExtBusinessException("18000", "付款凭证不能为空");
            }
        }
        List<String> payableNoList = new ArrayList<>();
        List<String> sourceList = new ArrayList<>();
        List<Integer> payableTypeList = new ArrayList<>();
        List<ApplyPayBO> applyPayBOList = reqBO.getApplyPayBOList();
        // Each item must carry a payable number, an amount and a source. Their numbers, sources
        // and payable types are gathered in request order for the grouping checks that follow.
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
        // 判断是否相同来源
        String firstSource = sourceList.get(0);
        for (String source : sourceList) {
            if (firstSource.compareTo(source) != 0) {
                throw new PfscExtBusinessException("18000", "不同来源不能一起汇总");
            }
        }

        // 判断是否相同应付类型
        Integer firstPaybaleType = payableTypeList.get(0);
        for (Integer payableType : payableTypeList) {
            if (firstPaybaleType.compareTo(payableType) != 0) {
                throw new PfscExtBusinessException("18000", "应付类行不同不能一起付款");
            }
        }

        PayableDetailVO payableDetailVO = new PayableDetailVO();
        payableDetailVO.setPayableNos(payableNoList);
        // The stored payables are loaded by number. They must all belong to one supplier, and
        // every one must be operated by the caller's company.
        List<PayableDetailPO> payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
        Long branchCompany = null;
        Long supplierId = null;
        for (PayableDetailPO payableDetailPO : payableDetailPOs) {
            // 判断是否相同供应商
            if (supplierId == null) {
                supplierId = payableDetailPO.getSupplierId();
            } else if (!supplierId.equals(payableDetailPO.getSupplierId())) {
                throw new PfscExtBusinessException("18000", "不同供应商不能一起付款");
            }
            //办理的业务是否属于当前账户的公司
            if (!reqBO.getCompanyId().equals(payableDetailPO.getOperatorId())) {
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
            // 取第一条应付记录的分公司
            if (branchCompany == null) {
                branchCompany = payableDetailPO.getBranchCompany();
            }
        }


        // 判断多个采购订单合并提交付款时采购合同编号是否相同
        if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource)
                || OrderSource.CONSULT_PRICE.getCode().equals(firstSource)
                || OrderSource.COAL_AREA.getCode().equals(firstSource)
                || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
            Set<Long> orders = new HashSet<>();
            for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                orders.add(payableDetailPO.getOrderId());
            }
            if (orders.size() > 1) {
                // Except for consult-price, merged orders must all carry the same non-blank
                // purchase contract code (采购合同编号). For example, two orders with codes A and B are
                // rejected, and an order with a blank code is rejected before any comparison is
                // made.
                if (OrderSource.ELECTRIC_AREA.getCode().equals(firstSource)
                        || OrderSource.COAL_AREA.getCode().equals(firstSource)
                        || OrderSource.PRICE_FRAME.getCode().equals(firstSource)) {
                    String plaAgreementCode = null;
                    for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                        if (!org.springframework.util.StringUtils.hasText(payableDetailPO.getPlaAgreementCode())) {
                            throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）的应付记录上没有记录采购合同编号，不能付款");
                        }
                        if (plaAgreementCode == null) {
                            plaAgreementCode = payableDetailPO.getPlaAgreementCode();
                        } else {
                            if (!plaAgreementCode.equals(payableDetailPO.getPlaAgreementCode())) {
                                throw new PfscExtBusinessException("18000", "采购合同编号不同的订单不能合并付款");
                            }
                        }
                    }
                }
                // 含预付款的订单不能和其他订单合并付款
                List<Long> purchaseOrderIds = new ArrayList<>(orders);
                // This query is by order id, so it returns every payable of the involved orders,
                // including ones not in this request. If any of them has the prepay pay type, the
                // merge is refused.
                payableDetailVO = new PayableDetailVO();
                payableDetailVO.setOrderIdList(purchaseOrderIds);
                payableDetailPOs = payableDetailMapper.selectList(payableDetailVO);
                for (PayableDetailPO payableDetailPO : payableDetailPOs) {
                    String payType = payableDetailPO.getPayType();
                    if (PayablePayType.PREPAY.getCode().equals(payType)) {
                        throw new PfscExtBusinessException("18000", "订单（采购订单编号：" + payableDetailPO.getPurchaseOrderCode() + "）有"
                                + PayablePayType.getInstance(payType).getDescr() + "，不能和其他订单合并付款");
                    }
                }
            }
        }

        // Every detail row and the header share this one generated pay number, which links them
        // together.
        String payno = getPayInfoId();
        logger.info("流水号：" + payno);

        BigDecimal payAmtCount = new BigDecimal(0);
        // For each item this sums the amounts, inserts a detail row with status PAY_CONFIRMED, and
        // passes the payable to doAction with actType 2, which takes doAction's non-1, non-3
        // branch. If doAction fails partway through the loop, the rows already processed stay
        // written unless a surrounding transaction undoes them.
        for (ApplyPayBO applyPayBO : applyPayBOList) {
            payAmtCount = applyPayBO.getPayAmt().add(payAmtCount);
            ApplyDetail applyDetail = new ApplyDetail();
            applyDetail.setApplyNo(payno);
            applyDetail.setPayableNo(applyPayBO.getPayableNo());
            applyDetail.setOperatorId(reqBO.getUserId());
            applyDetail.setSource(applyPayBO.getSource());
            applyDetail.setSupplierId(reqBO.getSupplierId());
            applyDetail.setStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());
            applyDetail.setAmt(applyPayBO.getPayAmt());
            applyDetail.setCompanyId(reqBO.getCompanyId());
            applyDetailMapper.insert(applyDetail);
            // 修改应付记录
            doAction(applyPayBO.getPayableNo(), applyPayBO.getPayAmt(), 2);
        }
        Date applyDate = new Date();
        ApplyPayInfoPO applyPayInfoPO = new ApplyPayInfoPO();
        // The header starts as a copy of the request. The computed fields are then set over it:
        // the total of all item amounts (for example 100 plus 50.5 gives 150.5), the pay number,
        // the common source, the current time, the user as operator, status PAY_CONFIRMED and the
        // branch company.
        BeanUtils.copyProperties(reqBO, applyPayInfoPO);
        applyPayInfoPO.setPayAmt(payAmtCount);
        applyPayInfoPO.setPayno(payno);
        applyPayInfoPO.setSource(firstSource);
        applyPayInfoPO.setApplyDate(applyDate);
        applyPayInfoPO.setOperatorId(reqBO.getUserId());
        applyPayInfoPO.setPayStatus(ApplyPayStatus.PAY_CONFIRMED.getCode());
        applyPayInfoPO.setBranchCompany(branchCompany);
        applyPayInfoPO.setPayVoucher(reqBO.getPayVoucher());
        applyPayInfoPO.setPayVoucherName(reqBO.getPayVoucherName());
        applyPayInfoMapper.insert(applyPayInfoPO);
        BusiApplyPayServiceRspBO rspBO = new BusiApplyPayServiceRspBO();
        return rspBO;
    }

    /**
     * 查询付款申请详情
     *
     * @param reqBO
     * @return
     */
    @Override
    public QueryApplyPayInfoByIdRspBO qryApplyPayDetail(QueryApplyPayInfoByIdReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("查询付款申请详情服务入参：" + reqBO.toString());
        }
        // The application is looked up by id. A missing id fails with 18000, and an id with no
        // matching row fails with 18001.
        if (reqBO.getId() == null) {
            throw new PfscExtBusinessException("18000", "入参[ID]不能为空");
        }
        QueryApplyPayInfoByIdRspBO queryApplyPayInfoByIdRspBO = new QueryApplyPayInfoByIdRspBO();
        ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(reqBO.getId());
        logger.debug("applyPayInfoMapper======：" + JSON.toJSONString(applyPayInfoPO));
        if (applyPayInfoPO == null) {
            throw new PfscExtBusinessException("18001", "付款申请不存在");
        }

        ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
        BeanUtils.copyProperties(applyPayInfoPO, applyPayInfoBO);

        if (null != applyPayInfoPO.getApprovalType() + "") {
            if (applyPayInfoPO.getApprovalType() == 1) {
                applyPayInfoBO.setApprovalTypeStr("是");
            } else {
                applyPayInfoBO.setApprovalTypeStr("否");
            }
        }

        // A pay type of "1" is shown as 汇现; any other non-null value is shown as 银承.
        if (null != applyPayInfoPO.getPayType()) {
            if ("1".equals(applyPayInfoPO.getPayType())) {
                applyPayInfoBO.setPayTypeStr("汇现");
            } else {
                applyPayInfoBO.setPayTypeStr("银承");
            }
        }


        if (applyPayInfoPO.getOperatorId() != null) {
            String operatorName = userInfoService.queryUserNameByUserId(applyPayInfoPO.getOperatorId());
            applyPayInfoBO.setOperatorName(operatorName);
        }

        // The receiving party's name is filled only when recOrgId equals the supplier id or the
        // operator id of the application.
        if (applyPayInfoPO.getRecOrgId().equals(applyPayInfoPO.getSupplierId())) {
            String supplierStr = organizationInfoService.querySupplierName(applyPayInfoPO.getRecOrgId());
            applyPayInfoBO.setRecOrgName(supplierStr);
        } else if (applyPayInfoPO.getRecOrgId().equals(applyPayInfoPO.getOperatorId())) {
            String orgNameStr = organizationInfoService.queryOrgName(applyPayInfoPO.getRecOrgId());
            applyPayInfoBO.setRecOrgName(orgNameStr);
        }

        logger.debug("-----付款渠道-----" + applyPayInfoPO.getPayChannel());
        // The pay channel text is the raw channel value and is copied only when it is non-empty.
        if (applyPayInfoPO.getPayChannel() != null && !"".equals(applyPayInfoPO.getPayChannel())) {
            applyPayInfoBO.setPayChannelStr(applyPayInfoPO.getPayChannel());
            logger.debug("-----付款渠道-----" + applyPayInfoBO.getPayChannel());
        }

        PayResultStatus payResultEnum = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
        applyPayInfoBO.setPayStatusStr(enumsService.getDescr(payResultEnum));
        OrderSource orderSourceEnum = OrderSource.getInstance(applyPayInfoBO.getSource());
        applyPayInfoBO.setSourceStr(enumsService.getDescr(orderSourceEnum));
        String supplierStr = organizationInfoService.querySupplierName(applyPayInfoBO.getSupplierId());
        applyPayInfoBO.setSupplierStr(supplierStr);
        applyPayInfoBO.setSupplierName(supplierStr);
        PayablePayType psPayTypeEnum = PayablePayType.getInstance(applyPayInfoBO.getPayMathod());
        applyPayInfoBO.setPayMathodStr(enumsService.getDescr(psPayTypeEnum));
        logger.debug("付款渠道----" + applyPayInfoBO.getPayChannelStr());
        logger.info("-======applyPayInfoBO==== " + JSON.toJSONString(applyPayInfoBO));

        // The detail rows are loaded by the application's id. An application without rows fails
        // with 18001, and so does a row whose payable can no longer be found.
        List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(reqBO.getId());
        if (CollectionUtils.isEmpty(applyDetails)) {
            throw new PfscExtBusinessException("18001", "付款申请明细不存在");
        }

        List<ApplyDetailVO> rows = new LinkedList<>();
        ArrayList<Date> dateList = new ArrayList<>();
        for (ApplyDetail singleDetail : applyDetails) {

            PayableDetailPO singlePayable = payableDetailMapper.getModelById(singleDetail.getPayableNo());
            if (singlePayable == null) {
                throw new PfscExtBusinessException("18001", "付款申请明细不存在");
            }
            String payType = singlePayable.getPayType();

            // payMathod is overwritten on each pass, so after the loop it holds the pay type of
            // the last detail row.
            applyPayInfoBO.setPayMathod(payType);

            ApplyDetailVO payableDetailBO = new ApplyDetailVO();
            // The detail row is copied first and the payable second, so wherever both have a
            // property with the same name, the payable's value is the one kept.
            BeanUtils.copyProperties(singleDetail, payableDetailBO);
            BeanUtils.copyProperties(singlePayable, payableDetailBO);
            dateList.add(payableDetailBO.getPaidDate());
            logger.info("-====================== ");
            logger.info("-======payableDetailBO==== " + JSON.toJSONString(payableDetailBO));
            if (payableDetailBO.getPayableType() != null) {
                payableDetailBO.setPayableTypeStr(PayableType.getInstance(payableDetailBO.getPayableType().toString()).getDescr());
            }
            PayResultStatus payResultStatus = PayResultStatus.getInstance(payableDetailBO.getStatus());
            payableDetailBO.setPayResultStatusStr(enumsService.getDescr(payResultStatus));
            OrderSource orderSourceEnum2 = OrderSource.getInstance(payableDetailBO.getSource());
            payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum2));
            String supplierStr2 = organizationInfoService.querySupplierName(payableDetailBO.getSupplierId());
            payableDetailBO.setSupplierStr(supplierStr2);
            String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
            payableDetailBO.setOperatorStr(orgNameStr);
            // 调用销售查询订单信息
            SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(singlePayable.getOrderId());

            // 调用结算查询收货信息
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setSource(singlePayable.getSource());
            saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
            saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());
            orderService.obtainReceiveDetail(saleOrderInfoVO);

            rows.add(payableDetailBO);
        }

        logger.info("-=========rows============= " + JSON.toJSONString(rows));

        //按付款日期倒序排列
        Date tempDate = null;
        // This exchange sort orders the paid dates from latest to earliest by swapping neighbours
        // whenever the later element is after the earlier one. For example, dates 1, 3 and 2 end
        // up as 3, 2, 1, so the last element, used further down, is the earliest date.
        for (int i = dateList.size() - 1; i > 0; i--) {
            for (int j = 0; j < i; j++) {
                tempDate = dateList.get(j);
                if (dateList.get(j + 1).after(dateList.get(j))) {
                    dateList.set(j, dateList.get(j + 1));
                    dateList.set(j + 1, tempDate);
                }
            }
        }
        // The recipient enterprise is looked up by recOrgId. Its data is used only when the
        // response code is "0000", and then only its non-empty values replace those on the
        // application.
        UmcEnterpriseSelectDetailAbilityReqBO umcEnterpriseSelectDetailAbilityReqBO = new UmcEnterpriseSelectDetailAbilityReqBO();
        umcEnterpriseSelectDetailAbilityReqBO.setOrgIdWeb(applyPayInfoPO.getRecOrgId());
        UmcEnterpriseQryDetailAbilityRspBO umcEnterpriseQryDetailAbilityRspBO = umcEnterpriseSelectDetailAbilityService.selectEnterpriseDetail(umcEnterpriseSelectDetailAbilityReqBO);
        logger.info("-=========umcEnterpriseSelectDetailAbilityReqBO============= " + JSON.toJSONString(umcEnterpriseSelectDetailAbilityReqBO));
        logger.info("-=========umcEnterpriseQryDetailAbilityRspBO============= " + JSON.toJSONString(umcEnterpriseQryDetailAbilityRspBO));
        if (umcEnterpriseQryDetailAbilityRspBO.getRespCode().equals("0000")) {
            String bankAccountName = umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseName();
            // Only the first entry of the enterprise's bank list supplies the account, bank name
            // and bank link number. When the list is empty, all three are left unchanged.
            boolean hasBank = !umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().isEmpty();
            String bankAcct = hasBank ? ((UmcEnterpriceBankInfoBO) umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0)).getBankAccount() : null;
            if (null != bankAccountName && !"".equals(bankAccountName)) {
                applyPayInfoBO.setRecAcctName(bankAccountName);
            }
            if (null != bankAcct && !"".equals(bankAcct)) {
                // The bank account text is converted with Long.valueOf, so the account must
                // consist of digits only.
                applyPayInfoBO.setBankAcct(Long.valueOf(bankAcct));
            }
            String bankName = hasBank ? ((UmcEnterpriceBankInfoBO) umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0)).getBankName() : null;
            if (null != bankName && !"".equals(bankName)) {
                applyPayInfoBO.setOpenBankName(bankName);
            }
            String bankLinkNo = hasBank ? ((UmcEnterpriceBankInfoBO) umcEnterpriseQryDetailAbilityRspBO.getEnterpriseDetailBO().getEnterpriseBankList().get(0)).getBankLinkNo() : null;
            if (null != bankLinkNo && !"".equals(bankLinkNo)) {
                applyPayInfoBO.setBankLinkNo(bankLinkNo);
            }
        }
        logger.info("============applyPayInfoBO======="+JSON.toJSONString(applyPayInfoBO));
        queryApplyPayInfoByIdRspBO.setApplyPayInfoBO(applyPayInfoBO);
        // The response's paid date is the last element of the sorted list, that is, the earliest
        // paid date among the detail rows.
        queryApplyPayInfoByIdRspBO.setPaidDate(dateList.get(dateList.size() - 1));
        queryApplyPayInfoByIdRspBO.setRows(rows);
        logger.info("============queryApplyPayInfoByIdRspBO======="+JSON.toJSONString(queryApplyPayInfoByIdRspBO));
        return queryApplyPayInfoByIdRspBO;
    }

    @Override
    public PfscExtRspBaseBO updateApplyPay(BusiApplyPayServiceReqBO reqBO) {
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
     * 生成单号
     *
     * @return
     */
    private String getPayInfoId() {
        // The pay number is "CGFK", then today's date as yyyyMMdd, then a sequence. The sequence
        // comes from the highest number already stored under that prefix and date.
        SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd");
        String dateL = Long.valueOf(df.format(new Date())).toString();

        String prefix = "CGFK";
        String maxNum = applyPayInfoMapper.selectMaxPayNoNum(prefix + dateL);
        // With nothing stored for today, the suffix is 0001. Otherwise the stored maximum is
        // parsed, incremented and padded to six digits, so 41 becomes 000042; a maximum that is
        // not numeric makes parseInt throw.
        String num = "0001";
        if (maxNum != null && !"".equals(maxNum)) {
            num = String.format("%06d", Integer.parseInt(maxNum) + 1);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(prefix).append(dateL).append(num);

        return sb.toString();

    }

    /**
     * 应付单金额操作
     *
     * @param payableNo 应付单号
     * @param amount    金额
     * @param actType   1-增加付款中金额，3-结清，其他-减少付款中金额
     */
    private void doAction(String payableNo, BigDecimal amount, int actType) {
        logger.debug("---准备处理应付单的相关金额操作,应付单号=" + payableNo + ",涉及金额=" + amount + ",actType=" + actType);
        // checkParamter guarantees a non-blank number, an amount above zero and an existing
        // payable. Null pending or payable amounts are then rejected before any arithmetic is
        // done.
        PayableDetailPO payable = checkParamter(payableNo, amount);
        if (payable.getPendingAmt() == null) {
            logger.debug("应付单的付款中金额(pendingAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000", "此应付单的付款中金额数据异常");
        }
        if (payable.getPayableAmt() == null) {
            logger.debug("应付单的付款金额(payableAmt)为null,应付单号=" + payableNo);
            throw new PfscExtBusinessException("18000", "此应付单的付款金额数据异常");
        }
        // forUpdate holds only the values to write plus the payable number as key; fields that are
        // left unset are not part of the update.
        PayableDetailPO forUpdate = new PayableDetailPO();
        forUpdate.setPayableAmt(payable.getPendingAmt());
        // With actType 1, the amount may not exceed the payable amount or what is still open,
        // which is the payable amount minus paid minus pending. For example, 100 minus 30 minus 20
        // leaves 50, so 60 is rejected while 50 passes. The amount is then written as pending and
        // the status set to PAYING.
        if (actType == 1) {
            if (payable.getPayableAmt().compareTo(amount) < 0) {
                logger.debug("应付付款失败,应付单=" + payableNo + ",涉及金额=" + amount + ",总金额=" + payable.getPayableAmt());
                throw new PfscExtBusinessException("18000", "涉及的金额超出应付单号的总金额" + payable.getPayableAmt());
            }
            BigDecimal remainAmt = payable.getPayableAmt().subtract(payable.getPaidAmt()).subtract(payable.getPendingAmt());
            if (remainAmt.compareTo(amount) < 0) {
                logger.debug("应付付款失败,超出剩余金额,应付单=" + payableNo + ",涉及金额=" + amount + ",剩余金额=" + remainAmt);
                throw new PfscExtBusinessException("18000", "涉及的金额超出剩余需支付的金额" + remainAmt);
            }
            forUpdate.setPendingAmt(amount);
            forUpdate.setPayableStatus(PayableStatus.PAYING.getCode());
        } else {
            BigDecimal pendingAmt = payable.getPendingAmt();
            BigDecimal paidAmt = payable.getPaidAmt();
            // In every other mode the amount may not exceed what is currently pending. For
            // example, with 40 pending, an amount of 50 is rejected.
            if (pendingAmt.compareTo(amount) < 0) {//金额不够
                logger.debug("应付付款失败,超出付款中金额,应付单=" + payableNo + ",涉及金额=" + amount + ",付款中金额=" + payable.getPendingAmt());
                throw new PfscExtBusinessException("18000", "涉及的金额超出付款中的金额" + payable.getPendingAmt());
            }
            // With actType 3 the amount also counts as paid, and the status becomes SUCCESS only
            // when paid plus amount equals the payable amount exactly. For example, payable 100
            // with paid 60 and amount 40 gives 100, so SUCCESS.
            if (actType == 3) {//结清
                paidAmt = paidAmt.add(amount);
                if (paidAmt.compareTo(payable.getPayableAmt()) == 0) {//付清
                    forUpdate.setPayableStatus(PayableStatus.SUCCESS.getCode());//更新状态
                }
                forUpdate.setPaidAmt(amount);//更新已付金额
            }
            // The pending value is written as the negated amount. If pending minus the amount and
            // the paid value are both zero, the status goes back to PENDING; for example, 40
            // pending and 0 paid with an amount of 40 resets the payable.
            forUpdate.setPendingAmt(amount.negate());//更新付款中金额
            pendingAmt = pendingAmt.subtract(amount);
            if (pendingAmt.compareTo(BigDecimal.ZERO) == 0 && paidAmt.compareTo(BigDecimal.ZERO) == 0) {//付款中金额为0，且已付款金额为0，则重置其状态“未付款”
                forUpdate.setPayableStatus(PayableStatus.PENDING.getCode());
            }
        }
        forUpdate.setPayableNo(payableNo);
        logger.debug("准备修改应付单的相关金额,act=" + actType + ",参数=" + forUpdate);
        // Exactly one row must be updated. Any other count fails with 18006, which asks the user
        // to retry because the payable has changed.
        int cnt = payableDetailMapper.updateAmount(forUpdate);
        if (cnt != 1) {
            logger.error("应付单设置付款金额失败,应付单=" + payableNo + ",金额=" + amount + ",更新数=" + cnt);
            throw new PfscExtBusinessException("18006", "付款申请失败,此预付单发生了变化,请重新操作.");
        }
    }

    /**
     * Shared validation for doAction. A blank number or an amount of zero or less fails with 0001,
     * a failing lookup is wrapped as 18000 with the cause's message, and a missing payable gives
     * 18001.
     */
    private PayableDetailPO checkParamter(String payableNo, BigDecimal amount) {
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
