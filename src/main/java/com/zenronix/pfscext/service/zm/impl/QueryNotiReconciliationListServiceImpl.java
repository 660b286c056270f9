/*
 * Returns one page of notification reconciliation records, each with its order amount and order
 * count recomputed by a summing query keyed on its reconciliation code. The request must be
 * non-null and carry non-null page number and size. Out-of-range paging values fall back to page 1
 * and a size of 10. Paging figures in the response come from the Page object handed to the mapper.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.zm.QueryNotiReconciliationListService;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryNotiRqeconciliationListRspBO;
import com.zenronix.pfscext.base.PfscExtRspPageBaseBO;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.dao.PayPurchaseOrderInfoMapper;
import com.zenronix.pfscext.dao.vo.PayPurchaseOrderInfoVO;
import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryNotiReconciliationListServiceImpl implements QueryNotiReconciliationListService {

	/**
	 * The dictionary service and bill mapper come through this constructor; the purchase order
	 * mapper is field-injected after construction, so it cannot be used inside the constructor.
	 */
	@Autowired
    public QueryNotiReconciliationListServiceImpl(DictionaryAtomService dicDictionaryService,
                                                  CheckBillInfoMapper checkBillInfoMapper) {
        this.dicDictionaryService = dicDictionaryService;
        this.checkBillInfoMapper = checkBillInfoMapper;
    }

    private static final Logger logger = LoggerFactory.getLogger(QueryNotiReconciliationListServiceImpl.class);

    private DictionaryAtomService dicDictionaryService;

    private CheckBillInfoMapper checkBillInfoMapper;

    @Autowired
    private PayPurchaseOrderInfoMapper payPurchaseOrderInfoMapper;

    @Override
    public PfscExtRspPageBaseBO<QueryNotiRqeconciliationListRspBO> queryNotiRqeconciliationList(QueryNotiRqeconciliationListReqBO condition) {
        if(condition == null){
            throw new PfscExtBusinessException("0001", "入参不能为空");
        }
        PfscExtRspPageBaseBO<QueryNotiRqeconciliationListRspBO> rspBO = new PfscExtRspPageBaseBO<QueryNotiRqeconciliationListRspBO>();
        List<QueryNotiRqeconciliationListRspBO> rqeconciliationListBO = new ArrayList<>();
        this.getDictMap("RECONCIL_STATUS");
        logger.error("pageNo"+condition.getPageNo());
        // A page number below 1 becomes 1 and a size below 1 becomes 10: pageNo 0 with pageSize -5
        // queries page 1 of 10 rows. Null values throw on intValue.
        Page<Map<String, Object>> page = new Page<>(condition.getPageNo().intValue()<1?1:condition.getPageNo().intValue(), condition.getPageSize().intValue()<1?10:condition.getPageSize().intValue());
        List<QueryNotiRqeconciliationListRspBO> rqeconciliationListPO = checkBillInfoMapper.queryNotiReconcilitionList(condition, page);
        // With no rows, rows is never set on the response, while the paging fields below are still
        // filled.
        if(rqeconciliationListPO != null && rqeconciliationListPO.size() > 0){
            for(QueryNotiRqeconciliationListRspBO rqeconciliationPO : rqeconciliationListPO){
                QueryNotiRqeconciliationListRspBO rqeconciliationBO = new QueryNotiRqeconciliationListRspBO();
                // Copies every listed field first; only the amount and count are then overwritten
                // from the summing query.
                BeanUtils.copyProperties(rqeconciliationPO, rqeconciliationBO);
                PayPurchaseOrderInfoVO payPurchaseOrderInfoVO = new PayPurchaseOrderInfoVO();
                payPurchaseOrderInfoVO.setReconciliationCode(rqeconciliationPO.getReconcilitionCode());
                // The loop variable is reused to hold the sum result; a null result makes the next
                // line throw, and no catch block surrounds it here.
                rqeconciliationPO = payPurchaseOrderInfoMapper.sumAmt(payPurchaseOrderInfoVO);
                rqeconciliationBO.setOrderAmt(rqeconciliationPO.getOrderAmt());
                rqeconciliationBO.setOrderNum(rqeconciliationPO.getOrderNum());
                rqeconciliationListBO.add(rqeconciliationBO);
            }
            rspBO.setRows(rqeconciliationListBO);
        }
        // Page number, total count and page total are read from the page object, not from the row
        // list.
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }


    /**
     * Loads the code-to-label map for a dictionary parent code, falling back to an empty map when
     * the service returns null.
     */
    private Map<String, String> getDictMap(String pcode){
        Map<String, String> map = new HashMap<>(2);
        DictionaryAtomReqBo dictionaryAtomReqBo = new DictionaryAtomReqBo();
        dictionaryAtomReqBo.setpCode(pcode);
        DictionaryAtomRspBo dictionaryAtomRspBo = dicDictionaryService.qryDic(dictionaryAtomReqBo);
        if(dictionaryAtomRspBo != null){
            map = dictionaryAtomRspBo.getData();
        }
        return map;
    }

}
