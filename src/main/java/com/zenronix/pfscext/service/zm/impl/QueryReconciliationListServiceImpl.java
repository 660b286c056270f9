/*
 * Returns one page of reconciliation records straight from the bill mapper, with no per-row
 * conversion. Before the query, a page number below 1 becomes 1 and a page size below 1 becomes
 * 10. The paging figures in the response are taken from the Page object passed to the mapper.
 */
package com.zenronix.pfscext.service.zm.impl;

import com.ohaotian.plugin.db.Page;
import com.zenronix.pfscext.api.zm.QueryReconciliationListService;
import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListReqBO;
import com.zenronix.pfscext.api.zm.bo.QueryRqeconciliationListRspBO;
import com.zenronix.pfscext.api.zm.bo.RqeconciliationListRspBO;
import com.zenronix.pfscext.dao.CheckBillInfoMapper;
import com.zenronix.pfscext.service.atom.DictionaryAtomService;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomReqBo;
import com.zenronix.pfscext.service.atom.bo.DictionaryAtomRspBo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class QueryReconciliationListServiceImpl implements QueryReconciliationListService {

	/**
	 * Both dependencies arrive through this constructor; the fields are declared below it but
	 * assigned here.
	 */
	@Autowired
    public QueryReconciliationListServiceImpl(DictionaryAtomService dicDictionaryService,
                                              CheckBillInfoMapper checkBillInfoMapper) {
        this.dicDictionaryService = dicDictionaryService;
        this.checkBillInfoMapper = checkBillInfoMapper;
    }

    private static final Logger logger = LoggerFactory.getLogger(QueryReconciliationListServiceImpl.class);

    private DictionaryAtomService dicDictionaryService;

    private CheckBillInfoMapper checkBillInfoMapper;

    @Override
    public QueryRqeconciliationListRspBO queryRqeconciliationList(QueryRqeconciliationListReqBO condition) {
        // condition must be non-null, and so must its page number and size, since their intValue
        // is read below.
        QueryRqeconciliationListRspBO rspBO = new QueryRqeconciliationListRspBO();
        List<RqeconciliationListRspBO> rqeconciliationListBO = new ArrayList<>();
        this.getDictMap("RECONCIL_STATUS");
        // Same clamping as the notification list: pageNo 0 with pageSize 20 gives page 1 of 20
        // rows.
        Page<Map<String, Object>> page = new Page<>(condition.getPageNo().intValue()<1?1:condition.getPageNo().intValue(), condition.getPageSize().intValue()<1?10:condition.getPageSize().intValue());
        rqeconciliationListBO = checkBillInfoMapper.queryReconcilitionList(condition, page);
        // A null or empty result leaves rows unset; the paging fields and the success code are
        // still returned.
        if (rqeconciliationListBO != null && rqeconciliationListBO.size() > 0) {
            rspBO.setRows(rqeconciliationListBO);
        }
        rspBO.setPageNo(page.getPageNo());
        rspBO.setRecordsTotal(page.getTotalCount());
        rspBO.setTotal(page.getTotalPages());
        rspBO.setRespCode("0000");
        rspBO.setRespDesc("成功");
        return rspBO;
    }

    /**
     * Loads the code-to-label map for a dictionary parent code; an empty map is returned when the
     * service gives no response.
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
