/*
 * Message-sending request that carries both a list of send types and a single send type, plus
 * content, recipient contacts and template data.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtReqBaseBO;
import java.util.List;
import java.util.Map;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class FscSendMsgReqBO extends PfscExtReqBaseBO {

    private static final long serialVersionUID = 116521024694106008L;

    private List<String> sendTypeList;

    private Integer sendType;

    private String titel;

    private String text;

    private String subject;

    private String token;

    private String email;

    private String mobile;

    private Long receiveId;

    private Long templateId;

    /**
     * Values are typed as Object, so callers may put any kind of value into the template
     * parameters.
     */
    private Map<String, Object> templateParam;

    private String openId;

    private String templateIdWX;
}
