/*
 * Two REST endpoints that return the details of one or more payable records, together with the
 * supplier's name and the bank account to pay into. queryById works from a list of identifiers.
 * queryByApplyNo first turns an application number into payable numbers through applyDetailMapper
 * and then runs the same per-record loop. Each pass loads one payable record, resolves the
 * supplier name and bank details, copies the record into a PayableDetailBO and fills in the
 * derived amount and descriptive texts. The supplier and bank fields sit at the top level of the
 * response and are overwritten on every pass, so with several ids they describe the last record
 * processed.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.QueryPayableDetailByIdService;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByApplyNoReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdReqBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayableDetailByIdRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.bo.SaleOrderBO;
import com.zenronix.pfscext.utils.FscStringUtils;
import com.zenronix.umcext.ability.bank.UmcPublicBankInfoAbilityService;
import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityReqBO;
import com.zenronix.umcext.ability.bank.bo.UmcPublicBankInfoQueryDetailAbilityRspBO;
import com.zenronix.umcext.ability.supplier.UmcQrySupplierInfoDetailAbilityService;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityReqBO;
import com.zenronix.umcext.ability.supplier.bo.UmcQrySupplierInfoDetailAbilityRspBO;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Exposed as a Spring REST controller under a path named after the service interface, so both
 * interface methods are reachable as POST endpoints.
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.QueryPayableDetailByIdService")
public class QueryPayableDetailByIdServiceImpl implements QueryPayableDetailByIdService {

    private static final Logger logger = LoggerFactory.getLogger(QueryPayableDetailByIdServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    @Autowired
    private OrderService orderService;

    @Autowired
    private UmcQrySupplierInfoDetailAbilityService umcQrySupplierInfoDetailAbilityService;

    @Autowired
    private UmcPublicBankInfoAbilityService umcPublicBankInfoBusiService;

    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    /**
     * Business-model code compared with getBusiModel(); it is one of the two conditions that send
     * the bank lookup to the operator's contact instead of the supplier.
     */
    private static final Integer TRADE_MODEL = 0;

    /**
     * Payable-type code compared with getPayableType(); a record of this type always takes its
     * bank details from the supplier side.
     */
    private static final Integer INVOIC_PAYABLE_TYPE = 1;

    /**
     * Builds one PayableDetailBO per requested id, in request order, and returns them as rows. If
     * any id fails, the whole call fails and no partial result is returned.
     */
    @Override
    @PostMapping("queryById")
    public QueryPayableDetailByIdRspBO queryById(@RequestBody QueryPayableDetailByIdReqBO reqBO) {
        // The guard keeps the request's toString() from running unless debug logging is on.
        if (logger.isDebugEnabled()) {
            logger.debug("应付明细表详情查询业务服务入参：" + reqBO.toString());
        }
        //入参校验
        if (CollectionUtils.isEmpty(reqBO.getIds())) {
            // An empty or null id list is rejected with code 18001 before any lookup is made.
            throw new PfscExtBusinessException("18001", "应付明细表详情查询业务服务-入参ID列表不能为空");
        }
        QueryPayableDetailByIdRspBO rspBO = new QueryPayableDetailByIdRspBO();
        List<String> idList = reqBO.getIds();
        PayableDetailPO payableDetailPO1;
        List<PayableDetailBO> payDetailBOList = new LinkedList<>();
        Set<Long> purchaseOrderIdsSet = new HashSet<>();
        for (String id : idList) {
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            // When source is "3", each id is matched as a purchase order code and the source is
            // added as a filter. Otherwise the id is matched as a payable number.
            if ("3".equals(reqBO.getSource())) {
                payableDetailPO.setPurchaseOrderCode(id);
                payableDetailPO.setSource(reqBO.getSource());
            } else {
                payableDetailPO.setPayableNo(id);
            }
            // The mapper returns a single record for the criteria. A miss aborts the request with
            // code 18000 and names the id that failed.
            payableDetailPO1 = payableDetailMapper.getModelBy(payableDetailPO);
            if (payableDetailPO1 == null) {
                throw new PfscExtBusinessException("18000", "应付编号:" + id + "，在应付单详情查询中无匹配结果");
            }
            String payType = payableDetailPO1.getPayType();

            // 供应商名称
            rspBO.setSupplierId(String.valueOf(payableDetailPO1.getSupplierId()));
            // Supplier name comes from the supplier lookup first. If that is blank, the
            // organisation name for the same id is used, so an id found by either lookup still
            // gets a name.
            String supplierStr = organizationInfoService.querySupplierName(payableDetailPO1.getSupplierId());
            if (StringUtils.isBlank(supplierStr)) {
                supplierStr = organizationInfoService.queryOrgName(payableDetailPO1.getSupplierId());
            }
            rspBO.setSupplierName(supplierStr);

            // 调用会员中心接口，查询银行信息
            UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
            umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(payableDetailPO1.getSupplierId());
            logger.debug("调用会员中心入参：" + JSON.toJSONString(umcQrySupplierInfoDetailAbilityReqBO));

            // The supplier detail is fetched on every pass, whichever branch below is taken,
            // because its supplier name is also used later for supplierStr.
            UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);

            //按经办人ID查询银行信息
            if (!INVOIC_PAYABLE_TYPE.equals(payableDetailPO1.getPayableType()) && TRADE_MODEL.equals(payableDetailPO1.getBusiModel())) {
                // This branch runs only when payableType is not 1 and busiModel is 0. The account
                // then comes from the bank record keyed by the operator id. Because
                // Integer.equals(null) is false, a null payableType still counts as "not 1", but a
                // null busiModel sends the record to the supplier branch. For example, type 2 with
                // model 0 comes here, while type 1 with model 0 does not.
                UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO = new UmcPublicBankInfoQueryDetailAbilityReqBO();
                umcPublicBankInfoQueryDetailBusiReqBO.setContactId(payableDetailPO1.getOperatorId());
                logger.debug("调用会员中心入参：" + JSON.toJSONString(umcPublicBankInfoQueryDetailBusiReqBO));
                UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO);
                logger.debug("调用会员中心出参：银行账户:{},收款方户名:{},开户银行:{}", mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount(), mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName(), mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
                rspBO.setBankAcct(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
                rspBO.setRecieverAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
                rspBO.setOpenBank(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());

            } else {
                //取供应商信息中的数据
                logger.debug("调用会员中心出参：银行账户:" + umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
                // If the supplier detail has no bank account, the bank record is looked up with
                // the supplier id as the contact id. Otherwise all three bank fields are taken
                // from the supplier detail.
                if (StringUtils.isBlank(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount())){
                    UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO = new UmcPublicBankInfoQueryDetailAbilityReqBO();
                    umcPublicBankInfoQueryDetailBusiReqBO.setContactId(payableDetailPO1.getSupplierId());
                    logger.debug("调用会员中心入参：" + JSON.toJSONString(umcPublicBankInfoQueryDetailBusiReqBO));
                    UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO);
                    logger.debug("调用会员中心出参：银行账户:{},收款方户名:{},开户银行:{}",mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount() , mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName(),mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
                    rspBO.setBankAcct(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
                    rspBO.setRecieverAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
                    rspBO.setOpenBank(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
                }else{
                    rspBO.setBankAcct(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
                    rspBO.setRecieverAcctName(umcQrySupplierInfoDetailAbilityRspBO.getBankAccountName());
                    rspBO.setOpenBank(umcQrySupplierInfoDetailAbilityRspBO.getBankName());
                }
            }
            PayableDetailBO payableDetailBO = new PayableDetailBO();
            // Properties with matching names are copied from the stored record. Fields set after
            // this line overwrite or add to what the copy produced.
            BeanUtils.copyProperties(payableDetailPO1, payableDetailBO);
            // The order id is set explicitly through FscStringUtils.valueOf, from the record's
            // Long order id.
            payableDetailBO.setOrderId(FscStringUtils.valueOf(payableDetailPO1.getOrderId()));
            if (payableDetailPO1.getOrderId() != null) {
                purchaseOrderIdsSet.add(payableDetailPO1.getOrderId());
            }
            //计算待支付金额
            BigDecimal payingAmt = payableDetailBO.getPayableAmt().subtract(payableDetailBO.getPaidAmt());
            // The amount still to pay is the payable amount minus the paid amount. For example,
            // 1000.00 payable with 400.00 paid gives 600.00.
            payableDetailBO.setPayingAmt(payingAmt);
            // supplierStr holds the name from the member-centre supplier detail. This is separate
            // from the response-level supplierName, which comes from the organisation service.
            payableDetailBO.setSupplierStr(umcQrySupplierInfoDetailAbilityRspBO.getSupplierName());
            // Status and source codes are mapped to their enums and then to display text through
            // enumsService.
            PayableStatus payableEnum = PayableStatus.getInstance(payableDetailBO.getPayableStatus());
            payableDetailBO.setPayableStatusStr(enumsService.getDescr(payableEnum));
            OrderSource orderSourceEnum = OrderSource.getInstance(payableDetailBO.getSource());
            payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum));
            // The operator's display name is resolved with the organisation-name lookup on the
            // operator id.
            String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
            payableDetailBO.setOperatorStr(orgNameStr);
            // 销售单号，销售单ID
            SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(payableDetailPO1.getOrderId());
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setSource(payableDetailPO1.getSource());
            saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
            saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());

            // Rows are appended in the order of the input ids, so callers can match rows to ids by
            // position.
            payDetailBOList.add(payableDetailBO);
        }
        rspBO.setRows(payDetailBOList);
        return rspBO;
    }

    /**
     * Resolves an application number to its payable numbers and then builds rows exactly as
     * queryById does. The ids are always treated as payable-detail lookups, with the same source
     * "3" switch applied to each.
     */
    @Override
    @PostMapping("queryByApplyNo")
    public QueryPayableDetailByIdRspBO queryByApplyNo(@RequestBody QueryPayableDetailByApplyNoReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("应付明细表详情查询业务服务入参：" + reqBO.toString());
        }
        QueryPayableDetailByIdRspBO rspBO = new QueryPayableDetailByIdRspBO();
        // A missing or empty application number is rejected with code 18001.
        if (StringUtils.isEmpty(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("18001", "应付明细表详情查询业务服务-入参申请单号不能为空");
        }
        List<ApplyDetail> applyDetailList = applyDetailMapper.selectPayableList(reqBO.getApplyNo());
        // When the application has no detail lines, the freshly created response is returned with
        // nothing set on it, rather than an error.
        if (CollectionUtils.isEmpty(applyDetailList)) {
            return rspBO;
        }
        // Each application line contributes its payable number. Duplicate numbers are kept, so
        // they produce repeated rows.
        List<String> idList = new ArrayList<>();
        for (ApplyDetail applyDetail:applyDetailList) {
            idList.add(applyDetail.getPayableNo());
        }
        PayableDetailPO payableDetailPO1;
        List<PayableDetailBO> payDetailBOList = new LinkedList<>();
        Set<Long> purchaseOrderIdsSet = new HashSet<>();
        for (String id : idList) {
            PayableDetailPO payableDetailPO = new PayableDetailPO();
            // Same lookup rule as queryById: source "3" switches matching to purchase order code
            // plus source.
            if ("3".equals(reqBO.getSource())) {
                payableDetailPO.setPurchaseOrderCode(id);
                payableDetailPO.setSource(reqBO.getSource());
            } else {
                payableDetailPO.setPayableNo(id);
            }
            payableDetailPO1 = payableDetailMapper.getModelBy(payableDetailPO);
            if (payableDetailPO1 == null) {
                throw new PfscExtBusinessException("18000", "应付编号:" + id + "，在应付单详情查询中无匹配结果");
            }

            // 供应商名称
            rspBO.setSupplierId(String.valueOf(payableDetailPO1.getSupplierId()));
            String supplierStr = organizationInfoService.querySupplierName(payableDetailPO1.getSupplierId());
            if (StringUtils.isBlank(supplierStr)) {
                supplierStr = organizationInfoService.queryOrgName(payableDetailPO1.getSupplierId());
            }
            rspBO.setSupplierName(supplierStr);

            // 调用会员中心接口，查询银行信息
            UmcQrySupplierInfoDetailAbilityReqBO umcQrySupplierInfoDetailAbilityReqBO = new UmcQrySupplierInfoDetailAbilityReqBO();
            umcQrySupplierInfoDetailAbilityReqBO.setSupplierId(payableDetailPO1.getSupplierId());
            // The operator-keyed bank request is prepared here, before the branch, but only the
            // first branch below sends it.
            UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO = new UmcPublicBankInfoQueryDetailAbilityReqBO();
            umcPublicBankInfoQueryDetailBusiReqBO.setContactId(payableDetailPO1.getOperatorId());
            logger.debug("调用会员中心入参：" + JSON.toJSONString(umcQrySupplierInfoDetailAbilityReqBO));
            UmcQrySupplierInfoDetailAbilityRspBO umcQrySupplierInfoDetailAbilityRspBO = umcQrySupplierInfoDetailAbilityService.qrySupplierInfoDetail(umcQrySupplierInfoDetailAbilityReqBO);
            //按经办人ID查询银行信息
            if (!INVOIC_PAYABLE_TYPE.equals(payableDetailPO1.getPayableType()) && TRADE_MODEL.equals(payableDetailPO1.getBusiModel())) {
                // This branch is taken under the same condition as in queryById: payableType not 1
                // and busiModel 0.
                UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO);
                logger.debug("调用会员中心出参：银行账户:" + mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
                rspBO.setBankAcct(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
                rspBO.setRecieverAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
                rspBO.setOpenBank(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
            } else {
                //取供应商信息中的数据
                logger.debug("调用会员中心出参：银行账户:" + umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
                if (StringUtils.isBlank(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount())) {
                    UmcPublicBankInfoQueryDetailAbilityReqBO umcPublicBankInfoQueryDetailBusiReqBO2 = new UmcPublicBankInfoQueryDetailAbilityReqBO();
                    // The fallback uses a second request keyed by supplier id, so the
                    // operator-keyed request above is left unchanged.
                    umcPublicBankInfoQueryDetailBusiReqBO2.setContactId(payableDetailPO1.getSupplierId());
                    UmcPublicBankInfoQueryDetailAbilityRspBO mcPublicBankInfoQueryDetailBusiRspBO = umcPublicBankInfoBusiService.queryBankInfoDetail(umcPublicBankInfoQueryDetailBusiReqBO2);
                    rspBO.setBankAcct(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccount());
                    rspBO.setRecieverAcctName(mcPublicBankInfoQueryDetailBusiRspBO.getBankAccountName());
                    rspBO.setOpenBank(mcPublicBankInfoQueryDetailBusiRspBO.getBankName());
                } else {
                    rspBO.setBankAcct(umcQrySupplierInfoDetailAbilityRspBO.getBankAccount());
                    rspBO.setRecieverAcctName(umcQrySupplierInfoDetailAbilityRspBO.getBankAccountName());
                    rspBO.setOpenBank(umcQrySupplierInfoDetailAbilityRspBO.getBankName());
                }
            }
            PayableDetailBO payableDetailBO = new PayableDetailBO();
            BeanUtils.copyProperties(payableDetailPO1, payableDetailBO);
            payableDetailBO.setOrderId(FscStringUtils.valueOf(payableDetailPO1.getOrderId()));
            if (payableDetailPO1.getOrderId() != null) {
                purchaseOrderIdsSet.add(payableDetailPO1.getOrderId());
            }
            //计算待支付金额
            BigDecimal payingAmt = payableDetailBO.getPayableAmt().subtract(payableDetailBO.getPaidAmt());
            // Paying amount is derived the same way as in queryById: payable minus paid, for
            // example 250.00 minus 0.00 gives 250.00.
            payableDetailBO.setPayingAmt(payingAmt);
            payableDetailBO.setSupplierStr(umcQrySupplierInfoDetailAbilityRspBO.getSupplierName());
            PayableStatus payableEnum = PayableStatus.getInstance(payableDetailBO.getPayableStatus());
            payableDetailBO.setPayableStatusStr(enumsService.getDescr(payableEnum));
            OrderSource orderSourceEnum = OrderSource.getInstance(payableDetailBO.getSource());
            payableDetailBO.setSourceStr(enumsService.getDescr(orderSourceEnum));
            String orgNameStr = organizationInfoService.queryOrgName(payableDetailBO.getOperatorId());
            payableDetailBO.setOperatorStr(orgNameStr);
            // 销售单号，销售单ID
            SaleOrderBO saleOrderBO = orderService.obtainSaleOrder(payableDetailPO1.getOrderId());
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setSource(payableDetailPO1.getSource());
            saleOrderInfoVO.setOrderId(saleOrderBO.getSaleOrderId());
            saleOrderInfoVO.setSaleOrderCode(saleOrderBO.getSaleOrderCode());

            // One row per payable number from the application, in the order the mapper returned
            // the lines.
            payDetailBOList.add(payableDetailBO);
        }
        // Rows are set only after the loop, so a failure on any payable number leaves the caller
        // with the exception and no rows.
        rspBO.setRows(payDetailBOList);
        return rspBO;
    }
}
