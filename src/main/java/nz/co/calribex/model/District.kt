/*
 * Holds a district's id, name and slug as a serializable value.
 */
package nz.co.calribex.model

import java.io.Serializable

class District(val id: Int, val name: String, val slug: String) :
    Serializable
