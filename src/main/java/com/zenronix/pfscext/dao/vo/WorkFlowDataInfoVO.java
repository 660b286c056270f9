/*
 * Adds bill type include and exclude lists and a sort name and direction to WorkFlowDataInfo;
 * equals and hashCode also cover inherited fields.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 流程数据查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class WorkFlowDataInfoVO extends WorkFlowDataInfo {

    private static final long serialVersionUID = 2118236934699476785L;

    private List<String> billTypeIn;

    private List<String> billTypeNotIn;

    private String sortName;

    private String sortOrder;
}
