/*
 * Renders a stored statement template to HTML with Apache Velocity. It loads the template by id,
 * fills a context with a date tool and the request's parameters, evaluates the template text, and
 * returns the HTML together with the template's PDF and Word style values.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiStatementTemplateService;
import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateRspBO;
import com.zenronix.pfscext.dao.StatementTemplateMapper;
import com.zenronix.pfscext.dao.po.StatementTemplatePO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.io.StringWriter;
import java.util.Map;

import lombok.RequiredArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.tools.generic.DateTool;
import org.springframework.stereotype.Service;

@Slf4j
@Service
@RequiredArgsConstructor
public class BusiStatementTemplateServiceImpl implements BusiStatementTemplateService {

    /**
     * One engine is created when the class loads and is shared by every call.
     */
    private static VelocityEngine velocityEngine;

    static {
        velocityEngine = new VelocityEngine();
    }

    private final StatementTemplateMapper statementTemplateMapper;

    @Override
    public BusiTransStatementTemplateRspBO transStatementTemplate(BusiTransStatementTemplateReqBO reqBO) {
        BusiTransStatementTemplateRspBO rspBO = new BusiTransStatementTemplateRspBO();
        try {
            StatementTemplatePO po = statementTemplateMapper.selectById(reqBO.getTemplateId());
            if (po == null) {
                log.error("结算单模板{}不存在", reqBO.getTemplateId());
                throw new PfscExtBusinessException("0001", "结算单模板不存在");
            }

            VelocityContext context = new VelocityContext();
            // The date tool is put first, so a request parameter named "dateTool" replaces it; a
            // null or empty parameter map leaves only the date tool in the context.
            context.put("dateTool", new DateTool());
            if (reqBO.getParams() != null && !reqBO.getParams().isEmpty()) {
                for (Map.Entry<String, Object> entry : reqBO.getParams().entrySet()) {
                    context.put(entry.getKey(), entry.getValue());
                }
            }

            StringWriter writer = new StringWriter();
            // The template text is evaluated directly as a string, with an empty log tag, rather
            // than loaded as a named resource.
            velocityEngine.evaluate(context, writer, "", po.getTemplateContent());
            rspBO.setHtml(writer.toString());
            rspBO.setPdfStyle(po.getPdfStyle());
            rspBO.setWordStyle(po.getWordStyle());
            rspBO.setRespCode("0000");
        } catch (Exception e) {
            log.error(e.getMessage(), e);
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(e.getMessage());
        }

        return rspBO;
    }
}
