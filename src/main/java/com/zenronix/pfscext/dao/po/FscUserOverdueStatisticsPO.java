/*
 * Holds one user's overdue and frozen order statistics under a credit control configuration: order
 * counts, total amounts, a control status, and the organization and user the configuration applies
 * to. Besides these single values, it carries fields that its own comments describe as ID and
 * account lists, start and end bounds for the create and update times, a sort rule and a row cap.
 * It has no logic of its own; Lombok supplies all accessors, so callers just fill and read fields.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.Data;

/**
 * Lombok generates getters, setters, toString, equals and hashCode over every field. That includes
 * the lists, time bounds, orderBy and limitSize, so two instances with the same record data but
 * different filter values are not equal.
 */
@Data
public class FscUserOverdueStatisticsPO implements Serializable {

    /**
     * Java serialization checks this fixed ID. Changing it makes instances serialized earlier fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2100487217067476437L;

    /**
     * 主键ID
     */
    private Long statisticsId;

    /**
     * 主键ID集合
     */
    private List<Long> statisticsIdList;

    /**
     * 业务信用控制配置ID
     */
    private Long configId;

    /**
     * 统计类型
     */
    private String configType;

    /**
     * 当前金额逾期订单数量
     */
    private Integer currentOrderOverdueNum;

    /**
     * 当前金额冻结订单数量
     */
    private Integer currentOrderCreditNum;

    /**
     * 冻结总金额
     */
    private BigDecimal orderCreditAmount;

    /**
     * 逾期总金额
     */
    private BigDecimal orderOverdueAmount;

    /**
     * 个人额度控制状态
     */
    private String currentUserControlStatus;

    /**
     * 配置组织ID
     */
    private Long configOrgId;

    /**
     * 配置组织名称
     */
    private String configOrgName;

    /**
     * 配置组织路径
     */
    private String configOrgPath;

    /**
     * 配置组织全路径名称
     */
    private String configOrgFullName;

    /**
     * 配置人员ID
     */
    private Long configUserId;

    /**
     * 配置人员ID集合
     */
    private List<Long> configUserIdList;

    /**
     * 配置人员账号
     */
    private String configUserAccount;

    /**
     * 配置人员账号集合
     */
    private List<String> configUserAccountList;

    /**
     * 配置人员名称
     */
    private String configUserName;

    /**
     * 配置权限角色
     */
    private String configAuthRole;

    /**
     * 新增时间
     */
    private Date createTime;

    /**
     * 新增时间 起始时间
     */
    private Date createTimeStart;

    /**
     * 新增时间 结束时间
     */
    private Date createTimeEnd;

    /**
     * 新增操作人ID
     */
    private Long createUserId;

    /**
     * 新增操作人
     */
    private String createUserName;

    /**
     * 修改时间
     */
    private Date updateTime;

    /**
     * 修改时间 起始时间
     */
    private Date updateTimeStart;

    /**
     * 修改时间 结束时间
     */
    private Date updateTimeEnd;

    /**
     * 修改操作人ID
     */
    private Long updateUserId;

    /**
     * 修改操作人
     */
    private String updateUserName;

    /**
     * 删除标记
     */
    private Integer deleteFlag;

    /**
     * 备用字段1
     */
    private String free1;

    /**
     * 备用字段2
     */
    private String free2;

    /**
     * 备用字段3
     */
    private String free3;

    /**
     * 备用字段4
     */
    private String free4;

    /**
     * 排序规则
     */
    private String orderBy;

    /**
     * 查询数量上限
     */
    private Integer limitSize;

}
