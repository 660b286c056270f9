/*
 * Adds a settlement-mode exception record through an HSF service, then flags the parent settlement
 * mode as having exceptions. The request is copied onto a new SettlementModeExcept with a
 * sequence-generated id and update audit fields, and inserted selectively. Only after a successful
 * insert is the SettlementMode row updated. The response gets code "0000" and a success message
 * only when both writes affect a row; otherwise those fields stay unset.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiAddSettlementModeExceptService;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscReqBo;
import com.zenronix.pfscext.api.busi.bo.AddSettlementModeExceptFscRspBo;
import com.zenronix.pfscext.dao.SettlementModeExceptMapper;
import com.zenronix.pfscext.dao.SettlementModeMapper;
import com.zenronix.pfscext.dao.po.SettlementMode;
import com.zenronix.pfscext.dao.po.SettlementModeExcept;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

@HSFProvider(serviceInterface = BusiAddSettlementModeExceptService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class BusiAddSettlementModeExceptServiceImpl implements BusiAddSettlementModeExceptService {
    private static final Logger log = LoggerFactory.getLogger(BusiAddSettlementModeExceptServiceImpl.class);
    @Autowired
    private SettlementModeExceptMapper settlementModeExceptMapper;
    @Autowired
    private SettlementModeMapper settlementModeMapper;

    @Override
    public AddSettlementModeExceptFscRspBo addSettlementModeExcept(AddSettlementModeExceptFscReqBo addSettlementModeExceptFscReqBo) {
        AddSettlementModeExceptFscRspBo addSettlementModeExceptFscRspBo = new AddSettlementModeExceptFscRspBo();
        // The request's toString runs before the try block, so a null request throws here and goes
        // straight to the caller.
        log.error("新增结算例外配置的入参是" + addSettlementModeExceptFscReqBo.toString());
        try {
            Long exceptDetailId = Sequence.getInstance().nextId();
            SettlementModeExcept settlementModeExcept = new SettlementModeExcept();
            // Copies same-named properties from the request; the setters below run afterwards and
            // overwrite any copied id or audit values.
            BeanUtils.copyProperties(addSettlementModeExceptFscReqBo, settlementModeExcept);
            settlementModeExcept.setExceptDetailId(exceptDetailId);
            settlementModeExcept.setUpdateUserId(addSettlementModeExceptFscReqBo.getUserId());
            settlementModeExcept.setUpdateUserName(addSettlementModeExceptFscReqBo.getUsername());
            settlementModeExcept.setUpdateTime(new Date());
            settlementModeExcept.setIsDelete(0);
            // The count of affected rows; when it is zero, nothing is rolled back and the response
            // comes back without code or message.
            int i = settlementModeExceptMapper.insertSelective(settlementModeExcept);
            if (i > 0) {
                // This is a selective update by settlementModeId: only isExcept 1 and isDelete 0
                // are written, and other columns stay as stored.
                SettlementMode settlementMode = new SettlementMode();
                settlementMode.setIsDelete(0);
                settlementMode.setIsExcept(1);
                settlementMode.setSettlementModeId(addSettlementModeExceptFscReqBo.getSettlementModeId());
                // Runs only after the exception row was inserted, so this call never flags a mode
                // without adding its exception.
                int i1 = settlementModeMapper.updateByPrimaryKeySelective(settlementMode);
                if (i1 > 0) {
                    addSettlementModeExceptFscRspBo.setCode("0000");
                    addSettlementModeExceptFscRspBo.setMessage("保存成功");
                } else {
                    // The update matched no row, for example an unknown settlementModeId, so
                    // rollback-only undoes the exception row inserted above when the surrounding
                    // transaction ends.
                    TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
                }
            }
        } catch (Exception e) {
            // Failures from id generation, copying or either mapper call are caught and printed,
            // not rethrown, so the caller sees only an empty response. This needs an active Spring
            // transaction; without one, currentTransactionStatus throws NoTransactionException
            // from this catch block.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            e.printStackTrace();
        }
        return addSettlementModeExceptFscRspBo;
    }
}
