/*
 * Validates a batch of imported reconciliation detail rows and, only when every non-null row
 * passes, hands the whole list to ReconcilitionBatchAddZmService in one call.
 * addReconcilitionDetailImportRedis first throws on a null request or an empty list. It then runs
 * validateItemBOData on each row, writing any message back onto the row and into the response's
 * validateMessages list. If any row failed, nothing is sent on and code 18059 is returned;
 * otherwise the batch service's result decides between code 0000 with its version number and code
 * 18000 with its description.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.api.zm.ReconcilitionBatchAddZmService;
import com.zenronix.pfscext.api.zm.ReconcilitionDetailImportRedisZmService;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 结算对账—导入对账接口实现(写入redis)
 */
@Service
public class ReconcilitionDetailImportRedisZmServiceImpl implements ReconcilitionDetailImportRedisZmService {
    
    /**
     * Downstream service that receives the full item list in a single addReconcilitionBatch call;
     * supplied through the constructor.
     */
    private final ReconcilitionBatchAddZmService reconcilitionBatchAddZmService;
    
    @Autowired
    public ReconcilitionDetailImportRedisZmServiceImpl(ReconcilitionBatchAddZmService reconcilitionBatchAddZmService) {
        this.reconcilitionBatchAddZmService = reconcilitionBatchAddZmService;
    }
    
    /**
     * 新增数据(添加数据到redis缓存中)
     *
     * @param reqBO 请求参数
     * @return 响应参数
     */
    @Override
    public ReconcilitionDetailImportAddRspBO addReconcilitionDetailImportRedis(ReconcilitionDetailImportAddReqBO reqBO) {
        ReconcilitionDetailImportAddRspBO rspBO = new ReconcilitionDetailImportAddRspBO();
        // Holds one entry per non-null row, in list order: the row's message if it failed, else
        // null. Null rows add no entry, so an entry's position matches its row only while no null
        // rows come before it.
        List<String> validateMessages = new ArrayList<>();
        rspBO.setValidateMessages(validateMessages);
        
        // 校验
        validateBOData(reqBO);
        
        List<ReconcilitionDetailImportRedisAddItemReqBO> reconcilitionDetailImportRedisAddItemReqBO = reqBO.getReconcilitionDetailImportRedisAddReqBOList();
        // Set once any row fails; it decides below whether the batch is sent on at all.
        boolean isReturnValidateMessage = false;
        for (ReconcilitionDetailImportRedisAddItemReqBO itemReqBO : reconcilitionDetailImportRedisAddItemReqBO) {
            if (itemReqBO == null) {
                continue;
            }
            String validateMessage = validateItemBOData(itemReqBO);
            if (StringUtils.isNotBlank(validateMessage)) {
                itemReqBO.setValidateMessage(validateMessage);
                rspBO.getValidateMessages().add(validateMessage);
                isReturnValidateMessage = true;
                // A failing row does not stop the loop, so every row's problems are collected in
                // one pass.
                continue;
            }
            rspBO.getValidateMessages().add(null);
        }
        
        // 汇总后一次性添加到redis缓存中去
        if (!isReturnValidateMessage) {
            ReconcilitionBatchAddReqBO reconcilitionBatchAddReqBO = new ReconcilitionBatchAddReqBO();
            reconcilitionBatchAddReqBO.setReconcilitionDetailImportRedisAddItemReqBOs(reconcilitionDetailImportRedisAddItemReqBO);
            ReconcilitionBatchAddRspBO reconcilitionBatchAddRspBO = reconcilitionBatchAddZmService.addReconcilitionBatch(reconcilitionBatchAddReqBO);
            // Any batch response code other than 0000 is mapped to 18000 with the downstream
            // description, and no version number is set.
            if (!"0000".equals(reconcilitionBatchAddRspBO.getRespCode())) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc(reconcilitionBatchAddRspBO.getRespDesc());
                return rspBO;
            }
            rspBO.setVersionNo(reconcilitionBatchAddRspBO.getVersionNo());
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("结算对账—导入对账成功");
        }
        // 集合中有错误内容时，返回未写入数据到redis错误提示
        if (isReturnValidateMessage) {
            rspBO.setRespCode("18059");
            rspBO.setRespDesc("结算对账—导入对账 EXCEL表格数据存在问题");
        }
        return rspBO;
    }
    
    /**
     * 校验BO数据
     *
     * @param reqBO 请求参数
     */
    private void validateBOData(ReconcilitionDetailImportAddReqBO reqBO) {
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "结算对账—导入对账数据入参 不能为空");
        }
        if (CollectionUtils.isEmpty(reqBO.getReconcilitionDetailImportRedisAddReqBOList())) {
            throw new PfscExtBusinessException("0001", "结算对账—导入对账数据入参 明细不能为空");
        }
    }
    
    /**
     * 校验BO数据
     *
     * @param itemReqBO 请求入参
     */
    private String validateItemBOData(ReconcilitionDetailImportRedisAddItemReqBO itemReqBO) {
        // Stays true until a check fails; each failing check appends a fragment that ends in the
        // list separator 、.
        boolean isReturnBlank = true;
        StringBuilder validateMessage = new StringBuilder();
        if (StringUtils.isBlank(itemReqBO.getSupplierName())) {
            validateMessage.append(" 供应商不能为空、");
            isReturnBlank = false;
        }
        if (StringUtils.isBlank(itemReqBO.getExtOrderId())) {
            validateMessage.append(" 外部订单号不能为空、");
            isReturnBlank = false;
        }
        if (itemReqBO.getOutAmt() == null) {
            validateMessage.append(" 电商可结算金额不能为空、");
            isReturnBlank = false;
        }
        // Cuts the last character, which is the separator appended by the final failing check, so
        // a row missing both supplier and order id yields the two messages joined by one 、 with
        // none trailing. A passing row returns an empty string, which the caller's isNotBlank test
        // treats as no error.
        return isReturnBlank ? "" : validateMessage.substring(0, validateMessage.length() - 1);
    }
}
