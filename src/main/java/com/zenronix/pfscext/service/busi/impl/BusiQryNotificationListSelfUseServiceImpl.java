/*
 * Lists billing notifications for self-use purchases for a company user. The request must carry
 * companyId and source, and its operating unit is cleared. It is then copied into the shared
 * list-request type, because both the order-by helper and the mapper take that type. Each row gets
 * its status and purchase-sale type descriptions and a supplier name. Rows whose invoice status is
 * "03" also get a sign date taken from an entry record. Failures during the query or the
 * enrichment are reported as one business error.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryNotificationListSelfUseService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationListSelfUseReqBO;
import com.zenronix.pfscext.api.busi.vo.BillNotificationInfoVO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.EntryInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInfoPO;
import com.zenronix.pfscext.enums.NotificationInvoiceStatus;
import com.zenronix.pfscext.enums.PurchaseSaleType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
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
public class BusiQryNotificationListSelfUseServiceImpl implements BusiQryNotificationListSelfUseService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQryNotificationListSelfUseServiceImpl.class);
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EntryInfoMapper entryInfoMapper;

    @Override
    public PfscExtRspPageBaseBO<BillNotificationInfoVO> query(BusiQryNotificationListSelfUseReqBO reqBO) {

        logger.info("查询开票通知列表业务服务入参：" + reqBO.toString());

        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-Session专业公司[companyId]不能为空");
        }

        // Source is required even though the mapper request is built later by copying properties.
        if (reqBO.getSource() == null) {
            throw new PfscExtBusinessException("0001", "查询开票通知列表业务服务-来源[source]不能为空");
        }
        // Clears any operating unit, so, unlike the company-side query, no unit value reaches the
        // mapper.
        reqBO.setOperUnitNo(null);

        //检索排序
        String defaultOrderBy = " APPLY_DATE desc,NOTIFICATION_NO desc";
        String tableName = "d_bill_notification_info";
        BusiQryNotificationListReqBO sortReqBO = new BusiQryNotificationListReqBO();
        BeanUtils.copyProperties(reqBO, sortReqBO);
        // obtainOrderBy takes the shared request type, so the self-use request is first copied
        // into one by matching property names.
        String orderBy = FscStringUtils.obtainOrderBy(sortReqBO, tableName, defaultOrderBy);

        PfscExtRspPageBaseBO<BillNotificationInfoVO> rspPageBO = new PfscExtRspPageBaseBO();
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<BillNotificationInfoVO> result = new LinkedList<BillNotificationInfoVO>();
        try {
            // Set before the copy on the next lines, so the copied request carries the self-use
            // purchase-sale type.
            reqBO.setPurchaseSaleType(PurchaseSaleType.SELFUSE.getCode());//采购自用
            BusiQryNotificationListReqBO billNotifReqBO = new BusiQryNotificationListReqBO();
            BeanUtils.copyProperties(reqBO, billNotifReqBO);
            // Passes true as the flag, where the other two list queries pass false.
            List<BillNotificationInfo> resultPO = billNotificationInfoMapper.getListPage(billNotifReqBO, true, page, orderBy);
            for (BillNotificationInfo notifyInfo : resultPO) {
                BillNotificationInfoVO resultVO = new BillNotificationInfoVO();
                BeanUtils.copyProperties(notifyInfo, resultVO);
                resultVO.setNotifInvoiceStatus(notifyInfo.getInvoiceStatus());
                NotificationInvoiceStatus notifInvoiceEnum = NotificationInvoiceStatus.getInstance(resultVO.getNotifInvoiceStatus());
                resultVO.setNotifInvoiceStatusStr(enumsService.getDescr(notifInvoiceEnum));
                String supplierStr = organizationInfoService.querySupplierName(resultVO.getSupplierNo());
                resultVO.setSupplierName(supplierStr);
                // The type code copied from the entity is turned into the enum so its description
                // can be looked up.
                PurchaseSaleType purchaseSaleTypeEnum = PurchaseSaleType.getInstance(resultVO.getPurchaseSaleType());
                resultVO.setPurchaseSaleTypeStr(enumsService.getDescr(purchaseSaleTypeEnum));
                // Entry records are looked up only for status "03"; rows with any other status
                // keep whatever signDate the copy produced.
                if ("03".equals(notifyInfo.getInvoiceStatus())) {
                    EntryInfoPO entryInfo = new EntryInfoPO();
                    entryInfo.setNotificationNo(notifyInfo.getNotificationNo());
                    // The entry query matches the notification's supplierNo against the entry's
                    // purchaseId.
                    entryInfo.setPurchaseId(notifyInfo.getSupplierNo());
                    List<EntryInfoPO> list = entryInfoMapper.getModelListBy(entryInfo);
                    // A null or empty result leaves signDate unchanged; with several matches, only
                    // the first one's entry date is used.
                    if (list != null && list.size() > 0) {
                        EntryInfoPO entryInfoPO = list.get(0);
                        if (entryInfoPO != null) {
                            resultVO.setSignDate(entryInfoPO.getEntryDate());
                        }
                    }
                }
                result.add(resultVO);
            }
        } catch (Exception e) {
            // Any exception from the query or the per-row lookups is logged with the request and
            // rethrown as business code 18000.
            logger.error("查询开票通知列表业务服务入参：" + reqBO.toString());
            throw new PfscExtBusinessException("18000", "查询开票通知列表业务服务-数据库操作错误");
        }
        // Reached only when no exception occurred; the paging totals come from the Page that
        // getListPage received.
        rspPageBO.setRows(result);
        rspPageBO.setRecordsTotal(page.getTotalCount());
        rspPageBO.setTotal(page.getTotalPages());
        rspPageBO.setPageNo(page.getPageNo());
        return rspPageBO;
    }
}
