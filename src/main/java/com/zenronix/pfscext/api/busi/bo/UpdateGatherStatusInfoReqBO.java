package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;

import java.util.List;

/**
 * 更新归类状态入参bo
 **/
@Data
public class UpdateGatherStatusInfoReqBO extends PfscExtReqBaseBO {

    /**
     * 单据号列表
     */
    private List<String> applyNoList;


    /**
     * 归类状态：0  初始化  1归类中  2已完成  3归类失败
     */
    private String gatherStatus;

}
