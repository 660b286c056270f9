/*
 * Serves the remote interface for transport invoices: a paged list, a detail view, deletion,
 * revert and save or submit. It works on three tables through mappers: the invoice header, its
 * item rows and its attachments. Items and attachments are both linked to a header by its
 * transInvoiceId. Money is stored as whole-number hundredths and turned into two-decimal
 * BigDecimal values for reads, and into strings for the external ERP push. Saving either stores
 * the invoice locally only, or first pushes it to the ERP and then stores the returned external
 * key. Reads turn state and type codes into labels through two dictionary lookups.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFConsumer;
import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.ohaotian.plugin.db.Page;
import com.ohaotian.plugin.db.Sequence;
import com.zenronix.pfscext.api.busi.BusiTranSportInvoiceService;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceAddOrUpdateReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceDelRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceDetailRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceItemReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceItemRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceRspBO;
import com.zenronix.pfscext.api.busi.bo.BusiTranSportInvoiceSaveRspBO;
import com.zenronix.pfscext.api.busi.bo.FscBusiAccessoryBO;
import com.zenronix.pfscext.dao.FscAccessoryMapper;
import com.zenronix.pfscext.dao.OriginalDocumentsInfoMapper;
import com.zenronix.pfscext.dao.TransportInvoiceItemMapper;
import com.zenronix.pfscext.dao.TransportInvoiceMapper;
import com.zenronix.pfscext.dao.po.FscAccessoryPO;
import com.zenronix.pfscext.dao.po.TransportInvoiceItemPO;
import com.zenronix.pfscext.dao.po.TransportInvoicePO;
import com.zenronix.pfscext.enums.TranSportInvoiceStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.external.api.BusiInvoiceCreatePushErpSercive;
import com.zenronix.pfscext.external.api.BusiInvoiceDeleteErpService;
import com.zenronix.pfscext.external.api.BusiPurchaseStorageConsumptionSummaryService;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreateTranErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceCreateTranErpRspBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpReqBO;
import com.zenronix.pfscext.external.api.bo.BusiInvoiceDeleteErpRspBO;
import com.zenronix.pfscext.external.api.bo.InvoicePushErpRspBO;
import com.zenronix.pfscext.external.api.bo.InvoiceTranErpItemInfo;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;
import com.zenronix.umcext.ability.supplier.UmcPurSupInfoListQryAbilityService;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.util.CollectionUtils;

/**
 * Exposed as the provider of BusiTranSportInvoiceService. The class has no mutable fields of its
 * own; each call builds its own request and persistence objects.
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiTranSportInvoiceService.class)
public class BusiTranSportInvoiceServiceImpl implements BusiTranSportInvoiceService {
    private static final Logger log = LoggerFactory.getLogger(BusiTranSportInvoiceServiceImpl.class);

    @Autowired
    private BusiPurchaseStorageConsumptionSummaryService purchaseStorageConsumptionSummaryService;

    @Autowired
    private OriginalDocumentsInfoMapper originalDocumentsInfoMapper;
    /**
     * Header table access: paged select, select by primary key, selective insert, selective update
     * by key, and delete by condition.
     */
    @Autowired
    private TransportInvoiceMapper transportInvoiceMapper;
    /**
     * Item rows are always selected or deleted by the parent transInvoiceId alone.
     */
    @Autowired
    private TransportInvoiceItemMapper transportInvoiceItemMapper;
    /**
     * Attachments are linked to an invoice through objectId, which holds the invoice id as a
     * decimal string. Every lookup, insert and delete therefore converts the Long id with
     * String.valueOf or toString.
     */
    @Autowired
    private FscAccessoryMapper fscAccessoryMapper;
    /**
     * Supplies the code-to-label maps that translateField and translateFieldList use.
     */
    @Autowired
    private DictionaryAtomService dictionaryAtomService;
    /**
     * Deletes the ERP copy of an invoice by its external key. Delete and resubmit call it
     * best-effort and only log exceptions; revert treats any code other than "0" as a failure.
     */
    @Autowired
    private BusiInvoiceDeleteErpService busiInvoiceDeleteErpService;
    /**
     * Creates the invoice in the ERP. On success its data carries the external key that is later
     * stored and used for ERP deletes.
     */
    @Autowired
    private BusiInvoiceCreatePushErpSercive busiInvoiceCreatePushErpSercive;
    /**
     * 查询供应商信息
     */
    @HSFConsumer(serviceVersion = "1.0.0", serviceGroup = "UMC_GROUP_DEV")
    private UmcPurSupInfoListQryAbilityService umcPurSupInfoListQryAbilityService;
    /**
     * Returns one page of headers, newest audit time first. pageNo and pageSize must both be set,
     * or error 18000 is thrown before any query runs. Request fields are copied into the
     * where-object by property name.
     */
    @Override
    public BusiTranSportInvoiceRspBO queryTranSportInvoiceList(BusiTranSportInvoiceReqBO reqBO) {
        log.debug("查询铁路发票入参：{}", JSON.toJSONString(reqBO));
        if (null!=reqBO.getPageNo()&&null!=reqBO.getPageSize()){
            List<BusiTranSportInvoiceBO> busiList=new ArrayList<>();
            BusiTranSportInvoiceRspBO rspBO=new BusiTranSportInvoiceRspBO();
            TransportInvoicePO whereVO=new TransportInvoicePO();
            BeanUtils.copyProperties(reqBO, whereVO );
            // The request calls the organisation filter tvOrgId/tvOrgName, so copyProperties
            // cannot match it to orgId/orgName; it is set by hand.
            whereVO.setOrgId(reqBO.getTvOrgId());
            whereVO.setOrgName(reqBO.getTvOrgName());
            // The mapper fills this Page during the select, and its totals are read back
            // afterwards. setRecordsTotal and setTotal therefore have to come after the query.
            Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
            // A fixed SQL fragment used as the ORDER BY clause.
            whereVO.setOrderByClause(" AUDIT_TIME DESC ");
            List<TransportInvoicePO> documentsInfoList = transportInvoiceMapper.selectListPageCondition(whereVO,page);
            // Labels are set on the POs before they are copied, so any same-named label properties
            // on the BO receive them. The mapper result must be a list, not null, because
            // translateFieldList loops over it without a check.
            this.translateFieldList(documentsInfoList);
            if (!CollectionUtils.isEmpty(documentsInfoList)){
                for (TransportInvoicePO tpo : documentsInfoList){
                    BusiTranSportInvoiceBO busiTranSportInvoiceRspBO=new BusiTranSportInvoiceBO();
                    BeanUtils.copyProperties(tpo,busiTranSportInvoiceRspBO);
                    // The total is stored in hundredths and divided by 100 to two places, rounding
                    // half up: 123456 becomes 1234.56 and 5 becomes 0.05. copyProperties does not
                    // copy a Long into a BigDecimal property, so the BO total stays unset without
                    // this step. It also stays unset when the stored total is null.
                    if (tpo.getTotalMoney()!=null){
                        Long totalMoney = tpo.getTotalMoney();
                        BigDecimal totalMoneyBig = new BigDecimal(totalMoney);
                        BigDecimal totalMoneyBigF = totalMoneyBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        busiTranSportInvoiceRspBO.setTotalMoney(totalMoneyBigF);
                    }
                    busiList.add(busiTranSportInvoiceRspBO);
                }
            }
            // rows is an empty list, not null, when nothing matches.
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("查询铁路发票成功");
            rspBO.setPageNo(reqBO.getPageNo());
            rspBO.setRecordsTotal(page.getTotalCount());
            rspBO.setTotal(page.getTotalPages());
            rspBO.setRows(busiList);
            return rspBO;
        }
        else {
            throw new PfscExtBusinessException("18000","分页参数不能为空");
        }
    }

    /**
     * Loads one header by transInvoiceId together with its items and attachments. If no header
     * exists, the response still carries success code 0000, with no header fields and no lists
     * set. Callers must check the content, not the code.
     */
    @Override
    public BusiTranSportInvoiceDetailRspBO queryTranSportInvoiceDetail(BusiTranSportInvoiceReqBO reqBO) {
        log.debug("查询铁路发票入参：{}", JSON.toJSONString(reqBO));
        BusiTranSportInvoiceDetailRspBO rspBO=new BusiTranSportInvoiceDetailRspBO();
        List<BusiTranSportInvoiceItemRspBO> busiTranSportInvoiceDetailRspBOS = new ArrayList<>();
        TransportInvoicePO tipo=transportInvoiceMapper.selectByPrimaryKey(reqBO.getTransInvoiceId());
        if (tipo!=null){
            // Translation runs before the copy so the labels travel with copyProperties. It makes
            // two dictionary calls for each detail request.
            this.translateField(tipo);
            BeanUtils.copyProperties(tipo,rspBO);
            if (tipo.getTotalMoney()!=null){
                Long totalMoney = tipo.getTotalMoney();
                BigDecimal totalMoneyBig = new BigDecimal(totalMoney);
                BigDecimal totalMoneyBigF = totalMoneyBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                rspBO.setTotalMoney(totalMoneyBigF);
            }
            // Items are matched only by parent id and come back in whatever order selectList
            // returns.
            TransportInvoiceItemPO tmpo=new TransportInvoiceItemPO();
            tmpo.setTransInvoiceId(reqBO.getTransInvoiceId());
            List<TransportInvoiceItemPO> tsList=transportInvoiceItemMapper.selectList(tmpo);
            if (!CollectionUtils.isEmpty(tsList)){
                for (TransportInvoiceItemPO tto:tsList){
                    BusiTranSportInvoiceItemRspBO btRspBO=new BusiTranSportInvoiceItemRspBO();
                    BeanUtils.copyProperties(tto,btRspBO);
                    // Each of the three item amounts is stored in hundredths and exposed through
                    // its own B-suffixed BigDecimal property. For example, 9900 becomes 99.00. A
                    // null amount leaves its B property unset.
                    if (tto.getTaxPrice()!=null){
                        Long taxPrice = tto.getTaxPrice();
                        BigDecimal taxPriceBig = new BigDecimal(taxPrice);
                        BigDecimal taxPriceBigF = taxPriceBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        btRspBO.setTaxPriceB(taxPriceBigF);
                    }
                    if (tto.getNoTaxPrice()!=null){
                        Long noTaxPrice = tto.getNoTaxPrice();
                        BigDecimal noTaxPriceBig = new BigDecimal(noTaxPrice);
                        BigDecimal noTaxPriceBigF = noTaxPriceBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        btRspBO.setNoTaxPriceB(noTaxPriceBigF);
                    }
                    if (tto.getTotalPrice()!=null){
                        Long totalPrice = tto.getTotalPrice();
                        BigDecimal totalPriceBig = new BigDecimal(totalPrice);
                        BigDecimal totalPriceBigF = totalPriceBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        btRspBO.setTotalPriceB(totalPriceBigF);
                    }
                    busiTranSportInvoiceDetailRspBOS.add(btRspBO);
                }
            }

            // The objectId is the invoice id written as a decimal string. This matches how the
            // save method stores attachments.
            FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
            fscAccessoryPO.setObjectId(String.valueOf(reqBO.getTransInvoiceId()));
            List<FscAccessoryPO> fList = fscAccessoryMapper.listFscAccessory(fscAccessoryPO);
            List<FscBusiAccessoryBO> fscBusiAccessoryBOS = new ArrayList<>();
            if (!CollectionUtils.isEmpty(fList)){
                for (FscAccessoryPO fPO : fList){
                    FscBusiAccessoryBO fBO=new FscBusiAccessoryBO();
                    BeanUtils.copyProperties(fPO,fBO);
                    fscBusiAccessoryBOS.add(fBO);
                }
            }
            // When a header exists, both lists are always set, possibly empty.
            rspBO.setFscAccessoryBOList(fscBusiAccessoryBOS);
            rspBO.setFscBusiTranSportInvoiceDetailRspBOList(busiTranSportInvoiceDetailRspBOS);
        }
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("查询铁路发票详情成功");
        return rspBO;
    }

    /**
     * For each listed id, deletes the invoice's items and attachments. An invoice in state "4"
     * first has its ERP copy deleted. The headers are then removed in one call at the end. An id
     * with no header throws 18000 inside the loop. By then, earlier ids have already had their
     * items and attachments deleted by this method.
     */
    @Override
    public BusiTranSportInvoiceDelRspBO deleteTranSportInvoice(BusiTranSportInvoiceReqBO reqBO) {
        log.debug("查询铁路发票入参：{}", JSON.toJSONString(reqBO));
        // Only a null list is rejected. An empty list skips the loop and goes straight to the
        // header delete.
        if (null == reqBO.getTransInvoiceIds()) {
            throw new PfscExtBusinessException("18000", "入参数不能为空");
        } else {
            BusiTranSportInvoiceDelRspBO rspBO=new BusiTranSportInvoiceDelRspBO();
            for(Long transInvoiceId:reqBO.getTransInvoiceIds()){
                TransportInvoicePO transportInvoicePO = transportInvoiceMapper.selectByPrimaryKey(transInvoiceId);
                if (null == transportInvoicePO) {
                    throw new PfscExtBusinessException("18000", "查询数据为空");
                }
                else {
                    // equals is called on the stored state, so it must be non-null here. Only the
                    // exact value "4" triggers the ERP delete.
                    if (transportInvoicePO.getInvoiceState().equals("4")){
                        BusiInvoiceDeleteErpReqBO busiInvoiceDeleteErpReqBO = new BusiInvoiceDeleteErpReqBO();
                        // The ERP delete uses the stored external key, the header's creator as
                        // userid, and the current request's username as billmaker.
                        busiInvoiceDeleteErpReqBO.setPk_invoice(transportInvoicePO.getExtInvoiceKey());
                        busiInvoiceDeleteErpReqBO.setUserid(transportInvoicePO.getCreateUserId());
                        busiInvoiceDeleteErpReqBO.setBillmaker(reqBO.getUsername());
                        // Any exception from the ERP call is logged and swallowed, and the local
                        // rows below are still deleted.
                        try {
                            busiInvoiceDeleteErpService.invoiceDeleteErp(busiInvoiceDeleteErpReqBO);
                        }catch (Exception e){
                            log.error("调用删除erp服务==",e);
                        }
                    }
                    TransportInvoiceItemPO transportInvoiceItemPO=new TransportInvoiceItemPO();
                    transportInvoiceItemPO.setTransInvoiceId(transInvoiceId);
                    transportInvoiceItemMapper.deleteBy(transportInvoiceItemPO);
                    FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
                    fscAccessoryPO.setObjectId(String.valueOf(transInvoiceId));
                    fscAccessoryMapper.deleteFscAccessoryBy(fscAccessoryPO);
                }
            }
            // Headers are removed in one call. Its conditions come from the request's same-named
            // properties copied into a fresh PO.
            TransportInvoicePO transportInvoicePO=new TransportInvoicePO();
            BeanUtils.copyProperties(reqBO,transportInvoicePO);
            transportInvoiceMapper.deleteBy(transportInvoicePO);
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("删除发票成功");
            return rspBO;
        }
    }

    /**
     * For each listed id, removes the invoice from the ERP and sets the local state to "1". Items
     * and attachments are kept. The ERP call is required here: a missing header, a non-"0" code or
     * an exception from the client stops the loop. Ids earlier in the list have already been
     * reverted when that happens.
     */
    @Override
    public BusiTranSportInvoiceDelRspBO revertTranSportInvoice(BusiTranSportInvoiceReqBO reqBO) {
        log.debug("撤回铁路发票入参：{}", JSON.toJSONString(reqBO));
        if (null == reqBO.getTransInvoiceIds()) {
            throw new PfscExtBusinessException("18000", "入参数不能为空");
        } else {
            BusiTranSportInvoiceDelRspBO rspBO=new BusiTranSportInvoiceDelRspBO();
            for(Long transInvoiceId:reqBO.getTransInvoiceIds()){
                TransportInvoicePO transportInvoicePO = transportInvoiceMapper.selectByPrimaryKey(transInvoiceId);
                if (null == transportInvoicePO) {
                    throw new PfscExtBusinessException("18000", "查询数据为空");
                }
                BusiInvoiceDeleteErpReqBO busiInvoiceDeleteErpReqBO = new BusiInvoiceDeleteErpReqBO();
                busiInvoiceDeleteErpReqBO.setPk_invoice(transportInvoicePO.getExtInvoiceKey());
                busiInvoiceDeleteErpReqBO.setUserid(transportInvoicePO.getCreateUserId());
                busiInvoiceDeleteErpReqBO.setBillmaker(reqBO.getUsername());
                // The response must be non-null. A null code fails the "0".equals check and counts
                // as a failure.
                BusiInvoiceDeleteErpRspBO beRspBO = busiInvoiceDeleteErpService.invoiceDeleteErp(busiInvoiceDeleteErpReqBO);
                if (!"0".equals(beRspBO.getCode())){
                    log.error("发票推送erp失败：{}",beRspBO.getMsg());
                    // The exception text is the fixed prefix, followed by the ERP message when
                    // that message is non-null.
                    StringBuilder sb = new StringBuilder("推送nc撤销失败");
                    if (null!=beRspBO.getMsg()){
                        sb.append("-ERP返回信息：").append(beRspBO.getMsg());//错误信息
                    }
                    throw new PfscExtBusinessException("18000",sb.toString());
                }
                // The full loaded row is copied and only the state is changed. The selective
                // update therefore writes back the same values for every other non-null column,
                // including the external key.
                TransportInvoicePO transportInvoicePO1=new TransportInvoicePO();
                BeanUtils.copyProperties(transportInvoicePO,transportInvoicePO1);
                transportInvoicePO1.setInvoiceState("1");
                transportInvoiceMapper.updateByPrimaryKeySelective(transportInvoicePO1);
            }
            rspBO.setRespCode("0000");
            rspBO.setRespDesc("删除发票成功");
            return rspBO;
        }
    }

    /**
     * Saves a transport invoice with its items and attachments. auditFlag "0" stores locally only:
     * a new header gets a Sequence id and NO_APPLY state, and an existing one is updated. Any
     * other flag builds the ERP request, deletes the previous ERP copy when editing, and creates a
     * new one. It then stores the header with APPLIED state and the returned key. On both paths an
     * edit clears the old items and attachments through updateTranInvoice before the request's
     * lists are inserted.
     */
    @Override
    public BusiTranSportInvoiceSaveRspBO saveSubmitOrUpdateTranSportInvoice(BusiTranSportInvoiceAddOrUpdateReqBO reqBO) {
        log.debug("新增铁路发票入参：{}", JSON.toJSONString(reqBO));
        List<BusiTranSportInvoiceItemReqBO> detailList = reqBO.getFscBusiTranSportInvoiceDetailRspBOList();
        List<FscBusiAccessoryBO> fscAccessoryBOList = reqBO.getFscAccessoryBOList();
        Long transInvoiceId = reqBO.getTransInvoiceId();
        BusiTranSportInvoiceSaveRspBO rspBO=new BusiTranSportInvoiceSaveRspBO();
        // auditFlag must be non-null because equals is called on it. Only the exact string "0"
        // takes the local-only branch.
        if (reqBO.getAuditFlag().equals("0")){
            TransportInvoicePO tpo =new TransportInvoicePO();
            BeanUtils.copyProperties(reqBO,tpo);
            // A present id means edit. The state is not forced here, so the selective update keeps
            // the stored value unless the request supplies one.
            if (transInvoiceId!=null){
                tpo.setAuditTime(new Date());
                updateTranInvoice(tpo);
            }
            else {
                // The id comes from Sequence, so the attachments and items below can refer to it
                // without reading anything back.
                transInvoiceId = Sequence.getInstance().nextId();
                tpo.setTransInvoiceId(transInvoiceId);
                tpo.setCreateTime(reqBO.getCreateTime());
                tpo.setAuditTime(new Date());
                tpo.setInvoiceState(TranSportInvoiceStatus.NO_APPLY.getCode());
                transportInvoiceMapper.insertSelective(tpo);
            }
            //添加附件信息
            if (!CollectionUtils.isEmpty(fscAccessoryBOList)){
                // Each attachment gets a fresh Sequence id and the invoice id as objectId. Any id
                // copied from the request is overwritten.
                List<FscAccessoryPO> fscAccessoryPOS =new ArrayList<>();
                for (FscBusiAccessoryBO fbo : fscAccessoryBOList){
                    FscAccessoryPO fpo =new FscAccessoryPO();
                    BeanUtils.copyProperties(fbo,fpo);
                    Long accId = Sequence.getInstance().nextId();
                    fpo.setObjectId(transInvoiceId.toString());
                    fpo.setId(accId);
                    fscAccessoryPOS.add(fpo);
                }
                fscAccessoryMapper.insertBatchFscAccessory(fscAccessoryPOS);
            }
            // On this path, items get no Sequence id; whatever transInvoiceItemId the request item
            // carries is copied as is.
            if (!CollectionUtils.isEmpty(detailList)){
                for (BusiTranSportInvoiceItemReqBO bdBO : detailList){
                    TransportInvoiceItemPO transportInvoiceItemPO =new TransportInvoiceItemPO();
                    BeanUtils.copyProperties(bdBO,transportInvoiceItemPO);
                    transportInvoiceItemPO.setTransInvoiceId(transInvoiceId);
                    transportInvoiceItemMapper.insertSelective(transportInvoiceItemPO);
                }
            }
        }
        else {
            BusiInvoiceCreateTranErpReqBO erpBO= new BusiInvoiceCreateTranErpReqBO();
            // An invoiceType equal to the Integer 1 sends class "0", and 2 sends "10". Any other
            // non-null value sends "20", and null leaves the class unset.
            if (reqBO.getInvoiceType()!=null){
                if (reqBO.getInvoiceType().equals(1)){
                    erpBO.setFinvoiceclass("0");//发票类型
                }else if(reqBO.getInvoiceType().equals(2)){
                    erpBO.setFinvoiceclass("10");//发票类型
                }else {
                    erpBO.setFinvoiceclass("20");//发票类型
                }
            }
            erpBO.setVbillcode(reqBO.getInvoiceNo());//发票号
            // One yyyy-MM-dd HH:mm:ss formatter is created per call and used for every date in the
            // push. SimpleDateFormat is not thread-safe, so it is not shared between calls.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            if (reqBO.getInvoiceDate()!=null){
                erpBO.setDbilldate(format.format(reqBO.getInvoiceDate()));//开票日期
            }
            if (reqBO.getSignDate()!=null){
                erpBO.setDarrivedate(format.format(reqBO.getSignDate()));//签收日期
            }
            erpBO.setPkSupplier(reqBO.getSupplierId());//供应商id
            erpBO.setVdef5("0");//是否推送食安库，暂时默认0
            erpBO.setVdef18(reqBO.getBillSupplierId());//开票单位id
            erpBO.setVdef19(reqBO.getInvoiceNum());//开票份数
            erpBO.setVdef68(reqBO.getCoalSupplierId());//燃煤供应商id
            if (reqBO.getKjDate()!=null){
                erpBO.setVdef70(format.format(reqBO.getKjDate()));//会计确认日期
            }
            // totalMoney must be non-null on this path, because new BigDecimal unboxes it. Its
            // hundredths become a two-decimal string; for example, 250000 becomes "2500.00".
            Long totalMoney = reqBO.getTotalMoney();//单价和数量相乘后的总的
            BigDecimal totalMoneyBig = new BigDecimal(totalMoney);
            BigDecimal totalMoneyBigF = totalMoneyBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
            erpBO.setNtotalorigmny(String.valueOf(totalMoneyBigF));//发票金额
            erpBO.setPkBalatype(reqBO.getSettMethod());//结算方式
            erpBO.setPkPaytosupplier(reqBO.getPayUnitId());//付款单位id
            erpBO.setPkBizpsn(reqBO.getPurchaseCode());//采购员编码
            erpBO.setPkDeptv(reqBO.getPurchaseDepartmentCode());//采购部门编码
            erpBO.setVdef3(reqBO.getTransType());//运输类型
            erpBO.setVdef4(reqBO.getNputTaxType());//进项税类型
            erpBO.setVdef22(reqBO.getContractPaymentType());//合同支付类型
            erpBO.setVmemo(reqBO.getRemarks());//备注
            erpBO.setVdef69(reqBO.getPurchasingSalePath());//购销路径
            erpBO.setBillmaker(reqBO.getCreateUserAccount());//制单人不传用户编码
            erpBO.setPkOrg(reqBO.getOrgCode());//组织编码
            // The following identifiers and flags are fixed constants sent with every push; none
            // comes from the request.
            erpBO.setCrececountryid("0001Z010000000079UJJ");//收货国
            erpBO.setCsendcountryid("0001Z010000000079UJJ");//发货国
            erpBO.setCtaxcountryid("0001Z010000000079UJJ");//报税国
            erpBO.setFbuysellflag("2");//内销
            erpBO.setCcurrencyid("1002Z0100000000001K1");//人民币
            erpBO.setCorigcurrencyid("1002Z0100000000001K1");//原始币种人民币
            erpBO.setVdef50("N");//预提状态
            // createTime is formatted without a null check, so it must be set whenever an invoice
            // is submitted.
            erpBO.setDmakedate(format.format(reqBO.getCreateTime()));//开单日期，开票申请单的制单日期
            if (reqBO.getInvoiceDate()!=null){
                erpBO.setVdef30(format.format(reqBO.getInvoiceDate()));//开票日期，申请单中的发票日期
            }
            erpBO.setVdef21(reqBO.getMiningPointCode());//煤点
            List<InvoiceTranErpItemInfo> tranErpItemInfoList=new ArrayList<>();
            if (!CollectionUtils.isEmpty(detailList)){
                // Row numbers are the 1-based item position with "0" appended: the first item gets
                // "10", the second "20" and the twelfth "120".
                int i=0;
                for (BusiTranSportInvoiceItemReqBO biBO:detailList){
                    i+=1;
                    InvoiceTranErpItemInfo erpItemBO=new InvoiceTranErpItemInfo();
                    erpItemBO.setCrowno(i+"0");//行号
                    erpItemBO.setPk_material(biBO.getMaterailCode());//物料编码id
                    // Item amounts are in hundredths and become two-decimal strings, e.g. 1050
                    // becomes "10.50". noTaxPrice, totalPrice and taxPrice fill norigmny,
                    // norigtaxmny and ntax. A null amount leaves its ERP field unset.
                    if (biBO.getNoTaxPrice()!=null){
                        Long noTaxPrice = biBO.getNoTaxPrice();
                        BigDecimal noTaxPriceBig = new BigDecimal(noTaxPrice);
                        BigDecimal noTaxPriceBigF = noTaxPriceBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        erpItemBO.setNorigmny(String.valueOf(noTaxPriceBigF));//不含税金额
                    }
                    if (biBO.getTotalPrice()!=null){
                        Long totalPrice = biBO.getTotalPrice();
                        BigDecimal totalPriceBig = new BigDecimal(totalPrice);
                        BigDecimal totalPriceBigF = totalPriceBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        erpItemBO.setNorigtaxmny(String.valueOf(totalPriceBigF));//合计金额
                    }
                    if (biBO.getTaxPrice()!=null){
                        Long taxPrice = biBO.getTaxPrice();
                        BigDecimal taxPriceBig = new BigDecimal(taxPrice);
                        BigDecimal taxPriceBigF = taxPriceBig.divide(new BigDecimal(100), 2, BigDecimal.ROUND_HALF_UP);
                        erpItemBO.setNtax(String.valueOf(taxPriceBigF));//税额
                    }
                    if (biBO.getTaxRate()!=null){
                        // The tax rate is sent as its String.valueOf form, without scaling.
                        erpItemBO.setNtaxrate(String.valueOf(biBO.getTaxRate()));//税率
                    }
                    erpItemBO.setVbdef68(biBO.getBusiMode());//商务模式
                    erpItemBO.setVbdef69(biBO.getTransportCode());//运送方式
                    erpItemBO.setVbdef20(biBO.getPurchasingSalePath());//购销路径
                    erpItemBO.setFtaxtypeflag(biBO.getTaxCategoryCode());//征税类别
                    erpItemBO.setFrowtype(biBO.getCrownoTypeCode());//行类别
                    erpItemBO.setVbdef70(biBO.getSupplierId());//供应商
                    erpItemBO.setVmemob(biBO.getItemRemark());//备注
                    tranErpItemInfoList.add(erpItemBO);
                }
            }
            erpBO.setInvoicelist(tranErpItemInfoList);
            // The key stays the empty string if the success response has no data, and that empty
            // string is then stored.
            String pkInvoice="";
            // When editing, the old ERP copy named by the request's extInvoiceKey is deleted
            // first. A failure is only logged, and the create goes ahead anyway.
            if (transInvoiceId!=null){
                BusiInvoiceDeleteErpReqBO busiInvoiceDeleteErpReqBO = new BusiInvoiceDeleteErpReqBO();
                busiInvoiceDeleteErpReqBO.setPk_invoice(reqBO.getExtInvoiceKey());
                busiInvoiceDeleteErpReqBO.setUserid(reqBO.getCreateUserId());
                busiInvoiceDeleteErpReqBO.setBillmaker(reqBO.getCreateUserAccount());
                try {
                    busiInvoiceDeleteErpService.invoiceDeleteErp(busiInvoiceDeleteErpReqBO);
                }catch (Exception e){
                    log.error("调用删除erp服务==",e);
                }
            }
            // A code other than "0", including null, throws 18000 with the ERP message appended.
            // Every local write comes after this check.
            BusiInvoiceCreateTranErpRspBO beRspBO = busiInvoiceCreatePushErpSercive.invoiceCreateTranErp(erpBO);
            if (!"0".equals(beRspBO.getCode())){
                log.error("发票推送erp失败：{}",beRspBO.getMsg());
                StringBuilder sb = new StringBuilder("推送nc创建失败");
                if (null!=beRspBO.getMsg()){
                    sb.append("-ERP返回信息：").append(beRspBO.getMsg());//错误信息
                }
                throw new PfscExtBusinessException("18000",sb.toString());
            }
            InvoicePushErpRspBO data = beRspBO.getData();
            if (data!=null){
                pkInvoice = data.getPkInvoice();//nc主表id
            }
            TransportInvoicePO tpo =new TransportInvoicePO();
            // A new header gets its Sequence id only after the push succeeds. The stored row
            // therefore always has APPLIED state and the key returned by the ERP.
            if (transInvoiceId==null){
                BeanUtils.copyProperties(reqBO,tpo);
                transInvoiceId = Sequence.getInstance().nextId();
                tpo.setTransInvoiceId(transInvoiceId);
                tpo.setCreateTime(reqBO.getCreateTime());
                tpo.setAuditTime(new Date());
                tpo.setInvoiceState(TranSportInvoiceStatus.APPLIED.getCode());
                tpo.setExtInvoiceKey(pkInvoice);
                transportInvoiceMapper.insertSelective(tpo);
            }
            else {
                // The edit keeps the request's id. updateTranInvoice then clears the old items and
                // attachments, so the lists below replace them.
                BeanUtils.copyProperties(reqBO,tpo);
                tpo.setInvoiceState(TranSportInvoiceStatus.APPLIED.getCode());
                tpo.setExtInvoiceKey(pkInvoice);
                tpo.setAuditTime(new Date());
                updateTranInvoice(tpo);
            }
            //添加附件信息
            if (!CollectionUtils.isEmpty(fscAccessoryBOList)){
                List<FscAccessoryPO> fscAccessoryPOS =new ArrayList<>();
                for (FscBusiAccessoryBO fbo : fscAccessoryBOList){
                    FscAccessoryPO fpo =new FscAccessoryPO();
                    BeanUtils.copyProperties(fbo,fpo);
                    Long accId = Sequence.getInstance().nextId();
                    fpo.setObjectId(transInvoiceId.toString());
                    fpo.setId(accId);
                    fscAccessoryPOS.add(fpo);
                }
                fscAccessoryMapper.insertBatchFscAccessory(fscAccessoryPOS);
            }
            if (!CollectionUtils.isEmpty(detailList)){
                for (BusiTranSportInvoiceItemReqBO bdBO : detailList){
                    TransportInvoiceItemPO transportInvoiceItemPO =new TransportInvoiceItemPO();
                    BeanUtils.copyProperties(bdBO,transportInvoiceItemPO);
                    transportInvoiceItemPO.setTransInvoiceId(transInvoiceId);
                    // Unlike the local-only path, each item gets a fresh Sequence id here, so item
                    // ids from the request are never reused.
                    Long transInvoiceItemId = Sequence.getInstance().nextId();
                    transportInvoiceItemPO.setTransInvoiceItemId(transInvoiceItemId);
                    transportInvoiceItemMapper.insertSelective(transportInvoiceItemPO);
                }
            }
        }
        // This is the generated id for a new invoice and the request's id for an edit.
        rspBO.setTransInvoiceId(transInvoiceId);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("铁路发票操作成功");
        return rspBO;
    }
    /**
     * Writes the header's non-null fields by primary key, then deletes all attachments and items
     * of that invoice. Callers must insert the new lists afterwards, or the invoice is left with
     * none. tpo must carry transInvoiceId, since that value keys all three statements.
     */
    private void updateTranInvoice(TransportInvoicePO tpo){
        transportInvoiceMapper.updateByPrimaryKeySelective(tpo);
        //先删除再添加
        FscAccessoryPO fscAccessoryPO = new FscAccessoryPO();
        fscAccessoryPO.setObjectId(String.valueOf(tpo.getTransInvoiceId()));
        fscAccessoryMapper.deleteFscAccessoryBy(fscAccessoryPO);
        TransportInvoiceItemPO transportInvoiceItemPO=new TransportInvoiceItemPO();
        transportInvoiceItemPO.setTransInvoiceId(tpo.getTransInvoiceId());
        transportInvoiceItemMapper.deleteBy(transportInvoiceItemPO);
    }
    /**
     * 转换字段
     * @param professorProjectList
     */
    private void translateFieldList(List<TransportInvoicePO> professorProjectList) {
        // Runs two dictionary queries per call, not per row: INVOICE_STATE maps state codes to
        // labels and INVOICE_TYPE_2 maps type codes. The empty maps are kept when a response
        // object is null, so every label then comes out null.
        Map<String, String> invoiceStatusMap = new HashMap<>(2);
        Map<String, String> invoiceTypesMap = new HashMap<>(2);
        //查询字典表对应的值
        DictionaryAtomReqBo ISTATE=new DictionaryAtomReqBo();
        ISTATE.setpCode("INVOICE_STATE");
        DictionaryAtomRspBo ISTATERSP = dictionaryAtomService.qryDic(ISTATE);
        DictionaryAtomReqBo ITYPE=new DictionaryAtomReqBo();
        ITYPE.setpCode("INVOICE_TYPE_2");
        DictionaryAtomRspBo ITYPERSP = dictionaryAtomService.qryDic(ITYPE);
        if (null != ISTATERSP) {
            invoiceStatusMap = ISTATERSP.getData();
        }
        if (null != ITYPERSP) {
            invoiceTypesMap = ITYPERSP.getData();
        }
        // A blank state or a null type leaves that label unset, and a code missing from its map
        // gives a null label. The type is looked up by its toString form, so type 2 uses the key
        // "2".
        for (TransportInvoicePO transportInvoicePO : professorProjectList) {
            if (StringUtils.isNotBlank(transportInvoicePO.getInvoiceState())) {
                transportInvoicePO.setInvoiceStateStr(invoiceStatusMap.get(transportInvoicePO.getInvoiceState()));
            }
            if (transportInvoicePO.getInvoiceType()!=null) {
                transportInvoicePO.setInvoiceTypeStr(invoiceTypesMap.get(transportInvoicePO.getInvoiceType().toString()));
            }
        }
    }

    /**
     * Does the same lookups as translateFieldList for a single header. The two dictionary queries
     * run again on every call.
     */
    private void translateField(TransportInvoicePO transportInvoicePO) {
        Map<String, String> invoiceStatusMap = new HashMap<>(2);
        Map<String, String> invoiceTypesMap = new HashMap<>(2);
        //查询字典表对应的值
        DictionaryAtomReqBo ISTATE=new DictionaryAtomReqBo();
        ISTATE.setpCode("INVOICE_STATE");
        DictionaryAtomRspBo ISTATERSP = dictionaryAtomService.qryDic(ISTATE);
        DictionaryAtomReqBo ITYPE=new DictionaryAtomReqBo();
        ITYPE.setpCode("INVOICE_TYPE_2");
        DictionaryAtomRspBo ITYPERSP = dictionaryAtomService.qryDic(ITYPE);
        if (null != ISTATERSP) {
            invoiceStatusMap = ISTATERSP.getData();
        }
        if (null != ITYPERSP) {
            invoiceTypesMap = ITYPERSP.getData();
            log.error("invoiceTypesMap的值=="+JSON.toJSONString(invoiceTypesMap));
        }
        // The state label is set only for a non-blank state. The type label is set only for a
        // non-null type, looked up by the type's string form.
        if (StringUtils.isNotBlank(transportInvoicePO.getInvoiceState())) {
            transportInvoicePO.setInvoiceStateStr(invoiceStatusMap.get(transportInvoicePO.getInvoiceState()));
        }
        if (transportInvoicePO.getInvoiceType()!=null) {
            transportInvoicePO.setInvoiceTypeStr(invoiceTypesMap.get(transportInvoicePO.getInvoiceType().toString()));
        }
    }
}
