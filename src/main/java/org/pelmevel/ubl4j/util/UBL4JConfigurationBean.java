/*
 * Carries one snapshot of the library settings, filled in by
 * UBL4JConfigurationBeanBuilder.getInstance from the properties configuration. The getters and
 * setters only store and return values and do no checks, so fields the configuration lacks stay
 * null or false. toString builds a readable dump: a version header, the source file if known, then
 * one key-value line per setting.
 */
package org.pelmevel.ubl4j.util;

import com.plainsource.commons.util.StringUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

public class UBL4JConfigurationBean {

	/**
	 * Set only when the loaded configuration is backed by a file, so it stays null otherwise;
	 * toString then leaves out the "created based on" clause.
	 */
	private File configurationFile;
	private String invoiceTermsFileName;
	/**
	 * Working hours in one day; the builder also passes this value when it creates both
	 * WorkTimeUnit values.
	 */
	private BigDecimal workHourPerDay;
	private boolean workTimeUnitConversionEnabled;
	/**
	 * Unit used to store work time; displayWorkTimeUnit below is the unit used to show it.
	 */
	private WorkTimeUnit persistenceWorkTimeUnit;
	private WorkTimeUnit displayWorkTimeUnit;
	private boolean includeQuantityUnitInInvoiceLine;
	private boolean includeVatRateInInvoiceLine;
	/**
	 * Raw lists read from the configuration with no element type. Only toString looks at the
	 * elements here, and it does so through toString().
	 */
	private List invoiceTypeProcessUnitClassNames;
	private List invoiceTypeConstraintClassNames;
	private List orderTypeProcessUnitClassNames;
	private List orderTypeConstraintClassNames;
	private Locale defaultLocale;
	private File outputDir;

	public String getInvoiceTermsFileName() {
	
	    return invoiceTermsFileName;
    }

	public void setInvoiceTermsFileName(String invoiceTermsFileName) {
	
	    this.invoiceTermsFileName = invoiceTermsFileName;
    }

	public BigDecimal getWorkHourPerDay() {
		
	    return workHourPerDay;
	}

	public void setWorkHourPerDay(BigDecimal workHourPerDay) {
		
	    this.workHourPerDay = workHourPerDay;
	}

	public boolean isWorkTimeUnitConversionEnabled() {
		
	    return workTimeUnitConversionEnabled;
	}

	public void setWorkTimeUnitConversionEnabled(boolean workTimeUnitConversionEnabled) {
		
	    this.workTimeUnitConversionEnabled = workTimeUnitConversionEnabled;
	}

	public WorkTimeUnit getPersistenceWorkTimeUnit() {
		
	    return persistenceWorkTimeUnit;
	}

	public void setPersistenceWorkTimeUnit(WorkTimeUnit persistenceWorkTimeUnit) {
		
	    this.persistenceWorkTimeUnit = persistenceWorkTimeUnit;
	}

	public WorkTimeUnit getDisplayWorkTimeUnit() {
		
	    return displayWorkTimeUnit;
	}

	public void setDisplayWorkTimeUnit(WorkTimeUnit displayWorkTimeUnit) {
		
	    this.displayWorkTimeUnit = displayWorkTimeUnit;
	}

	public boolean isIncludeQuantityUnitInInvoiceLine() {
		
	    return includeQuantityUnitInInvoiceLine;
	}

	public void setIncludeQuantityUnitInInvoiceLine(boolean includeQuantityUnitInInvoiceLine) {
		
	    this.includeQuantityUnitInInvoiceLine = includeQuantityUnitInInvoiceLine;
	}

	public boolean isIncludeVatRateInInvoiceLine() {
		
	    return includeVatRateInInvoiceLine;
	}

	public void setIncludeVatRateInInvoiceLine(boolean includeVatRateInInvoiceLine) {
		
	    this.includeVatRateInInvoiceLine = includeVatRateInInvoiceLine;
	}

	public List getInvoiceTypeProcessUnitClassNames() {
		
	    return invoiceTypeProcessUnitClassNames;
	}

	public void setInvoiceTypeProcessUnitClassNames(List invoiceTypeProcessUnitClassNames) {
		
	    this.invoiceTypeProcessUnitClassNames = invoiceTypeProcessUnitClassNames;
	}

	public List getInvoiceTypeConstraintClassNames() {
	
	    return invoiceTypeConstraintClassNames;
    }

