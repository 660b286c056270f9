/*
 * Query object for account transactions that adds no fields; equals and hashCode also defer to
 * AcctTranInfo.
 */
package com.zenronix.pfscext.dao.bo;

import com.zenronix.pfscext.dao.po.AcctTranInfo;
import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * 账户交易信息查询对象
 */
@Data
@EqualsAndHashCode(callSuper = true)
public class AcctTranInfoVO extends AcctTranInfo {

    private static final long serialVersionUID = 4494271480413440286L;

}
