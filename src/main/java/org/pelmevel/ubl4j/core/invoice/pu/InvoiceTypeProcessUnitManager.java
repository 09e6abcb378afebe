/*
 * Runs an invoice through the configured process units in order. Each process call rebuilds the
 * unit list from configuration through the factory, replacing whatever was set or added before. It
 * then calls each unit with the same invoice and configuration. Units change the invoice in place,
 * and their return values are ignored.
 */
package org.pelmevel.ubl4j.core.invoice.pu;

import com.plainsource.commons.util.FailedToCreateObjectException;

import java.util.LinkedList;
import java.util.List;

import oasis.names.specification.ubl.schema.xsd.invoice_2.InvoiceType;

import org.pelmevel.ubl4j.core.common.FailedToProcessException;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBean;
import org.pelmevel.ubl4j.util.UBL4JConfigurationBeanBuilder;

public class InvoiceTypeProcessUnitManager {

    private List<InvoiceTypeProcessUnit> processUnits = new LinkedList<InvoiceTypeProcessUnit>();


    public InvoiceType process(InvoiceType invoiceType, UBL4JConfigurationBean givenConfigurationBean) throws FailedToProcessException, FailedToCreateObjectException {
        UBL4JConfigurationBean configurationBean = givenConfigurationBean;
        // A null bean falls back to the builder's shared configuration for this call only; nothing
        // is stored for later calls.
        if (configurationBean == null) configurationBean = UBL4JConfigurationBeanBuilder.getInstance();

        // Units added with addProcessUnit are dropped here; after the call the list holds the
        // fresh units, which toString then describes.
        setProcessUnits(InvoiceTypeProcessUnitFactory.createInvoiceTypeProcessUnits(configurationBean));

        for (InvoiceTypeProcessUnit processUnit : processUnits) {
            // The first unit that throws stops the run, and the units that already ran have
            // already changed the invoice.
            processUnit.process(invoiceType, configurationBean);
        }

        return invoiceType;
    }


    public List<InvoiceTypeProcessUnit> getProcessUnits() {
        return processUnits;
    }

    public void setProcessUnits(List<InvoiceTypeProcessUnit> processUnits) {
        this.processUnits = processUnits;
    }

    public boolean addProcessUnit(InvoiceTypeProcessUnit pu) {
        return processUnits.add(pu);
    }

    public boolean removeProcessUnit(InvoiceTypeProcessUnit pu) {
        return processUnits.remove(pu);
    }


    @Override
    public String toString() {
        // Units are numbered from 0 and separated by REC_SEP, with none after the last; two units
        // give the header line, then "0. ..." and "1. ...".
        StringBuffer sb = new StringBuffer("Ran '").append(processUnits.size()).append("' process units").append(UBL4JConfigurationBeanBuilder.REC_SEP);
        for (int i = 0; i < processUnits.size(); i++) {
            InvoiceTypeProcessUnit pu = processUnits.get(i);
            sb.append(i).append(". ").append(pu.toString());
            if (i < processUnits.size() - 1) sb.append(UBL4JConfigurationBeanBuilder.REC_SEP);
        }
        return sb.toString();
    }

}
