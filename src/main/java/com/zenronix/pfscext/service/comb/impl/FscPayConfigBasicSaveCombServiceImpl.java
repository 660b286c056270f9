/*
 * Generates the basic pay configuration for each organisation from one main pay configuration,
 * then updates the main configuration's status. dealPayConfigBasicSave first looks up the main
 * configuration row. It then fetches the organisation list through getUmcOrgList and calls the
 * save business service once per organisation, passing the main configuration's id. Only after
 * that loop does it request the status update. Any failed response code, from the lookup, the
 * query, a save or the update, raises PfscExtBusinessException and ends the call at that point.
 */
package com.zenronix.pfscext.service.comb.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.ability.bo.FscUmcEnterpriseOrgBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import com.zenronix.pfscext.dao.FscPayConfigMapper;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscPayConfigSaveBusiService;
import com.zenronix.pfscext.service.busi.FscUmcQryAccountListBusiService;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBasicBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigSaveBusiRspBO;
import com.zenronix.pfscext.service.busi.bo.FscPayConfigUpdateStatusBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscUmcOrgListBusiRspBO;
import com.zenronix.pfscext.service.comb.api.FscPayConfigBasicSaveCombService;
import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombReqBO;
import com.zenronix.pfscext.service.comb.bo.FscPayConfigSaveBasicCombRspBO;
import com.zenronix.pfscext.utils.FscRu;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscPayConfigBasicSaveCombServiceImpl implements FscPayConfigBasicSaveCombService {

    private static final Logger log = LoggerFactory.getLogger(FscPayConfigBasicSaveCombServiceImpl.class);

    @Autowired
    private FscPayConfigMapper fscPayConfigMapper;

    @Autowired
    private FscPayConfigSaveBusiService fscPayConfigSaveBusiService;

    @Autowired
    private FscUmcQryAccountListBusiService fscUmcQryAccountListBusiService;

    /**
     * The request must carry the ids and sub class and sub type used both for the lookup and for
     * the organisation query. The success response is built only when every step below has passed.
     */
    @Override
    public FscPayConfigSaveBasicCombRspBO dealPayConfigBasicSave(FscPayConfigSaveBasicCombReqBO reqBo) {
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setPayConfigId(reqBo.getPayConfigId());
        fscPayConfigQry.setPayBusiType(reqBo.getPayBusiType());
        fscPayConfigQry.setPaySubClass(reqBo.getPaySubClass());
        fscPayConfigQry.setPaySubType(reqBo.getPaySubType());
        // These three fixed filters narrow the lookup to an active main record that is currently
        // being updated, whatever ids the caller sends.
        fscPayConfigQry.setPayConfigType(FscPayConfigType.MAIN.getCode());
        fscPayConfigQry.setStatus(FscPayConfigStatus.UPDATING.getCode());
        fscPayConfigQry.setDeleteFlag(YesOrNo.NO.getCode());
        // The lookup matches only a MAIN-type, UPDATING, non-deleted row with the given ids. A
        // config in any other status fails with 0001.
        FscPayConfigPO mainPayConfig = fscPayConfigMapper.getModelBy(fscPayConfigQry);
        if(mainPayConfig == null) {
            throw new PfscExtBusinessException("0001", "生成默认数据异常，主配置不存在");
        }
        // 查询租户下所有主体，为每个主体生成基础配置
        List<FscUmcEnterpriseOrgBO> fscUmcEnterpriseOrgBos = getUmcOrgList(reqBo.getPaySubType(), reqBo.getPaySubClass());

        // The shared base fields from reqBo are copied into every per-org request and into the
        // status update request.
        PfscExtReqBaseBO baseBo = FscRu.js(reqBo, PfscExtReqBaseBO.class);

        // A null or empty list skips the loop entirely.
        if(!CollectionUtils.isEmpty(fscUmcEnterpriseOrgBos)) {
            for (FscUmcEnterpriseOrgBO fscUmcEnterpriseOrgBo : fscUmcEnterpriseOrgBos) {
                FscPayConfigSaveBasicBusiReqBO busiReqBo = new FscPayConfigSaveBasicBusiReqBO();
                // Same-named readable properties of baseBo are copied first, so the setters on the
                // next lines override any copied value with the same name.
                BeanUtils.copyProperties(baseBo, busiReqBo);
                // Each per-organisation request points at the id from the fetched row, tying every
                // generated basic configuration to that main configuration.
                busiReqBo.setMainPayConfigId(mainPayConfig.getPayConfigId());
                busiReqBo.setFscUmcOrgBo(fscUmcEnterpriseOrgBo);
                // The operation type is forwarded only to the per-organisation saves; the status
                // update request below does not receive it.
                busiReqBo.setOpeType(reqBo.getOpeType());
                // Each org is saved in turn; a failed save stops the run before the status update
                // below.
                FscPayConfigSaveBusiRspBO basicSaveRspBo = fscPayConfigSaveBusiService.dealPayConfigBasicSave(busiReqBo);
                // The exception keeps the business service's own code and description, so the
                // caller sees why that organisation's save failed rather than a generic error.
                if(FscRu.isFailed(basicSaveRspBo.getRespCode())) {
                    throw new PfscExtBusinessException(basicSaveRspBo.getRespCode(), basicSaveRspBo.getRespDesc());
                }
            }
        }

        // 更新mainPayConfig配置项状态
        FscPayConfigUpdateStatusBusiReqBO updateStatusBusiReqBo = new FscPayConfigUpdateStatusBusiReqBO();
        // This request carries only the shared base fields plus the main configuration id.
        BeanUtils.copyProperties(baseBo, updateStatusBusiReqBo);
        updateStatusBusiReqBo.setMainPayConfigId(mainPayConfig.getPayConfigId());
        // This runs even when the org list is empty, so the main config status changes with zero
        // basic configs generated.
        FscPayConfigSaveBusiRspBO saveBusiRspBO = fscPayConfigSaveBusiService.dealPayConfigUpdateStatus(updateStatusBusiReqBo);
        if(FscRu.isFailed(saveBusiRspBO.getRespCode())) {
            // Organisations already saved in the loop stay as they are within this method; nothing
            // here undoes them when the status update fails.
            throw new PfscExtBusinessException(saveBusiRspBO.getRespCode(), saveBusiRspBO.getRespDesc());
        }



        return FscRu.success(FscPayConfigSaveBasicCombRspBO.class);
    }

    /**
     * The sub type and sub class are passed straight into the member-centre query, so they decide
     * which organisations receive a basic configuration.
     */
    private List<FscUmcEnterpriseOrgBO> getUmcOrgList(String paySubType, String paySubClass) {
        FscUmcOrgListBusiReqBO fscUmcOrgListBusiReqBo = new FscUmcOrgListBusiReqBO();
        fscUmcOrgListBusiReqBo.setPaySubClass(paySubClass);
        fscUmcOrgListBusiReqBo.setPaySubType(paySubType);
        FscUmcOrgListBusiRspBO umcAllOrgList = fscUmcQryAccountListBusiService.getUmcAllOrgList(fscUmcOrgListBusiReqBo);
        // A failed member-centre query is logged and raised as a business exception.
        if(FscRu.isFailed(umcAllOrgList.getRespCode())) {
            // The full response is serialised to JSON for the log before the exception discards
            // it.
            log.error("查询会员中心失败：{}", JSON.toJSONString(umcAllOrgList));
            throw new PfscExtBusinessException(umcAllOrgList.getRespCode(), umcAllOrgList.getRespDesc());
        }
        // Always returns a non-null list, so callers can skip the null check.
        List<FscUmcEnterpriseOrgBO> fscUmcOrgList = new ArrayList<>();
        // A null or empty organisation list from the query becomes an empty list. For example,
        // zero organisations means the caller's loop does nothing while the status update still
        // runs.
        if(!CollectionUtils.isEmpty(umcAllOrgList.getUmcOrgList())) {
            fscUmcOrgList.addAll(umcAllOrgList.getUmcOrgList());
        }
        return fscUmcOrgList;
    }
}
