/*
 * Serves a paged approval-list query over workflow records, either to-do items or approved and
 * archived items for one user. queryAuditList validates the request, turns the bill type into
 * business codes through getBusiCodeList, and passes a filter VO and a Page to one of two mapper
 * queries. dealResult then turns each returned row into a response row, adding an amount and
 * company name that are looked up by bill type, plus dictionary descriptions from getTrans. The
 * same Page object is handed to the mapper and read afterwards for the totals, so it must be the
 * instance that was passed to the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.FscWfQueryAuditListBusiService;
import com.zenronix.pfscext.api.busi.bo.FscWfQueryAuditListBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscWfQueryAuditListBusiRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryApprListRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.EntryTotalInfoMapper;
import com.zenronix.pfscext.dao.OutstockTotalMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.WorkFlowParamMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.EntryTotalInfoPO;
import com.zenronix.pfscext.dao.po.OutstockTotal;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.po.WorkFlowParamInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.EntryTotalInfoVO;
import com.zenronix.pfscext.dao.vo.WorkFlowDataInfoVO;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.pfscext.utils.FscCommonUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 工作流-查询审批列表服务接口实现
 */
@Service
public class FscWfQueryAuditListBusiServiceImpl implements FscWfQueryAuditListBusiService {

    private static final Logger LOGGER = LoggerFactory.getLogger(FscWfQueryAuditListBusiServiceImpl.class);
    /**
     * All collaborators are assigned once in the constructor and never reassigned, so one Spring
     * singleton shares them across calls without per-request state.
     */
    private WorkFlowDataMapper workFlowDataMapper;
    private WorkFlowParamMapper workFlowParamMapper;
    private RecAmtConfirmMapper recAmtConfirmMapper;
    private EntryTotalInfoMapper entryTotalInfoMapper;
    private ApplyPayInfoMapper applyPayInfoMapper;
    private OrganizationInfoService organizationInfoService;
    private OutstockTotalMapper outstockTotalMapper;
    private BillApplyInfoMapper billApplyInfoMapper;
    private AdvanceReceiveMapper advanceReceiveMapper;
    private DictionaryAtomService dictionaryAtomService;
    private UserInfoService userInfoService;


    /**
     * Constructor injection: Spring supplies every mapper and atom service, and none of them is
     * checked for null here.
     */
    @Autowired
    public FscWfQueryAuditListBusiServiceImpl(WorkFlowDataMapper workFlowDataMapper, WorkFlowParamMapper workFlowParamMapper,
                                              RecAmtConfirmMapper recAmtConfirmMapper, EntryTotalInfoMapper entryTotalInfoMapper,
                                              ApplyPayInfoMapper applyPayInfoMapper, OrganizationInfoService organizationInfoService,
                                              OutstockTotalMapper outstockTotalMapper, BillApplyInfoMapper billApplyInfoMapper,
                                              AdvanceReceiveMapper advanceReceiveMapper, DictionaryAtomService dictionaryAtomService,
                                              UserInfoService userInfoService) {
        this.workFlowDataMapper = workFlowDataMapper;
        this.workFlowParamMapper = workFlowParamMapper;
        this.recAmtConfirmMapper = recAmtConfirmMapper;
        this.entryTotalInfoMapper = entryTotalInfoMapper;
        this.applyPayInfoMapper = applyPayInfoMapper;
        this.organizationInfoService = organizationInfoService;
        this.outstockTotalMapper = outstockTotalMapper;
        this.billApplyInfoMapper = billApplyInfoMapper;
        this.advanceReceiveMapper = advanceReceiveMapper;
        this.dictionaryAtomService = dictionaryAtomService;
        this.userInfoService = userInfoService;
    }

