/*
 * Stores a payment flow for an external order number and replaces any flow already held for that
 * number. When one exists, its main row and detail rows are copied into the history table, with
 * the details serialized to JSON, and then both are deleted. The new main row is then inserted
 * from the request. A matching detail row is added that links to the main row by its seq.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.fastjson.JSON;
import com.zenronix.pfscext.api.busi.FscPaymentFlowInfoAddBusiService;
import com.zenronix.pfscext.api.busi.bo.FscPaymentFlowInfoAddBusiReqBO;
import com.zenronix.pfscext.api.busi.bo.FscPaymentFlowInfoAddBusiRspBO;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoDetailMapper;
import com.zenronix.pfscext.dao.FscPaymentFlowInfoHisMapper;
import com.zenronix.pfscext.dao.PaymentFlowInfoMapper;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoDetailPO;
import com.zenronix.pfscext.dao.po.FscPaymentFlowInfoHisPO;
import com.zenronix.pfscext.dao.po.PaymentFlowInfo;
import com.zenronix.pfscext.utils.FscRu;
import com.zenronix.pfscext.utils.ValUtil;

import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.stereotype.Service;

@Service
public class FscPaymentFlowInfoAddBusiServiceImpl implements FscPaymentFlowInfoAddBusiService {

	@Resource
	private PaymentFlowInfoMapper paymentFlowInfoMapper;
	@Resource
	private FscPaymentFlowInfoHisMapper fscPaymentFlowInfoHisMapper;
	@Resource
	private FscPaymentFlowInfoDetailMapper fscPaymentFlowInfoDetailMapper;

	/**
	 * Throws through ValUtil when outOrderId is blank. Otherwise it always ends with one new main
	 * row and one new detail row, and returns success.
	 */
	@Override
	public FscPaymentFlowInfoAddBusiRspBO addPaymentFlowInfo(FscPaymentFlowInfoAddBusiReqBO reqBo) {
		//参数
		ValUtil.isBlank(reqBo.getOutOrderId()).exception("外部订单号不能为空");
		// 1参数校验:入参中外部单号outOrderId为空抛出异常,否则查询bo
		//查询
		PaymentFlowInfo paymentFlowInfo = new PaymentFlowInfo();
		paymentFlowInfo.setOutOrderId(reqBo.getOutOrderId());
		paymentFlowInfo = paymentFlowInfoMapper.getModelBy(paymentFlowInfo);
		//持久层.用bo判断具体逻辑:如果bo存在
		if (paymentFlowInfo != null) {
			//--查询流水从表
			FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetailPo = new FscPaymentFlowInfoDetailPO();
			fscPaymentFlowInfoDetailPo.setFlowId(paymentFlowInfo.getSeq());
			// Detail rows are read by the old flow's seq before anything is deleted, because the
			// delete below matches on the same flowId.
			List<FscPaymentFlowInfoDetailPO> detailList = fscPaymentFlowInfoDetailMapper.getList(fscPaymentFlowInfoDetailPo);
			//1.将bo原数据转移至资金流水历史表,
			FscPaymentFlowInfoHisPO fscPaymentFlowInfoHisPo = new FscPaymentFlowInfoHisPO();
			// The history row copies the properties that match from the old main row. The details
			// go into free1 as a JSON array, but only when there are any.
			BeanUtils.copyProperties(paymentFlowInfo, fscPaymentFlowInfoHisPo);
			fscPaymentFlowInfoHisPo.setModifyTime(new Date());
			if (detailList!=null&&detailList.size()>0){
				fscPaymentFlowInfoHisPo.setFree1(JSON.toJSONString(detailList));
			}
			// The history row is written before the deletes, so the old data is kept even though
			// the main row is removed.
			fscPaymentFlowInfoHisMapper.insert(fscPaymentFlowInfoHisPo);
			//2.删除bo
			paymentFlowInfoMapper.deleteByPrimaryKey(paymentFlowInfo.getSeq());
			//--删除流水从表
			if (detailList!=null&&detailList.size()>0){
				fscPaymentFlowInfoDetailMapper.deleteBy(fscPaymentFlowInfoDetailPo);
			}
		}
		//3.1.创建资金流水bo,
		PaymentFlowInfo paymentFlowInfoInsert = new PaymentFlowInfo();
		// Properties with matching names are copied from the request, so any field the request
		// lacks stays unset on the new row.
		BeanUtils.copyProperties(reqBo/*源*/, paymentFlowInfoInsert/*目标*/);
		paymentFlowInfoInsert.setCreateTime(new Date());
		//3.2持久层.入库bo
		paymentFlowInfoMapper.insert(paymentFlowInfoInsert);
		//--新增流水从表
		FscPaymentFlowInfoDetailPO fscPaymentFlowInfoDetailInsert = new FscPaymentFlowInfoDetailPO();
		// Seq is read after the insert, so the detail row links to whatever key the insert left on
		// the object.
		fscPaymentFlowInfoDetailInsert.setFlowId(paymentFlowInfoInsert.getSeq());
		fscPaymentFlowInfoDetailInsert.setOutOrderId(paymentFlowInfoInsert.getOutOrderId());
		fscPaymentFlowInfoDetailInsert.setFlowFlag(paymentFlowInfoInsert.getFlowFlag());
		fscPaymentFlowInfoDetailInsert.setCreateDate(new Date());
		fscPaymentFlowInfoDetailMapper.insert(fscPaymentFlowInfoDetailInsert);
		//4返回
		FscPaymentFlowInfoAddBusiRspBO rspBo = FscRu.success(FscPaymentFlowInfoAddBusiRspBO.class);
		rspBo.setRespDesc("新增成功");
		return rspBo;
	}
}
