/*
 * Builds the two halves of an invoice-notification detail view. Part 1 returns the notification
 * header and one page of linked purchase orders, each with its item lines. Part 2 returns one page
 * of invoices for the notification, each with its detail lines. Both methods follow the same
 * steps: require a notification number, load the notification row by primary key, build an
 * optional ORDER BY clause from the checked sort fields, and pass a fresh Page into a paging
 * mapper query, reading its totals only after that call. Failures surface as
 * PfscExtBusinessException with a code and message.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQryNotificationDetailDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiQryNotificationDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart1RspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQryNtfDetailPart2DlzqRspBO;
import com.zenronix.pfscext.api.busi.vo.InvoiceDetailVO;
import com.zenronix.pfscext.api.busi.vo.InvoiceInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderInfoVO;
import com.zenronix.pfscext.api.busi.vo.OrderItemVO;
import com.zenronix.pfscext.dao.BillNotificationInfoMapper;
import com.zenronix.pfscext.dao.PayInvoiceDetailMapper;
import com.zenronix.pfscext.dao.PayInvoiceInfoMapper;
import com.zenronix.pfscext.dao.PayItemInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillNotificationInfo;
import com.zenronix.pfscext.dao.po.PayInvoiceDetail;
import com.zenronix.pfscext.dao.po.PayInvoiceInfo;
import com.zenronix.pfscext.dao.po.PayItemInfo;
import com.zenronix.pfscext.dao.po.PayPurchaseOrderInfo;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AntiSqlInjectionManage;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * A Spring singleton whose only fields are injected collaborators, so no request data is kept
 * between calls.
 */
