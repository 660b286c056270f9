package com.zenronix.pfscext.dao;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.WorkFlowDataInfoVO;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

/**
 * 流程数据
 */
@Repository
public interface WorkFlowDataMapper {

    int insert(WorkFlowDataInfo workFlowDataInfo);

    /**
     * Both key updates return the affected-row count, 0 when no record has the key.
     */
    int updateByPrimaryKey(WorkFlowDataInfo workFlowDataInfo);

    int updateByPrimaryKeySelective(WorkFlowDataInfo workFlowDataInfo);

    /**
     * 按条件查询一条流程数据，无记录时返回null
     */
    WorkFlowDataInfo getModelBy(WorkFlowDataInfo workFlowDataInfo);

    /**
     * 按查询对象查询流程数据列表
     */
    List<WorkFlowDataInfo> selectListByVO(WorkFlowDataInfoVO workFlowDataInfoVO);

    /**
     * 按流程实例ID查询流程数据列表
     */
    List<WorkFlowDataInfo> selectByProcInstId(@Param("procInstIds") List<String> procInstIds);

    /**
     * 待办查询
     */
    List<WorkFlowDataInfo> qryTodoApprovalList(@Param("userId") String userId,
                                               @Param("vo") WorkFlowDataInfoVO workFlowDataInfoVO,
                                               @Param("busiCodeList") List<String> busiCodeList,
                                               @Param("page") Page<WorkFlowDataInfo> page);

    /**
     * 已办及已归档查询
     */
    List<WorkFlowDataInfo> qryApprovedAndArchivedList(@Param("userId") String userId,
                                                      @Param("searchType") Integer searchType,
                                                      @Param("vo") WorkFlowDataInfoVO workFlowDataInfoVO,
                                                      @Param("busiCodeList") List<String> busiCodeList,
                                                      @Param("page") Page<WorkFlowDataInfo> page);
}
