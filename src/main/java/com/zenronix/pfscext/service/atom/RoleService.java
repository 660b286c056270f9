/*
 * Spring service that answers settlement-role questions for a user ID by passing each check
 * unchanged to the injected FscRoleInfoFromUmcService and returning its boolean result.
 */
package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.external.api.FscRoleInfoFromUmcService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RoleService {

    private FscRoleInfoFromUmcService fscRoleInfoFromUmcService;

    /**
     * Constructor injection sets the single collaborator that both role checks rely on.
     */
    @Autowired
    public RoleService(FscRoleInfoFromUmcService fscRoleInfoFromUmcService){
        this.fscRoleInfoFromUmcService = fscRoleInfoFromUmcService;
    }

    public boolean isDepartSettleRole(Long userId){
        return fscRoleInfoFromUmcService.isDepartSettleRole(userId);
    }

    public boolean isOperUnitSettleRole(Long userId){
        return fscRoleInfoFromUmcService.isOperUnitSettleRole(userId);
    }

}
