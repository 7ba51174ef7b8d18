/*
 * Serializable holder for a file's name, relativePath and iPhoneUri strings.
 */
package nz.co.calribex.model;

import java.io.Serializable;

public class File implements Serializable {
	
	public String name;
	
	public String relativePath;
	
	public String iPhoneUri;
	
}
