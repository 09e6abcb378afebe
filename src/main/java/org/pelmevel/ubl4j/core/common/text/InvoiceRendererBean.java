package org.pelmevel.ubl4j.core.common.text;

/**
 * Marker interface
 */
public interface InvoiceRendererBean
{
}
