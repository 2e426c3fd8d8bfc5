package unnamed

import android.widget.TextView

/**
 * The emoji helper of a TextView.
 */
class g31(@JvmField val view: TextView)
