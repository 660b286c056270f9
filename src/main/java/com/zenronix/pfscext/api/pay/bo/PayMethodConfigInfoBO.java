/*
 * Field-less serializable holder, so the generated equals makes all instances equal.
 */
package com.zenronix.pfscext.api.pay.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 支付方式（网关）配置信息
 */
@Data
public class PayMethodConfigInfoBO implements Serializable {

    private static final long serialVersionUID = -828909901348857717L;
}
