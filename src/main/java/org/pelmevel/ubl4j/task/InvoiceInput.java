/*
 * Marker type for task inputs; it declares no methods.
 */
package org.pelmevel.ubl4j.task;

public interface InvoiceInput {
}
