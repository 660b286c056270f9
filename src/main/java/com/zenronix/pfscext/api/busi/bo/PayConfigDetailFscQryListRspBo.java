/*
 * Response bean for one pay-configuration detail row, returned in query lists. Lombok @Data
 * generates its accessors, so callers read and set fields directly. Coded values such as
 * payBusiType, paySubClass, paySubType, payType, isExcept and isOverdraft each have a companion
 * String field with a Str suffix for display text. Amount fields such as overdraftQuota, usedQuota
 * and balance use BigDecimal. The row also carries a nested list of pay type configuration beans.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.util.List;
import com.ohaotian.plugin.base.bo.RspBaseBO;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
public class PayConfigDetailFscQryListRspBo extends RspBaseBO {

    /**
     * payConfigDetailId
     */
    private Long payConfigDetailId;
    /**
     * pay_config_id
     */
    private Long payConfigId;
    /**
     * pay_busi_type
     */
    private String payBusiType;
    /**
     * pay_busi_type_str
     */
    private String payBusiTypeStr;
    /**
     * pay_sub_class
     */
    private String paySubClass;
    /**
     * pay_sub_class_str
     */
    private String paySubClassStr;
    /**
     * pay_sub_type
     */
    private String paySubType;
    /**
     * pay_sub_type_str
     */
    private String paySubTypeStr;
    /**
     * except_id
     */
    private Long exceptId;
    /**
     * except_name
     */
    private String exceptName;
    /**
     * is_except
     */
    private Integer isExcept;
    /**
     * is_except_str
     */
    private String isExceptStr;
    /**
     * pay_type
     */
    private String payType;
    /**
     * pay_type_str
     */
    private String payTypeStr;
    /**
     * dwn_payment_ratio
     */
    private BigDecimal dwnPaymentRatio;
    /**
     * check_payment_ratio
     */
    private BigDecimal checkPaymentRatio;
    /**
     * days
     */
    private Integer days;
    /**
     * overdraft_quota  透支额度
     */
    private BigDecimal overdraftQuota;
    /**
     * used_quota  已使用额度
     */
    private BigDecimal usedQuota;
    /**
     * balance
     */
    private BigDecimal balance;
    /**
     * update_time
     */
    private Date updateTime;
    /**
     * update_user_id
     */
    private Long updateUserId;
    /**
     * update_user_name
     */
    private String updateUserName;
    /**
     * remark
     */
    private String remark;
    /**
     * is_delete
     */
    private Integer isDelete;
    /**
     * is_overdraft
     */
    private String isOverdraft;
    /**
     * is_overdraft_str
     */
    private String isOverdraftStr;

    /**
     * Fixed serialization version; changing it makes previously serialized instances unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 支付方式配置列表
     */
    private List<PayTypeConfigFscQryListRspBo> payTypeConfigFscQryListRspBoList;
}
