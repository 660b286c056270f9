/*
 * An empty subclass of PayableDetailItemPO; the methods @Data generates here see no fields of
 * their own.
 */
package com.zenronix.pfscext.dao.vo;

import com.zenronix.pfscext.dao.po.PayableDetailItemPO;
import lombok.Data;

@Data
public class PayableDetailItemVO extends PayableDetailItemPO {
}
