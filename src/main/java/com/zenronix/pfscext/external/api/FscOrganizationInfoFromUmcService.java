package com.zenronix.pfscext.external.api;

import com.zenronix.pfscext.external.api.bo.ProjectInfoBO;
import com.zenronix.pfscext.external.api.bo.TsupplierInfoRspBO;

import java.util.List;
import java.util.Map;

/**
 * Looks up organisation, project, supplier, account and service department data by id. The name
 * lookups come as single-id, List and array overloads, and the Map variants key each result by the
 * requested id. queryOrgNames and querySuppliesName each have a List and an array overload, so a
 * bare null argument is ambiguous and will not compile without a cast.
 */
public interface FscOrganizationInfoFromUmcService {


    /**
     * 获取机构名称
     * @param orgId   机构id
     * @return  机构名称
     */
    String queryOrgName(Long orgId);

    /**
     * 获取机构名称
     * @param orgIds  机构id
     * @return  机构名称
     */
    List<String> queryOrgNames(List<Long> orgIds);

    /**
     * 获取机构名称
     * @param orgIds  机构id
     * @return  机构名称
     */
    String[] queryOrgNames(Long[] orgIds);

    /**
     * 获取该机构下所有子机构id
     * @param orgId ： 机构id
     * @return 子机构id
     */
    List<Long> getChildrenOrgIds(Long orgId);

    /**
     * 获取项目信息
     * @param projectId  ： 项目id
     * @return 项目信息
     */
    ProjectInfoBO queryProjectInfo(Long projectId);

    /**
     * 获取账号的父账号
     * @param accountId ： 账号id
     * @return
     */
    Long queryParentAccountId(Long accountId);

    /**
     * 获取供应商名称
     * @param supplyId : 供应商编号
     * @return
     */
    String querySupplierName(Long supplyId);

    /**
     * 获取供应商名称
     * @param supplierIds : 供应商编号
     * @return
     */
    String[] querySuppliesName(Long[] supplierIds);

    /**
     * 获取供应商名称
     * @param supplierIds : 供应商编号
     * @return
     */
    List<String> querySuppliesName(List<Long> supplierIds);

    /**
     * 查询供应商信息
     * @param supplierIds  :供应商ID集合
     * @return key:供应商ID,value:供应商信息
     */
    Map<Long,TsupplierInfoRspBO> querySupplies(List<Long> supplierIds);

    /**
     * 查询账号所在服务部
     * @param accountId   ： 账号id
     * @return
     */
    String queryServiceDepartName(Long accountId);

    /**
     * 查询账号所在服务部
     * @param accountIds   ： 账号id集合
     * @return  key:账号ID,value:服务部名称
     */
    Map<Long,String> queryServiceDepartNameByAccountIds(List<Long> accountIds);

    /**
     * 根据账号id查询分公司id
     *
     * @param accountId 账号id
     * @return 分公司id
     */
    public Long queryBranchCompanyByAccountId(Long accountId);

    /**
     * 根据服务部id查询项目信息
     *
     * @param servDepartIds 服务部id集合
     * @return 项目信息
     */
    List<ProjectInfoBO> queryProjectInfoByServDepartId(List<Long> servDepartIds);
}
