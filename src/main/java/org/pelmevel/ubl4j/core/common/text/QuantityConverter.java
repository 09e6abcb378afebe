/*
 * Switches one invoice line between hours and days in place, rewriting its invoiced quantity and
 * its unit price together so the line total stays about the same. Both UBL objects passed in are
 * changed directly, so anyone else holding them sees the new unit and price.
 */
package org.pelmevel.ubl4j.core.common.text;

import java.math.BigDecimal;
import java.math.RoundingMode;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PriceType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.InvoicedQuantityType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PriceAmountType;

import org.pelmevel.ubl4j.util.WorkTimeUnit;

public class QuantityConverter
{
  InvoicedQuantityType invoicedQuantityType;
  PriceType priceType;

  public QuantityConverter(InvoicedQuantityType invoicedQuantityType, PriceType priceType)
  {
    this.invoicedQuantityType = invoicedQuantityType;
    this.priceType = priceType;
  }

  public InvoicedQuantityType getInvoicedQuantityType()
  {
    return invoicedQuantityType;
  }

  public void setInvoicedQuantityType(InvoicedQuantityType invoicedQuantityType)
  {
    this.invoicedQuantityType = invoicedQuantityType;
  }

  public PriceType getPriceType()
  {
    return priceType;
  }

  public void setPriceType(PriceType priceType)
  {
    this.priceType = priceType;
  }

  /**
   * The current unit is read from the quantity's unit code; if it already matches the target
   * nothing changes, otherwise a day quantity always becomes hours and an hour quantity always
   * becomes days.
   */
  public void convert(WorkTimeUnit targetWorkTimeUnit, BigDecimal numberOfHoursInDay)
  {
    WorkTimeUnit existingTimeUnit = WorkTimeUnit.createInstance(invoicedQuantityType.getUnitCode(), numberOfHoursInDay);
    if (existingTimeUnit.equals(targetWorkTimeUnit))
    {
      return;
    }

    if (existingTimeUnit.equals(WorkTimeUnit.DAYS))
    {
      convertFromDaysToHours(numberOfHoursInDay);
    }
    else if (existingTimeUnit.equals(WorkTimeUnit.HOURS))
    {
      convertFromHoursToDays(numberOfHoursInDay);
    }
    else
    {
      // Any unit other than hours or days is rejected here.
      throw new IllegalArgumentException("WorkTimeUnit is not supported");
    }
  }

  /**
   * The quantity value is converted with WorkTimeUnit's toDays, and the unit code is switched to
   * the day code.
   */
  public void convertFromHoursToDays(BigDecimal numberOfHoursInDay)
  {
    invoicedQuantityType.setValue(WorkTimeUnit.createInstance(WorkTimeUnit.HOUR_UNIT_CODE, numberOfHoursInDay)
        .toDays(invoicedQuantityType.getValue()));
    invoicedQuantityType.setUnitCode(WorkTimeUnit.DAY_UNIT_CODE);

    // The day rate is the hourly rate times hours per day, for example 50 × 8 = 400, with no
    // rounding.
    BigDecimal dailyPrice = priceType.getPriceAmount().getValue().multiply(numberOfHoursInDay);
    // A new price amount carrying the old currency replaces the old object instead of changing it.
    PriceAmountType priceAmountType = new PriceAmountType();
    priceAmountType.setValue(dailyPrice);
    priceAmountType.setCurrencyID(priceType.getPriceAmount().getCurrencyID());
    priceType.setPriceAmount(priceAmountType);
  }

  public void convertFromDaysToHours(BigDecimal numberOfHoursInDay)
  {
    invoicedQuantityType.setValue(WorkTimeUnit.createInstance(WorkTimeUnit.DAY_UNIT_CODE, numberOfHoursInDay)
        .toHours(invoicedQuantityType.getValue()));
    invoicedQuantityType.setUnitCode(WorkTimeUnit.HOUR_UNIT_CODE);

    // The hourly rate is the day rate divided by hours per day, rounded half-up to two decimals:
    // 400 / 8 gives 50.00 and 100 / 3 gives 33.33; a zero hours-per-day value throws
    // ArithmeticException.
    BigDecimal hourlyPrice = priceType.getPriceAmount().getValue().divide(numberOfHoursInDay, 2,
        RoundingMode.HALF_UP);
    PriceAmountType priceAmountType = new PriceAmountType();
    priceAmountType.setValue(hourlyPrice);
    priceAmountType.setCurrencyID(priceType.getPriceAmount().getCurrencyID());
    priceType.setPriceAmount(priceAmountType);
  }
}
