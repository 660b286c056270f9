/*
 * Serializable bean linking an organization id to a merchant id and business code with a creation
 * time; all methods come from Lombok @Data.
 */
package com.zenronix.pfscext.dao.po;

import java.io.Serializable;
import java.util.Date;
import lombok.Data;

@Data
public class OrgMerchantConfigPO implements Serializable {

    private static final long serialVersionUID = 699540212003300909L;

    private Long merchantId;

    private Long orgId;

    private Date createTime;

    private String busiCode;

    private Long intermendiateId;
}
