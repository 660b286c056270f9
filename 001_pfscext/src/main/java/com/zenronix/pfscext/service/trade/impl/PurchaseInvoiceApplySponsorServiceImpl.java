/*
 * Starts an invoice application for a list of purchase orders by checking, and where needed
 * redoing, their reconciliation records. It first counts stored reconciliation history for the
 * orders. When that count matches the number of orders, it only sets the flag to true. Otherwise
 * it sets the flag to false and makes two remote calls in order: it cancels the existing
 * reconciliation, then registers a new one that carries the version number the cancel returned.
 * One supplier id uses the cancelReconclitionJD and registerReconcilitionJD pair, and every other
 * supplier uses the general pair.
 */
package com.zenronix.pfscext.service.trade.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRepBO;
import com.zenronix.pfscext.api.busi.bo.BusiReconcilitionRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryPayPurchaseOrderInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionHisListRspBO;
import com.zenronix.pfscext.api.trade.BusiApplyeconcilitionService;
import com.zenronix.pfscext.api.trade.PurchaseInvoiceApplySponsorService;
import com.zenronix.pfscext.dao.ReconcilitionHisMapper;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV",
        serviceInterface = PurchaseInvoiceApplySponsorService.class)
public class PurchaseInvoiceApplySponsorServiceImpl implements PurchaseInvoiceApplySponsorService {

    private static final Logger logger = LoggerFactory.getLogger(PurchaseInvoiceApplySponsorServiceImpl.class);

    @Autowired
    private ReconcilitionHisMapper reconcilitionHisMapper;
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV")
    private BusiApplyeconcilitionService busiReconcilitionService;
    /**京东的供应商ID*/
    private static final Long SUPPLIER_ID = 100055L;

    @Override
    public BusiReconcilitionRspBO invoiceApplySponsor(QueryPayPurchaseOrderInfoReqBO queryPayPurchaseOrderInfoReqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("开票申请发起服务的实现类入参：" + queryPayPurchaseOrderInfoReqBO);
        }
        BusiReconcilitionRspBO busiReconcilitionRspBO = new BusiReconcilitionRspBO();
        try {
            // The mapper's count is compared with the list size. For example, 3 orders and a count
            // of 3 set the flag to true and skip the remote calls, while a count of 2 goes on to
            // cancel and re-register.
            int count = reconcilitionHisMapper.selectByOrderIds(queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs());
            logger.debug("比较：" + queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs().size() + "count" + count);
            if (queryPayPurchaseOrderInfoReqBO.getQueryPayPurchaseOrderInfoReqBOs().size() == count) {
                // In this branch the response carries only the flag; no response code is set.
                busiReconcilitionRspBO.setFlag(true);
            } else {
                busiReconcilitionRspBO.setFlag(false);
                if(!SUPPLIER_ID.equals(queryPayPurchaseOrderInfoReqBO.getSupplierNo())){
                    //普通供应商的处理逻知
                    //调用取消对帐流水账服务
                    ReconcilitionHisListRspBO reconcilitionHisListRspBO = busiReconcilitionService.cancelReconclition(queryPayPurchaseOrderInfoReqBO);
                    // A cancel that does not return 0000 ends processing here, and the response
                    // keeps flag false with no code and no batch number.
                    if ("0000".equals(reconcilitionHisListRspBO.getRespCode())) {
                        BusiReconcilitionRepBO reqBO = new BusiReconcilitionRepBO();
                        // Properties are copied first and the version and purchase number are set
                        // afterwards, so these explicit values win over any same-named values
                        // copied from the request.
                        BeanUtils.copyProperties(queryPayPurchaseOrderInfoReqBO, reqBO);
                        reqBO.setVersionNo(reconcilitionHisListRspBO.getVersionNo());
                        // The request's own purchase number is used only when this field is
                        // exactly the string 0; any other value, null included, falls back to the
                        // company id.
                        if ("0".equals(queryPayPurchaseOrderInfoReqBO.getIsProfessionalOrgExt())) {
                            reqBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getPurchaseNo());
                        } else {
                            reqBO.setPurchaseNo(queryPayPurchaseOrderInfoReqBO.getCompanyId());
                        }
                        //调用生成新的对帐流水服务
                        busiReconcilitionRspBO = busiReconcilitionService.registerReconcilition(reqBO);
                        if ("0000".equals(busiReconcilitionRspBO.getRespCode())) {
                            // The batch number is the cancel's version number parsed as an int; a
                            // null or non-numeric version throws, and the catch below turns that
                            // into 18000.
                            busiReconcilitionRspBO.setBatchNo(Integer.parseInt(reconcilitionHisListRspBO.getVersionNo()));
                            busiReconcilitionRspBO.setRespCode("0000");
                            busiReconcilitionRspBO.setRespDesc("成功");
                        } else {
                            busiReconcilitionRspBO.setRespCode("18000");
                            busiReconcilitionRspBO.setRespDesc("失败");
                        }
                    }
                }else{
                    //如果是京东的处理逻辑
                    //调用取消对帐流水账服务
                    ReconcilitionHisListRspBO reconcilitionHisListRspBO = busiReconcilitionService.cancelReconclitionJD(queryPayPurchaseOrderInfoReqBO);
                    if ("0000".equals(reconcilitionHisListRspBO.getRespCode())) {
                        BusiReconcilitionRepBO reqBO = new BusiReconcilitionRepBO();
                        // Here the version is set before the copy, so a matching versionNo
                        // property on the request can overwrite it; this branch chooses no
                        // purchase number.
                        reqBO.setVersionNo(reconcilitionHisListRspBO.getVersionNo());
                        BeanUtils.copyProperties(queryPayPurchaseOrderInfoReqBO, reqBO);
                        //调用生成新的对帐流水服务
                        busiReconcilitionRspBO = busiReconcilitionService.registerReconcilitionJD(reqBO);
                        if ("0000".equals(busiReconcilitionRspBO.getRespCode())) {
                            busiReconcilitionRspBO.setBatchNo(Integer.parseInt(reconcilitionHisListRspBO.getVersionNo()));
                            busiReconcilitionRspBO.setRespCode("0000");
                            busiReconcilitionRspBO.setRespDesc("成功");
                        } else {
                            busiReconcilitionRspBO.setRespCode("18000");
                            // On failure this branch keeps the remote description instead of 失败,
                            // and only the code changes to 18000.
                            busiReconcilitionRspBO.setRespDesc(busiReconcilitionRspBO.getRespDesc());
                        }

                    }
                }

            }
        } catch (Exception e) {
            // Every exception ends here, including remote call failures and the int parse, and the
            // cause is only logged; callers see just 18000.
            logger.error("开票申请查询失败", e);
            throw new PfscExtBusinessException("18000", "开票申请查询失败");
        }
        return busiReconcilitionRspBO;
    }
}
