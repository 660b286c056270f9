/*
 * Records a change against an order code and then applies or undoes billing-status changes on both
 * the downstream sale orders and the upstream purchase orders. The single endpoint loads the sale
 * orders that match the order code and inspection ids. For each one it loads the purchase order
 * with the same code and inspection id, inserts one change header and one change item per request
 * item, then runs either the forward helpers (isFlag "0") or the revert helpers. Forward helpers
 * move orders to after-sale or hanging, or throw when an invoice application or notification
 * already exists; revert helpers move them back or restore saved old statuses.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.github.pagehelper.util.StringUtil;
import com.ohaotian.authority.user.service.SelectByOrgAndRoleWebService;
import com.zenronix.pfscext.api.zm.ChangeOfReceiptInitiateService;
import com.zenronix.pfscext.api.zm.bo.ChangOfReceiptItemBO;
import com.zenronix.pfscext.api.zm.bo.ChangeOfReceiptInitiateBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AfterSaleDetailMapper;
import com.zenronix.pfscext.dao.AfterSaleMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderInfoMapper;
import com.zenronix.pfscext.dao.ChangeOrderItemInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.ChangeOrderInfoPO;
import com.zenronix.pfscext.dao.po.ChangeOrderItemInfoPO;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.enums.BusiModel;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.SequenceNoService;

import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;
import org.springframework.util.CollectionUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 异常订单变更
 */
