/*
 * Builds the data for exporting a receipt confirmation document. It loads one header record by
 * document number, turns its dates and amounts into display strings and resolves the organization
 * name. It then builds one row per advance-receive record, using one of two mapper queries chosen
 * by the header's source code. In the second branch, each row's transaction amount comes from a
 * per-row summed detail lookup. The header and every row go through null2DefaultValue before the
 * response is returned.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiExportRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiExportHeadRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiExportRowRecAmtConfirmRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.vo.AdvanceReceive4PdfVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.utils.AmountUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 导出收款单服务Impl
 *
 */
@Service
public class BusiExportRecAmtConfirmServiceImpl implements BusiExportRecAmtConfirmService {
	private static final Logger logger = LoggerFactory.getLogger(BusiExportRecAmtConfirmServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;                // 机构信息服务
    @Autowired
    private EnumsService enumsService;                                      // 枚举变量服务
    /**
     * Supplies the header record, read by primary key using the request's docNum.
     */
    @Autowired
    private RecAmtConfirmMapper recAmtConfirmMapper;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    /**
     * Used only in the non-ELECTRIC_MARKET branch, to sum detail amounts per advance-receive
     * sequence.
     */
    @Autowired
    private RecvAmtDetailMapper recvAmtDetailMapper;

	@Override
	public BusiExportRecAmtConfirmRspBO exportRecAmtConfirm(BusiExportRecAmtConfirmReqBO reqBO) {
    	// The guard skips building the concatenated request string when debug logging is off.
    	if(logger.isDebugEnabled()){
    		logger.debug("导出收款单服务（为BusiExportRecAmtConfirmController提供数据）入参：" + reqBO);
    	}
    	// Validation order matters: a null request is rejected before docNum is read, and both
    	// checks throw code "0001".
    	if(reqBO == null){
    		throw new PfscExtBusinessException("0001", "入参不能为空");
    	}
    	if(reqBO.getDocNum() == null){
    		throw new PfscExtBusinessException("0001", "单据编号[docNum]不能为空");
    	}
    	BusiExportRecAmtConfirmRspBO rspBO = new BusiExportRecAmtConfirmRspBO();
    	// SimpleDateFormat is not thread-safe, so both formatters are local to each call. The
    	// date-only pattern is for the header create date and the timestamp pattern is for row
    	// post dates.
    	SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd");
    	SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    	// 头部
    	BusiExportHeadRecAmtConfirmRspBO head = new BusiExportHeadRecAmtConfirmRspBO();
    	RecAmtConfirm recAmtConfirm = recAmtConfirmMapper.selectByPrimaryKey(reqBO.getDocNum());

    	// Copies same-named, type-compatible properties from the record into the header. The
    	// setters that follow add the derived string fields.
    	BeanUtils.copyProperties(recAmtConfirm, head);
    	head.setCreateDateString(simpleDateFormat1.format(recAmtConfirm.getCreateDate()));
    	head.setSumAmtString(AmountUtils.format(recAmtConfirm.getSumAmt()));
    	// The same sumAmt feeds both the formatted string and the upper-case form from
    	// AmountUtils.upper.
    	head.setSumAmtUpper(AmountUtils.upper(recAmtConfirm.getSumAmt()));
    	String orgName = organizationInfoService.queryOrgName(recAmtConfirm.getOrgId());
    	head.setOrgName(orgName);
    	// 填充空字符串
    	com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(head);
    	rspBO.setHead(head);

    	// 行
    	List<BusiExportRowRecAmtConfirmRspBO> rows = new ArrayList<>();
    	// The list is attached before it is filled, so rows added below appear in the response; it
    	// stays empty when the query returns no records.
    	rspBO.setRows(rows);
    	// Comparing from the constant's code means a null source falls into the else branch rather
    	// than failing.
    	if(OrderSource.ELECTRIC_MARKET.getCode().equals(recAmtConfirm.getSource())){
        	AdvanceReceive advanceReceive = new AdvanceReceive();
        	advanceReceive.setDocNum(reqBO.getDocNum());
    		// The probe object carries only docNum as the query condition.
    		List<AdvanceReceive4PdfVO> voList = advanceReceiveMapper.select4PdfByCondition(advanceReceive);
    		for(AdvanceReceive4PdfVO vo : voList){
    			BusiExportRowRecAmtConfirmRspBO row = new BusiExportRowRecAmtConfirmRspBO();
    			BeanUtils.copyProperties(vo, row);
    			row.setTranAmtString(AmountUtils.format(vo.getTranAmt()));
    			row.setBillAmtString(AmountUtils.format(vo.getBillAmt()));
    			row.setPostDateString(simpleDateFormat2.format(vo.getPostDate()));
    			// The view object is copied into a fresh AdvanceReceive because
    			// obtainOrgNameByAdvanceReceive takes that type.
    			AdvanceReceive advanceReceive_ = new AdvanceReceive();
    			BeanUtils.copyProperties(vo, advanceReceive_);
    			// orgName is reused per row; the header already holds its own value, so
    			// overwriting the local does not change it.
    			orgName = organizationInfoService.obtainOrgNameByAdvanceReceive(advanceReceive_);
    			row.setPayOrgName(orgName);
    			orgName = organizationInfoService.queryOrgName(vo.getRecOrgId());
    			row.setRecOrgName(orgName);
    			// The row's recType is mapped through ReceiveType.getInstance and then turned into
    			// a description by enumsService.
    			row.setRecTypeDescr(enumsService.getDescr(ReceiveType.getInstance(vo.getRecType())));
    			// 填充空字符串
            	com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(row);
    			rows.add(row);
    		}
    	}else {
    		AdvanceReceive advanceReceive = new AdvanceReceive();
    		advanceReceive.setDocNum(reqBO.getDocNum());
    		List<AdvanceReceive4PdfVO> voList = advanceReceiveMapper.select4PdfByConditionDlzq(advanceReceive);

    		for(AdvanceReceive4PdfVO vo : voList){
        		RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
        		recvAmtDetailVO.setDocNum(reqBO.getDocNum());
        		recvAmtDetailVO.setAdvRecvSeq(vo.getSeq());
        		// One sum query runs per row, keyed by docNum plus this record's seq.
        		RecvAmtDetail recvAmtDetail = recvAmtDetailMapper.selectSum(recvAmtDetailVO);
    			BusiExportRowRecAmtConfirmRspBO row = new BusiExportRowRecAmtConfirmRspBO();
    			BeanUtils.copyProperties(vo, row);
    			// Unlike the other branch, the transaction amount string comes from the summed
    			// detail amount, not from vo.getTranAmt().
    			row.setTranAmtString(AmountUtils.format(recvAmtDetail.getAmount()));
    			row.setBillAmtString(AmountUtils.format(vo.getBillAmt()));
    			row.setPostDateString(simpleDateFormat2.format(vo.getPostDate()));
    			AdvanceReceive po = new AdvanceReceive();
    			BeanUtils.copyProperties(vo, po);
    			orgName = organizationInfoService.obtainOrgNameByAdvanceReceive(po);
    			row.setPayOrgName(orgName);
    			orgName = organizationInfoService.queryOrgName(vo.getRecOrgId());
    			row.setRecOrgName(orgName);
    			row.setRecTypeDescr(enumsService.getDescr(ReceiveType.getInstance(vo.getRecType())));
    			// 填充空字符串
            	com.zenronix.pfscext.utils.BeanUtils.null2DefaultValue(row);
    			rows.add(row);
    		}
    	}

		return rspBO;
	}
}
