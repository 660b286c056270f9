/*
 * Looks up the temporary invoice row and the merge-bill row for one merge document number. It
 * returns the invoice with readable names filled in beside its stored codes. The row is turned
 * into the response type by a JSON round trip. Only if a merge bill with an org code exists and
 * that conversion produced an object, five remote archive lookups and one dictionary query are
 * turned into id-to-name maps, and each code field with text gets its matching name field set from
 * its map. Whenever the method returns, the response carries code "0000", even when nothing was
 * found.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.zenronix.pfscext.api.busi.BusiGetBasicFileInfoService;
import com.zenronix.pfscext.api.busi.BusiGetFileInformationService;
import com.zenronix.pfscext.api.busi.BusiGetInvoiceTempInfoService;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetBasicFileItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationDataRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetFileInformationRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceTempInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetInvoiceTempInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceTempRspBO;
import com.zenronix.pfscext.dao.BillMergeInfoMapper;
import com.zenronix.pfscext.dao.DicDictionaryMapper;
import com.zenronix.pfscext.dao.InvoiceInfoTempMapper;
import com.zenronix.pfscext.dao.bo.DicDictionaryPO;
import com.zenronix.pfscext.dao.po.BillMergeInfo;
import com.zenronix.pfscext.dao.po.InvoiceInfoTemp;
import com.zenronix.pfscext.enums.AgreePayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

@HSFProvider(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0", serviceInterface = BusiGetInvoiceTempInfoService.class)
public class BusiGetInvoiceTempInfoServiceImpl implements BusiGetInvoiceTempInfoService {
    private static final Logger log = LoggerFactory.getLogger(BusiGetInvoiceTempInfoServiceImpl.class);
    @Autowired
    private InvoiceInfoTempMapper invoiceInfoTempMapper;
    @Autowired
    private BillMergeInfoMapper billMergeInfoMapper;
    /**
     * Both HSF consumers are remote calls: the file-information service serves the balatype,
     * invattype and engidoc lookups, and the basic-file service serves the invice_billtype,
     * def_opt_mana and def_dxxmhs_type lookups.
     */
    @HSFConsumer(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
    private BusiGetFileInformationService busiGetFileInformationService;
    @HSFConsumer(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
    private BusiGetBasicFileInfoService busiGetBasicFileInfoService;//通用-基础档案转换接口
    @Autowired
    private DicDictionaryMapper dicDictionaryMapper;

    @Override
    public BusiGetInvoiceTempInfoRspBO getInvoiceTempInfo(BusiGetInvoiceTempInfoReqBO reqBO) {
        log.info("查询发票信息入参：{}", JSON.toJSONString(reqBO, SerializerFeature.WriteMapNullValue));
        // A null or empty merge number is rejected before any query runs; a string of only spaces
        // passes this check and reaches the mappers.
        if ("".equals(reqBO.getMergeDocumentNo()) || null == reqBO.getMergeDocumentNo()) {
            throw new PfscExtBusinessException("失败", "合并单号不能为空");
        }
        // The same merge document number is the key for both the invoice-temp lookup and the
        // merge-bill lookup.
        InvoiceInfoTemp invoiceInfoTemp = invoiceInfoTempMapper.selectByInoviceInfoId(reqBO.getMergeDocumentNo());
        BillMergeInfo billMergeInfo = billMergeInfoMapper.selectByMergeNO(reqBO.getMergeDocumentNo());
        // Serialising to JSON and parsing back copies fields with matching names into
        // InvoiceTempRspBO; the null check on the result below covers the case where no object
        // comes out of it.
        InvoiceTempRspBO invoiceTempRspBO = JSONObject.parseObject(JSON.toJSONString(invoiceInfoTemp), InvoiceTempRspBO.class);
        BusiGetInvoiceTempInfoRspBO rspBO = new BusiGetInvoiceTempInfoRspBO();
        // The merge bill's org code is needed for the file-information lookups; without a merge
        // bill or an org code, the invoice is returned with none of its name fields set here.
        if (null != billMergeInfo && null != billMergeInfo.getOrgCode() && null != invoiceTempRspBO) {
            BusiGetFileInformationReqBO busiGetFileInformationReqBO = new BusiGetFileInformationReqBO();
            // One request object serves the balatype, invattype and engidoc lookups, and only the
            // file type changes between calls, so all three use the merge bill's org code.
            busiGetFileInformationReqBO.setPkOrg(billMergeInfo.getOrgCode());
            busiGetFileInformationReqBO.setFileType("balatype");
            BusiGetFileInformationRspBO balaType = busiGetFileInformationService.getFileInformation(busiGetFileInformationReqBO);
            busiGetFileInformationReqBO.setFileType("invattype");
            BusiGetFileInformationRspBO invatType = busiGetFileInformationService.getFileInformation(busiGetFileInformationReqBO);

            //通用-基础档案转换接口（invice_billtype、def_opt_mana、def_dxxmhs_type）
            BusiGetBasicFileInfoReqBO busiGetBasicFileInfoReqBO = new BusiGetBasicFileInfoReqBO();
            busiGetBasicFileInfoReqBO.setFileType("invice_billtype");
            // The basic-file lookups take the org from the caller's pkOrg, not from the merge
            // bill, so the two groups of lookups are scoped to different orgs when those values
            // differ; setting pkOrg again before each later call leaves it unchanged on the reused
            // object.
            busiGetBasicFileInfoReqBO.setPkOrg(reqBO.getPkOrg());
            BusiGetBasicFileInfoRspBO basicFileInfo = busiGetBasicFileInfoService.getBasicFileInfo(busiGetBasicFileInfoReqBO);
            busiGetBasicFileInfoReqBO.setFileType("def_opt_mana");
            busiGetBasicFileInfoReqBO.setPkOrg(reqBO.getPkOrg());
            BusiGetBasicFileInfoRspBO commissionType = busiGetBasicFileInfoService.getBasicFileInfo(busiGetBasicFileInfoReqBO);
            busiGetBasicFileInfoReqBO.setFileType("def_dxxmhs_type");
            busiGetBasicFileInfoReqBO.setPkOrg(reqBO.getPkOrg());
            BusiGetBasicFileInfoRspBO overhaulType = busiGetBasicFileInfoService.getBasicFileInfo(busiGetBasicFileInfoReqBO);

            busiGetFileInformationReqBO.setFileType("engidoc");
            BusiGetFileInformationRspBO engineerType = busiGetFileInformationService.getFileInformation(busiGetFileInformationReqBO);

            //	根据字典code，获取字典项下字典名
            DicDictionaryPO dic = new DicDictionaryPO();
            // Dictionary entries under this parent code supply the transaction-type names, keyed
            // by their code with their title as the name.
            dic.setPCode("FSC_ERP_TRANSACTION_TYPE_DWON_BOX");
            List<DicDictionaryPO> dicDictionaryPOS = dicDictionaryMapper.getListByCondition(dic);


            // A null remote response or a null data list throws NullPointerException here, which
            // fails the whole query rather than leaving one name blank.
            List<BusiGetBasicFileItemRspBO> basicFileInfoDataList = basicFileInfo.getDataList();
            List<BusiGetFileInformationDataRspBO> balaTypeList = balaType.getData();
            List<BusiGetFileInformationDataRspBO> invatTypeList = invatType.getData();
            List<BusiGetFileInformationDataRspBO> engineerTypeList = engineerType.getData();
            List<BusiGetBasicFileItemRspBO> commissionTypeList = commissionType.getDataList();
            List<BusiGetBasicFileItemRspBO> overhaulTypeList = overhaulType.getDataList();
            // Collectors.toMap throws IllegalStateException when two entries share an id and
            // NullPointerException when a name is null, so each archive list needs unique ids and
            // non-null names for the lookup to succeed.
            Map<String, String> balaTypeMap = balaTypeList.stream()
                    .collect(Collectors.toMap(BusiGetFileInformationDataRspBO::getId, BusiGetFileInformationDataRspBO::getName));
            Map<String, String> invatTypeMap = invatTypeList.stream()
                    .collect(Collectors.toMap(BusiGetFileInformationDataRspBO::getId, BusiGetFileInformationDataRspBO::getName));


            Map<String, String> basicInvoiceMap = basicFileInfoDataList.stream()
                    .collect(Collectors.toMap(BusiGetBasicFileItemRspBO::getId, BusiGetBasicFileItemRspBO::getName));


            Map<String, String> engineerTypeMap = engineerTypeList.stream()
                    .collect(Collectors.toMap(BusiGetFileInformationDataRspBO::getId, BusiGetFileInformationDataRspBO::getName));

            Map<String, String> commissionTypeMap = commissionTypeList.stream()
                    .collect(Collectors.toMap(BusiGetBasicFileItemRspBO::getId, BusiGetBasicFileItemRspBO::getName));

            Map<String, String> overhaulTypeMap = overhaulTypeList.stream()
                    .collect(Collectors.toMap(BusiGetBasicFileItemRspBO::getId, BusiGetBasicFileItemRspBO::getName));

            Map<String, String> transactionTypeMap = dicDictionaryPOS.stream()
                    .collect(Collectors.toMap(DicDictionaryPO::getCode, DicDictionaryPO::getTitle));


            // Each code is translated only when it has non-whitespace text, and a code missing
            // from its map sets the name field to null; for example, input tax type "X" with
            // invattype entries {"X":"name"} gives inputTaxTypeStr "name".
            if (StringUtils.hasText(invoiceTempRspBO.getInputTaxType())) {
                invoiceTempRspBO.setInputTaxTypeStr(invatTypeMap.get(invoiceTempRspBO.getInputTaxType()));
            }
            if (StringUtils.hasText(invoiceTempRspBO.getSettlementType())) {
                invoiceTempRspBO.setSettlementTypeStr(balaTypeMap.get(invoiceTempRspBO.getSettlementType()));
            }
            if (StringUtils.hasText(invoiceTempRspBO.getPayType())) {
                // Pay type is translated through the AgreePayType enum instead of a remote
                // archive, yet it still runs only inside this block, so it too depends on the
                // merge bill having an org code.
                invoiceTempRspBO.setPayTypeStr(AgreePayType.getInstance(invoiceTempRspBO.getPayType()).getDescr());
            }

            if (StringUtils.hasText(invoiceTempRspBO.getErpBillType())) {
                invoiceTempRspBO.setErpBillTypeStr(basicInvoiceMap.get(invoiceTempRspBO.getErpBillType()));
            }
            if (StringUtils.hasText(invoiceTempRspBO.getTransactionType())) {
                invoiceTempRspBO.setTransactionTypeStr(transactionTypeMap.get(invoiceTempRspBO.getTransactionType()));
            }

            if (StringUtils.hasText(invoiceTempRspBO.getEngineerType())) {
                invoiceTempRspBO.setEngineerTypeStr(engineerTypeMap.get(invoiceTempRspBO.getEngineerType()));
            }

            if (StringUtils.hasText(invoiceTempRspBO.getCommissionType())) {
                invoiceTempRspBO.setCommissionTypeStr(commissionTypeMap.get(invoiceTempRspBO.getCommissionType()));
            }
            if (StringUtils.hasText(invoiceTempRspBO.getOverhaulType())) {
                invoiceTempRspBO.setOverhaulTypeStr(overhaulTypeMap.get(invoiceTempRspBO.getOverhaulType()));
            }
        }
        // The invoice object is set even when it is null, so an unknown merge number still returns
        // success with no invoice.
        rspBO.setInvoiceTempRspBO(invoiceTempRspBO);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }
}
