/*
 * Holds the list of setting sections in a profile settings reply.
 */
package nz.co.calribex.services.account;

import java.util.ArrayList;

import nz.co.calribex.model.account.SettingSection;

public class ProfileSettingsResponse {
    public ArrayList<SettingSection> sections;
}
