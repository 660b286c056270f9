/*
 * Cancels an invoice notification for one company, either applying the cancellation or only
 * returning a prompt message, depending on the confirm flag and the notification's status.
 * cancelNotification validates the request and loads the notification by number and company, then
 * rejects any status outside the two allowed codes. On the confirmed path it deletes the linked
 * invoice headers and their details, marks the notification cancelled, and resets invoicing state
 * on orders and item lines. That reset differs by the notification's source. On the unconfirmed
 * path nothing is written and only an alert message is produced, while every write on the
 * confirmed path that affects fewer than one row throws a business exception.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiCancelNotificationService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@HSFProvider(serviceInterface = BusiCancelNotificationService.class,serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
public class BusiCancelNotificationServiceImpl implements BusiCancelNotificationService {

    private static final Logger log = LoggerFactory.getLogger(BusiCancelNotificationServiceImpl.class);

    private PayItemInfoMapper payItemInfoMapper;
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    private BusiGetInvoiceDataService apiGetInvoiceDataService;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    private PayInvoiceDetailMapper payInvoiceDetailMapper;

    /**
     * All six collaborators are required constructor arguments; the fields are assigned once here
     * and only read afterwards.
     */
    @Autowired
    public BusiCancelNotificationServiceImpl(PayItemInfoMapper payItemInfoMapper,
                                             BillNotificationInfoMapper billNotificationInfoMapper,
                                             PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper,
                                             BusiGetInvoiceDataService apiGetInvoiceDataService,
                                             PayInvoiceInfoMapper payInvoiceInfoMapper,
                                             PayInvoiceDetailMapper payInvoiceDetailMapper) {
        this.payItemInfoMapper = payItemInfoMapper;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.apiGetInvoiceDataService = apiGetInvoiceDataService;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
        this.payInvoiceDetailMapper = payInvoiceDetailMapper;
    }

    @Override
    public BusiCancelNotificationRspBO cancelNotification(BusiCancelNotificationReqBO reqBO) {

        String notificationNo = reqBO.getNotificationNo();
        Long companyId = reqBO.getCompanyId();

        //1.校验
        if (!StringUtils.hasText(notificationNo)){
            // Whitespace-only numbers fail here as well as null and empty ones, because hasText
            // needs at least one non-whitespace character.
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-开票通知单号[notificationNo]必须输入");
        }
        // The flag is only checked for presence here; its value can still be overridden by the
        // status check further down.
        if (null == reqBO.getConfirmFlag()){
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-确认标识[confirmFlag]必须输入");
        }
        // The company id scopes the lookup, so a notification number that exists only under
        // another company is reported as not existing.
        if (null == companyId){
            throw new PfscExtBusinessException("0001", "取消开票通知单服务-在请求数据中无法确定专业公司");
        }

        //2.校验通知单
        BillNotificationInfo bill = billNotificationInfoMapper.selectByPrimaryAndCompany(notificationNo, companyId);
        if (null == bill){
            throw new PfscExtBusinessException("0001", "通知单不存在");
        }

        // Null or blank statuses get their own message before the allowed-status checks run.
        if (!StringUtils.hasText(bill.getInvoiceStatus())){
            throw new PfscExtBusinessException("0001", "通知单开票状态为空");
        }
        String source = bill.getSource();

        // Only the two listed codes pass; any other status throws here, with the whole
        // notification logged including its null fields.
        List<String> notifInvoiceStatusList1 = Arrays.asList("01", "05");
        if (!notifInvoiceStatusList1.contains(bill.getInvoiceStatus())){
            log.info("取消通知单：当前状态不允许取消：{}", JSON.toJSONString(bill, SerializerFeature.WriteMapNullValue));
            throw new PfscExtBusinessException("0001", "仅[已提交][提交失败]可取消通知单");
        }
        List<String> notifInvoiceStatusList = Arrays.asList("03", "04", "99", "07");
        if (notifInvoiceStatusList.contains(bill.getInvoiceStatus())){
            log.info("取消通知单：当前状态不允许取消：{}", JSON.toJSONString(bill, SerializerFeature.WriteMapNullValue));
            throw new PfscExtBusinessException("0001", "当前状态不允许取消");
        }

        // A status equal to any of these three enum codes forces the confirmed path whatever the
        // caller sent, so the prompt branch is reached only for an allowed status that matches
        // none of them.
        if (NotificationInvoiceStatus.SUBMITED_FAIL.getCode().equals(bill.getInvoiceStatus()) ||
                NotificationInvoiceStatus.HAS_MAKE.getCode().equals(bill.getInvoiceStatus()) ||
                NotificationInvoiceStatus.SUBMITED.getCode().equals(bill.getInvoiceStatus())) {
            reqBO.setConfirmFlag(true);
        }

        BusiCancelNotificationRspBO rsp = new BusiCancelNotificationRspBO();
        // 第三方数据对比结果
        String alertMsg = null;

        // 3. 更新通知单/订单开票状态
        if (reqBO.getConfirmFlag()){

            PayInvoiceInfoVO payInvoiceInfoVO = new PayInvoiceInfoVO();
            payInvoiceInfoVO.setNotificationNo(notificationNo);
            // The invoice rows are read before the delete because their invoice numbers are still
            // needed afterwards to delete the matching detail rows.
            List<PayInvoiceInfo> payInvoiceInfos = payInvoiceInfoMapper.selectByNotifyNo(notificationNo);
            // With no linked invoices both deletes are skipped, so a notification that never
            // produced invoices can still be cancelled.
            if (payInvoiceInfos.size() > 0){

                int i = payInvoiceInfoMapper.deleteByNotificationNo(notificationNo, null);
                if (i < 1) {throw new PfscExtBusinessException("18000", "数据库更新信息异常");}

                List<String> invoiceNoList = payInvoiceInfos.stream().map(PayInvoiceInfo::getInvoiceNo).collect(Collectors.toList());
                // One call deletes the details of every collected invoice, and it must remove at
                // least one detail row across all of them or the call throws.
                int i1 = payInvoiceDetailMapper.deleteByInvoiceNos(invoiceNoList);
                if (i1 < 1) {throw new PfscExtBusinessException("18000", "数据库更新信息异常");}
            }

            // The selective update is given only the key and the new status, so the notification
            // moves to HAS_CANCEL.
            BillNotificationInfo updBill = new BillNotificationInfo();
            updBill.setNotificationNo(notificationNo);
            updBill.setInvoiceStatus(NotificationInvoiceStatus.HAS_CANCEL.getCode());
            int update = billNotificationInfoMapper.updateByPrimaryKeySelective(updBill);
            if (update < 1) {throw new PfscExtBusinessException("18000", "数据库更新信息异常");}

            // 更新订单/商品明细的开票状态
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)){

                // Each purchase order linked to the notification is reset first, then the item
                // lines of that same order and inspection; every order must match at least one
                // item row or the call throws.
                List<PayPurchaseOrderInfo> orders = payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
                for (PayPurchaseOrderInfo singleOrder : orders) {

                    int update1 = payPurchaseOrderInfoMapper.updateByReset(singleOrder);
                    if (update1 < 1) {throw new PfscExtBusinessException("18000", "数据库更新信息异常");}

                    PayItemInfo item = new PayItemInfo();
                    item.setOrderId(singleOrder.getOrderId());
                    item.setInspectionId(singleOrder.getInspectionId());
                    int update2 = payItemInfoMapper.updateByReset(item);
                    if (update2 < 1) {throw new PfscExtBusinessException("18000", "数据库更新信息异常");}
                }

            } else {

                // For other sources the work runs the other way round: item lines are found first,
                // reset together by their seq numbers, then purchase orders are reset per
                // inspection id.
                List<PayItemInfo> items = payItemInfoMapper.selectByNotifNo(notificationNo);
                // The set collapses repeated inspection ids, e.g. three items under inspections 7,
                // 7 and 9 lead to two order resets, for 7 and 9.
                Set<Long> inspectionIdSet = new HashSet<>();
                List<Long> seqList = new ArrayList<>();

                for (PayItemInfo singleItem : items) {
                    inspectionIdSet.add(singleItem.getInspectionId());
                    seqList.add(singleItem.getSeq());
                }

                PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
                payItemInfoVO.setSeqList(seqList);
                int update1 = payItemInfoMapper.updateByResetDlzq(payItemInfoVO);
                if (update1 < 1) {throw new PfscExtBusinessException("18000", "数据库更新信息异常");}

                for (Long inspectionId : inspectionIdSet) {
                    PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                    payPurchaseOrderInfo.setInspectionId(inspectionId);
                    int update2 = payPurchaseOrderInfoMapper.updateByResetDlzq(payPurchaseOrderInfo);
                    if (update2 < 1) {throw new PfscExtBusinessException("18000", "数据库更新信息异常");}
                }
            }

        } else {

            // No record is changed on this path; the response only carries a message.
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)){

                // The request map has a single entry keyed by the notification number with the
                // supplier number as text; a null supplier number becomes the text "null" through
                // String.valueOf.
                Map<String, String> dataMap = new HashMap<>(2);
                String markId = bill.getNotificationNo();
                String id = String.valueOf(bill.getSupplierNo());
                dataMap.put(markId, id);

                BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();
                getInvoiceDataReqBO.setIdMap(dataMap);
                List<BusiGetInvoiceDataRspVO> invoiceDataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO).getDataList();
                if (CollectionUtils.isEmpty(invoiceDataList)){
                    alertMsg = "第三方接口获取开票数据返回的数据为空";
                }else {
                    // Only the first returned entry's result message is used, even when the
                    // service returns several.
                    alertMsg = "通知单的开票状况：" + invoiceDataList.get(0).getResultMsg();
                }

            } else {

                alertMsg = "确定要取消当前开票通知单吗?";
            }
        }

        // On the confirmed path alertMsg is still null here, and both paths report the same
        // success code and text.
        rsp.setAlertMsg(alertMsg);
        rsp.setRespCode("0000");
        rsp.setRespDesc("取消开票通知单成功");
        return rsp;
    }
}
