/*
 * Single-field request whose pkApply value is bound to the JSON key pk_apply through fastjson.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
* 查询申请单据状态服务(erp同步调用)入参
*/
@Data
public class BusiQryApplyPayStatusByErpReqBO implements Serializable {

    private static final long serialVersionUID = 6382962496569804348L;


    /**
      * 接口请求单据主键
      */
    @JSONField(name = "pk_apply")
    private String pkApply;


}
