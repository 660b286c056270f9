/*
 * One ERP file-information entry with code, id and name strings. It is the element type of the ERP
 * reply's dataList.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import lombok.Data;

/**
 * ERP档案信息条目
 */
@Data
public class BusiGetFileInformationDataErpRspBO implements Serializable {

    private static final long serialVersionUID = 7806063808815026184L;

    private String code;

    private String id;

    private String name;
}
