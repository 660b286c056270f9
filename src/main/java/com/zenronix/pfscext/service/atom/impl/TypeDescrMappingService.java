/*
 * Looks up a description by group name and type code through the injected mapper, returning an
 * empty string when no row matches.
 */
package com.zenronix.pfscext.service.atom.impl;

import com.zenronix.pfscext.dao.TypeDescrMapper;
import com.zenronix.pfscext.dao.po.TypeDescr;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("typeDescrMappingService")
public class TypeDescrMappingService {

    @Autowired
    private TypeDescrMapper mapper;

    public String getTypeDescr(String grpName, String typeCode) {
        // Both arguments together form the composite primary key for the lookup.
        TypeDescr td = mapper.selectByPrimaryKey(grpName, typeCode);
        if (td == null) {
            return "";
        }
        return td.getDescr();
    }
}
