package com.zenronix.pfscext.service.atom;

import com.zenronix.pfscext.api.busi.bo.SubAcctInfoExt;
import com.zenronix.pfscext.dao.po.AdvanceReceive;
import com.zenronix.pfscext.dao.po.PurchaseUnitInfo;
import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;

import java.util.List;
import java.util.Map;

/**
 * Name lookups come as overloads taking a single id, a List or an array. Java picks the overload
 * by parameter type, so passing a bare null to queryOrgNames or querySuppliesName is ambiguous and
 * needs a cast.
 */
public interface OrganizationInfoService {

    /**
     * 查询机构名称
     *
     * @param organizationId
     * @return qryOrgName
     */
    String queryOrgName(Long organizationId);

    /**
     * 查询机构名称
     *
     * @param organizationId
     * @return qryOrgNames
     */
    List<String> queryOrgNames(List<Long> organizationId);

    /**
     * 查询机构名称
     *
     * @param organizationId
     * @return qryOrgNames
     */
    String[] queryOrgNames(Long[] organizationId);

    /**
     * 查询机构下所有的子机构的ID
     *
     * @param organizationId
     * @return
     */
    List<Long> getChildrenOrgIds(Long organizationId);

    /**
     * 查询项目名称
     *
     * @param projectId
     * @return qryProjectName
     */
    ProjectInfoBO queryProjectName(Long projectId);

    /**
     * 查询父账户
     *
     * @param accountId
     * @return
     */
    PurchaseUnitInfo queryParentAccount(Long accountId);

    /**
     * 查询父账户ID
     *
     * @param accountId
     * @return
     */
    Long queryParentAccountId(Long accountId);

    /**
     * 查询供应商名称
     *
     * @param supplierId
     * @return qrySupplierName
     */
    String querySupplierName(Long supplierId);

    /**
     * 查询供应商名称
     *
     * @param supplierIds
     * @return qrySuppliesName
     */
    String[] querySuppliesName(Long[] supplierIds);

    /**
     * 查询供应商名称
     *
     * @param supplierIds
     * @return qrySuppliesName
     */
    List<String> querySuppliesName(List<Long> supplierIds);

    /**
     * 查询供应商（ID-供应商映射）
     *
     * @param supplierIds
     * @return qrySuppliesName
     */
    Map<Long, TsupplierInfoRspBO> querySupplies(List<Long> supplierIds);

    /**
     * 根据子账户查询分公司名称
     *
     * @param subAcctInfoExt
     * @return accountName
     */
    String obtainOrgNameBySubAcct(SubAcctInfoExt subAcctInfoExt);

    /**
     * 根据预收单查询分公司名称
     *
     * @param advanceReceive
     * @return
     */
    String obtainOrgNameByAdvanceReceive(AdvanceReceive advanceReceive);

    /**
     * 查询项目名称
     *
     * @param projectAccountId
     * @return
     */
    String queryServiceDepartName(Long projectAccountId);

    /**
     * Batch counterpart of queryServiceDepartName. The map is keyed by Long, the same type as the
     * project account ids passed in.
     */
    Map<Long, String> queryServiceDepartNameByAccountIds(List<Long> projectAccountIds);

    /**
     * Returns an id rather than a name, unlike queryServiceDepartName.
     */
    Long queryBranchCompanyByAccountId(Long projectAccountId);

    /**
     * 查询项目信息
     *
     * @param projectIds
     * @return
     */
    List<ProjectInfoBO> queryProjectInfoByServDepartId(List<Long> projectIds);

}
