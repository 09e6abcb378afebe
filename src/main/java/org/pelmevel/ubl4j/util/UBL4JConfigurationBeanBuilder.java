/*
 * Reads the "ubl4j" properties through Apache Commons Configuration and exposes each setting as a
 * static getter. All getters share one static PropertiesConfiguration. getInstance replaces it
 * through the private constructor, then copies every setting into a new UBL4JConfigurationBean. A
 * static getter called before any getInstance reads the initial empty configuration.
 */
package org.pelmevel.ubl4j.util;

import com.plainsource.commons.util.PropertiesConfigurationUtil;
import com.plainsource.commons.util.SystemUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.PropertiesConfiguration;

public class UBL4JConfigurationBeanBuilder {
	
	public static final String DEFAULT_ENCODING = "UTF8";
	/**
	 * Shared mutable state: every getInstance call replaces this object, which affects all static
	 * getters.
	 */
	private static PropertiesConfiguration ubl4jCfg = new PropertiesConfiguration();
	public static final String LINE_SEP = SystemUtil.LINE_SEPARATOR;
	public static final String REC_SEP = LINE_SEP;
	public static final String FIELD_SEP = "\t";

	public static UBL4JConfigurationBean getInstance() {
		
		// the constructor reloads the shared configuration
		new UBL4JConfigurationBeanBuilder();
		UBL4JConfigurationBean ubl4jConfigBean = new UBL4JConfigurationBean();
		ubl4jConfigBean.setDisplayWorkTimeUnit(getDisplayWorkTimeUnit());
		ubl4jConfigBean.setIncludeQuantityUnitInInvoiceLine(isIncludeQuantityUnitInInvoiceLine());
		ubl4jConfigBean.setIncludeVatRateInInvoiceLine(isIncludeVatRateInInvoiceLine());
		ubl4jConfigBean.setInvoiceTypeConstraintClassNames(getInvoiceTypeConstraintClassNames());
		ubl4jConfigBean.setInvoiceTypeProcessUnitClassNames(getInvoiceTypeProcessUnitClassNames());
		ubl4jConfigBean.setOrderTypeConstraintClassNames(getOrderTypeConstraintClassNames());
		ubl4jConfigBean.setOrderTypeProcessUnitClassNames(getOrderTypeProcessUnitClassNames());
		ubl4jConfigBean.setPersistenceWorkTimeUnit(getPersistenceWorkTimeUnit());
		ubl4jConfigBean.setWorkHourPerDay(getWorkHourPerDay());
		ubl4jConfigBean.setWorkTimeUnitConversionEnabled(isWorkTimeUnitConversionEnabled());
		ubl4jConfigBean.setDefaultLocale(getDefaultLocale());
		ubl4jConfigBean.setInvoiceTermsFileName(getInvoiceTermsFileName());
		ubl4jConfigBean.setOutputDir(getOutputDir());
		// The configuration file is recorded only when the loaded configuration has one, so the
		// bean's toString can name its source.
		if(ubl4jCfg.getFile() != null) {
			ubl4jConfigBean.setConfigurationFile(ubl4jCfg.getFile()); 
		}
		return ubl4jConfigBean;
	}
	
	/**
	 * Loads the configuration by the base name "ubl4j". A ConfigurationException becomes an
	 * unchecked UBL4JConfigurationException that carries only the original message.
	 */
	private UBL4JConfigurationBeanBuilder() {
		
		try {
			ubl4jCfg = PropertiesConfigurationUtil.createPropertiesConfiguration("ubl4j");
		} catch (ConfigurationException e) {
			throw new UBL4JConfigurationException(e.getMessage());
		}
	}

	/**
	 * Starts from the JVM default locale and replaces it only when both codes are set, e.g. "de"
	 * and "CH" give de_CH. If building the locale fails, a warning is logged and the JVM default
	 * is kept.
	 */
	public static Locale getDefaultLocale() {

		Locale locale = Locale.getDefault();
		String languageCode = getDefaultLanguageCode();
		String countryCode = getDefaultCountryCode();
		if (languageCode != null && countryCode != null) {
			try {
				locale = new Locale(languageCode, countryCode);
			} catch (Exception e) {
				UBL4JLoggerFactory.getDefaultLogger().warn(String.format("Used default locale with language '%s' and country '%s'", locale.getDisplayLanguage(),
						locale.getDisplayCountry()), e);
			}
		}
		return locale;
	}

	public static String getDefaultCountryCode() {

		return getPropertyValue("default.country.code");
	}

	public static String getDefaultLanguageCode() {

		return ubl4jCfg.getString("default.language.code");
	}

	public static String getInvoiceTermsFileName() {

		return getPropertyValue("invoice.invoiceTermsFileName");
	}

	/**
	 * Commons Configuration converts the property to BigDecimal and returns null when the key is
	 * absent.
	 */
	public static BigDecimal getWorkHourPerDay() {
		
		return ubl4jCfg.getBigDecimal("org.pelmevel.ubl4j.util.WorkTimeUnit.workHourPerDay");
	}
	
	public static boolean isWorkTimeUnitConversionEnabled() {
		
		return getAsBoolean("org.pelmevel.ubl4j.util.WorkTimeUnit.conversionEnabled");
	}
	
	/**
	 * The unit name and the hours per day both come from the configuration, so a change to either
	 * one changes the resulting unit.
	 */
	public static WorkTimeUnit getPersistenceWorkTimeUnit() {
		
		return WorkTimeUnit.createInstance(getPropertyValue("org.pelmevel.ubl4j.util.WorkTimeUnit.persistence.unit"), getWorkHourPerDay());
	}
	
	public static WorkTimeUnit getDisplayWorkTimeUnit() {
		
		return WorkTimeUnit.createInstance(getPropertyValue("org.pelmevel.ubl4j.util.WorkTimeUnit.display.unit"), getWorkHourPerDay());
	}
	
	public static boolean isIncludeQuantityUnitInInvoiceLine() {
		
		return getAsBoolean("DefaultInvoiceRenderer.invoiceLine.includeQuantityUnit");
	}
	
	public static boolean isIncludeVatRateInInvoiceLine() {
		
		return getAsBoolean("DefaultInvoiceRenderer.invoiceLine.includeVatRate");
	}
	
	/**
	 * The property is split into a list by Commons Configuration's list handling; each element is
	 * expected to be a class name.
	 */
	public static List getInvoiceTypeProcessUnitClassNames() {

		return ubl4jCfg.getList("InvoiceTypeProcessUnitFactory");
	}

	public static List getInvoiceTypeConstraintClassNames() {

		return ubl4jCfg.getList("InvoiceTypeConstraintFactory");
	}

	public static List getOrderTypeProcessUnitClassNames() {

		return ubl4jCfg.getList("OrderTypeProcessUnitFactory");
	}

	public static List getOrderTypeConstraintClassNames() {

		return ubl4jCfg.getList("OrderTypeConstraintFactory");
	}
	
	/**
	 * Falls back to SystemUtil.TMP_DIR when "output.dir" is not set.
	 */
	public static File getOutputDir() {
		
		String outputDirPath = ubl4jCfg.getString("output.dir");
		return outputDirPath == null ? SystemUtil.TMP_DIR : new File(outputDirPath);
	}
	
	private static String getPropertyValue(String key) {
		
		return ubl4jCfg.getString(key);
	}
	
	/**
	 * Uses getBoolean without a default; in Commons Configuration this throws
	 * NoSuchElementException when the key is missing.
	 */
	private static boolean getAsBoolean(String key) {
		
		return ubl4jCfg.getBoolean(key);
	}
}
