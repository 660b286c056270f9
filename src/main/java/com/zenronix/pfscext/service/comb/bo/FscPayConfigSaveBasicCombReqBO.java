/*
 * Holds one save request for a pay configuration: its ID, business type, sub class, sub type,
 * configuration mode, operation type and list of channel entries, on top of the shared request
 * base. Callers fill it through the setters, and equals, hashCode and toString read every field
 * back through the getters. Equality compares the fields in declaration order and stops at the
 * first mismatch. hashCode mixes the same fields in the same order, so objects equal under equals
 * hash alike.
 */
package com.zenronix.pfscext.service.comb.bo;

import com.zenronix.pfscext.api.ability.bo.FscPayConfigChannelBO;
import com.zenronix.pfscext.base.PfscExtReqBaseBO;

import java.util.List;

/**
 * @Description: 基础付款单-保存付款配置信息ReqBO
 */
public class FscPayConfigSaveBasicCombReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 1632166273077715558L;
    /**
     * 付款配置ID
     */
    private Long payConfigId;

    /**
     * 付款业务类型
     */
    private String payBusiType;

    /**
     * 二级业务类型明细
     */
    private String paySubClass;

    /**
     * 跨境类型
     */
    private String paySubType;

    /**
     * 配置方式
     */
    private String payConfigMode;

    /**
     * 操作类型
     */
    private String opeType;

    /**
     * 渠道列表
     */
    private List<FscPayConfigChannelBO> payConfigChannels;

    /**
     * Runs the identity, type, reverse canEqual and base-class checks before any field comparison;
     * canEqual is asked of the other object so that a subclass overriding it cannot be equal to a
     * plain instance in only one direction.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof FscPayConfigSaveBasicCombReqBO)) {
            return false;
        }
        final FscPayConfigSaveBasicCombReqBO other = (FscPayConfigSaveBasicCombReqBO) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        // payConfigId is compared with Long.equals, so two separate Long objects both holding 7
        // count as equal, unlike with ==.
        final Object this$payConfigId = this.getPayConfigId();
        final Object other$payConfigId = other.getPayConfigId();
        // Each labelled block treats two nulls or two equal values as a match and breaks out past
        // the return false; any other combination, such as null against a value, falls through to
        // it.
        payConfigIdCheck:
        {
            if (this$payConfigId == null) {
                if (other$payConfigId == null) {
                    break payConfigIdCheck;
                }
            } else if (this$payConfigId.equals(other$payConfigId)) {
                break payConfigIdCheck;
            }
            return false;
        }
        final Object this$payBusiType = this.getPayBusiType();
        final Object other$payBusiType = other.getPayBusiType();
        payBusiTypeCheck:
        {
            if (this$payBusiType == null) {
                if (other$payBusiType == null) {
                    break payBusiTypeCheck;
                }
            } else if (this$payBusiType.equals(other$payBusiType)) {
                break payBusiTypeCheck;
            }
            return false;
        }
        final Object this$paySubClass = this.getPaySubClass();
        final Object other$paySubClass = other.getPaySubClass();
        paySubClassCheck:
        {
            if (this$paySubClass == null) {
                if (other$paySubClass == null) {
                    break paySubClassCheck;
                }
            } else if (this$paySubClass.equals(other$paySubClass)) {
                break paySubClassCheck;
            }
            return false;
        }
        final Object this$paySubType = this.getPaySubType();
        final Object other$paySubType = other.getPaySubType();
        paySubTypeCheck:
        {
            if (this$paySubType == null) {
                if (other$paySubType == null) {
                    break paySubTypeCheck;
                }
            } else if (this$paySubType.equals(other$paySubType)) {
                break paySubTypeCheck;
            }
            return false;
        }
        final Object this$payConfigMode = this.getPayConfigMode();
        final Object other$payConfigMode = other.getPayConfigMode();
        payConfigModeCheck:
        {
            if (this$payConfigMode == null) {
                if (other$payConfigMode == null) {
                    break payConfigModeCheck;
                }
            } else if (this$payConfigMode.equals(other$payConfigMode)) {
                break payConfigModeCheck;
            }
            return false;
        }
        final Object this$opeType = this.getOpeType();
        final Object other$opeType = other.getOpeType();
        opeTypeCheck:
        {
            if (this$opeType == null) {
                if (other$opeType == null) {
                    break opeTypeCheck;
                }
            } else if (this$opeType.equals(other$opeType)) {
                break opeTypeCheck;
            }
            return false;
        }
        // The last field needs no label, because its match result is the result of the whole
        // method.
        final Object this$payConfigChannels = this.getPayConfigChannels();
        final Object other$payConfigChannels = other.getPayConfigChannels();
        if (this$payConfigChannels == null) {
            if (other$payConfigChannels == null) {
                return true;
            }
        } else if (this$payConfigChannels.equals(other$payConfigChannels)) {
            return true;
        }
        return false;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof FscPayConfigSaveBasicCombReqBO;
    }

    /**
     * Mixes the base hash with each field in declaration order as result*59 plus the field's hash,
     * using 43 for a null field; with a base hash of 1 and every field null the steps run 102,
     * 6061, 357642 and so on, and int arithmetic wraps on overflow without error.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $payConfigId = this.getPayConfigId();
        result = result * 59 + (($payConfigId == null) ? 43 : $payConfigId.hashCode());
        final Object $payBusiType = this.getPayBusiType();
        result = result * 59 + (($payBusiType == null) ? 43 : $payBusiType.hashCode());
        final Object $paySubClass = this.getPaySubClass();
        result = result * 59 + (($paySubClass == null) ? 43 : $paySubClass.hashCode());
        final Object $paySubType = this.getPaySubType();
        result = result * 59 + (($paySubType == null) ? 43 : $paySubType.hashCode());
        final Object $payConfigMode = this.getPayConfigMode();
        result = result * 59 + (($payConfigMode == null) ? 43 : $payConfigMode.hashCode());
        final Object $opeType = this.getOpeType();
        result = result * 59 + (($opeType == null) ? 43 : $opeType.hashCode());
        final Object $payConfigChannels = this.getPayConfigChannels();
        result = result * 59 + (($payConfigChannels == null) ? 43 : $payConfigChannels.hashCode());
        return result;
    }

    public Long getPayConfigId() {
        return this.payConfigId;
    }

    public String getPayBusiType() {
        return this.payBusiType;
    }

    public String getPaySubClass() {
        return this.paySubClass;
    }

    public String getPaySubType() {
        return this.paySubType;
    }

    public String getPayConfigMode() {
        return this.payConfigMode;
    }

    public String getOpeType() {
        return this.opeType;
    }

    public List<FscPayConfigChannelBO> getPayConfigChannels() {
        return this.payConfigChannels;
    }

    public void setPayConfigId(final Long payConfigId) {
        this.payConfigId = payConfigId;
    }

    public void setPayBusiType(final String payBusiType) {
        this.payBusiType = payBusiType;
    }

    public void setPaySubClass(final String paySubClass) {
        this.paySubClass = paySubClass;
    }

    public void setPaySubType(final String paySubType) {
        this.paySubType = paySubType;
    }

    public void setPayConfigMode(final String payConfigMode) {
        this.payConfigMode = payConfigMode;
    }

    public void setOpeType(final String opeType) {
        this.opeType = opeType;
    }

    /**
     * Stores the list reference as given, with no copy, so changing that list later also changes
     * equals and hashCode for this object; avoid mutating it while the object sits in a hash-based
     * collection.
     */
    public void setPayConfigChannels(final List<FscPayConfigChannelBO> payConfigChannels) {
        this.payConfigChannels = payConfigChannels;
    }

    /**
     * Lists every field in declaration order, with the channel list shown through its own toString
     * and null fields printed as null; the base class fields are not included.
     */
    @Override
    public String toString() {
        return "FscPayConfigSaveBasicCombReqBO(payConfigId=" + this.getPayConfigId() + ", payBusiType=" + this.getPayBusiType() + ", paySubClass=" + this.getPaySubClass() + ", paySubType=" + this.getPaySubType() + ", payConfigMode=" + this.getPayConfigMode() + ", opeType=" + this.getOpeType() + ", payConfigChannels=" + this.getPayConfigChannels() + ")";
    }
}
