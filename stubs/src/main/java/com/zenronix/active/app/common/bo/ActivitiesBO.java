// Stand-in for ActivitiesBO of the activity centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.active.app.common.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class ActivitiesBO implements Serializable {
    private static final long serialVersionUID = 965017872804803286L;

    private Long activeId;
    private String activeCode;
    private String activeName;
    private Integer activeStatus;
    private String accountName;
    private String createLoginId;
    private String activeField4;
    private String activeField5;
    private String activeField6;
}
