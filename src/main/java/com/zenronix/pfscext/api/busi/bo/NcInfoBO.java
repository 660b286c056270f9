package com.zenronix.pfscext.api.busi.bo;

import lombok.Data;

import java.io.Serializable;

@Data
public class NcInfoBO implements Serializable {

    /**
     * Fixed so serialized instances stay readable after fields are added.
     */
    private static final long serialVersionUID = 7335765620351676206L;
    private String resUser;// 资源负责人编码	res_user_code	Varchar2	是
    private String decideDept;// 决策部室编码	decide_dept_code	Varchar2	是
}
