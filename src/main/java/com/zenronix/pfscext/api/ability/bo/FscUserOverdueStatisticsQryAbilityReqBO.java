/*
 * Holds query criteria for overdue statistics, extending PfscExtReqPageBaseBO, with a single-value
 * field and a list field for IDs, user accounts, user names and organization IDs, plus start and
 * end values bounding the control, warning and recovery counts. Lombok's @Data generates the
 * accessors, and @EqualsAndHashCode(callSuper = true) makes equality and hash codes include the
 * inherited fields as well as these.
 */
package com.zenronix.pfscext.api.ability.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

/**
 * @description：预算逾期统计查询Ability服务传入参数Bo
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class FscUserOverdueStatisticsQryAbilityReqBO extends PfscExtReqPageBaseBO {

    /**
     * Pins the serialization version, so changing it makes data serialized with the old value fail
     * to deserialize.
     */
    private static final long serialVersionUID = 5856153645168701085L;

    /**
     * 逾期统计主键
     */
    private Long statisticsId;

    /**
     * 逾期统计主键集合
     */
    private List<Long> statisticsIdList;

    /**
     * 逾期配置主键
     */
    private Long configId;

    /**
     * 逾期配置主键集合
     */
    private List<Long> configIdList;

    /**
     * 被正式管控的用户账户
     */
    private String configUserAccount;

    /**
     * 被正式管控的用户账户集合
     */
    private List<String> configUserAccountList;

    /**
     * 被正式管控的用户名称
     */
    private String configUserName;

    /**
     * 被正式管控的用户名称集合
     */
    private List<String> configUserNameList;

    /**
     * 被正式管控的单位ID
     */
    private Long configOrgId;

    /**
     * 被正式管控的单位ID集合
     */
    private List<Long> configOrgIdList;

    /**
     * 被正式管控的单位名称
     */
    private String configOrgName;

    /**
     * 累计正式管控次数区间条件开始值
     */
    private Integer controlNumStart;

    /**
     * 累计正式管控次数区间条件结束值
     */
    private Integer controlNumEnd;

    /**
     * 累计发送提示告警次数区间条件开始值
     */
    private Integer warningNumStart;

    /**
     * 累计发送提示告警次数区间条件结束值
     */
    private Integer warningNumEnd;

    /**
     * 累计恢复次数区间条件开始值
     */
    private Integer recoveryNumStart;

    /**
     * 累计恢复次数区间条件结束值
     */
    private Integer recoveryNumEnd;

    /**
     * 当前用户管控状态
     */
    private String currentUserControlStatus;

}
