/*
 * Library exception that only wraps the underlying cause when marshalling fails.
 */
package org.pelmevel.ubl4j.core.common;

import org.pelmevel.ubl4j.util.UBL4JException;

public class FailedToMarshalException extends UBL4JException {
	
	public FailedToMarshalException(Throwable throwable) {
		super(throwable);
	}
	
}
