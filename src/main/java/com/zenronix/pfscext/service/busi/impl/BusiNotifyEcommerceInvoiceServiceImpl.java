/*
 * Submits an invoice application to an external invoice service for one bill notification and its
 * purchase orders, then records the outcome locally. The public entry point assembles the request
 * from the notification, its orders, its item amounts and the supplier's configuration; for three
 * fixed supplier IDs it first checks the address codes through checkJDAddress, which may replace
 * them. A successful reply moves the notification, its orders and its items to submitted/applied
 * states. Any exception or unsuccessful reply goes through returnFail, which raises a stored
 * failure counter until the configured limit and then rejects the notification and hangs up its
 * orders.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.NotificationRejectOrderInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfoExt;
import com.zenronix.pfscext.dao.po.NotificationRejectOrderInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.enums.YesNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceRspBO;
import com.zenronix.pfscext.external.esb.api.FscEsbJDAddressExternalService;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressExternalRspBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbGetJDAddressFromAddressInfoBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbJDAddressCheckAreaExternalReqBO;
import com.zenronix.pfscext.external.esb.bo.FscEsbJDAddressCheckAreaExternalRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.busi.BusiNotifyEcommerceInvoiceService;
import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceReqBo;
import com.zenronix.pfscext.service.busi.bo.BusiNotifyEcommerceInvoiceServiceRspBo;
import com.zenronix.pfscext.utils.FscCommonUtils;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.umcext.ability.org.UmcZhEnterpriseOrgQueryAbilityService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Optional;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * Spring service whose instances share only injected mappers, remote services and two
 * configuration values; each call works on the notification in its own request, so no per-call
 * state is kept in fields.
 */
@Service
public class BusiNotifyEcommerceInvoiceServiceImpl implements BusiNotifyEcommerceInvoiceService {

    private static final Logger log = LoggerFactory.getLogger(BusiNotifyEcommerceInvoiceServiceImpl.class);
    @Autowired
    private BusiApplyInvoiceService busiApplyInvoiceService;
    @Autowired
    private UmcZhEnterpriseOrgQueryAbilityService umcZhEnterpriseOrgQueryAbilityService;
    @Autowired
    private FscEsbJDAddressExternalService fscEsbJDAddressExternalService;
    @Autowired
    private SupplierInfoMapper supplierInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private NotificationRejectOrderInfoMapper notificationRejectOrderInfoMapper;
    @Autowired
    private EnumsService enumsService;

    /**
     * The three supplier IDs are compared with the notification's supplierNo to choose the jdOrgId
     * copy, the enterprise-registration fields and the address check; any other supplier gets the
     * plain address, tel, bank and account fields.
     */
    private static final Long SUPPLIER_ID = 100055L;
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L;
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;
    /**
     * Read as text and parsed with Integer.valueOf on every failure in returnFail; a non-numeric
     * value throws there rather than at startup.
     */
    @Value("${FAIL_COUNT}")
    private String failCountStr;
    /**
     * Address checking runs only when this equals YesNo.YES's code; when the property is absent
     * the value is "1".
     */
    @Value("${cnnc.verify.jd.address.switch:1}")
    private String VERIFY_JD_ADDRESS_SWITCH;

