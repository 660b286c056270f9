/*
 * Validates a batch of imported reconciliation detail rows and, only when every non-null row
 * passes, hands them to ReconcilitionBatchAddService as one batch.
 * addReconcilitionDetailImportRedis first throws on a null request or an empty detail list. It
 * then walks the rows and collects the results of validateItemBOData into a list aligned with the
 * non-null rows. Any failing row skips the batch add and yields code 18059. Otherwise the batch
 * result decides between 18000 with the downstream description and 0000 with the new version
 * number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.ReconcilitionBatchAddService;
import com.zenronix.pfscext.api.busi.ReconcilitionDetailImportRedisAddBusiService;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionBatchAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddReqBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportAddRspBO;
import com.zenronix.pfscext.api.busi.bo.ReconcilitionDetailImportRedisAddItemReqBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 结算对账—导入对账
 */

@Service
public class ReconcilitionDetailImportRedisAddBusiServiceImpl implements ReconcilitionDetailImportRedisAddBusiService {

    /**
     * 结算对账—导入对账批量对账的新增
     **/
    private final ReconcilitionBatchAddService reconcilitionBatchAddService;

    /**
     * Constructor injection; the batch add service is the only collaborator.
     */
    @Autowired
    public ReconcilitionDetailImportRedisAddBusiServiceImpl(ReconcilitionBatchAddService reconcilitionBatchAddService) {
        this.reconcilitionBatchAddService = reconcilitionBatchAddService;
    }


    @Override
    public ReconcilitionDetailImportAddRspBO addReconcilitionDetailImportRedis(ReconcilitionDetailImportAddReqBO reqBO) {
        // 出参
        ReconcilitionDetailImportAddRspBO rspBO = new ReconcilitionDetailImportAddRspBO();
        // validateMessages gets one entry per non-null row, in input order: the row's message, or
        // null when the row is valid, so the caller can match messages to rows by position.
        List<String> validateMessages = new ArrayList<>();
        rspBO.setValidateMessages(validateMessages);
        // 校验入参BO
        validateBOData(reqBO);
        List<ReconcilitionDetailImportRedisAddItemReqBO> itemReqBOs = reqBO.getReconcilitionDetailImportRedisAddReqBOList();
        boolean isReturnValidateMessage = false;
        List<ReconcilitionDetailImportRedisAddItemReqBO> saveItemReqBOs = new ArrayList<>();
        // 循环判断入参专项的合法性，如果有一项有误则将校验信息作为出参返回
        for (ReconcilitionDetailImportRedisAddItemReqBO itemReqBO : itemReqBOs) {
            // 校验入参BO
            if (itemReqBO != null) {
                // Rows are collected before validation, but they reach the batch add only if no
                // row fails, so a failing row is never saved. Null rows are skipped and get no
                // message slot.
                saveItemReqBOs.add(itemReqBO);
                String validateMessage = validateItemBOData(itemReqBO);
                if (StringUtils.isNotBlank(validateMessage)) {
                    // The message is kept on the row itself as well as in the response list.
                    itemReqBO.setValidateMessage(validateMessage);
                    rspBO.getValidateMessages().add(validateMessage);
                    isReturnValidateMessage = true;
                } else {
                    rspBO.getValidateMessages().add(null);
                }
            }
        }
        // If every row in the list is null, saveItemReqBOs is empty and the batch add still runs,
        // with an empty list.
        if (!isReturnValidateMessage) {
            ReconcilitionBatchAddReqBO reconcilitionBatchAddReqBO = new ReconcilitionBatchAddReqBO();
            reconcilitionBatchAddReqBO.setReconcilitionDetailImportRedisAddItemReqBOs(saveItemReqBOs);
            ReconcilitionBatchAddRspBO reconcilitionBatchAddRspBO = reconcilitionBatchAddService.addReconcilitionBatch(reconcilitionBatchAddReqBO);
            // Comparing from the literal means a null respCode counts as failure rather than
            // throwing.
            if (!"0000".equals(reconcilitionBatchAddRspBO.getRespCode())) {
                rspBO.setRespCode("18000");
                rspBO.setRespDesc(reconcilitionBatchAddRspBO.getRespDesc());
                return rspBO;
            } else {
                // Only the success path carries the version number returned by the batch add.
                rspBO.setVersionNo(reconcilitionBatchAddRspBO.getVersionNo());
                rspBO.setRespCode("0000");
                rspBO.setRespDesc("结算对账—导入对账成功");
            }
        }
        // Reached only when at least one row failed: the batch add was skipped, and
        // validateMessages already holds each row's result.
        if (isReturnValidateMessage) {
            rspBO.setRespCode("18059");
            rspBO.setRespDesc("结算对账—导入对账 EXCEL表格数据存在问题");
        }
        return rspBO;
    }

    /**
     * 校验主入参
     */
    private void validateBOData(ReconcilitionDetailImportAddReqBO reqBO) {
        // 判断reqBO是否为空
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "结算对账—导入对账数据入参 不能为空");
        }
        // 判断明细是否为空
        if (CollectionUtils.isEmpty(reqBO.getReconcilitionDetailImportRedisAddReqBOList())) {
            throw new PfscExtBusinessException("0001", "结算对账—导入对账数据入参 明细不能为空");
        }
    }


    /**
     * 校验单条入参
     */
    private String validateItemBOData(ReconcilitionDetailImportRedisAddItemReqBO itemReqBO) {
        // Each check appends its message ending in 、 and clears isReturnBlank, so all missing
        // fields of a row are reported together rather than stopping at the first.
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
        if (isReturnBlank) {
            // An empty string means the row is valid; the caller tests the result with isNotBlank.
            return "";
        }
        // Drops the trailing 、 left by the last message; e.g. a blank supplier and a null outAmt
        // give " 供应商不能为空、 电商可结算金额不能为空", with the leading space kept.
        return validateMessage.substring(0, validateMessage.length() - 1);
    }
}
