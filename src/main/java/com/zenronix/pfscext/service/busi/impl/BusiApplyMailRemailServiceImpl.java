/*
 * Reissues invoice mailings. For each requested mail ticket number, it checks that the stored mail
 * record is still unsent, asks the logistics cancel service to drop the old logistics order, then
 * places a new logistics order and swaps the stored ticket number for the one that comes back.
 * process validates the sender fields and builds a ticket-to-apply-number map from the sale
 * invoice rows. It then walks the tickets in request order, handing each one to cancelAndRemail.
 * cancelAndRemail reads the recipient address from the apply record, sends the create request,
 * replaces the mail record, repoints the sale invoice rows and rewrites the apply record's mail
 * description. Each ticket is fully handled before the next is checked, so an error response for a
 * later ticket comes back after earlier tickets were already cancelled and reissued.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.ohaotian.plugin.common.util.DateUtils;
import com.ohaotian.plugin.db.OrderSequence;
import com.zenronix.logistics.api.UlcOrderCancelAbilityService;
import com.zenronix.logistics.api.UlcOrderCreateAbilityService;
import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityReqBo;
import com.zenronix.logistics.api.bo.UlcOrderCancelAbilityRspBo;
import com.zenronix.logistics.api.bo.UlcOrderCreateAbilityAddressReqDataBo;
import com.zenronix.logistics.api.bo.UlcOrderCreateAbilityReqBo;
import com.zenronix.logistics.api.bo.UlcOrderCreateAbilityRspBo;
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
import com.zenronix.pfscext.external.utils.JsonUtils;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("FSC_GROUP_DEV/1.0.0/com.zenronix.pfscext.api.busi.BusiApplyMailRemailService")
public class BusiApplyMailRemailServiceImpl implements BusiApplyMailRemailService {
    private static final Logger logger = LoggerFactory.getLogger(BusiApplyMailRemailServiceImpl.class);

    @Autowired
    private SaleInvoiceMailInfoMapper saleInvoiceMailInfoMapper;

    @Autowired
    private SaleInvoiceInfoMapper saleInvoiceInfoMapper;

    @Autowired
    private UlcOrderCancelAbilityService ulcOrderCancelAbilityService;

    /**
     * Supplies the one value used as both the outer logistics order id and the outer order id of
     * each new logistics order.
     */
    @Resource(name = "logisticsCenterIdSeq")
    private OrderSequence logisticsCenterIdSeqService;

    @Autowired
    private UlcOrderCreateAbilityService ulcOrderCreateAbilityService;

    @Autowired
    private BillApplyInfoMapper billApplyInfoMapper;

    /**
     * Stops at the first failing ticket. An unknown or already-sent ticket returns respCode 0001,
     * and a failed cancel returns 18000. Missing sender fields or an empty ticket list throw
     * before any lookup. When every ticket succeeds, the response is returned with no code set
     * here. Any exception raised inside the loop, including a business exception from
     * cancelAndRemail, is rethrown as a business exception with code 18000.
     */
    @Override
    @PostMapping("process")
    public PfscExtRspBaseBO process(@RequestBody BusiApplyMailRemailReqBO reqBO) {
        if(logger.isDebugEnabled()){
            logger.debug("补打重发服务入参："+reqBO);
        }
        // Sender name, province, city, address and phone, checked below, all go into the sender
        // entry of each new logistics order. Sender name also becomes the create user of the new
        // mail record.
        if(reqBO.getCompanyId() == null){
            throw  new PfscExtBusinessException("0001","公司ID不能为空");
        }
        if(!StringUtils.hasText(reqBO.getSenderName())){
            throw  new PfscExtBusinessException("0001","寄方名称不能为空");
        }
        if(!StringUtils.hasText(reqBO.getSenderProv())){
            throw  new PfscExtBusinessException("0001","寄方人所属省不能为空");
        }
        if(!StringUtils.hasText(reqBO.getSenderCity())){
            throw  new PfscExtBusinessException("0001","寄方人所属市不能为空");
        }
        if(!StringUtils.hasText(reqBO.getSenderAddr())){
            throw  new PfscExtBusinessException("0001","寄方地址不能为空");
        }
        if(!StringUtils.hasText(reqBO.getSenderPhone())){
            throw  new PfscExtBusinessException("0001","寄方电话不能为空");
        }
        // A null or empty ticket list is rejected, so the loop below always has at least one
        // ticket to process.
        List<String> mailTicketNos = reqBO.getMailTicketNos();
        if(mailTicketNos == null || mailTicketNos.isEmpty()){
            throw  new PfscExtBusinessException("0001","请勾选");
        }
        PfscExtRspBaseBO pfscExtRspBaseBO = new PfscExtRspBaseBO();
        try {
            // Maps each old ticket number to the apply number of its sale invoice row, read in one
            // query for all requested tickets. If several invoice rows share a ticket, the last
            // one read wins, and a ticket with no invoice row gets no entry, so its lookup later
            // yields null.
            Map<String, String> map = new HashMap<>();
            SaleInvoiceInfoVO saleInvoiceInfoVO = new SaleInvoiceInfoVO();
            saleInvoiceInfoVO.setMailTicketNos(reqBO.getMailTicketNos());
            List<SaleInvoiceInfo> saleInvoiceInfos = saleInvoiceInfoMapper.selectBy(saleInvoiceInfoVO);
            for(SaleInvoiceInfo saleInvoiceInfo:saleInvoiceInfos){
                map.put(saleInvoiceInfo.getMailTicketNo(),saleInvoiceInfo.getApplyNo());
            }
            for (String oldMailTicketNo : mailTicketNos) {
                List<SaleInvoiceMailInfo> expressInfos = saleInvoiceMailInfoMapper.selectByExpressNo(oldMailTicketNo);
                // A ticket with no mail record ends the whole request with 0001 and names the
                // ticket in the description.
                if (expressInfos.isEmpty()) {
                    pfscExtRspBaseBO.setRespCode("0001");
                    pfscExtRspBaseBO.setRespDesc("快递单号:" + oldMailTicketNo + "录入不正确");
                    return pfscExtRspBaseBO;
                }
                // Only the first mail record for the ticket is checked, and it also serves as the
                // template for the reissued record.
                SaleInvoiceMailInfo firstExpressInfo = expressInfos.get(0);
                // Only a record whose status equals the NOT_SENT code may be reissued. Any other
                // status returns 0001 with that status's description, before the logistics service
                // is called.
                if(!InvoiceMailSentStatus.NOT_SENT.getCode().equals(firstExpressInfo.getMailStatus())){
                    pfscExtRspBaseBO.setRespCode("0001");
                    pfscExtRspBaseBO.setRespDesc("快递单号:" + oldMailTicketNo + "状态为"+InvoiceMailSentStatus.getInstance(firstExpressInfo.getMailStatus()).getDescr()+"，不允许取消");
                    return pfscExtRspBaseBO;
                }
                // The old logistics order is identified by the logistics center id stored on the
                // mail record, sent under the ULC business code.
                UlcOrderCancelAbilityReqBo ulcOrderCancelAbilityReqBo = new UlcOrderCancelAbilityReqBo();
                ulcOrderCancelAbilityReqBo.setOutLogisticsOrderId(firstExpressInfo.getLogisticsCenterId());
                ulcOrderCancelAbilityReqBo.setBusiCode("ULC");
                UlcOrderCancelAbilityRspBo ulcOrderCancelAbilityRspBo = ulcOrderCancelAbilityService.dealCancel(ulcOrderCancelAbilityReqBo);
                logger.debug("物流中心取消邮寄发票服务出参：" + (ulcOrderCancelAbilityRspBo == null ? null : ulcOrderCancelAbilityRspBo.getRespCode()));
                // Only respCode 0000 counts as a successful cancel. A null response or any other
                // code returns 18000, using the service's own description when there is one, and
                // no new order is created for this ticket.
                if(ulcOrderCancelAbilityRspBo == null || !"0000".equals(ulcOrderCancelAbilityRspBo.getRespCode())){
                    String cancelFailDesc = ulcOrderCancelAbilityRspBo == null ? "物流中心取消邮寄发票服务无返回" : ulcOrderCancelAbilityRspBo.getRespDesc();
                    logger.error("物流中心取消邮寄发票服务失败:"+cancelFailDesc);
                    pfscExtRspBaseBO.setRespCode("18000");
                    pfscExtRspBaseBO.setRespDesc(cancelFailDesc);
                    return pfscExtRspBaseBO;
                }
                // Reached only after the cancel succeeded; the apply number comes from the map
                // built before the loop.
                cancelAndRemail(firstExpressInfo,reqBO,map.get(oldMailTicketNo));
            }
        } catch (Exception e){
            // Logged at debug level only, then wrapped, so callers see code 18000 whatever the
            // original error was.
            logger.debug("补打重发服务失败：",e);
            throw new PfscExtBusinessException("18000","取消重发失败",e);
        }
        return pfscExtRspBaseBO;
    }

    /**
     * Creates a new logistics order addressed to the old mail's recipient. Once a mail number
     * comes back, it replaces the stored mail record and re-links the invoice and apply rows to
     * it. It throws a business exception when no mail number is returned, before any database
     * write.
     */
    private void cancelAndRemail(SaleInvoiceMailInfo oldMail, BusiApplyMailRemailReqBO reqBO, String applyNo) {

        //查询单据的申请发票信息
        BillApplyInfo applyInfoPO = billApplyInfoMapper.selectByPrimaryKey(applyNo);

        // The recipient address is rebuilt from the apply record's parts, while receiver name and
        // phone are taken from the old mail record.
        String province = FscStringUtils.valueOf(applyInfoPO.getProvince());
        String city = FscStringUtils.valueOf(applyInfoPO.getCity());
        String county = FscStringUtils.valueOf(applyInfoPO.getCounty());
        String town = FscStringUtils.valueOf(applyInfoPO.getTown());
        String addrDesc = FscStringUtils.valueOf(applyInfoPO.getAddrDesc());
        // The combined string goes into the recipient's address detail, and the separate province,
        // city and county values are sent alongside it.
        String addressStr = FscStringUtils.simplifyAddrdesc(province, city, county, town, addrDesc);
        Long outLogisticsOrderId = 0L;
        try {
            outLogisticsOrderId = logisticsCenterIdSeqService.nextId();
        } catch (Exception e) {
            logger.error("销售订单添加失败:" + e.toString());
        }
        // Organisation, business, company, product and extension values are fixed constants; only
        // the ids and the addresses change per ticket.
        UlcOrderCreateAbilityReqBo ulcOrderCreateAbilityReqBo = new UlcOrderCreateAbilityReqBo();
        ulcOrderCreateAbilityReqBo.setOrgCode("ULC_EMS"); //发票申请接收组织机构编码
        ulcOrderCreateAbilityReqBo.setBusiCode("ULC");
        // The same sequence value fills both outer ids.
        ulcOrderCreateAbilityReqBo.setOutLogisticsOrderId(outLogisticsOrderId.toString());
        ulcOrderCreateAbilityReqBo.setOutOrderId(outLogisticsOrderId.toString());
        ulcOrderCreateAbilityReqBo.setCompanyId("CHINA_POST");
        ulcOrderCreateAbilityReqBo.setProductCode("113124300000691");
        ulcOrderCreateAbilityReqBo.setExtValue1("B");
        ulcOrderCreateAbilityReqBo.setExtValue2("2");
        ulcOrderCreateAbilityReqBo.setExtValue3("1");


        // The address list holds exactly two entries, sender first and receiver second.
        List<UlcOrderCreateAbilityAddressReqDataBo> ulcOrderCreateAbilityAddressReqDataBos = new ArrayList<>();
        //寄件方
        UlcOrderCreateAbilityAddressReqDataBo ulcOrderCreateAbilityAddressReqDataBo = new UlcOrderCreateAbilityAddressReqDataBo();
        ulcOrderCreateAbilityAddressReqDataBo.setType("2"); //寄件方
        ulcOrderCreateAbilityAddressReqDataBo.setUserName(reqBO.getSenderName());
        ulcOrderCreateAbilityAddressReqDataBo.setPhone(reqBO.getSenderPhone());
        ulcOrderCreateAbilityAddressReqDataBo.setProvince(reqBO.getSenderProv());
        ulcOrderCreateAbilityAddressReqDataBo.setCity(reqBO.getSenderCity());
        ulcOrderCreateAbilityAddressReqDataBo.setAddressDetail(reqBO.getSenderAddr());
        ulcOrderCreateAbilityAddressReqDataBos.add(ulcOrderCreateAbilityAddressReqDataBo);
        //收货方
        UlcOrderCreateAbilityAddressReqDataBo ulcOrderCreateAbilityAddressReqDataBo3 = new UlcOrderCreateAbilityAddressReqDataBo();
        ulcOrderCreateAbilityAddressReqDataBo3.setType("3");//收货方
        ulcOrderCreateAbilityAddressReqDataBo3.setUserName(oldMail.getReceiver());
        ulcOrderCreateAbilityAddressReqDataBo3.setPhone(oldMail.getTel());
        ulcOrderCreateAbilityAddressReqDataBo3.setProvince(province);
        ulcOrderCreateAbilityAddressReqDataBo3.setCity(city);
        ulcOrderCreateAbilityAddressReqDataBo3.setCounty(county);
        ulcOrderCreateAbilityAddressReqDataBo3.setAddressDetail(addressStr);
        ulcOrderCreateAbilityAddressReqDataBos.add(ulcOrderCreateAbilityAddressReqDataBo3);
        ulcOrderCreateAbilityReqBo.setAddressList(ulcOrderCreateAbilityAddressReqDataBos);
        // Request and response are logged in full as JSON at info level.
        logger.info("调用物流中心服务入参：" + JsonUtils.objectBeanToJsonString(ulcOrderCreateAbilityReqBo));
        UlcOrderCreateAbilityRspBo ulcOrderCreateAbilityRspBo = ulcOrderCreateAbilityService.dealUlcOrderCreate(ulcOrderCreateAbilityReqBo);
        logger.info("调用物流中心服务出参：" + JsonUtils.objectBeanToJsonString(ulcOrderCreateAbilityRspBo));
        // A missing response or a blank mail number aborts before the old record is deleted, so
        // the database still refers to the old ticket. process then rewraps this error with code
        // 18000.
        if (ulcOrderCreateAbilityRspBo == null || !StringUtils.hasText(ulcOrderCreateAbilityRspBo.getMailNo())) {
            throw new PfscExtBusinessException("18000", "物流中心邮寄发票服务失败");
        }
        String newMailTicketNo = ulcOrderCreateAbilityRspBo.getMailNo();
        // Delete followed by insert replaces the record, because the mail ticket number is passed
        // here as the primary key.
        saleInvoiceMailInfoMapper.deleteByPrimaryKey(oldMail.getMailTicketNo());
        SaleInvoiceMailInfo newMail = new SaleInvoiceMailInfo();
        // Copies the matching properties of the old record. The lines below then override the
        // ticket number, status, assignment status, failure reason, creator and creation time, and
        // every other field is carried over.
        BeanUtils.copyProperties(oldMail, newMail);
        newMail.setMailTicketNo(newMailTicketNo);
        // The reissued mail starts as NOT_SENT, which lets it pass the status check in process if
        // it is reissued again.
        newMail.setMailStatus(InvoiceMailSentStatus.NOT_SENT.getCode());
        newMail.setJdAssignStatus(null);
        newMail.setFailReason(null);
        newMail.setCreateUser(reqBO.getSenderName());
        newMail.setCreateDate(new Date());
        saleInvoiceMailInfoMapper.insert(newMail);
        // Asks the mapper to move sale invoice rows from the old ticket number to the new one,
        // using both values in one update object.
        SaleInvoiceInfoVO updateInvoiceVO = new SaleInvoiceInfoVO();
        updateInvoiceVO.setMailTicketNo(newMailTicketNo);
        updateInvoiceVO.setOldMailTicketNo(oldMail.getMailTicketNo());
        saleInvoiceInfoMapper.updateBy(updateInvoiceVO);

        // A fresh object with only the apply number and mail description set is passed to the
        // selective update, so the other apply columns are meant to stay as they are.
        BillApplyInfo applyInfo = new BillApplyInfo();
        Date date = new Date();
        // Built from fixed labels, the new mail number and the current time formatted by
        // DateUtils.dateToStrLong. For example, mail number M1 appears right after the first
        // label, followed by the formatted time.
        String mailInfo = "--运单号:" + newMailTicketNo + "--配送公司:EMS--配送时间:" + DateUtils.dateToStrLong(date) + "--配送状态:已邮寄";
        applyInfo.setMailDesc(mailInfo);
        applyInfo.setApplyNo(applyInfoPO.getApplyNo());
        billApplyInfoMapper.updateByPrimaryKeySelective(applyInfo);
    }
}
