/*
 * Builds the detail view of one payment confirmation document for either the electronic market or
 * other sources. After checking the request and loading the header by docNum, it picks the
 * advance-receive paging query from the header's source: selectListPage for the electronic market,
 * selectListPageDlzq otherwise. Each row is enriched with organisation names, enum descriptions
 * and the amount written off by this document, which for non-electronic-market rows is summed from
 * receipt-detail records. A missing request, docNum or header raises PfscExtBusinessException code
 * 0001.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiQueryDetailRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailHeadRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailListRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiQueryDetailRecAmtConfirmRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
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

/**
 * 查询收款确认单明细服务
 */
@Service
public class BusiQueryDetailRecAmtConfirmServiceImpl implements BusiQueryDetailRecAmtConfirmService {

    private static final Logger logger = LoggerFactory.getLogger(BusiQueryDetailRecAmtConfirmServiceImpl.class);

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

    @Override
    public BusiQueryDetailRecAmtConfirmRspBO queryDetailRecAmtConfirm(BusiQueryDetailRecAmtConfirmReqBO reqBO) {
        // 1、对入参进行校验
        if (logger.isDebugEnabled()) {
            logger.debug("查询收款单详情服务入参：" + reqBO);
        }
        // A null request or a null docNum fails with code 0001 before any query runs.
        if (reqBO == null) {
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        if (reqBO.getDocNum() == null) {
            throw new PfscExtBusinessException("0001", "单据编号[docNum]不能为空");
        }
        // 2、查询收款确认单
        RecAmtConfirm recAmtConfirm = recAmtConfirmMapper.selectByPrimaryKey(reqBO.getDocNum());
        if (recAmtConfirm == null) {
            throw new PfscExtBusinessException("0001", "未查询到该收款单[" + reqBO.getDocNum() + "]");
        }
        // 3、查询备付退款信息
        AdvanceReceiveVO advanceReceiveVO = new AdvanceReceiveVO();
        // Matching request properties, including docNum, are copied by name into the VO and act as
        // query filters; rows are ordered by SEQ descending.
        BeanUtils.copyProperties(reqBO, advanceReceiveVO);
        advanceReceiveVO.setOrderBy("tt.SEQ desc");
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<AdvanceReceive> rows = null;
        // 电子超市与配送业务使用不同的查询
        if(OrderSource.ELECTRIC_MARKET.getCode().equals(recAmtConfirm.getSource())){
            rows = advanceReceiveMapper.selectListPage(advanceReceiveVO, page);
        }else{
            rows = advanceReceiveMapper.selectListPageDlzq(advanceReceiveVO, page);
        }
        // 4、组装数据
        BusiQueryDetailRecAmtConfirmRspBO rspBO = new BusiQueryDetailRecAmtConfirmRspBO();
        BusiQueryDetailHeadRecAmtConfirmRspBO head = new BusiQueryDetailHeadRecAmtConfirmRspBO();
        rspBO.setHead(head);
        List<BusiQueryDetailListRecAmtConfirmRspBO> detailRows = new ArrayList<>();
        rspBO.setRows(detailRows);
        // Totals and page number are read from the page object after the query has been given it.
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setPageNo(page.getPageNo());
        BeanUtils.copyProperties(recAmtConfirm, head);
        // docNum is set explicitly as a String, since copyProperties skips properties whose types
        // are not assignable.
        head.setDocNum(String.valueOf(recAmtConfirm.getDocNum()));
        String orgName = organizationInfoService.queryOrgName(recAmtConfirm.getOrgId());
        head.setOrgName(orgName);

        for (AdvanceReceive row : rows) {
            BusiQueryDetailListRecAmtConfirmRspBO detail = new BusiQueryDetailListRecAmtConfirmRspBO();
            BeanUtils.copyProperties(row, detail);
            detail.setPayOrgName(organizationInfoService.obtainOrgNameByAdvanceReceive(row));
            orgName = organizationInfoService.queryOrgName(row.getRecOrgId());
            detail.setRecOrgName(orgName);
            detail.setRecTypeDescr(enumsService.getDescr(ReceiveType.getInstance(row.getRecType())));
            // Unlike the other enum fields, the status description comes straight from the enum
            // instance, not through EnumsService.
            detail.setStatusDescr(AdvanceReceiveStatus.getInstance(row.getStatus()).getCodeDescr());
            detail.setSourceName(enumsService.getDescr(OrderSource.getInstance(row.getSource())));
            // E.g. tranAmt 500 with writeoffAmt 200 leaves 300 still to receive.
            detail.setToReceiveAmt(detail.getTranAmt().subtract(detail.getWriteoffAmt()));

            /**
             * 电子超市业务直接返回交易金额
             * 配送业务则汇总此收款单收款到该备付的金额
             * 在配送业务的时候，匹配收款会有多个收款到该备付记录，存在一个此收款单收款到多个备付的问题
             */
            if(OrderSource.ELECTRIC_MARKET.getCode().equals(row.getSource())){
                detail.setWriteoffAmtThisTime(row.getTranAmt());
            }else{
                // 查询收款明细金额汇总
                RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
                recvAmtDetailVO.setDocNum(recAmtConfirm.getDocNum());
                recvAmtDetailVO.setAdvRecvSeq(row.getSeq());
                // Sums the receipt-detail amounts of this document against this row's SEQ, because
                // one document can be matched to several advance-receive rows and this row may
                // carry only part of it.
                RecvAmtDetailVO queryAmtDetailVO = recvAmtDetailMapper.selectSum2(recvAmtDetailVO);
                detail.setWriteoffAmtThisTime(queryAmtDetailVO.getAmount());
            }
            detail.setReceiptUrl(FileUtils.obtainOSSUrl(detail.getReceipt()));
            detailRows.add(detail);
        }
        return rspBO;
    }
}
