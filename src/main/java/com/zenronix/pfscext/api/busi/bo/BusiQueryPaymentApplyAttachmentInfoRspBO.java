/*
 * Response holding the list of attachment records for a payment application, built on the shared
 * response base and comparing its fields too.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;

@Data
@EqualsAndHashCode(callSuper = true)
public class BusiQueryPaymentApplyAttachmentInfoRspBO extends PfscExtRspBaseBO {
    private List<BusiSaveAttachmentInfoBO> attachmentInfos;//附件信息返回
}
