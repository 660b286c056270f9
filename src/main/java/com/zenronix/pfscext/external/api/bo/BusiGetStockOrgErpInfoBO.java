/*
 * One stock organization from the ERP, held as a string id, code and name.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * ERP库存组织信息
 */
@Data
public class BusiGetStockOrgErpInfoBO implements Serializable {

    private static final long serialVersionUID = -5450328518348160563L;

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
