/*
 * Detail of one return application: the review opinion, the handling user's name, email, phone and
 * unit, the return remark, the bill type code with its description, and the item rows.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class InvoiceReturnQryApplyDetailRspBO extends PfscExtRspBaseBO {

    private static final long serialVersionUID = -672503803392981410L;

    /**
     * 审核意见
     */
    private String authRemark;

    /**
     * 经办邮箱
     */
    private String createMail;

    /**
     * 经办单位
     */
    private String createOrg;

    /**
     * 经办手机
     */
    private String createPhone;

    private String createUser;

    private String returnRemark;

    private String type;

    /**
     * 结算单类型描述
     */
    private String typeDescr;

    /**
     * Item rows are InvoiceReturnQryApplyDetailItemRspBO objects. The list stays null when unset,
     * and Lombok's equals compares it element by element.
     */
    private List<InvoiceReturnQryApplyDetailItemRspBO> detailItemList;
}
