package org.pelmevel.ubl4j.util;

import com.plainsource.commons.util.StringUtil;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Locale;

/**
 * Represents time units used for calculating and converting work periods between hours and work days.
 */
public abstract class WorkTimeUnit {

  /* ------------------------------
   * Fields
   * ------------------------------ */

  /**
   * The unit code used for hour eg {@value HOUR_UNIT_CODE}
   */
  public static final String HOUR_UNIT_CODE = "HUR";

  /**
   * The unit code used for a work day eg {@value DAY_UNIT_CODE}
   */
  public static final String DAY_UNIT_CODE = "DAY";
  
  
  /**
   * A shared instance to compare unit codes with; createInstance gives one that converts
   */
  public static final Days DAYS = new Days();
  
  /**
   * A shared instance to compare unit codes with; createInstance gives one that converts
   */
  public static final Hours HOURS = new Hours();

  
  /**
   * The number of hours in a day
   */
  private BigDecimal numberOfHoursInDay;

  
  /**
   * The unit code for this work time unit
   */  
  private String unitCode;

  
  /**
   * Gets the number of hours in a day that applies to this work
   *
   * @return The BigDecimal representing the number of hours in a day
   */
  public BigDecimal getNumberOfHoursInDay() {
    return numberOfHoursInDay;
  }

  /**
   * Sets the number of hours in a day that applies to this work time unit
   *
   * @param numberOfHoursInDay The BigDecimal representing the number of hours in a day
   */ 
  public void setNumberOfHoursInDay(final BigDecimal numberOfHoursInDay) {
    this.numberOfHoursInDay = numberOfHoursInDay;
  }

  /**
   * Converts the work period to hours that applies to this work time unit
   *
   * @param workPeriod The BigDecimal representing the work period
   *
   * @return The BigDecimal representing the work period expressed in hours
   */
  public abstract BigDecimal toHours(final BigDecimal workPeriod);

  /**
   * Converts the work period to days that applies to this work time unit
   *
   * @param workPeriod The BigDecimal representing the work period
   *
   * @return The BigDecimal representing the work period expressed in days
   */
  public abstract BigDecimal toDays(final BigDecimal workPeriod);

  
  /**
   * Creates a WorkTimeUnit for the code supplied
   * 
   * @param unitCode - the unit code
   * @param numberOfHoursInDay - the number of hours in a work day 
   * @return a WorkTimeUnit for the unitCode supplied
   * @throws IllegalArgumentException if the supplied unit code is invalid.
   */
  public static WorkTimeUnit createInstance(final String unitCode, final BigDecimal numberOfHoursInDay) {

    // A null unitCode throws NullPointerException here rather than IllegalArgumentException.
    // Matching is exact and case-sensitive, so "hur" is rejected.
    if(unitCode.equals(HOUR_UNIT_CODE)) {
      // Each call returns a new instance, so the hours-per-day set here applies to this caller
      // alone.
      Hours hours = new Hours();
      hours.setNumberOfHoursInDay(numberOfHoursInDay);

      return hours;
    } else if(unitCode.equals(DAY_UNIT_CODE)) {
      Days days = new Days();
      days.setNumberOfHoursInDay(numberOfHoursInDay);

      return days;
    } else {
      throw new IllegalArgumentException("WorkTimeUnit does not support " +
          StringUtil.quote(unitCode) + ". Valid values are: " +
          StringUtil.quote(HOUR_UNIT_CODE) + " and " + 
          StringUtil.quote(DAY_UNIT_CODE));
    }
  }
  
  /**
   * Set the unit to a maximum of one decimal value and rounds according to half even
   * @param bd the big decimal to apply unit to
   * @return The big decimal with a maximumn of one decimal place. e.g. 4.2584545 => 4.3
   */
  
  protected BigDecimal truncate(final BigDecimal bd) {
    // Halves round to the even digit, so 0.25 becomes 0.2 and 0.35 becomes 0.4.
    return bd.setScale(1, RoundingMode.HALF_EVEN);
  }

  
  /**
   * Work time unit expressed in hours.
   */
  public final static class Hours extends WorkTimeUnit {

    /**
     * Creates an instance of Hours
     */
    public Hours() {
      super.unitCode = HOUR_UNIT_CODE;
    }

    /**
     * @see WorkTimeUnit#toHours(java.math.BigDecimal)
     */
    @Override
    public BigDecimal toHours(final BigDecimal workPeriod) {
      return workPeriod;
    }

    /**
     * @see WorkTimeUnit#toDays(java.math.BigDecimal)
     */
    @Override
    public BigDecimal toDays(final BigDecimal workPeriod) {
      // Hours-per-day must be set and non-zero, or this throws. The quotient is rounded once, to
      // 1 place. For example, 19 hours at 8 per day gives 2.375, then 2.4.
      return truncate(workPeriod.divide(getNumberOfHoursInDay(), MathContext.DECIMAL128));
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
      return HOUR_UNIT_CODE;
    }
  }

  /**
   * Work time unit expressed in work days.
   */
  public final static class Days extends WorkTimeUnit {

    /**
     * Creates an instance of Days
     */
    public Days() {
      super.unitCode = DAY_UNIT_CODE;
    }

    /**
     * @see WorkTimeUnit#toHours(java.math.BigDecimal)
     */
    @Override
    public BigDecimal toHours(final BigDecimal workPeriod) {
      // Hours-per-day must be set before calling. For example, 1.25 days at 7.5 hours gives 9.375,
      // which becomes 9.4.
      return truncate(workPeriod.multiply(getNumberOfHoursInDay()));
    }

    /**
     * @see WorkTimeUnit#toDays(java.math.BigDecimal)
     */
    @Override
    public BigDecimal toDays(final BigDecimal workPeriod) {
      return workPeriod;
    }

    /**
     * @see Object#toString()
     */
    @Override
    public String toString() {
      return DAY_UNIT_CODE;
    }
  }


  /**
   * @see Object#equals(Object)
   */
  @Override
  public boolean equals(final Object o) {
    if (this == o) {
      return true;
    }
    
    // Exact class matching keeps Hours and Days unequal to each other even if their codes were
    // ever the same.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }

    WorkTimeUnit that = (WorkTimeUnit)o;

    // Equality depends only on the unit code. Two units with different hours-per-day still compare
    // equal, which matches hashCode.
    return unitCode != null ? unitCode.equals(that.unitCode) : that.unitCode == null;
  }

  /**
   * @see Object#hashCode()
   */
  @Override
  public int hashCode() {
    return unitCode != null ? unitCode.hashCode() : 0;
  }

  
  
  public static void main(final String[] args) {
    Locale l = new Locale("en", "BE");

    System.out.println(l.getLanguage());
    System.out.println(l.getCountry());
  }
}