    /**
     * Builds the request, calls the remote service once, and converts both thrown exceptions and
     * unsuccessful replies into response code "18000". Success gives "0000". Local status updates
     * happen only after the call, never before it.
     */
    @Override
    public BusiNotifyEcommerceInvoiceServiceRspBo notifyEcommerceForInvoice(BusiNotifyEcommerceInvoiceServiceReqBo reqBO) {
        // Only the notification is required. The order list may be missing and is then loaded by
        // notification number.
        if(reqBO.getBillNotificationInfoExt() == null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        BusiNotifyEcommerceInvoiceServiceRspBo rspBO = new BusiNotifyEcommerceInvoiceServiceRspBo();
        BillNotificationInfoExt notifyInfo = reqBO.getBillNotificationInfoExt();
        List<PayPurchaseOrderInfo> orderInfoList = reqBO.getPayPurchaseOrderInfoList();
        // A missing or empty order list in the request is replaced by the orders stored under this
        // notification number; the request's own list is still what returnSuccess later checks
        // against.
        if(CollectionUtils.isEmpty(orderInfoList)) {
            PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
            payPurchaseOrderInfo.setNotificationNo(notifyInfo.getNotificationNo());
            orderInfoList = payPurchaseOrderInfoMapper.getListByCondition(payPurchaseOrderInfo);
        }
        log.info("本次开票通知电商通知单为=================" + notifyInfo );
        BusiApplyInvoiceReqBO applyInvoiceReqBO = new BusiApplyInvoiceReqBO();
        //设置金额
        PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
        payItemInfoVO.setNotificationNo(notifyInfo.getNotificationNo());
        // Untaxed and taxed amounts come from the item rows aggregated by notification number;
        // when no row is found both prices stay unset and the request is still sent.
        PayItemInfo payItemInfo = payItemInfoMapper.selectAmtByNoti(payItemInfoVO);
        if (payItemInfo != null) {
            applyInvoiceReqBO.setSettlementNakedPrice(payItemInfo.getUntaxAmt());
            applyInvoiceReqBO.setSettlementTaxPrice(payItemInfo.getTaxAmt());
        }
        // Three parallel lists filled in the same loop, so index i in each refers to the same
        // order: external order ID, purchase order code and order amount.
        List<String> orderIdCombStr = new LinkedList<>();
        List<String> eorderIds = new LinkedList<>();
        List<BigDecimal> orderAmt = new LinkedList<>();
        BusiApplyInvoiceRspBO busiApplyInvoiceRspBO = new BusiApplyInvoiceRspBO();
        // Everything from here to the remote call sits in one try block, so a validation error, a
        // missing supplier row or a failed address check all take the same returnFail path as a
        // remote error.
        try {
            applyInvoiceReqBO.setSupplierId(notifyInfo.getSupplierNo());
            // The first order's business model stands for the whole batch. If the order list is
            // empty, get(0) throws and the notification is recorded as a failure.
            if (BusiModel.MATCH_UP_MODEL.getCode().equals(orderInfoList.get(0).getBusiModel()) &&
                    (SUPPLIER_ID.equals(notifyInfo.getSupplierNo()) || SUPPLIER_ID_JD_FL.equals(notifyInfo.getSupplierNo()) || SUPPLIER_ID_JD_PC.equals(notifyInfo.getSupplierNo()))) {
                applyInvoiceReqBO.setJdOrgId(orderInfoList.get(0).getJdOrgId());
            }
            for (PayPurchaseOrderInfo orderInfo : orderInfoList) {
                orderIdCombStr.add(orderInfo.getExtOrderId());
                eorderIds.add(orderInfo.getPurchaseOrderCode());
                orderAmt.add(orderInfo.getOrderAmt());
            }
            applyInvoiceReqBO.setSupplierOrder(orderIdCombStr);
            applyInvoiceReqBO.setEorderId(eorderIds);
            applyInvoiceReqBO.setSettleAmt(orderAmt);
            //申请的标识（通知单号）
            applyInvoiceReqBO.setMarkId(notifyInfo.getNotificationNo());
            // The settlement ID reuses the notification number, the same value sent as the mark
            // ID.
            applyInvoiceReqBO.setSettlementId(notifyInfo.getNotificationNo());
            //批次号 取 通知单号中数字部分的后六位
            String curBatchStr = notifyInfo.getNotificationNo();
            // Every non-digit is stripped and the last six digits are kept. For example
            // "AB12X0045678" becomes "120045678" and then "045678". With fewer than six digits,
            // substring throws and the call ends in returnFail.
            String regEx = "[^0-9]";
            Pattern p = Pattern.compile(regEx);
            Matcher m = p.matcher(curBatchStr);
            curBatchStr = m.replaceAll("").trim();
            curBatchStr = curBatchStr.substring(curBatchStr.length()-6, curBatchStr.length());
            applyInvoiceReqBO.setCurrentBatch(curBatchStr);
            //获取当天日期，格式为yyyy-MM-dd
            SimpleDateFormat sfWithSlash = new SimpleDateFormat("yyyy-MM-dd");
            String dateWithSlashStr = sfWithSlash.format(new Date());
            applyInvoiceReqBO.setInvoiceDate(dateWithSlashStr);
            //订单数量
            applyInvoiceReqBO.setInvoiceNum(orderIdCombStr.size());
            //总批次
            applyInvoiceReqBO.setTotalBatch(FscCommonConstants.BASIC_INVOICE_BATCH_NUM);
            //发票类型 通知单类型为1时传3，其余原样传递
            if (notifyInfo.getInvoceType()==1){
                applyInvoiceReqBO.setInvoiceType(3);
            }else {
                applyInvoiceReqBO.setInvoiceType( notifyInfo.getInvoceType());
            }
            // The supplier configuration row supplies the invoicing organisation code; without it
            // the request is abandoned with a message naming the supplier ID.
            SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(notifyInfo.getSupplierNo());
            if (supplierInfo == null) {
                throw new PfscExtBusinessException("18000", "开票通知业务服务-供应商开票限额配置表，供应商ID:"
                        + String.valueOf(notifyInfo.getSupplierNo()) + "找不到对应配置信息");
            }
            //开票组织代码
            String invoiceOrgSetting = supplierInfo.getBillOrg();
            applyInvoiceReqBO.setInvoiceOrg(invoiceOrgSetting);
            //抬头名称
            applyInvoiceReqBO.setTitle(notifyInfo.getInvoceName());

            //开票内容
            applyInvoiceReqBO.setBizInvoiceContent(1);
            //申请的总金额
            applyInvoiceReqBO.setInvoicePrice(notifyInfo.getAmt());
            //每批次发票金额
            applyInvoiceReqBO.setTotalBatchInvoiceAmount(notifyInfo.getAmt());
            //税号
            applyInvoiceReqBO.setEnterpriseTaxpayer(notifyInfo.getTaxNo());
            //银行账号
            String accountStr = notifyInfo.getBankAccNo();
            // The pattern removes every whitespace character, so "6222 0000 1111" becomes
            // "622200001111"; a null account number throws here and becomes a failure.
            accountStr = accountStr.replaceAll("\\s*", "");

            applyInvoiceReqBO.setBillToParty(notifyInfo.getCompany());
            applyInvoiceReqBO.setBillToer(notifyInfo.getName());
            applyInvoiceReqBO.setBillToContact( notifyInfo.getMobile());
            // Province and city stay null when their IDs are null, while county and town fall back
            // to 0; checkJDAddress relies on this to reject a missing province or city but accept
            // a missing county or town.
            applyInvoiceReqBO.setBillToProvince(FscCommonUtils.long2Integer(notifyInfo.getProvId()));
            applyInvoiceReqBO.setBillToCity(FscCommonUtils.long2Integer(notifyInfo.getCityId()));
            applyInvoiceReqBO.setBillToCounty(FscCommonUtils.long2Integer(notifyInfo.getCountyId())==null?0:FscCommonUtils.long2Integer(notifyInfo.getCountyId()));
            applyInvoiceReqBO.setBillToTown(FscCommonUtils.long2Integer(notifyInfo.getTownId())==null?0:FscCommonUtils.long2Integer(notifyInfo.getTownId()));
            applyInvoiceReqBO.setBillToAddress( notifyInfo.getAddrDesc());
            // The open switch is looked up by the supplier ID set earlier on this request.
            applyInvoiceReqBO.setOpenSwitch(enumsService.queryOpenSwitch(applyInvoiceReqBO.getSupplierId()));
            //备注
            applyInvoiceReqBO.setInvoiceRemark(notifyInfo.getInvoiceRemark());
            //京东供应商使用企业注册信息字段，并校验京东地址
            if (SUPPLIER_ID.equals(notifyInfo.getSupplierNo()) || SUPPLIER_ID_JD_FL.equals(notifyInfo.getSupplierNo()) || SUPPLIER_ID_JD_PC.equals(notifyInfo.getSupplierNo())) {
                applyInvoiceReqBO.setEnterpriseRegAddress(notifyInfo.getAddr());
                applyInvoiceReqBO.setEnterpriseRegPhone(notifyInfo.getPhone());
                applyInvoiceReqBO.setEnterpriseBankName(notifyInfo.getBankName());
                applyInvoiceReqBO.setEnterpriseBankAccount(accountStr);
                // 校验京东区域信息
                checkJDAddress(applyInvoiceReqBO,notifyInfo);
            } else {
                applyInvoiceReqBO.setAddress(notifyInfo.getAddr());
                applyInvoiceReqBO.setTel(notifyInfo.getPhone());
                applyInvoiceReqBO.setBank(notifyInfo.getBankName());
                applyInvoiceReqBO.setAccount(accountStr);
            }
            // The reply replaces the placeholder response created before the try block.
            busiApplyInvoiceRspBO = busiApplyInvoiceService.applyInvoice(applyInvoiceReqBO);
        } catch (Exception e) {
            log.error("开票通知业务服务-调用接口平台出错:" + e.getMessage());
            //接口报错，赋予失败标识
            returnFail(reqBO,e.getMessage());
            rspBO.setRespCode("18000");
            rspBO.setRespDesc(e.getMessage());
            return rspBO;
        }
        // Only an explicit success flag counts; returnSuccess runs outside the try block, so its
        // update errors propagate to the caller instead of being recorded as failures.
        if (busiApplyInvoiceRspBO != null && busiApplyInvoiceRspBO.getSuccess()) {
            //申请开票，返回成功
            returnSuccess(reqBO);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("成功");
        } else {
            log.error(
                    "开票通知业务服务-电商返回结果失败:" + busiApplyInvoiceRspBO.getResultMessage());
            //更新电商接口失败次数,赋予失败标识
            returnFail(reqBO,busiApplyInvoiceRspBO.getResultMessage());
            rspBO.setRespCode("18000");
            rspBO.setRespDesc( busiApplyInvoiceRspBO.getResultMessage());
        }
        return rspBO;
    }
    /**
     * 校验京东地址
     *
     * @param applyInvoiceReqBo
     * @param billNotificationInfoExt
     */
    private void checkJDAddress(BusiApplyInvoiceReqBO applyInvoiceReqBo,BillNotificationInfoExt billNotificationInfoExt) {
        if (YesNo.YES.getCode().equals(VERIFY_JD_ADDRESS_SWITCH)) {
            // 1.判断是否存在京东地址信息
            if (applyInvoiceReqBo.getBillToProvince() == null || applyInvoiceReqBo.getBillToProvince() == 0 ||
                    applyInvoiceReqBo.getBillToCity() == null || applyInvoiceReqBo.getBillToCity() == 0) {
                throw new PfscExtBusinessException("18000", "京东地址校验异常，一级地址编码和二级地址编码不能为空");
            }
            // 2.校验京东地址
            FscEsbJDAddressCheckAreaExternalReqBO checkAreaReqBo = new FscEsbJDAddressCheckAreaExternalReqBO();
            checkAreaReqBo.setProvinceId(applyInvoiceReqBo.getBillToProvince());
            checkAreaReqBo.setCityId(applyInvoiceReqBo.getBillToCity());
            checkAreaReqBo.setCountyId(applyInvoiceReqBo.getBillToCounty());
            checkAreaReqBo.setTownId(applyInvoiceReqBo.getBillToTown());
            checkAreaReqBo.setSupplierId(applyInvoiceReqBo.getSupplierId());
            checkAreaReqBo.setMarkId(applyInvoiceReqBo.getMarkId());
            FscEsbJDAddressCheckAreaExternalRspBO checkAreaRspBo = fscEsbJDAddressExternalService.dealCheckAreaJD(checkAreaReqBo);
            // Only a response classed as failed triggers address conversion; any other response
            // leaves the request's codes untouched.
            if (FscRu.isFailed(checkAreaRspBo.getRespCode())) {
                // 3.校验失败
                // 3.1 拼接通知单中的地址（省、市、区县、街道、详细地址）
                StringJoiner addressJoiner = new StringJoiner("");
                addressJoiner.add(Optional.ofNullable(billNotificationInfoExt.getProvince()).map(String::trim).orElse(""));
                addressJoiner.add(Optional.ofNullable(billNotificationInfoExt.getCity()).map(String::trim).orElse(""));
                addressJoiner.add(Optional.ofNullable(billNotificationInfoExt.getCounty()).map(String::trim).orElse(""));
                addressJoiner.add(Optional.ofNullable(billNotificationInfoExt.getTown()).map(String::trim).orElse(""));
                addressJoiner.add(Optional.ofNullable(billNotificationInfoExt.getAddr()).map(String::trim).orElse(""));

                log.error("获取京东地址服务-地址详情转换京东地址编码:{}", addressJoiner.toString());

                // 3.2 通过地址转换匹配获取京东地址码
                if (addressJoiner.length() > 0) {
                    FscEsbGetJDAddressFromAddressExternalReqBO addressReqBo = new FscEsbGetJDAddressFromAddressExternalReqBO();
                    addressReqBo.setAddress(addressJoiner.toString());
                    addressReqBo.setSupplierId(applyInvoiceReqBo.getSupplierId());
                    addressReqBo.setMarkId(applyInvoiceReqBo.getMarkId());
                    FscEsbGetJDAddressFromAddressExternalRspBO addressRspBo = fscEsbJDAddressExternalService
                            .gerJDAddressFromAddress(addressReqBo);
                    FscEsbGetJDAddressFromAddressInfoBO addressInfo = addressRspBo.getAddressInfo();
                    // A non-success code or a missing address body aborts the application with
                    // "18000", which the caller records as a failure.
                    if (!FscRu.isSuccess(addressRspBo.getRespCode()) || addressInfo == null) {
                        log.error("获取京东地址服务-地址详情转换京东地址编码-查询失败");
                        throw new PfscExtBusinessException("18000", "京东地址转换失败");
                    }
                    // All four codes are overwritten together so that they come from one
                    // conversion result; absent county and town become 0, matching the caller's
                    // convention.
                    applyInvoiceReqBo.setBillToProvince(addressInfo.getProvinceId());
                    applyInvoiceReqBo.setBillToCity(addressInfo.getCityId());
                    applyInvoiceReqBo.setBillToCounty(Optional.ofNullable(addressInfo.getCountyId()).orElse(0));
                    applyInvoiceReqBo.setBillToTown(Optional.ofNullable(addressInfo.getTownId()).orElse(0));
                }
            }
        }
    }
    /**
     * 更新申请成功信息
     *
     * @param reqBO
     */
    private void returnSuccess(BusiNotifyEcommerceInvoiceServiceReqBo reqBO) {
        BillNotificationInfoExt notifyInfo = reqBO.getBillNotificationInfoExt();
        List<PayPurchaseOrderInfo> orderInfoList = reqBO.getPayPurchaseOrderInfoList();
        BillNotificationInfo updateBill = new BillNotificationInfo();
        updateBill.setNotificationNo(notifyInfo.getNotificationNo());
        updateBill.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
        // Selective update keyed by notification number, so only the invoice status column
        // changes.
        billNotificationInfoMapper.updateByPrimaryKeySelective(updateBill);
        PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
        vo.setNotificationNo(notifyInfo.getNotificationNo());
        vo.setOrderStatus(OrderStatus.APPLIED.getCode());
        int updateResult = payPurchaseOrderInfoMapper.updateStatusBatchByNoti(vo);
        // Compared with the request's own order list, not the one reloaded in the caller; when the
        // request carried no orders, this count check is skipped.
        if (!CollectionUtils.isEmpty(orderInfoList) && updateResult < orderInfoList.size()) {
            throw new PfscExtBusinessException("18000", "更新采购订单信息异常");
        }
        //订单商品明细更新状态
        PayItemInfoVO item =new PayItemInfoVO();
        item.setNotificationNo(notifyInfo.getNotificationNo());
        item.setItemStatus(OrderStatus.APPLIED.getCode());
        int updCount = payItemInfoMapper.updateStatusByNotifyNoBatch(item);
        // Any positive count passes, since no expected item count is available here.
        if (updCount == 0) {
            throw new PfscExtBusinessException("18000", "更新采购商品明细信息异常");
        }

    }


    /**
     * 更新申请失败信息
     *
     * @param reqBO
     * @param resultMessage
     */
    private void returnFail(BusiNotifyEcommerceInvoiceServiceReqBo reqBO, String resultMessage) {
        BillNotificationInfoExt notifyInfo = reqBO.getBillNotificationInfoExt();
        //判断电商接口失败次数 是否超限
        Integer failCount = Integer.valueOf(failCountStr);
        // The stored row's failure count is unboxed in the comparison below, so the row and its
        // count must exist.
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(notifyInfo.getNotificationNo());
        // With FAIL_COUNT 3, stored counts 0, 1 and 2 are raised to 1, 2 and 3; the next failure,
        // seeing 3, takes the reject branch, so the fourth failure rejects.
        if (failCount > billNotificationInfo.getFailCount()) {
            BillNotificationInfo notificationInfo = new BillNotificationInfo();
            notificationInfo.setFailCount(billNotificationInfo.getFailCount() + 1);
            notificationInfo.setNotificationNo(billNotificationInfo.getNotificationNo());
            notificationInfo.setInvoiceResult(resultMessage);
            billNotificationInfoMapper.updateByPrimaryKeySelective(notificationInfo);
        } else {
            // Orders are read before updateFailResult runs, so the reject rows describe the orders
            // as they were linked to the notification before hanging up.
            List<PayPurchaseOrderInfo> payPurchaseOrderInfoList = payPurchaseOrderInfoMapper
                    .selectByNotifNo(notifyInfo.getNotificationNo());
            BillNotificationInfo notificationInfo = new BillNotificationInfo();
            notificationInfo.setNotificationNo(billNotificationInfo.getNotificationNo());
            notificationInfo.setInvoiceStatus(NotificationInvoiceStatus.REJECT.getCode());
            notificationInfo.setInvoiceResult(resultMessage);
            billNotificationInfoMapper.updateByPrimaryKeySelective(notificationInfo);
            PayPurchaseOrderInfoVO vo = new PayPurchaseOrderInfoVO();
            vo.setNotificationNo(billNotificationInfo.getNotificationNo());
            // Hung-up orders are stamped with the current time and reset to not reconciled in one
            // update keyed by notification number.
            vo.setOrderStatus(OrderStatus.AUTO_HANG_UP.getCode());
            vo.setHangDate(new Date());
            vo.setReconciliationStatus(ReconciliationStatus.NOT_RECONCILED.getCode());
            payPurchaseOrderInfoMapper.updateFailResult(vo);
            if (!CollectionUtils.isEmpty(payPurchaseOrderInfoList)) {
                // One reject row per order, each carrying the same reason and creation time along
                // with the order's ID, inspection ID, code and notification number.
                List<NotificationRejectOrderInfo> rejectOrderInfoList = payPurchaseOrderInfoList.stream().map(
                                payPurchaseOrderInfo -> {
                                    NotificationRejectOrderInfo rejectOrderInfo = new NotificationRejectOrderInfo();
                                    rejectOrderInfo.setRejectReason(resultMessage);
                                    rejectOrderInfo.setCreateDate(new Date());
                                    rejectOrderInfo.setOrderId(payPurchaseOrderInfo.getOrderId());
                                    rejectOrderInfo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                                    rejectOrderInfo.setOrderCode(payPurchaseOrderInfo.getPurchaseOrderCode());
                                    rejectOrderInfo.setNotificationNo(payPurchaseOrderInfo.getNotificationNo());
                                    return rejectOrderInfo;
                                }
                ).collect(Collectors.toList());
                if (!CollectionUtils.isEmpty(rejectOrderInfoList)) {
                    // A failed batch insert is only logged, so the notification and order updates
                    // above stay in effect without reject rows.
                    try {
                        notificationRejectOrderInfoMapper.insertBatch(rejectOrderInfoList);
                    } catch (Exception e) {
                        log.error("新增开票通知驳回关系表数据异常：{}", e.toString());
                    }
                }
            }

        }

    }

}
