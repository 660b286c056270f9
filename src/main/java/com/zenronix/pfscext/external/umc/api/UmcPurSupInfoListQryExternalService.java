/*
 * Declares lookups of a supplier's credit code and a user's account by id.
 */
package com.zenronix.pfscext.external.umc.api;

/**
 * @Desc 根据供应商id查询统一信息社会代码
 */
public interface UmcPurSupInfoListQryExternalService {

    String getCreditNoFromUMC(String vendorId);

    public String getBillMakerUMC(Long userId);
}
