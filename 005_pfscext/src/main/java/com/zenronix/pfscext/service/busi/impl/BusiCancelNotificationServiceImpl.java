/*
 * Cancels an invoicing notification in two modes chosen by the request's confirmFlag. Without
 * confirmation it only builds an alert message for the caller; with confirmation it marks the
 * notification cancelled and resets the linked purchase orders and pay items. The notification is
 * loaded by number and company, and one in received, returned or already-cancelled status is
 * rejected before either mode runs. A notification in failed-submission status is always sent down
 * the confirmed path. The reset work depends on the notification's source: ELECTRIC_MARKET resets
 * orders one by one and recomputes the reconciliation notification state, while other sources
 * reset items in bulk by seq and orders by inspection id.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCancelNotificationService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelNotificationRspBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.ReconcilitionZmPO;
import com.zenronix.pfscext.dao.vo.PayInvoiceInfoVO;
import com.zenronix.pfscext.dao.vo.PayItemInfoVO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetInvoiceDataService;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataRspVO;
import com.zenronix.pfscext.external.api.bo.BusiGetInvoiceDataServiceReqBO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * 取消开票通知单
 */
public class BusiCancelNotificationServiceImpl implements BusiCancelNotificationService {

    /**
     * Mappers and the external invoice-data service are all supplied through the constructor and
     * are not reassigned afterwards.
     */
    private PayItemInfoMapper payItemInfoMapper;
    private BillNotificationInfoMapper billNotificationInfoMapper;
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    private BusiGetInvoiceDataService apiGetInvoiceDataService;
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    private CheckBillInfoMapper checkBillInfoMapper;
    @Autowired
    public BusiCancelNotificationServiceImpl(PayItemInfoMapper payItemInfoMapper, BillNotificationInfoMapper billNotificationInfoMapper,
                                             PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper, BusiGetInvoiceDataService apiGetInvoiceDataService,
                                             PayInvoiceInfoMapper payInvoiceInfoMapper, CheckBillInfoMapper checkBillInfoMapper) {
        this.payItemInfoMapper = payItemInfoMapper;
        this.billNotificationInfoMapper = billNotificationInfoMapper;
        this.payPurchaseOrderInfoMapper = payPurchaseOrderInfoMapper;
        this.apiGetInvoiceDataService = apiGetInvoiceDataService;
        this.payInvoiceInfoMapper = payInvoiceInfoMapper;
        this.checkBillInfoMapper = checkBillInfoMapper;
    }

