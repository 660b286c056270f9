/*
 * Request body for adding or removing the users configured for the credit control tips task;
 * unlike its sibling request objects it has no shared base class and writes its accessors by hand.
 */
package com.zenronix.pfscext.api.ability.bo;

import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.io.Serializable;
import java.util.List;

/**
 * Equality and hash code cover only the two fields below.
 */
@EqualsAndHashCode
@ToString
public class FscCreditControlTipsUserTaskAbilityReqBO implements Serializable {

    private static final long serialVersionUID = 2455818489622596343L;

    /** 配置的用户id集合，当进行增加或删除时需要传递此参数**/
    private List<Long>  configUserIdList;
    /** 操作标识，  新增：ADD    删除：DELETE **/
    private String operationFlag;

    public List<Long> getConfigUserIdList() {
        return configUserIdList;
    }

    public String getOperationFlag() {
        return operationFlag;
    }

    public void setConfigUserIdList(List<Long> configUserIdList) {
        this.configUserIdList = configUserIdList;
    }

    public void setOperationFlag(String operationFlag) {
        this.operationFlag = operationFlag;
    }
}
