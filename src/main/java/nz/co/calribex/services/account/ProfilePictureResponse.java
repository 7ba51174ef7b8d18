/*
 * Files reported back by the upload endpoint after a profile picture upload.
 */
package nz.co.calribex.services.account;

import java.util.ArrayList;

import nz.co.calribex.model.File;

public class ProfilePictureResponse {
    public ArrayList<File> files;
}
