/*
 * Library exception holding the Constraint that was not met.
 */
package org.pelmevel.ubl4j.core.common;

import org.pelmevel.ubl4j.util.UBL4JException;

public class FailedToRespectConstraintException extends UBL4JException {

	private Constraint constraint;
	
	public FailedToRespectConstraintException(Constraint constraint) {
		this.constraint = constraint;
	}
	
	/**
	 * Prints the simple class name followed by the constraint's own toString text.
	 */
	public String toString() {
		return this.getClass().getSimpleName() + ": " + constraint.toString();
	}

}
