/*
 * Imports transferred credit data into this module's tables. Credit line records are upserted in
 * chunks: each chunk's ids are looked up, existing rows are updated one by one, and the rest are
 * inserted in smaller batches. A payment configuration transfer inserts the main config, its
 * channels, the detail configs and their channels. It then marks the main config effective and
 * stores how many detail configs of each exception type sit under it, which is why the detail
 * inserts must come first.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferCreateLineAbilityRspBO;
import com.zenronix.pfscext.api.ability.bo.FscCreditDataTransferPayConfigAbilityRspBO;
import com.zenronix.pfscext.dao.FscCreditRecordDataMapper;
import com.zenronix.pfscext.dao.FscPayConfigChannelDataMapper;
import com.zenronix.pfscext.dao.FscPayConfigDataMapper;
import com.zenronix.pfscext.dao.po.FscCreditRecordPO;
import com.zenronix.pfscext.dao.po.FscPayConfigChannelPO;
import com.zenronix.pfscext.dao.po.FscPayConfigPO;
import com.zenronix.pfscext.enums.FscPayConfigStatus;
import com.zenronix.pfscext.enums.FscPayConfigType;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscCreditDataTransferBusiService;
import com.zenronix.pfscext.service.busi.bo.FscCreditDataTransferCreateLineBusiReqBO;
import com.zenronix.pfscext.service.busi.bo.FscCreditDataTransferPayConfigBusiReqBO;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
public class FscCreditDataTransferBusiServiceImpl implements FscCreditDataTransferBusiService {

    @Autowired
    private FscCreditRecordDataMapper fscCreditRecordDataMapper;

    @Autowired
    private FscPayConfigDataMapper fscPayConfigDataMapper;

    @Autowired
    private FscPayConfigChannelDataMapper fscPayConfigChannelDataMapper;

    @Override
    public FscCreditDataTransferCreateLineAbilityRspBO dealTransferCreditLineData(FscCreditDataTransferCreateLineBusiReqBO reqBo) {
        List<FscCreditRecordPO> fscCreditRecordList = reqBo.getFscCreditRecordList();
        if (!CollectionUtils.isEmpty(fscCreditRecordList)){
            // Chunks of 200 keep the id list in each lookup bounded; for example, 450 records give
            // lookups of 200, 200 and 50.
            for (List<FscCreditRecordPO> fscCreditRecords : ListUtil.batchList(fscCreditRecordList, 200)) {
                if (CollectionUtils.isEmpty(fscCreditRecords)){
                    continue;
                }
                List<Long> recordIdList = fscCreditRecords.stream().map(record -> record.getRecordId()).collect(Collectors.toList());
                if (CollectionUtils.isEmpty(recordIdList)){
                    continue;
                }
                // 查询一次
                FscCreditRecordPO fscCreditRecordPo = new FscCreditRecordPO();
                fscCreditRecordPo.setRecordIdList(recordIdList);
                // One query per chunk decides, by record id, whether each of its records is
                // inserted or updated.
                List<FscCreditRecordPO> list = fscCreditRecordDataMapper.getList(fscCreditRecordPo);
                if (CollectionUtils.isEmpty(list)){
                    // 新增
                    for (List<FscCreditRecordPO> fscCreditRecordInsert : ListUtil.batchList(fscCreditRecords, 50)) {
                        fscCreditRecordDataMapper.insertBatch(fscCreditRecordInsert);
                    }
                }else {
                    List<Long> recordIdListOld = list.stream().map(record -> record.getRecordId()).collect(Collectors.toList());
                    // 修改
                    List<FscCreditRecordPO> updateList = fscCreditRecords.stream().filter(record -> recordIdListOld.contains(record.getRecordId())).collect(Collectors.toList());
                    // 新增
                    List<FscCreditRecordPO> insertList = fscCreditRecords.stream().filter(record -> !recordIdListOld.contains(record.getRecordId())).collect(Collectors.toList());
                    if (!CollectionUtils.isEmpty(updateList)){
                        updateList.forEach(record -> fscCreditRecordDataMapper.updateById(record));
                    }
                    if (!CollectionUtils.isEmpty(insertList)){
                        for (List<FscCreditRecordPO> fscCreditRecordInsert : ListUtil.batchList(insertList, 50)) {
                            fscCreditRecordDataMapper.insertBatch(fscCreditRecordInsert);
                        }
                    }
                }
            }
        }
        return FscRu.success(FscCreditDataTransferCreateLineAbilityRspBO.class);
    }

    @Override
    public FscCreditDataTransferPayConfigAbilityRspBO dealTransferPayConfigData(FscCreditDataTransferPayConfigBusiReqBO reqBo) {
        FscPayConfigPO payConfigMain = reqBo.getPayConfigMain();
        if (payConfigMain!= null){
            fscPayConfigDataMapper.insert(payConfigMain);
        }
        if (!CollectionUtils.isEmpty(reqBo.getPayConfigChannelsMain())){
            for (List<FscPayConfigChannelPO> payConfigChannelsMain : ListUtil.batchList(reqBo.getPayConfigChannelsMain(), 50)) {
                fscPayConfigChannelDataMapper.insertBatch(payConfigChannelsMain);
            }
        }
        if (!CollectionUtils.isEmpty(reqBo.getPayConfigsDetail())){
            for (List<FscPayConfigPO> payConfigsDetail : ListUtil.batchList(reqBo.getPayConfigsDetail(), 50)) {
                fscPayConfigDataMapper.insertBatch(payConfigsDetail);
            }
        }
        if (!CollectionUtils.isEmpty(reqBo.getPayConfigChannelsDetail())){
            for (List<FscPayConfigChannelPO> payConfigChannelsDetail : ListUtil.batchList(reqBo.getPayConfigChannelsDetail(), 50)) {
                fscPayConfigChannelDataMapper.insertBatch(payConfigChannelsDetail);
            }
        }
        // The follow-up runs only when a main config was inserted, and only after all detail
        // inserts, because the exception counts query the detail rows by their parent id.
        if (payConfigMain!= null){
            FscPayConfigPO fscPayConfigUpdate = new FscPayConfigPO();
            fscPayConfigUpdate.setPayConfigId(payConfigMain.getPayConfigId());
            fscPayConfigUpdate.setStatus(FscPayConfigStatus.EFFECT.getCode());
            // There are three counts, one each for the EXT_ORG, EXT_AGR and EXT_CONN config types.
            // For example, counts of 2, 0 and 1 sum to 3, which sets the allow-exception flag.
            int exceptionOrgNum = getExceptionNum(payConfigMain.getPayConfigId(), FscPayConfigType.EXT_ORG.getCode());
            fscPayConfigUpdate.setExceptionOrgNum(exceptionOrgNum);
            int exceptionAgrNum = getExceptionNum(payConfigMain.getPayConfigId(), FscPayConfigType.EXT_AGR.getCode());
            fscPayConfigUpdate.setExceptionAgrNum(exceptionAgrNum);
            int exceptionConnNum = getExceptionNum(payConfigMain.getPayConfigId(), FscPayConfigType.EXT_CONN.getCode());
            fscPayConfigUpdate.setExceptionConnNum(exceptionConnNum);
            // The flag is only ever set to YES here. With all three counts at zero it stays unset
            // in the update object.
            if (exceptionOrgNum + exceptionAgrNum + exceptionConnNum > 0){
                fscPayConfigUpdate.setPayAllowExceptionFlag(YesOrNo.YES.getCode());
            }
            // The update carries only the id, the EFFECT status, the counts and possibly the flag.
            // A result above one affected row raises business error 18000, after all inserts have
            // already been issued.
            int count = fscPayConfigDataMapper.updateById(fscPayConfigUpdate);
            if (count > 1){
                throw new PfscExtBusinessException("18000", "更新主配置生效异常");
            }
        }
        return FscRu.success(FscCreditDataTransferPayConfigAbilityRspBO.class);
    }

    /**
     * Asks the mapper's getCheckBy for the detail configs with the given parent id and type. The
     * Integer it returns is unboxed to int by the callers.
     */
    private Integer getExceptionNum(Long payConfigId,String payConfigType) {
        FscPayConfigPO fscPayConfigQry = new FscPayConfigPO();
        fscPayConfigQry.setParentConfigId(payConfigId);
        fscPayConfigQry.setPayConfigType(payConfigType);
        return fscPayConfigDataMapper.getCheckBy(fscPayConfigQry);
    }
}
