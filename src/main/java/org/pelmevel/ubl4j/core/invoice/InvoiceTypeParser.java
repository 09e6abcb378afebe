/*
 * Turns pieces of a UBL 2.0 invoice's JAXB object tree into plain display strings, plus one
 * Locale. Each static method reads one generated type, walks down its nested getters and appends
 * any value it finds to a StringBuilder, so a missing optional part gives an empty string instead
 * of null. The single-field helpers are reused by composite ones: parseAddressType chains the
 * address helpers in a fixed order, parsePersonType joins the person name parts, and the financial
 * account methods reach the branch and the institution through the same getter chain. No state is
 * shared between calls. The one method that touches the file system is parseLogoReferenceID.
 */
package org.pelmevel.ubl4j.core.invoice;

import com.plainsource.commons.util.CalendarUtil;
import com.plainsource.commons.util.FileUtil;
import com.plainsource.commons.util.SystemUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressLineType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.AddressType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.BranchType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.CountryType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.FinancialAccountType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.FinancialInstitutionType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.LanguageType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.OrderReferenceType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyTaxSchemeType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PartyType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PaymentTermsType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PeriodType;
import oasis.names.specification.ubl.schema.xsd.commonaggregatecomponents_2.PersonType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BlockNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.BuildingNumberType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.CityNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DepartmentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.DistrictType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.ElectronicMailType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.EndDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.FamilyNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.FirstNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.FloorType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.IDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.JobTitleType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LineType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LocaleCodeType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.LogoReferenceIDType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.MiddleNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.NoteType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.OrganizationDepartmentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PenaltySurchargePercentType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PostalZoneType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.PostboxType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.RegionType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.RoomType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.StartDateType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.StreetNameType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TelefaxType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.TelephoneType;
import oasis.names.specification.ubl.schema.xsd.commonbasiccomponents_2.WebsiteURIType;

import org.joda.time.LocalDate;

import un.unece.uncefact.data.specification.unqualifieddatatypesschemamodule._2.IdentifierType;

/**
 * Parser class for the UBL 2.0 Invoice document.
 */
public class InvoiceTypeParser {
	/**
	 * The private constructor means nothing can create an instance, so every member is reached
	 * statically.
	 */
	private InvoiceTypeParser() {}
	
	/**
	 * A null IDType gives an empty string. A present IDType whose value is null gives the text
	 * "null", because StringBuilder appends a null String that way.
	 */
	public static String parseIDType(IDType idType) {
		StringBuilder sb = new StringBuilder();

		if (idType != null) {
			sb.append(idType.getValue());
		}
		return sb.toString();		
	}

	/**
	 * The account must not be null. Only its own ID is read, not the institution's ID.
	 */
	public static String parseFinancialAccountID(FinancialAccountType financialAccountType) {
		return parseIDType(financialAccountType.getID());
	}

	public static String parseFinancialAccountName(FinancialAccountType financialAccountType) {
		return parseNameType(financialAccountType.getName());
	}
	
