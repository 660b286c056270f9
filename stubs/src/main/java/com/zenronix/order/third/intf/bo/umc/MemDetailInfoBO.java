// Stand-in for MemDetailInfoBO of the order centre API (BO), which no registry serves; only the members this project's callers use.
package com.zenronix.order.third.intf.bo.umc;

import lombok.Data;

import java.io.Serializable;

@Data
public class MemDetailInfoBO implements Serializable {
    private static final long serialVersionUID = 405116613621622791L;

    private Long userId;
    private String regMobile;
    private String regEmail;
}
