/*
 * Prepares a preview of a receipt confirmation from the arrival records the caller ticked,
 * identified by their sequence numbers. It rejects an empty selection, and any selection
 * containing records whose service type is not the default one. It then builds a header of summed
 * amounts and one detail row per matching unconfirmed record. Each row gets payer and receiver org
 * names, a receive-type description and the source name of the receiving sub-account's main
 * account.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.BusiAddPreRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiAddPreHeadRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPreRecAmtConfirmReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPreRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiAddPreRowRecAmtConfirmRspBO;
import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.ReceiveType;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.service.atom.OrganizationInfoService;
import com.zenronix.pfscext.service.atom.SubAccountService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * @Description：预生成收款单
 */
@Service
public class BusiAddPreRecAmtConfirmServiceImpl implements BusiAddPreRecAmtConfirmService {

    private static final Logger logger = LoggerFactory.getLogger(BusiAddPreRecAmtConfirmServiceImpl.class);

    @Autowired
    private OrganizationInfoService organizationInfoService;
    @Autowired
    private SubAccountService subAccountService;
    @Autowired
    private EnumsService enumsService;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    @Autowired
    private RecAmtConfirmMapper recAmtConfirmMapper;

    @Override
    public BusiAddPreRecAmtConfirmRspBO addPreRecAmtConfirm(BusiAddPreRecAmtConfirmReqBO req) {

        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("预生成收款单服务入参：").append(req).toString());
        }
        // Sequence numbers of the selected arrival records; null and an empty list are rejected
        // alike.
        List<Long> seqList = req.getSeqList();
        if (seqList == null || seqList.isEmpty()) {
            //如果选取的到账流水记录为空
            throw new PfscExtBusinessException("0001", "您没有勾选收款信息");
        }

        AdvanceReceiveVO adReVo = new AdvanceReceiveVO();
        adReVo.setSeqList(seqList);
        // The count covers selected records whose service type is anything but DEFAULT. With three
        // records selected and one under another type, the count is 1 and the request fails with
        // code 18000.
        adReVo.setServiceTypeNotIn(Arrays.asList(SubAccountServiceType.DEFAULT.getCode()));
        int valCount = this.advanceReceiveMapper.selectCountBySeqList(adReVo);
        if (valCount > 0) {
            throw new PfscExtBusinessException("18000", "非采购单位子账户的到账流水不能办理此业务");
        }

        BusiAddPreRecAmtConfirmRspBO rspBO = new BusiAddPreRecAmtConfirmRspBO();
        AdvanceReceiveVO vo = new AdvanceReceiveVO();
        // The query object takes every same-named property of the request, including the sequence
        // list, and is limited to NO_CONFIRM status. The same object drives both the header totals
        // and the detail rows.
        BeanUtils.copyProperties(req, vo);
        vo.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
        RecAmtConfirm recAmtConfirm = this.recAmtConfirmMapper.sumUpDetails(vo);
        BusiAddPreHeadRecAmtConfirmRspBO head = new BusiAddPreHeadRecAmtConfirmRspBO();
        BeanUtils.copyProperties(recAmtConfirm, head);
        // The header's org name comes only from the receiving org of the first selected record.
        AdvanceReceive advanceReceive = this.advanceReceiveMapper.selectByPrimaryKey(seqList.get(0));
        String orgName = this.organizationInfoService.queryOrgName(advanceReceive.getRecOrgId());
        head.setOrgName(orgName);
        rspBO.setHead(head);

        List<AdvanceReceive> rows = this.advanceReceiveMapper.selectByCondition(vo);
        List<BusiAddPreRowRecAmtConfirmRspBO> detailRows = new ArrayList<BusiAddPreRowRecAmtConfirmRspBO>();
        for (AdvanceReceive row : rows) {
            BusiAddPreRowRecAmtConfirmRspBO detail = new BusiAddPreRowRecAmtConfirmRspBO();
            BeanUtils.copyProperties(row, detail);
            // The payer name is resolved from the whole record, while the receiver name below uses
            // only its receiving org ID.
            orgName = this.organizationInfoService.obtainOrgNameByAdvanceReceive(row);
            // 付款单位
            detail.setPayOrgName(orgName);
            // 收款单位
            orgName = this.organizationInfoService.queryOrgName(row.getRecOrgId());
            detail.setRecOrgName(orgName);
            detail.setRecTypeDescr(this.enumsService.getDescr(ReceiveType.getInstance(row.getRecType())));
            SubAcctInfoExt subAcctInfoExt = this.subAccountService.getWithMainAccount(row.getRecSubAcct());
            // When no sub-account is found for the receiving sub-account number, the row is left
            // without a source name.
            if (subAcctInfoExt != null) {
                detail.setSourceName(this.enumsService.getDescr(OrderSource.getInstance(subAcctInfoExt.getSource())));
            }
            detailRows.add(detail);
        }
        rspBO.setRows(detailRows);
        return rspBO;
    }

}
