/*
 * Runs one settlement reconciliation pass for an imported batch identified by a numeric version
 * number. It rejects a batch that has no version number or that spans more than one supplier. It
 * then branches on whether history rows already exist for that version. The first pass inserts
 * agreement, disagreement, non-acceptance and after-sale history rows, and syncs the non-accepted
 * orders with the order center. A repeat pass only updates the agreement and disagreement rows.
 * After each agreement or disagreement step, the payable order records found for that version and
 * status are set to the same status.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.order.pec.ability.order.UocInvoiceNoticeAbilityService;
import com.zenronix.order.pec.bo.order.UocInvoiceNoticeReqBO;
import com.zenronix.order.pec.bo.order.UocInvoiceNoticeRspBO;
import com.zenronix.order.pec.bo.order.UocOrderBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.zm.BusiZmReconcilitionService;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.dao.ReconcilitionHisTempMapper;
import com.zenronix.pfscext.dao.po.ReconcilitionHis;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.enums.ReconciliationStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.bo.FscUnacceptedOrderInfoBO;
import com.zenronix.pfscext.service.atom.OrderService;
import com.zenronix.pfscext.service.busi.impl.QueryEntryInfoServiceImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.math.NumberUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BusiZmReconcilitionServiceImpl implements BusiZmReconcilitionService {


    private static final Logger logger = LoggerFactory.getLogger(BusiZmReconcilitionServiceImpl.class);

    @Autowired
    private ReconcilitionHisMapper reconcilitionHisMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Autowired
    private OrderService orderService;

    @Autowired
    private UocInvoiceNoticeAbilityService uocInvoiceNoticeAbilityService;

    /**
     * Supplies the per-version supplier check that runs before any reconciliation work.
     */
    @Autowired
    private ReconcilitionHisTempMapper reconcilitionHisTempMapper;

    /**
     * Validation failures return code 18000 in the response instead of throwing. Each step wrapped
     * in try/catch logs the version number and rethrows as PfscExtBusinessException with code
     * 18000.
     */
    @Override
    public BusiReconcilitionRspBO registerReconcilition(BusiReconcilitionRepBO reqBO) {
        // The guard skips building the concatenated message when debug logging is off.
        if(logger.isDebugEnabled()) {
            logger.debug("结算对账服务的实现类入参："+reqBO.getVersionNo());
        }
        BusiReconcilitionRspBO rspBO = new BusiReconcilitionRspBO();
        //判断版本号是否为空
        if (!StringUtils.hasText(reqBO.getVersionNo())){
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("无对账数据不能对账，请导入对账数据");
            return rspBO;
        }
        // The returned number is compared with 1. Any value above 1, such as 2, is treated as more
        // than one supplier and the batch is refused, while 0 or 1 lets it continue.
        Integer supplierName = reconcilitionHisTempMapper.selectSupplierName(Integer.valueOf(reqBO.getVersionNo()));
        if (supplierName > 1) {
            rspBO.setRespCode("18000");
            rspBO.setRespDesc("不是同一供应商，不能对账！");
            return rspBO;
        }
        List<ReconcilitionHis> reconcilitionHis;
        try {
            // An empty result selects the first-pass branch below. Any existing rows mean the
            // batch was reconciled before, so only updates are run.
            reconcilitionHis = reconcilitionHisMapper.selectByVersionNo(Integer.valueOf(reqBO.getVersionNo()));
        }catch (Exception e) {
            logger.error("查询结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
            throw new PfscExtBusinessException("18000","查询结算对账失败");
        }
        //首次对账
        if (CollectionUtils.isEmpty(reconcilitionHis)) {
            //更新状态为同意，下一步更新应付主表
            try {
                // The trailing nulls fill the mapper's remaining parameters. This history insert
                // comes before the lookup below, which reads order IDs for this version and
                // status.
                reconcilitionHisMapper.insertAccountAgreement(Integer.valueOf(reqBO.getVersionNo()),OrderStatus.AFTER_SALE.getCode(),ReconciliationStatus.AGREEMENT.getCode(), null, null, null, null, null);
            }catch (Exception e){
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","金额一致结算对账失败");
            }

            //更新应付状态
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
                if (!CollectionUtils.isEmpty(orderId)) {
                    // Here the string IDs are converted to Long first. A non-numeric ID throws
                    // inside the try and surfaces as the status-update business exception. The
                    // repeat-pass branch passes the strings unchanged to updateReconciliation
                    // instead.
                    payPurchaseOrderInfoMapper.updateReconciliationByInspectionIds(orderId.stream().map(Long::valueOf).collect(Collectors.toList()), ReconciliationStatus.AGREEMENT.getCode());
                }
            }catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","金额一致结算对账更新状态失败");
            }
            //更新状态为不同意，下一步更新应付主表
            try {
                // Same two steps as the agreement case, insert then payable update, using the
                // disagreement status.
                reconcilitionHisMapper.insertAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()),OrderStatus.AFTER_SALE.getCode(),ReconciliationStatus.DISAGREEMENT.getCode(), null, null, null, null, null);
            }catch (Exception e){
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","金额不一致结算对账失败");
            }
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());
                if (!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliationByInspectionIds(orderId.stream().map(Long::valueOf).collect(Collectors.toList()), ReconciliationStatus.DISAGREEMENT.getCode());
                }
            }catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","金额不一致结算对账更新状态失败");
            }
            //商城未验收
            //1查询详情
            List<ReconcilitionHis> nonacceptanceList =  reconcilitionHisMapper.selectNonacceptance(Integer.valueOf(reqBO.getVersionNo()),ReconciliationStatus.NON_ACCEPTANCE.getCode(), null, null, null);
            if (nonacceptanceList != null && !nonacceptanceList.isEmpty()){
                //2调用订单中心服务，同步对账数据
                UocInvoiceNoticeReqBO uocInvoiceNoticeReqBO = new UocInvoiceNoticeReqBO();
                //2.1构建订单中心入参
                List<String> extOrderIdList = new LinkedList<>();
                List<UocOrderBO> uocBo = new LinkedList<>();
                for(ReconcilitionHis rechis: nonacceptanceList){
                    extOrderIdList.add(rechis.getExtOrderId());
                    UocOrderBO uocOrderBO = new UocOrderBO();
                    // Each row becomes an order entry of type 1. NumberUtils.createLong returns
                    // null for a null order ID and throws NumberFormatException for a non-numeric
                    // one.
                    uocOrderBO.setType(1);
                    uocOrderBO.setOrderId(NumberUtils.createLong(rechis.getOrderId()));
                    uocBo.add(uocOrderBO);
                }
                //组orderInfo
                uocInvoiceNoticeReqBO.setOrderInfo(uocBo);
                //2.2调用订单中心服务返回值
                UocInvoiceNoticeRspBO uocInvoiceNoticeRspBO = uocInvoiceNoticeAbilityService.dealInvoiceNotice(uocInvoiceNoticeReqBO);
                // Only the exact code 0000 counts as success. Any other code logs the failed
                // orders and aborts before the non-accepted rows are inserted.
                if(!uocInvoiceNoticeRspBO.getRespCode().equals("0000")){
                    logger.error("调用订单中心，同步对账数据失败！"+uocInvoiceNoticeRspBO.getFailedOrder());
                    throw new PfscExtBusinessException("18000","调用订单中心，同步对账数据失败！");
                }
                logger.debug("调用订单中心，同步数据成功！");
                //3.调用订单中心，根据外部订单ID查询采购订单信息服务
                //3.1.去重
                Set<String> middleLinkedHashSet = new LinkedHashSet<>(extOrderIdList);
                List<String> afterHashSetList = new ArrayList<>(middleLinkedHashSet);
                FscUnacceptedOrderInfoBO unacceptedOrder = orderService.getUnacceptedOrder(afterHashSetList);
                // A null result aborts the pass with code 18000.
                if (unacceptedOrder == null){
                    logger.error("调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                    throw new PfscExtBusinessException("18000","调用订单中心，根据外部订单ID查询采购订单信息服务失败！");
                }
                logger.debug("调用订单中心，根据外部订单ID查询采购订单信息服务成功！");
                Map<String, String> orderIdMap = unacceptedOrder.getOrderIdMap();
                Map<String, Date> createTimeMap = unacceptedOrder.getCreateTimeMap();
                Map<String, Integer> supplierIdMap = unacceptedOrder.getSupplierIdMap();
                Map<String, String> supplierNameMap = unacceptedOrder.getSupplierNameMap();
                Map<String, Long> companyIdMap = unacceptedOrder.getCompanyIdMap();
                //插入其余字段
                for (ReconcilitionHis reconhis:nonacceptanceList){
                    reconhis.setOrderId(orderIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setOrderDate(createTimeMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierNo(supplierIdMap.get(reconhis.getExtOrderId()));
                    reconhis.setSupplierName(supplierNameMap.get(reconhis.getExtOrderId()));
                    reconhis.setOperUnitNo(companyIdMap.get(reconhis.getExtOrderId()));
                }
                //将商城未验收插入对账历史表
                try {
                    // The enriched rows, including their looked-up order IDs, are written in one
                    // batch call.
                    reconcilitionHisMapper.insertReconcilitionHisList(nonacceptanceList);
                }catch (Exception e) {
                    logger.error("商城未验收结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                    throw new PfscExtBusinessException("18000","商城未验收结算对账失败");
                }
            }
            //插入售后记录
            try {
                // This runs on every first pass, whether or not non-accepted rows were found.
                reconcilitionHisMapper.insertAftersale(Integer.valueOf(reqBO.getVersionNo()), OrderStatus.AFTER_SALE.getCode(), ReconciliationStatus.AFTER_SALE.getCode(), null, null, null, null);
            } catch (Exception e) {
                logger.error("商城售后中结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","商城售后中结算对账失败");
            }
        }
        else {
            //再次对账
            //更新状态为同意，下一步更新应付主表
            try {
                // On a repeat pass the history rows are updated rather than inserted, with one
                // fewer trailing null than the insert. The payables are then matched again by
                // status.
                reconcilitionHisMapper.updateAccountAgreement(Integer.valueOf(reqBO.getVersionNo()),OrderStatus.AFTER_SALE.getCode(),ReconciliationStatus.AGREEMENT.getCode(), null, null, null, null);
            }catch (Exception e){
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","金额一致结算对账更新失败");
            }
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.AGREEMENT.getCode());
                if (!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.AGREEMENT.getCode());
                }
            }catch (Exception e) {
                logger.error("金额一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","更新金额一致结算对账更新状态失败");
            }

            //更新状态为不同意，下一步更新应付主表
            try {
                // Same update-then-payable sequence, using the disagreement status.
                reconcilitionHisMapper.updateAccountDisagreement(Integer.valueOf(reqBO.getVersionNo()),OrderStatus.AFTER_SALE.getCode(),ReconciliationStatus.DISAGREEMENT.getCode(), null, null, null, null);
            }catch (Exception e){
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","金额不一致结算对账更新失败");
            }
            try {
                List<String> orderId = payPurchaseOrderInfoMapper.selectByrstatus(Integer.valueOf(reqBO.getVersionNo()), ReconciliationStatus.DISAGREEMENT.getCode());
                if (!CollectionUtils.isEmpty(orderId)) {
                    payPurchaseOrderInfoMapper.updateReconciliation(orderId, ReconciliationStatus.DISAGREEMENT.getCode());
                }
            }catch (Exception e) {
                logger.error("金额不一致结算对账失败，版本号为：" + reqBO.getVersionNo(), e);
                throw new PfscExtBusinessException("18000","更新金额不一致结算对账更新失败");
            }
        }
        // Reached by either branch once every step has succeeded. The batch number echoes the
        // parsed version number.
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setBatchNo(Integer.valueOf(reqBO.getVersionNo()));
        return rspBO;
    }
}
