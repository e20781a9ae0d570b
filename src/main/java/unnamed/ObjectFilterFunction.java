/*
 * Returns the second argument when it is a NotificationSubtype, else the first; INSTANCE is a
 * shared copy.
 */
package unnamed;

public final class ObjectFilterFunction extends LambdaBase
		implements OpenDetailsListener {
	public static final ObjectFilterFunction INSTANCE = new ObjectFilterFunction();

	public ObjectFilterFunction() {
		super(2);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		// A null obj2 passes the cast but fails instanceof, so obj comes back.
		obj2 = (NotificationEvent) obj2;
		if (obj2 instanceof NotificationSubtype) {
			obj = obj2;
		}
		return obj;
	}
}
