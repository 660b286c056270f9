/*
 * Sends invoice-application notifications to an external invoicing interface, one notification at
 * a time. processPushInfo selects notifications by source, batch and notification number, and by a
 * status taken from the request: failed ones on a retry run, unsubmitted ones otherwise. Each
 * notification, its purchase orders and its supplier row are built into a BusiApplyInvoiceReqBO
 * and passed to applyInvoice. A successful reply marks the notification submitted. An exception, a
 * null reply or an unsuccessful reply hands the notification number to
 * rollbackBillNotificationInfo, which resets its orders and items and deletes the notification,
 * and the loop moves on; when the loop completes the response code is "0000" whatever happened to
 * individual notifications.
 */
package com.zenronix.pfscext.service.busi.impl;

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
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiApplyInvoiceService;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceReqBO;
import com.zenronix.pfscext.external.api.bo.BusiApplyInvoiceRspBO;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @描述:  开票通知请求服务
 **/
@Service
public class NotificationSendRequestServiceImpl implements NotificationSendRequestService {
    private static final Logger logger = LoggerFactory.getLogger(NotificationSendRequestServiceImpl.class);

    @Autowired
    private BusiApplyInvoiceService busiApplyInvoiceService;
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

    /**
     * Three supplier IDs that get special handling. For these, a match-up-model order set passes
     * its org ID, and the payer's address, phone, bank and account go into the
     * enterprise-registration fields instead of the plain address, tel, bank and account fields.
     */
    private static final Long SUPPLIER_ID = 100055L;
    private static final Long SUPPLIER_ID_JD_FL = 2022081501L;
    private static final Long SUPPLIER_ID_JD_PC = 1000550L;


    @Override
    public PfscExtRspBaseBO processPushInfo(NotificationSendRequestReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("开票通知发送请求服务入参:" + reqBO);
        }
        PfscExtRspBaseBO rspBO = new PfscExtRspBaseBO();

