package app.res.ids;

/** Raw resource identifier. */
public final class ResourceIdsTertiary {

	/**
	 * Compile-time constant; callers keep the old number until they are recompiled.
	 */
	public static final int resId1 = 2131034112;

}
