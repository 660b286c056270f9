/*
 * Builds one page of billing notifications for an internal company user and enriches each row for
 * display. The request is checked for companyId and source, its operating unit is resolved through
 * BusinessUtils and written back, and then it is handed to the notification mapper together with
 * an order-by string and a Page object. Each returned entity is copied into a view object and
 * given descriptions and names from the enum, organization and user services. It also gets its
 * linked purchase orders and invoice totals from two more mappers. Paging totals come from the
 * same Page instance after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.bo.PurchaseOrderDetailInfoRspBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.dao.vo.Statis;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.UserInfoService;
import com.zenronix.pfscext.utils.BusinessUtils;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiQryNotificationListDlzqServiceImpl implements BusiQryNotificationListDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQryNotificationListDlzqServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;
    @Autowired
    private UserInfoService userInfoService;

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;

    @Override
    public PfscExtRspPageBaseBO<BillNotificationInfoVO> qryNotifyList(BusiQryNotificationListReqBO reqBO) {

        if (logger.isDebugEnabled()) {
            logger.debug("查询开票通知列表业务服务入参：" + reqBO);
        }

        // companyId is required here because judgeOperUnitNo below also takes it as input.
        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
        }

        if (reqBO.getSource() == null) {
            throw new PfscExtBusinessException("0001", "来源不能为空");
        }

        //判断公司以供后续查询条件使用
        Long operUnitNo = BusinessUtils.judgeOperUnitNo(reqBO.getOperUnitNo(), reqBO.getCompanyId(), false);
        // Writes the resolved unit back into the caller's request object, so the mapper query
        // below sees the resolved value and not the one that was sent.
        reqBO.setOperUnitNo(operUnitNo);

        //检索排序
        String defaultOrderBy = " APPLY_DATE desc,NOTIFICATION_NO desc ";
        String tableName = "d_bill_notification_info";
        // The default passed in sorts newest apply date first and breaks ties by notification
        // number, both descending.
        String orderBy = FscStringUtils.obtainOrderBy(reqBO, tableName, defaultOrderBy);

        PfscExtRspPageBaseBO<BillNotificationInfoVO> rspPageBO = new PfscExtRspPageBaseBO();
        // This Page instance is passed to getListPage and read again at the end for the totals, so
        // it carries the paging state between the query and the response.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<BillNotificationInfoVO> result = new LinkedList<BillNotificationInfoVO>();

        // The boolean argument is false here, while the self-use query passes true for the same
        // mapper method.
        List<BillNotificationInfo> resultPO = billNotificationInfoMapper.getListPage(reqBO, false, page, orderBy);
        for (BillNotificationInfo notifyInfo : resultPO) {

            BillNotificationInfoVO resultVO = new BillNotificationInfoVO();

            // Copies only properties whose names match; the status field has a different name on
            // each side, so the next line sets it explicitly.
            BeanUtils.copyProperties(notifyInfo, resultVO);

            resultVO.setNotifInvoiceStatus(notifyInfo.getInvoiceStatus());
            // The raw status code is turned into the enum first, and enumsService then supplies
            // its display text.
            NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(resultVO.getNotifInvoiceStatus());
            resultVO.setNotifInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));
            String supplierStr = organizationInfoService.querySupplierName(resultVO.getSupplierNo());
            resultVO.setSupplierName(supplierStr);
            resultVO.setSourceDescr(enumsService.getDescr(OrderSource.getInstance(resultVO.getSource())));
            // The verifier id comes from the entity, because no view field holding it is read
            // here.
            resultVO.setVerifyPersonName(userInfoService.queryUserNameByUserId(notifyInfo.getVerifyPersonId()));

            //获取部门名称
            resultVO.setProfessionalDepartDescr(organizationInfoService.queryOrgName(resultVO.getProfessionalDepartId()));
            resultVO.setServiceDepartDescr(organizationInfoService.queryServiceDepartName(resultVO.getServiceDepartId()));
            // Branch company is read from the entity and resolved through queryOrgName, the same
            // lookup used for the professional department.
            resultVO.setBranchCompanyName(organizationInfoService.queryOrgName(notifyInfo.getBranchCompany()));

            //采购单品编码明细查询
            List<PurchaseOrderDetailInfoRspBO> purchaseOrderDetailList = new LinkedList<PurchaseOrderDetailInfoRspBO>();
            //采购单名称查询
            List<String> purchaseOrderNameList = new LinkedList<String>();
            //按开票通知单号查询采购单
            PayPurchaseOrderInfoVO purchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
            purchaseOrderInfoVO.setNotificationNo(notifyInfo.getNotificationNo());
            // Runs one purchase-order query per notification row, matched on notification number.
            List<PayPurchaseOrderInfo> purchaseOrderInfos = payPurchaseOrderInfoMapper.getListByItemNotifNo(purchaseOrderInfoVO);
            for (PayPurchaseOrderInfo purchaseOrderInfo : purchaseOrderInfos) {

                PurchaseOrderDetailInfoRspBO detailRspBO = new PurchaseOrderDetailInfoRspBO();
                detailRspBO.setInspectionId(purchaseOrderInfo.getInspectionId());
                detailRspBO.setPurchaseOrderCode(purchaseOrderInfo.getPurchaseOrderCode());
                detailRspBO.setPurchaseOrderName(purchaseOrderInfo.getPurchaseOrderName());
                purchaseOrderDetailList.add(detailRspBO);
                // Both lists are appended in the same step, so position i in the name list belongs
                // to position i in the detail list.
                purchaseOrderNameList.add(purchaseOrderInfo.getPurchaseOrderName());

            }
            resultVO.setPurchaseOrderCodeList(purchaseOrderDetailList);
            resultVO.setPurchaseOrderNameList(purchaseOrderNameList);
            // Starts the difference at the full amount, so a notification with no invoice
            // statistics shows its whole amount as the difference.
            resultVO.setAmtDifference(resultVO.getAmt());
            Statis ivStatis = payInvoiceInfoMapper.invoiceStatis(notifyInfo.getNotificationNo());
            if (ivStatis != null) {
                resultVO.setSumInvoiceAmt(ivStatis.getTotAmt());
                resultVO.setTotUntaxAmt(ivStatis.getTotUntaxAmt());
                resultVO.setTotTaxAmt(ivStatis.getTotTaxAmt());
                // The difference is recomputed only when both amounts are present. For example,
                // amt 1000 and summed invoices 600 give 400; if either is null, the value stays at
                // amt.
                if (resultVO.getAmt() != null && resultVO.getSumInvoiceAmt() != null) {
                    resultVO.setAmtDifference(resultVO.getAmt().subtract(resultVO.getSumInvoiceAmt()));
                }
            }

            result.add(resultVO);
        }

        rspPageBO.setRows(result);
        // These values are read from the Page after getListPage has used it, not from the size of
        // the result list.
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());

        return rspPageBO;

    }

}
