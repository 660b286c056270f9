/*
 * Raw ERP file-information reply holding a status code, message text and a list of entries. It
 * sits outside the shared response base hierarchy.
 */
package com.zenronix.pfscext.api.busi.bo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

/**
 * ERP档案信息出参
 */
@Data
public class BusiGetFileInformationErpRspBO implements Serializable {

    private static final long serialVersionUID = -3926252543745721736L;

    private String code;

    private List<BusiGetFileInformationDataErpRspBO> dataList;

    private String msg;
}
