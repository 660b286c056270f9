/*
 * Two-field @Data holder that pairs a businessType with a billType, and both fields take part in
 * equals.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

/**
 * 流程参数
 */
@Data
public class WorkFlowParamInfo implements Serializable {

    private static final long serialVersionUID = -3015223089512985772L;

    private String businessType;

    private String billType;
}
