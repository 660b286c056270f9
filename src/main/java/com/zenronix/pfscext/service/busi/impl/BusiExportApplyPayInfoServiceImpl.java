/*
 * Builds the data for printing a payment application. The application is looked up by pay number
 * and company, and its source picks one of two layouts. For the electric-area, coal-area and
 * consult-price sources, assembleDlZqData fills a layout with one row per application detail plus
 * summed amounts. For any other source, queryForExport fills a single-record layout from the first
 * payable, its bill notification, the supplier and the approval workflow's audit log. Whichever
 * sub-object is filled gets null2DefaultValue as its last step. Lookups that find nothing end the
 * export with a PfscExtBusinessException that carries a code and message.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportApplyPayInfoService;
import com.zenronix.pfscext.api.busi.FscQryAuditDetailBusiService;
import com.zenronix.pfscext.api.busi.bo.AuditLogDetailBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfo4DlzqItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfo4DlzqRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfo4DzcsRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportApplyPayInfoRspBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscQryAuditDetailBusiRspBO;
import com.zenronix.pfscext.dao.ApplyDetailMapper;
import com.zenronix.pfscext.dao.ApplyPayInfoMapper;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.SupplierInfoMapper;
import com.zenronix.pfscext.dao.WorkFlowDataMapper;
import com.zenronix.pfscext.dao.po.ApplyDetail;
import com.zenronix.pfscext.dao.po.ApplyPayInfoPO;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.dao.po.SupplierInfo;
import com.zenronix.pfscext.dao.po.WorkFlowDataInfo;
import com.zenronix.pfscext.dao.vo.ApplyDetailVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.PayType;
import com.zenronix.pfscext.enums.PayablePayType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.AmountUtils;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

/**
 * @description: 付款申请单打印接口
 */
@Service
public class BusiExportApplyPayInfoServiceImpl implements BusiExportApplyPayInfoService {

    private static final Logger logger = LoggerFactory.getLogger(BusiExportApplyPayInfoServiceImpl.class);

    /**
     * 付款申请
     */
    @Autowired
    private ApplyPayInfoMapper applyPayInfoMapper;

    /**
     * 付款申请明细
     */
    @Autowired
    private ApplyDetailMapper applyDetailMapper;
    /**
     * 应付
     */
    @Autowired
    private PayableDetailMapper payableDetailMapper;

    /**
     * 账单
     */
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;

    /**
     * 机构服务
     */
    @Autowired
    private OrganizationInfoService organizationInfoService;

    /**
     * 供应商信息表
     */
    @Autowired
    private SupplierInfoMapper supplierInfoMapper;

    /**
     * Resolves the operator's display name from the operator id on the application.
     */
    @Autowired
    private UserInfoService userInfoService;

    /**
     * Turns a PayType into its description text for the single-record layout.
     */
    @Autowired
    private EnumsService enumService;

    /**
     * Finds the workflow record whose bill number is the application id, which supplies the
     * process instance id.
     */
    @Autowired
    private WorkFlowDataMapper workFlowDataMapper;
    /**
     * Returns the audit log rows of a process instance; their positions name the approvers.
     */
    @Autowired
    private FscQryAuditDetailBusiService fscQryAuditDetailBusiService;

