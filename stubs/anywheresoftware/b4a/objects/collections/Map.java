// Stand-in for the B4A core runtime (anywheresoftware.b4a.objects.collections.Map), written from the project's callers.
package anywheresoftware.b4a.objects.collections;

import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;

/** A map keeping insertion order; the project only uses it as a parameter type (designer properties). */
public class Map extends AbsObjectWrapper<java.util.Map<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}
}
