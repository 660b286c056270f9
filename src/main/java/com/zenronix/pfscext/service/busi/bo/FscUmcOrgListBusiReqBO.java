/*
 * Request data for an organisation list query, adding payment content, payment type and user-id
 * filters to the shared request base; equality and hashing include inherited base fields.
 */
package com.zenronix.pfscext.service.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * 查询组织列表参数BO
 *
 */
@EqualsAndHashCode(callSuper = true)
@Data
public class FscUmcOrgListBusiReqBO extends PfscExtReqBaseBO {
    private static final long serialVersionUID = 2787712527472339291L;
    /**
     * 付款内容
     **/
    private String paySubClass;
    /**
     * 付款类型
     **/
    private String paySubType;
    /**
     * 操作用户ID集合
     */
    private List<Long> umcUserIdList;
}
