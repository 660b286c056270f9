/*
 * Cancels invoice mail records that are still in the not-sent state and replaces each with a fresh
 * not-sent copy, exposed as an HSF service. process checks the sender fields and the ticket list,
 * then builds a ticket-to-apply-number map from one batch invoice query. It validates every ticket
 * before any write. Only when all tickets pass does it call cancelAndRemail for each one, which
 * looks up the apply record, draws a logistics sequence id, deletes the old mail row, inserts the
 * copy and points invoices at its ticket number.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiApplyMailRemailService;
import com.zenronix.pfscext.api.busi.bo.BusiApplyMailRemailReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.SaleInvoiceMailInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.po.SaleInvoiceMailInfo;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.InvoiceMailSentStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.StringUtils;

/**
 * Published over HSF under the interface, version and group given here, so callers reach process
 * through that interface.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiApplyMailRemailService.class)
public class BusiApplyMailRemailServiceImpl implements BusiApplyMailRemailService {
    private static final Logger logger = LoggerFactory.getLogger(BusiApplyMailRemailServiceImpl.class);

    @Autowired
    private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    /**
     * Named sequence bean that cancelAndRemail uses to draw a logistics order id.
     */
    @Resource(name = "logisticsCenterIdSeq")
    private OrderSequence logisticsCenterIdSeqService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Override
    public PfscExtRspBaseBO process(BusiApplyMailRemailReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("补打重发服务入参：" + reqBO);
        }
        // Every sender field below must be non-blank. A missing one throws code 0001 before the
        // try block, so it is not wrapped as 18000.
        if (reqBO.getCompanyId() == null) {
            throw new PfscExtBusinessException("0001", "公司ID不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSenderName())) {
            throw new PfscExtBusinessException("0001", "寄方名称不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSenderProv())) {
            throw new PfscExtBusinessException("0001", "寄方人所属省不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSenderCity())) {
            throw new PfscExtBusinessException("0001", "寄方人所属市不能为空");
        }

        if (!StringUtils.hasText(reqBO.getSenderAddr())) {
            throw new PfscExtBusinessException("0001", "寄方地址不能为空");
        }
        if (!StringUtils.hasText(reqBO.getSenderPhone())) {
            throw new PfscExtBusinessException("0001", "寄方电话不能为空");
        }
        List<String> mailTicketNos = reqBO.getMailTicketNos();
        // A null or empty ticket list is rejected here, so the loops below always see at least one
        // ticket.
        if (mailTicketNos == null || mailTicketNos.isEmpty()) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }
        // 入参校验完毕
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            // Maps each mail ticket number to the apply number of its invoice. If two invoices
            // share a ticket, the one returned later wins: rows (T1, A1) then (T1, A2) leave T1
            // mapped to A2.
            Map<String,String> map = new HashMap<>();
            List<SaleInvoiceMailInfo> oldMailInfos = new ArrayList<>();
            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setMailTicketNos(reqBO.getMailTicketNos());
            List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            for(SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos){
                map.put(saleInvoiceInfo.getMailTicketNo(),saleInvoiceInfo.getApplyNo());
            }
            // This pass only validates and changes nothing, so a bad ticket ends the call with
            // code 0001 before any ticket is cancelled. For tickets [T1, T2] with T2 already sent,
            // the response names T2 and T1 is left as it was.
            for (String mailTicketNo : mailTicketNos) {
                List<SaleInvoiceMailInfo> saleInvoiceMailInfos = saleInvoiceMailInfoMapper.selectByExpressNo(mailTicketNo);
                if (saleInvoiceMailInfos.isEmpty()) {
                    pfscExtRspBaseBO.setRespCode("0001");
                    pfscExtRspBaseBO.setRespDesc("快递单号:" + mailTicketNo + "录入不正确");
                    return pfscExtRspBaseBO;
                } else {
                    // Only the first mail record found for the ticket is checked and later
                    // replaced.
                    SaleInvoiceMailInfo oldMailInfo = saleInvoiceMailInfos.get(0);
                    if (!InvoiceMailSentStatus.NOT_SENT.getCode().equals(oldMailInfo.getMailStatus())) {
                        // 仅未寄送状态的快递单允许取消
                        pfscExtRspBaseBO.setRespCode("0001");
                        pfscExtRspBaseBO.setRespDesc("快递单号:" + mailTicketNo + "状态为" + InvoiceMailSentStatus.getInstance
                                (oldMailInfo.getMailStatus()).getDescr() + "，不允许取消");
                        return pfscExtRspBaseBO;
                    }
                    oldMailInfos.add(oldMailInfo);
                }
            }
            // Reached only after every ticket passed, so each collected record is in the not-sent
            // state.
            for (SaleInvoiceMailInfo oldMailInfo : oldMailInfos) {
                cancelAndRemail(oldMailInfo, reqBO, map.get(oldMailInfo.getMailTicketNo()));
            }
            return pfscExtRspBaseBO;
        } catch (Exception e) {
            // Any exception from the lookups or replacements is logged at debug level and rethrown
            // as code 18000 with the cause attached.
            logger.debug("补打重发服务失败：", e);
            throw new PfscExtBusinessException("18000", "取消重发失败", e);
        }

    }
    /**
     * Replaces one not-sent mail record: it deletes the record, inserts a copy with its status
     * reset, and updates invoices to the copy's ticket number. applyNo comes from the map built in
     * process and selects the apply record that holds the receiving address.
     */
    private void cancelAndRemail(SaleInvoiceMailInfo oldMail,BusiApplyMailRemailReqBO reqBO,String applyNo ){
        //查询寄送地址明细
        BillApplyInfo applyInfoPO = billApplyInfoMapper.selectByPrimaryKey(applyNo);

        String province = FscStringUtils.valueOf(applyInfoPO.getProvince());
        String city = FscStringUtils.valueOf(applyInfoPO.getCity());
        String county = FscStringUtils.valueOf(applyInfoPO.getCounty());
        String town = FscStringUtils.valueOf(applyInfoPO.getTown());
        String addrDesc = FscStringUtils.valueOf(applyInfoPO.getAddrDesc());
        //截取收方详细地址
        String addrdesc = FscStringUtils.simplifyAddrdesc(province,city,county,town,addrDesc);
        //生成物流订单号
        Long outLogisticsOrderId ;
        // Stays 0 when the sequence call throws; that failure is only logged and the replacement
        // carries on.
        outLogisticsOrderId = 0L;
        try {
            outLogisticsOrderId = logisticsCenterIdSeqService.nextId();
        } catch (Exception e) {
            logger.error("销售订单添加失败:" + e.toString());
        }

        //删除原邮寄信息
        saleInvoiceMailInfoMapper.deleteByPrimaryKey(oldMail.getMailTicketNo());
        // The delete above runs before this insert. The copy takes every matching property from
        // the old record, ticket number included, before the fields below are reset.
        SaleInvoiceMailInfo newMail = new SaleInvoiceMailInfo();
        BeanUtils.copyProperties(oldMail,newMail);
        // Status goes back to not sent, and assignment status and fail reason are cleared, so the
        // new record passes the not-sent check of a later call.
        newMail.setMailStatus(InvoiceMailSentStatus.NOT_SENT.getCode());
        newMail.setJdAssignStatus(null);
        newMail.setFailReason(null);
        // The request's sender name is recorded as creator, and the creation date is now.
        newMail.setCreateUser(reqBO.getSenderName());
        newMail.setCreateDate(new Date());
        // 新生成一条物流
        saleInvoiceMailInfoMapper.insert(newMail);
        // 更新原发票
        SaleInvoiceInfoVO updateInvoiceVO = new SaleInvoiceInfoVO();
        // Invoice rows still pointing at the old ticket number are updated to the new record's
        // ticket number.
        updateInvoiceVO.setOldMailTicketNo(oldMail.getMailTicketNo());
        updateInvoiceVO.setMailTicketNo(newMail.getMailTicketNo());
        saleInvoiceInfoMapper.updateBy(updateInvoiceVO);
    }

}
