/*
 * Serializable error-log entry that names the business process, the kind of data and the id of the
 * record involved, with a remark.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import lombok.Data;

@Data
public class BusiErrorLog implements Serializable {

    private static final long serialVersionUID = 579280383171948688L;

    private String busiName;

    private String busiDataName;

    private String busiDataId;

    private String remark;
}
