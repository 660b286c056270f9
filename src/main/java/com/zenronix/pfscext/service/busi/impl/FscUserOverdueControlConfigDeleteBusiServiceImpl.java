/*
 * Deletes user overdue exception configurations and moves their users' statistics back onto the
 * main configuration. The requested ids are queried in batches, restricted to configuration type
 * 2. When any match, the single undeleted type 1 main configuration supplies the thresholds. Each
 * exception row is then deleted, and every statistics row of its user is re-pointed and gets its
 * control status recomputed. The ids of the affected users are returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityReqBO;
import com.zenronix.pfscext.api.ability.bo.FscUserOverdueControlConfigDeleteAbilityRspBO;
import com.zenronix.pfscext.dao.FscUserOverdueControlConfigMapper;
import com.zenronix.pfscext.dao.FscUserOverdueStatisticsMapper;
import com.zenronix.pfscext.dao.po.FscUserOverdueControlConfigPO;
import com.zenronix.pfscext.dao.po.FscUserOverdueStatisticsPO;
import com.zenronix.pfscext.enums.FscPayConfigControlStatus;
import com.zenronix.pfscext.enums.YesOrNo;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.busi.FscUserOverdueControlConfigDeleteBusiService;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ListUtil;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service
/**
* @FinFrame
* desc    用户逾期控制表删除
**/
public class FscUserOverdueControlConfigDeleteBusiServiceImpl implements FscUserOverdueControlConfigDeleteBusiService {

    @Autowired
    private FscUserOverdueControlConfigMapper fscUserOverdueControlConfigMapper;
    @Autowired
    private FscUserOverdueStatisticsMapper fscUserOverdueStatisticsMapper;

    @Override
    public FscUserOverdueControlConfigDeleteAbilityRspBO dealUserOverdueConfigDelete(FscUserOverdueControlConfigDeleteAbilityReqBO reqBo) {

        // The response starts as success with an empty user id list, which is what the caller gets
        // when no id matches.
        FscUserOverdueControlConfigDeleteAbilityRspBO rspBo = FscRu.success(FscUserOverdueControlConfigDeleteAbilityRspBO.class);
        rspBo.setConfigUserIdList(new ArrayList<Long>());
        List<FscUserOverdueControlConfigPO> exceptionList = new ArrayList<FscUserOverdueControlConfigPO>();
        //查询配置
        List<List<Long>> batchList = ListUtil.batchList(reqBo.getConfigIdList());
        for(List<Long> subList:batchList){
            FscUserOverdueControlConfigPO fscUserOverdueControlConfigQry = new FscUserOverdueControlConfigPO();
            fscUserOverdueControlConfigQry.setConfigType("2");
            fscUserOverdueControlConfigQry.setConfigIdList(subList);
            exceptionList.addAll(fscUserOverdueControlConfigMapper.getList(fscUserOverdueControlConfigQry));
        }
        if (!CollectionUtils.isEmpty(exceptionList)) {
            // 查询主配置
            FscUserOverdueControlConfigPO configMainPo = new FscUserOverdueControlConfigPO();
            configMainPo.setConfigType("1");
            configMainPo.setDeleteFlag(YesOrNo.NO.getCode());
            // One main configuration is loaded before the loop, and its warning, control and
            // recovery numbers apply to every affected user.
            configMainPo = fscUserOverdueControlConfigMapper.getModelBy(configMainPo);
            ValUtil.isEmpty(configMainPo).exception("删除失败，主配置查询为空");
            for (FscUserOverdueControlConfigPO item : exceptionList) {
                //删除配置表
                FscUserOverdueControlConfigPO fscUserOverdueControlConfigDelete = new FscUserOverdueControlConfigPO();
                fscUserOverdueControlConfigDelete.setConfigId(item.getConfigId());
                // Deletion is by configuration id, and more than one deleted row aborts with code
                // 18000.
                int deleteBy = fscUserOverdueControlConfigMapper.deleteBy(fscUserOverdueControlConfigDelete);
                if(deleteBy > 1){
                    throw new PfscExtBusinessException("18000","删除失败");
                }
                //查询统计表
                FscUserOverdueStatisticsPO fscUserOverdueStatisticsQry = new FscUserOverdueStatisticsPO();
                fscUserOverdueStatisticsQry.setConfigUserId(item.getConfigUserId());
                // Statistics are matched by the deleted configuration's user id, not by its
                // configuration id.
                List<FscUserOverdueStatisticsPO> statisticsList = fscUserOverdueStatisticsMapper.getList(fscUserOverdueStatisticsQry);
                if(!CollectionUtils.isEmpty(statisticsList)){
                    for (FscUserOverdueStatisticsPO statistics : statisticsList) {
                        //修改合统计表
                        FscUserOverdueStatisticsPO statisticsUpdate = new FscUserOverdueStatisticsPO();
                        statisticsUpdate.setStatisticsId(statistics.getStatisticsId());
                        // The update object carries only id, configuration type, the main
                        // configuration id and the recomputed status.
                        statisticsUpdate.setConfigType("0");//0-无、1-主配置、2-例外配置
                        statisticsUpdate.setConfigId(configMainPo.getConfigId());
                        // A missing overdue count is treated as zero.
                        Integer currentOrderOverdueNum = Optional.ofNullable(statistics.getCurrentOrderOverdueNum()).orElse(0);
                        // With warning 2, control 5 and recovery 3: a count of 4 gives WARNING, a
                        // count of 6 passes both checks and ends RESTRICTED, and a count of 0 with
                        // a stored RESTRICTED drops back to NORMAL.
                        if(currentOrderOverdueNum > configMainPo.getOrderWarningNum()){
                            statistics.setCurrentUserControlStatus(FscPayConfigControlStatus.WARNING.getCode());//警告
                        }
                        if(currentOrderOverdueNum >= configMainPo.getOrderControlNum()){
                            statistics.setCurrentUserControlStatus(FscPayConfigControlStatus.RESTRICTED.getCode());//达到控制值，限制
                        }
                        if(currentOrderOverdueNum < configMainPo.getOrderRecoveryNum() && FscPayConfigControlStatus.RESTRICTED.getCode().equals(statistics.getCurrentUserControlStatus()) ){
                            statistics.setCurrentUserControlStatus(FscPayConfigControlStatus.NORMAL.getCode()); //低于恢复值且当前为限制时恢复正常
                        }
                        // The status starts from the stored value, so when no threshold applies
                        // (for example count 0 with a stored WARNING) it is written back
                        // unchanged.
                        statisticsUpdate.setCurrentUserControlStatus(statistics.getCurrentUserControlStatus());
                        fscUserOverdueStatisticsMapper.updateById(statisticsUpdate);
                        // A user id is added once per statistics row, so the same id can appear
                        // more than once.
                        rspBo.getConfigUserIdList().add(statistics.getConfigUserId());
                    }
                }
            }
        }

        return rspBo;
    }

}