    /**
     * Validation must run before the switch below, because auditFlag is unboxed there and a null
     * value would throw instead of producing the 0001 error that validateArg reports.
     */
    @Override
    public FscWfQueryAuditListBusiRspBO queryAuditList(FscWfQueryAuditListBusiReqBO reqBO) {
        FscWfQueryAuditListBusiRspBO rspBO = new FscWfQueryAuditListBusiRspBO();

        //1.参数校验
        String validateArgStr = validateArg(reqBO);
        // Any validation message ends the call at once with code 0001 and that message as the
        // description; no query is run and no page fields are set.
        if (StringUtils.hasText(validateArgStr)) {
            rspBO.setRespCode("0001");
            rspBO.setRespDesc(validateArgStr);
            return rspBO;
        }

        //3.获取传入类型的业务码
        List<String> busiCodeList = getBusiCodeList(reqBO);

        //4.获取分页信息
        //4.1 分页初始化
        Page<WorkFlowDataInfo> page = new Page<>(reqBO.getPageNo() < 1 ? 1 : reqBO.getPageNo(),
                reqBO.getPageSize() < 1 ? 10 : reqBO.getPageSize());

        //4.2 分页(动态)
        WorkFlowDataInfoVO workFlowDataInfoVO = new WorkFlowDataInfoVO();
        workFlowDataInfoVO.setBillType(reqBO.getBillType());
        // A non-blank lastOperator is parsed with Long.valueOf, so text such as "abc" throws
        // NumberFormatException out of this method, while a blank or null value leaves the filter
        // unset.
        workFlowDataInfoVO.setLastOperator(StringUtils.hasText(reqBO.getLastOperator()) ? Long.valueOf(reqBO.getLastOperator()) : null);
        workFlowDataInfoVO.setStatus(reqBO.getStatus());
        workFlowDataInfoVO.setFinancialStatus(reqBO.getFinancialStatus());
        workFlowDataInfoVO.setBillNo(reqBO.getBillNo());
        workFlowDataInfoVO.setSortName(reqBO.getSortName());
        workFlowDataInfoVO.setSortOrder(reqBO.getSortOrder());
        List<QueryApprListRspBO> apprListRspBOList;
        // auditFlag 0 selects the to-do query and 1 selects the approved-and-archived query; any
        // other value returns 0001 without touching the database.
        switch (reqBO.getAuditFlag()) {
            case 0:
                //待办查询
                apprListRspBOList = qryTodoList(reqBO, workFlowDataInfoVO,busiCodeList,page);
                break;
            case 1:
                //已办&&已归档查询
                apprListRspBOList = qryApprovedAndArchivedList(reqBO, workFlowDataInfoVO,busiCodeList, page);
                break;
            default:
                rspBO.setRespCode("0001");
                rspBO.setRespDesc("未知的查询类型");
                return rspBO;
        }
        //5.4 封装实体
        rspBO.setRows(apprListRspBOList);
        // The page number and totals are read from the same Page that the mapper call received, so
        // they reflect whatever that query recorded on it.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());

        //6.结果返回
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("审批列表信息查询成功");

        return rspBO;
    }


    /**
    * @Description: 获取传入类型的业务码
    * @Param: [reqBO]
    * @return: java.util.List<java.lang.String>
    */
    private List<String> getBusiCodeList(FscWfQueryAuditListBusiReqBO reqBO) {
        // Returns an empty list when billType is blank, and otherwise up to two codes. For
        // example, SUPPLIER_PAY_INCOME_CALC with both parameter rows present gives [its own
        // business type, the collection-confirmation business type].
        List<String> busiCodeList = new ArrayList<>();
        if (StringUtils.hasText(reqBO.getBillType())) {
            WorkFlowParamInfo workFlowParamInfo = new WorkFlowParamInfo();
            workFlowParamInfo.setBillType(reqBO.getBillType());
            WorkFlowParamInfo paramInfo = workFlowParamMapper.getModelBy(workFlowParamInfo);
            if (paramInfo != null) {
                busiCodeList.add(paramInfo.getBusinessType());
            }else {
                // A missing parameter row is only logged; the list stays without that code, and
                // the query still runs with whatever the list holds.
                LOGGER.info("获取单据类型"+reqBO.getBillType()+"的业务类型为空");
            }
            //这两种结算单还需加入收款确认单据类型对应的业务码
            if (WFBillType.SUPPLIER_PAY_INCOME_CALC.getCode().equals(reqBO.getBillType())
                    || WFBillType.SUPPLIER_PAY_INCOME_RED_CALC.getCode().equals(reqBO.getBillType())) {
                // Reuses the same criteria object with only billType swapped, so the second lookup
                // fetches the parameter row of the collection-confirmation bill type.
                workFlowParamInfo.setBillType(WFBillType.COLLECTION_CONFIRMATION.getCode());
                paramInfo = workFlowParamMapper.getModelBy(workFlowParamInfo);
                if (paramInfo != null) {
                    busiCodeList.add(paramInfo.getBusinessType());
                }
            }
        }
        return busiCodeList;
    }


