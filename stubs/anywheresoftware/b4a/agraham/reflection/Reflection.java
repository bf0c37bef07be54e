// Stand-in for the Reflection library (anywheresoftware.b4a.agraham.reflection), written from the project's callers.
package anywheresoftware.b4a.agraham.reflection;

import java.lang.reflect.Method;

public class Reflection {
	/** The object RunMethod works on. */
	public Object Target;

	/** Calls the public static method of className; types are class names ("java.lang.String", "int"...). */
	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		Class<?> c = Class.forName(className);
		Class<?>[] t = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < t.length; i++)
			t[i] = classOf(types[i]);
		Method m = c.getMethod(method, t);
		return m.invoke(null, args == null ? new Object[0] : args);
	}

	/** Calls the public no-argument method of Target. */
	public Object RunMethod(String method) throws Exception {
		Method m = Target.getClass().getMethod(method);
		m.setAccessible(true);
		return m.invoke(Target);
	}

	private static Class<?> classOf(String name) throws ClassNotFoundException {
		switch (name) {
		case "boolean": return boolean.class;
		case "byte": return byte.class;
		case "char": return char.class;
		case "short": return short.class;
		case "int": return int.class;
		case "long": return long.class;
		case "float": return float.class;
		case "double": return double.class;
		default: return Class.forName(name);
		}
	}
}
