/*
 * Creates a receipt confirmation document from bank receipt records that the caller picks. It
 * rejects records from any sub-account service type other than DEFAULT, numbers the document from
 * a sequence, marks the picked records confirmed, totals them and stores the header. It then
 * starts an approval workflow keyed by the document number. The first picked record sets the
 * organization and the source for the whole document. The source sets how records are confirmed
 * and summed: area sources confirm row by row and write detail rows, the market source confirms in
 * one update, and any other source leaves the totals null.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.pfscext.api.busi.BusiAddRecAmtConfirmService;
import com.zenronix.pfscext.api.busi.bo.BusiAddRecAmtConfirmReqBO;
import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import com.zenronix.pfscext.dao.AdvanceReceiveMapper;
import com.zenronix.pfscext.dao.RecAmtConfirmMapper;
import com.zenronix.pfscext.dao.RecvAmtDetailMapper;
import com.zenronix.pfscext.dao.SubAcctInfoMapper;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.RecAmtConfirm;
import com.zenronix.pfscext.dao.po.RecvAmtDetail;
import com.zenronix.pfscext.dao.po.SubAcctInfo;
import com.zenronix.pfscext.dao.vo.AdvanceReceiveVO;
import com.zenronix.pfscext.dao.vo.RecvAmtDetailVO;
import com.zenronix.pfscext.enums.AdvanceReceiveStatus;
import com.zenronix.pfscext.enums.OrderSource;
import com.zenronix.pfscext.enums.RecAmtConfirmStatus;
import com.zenronix.pfscext.enums.ReceiptStatus;
import com.zenronix.pfscext.enums.SubAccountServiceType;
import com.zenronix.pfscext.enums.WFBillType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.FscWfStartAtomService;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomReqBO;
import com.zenronix.pfscext.service.atom.bo.FscWfStartAtomRspBO;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class BusiAddRecAmtConfirmServiceImpl implements BusiAddRecAmtConfirmService {
    private static final Logger logger = LoggerFactory.getLogger(BusiAddRecAmtConfirmServiceImpl.class);

    /**
     * Database-backed id sequence, selected by qualifier name; each nextId call supplies the
     * numeric tail of one document number.
     */
    @Autowired
    @Qualifier("recAmtConfirmReq")
    private OrderSequence recAmtConfirmReq;
    @Autowired
    private AdvanceReceiveMapper advanceReceiveMapper;
    @Autowired
    private RecAmtConfirmMapper recAmtConfirmMapper;
    @Autowired
    private FscWfStartAtomService fscWfStartAtomService;
    @Autowired
    private RecvAmtDetailMapper recvAmtDetailMapper;
    @Autowired
    private SubAcctInfoMapper subAcctInfoMapper;

    @Override
    public PfscExtRspBaseBO addRecAmtConfirm(BusiAddRecAmtConfirmReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug("生成收款单服务入参：" + reqBO);
        }
        List<Long> seqList = reqBO.getSeqList();
        // A null or empty selection is rejected before any query or sequence call.
        if (CollectionUtils.isEmpty(seqList)) {
            throw new PfscExtBusinessException("0001", "您没有勾选收款信息");
        }

        //检查所选收款流水是否均属采购单位账户
        AdvanceReceiveVO adReVo = new AdvanceReceiveVO();
        adReVo.setSeqList(seqList);
        adReVo.setServiceTypeNotIn(Collections.singletonList(SubAccountServiceType.DEFAULT.getCode()));
        // Counts picked records whose sub-account service type is anything but DEFAULT; a single
        // such record aborts the request before anything is written.
        int valCount = advanceReceiveMapper.selectCountBySeqList(adReVo);
        if (valCount > 0) {
            throw new PfscExtBusinessException("18000", "采购单位账户的银行流水可以办理此业务，运营单位账户不可以");
        }

        RecAmtConfirm recAmtConfirm = new RecAmtConfirm();
        long seqId = 0L;
        try {
            // A SQLException from the sequence becomes a business error, so no document number is
            // ever built from the initial 0.
            seqId = recAmtConfirmReq.nextId();
        } catch (SQLException e) {
            throw new PfscExtBusinessException("18000", "产生序列号失败");
        }
        // Eighteen digits: the 8-digit yyyyMMdd date followed by seqId zero-padded to 10, e.g.
        // seqId 42 gives the date then 0000000042. The same value becomes the header's document
        // number, the link on detail or receipt rows, and the workflow bill number.
        Long docNum = generateSeqNoFormated(18, new SimpleDateFormat("yyyyMMdd").format(new Date()), seqId);
        recAmtConfirm.setDocNum(docNum);
        recAmtConfirm.setCreateDate(new Date());

        // Only the first picked seq is loaded here; its receiving org and source are used for the
        // whole document, whatever the other picked records hold.
        AdvanceReceive advanceReceive = advanceReceiveMapper.selectByPrimaryKey(seqList.get(0));
        if (advanceReceive == null) {
            throw new PfscExtBusinessException("18000", "未查询到收款单信息，序号seq=[" + seqList.get(0) + "]");
        }
        recAmtConfirm.setOrgId(advanceReceive.getRecOrgId());
        recAmtConfirm.setSource(advanceReceive.getSource());
        recAmtConfirm.setLoginId(reqBO.getUserId());
        recAmtConfirm.setRemark(reqBO.getRemark());
        recAmtConfirm.setStatus(RecAmtConfirmStatus.VALID.getCode());
        recAmtConfirm.setReceiptStatus(ReceiptStatus.NO_RECEIPT.getCode());

        BigDecimal sumAmt = null;
        Integer sumCount = null;
        String source = advanceReceive.getSource();
        // Area sources: each picked record still in NO_CONFIRM is confirmed one at a time and gets
        // a detail row; the query leaves out picked records in any other status, and the request
        // fails only when none qualify.
        if (OrderSource.ELECTRIC_AREA.getCode().equals(source) || OrderSource.COAL_AREA.getCode().equals(source)) {
            //隐含逻辑：查询的结果都是待确定类型

            AdvanceReceiveVO advanceReceiveVO = new AdvanceReceiveVO();
            advanceReceiveVO.setSeqList(seqList);
            advanceReceiveVO.setStatus(AdvanceReceiveStatus.NO_CONFIRM.getCode());
            List<AdvanceReceive> advanceReceiveList = advanceReceiveMapper.selectByCondition(advanceReceiveVO);
            if (CollectionUtils.isEmpty(advanceReceiveList)) {
                throw new PfscExtBusinessException("18000", "所选收款信息均不是待确认状态");
            }

            List<RecvAmtDetail> recvDetailList = new ArrayList<>();
            for (AdvanceReceive advanceReceiveInfo : advanceReceiveList) {
                // The record's receiving sub-account supplies the purchasing org and project for
                // the detail row.
                SubAcctInfo subAcctInfo = subAcctInfoMapper.selectByPrimaryKey(advanceReceiveInfo.getRecSubAcct());

                AdvanceReceiveVO record = new AdvanceReceiveVO();
                record.setSeq(advanceReceiveInfo.getSeq());
                // Only a record still in the NO_CONFIRM status read above is confirmed, so a
                // record that another submission confirmed meanwhile fails the update.
                record.setStatusEqual(AdvanceReceiveStatus.NO_CONFIRM.getCode());
                record.setStatus(AdvanceReceiveStatus.CONFIRM.getCode());
                // The whole transaction amount is marked written off on the stored record.
                record.setWriteoffAmt(advanceReceiveInfo.getTranAmt());
                int update = advanceReceiveMapper.updateByCondition(record);
                if (update < 1) {
                    throw new PfscExtBusinessException("18994", "生成收款单服务失败，数据库异常");
                }

                RecvAmtDetail recvDetail = new RecvAmtDetail();
                recvDetail.setAdvRecvSeq(advanceReceiveInfo.getSeq());  //收款流水号：主键
                // Uses the values read before the update above, so it is the amount still open at
                // selection time, e.g. tranAmt 1000 with writeoffAmt 200 gives a detail amount of
                // 800.
                recvDetail.setAmount(advanceReceiveInfo.getTranAmt().subtract(advanceReceiveInfo.getWriteoffAmt()));
                // The operating unit comes from the first picked record for every row, not from
                // advanceReceiveInfo.
                recvDetail.setOperUnitNo(advanceReceive.getRecOrgId()); //运营单位
                recvDetail.setPurchaseNo(subAcctInfo.getOrgId());       //采购单位
                recvDetail.setPurchaseProjectId(subAcctInfo.getProjectId());
                recvDetail.setDocNum(docNum);
                recvDetail.setLoginId(reqBO.getUserId());
                recvDetail.setCreateDate(new Date());
                recvDetailList.add(recvDetail);
            }
            // Detail rows are inserted together only after every status update has succeeded.
            recvAmtDetailMapper.insertByBatch(recvDetailList);
            RecvAmtDetailVO recvAmtDetailVO = new RecvAmtDetailVO();
            recvAmtDetailVO.setDocNum(docNum);
            // Totals are read back from the stored detail rows by document number, so the header
            // gets the amount and count that were actually inserted.
            recvAmtDetailVO = recvAmtDetailMapper.selectSum2(recvAmtDetailVO);
            sumAmt = recvAmtDetailVO.getAmount();
            sumCount = recvAmtDetailVO.getCount();
        } else if (OrderSource.ELECTRIC_MARKET.getCode().equals(source)) {
            AdvanceReceiveVO vo = new AdvanceReceiveVO();
            vo.setSeqList(seqList);
            vo.setStatusEqual(AdvanceReceiveStatus.NO_CONFIRM.getCode());
            vo.setDocNum(docNum);
            vo.setStatus(AdvanceReceiveStatus.CONFIRM.getCode());
            // Market source: one conditional update confirms every picked NO_CONFIRM record and
            // stamps it with the document number; the request fails only when no row matched, so a
            // partial match still proceeds.
            int confirm = advanceReceiveMapper.confirm(vo);
            if (confirm < 1) {
                throw new PfscExtBusinessException("18994", "生成收款单服务失败，数据库异常");
            }
            //统计 sumAmt sumCount
            AdvanceReceiveVO advanceReceiveVO = new AdvanceReceiveVO();
            advanceReceiveVO.setDocNum(docNum);
            // Sums run over the records now carrying this document number, and the total comes
            // from tranAmt rather than the open remainder used for area sources.
            advanceReceiveVO = advanceReceiveMapper.selectSum(advanceReceiveVO);
            sumAmt = advanceReceiveVO.getTranAmt();
            sumCount = advanceReceiveVO.getCount();
        }

        // For a source outside both branches these stay null, and the header is stored without
        // totals.
        recAmtConfirm.setSumAmt(sumAmt);
        recAmtConfirm.setSumCount(sumCount);

        // The header is inserted only after the totals are known, so it is written once, complete.
        int insert = recAmtConfirmMapper.insert(recAmtConfirm);
        if (insert < 1) {
            throw new PfscExtBusinessException("18994", "生成收款单服务失败，数据库异常");
        }

        //工作流接口对接
        FscWfStartAtomReqBO req = new FscWfStartAtomReqBO();
        // Request fields with matching names and types are copied into the workflow request first;
        // the setters below then fix the bill number, bill type and finish-event handler.
        BeanUtils.copyProperties(reqBO, req);
        req.setBillNo(String.valueOf(docNum));
        req.setBillType(WFBillType.COLLECTION_CONFIRMATION);
        req.setFinishEvtServiceId("recAmtConfirmWorkFlowFinshEventImpl");
        FscWfStartAtomRspBO wfStartAtomRspBO = fscWfStartAtomService.dealStartApproval(req);
        // Any response code other than 0000 is raised as an error after the records, details and
        // header have already been written.
        if (!"0000".equals(wfStartAtomRspBO.getRespCode())) {
            throw new PfscExtBusinessException("18994", "生成收款单服务失败，发起审批异常");
        }


        return new PfscExtRspBaseBO();
    }

    /**
     * 由序列号生成指定位标准号码
     *
     * @param length 输出长度
     * @param prefix 前缀
     * @param seqId  序列号
     * @return 标准号码
     */
    private Long generateSeqNoFormated(int length, String prefix, long seqId) {
        // A null or blank prefix counts as empty, so the whole length goes to the padded number.
        prefix = StringUtils.hasText(prefix) ? prefix : "";
        //prefix长度不宜过长
        int lengthWithoutPrefix = length - prefix.length();
        // Builds a pattern such as %010d for length 18 and an 8-character prefix; a seqId with
        // more digits than that width is printed in full, which makes the result longer than
        // length.
        String withoutPrefix = String.format("%0" + lengthWithoutPrefix + "d", seqId);
        // An 18-digit result fits in a long, whose maximum has 19 digits.
        return Long.parseLong(prefix + withoutPrefix);
    }
}
