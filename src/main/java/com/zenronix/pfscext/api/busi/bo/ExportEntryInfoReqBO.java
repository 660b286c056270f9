/*
 * Paged request naming entries by a list of entry numbers. An unset list stays null rather than
 * empty.
 */
package com.zenronix.pfscext.api.busi.bo;

import com.zenronix.pfscext.base.PfscExtReqPageBaseBO;
import java.util.List;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class ExportEntryInfoReqBO extends PfscExtReqPageBaseBO {

    private static final long serialVersionUID = 5884371069768786063L;

    private List<String> entryNoList;
}