    /**
     * Needs a non-null id. It returns early with dlzqRspBO set for the three special sources;
     * otherwise it fills dzcsRspBO and leaves dlzqRspBO unset.
     */
    @Override
    public BusiExportApplyPayInfoRspBO queryForExport(BusiExportApplyPayInfoReqBO reqBO) {
        // The guard skips building the concatenated message when debug logging is off.
        if (logger.isDebugEnabled()) {
            logger.debug("付款申请打印数据查询入参：" + reqBO);
        }

        // 参数校验
        if (reqBO.getId() == null) {
            throw new PfscExtBusinessException("0001", "付款申请单号[id]不能为空");
        }

        BusiExportApplyPayInfoRspBO rspBO = new BusiExportApplyPayInfoRspBO();
        ApplyPayInfoPO applyPayInfoReqBO = new ApplyPayInfoPO();
        applyPayInfoReqBO.setPayno(reqBO.getId());
        applyPayInfoReqBO.setCompanyId(reqBO.getCompanyId());
        // Both payno and companyId are set on the query object, and the result is null when
        // nothing matches, which gives error 18001.
        ApplyPayInfoPO applyPayInfoPO = this.applyPayInfoMapper.getModelBy(applyPayInfoReqBO);
        if (applyPayInfoPO == null) {
            throw new PfscExtBusinessException("18001", "未找到付款申请单，付款申请单号：" + reqBO.getId());
        }
        // 是否电力专区、煤炭专区或询比价订单
        String source = applyPayInfoPO.getSource();
        rspBO.setSource(source);
        // Each constant's code is the receiver of equals, so a null source does not throw and
        // simply goes to the non-special branch.
        if (OrderSource.ELECTRIC_AREA.getCode().equals(source) ||
                OrderSource.COAL_AREA.getCode().equals(source) ||
                OrderSource.CONSULT_PRICE.getCode().equals(source)) {
            this.assembleDlZqData(rspBO, applyPayInfoPO);
            return rspBO;
        }

        // ================================================非电力专区的数据开始====================================================

        BusiExportApplyPayInfo4DzcsRspBO dzcsRspBO = new BusiExportApplyPayInfo4DzcsRspBO();
        // The sub-object is attached first and filled afterwards through the same reference.
        rspBO.setDzcsRspBO(dzcsRspBO);

        // 合同编号
        SupplierInfo supplierInfo = supplierInfoMapper.selectByPrimaryKey(applyPayInfoPO.getSupplierId());
        // With no supplier row, contractNo stays null until null2DefaultValue runs at the end.
        if (supplierInfo != null) {
            dzcsRspBO.setContractNo(supplierInfo.getEffectContactNo());
        }

        dzcsRspBO.setRecAcctNo(applyPayInfoPO.getReceiptAcctNo());
        dzcsRspBO.setApplyAmt(applyPayInfoPO.getPayAmt());
        // applyAmt and amt both come from the same payAmt, and amtUpper below is derived from it
        // too.
        dzcsRspBO.setAmt(applyPayInfoPO.getPayAmt());

        String amtUpper = AmountUtils.upper(applyPayInfoPO.getPayAmt());
        dzcsRspBO.setAmtUpper(amtUpper);

        // 申请时间
        dzcsRspBO.setApplyDate(applyPayInfoPO.getApplyDate());
        dzcsRspBO.setPayNo(Long.valueOf(applyPayInfoPO.getPayno()));
        // 经办人姓名
        String operName = this.userInfoService.queryUserNameByUserId(applyPayInfoPO.getOperatorId());
        dzcsRspBO.setOperName(operName);
        dzcsRspBO.setRecOpenBankName(applyPayInfoPO.getOpenBankName());
        // 申请单位
        String orgName = this.organizationInfoService.queryOrgName(reqBO.getOrgId());
        dzcsRspBO.setOrgName(orgName);
        // 采购方
        String companyName = this.organizationInfoService.queryOrgName(applyPayInfoPO.getCompanyId());
        dzcsRspBO.setCompanyName(companyName);
        // 供应商
        String supplierName = this.organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId());
        dzcsRspBO.setSupplierName(supplierName);
        // 收款人
        dzcsRspBO.setReciever(applyPayInfoPO.getRecAcctName());
        dzcsRspBO.setRemark(applyPayInfoPO.getRemark());
        String payMethodIn = applyPayInfoPO.getPayMathod();
        // The description is looked up for every pay method, but for code "02" it is then replaced
        // with fixed text.
        String payMethodStr = this.enumService.getDescr(PayType.getInstance(payMethodIn));
        if ("02".equals(payMethodIn)) {
            payMethodStr = "承兑汇票";
        }
        dzcsRspBO.setPayMethod(payMethodStr);

        // Details are fetched by the request id. Only the first one is used, for the payable, the
        // invoice amount and the expected paid date; an empty list gives error 18001.
        List<ApplyDetail> applyDetails = this.applyDetailMapper.selectPayableList(reqBO.getId());
        if (applyDetails.isEmpty()) {
            throw new PfscExtBusinessException("18001", "未查询到应付明细，付款申请单号：" + reqBO.getId());
        }
        PayableDetailPO singlePayable = this.payableDetailMapper.getModelById(applyDetails.get(0).getPayableNo());
        if (singlePayable == null) {
            throw new PfscExtBusinessException("18001", "未查询到应付记录，应付编号：" + applyDetails.get(0).getPayableNo());
        }
        // 开票金额
        BillNotificationInfo singleNotify = this.billNotificationInfoMapper.selectByPrimaryKey(singlePayable.getNotificationNo());
        // A missing notification leaves recInvoiceAmt unset; it is not an error here.
        if (singleNotify != null) {
            dzcsRspBO.setRecInvoiceAmt(singleNotify.getAmt());
        }

