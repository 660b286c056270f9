/*
 * Serializable Lombok bean that pairs a Long unit number with three strings: a token, a customer
 * code and a warehouse code.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 京东快递token信息
 */
@Data
public class JdexpressTokenVO implements Serializable {

    /**
     * A fixed version keeps serialized copies compatible.
     */
    private static final long serialVersionUID = 8547891781151773855L;

    /**
     * 运营单位编号
     */
    private Long operUnitNo;

    /**
     * 授权token
     */
    private String token;

    /**
     * 商家编码
     */
    private String custCode;

    /**
     * 发货仓编码
     */
    private String warehouseCode;
}
