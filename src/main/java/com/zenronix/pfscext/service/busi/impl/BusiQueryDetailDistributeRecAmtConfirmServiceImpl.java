/*
 * Builds the detail view of one payment confirmation document for the distribution business. The
 * request is checked, the confirmation header is loaded by docNum, and one page of advance-receive
 * rows is fetched through selectListPageDlzq, newest SEQ first. Each row becomes a detail enriched
 * with organisation names, enum descriptions, an amount summed from receipt-detail records, and
 * fields of the sale orders reached through those records, joined into comma-separated strings by
 * getProcessVal. A missing header or a missing sale order stops the whole call with
 * PfscExtBusinessException code 0001, so no partial page is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailDistributeRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailDistributeRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailHeadDistributeRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailListDistributeRecAmtConfirmRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.SaleOrderInfoMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.po.SaleOrderInfo;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FileUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * 配送业务查询收款确认单明细
 *    配送模式和电子超市采用的入参和出参不同
 *    配送业务的出参，存在特殊处理的地方
 */
@Service
public class BusiQueryDetailDistributeRecAmtConfirmServiceImpl implements BusiQueryDetailDistributeRecAmtConfirmService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailDistributeRecAmtConfirmServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;

    @Autowired
    private EnumsService enumsService;

    @Autowired
    private RecAmtConfirmMapper recAmtConfirmMapper;

    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;

    @Autowired
    private RecvAmtDetailMapper recvAmtDetailMapper;

    @Autowired
    private SaleOrderInfoMapper saleOrderInfoMapper;

    @Override
    public BusiQueryDetailDistributeRecAmtConfirmRspBO queryDetailDistributeRecAmtConfirm(BusiQueryDetailDistributeRecAmtConfirmReqBO reqBO) {
        // 1、对入参进行校验
        if (logger.isDebugEnabled()) {
            logger.debug("查询配送业务收款确认单详情服务入参：" + reqBO);
        }
        // A null request or a null docNum is rejected with code 0001 before any database access.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (reqBO.getDocNum() == null) {
            throw new PfscExtBusinessException("0001", "单据编号不能为空");
        }
        // 2、查询收款确认单
        RecAmtConfirm recAmtConfirm = recAmtConfirmMapper.selectByPrimaryKey(reqBO.getDocNum());
        if (recAmtConfirm == null) {
            throw new PfscExtBusinessException("0001", "未查询到该收款单[" + reqBO.getDocNum() + "]");
        }
        // 3、查询备付退款信息
        AdvanceReceiveVO advanceReceiveVO = new AdvanceReceiveVO();
        // Spring copies each readable request property to a same-named, type-compatible writable
        // property of the VO, so docNum and any other matching request fields become query
        // criteria.
        BeanUtils.copyProperties(reqBO, advanceReceiveVO);
        advanceReceiveVO.setOrderBy("tt.SEQ desc");
        // The page is handed to the query and its totals are read back for the response
        // afterwards, so it must be built before the query and read only after it.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());

        List<AdvanceReceive> rows = advanceReceiveMapper.selectListPageDlzq(advanceReceiveVO, page);

        // 4、组装数据
        BusiQueryDetailDistributeRecAmtConfirmRspBO rspBO = new BusiQueryDetailDistributeRecAmtConfirmRspBO();
        BusiQueryDetailHeadDistributeRecAmtConfirmRspBO head = new BusiQueryDetailHeadDistributeRecAmtConfirmRspBO();
        rspBO.setHead(head);
        List<BusiQueryDetailListDistributeRecAmtConfirmRspBO> detailRows = new ArrayList<>();
        rspBO.setRows(detailRows);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        // docNum is set explicitly as a String because copyProperties skips properties whose types
        // are not assignable, so a docNum of another type would be left unset.
        BeanUtils.copyProperties(recAmtConfirm, head);
        head.setDocNum(String.valueOf(recAmtConfirm.getDocNum()));
        String orgName = organizationInfoService.queryOrgName(recAmtConfirm.getOrgId());
        head.setOrgName(orgName);

        for (AdvanceReceive row : rows) {
            BusiQueryDetailListDistributeRecAmtConfirmRspBO detail = new BusiQueryDetailListDistributeRecAmtConfirmRspBO();
            BeanUtils.copyProperties(row, detail);
            detail.setPayOrgName(organizationInfoService.obtainOrgNameByAdvanceReceive(row));
            orgName = organizationInfoService.queryOrgName(row.getRecOrgId());
            detail.setRecOrgName(orgName);
            detail.setRecTypeDescr(enumsService.getDescr(ReceiveType.getInstance(row.getRecType())));
            detail.setStatusDescr(enumsService.getDescr(AdvanceReceiveStatus.getInstance(row.getStatus())));
            detail.setSourceName(enumsService.getDescr(OrderSource.getInstance(row.getSource())));
            // Amount still to receive is tranAmt minus writeoffAmt, both copied from the row, e.g.
            // 100.00 and 30.00 give 70.00.
            detail.setToReceiveAmt(detail.getTranAmt().subtract(detail.getWriteoffAmt()));

            // 获得配送业务该字段
            RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
            recvAmtDetailVO.setDocNum(recAmtConfirm.getDocNum());
            recvAmtDetailVO.setAdvRecvSeq(row.getSeq());
            // The same VO, keyed by this document's docNum and the row's SEQ, serves both the
            // summed amount and the receipt-detail list below, so both cover only this document's
            // receipts against this row.
            RecvAmtDetailVO queryAmtDetailVO = recvAmtDetailMapper.selectSum2(recvAmtDetailVO);
            detail.setAllTheAmount(queryAmtDetailVO.getAmount());

            List<RecvAmtDetail> recvAmtDetailList = recvAmtDetailMapper.getList(recvAmtDetailVO);

            //取相应的销售单据号
            StringBuffer allSaleOrderCode  = new StringBuffer();
            // These buffers each collect one sale-order field; every value is appended with a
            // trailing comma that getProcessVal later removes.
            StringBuffer allSaleOrderName  = new StringBuffer();
            StringBuffer allOrderDate      = new StringBuffer();
            StringBuffer allSupplierName   = new StringBuffer();
            StringBuffer allOrderAmt       = new StringBuffer();
            StringBuffer allPurchaseName   = new StringBuffer();

            // A formatter created per row is never shared between concurrent calls, which matters
            // because SimpleDateFormat is not thread-safe and the service is a singleton bean.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            for(RecvAmtDetail recvAmtDetail : recvAmtDetailList){
                //根据订单ID和验收单号获取销售订单
                SaleOrderInfo saleOrder = saleOrderInfoMapper.getModelByPrimaryKey(recvAmtDetail.getOrderId(),recvAmtDetail.getInspectionId());
                if(saleOrder == null){
                    throw new PfscExtBusinessException("0001","通过验收单号["+recvAmtDetail.getInspectionId()+"]和销售订单ID["+recvAmtDetail.getOrderId()+"]找不到销售订单");
                }
                // Blank values are skipped, so the joined strings can hold different counts and
                // their entries line up by position only when every order has every field.
                if(StringUtils.hasText(saleOrder.getSaleOrderCode())){
                    allSaleOrderCode.append(saleOrder.getSaleOrderCode()+",");
                }

                if(StringUtils.hasText(saleOrder.getSaleOrderName())){
                    allSaleOrderName.append(saleOrder.getSaleOrderName()+",");
                }

                if(saleOrder.getOrderDate() != null){
                    // A date that cannot be formatted is logged and left out instead of failing
                    // the query.
                    try{
                        String orderDateStr = sdf.format(saleOrder.getOrderDate());
                        allOrderDate.append(orderDateStr+",");
                    }catch (Exception e){
                        logger.error("日期转换异常",e);
                    }
                }

                if(StringUtils.hasText(saleOrder.getSupplierName())){
                    allSupplierName.append(saleOrder.getSupplierName()+",");
                }
                if(saleOrder.getOrderAmt() != null){
                    allOrderAmt.append(saleOrder.getOrderAmt()+",");
                }

                if(StringUtils.hasText(saleOrder.getPurchaseName())){
                    allPurchaseName.append(saleOrder.getPurchaseName()+",");
                }
            }

            // Trailing commas are dropped, e.g. "SO1,SO2," becomes "SO1,SO2"; a row with no
            // receipt details gets empty strings.
            detail.setAllSaleOrderCode(getProcessVal(allSaleOrderCode));
            detail.setAllSaleOrderName(getProcessVal(allSaleOrderName));
            detail.setAllOrderDate(getProcessVal(allOrderDate));
            detail.setAllSupplierName(getProcessVal(allSupplierName));
            detail.setAllOrderAmt(getProcessVal(allOrderAmt));
            detail.setAllPurchaseName(getProcessVal(allPurchaseName));
            detail.setReceiptUrl(FileUtils.obtainOSSUrl(detail.getReceipt()));

            // Both values are taken from the row rather than the copied detail; the second is the
            // same tranAmt minus writeoffAmt difference as toReceiveAmt.
            detail.setAllWriteoffAmt(row.getWriteoffAmt());
            detail.setAllToWriteoffAmt(row.getTranAmt().subtract(row.getWriteoffAmt()));
            detailRows.add(detail);
        }

        return rspBO;
    }

    /**
     * Returns the buffer without its last character, the trailing comma; a null or empty buffer
     * gives an empty string, e.g. "A," gives "A".
     */
    private String getProcessVal(StringBuffer sb){
        String val = "";
        if(sb!=null){
            val = sb.length() >= 1?sb.toString().substring(0,sb.length()-1):"";
        }
        return val;
    }

}
