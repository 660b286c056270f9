/*
 * Cancels mailed invoice shipments, one express number at a time, for a company. Each number's
 * mail records are loaded, and the first record's mail status decides whether cancelling is
 * allowed. For a shipped parcel, the carrier's trace for that number must end in a
 * terminated-pickup or order-cancelled step. Allowed numbers go through processCancelExpress,
 * which deletes the mail records and clears mail data on the matching sale invoices; its counts
 * are summed into the response. A rejected number throws at once and stops the loop, but numbers
 * before it have already had their deletes issued.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.jd.open.api.sdk.domain.etms.TraceQueryJsf.TraceDTO;
import com.zenronix.pfscext.api.busi.BusiCancelExpressService;
import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiCancelExpressRspBO;
import com.zenronix.pfscext.api.busi.bo.QueryExpressTraceDetailRspBO;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.JdexpressToken;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiJdExpressService;
import com.zenronix.pfscext.external.api.bo.JdexpressTokenVO;
import com.zenronix.pfscext.service.atom.JdExpressTokenService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 取消邮寄发票(专业公司)
 */
public class BusiCancelExpressServiceImpl implements BusiCancelExpressService {

	private static final Logger logger = LoggerFactory.getLogger(BusiCancelExpressServiceImpl.class);

	@Autowired
	private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;

	@Autowired
	private BusiJdExpressService busiJdExpressService;

	@Autowired
	private JdExpressTokenService jdExpressTokenService;

	@Autowired
	private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

