/*
 * Checks an attachment upload for a bank receipt record and, when asked, writes the file name onto
 * that record. process checks the three inputs and rejects names that contain an English comma. It
 * also rejects the name if an existing AdvanceReceive row with a different seq already holds it.
 * The response echoes the file name as the OSS file name, whether or not an update ran.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiReceiptUploadService;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiReceiptUploadRspBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.exception.PfscExtBusinessException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/***
 * 上传附件服务（平台使用费退票）
 *
 */
@Service
public class BusiReceiptUploadServiceImpl implements BusiReceiptUploadService {
	private static final Logger logger = LoggerFactory.getLogger(BusiReceiptUploadServiceImpl.class);

	@Autowired
	private AdvanceReceiveMapper advanceReceiveMapper;

	@Override
	public BusiReceiptUploadRspBO process(BusiReceiptUploadReqBO reqBO) {
		if(logger.isDebugEnabled()) {
			logger.debug("上传附件服务（平台使用费退票）入参：" + reqBO);
		}
		// Each of the three inputs is required, and a missing one throws PfscExtBusinessException
		// with code 0001 before the database is queried.
		Boolean isUpdate = reqBO.getIsUpdate();
		Long seq = reqBO.getSeq();
		String originalFilename = reqBO.getOriginalFilename();
		if (isUpdate == null) {
			throw new PfscExtBusinessException("0001", "isUpdate不能为空");
		}
		if (seq == null) {
			throw new PfscExtBusinessException("0001", "银行回单单号不能为空");
		}
		if (!StringUtils.hasText(originalFilename)) {
			throw new PfscExtBusinessException("0001", "文件名不能为空");
		}
		//根据文件名查询一下
		List<AdvanceReceive> advanceReceives = advanceReceiveMapper.selectReceiveByFileName(originalFilename);
		//校验英文逗号
		if(originalFilename.indexOf(",")>=0 ){
			throw new PfscExtBusinessException("0001", "文件名不能含英文逗号");
		}
		//根据返回值判断前台如果有相同文件名字不让上传
		if (!advanceReceives.isEmpty() && advanceReceives.size() > 0) {
			// Rows with the same seq are skipped, so re-uploading a name already attached to this
			// receipt passes. With a.pdf stored on seq 5, a request for seq 5 passes, while a
			// request for seq 6 throws at the first row with another seq.
			for (AdvanceReceive advanceReceiveTmp : advanceReceives) {
				if (advanceReceiveTmp.getSeq().equals(seq)) {
					continue;
				}
				throw new PfscExtBusinessException("0001", "文件不能重名，请删除原有文件或者重命名新文件");
			}
		}
		//更新记录
		if (isUpdate) {
			// A row is written only when isUpdate is true, and it carries just seq and the receipt
			// name. With isUpdate false the method only validates and echoes the name.
			AdvanceReceive advanceReceive = new AdvanceReceive();
			advanceReceive.setSeq(seq);
			advanceReceive.setReceipt(originalFilename);
			// The update's row count is not checked, so an unknown seq still returns success.
			advanceReceiveMapper.updateByPrimaryKeySelective(advanceReceive);
		}
		BusiReceiptUploadRspBO rspBO = new BusiReceiptUploadRspBO();
		rspBO.setOssFilename(originalFilename);
		return rspBO;
	}
}
