/*
 * Stand-in for com.plainsource.commons.util.FailedToCreateObjectException, which no registry serves.
 * Unchecked, since its callers declare it beside exceptions that do not cover it.
 */
package com.plainsource.commons.util;

public class FailedToCreateObjectException extends RuntimeException {

    public FailedToCreateObjectException(String message, Throwable cause) {
        super(message, cause);
    }
}
