// Stand-in for phone-number-geo's PhoneNumberGeo (cn.kbyte.utils.phone): the province and city of a number come from
// the library's number-segment data set, which the project lacks, so every lookup answers unknown (null), which its
// caller shows as unknown.
package cn.kbyte.utils.phone;

public class PhoneNumberGeo {
    public PhoneNumberInfo lookup(String phoneNumber) {
        return null;
    }
}
