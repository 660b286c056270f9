// Stand-in for the maker's enum of service transports (not served by any registry).
package lombok.extern.ohaotian.enums;

public enum ServiceInvokeType {
    HSF, SpringCloud, Dubbo
}
