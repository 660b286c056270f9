// Stand-in for two ERP services behind the ESB that the 001 services call: the archive list
// (ESB_GET_FILE_INFORMATION_ERP_URL, BusiGetFileInformationServiceImpl) and the bank accounts of a
// supplier (ESB_GET_BANK_INFORMATION_ERP_URL, BusiGetBankInformationServiceImpl). Answers in this
// process. It keeps no archives, so an archive request that names its type gets an empty list; a bank
// request gets the one account of the supplier it names (its def5 credit code). A request that names
// neither is refused.
package com.zenronix.pfscext.stub.erp;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import org.springframework.util.StringUtils;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class ErpArchiveBankStub {

    @PostMapping(value = "/OSN/api/getFileMsg/v1", produces = "application/json;charset=UTF-8")
    public String fileInformation(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        Map<String, Object> rsp = new LinkedHashMap<>();
        if (req == null || !StringUtils.hasText(req.getString("file_type"))) {
            rsp.put("code", "1");
            rsp.put("msg", "file_type is required");
        } else {
            rsp.put("code", "0");
            rsp.put("msg", "success");
            rsp.put("dataList", new ArrayList<>());
        }
        return JSON.toJSONString(rsp);
    }

    @PostMapping(value = "/OSN/api/getBank/v1", produces = "application/json;charset=UTF-8")
    public String bankInformation(@RequestBody String body) {
        JSONObject req = JSON.parseObject(body);
        Map<String, Object> rsp = new LinkedHashMap<>();
        String supplier = req == null ? null : req.getString("def5");
        if (!StringUtils.hasText(supplier)) {
            rsp.put("code", "1");
            rsp.put("msg", "def5 is required");
            return JSON.toJSONString(rsp);
        }
        Map<String, Object> account = new LinkedHashMap<>();
        account.put("pk_bankaccbas", "BA-" + supplier);
        account.put("name", supplier);
        account.put("accnum", supplier);
        rsp.put("code", "0");
        rsp.put("msg", "success");
        rsp.put("data", Collections.singletonList(account));
        return JSON.toJSONString(rsp);
    }
}
