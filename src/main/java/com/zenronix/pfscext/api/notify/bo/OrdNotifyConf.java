/*
 * Plain holder for one notification setting's fields, from its id and content to creation and
 * update times. It declares no methods.
 */
package com.zenronix.pfscext.api.notify.bo;

import java.util.Date;

public class OrdNotifyConf {

    private Long id;
    private String notifyName;
    private Integer notifyType;
    private String notifyWay;
    private Integer notifyBusiness;
    private Integer saleState;
    private String content;
    private String receiveRole;
    private Integer orderType;
    private Integer payWay;
    private Integer dealTime;
    private Date createTime;
    private Date updateTime;
}
