/*
 * Carries one row of a settlement-mode list query back to the caller. Lombok's @Data generates
 * getters, setters, equals and hashCode over every instance field, and @ToString prints them, so a
 * field added anywhere in the class, even below serialVersionUID, is picked up by all of these
 * without further code.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;
import lombok.ToString;

import java.io.Serializable;
import java.util.Date;

/**
 *  结算方式 列表响应参数bo
 */

@Data
@ToString
public class SettlementModeFscQryListRspBo implements Serializable {

    /**
     * 结算方式表ID
     */
    private Long settlementModeId;

    /**
     * 操作类型
     */
    private String subType;

    /**
     * 操作类型描述
     */
    private String subTypeStr;


    /**
     * 供应商编号
     */
    private Long supplierNo;

    /**
     * 供应商名称
     */
    private String supplierName;

    /**
     * 结算方式
     */
    private String busiMode;

    /**
     * 结算方式
     */
    private String busiModeStr;

    /**
     * 合同编号
     */
    private String contractCode;

    /**
     * 是否异常
     */
    private Integer isExcept;

    /**
     * 页面显示结果
     */
    private String isExceptStr;

    /**
     * 创建时间
     */
    private Date createTime;

    /**
     * 创建人id
     */
    private Long createUserId;

    /**
     * 创建人工号
     */
    private String createUserName;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 修改人id
     */
    private Long updateUserId;

    /**
     * 修改人工号
     */
    private String updateUserName;
    /**
     * 备注信息
     */
    private String remark;

    /**
     * Fixed at 1L so that instances serialized before a compatible field change still deserialize;
     * changing it makes earlier serialized forms fail to load.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 合同id
     */
    private Long contractId;

}