    /**
    * @Description: 待办查询
    * @Param: [reqBO, obj, busiCodeList, page]
    * @return: java.util.List<com.zenronix.pfscext.api.busi.bo.QueryApprListRspBO>
    */
    private List<QueryApprListRspBO> qryTodoList(FscWfQueryAuditListBusiReqBO reqBO, WorkFlowDataInfoVO obj, List<String> busiCodeList, Page<WorkFlowDataInfo> page) {
        // The numeric userId is converted to a string for the mapper, and the caller's Page is
        // passed through so the mapper can apply paging to it.
        List<WorkFlowDataInfo> todoApprovalList = workFlowDataMapper.qryTodoApprovalList(FscCommonUtils.long2String(reqBO.getUserId()), obj, busiCodeList, page);
        return dealResult(reqBO, todoApprovalList);
    }


    /**
    * @Description: 已办&&已归档查询
    * @Param: [reqBO, obj, busiCodeList, page]
    * @return: java.util.List<com.zenronix.pfscext.api.busi.bo.QueryApprListRspBO>
    */
    private List<QueryApprListRspBO> qryApprovedAndArchivedList(FscWfQueryAuditListBusiReqBO reqBO, WorkFlowDataInfoVO obj, List<String> busiCodeList, Page<WorkFlowDataInfo> page) {
        // Only this branch forwards searchType; the to-do query does not take it.
        List<WorkFlowDataInfo> archivedApprovalList = workFlowDataMapper.qryApprovedAndArchivedList(
                FscCommonUtils.long2String(reqBO.getUserId()), reqBO.getSearchType(), obj, busiCodeList, page);
        return dealResult(reqBO, archivedApprovalList);
    }


