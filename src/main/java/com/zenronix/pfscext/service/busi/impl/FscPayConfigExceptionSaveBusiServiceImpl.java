/*
 * Creates or edits exception payment configurations under a parent configuration, where an
 * exception is an org/user, agreement or contract override stored as a child row in the same pay
 * config table. dealPayConfigExceptionSave loads the parent, checks which exception kinds that
 * parent type and business type allow, and hands off to one of three per-kind routines. Each
 * routine loops over the request items and either inserts a new DRAFT child or overwrites a
 * matching existing row. After each write it recounts that kind of child on the parent, and may
 * write audit rows: a log header, before/after history snapshots and a detail row linking them.
 * Org exceptions also replace their payment channels and can trigger credit control.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveAgrConnInfoBO;
import com.zenronix.pfscext.api.ability.bo.FscPayConfigExceptionSaveOrgInfoBO;
import com.zenronix.pfscext.dao.FscPayConfigChannelHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigChannelMapper;
import com.zenronix.pfscext.dao.FscPayConfigHisMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogDetailMapper;
import com.zenronix.pfscext.dao.FscPayConfigLogMapper;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigHisPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogDetailPO;
import com.zenronix.pfscext.dao.po.FscPayConfigLogPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigBusiType;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.FscPayConfigPayLogFlag;
import com.zenronix.pfscext.enums.FscPayConfigPayType;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditControlBusiService;
import com.zenronix.pfscext.service.busi.FscPayConfigExceptionSaveBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditControlBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionSaveBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigExceptionSaveBusiRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * 新增、编辑付款配置（例外）
 */
@Service
public class FscPayConfigExceptionSaveBusiServiceImpl implements FscPayConfigExceptionSaveBusiService {

    /**
     * Used only to record a failed credit-control call, which does not abort the save.
     */
    private static final Logger log = LoggerFactory.getLogger(FscPayConfigExceptionSaveBusiServiceImpl.class);

    /**
     * Serves the parent lookup, child lookups, child insert and update, parent counter updates,
     * exception counting and the re-read of saved rows for history snapshots.
     */
    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;
    /**
     * Reads, deletes and batch-inserts the channel rows of org exceptions; agreement and contract
     * exceptions never touch channels here.
     */
    @Autowired
    private FscPayConfigChannelMapper fscPayConfigChannelMapper;
    /**
     * Writes the single log header that every history and detail row of one save call points to
     * through its payLogId.
     */
    @Autowired
    private FscPayConfigLogMapper fscPayConfigLogMapper;
    /**
     * Stores before and after snapshots of a pay config row, built by initFscPayConfigHisPo.
     */
    @Autowired
    private FscPayConfigHisMapper fscPayConfigHisMapper;
    /**
     * Stores channel snapshots that hang off a config history row through payConfigHisId.
     */
    @Autowired
    private FscPayConfigChannelHisMapper fscPayConfigChannelHisMapper;
    /**
     * Writes the detail row that pairs the old and new history ids for one saved exception.
     */
    @Autowired
    private FscPayConfigLogDetailMapper fscPayConfigLogDetailMapper;
    /**
     * Called with just a pay config id for org exceptions that end up with the period-quota flag
     * set; a failed response is logged and the loop goes on.
     */
    @Autowired
    private FscCreditControlBusiService fscCreditControlBusiService;

    /**
     * Dispatches on the parent's config type and the requested exception type. A MAIN parent
     * accepts org, agreement and contract exceptions; an EXT_ORG parent accepts only agreement and
     * contract exceptions, and those are saved with isLog false, so no audit rows are written.
     * Agreement exceptions need the parent's business type to be AGR_PT, and contract exceptions
     * need EC or FL. Every rejected combination ends in a PfscExtBusinessException instead of a
     * partial save.
     */
    @Override
    public FscPayConfigExceptionSaveBusiRspBO dealPayConfigExceptionSave(FscPayConfigExceptionSaveBusiReqBO reqBo) {
        // 查询父配置
        FscPayConfigPO fscPayConfigParent = new FscPayConfigPO();
        // The lookup sends the request's business type, sub class and sub type along with the
        // parent id, so the row that comes back is the one the mapper matches on all four values.
        fscPayConfigParent.setPayConfigId(reqBo.getParentConfigId());
        fscPayConfigParent.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigParent.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigParent.setPaySubType(reqBo.getPaySubType());
        fscPayConfigParent = fscPayConfigMapper.getModelBy(fscPayConfigParent);
        // No matching parent means nothing can be attached, so the call fails before any write.
        if (fscPayConfigParent == null) {
            throw new PfscExtBusinessException("18000", "新增失败，父配置不存在");
        }
        // 如果父配置是主配置
        if (FscPayConfigType.MAIN.getCode().equals(fscPayConfigParent.getPayConfigType())) {
            // 例外单位
            if (FscPayConfigType.EXT_ORG.getCode().equals(reqBo.getExceptionType())) {
                // 单位用户入参
                if (CollectionUtils.isEmpty(reqBo.getOrgInfoList())) {
                    // An org exception needs at least one org/user item; an empty or null list is
                    // rejected here because the company routine iterates it directly.
                    throw new PfscExtBusinessException("0001", "机构用户信息不能为空");
                }
                // The org path always writes audit rows; dealExceptionCompany takes no logging
                // switch.
                return dealExceptionCompany(reqBo, fscPayConfigParent);
                // 例外协议
            } else if (FscPayConfigType.EXT_AGR.getCode().equals(reqBo.getExceptionType())) {
                // 仅协议业务可配置例外协议
                if (!FscPayConfigBusiType.AGR_PT.getCode().equals(fscPayConfigParent.getPayBusiType())) {
                    // The business type checked is the parent's, not the request's, so the parent
                    // row alone decides whether agreement exceptions are allowed.
                    throw new PfscExtBusinessException("0001", "仅[平台协议业务]可配置例外协议");
                }
                // true makes dealExceptionAgr write a log header and per-item history for this
                // MAIN parent.
                return dealExceptionAgr(reqBo, fscPayConfigParent, true);
                // 例外合同
            } else if (FscPayConfigType.EXT_CONN.getCode().equals(reqBo.getExceptionType())) {
                // 仅电商业务、员工福利业务可配置例外合同
                if (!FscPayConfigBusiType.EC.getCode().equals(fscPayConfigParent.getPayBusiType()) &&
                        !FscPayConfigBusiType.FL.getCode().equals(fscPayConfigParent.getPayBusiType())) {
                    // Passes for EC or FL parents; every other business type is refused.
                    throw new PfscExtBusinessException("0001", "仅[第三方电商业务、员工福利业务]可配置例外合同");
                }
                // Contract exceptions directly under a MAIN parent are logged.
                return dealExceptionConn(reqBo, fscPayConfigParent, true);
            }
            // 父配置是例外单位
        } else if (FscPayConfigType.EXT_ORG.getCode().equals(fscPayConfigParent.getPayConfigType())) {
            // 例外协议
            if (FscPayConfigType.EXT_AGR.getCode().equals(reqBo.getExceptionType())) {
                // 仅协议业务可配置例外协议
                if (!FscPayConfigBusiType.AGR_PT.getCode().equals(fscPayConfigParent.getPayBusiType())) {
                    // The same AGR_PT rule applies when the parent is itself an org exception.
                    throw new PfscExtBusinessException("0001", "仅[平台协议业务]可配置例外协议");
                }
                // false skips the log header and history, so nothing from this branch shows up in
                // the pay config log.
                return dealExceptionAgr(reqBo, fscPayConfigParent, false);
                // 例外合同
            } else if (FscPayConfigType.EXT_CONN.getCode().equals(reqBo.getExceptionType())) {
                // 仅电商业务、员工福利业务可配置例外合同
                if (!FscPayConfigBusiType.EC.getCode().equals(fscPayConfigParent.getPayBusiType()) &&
                        !FscPayConfigBusiType.FL.getCode().equals(fscPayConfigParent.getPayBusiType())) {
                    // Same EC/FL rule as under a MAIN parent.
                    throw new PfscExtBusinessException("0001", "仅[第三方电商业务、员工福利业务]可配置例外合同");
                }
                // Contract exceptions under an org exception are saved without audit rows.
                return dealExceptionConn(reqBo, fscPayConfigParent, false);
            }
        } else {
            // Raised for any parent whose type is neither MAIN nor EXT_ORG, for example when the
            // parent id points at an agreement or contract exception.
            throw new PfscExtBusinessException("18000", "入参[parentConfigId]值错误，只有主配置和例外单位可以配置例外");
        }
        // Reached when the exception type matched no branch for an accepted parent: a null or
        // unknown type, or EXT_ORG requested under an EXT_ORG parent.
        throw new PfscExtBusinessException("18000", "新增例外异常");
    }

