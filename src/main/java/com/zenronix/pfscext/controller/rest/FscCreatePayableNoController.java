/*
 * Generates payable numbers on request under /fsc/PayableNo. Both endpoints read only the
 * tacheCode field of the candidate-list request body. One passes it as a prefix string and the
 * other parses it as an integer type code, and each returns the generated number as a plain
 * string.
 */
package com.zenronix.pfscext.controller.rest;

import com.zenronix.pfscext.api.busi.FscCreatePayableNoService;
import com.zenronix.pfscext.api.busi.bo.FscQryCandidateListBusiReqBO;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/fsc/PayableNo")
public class FscCreatePayableNoController {
    @Autowired
    private FscCreatePayableNoService  fscCreatePayableNoService;

    /**
     * 根据前缀生成编号
     * @param fscQryCandidateListBusiReqBO
     * @return
     */
    @PostMapping("/createByPrefix")
    public String createByPrefix(@RequestBody FscQryCandidateListBusiReqBO fscQryCandidateListBusiReqBO){
        // tacheCode is passed through unchanged, including null when the body omits it.
        return fscCreatePayableNoService.createPayableNo(fscQryCandidateListBusiReqBO.getTacheCode());
    }

    @PostMapping("/createPayableNoByType")
    public String createPayableNoByType(@RequestBody FscQryCandidateListBusiReqBO fscQryCandidateListBusiReqBO){
    	// Integer.parseInt throws NumberFormatException for a null or non-numeric tacheCode. For
    	// example, "3" becomes 3, but "A3" fails before the service is reached.
    	return fscCreatePayableNoService.createPayableNoByType(Integer.parseInt(fscQryCandidateListBusiReqBO.getTacheCode()));
    }

}