    /**
    * @Description: 数据格式转换，并补充金额、公司名称及字典描述
    * @Param: [reqBO, workFlowDatas]
    * @return: java.util.List<com.zenronix.pfscext.api.busi.bo.QueryApprListRspBO>
    */
    private List<QueryApprListRspBO> dealResult(FscWfQueryAuditListBusiReqBO reqBO, List<WorkFlowDataInfo> workFlowDatas) {
        // Builds one response row per non-null input row in input order and skips null entries. A
        // bill type that matches no branch below still gets the common fields, but its money and
        // company name stay unset.
        List<QueryApprListRspBO> list = new ArrayList<>();

        for (WorkFlowDataInfo workFlowData : workFlowDatas) {
            QueryApprListRspBO listbo = new QueryApprListRspBO();
            if (workFlowData != null) {
                // The last operator's user id is replaced by a user name looked up for each row.
                String name = userInfoService.queryUserNameByUserId(workFlowData.getLastOperator());
                listbo.setLastOperator(name);
                if (WFBillType.COLLECTION_CONFIRMATION.getCode().equals(workFlowData.getBillType())) {
                    // The bill number must be a decimal long; anything else throws
                    // NumberFormatException and aborts the whole list.
                    RecAmtConfirm rac = recAmtConfirmMapper.selectByPrimaryKey(Long.parseLong(workFlowData.getBillNo()));
                    if (rac != null) {
                        listbo.setMoney(rac.getSumAmt());
                        String orgName = organizationInfoService.queryOrgName(rac.getOrgId());
                        listbo.setCompanyName(orgName);
                    } else {
                        LOGGER.info("未找到该收款确认单据编号" + workFlowData.getBillNo() + "的信息");
                    }
                } else if (WFBillType.PAY_APPLICATION.getCode().equals(workFlowData.getBillType())) {
                    // Parsing and re-stringifying normalises the bill number before the lookup,
                    // for example "0042" becomes "42", and a non-numeric value throws instead of
                    // querying.
                    ApplyPayInfoPO applyPayInfoPO = applyPayInfoMapper.getModelById(String.valueOf(Long.parseLong(workFlowData.getBillNo())));
                    if (applyPayInfoPO != null) {
                        listbo.setMoney(applyPayInfoPO.getPayAmt());
                        String orgName = organizationInfoService.queryOrgName(applyPayInfoPO.getCompanyId());
                        listbo.setCompanyName(orgName);
                    } else {
                        LOGGER.info("未找到该付款申请单据编号" + workFlowData.getBillNo() + "的信息");
                    }
                } else if (WFBillType.PURCHASE_STORAGE.getCode().equals(workFlowData.getBillType())) {
                    EntryTotalInfoVO vo = new EntryTotalInfoVO();
                    vo.setApplyNo(workFlowData.getBillNo());
                    // Purchase-storage rows are matched by the workflow bill number stored as the
                    // entry's applyNo, and the amount shown is the amount excluding tax.
                    EntryTotalInfoPO entryTotalInfoPO = entryTotalInfoMapper.getModelById(vo);
                    if (entryTotalInfoPO != null) {
                        listbo.setMoney(entryTotalInfoPO.getNotTaxAmt());
                        String orgName = organizationInfoService.queryOrgName(entryTotalInfoPO.getCompanyId());
                        listbo.setCompanyName(orgName);
                    } else {
                        LOGGER.info("未找到该物资汇总单据编号" + workFlowData.getBillNo() + "的信息");
                    }
                } else if (WFBillType.OUTBOUND_COLLECTION.getCode().equals(workFlowData.getBillType())) {
                    OutstockTotal outstockTotal = outstockTotalMapper.selectByPrimaryKey(workFlowData.getBillNo());
                    if (outstockTotal != null) {
                        // Shows the gross amount, for example an untaxed 100.00 plus tax 13.00
                        // gives 113.00. Both amounts on the record must be non-null for the add to
                        // succeed.
                        listbo.setMoney(outstockTotal.getUntaxAmt().add(outstockTotal.getTaxAmt()));
                        String orgName = organizationInfoService.queryOrgName(outstockTotal.getOrgId());
                        listbo.setCompanyName(orgName);
                    } else {
                        LOGGER.info("未找到该库存汇总单据编号" + workFlowData.getBillNo() + "的信息");
                    }
                } else if (WFBillType.SUPPLIER_PAY_COLLECTION_CONFIRMATION.getCode().equals(workFlowData.getBillType())) {
                    // Same lookup as the collection-confirmation branch, but a missing record is
                    // not logged and simply leaves money and company unset.
                    RecAmtConfirm rac = recAmtConfirmMapper.selectByPrimaryKey(Long.parseLong(workFlowData.getBillNo()));
                    if (rac != null) {
                        listbo.setMoney(rac.getSumAmt());
                        String orgName = organizationInfoService.queryOrgName(rac.getOrgId());
                        listbo.setCompanyName(orgName);
                    }
                } else if (WFBillType.SUPPLIER_PAY_INCOME_CALC.getCode().equals(workFlowData.getBillType())) {
                    // The bill number prefix picks the source. KPSQ numbers are one bill-apply
                    // record fetched by primary key, SRJS numbers sum every bill-apply record
                    // carrying that bill number, and any other prefix leaves money and company
                    // unset.
                    if(workFlowData.getBillNo().startsWith("KPSQ")){
                        BillApplyInfo billApplyInfo = billApplyInfoMapper.selectByPrimaryKey(workFlowData.getBillNo());
                        if(billApplyInfo != null){
                            listbo.setMoney(billApplyInfo.getAmt());
                            String orgName = organizationInfoService.queryOrgName(billApplyInfo.getOperUnitNo());
                            listbo.setCompanyName(orgName);
                        }
                    }else if(workFlowData.getBillNo().startsWith("SRJS")){
                        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
                        billApplyInfoVO.setBillNo(workFlowData.getBillNo());
                        List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getList(billApplyInfoVO);
                        // Starts from zero, so an empty result shows 0. For example, amounts 50.00
                        // and 30.50 give 80.50. Each record's amount must be non-null for the add.
                        BigDecimal applyAmt = BigDecimal.ZERO;
                        for (BillApplyInfo billApply : billApplyInfoList) {
                            applyAmt = applyAmt.add(billApply.getAmt());
                        }
                        listbo.setMoney(applyAmt);
                        // For summed settlements the company comes from the request's orgId, not
                        // from the records, so every such row shows the caller's organisation.
                        String orgName = organizationInfoService.queryOrgName(reqBO.getOrgId());
                        listbo.setCompanyName(orgName);
                    }
                } else if (WFBillType.DISTRIBUTE_COLLECTION_CONFIRMATION.getCode().equals(workFlowData.getBillType())) {
                    RecAmtConfirm rac = recAmtConfirmMapper.selectByPrimaryKey(Long.parseLong(workFlowData.getBillNo()));
                    if (rac != null) {
                        listbo.setMoney(rac.getSumAmt());
                        String orgName = organizationInfoService.queryOrgName(rac.getOrgId());
                        listbo.setCompanyName(orgName);
                    }
                } else if (WFBillType.SUPPLIER_PAY_INCOME_RED_CALC.getCode().equals(workFlowData.getBillType())) {
                    // Red settlements are always summed by bill number, with no prefix check, and
                    // use the request's orgId for the company name.
                    BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
                    billApplyInfoVO.setBillNo(workFlowData.getBillNo());
                    List<BillApplyInfo> billApplyInfoList = billApplyInfoMapper.getList(billApplyInfoVO);
                    BigDecimal applyAmt = BigDecimal.ZERO;
                    for (BillApplyInfo billApply : billApplyInfoList) {
                        applyAmt = applyAmt.add(billApply.getAmt());
                    }
                    listbo.setMoney(applyAmt);
                    String orgName = organizationInfoService.queryOrgName(reqBO.getOrgId());
                    listbo.setCompanyName(orgName);
                } else if (WFBillType.HANDMADE_COLLECTION.getCode().equals(workFlowData.getBillType())) {
                    // Handmade collections are keyed by a Long parsed from the bill number, with
                    // the receiving organisation used as the company.
                    AdvanceReceive selectByPrimaryKey = advanceReceiveMapper.selectByPrimaryKey(Long.valueOf(workFlowData.getBillNo()));
                    if (selectByPrimaryKey != null) {
                        listbo.setMoney(selectByPrimaryKey.getTranAmt());
                        String orgName = organizationInfoService.queryOrgName(selectByPrimaryKey.getRecOrgId());
                        listbo.setCompanyName(orgName);
                    }
                }
                listbo.setBillNo(workFlowData.getBillNo());
                listbo.setReceiveDate(workFlowData.getReceiveDate());
                listbo.setStatus(workFlowData.getStatus());
                listbo.setProcinstId(workFlowData.getProcInstId());
                listbo.setBillType(workFlowData.getBillType());
                // Each description comes from a separate dictionary lookup under its own parent
                // code, so one row costs up to three dictionary calls in addition to the lookups
                // above.
                listbo.setBillTypeDescr(getTrans("WF_BILL_TYPE", workFlowData.getBillType()));
                listbo.setApplyDate(workFlowData.getApplyDate());
                listbo.setStatusDescr(getTrans("D_WORKFLOW_DATA_STATUS", workFlowData.getStatus()));
                listbo.setFinancialStatusDescr(getTrans("D_WORKFLOW_DATA_FINANCIAL_STATUS", workFlowData.getFinancialStatus()));
                listbo.setFinancialStatus(workFlowData.getFinancialStatus());
                listbo.setResultdesc(workFlowData.getResultdesc());
                list.add(listbo);
            }
        }
        return list;
    }


