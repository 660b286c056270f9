/*
 * Serves one page of purchase-warehousing payable records over HSF. A Page built from the
 * request's page number and size is handed to the mapper together with the request. The returned
 * records are copied into ApplyDetailVO objects through a JSON round trip, and each row gets a
 * readable payable-status text. The paging totals in the response are read back from that same
 * Page after the query.
 */
package com.zenronix.pfscext.service.busi.impl;

import com.alibaba.boot.hsf.annotation.HSFProvider;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.busi.BusiGetPayAblePageService;
import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageReqBO;
import com.zenronix.pfscext.api.busi.bo.BusiGetPayAblePageRspBO;
import com.zenronix.pfscext.api.busi.vo.ApplyDetailVO;
import com.zenronix.pfscext.dao.PayableDetailMapper;
import com.zenronix.pfscext.dao.po.PayableDetailPO;
import com.zenronix.pfscext.enums.PayableStatus;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.EnumsService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * 查询采购入库付款单分页：busi
 */
@HSFProvider(serviceVersion = "1.0.0", serviceGroup = "FSC_GROUP_DEV", serviceInterface = BusiGetPayAblePageService.class)
public class BusiGetPayAblePageServiceImpl implements BusiGetPayAblePageService {
    private final static Logger log = LoggerFactory.getLogger(BusiGetPayAblePageServiceImpl.class);

    @Autowired
    private PayableDetailMapper payableDetailMapper;
    @Autowired
    private EnumsService enumsService;
    @Override
    public BusiGetPayAblePageRspBO getPayAblePage(BusiGetPayAblePageReqBO reqBO) {
        log.info("查询采购入库付款单入参，{}", JSON.toJSONString(reqBO));
        BusiGetPayAblePageRspBO rspBO = new BusiGetPayAblePageRspBO();
        // The same Page instance goes into the mapper call and is read afterwards, so the totals
        // in the response belong to the query that produced the rows.
        Page<Map<String, Object>> page = new Page<>(reqBO.getPageNo(), reqBO.getPageSize());
        List<PayableDetailPO> purchaseWarehouseList = null;
        try {
            purchaseWarehouseList = payableDetailMapper.selectPurchaseWarehousePage(reqBO, page);
        } catch (Exception e) {
            log.error("应付单分页查询异常", e);
            // Any query failure is logged with its cause and replaced by a business exception, so
            // the caller gets no rows from a failed query.
            throw new PfscExtBusinessException("失败", "应付单分页查询出错");
        }
        //对象转换
        String jsonString = JSON.toJSONString(purchaseWarehouseList, SerializerFeature.WriteMapNullValue);
        // Fields are matched by name between PayableDetailPO and ApplyDetailVO, and
        // WriteMapNullValue keeps null fields in the intermediate JSON.
        List<ApplyDetailVO> applyDetailVOS = JSON.parseArray(jsonString, ApplyDetailVO.class);
        //状态转换
        applyDetailVOS.forEach(applyDetailVO -> {
            // The stored status code is looked up as a PayableStatus, and EnumsService supplies
            // the description shown as payableStatusStr.
            PayableStatus payableEnum = PayableStatus.getInstance(applyDetailVO.getPayableStatus());
            applyDetailVO.setPayableStatusStr(enumsService.getDescr(payableEnum));
        });
        rspBO.setRows(applyDetailVOS);
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setPageNo(page.getPageNo());
        return rspBO;
    }
}
