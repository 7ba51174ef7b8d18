// Stand-in for Anko's find (org.jetbrains.anko, anko-commons): findViewById cast to the asked type.
package org.jetbrains.anko

import android.view.View

@Suppress("UNCHECKED_CAST")
inline fun <reified T : View> View.find(id: Int): T = findViewById<View>(id) as T
