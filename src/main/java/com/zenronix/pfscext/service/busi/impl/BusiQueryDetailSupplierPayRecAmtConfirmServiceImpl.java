/*
 * Builds the detail view of a receipt confirmation: the header comes from the confirmation found
 * by docNum, and the rows are one page of advance-receive records. For each row it resolves
 * organisation names and enum descriptions, computes the outstanding amount, sums the write-off
 * recorded under this confirmation, and joins the inquiry numbers, supplier names and material
 * classes of the linked pay orders into comma-separated text. Paging totals come from the Page
 * object that the mapper fills, so they are read only after selectListPageDlzq. A null request, a
 * null docNum or a missing confirmation throws code 0001.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailSupplierPayRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailHeadSupplierPayRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailListSupplierPayRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailSupplierPayRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailSupplierPayRecAmtConfirmRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.InquiryPayOrderMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.InquiryPayOrder;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.FileUtils;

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
 * 供应商缴费收款确认单查询服务实现类
 *
 */
@Service
public class BusiQueryDetailSupplierPayRecAmtConfirmServiceImpl implements BusiQueryDetailSupplierPayRecAmtConfirmService {
    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailSupplierPayRecAmtConfirmServiceImpl.class);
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
    private InquiryPayOrderMapper inquiryPayOrderMapper;
    @Override
    public BusiQueryDetailSupplierPayRecAmtConfirmRspBO queryDetailSupplierPayRecAmtConfirm(BusiQueryDetailSupplierPayRecAmtConfirmReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("查询供应商缴费收款确认单详情服务入参："+reqBO);
        }
        //校验入参
        if(reqBO==null){
            throw new PfscExtBusinessException("0001","入参不能为空");
        }
        if(reqBO.getDocNum()==null){
            throw new PfscExtBusinessException("0001","单据编号不能为空");
        }
        //根据docNum查询收款确认单
        RecAmtConfirm recAmtConfirm=recAmtConfirmMapper.selectByPrimaryKey(reqBO.getDocNum());
        if(recAmtConfirm==null){
            throw new PfscExtBusinessException("0001","收款确认单不存在");
        }
        //查询对应的预收款服务数据
        AdvanceReceiveVO advanceReceiveVO=new AdvanceReceiveVO();
        // Request properties with matching names become the row query's filters; the sort is set
        // after the copy so it is always SEQ descending.
        BeanUtils.copyProperties(reqBO,advanceReceiveVO);
        advanceReceiveVO.setOrderBy("tt.SEQ desc");
        // The mapper fills this Page's totals, which are copied onto the response a few lines
        // below.
        Page<Map<String, Object>> page = new Page<Map<String, Object>>(reqBO.getPageNo(), reqBO.getPageSize());
        List<AdvanceReceive> rows=advanceReceiveMapper.selectListPageDlzq(advanceReceiveVO,page);

        //封装响应数据
        BusiQueryDetailSupplierPayRecAmtConfirmRspBO rspBO=new BusiQueryDetailSupplierPayRecAmtConfirmRspBO();
        BusiQueryDetailHeadSupplierPayRecAmtConfirmRspBO head=new BusiQueryDetailHeadSupplierPayRecAmtConfirmRspBO();
        // Head and rows are attached before filling, so an empty page still returns the header
        // with an empty, non-null rows list.
        rspBO.setHead(head);
        List<BusiQueryDetailListSupplierPayRecAmtConfirmRspBO> detailRows=new ArrayList<BusiQueryDetailListSupplierPayRecAmtConfirmRspBO>();
        rspBO.setRows(detailRows);
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        BeanUtils.copyProperties(recAmtConfirm,head);
        // The copy fills the header first, then docNum is overwritten as text from the
        // confirmation's own key.
        head.setDocNum(String.valueOf(recAmtConfirm.getDocNum()));
        String orgName=organizationInfoService.queryOrgName(recAmtConfirm.getOrgId());
        head.setOrgName(orgName);
        for(AdvanceReceive row:rows){
            BusiQueryDetailListSupplierPayRecAmtConfirmRspBO detail=new BusiQueryDetailListSupplierPayRecAmtConfirmRspBO();
            BeanUtils.copyProperties(row,detail);
            detail.setPayOrgName(organizationInfoService.obtainOrgNameByAdvanceReceive(row));

            // orgName is reused here for each row's receiving organisation, after its header value
            // has already been stored.
            orgName=organizationInfoService.queryOrgName(row.getRecOrgId());
            detail.setRecOrgName(orgName);

            // Each stored code is turned into an enum instance by getInstance and then into its
            // display text by enumsService.
            detail.setRecTypeDescr(enumsService.getDescr(ReceiveType.getInstance(row.getRecType())));
            detail.setStatusDescr(enumsService.getDescr(AdvanceReceiveStatus.getInstance(row.getStatus())));

            // Next, the outstanding amount is computed from values copied from the row: tranAmt
            // 1000.00 minus writeoffAmt 400.00 gives 600.00.
            detail.setSourceName(enumsService.getDescr(OrderSource.getInstance(row.getSource())));
            //待核销金额 = 交易金额 - 已核销金额
            detail.setToReceiveAmt(detail.getTranAmt().subtract(detail.getWriteoffAmt()));
            //查询本次核销
            RecvAmtDetailVO recvAmtDetailVO=new RecvAmtDetailVO();
            // This filter, keyed by the confirmation's docNum and the row's seq, is shared by the
            // sum query and the list query below.
            recvAmtDetailVO.setDocNum(recAmtConfirm.getDocNum());
            recvAmtDetailVO.setAdvRecvSeq(row.getSeq());
            // The returned amount is the write-off recorded under this confirmation for this one
            // row, not the row's total writeoffAmt.
            RecvAmtDetailVO queryAmtDetailVO =recvAmtDetailMapper.selectSum2(recvAmtDetailVO);
            detail.setWriteoffAmtThisTime(queryAmtDetailVO.getAmount());

            //查询关联的询价单编号,供应商名称,品目类别
            List<RecvAmtDetail> recvAmtDetailList = recvAmtDetailMapper.getList(recvAmtDetailVO);
            // Pay order numbers are collected as they come, duplicates included, and resolved in
            // one batch query.
            List<String> payOrderNos=new ArrayList<>();
            for(RecvAmtDetail recvdetail : recvAmtDetailList){
                payOrderNos.add(recvdetail.getPayOrderNo());
            }
            List<InquiryPayOrder> inquiryPayOrderList = inquiryPayOrderMapper.selectByPayOrderNos(payOrderNos);
            // Each appended value is followed by a comma, which getProcessVal later strips from
            // the end.
            StringBuffer allInquiryNo=new StringBuffer();
            StringBuffer allSupplierName=new StringBuffer();
            StringBuffer allMaterialsClass=new StringBuffer();
            for(InquiryPayOrder inquiryOrder : inquiryPayOrderList){

                // Null or blank values are skipped, so no empty segments appear; repeats are kept,
                // so suppliers A, A, B give "A,A,B".
                if(StringUtils.hasText(inquiryOrder.getInquiryNo())){
                    allInquiryNo.append(inquiryOrder.getInquiryNo()).append(",");
                }
                String supplierName = organizationInfoService.querySupplierName(inquiryOrder.getSupplierId());
                if(StringUtils.hasText(supplierName)){
                    allSupplierName.append(supplierName).append(",");
                }
                if(StringUtils.hasText(inquiryOrder.getMaterialsClass())){
                    allMaterialsClass.append(inquiryOrder.getMaterialsClass()).append(",");
                }
            }
            //去最后一个逗号
            detail.setAllInquiryNo(getProcessVal(allInquiryNo));
            detail.setAllSupplierName(getProcessVal(allSupplierName));
            detail.setAllMaterialsClass(getProcessVal(allMaterialsClass));

            //收据地址
            detail.setReceiptUrl(FileUtils.obtainOSSUrl(detail.getReceipt()));

            // Exactly one detail is added per advance-receive row, in the mapper's SEQ-descending
            // order.
            detailRows.add(detail);
        }


        return rspBO;
    }
    /**
     * 去掉末尾的一个字符（逗号）
     * @param sb
     * @return
     */
    private String getProcessVal(StringBuffer sb) {
        String val = "";
        if(sb!=null){
            // Drops exactly one trailing character: "a,b," becomes "a,b", and an empty buffer
            // gives "".
            val = sb.length()>=1? sb.toString().substring(0,sb.length()-1):"";
        }
        return val;
    }
}