@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.zm.ChangeOfReceiptInitiateService")
public class ChangeOfReceiptInitiateServiceImpl implements ChangeOfReceiptInitiateService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ChangeOfReceiptInitiateServiceImpl.class);

    /**
     * Upstream purchase orders: read once per sale order by code and inspection id, and set to
     * hanging or no-apply by the notification helpers.
     */
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    /**
     * Downstream sale orders: queried by order code plus inspection ids, and have their status
     * switched by the bill-apply helpers.
     */
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private AfterSaleMapper afterSaleMapper;
    @Autowired
    private SequenceNoService publicSeqNoService;
    @Autowired
    private AfterSaleDetailMapper afterSaleDetailMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;
    @Autowired
    private PayItemInfoMapper payItemInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;//开票申请
    /**
     * Change header rows; one is inserted per matched sale order.
     */
    @Autowired
    private ChangeOrderInfoMapper changeOrderInfoMapper;
    /**
     * Change item rows; the request items are inserted again for every matched sale order.
     */
    @Autowired
    private ChangeOrderItemInfoMapper changeOrderItemInfoMapper;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;// 发票申请表

    @Autowired
    private SelectByOrgAndRoleWebService selectByOrgAndRoleWebService;

    /**
     * Everything runs in one transaction. Every exception is caught below rather than propagated,
     * so the catch block marks the transaction rollback-only itself; that undoes rows already
     * written for earlier sale orders.
     */
    @Transactional
    @PostMapping("changeOfReceipt")
    public PfscExtRspBaseBO changeOfReceipt(@RequestBody ChangeOfReceiptInitiateBO changeOfReceiptInitiateBO) {
        LOGGER.debug("异常订单变更入参："+ changeOfReceiptInitiateBO.toString());
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            // 查询下游订单，如果存在进行变更
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setSaleOrderCode(changeOfReceiptInitiateBO.getOrderCode());
            saleOrderInfo.setInspectionIds(changeOfReceiptInitiateBO.getInspectionIds());
            // The lookup takes both the order code and the request's inspection ids. If it returns
            // nothing, no rows are written and the method still answers "0000".
            List<SaleOrderInfo> saleOrderInfoList = saleOrderInfoMapper.getModelByOrderCode(saleOrderInfo);
            if (!CollectionUtils.isEmpty(saleOrderInfoList)) {
                for (SaleOrderInfo saleOrderInfoItem : saleOrderInfoList) {
                    // 根据上游订单号，检验主键获取上游订单
                    PayPurchaseOrderInfo payPurchaseOrderInfo = new PayPurchaseOrderInfo();
                    // The request order code is reused as the purchase order code and paired with
                    // this sale order's inspection id. A null result later skips only the
                    // notification step.
                    payPurchaseOrderInfo.setPurchaseOrderCode(changeOfReceiptInitiateBO.getOrderCode());
                    payPurchaseOrderInfo.setInspectionId(saleOrderInfoItem.getInspectionId());
                    payPurchaseOrderInfo = payPurchaseOrderInfoMapper.getModelBy(payPurchaseOrderInfo);
                    // 插入变更订单数据
                    ChangeOrderInfoPO changeOrderInfoPO = new ChangeOrderInfoPO();
                    // Only same-named properties come from the request. The sale order code, the
                    // change date (now) and update type "0" are then set per sale order.
                    BeanUtils.copyProperties(changeOfReceiptInitiateBO, changeOrderInfoPO);
                    changeOrderInfoPO.setSaleOrderCode(saleOrderInfoItem.getSaleOrderCode());
                    changeOrderInfoPO.setChangeDate(new Date());
                    changeOrderInfoPO.setUpdateType("0");
                    changeOrderInfoMapper.insertSelective(changeOrderInfoPO);
                    // 插入变更订单明细数据
                    List<ChangOfReceiptItemBO> changOfReceiptItemBOS = changeOfReceiptInitiateBO.getChangOfReceiptItemBOS();
                    // Items are stamped with the current sale order's inspection id and order id.
                    // For example, 2 matched sale orders and 3 request items give 2 headers and 6
                    // item rows.
                    if(changOfReceiptItemBOS != null && changOfReceiptItemBOS.size()>0){
                        for (ChangOfReceiptItemBO cib : changOfReceiptItemBOS){
                            ChangeOrderItemInfoPO changeOrderItemInfoPO = new ChangeOrderItemInfoPO();
                            BeanUtils.copyProperties(cib,changeOrderItemInfoPO);
                            changeOrderItemInfoPO.setInspectionId(saleOrderInfoItem.getInspectionId());
                            changeOrderItemInfoPO.setOrderId(saleOrderInfoItem.getOrderId());
                            // A blank item number leaves whatever the copy set. A non-numeric one
                            // throws NumberFormatException, which the catch turns into code 18000
                            // with a full rollback.
                            if (StringUtil.isNotEmpty(cib.getSaleOrderItemNo())) {
                                changeOrderItemInfoPO.setItemNo(Long.parseLong(cib.getSaleOrderItemNo()));
                            }
                            changeOrderItemInfoMapper.insertSelective(changeOrderItemInfoPO);
                        }
                    }

                    // "0" selects the forward path and any other value the revert path. Bill-apply
                    // handling runs first, so an exception there stops the notification update for
                    // this and all later sale orders.
                    if (changeOfReceiptInitiateBO.getIsFlag().equals("0")) {// 正向
                        //处理发票申请明细状态
                        updateBillApplyInfo(changeOfReceiptInitiateBO, saleOrderInfoItem);
                        if (payPurchaseOrderInfo != null) {
                            // 更新开票申请通知信息
                            updateBillNotificationInfo(changeOfReceiptInitiateBO, payPurchaseOrderInfo);
                        }
                    } else {// 反向
                        //恢复发票申请订单状态
                        updateBillApplyInfoRevert(changeOfReceiptInitiateBO, saleOrderInfoItem);
                        if (payPurchaseOrderInfo != null) {
                            // 恢复开票申请通知信息
                            updateBillNotificationInfoRevert(changeOfReceiptInitiateBO, payPurchaseOrderInfo);
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Without this the caught exception would let the transaction commit the partial
            // inserts and updates.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            // Business exceptions thrown by the helpers reach the caller through this message
            // under code 18000.
            pfscExtRspBaseBO.setRespDesc(e.getMessage());
            pfscExtRspBaseBO.setRespCode("18000");
            return pfscExtRspBaseBO;
        }
        pfscExtRspBaseBO.setRespDesc("异常订单上下游变更成功");
        pfscExtRspBaseBO.setRespCode("0000");
        return pfscExtRspBaseBO;
    }

    /**
     * 发票申请订单数据
     */
    private void updateBillApplyInfo(ChangeOfReceiptInitiateBO changeOfReceiptBO, SaleOrderInfo saleOrderInfo) {
        // A null result means the sale order has no invoice application.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey( saleOrderInfo.getApplyNo());
        //关联核算
        if (BusiModel.TRADE_MODEL.getCode().equals(changeOfReceiptBO.getBusiModel())) {
            //没有提交到票，且处于不申请状态，调整为售后
            if(billApplyInfo == null && OrderStatus.NO_APPLY.getCode().equals(saleOrderInfo.getOrderStatus())){
                SaleOrderInfo sif = new SaleOrderInfo();
                // The whole sale order is copied so the update carries its key fields; only the
                // status value differs.
                BeanUtils.copyProperties(saleOrderInfo,sif);
                sif.setOrderStatus(OrderStatus.AFTER_SALE.getCode());
                saleOrderInfoMapper.updateByPrimaryKeySelective(sif);
            } else if (null != billApplyInfo) {// 已提交开票不处理
                throw new PfscExtBusinessException("18000", "该笔订单已提交开票，暂不支持发起异常变更！");
            }
            //独立核算
        }else if(changeOfReceiptBO.getPayType().equals("03")){

        }
    }

    /**
     * 针对回退审核流程，将发票状态恢复到原有状态
     */
    private void updateBillApplyInfoRevert(ChangeOfReceiptInitiateBO changeOfReceiptBO, SaleOrderInfo saleOrderInfo) {
        // Mirrors the forward helper for the revert path and likewise acts only for the trade
        // model.
        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(saleOrderInfo.getApplyNo());
        //关联核算
        if (BusiModel.TRADE_MODEL.getCode().equals(changeOfReceiptBO.getBusiModel())) {
            //没有提交到票，且处于售后，调整为无申请
            if(billApplyInfo == null && OrderStatus.AFTER_SALE.getCode().equals(saleOrderInfo.getOrderStatus())){
                SaleOrderInfo sif = new SaleOrderInfo();
                BeanUtils.copyProperties(saleOrderInfo,sif);
                sif.setOrderStatus(OrderStatus.NO_APPLY.getCode());
                saleOrderInfoMapper.updateByPrimaryKeySelective(sif);
            } else {// 已提交开票，恢复原发票状态
                String oldBillStatus = billApplyInfo.getOldBillStatus();

                // A fresh object holds only the apply number and the fields to change. Remark is
                // cleared to an empty string and redMarkRefund reset to 0 alongside the restored
                // status.
                BillApplyInfo bif = new BillApplyInfo();
                bif.setApplyNo(saleOrderInfo.getApplyNo());
                bif.setRemark("");
                bif.setRedMarkRefund(0);
                bif.setBillStatus(oldBillStatus);
                billApplyInfoMapper.updateByPrimaryKeySelective(bif);
            }
            //独立核算
        }else if(changeOfReceiptBO.getPayType().equals("03")){

        }
    }

    /**
     * 更新开票申请通知信息
     */
    private void updateBillNotificationInfo(ChangeOfReceiptInitiateBO changeOfReceiptBO, PayPurchaseOrderInfo payPurchaseOrderInfo) {
        // A null notification means no billing notification exists for the purchase order.
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(payPurchaseOrderInfo.getNotificationNo());
        //关联核算
        if (BusiModel.TRADE_MODEL.getCode().equals(changeOfReceiptBO.getBusiModel())) {
            //没有开票通知，或处于不申请状态，调整为挂起
            if(billNotificationInfo == null || OrderStatus.NO_APPLY.getCode().equals(payPurchaseOrderInfo.getOrderStatus())){
                PayPurchaseOrderInfo updatePayPurchaseOrderInfo = new PayPurchaseOrderInfo();
                updatePayPurchaseOrderInfo.setOrderStatus(OrderStatus.HANGING.getCode());
                // The inspection id is the only identifying field set on the update object, so
                // that value picks the row to change.
                updatePayPurchaseOrderInfo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(updatePayPurchaseOrderInfo);
            } else if (null != billNotificationInfo) {// 已提交开票不处理
                throw new PfscExtBusinessException("18000", "该笔订单已提交开票，暂不支持发起异常变更！");
            }
            //独立核算
        }else{
            // Non-trade models follow exactly the same rule, so the outcome here does not depend
            // on busiModel.
            if (billNotificationInfo == null || OrderStatus.NO_APPLY.getCode().equals(payPurchaseOrderInfo.getOrderStatus())) {
                PayPurchaseOrderInfo updatePayPurchaseOrderInfo = new PayPurchaseOrderInfo();
                updatePayPurchaseOrderInfo.setOrderStatus(OrderStatus.HANGING.getCode());
                updatePayPurchaseOrderInfo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
                payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(updatePayPurchaseOrderInfo);
            } else if (null != billNotificationInfo) {
                throw new PfscExtBusinessException("18000", "该笔订单已提交开票，暂不支持发起异常变更！");
            }
        }
    }

    /**
     * Undoes the notification-side change without checking busiModel. A HANGING purchase order
     * returns to NO_APPLY; otherwise the notification's saved old invoice status is written back.
     */
    private void updateBillNotificationInfoRevert(ChangeOfReceiptInitiateBO changeOfReceiptBO, PayPurchaseOrderInfo payPurchaseOrderInfo){
        BillNotificationInfo billNotificationInfo = billNotificationInfoMapper.selectByPrimaryKey(payPurchaseOrderInfo.getNotificationNo());
        // Read before the branch but used only when the invoice status is restored.
        String oldInvoiceStatus = billNotificationInfo.getOldInvoiceStatus();
        //处于挂起状态，调整为不申请；否则恢复原开票状态
        if (billNotificationInfo != null && OrderStatus.HANGING.getCode().equals(payPurchaseOrderInfo.getOrderStatus())) {
            PayPurchaseOrderInfo updatePayPurchaseOrderInfo = new PayPurchaseOrderInfo();
            updatePayPurchaseOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            updatePayPurchaseOrderInfo.setInspectionId(payPurchaseOrderInfo.getInspectionId());
            payPurchaseOrderInfoMapper.updateByPrimaryKeySelective(updatePayPurchaseOrderInfo);
        } else {
            // The update object carries only the notification number, the restored invoice status
            // and redMarkRefund reset to 0.
            BillNotificationInfo billNotificationUpdate = new BillNotificationInfo();
            billNotificationUpdate.setInvoiceStatus(oldInvoiceStatus);
            billNotificationUpdate.setNotificationNo(billNotificationInfo.getNotificationNo());
            billNotificationUpdate.setRedMarkRefund(0);
            billNotificationInfoMapper.updateByPrimaryKeySelective(billNotificationUpdate);
        }
    }

}
