/*
 * Submits an electronic-supermarket return bill for approval. It checks the request fields, then
 * loads the stored bill and the first billing application it lists. That application's invoice
 * type and class decide which attachments, reasons and mail fields are required. It then confirms
 * that every selected invoice exists and that none is already in a live return. Only after all
 * checks pass does it write: one selective update moves the bill to TO_APPROVE, then one detail
 * row is inserted per matched sales invoice, so a failed check leaves both tables untouched.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.zenronix.pfscext.api.busi.DzcsInvoiceReturnApplyService;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyReqBO;
import com.zenronix.pfscext.api.busi.bo.DzcsInvoiceReturnApplyRspBO;
import com.zenronix.pfscext.dao.BillApplyInfoMapper;
import com.zenronix.pfscext.dao.InvoiceReturnDetailMapper;
import com.zenronix.pfscext.dao.InvoiceReturnMapper;
import com.zenronix.pfscext.dao.SaleInvoiceInfoMapper;
import com.zenronix.pfscext.dao.po.BillApplyInfo;
import com.zenronix.pfscext.dao.po.InvoiceReturn;
import com.zenronix.pfscext.dao.po.InvoiceReturnDetail;
import com.zenronix.pfscext.dao.po.SaleInvoiceInfo;
import com.zenronix.pfscext.dao.vo.InvoiceReturnDetailVO;
import com.zenronix.pfscext.dao.vo.SaleInvoiceInfoVO;
import com.zenronix.pfscext.enums.DzcsInvoiceReturnFileType;
import com.zenronix.pfscext.enums.DzcsInvoiceReturnType;
import com.zenronix.pfscext.enums.DzcsWriteOffFlag;
import com.zenronix.pfscext.enums.InvoiceClasses;
import com.zenronix.pfscext.enums.InvoiceReturnStatus;
import com.zenronix.pfscext.enums.InvoiceType;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;
import com.zenronix.pfscext.utils.FscStringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

/**
 * ID: DzcsInvoiceReturnApplyServiceImpl 功能说明：发起退票申请服务（电子超市退票）
 */
@Service
public class DzcsInvoiceReturnApplyServiceImpl implements DzcsInvoiceReturnApplyService {

    private final static Logger logger = LoggerFactory.getLogger(DzcsInvoiceReturnApplyServiceImpl.class);

    /**
     * Mappers for the return bill, its detail rows, billing applications and sales invoices, all
     * injected by Spring.
     */
    @Autowired
    private InvoiceReturnMapper invoiceReturnMapper;

    @Autowired
    private InvoiceReturnDetailMapper invoiceReturnDetailMapper;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private EnumsService enumsService;