        //查询开票通知
        BillNotificationInfo billNotificationInfo = new BillNotificationInfo();
        // The query is narrowed to electric-market notifications and to the batch and notification
        // numbers given in the request.
        billNotificationInfo.setSource(OrderSource.ELECTRIC_MARKET.getCode());
        billNotificationInfo.setBatchNo(reqBO.getBatchNo());
        billNotificationInfo.setNotificationNo(reqBO.getNotificationNo());
        //失败定时任务重新发送
        if (NotificationInvoiceStatus.SUBMITED_FAIL.getCode().equals(reqBO.getNotificationInvoiceStatus())) {
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED_FAIL.getCode());
        } else {
            //开票通知推送
            billNotificationInfo.setInvoiceStatus(NotificationInvoiceStatus.NO_SUBMITED.getCode());
        }
        // Each returned notification is processed independently; an empty list skips the loop and
        // still returns success.
        List<BillNotificationInfo> billNotificationInfoList = billNotificationInfoMapper.selectList(billNotificationInfo);

        // 逐笔开票通知
        for (BillNotificationInfo notification : billNotificationInfoList) {
            //调用接口平台
            BusiApplyInvoiceReqBO jdIntfceReqBO = new BusiApplyInvoiceReqBO();
            // Created up front so that jdIntfceRspBO is assigned on every path; it is replaced by
            // the applyInvoice result.
            BusiApplyInvoiceRspBO jdIntfceRspBO = new BusiApplyInvoiceRspBO();
            // Any exception while the request is assembled or sent, including the missing-supplier
            // exception below, is caught for this notification alone, so a failure leads to
            // rollback and the loop continues with the next notification.
            try {

                //请求参数
                jdIntfceReqBO.setSupplierId(notification.getSupplierNo());
                //查询申请开票的订单
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(notification.getNotificationNo());
                // All three lists are filled by the same loop in the same order, so index i of
                // supplier order, eOrder ID and settle amount describe the same purchase order.
                List<String> orderIdCombStr = new LinkedList<>();
                List<String> eorderIds = new LinkedList<>();
                List<BigDecimal> orderAmt = new LinkedList<>();

                //如果是京东自营开票，传送orgId参数
                if (null != orders && orders.size() > 0) {//订单存在
                    if (null != notification.getSupplierNo() && (SUPPLIER_ID.equals(notification.getSupplierNo())
                            || SUPPLIER_ID_JD_FL.equals(notification.getSupplierNo()) || SUPPLIER_ID_JD_PC.equals(notification.getSupplierNo())
                            )) { //供应商id存在,为京东自营相关供应商

                        // Only the first order's business model and org ID are consulted; the
                        // other orders' models are not examined.
                        String orderBusiModel = orders.get(0).getBusiModel();
                        if (StringUtils.isNotBlank(orderBusiModel) && BusiModel.MATCH_UP_MODEL.getCode().equals(orderBusiModel)) {
                            //匹配模式订单--orgId使用第1个
                            jdIntfceReqBO.setJdOrgId(orders.get(0).getJdOrgId());
                        }
                    }
                }

                for (PayPurchaseOrderInfo singleOrder : orders) {
                    orderIdCombStr.add(singleOrder.getExtOrderId());
                    eorderIds.add(singleOrder.getPurchaseOrderCode()); // 取采购订单编号
                    orderAmt.add(singleOrder.getOrderAmt());
                }
                jdIntfceReqBO.setSupplierOrder(orderIdCombStr);
                jdIntfceReqBO.setEorderId(eorderIds);
                jdIntfceReqBO.setSettleAmt(orderAmt);

                //开票批次号全局唯一
                jdIntfceReqBO.setMarkId(notification.getNotificationNo());
                // Mark ID and settlement ID both carry the notification number.
                jdIntfceReqBO.setSettlementId(notification.getNotificationNo());
                String curBatchStr = notification.getNotificationNo();
                Pattern p = Pattern.compile("[^0-9]");
                Matcher m = p.matcher(curBatchStr);
                // Example: a notification number "AB-1234567" becomes "1234567" here and "234567"
                // after the next step.
                curBatchStr = m.replaceAll("").trim(); // 去掉非数字字符

                // Keeps the last six digits as the current batch. If fewer than six digits remain,
                // substring throws, the catch block rolls the notification back and the loop moves
                // on.
                curBatchStr = curBatchStr.substring(curBatchStr.length()-6,curBatchStr.length());  // 取最后6位数字
                jdIntfceReqBO.setCurrentBatch(curBatchStr);

                SimpleDateFormat sfWithSlash = new SimpleDateFormat("yyyy-MM-dd");
                // Invoice date is today's date by the server clock, in yyyy-MM-dd form.
                String dateWithSlashStr = sfWithSlash.format(new Date());
                jdIntfceReqBO.setInvoiceDate(dateWithSlashStr);
                // The invoice count sent is the number of orders found for the notification.
                jdIntfceReqBO.setInvoiceNum(orderIdCombStr.size());
                jdIntfceReqBO.setTotalBatch(FscCommonConstants.BASIC_INVOICE_BATCH_NUM);

                //发票类型1转换为3传给接口平台
                if (notification.getInvoceType().intValue() == 1) {
                    // Type 1 is sent as 3; every other value is forwarded unchanged.
                    jdIntfceReqBO.setInvoiceType(3);
                } else {
                    jdIntfceReqBO.setInvoiceType(notification.getInvoceType());
                }

                //直接从supplier表中获取
                SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(notification.getSupplierNo());

                if (supplierInfo == null) {
                    // A missing supplier row raises an exception that the surrounding catch turns
                    // into a rollback of this notification only.
                    throw new PfscExtBusinessException("18000", "开票通知业务服务-供应商开票限额配置表，供应商ID:" + notification.getSupplierNo() + "找不到对应配置信息");
                }
                // 开票主体
                String invoiceOrgSetting = supplierInfo.getBillOrg();//供应商基础信息表中的开票主体（1中石油；2中石化；3不限）
                jdIntfceReqBO.setInvoiceOrg(invoiceOrgSetting);
                jdIntfceReqBO.setTitle(notification.getInvoceName());
                //开票内容====
                jdIntfceReqBO.setBizInvoiceContent(1);//1-商品  2-服务  3-建筑安装  4-材料  5-消费品
                //明细金额
                jdIntfceReqBO.setInvoicePrice(notification.getAmt());
                //发票总金额=明细金额
                jdIntfceReqBO.setTotalBatchInvoiceAmount(notification.getAmt());
                //账户信息
                /**
                 * 	Long supplierId;		//供应商ID
                 *     Address	NVARCHAR(64)	地址
                 *     TEL	NVARCHAR(64)	开户电话	-----对应导入开票通知EXCEL模板的 开户电话
                 *     Bank	NVARCHAR(64)	开户银行
                 *     Account	NVARCHAR(64)	银行账号
                 *     EnterpriseTaxpayer	NVARCHAR(64)	纳税人识别号
                 *     BillToer	NVARCHAR(64)	收票人
                 *     BillToContact	NVARCHAR(64)	收票人联系电话
                 *     BillToProvince	Integer	收票省ID
                 *     BillToCity	Integer	收票市ID
                 *     BillToCounty	Integer	收票区ID
                 *     BillToTown	Integer	收票街道ID 没有：填写0
                 *     BillToAddress	NVARCHAR(100)	收票详细地址----对应导入开票通知EXCEL模板的 收票详细地址
                 *     BillToParty	NVARCHAR(256)	 收票单位----对应导入开票通知EXCEL模板的 收票单位
                 *     InvoiceRemark	NVARCHAR(512)	备注----对应导入开票通知EXCEL模板的 备注
                 */
                jdIntfceReqBO.setEnterpriseTaxpayer(notification.getTaxNo());
                String accountStr = notification.getBankAccNo(); //银行账号，要去掉空格
                // The regex strips every whitespace character, e.g. "6222 0000 1111" becomes
                // "622200001111"; a null account number throws here and leads to rollback.
                accountStr = accountStr.replaceAll("\\s*", "");
                //京东自营相关供应商使用企业注册信息字段
                if (!SUPPLIER_ID.equals(notification.getSupplierNo()) && !SUPPLIER_ID_JD_FL.equals(notification.getSupplierNo()) && !SUPPLIER_ID_JD_PC.equals(notification.getSupplierNo()) ) {
                    //其他开票企业使用之前的返给接口字段
                    jdIntfceReqBO.setAddress(notification.getAddr());
                    jdIntfceReqBO.setTel(notification.getPhone());
                    jdIntfceReqBO.setBank(notification.getBankName());
                    jdIntfceReqBO.setAccount(accountStr);
                } else {
                    // For the three special suppliers the same four notification values go to the
                    // enterprise-registration fields instead.
                    jdIntfceReqBO.setEnterpriseRegAddress(notification.getAddr());
                    jdIntfceReqBO.setEnterpriseRegPhone(notification.getPhone());
                    jdIntfceReqBO.setEnterpriseBankName(notification.getBankName());
                    jdIntfceReqBO.setEnterpriseBankAccount(accountStr);
                }
                //公司名称-收票人信息
                jdIntfceReqBO.setBillToParty(notification.getCompany());
                //名称-收票人姓名
                jdIntfceReqBO.setBillToer(notification.getName());
                jdIntfceReqBO.setBillToContact(notification.getMobile());
                jdIntfceReqBO.setBillToProvince(FscCommonUtils.long2Integer(notification.getProvId()));
                jdIntfceReqBO.setBillToCity(FscCommonUtils.long2Integer(notification.getCityId()));
                // 外网库没有区县信息，查询出来会为 null
                jdIntfceReqBO.setBillToCounty(FscCommonUtils.long2Integer(notification.getCountyId()) == null ? 0 : FscCommonUtils.long2Integer(notification.getCountyId()));
                jdIntfceReqBO.setBillToTown(FscCommonUtils.long2Integer(notification.getTownId()) == null ? 0 : FscCommonUtils.long2Integer(notification.getTownId()));
                jdIntfceReqBO.setBillToAddress(notification.getAddrDesc());
                jdIntfceReqBO.setInvoiceRemark(notification.getInvoiceRemark());

                // The open switch is looked up through EnumsService by the supplier ID already set
                // on the request.
                jdIntfceReqBO.setOpenSwitch(enumsService.queryOpenSwitch(jdIntfceReqBO.getSupplierId()));

                logger.debug("开票通知业务服务-调用接口平台。入参：" + jdIntfceReqBO);
                //接口类
                jdIntfceRspBO = busiApplyInvoiceService.applyInvoice(jdIntfceReqBO);
            } catch (Exception e) {
                logger.error("开票通知业务服务-调用接口平台出错。入参：" + jdIntfceReqBO, e);
                // The notification row is deleted rather than marked failed, and its orders return
                // to the not-applied status.
                rollbackBillNotificationInfo(notification.getNotificationNo());
                continue;
            }
            if (null == jdIntfceRspBO) {
                logger.error("开票通知业务服务-调用接口平台出错。入参：" + jdIntfceReqBO);
                rollbackBillNotificationInfo(notification.getNotificationNo());
                continue;
            } else if (!jdIntfceRspBO.getSuccess()) {
                logger.error("开票通知业务服务-调用接口平台出错。入参：" + jdIntfceReqBO + "。出参：" + jdIntfceRspBO);
                rollbackBillNotificationInfo(notification.getNotificationNo());
                continue;
            }

            //请求成功后----更新通知单
            BillNotificationInfo updateBill = new BillNotificationInfo();
            updateBill.setNotificationNo(notification.getNotificationNo());
            // Only the key and the new status are set, so the selective update changes just the
            // status of that row.
            updateBill.setInvoiceStatus(NotificationInvoiceStatus.SUBMITED.getCode());
            billNotificationInfoMapper.updateByPrimaryKeySelective(updateBill);
        }

        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");

        return rspBO;
    }

    /**
     * 撤销开票通知单
     * @param notificationNo
     */
    private void rollbackBillNotificationInfo(String notificationNo) {
        //订单状态更新
        PayPurchaseOrderInfo payOrderInfo = new PayPurchaseOrderInfo();
        // Orders, then items, then the notification row are reset; all three steps are keyed by
        // the same notification number.
        payOrderInfo.setNotificationNo(notificationNo);
        payOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
        payPurchaseOrderInfoMapper.updateStatus(payOrderInfo);

        //订单明细更新
        PayItemInfo item = new PayItemInfo();
        item.setNotificationNo(notificationNo);
        // Items carrying this notification number are reset through updateBackToInit.
        payItemInfoMapper.updateBackToInit(item);

        //删除开票通知单
        billNotificationInfoMapper.deleteByPrimaryKey(notificationNo);
    }

}
