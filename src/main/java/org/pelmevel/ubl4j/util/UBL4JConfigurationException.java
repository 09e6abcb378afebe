/*
 * Unchecked error for configuration loading. toString puts the stored message inside "Can't
 * initialize the value of property '…'", even when, as in the builder, the message is a
 * ConfigurationException text rather than a key.
 */
package org.pelmevel.ubl4j.util;

public class UBL4JConfigurationException extends IllegalArgumentException {

	public UBL4JConfigurationException(String propertyKey) {
		
		super(propertyKey);
	}
	
	@Override
	public String toString() {
		
		return String.format("Can't initialize the value of property '%s'", getMessage());
	}
}