    /**
     * Upserts one contract exception per request item under the parent, keyed by contract id
     * together with the parent's classification. The response carries the ids of the last item
     * processed, so an empty item list returns a success response with no ids set.
     */
    private FscPayConfigExceptionSaveBusiRspBO dealExceptionConn(FscPayConfigExceptionSaveBusiReqBO reqBo, FscPayConfigPO fscPayConfigParent, Boolean isLog) {
        FscPayConfigExceptionSaveBusiRspBO rspBo = FscRu.success(FscPayConfigExceptionSaveBusiRspBO.class);
        FscPayConfigLogPO payConfigLogPo = null;
        if (isLog) {
            // Only the contract flag is YES in the header, marking this log as a
            // contract-exception change.
            payConfigLogPo = addPayConfigLog(fscPayConfigParent, reqBo, YesOrNo.NO.getCode(), YesOrNo.NO.getCode(), YesOrNo.NO.getCode(), YesOrNo.YES.getCode());
        }
        // Each item runs its own lookup, write, history and parent recount, so an exception thrown
        // midway leaves the earlier items already written by these calls.
        for (FscPayConfigExceptionSaveAgrConnInfoBO agrConnInfoBo : reqBo.getAgrConnInfoList()) {
            FscPayConfigPO fscPayConfigExceptionQry = new FscPayConfigPO();
            // The child lookup combines the parent id, the EXT_CONN type, the parent's three
            // classification values and the item's contract id.
            fscPayConfigExceptionQry.setParentConfigId(fscPayConfigParent.getPayConfigId());
            fscPayConfigExceptionQry.setPayConfigType(FscPayConfigType.EXT_CONN.getCode());
            fscPayConfigExceptionQry.setPayBusiType(fscPayConfigParent.getPayBusiType());
            fscPayConfigExceptionQry.setPaySubType(fscPayConfigParent.getPaySubType());
            fscPayConfigExceptionQry.setPaySubClass(fscPayConfigParent.getPaySubClass());
            fscPayConfigExceptionQry.setPayContractId(agrConnInfoBo.getPayContractId());
            // A hit makes this an edit of that row (its id is reused); a miss makes it an insert.
            FscPayConfigPO modelOld = fscPayConfigMapper.getModelBy(fscPayConfigExceptionQry);
            //转换为新例外合同
            FscPayConfigPO modelNewPo = FscRu.js(reqBo, FscPayConfigPO.class);
            // Contract fields come from the item, while parent id, config type, classification and
            // mode are forced to the parent's values, so request values cannot move the row to
            // another parent or type.
            modelNewPo.setPayContractName(agrConnInfoBo.getPayContractName());
            modelNewPo.setPayContractNo(agrConnInfoBo.getPayContractNo());
            modelNewPo.setPayContractId(agrConnInfoBo.getPayContractId());
            modelNewPo.setPayContractSignOrgName(agrConnInfoBo.getPayContractSignOrgName());
            modelNewPo.setPayContractSignOrgId(agrConnInfoBo.getPayContractSignOrgId());
            modelNewPo.setParentConfigId(fscPayConfigParent.getPayConfigId());
            // Setting the delete flag to NO on every write means an update also restores a row
            // that carried any other delete flag.
            modelNewPo.setDeleteFlag(YesOrNo.NO.getCode());
            modelNewPo.setPayConfigType(FscPayConfigType.EXT_CONN.getCode());
            modelNewPo.setPayBusiType(fscPayConfigParent.getPayBusiType());
            modelNewPo.setPaySubType(fscPayConfigParent.getPaySubType());
            modelNewPo.setPaySubClass(fscPayConfigParent.getPaySubClass());
            modelNewPo.setPayConfigMode(fscPayConfigParent.getPayConfigMode());
            //单位下例外合同是否存在
            boolean isUpdate = true;
            // New rows get a fresh sequence id, creation audit fields and DRAFT status.
            if (modelOld == null) {
                isUpdate = false;
                modelNewPo.setPayConfigId(Sequence.getInstance().nextId());
                modelNewPo.setParentConfigId(fscPayConfigParent.getPayConfigId());
                modelNewPo.setCreateTime(new Date());
                modelNewPo.setCreateUserId(reqBo.getUserId());
                modelNewPo.setCreateUserName(reqBo.getName());
                modelNewPo.setStatus(FscPayConfigStatus.DRAFT.getCode());
                fscPayConfigMapper.insert(modelNewPo);
            } else {
                isUpdate = true;
                // The update reuses the found row's id and sets only update audit fields; creation
                // fields are not set on this object.
                modelNewPo.setPayConfigId(modelOld.getPayConfigId());
                modelNewPo.setUpdateTime(new Date());
                modelNewPo.setUpdateUserId(reqBo.getUserId());
                modelNewPo.setUpdateUserName(reqBo.getName());
                fscPayConfigMapper.updateById(modelNewPo);
            }
            if (isLog) {
                // History runs after the write because addExceptionAgrConnLog re-reads the row by
                // id for its after snapshot.
                addExceptionAgrConnLog(payConfigLogPo, modelOld, modelNewPo, isUpdate, FscPayConfigType.EXT_CONN.getCode());
            }
            //更新例外合同条数
            FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
            // The parent update object carries only the id, the counter, the flag and audit
            // fields.
            fscPayConfigUpdate.setPayConfigId(fscPayConfigParent.getPayConfigId());
            // Recounting after every item makes the stored count include the row just written;
            // with three new items the parent is updated three times, with counts rising by one
            // each time if nothing else changes.
            Integer exceptionNum = getExceptionNum(fscPayConfigParent.getPayConfigId(), FscPayConfigType.EXT_CONN.getCode());
            fscPayConfigUpdate.setExceptionConnNum(exceptionNum);
            // The allow flag is set to YES only when the count is positive; at zero the flag field
            // is left unset on the update object.
            if (exceptionNum > 0) {
                fscPayConfigUpdate.setPayAllowExceptionFlag(YesOrNo.YES.getCode());
            }
            fscPayConfigUpdate.setUpdateTime(new Date());
            fscPayConfigUpdate.setUpdateUserId(reqBo.getUserId());
            fscPayConfigUpdate.setUpdateUserName(reqBo.getName());
            fscPayConfigMapper.updateById(fscPayConfigUpdate);
            // Overwritten on each pass, so only the last item's ids reach the caller.
            rspBo.setPayConfigId(modelNewPo.getPayConfigId());
            rspBo.setVersionNo(modelNewPo.getVersionNo());
            rspBo.setParentConfigId(modelNewPo.getParentConfigId());
        }
        return rspBo;
    }

