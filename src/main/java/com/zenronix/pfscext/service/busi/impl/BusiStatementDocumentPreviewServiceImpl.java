/*
 * Builds settlement-statement previews for one document, identified by document number and
 * organisation code. Each public entry point validates the request, loads the document header
 * through OriginalDocumentsInfoMapper and its in-effect summary rows through
 * BillSummaryInfoMapper, then passes both to one of six private builders. A builder fills a header
 * BO and a list of row BOs with formatted strings and totals. getDocPreview sends the result to a
 * PDF service, and getDocPreviewHtml renders it through a template service together with
 * organisation details from UMC. The two Excel entry points return one converted BO per
 * storage-path entry. When summary rows exist, builders end by calling initStaff, which fills
 * approver names from an ERP circulation record.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.BusiDocumentPreviewService;
import com.zenronix.pfscext.api.busi.BusiStatementTemplateService;
import com.zenronix.pfscext.api.busi.bo.BusiCellPathBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewDKListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewDKRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewHtmlRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewQCListRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewQCRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiDocumentPreviewRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetCirculationItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTransStatementTemplateRspBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillSummaryInfoMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.po.BillSummaryInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfo;
import com.zenronix.pfscext.dao.po.OriginalDocumentsInfoKey;
import com.zenronix.pfscext.dao.vo.BillSummaryInfoConditionVO;
import com.zenronix.pfscext.enums.EffectiveState;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiGetCirculationInfoFromErpService;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiGetCirculationInfoFromErpRspBO;
import com.zenronix.pfscext.service.conversion.api.DataToPdfService;
import com.zenronix.pfscext.service.conversion.bo.BigMineSettlementDocPreviewReqBO;
import com.zenronix.pfscext.service.conversion.bo.BigMineSettlementInfoBO;
import com.zenronix.pfscext.service.conversion.bo.BigMineSettlementSummaryInfoBO;
import com.zenronix.pfscext.service.conversion.bo.GroupMiningSettlementDocPreviewReqBO;
import com.zenronix.pfscext.service.conversion.bo.GroupMiningSettlementInfoBO;
import com.zenronix.pfscext.service.conversion.bo.GroupMiningSettlementSummaryInfoBO;
import com.zenronix.pfscext.service.conversion.bo.base.BaseDataReqBO;
import com.zenronix.pfscext.service.conversion.bo.base.SettlementInfoBO;
import com.zenronix.pfscext.utils.AmountUtils;
import com.zenronix.pfscext.utils.BigDecimalUtils;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgDetailAbilityRspBO;
import com.zenronix.umc.ability.bo.UmcEnterpriseOrgQueryAbilityReqBO;
import com.zenronix.umc.ability.org.UmcEnterpriseOrgQueryAbilityService;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * Published as an HSF provider of BusiDocumentPreviewService under service version 1.0.0 and the
 * group shown, so remote callers reach these methods through HSF. The fields hold only injected
 * collaborators and constants, so no per-request state is kept on the instance between calls.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiDocumentPreviewService.class)
public class BusiStatementDocumentPreviewServiceImpl implements BusiDocumentPreviewService {

    private static final Logger log = LoggerFactory.getLogger(BusiStatementDocumentPreviewServiceImpl.class);

    /**
     * Loads the settlement document header by its composite key of document number and
     * organisation code. A null result means there is no such document, and each caller turns that
     * into an 18000 error.
     */
    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;

    /**
     * Returns the summary rows of a statement. Callers filter by statement number, organisation
     * code and the TAKE_EFFECT state, so each builder receives only in-effect rows for that
     * document.
     */
    @Autowired
    private BillSummaryInfoMapper billSummaryInfoMapper;

    /**
     * Injected by the bean name statementDocumentDataToPdfService. Only getStatementDocPreview
     * uses it, passing the settlement BO that getSettlementData built.
     */
    @Resource(name = "statementDocumentDataToPdfService")
    private DataToPdfService dataToPdfService;

    /**
     * The only document type the preview methods handle. getDocPreview gives any other type a
     * failure response, and the two Excel methods return empty lists for it. The Y and N constants
     * below choose between the big-mine builder and the group-mining builder in getSettlementData.
     */
    private static final String STATEMENT_TYPE = "1";

    // 结算标识 Y
    private static final String CATEGORY_Y = "Y";

    // 结算标识 N
    private static final String CATEGORY_N = "N";

    /**
     * Called in initStaff with the document's summary head id. The circulation record it returns
     * supplies the staff, treasurer and manager names.
     */
    @Autowired
    private BusiGetCirculationInfoFromErpService busiGetCirculationInfoFromErpService;

    /**
     * Renders the HTML preview. getDocPreviewHtml passes it a template id and a parameter map,
     * then copies its response into BusiDocumentPreviewHtmlRspBO.
     */
    @Autowired
    private BusiStatementTemplateService busiStatementTemplateService;

    /**
     * Remote UMC organisation query, consumed over HSF from the UMC group. getDocPreviewHtml uses
     * it to add the organisation's detail record to the template parameters.
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcEnterpriseOrgQueryAbilityService umcEnterpriseOrgQueryAbilityService;

    /**
     * Validates the request and, for type 1, builds the settlement BO and returns the PDF preview.
     * Any other type returns a response with code 18000 instead of throwing. paramsNotBlank also
     * defaults regenerate to N, and getSettlementData copies that value into the BO it builds.
     */
    @Override
    public BusiDocumentPreviewRspBO getDocPreview(BusiDocumentPreviewReqBO reqBO) {
        paramsNotBlank(reqBO);
        // The type is compared with the literal 1. A blank type has already been rejected, so any
        // other value reaches the failure response below.
        if (STATEMENT_TYPE.equals(reqBO.getType())) {
            return getStatementDocPreview(reqBO);
        }

        // Non-statement types end in a plain failure response rather than an exception, so callers
        // must check respCode.
        BusiDocumentPreviewRspBO rspBO = new BusiDocumentPreviewRspBO();
        rspBO.setRespCode("18000");
        rspBO.setRespDesc("预览失败");
        return rspBO;
    }
    /**
     * Builds one big-mine preview BO per storage-path entry for the Excel export. Each entry's
     * isFlag picks the builder: 0 uses initBigMineData2 with the entry's purchaser and supplier
     * names, and any other value uses initBigMineDataOther, which also deducts the entry's price
     * difference. Results go into two lists by builder, returned as fscdpqcbo and fscdpqcbo2. The
     * document's partySettlement flag is only checked for presence here; it does not choose the
     * builder.
     */
    @Override
    public BusiDocumentPreviewDKListRspBO getDocPreviewExcelDK(BusiDocumentPreviewReqBO reqBO) {
        // A null or empty path list throws here, before paramsNotBlank runs. Such a request fails
        // with this message even if its other fields are also blank.
        List<BusiCellPathBO>cellPathBO=reqBO.getCellPathBO();
        if(CollectionUtils.isEmpty(cellPathBO)){
            throw new PfscExtBusinessException("18000","集中存储路径不能为空");
        }
        // bList collects the entries built by initBigMineData2 and bList2 those built by
        // initBigMineDataOther. Both lists are returned even when one stays empty.
        BusiDocumentPreviewDKListRspBO busiDocumentPreviewDKRspBO=new BusiDocumentPreviewDKListRspBO();
        List<BusiDocumentPreviewDKRspBO>bList=new ArrayList<>();
        List<BusiDocumentPreviewDKRspBO>bList2=new ArrayList<>();
        // Document number and organisation come from the request, not from the entry, so every
        // iteration reloads the same header and rows. Only the entry's isFlag, purName, orrName
        // and difPrice differ between outputs. For example, three paths mean three header queries
        // and three row queries.
        for(BusiCellPathBO bpb:cellPathBO) {
            // Validation sits inside the loop, so it runs once per entry. The first pass sets a
            // blank regenerate to N, and later passes find it already set.
            paramsNotBlank(reqBO);
            // When the type is not 1, each entry is skipped without an error, so the request
            // returns success with two empty lists.
            if (STATEMENT_TYPE.equals(reqBO.getType())) {
                OriginalDocumentsInfoKey originalDocumentsInfoKey = new OriginalDocumentsInfoKey();
                originalDocumentsInfoKey.setDocumentNo(reqBO.getDocumentNo());
                originalDocumentsInfoKey.setOrgCode(reqBO.getDocOrgCode());
                OriginalDocumentsInfo info = originalDocumentsInfoMapper.selectByPrimaryKey(originalDocumentsInfoKey);
                log.debug("原始单据：{}", JSON.toJSONString(info));

                // 获取原始物料数据
                BillSummaryInfoConditionVO condition = new BillSummaryInfoConditionVO();
                condition.setStatementNo(reqBO.getDocumentNo());
                condition.setOrgCode(reqBO.getDocOrgCode());
                condition.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfo> summaryInfos = billSummaryInfoMapper.getList(condition);
                log.debug("原始物料：{}", JSON.toJSONString(summaryInfos));

                // The row query runs before this null check, so a missing document still costs one
                // list query before the 18000 error is thrown.
                if (Objects.isNull(info)) {
                    throw new PfscExtBusinessException("18000", "根据单据号为查询到结算单");
                }

                // A blank partySettlement flag is rejected here even though this method does not
                // read the flag's value afterwards.
                if (!StringUtils.hasText(info.getPartySettlement())) {
                    throw new PfscExtBusinessException("18000", "查询标识为空");
                }

                // Only the branch taken replaces its holder with a converted BO. The other holder
                // stays as a freshly constructed object, and the info-field checks below use that
                // difference to decide which list receives the result.
                BusiDocumentPreviewDKRspBO busiDocumentPreviewDKRspBO1 = new BusiDocumentPreviewDKRspBO();
                BusiDocumentPreviewDKRspBO busiDocumentPreviewDKRspBO2 = new BusiDocumentPreviewDKRspBO();
                // isFlag 0 selects the builder that keeps stored prices; any other value takes the
                // price-difference builder. Because the comparison starts from the literal, a null
                // isFlag does not throw and also goes to the price-difference branch.
                if ("0".equals(bpb.getIsFlag())) {
                    BigMineSettlementDocPreviewReqBO settlementDocPreviewReqBO = new BigMineSettlementDocPreviewReqBO();
                    BigMineSettlementInfoBO settlementInfoBO = new BigMineSettlementInfoBO();
                    List<BigMineSettlementSummaryInfoBO> summaryInfoBOS = new ArrayList<>();
                    // The builder fills settlementInfoBO and appends one row BO to summaryInfoBOS
                    // for each summary row. Both objects are then attached to the request BO.
                    initBigMineData2(info, summaryInfos, settlementInfoBO, summaryInfoBOS, bpb);
                    settlementDocPreviewReqBO.setBigMineSettlementInfoBO(settlementInfoBO);
                    settlementDocPreviewReqBO.setSummaryInfoBOS(summaryInfoBOS);

                    // Document number and organisation are read back from the info BO the builder
                    // filled. Their concatenation puts the organisation first, so organisation A01
                    // and document 123 give A01123.
                    settlementDocPreviewReqBO.setDocumentno(settlementDocPreviewReqBO.getBigMineSettlementInfoBO().getDocumentno());
                    settlementDocPreviewReqBO.setDocOrgCode(settlementDocPreviewReqBO.getBigMineSettlementInfoBO().getDocOrgCode());
                    settlementDocPreviewReqBO.setOrgCodedocumentno(settlementDocPreviewReqBO.getDocOrgCode() + settlementDocPreviewReqBO.getDocumentno());
                    settlementDocPreviewReqBO.setRegenerate(reqBO.getRegenerate());
                    // Serialising to JSON and parsing as BusiDocumentPreviewDKRspBO copies the
                    // properties whose names match between the two classes. Properties with no
                    // counterpart are dropped, so renaming a field on either side loses it without
                    // an error.
                    busiDocumentPreviewDKRspBO1 = JSON.parseObject(JSON.toJSONString(settlementDocPreviewReqBO), BusiDocumentPreviewDKRspBO.class);
                } else {
                    BigMineSettlementDocPreviewReqBO settlementDocPreviewReqBO = new BigMineSettlementDocPreviewReqBO();
                    BigMineSettlementInfoBO settlementInfoBO = new BigMineSettlementInfoBO();
                    List<BigMineSettlementSummaryInfoBO> summaryInfoBOS = new ArrayList<>();
                    // Same flow as the isFlag 0 branch, but initBigMineDataOther subtracts the
                    // entry's difPrice from the prices and amounts.
                    initBigMineDataOther(info, summaryInfos, settlementInfoBO, summaryInfoBOS, bpb);
                    settlementDocPreviewReqBO.setBigMineSettlementInfoBO(settlementInfoBO);
                    settlementDocPreviewReqBO.setSummaryInfoBOS(summaryInfoBOS);

                    settlementDocPreviewReqBO.setDocumentno(settlementDocPreviewReqBO.getBigMineSettlementInfoBO().getDocumentno());
                    settlementDocPreviewReqBO.setDocOrgCode(settlementDocPreviewReqBO.getBigMineSettlementInfoBO().getDocOrgCode());
                    settlementDocPreviewReqBO.setOrgCodedocumentno(settlementDocPreviewReqBO.getDocOrgCode() + settlementDocPreviewReqBO.getDocumentno());
                    settlementDocPreviewReqBO.setRegenerate(reqBO.getRegenerate());
                    busiDocumentPreviewDKRspBO2 = JSON.parseObject(JSON.toJSONString(settlementDocPreviewReqBO), BusiDocumentPreviewDKRspBO.class);
                }
                // A non-null info BO marks the holder this iteration filled, so each entry lands
                // in the list that matches its branch.
                if (busiDocumentPreviewDKRspBO1.getBigMineSettlementInfoBO()!=null){
                    bList.add(busiDocumentPreviewDKRspBO1);
                }
                if (busiDocumentPreviewDKRspBO2.getBigMineSettlementInfoBO()!=null){
                    bList2.add(busiDocumentPreviewDKRspBO2);
                }

            }
        }
            // Code 0000 is set even when both lists are empty, for example when the type is not 1.
            busiDocumentPreviewDKRspBO.setFscdpqcbo(bList);
            busiDocumentPreviewDKRspBO.setFscdpqcbo2(bList2);
            busiDocumentPreviewDKRspBO.setRespCode("0000");
            busiDocumentPreviewDKRspBO.setRespDesc("成功");
            return busiDocumentPreviewDKRspBO;

    }

    /**
     * Excel export for group-mining statements. For each storage-path entry it reloads the
     * document, builds a GroupMiningSettlementDocPreviewReqBO and converts it to
     * BusiDocumentPreviewQCRspBO. An entry whose difPrice is exactly the string 0 uses
     * initGroupMiningData2; any other value uses initGroupMiningDataOther, which subtracts that
     * difference from the prices. All results share one list, in path-entry order.
     */
    @Override
    public BusiDocumentPreviewQCListRspBO getDocPreviewExcelQC(BusiDocumentPreviewReqBO reqBO) {
        List<BusiCellPathBO> cellPathBO = reqBO.getCellPathBO();
        if (CollectionUtils.isEmpty(cellPathBO)) {
            throw new PfscExtBusinessException("18000", "集中存储路径不能为空");
        }
        BusiDocumentPreviewQCListRspBO busiDocumentPreviewQCListRspBO = new BusiDocumentPreviewQCListRspBO();
        List<BusiDocumentPreviewQCRspBO> bList = new ArrayList<>();
        // As in the DK method, each entry repeats validation and both queries for the same
        // document. The output has one element per entry when the type is 1, and none otherwise.
        for (BusiCellPathBO bpb : cellPathBO) {
            paramsNotBlank(reqBO);
            if (STATEMENT_TYPE.equals(reqBO.getType())) {
                OriginalDocumentsInfoKey originalDocumentsInfoKey = new OriginalDocumentsInfoKey();
                originalDocumentsInfoKey.setDocumentNo(reqBO.getDocumentNo());
                originalDocumentsInfoKey.setOrgCode(reqBO.getDocOrgCode());
                OriginalDocumentsInfo info = originalDocumentsInfoMapper.selectByPrimaryKey(originalDocumentsInfoKey);
                log.debug("原始单据：{}", JSON.toJSONString(info));


                // 获取原始物料数据
                BillSummaryInfoConditionVO condition = new BillSummaryInfoConditionVO();
                condition.setStatementNo(reqBO.getDocumentNo());
                condition.setOrgCode(reqBO.getDocOrgCode());
                condition.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
                List<BillSummaryInfo> summaryInfos = billSummaryInfoMapper.getList(condition);
                log.debug("原始物料：{}", JSON.toJSONString(summaryInfos));


                if (Objects.isNull(info)) {
                    throw new PfscExtBusinessException("18000", "根据单据号为查询到结算单");
                }

                if (!StringUtils.hasText(info.getPartySettlement())) {
                    throw new PfscExtBusinessException("18000", "查询标识为空");
                }

                GroupMiningSettlementDocPreviewReqBO settlementDocPreviewReqBO = new GroupMiningSettlementDocPreviewReqBO();
                GroupMiningSettlementInfoBO settlementInfoBO = new GroupMiningSettlementInfoBO();
                List<GroupMiningSettlementSummaryInfoBO> statementSummaryInfoBOS = new ArrayList<>();
                // difPrice is dereferenced directly, so every path entry needs a non-null
                // difPrice. A value such as 0.00 is not equal to the string 0; it goes to the
                // price-difference builder, where it subtracts zero.
                if (bpb.getDifPrice().equals("0")) {
                    // Both group-mining builders receive the same empty info BO and row list and
                    // fill them in place.
                    initGroupMiningData2(info, summaryInfos, settlementInfoBO, statementSummaryInfoBOS, bpb);
                } else {
                    initGroupMiningDataOther(info, summaryInfos, settlementInfoBO, statementSummaryInfoBOS, bpb);
                }
                settlementDocPreviewReqBO.setGroupMiningSettlementInfoBO(settlementInfoBO);
                settlementDocPreviewReqBO.setSummaryInfoBOS(statementSummaryInfoBOS);


                settlementDocPreviewReqBO.setDocumentno(settlementDocPreviewReqBO.getGroupMiningSettlementInfoBO().getDocumentno());
                settlementDocPreviewReqBO.setDocOrgCode(settlementDocPreviewReqBO.getGroupMiningSettlementInfoBO().getDocOrgCode());
                settlementDocPreviewReqBO.setOrgCodedocumentno(settlementDocPreviewReqBO.getDocOrgCode() + settlementDocPreviewReqBO.getDocumentno());
                settlementDocPreviewReqBO.setRegenerate(reqBO.getRegenerate());


                // The JSON round trip copies matching property names into the response BO, as in
                // the DK method.
                BusiDocumentPreviewQCRspBO busiDocumentPreviewQCRspBO =
                        JSON.parseObject(JSON.toJSONString(settlementDocPreviewReqBO), BusiDocumentPreviewQCRspBO.class);
                bList.add(busiDocumentPreviewQCRspBO);
            }
        }
        // The list is returned with code 0000 however many entries produced a result.
        busiDocumentPreviewQCListRspBO.setFscdpqcbo(bList);
        busiDocumentPreviewQCListRspBO.setRespCode("0000");
        busiDocumentPreviewQCListRspBO.setRespDesc("成功");
        return busiDocumentPreviewQCListRspBO;

    }

    /**
     * Builds the settlement BO and renders it through a statement template rather than a PDF. The
     * template id is JGJSHZD joined by underscores with the document's organisation code and its Y
     * or N flag, so organisation A01 with flag Y gives JGJSHZD_A01_Y. The response takes the
     * template service's properties, and the document number as the file name.
     */
    @Override
    public BusiDocumentPreviewHtmlRspBO getDocPreviewHtml(BusiDocumentPreviewReqBO reqBO) {
        BusiDocumentPreviewHtmlRspBO rspBO = new BusiDocumentPreviewHtmlRspBO();
        // Only the document number is checked here; paramsNotBlank is not called. The type is
        // ignored, and regenerate is copied into the BO exactly as sent, which may be blank.
        if (StringUtils.isEmpty(reqBO.getDocumentNo())) {
            throw new PfscExtBusinessException("18000", "单据号不能为空");
        }

        // getSettlementData also throws 18000 when the document is missing, or when its flag is
        // blank or neither Y nor N.
        BaseDataReqBO infoBO = getSettlementData(reqBO);

        // UMC is queried with the organisation code stored on the built BO, which the builders
        // copy from the document header rather than from the request.
        UmcEnterpriseOrgQueryAbilityReqBO abilityReqBO = new UmcEnterpriseOrgQueryAbilityReqBO();
        abilityReqBO.setOrgCodeWeb(infoBO.getDocOrgCode());
        UmcEnterpriseOrgDetailAbilityRspBO abilityRspBO = umcEnterpriseOrgQueryAbilityService.queryEnterpriseOrgByDetail(abilityReqBO);
        // The template receives two variables: baseData, the full settlement BO with its rows, and
        // orgDetail, the UMC organisation record.
        Map<String, Object> params = new HashMap<>();
        params.put("baseData", infoBO);
        params.put("orgDetail", abilityRspBO.getUmcEnterpriseOrgAbilityBO());
        BusiTransStatementTemplateReqBO busiTransStatementTemplateReqBO = new BusiTransStatementTemplateReqBO();
        // Each organisation and flag combination resolves to a different template id, so a
        // template must exist for each pair that is previewed.
        busiTransStatementTemplateReqBO.setTemplateId("JGJSHZD" + "_" + infoBO.getDocOrgCode() + "_" + infoBO.getPartySettlement());
        busiTransStatementTemplateReqBO.setParams(params);
        BusiTransStatementTemplateRspBO busiTransStatementTemplateRspBO = busiStatementTemplateService.transStatementTemplate(busiTransStatementTemplateReqBO);
        // Spring's copyProperties copies readable properties whose names and types match onto the
        // response. The file name is then overwritten with the document number.
        BeanUtils.copyProperties(busiTransStatementTemplateRspBO, rspBO);
        rspBO.setFileName(reqBO.getDocumentNo());
        return rspBO;
    }

    /**
     * Builds the settlement BO and asks the PDF service for a preview. Any code other than 0000
     * becomes an 18000 exception with a generic message, so the service's own description is not
     * passed on.
     */
    private BusiDocumentPreviewRspBO getStatementDocPreview(BusiDocumentPreviewReqBO reqBO) {
        BaseDataReqBO infoBO = getSettlementData(reqBO);

        // The PDF service receives either the big-mine BO or the group-mining BO, typed as
        // BaseDataReqBO.
        PfscExtRspBaseBO rspBaseBO = dataToPdfService.preview(infoBO);
        if (!"0000".equals(rspBaseBO.getRespCode())) {
            throw new PfscExtBusinessException("18000", "生成结算单预览失败");
        }

        // Converts the base response to BusiDocumentPreviewRspBO by a JSON round trip, keeping the
        // fields whose names match.
        return JSON.parseObject(JSON.toJSONString(rspBaseBO), BusiDocumentPreviewRspBO.class);
    }

    /**
     * Loads the header and in-effect rows for the requested document, checks the header and its
     * partySettlement flag, then builds the matching BO. Y gives a
     * BigMineSettlementDocPreviewReqBO filled by initBigMineData; N gives a
     * GroupMiningSettlementDocPreviewReqBO filled by initGroupMiningData. Both carry the same
     * document fields plus regenerate and the flag. The comparison is case-sensitive, so a
     * lowercase y reaches the final error.
     */
    private BaseDataReqBO getSettlementData(BusiDocumentPreviewReqBO reqBO) {
        OriginalDocumentsInfoKey originalDocumentsInfoKey = new OriginalDocumentsInfoKey();
        originalDocumentsInfoKey.setDocumentNo(reqBO.getDocumentNo());
        originalDocumentsInfoKey.setOrgCode(reqBO.getDocOrgCode());
        OriginalDocumentsInfo info = originalDocumentsInfoMapper.selectByPrimaryKey(originalDocumentsInfoKey);
        log.debug("原始单据：{}", JSON.toJSONString(info));

        // 获取原始物料数据
        BillSummaryInfoConditionVO condition = new BillSummaryInfoConditionVO();
        condition.setStatementNo(reqBO.getDocumentNo());
        condition.setEffectiveState(EffectiveState.TAKE_EFFECT.getCode());
        condition.setOrgCode(reqBO.getDocOrgCode());
        // The row query filters on the same document number and organisation as the header key,
        // plus the TAKE_EFFECT state.
        List<BillSummaryInfo> summaryInfos = billSummaryInfoMapper.getList(condition);
        log.debug("原始物料：{}", JSON.toJSONString(summaryInfos));

        if (Objects.isNull(info)) {
            throw new PfscExtBusinessException("18000", "根据单据号为查询到结算单");
        }

        // A blank flag gets its own message. An unknown non-blank value is handled after the two
        // branches.
        if (!StringUtils.hasText(info.getPartySettlement())) {
            throw new PfscExtBusinessException("18000", "查询标识为空");
        }


        if (CATEGORY_Y.equals(info.getPartySettlement())) {
            BigMineSettlementDocPreviewReqBO settlementDocPreviewReqBO = new BigMineSettlementDocPreviewReqBO();
            BigMineSettlementInfoBO settlementInfoBO = new BigMineSettlementInfoBO();
            List<BigMineSettlementSummaryInfoBO> summaryInfoBOS = new ArrayList<>();
            // The builder changes settlementInfoBO and adds to summaryInfoBOS in place, and both
            // are attached afterwards, so the BO carries the filled objects.
            initBigMineData(info, summaryInfos, settlementInfoBO, summaryInfoBOS);
            settlementDocPreviewReqBO.setBigMineSettlementInfoBO(settlementInfoBO);
            settlementDocPreviewReqBO.setSummaryInfoBOS(summaryInfoBOS);

            // The top-level document number and organisation are read back from the filled info
            // BO, so they hold the header values the builder copied. The combined key is the
            // organisation code followed by the document number.
            settlementDocPreviewReqBO.setDocumentno(settlementDocPreviewReqBO.getBigMineSettlementInfoBO().getDocumentno());
            settlementDocPreviewReqBO.setDocOrgCode(settlementDocPreviewReqBO.getBigMineSettlementInfoBO().getDocOrgCode());
            settlementDocPreviewReqBO.setOrgCodedocumentno(settlementDocPreviewReqBO.getDocOrgCode() + settlementDocPreviewReqBO.getDocumentno());
            settlementDocPreviewReqBO.setRegenerate(reqBO.getRegenerate());
            // partySettlement is stored on the returned BO, and getDocPreviewHtml reads it back to
            // build the template id.
            settlementDocPreviewReqBO.setPartySettlement(info.getPartySettlement());

            return settlementDocPreviewReqBO;
        } else if (CATEGORY_N.equals(info.getPartySettlement())) {

            // The N form carries area, top-up weight, quality-correction and concession fields,
            // where the Y form has a mine point and a returned quantity.
            GroupMiningSettlementDocPreviewReqBO settlementDocPreviewReqBO = new GroupMiningSettlementDocPreviewReqBO();
            GroupMiningSettlementInfoBO settlementInfoBO = new GroupMiningSettlementInfoBO();
            List<GroupMiningSettlementSummaryInfoBO> statementSummaryInfoBOS = new ArrayList<>();
            initGroupMiningData(info, summaryInfos, settlementInfoBO, statementSummaryInfoBOS);
            settlementDocPreviewReqBO.setGroupMiningSettlementInfoBO(settlementInfoBO);
            // A new ArrayList receives the rows, so the BO holds its own list object, while the
            // row BOs inside it are the same instances.
            settlementDocPreviewReqBO.setSummaryInfoBOS(new ArrayList<>(statementSummaryInfoBOS));


            settlementDocPreviewReqBO.setDocumentno(settlementDocPreviewReqBO.getGroupMiningSettlementInfoBO().getDocumentno());
            settlementDocPreviewReqBO.setDocOrgCode(settlementDocPreviewReqBO.getGroupMiningSettlementInfoBO().getDocOrgCode());
            settlementDocPreviewReqBO.setOrgCodedocumentno(settlementDocPreviewReqBO.getDocOrgCode() + settlementDocPreviewReqBO.getDocumentno());
            settlementDocPreviewReqBO.setRegenerate(reqBO.getRegenerate());
            settlementDocPreviewReqBO.setPartySettlement(info.getPartySettlement());

            return settlementDocPreviewReqBO;

        }
        // A flag other than Y or N is logged with the full header at error level before the
        // exception, so the rejected value can be seen.
        log.error("原始单据：{}", JSON.toJSONString(info));
        throw new PfscExtBusinessException("18000", "查询标识错误");
    }


    // 结算书
    private void initBigMineData(OriginalDocumentsInfo info,
                                 List<BillSummaryInfo> summaryInfos,
                                 BigMineSettlementInfoBO settlementInfoBO,
                                 List<BigMineSettlementSummaryInfoBO> summaryInfoBOS) {
        // Fills the big-mine header and rows for getSettlementData, using a fixed title and the
        // header's own supplier names. Document, date, supplier and transport fields are set
        // whatever the rows. Totals, header amounts and staff names are filled only when there is
        // at least one summary row, so an empty row list leaves them unset.
        StringBuffer title = new StringBuffer("示例公司原料煤结算单");
        settlementInfoBO.setTitle(title.toString());
        // 单据编号
        settlementInfoBO.setDocumentno(info.getDocumentNo());
        // 结算单单位代码
        settlementInfoBO.setDocOrgCode(info.getOrgCode());

        // 单据编号(结算单位代码+单据编号)
        settlementInfoBO.setOrgCodeDocumentNo(info.getOrgCodeDocumentNo());

        // 开票日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // A null invoice date leaves billdate unset instead of failing. Dates use the yyyy-MM-dd
        // pattern. The SimpleDateFormat is created per call, so the non-thread-safe formatter is
        // never shared between requests.
        if (info.getInvoiceDate() != null) {
            settlementInfoBO.setBilldate(simpleDateFormat.format(info.getInvoiceDate()));
        }
        // 单位
        settlementInfoBO.setUnit("（元）");
        // 结算供应商
        settlementInfoBO.setSettlementsupplier(info.getSettlementSupplier());
        // 结算期
        StringJoiner settlementdate = new StringJoiner("至");
        // The period is written only when both ends exist, joined by 至: a start S and an end E
        // give S至E. If either end is missing, the period stays unset.
        if (info.getSumStartDate() != null && info.getSumEndDate() != null) {
            settlementdate.add(simpleDateFormat.format(info.getSumStartDate()))
                    .add(simpleDateFormat.format(info.getSumEndDate()));
            settlementInfoBO.setSettlementdate(settlementdate.toString());
        }

        // 煤炭供应商
        settlementInfoBO.setCoalsupplier(info.getCoalSupplier());
        // 物料名称
        settlementInfoBO.setMaterial(info.getMaterialName());
        // 矿点地址（产地）
        settlementInfoBO.setMinepoint(info.getMinePoint());
        // 运输方式
        settlementInfoBO.setTranstype(info.getTransType());
        // 结算方式
        settlementInfoBO.setPaytype(info.getPayType());

        // Totals start at BigDecimal.ZERO and add the unrounded row values. Rounding happens once,
        // when each total is written.
        if (!CollectionUtils.isEmpty(summaryInfos)) {
            // 车数合计
            BigDecimal carnumAll = BigDecimal.ZERO;
            // 扣重后净重量合计
            BigDecimal netweightAll = BigDecimal.ZERO;
            // 明扣水量合计
            BigDecimal mingshuiAll = BigDecimal.ZERO;
            // 水分扣货款合计
            BigDecimal shuifenamtAll = BigDecimal.ZERO;
            // 结算数量(吨)合计
            BigDecimal settlementquantityAll = BigDecimal.ZERO;
            // 申请支付金额合计
            BigDecimal applypayamtAll = BigDecimal.ZERO;

            for (BillSummaryInfo summaryInfo : summaryInfos) {
                // The header's material falls back to a row's material name only while the header
                // has none. The first row with a non-blank material wins, and later rows do not
                // overwrite it.
                if (!StringUtils.hasText(settlementInfoBO.getMaterial())) {
                    settlementInfoBO.setMaterial(summaryInfo.getMaterialName());
                }

                // The contract number is taken from the first row whose binding contract has text,
                // by the same fallback rule.
                if (!StringUtils.hasText(settlementInfoBO.getContractno())) {
                    // 合同编号
                    settlementInfoBO.setContractno(summaryInfo.getBindingContract());
                }

                BigMineSettlementSummaryInfoBO item = new BigMineSettlementSummaryInfoBO();
                // 车数
                BigDecimal carnum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getCarNum());
                // setScale(0) without a rounding mode throws ArithmeticException if the car count
                // has a non-zero fraction: 3.00 becomes 3, but 2.5 would throw. The unrounded
                // value still goes into the total.
                item.setCarnum(carnum.setScale(0).toString());
                carnumAll = carnumAll.add(carnum);

                // 扣重后重量
                BigDecimal actualReceiptNum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getActualReceiptNum());
                // 明扣水量
                BigDecimal mingshui = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getMingshui());
                // 扣杂量
                BigDecimal deductImpurity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getDeductImpurity());

                // 水分货款扣减金额
                BigDecimal qualityDeduction = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getQualityDeduction());
                // 扣重后净重量
                BigDecimal netweightAmt = mingshui.add(deductImpurity).add(actualReceiptNum);
                // Net weight is the explicit water deduction plus the impurity deduction plus the
                // after-deduction weight. For example, 1.2 + 0.3 + 50.125 = 51.625, shown as 51.63
                // after half-up rounding.
                item.setNetweight(netweightAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                // The total adds the unrounded value, so the printed rows may not sum exactly to
                // the printed total. Two rows of 1.005 each show 1.01, yet their total of 2.010
                // shows 2.01.
                netweightAll = netweightAll.add(netweightAmt);

                // 明扣水（煤质）
                BigDecimal mingshuiAmt = mingshui.add(deductImpurity);
                // The quality column combines the water and impurity deductions, so 1.2 and 0.3
                // show as 1.50.
                item.setMingshui(mingshuiAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                mingshuiAll = mingshuiAll.add(mingshuiAmt);

                // 水分货款扣减
                item.setShuifenamt(qualityDeduction.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                // The moisture payment deduction is taken as stored and summed unrounded, like the
                // other columns.
                shuifenamtAll = shuifenamtAll.add(qualityDeduction);

                // 结算数量
                BigDecimal settlementquantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementQuantity());
                // Each row's settlement quantity is shown at two decimals, and its unrounded sum
                // becomes the header's settlementquantity.
                item.setSettlementquantity(settlementquantity.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                settlementquantityAll = settlementquantityAll.add(settlementquantity);

                // 合同单价（元/吨）
                BigDecimal contractprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getContractPrice(),  2);
                // Unit prices and quality deductions are read with getStr2BigDecimal and 2, then
                // printed with toString as returned, without the half-up step used for quantities.
                item.setContractprice(contractprice.toString());

                // 灰份
                BigDecimal adamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getAshDeductAmt(), 2);
                item.setAdamt(adamt.toString());
                // 挥发分
                BigDecimal vdafamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getVolatileMatterDeductPrice(), 2);
                item.setVdafamt(vdafamt.toString());
                // 硫份
                BigDecimal stdamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSulfurDeductPrice(), 2);
                item.setStdamt(stdamt.toString());
                // 空干基发热量
                BigDecimal gamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getGPrice(), 2);
                item.setGamt(gamt.toString());
                // 全水分
                BigDecimal yamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getYPrice(), 2);
                item.setYamt(yamt.toString());
                // 结算单价（元/吨）
                BigDecimal settlementprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementPrice(), 2);
                item.setSettlementprice(settlementprice.toString());
                // 申请支付金额
                BigDecimal applypayamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getApplyPayAmt());
                // The requested pay amount is shown at two decimals, rounded half up, while its
                // unrounded value is added to the total.
                item.setApplypayamt(applypayamt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                applypayamtAll = applypayamtAll.add(applypayamt);
                // One row BO is added per summary row, in the order the mapper returned the rows.
                summaryInfoBOS.add(item);
            }

            // 车数合计
            settlementInfoBO.setCarnumAll(carnumAll.setScale(0).toString());
            // 扣重后净重量合计
            settlementInfoBO.setNetweightALl(netweightAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 明扣水（煤质）合计
            settlementInfoBO.setMingshuiAll(mingshuiAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 水分货款扣减合计
            settlementInfoBO.setShuifenamtAll(shuifenamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 申请支付金额合计
            settlementInfoBO.setApplypayamtAll(applypayamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 结算数量合计
            settlementInfoBO.setSettlementquantity(settlementquantityAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 合同供应量吨
            BigDecimal orgissuetotalnum = BigDecimalUtils.getStr2BigDecimal(info.getOrgIssueTotalNum(), 4);
            // Some header amounts are read with 4 and printed with toString; others go through
            // DecimalFormat with grouping. As a result, only some fields show thousands
            // separators.
            settlementInfoBO.setOrgissuetotalnum(orgissuetotalnum.toString());
            // 实际结算量（吨）
            BigDecimal minetotalnum = BigDecimalUtils.getStr2BigDecimal(info.getMineTotalNum(), 4);
            settlementInfoBO.setMinetotalnum(minetotalnum.toString());
            // 物流费率
            BigDecimal frightrate = BigDecimalUtils.getStr2BigDecimal(info.getFrightRate());
            // The pattern #,##0.0000 groups thousands and keeps four decimals, so 1234567.891
            // prints as 1,234,567.8910. DecimalFormat rounds extra digits half-even: 0.00005
            // prints 0.0000, while 0.00015 prints 0.0002.
            settlementInfoBO.setFrightrate(new DecimalFormat("#,##0.0000").format(frightrate));
            // 结算总金额（未调整）
            BigDecimal minetotalamt = BigDecimalUtils.getStr2BigDecimal(info.getMineTotalPrice(),  4);
            settlementInfoBO.setMinetotalamt(minetotalamt.toString());
            // 矿方调整
            BigDecimal adjustamt = BigDecimalUtils.getStr2BigDecimal(info.getAdjustAmt(), 2);
            settlementInfoBO.setAdjustamt(adjustamt.toString());
            // 结算金额
            BigDecimal setamt = BigDecimalUtils.getStr2BigDecimal(info.getSetAmt());
            // The settlement amount is printed with four decimals, but its capital form is built
            // after half-up rounding to two. So 1000.125 prints as 1,000.1250, and the capital
            // text is built from 1000.13.
            settlementInfoBO.setSetamt(new DecimalFormat("#,##0.0000").format(setamt));
            // 大小写结算金额
            String upper = AmountUtils.upper(setamt.setScale(2,BigDecimal.ROUND_HALF_UP));
            settlementInfoBO.setSetamtcapital(upper);
            // 专用线使用费
            BigDecimal speclineuseamt = BigDecimalUtils.getStr2BigDecimal(info.getSpecialLineUseFee());
            settlementInfoBO.setSpeclineuseamt(new DecimalFormat("#,##0.0000").format(speclineuseamt));
            // 矿产品退矿数量(吨)
            BigDecimal minereduceamt = BigDecimalUtils.getStr2BigDecimal(info.getMineReduceAmt());
            settlementInfoBO.setMinereduceamt(new DecimalFormat("#,##0.0000").format(minereduceamt));
            // 备注
            settlementInfoBO.setRemark(info.getRemark());
            // 实际支付金额
            if (!StringUtils.isEmpty(info.getActualPayAmt())){
                // The actual pay amount is set only when the header string is non-empty. Its
                // capital form comes from the value read with 4, without the two-decimal rounding
                // applied to setamt.
                settlementInfoBO.setActualPayAmt(BigDecimalUtils.getStr2BigDecimal(info.getActualPayAmt(),4));
                settlementInfoBO.setActualPayAmtUpper(AmountUtils.upper(settlementInfoBO.getActualPayAmt()));
            }
            // Staff names are looked up only inside this non-empty branch, so a document without
            // rows shows no approvers.
            initStaff(info, settlementInfoBO);
        }
    }


    // 结算书
    private void initBigMineData2(OriginalDocumentsInfo info,
                                  List<BillSummaryInfo> summaryInfos,
                                  BigMineSettlementInfoBO settlementInfoBO,
                                  List<BigMineSettlementSummaryInfoBO> summaryInfoBOS, BusiCellPathBO bpb) {
        // Used by the DK export when isFlag is 0. Rows and totals are computed exactly as in
        // initBigMineData. The title is the path entry's purName followed by 原料煤结算单, and both the
        // settlement supplier and the coal supplier take the entry's orrName instead of the
        // header's values.
        String title = bpb.getPurName() + "原料煤结算单";
        settlementInfoBO.setTitle(title.toString());
        // 单据编号
        settlementInfoBO.setDocumentno(info.getDocumentNo());
        // 结算单单位代码
        settlementInfoBO.setDocOrgCode(info.getOrgCode());

        // 单据编号(结算单位代码+单据编号)
        settlementInfoBO.setOrgCodeDocumentNo(info.getOrgCodeDocumentNo());

        // 开票日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (info.getInvoiceDate() != null) {
            settlementInfoBO.setBilldate(simpleDateFormat.format(info.getInvoiceDate()));
        }
        // 单位
        settlementInfoBO.setUnit("（元）");
        // 结算供应商
        settlementInfoBO.setSettlementsupplier(bpb.getOrrName());
        // 结算期
        StringJoiner settlementdate = new StringJoiner("至");
        if (info.getSumStartDate() != null && info.getSumEndDate() != null) {
            settlementdate.add(simpleDateFormat.format(info.getSumStartDate()))
                    .add(simpleDateFormat.format(info.getSumEndDate()));
            settlementInfoBO.setSettlementdate(settlementdate.toString());
        }

        // 煤炭供应商
        settlementInfoBO.setCoalsupplier(bpb.getOrrName());
        // 物料名称
        settlementInfoBO.setMaterial(info.getMaterialName());
        // 矿点地址（产地）
        settlementInfoBO.setMinepoint(info.getMinePoint());
        // 运输方式
        settlementInfoBO.setTranstype(info.getTransType());
        // 结算方式
        settlementInfoBO.setPaytype(info.getPayType());

        // As in initBigMineData, totals, header amounts and staff names are filled only when rows
        // exist.
        if (!CollectionUtils.isEmpty(summaryInfos)) {
            // 车数合计
            BigDecimal carnumAll = BigDecimal.ZERO;
            // 扣重后净重量合计
            BigDecimal netweightAll = BigDecimal.ZERO;
            // 明扣水量合计
            BigDecimal mingshuiAll = BigDecimal.ZERO;
            // 水分扣货款合计
            BigDecimal shuifenamtAll = BigDecimal.ZERO;
            // 结算数量(吨)合计
            BigDecimal settlementquantityAll = BigDecimal.ZERO;
            // 申请支付金额合计
            BigDecimal applypayamtAll = BigDecimal.ZERO;

            // The row loop uses the same formulas and fallbacks as initBigMineData's loop.
            for (BillSummaryInfo summaryInfo : summaryInfos) {
                if (!StringUtils.hasText(settlementInfoBO.getMaterial())) {
                    settlementInfoBO.setMaterial(summaryInfo.getMaterialName());
                }

                if (!StringUtils.hasText(settlementInfoBO.getContractno())) {
                    // 合同编号
                    settlementInfoBO.setContractno(summaryInfo.getBindingContract());
                }

                BigMineSettlementSummaryInfoBO item = new BigMineSettlementSummaryInfoBO();
                // 车数
                BigDecimal carnum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getCarNum());
                item.setCarnum(carnum.setScale(0).toString());
                carnumAll = carnumAll.add(carnum);

                // 扣重后重量
                BigDecimal actualReceiptNum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getActualReceiptNum());
                // 明扣水量
                BigDecimal mingshui = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getMingshui());
                // 扣杂量
                BigDecimal deductImpurity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getDeductImpurity());

                // 水分货款扣减金额
                BigDecimal qualityDeduction = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getQualityDeduction());
                // 扣重后净重量
                BigDecimal netweightAmt = mingshui.add(deductImpurity).add(actualReceiptNum);
                item.setNetweight(netweightAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                netweightAll = netweightAll.add(netweightAmt);

                // 明扣水（煤质）
                BigDecimal mingshuiAmt = mingshui.add(deductImpurity);
                item.setMingshui(mingshuiAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                mingshuiAll = mingshuiAll.add(mingshuiAmt);

                // 水分货款扣减
                item.setShuifenamt(qualityDeduction.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                shuifenamtAll = shuifenamtAll.add(qualityDeduction);

                // 结算数量
                BigDecimal settlementquantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementQuantity());
                item.setSettlementquantity(settlementquantity.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                settlementquantityAll = settlementquantityAll.add(settlementquantity);

                // 合同单价（元/吨）
                BigDecimal contractprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getContractPrice(),  2);
                item.setContractprice(contractprice.toString());

                // 灰份
                BigDecimal adamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getAshDeductAmt(), 2);
                item.setAdamt(adamt.toString());
                // 挥发分
                BigDecimal vdafamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getVolatileMatterDeductPrice(), 2);
                item.setVdafamt(vdafamt.toString());
                // 硫份
                BigDecimal stdamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSulfurDeductPrice(), 2);
                item.setStdamt(stdamt.toString());
                // 空干基发热量
                BigDecimal gamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getGPrice(), 2);
                item.setGamt(gamt.toString());
                // 全水分
                BigDecimal yamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getYPrice(), 2);
                item.setYamt(yamt.toString());
                // 结算单价（元/吨）
                BigDecimal settlementprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementPrice(), 2);
                item.setSettlementprice(settlementprice.toString());
                // 申请支付金额
                BigDecimal applypayamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getApplyPayAmt());
                item.setApplypayamt(applypayamt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                applypayamtAll = applypayamtAll.add(applypayamt);
                summaryInfoBOS.add(item);
            }

            // 车数合计
            settlementInfoBO.setCarnumAll(carnumAll.setScale(0).toString());
            // 扣重后净重量合计
            settlementInfoBO.setNetweightALl(netweightAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 明扣水（煤质）合计
            settlementInfoBO.setMingshuiAll(mingshuiAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 水分货款扣减合计
            settlementInfoBO.setShuifenamtAll(shuifenamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 申请支付金额合计
            settlementInfoBO.setApplypayamtAll(applypayamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 结算数量合计
            settlementInfoBO.setSettlementquantity(settlementquantityAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 合同供应量吨
            BigDecimal orgissuetotalnum = BigDecimalUtils.getStr2BigDecimal(info.getOrgIssueTotalNum(), 4);
            settlementInfoBO.setOrgissuetotalnum(orgissuetotalnum.toString());
            // 实际结算量（吨）
            BigDecimal minetotalnum = BigDecimalUtils.getStr2BigDecimal(info.getMineTotalNum(), 4);
            settlementInfoBO.setMinetotalnum(minetotalnum.toString());
            // 物流费率
            BigDecimal frightrate = BigDecimalUtils.getStr2BigDecimal(info.getFrightRate());
            settlementInfoBO.setFrightrate(new DecimalFormat("#,##0.0000").format(frightrate));
            // 结算总金额（未调整）
            BigDecimal minetotalamt = BigDecimalUtils.getStr2BigDecimal(info.getMineTotalPrice(),  4);
            settlementInfoBO.setMinetotalamt(minetotalamt.toString());
            // 矿方调整
            BigDecimal adjustamt = BigDecimalUtils.getStr2BigDecimal(info.getAdjustAmt(), 2);
            settlementInfoBO.setAdjustamt(adjustamt.toString());
            // 结算金额
            BigDecimal setamt = BigDecimalUtils.getStr2BigDecimal(info.getSetAmt());
            settlementInfoBO.setSetamt(new DecimalFormat("#,##0.0000").format(setamt));
            // 大小写结算金额
            String upper = AmountUtils.upper(setamt.setScale(2,BigDecimal.ROUND_HALF_UP));
            settlementInfoBO.setSetamtcapital(upper);
            // 专用线使用费
            BigDecimal speclineuseamt = BigDecimalUtils.getStr2BigDecimal(info.getSpecialLineUseFee());
            settlementInfoBO.setSpeclineuseamt(new DecimalFormat("#,##0.0000").format(speclineuseamt));
            // 矿产品退矿数量(吨)
            BigDecimal minereduceamt = BigDecimalUtils.getStr2BigDecimal(info.getMineReduceAmt());
            settlementInfoBO.setMinereduceamt(new DecimalFormat("#,##0.0000").format(minereduceamt));
            // 备注
            settlementInfoBO.setRemark(info.getRemark());
            // 实际支付金额
            if (!StringUtils.isEmpty(info.getActualPayAmt())){
                settlementInfoBO.setActualPayAmt(BigDecimalUtils.getStr2BigDecimal(info.getActualPayAmt(),4));
                settlementInfoBO.setActualPayAmtUpper(AmountUtils.upper(settlementInfoBO.getActualPayAmt()));
            }
            initStaff(info, settlementInfoBO);
        }
    }

    // 结算书（扣除差价）
    private void initBigMineDataOther(OriginalDocumentsInfo info,
                                      List<BillSummaryInfo> summaryInfos,
                                      BigMineSettlementInfoBO settlementInfoBO,
                                      List<BigMineSettlementSummaryInfoBO> summaryInfoBOS, BusiCellPathBO bpb) {
        // Big-mine builder for the DK export that deducts the path entry's difPrice per ton.
        // Contract and settlement prices drop by the difference. A running difference amount is
        // built from rounded quantities, and the header settlement amount and total amount are
        // reduced by it. Adjustment, returned quantity and remark are set to empty strings, and no
        // contract number is looked up.
        String title = bpb.getPurName() + "原料煤结算单";
        settlementInfoBO.setTitle(title);
        // 单据编号
        settlementInfoBO.setDocumentno(info.getDocumentNo());
        // 结算单单位代码
        settlementInfoBO.setDocOrgCode(info.getOrgCode());

        // 单据编号(结算单位代码+单据编号)
        settlementInfoBO.setOrgCodeDocumentNo(info.getOrgCodeDocumentNo());

        // 开票日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        if (info.getInvoiceDate() != null) {
            settlementInfoBO.setBilldate(simpleDateFormat.format(info.getInvoiceDate()));
        }
        // 单位
        settlementInfoBO.setUnit("（元）");
        // 结算供应商
        settlementInfoBO.setSettlementsupplier(bpb.getOrrName());
        // 结算期
        StringJoiner settlementdate = new StringJoiner("至");
        if (info.getSumStartDate() != null && info.getSumEndDate() != null) {
            settlementdate.add(simpleDateFormat.format(info.getSumStartDate()))
                    .add(simpleDateFormat.format(info.getSumEndDate()));
            settlementInfoBO.setSettlementdate(settlementdate.toString());
        }

        // 煤炭供应商
        settlementInfoBO.setCoalsupplier(bpb.getOrrName());
        // 物料名称
        settlementInfoBO.setMaterial(info.getMaterialName());
        // 矿点地址（产地）
        settlementInfoBO.setMinepoint(info.getMinePoint());
        // 运输方式
        settlementInfoBO.setTranstype(info.getTransType());
        // 结算方式
        settlementInfoBO.setPaytype(info.getPayType());

        // Each row BO here carries the car count and the two reduced prices.
        if (!CollectionUtils.isEmpty(summaryInfos)) {
            // 车数合计
            BigDecimal carnumAll = BigDecimal.ZERO;
            // 扣重后净重量合计
            BigDecimal netweightAll = BigDecimal.ZERO;
            // 明扣水量合计
            BigDecimal mingshuiAll = BigDecimal.ZERO;
            // 水分扣货款合计
            BigDecimal shuifenamtAll = BigDecimal.ZERO;
            // 结算数量(吨)合计
            BigDecimal settlementquantityAll = BigDecimal.ZERO;
            // 申请支付金额合计
            BigDecimal applypayamtAll = BigDecimal.ZERO;
            // multiply accumulates the difference times the rounded settlement quantity across all
            // rows. After the loop it is subtracted from the header amounts.
            BigDecimal multiply =BigDecimal.ZERO;
            for (BillSummaryInfo summaryInfo : summaryInfos) {
                if (!StringUtils.hasText(settlementInfoBO.getMaterial())) {
                    settlementInfoBO.setMaterial(summaryInfo.getMaterialName());
                }

                BigMineSettlementSummaryInfoBO item = new BigMineSettlementSummaryInfoBO();
                // 车数
                BigDecimal carnum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getCarNum());
                item.setCarnum(carnum.setScale(0).toString());
                carnumAll = carnumAll.add(carnum);

                // 扣重后重量
                BigDecimal actualReceiptNum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getActualReceiptNum());
                // 明扣水量
                BigDecimal mingshui = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getMingshui());
                // 扣杂量
                BigDecimal deductImpurity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getDeductImpurity());

                // 水分货款扣减金额
                BigDecimal qualityDeduction = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getQualityDeduction());
                // 扣重后净重量
                BigDecimal netweightAmt = mingshui.add(deductImpurity).add(actualReceiptNum);
                netweightAll = netweightAll.add(netweightAmt);

                // 明扣水（煤质）
                BigDecimal mingshuiAmt = mingshui.add(deductImpurity);
                mingshuiAll = mingshuiAll.add(mingshuiAmt);

                // 水分货款扣减
                shuifenamtAll = shuifenamtAll.add(qualityDeduction);

                // 结算数量
                BigDecimal settlementquantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementQuantity());
                // The quantity rounded half up to two decimals is the value the difference is
                // multiplied by. The unrounded quantity goes into the total.
                BigDecimal bbb=settlementquantity.setScale(2,BigDecimal.ROUND_HALF_UP);
                settlementquantityAll = settlementquantityAll.add(settlementquantity);

                // 合同单价（元/吨）
                BigDecimal jiacha= BigDecimalUtils.getStr2BigDecimal(bpb.getDifPrice(),2);
                BigDecimal contractprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getContractPrice(),  2);
                // The path entry's difPrice, read with 2, is subtracted from the contract price:
                // 560.00 with a difference of 20 gives 540.00.
                BigDecimal contractpriceFin = contractprice.subtract(jiacha);
                item.setContractprice(contractpriceFin.toString()); //合同单价


                // 灰份
                BigDecimal adamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getAshDeductAmt(), 2);

                // 挥发分
                BigDecimal vdafamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getVolatileMatterDeductPrice(), 2);

                // 硫份
                BigDecimal stdamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSulfurDeductPrice(), 2);

                // 空干基发热量
                BigDecimal gamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getGPrice(), 2);

                // 全水分
                BigDecimal yamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getYPrice(), 2);

                // 结算单价（元/吨）
                BigDecimal settlementprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementPrice(), 2);
                // The settlement price drops by the same per-ton difference.
                BigDecimal settlementpriceFin = settlementprice.subtract(jiacha);
                item.setSettlementprice(settlementpriceFin.toString());
                // 申请支付金额
                 multiply = multiply.add(jiacha.multiply(bbb));
                BigDecimal applypayamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getApplyPayAmt());
                BigDecimal applypayamtFin = applypayamt.subtract(multiply);
                applypayamtAll = applypayamtAll.add(applypayamtFin);
                summaryInfoBOS.add(item);
            }
            // 合同供应量吨
            BigDecimal orgissuetotalnum = BigDecimalUtils.getStr2BigDecimal(info.getOrgIssueTotalNum(), 4);
            settlementInfoBO.setOrgissuetotalnum(orgissuetotalnum.toString());
            // 实际结算量（吨）
            BigDecimal minetotalnum = BigDecimalUtils.getStr2BigDecimal(info.getMineTotalNum(), 4);
            settlementInfoBO.setMinetotalnum(minetotalnum.toString());
            // 物流费率
            BigDecimal frightrate = BigDecimalUtils.getStr2BigDecimal(info.getFrightRate());
            settlementInfoBO.setFrightrate(new DecimalFormat("#,##0.0000").format(frightrate));
            // 矿方调整
            settlementInfoBO.setAdjustamt("");
            // 专用线使用费
            BigDecimal speclineuseamt = BigDecimalUtils.getStr2BigDecimal(info.getSpecialLineUseFee());
            settlementInfoBO.setSpeclineuseamt(new DecimalFormat("#,##0.0000").format(speclineuseamt));

            BigDecimal setAmtNew = BigDecimalUtils.getStr2BigDecimal(info.getSetAmt());
            // 扣除差价后的结算金额
            BigDecimal subtract1 = setAmtNew.subtract(multiply);
            // Prints the header settlement amount minus the total difference. For example, 500000
            // − 3000.20 = 496999.80, printed as 496,999.8000.
            settlementInfoBO.setSetamt(new DecimalFormat("#,##0.0000").format(subtract1));

            BigDecimal mineTotalPriceNew = BigDecimalUtils.getStr2BigDecimal(info.getMineTotalPrice());
            // 扣除差价后的结算总金额
            BigDecimal subtract = mineTotalPriceNew.subtract(multiply);
            // The total amount is reduced by the same difference and printed with grouping. It is
            // read with the one-argument getStr2BigDecimal, whereas initBigMineData prints it via
            // toString.
            settlementInfoBO.setMinetotalamt(new DecimalFormat("#,##0.0000").format(subtract));


            // 大小写结算金额
            String upper = AmountUtils.upper(subtract1.setScale(2,BigDecimal.ROUND_HALF_UP));
            // The capital text comes from the reduced settlement amount, rounded half up to two
            // decimals, not from the header's stored amount.
            settlementInfoBO.setSetamtcapital(upper);
            // 矿产品退矿数量(吨)
            settlementInfoBO.setMinereduceamt("");
            // 备注
            settlementInfoBO.setRemark("");
            // 实际支付金额
            if (!StringUtils.isEmpty(info.getActualPayAmt())){
                settlementInfoBO.setActualPayAmt(BigDecimalUtils.getStr2BigDecimal(info.getActualPayAmt(),4));
                settlementInfoBO.setActualPayAmtUpper(AmountUtils.upper(settlementInfoBO.getActualPayAmt()));
            }
            initStaff(info, settlementInfoBO);
        }
    }


    // 结算书
    private void initGroupMiningData2(OriginalDocumentsInfo info,
                                      List<BillSummaryInfo> summaryInfos,
                                      GroupMiningSettlementInfoBO settlementInfoBO,
                                      List<GroupMiningSettlementSummaryInfoBO> statementSummaryInfoBOS, BusiCellPathBO bpb) {
        // Group-mining builder for the QC export when difPrice is 0. It follows
        // initGroupMiningData but takes the title from the entry's purName and both suppliers from
        // its orrName. Like the other group-mining builders, it writes the header's area instead
        // of a mine point. It also adds top-up weight, quality correction and concession values
        // from the header.
        String title = bpb.getPurName() + "原料煤结算单";
        settlementInfoBO.setTitle(title.toString());

        // 单据编号
        settlementInfoBO.setDocumentno(info.getDocumentNo());
        // 结算单单位代码
        settlementInfoBO.setDocOrgCode(info.getOrgCode());
        // 单据编号(结算单位代码+单据编号)
        settlementInfoBO.setOrgCodeDocumentNo(info.getOrgCodeDocumentNo());

        // 开票日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The invoice date is formatted without a null check here, so the header must carry one.
        // The big-mine builders skip the field when the date is null.
        settlementInfoBO.setBilldate(simpleDateFormat.format(info.getInvoiceDate()));
        // 单位
        settlementInfoBO.setUnit("（元）");
        // 结算供应商
        settlementInfoBO.setSettlementsupplier(bpb.getOrrName());
        // 结算期
        StringJoiner settlementdate = new StringJoiner("至");
        if (info.getSumStartDate() != null && info.getSumEndDate() != null) {
            settlementdate.add(simpleDateFormat.format(info.getSumStartDate()))
                    .add(simpleDateFormat.format(info.getSumEndDate()));
            settlementInfoBO.setSettlementdate(settlementdate.toString());
        }

        // 煤炭供应商
        settlementInfoBO.setCoalsupplier(bpb.getOrrName());

        // 物料名称
        settlementInfoBO.setMaterial(info.getMaterialName());
        // 矿点地址（产地）
        settlementInfoBO.setArea(info.getArea());
        // 运输方式
        settlementInfoBO.setTranstype(info.getTransType());
        // 结算方式
        settlementInfoBO.setPaytype(info.getPayType());

        // Rows and totals follow the same formulas as in the big-mine builders.
        if (!CollectionUtils.isEmpty(summaryInfos)) {
            // 车数合计
            BigDecimal carnumAll = BigDecimal.ZERO;
            // 扣重后净重量合计
            BigDecimal netweightAll = BigDecimal.ZERO;
            // 明扣水量合计
            BigDecimal mingshuiAll = BigDecimal.ZERO;
            // 水分扣货款合计
            BigDecimal shuifenamtAll = BigDecimal.ZERO;
            // 结算数量(吨)合计
            BigDecimal settlementquantityAll = BigDecimal.ZERO;
            // 申请支付金额合计
            BigDecimal applypayamtAll = BigDecimal.ZERO;

            for (BillSummaryInfo summaryInfo : summaryInfos) {
                if (!StringUtils.hasText(settlementInfoBO.getMaterial())) {
                    settlementInfoBO.setMaterial(summaryInfo.getMaterialName());
                }

                if (!StringUtils.hasText(settlementInfoBO.getContractno())) {
                    // 合同编号
                    settlementInfoBO.setContractno(summaryInfo.getBindingContract());
                }

                GroupMiningSettlementSummaryInfoBO item = new GroupMiningSettlementSummaryInfoBO();
                // 车数
                BigDecimal carnum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getCarNum());
                item.setCarnum(carnum.setScale(0).toString());
                carnumAll = carnumAll.add(carnum);

                // 扣重后重量
                BigDecimal actualReceiptNum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getActualReceiptNum());
                // 明扣水量
                BigDecimal mingshui = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getMingshui());
                // 扣杂量
                BigDecimal deductImpurity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getDeductImpurity());

                // 水分货款扣减金额
                BigDecimal qualityDeduction = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getQualityDeduction());
                // 扣重后净重量
                BigDecimal netweightAmt = mingshui.add(deductImpurity).add(actualReceiptNum);
                item.setNetweight(netweightAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                netweightAll = netweightAll.add(netweightAmt);

                // 明扣水（煤质）
                BigDecimal mingshuiAmt = mingshui.add(deductImpurity);
                item.setMingshui(mingshuiAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                mingshuiAll = mingshuiAll.add(mingshuiAmt);

                // 水分货款扣减
                item.setShuifenamt(qualityDeduction.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                shuifenamtAll = shuifenamtAll.add(qualityDeduction);

                // 结算数量
                BigDecimal settlementquantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementQuantity());
                item.setSettlementquantity(settlementquantity.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                settlementquantityAll = settlementquantityAll.add(settlementquantity);

                // 合同单价（元/吨）
                BigDecimal contractprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getContractPrice(),  2);
                item.setContractprice(contractprice.toString());

                // 灰份
                BigDecimal adamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getAshDeductAmt(), 2);
                item.setAdamt(adamt.toString());
                // 挥发分
                BigDecimal vdafamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getVolatileMatterDeductPrice(), 2);
                item.setVdafamt(vdafamt.toString());
                // 硫份
                BigDecimal stdamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSulfurDeductPrice(), 2);
                item.setStdamt(stdamt.toString());
                // 空干基发热量
                BigDecimal gamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getGPrice(), 2);
                item.setGamt(gamt.toString());
                // 全水分
                BigDecimal yamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getYPrice(), 2);
                item.setYamt(yamt.toString());
                // 结算单价（元/吨）
                BigDecimal settlementprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementPrice(), 2);
                item.setSettlementprice(settlementprice.toString());
                // 申请支付金额
                BigDecimal applypayamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getApplyPayAmt());
                item.setApplypayamt(applypayamt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());

                applypayamtAll = applypayamtAll.add(applypayamt);
                statementSummaryInfoBOS.add(item);
            }

            // 车数合计
            settlementInfoBO.setCarnumAll(carnumAll.setScale(0).toString());
            // 扣重后净重量合计
            settlementInfoBO.setNetweightALl(netweightAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 明扣水（煤质）合计
            settlementInfoBO.setMingshuiAll(mingshuiAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 水分货款扣减合计
            settlementInfoBO.setShuifenamtAll(shuifenamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 申请支付金额合计
            settlementInfoBO.setApplypayamtAll(applypayamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 结算数量合计
            settlementInfoBO.setSettlementquantity(settlementquantityAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 数量补数（吨）
            BigDecimal compensateweight = BigDecimalUtils.getStr2BigDecimal(info.getHisWeightAmt(), 4);
            // Top-up weight, quality correction and concession are read with 4 and printed with
            // toString.
            settlementInfoBO.setCompensateweight(compensateweight.toString());
            // 质量改正金额（元）
            BigDecimal compensatequantif = BigDecimalUtils.getStr2BigDecimal(info.getHisQuantityAmt(), 4);
            settlementInfoBO.setCompensatequantif(compensatequantif.toString());
            // 让利金额（元）
            BigDecimal concessionamt = BigDecimalUtils.getStr2BigDecimal(info.getConcessionTotalAmt(), 4);
            settlementInfoBO.setConcessionamt(concessionamt.toString());
            // 调整金额（元）
            BigDecimal adjustamt = BigDecimalUtils.getStr2BigDecimal(info.getAdjustAmt(), 2);
            settlementInfoBO.setAdjustamt(adjustamt.toString());
            // 结算金额
            BigDecimal setamt = BigDecimalUtils.getStr2BigDecimal(info.getSetAmt());
            settlementInfoBO.setSetamt(new DecimalFormat("#,##0.0000").format(BigDecimalUtils.getStr2BigDecimal(info.getActualPayAmt())));
            // 大小写结算金额
            String upper = AmountUtils.upper(BigDecimalUtils.getStr2BigDecimal(info.getActualPayAmt()).setScale(2,BigDecimal.ROUND_HALF_UP));
            settlementInfoBO.setSetamtcapital(upper);
            // 备注
            settlementInfoBO.setRemark(info.getRemark());
            // 实际支付金额
            if (!StringUtils.isEmpty(info.getActualPayAmt())){
                settlementInfoBO.setActualPayAmt(BigDecimalUtils.getStr2BigDecimal(info.getActualPayAmt(),4));
                settlementInfoBO.setActualPayAmtUpper(AmountUtils.upper(settlementInfoBO.getActualPayAmt()));
            }
            initStaff(info, settlementInfoBO);
        }
    }

    // 结算书
    private void initGroupMiningData(OriginalDocumentsInfo info,
                                     List<BillSummaryInfo> summaryInfos,
                                     GroupMiningSettlementInfoBO settlementInfoBO,
                                     List<GroupMiningSettlementSummaryInfoBO> statementSummaryInfoBOS) {
        // Group-mining builder for getSettlementData when the flag is N, with the fixed title and
        // the header's own settlement and coal suppliers. Row formulas match initBigMineData. The
        // header adds top-up, quality-correction and concession fields, and the settlement amount
        // is the header's stored setAmt.
        StringBuffer title = new StringBuffer("示例公司原料煤结算单");
        settlementInfoBO.setTitle(title.toString());

        // 单据编号
        settlementInfoBO.setDocumentno(info.getDocumentNo());
        // 结算单单位代码
        settlementInfoBO.setDocOrgCode(info.getOrgCode());
        // 单据编号(结算单位代码+单据编号)
        settlementInfoBO.setOrgCodeDocumentNo(info.getOrgCodeDocumentNo());

        // 开票日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // As in initGroupMiningData2, the invoice date is formatted directly and must be non-null.
        settlementInfoBO.setBilldate(simpleDateFormat.format(info.getInvoiceDate()));
        // 单位
        settlementInfoBO.setUnit("（元）");
        // 结算供应商
        settlementInfoBO.setSettlementsupplier(info.getSettlementSupplier());
        // 结算期
        StringJoiner settlementdate = new StringJoiner("至");
        if (info.getSumStartDate() != null && info.getSumEndDate() != null) {
            settlementdate.add(simpleDateFormat.format(info.getSumStartDate()))
                    .add(simpleDateFormat.format(info.getSumEndDate()));
            settlementInfoBO.setSettlementdate(settlementdate.toString());
        }

        // 煤炭供应商
        settlementInfoBO.setCoalsupplier(info.getCoalSupplier());

        // 物料名称
        settlementInfoBO.setMaterial(info.getMaterialName());
        // 矿点地址（产地）
        settlementInfoBO.setArea(info.getArea());
        // 运输方式
        settlementInfoBO.setTranstype(info.getTransType());
        // 结算方式
        settlementInfoBO.setPaytype(info.getPayType());

        if (!CollectionUtils.isEmpty(summaryInfos)) {
            // 车数合计
            BigDecimal carnumAll = BigDecimal.ZERO;
            // 扣重后净重量合计
            BigDecimal netweightAll = BigDecimal.ZERO;
            // 明扣水量合计
            BigDecimal mingshuiAll = BigDecimal.ZERO;
            // 水分扣货款合计
            BigDecimal shuifenamtAll = BigDecimal.ZERO;
            // 结算数量(吨)合计
            BigDecimal settlementquantityAll = BigDecimal.ZERO;
            // 申请支付金额合计
            BigDecimal applypayamtAll = BigDecimal.ZERO;

            for (BillSummaryInfo summaryInfo : summaryInfos) {
                if (!StringUtils.hasText(settlementInfoBO.getMaterial())) {
                    settlementInfoBO.setMaterial(summaryInfo.getMaterialName());
                }

                if (!StringUtils.hasText(settlementInfoBO.getContractno())) {
                    // 合同编号
                    settlementInfoBO.setContractno(summaryInfo.getBindingContract());
                }

                GroupMiningSettlementSummaryInfoBO item = new GroupMiningSettlementSummaryInfoBO();
                // 车数
                BigDecimal carnum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getCarNum());
                item.setCarnum(carnum.setScale(0).toString());
                carnumAll = carnumAll.add(carnum);

                // 扣重后重量
                BigDecimal actualReceiptNum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getActualReceiptNum());
                // 明扣水量
                BigDecimal mingshui = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getMingshui());
                // 扣杂量
                BigDecimal deductImpurity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getDeductImpurity());

                // 水分货款扣减金额
                BigDecimal qualityDeduction = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getQualityDeduction());
                // 扣重后净重量
                BigDecimal netweightAmt = mingshui.add(deductImpurity).add(actualReceiptNum);
                item.setNetweight(netweightAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                netweightAll = netweightAll.add(netweightAmt);

                // 明扣水（煤质）
                BigDecimal mingshuiAmt = mingshui.add(deductImpurity);
                item.setMingshui(mingshuiAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                mingshuiAll = mingshuiAll.add(mingshuiAmt);

                // 水分货款扣减
                item.setShuifenamt(qualityDeduction.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                shuifenamtAll = shuifenamtAll.add(qualityDeduction);

                // 结算数量
                BigDecimal settlementquantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementQuantity());
                item.setSettlementquantity(settlementquantity.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                settlementquantityAll = settlementquantityAll.add(settlementquantity);

                // 合同单价（元/吨）
                BigDecimal contractprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getContractPrice(),  2);
                item.setContractprice(contractprice.toString());

                // 灰份
                BigDecimal adamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getAshDeductAmt(), 2);
                item.setAdamt(adamt.toString());
                // 挥发分
                BigDecimal vdafamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getVolatileMatterDeductPrice(), 2);
                item.setVdafamt(vdafamt.toString());
                // 硫份
                BigDecimal stdamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSulfurDeductPrice(), 2);
                item.setStdamt(stdamt.toString());
                // 空干基发热量
                BigDecimal gamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getGPrice(), 2);
                item.setGamt(gamt.toString());
                // 全水分
                BigDecimal yamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getYPrice(), 2);
                item.setYamt(yamt.toString());
                // 结算单价（元/吨）
                BigDecimal settlementprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementPrice(), 2);
                item.setSettlementprice(settlementprice.toString());
                // 申请支付金额
                BigDecimal applypayamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getApplyPayAmt());
                item.setApplypayamt(applypayamt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());

                applypayamtAll = applypayamtAll.add(applypayamt);
                statementSummaryInfoBOS.add(item);
            }

            // 车数合计
            settlementInfoBO.setCarnumAll(carnumAll.setScale(0).toString());
            // 扣重后净重量合计
            settlementInfoBO.setNetweightALl(netweightAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 明扣水（煤质）合计
            settlementInfoBO.setMingshuiAll(mingshuiAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 水分货款扣减合计
            settlementInfoBO.setShuifenamtAll(shuifenamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 申请支付金额合计
            settlementInfoBO.setApplypayamtAll(applypayamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 结算数量合计
            settlementInfoBO.setSettlementquantity(settlementquantityAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 数量补数（吨）
            BigDecimal compensateweight = BigDecimalUtils.getStr2BigDecimal(info.getHisWeightAmt(), 4);
            settlementInfoBO.setCompensateweight(compensateweight.toString());
            // 质量改正金额（元）
            BigDecimal compensatequantif = BigDecimalUtils.getStr2BigDecimal(info.getHisQuantityAmt(), 4);
            settlementInfoBO.setCompensatequantif(compensatequantif.toString());
            // 让利金额（元）
            BigDecimal concessionamt = BigDecimalUtils.getStr2BigDecimal(info.getConcessionTotalAmt(), 4);
            settlementInfoBO.setConcessionamt(concessionamt.toString());
            // 调整金额（元）
            BigDecimal adjustamt = BigDecimalUtils.getStr2BigDecimal(info.getAdjustAmt(), 2);
            settlementInfoBO.setAdjustamt(adjustamt.toString());
            // 结算金额
            BigDecimal setamt = BigDecimalUtils.getStr2BigDecimal(info.getSetAmt());
            // The settlement amount is printed with four decimals and grouping. Its capital form
            // comes from the value rounded half up to two decimals.
            settlementInfoBO.setSetamt(new DecimalFormat("#,##0.0000").format(setamt));
            // 大小写结算金额
            String upper = AmountUtils.upper(setamt.setScale(2,BigDecimal.ROUND_HALF_UP));
            settlementInfoBO.setSetamtcapital(upper);
            // 备注
            settlementInfoBO.setRemark(info.getRemark());
            // 实际支付金额
            if (!StringUtils.isEmpty(info.getActualPayAmt())){
                settlementInfoBO.setActualPayAmt(BigDecimalUtils.getStr2BigDecimal(info.getActualPayAmt(),4));
                settlementInfoBO.setActualPayAmtUpper(AmountUtils.upper(settlementInfoBO.getActualPayAmt()));
            }
            initStaff(info, settlementInfoBO);
        }
    }


    // 结算书（扣除差价）
    private void initGroupMiningDataOther(OriginalDocumentsInfo info,
                                     List<BillSummaryInfo> summaryInfos,
                                     GroupMiningSettlementInfoBO settlementInfoBO,
                                     List<GroupMiningSettlementSummaryInfoBO> statementSummaryInfoBOS, BusiCellPathBO bpb) {
        // Group-mining builder for the QC export when difPrice is not 0. Each row's prices drop by
        // the difference, and each row's pay amount drops by the difference times that row's
        // unrounded quantity. The settlement amount is not the header's setAmt; it is recomputed
        // from the reduced pay total plus top-up weight, quality correction and adjustment. No
        // contract number or actual pay amount is set.
        String title = bpb.getPurName() + "原料煤结算单";
        settlementInfoBO.setTitle(title);

        // 单据编号
        settlementInfoBO.setDocumentno(info.getDocumentNo());
        // 结算单单位代码
        settlementInfoBO.setDocOrgCode(info.getOrgCode());
        // 单据编号(结算单位代码+单据编号)
        settlementInfoBO.setOrgCodeDocumentNo(info.getOrgCodeDocumentNo());

        // 开票日期
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // As in the other group-mining builders, the invoice date must be non-null.
        settlementInfoBO.setBilldate(simpleDateFormat.format(info.getInvoiceDate()));
        // 单位
        settlementInfoBO.setUnit("（元）");
        // 结算供应商
        settlementInfoBO.setSettlementsupplier(bpb.getOrrName());
        // 结算期
        StringJoiner settlementdate = new StringJoiner("至");
        if (info.getSumStartDate() != null && info.getSumEndDate() != null) {
            settlementdate.add(simpleDateFormat.format(info.getSumStartDate()))
                    .add(simpleDateFormat.format(info.getSumEndDate()));
            settlementInfoBO.setSettlementdate(settlementdate.toString());
        }

        // 煤炭供应商
        settlementInfoBO.setCoalsupplier(bpb.getOrrName());

        // 物料名称
        settlementInfoBO.setMaterial(info.getMaterialName());
        // 矿点地址（产地）
        settlementInfoBO.setArea(info.getArea());
        // 运输方式
        settlementInfoBO.setTranstype(info.getTransType());
        // 结算方式
        settlementInfoBO.setPaytype(info.getPayType());

        if (!CollectionUtils.isEmpty(summaryInfos)) {
            // 车数合计
            BigDecimal carnumAll = BigDecimal.ZERO;
            // 扣重后净重量合计
            BigDecimal netweightAll = BigDecimal.ZERO;
            // 明扣水量合计
            BigDecimal mingshuiAll = BigDecimal.ZERO;
            // 水分扣货款合计
            BigDecimal shuifenamtAll = BigDecimal.ZERO;
            // 结算数量(吨)合计
            BigDecimal settlementquantityAll = BigDecimal.ZERO;
            // 申请支付金额合计
            BigDecimal applypayamtAll = BigDecimal.ZERO;

            for (BillSummaryInfo summaryInfo : summaryInfos) {
                if (!StringUtils.hasText(settlementInfoBO.getMaterial())) {
                    settlementInfoBO.setMaterial(summaryInfo.getMaterialName());
                }

                GroupMiningSettlementSummaryInfoBO item = new GroupMiningSettlementSummaryInfoBO();
                // 车数
                BigDecimal carnum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getCarNum());
                item.setCarnum(carnum.setScale(0).toString());
                carnumAll = carnumAll.add(carnum);

                // 扣重后重量
                BigDecimal actualReceiptNum = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getActualReceiptNum());
                // 明扣水量
                BigDecimal mingshui = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getMingshui());
                // 扣杂量
                BigDecimal deductImpurity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getDeductImpurity());

                // 水分货款扣减金额
                BigDecimal qualityDeduction = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getQualityDeduction());
                // 扣重后净重量
                BigDecimal netweightAmt = mingshui.add(deductImpurity).add(actualReceiptNum);
                item.setNetweight(netweightAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                netweightAll = netweightAll.add(netweightAmt);

                // 明扣水（煤质）
                BigDecimal mingshuiAmt = mingshui.add(deductImpurity);
                item.setMingshui(mingshuiAmt.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                mingshuiAll = mingshuiAll.add(mingshuiAmt);

                // 水分货款扣减
                item.setShuifenamt(qualityDeduction.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                shuifenamtAll = shuifenamtAll.add(qualityDeduction);

                // 结算数量
                BigDecimal settlementquantity = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementQuantity());
                item.setSettlementquantity(settlementquantity.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
                settlementquantityAll = settlementquantityAll.add(settlementquantity);


                // 合同单价（元/吨）
                BigDecimal jiacha= BigDecimalUtils.getStr2BigDecimal(bpb.getDifPrice(),2);
                BigDecimal contractprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getContractPrice(),  2);
                // The entry's difPrice, read with 2, lowers the contract price, so 600.00 − 15.50
                // = 584.50.
                BigDecimal contractpriceFin = contractprice.subtract(jiacha);
                item.setContractprice(contractpriceFin.toString());

                // 灰份
                BigDecimal adamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getAshDeductAmt(), 2);
                item.setAdamt(adamt.toString());
                // 挥发分
                BigDecimal vdafamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getVolatileMatterDeductPrice(), 2);
                item.setVdafamt(vdafamt.toString());
                // 硫份
                BigDecimal stdamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSulfurDeductPrice(), 2);
                item.setStdamt(stdamt.toString());
                // 空干基发热量
                BigDecimal gamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getGPrice(), 2);
                item.setGamt(gamt.toString());
                // 全水分
                BigDecimal yamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getYPrice(), 2);
                item.setYamt(yamt.toString());

                // 结算单价（元/吨）
                BigDecimal settlementprice = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getSettlementPrice(), 2);
                // The settlement price drops by the same difference.
                BigDecimal settlementpriceFin = settlementprice.subtract(jiacha);
                item.setSettlementprice(settlementpriceFin.toString());
                // 申请支付金额(扣除差价)
                BigDecimal multiply = jiacha.multiply(settlementquantity);  //差价金额

                BigDecimal applypayamt = BigDecimalUtils.getStr2BigDecimal(summaryInfo.getApplyPayAmt());
                // Each row's difference amount is the difference times its unrounded quantity,
                // e.g. 15.50 × 100.5 = 1557.750. A requested 60000 then becomes 58442.25, shown
                // with half-up rounding to two decimals.
                BigDecimal applypayamtFin = applypayamt.subtract(multiply);
                item.setApplypayamt(applypayamtFin.setScale(2,BigDecimal.ROUND_HALF_UP).toString());

                // The total adds the unrounded reduced amounts and later feeds the recomputed
                // settlement amount.
                applypayamtAll = applypayamtAll.add(applypayamtFin);
                statementSummaryInfoBOS.add(item);
            }

            // 车数合计
            settlementInfoBO.setCarnumAll(carnumAll.setScale(0).toString());
            // 扣重后净重量合计
            settlementInfoBO.setNetweightALl(netweightAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 明扣水（煤质）合计
            settlementInfoBO.setMingshuiAll(mingshuiAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 水分货款扣减合计
            settlementInfoBO.setShuifenamtAll(shuifenamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 申请支付金额合计
            settlementInfoBO.setApplypayamtAll(applypayamtAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 结算数量合计
            settlementInfoBO.setSettlementquantity(settlementquantityAll.setScale(2,BigDecimal.ROUND_HALF_UP).toString());
            // 数量补数（吨）
            BigDecimal compensateweight = BigDecimalUtils.getStr2BigDecimal(info.getHisWeightAmt(), 4);
            settlementInfoBO.setCompensateweight(compensateweight.toString());
            // 质量改正金额（元）
            BigDecimal compensatequantif = BigDecimalUtils.getStr2BigDecimal(info.getHisQuantityAmt(), 4);
            settlementInfoBO.setCompensatequantif(compensatequantif.toString());
            // 让利金额（元）
            BigDecimal concessionamt = BigDecimalUtils.getStr2BigDecimal(info.getConcessionTotalAmt(), 4);
            settlementInfoBO.setConcessionamt(concessionamt.toString());
            // 调整金额（元）
            BigDecimal adjustamt = BigDecimalUtils.getStr2BigDecimal(info.getAdjustAmt(), 2);
            settlementInfoBO.setAdjustamt(adjustamt.toString());
            // 结算金额
            BigDecimal add = applypayamtAll.add(compensateweight);
            BigDecimal add1 = add.add(compensatequantif);
            BigDecimal setamtAll =add1.add(adjustamt);
            settlementInfoBO.setSetamt(new DecimalFormat("#,##0.0000").format(setamtAll));

            // The capital text comes from the recomputed amount, rounded half up to two decimals.
            String upper = AmountUtils.upper(setamtAll.setScale(2,BigDecimal.ROUND_HALF_UP));
            settlementInfoBO.setSetamtcapital(upper);
            // 备注
            settlementInfoBO.setRemark(info.getRemark());
            initStaff(info, settlementInfoBO);
        }
    }

    /**
     * Copies the buyer id as salesman, then fills up to three approver roles from the ERP
     * circulation record linked by summeryHeadId. Only entries whose approvestatus equals 已完成 are
     * kept. Names are taken by position among those entries, so the order returned by the ERP
     * service decides who appears in which role.
     */
    private void initStaff(OriginalDocumentsInfo info, SettlementInfoBO settlementInfoBO) {
        // 业务员
        settlementInfoBO.setSalesman(info.getBuyerId());

        // Without a head id the ERP service is not called, and the approver fields stay unset.
        if (StringUtils.hasText(info.getSummeryHeadId())) {
            BusiGetCirculationInfoFromErpReqBO reqBO = new BusiGetCirculationInfoFromErpReqBO();
            reqBO.setBillid(info.getSummeryHeadId());
            // Approver names are filled only when the ERP response code is 0000 and its data
            // string has text.
            BusiGetCirculationInfoFromErpRspBO rspBO = busiGetCirculationInfoFromErpService.getCirculationInfoFromErp(reqBO);

            if (("0000").equals(rspBO.getCode()) && StringUtils.hasText(rspBO.getData())) {
                // The data field is a JSON array string, parsed into circulation items.
                List<BusiGetCirculationItemRspBO> circulationItems = JSON.parseArray(rspBO.getData(), BusiGetCirculationItemRspBO.class);
                if (!CollectionUtils.isEmpty(circulationItems)) {
                    // Filtering happens before positions are counted. If the first item is still
                    // pending, the second item becomes position 0 and fills the staff fields.
                    List<BusiGetCirculationItemRspBO> itemRspBOS = circulationItems.stream().filter(item -> StringUtils.hasText(item.getApprovestatus()) && "已完成".equals(item.getApprovestatus())).collect(Collectors.toList());

                    if (!CollectionUtils.isEmpty(itemRspBOS)) {
                        // Three completed items fill staff and staffmanager from the first,
                        // treasurer from the second's checker and treasurermanager from the
                        // third's checker. A fourth is ignored, and with only two items the
                        // treasurer manager stays unset.
                        int size = itemRspBOS.size();
                        // 业务员
                        if (size > 0) {
                            // The first completed step supplies two names: its sender as staff and
                            // its checker as staff manager.
                            BusiGetCirculationItemRspBO circulationItemRspBO = itemRspBOS.get(0);
                            settlementInfoBO.setStaff(circulationItemRspBO.getSenderman());
                            settlementInfoBO.setStaffmanager(circulationItemRspBO.getCheckman());
                        }

                        // 会计
                        if (size > 1) {
                            // The second completed step supplies only its checker, as treasurer.
                            BusiGetCirculationItemRspBO circulationItemRspBO = itemRspBOS.get(1);
                            settlementInfoBO.setTreasurer(circulationItemRspBO.getCheckman());
                        }

                        // 财务负责人
                        if (size > 2) {
                            // The third completed step supplies its checker as treasurer manager.
                            BusiGetCirculationItemRspBO circulationItemRspBO = itemRspBOS.get(2);
                            settlementInfoBO.setTreasurermanager(circulationItemRspBO.getCheckman());
                        }
                    }
                }
            }
        }
    }

    /**
     * Rejects a null request, a blank type or a blank document number with 18000, then defaults a
     * blank regenerate flag to N. The default is written into the caller's request object, so
     * later code using the same BO sees it. The organisation code is not checked here, so a blank
     * one goes on to the header lookup.
     */
    private void paramsNotBlank(BusiDocumentPreviewReqBO reqBO) {
        if (Objects.isNull(reqBO)) {
            throw new PfscExtBusinessException("18000", "参数不能为空");
        }

        if (!StringUtils.hasText(reqBO.getType())) {
            throw new PfscExtBusinessException("18000", "单据类型不能为空");
        }

        if (!StringUtils.hasText(reqBO.getDocumentNo())) {
            throw new PfscExtBusinessException("18000", "单据号不能为空");
        }

        // Only a blank regenerate is changed. Y or any other non-blank text is left as sent.
        if (!StringUtils.hasText(reqBO.getRegenerate())) {
            reqBO.setRegenerate("N");
        }
    }
}
