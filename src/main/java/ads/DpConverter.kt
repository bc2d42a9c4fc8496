/*
 * Converts a dp count to pixels with system density, truncating fractions.
 */
package ads

import android.content.res.Resources

fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()