@Service
public class BusiQryNotificationDetailDlzqServiceImpl implements
                BusiQryNotificationDetailDlzqService {

        private static final Logger logger = LoggerFactory.getLogger(BusiQryNotificationDetailDlzqServiceImpl.class);

        @Autowired
        private PayItemInfoMapper payItemInfoMapper;

        @Autowired
        private BillNotificationInfoMapper billNotificationInfoMapper;

        @Autowired
        private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

        @Autowired
        private PayInvoiceInfoMapper payInvoiceInfoMapper;

        @Autowired
        private PayInvoiceDetailMapper payInvoiceDetailMapper;

        @Autowired
        private OrganizationInfoService organizationInfoService;

        @Autowired
        private EnumsService enumsService;

        @Override
        public BusiQryNtfDetailPart1RspBO qryNotifyDetailPart1Dlzq(BusiQryNotificationDetailReqBO reqBO) {
                // The guard skips building the toString() message when debug logging is off.
                if (logger.isDebugEnabled()) {
                        logger.debug("查询开票通知详情业务服务第一部分入参："
                                        +
                                        reqBO.toString());
                }
                // Only null is rejected here; an empty string still goes on to the primary-key
                // lookup and fails there with 18001.
                if (reqBO.getNotificationNo() == null) {
                        throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
                }
                // This instance is overwritten by the lookup, so the null check below is what
                // detects a missing notification.
                BillNotificationInfo notification = new BillNotificationInfo();
                try {
                        notification =
                                        billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
                }
                catch (Exception e) {
                        logger.error("查询开票通知单列表-通知单号入参：" + reqBO.getNotificationNo(), e);
                        throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
                }
                // A missing notification is reported with code 18001, separate from the 18000 used
                // for database errors.
                if (notification == null) {
                        logger.info("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参："
                                        + reqBO.getNotificationNo());
                        throw new PfscExtBusinessException("18001", "开票通知单号：" + reqBO.getNotificationNo() + "没有通知单记录");
                }

                // 排序（数据库的字段名：数据库字段表别名.列名-顺序）
                String orderBy = null;
                // Sorting is applied only when both name and order are non-empty; otherwise
                // orderBy stays null and the mapper receives null.
                if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
                        // sqlValidate returning true means the value is rejected; either field
                        // failing aborts with 18000 before any order query runs.
                        if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName())
                                        || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                                logger.error("您发送请求中的参数中含有非法字符");
                                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
                        }
                        // For example, sortName "t.order_date" and sortOrder "desc" give
                        // "t.order_date desc", which is passed unchanged to the mapper.
                        orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
                }

                // The Page carries the requested page number and size into the mapper, and its
                // totals are read back only after the query.
                Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());

                List<PayPurchaseOrderInfo> orderInfos = new LinkedList<>();
                try {
                        orderInfos = payPurchaseOrderInfoMapper.getListPageByItemNotifNo(
                                        reqBO.getNotificationNo(), page, orderBy);
                }
                catch (Exception e) {
                        logger.info("payPurchaseOrderInfoMapper.getListPageByNotifNo查询返回为空,入参："
                                        + reqBO.getNotificationNo(), e);
                        throw new PfscExtBusinessException("18001", "开票通知单号，查询订单信息，数据库操作失败");
                }
                // Unlike part 2, an empty order page is an error (18001) instead of an empty
                // response.
                if (orderInfos.isEmpty()) {
                        logger.info("payPurchaseOrderInfoMapper.selectByNotifNo查询返回为空,入参："
                                        + reqBO.getNotificationNo());
                        throw new PfscExtBusinessException("18001", "开票通知单号：" + reqBO.getNotificationNo() + "没有订单记录");
                }

                BusiQryNtfDetailPart1RspBO rspBO = new BusiQryNtfDetailPart1RspBO();

                rspBO.setNotificationNo(notification.getNotificationNo());
                rspBO.setApplyDate(notification.getApplyDate());
                rspBO.setApplyAmt(notification.getAmt());
                // This is the total order count across all pages, not the number of rows in the
                // current page.
                rspBO.setOrderNum(page.getTotalCount());                                           // 关联订单数
                rspBO.setApplyBranch(notification.getOperNo());
                // The applying branch name is looked up from the operator number copied just
                // above.
                String orgNameStr = organizationInfoService.queryOrgName(rspBO.getApplyBranch());
                rspBO.setApplyBranchName(orgNameStr);

                rspBO.setInvoiceTitle(notification.getInvoceName());
                rspBO.setInvoiceType(notification.getInvoceType());
                rspBO.setTaxId(notification.getTaxNo());
                rspBO.setCompanyAddr(notification.getAddr());
                rspBO.setPhone(notification.getPhone());
                rspBO.setOpenBankName(notification.getBankName());
                rspBO.setBankAcctNo(notification.getBankAccNo());
                rspBO.setMailAddr(notification.getAddrDesc());
                // For the two consult-price sources the mail phone comes from tel; every other
                // source, including null, uses mobile.
                if (OrderSource.CONSULT_PRICE.getCode().equals(notification.getSource()) ||
                                OrderSource.CONSULT_PRICE_FRAME.getCode().equals(notification.getSource())) {
                        rspBO.setMailPhone(notification.getTel());
                }
                else {
                        rspBO.setMailPhone(notification.getMobile());
                }
                rspBO.setMailReciever(notification.getName());

                // Item lookups happen per order here, so one order without items aborts the whole
                // response.
                rspBO.setRows(moveOrderInfosToVO(orderInfos, reqBO.getNotificationNo()));

                // 分页
                rspBO.setRecordsTotal(page.getTotalCount());
                // total holds the page count, while recordsTotal holds the row count.
                rspBO.setTotal(page.getTotalPages());
                rspBO.setPageNo(page.getPageNo());
                return rspBO;
        }

        @Override
        public BusiQryNtfDetailPart2DlzqRspBO qryNotifyDetailPart2Dlzq(BusiQryNotificationDetailReqBO reqBO) {
                if (logger.isDebugEnabled()) {
                        logger.debug("查询开票通知详情业务服务第二部分-电力专区入参：" +
                                        reqBO.toString());
                }
                if (reqBO.getNotificationNo() == null) {
                        throw new PfscExtBusinessException("0001", "查询开票通知详情业务服务-开票通知单号[notificationNo]不能为空");
                }
                BillNotificationInfo notification = new BillNotificationInfo();
                try {
                        notification =
                                        billNotificationInfoMapper.selectByPrimaryKey(reqBO.getNotificationNo());
                }
                catch (Exception e) {
                        logger.error("查询开票通知单列表-通知单号入参：" + reqBO.getNotificationNo(), e);
                        throw new PfscExtBusinessException("18000", "查询开票通知列表-数据库操作错误");
                }
                if (notification == null) {
                        logger.info("billNotificationInfoMapper.selectByPrimaryKey查询返回为空,入参："
                                        + reqBO.getNotificationNo());
                        throw new PfscExtBusinessException("18001", "开票通知单号：" + reqBO.getNotificationNo() + "没有通知单记录");
                }

                // 排序（数据库的字段名：数据库字段表别名.列名-顺序）
                String orderBy = null;
                if (!StringUtils.isEmpty(reqBO.getSortName()) && !StringUtils.isEmpty(reqBO.getSortOrder())) {
                        if (AntiSqlInjectionManage.sqlValidate(reqBO.getSortName())
                                        || AntiSqlInjectionManage.sqlValidate(reqBO.getSortOrder())) {
                                logger.error("您发送请求中的参数中含有非法字符");
                                throw new PfscExtBusinessException("18000", "您发送请求中的参数中含有非法字符");
                        }
                        orderBy = reqBO.getSortName() + " " + reqBO.getSortOrder();
                }

                Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());

                List<PayInvoiceInfo> invoiceList = new LinkedList<>();
                try {
                        invoiceList = payInvoiceInfoMapper.getListPageByNotifNo(reqBO.getNotificationNo(), page, orderBy);
                }
                catch (Exception e) {
                        logger.info("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参："
                                        + reqBO.getNotificationNo(), e);
                        throw new PfscExtBusinessException("18001", "开票通知单号，查询发票信息，数据库操作失败");
                }

                BusiQryNtfDetailPart2DlzqRspBO rspBO = new BusiQryNtfDetailPart2DlzqRspBO();

                // The early return leaves rows and every paging field unset on the response.
                if (invoiceList.isEmpty()) {
                        logger.info("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参："
                                        + reqBO.getNotificationNo());
                        return rspBO;
                }

                List<InvoiceInfoVO> invoices = new LinkedList<>();

                for (PayInvoiceInfo singleInvoice : invoiceList) {
                        InvoiceInfoVO invoiceInfo = new InvoiceInfoVO();
                        // copyProperties fills the VO from same-named properties, so the invoice
                        // type and the key fields below are read from the copy.
                        BeanUtils.copyProperties(singleInvoice, invoiceInfo);
                        // The stored type code is mapped to its enum, and EnumsService supplies
                        // the display text.
                        InvoiceType invoiceTypeEnum = InvoiceType.getInstance(invoiceInfo.getInvoiceType());
                        invoiceInfo.setInvoiceTypeStr((enumsService.getDescr(invoiceTypeEnum)));

                        List<PayInvoiceDetail> invoiceDetails = new LinkedList<>();
                        try {
                                // Details are fetched per invoice using the code, number and date
                                // taken from the invoice row.
                                invoiceDetails =
                                                payInvoiceDetailMapper.selectByInvoiceListPK(
                                                                invoiceInfo.getInvoiceCode(),
                                                                invoiceInfo.getInvoiceNo(), invoiceInfo.getInvoiceDate());
                        }
                        catch (Exception e) {
                                logger.info("payInvoiceDetailMapper.getPageByInvoiceListPK查询出错,入参：" +
                                                singleInvoice.getInvoiceCode() + "," + singleInvoice.getInvoiceNo() +
                                                "," + singleInvoice.getInvoiceDate(), e);
                                throw new PfscExtBusinessException("18001", "开票通知单号，查询发票详情信息，数据库操作失败");
                        }
                        // Invoices with no details are left out of rows, so rows can be shorter
                        // than the page while recordsTotal still counts them.
                        if (invoiceDetails.isEmpty()) {
                                logger.info("payInvoiceInfoMapper.selectByNotifyNo查询返回为空,入参："
                                                + singleInvoice.getInvoiceCode() + "," + singleInvoice.getInvoiceNo() +
                                                "," + singleInvoice.getInvoiceDate());
                                continue;
                        }

                        List<InvoiceDetailVO> detailsOut = new LinkedList<>();
                        for (PayInvoiceDetail singleDetail : invoiceDetails) {
                                InvoiceDetailVO invoiceDetailOut = new InvoiceDetailVO();
                                BeanUtils.copyProperties(singleDetail, invoiceDetailOut);
                                detailsOut.add(invoiceDetailOut);
                        }
                        // Details are attached only once at least one exists, so every invoice
                        // that is returned carries a non-empty detail list.
                        invoiceInfo.setInvoiceDetails(detailsOut);
                        invoices.add(invoiceInfo);
                }

                rspBO.setRows(invoices);

                // 分页
                rspBO.setRecordsTotal(page.getTotalCount());
                // As in part 1, total is the page count, recordsTotal is the row count and pageNo
                // is the page the Page reports.
                rspBO.setTotal(page.getTotalPages());
                rspBO.setPageNo(page.getPageNo());

                return rspBO;
        }

        /**
         * Turns each order row into an OrderInfoVO. For each order it adds a supplier name,
         * purchaser name and status description, and loads its item lines by notification number,
         * order id and inspection id. It throws 18000 on a query error or when any order has no
         * items, so callers get either every order fully expanded or an exception.
         */
        private List<OrderInfoVO> moveOrderInfosToVO(List<PayPurchaseOrderInfo> orderInfos, String notificationNo) {
                List<OrderInfoVO> infos = new LinkedList<>();
                for (PayPurchaseOrderInfo singleInfo : orderInfos) {
                        OrderInfoVO singleVO = new OrderInfoVO();
                        // The supplier number is copied first because the name lookup on the next
                        // line reads it back from the VO.
                        singleVO.setSupplierNo(singleInfo.getSupplierNo());
                        String supplierStr =
                                        organizationInfoService.querySupplierName(singleVO.getSupplierNo());
                        singleVO.setSupplierName(supplierStr);
                        // Both confirmDate and lastConfirmDate are taken from the same receive
                        // date.
                        singleVO.setConfirmDate(singleInfo.getRecvDate());
                        // The inspection and order ids are turned into strings for the VO through
                        // String.valueOf.
                        singleVO.setInspectionId(String.valueOf(singleInfo.getInspectionId()));
                        singleVO.setLastConfirmDate(singleInfo.getRecvDate());
                        singleVO.setOrderAmt(singleInfo.getOrderAmt());
                        singleVO.setOrderCreateDate(singleInfo.getOrderDate());
                        singleVO.setOrderCreator(singleInfo.getPurchaserName());
                        singleVO.setOrderId(String.valueOf(singleInfo.getOrderId()));
                        singleVO.setPurchaseOrderCode(singleInfo.getPurchaseOrderCode());
                        singleVO.setPurchaseOrderName(singleInfo.getPurchaseOrderName());
                        singleVO.setOrderStatus(singleInfo.getOrderStatus());
                        // The status code copied above is mapped to its enum, and EnumsService
                        // supplies the readable status text.
                        OrderStatus orderStatusEnum = OrderStatus.getInstance(singleVO.getOrderStatus());
                        singleVO.setOrderStatusStr(enumsService.getDescr(orderStatusEnum));
                        singleVO.setOrderType(singleInfo.getOrderType());
                        singleVO.setPurchaseNo(singleInfo.getPurchaseNo());
                        // The purchaser name is looked up from the purchase number through the
                        // same organisation lookup used for the applying branch.
                        String purchaserName =
                                        organizationInfoService.queryOrgName(singleVO.getPurchaseNo());
                        singleVO.setPurchaserName(purchaserName);

                        List<PayItemInfo> itemInfos = new LinkedList<>();
                        try {
                                // Items are narrowed to this notification as well as to the order
                                // and inspection, so other notifications on the same order are
                                // excluded.
                                itemInfos = payItemInfoMapper.selectByNtfNoAndOrderIdAndInspId(
                                                notificationNo, singleInfo.getOrderId(), singleInfo.getInspectionId());
                        }
                        catch (Exception e) {
                                throw new PfscExtBusinessException("18000",
                                                "查询开票通知详情业务服务-采购商品表 数据库操作错误", e);
                        }
                        // The message names the notification and order so the failing order can be
                        // found; orders already built are discarded with the exception.
                        if (itemInfos.isEmpty()) {
                                throw new PfscExtBusinessException("18000", "通知单号：" + notificationNo + ",订单编号："
                                                + singleInfo.getOrderId() + ",查询开票通知详情业务服务-采购商品表 查询返回结果为空");
                        }
                        List<OrderItemVO> itemVOs = new LinkedList<>();
                        for (PayItemInfo itemInfo : itemInfos) {
                                OrderItemVO vo = new OrderItemVO();
                                // 商品名称
                                vo.setItemName(itemInfo.getItemName());
                                // 规格型号
                                vo.setSpec(itemInfo.getSpec());
                                // The model is set alongside spec under the same heading.
                                vo.setModel(itemInfo.getModel());
                                // 单位
                                vo.setUnit(itemInfo.getUnitName());
                                // The unit id is kept next to the unit name.
                                vo.setUnitId(itemInfo.getUnitId());
                                // 数量
                                vo.setQuantity(itemInfo.getQuantity());
                                // 销售价
                                vo.setSalePrice(itemInfo.getPurchaseUnitPrice());
                                // 合计价含税
                                BigDecimal sumTaxPrice = itemInfo.getUntaxAmt().add(itemInfo.getTaxAmt());
                                // The tax-inclusive total is the sum of the untaxed amount and the
                                // tax amount, so both must be non-null; for example 100.00 + 13.00
                                // gives 113.00.
                                vo.setSumTaxPrice(sumTaxPrice);
                                // 合计金额
                                vo.setTotalAmt(itemInfo.getAmount());
                                // 商品编码
                                vo.setSkuId(itemInfo.getSkuId());
                                // Items keep the order the mapper returned them in.
                                itemVOs.add(vo);
                        }
                        singleVO.setItemList(itemVOs);
                        // Orders are appended in the order of the paged query, so the row order
                        // follows the requested sort.
                        infos.add(singleVO);
                }
                return infos;
        }
}