	@Override
	public BusiCancelExpressRspBO cancelExpress(BusiCancelExpressReqBO reqBO) {
		if (logger.isDebugEnabled()) {
			logger.debug("取消邮寄发票服务(专业公司) 入参：" + reqBO);
		}

		BusiCancelExpressRspBO rspBO = new BusiCancelExpressRspBO();

		/*************入参校验***********/
		if (reqBO.getCompanyId() == null) {
			// companyId is used only to fetch the express token in the shipped branch, yet it is
			// required for every call.
			throw new PfscExtBusinessException("0001", "专业公司不能为空");
		}
		// An empty list passes this check, skips the loop and returns effectRecord 0.
		if (reqBO.getExpressNo() == null) {
			throw new PfscExtBusinessException("0001", "快递单号不能为空");
		}
		// 取消成功的数量
		Integer deleteExpressInvoiceNum = 0;

		/*************遍历取消邮寄***********/
		for (String eachExpressNo : reqBO.getExpressNo()) {
			// 查询数据库是否存在该快递单号
			List<SaleInvoiceMailInfo> expressInfos = this.saleInvoiceMailInfoMapper
					.selectByExpressNo(eachExpressNo);
			// An unknown number fails the whole request, including any numbers listed after it.
			if (expressInfos.isEmpty()) {
				throw new PfscExtBusinessException("18001", "快递单号:" + eachExpressNo + "录入不正确");
			}
			// 判断当前邮寄发票状态
			// 获取第一条信息的邮寄状态
			SaleInvoiceMailInfo firstExpressInfo = expressInfos.get(0);
			// 处理中
			if (InvoiceMailSentStatus.PROCCESSING.getCode().equals(firstExpressInfo.getMailStatus())) {
				// Only the first record's status is read; other records under the same express
				// number are not checked.
				throw new PfscExtBusinessException("18000", "快递单号:" + eachExpressNo + "状态为处理中，不允许取消");
			}
			// 发送失败
			else if (InvoiceMailSentStatus.SENT_FAIL.getCode().equals(firstExpressInfo.getMailStatus())) {
				// Failed sends are cancelled directly, without querying the carrier.
				Integer processTotal = this.processCancelExpress(eachExpressNo, expressInfos);
				// The count is the number of mail records for this express number, e.g. three
				// records add 3.
				deleteExpressInvoiceNum += processTotal;
			}
			// 发送成功
			else if (InvoiceMailSentStatus.SENT_SUCCESS.getCode().equals(firstExpressInfo.getMailStatus())) {
				// 调用京东接口判断
				// 构建入参
				JdexpressToken token = this.jdExpressTokenService.getToken(reqBO.getCompanyId());
				// Token fields are copied by matching property names into the VO type that the
				// express service accepts.
				JdexpressTokenVO tokenVO = new JdexpressTokenVO();
				BeanUtils.copyProperties(token, tokenVO);
				// 响应参数
				List<TraceDTO> traceDTOList;
				try {
					traceDTOList = this.busiJdExpressService.receiveTrace(eachExpressNo, tokenVO);
				} catch (Exception e) {
					// Any failure of the trace query, checked or not, is wrapped with code 18005.
					throw new PfscExtBusinessException("18005", "调用京东接口-查询物流信息出错", e);
				}
				// 构建出参 bo
				List<QueryExpressTraceDetailRspBO> rows = new ArrayList<>();
				// 没有物流轨迹时不允许取消
				if (null == traceDTOList || traceDTOList.isEmpty()) {
					// A null or empty trace is rejected with the same message as a trace ending in
					// some other step.
					throw new PfscExtBusinessException("18000", "快递单号:" + eachExpressNo +
							"非终止揽收、下单取消，不允许取消");
				}
				for (TraceDTO traceDTO : traceDTOList) {
					QueryExpressTraceDetailRspBO row = new QueryExpressTraceDetailRspBO();
					// Each trace entry is copied by property name, so opeTitle must exist on both
					// types for the check below to see it.
					BeanUtils.copyProperties(traceDTO, row);
					rows.add(row);
				}
				// 倒序
				Collections.reverse(rows);

				// 判断倒序后第一条轨迹的操作标题
				if (!"终止揽收".equals(rows.get(0).getOpeTitle())
						&& !"下单取消".equals(rows.get(0).getOpeTitle())) {
					// After the reverse, rows.get(0) is the last entry the service returned. For
					// example, entries [pickup, transit, 下单取消] reverse to start with 下单取消, so
					// cancelling proceeds.
					throw new PfscExtBusinessException("18000", "快递单号:" + eachExpressNo +
							"非终止揽收、下单取消，不允许取消");
				} else {
					// 可以取消
					Integer processTotal = this.processCancelExpress(eachExpressNo, expressInfos);
					deleteExpressInvoiceNum += processTotal;
				}
			}
			// 未邮寄
			else if (InvoiceMailSentStatus.NOT_SENT.getCode().equals(firstExpressInfo.getMailStatus())) {
				// Not-sent records are rejected; a status matching none of the four codes falls
				// through and adds nothing.
				throw new PfscExtBusinessException("18000", "快递单号:" + eachExpressNo + "邮寄状态有误，不允许取消");
			}
		}
		// effectRecord counts deleted mail records, not express numbers, so one number with three
		// records gives 3.
		rspBO.setEffectRecord(deleteExpressInvoiceNum);
		return rspBO;
	}

	/**
	 * 删除快递信息
	 * @param eachExpressNo 快递单号
	 * @param expressInfos 邮寄信息
	 * @return 删除的邮寄信息数量
	 */
	private Integer processCancelExpress(String eachExpressNo, List<SaleInvoiceMailInfo> expressInfos) {
		// 根据快递单号取消快递
		logger.debug("取消邮寄-快递单号:" + eachExpressNo + "正在取消");
		// The mail records are deleted before invoices are cleared, so a failure in clearMailInfo
		// leaves the delete already issued.
		try {
			// 根据快递单号删除数据库中的邮寄信息
			this.saleInvoiceMailInfoMapper.deleteByExpressNo(eachExpressNo);

			// 根据快递单号，清空发票销售信息表中的邮寄信息
			SaleInvoiceInfoVO updateInvoiceVO = new SaleInvoiceInfoVO();
			// Only the mail ticket number is set; it is the value used to match the invoices whose
			// mail info is cleared.
			updateInvoiceVO.setMailTicketNo(eachExpressNo);
			this.saleInvoiceInfoMapper.clearMailInfo(updateInvoiceVO);

			// 返回删除邮寄信息的数量
			return expressInfos.size();
		} catch (Exception e) {
			// Any database exception from either step is wrapped with code 18000 and the express
			// number.
			throw new PfscExtBusinessException("18000", "快递单号:" + eachExpressNo + ",取消失败，操作数据库错误", e);
		}
	}
}
