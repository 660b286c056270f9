/*
 * Serves a paged list of payment applications. queryListPage turns the request into an
 * ApplyPayInfoVO filter and uses isProfessionalOrgExt to pick a business model and either a
 * supplier or an operator scope. It then runs one paged mapper query sorted by PAID_DATE
 * descending. Each returned row is copied into an ApplyPayInfoBO and given descriptions from the
 * status enums, plus names looked up through the organization and user services, with
 * purchase-unit names cached for the call. When the request asks for it, qryPayableDetail attaches
 * payable detail lines to each BO by matching the pay numbers collected in row order. Paging
 * totals are read from the same Page object passed to the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.aliyun.openservices.shade.com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.PayableDetailBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.enums.ApplyPayStatus;
import com.zenronix.pfscext.enums.ApproveStatus;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.PayableType;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/***
 * 付款申请单 查询列表接口实现类
 */
@HSFProvider(serviceInterface = QueryApplyPayInfoService.class, serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0")
public class QueryApplyPayInfoServiceImpl implements QueryApplyPayInfoService {

    private static final Logger logger = LoggerFactory.getLogger(QueryApplyPayInfoServiceImpl.class);
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private UserInfoService userInfoService;
    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private ApplyDetailMapper applyDetailMapper;

    @Override
    public PfscExtRspPageBaseBO<ApplyPayInfoBO> queryListPage(QueryApplyPayInfoReqBO queryApplyPayInfoReqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询付款申请服务入参：" + JSON.toJSONString(queryApplyPayInfoReqBO));
        }
        logger.debug("=====================================starttime+" + queryApplyPayInfoReqBO.getStartDate());
        logger.debug("=====================================endTime+" + queryApplyPayInfoReqBO.getEndDate());
        logger.debug("======================================applydateend+" + queryApplyPayInfoReqBO.getApplyDateEnd());
        //返回结果
        PfscExtRspPageBaseBO<ApplyPayInfoBO> rspPageBO = new PfscExtRspPageBaseBO<>();

        //付款申请单传输对象
        ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
        //排序规则
        String orderBy = "PAID_DATE desc";
        if (queryApplyPayInfoReqBO.getSource() != null && !"".equals(queryApplyPayInfoReqBO.getSource())) {
            applyPayInfoVO.setSource(queryApplyPayInfoReqBO.getSource());
        }
        //分页对象
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(queryApplyPayInfoReqBO.getPageNo() < 1 ? 1 :
                queryApplyPayInfoReqBO.getPageNo(), queryApplyPayInfoReqBO.getPageSize() < 1 ? 10 : queryApplyPayInfoReqBO.getPageSize());
        // 拷贝查询条件
        BeanUtils.copyProperties(queryApplyPayInfoReqBO, applyPayInfoVO);
        // 审批状态集合
        if (queryApplyPayInfoReqBO.getApprovalStatusList() != null && queryApplyPayInfoReqBO.getApprovalStatusList().size() > 0) {
            List<String> approvalStatusList = queryApplyPayInfoReqBO.getApprovalStatusList();
            applyPayInfoVO.setApprovalStatusList(approvalStatusList);
        }
        // 付款类型
        if (queryApplyPayInfoReqBO.getPayableTypes() != null && queryApplyPayInfoReqBO.getPayableTypes().size() > 0) {
            List<Integer> payableTypes = queryApplyPayInfoReqBO.getPayableTypes();
            applyPayInfoVO.setPayableTypes(payableTypes);
        }

        // The purchase-unit filter comes from purchaseId rather than a same-named property, so it
        // is set by hand after the bulk copy.
        applyPayInfoVO.setPurchaseNo(queryApplyPayInfoReqBO.getPurchaseId());
        logger.debug("供应商com：" + queryApplyPayInfoReqBO.getSupId());
        logger.debug("供应商：" + queryApplyPayInfoReqBO.getIsProfessionalOrgExt());
        List<Integer> busiModels = new ArrayList<>();
        // companyId is cleared after the bulk copy so it never filters directly. Its value moves
        // into supplierId when isProfessionalOrgExt is "2" (busiModels [1]) or into operatorId
        // when it is "0" (busiModels [0]). Any other value adds no business model and no scope
        // from companyId.
        applyPayInfoVO.setCompanyId(null);
        logger.info("==========applyPayInfoVO========>>>>>>>:{}" + JSON.toJSONString(applyPayInfoVO));
        if ("2".equals(queryApplyPayInfoReqBO.getIsProfessionalOrgExt())) {
            busiModels.add(1);
            applyPayInfoVO.setSupplierId(queryApplyPayInfoReqBO.getCompanyId());
        }
        if ("0".equals(queryApplyPayInfoReqBO.getIsProfessionalOrgExt())) {
            busiModels.add(0);
            applyPayInfoVO.setOperatorId(queryApplyPayInfoReqBO.getCompanyId());
        }
        logger.debug("供应商：" + applyPayInfoVO.getSupplierId());
        // A single payableType in the request drops the payableTypes list filter, so the list only
        // applies when no single type is given.
        if (queryApplyPayInfoReqBO.getPayableType() != null) {
            applyPayInfoVO.setPayableTypes(null);
        }
        logger.info("==========applyPayInfoVO========>>>>>>>:{}" + JSON.toJSONString(applyPayInfoVO));
        // page raises a pageNo below 1 to 1 and defaults a pageSize below 1 to 10; for example, a
        // request of 0 and 0 asks for page 1 with 10 rows.
        logger.info("==========page========>>>>>>>:{}" + JSON.toJSONString(page));
        logger.info("==========orderBy========>>>>>>>:{}" + JSON.toJSONString(orderBy));
        logger.info("==========busiModels========>>>>>>>:{}" + JSON.toJSONString(busiModels));

        // This is the only list query; page is passed in and its counts are read after the loop to
        // fill the response.
        List<ApplyPayInfoVO> applyPayInfoVOs = applyPayInfoMapper.selectListPayableList(applyPayInfoVO, page, orderBy, null, busiModels);
        List<ApplyPayInfoBO> applyPayInfoBOs = new LinkedList<>();
        ArrayList<String> payNos = new ArrayList<>();

        // Caches purchase-unit names by purchaseNo for this call only, so a unit repeated across
        // rows costs one lookup.
        Map<Long, String> purchaseMap = new HashMap<>();
        //参数转换
        if (!applyPayInfoVOs.isEmpty()) {
            logger.info("==========applyPayInfoVOs===== 0 ===:{}" + JSON.toJSONString(applyPayInfoVOs));
            for (ApplyPayInfoVO payInfoVO : applyPayInfoVOs) {
                payInfoVO.getPayno();
                // From here applyPayInfoVO points at the current row, so it and payInfoVO name the
                // same object and the filter built above is no longer used.
                applyPayInfoVO = payInfoVO;
                // Pay numbers are kept in row order for qryPayableDetail.
                payNos.add(payInfoVO.getPayno());
                ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
                logger.info("==========查询付款申请==========");
                logger.info("======payInfoVO.getStepId========" + payInfoVO.getStepId());

                applyPayInfoBO.setStepId(payInfoVO.getStepId());
                BeanUtils.copyProperties(applyPayInfoVO, applyPayInfoBO);

                /**付款类型中文描述**/
                if (applyPayInfoVO.getPayableType() != null) {
                    applyPayInfoBO.setPaytableTypeStr(PayableType.getInstance(applyPayInfoVO.getPayableType() + "").getDescr());
                }
                //获取审批结果
                if (payInfoVO.getApprovalStatus() != null) {
                    // This ApproveStatus description is replaced further down by the WFStatus one
                    // whenever the BO's copied approvalStatus is not blank.
                    String approvalStatus = payInfoVO.getApprovalStatus();
                    //设置审批状态中文描述
                    String descr = ApproveStatus.getInstance(approvalStatus).getDescr();
                    applyPayInfoBO.setApprovalStatusDescr(descr);
                }
                //付款方式
                if (payInfoVO.getPayType() != null) {
                    // Only codes "1" and "2" get a text; any other code leaves payTypeStr unset.
                    if ("1".equals(payInfoVO.getPayType())) {
                        applyPayInfoBO.setPayTypeStr("现汇");
                    }
                    if ("2".equals(payInfoVO.getPayType())) {
                        applyPayInfoBO.setPayTypeStr("银承");
                    }
                }
                //付款申请单来源字符串
                OrderSource orderSourceEnum = OrderSource.getInstance(String.valueOf(applyPayInfoBO.getSource()));
                applyPayInfoBO.setSourceStr(enumsService.getDescr(orderSourceEnum));

                // The supplier name is looked up for every row without caching and is reused for
                // recOrgName when the receiving org is the supplier.
                String supplierStr = organizationInfoService.querySupplierName(applyPayInfoBO.getSupplierId());
                logger.info("supplierStr:=====" + supplierStr);
                logger.info("supplierId:=====" + applyPayInfoBO.getSupplierId());
                applyPayInfoBO.setSupplierStr(supplierStr);

                //付款状态设置字符串描述
                if (applyPayInfoVO.getPayStatus() != null) {
                    applyPayInfoBO.setPayStatusStr(ApplyPayStatus.getInstance(applyPayInfoVO.getPayStatus().toString()).getDescr());
                }
                if (applyPayInfoVO.getRecOrgId() != null) {
                    // The first matching ID wins. Both the operator case and the purchase-unit
                    // case resolve the name from purchaseNo, and an ID matching none of the three
                    // leaves recOrgName unset.
                    if (applyPayInfoVO.getRecOrgId().equals(applyPayInfoVO.getSupplierId())) {
                        applyPayInfoBO.setRecOrgName(supplierStr);
                    } else if (applyPayInfoVO.getRecOrgId().equals(applyPayInfoVO.getOperatorId())) {
                        applyPayInfoBO.setRecOrgName(organizationInfoService.queryOrgName(applyPayInfoVO.getPurchaseNo()));
                    } else if (applyPayInfoVO.getRecOrgId().equals(applyPayInfoVO.getPurchaseNo())) {
                        String s = organizationInfoService.queryOrgName(applyPayInfoVO.getPurchaseNo());
                        applyPayInfoBO.setRecOrgName(s);
                    }
                }
                if (applyPayInfoVO.getPayOrgId() != null) {
                    // Checked in a different order from the receiving side: purchase unit, then
                    // supplier, then operator. The operator case again names the purchase unit.
                    if (applyPayInfoVO.getPayOrgId().equals(applyPayInfoVO.getPurchaseNo())) {
                        String s = organizationInfoService.queryOrgName(applyPayInfoVO.getPurchaseNo());
                        applyPayInfoBO.setPayOrgName(s);
                    } else if (applyPayInfoVO.getPayOrgId().equals(applyPayInfoVO.getSupplierId())) {
                        String s = organizationInfoService.querySupplierName(applyPayInfoVO.getSupplierId());
                        applyPayInfoBO.setPayOrgName(s);
                    } else if (applyPayInfoVO.getPayOrgId().equals(applyPayInfoVO.getOperatorId())) {
                        applyPayInfoBO.setPayOrgName(organizationInfoService.queryOrgName(applyPayInfoVO.getPurchaseNo()));
                    }
                }

                // 操作人名称
                String operName = userInfoService.queryUserNameByUserId(applyPayInfoBO.getOperatorId());
                applyPayInfoBO.setOperatorName(operName);

                // 业务分公司名称
                applyPayInfoBO.setBranchCompanyName(organizationInfoService.queryOrgName(applyPayInfoVO.getBranchCompany()));

                //采购单位名称
                if (payInfoVO.getPurchaseNo() != null) {
                    // A null name is never cached, so it is looked up again on each row. For
                    // example, purchaseNo values 5, 5, 7 with known names cost two lookups.
                    if (purchaseMap.get(payInfoVO.getPurchaseNo()) != null) {
                        applyPayInfoBO.setPurchaseName(purchaseMap.get(payInfoVO.getPurchaseNo()));
                    } else {
                        String purcahseName = organizationInfoService.queryOrgName(payInfoVO.getPurchaseNo());
                        purchaseMap.put(payInfoVO.getPurchaseNo(), purcahseName);
                        applyPayInfoBO.setPurchaseName(purcahseName);
                    }
                }

                // 关闭状态处理
                PayResultStatus sta = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
                // Only CANCEL and SUCCESS mark the application closed ("Y"); every other result of
                // getInstance gives "N".
                if (sta != PayResultStatus.CANCEL && sta != PayResultStatus.SUCCESS) {
                    applyPayInfoBO.setApplyClosed("N");
                } else {
                    applyPayInfoBO.setApplyClosed("Y");
                }

                // 翻译状态描述

                /**
                 * 财务介入状态描述翻译
                 */
                if (StringUtils.isNotBlank(applyPayInfoBO.getFinancialStatus())) {
                    // Must run before the approval translation below, which appends this
                    // description.
                    applyPayInfoBO.setFinancialStatusDescr(enumsService.getDescr(FinancialStatus.getInstance(applyPayInfoBO.getFinancialStatus())));
                }

                if (StringUtils.isNotBlank(applyPayInfoBO.getApprovalStatus())) {
                    // Overwrites the ApproveStatus description set earlier. For APPROVAL_COMPLETE,
                    // a non-blank financial description is appended, so D and F become "D(F)";
                    // otherwise D stays as it is.
                    applyPayInfoBO.setApprovalStatusDescr(enumsService.getDescr(WFStatus.getInstance(applyPayInfoBO.getApprovalStatus())));
                    if (WFStatus.APPROVAL_COMPLETE.getCode().equals(applyPayInfoBO.getApprovalStatus())) {
                        if (StringUtils.isNotBlank(applyPayInfoBO.getFinancialStatusDescr())) {
                            applyPayInfoBO.setApprovalStatusDescr(applyPayInfoBO.getApprovalStatusDescr() + "(" + applyPayInfoBO.getFinancialStatusDescr() + ")");
                        } else {
                            applyPayInfoBO.setApprovalStatusDescr(applyPayInfoBO.getApprovalStatusDescr());
                        }
                    }
                }

                /**
                 * 更新最后操作人
                 */
                applyPayInfoBO.setLastOperator(userInfoService.queryUserNameByUserId(applyPayInfoVO.getLastOperator()));

                applyPayInfoBOs.add(applyPayInfoBO);
            }
        }
        // Detail lines cost two queries per pay number, so they are fetched only on request;
        // otherwise each BO keeps payableDetailBOS as copied.
        if (queryApplyPayInfoReqBO.getIsQryPayableDetail()) {
            logger.info("==========payNos========>>>>>>>:{}" + JSON.toJSONString(payNos));
            logger.info("==========applyPayInfoBOs========>>>>>>>:{}" + JSON.toJSONString(applyPayInfoBOs));
            applyPayInfoBOs = qryPayableDetail(payNos, applyPayInfoBOs);
        }

        // Totals come from page after the mapper call, not from the size of rows.
        rspPageBO.setRows(applyPayInfoBOs);
        // 封装返回
        rspPageBO.setRecordsTotal(page.getTotalCount());
        // total is the page count, while recordsTotal is the record count.
        rspPageBO.setTotal(page.getTotalPages());
        // 当前页面
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

    /**
     * 查询付款申请单明细
     */
    public List<ApplyPayInfoBO> qryPayableDetail(List<String> payNos, List<ApplyPayInfoBO> applyPayInfoBOs) {
        // Empty or null payNos returns the list unchanged. For each pay number it loads the
        // application's detail rows, collects their payable numbers and loads those payables in
        // one query. It then gives every BO with the same payno a fresh list of converted lines;
        // BOs are updated in place and the same list is returned.
        if (CollectionUtils.isNotEmpty(payNos)) {
            for (String payno : payNos) {
                List<ApplyDetail> applyDetails = applyDetailMapper.selectPayableList(payno);

                ArrayList<String> payableNos = new ArrayList<>();
                for (ApplyDetail applyDetail : applyDetails) {
                    payableNos.add(applyDetail.getPayableNo());
                }

                List<PayableDetailPO> payableDetailPOS = payableDetailMapper.selectListByNos(payableNos);
                for (ApplyPayInfoBO applyPayInfoBO : applyPayInfoBOs) {
                    ArrayList<PayableDetailBO> payableDetailBOS = new ArrayList<>();
                    // BOs with another payno keep their current detail list, and a repeated payno
                    // just rebuilds the same list.
                    if (payno.equals(applyPayInfoBO.getPayno())) {
                        for (PayableDetailPO payableDetailPO : payableDetailPOS) {
                            PayableDetailBO payableDetailBO = new PayableDetailBO();
                            BeanUtils.copyProperties(payableDetailPO, payableDetailBO);
                            String payableType = payableDetailPO.getPayableType() + "";
                            // The integer type is turned into its string code for the enum lookup,
                            // as is done for the header rows.
                            payableDetailBO.setPayableTypeStr(PayableType.getInstance(payableType).getDescr());
                            payableDetailBOS.add(payableDetailBO);
                        }
                        applyPayInfoBO.setPayableDetailBOS(payableDetailBOS);
                    }
                }
            }
        }
        return applyPayInfoBOs;
    }
}
