/*
 * Carries the two values needed to delete a payment application: its key and the operator.
 * fastjson maps them to pk_apply and billmaker, and Lombok's @Data adds accessors, equals and
 * hashCode.
 */
package com.zenronix.pfscext.external.api.bo;

import com.alibaba.fastjson.annotation.JSONField;
import lombok.Data;

import java.io.Serializable;

/**
 * 支付申请
 */
@Data
public class FscBusiDeletePaymentApplyInfoReqBO implements Serializable {

    private static final long serialVersionUID = -5028662361254931722L;


    /**
     * 支付申请单主键
     */
    @JSONField(name = "pk_apply")
    private String pkApply;

    /**
     * 操作人
     */
    @JSONField(name = "billmaker")
    private String billMaker;




}
