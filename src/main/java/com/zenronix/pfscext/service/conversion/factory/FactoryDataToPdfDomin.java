/*
 * Looks up a PDF-rendering strategy by name from the IDataToPdf beans that Spring injects into a
 * map keyed by bean name.
 */
package com.zenronix.pfscext.service.conversion.factory;

import com.zenronix.pfscext.exception.PfscExtBusinessException;
import com.zenronix.pfscext.service.conversion.domain.base.IDataToPdf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.util.StringUtils;

@Service
public class FactoryDataToPdfDomin {
    @Autowired
    Map<String,IDataToPdf> strategys = new ConcurrentHashMap<>();

    /**
     * @param component 名称
     * @return 返回通用生成模板策略实现类
     */
    public IDataToPdf getStrategy(String component) {
        // A blank name fails with 0001 and a name with no matching bean fails with 18000, so
        // callers never receive null.
        if(!StringUtils.hasText(component)){
            throw new PfscExtBusinessException("0001", "对象名不能为空");
        }
        IDataToPdf dataToPdf = this.strategys.get(component);
        if (dataToPdf == null) {
            throw new PfscExtBusinessException("18000", "no IDataToPdf defined");
        }
        return dataToPdf;
    }
}
