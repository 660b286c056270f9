/*
 * Withdraws a batch of billing applications from the tax-system push by returning them to NO_APPLY
 * status. It loads the applications by number and requires each one to be APPLIED or SENDING_BILL
 * and owned by the requesting company. It then refuses if any sales invoice already exists for the
 * numbers. Only after all checks pass does it run a single conditional update over the whole list.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCancelPushTaxSystemService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelPushTaxSystemReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiCancelPushTaxSystemServiceImpl implements BusiCancelPushTaxSystemService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCancelPushTaxSystemServiceImpl.class);
    
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;
    
    @Override
    public PfscExtRspBaseBO update(BusiCancelPushTaxSystemReqBO reqBO) {
        
        if(logger.isDebugEnabled()){
            logger.debug("取消推送税控服入参："+reqBO);
        }

        // The debug log above runs before this check and prints null for a null request.
        if(reqBO == null){
            throw new PfscExtBusinessException("0001", "入参不可以为空");
        }
        
        List<String> applyNoList = reqBO.getApplyNoList();
        if(applyNoList == null || applyNoList.isEmpty()){
            throw new PfscExtBusinessException("0001", "开票申请单号集合不能为空");
        }
        
        //------查询开票申请单数据------
        BillApplyInfoVO billApplyInfoVO =new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        
        // Numbers with no matching row are simply absent from applys, so only applications that
        // are found are validated.
        List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);
        
        // 检查开票状态是否符合处理状态，并且是否是本公司的
        for (BillApplyInfo apply : applys) {
            if(!BillStatus.APPLIED.getCode().equals(apply.getBillStatus())
                    && !BillStatus.SENDING_BILL.getCode().equals(apply.getBillStatus())){
                throw new PfscExtBusinessException("18000", "开票状态必须是已受理 、开票中");
            }
            // A null companyId fails on the first row found; if no rows are found, the company is
            // never checked.
            if (reqBO.getCompanyId() == null || !reqBO.getCompanyId().equals(apply.getOperUnitNo())){
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
        }
        
        //是否已经存在发票(检索数据库)
        int count= saleInvoiceInfoMapper.selectCountByApplyNos(applyNoList);
        if(count>0){
            throw new PfscExtBusinessException("18000", "已存在发票，请先作废发票");
        }
        
        // 将开票申请单状态更新为未申请
        billApplyInfoVO =new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        BillApplyInfo billApplyInfo =new BillApplyInfo();
        billApplyInfo.setBillStatus(BillStatus.NO_APPLY.getCode());
        billApplyInfoMapper.updateByCondition(billApplyInfoVO,billApplyInfo);
        
        return new PfscExtRspBaseBO();
    }
}
