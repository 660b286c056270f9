/*
 * Serializable three-field row of two strings and a Double, with accessors, equals, hashCode and
 * toString generated by Lombok's @Data.
 */
package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

/**
 * 采购订单信息子表
 *
 */
@Data
public class BusiPkInstorBodyBO implements Serializable {


    /**
     * 主键
     */
    private String pkInStoBOdy;


    private String pkInstroheaiud;

    private Double   nnum;


}
