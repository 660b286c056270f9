/*
 * Carries one payment configuration detail row in a response, on top of the shared response base
 * object. Lombok generates accessors, both constructors and a builder, and equals and hashCode
 * compare only the fields declared here, not the base class's. fastjson writes payConfigDetailId
 * as a JSON string rather than a number.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.ToStringSerializer;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * @Description 付款明细
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
@EqualsAndHashCode(callSuper = false)
public class PayConfigDetailRspBo extends PfscExtRspBaseBO {

    /**
     * 明细ID
     */
    @JSONField(serializeUsing = ToStringSerializer.class)
    private Long payConfigDetailId;
    /**
     * 主表ID
     */
    private Long payConfigId;
    /**
     * 付款业务大类
     */
    private String payBusiType;
    /**
     * Separate String paired with payBusiType; nothing in this class derives it, so callers set
     * both.
     */
    private String payBusiTypeStr;
    /**
     * 付款业务子类
     */
    private String paySubClass;
    private String paySubClassStr;
    /**
     * 付款业务类型
     */
    private String paySubType;
    private String paySubTypeStr;
    /**
     * 付款异常事项ID
     */
    private Long exceptId;
    /**
     * 付款异常事项名称
     */
    private String exceptName;
    /**
     * 是否是异常事项
     */
    private Integer isExcept;
    /**
     * String counterpart of the Integer isExcept flag, set independently of it.
     */
    private String isExceptStr;
    /**
     * 付款方式
     */
    private String payType;
    private String payTypeStr;
    /**
     * 首付款比例
     */
    private BigDecimal dwnPaymentRatio;
    /**
     * 验证付款比例
     */
    private BigDecimal checkPaymentRatio;
    /**
     * 天数
     */
    private Integer days;
    /**
     * 日期类型
     */
    private List<String> dayTypes;
    /**
     * 透支限额
     */
    private BigDecimal overdraftQuota;
    /**
     * 已用额度
     */
    private BigDecimal usedQuota;
    /**
     * 余额
     */
    private BigDecimal balance;
    /**
     * 更新时间
     */
    private Date updateTime;
    /**
     * 更新人id
     */
    private Long updateUserId;
    /**
     * 更新人名称
     */
    private String updateUserName;
    /**
     * 备注
     */
    private String remark;
    /**
     * 是否删除
     */
    private Integer isDelete;
    /**
     * 是否允许透支
     */
    private String isOverdraft;
    /**
     * Pairs with isOverdraft, which is already a String, unlike the Integer isExcept and isDelete
     * flags.
     */
    private String isOverdraftStr;
    /**
     * Distinct field from payTypeStr; each is populated separately.
     */
    private String payTypeString;

    /**
     * Fixed Java serialization version id; changing it stops previously serialized instances from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;
}
