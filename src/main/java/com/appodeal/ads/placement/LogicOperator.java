/*
 * Enumerates the AND and OR operators and resolves one from its exact text code.
 */
package com.appodeal.ads.placement;

public enum LogicOperator {
    AND("AND"), OR("OR");

    private final String code;

    LogicOperator(String code) {
        this.code = code;
    }

    static LogicOperator fromCode(String code) {
        for(LogicOperator value: LogicOperator.values()) {
            if(value.code.equals(code)) {
              return value;
            }
        }
        // Returned for any unmatched code, including lowercase "and" or a null code.
        return null;
    }
}
