/*
 * One basic archive entry from the ERP, reduced to a string id and a display name.
 */
package com.zenronix.pfscext.external.api.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * ERP基础档案条目
 */
@Data
public class BusiGetBasicFileItemErpRspBO implements Serializable {

    private static final long serialVersionUID = 4833580997043191153L;

    /**
     * 档案ID
     */
    private String id;

    /**
     * 档案名称
     */
    private String name;

}