    /**
     * Same upsert loop as dealExceptionConn, but the key is the agreement id and the copied fields
     * are the agreement's, with the parent's EXT_AGR counter recomputed after each item. Create
     * and update user names come from reqBo.getUsername(), while the parent's counter update uses
     * reqBo.getName().
     */
    private FscPayConfigExceptionSaveBusiRspBO dealExceptionAgr(FscPayConfigExceptionSaveBusiReqBO reqBo,
                                                                FscPayConfigPO fscPayConfigParent,
                                                                Boolean isLog) {
        FscPayConfigExceptionSaveBusiRspBO rspBo = FscRu.success(FscPayConfigExceptionSaveBusiRspBO.class);

        FscPayConfigLogPO payConfigLogPo = null;
        if (isLog) {
            // Only the agreement flag is YES in the header.
            payConfigLogPo = addPayConfigLog(fscPayConfigParent, reqBo, YesOrNo.NO.getCode(), YesOrNo.NO.getCode(), YesOrNo.YES.getCode(), YesOrNo.NO.getCode());
        }
        // An empty item list writes nothing except the header, when logging is on.
        for (FscPayConfigExceptionSaveAgrConnInfoBO agrConnInfoBo : reqBo.getAgrConnInfoList()) {
            FscPayConfigPO fscPayConfigExceptionQry = new FscPayConfigPO();
            fscPayConfigExceptionQry.setParentConfigId(fscPayConfigParent.getPayConfigId());
            fscPayConfigExceptionQry.setPayConfigType(FscPayConfigType.EXT_AGR.getCode());
            fscPayConfigExceptionQry.setPayBusiType(fscPayConfigParent.getPayBusiType());
            fscPayConfigExceptionQry.setPaySubType(fscPayConfigParent.getPaySubType());
            fscPayConfigExceptionQry.setPaySubClass(fscPayConfigParent.getPaySubClass());
            // The agreement id, along with the parent id, EXT_AGR type and parent classification,
            // identifies an existing agreement exception.
            fscPayConfigExceptionQry.setPayAgrId(agrConnInfoBo.getPayAgrId());
            // A match is edited in place under its own id; no match leads to an insert.
            FscPayConfigPO modelOld = fscPayConfigMapper.getModelBy(fscPayConfigExceptionQry);
            // 转换为新例外
            FscPayConfigPO modelNewPo = FscRu.js(reqBo, FscPayConfigPO.class);

            // The agreement identity, supplier, project and agreement type and variety fields all
            // come from the item, overriding whatever the request conversion put there.
            modelNewPo.setPayAgrName(agrConnInfoBo.getPayAgrName());
            modelNewPo.setPayAgrNo(agrConnInfoBo.getPayAgrNo());
            modelNewPo.setPayAgrId(agrConnInfoBo.getPayAgrId());
            modelNewPo.setPayAgrEcpNo(agrConnInfoBo.getPayAgrEcpNo());
            modelNewPo.setPayAgrOrgNo(agrConnInfoBo.getPayAgrOrgNo());
            modelNewPo.setPayAgrSupName(agrConnInfoBo.getPayAgrSupName());
            modelNewPo.setPayAgrSupId(agrConnInfoBo.getPayAgrSupId());
            modelNewPo.setPayAgrProName(agrConnInfoBo.getPayAgrProName());
            modelNewPo.setPayAgrProId(agrConnInfoBo.getPayAgrProId());
            modelNewPo.setAgreementType(agrConnInfoBo.getAgreementType());
            modelNewPo.setAgreementTypeStr(agrConnInfoBo.getAgreementTypeStr());
            modelNewPo.setAgreementVariety(agrConnInfoBo.getAgreementVariety());
            modelNewPo.setAgreementVarietyStr(agrConnInfoBo.getAgreementVarietyStr());
            modelNewPo.setParentConfigId(fscPayConfigParent.getPayConfigId());
            // Parent link, type, mode and classification are forced to the parent's values after
            // the item fields, so they always win.
            modelNewPo.setDeleteFlag(YesOrNo.NO.getCode());
            modelNewPo.setPayConfigType(FscPayConfigType.EXT_AGR.getCode());
            modelNewPo.setPayConfigMode(fscPayConfigParent.getPayConfigMode());
            modelNewPo.setPayBusiType(fscPayConfigParent.getPayBusiType());
            modelNewPo.setPaySubType(fscPayConfigParent.getPaySubType());
            modelNewPo.setPaySubClass(fscPayConfigParent.getPaySubClass());
            //单位下例外协议是否存在
            boolean isUpdate = true;
            if (modelOld == null) {
                isUpdate = false;
                // A fresh id and DRAFT status are given only to newly created agreement
                // exceptions.
                modelNewPo.setPayConfigId(Sequence.getInstance().nextId());
                modelNewPo.setParentConfigId(fscPayConfigParent.getPayConfigId());
                modelNewPo.setCreateTime(new Date());
                modelNewPo.setCreateUserId(reqBo.getUserId());
                modelNewPo.setCreateUserName(reqBo.getUsername());
                modelNewPo.setStatus(FscPayConfigStatus.DRAFT.getCode());
                fscPayConfigMapper.insert(modelNewPo);
            } else {
                isUpdate = true;
                // The existing id is kept so updateById overwrites the found row.
                modelNewPo.setPayConfigId(modelOld.getPayConfigId());
                modelNewPo.setUpdateTime(new Date());
                modelNewPo.setUpdateUserId(reqBo.getUserId());
                modelNewPo.setUpdateUserName(reqBo.getUsername());
                fscPayConfigMapper.updateById(modelNewPo);
            }
            if (isLog) {
                // The EXT_AGR type code is passed so the detail row records which exception kind
                // changed.
                addExceptionAgrConnLog(payConfigLogPo, modelOld, modelNewPo, isUpdate, FscPayConfigType.EXT_AGR.getCode());
            }
            //更新例外协议条数
            FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
            fscPayConfigUpdate.setPayConfigId(fscPayConfigParent.getPayConfigId());
            // The count is taken after the write, so it includes this item.
            Integer exceptionNum = getExceptionNum(fscPayConfigParent.getPayConfigId(), FscPayConfigType.EXT_AGR.getCode());
            fscPayConfigUpdate.setExceptionAgrNum(exceptionNum);
            if (exceptionNum > 0) {
                fscPayConfigUpdate.setPayAllowExceptionFlag(YesOrNo.YES.getCode());
            }
            fscPayConfigUpdate.setUpdateTime(new Date());
            fscPayConfigUpdate.setUpdateUserId(reqBo.getUserId());
            fscPayConfigUpdate.setUpdateUserName(reqBo.getName());
            fscPayConfigMapper.updateById(fscPayConfigUpdate);
            // Holds the last processed item's ids when the loop ends.
            rspBo.setPayConfigId(modelNewPo.getPayConfigId());
            rspBo.setVersionNo(modelNewPo.getVersionNo());
            rspBo.setParentConfigId(modelNewPo.getParentConfigId());
        }
        return rspBo;

    }

