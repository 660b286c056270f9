/*
 * One stock-organization entry of id, code and name strings. It is the element type of the
 * stock-organization response list.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 库存组织信息
 */
@Data
public class BusiGetStockOrgInfoBO implements Serializable {

    private static final long serialVersionUID = -4043762160170274097L;

    /**
     * 库存组织ID
     */
    private String id;

    /**
     * 库存组织编码
     */
    private String code;

    /**
     * 库存组织名称
     */
    private String name;

}
