/*
 * Handles the finish of a payment-application workflow by loading the application, resolving
 * finance settings and dictionary values for its source system, and sending one transfer request
 * through BusiTransferApplyPayService. process reads the application by bill number and maps its
 * source to a target source. That target source, the company id and a fixed document type select
 * the finance configuration that supplies the flow id, unit name and applicant code. Each
 * application detail becomes one request item, while the supplier name and purchase order codes
 * gathered in that loop feed a single shared summary. An optional PDF attachment is added, and the
 * response code decides the returned result.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.FinanceConfigMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.FinanceConfig;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.WFEventResult;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.YuanGuangBillType;
import com.zenronix.pfscext.enums.YuanGuangType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiTransferApplyPayService;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayFileVO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayItemVO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayReqBO;
import com.zenronix.pfscext.external.api.bo.BusiTransferApplyPayRspBO;
import com.zenronix.pfscext.service.atom.ContractService;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.QueryDictKeyValueService;
import com.zenronix.pfscext.service.atom.SourceMappingService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.WorkFlowFinishEvent;
import com.zenronix.pfscext.utils.FileUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

@Service("applyPayWorkFlowFinshEventImpl")
public class ApplyPayWorkFlowFinshEventImpl implements WorkFlowFinishEvent {
    private static final Logger logger = LoggerFactory.getLogger(ApplyPayWorkFlowFinshEventImpl.class);
    @Autowired
    private BusiTransferApplyPayService busiTransferApplyPayService;

    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private SupplierInfoMapper supplierInfoMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private FinanceConfigMapper financeConfigMapper;

    @Autowired
    private QueryDictKeyValueService queryDictKeyValueService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SourceMappingService sourceMappingService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private ContractService contractService;

    /**
     * Throws PfscExtBusinessException with code 18001 when the application, its finance
     * configuration, its details or, for the market source, its supplier row is missing, so no
     * request is built from incomplete data; the remote call is the last step and its response is
     * copied into the result.
     */
    @Override
    public WFEventResult process(WorkFlowDataInfo workFlowDataInfo, String billType, String billNo) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("付款申请单工作流的实现类入参，workFlowDataInfo=").append(workFlowDataInfo.toString()).append(";billType=").append(billType).append(";billNo=").append(billNo).toString());
        }

        //第一步 查询付款申请单信息
        long payNo = Long.parseLong(billNo);
        // billNo is parsed as a long and turned back into a string, so a non-numeric bill number
        // fails with NumberFormatException and leading zeros are dropped for the lookup, e.g.
        // "0042" is queried as "42", while the sequence id built below still uses the raw billNo.
        ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(String.valueOf(payNo));
        if (applyPayInfoPO == null) {
            logger.error(new StringBuilder("根据付款申请单号查询付款申请单信息返回为空，付款申请单号为：").append(billNo).toString());
            throw new PfscExtBusinessException("18001","根据付款申请单号查询付款申请单信息返回为空");
        }

        // The raw source drives the branch choices, the applicant code lookup and the file switch
        // below; only the finance configuration and dictionary lookups use the mapped target
        // source.
        String source = applyPayInfoPO.getSource();

        //第二步 查询源系统的原广标识码
        String targetSource = sourceMappingService.queryYuanguangTargetSource(source);

        // 单据类型
        String documentType = YuanGuangType.PAYMNET_APPROVAL_MATERIAL.getCode();

        // 第三步 查询财务配置表
        FinanceConfig financeConfig = new FinanceConfig();
        // The probe object carries the three match keys (target source, company id as operating
        // unit, fixed document type); the mapper result replaces the probe, so null here means no
        // row matched.
        financeConfig.setSource(targetSource);
        financeConfig.setOperUnitNo(applyPayInfoPO.getCompanyId());
        financeConfig.setBillType(documentType);
        financeConfig = financeConfigMapper.selectByFinanceConfig(financeConfig);
        if (financeConfig == null) {
            throw new PfscExtBusinessException("18001", new StringBuilder("财务配置表没有配置：来源").append(targetSource).append("专业公司").append(applyPayInfoPO.getCompanyId()).append("单据类型").append(documentType).toString());
        }
        // 第四步 查询字典表
        Map<String, String> keyValue = queryDictKeyValueService.queryDictKeyValue(targetSource, documentType);

        //第五步 组装服务入参
        BusiTransferApplyPayReqBO reqBO = new BusiTransferApplyPayReqBO();
        // 唯一流水号
        reqBO.setSeqid(new StringBuilder("PAY").append(YuanGuangType.PAYMNET_APPROVAL_MATERIAL.getCode()).append(billNo).toString());
        // 流程ID
        reqBO.setFlowid(financeConfig.getProcessId());
        // 公司名称
        reqBO.setSsdw(financeConfig.getUnitName());
        // 申请人
        reqBO.setYhdm(userInfoService.queryFinanceUserCodeByUserId(source,financeConfig, applyPayInfoPO.getOperatorId()));
        //各业务模块入参
        List<BusiTransferApplyPayItemVO> items = new ArrayList<>();
        // The list is attached before it is filled, so items added in the loop reach the request
        // through this same reference.
        reqBO.setItems(items);

        // Overwritten on every detail in the branches below; since each detail uses the
        // application's one supplier id, the value left after the loop is what the summary shows,
        // and it stays empty for sources that enter neither branch.
        String supplierName = "";
        List<ApplyDetail> applyDetailList = applyDetailMapper.selectByApplyNo(applyPayInfoPO.getPayno());

        // An application with no details stops here, before any item or request is built.
        if (applyDetailList.isEmpty()) {
            throw new PfscExtBusinessException("18001", "未找到付款申请明细");
        }

        // Filled only for the three area sources; the set keeps each purchase order code once even
        // when several details point to payables of the same order, and a detail whose payable or
        // code is missing adds nothing.
        Set<String> purchaseOrderCodes = new HashSet<String>();
        for (ApplyDetail applyDetail : applyDetailList) {
            BusiTransferApplyPayItemVO itemVO = new BusiTransferApplyPayItemVO();

            // Entered only when source equals the ELECTRIC_MARKET code and differs from the other
            // three. The three area sources take the supplier name and the detail's purchase order
            // code for the summary instead; for every other source supplierName stays "".
            if (!OrderSource.ELECTRIC_AREA.getCode().equals(source)
                && !OrderSource.COAL_AREA.getCode().equals(source)
                && !OrderSource.CONSULT_PRICE.getCode().equals(source)
                && OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
                // The supplier row is read by the application's supplier id once per detail; its
                // effective contract number fills Cghtbh, and the receiving account name of the
                // application fills Jsdw.
                SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(applyPayInfoPO.getSupplierId());
                if(supplierInfo == null) {
                    throw new PfscExtBusinessException("18001", "t_supplier_info表中未配置采购合同");
                }
                itemVO.setCghtbh(supplierInfo.getEffectContactNo());
                supplierName = supplierInfo.getSupplierName();

                itemVO.setJsdw(applyPayInfoPO.getRecAcctName());
            } else if (OrderSource.ELECTRIC_AREA.getCode().equals(source)
                || OrderSource.COAL_AREA.getCode().equals(source)
                || OrderSource.CONSULT_PRICE.getCode().equals(source)) {
                // The payable is found through the detail's payableNo and contributes only its
                // purchase order code.
                PayableDetailPO payableDetailPO = payableDetailMapper.getModelById(applyDetail.getPayableNo());
                if (payableDetailPO != null && payableDetailPO.getPurchaseOrderCode() != null) {
                    purchaseOrderCodes.add(payableDetailPO.getPurchaseOrderCode());
                }
                supplierName = organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId());
            }

            // Fields this flow has no data for are still set, to empty strings or zero, so every
            // item carries the same complete set of values.
            itemVO.setXshtbh("");
            itemVO.setXshtljskje(BigDecimal.ZERO);
            itemVO.setXshtljskbfb(BigDecimal.ZERO);
            itemVO.setCghtbhbh("");
            itemVO.setCghtbhje(BigDecimal.ZERO);
            itemVO.setCghtbhdqr("");
            itemVO.setCghtljfkje(BigDecimal.ZERO);
            itemVO.setCghtljfkbfb(BigDecimal.ZERO);
            itemVO.setCghtljbzjkkje(BigDecimal.ZERO);
            itemVO.setCghtye(BigDecimal.ZERO);

            // 开户行
            itemVO.setKhh(applyPayInfoPO.getOpenBankName());
            // 银行账号
            itemVO.setYhzh(applyPayInfoPO.getReceiptAcctNo());
            // 付款性质
            itemVO.setFkxz(keyValue.get("付款性质"));
            itemVO.setBcfkbfb(BigDecimal.ZERO);
            itemVO.setXj(BigDecimal.ZERO);
            itemVO.setYhck(BigDecimal.ZERO);
            itemVO.setPj(BigDecimal.ZERO);
            itemVO.setQthbzj(BigDecimal.ZERO);
            // Fkjebwb and Fkjermb both take the detail amount unchanged, with no conversion by Hl;
            // Hl is parsed from the dictionary's rate entry by new BigDecimal, which throws
            // NumberFormatException unless that entry is a plain numeric string.
            itemVO.setFkjebwb(applyDetail.getAmt());
            itemVO.setFkjermb(applyDetail.getAmt());
            // 汇率
            itemVO.setHl(new BigDecimal(keyValue.get("汇率")));
            itemVO.setPjce(BigDecimal.ZERO);

            items.add(itemVO);
        }

        StringBuilder summary = new StringBuilder();
        // Area sources list the collected codes joined by ";" inside parentheses: with codes A1
        // and B2 and supplier S the text is 付S材料款(A1;B2), in HashSet iteration order, and with no
        // codes it ends in empty parentheses; other sources use the shorter form without codes.
        if (OrderSource.ELECTRIC_AREA.getCode().equals(source)
            || OrderSource.COAL_AREA.getCode().equals(source)
            || OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String purchaseOrderCode : purchaseOrderCodes) {
                stringBuilder.append(purchaseOrderCode).append(";");
            }
            // Removes the separator left after the last code; the length check avoids calling
            // deleteCharAt with -1 on an empty builder.
            if (stringBuilder.length() > 0) {
                stringBuilder.deleteCharAt(stringBuilder.lastIndexOf(";"));
            }

            summary.append("付").append(supplierName).append("材料款(").append(stringBuilder).append(")");
        } else {
            summary.append("支付").append(supplierName).append("材料款");
        }
        // The limit is in UTF-8 bytes, where each CJK character takes three bytes, so 200 bytes
        // hold at most 66 such characters.
        String summaryStr = summary.toString();
        // 摘要长度限制 utf-8编码下200字节
        summaryStr = FscStringUtils.cutStringByByte(summaryStr, "UTF-8", 200);
        reqBO.setSummary(summaryStr);
        List<BusiTransferApplyPayFileVO> attachItems = new LinkedList<>();

        // The attachment is requested only when the per-source switch returns "1"; the PDF comes
        // from the export controller path with the bill id, and the company id is sent as both
        // orgId and companyId.
        if("1".equals(enumsService.querFileTransmitYuanGuangSwitch(source))){
            double bytesTotalLen = 0;
            String subUrl = "/rest/download/busiExportApplyPayInfoController";
            Map<String, Object> urlParam = new HashMap<>(4);
            urlParam.put("id",billNo);
            urlParam.put("orgId",applyPayInfoPO.getCompanyId());
            urlParam.put("companyId",applyPayInfoPO.getCompanyId());

            // bytesTotalLen goes in as 0; the returned map is read by the keys transmit,
            // bytesTotalLen, name and content with casts, so those entries must hold a Boolean, a
            // Double and two Strings.
            Map<String, Object> fileInfoMap = FileUtils.getTransmitYuanGuangFileInfo(YuanGuangBillType.PAYMNET_APPROVAL_MATERIAL.getCode(), billNo, applyPayInfoPO.getCompanyId(), ".pdf", subUrl, urlParam, bytesTotalLen);

            if ((boolean) fileInfoMap.get("transmit")) {
                bytesTotalLen = (double) fileInfoMap.get("bytesTotalLen");
                BusiTransferApplyPayFileVO fjxx;
                fjxx = new BusiTransferApplyPayFileVO();
                fjxx.setName((String) fileInfoMap.get("name"));
                fjxx.setContent((String) fileInfoMap.get("content"));
                attachItems.add(fjxx);
            }

            logger.debug("传送文件字节长度:" + bytesTotalLen);
        }

        // When the switch is off or no file was transmitted, one entry with empty name and content
        // is added, so the request always carries at least one attachment item.
        if (CollectionUtils.isEmpty(attachItems)) {
            BusiTransferApplyPayFileVO fjxx = new BusiTransferApplyPayFileVO();
            fjxx.setName("");
            fjxx.setContent("");
            attachItems.add(fjxx);
        }
        reqBO.setAttachItems(attachItems);

        BusiTransferApplyPayRspBO rspBO = busiTransferApplyPayService.transferApplyPay(reqBO);


        // Success is true only for response code "1"; the code, the finance number as ssn and the
        // message are copied in every case, so a caller can read why a transfer failed.
        WFEventResult wfEventResult = new WFEventResult();
        //成功标识
        if ("1".equals(rspBO.getResponeCode())) {
            wfEventResult.setSuccess(true);
        } else {
            wfEventResult.setSuccess(false);
        }
        wfEventResult.setRespCode(rspBO.getResponeCode());
        wfEventResult.setSsn(rspBO.getFinanceNo());
        wfEventResult.setRespDesc(rspBO.getRspMsg());

        return wfEventResult;
    }
}
