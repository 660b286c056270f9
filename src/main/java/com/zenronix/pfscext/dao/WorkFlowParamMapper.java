package com.zenronix.pfscext.dao;

import com.zenronix.pfscext.dao.po.WorkFlowParamInfo;

import org.springframework.stereotype.Repository;

/**
 * 流程参数
 */
@Repository
public interface WorkFlowParamMapper {

    /**
     * 按条件查询一条流程参数，无记录时返回null
     */
    WorkFlowParamInfo getModelBy(WorkFlowParamInfo workFlowParamInfo);
}
