/*
 * Singleton whose EMPTY constant shares one DefaultValue across all callers.
 */
package unnamed;

public final class Constants {
	public static final Constants INSTANCE = new Constants();
	public static final DefaultValue EMPTY = new DefaultValue();

	private Constants() {
	}
}