        // 预计付款日期
        dzcsRspBO.setExpectPaidDate(singlePayable.getPaidDate());

        // 从审批流程中查出项目经理和运营经理
        WorkFlowDataInfo workFlowDataQuery = new WorkFlowDataInfo();
        // The workflow is keyed by the application id as a string, and no record means approval is
        // treated as unfinished.
        workFlowDataQuery.setBillNo(String.valueOf(reqBO.getId()));
        WorkFlowDataInfo workFlowDataInfo = this.workFlowDataMapper.getModelBy(workFlowDataQuery);
        if (workFlowDataInfo == null) {
            throw new PfscExtBusinessException("18005", "未审批完成，无法查询到审批人");
        }

        FscQryAuditDetailBusiReqBO qryAuditDetailBusiReqBO = new FscQryAuditDetailBusiReqBO();
        qryAuditDetailBusiReqBO.setProcInstId(workFlowDataInfo.getProcInstId());
        FscQryAuditDetailBusiRspBO qryAuditDetailBusiRspBO = fscQryAuditDetailBusiService.qryAuditDetail(qryAuditDetailBusiReqBO);

        List<AuditLogDetailBO> detailBOS = qryAuditDetailBusiRspBO.getRows();

        String projectManagerName;
        String operatorManagerName;
        // The same 18005 error covers a workflow whose audit log has no rows.
        if (detailBOS == null || detailBOS.isEmpty()) {
            throw new PfscExtBusinessException("18005", "未审批完成，无法查询到审批人");
        }

        // Approvers are read by position: row 1 is the project manager and row 2 the operations
        // manager, and row 0 is never read. With two rows, the project manager comes from row 1
        // and the operations manager is "".
        if (detailBOS.size() < 2 || detailBOS.get(1) == null) {
            projectManagerName = "";
        }else {
            projectManagerName = detailBOS.get(1).getOperName();
        }

        if (detailBOS.size() < 3 || detailBOS.get(2) == null) {
            operatorManagerName = "";
        }else {
            operatorManagerName = detailBOS.get(2).getOperName();
        }

        dzcsRspBO.setProjectManagerName(projectManagerName);
        dzcsRspBO.setOperatorManagerName(operatorManagerName);