    /**
     * 获取例外个数
     */
    private Integer getExceptionNum(Long payConfigId, String payConfigType) {
        // Builds a query on parent id and config type only, so the result covers every child of
        // that type regardless of classification fields.
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setParentConfigId(payConfigId);
        fscPayConfigQry.setPayConfigType(payConfigType);

        // Returns the mapper's getCheckBy result, which callers store directly as the parent's
        // exception counter.
        return fscPayConfigMapper.getCheckBy(fscPayConfigQry);
    }

    /**
     * Adds org/user exceptions under a MAIN parent and, unlike the other routines, refuses a live
     * duplicate. When no EXT_ORG row exists it reuses an ordinary DEF row for the same org and
     * user, turning it into an EXT_ORG row. Along the way it computes credit amounts, sets the
     * period-quota flag, calls credit control, replaces channels and writes full history including
     * channels.
     */
    private FscPayConfigExceptionSaveBusiRspBO dealExceptionCompany(FscPayConfigExceptionSaveBusiReqBO reqBo, FscPayConfigPO fscPayConfigParent) {
        FscPayConfigExceptionSaveBusiRspBO rspBo = FscRu.success(FscPayConfigExceptionSaveBusiRspBO.class);

        // Written unconditionally before the loop, with only the org flag YES, so every item's
        // history links to this one header.
        FscPayConfigLogPO payConfigLogPo = addPayConfigLog(fscPayConfigParent, reqBo, YesOrNo.NO.getCode(), YesOrNo.YES.getCode(), YesOrNo.NO.getCode(), YesOrNo.NO.getCode());
        for (FscPayConfigExceptionSaveOrgInfoBO orgInfoBo : reqBo.getOrgInfoList()) {
            FscPayConfigPO fscPayConfigExceptionQry = new FscPayConfigPO();
            fscPayConfigExceptionQry.setParentConfigId(fscPayConfigParent.getPayConfigId());
            fscPayConfigExceptionQry.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
            fscPayConfigExceptionQry.setPayBusiType(fscPayConfigParent.getPayBusiType());
            fscPayConfigExceptionQry.setPaySubType(fscPayConfigParent.getPaySubType());
            fscPayConfigExceptionQry.setPaySubClass(fscPayConfigParent.getPaySubClass());
            // The key is org id plus user id, so the same org with a different user is a separate
            // exception.
            fscPayConfigExceptionQry.setPayOrgId(orgInfoBo.getPayOrgId());
            // A null user id on the item leaves that criterion unset on the query.
            fscPayConfigExceptionQry.setPayUserId(orgInfoBo.getPayUserId());
            //单位下单位用户是否存在
            FscPayConfigPO modelOld = fscPayConfigMapper.getModelBy(fscPayConfigExceptionQry);
            // isUpdate ends up true whenever an existing row, EXT_ORG or DEF, will be overwritten.
            boolean isUpdate = false;
            // A found EXT_ORG row is reused only if it is not live.
            if (modelOld != null) {
                isUpdate = true;
                //如果存在并且未被删掉，则报错
                if (YesOrNo.NO.getCode().equals(modelOld.getDeleteFlag())) {
                    // A live duplicate aborts the whole call, including items not yet processed.
                    throw new PfscExtBusinessException("18000", "新增例外单位失败，例外单位[" + orgInfoBo.getPayOrgName() + "]已存在");
                }
            } else {
                //查询正常配置
                fscPayConfigExceptionQry.setPayConfigType(FscPayConfigType.DEF.getCode());
                // Retries the same key as a DEF row with the delete flag left unset on the query;
                // a match is converted into this exception rather than a new row being added.
                fscPayConfigExceptionQry.setDeleteFlag(null);
                modelOld = fscPayConfigMapper.getModelBy(fscPayConfigExceptionQry);
                // A matching DEF row becomes the row to update; otherwise a new row is inserted.
                isUpdate = true;
                if (modelOld == null) {
                    isUpdate = false;
                }
            }
            // Starts from the request's values converted by FscRu.js.
            FscPayConfigPO modelNewPo = FscRu.js(reqBo, FscPayConfigPO.class);
            // Spring's copyProperties copies every same-named readable property from the item,
            // nulls included, so item fields overwrite request fields of the same name.
            BeanUtils.copyProperties(orgInfoBo, modelNewPo);
            modelNewPo.setParentConfigId(fscPayConfigParent.getPayConfigId());
            // Unlike the agreement and contract routines, the version number is taken from the
            // parent rather than from the request.
            modelNewPo.setVersionNo(fscPayConfigParent.getVersionNo());
            modelNewPo.setDeleteFlag(YesOrNo.NO.getCode());
            modelNewPo.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
            //ZQ付款类型时，例外单位默认使用周期额度
            if (FscPayConfigPayType.ZQ.getCode().equals(reqBo.getPayType())) {
                // For the ZQ pay type the period-quota flag is always YES, whatever the stored or
                // parent value.
                modelNewPo.setPayUsedPeriodFlag(YesOrNo.YES.getCode());
            } else {
                // Otherwise an edited row keeps its own stored flag and a new row inherits the
                // parent's flag.
                modelNewPo.setPayUsedPeriodFlag(isUpdate ? modelOld.getPayUsedPeriodFlag() : fscPayConfigParent.getPayUsedPeriodFlag());
            }
            // 若数据存在
            if (isUpdate) {
                // The reused row keeps its id, allow-exception flag and control status.
                modelNewPo.setPayConfigId(modelOld.getPayConfigId());
                modelNewPo.setPayAllowExceptionFlag(modelOld.getPayAllowExceptionFlag());
                // Request credit amount wins, then the stored one, then zero. With no request
                // amount, stored credit 1000 and used 300, credit stays 1000; with request 1500
                // credit becomes 1500.
                BigDecimal creditAmount = Optional.ofNullable(reqBo.getCreditAmount()).orElse(Optional.ofNullable(modelOld.getCreditAmount()).orElse(BigDecimal.ZERO));
                modelNewPo.setCreditAmount(creditAmount);
                modelNewPo.setUsedAmount(Optional.ofNullable(modelOld.getUsedAmount()).orElse(BigDecimal.ZERO));
                // Balance is credit minus stored used amount: 1500 − 300 = 1200. A request credit
                // of 200 against used 300 gives −100, since nothing here clamps the result.
                modelNewPo.setBalanceAmount(modelNewPo.getCreditAmount().subtract(modelNewPo.getUsedAmount()));
                // The current control status is carried over from the reused row, not reset to
                // NORMAL.
                modelNewPo.setCurrentOrgControlStatus(modelOld.getCurrentOrgControlStatus());
                modelNewPo.setUpdateTime(new Date());
                modelNewPo.setUpdateUserId(reqBo.getUserId());
                modelNewPo.setUpdateUserName(reqBo.getUsername());
                fscPayConfigMapper.updateById(modelNewPo);
            } else {
                // A new exception starts with nothing used, so its balance equals its credit; with
                // no request amount all three values are zero.
                modelNewPo.setPayConfigId(Sequence.getInstance().nextId());
                modelNewPo.setPayAllowExceptionFlag(YesOrNo.NO.getCode());
                modelNewPo.setCreditAmount(Optional.ofNullable(reqBo.getCreditAmount()).orElse(BigDecimal.ZERO));
                modelNewPo.setUsedAmount(BigDecimal.ZERO);
                modelNewPo.setBalanceAmount(modelNewPo.getCreditAmount());
                // New rows start in the NORMAL control state and DRAFT status, and do not allow
                // further exceptions.
                modelNewPo.setCurrentOrgControlStatus(FscPayConfigControlStatus.NORMAL.getCode());
                modelNewPo.setCreateTime(new Date());
                modelNewPo.setCreateUserId(reqBo.getUserId());
                modelNewPo.setCreateUserName(reqBo.getUsername());
                modelNewPo.setStatus(FscPayConfigStatus.DRAFT.getCode());
                fscPayConfigMapper.insert(modelNewPo);
            }
            //使用周期额度则更新例外单位控制状态
            if (YesOrNo.YES.getCode().equals(modelNewPo.getPayUsedPeriodFlag())) {
                // Runs only after the row is written, so credit control sees the saved amounts for
                // this id.
                FscCreditControlBusiReqBO fscCreditControlBusiReqBo = new FscCreditControlBusiReqBO();
                fscCreditControlBusiReqBo.setPayConfigId(modelNewPo.getPayConfigId());
                FscCreditControlBusiRspBO fscCreditControlBusiRspBo = fscCreditControlBusiService.dealCreditControl(fscCreditControlBusiReqBo);
                // A failed response is only logged; the row, channels and history are still saved.
                if (FscRu.isFailed(fscCreditControlBusiRspBo.getRespCode())) {
                    log.error("更新授信管控状态异常：" + fscCreditControlBusiRspBo.getRespDesc());
                }
            }
            // Stays empty for new rows, so the history gets no old channel snapshot.
            List<FscPayConfigChannelPO> oldPayConfigChannels = new ArrayList<>();
            // 数据存在就删除原来的配置渠道
            if (isUpdate) {
                // 查询老渠道信息
                FscPayConfigChannelPO fscPayConfigChannelQry = new FscPayConfigChannelPO();
                // The channel query matches the config id and the EXT_ORG channel type, so only
                // channels stored under that type are captured and removed.
                fscPayConfigChannelQry.setPayConfigId(modelNewPo.getPayConfigId());
                fscPayConfigChannelQry.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
                // The old channels are read before the delete so that addExceptionCompanyLog can
                // snapshot them.
                List<FscPayConfigChannelPO> list = fscPayConfigChannelMapper.getList(fscPayConfigChannelQry);
                if (!CollectionUtils.isEmpty(list)) {
                    oldPayConfigChannels.addAll(list);
                }
                // Existing channels are replaced, not merged; the request's channels are then
                // inserted fresh, and an empty channel list leaves the row with none.
                fscPayConfigChannelMapper.deleteBy(fscPayConfigChannelQry);
            }
            // 新增配置渠道
            List<FscPayConfigChannelPO> payConfigChannels = addPayConfigChannels(reqBo.getPayConfigChannels(), modelNewPo.getPayConfigId(), FscPayConfigType.EXT_ORG.getCode());

            //更新例外单位条数
            FscPayConfigPO fscPayConfigParentUpdate = new FscPayConfigPO();
            // Recounting after each item means the stored org counter includes this item.
            fscPayConfigParentUpdate.setPayConfigId(fscPayConfigParent.getPayConfigId());
            // The count is read after the insert or update, so a DEF row converted above is
            // counted as an EXT_ORG child.
            Integer exceptionNum = getExceptionNum(fscPayConfigParent.getPayConfigId(), FscPayConfigType.EXT_ORG.getCode());
            fscPayConfigParentUpdate.setExceptionOrgNum(exceptionNum);
            if (exceptionNum > 0) {
                fscPayConfigParentUpdate.setPayAllowExceptionFlag(YesOrNo.YES.getCode());
            }
            fscPayConfigParentUpdate.setUpdateTime(new Date());
            fscPayConfigParentUpdate.setUpdateUserId(reqBo.getUserId());
            fscPayConfigParentUpdate.setUpdateUserName(reqBo.getName());
            fscPayConfigMapper.updateById(fscPayConfigParentUpdate);
            //记录日志
            addExceptionCompanyLog(payConfigLogPo, modelOld, modelNewPo, oldPayConfigChannels, payConfigChannels, isUpdate);

            // Only the last processed item's ids are returned.
            rspBo.setPayConfigId(modelNewPo.getPayConfigId());
            rspBo.setVersionNo(modelNewPo.getVersionNo());
            rspBo.setParentConfigId(modelNewPo.getParentConfigId());
        }
        return rspBo;
    }

