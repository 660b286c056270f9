/*
 * Checks, before a return application starts, that the selected billing applications can be
 * returned together. It loads them in one query and walks them once, requiring each to be in the
 * bill-sent status and all to share supplier, operating unit, invoice type and invoice form. The
 * first failing rule throws; otherwise an empty response is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.InvoiceReturnCheckService;
import com.zenronix.pfscext.api.busi.bo.InvoiceReturnCheckReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class InvoiceReturnCheckServiceImpl implements InvoiceReturnCheckService {

    private final static Logger logger = LoggerFactory.getLogger(InvoiceReturnCheckServiceImpl.class);

    @Autowired
    private EnumsService enumsService;
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO query(InvoiceReturnCheckReqBO inBO)  {
        if(logger.isDebugEnabled()){
            logger.debug("退票校验服务（平台使用费退票）入参：" + inBO);
        }

        List<String> applyNos = inBO.getApplyNos();

        if(CollectionUtils.isEmpty(applyNos)){
            throw new PfscExtBusinessException("0001","请勾选");
        }

        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNos);
        List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);

        // These hold reference values taken from the records as they are walked; each later record
        // is compared against them.
        Long supplierNo = null;
        Long operUnitNo = null;
        String invoiceType = null;
        String invoiceClasses = null;

        // Only rows the mapper returns are checked, so an empty result passes without error.
        for(BillApplyInfo apply : applys){
            // 校验单据状态
            if(!BillStatus.SEND_BILL.getCode().equals(apply.getBillStatus())) {
                throw new PfscExtBusinessException("0001", "开票申请单的状态必须是" + enumsService.getDescr(BillStatus.SEND_BILL));
            }
            // 校验同一个供应商
            if(supplierNo == null) {
                supplierNo = apply.getSupplierNo();
            } else if(!supplierNo.equals(apply.getSupplierNo())) {
                throw new PfscExtBusinessException("0001", "不同供应商不能一起申请退票");
            }
            // 校验同一个专业公司
            if(operUnitNo == null) {
                operUnitNo = apply.getOperUnitNo();
            } else if(!operUnitNo.equals(apply.getOperUnitNo())) {
                throw new PfscExtBusinessException("0001", "不同专业公司不能一起申请退票");
            }
            // 校验发票类型 专票 、 普票
            if(invoiceType == null) {
                invoiceType = apply.getInvoiceType();
            } else if(!invoiceType.equals(apply.getInvoiceType())) {
                throw new PfscExtBusinessException("0001", "专票和普票不能一起申请退票");
            }
            // 校验发票形态 电子发票 、 纸质发票
            if(invoiceClasses == null) {
                invoiceClasses = apply.getInvoiceClasses();
            } else if(!invoiceClasses.equals(apply.getInvoiceClasses())) {
                throw new PfscExtBusinessException("0001", "电子发票和纸质发票不能一起申请退票");
            }
        }

        return new PfscExtRspBaseBO();
    }

}
