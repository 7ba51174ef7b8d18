/*
 * Uploads one image file as a multipart POST and replaces the base flow in loadDataFromNetwork.
 */
package nz.co.calribex.services.account;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import nz.co.calribex.services.Request;

public class ProfilePictureRequest  extends Request<ProfilePictureResponse> {

    private String mFilePath;

    public ProfilePictureRequest(String filepath) {
        super(ProfilePictureResponse.class);
        mFilePath = filepath;
    }

    @Override
    public String getApiPath() {
        return "/api/upload/profile-picture";
    }

    @Override
    public ProfilePictureResponse loadDataFromNetwork() throws IOException {
        List<String> fileList = new ArrayList<>();
        fileList.add(mFilePath);
        // Setting file paths sends getResponse down the multipart branch, so the file goes as part
        // files[0] with filename file.
        setPostFilePaths(fileList);
        // Non-2xx replies still throw ResponseException.
        return parseResponse(getResponse("POST"));
    }
}