    /**
     * 新增页面日志
     */
    private FscPayConfigLogPO addPayConfigLog(FscPayConfigPO fscPayConfigParent,
                                              FscPayConfigExceptionSaveBusiReqBO reqBo,
                                              Integer exceptionMain,
                                              Integer exceptionOrg,
                                              Integer exceptionAgr,
                                              Integer exceptionConn) {
        // Creates the log header whose id links all history and detail rows written by one save
        // call.
        FscPayConfigLogPO fscPayConfigLogPo = new FscPayConfigLogPO();
        fscPayConfigLogPo.setPayLogId(Sequence.getInstance().nextId());
        fscPayConfigLogPo.setVersionNo(fscPayConfigParent.getVersionNo());
        // The header flag is always the literal "1", whichever exception kind is saved.
        fscPayConfigLogPo.setPayLogFlag("1");
        fscPayConfigLogPo.setPayBusiType(fscPayConfigParent.getPayBusiType());
        fscPayConfigLogPo.setPaySubClass(fscPayConfigParent.getPaySubClass());
        fscPayConfigLogPo.setPaySubType(fscPayConfigParent.getPaySubType());
        fscPayConfigLogPo.setPayConfigMode(fscPayConfigParent.getPayConfigMode());
        // The four flags record which exception kind this log covers; callers set exactly one of
        // them to YES and exceptionMain is always NO here.
        fscPayConfigLogPo.setExceptionMain(exceptionMain);
        fscPayConfigLogPo.setExceptionOrg(exceptionOrg);
        fscPayConfigLogPo.setExceptionAgr(exceptionAgr);
        fscPayConfigLogPo.setExceptionConn(exceptionConn);
        fscPayConfigLogPo.setCreateTime(new Date());
        fscPayConfigLogPo.setCreateUserId(reqBo.getUserId());
        // The creator name comes from reqBo.getName(), and the history rows reuse the header's
        // user id and name.
        fscPayConfigLogPo.setCreateUserName(reqBo.getName());
        fscPayConfigLogMapper.insert(fscPayConfigLogPo);
        return fscPayConfigLogPo;
    }

