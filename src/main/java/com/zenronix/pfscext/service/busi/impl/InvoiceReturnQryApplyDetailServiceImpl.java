/*
 * Builds the detail view of one return request for display. It validates the bill number and loads
 * the request header, then copies the header fields and the return type description into the
 * response. For each detail row of the request, ordered by bill and apply number, it runs a join
 * query for the related invoices. It then sorts each returned invoice into the original,
 * red-reversal or blue slot of one item, based on its return flag. Enum codes on each invoice are
 * turned into descriptions through EnumsService, and an OSS URL is derived from the electronic
 * invoice file name.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.druid.util.StringUtils;
import com.zenronix.pfscext.api.busi.InvoiceReturnQryApplyDetailService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailItemRspBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailReqBO;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnQryApplyDetailRspBO;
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
import java.util.Iterator;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceReturnQryApplyDetailServiceImpl implements InvoiceReturnQryApplyDetailService {

    private static final Logger logger = LoggerFactory.getLogger(InvoiceReturnQryApplyDetailServiceImpl.class);

    /**
     * The debug level is read once when the class loads, so later runtime changes to the log level
     * are not picked up here.
     */
    private static final boolean IS_DEBUG_ENABLED = logger.isDebugEnabled();

    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;
    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;
    @Autowired
    private EnumsService enumsService;

    @Override
    public InvoiceReturnQryApplyDetailRspBO query(InvoiceReturnQryApplyDetailReqBO reqBO) {

        if (IS_DEBUG_ENABLED) {
            logger.debug("查看退票申请详情页面服务入参：{}", reqBO);
        }

        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "请求入参为空");
        }
        // Druid's StringUtils.isEmpty treats both null and "" as empty.
        if (StringUtils.isEmpty(reqBO.getBillNo())) {
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }

        String billNo = reqBO.getBillNo();

        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);

        if (invoiceReturn == null){
            throw new PfscExtBusinessException("0001", "退票申请单不存在，请核实");
        }

        InvoiceReturnQryApplyDetailRspBO resultRspBO = new InvoiceReturnQryApplyDetailRspBO();

        resultRspBO.setAuthRemark(invoiceReturn.getAuthRemark());
        resultRspBO.setCreateMail(invoiceReturn.getCreateMail());
        resultRspBO.setCreateOrg(invoiceReturn.getCreateOrg());
        resultRspBO.setCreatePhone(invoiceReturn.getCreatePhone());
        resultRspBO.setCreateUser(invoiceReturn.getCreateUser());
        resultRspBO.setReturnRemark(invoiceReturn.getRemark());
        resultRspBO.setType(invoiceReturn.getType());
        // The stored type code is mapped to its enum and then to a display description.
        resultRspBO.setTypeDescr(enumsService.getDescr(InvoiceReturnType.getInstance(invoiceReturn.getType())));

        List<InvoiceReturnQryApplyDetailItemRspBO> detailItemList = new ArrayList<>();
        resultRspBO.setDetailItemList(detailItemList);

        // 根据退票申请单号查询退票明细
        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setBillNo(invoiceReturn.getBillNo());
        vo.setOrderBy("BILL_NO, APPLY_NO_1");
        List<InvoiceReturnDetail> returnDetailList = invoiceReturnDetailMapper.selectList(vo);

        InvoiceReturnQryApplyDetailItemRspBO itemRspBO;
        InvoiceReturnDetailExt extBO;
        InvoiceReturnQryApplyDetailItemRspBO.InvoiceReturnQryInvoiceDetailRspBO invoiceDetailRspBO;
        List<InvoiceReturnDetailExt> detailExtList;
        Integer invoiceTypeValue;
        for (InvoiceReturnDetail detailVO : returnDetailList) {
            // 查询发票信息
            vo.setBillNoConcatInvoiceNo(detailVO.getBillNo() + "-" + detailVO.getInvoiceNo1());
            detailExtList = invoiceReturnDetailMapper.selectJoinApplyAndInvoice(vo);

            itemRspBO = new InvoiceReturnQryApplyDetailItemRspBO();

            for (Iterator<InvoiceReturnDetailExt> it = detailExtList.iterator(); it.hasNext();){
                extBO = it.next();

                // The invoice detail type is an inner class, so each instance must be created
                // through its enclosing item with itemRspBO.new.
                invoiceDetailRspBO = itemRspBO.new InvoiceReturnQryInvoiceDetailRspBO();
                // Spring copies every readable property of the joined row to a writable property
                // with the same name and a compatible type.
                BeanUtils.copyProperties(extBO, invoiceDetailRspBO);
                // The invoice type is stored as a string; empty becomes null before the enum
                // lookup, and a non-numeric value throws NumberFormatException.
                invoiceTypeValue = StringUtils.isEmpty(invoiceDetailRspBO.getInvoiceType()) ? null : Integer.parseInt(invoiceDetailRspBO.getInvoiceType());
                invoiceDetailRspBO.setInvoiceTypeDescr(enumsService.getDescr(InvoiceType.getInstance(invoiceTypeValue)));
                invoiceDetailRspBO.setInvoiceClassesDescr(enumsService.getDescr(InvoiceClasses.getInstance(invoiceDetailRspBO.getInvoiceClasses())));
                invoiceDetailRspBO.setInvoiceStatusDescr(enumsService.getDescr(SaleInvoiceInfoInvoiceStatus.getInstance(invoiceDetailRspBO.getInvoiceStatus())));
                invoiceDetailRspBO.setInvoiceUrl(FileUtils.obtainOSSUrl(invoiceDetailRspBO.getElectronicInvoiceName()));

                // If several rows carry the same flag, the last one overwrites the slot; rows with
                // any other flag are left out of the item.
                if ("1".equals(extBO.getReturnFlag())){ // 原发票信息
                    itemRspBO.setOriginInvoiceDetailRspBO(invoiceDetailRspBO);
                } else if ("2".equals(extBO.getReturnFlag())){ // 红冲发票信息
                    itemRspBO.setRedInvoiceDetailRspBO(invoiceDetailRspBO);
                } else if("3".equals(extBO.getReturnFlag())){ // 蓝票发票
                    itemRspBO.setBlueInvoiceDetailRspBO(invoiceDetailRspBO);
                }
            }

            // Each detail row adds exactly one item, even when the join returns no rows and no
            // slot is set.
            detailItemList.add(itemRspBO);

        }

        return resultRspBO;
    }
}
