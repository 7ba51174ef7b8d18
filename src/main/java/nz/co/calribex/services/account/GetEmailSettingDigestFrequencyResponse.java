/*
 * Holds the digest frequency read back by the matching GET request.
 */
package nz.co.calribex.services.account;

import nz.co.calribex.model.account.DigestFrequency;

public class GetEmailSettingDigestFrequencyResponse {
    public DigestFrequency digestFrequency;
}
