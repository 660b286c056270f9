/*
 * Pushes pending invoice notifications of one batch to an external invoicing platform and records
 * which were submitted. processPushInfo selects the matching notifications and handles them one at
 * a time. For each one it gathers the linked purchase orders, the item lines of some of those
 * orders, external SKU ids from the commodity search service and the supplier's configuration. It
 * builds one apply-invoice request from these, sends it, and marks the notification SUBMITED only
 * after a successful reply. The loop stops at the first failed reply or exception, and
 * notifications handled before that keep their SUBMITED status.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.commodity.ability.api.ActivityCenterSearchEsService;
import com.zenronix.commodity.bo.ability.ActivityCenterSearchEsReqBO;
import com.zenronix.commodity.bo.ability.ActivityCenterSearchEsRspBO;
import com.zenronix.pfscext.api.busi.BusiUpdateNotificationExcepService;
import com.zenronix.pfscext.api.busi.NotificationSendRequestService;
import com.zenronix.pfscext.api.busi.bo.NotificationSendRequestReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.constants.FscCommonConstants;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceRspBO;
import com.zenronix.pfscext.external.api.bo.PayItemInfoExtVO;
import com.zenronix.pfscext.external.api.bo.PayPurchaseOrderInfoBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class NotificationSendRequestServiceImpl implements NotificationSendRequestService {
    private static final Logger logger = LoggerFactory.getLogger(NotificationSendRequestServiceImpl.class);

    @Autowired
    private BusiApplyInvoiceService busiApplyInvoiceService;
    @Autowired
    private ActivityCenterSearchEsService activityCenterSearchEsService;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    @Autowired
    private BusiUpdateNotificationExcepService busiUpdateNotificationExcepService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private PayItemInfoMapper payItemInfoMapper;

    @Override
    public PfscExtRspBaseBO processPushInfo(NotificationSendRequestReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("开票通知发送请求服务入参:" + reqBO);
        }
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        // ActRepBO and ActRspBO are shared by every item of every notification in this call; each
        // SKU lookup overwrites their contents.
        ActivityCenterSearchEsRspBO ActRspBO = new ActivityCenterSearchEsRspBO();
        ActivityCenterSearchEsReqBO ActRepBO = new ActivityCenterSearchEsReqBO();
        // The query filter is always limited to the ELECTRIC_MARKET source, plus the batch and
        // notification number taken from the request.
        billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        billNotificationInfo.setBatchNo(reqBO.getBatchNo());
        billNotificationInfo.setNotificationNo(reqBO.getNotificationNo());
        // A request that asks for SUBMITED_FAIL selects notifications that failed before, so they
        // can be sent again; any other status value, null included, selects the ones still
        // NO_SUBMITED.
        if (NotificationInvoiceStatus.SUBMITED_FAIL.getCode().equals(reqBO.getNotificationInvoiceStatus())) {
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED_FAIL.getCode());
        } else {
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.NO_SUBMITED.getCode());
        }
        //逐条处理查询的通知单数据
        List<BillNotificationInfo> billNotificationInfoList = billNotificationInfoMapper.selectList(billNotificationInfo);
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();
        for (BillNotificationInfo notification : billNotificationInfoList) {
            BusiApplyInvoiceReqBO jdIntfceReqBO = new BusiApplyInvoiceReqBO();
            BusiApplyInvoiceRspBO jdIntfceRspBO = new BusiApplyInvoiceRspBO();
            List<PayPurchaseOrderInfoBO> boLists = new LinkedList<>();
            // One orderInfo per notification is reused for every matching order, so its ERP order
            // and amount hold the values of the last such order.
            PayPurchaseOrderInfoBO orderInfo = new PayPurchaseOrderInfoBO();
            try {
                //构建开票入参报文
                //1、推送sku
                jdIntfceReqBO.setSupplierId(notification.getSupplierNo());
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(notification.getNotificationNo());
                List<String> orderIdCombStr = new LinkedList<>();
                List<String> eorderIds = new LinkedList<>();
                List<BigDecimal> orderAmt = new LinkedList<>();
                // orderIdCombStr, eorderIds and orderAmt are filled in the same order, so position
                // i in each list refers to the same purchase order.
                for (PayPurchaseOrderInfo singleOrder : orders) {
                    orderIdCombStr.add(singleOrder.getExtOrderId());
                    eorderIds.add(singleOrder.getPurchaseOrderCode());
                    orderAmt.add(singleOrder.getOrderAmt());
                    // Item detail and external SKU ids are gathered only for orders whose supplier
                    // name equals this literal; other orders add only their ids and amount to the
                    // three lists.
                    if (singleOrder.getSupplierName().equals("工品汇")) {
                        orderInfo.setErpOrder(singleOrder.getExtOrderId());
                        orderInfo.setOrderAmt(singleOrder.getOrderAmt());
                        List<PayItemInfoExtVO> itemVOList = new LinkedList<>();
                        List<PayItemInfo> itemList = payItemInfoMapper.selectByOrderId(singleOrder.getOrderId());
                        if (!itemList.isEmpty()) {
                            for (PayItemInfo singleItem : itemList) {
                                PayItemInfoExtVO sinleItemVO = new PayItemInfoExtVO();
                                BeanUtils.copyProperties(singleItem, sinleItemVO);
                                // Copied properties are then adjusted: seq becomes a string, and
                                // quantities drop trailing zeros, so 2.000 is sent as 2, while
                                // null stays null.
                                sinleItemVO.setSeq(FscCommonUtils.long2String(singleItem.getSeq()));
                                sinleItemVO.setQuantity(singleItem.getQuantity() == null ? null : singleItem.getQuantity().stripTrailingZeros());
                                sinleItemVO.setQuantitySale(singleItem.getQuantitySale() == null ? null : singleItem.getQuantitySale().stripTrailingZeros());
                                List<Long> skuList = new ArrayList<>();
                                // Each lookup asks for a single SKU, and the external id is read
                                // from the first entry of the result.
                                skuList.add(singleItem.getSkuId());
                                ActRepBO.setSkuList(skuList);
                                ActRspBO = activityCenterSearchEsService.qryBySearchBar(ActRepBO);
                                if (ActRspBO == null) {
                                    logger.error("调用商品中心，根据SKUID查询外部SKUID服务失败！");
                                    throw new PfscExtBusinessException("18000", "调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                                }
                                logger.debug("调用商品中心，根据SKUID查询外部SKUID服务服务成功！");
                                sinleItemVO.setExtSkuId(ActRspBO.getResult().get(0).getExtSkuId());
                                itemVOList.add(sinleItemVO);
                            }
                        }
                        orderInfo.setItemInfos(itemVOList);
                        boLists.add(orderInfo);
                    }
                }
                jdIntfceReqBO.setOrderInfo(boLists);
                //2、推送各种订单
                jdIntfceReqBO.setSupplierOrder(orderIdCombStr);
                //3、推送所有外部订单号
                jdIntfceReqBO.setEorderId(eorderIds);
                //4、推送通知单总金额
                jdIntfceReqBO.setSettleAmt(orderAmt);
                //5、推送通知单号
                jdIntfceReqBO.setMarkId(notification.getNotificationNo());
                //6、推送结算单号
                jdIntfceReqBO.setSettlementId(notification.getNotificationNo());
                //7、推送结批次号
                String curBatchStr = notification.getNotificationNo();
                // Non-digits are stripped and the last six digits kept, e.g. "NT-0012345678"
                // becomes "0012345678" and then "345678". The number needs at least six digits,
                // otherwise substring throws and the catch ends the batch.
                String regEx = "[^0-9]";
                Pattern p = Pattern.compile(regEx);
                Matcher m = p.matcher(curBatchStr);
                curBatchStr = m.replaceAll("").trim();
                curBatchStr = curBatchStr.substring(curBatchStr.length() - 6, curBatchStr.length());
                jdIntfceReqBO.setCurrentBatch(curBatchStr);
                //8、推送结算单日期
                SimpleDateFormat sfWithSlash = new SimpleDateFormat("yyyy-MM-dd");
                String dateWithSlashStr = sfWithSlash.format(new Date());
                jdIntfceReqBO.setInvoiceDate(dateWithSlashStr);
                //9、推送通知单获取订单总数
                jdIntfceReqBO.setInvoiceNum(orderIdCombStr.size());
                //10、推送总批次
                jdIntfceReqBO.setTotalBatch(FscCommonConstants.BASIC_INVOICE_BATCH_NUM);
                //11.推送发票类型
                jdIntfceReqBO.setInvoiceType(notification.getInvoceType());
                //12.推送开票品名
                SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(notification.getSupplierNo());
                if (supplierInfo == null) {
                    throw new PfscExtBusinessException("18000", "开票通知业务服务-供应商开票限额配置表，供应商ID:" + notification.getSupplierNo() + "找不到对应配置信息");
                }
                String invoiceOrgSetting = supplierInfo.getBillOrg();
                jdIntfceReqBO.setInvoiceOrg(invoiceOrgSetting);
                //12、推送标题
                jdIntfceReqBO.setTitle(notification.getInvoceName());
                //13、推送业务发票内容标识，默认为1
                jdIntfceReqBO.setBizInvoiceContent(1);
                //14、推送单张发票开票金额 与 总批次开票金额一致
                jdIntfceReqBO.setInvoicePrice(notification.getAmt());
                // The notification amount is sent both as the single invoice price and as the
                // batch total, since the batch total is a fixed constant.
                jdIntfceReqBO.setTotalBatchInvoiceAmount(notification.getAmt());
                //15、纳税人识别号
                jdIntfceReqBO.setEnterpriseTaxpayer(notification.getTaxNo());
                //16、注填写注册地址
                jdIntfceReqBO.setAddress(notification.getAddr());
                //17、填写注册电话
                jdIntfceReqBO.setTel(notification.getPhone());
                //18、填写供应商开户行
                jdIntfceReqBO.setBank(notification.getBankName());
                //19、填写供应商银行账户
                String accountStr = notification.getBankAccNo();
                // The pattern removes all whitespace, e.g. "6222 0200 1234" becomes
                // "622202001234".
                accountStr = accountStr.replaceAll("\\s*", "");
                jdIntfceReqBO.setAccount(accountStr);
                //20、收票人单位
                jdIntfceReqBO.setBillToParty(notification.getCompany());
                //21、收票人
                jdIntfceReqBO.setBillToer(notification.getName());
                //22、收票人电话
                jdIntfceReqBO.setBillToContact(notification.getMobile());
                //23、收票省市区县镇
                jdIntfceReqBO.setBillToProvince(FscCommonUtils.long2Integer(notification.getProvId()));
                jdIntfceReqBO.setBillToCity(FscCommonUtils.long2Integer(notification.getCityId()));
                jdIntfceReqBO.setBillToCounty(FscCommonUtils.long2Integer(notification.getCountyId()));
                jdIntfceReqBO.setBillToTown(FscCommonUtils.long2Integer(notification.getTownId()));
                logger.error("日志1" + !StringUtils.hasText(String.valueOf(notification.getTownId())));
                logger.error("日志2" + notification.getTownId());
                logger.error("日志2" + String.valueOf(notification.getTownId()));
                // String.valueOf gives non-blank text even for a null id ("null"), so this branch
                // always runs and the town sent is 0, replacing the converted value set above.
                if (StringUtils.hasText(String.valueOf(notification.getTownId()))) {
                    logger.debug("success");
                    jdIntfceReqBO.setBillToTown(0);
                }
                //24、收票地址
                jdIntfceReqBO.setBillToAddress(notification.getAddrDesc());
                //25 开关
                jdIntfceReqBO.setOpenSwitch(enumsService.queryOpenSwitch(jdIntfceReqBO.getSupplierId()));
                //调用采购接口平台
                logger.debug("开票通知业务服务-调用接口平台。入参：" + jdIntfceReqBO);
                jdIntfceRspBO = busiApplyInvoiceService.applyInvoice(jdIntfceReqBO);
                logger.debug("开票通知业务服务-调用接口平台。出参：" + jdIntfceRspBO);
                // rspBO is overwritten for each notification, so after a success the loop goes on
                // and only the last reply decides the returned code.
                if (jdIntfceRspBO.getSuccess()) {
                    rspBO.setRespCode("0000");
                    rspBO.setRespDesc("成功");
                } else {
                    rspBO.setRespCode("18000");
                    rspBO.setRespDesc("失败");
                }
            } catch (Exception e) {
                logger.error("开票通知业务服务-调用接口平台出错。入参：" + jdIntfceReqBO, e);
                throw new PfscExtBusinessException("18000", "开票通知业务服务调用开票接口报错" + e, e);
            }
            if (jdIntfceRspBO == null) {
                logger.error("开票通知业务服务-调用接口平台出错。入参：" + jdIntfceReqBO);
                throw new PfscExtBusinessException("18000", "开票通知业务服务调用开票接出参为空");
            }
            // On a failed reply the call returns at once with code 18000; this notification keeps
            // its status and later ones are not sent.
            if (!jdIntfceRspBO.getSuccess()) {
                logger.error("开票通知业务服务-调用接口平台出错。入参：" + jdIntfceReqBO + "。出参：" + jdIntfceRspBO);
                return rspBO;
            }
            // A selective update keyed by notification number changes only the status, and only
            // after a successful reply.
            BillNotificationInfo updateBill = new BillNotificationInfo();
            updateBill.setNotificationNo(notification.getNotificationNo());
            updateBill.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
            billNotificationInfoMapper.updateByPrimaryKeySelective(updateBill);
        }
        return rspBO;
    }

    /**
     * 开票失败后更新通知单开票状态以及异常处理表
     */
    private void rollbackBillNotificationInfo(String notificationNo, String exceptionStr) {
        busiUpdateNotificationExcepService.updateNotificationException(exceptionStr, notificationNo);
        BillNotificationInfo updateBill = new BillNotificationInfo();
        updateBill.setNotificationNo(notificationNo);
        updateBill.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED_FAIL.getCode());
        billNotificationInfoMapper.updateByPrimaryKeySelective(updateBill);
    }
}
