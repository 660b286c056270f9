package com.zenronix.pfscext.dao.vo;

import java.io.Serializable;
import java.util.List;
import lombok.Data;

@Data
public class EntryInfoVO implements Serializable {

    private static final long serialVersionUID = 517711757486196205L;

    private String applyNo;

    private String entryNo;

    private Long oprCompanyId;

    private String notificationNo;

    private List<String> notificationNoList;
}
