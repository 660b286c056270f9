/*
 * Looks up the invoice rows linked to a summary (apply) number and turns each row into a response
 * object. `queryEntryInvoice` returns every matching row as a plain list and adds a percent sign
 * to non-empty tax rates. `queryPageEntryInvoice` returns one page of rows, queried by
 * notification number when one is given and by apply number otherwise. Both methods enrich each
 * row the same way before copying it. They set the supplier name and the invoice type description,
 * and fill a blank name from the linked bill notification's invoicing name. The enrichment is
 * written onto the persistence object first and only then copied into the response, so the copy
 * must stay after it.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryEntryInvoiceService;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRepBO;
import com.zenronix.pfscext.api.busi.bo.EntryInvoiceInfoRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.EntryInvoicePO;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * 查询入库单发票
 */
public class BusiQueryEntryInvoiceServiceImpl implements BusiQueryEntryInvoiceService {
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryEntryInvoiceServiceImpl.class);

    @Autowired
    private PayInvoiceInfoMapper payInvoiceInfoMapper;
    @Autowired
    private BillNotificationInfoMapper billNotificationInfoMapper;
    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private EnumsService enumsService;

    @Override
    public List<EntryInvoiceInfoRspBO> queryEntryInvoice(String applyNo) {
        List<EntryInvoiceInfoRspBO> entryInvoiceInfoRspBO = new ArrayList<EntryInvoiceInfoRspBO>();
        if (logger.isDebugEnabled()) {
            logger.debug("查询入库单发票服务的实现类入参：" + applyNo);
        }
        if (applyNo == null) {
            throw new PfscExtBusinessException("18000", "汇总编号不能为空");
        }
        List<EntryInvoicePO> entryInvoicePO = payInvoiceInfoMapper.selectByApplyNo(applyNo);
        // A null or empty mapper result yields an empty list, never null.
        if (entryInvoicePO == null || entryInvoicePO.isEmpty()) {
            return entryInvoiceInfoRspBO;
        }
        for (EntryInvoicePO entryInvoicePOs : entryInvoicePO) {
            EntryInvoiceInfoRspBO entryInvoiceInfoRspBOs = new EntryInvoiceInfoRspBO();
            //查询供应商名称
            entryInvoicePOs.setPurchaseName(organizationInfoService.querySupplierName(entryInvoicePOs.getPurchaseId()));
            //发票类型名称
            entryInvoicePOs.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(entryInvoicePOs.getInvoiceType())));
            //名称为空时，取发票通知单上的开票品名
            if (!StringUtils.hasText(entryInvoicePOs.getName())) {
                // The fallback looks up the bill notification by the row's own notification
                // number, used as the primary key.
                BillNotificationInfo notification = billNotificationInfoMapper.selectByPrimaryKey(entryInvoicePOs.getNotificationNo());
                entryInvoicePOs.setName(notification.getInvoceName());
            }
            // Spring's `copyProperties` copies properties whose names match. The names set above
            // therefore reach the response only because they were written before this copy.
            BeanUtils.copyProperties(entryInvoicePOs, entryInvoiceInfoRspBOs);
            //税率后拼接%
            if (entryInvoiceInfoRspBOs.getTaxRate() != null && !entryInvoiceInfoRspBOs.getTaxRate().equals("")) {
                entryInvoiceInfoRspBOs.setTaxRate(entryInvoiceInfoRspBOs.getTaxRate() + '%');
            }
            entryInvoiceInfoRspBO.add(entryInvoiceInfoRspBOs);

        }
        logger.info("成功查询出汇总单号对应的发票");
        return entryInvoiceInfoRspBO;
    }

    @Override
    public PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO> queryPageEntryInvoice(EntryInvoiceInfoRepBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("查询入库单发票服务的实现类入参：" + reqBO.getApplyNo() + reqBO.getNotificationNo());
        }
        // `hasText` is false for null, empty and whitespace-only values, so "  " is rejected as
        // well.
        if (reqBO.getApplyNo() == null || !StringUtils.hasText(reqBO.getApplyNo())) {
            throw new PfscExtBusinessException("18000", "汇总编号不能为空");
        }
        String orderBy = null;
        // A custom sort is used only when both sort name and sort order are non-empty. If either
        // one is flagged by the injection check, the request fails.
        if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
            if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName()) || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                logger.error("您发送请求中的参数中含有非法字符");
                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
            }
            // For example, name "t1.ENTRY_NO" with order "desc" gives "t1.ENTRY_NO desc", which is
            // passed to the mapper as the ordering.
            orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
        }
        if (!StringUtils.hasText(orderBy)) {
            // With no usable custom sort, rows are ordered by entry number and then invoice
            // number, both ascending.
            orderBy = " t1.ENTRY_NO asc,t2.INVOICE_NO asc";
        }
        List<EntryInvoiceInfoRspBO> entryInvoiceInfoRspBO = new ArrayList<EntryInvoiceInfoRspBO>();
        PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO> rspPageBO = new PfscExtRspPageBaseBO<EntryInvoiceInfoRspBO>();
        // The page is built from the requested page number and size. Its totals are read only
        // after the mapper query has run.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        // A blank notification number selects the apply-number query. Otherwise only the
        // notification number is passed to the mapper, and the validated apply number is not used
        // for filtering.
        List<EntryInvoicePO> entryInvoicePO = null;
        //判断查询条件
        if (!StringUtils.hasText(reqBO.getNotificationNo())) {
            //查询出一个汇总单号对应的所有发票明细
            try {
                entryInvoicePO = payInvoiceInfoMapper.selectListByApplyNo(reqBO.getApplyNo(), page, orderBy);
            } catch (Exception e) {
                logger.error("查询入库单发票失败，汇总编号为：" + reqBO.getApplyNo(), e);
                throw new PfscExtBusinessException("18000", "查询入库单发票失败");
            }
            if (entryInvoicePO == null || entryInvoicePO.isEmpty()) {
                logger.error("找不到汇总单号对应的发票记录，汇总单号为：" + reqBO.getApplyNo());
                // Returns a response with no rows set; page fields are not filled in this case.
                return rspPageBO;
            }
            for (EntryInvoicePO entryInvoicePOs : entryInvoicePO) {
                EntryInvoiceInfoRspBO entryInvoiceInfoRspBOs = new EntryInvoiceInfoRspBO();
                //查询供应商名称
                entryInvoicePOs.setPurchaseName(organizationInfoService.querySupplierName(entryInvoicePOs.getPurchaseId()));
                //发票类型名称
                entryInvoicePOs.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(entryInvoicePOs.getInvoiceType())));
                //名称为空时，取发票通知单上的开票品名
                if (!StringUtils.hasText(entryInvoicePOs.getName())) {
                    BillNotificationInfo notification = billNotificationInfoMapper.selectByPrimaryKey(entryInvoicePOs.getNotificationNo());
                    entryInvoicePOs.setName(notification.getInvoceName());
                }
                BeanUtils.copyProperties(entryInvoicePOs, entryInvoiceInfoRspBOs);
                entryInvoiceInfoRspBO.add(entryInvoiceInfoRspBOs);
            }
            //返回分页查询的结果集
            rspPageBO.setRows(entryInvoiceInfoRspBO);
            // These reads depend on the mapper call above having filled the page's totals.
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(page.getPageNo());
            return rspPageBO;
        } else {//查询出一个发票通知单对应的发票记录
            try {
                entryInvoicePO = payInvoiceInfoMapper.getListByNotificationNo(reqBO.getNotificationNo(), page, orderBy);
            } catch (Exception e) {
                logger.error("查询入库单发票失败，发票通知单编号为：" + reqBO.getNotificationNo(), e);
                // Same wrapping as the apply-number branch, but the log names the notification
                // number instead.
                throw new PfscExtBusinessException("18000", "查询入库单发票失败");
            }
            if (entryInvoicePO == null || entryInvoicePO.isEmpty()) {
                logger.error("找不到发票通知单对应的发票记录，发票通知单为：" + reqBO.getNotificationNo());
                // As in the other branch, a response without rows or page fields is returned.
                return rspPageBO;
            }
            for (EntryInvoicePO entryInvoicePOs : entryInvoicePO) {
                EntryInvoiceInfoRspBO entryInvoiceInfoRspBOs = new EntryInvoiceInfoRspBO();
                //查询供应商名称
                entryInvoicePOs.setPurchaseName(organizationInfoService.querySupplierName(entryInvoicePOs.getPurchaseId()));
                //发票类型名称
                entryInvoicePOs.setInvoiceTypeName(enumsService.getDescr(InvoiceType.getInstance(entryInvoicePOs.getInvoiceType())));
                //名称为空时，取发票通知单上的开票品名
                if (!StringUtils.hasText(entryInvoicePOs.getName())) {
                    BillNotificationInfo notification = billNotificationInfoMapper.selectByPrimaryKey(entryInvoicePOs.getNotificationNo());
                    entryInvoicePOs.setName(notification.getInvoceName());
                }
                BeanUtils.copyProperties(entryInvoicePOs, entryInvoiceInfoRspBOs);
                entryInvoiceInfoRspBO.add(entryInvoiceInfoRspBOs);
            }
            //返回分页查询的结果集
            rspPageBO.setRows(entryInvoiceInfoRspBO);
            rspPageBO.setRecordsTotal(page.getTotalCount());
            rspPageBO.setTotal(page.getTotalPages());
            rspPageBO.setPageNo(page.getPageNo());
            return rspPageBO;

        }

    }
}
