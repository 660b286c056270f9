/*
 * Response for one payment configuration detail. Raw codes sit beside their ...Str display
 * strings, along with ratios, quota figures, an exception id and name, audit fields and a nested
 * list of pay type configs. Equality includes the inherited response fields.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class PayConfigDetailFscQryListNewRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 1393127279973283054L;

    /**
     * isExcept is an Integer flag and isExceptStr holds its display text; this class sets each one
     * independently of the other.
     */
    private Integer isExcept;

    /**
     * Nested pay type rows, stored by reference and compared element by element.
     */
    private List<PayTypeConfigFscQryListRspBo> payTypeConfigFscQryListRspBoList;

    private Long payConfigDetailId;

    private Long payConfigId;

    private String payBusiTypeStr;

    private String paySubClassStr;

    private String paySubTypeStr;

    private Long exceptId;

    private String exceptName;

    private String isExceptStr;

    private String payTypeStr;

    /**
     * 首付款比例
     */
    private BigDecimal dwnPaymentRatio;

    /**
     * The ratio and quota fields are BigDecimal; equality is scale-sensitive, so 0.3 and 0.30
     * differ.
     */
    private BigDecimal checkPaymentRatio;

    private BigDecimal overdraftQuota;

    private BigDecimal usedQuota;

    private BigDecimal balance;

    /**
     * 更新时间
     */
    private Date updateTime;

    private Long updateUserId;

    private String updateUserName;

    /**
     * 备注
     */
    private String remark;

    private Integer isDelete;

    /**
     * isOverdraft is a String code here, unlike the Integer flags, and isOverdraftStr holds its
     * display text.
     */
    private String isOverdraft;

    private String isOverdraftStr;

    /**
     * 天数
     */
    private Integer days;

    /**
     * Raw codes payBusiType, paySubClass, paySubType and payType appear here, separate from the
     * display strings declared above.
     */
    private String payBusiType;

    private String paySubClass;

    private String paySubType;

    private String payType;
}
