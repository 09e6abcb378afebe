/*
 * Library exception for a failed processing step; its four constructors pass an optional message
 * and cause straight up to UBL4JException.
 */
package org.pelmevel.ubl4j.core.common;

import org.pelmevel.ubl4j.util.UBL4JException;

public class FailedToProcessException extends UBL4JException {
	
	public FailedToProcessException() {
		super();
	}

	public FailedToProcessException(String message, Throwable cause) {
		super(message, cause);
	}

	public FailedToProcessException(String message) {
		super(message);
	}

	public FailedToProcessException(Throwable cause) {
		super(cause);
	}
	
}