    /**
     * 获取字典值
     * @param pcode 字典父编码
     * @param code 字典编码
     * @return 字典描述，未找到时为空串
     */
    private String getTrans(String pcode, String code) {
        // A blank or null code returns the empty string without calling the dictionary service,
        // and a null response or null data also ends in the empty string.
        if (StringUtils.hasText(code)) {
            DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
            dictionaryAtomReqBo.setpCode(pcode);
            dictionaryAtomReqBo.setCode(code);
            DictionaryAtomRspBo dictionaryAtomRspBo = dictionaryAtomService.qryDic(dictionaryAtomReqBo);
            if (dictionaryAtomRspBo != null && dictionaryAtomRspBo.getData() != null) {
                // Returns whatever the response data holds under the requested code, so the value
                // depends on what the dictionary service put into that data.
                return dictionaryAtomRspBo.getData().get(code);
            }
        }
        return "";
    }


    /**
    * @Description: 参数校验
    * @Param: [reqBO]
    * @return: java.lang.String
    */
    private String validateArg(FscWfQueryAuditListBusiReqBO reqBO) {
        // Returns the first failing check's message, or null when all checks pass. The
        // null-request check must come first, because the later checks dereference reqBO.
        if (reqBO == null) {
            return "入参对象不能为空";
        }
        if (reqBO.getAuditFlag() == null) {
            return "查询类型[auditFlag]不能为空";
        }
        if (reqBO.getUserId() == null) {
            return "当前用户[userId]不能为空";
        }
        return null;
    }
}
