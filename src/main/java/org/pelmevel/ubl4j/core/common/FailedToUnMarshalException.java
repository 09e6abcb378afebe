/*
 * Wraps an unmarshalling failure; toString prefers the parser detail that JAXB links to its
 * exception and returns an empty string when there is no cause.
 */
package org.pelmevel.ubl4j.core.common;

import javax.xml.bind.JAXBException;

import org.pelmevel.ubl4j.util.UBL4JException;

public class FailedToUnMarshalException extends UBL4JException {
	
	public FailedToUnMarshalException(Throwable throwable) {
		super(throwable);
	}

	@SuppressWarnings("null")
	public String toString() {
		
		String message;
		Throwable causedBy = getCause();
		
		if( causedBy != null ) {
			message = causedBy.toString();
			if( causedBy instanceof JAXBException) {
				Throwable exception = ((JAXBException)causedBy).getLinkedException();
				// For example, a linked message "bad tag" gives "Invalid content. bad tag"; with
				// no linked exception, the cause's toString follows the prefix.
				message = String.format("Invalid content. %s", exception != null ? exception.getMessage() : message );
			}
		} else {
			message = "";
		}
		
		return message;
		
	}
	
}