	/**
	 * Follows the path account, then branch, then institution, then ID. A null at any step gives
	 * an empty string, so callers cannot tell a missing branch from a missing institution ID.
	 */
	public static String parseFinancialInstitutionID(FinancialAccountType financialAccountType) {
		StringBuilder sb = new StringBuilder();

		BranchType branchType = financialAccountType.getFinancialInstitutionBranch();
		if (branchType != null) {
			FinancialInstitutionType financialInstitutionType = branchType.getFinancialInstitution();
			if (financialInstitutionType != null) {
				IDType financialInstitutionID = financialInstitutionType.getID();
				if (financialInstitutionID != null) {
					sb.append(financialInstitutionID.getValue());
				}
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Uses the same branch-to-institution path as parseFinancialInstitutionID, but the last step
	 * goes through parseNameType, which already treats a null name as empty.
	 */
	public static String parseFinancialInstitutionName(FinancialAccountType financialAccountType) {
		StringBuilder sb = new StringBuilder();

		BranchType branchType = financialAccountType.getFinancialInstitutionBranch();
		if (branchType != null) {
			FinancialInstitutionType financialInstitutionType = branchType.getFinancialInstitution();
			if (financialInstitutionType != null) {
				sb.append(parseNameType(financialInstitutionType.getName()));
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Reads the name of the branch itself, not of the institution that owns it.
	 */
	public static String parseFinancialInstitutionBranchName(FinancialAccountType financialAccountType) {
		StringBuilder sb = new StringBuilder();

		BranchType branchType = financialAccountType.getFinancialInstitutionBranch();
		if (branchType != null) {
			sb.append(parseNameType(branchType.getName()));
		}
		
		return sb.toString();
	}
	
	/**
	 * When a branch is present, the whole address is built by parseAddressType. A branch with no
	 * address passes null there, and that method does not check for null.
	 */
	public static String parseFinancialInstitutionBranchAddress(FinancialAccountType financialAccountType) {
		StringBuilder sb = new StringBuilder();

		BranchType branchType = financialAccountType.getFinancialInstitutionBranch();
		if (branchType != null) {
			sb.append(parseAddressType(branchType.getAddress()));
		}
		
		return sb.toString();
	}

	public static String parseWebsiteURIType(WebsiteURIType websiteURIType) {
		StringBuilder sb = new StringBuilder();
		
		if (websiteURIType != null) {
			sb.append(websiteURIType.getValue());
		}
		
		return sb.toString();
	}
	
	/**
	 * Takes the common basic components NameType. Building names use the unqualified data types
	 * NameType, which is read separately in parseAddressBuildingNameType.
	 */
	public static String parseNameType(NameType nameType) {
		StringBuilder sb = new StringBuilder();
		
		if (nameType != null) {
			sb.append(nameType.getValue());
		}
		
		return sb.toString();
	}
	
	/**
	 * The LanguageType must not be null, which parsePartyLocale makes sure of before calling. Only
	 * the locale code is read, and it becomes the language part of the Locale built there.
	 */
	public static String parseLanguageType(LanguageType languageType) {
		StringBuilder sb = new StringBuilder();
		
		LocaleCodeType localeCodeType = languageType.getLocaleCode();
		
		if (localeCodeType != null) {
			sb.append(localeCodeType.getValue());
		}
		
		return sb.toString();				
	}
	
	public static String parseElectronicMailType(ElectronicMailType electronicMailType) {
		StringBuilder sb = new StringBuilder();
		
		if (electronicMailType != null) {
			sb.append(electronicMailType.getValue());
		}
		
		return sb.toString();				
	}

	
	public static String parseTelephoneType(TelephoneType telephoneType) {
		StringBuilder sb = new StringBuilder();
		
		if (telephoneType != null) {
			sb.append(telephoneType.getValue());
		}

		return sb.toString();				
	}
	
	public static String parseTelefaxType(TelefaxType telefaxType) {
		StringBuilder sb = new StringBuilder();
		
		if (telefaxType != null) {
			sb.append(telefaxType.getValue());
		}

		return sb.toString();				
	}

	/**
	 * The list must not be null. Only the first tax scheme entry is read, and its company ID is
	 * returned. An empty list, a null first element or a missing company ID each give an empty
	 * string.
	 */
	public static String parsePartyTaxSchemeType(List<PartyTaxSchemeType> partyTaxSchemeType) {
		StringBuilder sb = new StringBuilder();
		
		if (partyTaxSchemeType.size() > 0) {
			PartyTaxSchemeType partyTaxScheme = partyTaxSchemeType.get(0);
			
			if (partyTaxScheme != null) {
				IdentifierType companyID = partyTaxScheme.getCompanyID();
				if (companyID != null) {
					sb.append(companyID.getValue());
				}
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Every line that is present is followed by one space, so the result ends with a space. For
	 * example, lines "A" and "B" give "A B ". A null entry in the list would fail when getLine is
	 * called on it.
	 */
	public static String parseAddressAddressLineType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		List<AddressLineType> addressLineList = addressType.getAddressLine();
		
		if (addressLineList != null) {
			for (AddressLineType addressLine : addressLineList) {
				LineType line = addressLine.getLine();
				
				if (line != null) {
					sb.append(line.getValue()).append(" ");
				}
			}
		}
		
		return sb.toString();
	}

	/**
	 * Like the other parseAddress*Type helpers below, this one needs a non-null AddressType and
	 * returns the single field, or an empty string when that field is absent.
	 */
	public static String parseAddressBlockNameType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		BlockNameType blockName = addressType.getBlockName();
		if (blockName != null) {
			sb.append(blockName.getValue());
		}
		return sb.toString();
	}

	public static String parseAddressBuildingNameType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		// The building name is typed with the unqualified data types NameType, not the common
		// basic components NameType, so it needs the fully qualified class name here.
		un.unece.uncefact.data.specification.unqualifieddatatypesschemamodule._2.NameType buildingName = addressType.getBuildingName();
		if (buildingName != null) {
			sb.append(buildingName.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressBuildingNumberType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		BuildingNumberType buildingNumber = addressType.getBuildingNumber();
		if (buildingNumber != null) {
			sb.append(buildingNumber.getValue());
		}
		
		return sb.toString();
	}

	public static String parseAddressDepartmentType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		DepartmentType department = addressType.getDepartment();
		if (department != null) {
			sb.append(department.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressFloorType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		FloorType floor = addressType.getFloor();
		if (floor != null) {
			sb.append(floor.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressDistrictType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		DistrictType district = addressType.getDistrict();
		if (district != null) {
			sb.append(district.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressPostboxType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		PostboxType postbox = addressType.getPostbox();
		if (postbox != null) {
			sb.append(postbox.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressRegionType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		RegionType region = addressType.getRegion();
		if (region != null) {
			sb.append(region.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressRoomType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		RoomType room = addressType.getRoom();
		if (room != null) {
			sb.append(room.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressStreetNameType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		StreetNameType streetName = addressType.getStreetName();
		if (streetName != null) {
			sb.append(streetName.getValue());
		}
		
		return sb.toString();
	}
	
	public static String parseAddressPostalZoneType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		PostalZoneType postalZone = addressType.getPostalZone();
		if (postalZone != null) {
			sb.append(postalZone.getValue());
		}
		
		return sb.toString();
	}

	public static String parseAddressCityNameType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		CityNameType cityName = addressType.getCityName();
		if (cityName != null) {
			sb.append(cityName.getValue());
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns the country's identification code and not its name. Both the country and its code
	 * must be present, or the result is empty. parsePartyLocale uses this value as the country
	 * part of the Locale.
	 */
	public static String parseAddressCountryIdentificationType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		CountryType country = addressType.getCountry();
		
		if (country != null && country.getIdentificationCode() != null) {
			String countryCode = country.getIdentificationCode().getValue();
			sb.append(countryCode);
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns the display name of the country, and this is what parseAddressType appends. The
	 * identification code is read by parseAddressCountryIdentificationType instead.
	 */
	public static String parseAddressCountryName(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		CountryType country = addressType.getCountry();
		
		if (country != null) {
			NameType countryName = country.getName();
			if (countryName != null) {
				sb.append(countryName.getValue());
			}
		}
		
		return sb.toString();
	}
		
	/**
	 * The AddressType must not be null. The output starts with the address lines, then appends the
	 * other parts in this fixed order: block, building name, building number, department, floor,
	 * district, postbox, region, room, street, postal zone, city and country name. Each part is
	 * added only when its element is present, with one space in front of it. For example, an
	 * address with no lines, street "Elm", postal zone "1000" and city "Town" gives " Elm 1000
	 * Town".
	 */
	public static String parseAddressType(AddressType addressType) {
		StringBuilder sb = new StringBuilder();
		
		// Address line
		sb.append(parseAddressAddressLineType(addressType));
		
		// Block name
		BlockNameType blockName = addressType.getBlockName();
		// The element is checked here and then read again inside the helper. The check decides
		// whether the leading space is written. The helper only supplies the text.
		if (blockName != null) {
			sb.append(" ");
			sb.append(parseAddressBlockNameType(addressType));
		}
		
		// Building name
		un.unece.uncefact.data.specification.unqualifieddatatypesschemamodule._2.NameType buildingName = addressType.getBuildingName();
		if (buildingName != null) {
			sb.append(" ").append(parseAddressBuildingNameType(addressType));
		}
		
		// Building number
		BuildingNumberType buildingNumber = addressType.getBuildingNumber();
		if (buildingNumber != null) {
			sb.append(" ").append(parseAddressBuildingNumberType(addressType));
		}
		
		// Department
		DepartmentType department = addressType.getDepartment();
		if (department != null) {
			sb.append(" ").append(parseAddressDepartmentType(addressType));
		}
		
		// Floor
		FloorType floor = addressType.getFloor();
		if (floor != null) {
			sb.append(" ").append(parseAddressFloorType(addressType));
		}
		
		// District
		DistrictType district = addressType.getDistrict();
		if (district != null) {
			sb.append(" ").append(parseAddressDistrictType(addressType));
		}
		
		// Postbox
		PostboxType postbox = addressType.getPostbox();
		if (postbox != null) {
			sb.append(" ").append(parseAddressPostboxType(addressType));
		}
		
		// Region
		RegionType region = addressType.getRegion();
		if (region != null) {
			sb.append(" ").append(parseAddressRegionType(addressType));
		}
		
		// Room
		RoomType room = addressType.getRoom();
		if (room != null) {
			sb.append(" ").append(parseAddressRoomType(addressType));
		}
		
		// Street name
		StreetNameType streetName = addressType.getStreetName();
		if (streetName != null) {
			sb.append(" ").append(parseAddressStreetNameType(addressType));
		}
		
		// Postal zone
		PostalZoneType postalZone = addressType.getPostalZone();
		if (postalZone != null) {
			sb.append(" ").append(parseAddressPostalZoneType(addressType));
		}
		
		// City name
		CityNameType cityName = addressType.getCityName();
		if (cityName != null) {
			sb.append(" ").append(parseAddressCityNameType(addressType));
		}
		
		// Country
		CountryType country = addressType.getCountry();
		// The check is on the country element, but the text comes from its name. A country that
		// has only an identification code still adds the separating space.
		if (country != null) {
			sb.append(" ").append(parseAddressCountryName(addressType));
		}
	
		return sb.toString();
	}

	/**
	 * Unlike the address helpers, the person helpers accept a null PersonType and return an empty
	 * string for it.
	 */
	public static String parsePersonFirstNameType(PersonType person) {
		StringBuilder sb = new StringBuilder();
		
		if (person != null) {
			FirstNameType firstName = person.getFirstName();
			if (firstName != null) {
				sb.append(firstName.getValue());
			}
		}
		
		return sb.toString();
	}

	public static String parsePersonMiddleNameType(PersonType person) {
		StringBuilder sb = new StringBuilder();
		
		if (person != null) {
			MiddleNameType middleName = person.getMiddleName();
			if (middleName != null) {
				sb.append(middleName.getValue());
			}
		}
		
		return sb.toString();
	}

	public static String parsePersonFamilyNameType(PersonType person) {
		StringBuilder sb = new StringBuilder();
		
		if (person != null) {
			FamilyNameType familyName = person.getFamilyName();
			if (familyName != null) {
				sb.append(familyName.getValue());
			}
		}
		
		return sb.toString();
	}
	
	public static String parsePersonJobTitleType(PersonType person) {
		StringBuilder sb = new StringBuilder();
		
		if (person != null) {
			JobTitleType jobTitle = person.getJobTitle();
			if (jobTitle != null) {
				sb.append(jobTitle.getValue());
			}
		}
		
		return sb.toString();
	}

	public static String parsePersonOrganizationDepartmentType(PersonType person) {
		StringBuilder sb = new StringBuilder();
		
		if (person != null) {
			OrganizationDepartmentType organizationDepartmentType = person.getOrganizationDepartment();
			if (organizationDepartmentType != null) {
				sb.append(organizationDepartmentType.getValue());
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Builds the name line from first, middle and family name, putting one space after each of the
	 * first two when it is present. Then the job title goes on a new line, separated by
	 * SystemUtil.LINE_SEPARATOR, and the department follows after a space. For example, first
	 * "Ann", family "Lee" and job title "Clerk" give "Ann Lee", a line separator, then "Clerk".
	 * Without a family name, the name line keeps its trailing space.
	 */
	public static String parsePersonType(PersonType person) {
		StringBuilder sb = new StringBuilder();
		
		if (person != null) {	
			// First name
			String firstName = parsePersonFirstNameType(person);
			if (!firstName.isEmpty()) {
				sb.append(firstName).append(" ");
			}
			
			// Middle name if present
			String middleName = parsePersonMiddleNameType(person);
			if (!middleName.isEmpty()) {
				sb.append(middleName).append(" ");
			}
			
			// Family name if present
			String familyName = parsePersonFamilyNameType(person);
			if (!familyName.isEmpty()) {
				sb.append(familyName);
			}
			
			// Job title
			String jobTitle = parsePersonJobTitleType(person);
			if (!jobTitle.isEmpty()) {
				sb.append(SystemUtil.LINE_SEPARATOR).append(jobTitle);
			}
			
			// Organization department
			String organizationDepartment = parsePersonOrganizationDepartmentType(person);
			// The department is joined with a space, not a line break. When there is no job title,
			// it goes straight onto the end of the name line.
			if (!organizationDepartment.isEmpty()) {
				sb.append(" ").append(organizationDepartment);
			}
		}
		
		return sb.toString();
	}

	/**
	 * Both a null order reference and a missing ID give an empty string.
	 */
	public static String parseOrderReferenceID(OrderReferenceType orderReferenceType) {
		StringBuilder sb = new StringBuilder();
		
		if (orderReferenceType != null) {
			IDType idType = orderReferenceType.getID();
			if (idType != null) {
				sb.append(idType.getValue());
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * The PeriodType must not be null. Text is produced only when both the start and the end date
	 * are present. If either is missing, the result is empty and no partial range is shown.
	 * CalendarUtil turns each value into a Joda LocalDate, whose toString gives the ISO
	 * year-month-day form, and the two dates are joined with " .. ".
	 */
	public static String parsePeriodType(PeriodType periodType) {
		StringBuilder sb = new StringBuilder();

		StartDateType startDateType = periodType.getStartDate();
		EndDateType endDateType = periodType.getEndDate();
		
		if (startDateType != null && endDateType != null) {
			LocalDate startDate = CalendarUtil.toLocalDate(startDateType.getValue());
			LocalDate endDate = CalendarUtil.toLocalDate(endDateType.getValue());

			sb.append(startDate.toString());
			sb.append(" .. ");
			sb.append(endDate.toString());
		}
		
		return sb.toString();
	}
	
	/**
	 * The PenaltySurchargePercentType must not be null. The BigDecimal is appended through its
	 * toString, so its scale is kept as stored. For example, 2.50 stays "2.50" and is not
	 * shortened to "2.5".
	 */
	public static String parsePenaltySurchargePercentType(PenaltySurchargePercentType penaltySurchargePercentType) {
		StringBuilder sb = new StringBuilder();

		BigDecimal value = penaltySurchargePercentType.getValue();
		
		if (value != null) {
			sb.append(value);
		}
		
		return sb.toString();
	}

	/**
	 * The list must not be null, and only the first payment terms entry is used. Any later entries
	 * are ignored. An empty list gives an empty string.
	 */
	public static String parsePaymentTerms(List<PaymentTermsType> paymentTerms) {
		StringBuilder sb = new StringBuilder();
		
		if (paymentTerms.size() > 0) {
			PaymentTermsType paymentTermsType = paymentTerms.get(0);

			sb.append(parseNoteType(paymentTermsType.getNote()));
		}
		
		return sb.toString();
	}

	/**
	 * Every note is followed by SystemUtil.LINE_SEPARATOR, including the last one, so text that is
	 * not empty always ends with a line break. An empty list gives an empty string.
	 */
	public static String parseNoteType(List<NoteType> noteTypes) {
		StringBuilder sb = new StringBuilder();

		for (NoteType noteType : noteTypes) {
			String noteTypeValue = noteType.getValue();

			sb.append(noteTypeValue).append(SystemUtil.LINE_SEPARATOR);
		}
		
		return sb.toString();
	}
	
	/**
	 * Looks for the logo path in three places, in this order: as given, under the current working
	 * directory, then under the user home directory. The first place where the file exists and can
	 * be read wins, and its path comes back normalized by FileUtil. If none of them work, the
	 * result is empty.
	 */
	public static String parseLogoReferenceID(LogoReferenceIDType logoReferenceIDType) {
		StringBuilder sb = new StringBuilder();
		
		if (logoReferenceIDType != null) {
			String path = logoReferenceIDType.getValue();
			if (path != null) {
				// path as given
				File f = new File(path);
				// Both exists and canRead are checked, so a file that exists but cannot be read
				// sends the search on to the next base directory.
				if (f.exists() && f.canRead()) {
					sb.append(FileUtil.normalizePath(f));
				} else {
					// "current working directory" + "path"
					f = new File(SystemUtil.USER_CURRENT_DIR, path);
					if (f.exists() && f.canRead()) {
						sb.append(FileUtil.normalizePath(f));
					} else {
						// "user home directory" + "path"
						f = new File(SystemUtil.USER_HOME_DIR, path);
						if (f.exists() && f.canRead()) {
							sb.append(FileUtil.normalizePath(f));
						}
					}
				}
			}
		}
		
		return sb.toString();
	}

	/**
	 * Returns null when the party is null or when either the language or the postal address is
	 * missing. Otherwise the language comes from the locale code and the country from the country
	 * identification code, not the country name. Either of these may be an empty string when its
	 * element is absent.
	 */
	public static Locale parsePartyLocale(PartyType partyType) {
		Locale locale = null;
		
		if (partyType != null) {
			LanguageType languageType = partyType.getLanguage();
			AddressType addressType = partyType.getPostalAddress();
			
			if (languageType != null && addressType != null) {
				String languageCode = parseLanguageType(languageType);
				String country = parseAddressCountryIdentificationType(addressType);
				
				// The Locale constructor takes the codes as they are, so an empty country code
				// gives a Locale with just a language.
				locale = new Locale(languageCode, country);
			}
		}
		
		return locale;
	}
}
