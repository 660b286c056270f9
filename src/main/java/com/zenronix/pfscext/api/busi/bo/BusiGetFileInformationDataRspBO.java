/*
 * One file-information entry in the shared response. It has the same three string fields as the
 * ERP entry, declared in a different order.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * 档案信息条目
 */
@Data
public class BusiGetFileInformationDataRspBO implements Serializable {

    private static final long serialVersionUID = 8893737900821954518L;

    private String id;

    private String name;

    private String code;
}
