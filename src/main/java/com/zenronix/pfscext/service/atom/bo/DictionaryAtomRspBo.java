/*
 * Dictionary query output that returns its result as a string-to-string map in data, on top of the
 * shared response base.
 */
package com.zenronix.pfscext.service.atom.bo;

import com.zenronix.pfscext.base.PfscExtRspBaseBO;
import java.util.Map;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DictionaryAtomRspBo extends PfscExtRspBaseBO {

    private static final long serialVersionUID = 162048836627482117L;

    private Map<String,String> data;
}
