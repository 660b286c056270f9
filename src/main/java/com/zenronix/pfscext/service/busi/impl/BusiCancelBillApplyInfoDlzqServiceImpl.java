/*
 * Cancels a company's invoice applications. update first loads the listed applications and rejects
 * the whole call if any of them is not in NO_APPLY status or belongs to an operating unit other
 * than the request's company id. It then marks the applications CANCEL_APPLY. Next it resets the
 * sale orders linked through their items' inspection ids to NO_APPLY with a null apply number.
 * Last, it does the same for the items themselves.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiCancelBillApplyInfoDlzqService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelBillApplyInfoDlzqReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleItemInfoMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleItemInfo;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.BillApplyInfoVO;
import com.zenronix.pfscext.dao.vo.SaleItemInfoVO;
import com.zenronix.pfscext.dao.vo.SaleOrderInfoVO;
import com.zenronix.pfscext.enums.BillStatus;
import com.zenronix.pfscext.enums.OrderStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class BusiCancelBillApplyInfoDlzqServiceImpl implements BusiCancelBillApplyInfoDlzqService {

    private static final Logger logger = LoggerFactory.getLogger(BusiCancelBillApplyInfoDlzqServiceImpl.class);
    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;
    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;
    @Autowired
    private SaleItemInfoMapper saleItemInfoMapper;

    @Override
    public PfscExtRspBaseBO update(BusiCancelBillApplyInfoDlzqReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("取消开票申请服务(电力专区)入参：" + reqBO);
        }
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        List<String> applyNoList = reqBO.getApplyNoList();
        if (applyNoList == null || applyNoList.isEmpty()) {
            throw new PfscExtBusinessException("0001", "入参开票申请单号【applyNoList】不能为空");
        }
        // 校验
        BillApplyInfoVO billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        // Apply numbers that have no stored row are simply absent from this list, so they pass
        // validation without error.
        List<BillApplyInfo> applys = billApplyInfoMapper.getList(billApplyInfoVO);
        for (BillApplyInfo apply : applys) {
            if (!BillStatus.NO_APPLY.getCode().equals(apply.getBillStatus())) {
                throw new PfscExtBusinessException("18000", "开票状态必须是" + BillStatus.NO_APPLY.getDescr());
            }
            if (!reqBO.getCompanyId().equals(apply.getOperUnitNo())) {
                throw new PfscExtBusinessException("18000", "不能办理其他公司的业务");
            }
        }
        // 修改开票申请单信息状态
        billApplyInfoVO = new BillApplyInfoVO();
        billApplyInfoVO.setApplyNoList(applyNoList);
        // The update condition names both the listed apply numbers and the NO_APPLY status that
        // was just validated.
        billApplyInfoVO.setBillStatus(BillStatus.NO_APPLY.getCode());
        BillApplyInfo billApplyInfo = new BillApplyInfo();
        billApplyInfo.setBillStatus(BillStatus.CANCEL_APPLY.getCode());
        billApplyInfoMapper.updateByCondition(billApplyInfoVO, billApplyInfo);

        // 修改订单状态
        SaleItemInfoVO saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setApplyNoList(applyNoList);
        // This lookup selects items by apply number, so it runs before the item update further
        // down, which is passed a null apply number for those items.
        List<Long> inspectionIdList = saleItemInfoMapper.selectDistinctInspectionId(saleItemInfoVO);
        // An empty id list skips the order update, so the mapper is never called with an empty
        // inspection list.
        if (!inspectionIdList.isEmpty()) {
            SaleOrderInfoVO saleOrderInfoVO = new SaleOrderInfoVO();
            saleOrderInfoVO.setInspectionIdList(inspectionIdList);
            SaleOrderInfo saleOrderInfo = new SaleOrderInfo();
            saleOrderInfo.setApplyNo(null);
            saleOrderInfo.setOrderStatus(OrderStatus.NO_APPLY.getCode());
            saleOrderInfoMapper.cancelBillApplyInfo(saleOrderInfoVO, saleOrderInfo);
        }

        // 修改销售单明细状态
        saleItemInfoVO = new SaleItemInfoVO();
        saleItemInfoVO.setApplyNoList(applyNoList);
        SaleItemInfo saleItemInfo = new SaleItemInfo();
        saleItemInfo.setApplyNo(null);
        saleItemInfo.setItemStatus(OrderStatus.NO_APPLY.getCode());
        saleItemInfoMapper.cancelBillApplyInfo(saleItemInfoVO, saleItemInfo);


        // A base response with default fields signals success; validation failures have already
        // left the method as PfscExtBusinessException.
        return new PfscExtRspBaseBO();
    }
}
