/*
 * Maps an English country name to a two-letter code by comparing the input against a fixed list of
 * exact names with String.equals, one branch after another. The single static method keeps no
 * state, so calls do not affect one another. A name that matches none of the branches, including
 * an empty string, yields the default assigned before the chain. Nothing here normalises or checks
 * the input before the comparisons run.
 */
package app.network2;

/**
 * The class declares no fields and only a static method, so callers use
 * CountryCodes.getCountryCode directly and an instance of the class would hold nothing.
 */
public class CountryCodes {
    // Unknown country names fall back to "SU"
    public static String getCountryCode(String country) {
        // The default is set before any comparison, so it is what comes back when no branch
        // matches. "USSR(former)" also maps to this same code further down, so a caller that
        // receives "SU" cannot tell an unknown name from that listed one without checking the
        // input itself.
        String countryCode = "SU";
        // Calling equals on the argument means a null country throws NullPointerException here
        // rather than falling back to the default. Matching is exact and case-sensitive, with no
        // trimming: "Germany" gives "DE", but "germany" or "Germany " with a trailing space skips
        // every branch and gives "SU". Several names carry punctuation inside them, such as
        // "Korea(South)" or "Cocos(Keeling) Islands", and the input must reproduce that text
        // character for character. The returned code is not built from the name's letters, as
        // "Switzerland" giving "CH" shows, so a new country needs its own else-if branch with its
        // code written out.
        if (country.equals("Netherlands")) countryCode = "NL";
        else if (country.equals("Spain")) countryCode = "ES";
        else if (country.equals("Yugoslavia")) countryCode = "YU";
        else if (country.equals("Afghanistan")) countryCode = "AF";
        else if (country.equals("Albania")) countryCode = "AL";
        else if (country.equals("Algeria")) countryCode = "DZ";
        else if (country.equals("American Samoa")) countryCode = "AS";
        else if (country.equals("Andorra")) countryCode = "AD";
        else if (country.equals("Angola")) countryCode = "AO";
        else if (country.equals("Anguilla")) countryCode = "AI";
        else if (country.equals("Antarctica")) countryCode = "AQ";
        else if (country.equals("Antigua and Barbuda")) countryCode = "AG";
        else if (country.equals("Argentina")) countryCode = "AR";
        else if (country.equals("Armenia")) countryCode = "AM";
        else if (country.equals("Aruba")) countryCode = "AW";
        else if (country.equals("Australia")) countryCode = "AU";
        else if (country.equals("Austria")) countryCode = "AT";
        else if (country.equals("Azerbaijan")) countryCode = "AZ";
        else if (country.equals("Bahamas")) countryCode = "BS";
        else if (country.equals("Bahrain")) countryCode = "BH";
        else if (country.equals("Barbados")) countryCode = "BB";
        else if (country.equals("Bangladesh")) countryCode = "BD";
        else if (country.equals("Belarus")) countryCode = "BY";
        else if (country.equals("Belgium")) countryCode = "BE";
        else if (country.equals("Belize")) countryCode = "BZ";
        else if (country.equals("Benin")) countryCode = "BJ";
        else if (country.equals("Bermuda")) countryCode = "BM";
        else if (country.equals("Bhutan")) countryCode = "BT";
        else if (country.equals("Botswana")) countryCode = "BW";
        else if (country.equals("Bolivia")) countryCode = "BO";
        else if (country.equals("Bosnia and Herzegovina")) countryCode = "BA";
        else if (country.equals("Bouvet Island")) countryCode = "BV";
        else if (country.equals("Brazil")) countryCode = "BR";
        else if (country.equals("British Indian Ocean Territory")) countryCode = "IO";
        else if (country.equals("Brunei Darussalam")) countryCode = "BN";
        else if (country.equals("Bulgaria")) countryCode = "BG";
        else if (country.equals("Burkina Faso")) countryCode = "BF";
        else if (country.equals("Burundi")) countryCode = "BI";
        else if (country.equals("Cambodia")) countryCode = "KH";
        else if (country.equals("Cameroon")) countryCode = "CM";
        else if (country.equals("Canada")) countryCode = "CA";
        else if (country.equals("Cape Verde")) countryCode = "CV";
        else if (country.equals("Cayman Islands")) countryCode = "KY";
        else if (country.equals("Central African Republic")) countryCode = "CF";
        else if (country.equals("Chad")) countryCode = "TD";
        else if (country.equals("Chile")) countryCode = "CL";
        else if (country.equals("China")) countryCode = "CN";
        else if (country.equals("Christmas Island")) countryCode = "CX";
        else if (country.equals("Cocos(Keeling) Islands")) countryCode = "CC";
        else if (country.equals("Colombia")) countryCode = "CO";
        else if (country.equals("Comoros")) countryCode = "KM";
        else if (country.equals("Congo")) countryCode = "CG";
        else if (country.equals("Congo, Democratic Republic")) countryCode = "CD";
        else if (country.equals("Cook Islands")) countryCode = "CK";
        else if (country.equals("Costa Rica")) countryCode = "CR";
        else if (country.equals("Cote DIvoire(Ivory Coast)")) countryCode = "CI";
        else if (country.equals("Croatia(Hrvatska)")) countryCode = "HR";
        else if (country.equals("Cuba")) countryCode = "CU";
        else if (country.equals("Cyprus")) countryCode = "CY";
        else if (country.equals("Czech Republic")) countryCode = "CZ";
        else if (country.equals("Czechoslovakia(former)")) countryCode = "CS";
        else if (country.equals("Denmark")) countryCode = "DK";
        else if (country.equals("Djibouti")) countryCode = "DJ";
        else if (country.equals("Dominica")) countryCode = "DM";
        else if (country.equals("Dominican Republic")) countryCode = "DO";
        else if (country.equals("East Timor")) countryCode = "TP";
        else if (country.equals("Ecuador")) countryCode = "EC";
        else if (country.equals("Egypt")) countryCode = "EG";
        else if (country.equals("El Salvador")) countryCode = "SV";
        else if (country.equals("Equatorial Guinea")) countryCode = "GQ";
        else if (country.equals("Estonia")) countryCode = "EE";
        else if (country.equals("Ethiopia")) countryCode = "ET";
        else if (country.equals("Falkland Islands(Malvinas)")) countryCode = "FK";
        else if (country.equals("Faroe Islands")) countryCode = "FO";
        else if (country.equals("Fiji")) countryCode = "FJ";
        else if (country.equals("Finland")) countryCode = "FI";
        else if (country.equals("France")) countryCode = "FR";
        else if (country.equals("Gambia")) countryCode = "GM";
        else if (country.equals("Georgia")) countryCode = "GE";
        else if (country.equals("Germany")) countryCode = "DE";
        else if (country.equals("Ghana")) countryCode = "GH";
        else if (country.equals("Great Britain(UK)")) countryCode = "GB";
        else if (country.equals("Greece")) countryCode = "GR";
        else if (country.equals("Greenland")) countryCode = "GL";
        else if (country.equals("Grenada")) countryCode = "GD";
        else if (country.equals("Guinea")) countryCode = "GN";
        else if (country.equals("Hong Kong")) countryCode = "HK";
        else if (country.equals("Hungary")) countryCode = "HU";
        else if (country.equals("Iceland")) countryCode = "IS";
        else if (country.equals("India")) countryCode = "IN";
        else if (country.equals("Indonesia")) countryCode = "ID";
        else if (country.equals("Iran")) countryCode = "IR";
        else if (country.equals("Iraq")) countryCode = "IQ";
        else if (country.equals("Ireland")) countryCode = "IE";
        else if (country.equals("Israel")) countryCode = "IL";
        else if (country.equals("Italy")) countryCode = "IT";
        else if (country.equals("Jamaica")) countryCode = "JM";
        else if (country.equals("Japan")) countryCode = "JP";
        else if (country.equals("Jordan")) countryCode = "JO";
        else if (country.equals("Kazakhstan")) countryCode = "KZ";
        else if (country.equals("Kenya")) countryCode = "KE";
        else if (country.equals("Kiribati")) countryCode = "KI";
        else if (country.equals("Korea(North)")) countryCode = "KP";
        else if (country.equals("Korea(South)")) countryCode = "KR";
        else if (country.equals("Kuwait")) countryCode = "KW";
        else if (country.equals("Kyrgyzstan")) countryCode = "KG";
        else if (country.equals("Laos")) countryCode = "LA";
        else if (country.equals("Liberia")) countryCode = "LR";
        else if (country.equals("Libya")) countryCode = "LY";
        else if (country.equals("Lesotho")) countryCode = "LS";
        else if (country.equals("Lithuania")) countryCode = "LT";
        else if (country.equals("Luxembourg")) countryCode = "LU";
        else if (country.equals("Macau")) countryCode = "MO";
        else if (country.equals("Madagascar")) countryCode = "MG";
        else if (country.equals("Malawi")) countryCode = "MW";
        else if (country.equals("Malaysia")) countryCode = "MY";
        else if (country.equals("Maldives")) countryCode = "MV";
        else if (country.equals("Mexico")) countryCode = "MX";
        else if (country.equals("Micronesia")) countryCode = "FM";
        else if (country.equals("Monaco")) countryCode = "MC";
        else if (country.equals("Mongolia")) countryCode = "MN";
        else if (country.equals("Myanmar")) countryCode = "MM";
        else if (country.equals("Nepal")) countryCode = "NP";
        else if (country.equals("New Zealand(Aotearoa)")) countryCode = "NZ";
        else if (country.equals("Nigeria")) countryCode = "NG";
        else if (country.equals("Norway")) countryCode = "NO";
        else if (country.equals("Oman")) countryCode = "OM";
        else if (country.equals("Pakistan")) countryCode = "PK";
        else if (country.equals("Panama")) countryCode = "PA";
        else if (country.equals("Paraguay")) countryCode = "PY";
        else if (country.equals("Peru")) countryCode = "PE";
        else if (country.equals("Philippines")) countryCode = "PH";
        else if (country.equals("Pitcairn")) countryCode = "PN";
        else if (country.equals("Poland")) countryCode = "PL";
        else if (country.equals("Portugal")) countryCode = "PT";
        else if (country.equals("Qatar")) countryCode = "QA";
        else if (country.equals("Russian Federation")) countryCode = "RU";
        else if (country.equals("Saudi Arabia")) countryCode = "SA";
        else if (country.equals("Singapore")) countryCode = "SG";
        else if (country.equals("Somalia")) countryCode = "SO";
        else if (country.equals("South Africa")) countryCode = "ZA";
        else if (country.equals("Swaziland")) countryCode = "SZ";
        else if (country.equals("Sweden")) countryCode = "SE";
        else if (country.equals("Switzerland")) countryCode = "CH";
        else if (country.equals("Syria")) countryCode = "SY";
        else if (country.equals("Taiwan")) countryCode = "TW";
        else if (country.equals("Thailand")) countryCode = "TH";
        else if (country.equals("Turkey")) countryCode = "TR";
        else if (country.equals("Turkmenistan")) countryCode = "TM";
        else if (country.equals("Ukraine")) countryCode = "UA";
        else if (country.equals("United Arab Emirates")) countryCode = "AE";
        else if (country.equals("United Kingdom")) countryCode = "UK";
        else if (country.equals("United States")) countryCode = "US";
        else if (country.equals("US Minor Outlying Islands")) countryCode = "UM";
        else if (country.equals("Uruguay")) countryCode = "UY";
        else if (country.equals("USSR(former)")) countryCode = "SU";
        else if (country.equals("Uzbekistan")) countryCode = "UZ";
        else if (country.equals("Vanuatu")) countryCode = "VU";
        else if (country.equals("Vatican City State (Holy See)")) countryCode = "VA";
        else if (country.equals("Viet Nam")) countryCode = "VN";
        else if (country.equals("Virgin Islands(British)")) countryCode = "VG";
        else if (country.equals("Virgin Islands(U.S.)")) countryCode = "VI";

        // The branches only assign and none returns early, so every non-null input reaches this
        // single return. The chain is scanned in order and the first matching branch wins:
        // "Netherlands" matches on the first comparison, while "Virgin Islands(U.S.)" is reached
        // only after one equals call for each of about 160 earlier branches.
        return countryCode;
    }
}
