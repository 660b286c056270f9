/*
 * Loads status configuration rows for the given tab ids and returns them keyed by tab id in the
 * order of the request list, each row carrying its comma-separated status codes split into a list.
 * An extra entry under key "0" holds the distinct union of all codes, and an empty lookup throws a
 * 0100 business exception.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.order.uoc.constant.BusinessException;
import com.zenronix.pfscext.dao.ConfTabStateMapper;
import com.zenronix.pfscext.dao.po.ConfTabStatePO;
import com.zenronix.pfscext.service.atom.GetStateListOfConfTabAtomService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.CollectionUtils;

/**
 * @Description 配置表状态获取服务实现类
 */

@Service
public class GetStateListOfConfTabAtomServiceImpl implements GetStateListOfConfTabAtomService {

    @Autowired
    private ConfTabStateMapper confTabStateMapper;

    @Override
    public Map<String, ConfTabStatePO> getStateList(List<String> tabIds) {
        ConfTabStatePO tabOrdStatePO = new ConfTabStatePO();
        Map<String, ConfTabStatePO> tabInfoMap = new LinkedHashMap<>();
        List<String> statueList = new ArrayList<>();
        tabOrdStatePO.setTabIdList(tabIds);
        List<ConfTabStatePO> ConfTabStatePOList = confTabStateMapper.getList(tabOrdStatePO);
        if(!CollectionUtils.isEmpty(ConfTabStatePOList)){
            // The outer loop over tabIds gives the map its request order; rows for unrequested tab
            // ids are never added, and when several rows share a tab id the last stays in the map
            // while all of their codes join the union.
            for (String tabId: tabIds){
                for (ConfTabStatePO ConfTabStatePO1: ConfTabStatePOList){
                    if (!Objects.equals(ConfTabStatePO1.getTabId(),tabId)){
                        continue;
                    }
                    String[] statue;
                    List<String> statueItemList = new ArrayList<>();
                    String statueStr = ConfTabStatePO1.getStatusCode();
                    // "1,2" becomes [1, 2] and "3" becomes [3]; an empty code leaves the row with
                    // an empty list.
                    if(!StringUtils.isEmpty(statueStr)){
                        if(statueStr.contains(",")){
                            statue = statueStr.split(",");
                        }else {
                            statue = new String[]{statueStr};
                        }
                        for (String state : statue) {
                            statueItemList.add(state);
                            statueList.add(state);
                        }
                    }
                    ConfTabStatePO1.setStatueList(statueItemList);
                    tabInfoMap.put(ConfTabStatePO1.getTabId(), ConfTabStatePO1);
                }
            }
            ConfTabStatePO ConfTabStatePO1 = new ConfTabStatePO();
            ConfTabStatePO1.setStatueList(statueList.stream().distinct().collect(Collectors.toList()));
            // Example: tab A with "1,2" and tab B with "2,3" give A→[1,2], B→[2,3], "0"→[1,2,3];
            // being put last, this entry replaces any tab whose own id is "0".
            tabInfoMap.put("0",ConfTabStatePO1);
        }else {
            throw new BusinessException("0100","未查询到页签（tabId）配置信息");
        }

        return tabInfoMap;
    }
}