    /**
     * Runs every check before any write, in the order request fields, stored attachments, invoice
     * class rules, existence, duplicates. The first failure throws and stops the call.
     */
    @Override
    public DzcsInvoiceReturnApplyRspBO process(DzcsInvoiceReturnApplyReqBO reqBO) {
        if (logger.isDebugEnabled()) {
            logger.debug(new StringBuilder("退票申请服务（电子超市退票）入参：").append(reqBO).toString());
        }
        // 入参信息
        String billNo = reqBO.getBillNo(); // 退票申请单号
        String type = reqBO.getType(); // 退票原因
        String remark = reqBO.getRemark(); // 退票说明
        String mailCompany = reqBO.getMailCompany(); // 快递公司
        String mailTicketNo = reqBO.getMailTicketNo(); // 快递单号
        String createUser = reqBO.getCreateUser(); // 申请人
        String createPhone = reqBO.getCreatePhone(); // 申请人电话
        String createOrg = reqBO.getCreateOrg(); // 申请单位
        List<String> invoiceNos = reqBO.getInvoiceNos(); // 勾选的发票号
        String writeOffFlag = reqBO.getWriteOffFlag(); // 是否抵扣
        String refundType = reqBO.getRefundType(); // 退货情况

        // 校验
        if (!StringUtils.hasText(billNo)) {
            // Every validation failure uses code 0001, so only the message tells the cases apart.
            throw new PfscExtBusinessException("0001", "退票申请单号不能为空");
        }
        if (!StringUtils.hasText(type)) {
            throw new PfscExtBusinessException("0001", "退票原因不能为空");
        }
        if (!StringUtils.hasText(createUser)) {
            throw new PfscExtBusinessException("0001", "申请人不能为空");
        }
        if (!StringUtils.hasText(createPhone)) {
            throw new PfscExtBusinessException("0001", "申请人电话不能为空");
        }
        if (!StringUtils.hasText(createOrg)) {
            throw new PfscExtBusinessException("0001", "申请单位不能为空");
        }
        // A null list and an empty list are both rejected.
        if (CollectionUtils.isEmpty(invoiceNos)) {
            throw new PfscExtBusinessException("0001", "请勾选");
        }
        // The flag is required for every bill, but it only affects the checks for special invoices
        // below.
        if (!StringUtils.hasText(writeOffFlag)) {
            throw new PfscExtBusinessException("0001", "是否抵扣不能为空");
        }
        // Any non-blank text is accepted and stored as given.
        if (!StringUtils.hasText(refundType)) {
            throw new PfscExtBusinessException("0001", "退货情况不能为空");
        }

        // The return bill must already exist under this number. Its stored ApplyNo1 and attachment
        // columns are read here, not taken from the request.
        InvoiceReturn invoiceReturn = invoiceReturnMapper.selectByPrimaryKey(billNo);
        if (invoiceReturn == null) {
            throw new PfscExtBusinessException("0001", "退票申请单不存在");
        }
        // ApplyNo1 is a comma-separated list, for example "A1,A2". Only the first entry, A1, is
        // loaded and decides invoice type, class, unit and project for the whole bill. The check
        // service rejects selections that mix these values.
        List<String> applyNo1s = FscStringUtils.string2List(invoiceReturn.getApplyNo1(), ",");
        BillApplyInfo billApplyInfo1 = billApplyInfoMapper.selectByPrimaryKey(applyNo1s.get(0));

        // 专票必填资料校验
        if (InvoiceType.SPECIAL.getCode().toString().equals(billApplyInfo1.getInvoiceType())) {
            // The files are checked on the stored bill in the order license, apply, remark, red,
            // invoice. Only the first blank one is reported, using its description from
            // EnumsService.
            if (!StringUtils.hasText(invoiceReturn.getLicenseFile())) {
                throw new PfscExtBusinessException("0001", enumsService.getDescr(DzcsInvoiceReturnFileType.LICENSE_FILE) + "不能为空");
            }
            if (!StringUtils.hasText(invoiceReturn.getApplyFile())) {
                throw new PfscExtBusinessException("0001", enumsService.getDescr(DzcsInvoiceReturnFileType.APPLY_FILE) + "不能为空");
            }
            if (!StringUtils.hasText(invoiceReturn.getRemarkFile())) {
                throw new PfscExtBusinessException("0001", enumsService.getDescr(DzcsInvoiceReturnFileType.REMARK_FILE) + "不能为空");
            }
            // The red file is needed only when the invoice is special and the flag equals the YES
            // code. Any other flag value skips this check.
            if (DzcsWriteOffFlag.YES.getCode().equals(writeOffFlag)) {
                if (!StringUtils.hasText(invoiceReturn.getRedFile())) {
                    throw new PfscExtBusinessException("0001", "选择已抵扣," + enumsService.getDescr(DzcsInvoiceReturnFileType.RED_FILE) + "不能为空");
                }
            }
            if (!StringUtils.hasText(invoiceReturn.getInvoiceFile())) {
                throw new PfscExtBusinessException("0001", enumsService.getDescr(DzcsInvoiceReturnFileType.INVOICE_FILE) + "不能为空");
            }
        }
        // 电子发票
        if (InvoiceClasses.ELECTRONIC_INVOICE.getCode().equals(billApplyInfo1.getInvoiceClasses())) {
            // An electronic bill may not use the broken or wrong-type reasons, which the branch
            // below leaves open to paper.
            if (DzcsInvoiceReturnType.BROKEN.getCode().equals(type) || DzcsInvoiceReturnType.INVOICE_TYPE_WRONG.getCode().equals(type)) {
                throw new PfscExtBusinessException("0001", "发票类别为电子发票，则票面破损、发票类型有误不可选");
            }
        }
        // 纸质发票
        else if (InvoiceClasses.PAPER_INVOICE.getCode().equals(billApplyInfo1.getInvoiceClasses())) {
            // 电子发票换纸质发票不可选
            if (DzcsInvoiceReturnType.ELECTRONIC_2_PAPER.getCode().equals(type)) {
                throw new PfscExtBusinessException("0001", "发票类别为纸质发票，则电子发票换纸质发票不可选");
            }
            // Mail fields are required only for paper. For other classes they pass through as
            // given, and a null leaves the stored value unchanged under the selective update.
            if (!StringUtils.hasText(mailCompany)) {
                throw new PfscExtBusinessException("0001", "快递公司不能为空");
            }
            if (!StringUtils.hasText(mailTicketNo)) {
                throw new PfscExtBusinessException("0001", "快递单号不能为空");
            }
        }
        // Sales invoices are matched by the selected invoice numbers only.
        SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
        saleInvoiceInfoVO.setInvoiceNoList(invoiceNos);
        List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
        // Only a shortfall is rejected. For example, 3 selected numbers and 2 matching rows fail,
        // while 3 numbers and 3 or more rows pass.
        if (saleInvoiceInfos.size() < invoiceNos.size()) {
            throw new PfscExtBusinessException("0001", "勾选的发票不存在");
        }
        InvoiceReturnDetailVO vo = new InvoiceReturnDetailVO();
        vo.setInvoiceNo1s(invoiceNos);
        // Details under a rejected or canceled bill do not block. A detail in any other status
        // means the invoice is still in a live return. Every blocking number is listed in the
        // message.
        vo.setStatusNotIn(Arrays.asList(new String[]{InvoiceReturnStatus.REJECTED.getCode(), InvoiceReturnStatus.CANCELED.getCode()}));
        List<InvoiceReturnDetail> invoiceReturnDetails = invoiceReturnDetailMapper.selectListJoin(vo);
        if (!CollectionUtils.isEmpty(invoiceReturnDetails)) {
            // One entry is added per blocking detail row, so an invoice with several live details
            // appears more than once in the message.
            List<String> invoiceNoList = new ArrayList<>();
            for (InvoiceReturnDetail invoiceReturnDetail : invoiceReturnDetails) {
                invoiceNoList.add(invoiceReturnDetail.getInvoiceNo1());
            }
            throw new PfscExtBusinessException("0001", new StringBuilder("发票号码").append(invoiceNoList).append("已经申请退票，不能重复申请退票").toString());
        }

        // 更新退票单
        invoiceReturn = new InvoiceReturn();
        invoiceReturn.setBillNo(billNo);
        invoiceReturn.setType(type);
        invoiceReturn.setRemark(remark);
        // TO_APPROVE is one of the two states the approval service accepts.
        invoiceReturn.setStatus(InvoiceReturnStatus.TO_APPROVE.getCode());
        // Unit and project come from the first apply only, as above.
        invoiceReturn.setOperUnitNo(billApplyInfo1.getOperUnitNo());
        invoiceReturn.setMailCompany(mailCompany);
        invoiceReturn.setMailTicketNo(mailTicketNo);
        invoiceReturn.setCreateUser(createUser);
        invoiceReturn.setCreatePhone(createPhone);
        invoiceReturn.setCreateOrg(createOrg);
        // The create date is reset to the submit time on every call.
        invoiceReturn.setCreateDate(new Date());
        invoiceReturn.setRefundType(refundType);
        invoiceReturn.setWriteOffFlag(writeOffFlag);
        invoiceReturn.setPurchaseProjectId(billApplyInfo1.getPurchaseProjectId());
        // The row to update is chosen by billNo, which was checked to exist above.
        invoiceReturnMapper.updateByPrimaryKeySelective(invoiceReturn);
        // 生成退票单明细
        for (SaleInvoiceInfo saleInvoiceInfo : saleInvoiceInfos) {
            InvoiceReturnDetail invoiceReturnDetail = new InvoiceReturnDetail();
            invoiceReturnDetail.setBillNo(billNo);
            invoiceReturnDetail.setApplyNo1(saleInvoiceInfo.getApplyNo());
            invoiceReturnDetail.setInvoiceNo1(saleInvoiceInfo.getInvoiceNo());
            invoiceReturnDetailMapper.insert(invoiceReturnDetail);
        }
        // Success returns a null message, and every failure is thrown instead.
        DzcsInvoiceReturnApplyRspBO rspBO = new DzcsInvoiceReturnApplyRspBO();
        rspBO.setMsg(null);
        return rspBO;
    }
}
