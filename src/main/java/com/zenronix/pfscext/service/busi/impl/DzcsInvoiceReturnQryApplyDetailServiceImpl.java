/*
 * Builds the detail view for one supermarket invoice-return request. It loads the header by bill
 * number and copies its applicant, remark and type fields into the response. It then lists the
 * detail rows, ordered by bill number and first application number. For each row, a join query
 * returns the related invoices; each one is copied into an invoice BO with readable descriptions
 * and a file URL. Each invoice is then placed in the original, red or blue slot according to its
 * return flag.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnQryApplyDetailService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyDetailItemRspBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnQryApplyDetailRspBO;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailExt;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnType;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.enums.SaleInvoiceInfoInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class DzcsInvoiceReturnQryApplyDetailServiceImpl implements DzcsInvoiceReturnQryApplyDetailService {
    private static final Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnQryApplyDetailServiceImpl.class);
    /**
     * The level is read once when the class loads, so a later change of log level does not switch
     * this debug output on or off.
     */
    private static final boolean isDebugEnabled = logger.isDebugEnabled();

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private EnumsService enumsService;

    @Override
    public DzcsInvoiceReturnQryApplyDetailRspBO query(DzcsInvoiceReturnQryApplyDetailReqBO reqBO) {

        if (isDebugEnabled) {
            logger.debug("电子超市查看退票申请详情页面服务入参：{}", reqBO);
        }
        // The null check comes before getBillNo so that an absent request gives a business error
        // instead of a NullPointerException.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "请求入参为空");
        }
        if (StringUtils.isEmpty(reqBO.getBillNo())) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }

        String billNo = reqBO.getBillNo();
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在，请核实");
        }

        DzcsInvoiceReturnQryApplyDetailRspBO resultRspBO = new DzcsInvoiceReturnQryApplyDetailRspBO();
        resultRspBO.setAuthRemark(invoiceReturn.getAuthRemark());
        resultRspBO.setCreateMail(invoiceReturn.getCreateMail());
        resultRspBO.setCreateOrg(invoiceReturn.getCreateOrg());
        resultRspBO.setCreatePhone(invoiceReturn.getCreatePhone());
        resultRspBO.setCreateUser(invoiceReturn.getCreateUser());
        resultRspBO.setReturnRemark(invoiceReturn.getRemark());
        resultRspBO.setType(invoiceReturn.getType());
        // The stored type code is mapped to its enum and then to a display description through the
        // enums service.
        resultRspBO.setTypeDescr(enumsService.getDescr(InvoiceReturnType.getInstance(invoiceReturn.getType())));
        List<DzcsInvoiceReturnQryApplyDetailItemRspBO> detailItemList = new ArrayList<>();
        // The list is attached before it is filled, so the items added in the loop below appear in
        // the returned response.
        resultRspBO.setDetailItemList(detailItemList);

        InvoiceReturnDetailVO queryVO = new InvoiceReturnDetailVO();
        queryVO.setBillNo(invoiceReturn.getBillNo());
        // The order string is handed to the mapper as is and fixes the order of the items in the
        // response.
        queryVO.setOrderBy("BILL_NO, APPLY_NO_1");
        List<InvoiceReturnDetail> returnDetailList = invoiceReturnDetailMapper.selectList(queryVO);
        for (InvoiceReturnDetail detailVO : returnDetailList) {
            // The same query object is reused, so the bill number and ordering set above stay
            // alongside this key. For example, bill R1 with first invoice 100 gives "R1-100".
            queryVO.setBillNoConcatInvoiceNo(detailVO.getBillNo() + "-" + detailVO.getInvoiceNo1());
            List<InvoiceReturnDetailExt> detailExtList = invoiceReturnDetailMapper.selectJoinApplyAndInvoice(queryVO);
            DzcsInvoiceReturnQryApplyDetailItemRspBO itemRspBO = new DzcsInvoiceReturnQryApplyDetailItemRspBO();
            // 一行对应有三张发票信息，这三张发票信息在detailExtList中
            for (InvoiceReturnDetailExt extBO : detailExtList) {
                // The invoice BO is an inner class, so it is created through the item instance it
                // will be stored in.
                DzcsInvoiceReturnQryApplyDetailItemRspBO.DzcsInvoiceReturnQryInvoiceDetailRspBO invoiceDetailRspBO = itemRspBO.new DzcsInvoiceReturnQryInvoiceDetailRspBO();
                // Spring copies the readable properties whose names and types match, so the
                // invoice fields come straight from the join row.
                BeanUtils.copyProperties(extBO, invoiceDetailRspBO);
                // An empty invoice type maps to null. A non-numeric value makes parseInt throw
                // NumberFormatException, which fails the whole query.
                Integer invoiceTypeValue = StringUtils.isEmpty(invoiceDetailRspBO.getInvoiceType()) ? null : Integer.parseInt(invoiceDetailRspBO.getInvoiceType());
                invoiceDetailRspBO.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(invoiceTypeValue)));
                invoiceDetailRspBO.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(invoiceDetailRspBO.getInvoiceClasses())));
                invoiceDetailRspBO.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(invoiceDetailRspBO.getInvoiceStatus())));
                // The URL is derived from the stored electronic invoice file name.
                invoiceDetailRspBO.setInvoiceUrl(FileUtils.obtainOSSUrl(invoiceDetailRspBO.getElectronicInvoiceName()));
                // Flag 1 fills the original slot, 2 the red slot and 3 the blue slot. Rows with
                // any other flag are dropped, and a repeated flag overwrites the earlier invoice.
                if ("1".equals(extBO.getReturnFlag())) {
                    itemRspBO.setOriginInvoiceDetailRspBO(invoiceDetailRspBO);
                } else if ("2".equals(extBO.getReturnFlag())) {
                    itemRspBO.setRedInvoiceDetailRspBO(invoiceDetailRspBO);
                } else if ("3".equals(extBO.getReturnFlag())) {
                    itemRspBO.setBlueInvoiceDetailRspBO(invoiceDetailRspBO);
                }
            }
            // The item is added even when the join returned no rows, in which case all three
            // invoice slots stay null.
            detailItemList.add(itemRspBO);
        }

        return resultRspBO;
    }
}