        // Runs once every setter is done, so fields left unset above (contract number, invoice
        // amount) get default values.
        com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(dzcsRspBO);
        // ================================================非电力专区的数据结束====================================================
        return rspBO;
    }

    /**
     * Fills one item per application detail and keeps four running totals. Each item and the
     * parent get their amounts as formatted strings, and the parent takes its pay type name from
     * the first item.
     */
    private void assembleDlZqData(BusiExportApplyPayInfoRspBO rspBO, ApplyPayInfoPO applyPayInfoPO) {
        // ================================================电力专区数据开始====================================================
        BusiExportApplyPayInfo4DlzqRspBO dlzqRspBO = new BusiExportApplyPayInfo4DlzqRspBO();
        rspBO.setDlzqRspBO(dlzqRspBO);


        dlzqRspBO.setRecAcctNo(applyPayInfoPO.getReceiptAcctNo());
        // 申请时间
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Any formatting failure, such as a missing apply date, is logged and leaves applyDate
        // unset, and the export carries on.
        try {
            dlzqRspBO.setApplyDate(dateFormat.format(applyPayInfoPO.getApplyDate()));
        } catch (Exception e) {
            logger.error("日期格式化失败", e);
        }
        dlzqRspBO.setPayNo(applyPayInfoPO.getPayno());
        // 经办人姓名
        String operName = this.userInfoService.queryUserNameByUserId(applyPayInfoPO.getOperatorId());
        dlzqRspBO.setOperName(operName);
        dlzqRspBO.setRecOpenBankName(applyPayInfoPO.getOpenBankName());
        // 采购方
        String companyName = this.organizationInfoService.queryOrgName(applyPayInfoPO.getCompanyId());
        dlzqRspBO.setCompanyName(companyName);
        // 供应商
        String supplierName = this.organizationInfoService.querySupplierName(applyPayInfoPO.getSupplierId());
        dlzqRspBO.setSupplierName(supplierName);
        // The currency is fixed text, not taken from the application.
        dlzqRspBO.setCurrency("人民币");
        dlzqRspBO.setRemark(applyPayInfoPO.getRemark());

        // With no details, all four totals stay zero and are still formatted onto the parent.
        BigDecimal settleAmtTotal = BigDecimal.ZERO;
        BigDecimal payableAmtTotal = BigDecimal.ZERO;
        BigDecimal paidAmtTotal = BigDecimal.ZERO;
        BigDecimal amtTotal = BigDecimal.ZERO;

        List<BusiExportApplyPayInfo4DlzqItemRspBO> items = new ArrayList<>();
        // The list is attached before the loop and filled through the same reference, which the
        // items check after the loop depends on.
        dlzqRspBO.setItems(items);
        ApplyDetailVO applyDetailVO = new ApplyDetailVO();
        applyDetailVO.setApplyNo(applyPayInfoPO.getPayno());
        // Rows are sorted by apply number, order id and pay type, so the first item, whose pay
        // type name the parent takes, is the first in that order.
        applyDetailVO.setOrderBy("b.APPLY_NO, a.ORDER_ID, a.PAY_TYPE");
        List<ApplyDetail> applyDetails = applyDetailMapper.selectList(applyDetailVO);
        for (ApplyDetail applyDetail : applyDetails) {
            BusiExportApplyPayInfo4DlzqItemRspBO item = new BusiExportApplyPayInfo4DlzqItemRspBO();
            items.add(item);
            // Every detail's payable must exist; one missing payable aborts the whole export with
            // error 18001.
            PayableDetailPO payableDetailPO = this.payableDetailMapper.getModelById(applyDetail.getPayableNo());
            if (payableDetailPO == null) {
                throw new PfscExtBusinessException("18001", "没有查询到应付记录，应付编号：" + applyDetail.getPayableNo());
            }
            // Copies the properties that match by name first, so the explicit setters below
            // override anything copied.
            BeanUtils.copyProperties(payableDetailPO, item);

            item.setPurchaseOrderId(payableDetailPO.getOrderId());
            item.setPlaAgreementName(null);
            item.setPayTypeName(PayablePayType.getInstance(payableDetailPO.getPayType()).getDescr());

            // 结算金额：实际结算金额，账单表中查询到，默认为0
            BigDecimal settleAmt = BigDecimal.ZERO;
            // The settle amount is read from the bill notification only when the notification
            // number has text and the row exists; otherwise it counts as zero. For example,
            // payables with settle amounts 100 and none give a settleAmtTotal of 100.
            if (StringUtils.hasText(payableDetailPO.getNotificationNo())) {
                BillNotificationInfo billNotificationInfo = this.billNotificationInfoMapper.selectByPrimaryKey(payableDetailPO.getNotificationNo());
                if (billNotificationInfo != null) {
                    settleAmt = billNotificationInfo.getAmt();
                }
            }
            item.setSettleAmt(AmountUtils.format(settleAmt));
            // Totals add the unformatted BigDecimal values, and formatting is applied only to what
            // is stored, so the sums are computed from the raw amounts.
            settleAmtTotal = settleAmtTotal.add(settleAmt);
            item.setPayableAmt(AmountUtils.format(payableDetailPO.getPayableAmt()));
            payableAmtTotal = payableAmtTotal.add(payableDetailPO.getPayableAmt());
            item.setPaidAmt(AmountUtils.format(payableDetailPO.getPaidAmt()));
            paidAmtTotal = paidAmtTotal.add(payableDetailPO.getPaidAmt());

            // The item amount and amtTotal come from the application detail, not the payable, and
            // can differ from payableAmt.
            item.setAmt(AmountUtils.format(applyDetail.getAmt()));
            amtTotal = amtTotal.add(applyDetail.getAmt());

            // Defaults are applied per item after all its fields are set.
            com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(item);
        }
        if (!CollectionUtils.isEmpty(dlzqRspBO.getItems())) {
            dlzqRspBO.setPayTypeName(dlzqRspBO.getItems().get(0).getPayTypeName());
        }
        dlzqRspBO.setSettleAmt(AmountUtils.format(settleAmtTotal));
        dlzqRspBO.setPayableAmt(AmountUtils.format(payableAmtTotal));
        dlzqRspBO.setPaidAmt(AmountUtils.format(paidAmtTotal));
        dlzqRspBO.setAmt(AmountUtils.format(amtTotal));

        // Defaults for the parent are applied last, covering fields that stayed unset, such as
        // payTypeName when there are no items or applyDate after a formatting failure.
        com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(dlzqRspBO);

        // ================================================电力专区数据结束====================================================
    }
}