    @Override
    public BusiCancelNotificationRspBO cancelNotification(BusiCancelNotificationReqBO reqBO) {
        String notificationNo= reqBO.getNotificationNo();
        Long companyId= reqBO.getCompanyId();
        // Null, empty or whitespace-only numbers all fail the hasText check with code 0001.
        if(!StringUtils.hasText(notificationNo)) {
            throw new  PfscExtBusinessException("0001","取消开票通知单服务-开票通知单号[notificationNo]必须输入");
        }
        // confirmFlag must be non-null because it is unboxed in the branch that picks the mode
        // below, where a null Boolean would throw a NullPointerException.
        if(reqBO.getConfirmFlag() == null) {
            throw new  PfscExtBusinessException("0001","取消开票通知单服务-确认标识[confirmFlag]必须输入");
        }
        if(companyId == null) {
            throw new  PfscExtBusinessException("0001","取消开票通知单服务-在请求数据中无法确定专业公司");
        }

        // The lookup is scoped to the company, so a number that belongs to another company is
        // reported as not existing.
        BillNotificationInfo bill= billNotificationInfoMapper.selectByPrimaryAndCompany(notificationNo,companyId);
        if(bill == null) {
            throw new  PfscExtBusinessException("0001","通知单不存在");
        }
        // Source is read here because it decides both which reset path the confirmed mode runs and
        // whether the unconfirmed mode calls the external service.
        String source = bill.getSource();
        if(NotificationInvoiceStatus.RECEIVED.getCode().equals(bill.getInvoiceStatus())
                || NotificationInvoiceStatus.RETURN_BACK.getCode().equals(bill.getInvoiceStatus())
                || NotificationInvoiceStatus.HAS_CANCEL.getCode().equals(bill.getInvoiceStatus())) {
            throw new PfscExtBusinessException("0001", "当前状态不允许取消");
        }
        // A failed submission skips the prompt; the flag is overwritten on the caller's request
        // object itself.
        if(NotificationInvoiceStatus.SUBMITED_FAIL.getCode().equals(bill.getInvoiceStatus())){
            reqBO.setConfirmFlag(true);
        }
        BusiCancelNotificationRspBO rsp=new BusiCancelNotificationRspBO();
        String alertMsg = null;
        if (reqBO.getConfirmFlag()){
            PayInvoiceInfoVO payInvoiceInfoVO = new PayInvoiceInfoVO();
            payInvoiceInfoVO.setNotificationNo(notificationNo);
            // The query object carries only the notification number, and any invoice counted
            // against it blocks cancellation.
            int count= payInvoiceInfoMapper.selectCount(payInvoiceInfoVO);
            if(count>0){
                throw new PfscExtBusinessException("18000","已有发票，不允许取消");
            }
            // Only the key and the new status are set, so this selective update by key changes the
            // status to HAS_CANCEL.
            BillNotificationInfo updBill= new BillNotificationInfo();
            updBill.setNotificationNo(notificationNo);
            updBill.setInvoiceStatus(NotificationInvoiceStatus.HAS_CANCEL.getCode());
            // 根据开票通知单号更新开票通知单表数据
            int update = billNotificationInfoMapper.updateByPrimaryKeySelective(updBill);
            // An update that touches no row is treated as a database error with code 18000.
            if(update < 1) {
                throw new PfscExtBusinessException("18000", "数据库更新信息异常");
            }
            if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
                List<PayPurchaseOrderInfo> orders= payPurchaseOrderInfoMapper.selectByNotifNo(notificationNo);
                for (PayPurchaseOrderInfo singleOrder : orders) {
                    ReconcilitionZmPO reconcilitionZmPO = new ReconcilitionZmPO();
                    // Each order is reset first, and a reset touching no row aborts the
                    // cancellation with 18000.
                    int update1 = payPurchaseOrderInfoMapper.updateByReset(singleOrder);
                    if(update1 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                    // num1 and num2 are the getNum counts for the order's reconciliation code,
                    // taken with the arguments "00" and " " after this order was reset.
                    int num1 = payPurchaseOrderInfoMapper.getNum("00", singleOrder.getReconciliationCode());
                    int num2 = payPurchaseOrderInfoMapper.getNum(" ", singleOrder.getReconciliationCode());
                    // Equal counts are tested first and give state 03; otherwise a nonzero num1
                    // gives 02, and otherwise 01. For example, num1=2 with num2=2 gives 03, num1=1
                    // with num2=3 gives 02, num1=0 with num2=4 gives 01, and num1=0 with num2=0
                    // also gives 03.
                    if(num2==num1){
                        reconcilitionZmPO.setReconcilitionCode(singleOrder.getReconciliationCode());
                        reconcilitionZmPO.setNotificationState("03");
                        checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                    }else if(num1 != 0){
                        reconcilitionZmPO.setReconcilitionCode(singleOrder.getReconciliationCode());
                        reconcilitionZmPO.setNotificationState("02");
                        checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                    }else{
                        reconcilitionZmPO.setReconcilitionCode(singleOrder.getReconciliationCode());
                        reconcilitionZmPO.setNotificationState("01");
                        checkBillInfoMapper.updateByPrimaryKey(reconcilitionZmPO);
                    }
                    // The pay item is matched by the order's orderId and inspectionId, and a reset
                    // touching no row aborts with 18000.
                    PayItemInfo item =new PayItemInfo();
                    item.setOrderId(singleOrder.getOrderId());
                    item.setInspectionId(singleOrder.getInspectionId());
                    int update2 =payItemInfoMapper.updateByReset(item);
                    if (update2 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                }
            }else {
                // Items are gathered first so their seqs can be reset in one bulk call and their
                // inspection ids collected in a set, which resets each inspection's orders only
                // once even when several items share it.
                List<PayItemInfo> items= payItemInfoMapper.selectByNotifNo(notificationNo);
                // 重置通知单下所有的PayItemInfo数据
                Set<Long> inspectionIdSet = new HashSet<>();
                List<Long> seqList = new ArrayList<>();
                for (PayItemInfo singleItem : items) {
                    inspectionIdSet.add(singleItem.getInspectionId());
                    seqList.add(singleItem.getSeq());
                }
                PayItemInfoVO payItemInfoVO = new PayItemInfoVO();
                payItemInfoVO.setSeqList(seqList);
                // Any count below one, for example when no rows match the seq list, throws 18000.
                int update1 = payItemInfoMapper.updateByResetDlzq(payItemInfoVO);

                if(update1 < 1) {
                    throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                }
                // 取消通知单下所有的订单明细状态
                for (Long inspectionId : inspectionIdSet) {
                    PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                    payPurchaseOrderInfo.setInspectionId(inspectionId);
                    // One reset runs per distinct inspection id, and each must update at least one
                    // order row.
                    int update2 = payPurchaseOrderInfoMapper.updateByResetDlzq(payPurchaseOrderInfo);
                    if (update2 < 1) {
                        throw new PfscExtBusinessException("18000", "数据库更新信息异常");
                    }
                }
            }
        }else {
            // 调用开票服务查询开票结果
            if(OrderSource.ELECTRIC_MARKET.getCode().equals(source)){
                // The request map holds a single entry keyed by notification number, with the
                // supplier number as a string value.
                Map<String ,String> dataMap =new HashMap<>(2);
                String id=bill.getNotificationNo();
                String markId=String.valueOf(bill.getSupplierNo());
                dataMap.put(id,markId);
                BusiGetInvoiceDataServiceReqBO getInvoiceDataReqBO = new BusiGetInvoiceDataServiceReqBO();
                getInvoiceDataReqBO.setIdMap(dataMap);
                List<BusiGetInvoiceDataRspVO> dataList = apiGetInvoiceDataService.getInvoiceData(getInvoiceDataReqBO).getDataList();
                if (CollectionUtils.isEmpty(dataList)){
                    alertMsg="第三方接口获取开票数据返回的数据为空";
                }else {
                    // A stored invoiceStatus of "02" gives a fixed message; any other status
                    // echoes the resultMsg of the first returned record only.
                    if(bill.getInvoiceStatus().equals("02")){
                        alertMsg="通知单的开票状况：已开票";
                    }else {
                        alertMsg="通知单的开票状况："+dataList.get(0).getResultMsg();
                    }
                }
            }else {
                // Other sources make no external call and only return a confirmation prompt.
                alertMsg = "确定要取消当前开票通知单吗?";
            }
        }
        // Both modes return success code 0000; a confirmed cancellation leaves alertMsg null,
        // while the unconfirmed mode always sets it.
        rsp.setAlertMsg(alertMsg);
        rsp.setRespCode("0000");
        rsp.setRespDesc("取消开票通知单成功");
        return rsp;
    }
}