	public void setInvoiceTypeConstraintClassNames(List invoiceTypeConstraintClassNames) {

	    this.invoiceTypeConstraintClassNames = invoiceTypeConstraintClassNames;
    }

	public List getOrderTypeProcessUnitClassNames() {

	    return orderTypeProcessUnitClassNames;
    }

	public void setOrderTypeProcessUnitClassNames(List orderTypeProcessUnitClassNames) {

	    this.orderTypeProcessUnitClassNames = orderTypeProcessUnitClassNames;
    }

	public List getOrderTypeConstraintClassNames() {

	    return orderTypeConstraintClassNames;
    }

	public void setOrderTypeConstraintClassNames(List orderTypeConstraintClassNames) {

	    this.orderTypeConstraintClassNames = orderTypeConstraintClassNames;
    }

	public Locale getDefaultLocale() {
		
	    return defaultLocale;
	}

	public void setDefaultLocale(Locale defaultLocale) {
		
	    this.defaultLocale = defaultLocale;
	}

	public File getOutputDir() {
		
	    return outputDir;
	}

	public void setOutputDir(File outputDir) {
		
	    this.outputDir = outputDir;
	}

	public File getConfigurationFile() {

	    return configurationFile;
    }

	public void setConfigurationFile(File configurationFile) {

	    this.configurationFile = configurationFile;
    }

	/**
	 * Null optional values (terms file, hours per day, units, locale, output directory) are
	 * skipped. The three booleans are always printed. The four class-name lists are always
	 * printed, with an empty value when the list is null or empty.
	 */
	@Override
	public String toString() {

		// Starts with Version.format() followed by the class name, e.g. "<version>
		// UBL4JConfigurationBean", before the optional file clause and a newline.
		StringBuilder sb = new StringBuilder(Version.format());
		sb.append(" ").append(UBL4JConfigurationBean.class.getSimpleName());
		if(getConfigurationFile() != null) {
			sb.append(" created based on '").append(getConfigurationFile().getPath()).append("' configuration file.");
		}
		sb.append("\n");
		if (invoiceTermsFileName != null) sb.append(StringUtil.formatKeyValue("invoiceTermsFileName", invoiceTermsFileName));
		if (workHourPerDay != null) sb.append(StringUtil.formatKeyValue("workHourPerDay", String.valueOf(workHourPerDay)));
		sb.append(StringUtil.formatKeyValue("workTimeUnitConversionEnabled", String.valueOf(workTimeUnitConversionEnabled)));
		if (persistenceWorkTimeUnit != null) sb.append(StringUtil.formatKeyValue("persistenceWorkTimeUnit", persistenceWorkTimeUnit.toString()));
		if (displayWorkTimeUnit != null) sb.append(StringUtil.formatKeyValue("displayWorkTimeUnit", displayWorkTimeUnit.toString()));
		sb.append(StringUtil.formatKeyValue("includeQuantityUnitInInvoiceLine", String.valueOf(includeQuantityUnitInInvoiceLine)));
		sb.append(StringUtil.formatKeyValue("includeVatRateInInvoiceLine", String.valueOf(includeVatRateInInvoiceLine)));
		if (defaultLocale != null) sb.append(StringUtil.formatKeyValue("defaultLocale", defaultLocale.toString()));
		if (outputDir != null) sb.append(StringUtil.formatKeyValue("outputDir", outputDir.getPath()));
		sb.append(StringUtil.formatKeyValue("invoiceTypeProcessUnitClassNames", append(invoiceTypeProcessUnitClassNames)));
		sb.append(StringUtil.formatKeyValue("invoiceTypeConstraintClassNames", append(invoiceTypeConstraintClassNames)));
		sb.append(StringUtil.formatKeyValue("orderTypeProcessUnitClassNames", append(orderTypeProcessUnitClassNames)));
		sb.append(StringUtil.formatKeyValue("orderTypeConstraintClassNames", append(orderTypeConstraintClassNames)));
		sb.append("\n");

		return sb.toString();
	}

	/**
	 * Joins the elements with a comma after each one, so [A, B] becomes "A,B," with a trailing
	 * comma. A null list gives "".
	 */
	private String append(List list) {

		StringBuilder sb = new StringBuilder();
		if(list != null) {
			for(Object o : list) sb.append(o.toString()).append(",");
		}

		return sb.toString();
	}
}
