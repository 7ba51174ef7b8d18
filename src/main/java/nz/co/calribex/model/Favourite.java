/*
 * Serializable holder of a favourite's id, user, message and created_at values.
 */
package nz.co.calribex.model;

import java.io.Serializable;

public class Favourite implements Serializable  {
	
	public int id;
	
	public int user;
	
	public int message;
	
	public String created_at;
	
}
