/*
 * Turns a settlement-document request into a PDF attachment and returns its URL in the response
 * remark. When regenerate is N, preview first reuses the first attachment already recorded under
 * the request's org code and document number. Otherwise, or when none is recorded, doPDFAndUpload
 * picks a rendering strategy by request subtype, writes the PDF into memory, uploads it under a
 * sequence-based file name and prefixes the configured OSS URL. The new URL is then recorded as an
 * attachment keyed by the same org code and document number, so a later N request can reuse it.
 */
package com.zenronix.pfscext.service.conversion.impl;

import com.itextpdf.text.DocumentException;
import com.ohaotian.plugin.db.Sequence;
import com.ohaotian.plugin.file.FileClient;
import com.zenronix.pfscext.api.busi.AccessoryTemplateService;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.AccessoryTemplateRspBO;
import com.zenronix.pfscext.api.busi.bo.AddAccessoryTemplateReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.conversion.api.DataToPdfService;
import com.zenronix.pfscext.service.conversion.bo.BigMineSettlementDocPreviewReqBO;
import com.zenronix.pfscext.service.conversion.bo.GroupMiningSettlementDocPreviewReqBO;
import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;
import com.zenronix.pfscext.service.conversion.factory.FactoryDataToPdfDomin;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Objects;
import java.util.StringJoiner;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.core.env.Environment;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @Description: 结算单数据生成pdf附件并上传OSS服务实现
 */
@Service("statementDocumentDataToPdfService")
public class StatementDocumentDataToPdfServiceImpl implements DataToPdfService {
    private static final Logger log = LoggerFactory.getLogger(StatementDocumentDataToPdfServiceImpl.class);
    @Autowired
    private AccessoryTemplateService accessoryTemplateService;
    @Autowired
    private FileClient fileClient;
    @Autowired
    private Environment props;
    @Autowired
    private FactoryDataToPdfDomin factoryDataToPdf;
    //不重新生成
    private static final String REGENERATE_N="N";
    @Override
    public PfscExtRspBaseBO preview(BaseDataReqBO data) {
        //生成附件并且保存到OSS
        if(!StringUtils.hasText(data.getDocumentno())){
            throw new PfscExtBusinessException("18000", "单据号不能为空");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO=new PfscExtRspBaseBO();
        if(REGENERATE_N.equals(data.getRegenerate())){
            //连接数据模板库，查看是否有附件信息
            AccessoryTemplateReqBO reqBO=new AccessoryTemplateReqBO();
            //附件编码与单据号绑定
            reqBO.setAccessoryCode(data.getOrgCodedocumentno());
            PfscExtRspPageBaseBO<AccessoryTemplateRspBO> rspPageBaseBO=accessoryTemplateService.qryAccessoryTemplateList(reqBO);
            if(Objects.nonNull(rspPageBaseBO)&& Objects.nonNull(rspPageBaseBO.getRows())&&!CollectionUtils.isEmpty(rspPageBaseBO.getRows())){
                pfscExtRspBaseBO.setRespCode("0000");
                pfscExtRspBaseBO.setRespDesc("附件预览成功");
                // When several attachments share the code, only the first row's URL is returned.
                pfscExtRspBaseBO.setRemark(rspPageBaseBO.getRows().get(0).getAccessoryUrl());
                return pfscExtRspBaseBO;
            }
        }
        String accessoryUrl=doPDFAndUpload(data);
        log.info("附件地址：{}",accessoryUrl);
        //生成远程附件表数据，然后分返回表信息返回前端
        AddAccessoryTemplateReqBO addAccessoryTemplateReqBO=new AddAccessoryTemplateReqBO();
        //不同的对象生成不同的附件名称
        if(data instanceof GroupMiningSettlementDocPreviewReqBO){
            // The attachment name prefix follows the same subtype split that picks the strategy in
            // dataToPdf.
            addAccessoryTemplateReqBO.setAccessoryName("价格结算群采结算单预览"+data.getOrgCodedocumentno());
        }else if(data instanceof BigMineSettlementDocPreviewReqBO){
            addAccessoryTemplateReqBO.setAccessoryName("价格结算大矿结算单预览"+data.getOrgCodedocumentno());
        }else{
            addAccessoryTemplateReqBO.setAccessoryName("价格结算结算单预览"+data.getOrgCodedocumentno());
        }
        //附件编码与单据号绑定
        addAccessoryTemplateReqBO.setAccessoryCode(data.getOrgCodedocumentno());
        addAccessoryTemplateReqBO.setAccessoryUrl(accessoryUrl);
        addAccessoryTemplateReqBO.setRemark(accessoryUrl);
        // A new attachment row is added on every regeneration; earlier rows with the same code are
        // not removed here.
        accessoryTemplateService.addAccessoryTemplate(addAccessoryTemplateReqBO);
        //返回前端信息
        pfscExtRspBaseBO.setRespCode("0000");
        pfscExtRspBaseBO.setRespDesc("附件预览成功");
        pfscExtRspBaseBO.setRemark(accessoryUrl);
        return pfscExtRspBaseBO;
    }

    /**
     * Builds the whole PDF in memory before upload; the returned URL is the OSS base URL joined
     * directly to the path the file client returns, with no separator added.
     */
    private String doPDFAndUpload(BaseDataReqBO dataReqBO) {
        try(ByteArrayOutputStream outputStream = new ByteArrayOutputStream()){
            //创建模板生成pdf
            dataToPdf(dataReqBO,outputStream);
            StringJoiner resultUrl = new StringJoiner("");
            StringJoiner fileName = new StringJoiner("");
            //雪花ID
            fileName.add("fsc-").add(Sequence.getInstance().nextId() + "").add(".pdf");
            String fileByInputStream = fileClient.uploadFileByInputStream(getPropertyOssUploadFile(),fileName.toString(),new ByteArrayInputStream(outputStream.toByteArray()));
            resultUrl.add(getPropertyOssUrl()).add(fileByInputStream);
            return resultUrl.toString();
        } catch (Exception e) {
            e.printStackTrace();
            throw new PfscExtBusinessException("18000", "生成附件错误");
        }
    }

    /**
     * 生成pdf并且将页面的数据放到pdf中
     * @param dataReqBO
     * @param outputStream
     */
    private void dataToPdf(BaseDataReqBO dataReqBO, ByteArrayOutputStream outputStream) throws DocumentException {
        //不同的对象使用不同的策略生成pdf
        if(dataReqBO instanceof GroupMiningSettlementDocPreviewReqBO){
            // The subtype picks the strategy bean name, groupMiningToPdf or bigMineToPdf, which
            // the factory resolves and rejects if no such bean exists.
            factoryDataToPdf.getStrategy("groupMiningToPdf").dataToPdf(dataReqBO,outputStream);
        }else if(dataReqBO instanceof BigMineSettlementDocPreviewReqBO){
            factoryDataToPdf.getStrategy("bigMineToPdf").dataToPdf(dataReqBO,outputStream);
        }else{
            throw new PfscExtBusinessException("18000", "不支持的单据类型");
        }
    }
    private String getPropertyOssUrl() {
        // This is the base URL for returned links, read from OSS_URL; the default applies when the
        // property is absent or reading it throws.
        String defaultValue = "https://fsc-test-bucket.example/";
        try {
            return props.getProperty("OSS_URL", defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    private String getPropertyOssUploadFile() {
        // This is the upload target passed to the file client, read from OSS_UPLOAD_FILE with the
        // same fallback rule.
        String defaultValue = "pesapp-common";
        try {
            return props.getProperty("OSS_UPLOAD_FILE", defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }
}