    /**
     * Writes the audit trail for one org exception: a before snapshot of the row and its old
     * channels (only when editing), an after snapshot re-read from the table with the new
     * channels, and a detail row pairing the two snapshot ids under the given log header.
     */
    private void addExceptionCompanyLog(FscPayConfigLogPO payConfigLog,
                                        FscPayConfigPO modelOld,
                                        FscPayConfigPO modelNewPo,
                                        List<FscPayConfigChannelPO> oldPayConfigChannels,
                                        List<FscPayConfigChannelPO> payConfigChannels,
                                        boolean isUpdate) {
        //保存配置编辑前数据(付款配置表+配置渠道表)
        FscPayConfigHisPO fscPayConfigHisBeforePo = new FscPayConfigHisPO();
        FscPayConfigHisPO fscPayConfigHisAfterPo = new FscPayConfigHisPO();
        if (isUpdate) {
            // The before snapshot comes from modelOld as it was read before the write, which may
            // be a deleted EXT_ORG row or a DEF row about to be converted.
            initFscPayConfigHisPo(modelOld, fscPayConfigHisBeforePo);
            fscPayConfigHisBeforePo.setPayConfigHisId(Sequence.getInstance().nextId());
            fscPayConfigHisBeforePo.setPayLogId(payConfigLog.getPayLogId());
            // Before snapshots always get the literal flag "4".
            fscPayConfigHisBeforePo.setPayLogFlag("4");
            fscPayConfigHisMapper.insert(fscPayConfigHisBeforePo);

            // Each old channel row becomes a history row tied to the before snapshot id.
            if (!CollectionUtils.isEmpty(oldPayConfigChannels)) {
                List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
                for (FscPayConfigChannelPO payConfigChannel : oldPayConfigChannels) {
                    FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                    his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                    his.setPayConfigHisId(fscPayConfigHisBeforePo.getPayConfigHisId());
                    his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                    his.setPayConfigId(payConfigChannel.getPayConfigId());
                    his.setPayConfigType(payConfigChannel.getPayConfigType());
                    his.setPayChannels(payConfigChannel.getPayChannels());
                    his.setPayMethod(payConfigChannel.getPayMethod());
                    his.setCreateTime(payConfigChannel.getCreateTime());
                    his.setRemark(payConfigChannel.getRemark());
                    his.setHisCreateTime(new Date());
                    his.setHisCreateUserId(payConfigLog.getCreateUserId());
                    his.setHisCreateUserName(payConfigLog.getCreateUserName());
                    channelHisList.add(his);
                }
                // The batch insert runs only when old channels exist.
                fscPayConfigChannelHisMapper.insertBatch(channelHisList);
            }
        }

        //保存配置编辑后数据
        FscPayConfigPO fscPayConfigNew = new FscPayConfigPO();
        fscPayConfigNew.setPayConfigId(modelNewPo.getPayConfigId());
        // Re-reading by id makes the after snapshot show the values the table now holds, not only
        // those set on modelNewPo.
        fscPayConfigNew = fscPayConfigMapper.getModelBy(fscPayConfigNew);
        initFscPayConfigHisPo(fscPayConfigNew, fscPayConfigHisAfterPo);
        fscPayConfigHisAfterPo.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisAfterPo.setPayLogId(payConfigLog.getPayLogId());
        if (isUpdate) {
            // After snapshots are "5" for edits and "1" for new rows.
            fscPayConfigHisAfterPo.setPayLogFlag("5");
        } else {
            fscPayConfigHisAfterPo.setPayLogFlag("1");
        }
        fscPayConfigHisMapper.insert(fscPayConfigHisAfterPo);
        // New channels are tied to the after snapshot; with none, no channel history is written.
        if (!CollectionUtils.isEmpty(payConfigChannels)) {
            List<FscPayConfigChannelHisPO> channelHisList = new ArrayList<>();
            for (FscPayConfigChannelPO payConfigChannel : payConfigChannels) {
                FscPayConfigChannelHisPO his = new FscPayConfigChannelHisPO();
                his.setPayConfigChannelHisId(Sequence.getInstance().nextId());
                his.setPayConfigHisId(fscPayConfigHisAfterPo.getPayConfigHisId());
                his.setPayConfigChannelId(payConfigChannel.getPayConfigChannelId());
                his.setPayConfigId(payConfigChannel.getPayConfigId());
                his.setPayConfigType(payConfigChannel.getPayConfigType());
                his.setPayChannels(payConfigChannel.getPayChannels());
                his.setPayMethod(payConfigChannel.getPayMethod());
                his.setCreateTime(payConfigChannel.getCreateTime());
                his.setRemark(payConfigChannel.getRemark());
                his.setHisCreateTime(new Date());
                his.setHisCreateUserId(payConfigLog.getCreateUserId());
                his.setHisCreateUserName(payConfigLog.getCreateUserName());
                channelHisList.add(his);
            }
            fscPayConfigChannelHisMapper.insertBatch(channelHisList);
        }

        //保存关联关系
        FscPayConfigLogDetailPO fscPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
        fscPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
        fscPayConfigLogDetailInsert.setPayLogId(payConfigLog.getPayLogId());
        if (isUpdate) {
            // The detail flag is EDIT when an existing row was overwritten and ADD when a row was
            // created.
            fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.EDIT.getCode());
        } else {
            fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.ADD.getCode());
        }
        fscPayConfigLogDetailInsert.setPayConfigType(FscPayConfigType.EXT_ORG.getCode());
        // For a new row the before snapshot was never given an id, so the old id stored here is
        // null.
        fscPayConfigLogDetailInsert.setPayConfigHisOldId(fscPayConfigHisBeforePo.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setPayConfigHisNewId(fscPayConfigHisAfterPo.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setCreateTime(new Date());
        fscPayConfigLogDetailInsert.setCreateUserId(payConfigLog.getCreateUserId());
        fscPayConfigLogDetailInsert.setCreateUserName(payConfigLog.getCreateUserName());
        fscPayConfigLogDetailMapper.insert(fscPayConfigLogDetailInsert);
    }

    /**
     * Builds one channel row per request entry with a fresh id and the given config id and type,
     * inserts them in one batch and returns them for history. A null or empty input returns an
     * empty list without touching the table.
     */
    private List<FscPayConfigChannelPO> addPayConfigChannels(List<FscPayConfigChannelBO> payConfigChannels,
                                                             Long payConfigId,
                                                             String payConfigType) {
        List<FscPayConfigChannelPO> payConfigChannelPos = new ArrayList<>();
        // Skipping an empty list keeps insertBatch from being called with no rows.
        if (!CollectionUtils.isEmpty(payConfigChannels)) {
            for (FscPayConfigChannelBO channelBo : payConfigChannels) {
                FscPayConfigChannelPO po = new FscPayConfigChannelPO();
                po.setPayConfigChannelId(Sequence.getInstance().nextId());
                po.setPayConfigId(payConfigId);
                po.setPayConfigType(payConfigType);
                po.setPayChannels(channelBo.getPayChannels());
                po.setPayMethod(channelBo.getPayMethod());
                po.setCreateTime(new Date());
                po.setRemark(channelBo.getRemark());
                payConfigChannelPos.add(po);
            }
            // The batch insert happens before the rows are returned, so the ids handed to history
            // are the stored ones.
            fscPayConfigChannelMapper.insertBatch(payConfigChannelPos);
        }
        // Returned even when empty so callers can pass it on without a null check.
        return payConfigChannelPos;
    }

    /**
     * Same audit pattern as addExceptionCompanyLog without channels, used for agreement and
     * contract exceptions; the caller passes the config type to record on the detail row.
     */
    private void addExceptionAgrConnLog(FscPayConfigLogPO payConfigLog,
                                        FscPayConfigPO modelOld,
                                        FscPayConfigPO modelNewPo,
                                        boolean isUpdate,
                                        String payConfigType) {
        //保存配置编辑前数据
        FscPayConfigHisPO fscPayConfigHisBeforePo = new FscPayConfigHisPO();
        FscPayConfigHisPO fscPayConfigHisAfterPo = new FscPayConfigHisPO();
        // Only edits have a before snapshot, taken from the row as it stood before the update.
        if (isUpdate) {
            initFscPayConfigHisPo(modelOld, fscPayConfigHisBeforePo);
            fscPayConfigHisBeforePo.setPayConfigHisId(Sequence.getInstance().nextId());
            fscPayConfigHisBeforePo.setPayLogId(payConfigLog.getPayLogId());
            fscPayConfigHisBeforePo.setPayLogFlag("4");
            fscPayConfigHisMapper.insert(fscPayConfigHisBeforePo);
        }
        //保存配置编辑后数据
        FscPayConfigPO fscPayConfigNew = new FscPayConfigPO();
        fscPayConfigNew.setPayConfigId(modelNewPo.getPayConfigId());
        // The after snapshot re-reads the saved row by id so it shows what the table now holds.
        fscPayConfigNew = fscPayConfigMapper.getModelBy(fscPayConfigNew);
        initFscPayConfigHisPo(fscPayConfigNew, fscPayConfigHisAfterPo);
        fscPayConfigHisAfterPo.setPayConfigHisId(Sequence.getInstance().nextId());
        fscPayConfigHisAfterPo.setPayLogId(payConfigLog.getPayLogId());
        if (isUpdate) {
            fscPayConfigHisAfterPo.setPayLogFlag("5");
        } else {
            fscPayConfigHisAfterPo.setPayLogFlag("1");
        }
        fscPayConfigHisMapper.insert(fscPayConfigHisAfterPo);

        //保存关联关系
        FscPayConfigLogDetailPO fscPayConfigLogDetailInsert = new FscPayConfigLogDetailPO();
        fscPayConfigLogDetailInsert.setPayLogDetailId(Sequence.getInstance().nextId());
        fscPayConfigLogDetailInsert.setPayLogId(payConfigLog.getPayLogId());
        if (isUpdate) {
            // Edits are marked EDIT_AF here, whereas org exception edits use EDIT.
            fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.EDIT_AF.getCode());
        } else {
            fscPayConfigLogDetailInsert.setPayLogFlag(FscPayConfigPayLogFlag.ADD.getCode());
        }
        fscPayConfigLogDetailInsert.setPayConfigType(payConfigType);
        // For inserts the old history id is null because the before snapshot was never filled.
        fscPayConfigLogDetailInsert.setPayConfigHisOldId(fscPayConfigHisBeforePo.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setPayConfigHisNewId(fscPayConfigHisAfterPo.getPayConfigHisId());
        fscPayConfigLogDetailInsert.setCreateTime(new Date());
        fscPayConfigLogDetailInsert.setCreateUserId(payConfigLog.getCreateUserId());
        fscPayConfigLogDetailInsert.setCreateUserName(payConfigLog.getCreateUserName());
        fscPayConfigLogDetailMapper.insert(fscPayConfigLogDetailInsert);
    }

    /**
     * Copies a config row into a history row, choosing fields by pay type, business type and
     * config type. Fields no branch selects stay unset on the target. For example, an XY-paid
     * EXT_AGR row of business type AGR_DW skips the node rule and days in the credit block, but
     * the EXT_AGR block copies them anyway.
     */
    private void initFscPayConfigHisPo(FscPayConfigPO sourcePo, FscPayConfigHisPO targetPo) {
        targetPo.setPayConfigId(sourcePo.getPayConfigId());
        targetPo.setParentConfigId(sourcePo.getParentConfigId());
        targetPo.setVersionNo(sourcePo.getVersionNo());
        targetPo.setPayBusiType(sourcePo.getPayBusiType());
        targetPo.setPaySubClass(sourcePo.getPaySubClass());
        targetPo.setPaySubType(sourcePo.getPaySubType());
        targetPo.setPayConfigMode(sourcePo.getPayConfigMode());
        targetPo.setPayConfigType(sourcePo.getPayConfigType());
        targetPo.setPayUsedPeriodFlag(sourcePo.getPayUsedPeriodFlag());
        targetPo.setPayAllowExceptionFlag(sourcePo.getPayAllowExceptionFlag());
        targetPo.setExceptionOrgNum(sourcePo.getExceptionOrgNum());
        targetPo.setExceptionAgrNum(sourcePo.getExceptionAgrNum());
        targetPo.setExceptionConnNum(sourcePo.getExceptionConnNum());
        targetPo.setPayType(sourcePo.getPayType());
        // Down payment and check ratios are copied only for the YF_RATIO pay type.
        if (FscPayConfigPayType.YF_RATIO.getCode().equals(sourcePo.getPayType())) {
            targetPo.setDownPaymentRatio(sourcePo.getDownPaymentRatio());
            targetPo.setCheckPaymentRatio(sourcePo.getCheckPaymentRatio());
        }
        // XY and ZQ pay types carry the credit, overdue and current control fields.
        if (FscPayConfigPayType.XY.getCode().equals(sourcePo.getPayType()) ||
                FscPayConfigPayType.ZQ.getCode().equals(sourcePo.getPayType())) {
            // For AGR_DW business the node rule, payment days and delay days are left out of this
            // block; for other business types they are included.
            if (!FscPayConfigBusiType.AGR_DW.getCode().equals(sourcePo.getPayBusiType())) {
                targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
                targetPo.setPaymentDays(sourcePo.getPaymentDays());
                targetPo.setDelayDays(sourcePo.getDelayDays());
            }
            // The credit, used and balance amounts in the snapshot show what the row holds at that
            // moment, including balances computed by dealExceptionCompany.
            targetPo.setCreditAmount(sourcePo.getCreditAmount());
            targetPo.setUsedAmount(sourcePo.getUsedAmount());
            targetPo.setBalanceAmount(sourcePo.getBalanceAmount());
            targetPo.setUsedWarningAmount(sourcePo.getUsedWarningAmount());
            targetPo.setOverdueStartAmount(sourcePo.getOverdueStartAmount());
            targetPo.setOverdueWarningRatio(sourcePo.getOverdueWarningRatio());
            targetPo.setOverdueControlRatio(sourcePo.getOverdueControlRatio());
            targetPo.setOverdueRecoveryRatio(sourcePo.getOverdueRecoveryRatio());
            targetPo.setOverdueIndexRatio(sourcePo.getOverdueIndexRatio());
            targetPo.setOverdueWarningIndex(sourcePo.getOverdueWarningIndex());
            targetPo.setOverdueControlIndex(sourcePo.getOverdueControlIndex());
            targetPo.setOverdueRecoveryIndex(sourcePo.getOverdueRecoveryIndex());
            targetPo.setCurrentOrgControlStatus(sourcePo.getCurrentOrgControlStatus());
            targetPo.setCurrentOrgControlTag(sourcePo.getCurrentOrgControlTag());
            targetPo.setCurrentOrgWarningTag(sourcePo.getCurrentOrgWarningTag());
            targetPo.setCurrentOverdueRatio(sourcePo.getCurrentOverdueRatio());
            targetPo.setCurrentOverdueAmount(sourcePo.getCurrentOverdueAmount());
            targetPo.setCurrentPenaltyAmount(sourcePo.getCurrentPenaltyAmount());
            targetPo.setCurrentOverdueIndex(sourcePo.getCurrentOverdueIndex());
        }
        // The org and user identity is copied only for org exceptions.
        if (FscPayConfigType.EXT_ORG.getCode().equals(sourcePo.getPayConfigType())) {
            targetPo.setPayOrgId(sourcePo.getPayOrgId());
            targetPo.setPayOrgName(sourcePo.getPayOrgName());
            targetPo.setPayOrgPath(sourcePo.getPayOrgPath());
            targetPo.setPayUserId(sourcePo.getPayUserId());
            targetPo.setPayUserName(sourcePo.getPayUserName());
        }
        // Agreement exceptions always copy their node rule and days, even when the pay type block
        // skipped them.
        if (FscPayConfigType.EXT_AGR.getCode().equals(sourcePo.getPayConfigType())) {
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            targetPo.setPayAgrName(sourcePo.getPayAgrName());
            targetPo.setPayAgrNo(sourcePo.getPayAgrNo());
            targetPo.setPayAgrId(sourcePo.getPayAgrId());
            targetPo.setPayAgrEcpNo(sourcePo.getPayAgrEcpNo());
            targetPo.setPayAgrOrgNo(sourcePo.getPayAgrOrgNo());
            targetPo.setPayAgrSupName(sourcePo.getPayAgrSupName());
            targetPo.setPayAgrSupId(sourcePo.getPayAgrSupId());
            targetPo.setPayAgrProName(sourcePo.getPayAgrProName());
            targetPo.setPayAgrProId(sourcePo.getPayAgrProId());
            targetPo.setAgreementType(sourcePo.getAgreementType());
            targetPo.setAgreementTypeStr(sourcePo.getAgreementTypeStr());
            targetPo.setAgreementVariety(sourcePo.getAgreementVariety());
            targetPo.setAgreementVarietyStr(sourcePo.getAgreementVarietyStr());
        }
        // Contract exceptions likewise copy node rule, days and the contract fields regardless of
        // pay type.
        if (FscPayConfigType.EXT_CONN.getCode().equals(sourcePo.getPayConfigType())) {
            targetPo.setPayNodeRule(sourcePo.getPayNodeRule());
            targetPo.setPaymentDays(sourcePo.getPaymentDays());
            targetPo.setDelayDays(sourcePo.getDelayDays());
            targetPo.setPayContractName(sourcePo.getPayContractName());
            targetPo.setPayContractNo(sourcePo.getPayContractNo());
            targetPo.setPayContractId(sourcePo.getPayContractId());
            targetPo.setPayContractSignOrgId(sourcePo.getPayContractSignOrgId());
            targetPo.setPayContractSignOrgName(sourcePo.getPayContractSignOrgName());
        }
        // Audit fields, remark, status and delete flag are copied for every row type.
        targetPo.setCreateTime(sourcePo.getCreateTime());
        targetPo.setCreateUserId(sourcePo.getCreateUserId());
        targetPo.setCreateUserName(sourcePo.getCreateUserName());
        targetPo.setUpdateTime(sourcePo.getUpdateTime());
        targetPo.setUpdateUserId(sourcePo.getUpdateUserId());
        targetPo.setUpdateUserName(sourcePo.getUpdateUserName());
        targetPo.setRemark(sourcePo.getRemark());
        targetPo.setStatus(sourcePo.getStatus());
        targetPo.setDeleteFlag(sourcePo.getDeleteFlag());
    }
}
