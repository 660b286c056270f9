/*
 * Serves a paged query of payment applications. The request is copied into a filter object and a
 * sort clause is chosen, either the default or the caller's checked sort name and order. The
 * mapper returns one page of rows. Each row becomes a response object: status codes are turned
 * into descriptions, supplier, branch and operator ids become names, and the linked payable
 * details are attached as purchase order entries. Paging totals are then read from the Page object
 * that was passed to the mapper.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.QueryApplyPayInfoService;
import com.zenronix.pfscext.api.busi.bo.ApplyPayInfoBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryApplyPayInfoReqBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.vo.ApplyPayInfoVO;
import com.zenronix.pfscext.enums.FinancialStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayResultStatus;
import com.zenronix.pfscext.enums.WFStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 描述： 查询付款申请服务
 */
@HSFProvider(serviceGroup = "FSC_GROUP_DEV", serviceVersion = "1.0.0", serviceInterface = QueryApplyPayInfoService.class)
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

    @Override
    public PfscExtRspPageBaseBO<ApplyPayInfoBO> queryListPage(QueryApplyPayInfoReqBO queryApplyPayInfoReqBO) {
        // 入参
        if (logger.isDebugEnabled()) {
            logger.debug("查询付款申请服务入参：" + queryApplyPayInfoReqBO.toString());
        }

        PfscExtRspPageBaseBO<ApplyPayInfoBO> rspPageBO = new PfscExtRspPageBaseBO<>();
        ApplyPayInfoVO applyPayInfoVO = new ApplyPayInfoVO();
        // Properties are copied by matching name. Supplier id and source are set again only when
        // present, so a null in the request leaves whatever the copy wrote.
        BeanUtils.copyProperties(queryApplyPayInfoReqBO, applyPayInfoVO);
        if (queryApplyPayInfoReqBO.getSupplierId() != null) {
            applyPayInfoVO.setSupplierId(queryApplyPayInfoReqBO.getSupplierId());
        }
        if (queryApplyPayInfoReqBO.getSource() != null) {
            applyPayInfoVO.setSource(queryApplyPayInfoReqBO.getSource());
        }

        String orderBy;
        // A custom sort needs both a sort name and a sort order. If either is empty, the default "
        // PAYNO desc" is used.
        if (StringUtils.isEmpty(queryApplyPayInfoReqBO.getSortName()) || StringUtils.isEmpty(queryApplyPayInfoReqBO.getSortOrder())) {
            orderBy = " PAYNO desc";
        } else {
            // 参数校验
            if (AntiSqlInjectionManage.sqlValidate(queryApplyPayInfoReqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(queryApplyPayInfoReqBO.getSortOrder())) {

                // If either sort part is flagged by sqlValidate, the whole request is rejected
                // with code 18000 before any query runs. The accepted text is concatenated
                // directly into the ORDER BY clause below.
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            // For example, a sortName of "APPLY_DATE" and a sortOrder of "asc" give "APPLY_DATE
            // asc".
            orderBy = queryApplyPayInfoReqBO.getSortName() + " " + queryApplyPayInfoReqBO.getSortOrder();
        }
        // A page number below 1 becomes 1, and a page size below 1 becomes 10. For example, pageNo
        // 0 and pageSize -5 query page 1 with 10 rows.
        Page<Map<String, Object>> page = new Page<>(queryApplyPayInfoReqBO.getPageNo() < 1 ?1 : queryApplyPayInfoReqBO.getPageNo(), queryApplyPayInfoReqBO.getPageSize() < 1 ? 10: queryApplyPayInfoReqBO.getPageSize());
        BeanUtils.copyProperties(queryApplyPayInfoReqBO, applyPayInfoVO);

        applyPayInfoVO.setCompanyId(queryApplyPayInfoReqBO.getCompanyId());
        Date startDate = queryApplyPayInfoReqBO.getApplyDateStart();
        Date endDate = queryApplyPayInfoReqBO.getApplyDateEnd();
        // The apply date range is passed as two separate bounds next to the filter object, not
        // inside it.
        List<ApplyPayInfoVO> applyPayInfoVOs = applyPayInfoMapper.getListPageByTermsExt(applyPayInfoVO, startDate, endDate, page, orderBy);
        List<ApplyPayInfoBO> applyPayInfoBOs = new LinkedList<>();
        if (!applyPayInfoVOs.isEmpty()) {
            for (ApplyPayInfoVO payInfoVO : applyPayInfoVOs) {
                // The filter variable is reused to point at the current row. The later
                // getBranchCompany and getLastOperator reads therefore come from the row, not the
                // request.
                applyPayInfoVO = payInfoVO;
                ApplyPayInfoBO applyPayInfoBO = new ApplyPayInfoBO();
                BeanUtils.copyProperties(applyPayInfoVO, applyPayInfoBO);
                // 转换来源状态为中文
                OrderSource orderSourceEnum = OrderSource.getInstance(String.valueOf(applyPayInfoBO.getSource()));
                // The source goes through String.valueOf, so a null source is looked up as the
                // text "null".
                applyPayInfoBO.setSourceStr(enumsService.getDescr(orderSourceEnum));
                // 转换供应商编码为供应商名称
                String supplierStr = organizationInfoService.querySupplierName(applyPayInfoBO.getSupplierId());
                applyPayInfoBO.setSupplierStr(supplierStr);
                // 转换付款状态为中文
                PayResultStatus payResultEnum = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
                applyPayInfoBO.setPayStatusStr(enumsService.getDescr(payResultEnum));
                // 转换操作人id为操作人名字
                String operName = userInfoService.queryUserNameByUserId(applyPayInfoBO.getOperatorId());
                applyPayInfoBO.setOperatorName(operName);
                applyPayInfoBO.setBranchCompanyName(organizationInfoService.queryOrgName(applyPayInfoVO.getBranchCompany()));
                // 已取消或已成功的申请视为已关闭
                PayResultStatus sta = PayResultStatus.getInstance(applyPayInfoBO.getPayStatus());
                // Only CANCEL and SUCCESS mark the application closed ("Y"). Every other status,
                // including one getInstance does not recognise, gives "N".
                if (sta == PayResultStatus.CANCEL || sta == PayResultStatus.SUCCESS) {
                    applyPayInfoBO.setApplyClosed("Y");
                } else {
                    applyPayInfoBO.setApplyClosed("N");
                }
                // 转换财务状态为中文
                if (StringUtils.isNotBlank(applyPayInfoBO.getFinancialStatus())) {
                    applyPayInfoBO.setFinancialStatusDescr(enumsService.getDescr(FinancialStatus.getInstance(applyPayInfoBO.getFinancialStatus())));
                }
                // 转换审批状态为中文
                if (StringUtils.isNotBlank(applyPayInfoBO.getApprovalStatus())) {
                    applyPayInfoBO.setApprovalStatusDescr(enumsService.getDescr(WFStatus.getInstance(applyPayInfoBO.getApprovalStatus())));
                    // 如果流程状态为审批通过，则把财务状态拼起来
                    if (WFStatus.APPROVAL_COMPLETE.getCode().equals(applyPayInfoBO.getApprovalStatus())) {
                        // Only a fully approved application gets the financial description
                        // appended, as "approval(financial)". If no financial description was set,
                        // the fixed "(发送财务中)" suffix is appended instead.
                        if (StringUtils.isNotBlank(applyPayInfoBO.getFinancialStatusDescr())) {
                            applyPayInfoBO.setApprovalStatusDescr(applyPayInfoBO.getApprovalStatusDescr() + "(" + applyPayInfoBO.getFinancialStatusDescr() + ")");

                        } else {
                            applyPayInfoBO.setApprovalStatusDescr(applyPayInfoBO.getApprovalStatusDescr() + "(发送财务中)");
                        }
                    }
                }
                // 最后操作人
                applyPayInfoBO.setLastOperator(userInfoService.queryUserNameByUserId(applyPayInfoVO.getLastOperator()));
                // 采购单明细
                List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<>();
                // 查询付款明细表
                List<PayableDetailPO> payDetailList = payableDetailMapper.selectListJoinApplyPayInfo(applyPayInfoBO.getPayno());
                // One payable-detail query runs per row. Each detail contributes its inspection id
                // and its purchase order code and name. No details gives an empty list, not null.
                for (PayableDetailPO po : payDetailList) {
                    PurchaseOrderDetailInfoRspBO rspBO = new PurchaseOrderDetailInfoRspBO();
                    rspBO.setInspectionId(po.getInspectionId());
                    rspBO.setPurchaseOrderCode(po.getPurchaseOrderCode());
                    rspBO.setPurchaseOrderName(po.getPurchaseOrderName());
                    purchaseOrderDetailList.add(rspBO);
                }
                applyPayInfoBO.setPurchaseOrderDetailList(purchaseOrderDetailList);
                applyPayInfoBOs.add(applyPayInfoBO);
            }
        }
        rspPageBO.setRows(applyPayInfoBOs);
        // The totals come from the Page object handed to the mapper above, not from the size of
        // the row list.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }

}
